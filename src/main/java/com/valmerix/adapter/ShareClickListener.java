/*
 * Builds a shareable web link for a timeline item. The item's type picks what is shared (content,
 * course or test) and which id is sent. It also picks a link type that depends on whether the
 * adapter's userId matches the signed-in user. After logging an analytics event and showing a
 * progress dialog, it posts createWebUrl with the token, id, share type, user id and the saved
 * category from preferences. The response goes to ShareCallback.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class ShareClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final TimelineItem item;

    public ShareClickListener(TimelineAdapter timelineAdapter, TimelineItem timelineItem) {
        this.adapter = timelineAdapter;
        this.item = timelineItem;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        String id;
        int shareType;
        int linkType;
        TimelineAdapter timelineAdapter = this.adapter;
        activity = timelineAdapter.activity;
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(timelineAdapter.activity);
            return;
        }
        Activity activity2 = timelineAdapter.activity;
        TimelineItem timelineItem = this.item;
        // The adapter's userId is compared case-insensitively against the cached user's id
        // converted to a string.
        String userId = timelineAdapter.userId;
        UserCacheManager userCacheManager = timelineAdapter.userCacheManager;
        // The link type differs when the timeline belongs to the signed-in user
        switch (timelineItem.getType()) {
            case 1:
            case 2:
            case 3:
            case 13:
                id = String.valueOf(timelineItem.getContentId());
                // Example: for a type 2 item, a matching user gives share type 1 with link type
                // 38, and any other user gives link type 42.
                if (String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId)) {
                    shareType = 1;
                    linkType = 38;
                    break;
                }
                shareType = 1;
                linkType = 42;
                break;
            case 7:
            case 8:
            case 9:
            case 11:
            case 15:
            case 16:
            case 17:
                // Course types share the course id rather than the content id.
                id = timelineItem.getCourseId();
                if (String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId)) {
                    shareType = 2;
                    linkType = 39;
                    break;
                }
                shareType = 2;
                linkType = 43;
                break;
            case 10:
            case 12:
                id = timelineItem.getTestId();
                if (String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId)) {
                    shareType = 3;
                    linkType = 40;
                    break;
                }
                shareType = 3;
                linkType = 44;
                break;
            // Types not listed send share type 0, an empty id and link type 0. They log no event
            // and show no progress dialog, but the request is still made.
            default:
                shareType = 0;
                id = "";
                linkType = 0;
                break;
        }
        if (shareType == 1) {
            CommonUtil.Companion.logEvent(activity2, "Timeline Content Share");
            ProgressDialogHelper.showProgressDialog(activity2, "Sharing this content...");
        } else if (shareType == 2) {
            CommonUtil.Companion.logEvent(activity2, "Timeline Course Share");
            ProgressDialogHelper.showProgressDialog(activity2, "Sharing this course...");
        } else if (shareType == 3) {
            CommonUtil.Companion.logEvent(activity2, "Timeline Test Share");
            ProgressDialogHelper.showProgressDialog(activity2, "Sharing this test...");
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.add(id, "Id").add(shareType, "type");
        builder.add(userCacheManager.getUserId(), "userId");
        SharedPreferences preferences = timelineAdapter.preferences;
        // catId and catName come from the adapter's SharedPreferences and default to "0" when
        // never stored.
        builder.putParam(preferences.getString("catId", "0"), "catId");
        builder.putParam(preferences.getString("catName", "0"), "catName");
        builder.putParam(linkType, "linkType");
        final CommonParams commonParams = new CommonParams(builder);
        // ShareCallback receives this listener and the activity. This method leaves the progress
        // dialog shown above open.
        RestClient.getApiService().createWebUrl(commonParams.getMap()).enqueue(new ShareCallback(this, activity2, commonParams.toString()));
    }
}
