/*
 * Drives the teaching screens end to end under Robolectric against the backend that UserRun
 * starts, using UserRun's helpers to tap, wait and step from one started activity to the next.
 * Each test fills a form or an editor through the activity's fields and submits it. It then waits
 * for a dialog or for the screen to finish, and uses read to fetch the server's record over HTTP,
 * confirming whether the data arrived. The group test chains the private helpers: upload, then
 * editor, then shared, then opened.
 */
package com.valmerix.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.CreateCourseActivity;
import com.valmerix.activity.EditorActivity;
import com.valmerix.activity.FAQActivity;
import com.valmerix.activity.UploadActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.leaderboardgroupchat.ClassGroupChatFragment;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.FeedTab;
import com.valmerix.start.UserRun;
import com.valmerix.util.SignedInUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Teach: from Home's "Need help", the FAQ list's last entry opens the course request form and a sent request reaches the server; a YouTube post with a category is uploaded from the editor; a group's uploads show in its chat and open from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCourseTest {

    /**
     * Runs before the first test so the app and read both have a server to reach; backend starts
     * it only the first time in a JVM and makes it reachable again.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend();
    }

    /**
     * A tighter poll than UserRun.waitFor: up to 200 rounds of a 50 ms sleep plus running the main
     * looper's due tasks, about ten seconds in all. It simply returns when the rounds run out, so
     * callers still assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aCourseRequestIsSentFromTheFaqList() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.moreButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.faqsText).performClick();
        FAQActivity faq = (FAQActivity) UserRun.next(home);
        ListView categories = faq.findViewById(R.id.lvCategories);
        // The list has no adapter until its categories are set, and counting before that would
        // dereference null.
        await(() -> categories.getAdapter() != null);

        // The last position is the count minus one; with 5 categories the click goes to position
        // 4, which must start CreateCourseActivity.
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
        // The thanks dialog is stored in form.dialog after submitting; the assertions below need
        // it both present and showing.
        await(() -> form.dialog != null);

        assertTrue("the user is thanked", form.dialog != null && form.dialog.isShowing());
        // read returns the server's whole record for getCourseCreation; this request is recognised
        // by its email and the designation chosen with the radio button.
        String stored = read("getCourseCreation");
        assertTrue("the server holds the request", stored.contains("ravi.teacher@example.com") && stored.contains("Teacher"));
    }

    @Test
    public void withoutADesignationNothingIsSent() throws Exception {
        // The form is opened directly, without Home, so only the sign-in is set up, and the
        // designation group is left unchecked.
        SignedInUser.signIn();
        CreateCourseActivity form = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        form.etName.setText("Meera Shah");
        form.etPhone.setText("9876501234");
        form.etEmail.setText("meera.undecided@example.com");
        form.etTitle.setText("Algebra");
        form.etQualification.setText("BSc");
        form.etMessage.setText("Hello");
        form.findViewById(R.id.btnSubmit).performClick();
        // Nothing is awaited here, since a passing run shows a prompt rather than setting
        // form.dialog; a fixed 300 ms pause and one looper idle let the click's work run.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the user is asked to choose", shown != null && shown.isShowing()
                && ((TextView) shown.findViewById(R.id.tvMessage)).getText().toString().contains("student or a teacher"));
        assertNull("no thanks without a request", form.dialog);
        // The server's record holds requests from every test run against it, so only this test's
        // own email shows whether this request was sent.
        assertFalse("nothing reaches the server", read("getCourseCreation").contains("meera.undecided@example.com"));
    }

    @Test
    public void aYouTubePostWithACategoryIsUploadedFromTheEditor() throws Exception {
        // This test skips Home, so it sets up itself the backend, sign-in and network state that
        // UserRun.home would.
        UserRun.backend();
        SignedInUser.signIn();
        UserRun.online();
        // As on a device, where Picasso's provider gives it its context (Robolectric starts no providers).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent video = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("type", "video");
        // With type video the editor shows its link dialog at once; its positive button submits
        // the entered link.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, video).setup().get();
        ((EditText) editor.dialog.findViewById(R.id.etUserInput)).setText("https://www.youtube.com/watch?v=rn10abc");
        editor.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // More than one sub-category is needed because position 1 is selected below.
        UserRun.waitFor(() -> editor.categorySpinner.getCount() > 0 && editor.subCategorySpinner.getCount() > 1);

        editor.title2EditText.setText("Real numbers explained in ten minutes");
        editor.subCategorySpinner.setSelection(1);
        UserRun.idle();
        UserRun.screen(editor, "editor-video");
        UserRun.tap(editor, "Publish");
        // The editor finishes after the publish, so once isFinishing is true the server should
        // hold the post.
        await(() -> editor.isFinishing());

        String stored = read("getYouTubeVideo");
        assertTrue("the post reaches the server", stored.contains("rn10abc") && stored.contains("Real numbers explained"));
    }

    /** A group chat's Upload: a write-up and a YouTube video published from the editor it opens are shared into the group, show in its chat and open from it by their ids. */
    @Test
    public void aWriteUpAndAVideoUploadedFromAGroupShowInItsChat() throws Exception {
        HomeActivity home = FeedTab.open();
        // On a device Picasso's and WorkManager's own init providers do this when the process starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // WorkManager may be initialized only once per process and throws on a second call, so an
        // earlier initialization is left as it is.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(home, new androidx.work.Configuration.Builder().build());
        UserRun.tap(home, "Class 10 A");
        LeaderBoardGroupActivity group = (LeaderBoardGroupActivity) UserRun.next(home);
        ViewPager pager = group.findViewById(R.id.viewPager);
        UserRun.waitFor(() -> pager.getAdapter() != null);
        // The chat is the pager adapter's first page; its messages must be loaded before the share
        // menu and sharedAt are used.
        ClassGroupChatFragment chat = (ClassGroupChatFragment) group.pagerAdapter.getItem(0);
        UserRun.waitFor(() -> chat.binding.rvGroupChat.getAdapter().getItemCount() > 0);

        Intent upload = upload(group, chat);
        EditorActivity editor = editor(upload);
        ((EditText) editor.findViewById(R.id.etTitle1)).setText("Why every real number has a decimal form");
        ((jp.wasabeef.richeditor.RichEditor) editor.findViewById(R.id.editor)).setHtml("A real number is rational or irrational. ".repeat(10));
        editor.subCategorySpinner.setSelection(1);
        UserRun.idle();
        UserRun.tap(editor, "Publish"); // the write-up's, in the top bar
        shared(group, chat, upload, editor, "Why every real number has a decimal form", "shared this document");
        assertTrue("the write-up reaches the server", read("getTextDocument").contains("decimal form"));
        // its Read opens the write-up by its id, with its own text
        DocViewerActivity doc = (DocViewerActivity) opened(group, chat, "Why every real number has a decimal form", "Read");
        // The viewer loads the write-up by its id; the web view's last loaded data must contain
        // the body typed into the editor.
        UserRun.waitFor(doc::isDocLoaded);
        UserRun.screen(doc, "group-upload-read");
        assertEquals("Why every real number has a decimal form", doc.getToolbarBinding().contentTitleText.getText().toString());
        assertTrue(shadowOf(doc.getContentBinding().docWebView).getLastLoadDataWithBaseURL().data.contains("A real number is rational or irrational."));

        // The share flow runs a second time for the video, and upload now holds the new request's
        // intent, so the result is returned against it.
        upload = upload(group, chat);
        EditorActivity video = editor(upload);
        UserRun.tap(video, R.id.btnChangeLink);
        ((EditText) video.dialog.findViewById(R.id.etUserInput)).setText("https://www.youtube.com/watch?v=rn20xyz");
        video.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        video.title2EditText.setText("Irrational numbers on the number line");
        video.subCategorySpinner.setSelection(1);
        UserRun.idle();
        UserRun.tap(video, R.id.btnPublish);
        shared(group, chat, upload, video, "Irrational numbers on the number line", "shared this video");
        // its View opens the video's page by its id: its title and its own YouTube link
        ContentDisplayActivity page = (ContentDisplayActivity) opened(group, chat, "Irrational numbers on the number line", "View");
        // The page's details arrive through its view model's live data; the title is checked both
        // there and in the drawn text view.
        UserRun.waitFor(() -> page.getMContVModel().contentDetailsData().getValue() != null);
        UserRun.screen(page, "group-upload-view");
        assertEquals("Irrational numbers on the number line", page.getMContVModel().contentDetailsData().getValue().getTitle());
        assertEquals("the page draws its title", "Irrational numbers on the number line",
                ((TextView) page.findViewById(R.id.tvContentTitle)).getText().toString());
        assertEquals("rn20xyz", page.getMContVModel().getYoutubeURL());
    }

    /** Taps the label (Read / View) on the chat's row that shares this title: the screen it opens. */
    private static Activity opened(LeaderBoardGroupActivity group, ClassGroupChatFragment chat, String title, String label) throws Exception {
        // The row is scrolled into view first, because findViewHolderForAdapterPosition gives null
        // for a row that is not laid out; the position is the message's index in chat.messages.
        chat.binding.rvGroupChat.scrollToPosition(sharedAt(chat, title));
        UserRun.idle();
        UserRun.tap(chat.binding.rvGroupChat.findViewHolderForAdapterPosition(sharedAt(chat, title)).itemView, label);
        return UserRun.next(group);
    }

    /** The chat's share menu, then its Upload: the screen it starts (UploadActivity, with the group's classId). */
    private static Intent upload(LeaderBoardGroupActivity group, ClassGroupChatFragment chat) throws Exception {
        UserRun.tap(chat.binding.llShare, group.getString(R.string.share)); // the chat's own, below its messages' Share
        UserRun.tap(chat.binding.rlShareLayout, group.getString(R.string.upload));
        // nextIntent polls up to 100 rounds of about 100 ms and returns the intent without
        // building its activity, so editor can create UploadActivity from it.
        Intent upload = UserRun.nextIntent(group);
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        return upload;
    }

    /** The editor UploadActivity hands the group's classId on to, its sub-categories loaded. */
    private static EditorActivity editor(Intent upload) throws Exception {
        Activity forward = Robolectric.buildActivity(UploadActivity.class, upload).setup().get();
        EditorActivity editor = (EditorActivity) UserRun.next(forward);
        // The group's classId must reach the editor unchanged through UploadActivity.
        assertEquals(9001, editor.classId);
        UserRun.waitFor(() -> editor.subCategorySpinner.getCount() > 1);
        return editor;
    }

    /** The editor closes once its upload is shared into the group; back in the group, its chat shows the share. */
    private static void shared(LeaderBoardGroupActivity group, ClassGroupChatFragment chat, Intent upload, EditorActivity editor,
                               String title, String how) throws Exception {
        await(editor::isFinishing);
        assertTrue("the editor closes once the upload is shared", editor.isFinishing());
        // The editor's result is not delivered back to the group by itself here, so its result
        // code is handed to the group against the upload intent.
        shadowOf(group).receiveResult(upload, shadowOf(editor).getResultCode(), null);
        UserRun.waitFor(() -> sharedAt(chat, title) >= 0);
        assertTrue("the chat lists the share of " + title, sharedAt(chat, title) >= 0);
        chat.binding.rvGroupChat.scrollToPosition(sharedAt(chat, title));
        UserRun.idle();
        String shown = UserRun.screen(group, "group-upload-" + how.replace(' ', '-'));
        // The poster's line must end with the how phrase and then the newline that texts adds
        // after each text, and the title may appear anywhere; the failure message is the whole
        // screen text.
        assertTrue(shown, shown.contains("Asha Verma " + how + "\n") && shown.contains(title));
    }

    /**
     * Returns the first index in chat.messages whose content title equals title, or -1 if there is
     * none; null messages and those without a content detail are skipped.
     */
    private static int sharedAt(ClassGroupChatFragment chat, String title) {
        for (int i = 0; i < chat.messages.size(); i++) {
            ContentItem m = chat.messages.get(i);
            if (m != null && m.getContentDetail() != null && title.equals(m.getContentDetail().getContentTitle())) {
                return i;
            }
        }
        return -1;
    }

    private static String read(String method) throws Exception {
        // A plain GET on RestClient.BASE_URL plus the method name reads the whole body; an error
        // status makes getInputStream throw.
        HttpURLConnection connection = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
