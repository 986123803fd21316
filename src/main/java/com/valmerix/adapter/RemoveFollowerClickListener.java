/*
 * Removes a follower when its remove button is tapped. It first requires a cached user whose phone
 * is verified, and shows the phone verification popup if not. It then sends a RemoveMyFollower
 * request built from the API key, the session token and the follower's user id. On success the row
 * is deleted from the adapter's followers list and the adapter is notified.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.FollowerUser;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PhoneNumberPopup;

/**
 * Click listener used by {@link FollowerAdapter}
 */
public final class RemoveFollowerClickListener implements View.OnClickListener
{
    /**
     * The adapter supplies the user cache, the context used as an Activity, and the followers list
     * edited on success.
     */
    public final FollowerAdapter owner;
    public final FollowerUser user;
    public final FollowerAdapter.FollowerViewHolder holder;

    public RemoveFollowerClickListener(FollowerAdapter owner, FollowerUser user, FollowerAdapter.FollowerViewHolder holder)
    {
        this.owner = owner;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        FollowerAdapter owner = this.owner;
        UserProfile cUser = owner.userCache.getUser();
        // A missing cached user is handled like an unverified phone and shows the popup.
        if (cUser != null && cUser.isPhoneVerified())
        {
            CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
            builder.putParam(owner.userCache.getToken(), "token");
            builder.putParam(user.getUserId(), "RemoveUserId");
            // The map from CommonParams is sent as the request parameters, and its string form is
            // passed to the ResponseResolver along with the "RemoveMyFollower" label.
            CommonParams commonParams = new CommonParams(builder);
            // owner.context must be an Activity for the cast here and in the popup branch.
            RestClient.getApiService().RemoveMyFollower(commonParams.getMap()).enqueue(new ResponseResolver<String>((Activity)owner.context,
                    true, true, "RemoveMyFollower", commonParams.toString()) {
                @Override
                public void success(String str) {
                    // The position is read when the response arrives, so rows removed in the
                    // meantime are taken into account; -1 means this row is gone and nothing is
                    // removed.
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        owner.followers.remove(position);
                        owner.notifyItemRemoved(position);
                        // After removal, rows from the removed index onward are marked changed so
                        // they rebind with their shifted positions.
                        owner.notifyItemRangeChanged(position, owner.followers.size());
                    }
                }

                @Override
                public void onError(APIError aPIError) {
                }
            });
        }
        else
        {
            PhoneNumberPopup.showPhoneVerificationPopup((Activity)owner.context, "");
        }
    }
}
