/*
 * Shows the host activity's floating infinity view the first time the document fragment's scroll
 * view moves away from the top, unless the fragment is marked purchased or the flag is already
 * set.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.valmerix.activity.SubCourseActivity__;

public final class DocumentScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final DocumentFragment fragment;


    public DocumentScrollListener(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }


    @Override
    public final void onScrollChanged() {

        DocumentFragment documentFragment = this.fragment;

        if (((NestedScrollView) documentFragment.binding.scrollView).getScrollY() != 0 && (SubCourseActivity__) documentFragment.getActivity() != null && (!documentFragment.isPurchased && !documentFragment.isPaused)) {

            // Setting isPaused before showing the view makes later scroll events skip this branch
            // while it stays true.
            documentFragment.isPaused = true;

            ((SubCourseActivity__) documentFragment.getActivity()).floatingInfinityView.setVisibility(View.VISIBLE);
        }
    }
}
