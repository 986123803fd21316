/*
 * Sends a follow/unfollow request for one user shown by FollowerAdapter. When the adapter's
 * context is SearchResultActivity, a search-screen follow event is logged first. A missing or
 * logged-out profile opens the phone verification popup instead of calling the server. Otherwise
 * the token, key and user id go to followUnFollow, and FollowCallback receives this listener,
 * whose public fields hold the follower and the button.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valmerix.activity.SearchResultActivity;
import com.valmerix.datamodels.FollowerUser;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FollowClickListener implements View.OnClickListener {
    public final FollowerUser follower;
    public final TextView followButton;
    public final FollowerAdapter adapter;

    public FollowClickListener(FollowerAdapter followerAdapter, FollowerUser followerUser, TextView textView) {
        this.adapter = followerAdapter;
        this.follower = followerUser;
        this.followButton = textView;
    }

    @Override
    public final void onClick(View view) {
        FollowerAdapter followerAdapter = this.adapter;
        Context context = followerAdapter.context;
        if (context instanceof SearchResultActivity) {
            FirebaseAnalytics.getInstance(context).logEvent("Search_Screen_Follow", null);
        }
        UserCacheManager userCache = followerAdapter.userCache;
        UserProfile userData = userCache.getUserData();
        // Both a null profile and a profile that is not logged in take the verification path.
        if (userData == null || !userData.isLoggedIn()) {
            // The adapter's context is cast to Activity here and at the request, so a non-Activity
            // context throws ClassCastException.
            PhoneNumberPopup.showPhoneVerificationPopup((Activity) followerAdapter.context, "");
            return;
        }

        // The request carries three parameters: "apiKey", "token" and "PeopleUserId", each passed
        // value first and name second.
        CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getToken(), "token");
        builder.putParam(this.follower.getId(), "PeopleUserId");
        // The builder is wrapped through the CommonParams constructor instead of build().
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().followUnFollow(params.getMap()).enqueue(new FollowCallback(this, (Activity) followerAdapter.context, params.toString()));
    }
}
