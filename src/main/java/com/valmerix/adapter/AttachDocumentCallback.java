package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The attached document's web link: it is broadcast as "content_attached" (extra "link"), which
 * the question screen puts into the answer box, and the search screen closes.
 */
public final class AttachDocumentCallback extends ResponseResolver<ApiResponse> {
    public final AttachDocumentClickListener listener;
    public final Activity activity;

    public AttachDocumentCallback(AttachDocumentClickListener listener, Activity activity, String params) {
        super(activity, false, true, "CreateWebUrl", params);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(APIError error) {
        ProgressDialogHelper.hide();
    }

    @Override
    public void success(ApiResponse response) {
        ProgressDialogHelper.hide();
        if (response == null || TextUtils.isEmpty(response.getUrl())) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("content_attached");
        intent.putExtra("link", response.getUrl());
        // The question screen listens locally before Android 13 and on itself (not exported)
        // from 13 on, so the link goes both ways.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.sendBroadcast(new Intent(intent).setPackage(activity.getPackageName()));
        activity.finish();
    }
}
