package com.valmerix.leaderboardgroupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** Class group: the group's chat shows its history, and a document shared from it is posted to the class. */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupChatTest {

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

    /** A signed-in learner; Picasso gets its context from its provider, as on a device (Robolectric starts no providers). */
    static void signIn() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        UserCacheManager.Companion.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(user);
    }

    static JSONArray backendList(String method) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aDocumentSharedFromTheClassChatIsPostedToTheClass() throws Exception {
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardGroupActivity.class)
                .putExtra("classId", 9001).putExtra("ClassGroupName", "Class 10 A");
        LeaderBoardGroupActivity group = Robolectric.buildActivity(LeaderBoardGroupActivity.class, open).setup().get();
        ViewPager pager = group.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("Class 10 A", ((TextView) group.findViewById(R.id.tvTitle)).getText().toString());

        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        RecyclerView messages = chat.binding.rvGroupChat;
        waitFor(() -> messages.getAdapter().getItemCount() > 0);
        assertEquals("Welcome to Class 10 A", chat.messages.get(0).getText());

        chat.binding.llShare.performClick();
        chat.binding.llContent.performClick();
        Intent attach = shadowOf(group).getNextStartedActivity();
        assertEquals(AttachContentActivity.class.getName(), attach.getComponent().getClassName());
        assertEquals(9001, attach.getIntExtra("classId", 0));

        AttachContentActivity attachScreen = Robolectric.buildActivity(AttachContentActivity.class, attach).setup().get();
        RecyclerView viewed = attachScreen.findViewById(R.id.rvRecentlyViewed);
        waitFor(() -> viewed.getAdapter() != null && viewed.getChildCount() > 0);
        viewed.getChildAt(0).findViewById(R.id.mCardView).performClick();
        waitFor(attachScreen::isFinishing);
        assertTrue("the attach screen closes once the document is posted", attachScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(attachScreen).getResultCode());

        JSONObject posted = null;
        JSONArray history = backendList("getClassGroupChatHistory");
        for (int i = 0; i < history.length(); i++) {
            JSONObject m = history.getJSONObject(i);
            if ("3101".equals(m.optString("contentId")) && "9001".equals(m.optString("classId"))) {
                posted = m;
            }
        }
        assertNotNull("the class chat history holds the shared document", posted);
        assertEquals("2", posted.optString("postType"));
    }
}
