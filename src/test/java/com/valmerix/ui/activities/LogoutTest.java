/*
 * Checks the logout confirmation on the edit-profile screen. answerLogout caches a signed-in user,
 * starts the screen, taps logout and clicks whichever dialog button reads the given answer. Yes
 * must wipe the cached user, start the splash screen with a logout flag and finish the screen; No
 * must keep the token and start nothing.
 */
package com.valmerix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.valmerix.R;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: a signed-in learner logs out from the edit-profile screen's options. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Runs once before any test in the class, so every activity started here talks to the same
     * backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in: the app's RestClient keeps the first one it is pointed at
    }

    /** Signs a learner in where the app keeps them, opens edit profile and answers the logout question. */
    private static EditProfileActivityKot answerLogout(String answer) {
        // As on a device, where the SDKs' merged-in providers start them with the process.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Registers each SDK's provider under its authority so it initializes as it would at
        // process start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valmerix.FacebookInitProvider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valmerix.androidx-startup");
        // The learner is saved through the app's cache manager, which the screen and the
        // assertions both read.
        UserProfile user = new UserProfile();
        user.userId = 1001;
        user.id = "1001";
        user.token = "token-1001";
        user.fullName = "Asha Verma";
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUser(user);

        // setup() takes the activity through create, start and resume so its views can be clicked.
        EditProfileActivityKot activity = Robolectric.buildActivity(EditProfileActivityKot.class, new Intent()).setup().get();
        activity.findViewById(R.id.tvLogout).performClick();
        // The latest dialog is the one the logout click just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_logout), ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        // Clicks only the button whose text equals the answer; if neither matches, no button is
        // clicked.
        for (int id : new int[] {R.id.tvYes, R.id.tvNo}) {
            TextView button = confirm.findViewById(id);
            if (button.getText().toString().equals(answer)) {
                button.performClick();
            }
        }
        // Runs the work the click posted, so the wipe, the new activity and the finish all happen
        // before the assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void yesWipesTheCachedUserAndReturnsToTheLauncher() {
        EditProfileActivityKot activity = answerLogout("Yes");

        // A fresh cache manager reads what is stored, so null means the saved user was removed.
        assertNull("the cached user is wiped", new UserCacheManager(activity).getUserData());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the launcher starts again", next);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen is started with a logout extra set to true.
        assertTrue(next.getBooleanExtra("logout", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noKeepsTheLearnerSignedIn() {
        EditProfileActivityKot activity = answerLogout("No");

        // The token saved before the dialog is still there.
        assertEquals("token-1001", new UserCacheManager(activity).getToken());
        // Null means No started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
