package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Practise and revise: marked questions attempted again; a free learner's practice attempts run out into the plans screen. */
@RunWith(RobolectricTestRunner.class)
public class PractiseAndReviseTest {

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
    public void markedQuestionsAreListedAndAttemptedAgain() throws Exception {
        MarkedForReviewActivity screen = Robolectric.buildActivity(MarkedForReviewActivity.class).setup().get();
        for (int i = 0; i < 100 && screen.markedQuestions.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, screen.questionAdapter.getItemCount());
        assertEquals("6002", screen.markedQuestions.get(0).getQuestionId());

        screen.binding.attemptView.performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getBooleanExtra("isForMarkedQuestions", false));

        TestActivity attempt = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        assertEquals(1, attempt.viewPager.getAdapter().getCount());
        assertEquals("6002", attempt.questions.get(0).getQuestionId());
    }

    private static PracticeReviseActivity practiseScreen(int attemptsUsed) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("latestViewedChapterId", "3002").putString("latestViewedCourseId", "2001")
                .putString("latestViewedChapterName", "Polynomials").putInt("practiceOpenCount", attemptsUsed).commit();
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), PracticeReviseActivity.class)
                .putExtra("courseId", "2001").putExtra("courseName", "Class 10 Mathematics");
        return Robolectric.buildActivity(PracticeReviseActivity.class, caller).setup().get();
    }

    @Test
    public void aFreeLearnersPracticeUsesAnAttemptUntilTheyRunOut() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        PracticeReviseActivity screen = practiseScreen(4);
        screen.binding.viewPracticed.tvPractice.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("1 out of 5 free attempts left", ((TextView) sheet.findViewById(R.id.tvfreetests)).getText().toString());
        sheet.findViewById(R.id.tvOk).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, screen.getSharedPreferences().getInt("practiceOpenCount", 0));

        screen.binding.viewPracticed.tvPractice.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Attempted Tests", next.getStringExtra("source"));
    }
}
