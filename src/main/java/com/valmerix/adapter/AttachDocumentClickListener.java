/*
 * Handles a tap on one attachment row: it passes a screen label to CommonUtil.trackScreen, shows a
 * progress dialog, then builds request parameters from the tapped item's id, the cached user's
 * token and id, and the category saved in default shared preferences. The parameters are sent
 * through RestClient's createWebUrl call, and the reply goes to an AttachDocumentCallback that
 * gets this listener, the adapter's activity and the parameter string.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class AttachDocumentClickListener implements View.OnClickListener {
    public final AttachmentListAdapter adapter;
    /**
     * Row index fixed when the listener is created, not the row's current position.
     */
    public final int position;

    public AttachDocumentClickListener(AttachmentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        AttachmentListAdapter attachmentListAdapter = adapter;
        Activity activity = attachmentListAdapter.activity;
        CommonUtil.Companion.trackScreen(activity, "Attach Document Screen");

        String string = "Attaching Document...";
        ProgressDialogHelper.show(adapter.activity, string);

        // Uses the captured index, so if the list changed after binding this can pick a different
        // item or go out of range.
        String doc_ref_id = adapter.contents.get(position).getId();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(adapter.activity);
        UserCacheManager manager = UserCacheManager.Companion.getInstance(attachmentListAdapter.activity);

        CommonParams.Builder builder = new CommonParams.Builder();
        // Adds the user token and the api key to the request parameters
        builder.add(manager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.add(doc_ref_id, "Id");
        builder.add(1, "type");
        builder.add(manager.getUserId(), "userId");
        // When a key is absent from default shared preferences, the string "0" is sent for it.
        builder.add(sharedPreferences.getString("catId", "0"), "catId");
        builder.add(sharedPreferences.getString("catName", "0"), "catName");
        builder.add(11, "linkType");
        CommonParams commonParams = new CommonParams(builder);

        // onClick returns right after enqueueing, and the progress dialog is still showing at that
        // point.
        RestClient.getApiService().createWebUrl(commonParams.getParams()).enqueue(new AttachDocumentCallback(this, attachmentListAdapter.activity, commonParams.toString()));
    }
}
