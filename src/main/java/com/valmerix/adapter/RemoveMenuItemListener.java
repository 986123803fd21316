/*
 * Removes a content item from the saved list when its popup menu entry is picked. It sends an
 * asynchronous removeFromSavedList request carrying the user token, a key, the content id and a
 * type code. RemoveFromSavedListCallback handles the response and receives this listener, the
 * activity and the parameter text.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RemoveMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final ContentMenuAdapter adapter;

    public RemoveMenuItemListener(ContentMenuAdapter contentMenuAdapter) {
        this.adapter = contentMenuAdapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str = String.valueOf(adapter.content.getContentId());
        CommonParams.Builder builder = new CommonParams.Builder();
        Context context = adapter.parentAdapter.context;
        // parentAdapter.context must be an Activity, or this cast throws ClassCastException.
        Activity activitySubjectDetail = (Activity) adapter.parentAdapter.context;
        // add takes the value first and the key name second, as the literal keys show.
        builder.add(UserCacheManager.Companion.getInstance(context).getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(str, "ContentId");
        builder.add("5", "Type");
        CommonParams apihelper = new CommonParams(builder);
        RestClient.getApiService().removeFromSavedList(apihelper.getMap()).enqueue(new RemoveFromSavedListCallback(this, activitySubjectDetail, apihelper.toString()));
        // Returning true marks the menu click as handled.
        return true;
    }
}
