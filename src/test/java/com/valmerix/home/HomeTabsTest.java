package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home's tabs, as a signed-in learner opens them: each gets the height the header leaves and draws the views its code reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    @Test
    public void eachTabOpensAndDrawsItsContent() throws Exception {
        HomeActivity home = UserRun.home();
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tabButton);
        UserRun.waitFor(() -> pager.getHeight() > 0);
        assertTrue("the tabs get the height the header leaves", pager.getHeight() > 0);

        tabs.getTabAt(1).view.performClick();
        UserRun.waitFor(() -> pager.getCurrentItem() == 1);
        String store = UserRun.screen(home, "store");
        assertTrue(store.contains("StudyHub Infinity Package for"));
        assertFalse("no raw labels", store.contains("btnInfinity"));
        assertFalse("no Retry while the store has loaded", store.contains("Retry"));

        tabs.getTabAt(2).view.performClick();
        UserRun.waitFor(() -> pager.getCurrentItem() == 2);
        assertTrue("the profile tab opens its analysis and activity pages",
                UserRun.screen(home, "profile").contains("Analysis"));
    }

    /** Follow: the profile tab's Followers card lists the learner's followers, a row each. */
    @Test
    public void theFollowersCardListsTheFollowers() throws Exception {
        HomeActivity home = UserRun.home();
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        UserRun.idle();
        // tapped by its id: the card's own label and height are the profile page layout's (issue 33a)
        UserRun.tap(home, R.id.cvFollowers);
        Activity followers = UserRun.next(home);
        RecyclerView rows = followers.findViewById(R.id.rvPeople);
        UserRun.waitFor(() -> rows.getChildCount() == 2);
        String screen = UserRun.screen(followers, "followers");
        assertEquals("a row a follower", 2, rows.getChildCount());
        assertTrue(screen, screen.contains("Ravi Kumar") && screen.contains("Meera Iyer"));
    }
}
