package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.facebook.FacebookSdk;
import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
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
import org.robolectric.shadows.ShadowLooper;

/** Take a test: the instructions screen starts the quiz, the test screen shows its questions, a submit shows the result. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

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

    static Intent awaitNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aStartedQuizShowsItsQuestionsAndASubmitShowsTheResult() throws Exception {
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), TestInstructionsActivity.class)
                .putExtra("quizId", "5001").putExtra("quizGuid", "").putExtra("courseId", "2001");
        TestInstructionsActivity instructions = Robolectric.buildActivity(TestInstructionsActivity.class, caller).setup().get();
        Intent test = awaitNext(instructions);
        assertNotNull("the quiz opens the test screen", test);
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("5001", test.getStringExtra("quizGuid"));

        TestActivity screen = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        for (int i = 0; i < 100 && screen.questions.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, screen.viewPager.getAdapter().getCount());

        screen.viewPager.findViewById(R.id.llOptionCLayout).performClick();
        ShadowLooper.idleMainLooper();
        screen.btnSubmit.performClick();
        ((AlertDialog) screen.submitDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = awaitNext(screen);
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("5001", result.getStringExtra("quizId"));
        assertEquals("C", TestResultActivity.questionsList.get(0).selectedAnswer);

        TestResultActivity resultScreen = Robolectric.buildActivity(TestResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Result: Polynomials test", resultScreen.binding.tvTitle.getText().toString());
    }
}
