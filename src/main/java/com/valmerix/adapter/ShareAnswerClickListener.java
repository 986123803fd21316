/*
 * Shares a feed answer as a link. On tap it logs the action, shows a progress dialog and asks the
 * createWebUrl endpoint for a link to the timeline item. The request carries the item id, the
 * user, the saved category and fixed type and link-type codes. When the reply holds a non-empty
 * URL, it opens the system share chooser with that link as plain text.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class ShareAnswerClickListener implements View.OnClickListener {
    public final AnswerAdapter2 answerAdapter;
    public final TimelineItem item;

    public ShareAnswerClickListener(AnswerAdapter2 answerAdapter2, TimelineItem timelineItem) {
        this.answerAdapter = answerAdapter2;
        this.item = timelineItem;
    }

    @Override
    public final void onClick(View view) {
        AnswerAdapter2 answerAdapter2 = this.answerAdapter;
        CommonUtil.Companion.logUserAction(answerAdapter2.activity, "Feed Upvote Share");
        answerAdapter2.analytics.logEvent("feed_answered_ques_share_btn_click", null);
        Activity activity = answerAdapter2.activity;
        // The progress dialog is closed in success before the URL check, so it also closes when no
        // link comes back.
        ProgressDialogHelper.show(activity, "Sharing this answer...");
        CommonParams.Builder builder = new CommonParams.Builder();
        UserCacheManager userCache = answerAdapter2.userCache;
        builder.add(userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(this.item.getId(), "Id");
        // type and linkType are fixed codes, sent unchanged on every share.
        builder.putParam(7, "type");
        builder.add(userCache.getUserId(), "userId");
        SharedPreferences preferences = answerAdapter2.preferences;
        // Category id and name fall back to "0" when none is stored.
        builder.putParam(preferences.getString("catId", "0"), "catId");
        builder.putParam(preferences.getString("catName", "0"), "catName");
        builder.putParam(20, "linkType");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().createWebUrl(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params.toString()) {
            @Override
            public final void onError(APIError aPIError) {
            }

            @Override
            public void success(ApiResponse apiResponse) {
                ProgressDialogHelper.dismiss();
                // TextUtils.isEmpty treats null as empty, so a missing or blank URL opens nothing.
                if (!TextUtils.isEmpty(apiResponse.getUrl())) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    // The shared text is the fixed "Check out this question: " prefix followed by
                    // the returned link.
                    shareIntent.putExtra("android.intent.extra.TEXT", "Check out this question: " + apiResponse.getUrl());
                    AnswerAdapter2 adapter = ShareAnswerClickListener.this.answerAdapter;
                    // createChooser makes the user pick an app each time instead of using a
                    // default one.
                    adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
                }
            }
        });
    }
}
