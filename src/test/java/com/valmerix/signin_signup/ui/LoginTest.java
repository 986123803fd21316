package com.valmerix.signin_signup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Log in: the learner types an email and password on the login screen and lands on Home, signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    /** As on a device, where the SDK's merged-in provider starts it with the process. */
    static void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valmerix.FacebookInitProvider");
    }

    @Test
    public void loginCachesTheUserAndOpensHome() throws Exception {
        startFacebookSdk();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        activity.binding.etEmail.setText("asha@example.com");
        activity.binding.etPassword.setText("secret12");
        activity.binding.btnLogin.performClick();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("a screen follows the login", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        UserProfile cached = new UserCacheManager(activity).getUserData();
        assertNotNull("the signed-in user is cached", cached);
        assertEquals("token-1001", cached.getToken());
    }
}
