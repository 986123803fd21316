package com.valmerix.asynctask;

import android.app.Activity;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.UserCacheManager;

/**
 * The answer to the token login that refreshes the session on start: a returned profile replaces
 * the cached one; a failure keeps the cached profile.
 */
public final class TokenLoginCallback extends ResponseResolver<UserProfile> {
    public final TokenLoginTask task;
    public final UserCacheManager cacheManager;

    public TokenLoginCallback(TokenLoginTask task, Activity activity, String params, UserCacheManager cacheManager) {
        super(activity, false, false, "TokenLogin", params);
        this.task = task;
        this.cacheManager = cacheManager;
    }

    @Override
    public void success(UserProfile profile) {
        if (profile != null) {
            cacheManager.saveUserData(profile);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
