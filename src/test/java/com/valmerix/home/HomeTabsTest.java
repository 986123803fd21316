package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;
import com.valmerix.activity.ChangeAddRemoveClassActivity;
import com.valmerix.activity.FollowActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.fragments.BaseFragActivity;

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
        for (int label : new int[] {R.string.followers, R.string.following}) {
            UserRun.tap(home, home.getString(label));
            assertEquals(FollowActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        }
    }

    /** The side bar, swiped open: its rows show their labels and open their screens. */
    @Test
    public void theSideBarRowsOpenTheirScreens() throws Exception {
        HomeActivity home = UserRun.home();
        ((DrawerLayout) home.binding.getRoot()).openDrawer(GravityCompat.START);
        UserRun.idle();
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, home.getString(R.string.explore_courses));
        assertEquals(JoinNewCourseActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.change_exam));
        assertEquals(ChangeAddRemoveClassActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
        UserRun.tap(home, home.getString(R.string.learning_analysis));
        assertEquals(BaseFragActivity.class.getName(), UserRun.nextIntent(home).getComponent().getClassName());
    }
}
