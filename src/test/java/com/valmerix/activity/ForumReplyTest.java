package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Doubts: a reply typed under an answer is posted to that answer, and the replies are read again. */
@RunWith(RobolectricTestRunner.class)
public class ForumReplyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReplyToAnAnswerIsPostedUnderIt() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        UserCacheManager.Companion.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(user);
        // what the question screen's answer row hands on (QuestionAnswerAdapter)
        String answer = "{\"postId\":\"5002\",\"rootPostId\":\"5001\",\"userId\":\"1002\",\"userName\":\"Ravi Kumar\","
                + "\"postMessage\":\"Use the discriminant b^2 - 4ac.\",\"date\":\"01/15/2026 10:00:00 AM\"}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class)
                .putExtra("forum_id", "5002").putExtra("answer_post", answer)
                .putExtra("question", "How do I tell how many roots a quadratic has?").putExtra("show_keyboard", true);
        ReplyActivity screen = Robolectric.buildActivity(ReplyActivity.class, open).setup().get();
        waitFor(() -> screen.answerLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Use the discriminant b^2 - 4ac.", ((TextView) screen.findViewById(R.id.tvAnswer)).getText().toString());
        int before = screen.replies.size();

        ((EditText) screen.findViewById(R.id.etReply)).setText("Thanks, that settles it");
        screen.findViewById(R.id.ivSubmit).performClick();
        waitFor(() -> screen.replies.size() > before);

        assertEquals("the replies are read again with the new one", before + 1, screen.replies.size());
        assertEquals("", screen.replyEditText.getText().toString());
        JSONObject posted = null;
        JSONArray replies = backend("getForumReplies");
        for (int i = 0; i < replies.length(); i++) {
            if ("5002".equals(replies.getJSONObject(i).optString("ParentId"))) {
                posted = replies.getJSONObject(i);
            }
        }
        assertNotNull("the backend holds the reply under the answer", posted);
        assertEquals("5001", posted.optString("RootPostId"));
        assertEquals("Thanks, that settles it", java.net.URLDecoder.decode(posted.optString("PostMessage"), "utf-8"));
    }

    static JSONArray backend(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
