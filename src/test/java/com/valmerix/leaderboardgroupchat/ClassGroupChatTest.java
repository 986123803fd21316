/*
 * Drives the class-group screens end to end under Robolectric, from Home's Feed or from a Splash
 * started with an invite link, through LeaderBoardGroupActivity, its chat fragment, the attach
 * screens and GroupDetailActivity. Assertions are made on rendered text, started intents and the
 * requests recorded through UserRun. Helpers chain into one another: adminsDetails and detailsOf
 * reach the details screen, chose and press drive long-press menus with raw touch events, and
 * herFeed and openedWith sign in the second seeded learner through signedInAsMeera. Tests change
 * the shared store (members, blocks, names, pictures), and most undo it in finally blocks or by
 * renaming back so the next test sees the seed. The static picture server is started once and
 * reused by every test.
 */
package com.valmerix.leaderboardgroupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.fragment.DiscussFeedFragment;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.FeedTab;
import com.valmerix.start.UserRun;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Class group: from Home's Feed tab the learner's group opens, its chat shows its history, a document
 * shared from it is posted to the class, and its details count its members; a group created there is
 * listed on the Feed on return, with each of the Feed's rows once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassGroupChatTest {

    /** Scrolls the chat to the message that shares this title, once the chat lists it. */
    static boolean scrolledTo(ClassGroupChatFragment chat, String title) {
        // Walks the list by index so the matching index can go straight to scrollToPosition; this
        // assumes adapter positions equal indexes in chat.messages.
        for (int i = 0; i < chat.messages.size(); i++) {
            // The list may hold null entries, so each one is checked before its content detail is
            // read; only messages that carry a detail can match.
            ContentItem.ContentDetail shared = chat.messages.get(i) == null ? null : chat.messages.get(i).getContentDetail();
            // A shared document keeps its title in getContentTitle and a shared test in
            // getTestTitle, so one helper serves both; calling equals on the non-null title
            // tolerates null fields.
            if (shared != null && (title.equals(shared.getContentTitle()) || title.equals(shared.getTestTitle()))) {
                // Scrolling brings the row into the laid-out views, so the screen dump the caller
                // takes next includes it.
                chat.binding.rvGroupChat.scrollToPosition(i);
                // Idling lets the scroll's layout pass run before the caller reads the screen.
                UserRun.idle();
                return true;
            }
        }
        // Returning false lets the caller's waitFor keep polling until the shared message arrives
        // in the list.
        return false;
    }

    @Test
    public void aGroupOpenedFromTheFeedSharesADocumentAndCountsItsMembers() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "Class 10 A");
        // next returns the activity that Home started from the tap; the cast fails the test if the
        // tap opened some other screen.
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        // 9001 is the seeded class's id, the same one the store posts and the invite links below
        // use.
        assertEquals(9001, group.getIntent().getIntExtra("classId", 0));
        ViewPager pager = group.findViewById(R.id.viewPager);
        // The pager gets its adapter only once the group is loaded, so this wait guards the title
        // and page reads that follow.
        UserRun.waitFor(() -> pager.getAdapter() != null);
        assertEquals("Class 10 A", ((TextView) group.findViewById(R.id.tvTitle)).getText().toString());

        // Page 0 is expected to be the chat, and the cast checks that order of pages.
        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        RecyclerView messages = chat.binding.rvGroupChat;
        // A non-empty chat adapter marks the first page of history as having arrived.
        UserRun.waitFor(() -> messages.getAdapter().getItemCount() > 0);
        assertTrue(UserRun.screen(group, "class-group").contains("Welcome to Class 10 A"));
        // scrolled, the chat asks for the messages older than its page: there are none, so each shows once
        messages.scrollBy(0, -messages.getHeight());
        UserRun.idle();
        // The loading flag is read right after idle, while the older-page request is still
        // outstanding; the loop below then gives it time to finish.
        assertTrue("the older page was asked for", chat.adapter.loading);
        // Ten rounds of a 100 ms sleep followed by idle, about a second in all, let the background
        // reply arrive and its main-thread callback run before the list is compared.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            UserRun.idle();
        }
        // Only non-null messages with non-empty text are kept, so shared-content rows drop out;
        // exactly these two texts means the empty older page added no copies.
        assertEquals(java.util.Arrays.asList("Welcome to Class 10 A", "The algebra test is on Friday"),
                chat.messages.stream().filter(m -> m != null && !m.getText().isEmpty()).map(m -> m.getText()).collect(java.util.stream.Collectors.toList()));

        // llShare opens the share menu and llContent is its document item; the item starts an
        // activity, read back below as the next started intent.
        chat.binding.llShare.performClick();
        chat.binding.llContent.performClick();
        Intent attach = shadowOf(group).getNextStartedActivity();
        assertEquals(AttachContentActivity.class.getName(), attach.getComponent().getClassName());
        // The class id is passed on so the attach screen posts into this same class.
        assertEquals(9001, attach.getIntExtra("classId", 0));

        // Robolectric does not launch started intents itself, so the attach screen is built by
        // hand from the captured intent.
        AttachContentActivity attachScreen = Robolectric.buildActivity(AttachContentActivity.class, attach).setup().get();
        RecyclerView viewed = attachScreen.findViewById(R.id.rvRecentlyViewed);
        UserRun.waitFor(() -> viewed.getAdapter() != null && viewed.getChildCount() > 0);
        UserRun.tap(attachScreen, "Quadratic equations: notes"); // the viewed doc's row shares it
        // Finishing is the screen's signal that the share request succeeded.
        UserRun.waitFor(attachScreen::isFinishing);
        assertTrue("the attach screen closes once the document is posted", attachScreen.isFinishing());
        // RESULT_OK is what the group is then fed by hand, just as the framework would deliver it.
        assertEquals(Activity.RESULT_OK, shadowOf(attachScreen).getResultCode());

        // Replays the attach screen's result into the group, which should make the chat show the
        // new message.
        shadowOf(group).receiveResult(attach, Activity.RESULT_OK, null);
        // waitFor reruns scrolledTo until the shared document is in the list and scrolled into
        // view.
        UserRun.waitFor(() -> scrolledTo(chat, "Quadratic equations: notes"));
        String doc = UserRun.screen(group, "class-group-doc");
        // The newline right after the caption checks that the caption stands as its own line in
        // the text dump.
        assertTrue("the shared doc shows in the chat: " + doc, doc.contains("Asha Verma shared this document\n") && doc.contains("Quadratic equations: notes"));

        // and a test, from the share menu's tests
        chat.binding.llShare.performClick();
        // llTest is the share menu's test item and opens the test attach screen.
        chat.binding.llTest.performClick();
        Intent tests = shadowOf(group).getNextStartedActivity();
        AttachTestActivity testScreen = Robolectric.buildActivity(AttachTestActivity.class, tests).setup().get();
        // The My Courses tab loads the tests that the row below is picked from.
        UserRun.tap(testScreen, "From My Courses");
        UserRun.waitFor(() -> UserRun.withText(testScreen.getWindow().getDecorView(), "Polynomials test") != null);
        UserRun.screen(testScreen, "class-group-tests");
        View row = UserRun.withText(testScreen.getWindow().getDecorView(), "Polynomials test");
        // Climbs up from the title's text view to the first ancestor that holds the card; the row
        // must contain an mCardView for the loop to stop.
        while (row.findViewById(R.id.mCardView) == null) {
            row = (View) row.getParent(); // the row's card, which the code listens on
        }
        row.findViewById(R.id.mCardView).performClick();
        UserRun.waitFor(testScreen::isFinishing);
        // The test screen's own result code is forwarded unchanged, so the chat reacts to whatever
        // the screen actually set.
        shadowOf(group).receiveResult(tests, shadowOf(testScreen).getResultCode(), null);
        UserRun.waitFor(() -> scrolledTo(chat, "Polynomials test"));
        String test = UserRun.screen(group, "class-group-test");
        // "10 mins" and "2 Ques" are the seeded test's duration and question count as its chat row
        // renders them.
        assertTrue("the shared test shows in the chat: " + test, test.contains("Asha Verma shared this test\n") && test.contains("Polynomials test\n10 mins\n2 Ques"));

        // the leaderboard's test filter lists the class's tests, and a test opens its results table
        UserRun.tap(group, "Leaderboard");
        UserRun.tap(group, "Select a test");
        // The filter's options open in a dialog; waiting for lvOptions ensures its list is
        // inflated before an option is tapped.
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lvOptions) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserRun.tap(picker, "Polynomials test");
        Intent table = shadowOf(group).getNextStartedActivity();
        assertEquals(TestDetailTableActivity.class.getName(), table.getComponent().getClassName());
        // The test id travels as a string extra, and "5001" is the seeded test's id.
        assertEquals("5001", table.getStringExtra("TestGuid"));

        // The settings icon opens the group's details screen.
        UserRun.tap(group, R.id.ivSettings);
        Activity details = UserRun.next(group);
        // The participant count is filled from the members reply, so non-empty text marks the
        // details as loaded.
        UserRun.waitFor(() -> ((TextView) details.findViewById(R.id.tvParticipantCount)).getText().length() > 0);
        // its admin's row is labelled so, and with no one blocked there is no blocked members' header
        assertEquals("Exit group\nInvite via link\nClass 10 A Group\nadmin\nAsha Verma\nRavi Kumar\n2 Participants\n", UserRun.screen(details, "class-group-details"));

        // The content description gives the icon-only button its accessible label.
        assertEquals("the edit icon is labelled", "Edit group name", details.findViewById(R.id.ivMore).getContentDescription());
        UserRun.tap(details, R.id.ivMore); // the edit icon opens the rename dialog
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(R.id.etClassGroupName)).setText("Class 10 A Toppers");
        // Save sends the rename, and the wait below polls for the title with its " Group" suffix.
        UserRun.tap(rename, "Save");
        UserRun.waitFor(() -> UserRun.withText(details.getWindow().getDecorView(), "Class 10 A Toppers Group") != null);
        assertTrue("the group's new name shows", UserRun.screen(details, "class-group-renamed").contains("Class 10 A Toppers Group"));
        renamed((GroupDetailActivity) details, "Class 10 A"); // and back, as the store was

        // Exit group asks first; its Cancel keeps the learner in the group.
        UserRun.tap(details, R.id.exitGroup);
        // The exit confirmation is a plain Dialog whose texts read title, message, Cancel, Exit,
        // in that order.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit group?\nYou will no longer see this group's messages.\nCancel\nExit\n", UserRun.texts(exit.getWindow().getDecorView()));
        UserRun.withText(exit.getWindow().getDecorView(), "Cancel").performClick();
        // Cancel only dismisses the dialog, so the details stay open for the member steps that
        // follow.
        assertFalse(exit.isShowing());

        // The admin long-presses a member: his menu shows, and its Remove takes him off the group, as its details read next.
        press(UserRun.withText(details.getWindow().getDecorView(), "Ravi Kumar"), 1000);
        // The long-press menu opens in a window of its own, not in the activity's decor view, so
        // every window root is searched for the one holding the Remove item.
        View menu = WindowManagerGlobal.getInstance().getWindowViews().stream().filter(w -> UserRun.withText(w, "Remove Ravi Kumar") != null).findFirst().orElse(null);
        assertNotNull(UserRun.screen(details, "class-group-member-menu"), menu);
        assertEquals("View profile of Ravi Kumar\nMake Ravi Kumar admin\nRemove Ravi Kumar\nBlock Ravi Kumar\n", UserRun.texts(menu));
        // Removal changes the shared store, so the finally block re-adds the member with the
        // seed's fields whether or not the assertions pass.
        try {
            // A 50 ms press acts as a tap on the item, while the 1000 ms press above outlasts the
            // platform's long-press timeout and opens the menu.
            press(UserRun.withText(menu, "Remove Ravi Kumar"), 50);
            UserRun.waitFor(() -> UserRun.withText(details.getWindow().getDecorView(), "Ravi Kumar") == null);
            // The details are closed so that detailsOf opens a fresh screen whose count comes from
            // a new server reply.
            details.finish();
            // The seed's two participants less the removed one leaves one, shown in the singular.
            assertEquals("1 Participant", detailsOf(group).binding.tvParticipantCount.getText().toString());
        } finally {
            // Re-adds the member with the seed's fields so later tests again find two
            // participants.
            UserRun.post("addClassGroupUsers", "userId=1002&name=Ravi Kumar&image=&imageUrl=&isAdmin=false&admin=false");
        }
    }

    /** A finger held on the view this long, then lifted. */
    static void press(View view, long millis) {
        // Coordinates are taken within the window because the events are dispatched to the root
        // view, which reads them in window space.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The press lands at the view's centre: a view at (0, 300) that is 200x48 px is pressed at
        // (100, 324).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share this down time so the framework treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper's clock while the finger is down lets a pending long-press
        // callback fire when millis exceeds the long-press timeout; a short millis yields a click
        // instead.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // ACTION_UP at the same point ends the gesture, stamped with the clock as it stands after
        // the advance.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click or menu handlers that were posted on release.
        UserRun.idle();
    }

    @Test
    public void anAdminsChangesToAJoinerAndAStoredMemberHoldAfterANewStart() throws Exception {
        // Set up before the direct posts below, which change the same store the app reads.
        UserRun.backend();
        UserRun.post("joinClassGroup", "inviteToken=9001&token=token-1003"); // Meera Iyer joins by the link
        // Everything after the join is wrapped so the finally block can restore the seed's
        // membership whichever step fails.
        try {
            // the admin makes the joiner an admin and blocks the stored member
            GroupDetailActivity details = adminsDetails();
            // chose long-presses the row and taps the item in the menu that opens; rows are found
            // by their visible text.
            chose(details, R.id.rvParticipants, "Meera Iyer", "Make Meera Iyer admin");
            // member reads the details screen's in-memory list, so this wait confirms the reply
            // was applied to the screen and not merely sent.
            UserRun.waitFor(() -> member(details, "Meera Iyer").isAdmin());
            chose(details, R.id.rvParticipants, "Ravi Kumar", "Block Ravi Kumar");
            // A blocked member leaves classUsers, so member returns null for him.
            UserRun.waitFor(() -> member(details, "Ravi Kumar") == null);
            // Finishing and then idling lets the screen's teardown run before the next start
            // builds new activities.
            details.finish();
            UserRun.idle();

            // a new start: she sees the group as its admin; its admin sees her so, and him blocked, not a member
            HomeActivity hers = herFeed();
            UserRun.tap(hers, "Class 10 A");
            // The group screen is cast from the activity Home started, and detailsOf opens its
            // settings from there.
            GroupDetailActivity herDetails = detailsOf((LeaderBoardGroupActivity) UserRun.next(hers));
            UserRun.screen(herDetails, "admin-made-joiner-details");
            // classDetails holds her role as the server returned it to her session.
            assertTrue("she is its admin", herDetails.classDetails.isAdmin());
            herDetails.finish();
            hers.finish();
            GroupDetailActivity again = adminsDetails();
            // the blocked list starts folded, under a header that holds its arrow; a tap opens it
            assertNull(UserRun.screen(again, "admin-details-blocked-folded"), UserRun.withText(again.getWindow().getDecorView(), "Ravi Kumar"));
            // The header is found folded before the tap; the member it hides must not be among the
            // visible texts.
            assertEquals("Blocked members", again.binding.tvBlockedList.getText().toString());
            // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
            // right, bottom.
            assertNotNull("the header's arrow", again.binding.tvBlockedList.getCompoundDrawables()[2]);
            UserRun.tap(again, "Blocked members");
            UserRun.waitFor(() -> UserRun.withText(again.findViewById(R.id.rvBlocked), "Ravi Kumar") != null);
            String shown = UserRun.screen(again, "admin-details-blocked");
            // Matching edges mean the expanded list sits directly between the header container and
            // the invite link, with no gap and no overlap.
            assertTrue("the list opens under its header, above the invite link: " + shown, again.binding.rvBlocked.getTop() == again.binding.llBlocked.getBottom() && again.binding.llInviteLink.getTop() == again.binding.rvBlocked.getBottom());
            // Two participants are the admin and the promoted joiner; the blocked member is no
            // longer counted.
            assertEquals(shown, "2 Participants", again.binding.tvParticipantCount.getText().toString());
            assertTrue("the joiner is an admin", member(again, "Meera Iyer").isAdmin());
            assertNull("he is blocked, not a member", member(again, "Ravi Kumar"));
            assertNotNull("he is listed under blocked members", UserRun.withText(again.findViewById(R.id.rvBlocked), "Ravi Kumar"));

            // the admin unblocks him, and takes her admin role, then her, off the group
            chose(again, R.id.rvBlocked, "Ravi Kumar", "Unblock Ravi Kumar");
            // An empty blocked list shows that the unblock reply has been applied.
            UserRun.waitFor(() -> again.groupUsers.getBlockedUsers().isEmpty());
            chose(again, R.id.rvParticipants, "Meera Iyer", "Dismiss Meera Iyer As an admin");
            UserRun.waitFor(() -> !member(again, "Meera Iyer").isAdmin());
            // Each menu action waits for the previous reply to refresh the list, because chose
            // finds its row by the text shown at that moment.
            chose(again, R.id.rvParticipants, "Meera Iyer", "Remove Meera Iyer");
            UserRun.waitFor(() -> member(again, "Meera Iyer") == null);
            again.finish();
            UserRun.idle();

            // a new start: her Feed drops the group; its details list neither, and no one blocked
            HomeActivity dropped = herFeed();
            // Her Feed's texts must no longer contain the group's name once she has been removed.
            assertFalse(UserRun.screen(dropped, "admin-removed-joiner-feed"), UserRun.texts(dropped.getWindow().getDecorView()).contains("Class 10 A"));
            dropped.finish();
            GroupDetailActivity after = adminsDetails();
            UserRun.screen(after, "admin-details-after");
            // With the joiner removed and the unblocked member never re-added, only the admin
            // remains.
            assertEquals("1 Participant", after.binding.tvParticipantCount.getText().toString());
            assertTrue("no one is blocked", after.groupUsers.getBlockedUsers().isEmpty());
            after.finish();
        } finally {
            // Cleanup runs in a fixed order: the joiner is removed, the second member unblocked
            // and removed, and then re-added with the seed's fields, so re-adding always starts
            // from his absence.
            UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=1003&classUserType=2");
            UserRun.post("unblockClassGroup", "classId=9001&userId=1002");
            UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=1002&classUserType=2");
            UserRun.post("addClassGroupUsers", "userId=1002&name=Ravi Kumar&image=&imageUrl=&isAdmin=false&admin=false");
        }
        UserRun.idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone 411 dp wide
    public void aMemberBlockedWhileTheDetailsAreOpenShowsHerPictureInTheBlockedList() throws Exception {
        UserRun.backend();
        // picture starts the local server on first use; every member gets the same URL.
        String picture = picture();
        UserRun.post("addClassGroupUsers", "userId=2005&name=Kavya Nair&image=" + picture + "&imageUrl=" + picture + "&isAdmin=false&admin=false");
        UserRun.post("addClassGroupUsers", "userId=2006&name=Dev Rao&image=" + picture + "&imageUrl=" + picture + "&isAdmin=false&admin=false");
        UserRun.post("updateUserProfile", "token=token-1003&imageUrl=" + picture); // her record's picture
        UserRun.post("joinClassGroup", "inviteToken=9001&token=token-1003"); // Meera Iyer joins by the link
        try {
            // each member's row on one screen, each picture at a row's size, the joiner's too
            GroupDetailActivity details = adminsDetails();
            // Passing true requires each picture to have loaded; the 411x891 dp qualifier fixes
            // the screen height against which the one-screen check runs.
            pictured(details, R.id.rvParticipants, true, "Kavya Nair", "Dev Rao", "Meera Iyer");
            // the admin blocks them and opens the blocked list: their rows show their pictures at once
            chose(details, R.id.rvParticipants, "Dev Rao", "Block Dev Rao");
            UserRun.waitFor(() -> member(details, "Dev Rao") == null);
            chose(details, R.id.rvParticipants, "Kavya Nair", "Block Kavya Nair");
            UserRun.waitFor(() -> member(details, "Kavya Nair") == null);
            // Expands the folded blocked list so its rows are laid out.
            UserRun.tap(details, "Blocked members");
            pictured(details, R.id.rvBlocked, true, "Dev Rao", "Kavya Nair");
            View blocked = blockedRow(details, "Kavya Nair");
            UserRun.screen(details, "blocked-at-once");
            assertNotNull("her picture at once", ((ImageView) blocked.findViewById(R.id.ivUserImage)).getDrawable());
            // The height of the row drawn right after blocking is kept to compare with the row
            // built from a fresh server reply.
            int height = blocked.getHeight();
            details.finish();

            // as the screen opened again draws her row from the reply
            GroupDetailActivity again = adminsDetails();
            UserRun.tap(again, "Blocked members");
            View listed = blockedRow(again, "Kavya Nair");
            UserRun.screen(again, "blocked-from-reply");
            assertNotNull("her picture from the reply", ((ImageView) listed.findViewById(R.id.ivUserImage)).getDrawable());
            // Equal heights show that both ways of building the row give the same layout.
            assertEquals("her row at once is as high as the reply's", listed.getHeight(), height);
            again.finish();
        } finally {
            // Each added member is unblocked before being removed, and the joiner's picture is
            // cleared, returning the store to the seed.
            for (String id : new String[] {"2005", "2006"}) {
                UserRun.post("unblockClassGroup", "classId=9001&userId=" + id);
                UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=" + id + "&classUserType=2");
            }
            UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=1003&classUserType=2");
            UserRun.post("updateUserProfile", "token=token-1003&imageUrl=");
        }
        UserRun.idle();
    }

    /** A 96x96 picture served on this machine (127.0.0.1, a free port): its URL. */
    static String picture() throws Exception {
        // Created lazily and kept in a static field, so every call in this JVM reuses one server
        // and returns the same port.
        if (pictures == null) {
            // A 96x96 bitmap in a solid colour is encoded to PNG once, and the bytes stay in
            // memory for every request.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(android.graphics.Color.BLUE);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            // Port 0 asks the OS for any free port on the loopback interface, and a backlog of 0
            // takes the system default.
            pictures = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            // Every path gets the same bytes, so the path in the returned URL is only cosmetic.
            pictures.createContext("/", exchange -> {
                // The exact length is sent up front, and try-with-resources closes the body, which
                // completes the exchange.
                exchange.sendResponseHeaders(200, png.size());
                try (java.io.OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
            });
            pictures.start();
        }
        // The real port is read back from the bound address, since it was chosen at bind time.
        return "http://127.0.0.1:" + pictures.getAddress().getPort() + "/member.png";
    }

    /**
     * Static so that it lives across tests; nothing here ever stops it.
     */
    static com.sun.net.httpserver.HttpServer pictures;

    /** These rows of the screen's list show on one screen, each picture (served: loaded) at a row's 40 dp square. */
    static void pictured(Activity screen, int list, boolean served, String... names) throws Exception {
        // Converts 40 dp to pixels: a density of 2.0 gives 80 px, and 2.625 gives 105 after
        // Math.round.
        int size = Math.round(40 * screen.getResources().getDisplayMetrics().density);
        for (String name : names) {
            // The supplier finds the row again on each call, because recycled views can change
            // between polls; it climbs from the name's text to the first ancestor that holds
            // ivUserImage, and stops at null when a parent is not a View.
            java.util.function.Supplier<ImageView> picture = () -> {
                View row = UserRun.withText(screen.findViewById(list), name);
                while (row != null && row.findViewById(R.id.ivUserImage) == null) {
                    row = row.getParent() instanceof View ? (View) row.getParent() : null;
                }
                return row == null ? null : row.findViewById(R.id.ivUserImage);
            };
            // With served false only the image view has to exist, for members that have no
            // picture.
            UserRun.waitFor(() -> picture.get() != null && (!served || picture.get().getDrawable() != null));
            String shown = UserRun.screen(screen, "pictured-" + name.replace(' ', '-'));
            ImageView image = picture.get();
            assertNotNull(name + "'s row on the screen: " + shown, image);
            int[] at = new int[2];
            image.getLocationInWindow(at);
            String sized = name + "'s picture " + image.getWidth() + "x" + image.getHeight() + " px at y " + at[1] + " of " + screen.getWindow().getDecorView().getHeight();
            System.out.println(sized);
            assertTrue("her picture shows: " + sized, !served || image.getDrawable() != null);
            // Requires an exact square of the computed size, with its bottom edge inside the
            // window; in a 2000 px tall window a 105 px picture must start at y 1895 or above.
            assertTrue(sized, image.getWidth() == size && image.getHeight() == size && at[1] + size <= screen.getWindow().getDecorView().getHeight());
        }
    }

    /** The blocked list's row of this member, once it shows. */
    static View blockedRow(GroupDetailActivity details, String name) throws InterruptedException {
        RecyclerView list = details.findViewById(R.id.rvBlocked);
        // Waits until the blocked list binds a row showing this name.
        UserRun.waitFor(() -> UserRun.withText(list, name) != null);
        View row = UserRun.withText(list, name);
        assertNotNull(name + " in the blocked list: " + UserRun.texts(details.getWindow().getDecorView()), row);
        // Climbs up to the RecyclerView's direct child, which is the item view whose height is the
        // row's height.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The admin's details of the group after a new start: Home's Feed, the group, its settings. */
    static GroupDetailActivity adminsDetails() throws Exception {
        // Each call starts from a fresh Home and Feed, so the details reflect the store as it
        // stands now.
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "Class 10 A");
        GroupDetailActivity details = detailsOf((LeaderBoardGroupActivity) UserRun.next(home));
        // Home is finished once the details are open, leaving the group and its details as the
        // open screens.
        home.finish();
        return details;
    }

    /** The seed's second learner signed in on a device that is online, as she starts the app. */
    static void signedInAsMeera() throws Exception {
        // Picasso's provider is set up before any screen loads pictures through it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        UserRun.backend();
        // Signs in synchronously through the REST client, with blockingFirst waiting for the
        // reply, and saves the returned user into the cache that the app reads at start.
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("meera@example.com", "userName").add("secret34", "Password").build().getMap()).blockingFirst());
        UserRun.online();
    }

    /** The seed's second learner's Feed after a new start (Splash, Home, its Feed tab), once its study groups show. */
    static HomeActivity herFeed() throws Exception {
        signedInAsMeera();
        // Splash is built and set up, and next returns the activity it started, which is cast to
        // Home.
        HomeActivity home = (HomeActivity) UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // Tab 3 is the Feed tab in Home's tab order; clicking its view selects it as a user would.
        home.binding.titleText.tabButton.getTabAt(3).view.performClick();
        // The "Study Groups" header marks the Feed's group section as loaded.
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "Study Groups") != null);
        return home;
    }

    /** The member of this name among the group's members as its details list them, or null. */
    static com.valmerix.datamodels.ClassGroupUsers.GroupUser member(GroupDetailActivity details, String name) {
        // Returns the first member whose name matches exactly, or null, which tests read as
        // removed or blocked.
        return details.groupUsers.getClassUsers().stream().filter(u -> name.equals(u.getName())).findFirst().orElse(null);
    }

    /** The long-press menu of this row of the list, and its item tapped. */
    static void chose(GroupDetailActivity details, int list, String name, String item) {
        // A 1000 ms press outlasts the long-press timeout and opens the row's menu.
        press(UserRun.withText(details.findViewById(list), name), 1000);
        // The menu is found among all window roots, as the one that shows the wanted item.
        View menu = WindowManagerGlobal.getInstance().getWindowViews().stream().filter(w -> UserRun.withText(w, item) != null).findFirst().orElse(null);
        assertNotNull(name + "'s menu: " + UserRun.texts(details.getWindow().getDecorView()), menu);
        // A short press taps the item.
        press(UserRun.withText(menu, item), 50);
    }

    @Test
    public void aGroupRenamedOnItsDetailsIsReadUnderItsNewNameAfterANewStart() throws Exception {
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "Class 10 A");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        // renamed waits for the server's answer, so the new name is stored before the screens
        // close.
        renamed(detailsOf(group), "Class 10 A Achievers");
        group.finish();
        home.finish();

        // a learner offered it by its link, who joins, sees it under the new name; then she leaves it
        HomeActivity hers = openedWith("https://valmerix.example/join/9001", "Join group");
        // The invite sheet is built from the server's record, so it already carries the new name.
        assertTrue(UserRun.screen(hers, "renamed-invite-sheet"), UserRun.texts(shown("Join group")).contains("Class 10 A Achievers"));
        UserRun.tap(shown("Join group"), "Join");
        UserRun.waitFor(() -> shown("Open group") != null);
        UserRun.tap(shown("Open group"), "Open group");
        LeaderBoardGroupActivity joined = (LeaderBoardGroupActivity) UserRun.next(hers);
        GroupDetailActivity herDetails = detailsOf(joined);
        assertTrue(UserRun.screen(herDetails, "renamed-joiner-details").contains("Class 10 A Achievers Group"));
        // Exiting needs the dialog's Exit, and the details finish once the server accepts.
        UserRun.tap(herDetails, R.id.exitGroup);
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit");
        UserRun.waitFor(herDetails::isFinishing);
        joined.finish();
        hers.finish();

        // a new start: the Feed lists it and its creator's details read it under the new name; he names it back
        home = FeedTab.open();
        // A fresh Feed lists the group under its new name.
        assertNotNull(UserRun.screen(home, "renamed-feed"), UserRun.withText(home.getWindow().getDecorView(), "Class 10 A Achievers"));
        UserRun.tap(home, "Class 10 A Achievers");
        group = (LeaderBoardGroupActivity) UserRun.next(home);
        GroupDetailActivity details = detailsOf(group);
        assertTrue(UserRun.screen(details, "renamed-creator-details").contains("Class 10 A Achievers Group"));
        // Names the group back so the other tests find it under the seed's name.
        renamed(details, "Class 10 A");
        details.finish();
        group.finish();
        home.finish();
        UserRun.idle();
    }

    /** Renames the group on its details screen, as its edit icon's dialog does, and waits for the server's answer. */
    static void renamed(GroupDetailActivity details, String name) throws Exception {
        // Keeps the current LiveData value so that the wait can notice any new posting by
        // identity, even one whose text is the same.
        Object before = details.viewModel.messageLiveData.getValue();
        UserRun.tap(details, R.id.ivMore);
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(R.id.etClassGroupName)).setText(name);
        UserRun.tap(rename, "Save");
        // The identity check passes on any newly posted object; a reposting of the very same
        // instance would not end the wait.
        UserRun.waitFor(() -> details.viewModel.messageLiveData.getValue() != before);
    }

    /** The group screen's details, opened from its settings once the group is loaded. */
    static GroupDetailActivity detailsOf(LeaderBoardGroupActivity group) throws Exception {
        // The pager's adapter marks the group as loaded, and the settings are only tapped after
        // that.
        UserRun.waitFor(() -> ((ViewPager) group.findViewById(R.id.viewPager)).getAdapter() != null);
        UserRun.tap(group, R.id.ivSettings);
        GroupDetailActivity details = (GroupDetailActivity) UserRun.next(group);
        // Non-empty count text marks the members reply as applied.
        UserRun.waitFor(() -> ((TextView) details.findViewById(R.id.tvParticipantCount)).getText().length() > 0);
        return details;
    }

    /** The shown dialog that holds this text (Home may show its own sheets meanwhile), or null. */
    static View shown(String text) {
        // Keeps only the showing dialogs that hold the text, and reduce keeps the last of them in
        // the order getShownDialogs returns; with none it returns null.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> d.getWindow().getDecorView())
                .filter(v -> UserRun.withText(v, text) != null).reduce((a, b) -> b).orElse(null);
    }

    /** The seed's second learner opens the app with this link: Splash, then the Home it hands the link to, which shows a sheet titled so. */
    static HomeActivity openedWith(String link, String sheetTitle) throws Exception {
        signedInAsMeera();
        // An ACTION_VIEW intent with the link as its data, as when a link is opened from outside
        // the app.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Splash may start several intents, so they are drained one by one until one targets
        // HomeActivity with the same link as its data; running out leaves null.
        Intent home = UserRun.nextIntent(splash);
        while (home != null && !(Uri.parse(link).equals(home.getData()) && home.getComponent() != null
                && HomeActivity.class.getName().equals(home.getComponent().getClassName()))) {
            home = UserRun.nextIntent(splash);
        }
        assertNotNull("Home is given the link", home);
        // Home is built from the intent it was handed, so it receives the link itself.
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The sheet appears once Home has asked about the link's group.
        UserRun.waitFor(() -> shown(sheetTitle) != null);
        assertNotNull(UserRun.screen(opened, "invite-home"), shown(sheetTitle));
        return opened;
    }

    @Test
    public void aSecondLearnerJoinsAGroupByItsInviteLink() throws Exception {
        // A token that names no group gives the error sheet instead of an offer.
        openedWith("https://valmerix.example/join/4f7unknown", "Oh snap!");
        assertTrue(UserRun.texts(shown("Oh snap!")), UserRun.texts(shown("Oh snap!")).contains("This invite link is not valid"));
        UserRun.tap(shown("Oh snap!"), "OK");

        HomeActivity home = openedWith("https://valmerix.example/join/9001", "Join group");
        String offer = UserRun.texts(shown("Join group"));
        UserRun.screen(home, "invite-sheet");
        // The offer shows both the group's name and its id.
        assertTrue(offer, offer.contains("Class 10 A") && offer.contains("9001"));
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "Study Groups") != null);
        // Before she joins, her Feed must not yet list the group.
        assertFalse("not yet her group", UserRun.texts(home.getWindow().getDecorView()).contains("Class 10 A"));
        UserRun.tap(shown("Join group"), "Join");
        UserRun.waitFor(() -> shown("Open group") != null);
        assertTrue(UserRun.screen(home, "invite-joined"), UserRun.texts(shown("Open group")).contains("You are now a member of Class 10 A"));
        UserRun.tap(shown("Open group"), "Open group");
        // The Open group tap starts the group screen; it is built by hand, left with back, and its
        // result is replayed into Home, which should make Home list her groups again.
        Intent opening = UserRun.nextIntent(home);
        Activity opened = Robolectric.buildActivity(LeaderBoardGroupActivity.class, opening).setup().get();
        opened.onBackPressed();
        shadowOf(home).receiveResult(opening, shadowOf(opened).getResultCode(), null);

        // her groups list it now, and it opens with its chat
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "Class 10 A") != null);
        UserRun.tap(home, "Class 10 A");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        UserRun.waitFor(() -> ((ViewPager) group.findViewById(R.id.viewPager)).getAdapter() != null);
        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        UserRun.waitFor(() -> chat.binding.rvGroupChat.getAdapter().getItemCount() > 0);
        assertTrue(UserRun.screen(group, "invite-group-chat").contains("Welcome to Class 10 A"));

        // she is among its participants, after its own two; then she leaves it again
        UserRun.tap(group, R.id.ivSettings);
        Activity details = UserRun.next(group);
        UserRun.waitFor(() -> ((TextView) details.findViewById(R.id.tvParticipantCount)).getText().length() > 0);
        String members = UserRun.screen(details, "invite-group-details");
        // Three participants are the seed's two and her.
        assertTrue(members, members.contains("3 Participants\n") && members.contains("Meera Iyer"));
        UserRun.tap(details, R.id.exitGroup);
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit");
        UserRun.waitFor(details::isFinishing);
        assertTrue("she has left it", details.isFinishing());
    }

    @Test
    public void aGroupCreatedFromTheFeedIsListedThereOnReturnAndOpens() throws Exception {
        HomeActivity home = FeedTab.open();
        // The creator gets a served picture so her row on the new group's details can be checked
        // for it.
        UserRun.post("updateUserProfile", "imageUrl=" + picture()); // her record's picture
        // Finds the Feed among Home's fragments; get throws if it is missing.
        DiscussFeedFragment feed = (DiscussFeedFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscussFeedFragment).findFirst().get();
        // The row count before creation is what the reloaded Feed must show again, so that no row
        // is listed twice.
        int rows = feed.feedAdapter.getItemCount();
        int[] reloads = {0};
        // Counts full-change notifications, the signal that the Feed was reloaded after the group
        // was created.
        feed.feedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        UserRun.tap(home, "Create new group");
        // the create sheet (Home may put its seven-day sheet over it meanwhile)
        View sheet = ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> UserRun.withText(v, "You can create your own group") != null).findFirst().get();
        ((EditText) sheet.findViewById(R.id.etClassGroupName)).setText("Physics Circle");
        // Create sends the new group and opens its invite screen.
        UserRun.withText(sheet, "Create").performClick();
        Activity invite = UserRun.next(home);
        String link = ((TextView) invite.findViewById(R.id.tvInviteLink)).getText().toString();
        assertTrue(UserRun.screen(invite, "class-group-invite"), link.length() > 0);
        UserRun.tap(invite, "Copy link");
        // Copy link must place exactly the shown link on the clipboard.
        assertEquals(link, invite.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        UserRun.tap(invite, "Share link");
        Intent shared = shadowOf(invite).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must end with the link.
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertTrue(((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        invite.onBackPressed();
        // Replays the invite screen's result into Home, as returning from it would.
        shadowOf(home).receiveResult(invite.getIntent(), shadowOf(invite).getResultCode(), null);

        // the study-groups header: its title, then a row a group
        java.util.function.Supplier<LinearLayout> groups = () -> (LinearLayout) UserRun.withText(home.getWindow().getDecorView(), "Class 10 A").getParent();
        // Three children are the section's title, the seeded group and the new one.
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "Class 10 A") != null && groups.get().getChildCount() == 3);
        assertEquals("the new group is listed on return", 3, groups.get().getChildCount());
        // The new group is the last child, at index 2.
        assertEquals("under its typed name", "Physics Circle", ((TextView) groups.get().getChildAt(2)).getText().toString());
        UserRun.waitFor(() -> reloads[0] > 0);
        UserRun.screen(home, "feed-after-new-group");
        assertEquals("the Feed, reloaded, lists each row once", rows, feed.feedAdapter.getItemCount());
        UserRun.tap(home, "Physics Circle");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        // The default of -1 tells an absent extra apart from the 0 used for the invite screen's
        // own default.
        assertEquals("the class the invite screen got", invite.getIntent().getIntExtra("classId", 0), group.getIntent().getIntExtra("classId", -1));
        UserRun.waitFor(() -> ((ViewPager) group.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals("Physics Circle", ((TextView) group.findViewById(R.id.tvTitle)).getText().toString());
        UserRun.tap(group, R.id.ivSettings);
        Activity details = UserRun.next(group);
        UserRun.waitFor(() -> ((TextView) details.findViewById(R.id.tvParticipantCount)).getText().length() > 0);
        assertEquals("its creator alone", "1 Participant", ((TextView) details.findViewById(R.id.tvParticipantCount)).getText().toString());
        // Passing true requires the creator's served picture to have loaded at the row's size.
        pictured(details, R.id.rvParticipants, true, "Asha Verma"); // with her picture
        // Clears the picture so later tests see her record as seeded.
        UserRun.post("updateUserProfile", "imageUrl=");
    }

    @Test
    public void aLearnerWhoJoinedByTheLinkSeesTheGroupAsAMember() throws Exception {
        HomeActivity home = openedWith("https://valmerix.example/join/9001", "Join group");
        UserRun.tap(shown("Join group"), "Join");
        UserRun.waitFor(() -> shown("Open group") != null);
        UserRun.tap(shown("Open group"), "Open group");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        // Non-null classDetails marks the group as loaded before its settings are opened.
        UserRun.waitFor(() -> group.classDetails != null);
        UserRun.tap(group, R.id.ivSettings);
        GroupDetailActivity details = (GroupDetailActivity) UserRun.next(group);
        UserRun.waitFor(() -> details.binding.tvParticipantCount.getText().length() > 0);
        UserRun.screen(details, "joiner-group-details");
        assertFalse("she is its member, not its admin", details.classDetails.isAdmin());
        // Three members are the seed's two and her.
        assertEquals("its members, she too", 3, details.classDetails.getUserCount());
        // its admin blocks her: her link then gets a refusal, not the group
        UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=1003&classUserType=3");
        details.finish();
        group.finish();
        home.finish();
        try {
            HomeActivity again = openedWith("https://valmerix.example/join/9001", "Join group");
            UserRun.tap(shown("Join group"), "Join");
            // Waiting on either sheet lets the assertions below report which one appeared.
            UserRun.waitFor(() -> shown("Oh snap!") != null || shown("Open group") != null);
            UserRun.screen(again, "blocked-joiner-refused");
            assertNotNull("she is refused", shown("Oh snap!"));
            assertTrue(UserRun.texts(shown("Oh snap!")), UserRun.texts(shown("Oh snap!")).contains("The admin of Class 10 A has blocked you from joining it"));
            UserRun.tap(shown("Oh snap!"), "OK"); // its one way out
            assertNull("the refusal closes", shown("Oh snap!"));
            again.finish();
        } finally {
            // Cleanup removes her and then lifts the block, so a later join by her link is
            // accepted again.
            UserRun.post("removeUsersFromClassGroup", "classId=9001&userId=1003&classUserType=2");
            UserRun.post("unblockClassGroup", "classId=9001&userId=1003");
        }
        UserRun.idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone 411 dp wide
    public void aGroupAtItsMinimumOfMembersOpensOnItsLeaderboard() throws Exception {
        UserRun.backend();
        // Members with ids 2001 through 2003 are added so the group reaches its minimum.
        for (int id = 2001; id <= 2003; id++) { // three more members: 5 of its minimum 5
            UserRun.post("addClassGroupUsers", "userId=" + id + "&name=Member " + id + "&image=&imageUrl=&isAdmin=false&admin=false");
        }
        try {
            HomeActivity home = FeedTab.open();
            UserRun.tap(home, "Class 10 A");
            LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
            // "Top Scorers" shows only once the leaderboard has opened, as it does at the minimum.
            UserRun.waitFor(() -> UserRun.withText(group.getWindow().getDecorView(), "Top Scorers") != null);
            String scorers = UserRun.screen(group, "class-group-at-minimum");
            // Each scorer's row reads as tests taken, percentage, then name, highest first.
            assertTrue(scorers, scorers.contains("Percentage\n2 tests\n86%\nAsha Verma\n1 test\n72%\nRavi Kumar\n"));
            // Passing false only checks the image views' size and position, since no picture is
            // served.
            pictured(group, R.id.rvLeaderBoard, false, "Asha Verma", "Ravi Kumar"); // the seed's scorers have no picture
            UserRun.tap(group, "Least Active");
            String least = UserRun.screen(group, "class-group-least-active");
            // Least Active reads as tests taken, then name, the fewest first.
            assertTrue(least, least.contains("Tests\nTests taken\n1\nRavi Kumar\nTests taken\n2\nAsha Verma\n"));
            group.finish();
            home.finish();
        } finally {
            for (int id = 2001; id <= 2003; id++) {
                // Removes the added members by user id alone.
                UserRun.post("removeUsersFromClassGroup", "userId=" + id);
            }
        }
        UserRun.idle();
    }

    @Test
    public void aClassWithFewerLeastActiveThanMostActiveListsItsLeastActive() throws Exception {
        // The store map is changed in place by put and restored with the original element in the
        // finally block.
        java.util.Map<String, com.google.gson.JsonElement> store = UserRun.store();
        com.google.gson.JsonElement seed = store.get("ClassDetail");
        // A deep copy is edited so the seed's element stays intact and can be put back.
        com.google.gson.JsonObject detail = seed.deepCopy().getAsJsonObject();
        detail.getAsJsonObject("classDetailBean").addProperty("minUsers", 2); // its two members open its leaderboard
        detail.getAsJsonObject("classLeaderBoardDetail").getAsJsonArray("leastActive").remove(1); // one least active of its two most active
        store.put("ClassDetail", detail);
        try {
            HomeActivity home = FeedTab.open();
            UserRun.tap(home, "Class 10 A");
            LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
            UserRun.waitFor(() -> UserRun.withText(group.getWindow().getDecorView(), "Least Active") != null);
            UserRun.tap(group, "Least Active");
            String screen = UserRun.screen(group, "class-group-one-least-active");
            ViewPager pages = group.findViewById(R.id.mViewPager);
            // Reads only the current page's fragment view, so texts from the pager's other pages
            // do not enter the comparison.
            View page = ((com.valmerix.adapter.ProfilePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
            assertEquals(screen, "Tests\nTests taken\n1\nRavi Kumar\n", UserRun.texts(page)); // its one least active member
            group.finish();
            home.finish();
        } finally {
            store.put("ClassDetail", seed); // the seed's detail, as found
        }
        UserRun.idle();
    }

    /** The group's chat history and the share menu's tests from My Courses are asked for, and a test she shares is sent, with the learner's session token, as her other requests carry it, not her user id. */
    @Test
    public void theChatAndWhatItsShareMenuListsAreAskedForWithTheSessionToken() throws Exception {
        // Counts the requests received so far, so later lookups only look at requests made after
        // this point.
        int before = UserRun.received().size();
        HomeActivity home = FeedTab.open();
        UserRun.tap(home, "Class 10 A");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        UserRun.waitFor(() -> ((ViewPager) group.findViewById(R.id.viewPager)).getAdapter() != null);
        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        UserRun.waitFor(() -> chat.binding.rvGroupChat.getAdapter().getItemCount() > 0);
        // The session token the app cached at sign-in is what each request must carry.
        String token = "token=" + new UserCacheManager(home).getToken();
        String history = UserRun.asked("getClassGroupChatHistory", before);
        assertTrue(history, history.contains(token));

        // Opens the test attach screen from the share menu; its tab and the share request are
        // checked below.
        AttachTestActivity tests = attach(chat, chat.binding.llTest, AttachTestActivity.class);
        UserRun.tap(tests, "From My Courses");
        String enrolled = UserRun.sent("getTestFromEnrolledCourses", before);
        assertTrue(enrolled, enrolled.contains(token));
        UserRun.tap(tests, "Polynomials test");
        String shared = UserRun.sent("saveClassMessage", before);
        assertTrue(shared, shared.contains(token));
        tests.finish();

        // The question attach screen asks for the class's questions as soon as it opens.
        AttachQuestionActivity questions = attach(chat, chat.binding.llQuestion, AttachQuestionActivity.class);
        String asked = UserRun.sent("getClassQuestionsAsked", before);
        assertTrue(asked, asked.contains(token));
        questions.finish();

        // The document attach screen asks for both recently viewed content and the saved list when
        // it opens.
        AttachContentActivity contents = attach(chat, chat.binding.llContent, AttachContentActivity.class);
        String viewed = UserRun.sent("getClassRecentlyViewedContent", before), saved = UserRun.sent("getUsersSavedList", before);
        assertTrue(viewed, viewed.contains(token));
        assertTrue(saved, saved.contains(token));
        contents.finish();
        group.finish();
        home.finish();
        UserRun.idle();
    }

    /** The attach screen that this item of the chat's share menu opens. */
    static <A extends Activity> A attach(ClassGroupChatFragment chat, View item, Class<A> type) {
        // The share menu has to be open for its item's click to start the attach screen.
        chat.binding.llShare.performClick();
        item.performClick();
        // The intent is taken from the fragment's activity, which started it, and the screen is
        // built and set up by hand.
        return Robolectric.buildActivity(type, shadowOf(chat.getActivity()).getNextStartedActivity()).setup().get();
    }
}
