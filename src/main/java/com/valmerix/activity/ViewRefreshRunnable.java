/*
 * Runs one UI update selected by action, casting target to the type that update needs, so a target
 * of the wrong type for the action throws ClassCastException. Action 0 hides a fragment's plans
 * bar; any other value recomputes which loading, empty, retry and content views of
 * DynamicPopularTestActivity are visible from its isLoading and isRefreshing flags.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Runnable that performs one of several view updates on a target object,
 * chosen by an {@code int} action.
 */
public final class ViewRefreshRunnable implements Runnable {

    public final int action;
    public final Object target;

    /**
     * @param target  the object the action works on
     * @param action  0 to hide the plans bar, anything else to refresh the
     *                DynamicPopularTestActivity layout
     */
    public ViewRefreshRunnable(Object target, int action){
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action){

            case 0:
                PlansBarScrollListener plansBarScrollListener = (PlansBarScrollListener) target;
                plansBarScrollListener.allDocsFragment.binding.plansBarLayout.setVisibility(View.GONE);
                break;

            default:
                DynamicPopularTestActivity dynamicPopularTestActivity = (DynamicPopularTestActivity) target;
                // Both containers are made visible first; only the case where neither flag is set
                // hides them again.
                dynamicPopularTestActivity.binding.loadingContainer.setVisibility(View.VISIBLE);
                dynamicPopularTestActivity.binding.contentContainer.setVisibility(View.VISIBLE);

                // Loading and refreshing together show the empty view and the retry button;
                // refreshing alone shows only retry; loading alone shows only the empty view.
                if (dynamicPopularTestActivity.isLoading && dynamicPopularTestActivity.isRefreshing) {
                    dynamicPopularTestActivity.binding.emptyView.setVisibility(View.VISIBLE);
                    dynamicPopularTestActivity.binding.retryButton.setVisibility(View.VISIBLE);
                } else if (dynamicPopularTestActivity.isRefreshing) {
                    dynamicPopularTestActivity.binding.emptyView.setVisibility(View.GONE);
                    dynamicPopularTestActivity.binding.retryButton.setVisibility(View.VISIBLE);
                } else if (dynamicPopularTestActivity.isLoading) {
                    dynamicPopularTestActivity.binding.emptyView.setVisibility(View.VISIBLE);
                    dynamicPopularTestActivity.binding.retryButton.setVisibility(View.GONE);
                } else {
                    // With neither flag set, every view touched here is hidden, including the two
                    // containers shown above.
                    dynamicPopularTestActivity.binding.loadingContainer.setVisibility(View.GONE);
                    dynamicPopularTestActivity.binding.emptyView.setVisibility(View.GONE);
                    dynamicPopularTestActivity.binding.retryButton.setVisibility(View.GONE);
                    dynamicPopularTestActivity.binding.contentContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

}
