package com.valmerix.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Profile: the learner edits their name and saves it; the app's cache and the server hold the new name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    private UserCacheManager cache;
    private UserProfile signedIn;

    /** Signs in, opens the edit screen and fills its form as the learner does, then taps update. */
    private void editAndSave(String name, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        cache = new UserCacheManager(context);
        signedIn = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        cache.saveUserData(signedIn);

        EditProfileActivityKot screen = Robolectric.buildActivity(EditProfileActivityKot.class).setup().get();
        ((TextView) screen.findViewById(R.id.tvName)).setText(name);
        ((EditText) screen.findViewById(R.id.etAboutMe)).setText("I am preparing for the board exams");
        ((EditText) screen.findViewById(R.id.etInstitution)).setText("City School");
        ((EditText) screen.findViewById(R.id.etDesignation)).setText("Student");
        ((EditText) screen.findViewById(R.id.etCity)).setText("Jaipur");
        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        screen.findViewById(R.id.btnUpdate).performClick();
        for (int i = 0; i < 100 && !name.equals(cache.getUserData().fullName); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private String nameOnServer() throws Exception {
        return RestClient.getApiService()
                .getUserInfo(new CommonParams.Builder().add(signedIn.token, "token").build().getMap()).execute().body().fullName;
    }

    @Test
    public void aNewNameIsSavedToTheCacheAndTheServer() throws Exception {
        editAndSave("Asha Sharma", "9800000000");
        assertEquals("Asha Sharma", cache.getUserData().fullName);
        assertEquals("Asha Sharma", nameOnServer());
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                .add(signedIn.token, "token").add(signedIn.fullName, "ProfileName").build().getMap()).execute();
    }

    @Test
    public void anInvalidPhoneNumberSavesNothing() throws Exception {
        editAndSave("Asha Sharma", "98-abc");
        assertEquals("Asha Verma", cache.getUserData().fullName);
        assertEquals("Asha Verma", nameOnServer());
    }
}
