/*
 * Drives the notification bell on Home through to the inbox under Robolectric, then checks the
 * inbox's rows and the shared read flag. The test sets "read_all_notifications" to false first, so
 * only the inbox can set it back to true. It then pumps the main looper until the list has rows
 * and the flag has flipped. Only after that does it lay the list out and read its first row.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Notifications: the bell on Home opens the inbox, which lists the server's notifications first and marks them all read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationInboxTest {

    @Test
    public void theBellOnHomeOpensTheInboxWhichShowsTheServersNotificationsAndMarksThemRead() throws Exception {
        HomeActivity home = UserRun.home();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        // Cleared before the tap so the last assertion proves the inbox itself wrote true. apply()
        // updates the in-memory values at once, so the reads below see it.
        prefs.edit().putBoolean("read_all_notifications", false).apply();
        View bell = home.findViewById(R.id.notificationBadge);
        // The bell must be laid out with a nonzero size and carry the notification screen's title
        // as its content description, so it can be reached by touch and by accessibility services.
        assertTrue("the bell shows, with a size and a label", bell.isShown() && bell.getWidth() > 0 && bell.getHeight() > 0
                && home.getString(R.string.title_activity_notification).contentEquals(bell.getContentDescription()));
        UserRun.tap(home, R.id.notificationBadge);
        NotificationActivity inbox = (NotificationActivity) UserRun.next(home);
        RecyclerView list = inbox.findViewById(R.id.rvNotifications);
        // Polls at most 100 rounds of 50 ms, about 5 s, and stops early once the list has a child
        // and the flag reads true. A timeout simply ends the loop, and the assertions below then
        // fail.
        for (int i = 0; i < 100 && (list.getChildCount() == 0 || !prefs.getBoolean("read_all_notifications", false)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the server's one and the two built-in notices", 3, list.getAdapter().getItemCount());
        // Measuring with zero specs and then laying out at 1080 by 5000 px makes the RecyclerView
        // bind its rows, so getChildAt(0) returns the first one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        TextView first = list.getChildAt(0).findViewById(R.id.tvNameAndAction);
        assertEquals("Ravi Kumar started following you", first.getText().toString());
        assertTrue("the inbox marked everything read", prefs.getBoolean("read_all_notifications", false));
    }
}
