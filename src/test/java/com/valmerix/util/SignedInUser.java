package com.valmerix.util;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Signs the seed's learner in and keeps the profile where the login code does (UserCacheManager).
 * A device starts each run as a new process; here the JVM stays, so UserCacheManager's one instance,
 * built on the last test's application, is dropped first.
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    public static UserProfile signIn() throws Exception {
        Field instance = UserCacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        return user;
    }
}
