package com.valmerix.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.valmerix.R;
import com.valmerix.activity.CreateCourseActivity;
import com.valmerix.activity.FAQActivity;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.SignedInUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Teach: the FAQ list's last entry opens the course request form, and a sent request reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aCourseRequestIsSentFromTheFaqList() throws Exception {
        UserProfile user = SignedInUser.signIn();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ListView categories = faq.findViewById(R.id.lvCategories);
        await(() -> categories.getAdapter() != null);

        int last = categories.getAdapter().getCount() - 1;
        categories.performItemClick(null, last, last);
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertEquals(CreateCourseActivity.class.getName(), next.getComponent().getClassName());

        CreateCourseActivity form = Robolectric.buildActivity(CreateCourseActivity.class, next).setup().get();
        form.etName.setText("Ravi Kumar");
        form.etPhone.setText("9812345678");
        form.etEmail.setText("ravi.teacher@example.com");
        form.rgDesignation.check(R.id.rbTeacher);
        form.etTitle.setText("Organic chemistry");
        form.etQualification.setText("MSc Chemistry");
        form.etMessage.setText("I teach class 12");
        form.findViewById(R.id.btnSubmit).performClick();
        await(() -> form.dialog != null);

        assertTrue("the user is thanked", form.dialog != null && form.dialog.isShowing());
        String stored = read("getCourseCreation");
        assertTrue("the server holds the request", stored.contains("ravi.teacher@example.com") && stored.contains("Teacher"));
    }

    private static String read(String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
