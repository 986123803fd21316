package com.valmerix.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's network client against the backend stand-in: sign-in, then a profile change read back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void signInThenProfileUpdateIsReadBack() throws Exception {
        UserProfile signedIn = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        assertEquals("Asha", signedIn.firstName);
        assertFalse("the seed's learner is not a subscriber", signedIn.subscribed);

        RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                .add(signedIn.token, "token").add("Pune", "city").build().getMap()).execute();

        UserProfile read = RestClient.getApiService()
                .getUserInfo(new CommonParams.Builder().add(signedIn.token, "token").build().getMap()).execute().body();
        assertEquals("Pune", read.city);
        assertEquals("Asha", read.firstName);
    }
}
