package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * followUnFollow from another user's profile: a numeric answer means the request went through, so
 * the follow label flips ("Following" becomes "Follow back"/"Follow" by the other user's follower
 * state, anything else becomes "Following"); any other text is the server's refusal and is shown.
 */
public final class FollowUnFollowCallback extends ResponseResolver<String> {
    public final NewProfileActivity activity;

    public FollowUnFollowCallback(NewProfileActivity activity, Activity host, String params) {
        super(host, true, true, "FollowUnFollow", params);
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (!TextUtils.isEmpty(response) && !TextUtils.isDigitsOnly(response.trim())) {
            Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
            return;
        }
        String following = activity.getString(R.string.following);
        boolean wasFollowing = following.contentEquals(activity.binding.tvFollow.getText());
        if (wasFollowing) {
            boolean follower = activity.otherUser != null && activity.otherUser.isFollower();
            activity.binding.tvFollow.setText(follower ? R.string.follow_back : R.string.follow);
        } else {
            activity.binding.tvFollow.setText(R.string.following);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
