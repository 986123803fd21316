/*
 * Removes a saved doubt's row after the server confirms, reaching the list through the menu
 * adapter's holder and its parent adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Reply to removeFromSavedList for a saved doubt: the doubt's row leaves the list. */
public final class RemoveFromSavedListCallback extends ResponseResolver<ApiResponse> {
    public final RemoveMenuItemListener listener;

    public RemoveFromSavedListCallback(RemoveMenuItemListener listener, Activity activity, String params) {
        super(activity, true, true, "RemoveFromSavedList", params);
        this.listener = listener;
    }

    @Override
    public void success(ApiResponse response) {
        ContentMenuAdapter menu = listener.adapter;
        // A position of -1 (the row is already gone) or one past the end, e.g. 5 in a list of 3,
        // skips the removal.
        int position = menu.holder.getBindingAdapterPosition();
        if (position >= 0 && position < menu.parentAdapter.items.size()) {
            // notifyItemRemoved after the remove updates only that row instead of rebinding the
            // whole list.
            menu.parentAdapter.items.remove(position);
            menu.parentAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
