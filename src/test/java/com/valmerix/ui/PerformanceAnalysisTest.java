package com.valmerix.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.UserCacheManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Performance analysis: the analysis screen shows the learner's activity counts from the backend. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceAnalysisTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Before
    public void signIn() throws Exception {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication()); // as its manifest provider does on a device
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst());
    }

    @Test
    public void theAnalysisScreenShowsTheActivityCounts() throws Exception {
        BaseFragActivity screen = Robolectric.buildActivity(BaseFragActivity.class).setup().get();
        TextView tests = screen.findViewById(R.id.tvTestsAttempted);
        for (int i = 0; i < 100 && !"3".contentEquals(tests.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("3", tests.getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tvDocsViewed)).getText().toString());
        assertEquals(screen.getString(R.string.like_view_docs), ((TextView) screen.findViewById(R.id.tvLikeActivity)).getText().toString());
    }
}
