/*
 * Sends a follow or unfollow request for one listed user and flips that row's button text and
 * colour when the server answers with numeric text. Only users with a verified profile in the
 * adapter's cache reach the request; others get the phone verification popup instead. The same
 * request goes out whether the row shows Follow or Following, and the button label seen at
 * response time decides which state is shown next. The adapter's context is cast to Activity, so
 * it must be one.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.FollowerUser;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PhoneNumberPopup;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Pattern;

/**
 * Top-level listener for follow/unfollow button clicks
 */
public final class FollowClickListener implements android.view.View.OnClickListener {
    /**
     * Supplies the context, string resources and the user cache holding the profile and token.
     */
    public final FollowerAdapter adapter;
    public final FollowerUser user;
    public final FollowerAdapter.FollowerViewHolder holder;

    public FollowClickListener(FollowerAdapter adapter, FollowerUser user, FollowerAdapter.FollowerViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Follow event is logged only when the list sits in the search result screen.
        if(adapter.context instanceof SearchResultActivity){
            FirebaseAnalytics.getInstance(adapter.context).logEvent("Search_Screen_Follow",null);
        }
        UserProfile userProfile = adapter.userCache.getUserProfile();
        if (userProfile != null && userProfile.isVerified()) {
            // Request carries the key, the session token and the target user's id.
            CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
            builder.putParam(adapter.userCache.getToken(), "token");
            builder.putParam(user.getUserId(), "PeopleUserId");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getApiService().followUnFollow(commonParams.getMap())
                    .enqueue(new ResponseResolver<String>((Activity) adapter.context, true, true, "FollowUnFollow", commonParams.toString()) {
                        @Override
                        public void success(String str) {
                            // a non-numeric response is shown as a warning
                            if (!TextUtils.isEmpty(str) && !Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", str)) {
                                new MessageDialog((Activity) adapter.context).showDialog(adapter.context.getString(R.string.warning), str, adapter.context.getString(R.string.okay), false, new ErrorDialogListener());
                                return;
                            }
                            // Label that is neither Follow nor Follow back means the row showed
                            // Following: it reverts in red to Follow back if this user follows
                            // you, else Follow. Otherwise it becomes Following in near-black.
                            if (!holder.followButton.getText().toString().equalsIgnoreCase(adapter.context.getString(R.string.follow)) && !holder.followButton.getText().toString().equalsIgnoreCase(adapter.context.getString(R.string.follow_back))) {
                                if (user.isFollower()) {
                                    holder.followButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
                                    holder.followButton.setText(R.string.follow_back);
                                } else {
                                    holder.followButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
                                    holder.followButton.setText(R.string.follow);
                                }
                            } else {
                                holder.followButton.setTextColor(adapter.context.getResources().getColor(R.color.almost_black));
                                holder.followButton.setText(R.string.following);
                            }
                        }

                        // Errors leave the button unchanged.
                        @Override
                        public final void onError(APIError aPIError) {
                        }
                    });
        } else {
            // Unverified or missing profile gets the verification popup, and no request is sent.
            PhoneNumberPopup.showPhoneVerificationPopup((Activity) adapter.context, "");
        }
    }
}
