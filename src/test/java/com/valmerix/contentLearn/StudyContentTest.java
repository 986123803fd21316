package com.valmerix.contentLearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;


import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Study content: a chapter's document opens in the document viewer, and its save button adds it to the saved list. */
@RunWith(RobolectricTestRunner.class)
public class StudyContentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    public static void signIn() throws Exception {
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The user's saved list as the backend the app talks to holds it. */
    static String savedList() {
        try {
            URL url = RestClient.getApiService().getUsersSavedList(new HashMap<>()).request().url().url();
            try (InputStream in = url.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void aChapterDocumentOpensAndIsSavedToMyList() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocViewerActivity.class)
                .putExtra("conId", 4101L).putExtra("contentType", "t").putExtra("cntTitle", "Photosynthesis notes")
                .putExtra("sourceType", 2).putExtra("sourceId", "2001").putExtra("bundleId", 0);
        DocViewerActivity activity = Robolectric.buildActivity(DocViewerActivity.class, intent).setup().get();
        waitFor(() -> activity.getToolbarBinding() != null);

        assertEquals("Photosynthesis notes", activity.getToolbarBinding().contentTitleText.getText().toString());
        assertTrue("the document is shown", activity.isDocLoaded());

        activity.getToolbarBinding().saveButton.performClick();
        waitFor(() -> savedList().contains("4101"));
        assertTrue("the saved list holds the document", savedList().contains("4101"));

        // the stand-in's store is shared by the tests in this JVM: take the item off again
        RestClient.getApiService().removeFromSavedList(new CommonParams.Builder().add("4101", "ContentId").build().getMap()).execute();
    }
}
