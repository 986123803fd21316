package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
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

/** Streaks: the streak screen shows the learner's stats from the server, and "view all" shows the badges earned. */
@RunWith(RobolectricTestRunner.class)
public class StreakDetailTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void theStatsShowAndTheBadgesOpen() throws Exception {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst());

        StreakDetailActivityNew screen = Robolectric.buildActivity(StreakDetailActivityNew.class).setup().get();
        TextView totalDays = screen.findViewById(R.id.tvTotalDays);
        for (int i = 0; i < 100 && !"12".contentEquals(totalDays.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("12", totalDays.getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tvLongestStreak)).getText().toString());
        assertEquals("14", ((TextView) screen.findViewById(R.id.tvTotalDocs)).getText().toString());

        screen.binding.latstAchievments.tvViewAll.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BadgesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("dd").getInt("3x"));
        assertEquals(14, next.getBundleExtra("dd").getInt("totalDocs"));
        BadgesActivity badges = Robolectric.buildActivity(BadgesActivity.class, next).setup().get();
        assertEquals("2 " + badges.getString(R.string.times), badges.binding.tx3X.getText().toString());
        assertEquals(View.VISIBLE, badges.binding.lrDocadge.getVisibility());
    }
}
