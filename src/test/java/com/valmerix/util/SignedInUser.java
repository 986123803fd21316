package com.valmerix.util;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import org.robolectric.RuntimeEnvironment;

/**
 * Signs the seed's learner in and keeps the profile where the login code does (UserCacheManager;
 * start.NewProcessPerTest has dropped the last test's instance).
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    public static UserProfile signIn() throws Exception {
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst();
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        return user;
    }
}
