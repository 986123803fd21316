package com.valmerix.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ListView;

import com.valmerix.R;
import com.valmerix.activity.CreateCourseActivity;
import com.valmerix.activity.EditorActivity;
import com.valmerix.activity.FAQActivity;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.RestClient;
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

/** Teach: from Home's "Need help", the FAQ list's last entry opens the course request form and a sent request reaches the server; a YouTube post with a category is uploaded from the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCourseTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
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

    @Test
    public void withoutADesignationNothingIsSent() throws Exception {
        SignedInUser.signIn();
        CreateCourseActivity form = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        form.etName.setText("Meera Shah");
        form.etPhone.setText("9876501234");
        form.etEmail.setText("meera.undecided@example.com");
        form.etTitle.setText("Algebra");
        form.etQualification.setText("BSc");
        form.etMessage.setText("Hello");
        form.findViewById(R.id.btnSubmit).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the user is asked to choose", shown != null && shown.isShowing()
                && ((TextView) shown.findViewById(R.id.tvMessage)).getText().toString().contains("student or a teacher"));
        assertNull("no thanks without a request", form.dialog);
        assertFalse("nothing reaches the server", read("getCourseCreation").contains("meera.undecided@example.com"));
    }

    @Test
    public void aYouTubePostWithACategoryIsUploadedFromTheEditor() throws Exception {
        UserRun.backend();
        SignedInUser.signIn();
        UserRun.online();
        // As on a device, where Picasso's provider gives it its context (Robolectric starts no providers).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent video = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("type", "video");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, video).setup().get();
        ((EditText) editor.dialog.findViewById(R.id.etUserInput)).setText("https://www.youtube.com/watch?v=rn10abc");
        editor.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserRun.waitFor(() -> editor.categorySpinner.getCount() > 0 && editor.subCategorySpinner.getCount() > 1);

        editor.title2EditText.setText("Real numbers explained in ten minutes");
        editor.subCategorySpinner.setSelection(1);
        UserRun.idle();
        UserRun.screen(editor, "editor-video");
        UserRun.tap(editor, "Publish");
        await(() -> editor.isFinishing());

        String stored = read("getYouTubeVideo");
        assertTrue("the post reaches the server", stored.contains("rn10abc") && stored.contains("Real numbers explained"));
    }

    @Test
    public void aWriteUpIsPublishedFromTheEditorAsAGroupsUploadOpensIt() throws Exception {
        UserRun.backend();
        SignedInUser.signIn();
        UserRun.online();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // UploadActivity hands on the group's classId and no type: the write-up and the video parts both show
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("classId", 9001);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, upload).setup().get();
        UserRun.waitFor(() -> editor.subCategorySpinner.getCount() > 1);
        ((EditText) editor.findViewById(R.id.etTitle1)).setText("Why every real number has a decimal form");
        ((jp.wasabeef.richeditor.RichEditor) editor.findViewById(R.id.editor)).setHtml("A real number is rational or irrational. ".repeat(10));
        editor.subCategorySpinner.setSelection(1);
        UserRun.idle();
        UserRun.tap(editor, "Publish"); // the write-up's, in the top bar
        await(() -> editor.isFinishing());

        assertTrue("the write-up reaches the server", read("getTextDocument").contains("decimal form"));
    }

    private static String read(String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(RestClient.BASE_URL + method).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
