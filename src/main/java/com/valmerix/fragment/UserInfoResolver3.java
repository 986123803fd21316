package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the GetUserInfo response: only touches the UI when the fragment is
 * still attached and the response was non-null.
 */
public final class UserInfoResolver3 extends ResponseResolver<UserProfile> {

    public final ProfileFragment fragment;

    public UserInfoResolver3(ProfileFragment fragment, FragmentActivity activity, String tag) {
        super(activity, "GetUserInfo", tag);
        this.fragment = fragment;
    }

    /**
     * Errors are ignored and leave the screen as it was.
     */
    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(UserProfile response) {
        ProfileFragment f = this.fragment;
        // A detached fragment or a null body leaves both the cache and the screen untouched.
        if (f.isAdded() && response != null) {
            f.userCache.saveUserInfo(response);
            f.showUserInfo();
        }
    }
}
