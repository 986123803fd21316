package com.valmerix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications: a purchase made through a link refreshes the signed-in learner from the server. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLinkRefreshTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in: the app's RestClient keeps the first one it is pointed at
    }

    @Test
    public void theBroadcastReplacesTheCachedProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserCacheManager cache = UserCacheManager.Companion.getInstance(context);
        UserProfile signedIn = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst();
        cache.saveUserData(signedIn);
        // the purchase happened elsewhere (a link in a message): only the server knows of it
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                .add(signedIn.token, "token").add("true", "subscribed").build().getMap()).execute();

        context.sendBroadcast(new Intent(context, PurchasedThroughCRMLinkReceiver.class));
        for (int i = 0; i < 100 && !cache.getUserData().subscribed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the cached learner now has the purchase", cache.getUserData().subscribed);
        assertEquals(signedIn.firstName, cache.getUserData().firstName);

        RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                .add(signedIn.token, "token").add("false", "subscribed").build().getMap()).execute();
    }
}
