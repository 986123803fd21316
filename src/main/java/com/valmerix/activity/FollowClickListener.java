/*
 * Follows or unfollows the author of a forum post when the follow button is tapped. A user who is
 * not logged in gets the phone verification popup, and no request is sent. Otherwise the API key,
 * the cached token and the post's PeopleUserId go into one followUnFollow call. Its asynchronous
 * result either flips the activity's follow button text or shows the server's text in a warning
 * dialog.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

import java.util.regex.Pattern;

public final class FollowClickListener implements View.OnClickListener {
    public final ReplyActivity activity;
    public final com.valmerix.datamodels.ForumPost followee;

    public FollowClickListener(ReplyActivity activity, com.valmerix.datamodels.ForumPost followee) {
        this.activity = activity;
        this.followee = followee;
    }

    @Override
    public final void onClick(View view) {
        final ReplyActivity activity = this.activity;
        final com.valmerix.datamodels.UserProfile user = activity.userCacheManager.getUserData();
        // A null cached profile is treated the same as a logged-out one, and both end the click
        // here.
        if (user == null || !user.isLoggedIn()) {
            com.valmerix.util.PhoneNumberPopup.showPhoneVerificationPopup(activity, "");
            return;
        }


        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.userCacheManager.getToken(), "token");
        builder.putParam(followee.getPeopleUserId(), "PeopleUserId");
        CommonParams commonParams = new CommonParams(builder);

        // The same request is sent whatever the button currently shows, so the button text is the
        // only record here of which state the user sees.
        RestClient.getApiService().followUnFollow(commonParams.getMap())
                .enqueue(new ResponseResolver<String>(activity, true, true, "FollowUnFollow", commonParams.toString()) {
                    @Override
                    public void success(final String apiResponse) {
                        // A numeric response means success; any other text is a message to show
                        if (TextUtils.isEmpty(apiResponse) || Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", apiResponse)) {
                            // An empty body also counts as success. The comparison ignores case,
                            // so a label equal to the follow string becomes the following string,
                            // and any other label goes back to the follow string.
                            if (activity.followButton.getText().toString().equalsIgnoreCase(activity.getString(com.valmerix.R.string.follow)))
                                activity.followButton.setText(com.valmerix.R.string.following);
                            else
                                activity.followButton.setText(com.valmerix.R.string.follow);
                        } else
                            new com.valmerix.commondialog.MessageDialog(activity)
                                    .showDialog(activity.getString(com.valmerix.R.string.warning), apiResponse, activity.getString(com.valmerix.R.string.okay),
                                            false, new FollowClickListener$FollowResolver$WarningDialogListener());
                    }

                    // Failures are ignored, leaving the button text as it was.
                    @Override
                    public final void onError(APIError apiError) {
                    }
                });
    }
}
