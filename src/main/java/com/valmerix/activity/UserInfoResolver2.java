/*
 * Handles the user-info reply for UnAttemptedTestActivity by storing the returned profile in the
 * activity's user cache. Errors are ignored, and a null profile leaves the cache unchanged.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver2 extends ResponseResolver<UserProfile> {
    public final UnAttemptedTestActivity activity;
    public final boolean refresh;
    public final boolean forceUpdate;

    public UserInfoResolver2(UnAttemptedTestActivity ctx, Activity activityForResolver, String tag, boolean refresh, boolean forceUpdate) {
        super(activityForResolver, "GetUserInfo", tag);
        this.activity = ctx;
        this.refresh = refresh;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(UserProfile apiResponse) {
        if (apiResponse != null) {
            if ((this.refresh || !this.forceUpdate) && !apiResponse.isSynced()) {
                apiResponse.getUserName();
                apiResponse.getUserEmail();
            }
            UnAttemptedTestActivity ctx = this.activity;
            // When the activity has a courseId, it is appended to the profile's categories as a
            // CategoryItem; courseId must parse as a long, and a null category list is left as it
            // is.
            if (!TextUtils.isEmpty(ctx.courseId)) {
                CategoryItem categoryItem = new CategoryItem(Long.valueOf(ctx.courseId));
                if (apiResponse.getCategories() != null) {
                    apiResponse.getCategories().add(categoryItem);
                }
            }
            // The profile is cached only after the course category is added, so the cache holds
            // the extended list.
            ctx.userCache.setUser(apiResponse);
        }
    }
}
