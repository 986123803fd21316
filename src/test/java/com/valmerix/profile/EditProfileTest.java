/*
 * Drives the profile-editing flows end to end under Robolectric. Each test reaches the edit screen
 * through Home's third tab via editScreen, types into its fields and taps its controls. It then
 * checks what the user cache, the redrawn screens, the dialogs and the toasts hold. Tests that
 * change the server's profile call the update endpoint directly at the end to put back the seeded
 * name and blank fields. That keeps the name that anEmptyNameOrAnInvalidPhoneIsNotSaved expects to
 * stay unchanged. The meera and chooseLanguage helpers build further paths on top of editScreen: a
 * fresh sign-in by email, and a language change that restarts the app.
 */
package com.valmerix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.activity.ChangePasswordActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.util.UserCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Profile: from Home's Profile tab the learner edits their name, about and institution and saves them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /** Home -> Profile tab -> edit profile. */
    private static EditProfileActivityKot editScreen(HomeActivity home) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabButton)).getTabAt(2).select();
        // Idling before the capture and the tap lets the work queued by the tab selection run
        // first.
        UserRun.idle();
        UserRun.screen(home, "profile");
        UserRun.tap(home, R.id.tvEditProfile);
        // The cast throws if the tap started any screen other than the edit screen, so a wrong
        // target fails here rather than at a later findViewById.
        return (EditProfileActivityKot) UserRun.next(home);
    }

    /**
     * A full save: the edited fields must reach the cache, the Profile tab and the record read on
     * the next start, while the subscribed-course list stays as it was.
     */
    @Test
    public void anEditedNameAboutAndInstitutionAreSentAndShown() throws Exception {
        HomeActivity home = UserRun.home();
        // The class-learner test sets this same preference before it expects the name sheet; here
        // that sheet is answered at once so the form can be edited.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("catName", "CBSE Class 10").apply(); // a class learner's
        EditProfileActivityKot edit = editScreen(home);
        // The latest dialog is the name sheet; choosing the student option closes it before the
        // form is captured.
        UserRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.student)); // the name is hers
        UserRun.screen(edit, "edit-profile");
        // The field shows the stored number with its country prefix, but the save below types and
        // expects the bare ten digits.
        assertEquals("+91-9800000000", ((TextView) edit.findViewById(R.id.etPhone)).getText().toString());

        ((EditText) edit.findViewById(R.id.tvName)).setText("Asha Sharma");
        ((EditText) edit.findViewById(R.id.etAboutMe)).setText("I am preparing for the board exams");
        ((EditText) edit.findViewById(R.id.etInstitution)).setText("City School");
        ((EditText) edit.findViewById(R.id.etDesignation)).setText("Student");
        ((EditText) edit.findViewById(R.id.etCity)).setText("Jaipur");
        ((EditText) edit.findViewById(R.id.etPhone)).setText("9811122233");
        UserCacheManager cache = new UserCacheManager(edit);
        // The list is serialized before the save so the final comparison proves the update left
        // the subscribed courses untouched.
        String list = new Gson().toJson(cache.getUserData().subscribedCourses); // her list, as a subscriber's record holds one
        UserRun.tap(edit, R.id.btnUpdate);
        // The save completes asynchronously; the cached institute changing is the sign that the
        // server's reply has been written to the cache.
        UserRun.waitFor(() -> "City School".equals(cache.getUserData().institute));
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog still showing after the save would be an error message, so its texts go into
        // the failure message (empty when there is none).
        assertFalse("no dialog: " + (shown == null ? "" : UserRun.texts(shown.getWindow().getDecorView())), shown != null && shown.isShowing());
        assertEquals("Asha Sharma", cache.getUserData().fullName);
        assertEquals("I am preparing for the board exams", cache.getUserData().about);
        // Kept so the same reply can be checked again beside the record read on the next start.
        UserProfile reply = cache.getUserData();

        UserRun.tap(edit, R.id.ivBackButton);
        // receiveResult calls Home's onActivityResult with the edit screen's result code and
        // intent, the delivery a device would make when the edit screen closes.
        shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        UserRun.idle();
        String profile = UserRun.screen(home, "profile-edited");
        assertTrue(profile, profile.contains("Asha Sharma"));
        assertTrue(profile, profile.contains("I am preparing for the board exams"));
        assertTrue(profile, profile.contains("City School"));
        // A second UserRun.home() gives a new Home, standing for the next start; its edit screen
        // reads the record back from the cache.
        EditProfileActivityKot next = editScreen(UserRun.home()); // the next start
        UserRun.screen(next, "edit-profile-next-start");
        // Both records go through one check: the reply as cached after the save, and the record
        // the next start read.
        for (UserProfile saved : new UserProfile[] {reply, new UserCacheManager(next).getUserData()}) { // the reply as cached, the next start's record
            // Joining every field into one string makes a single failure show all differences at
            // once. A missing city, for example, would read "...|Student|null|..." because
            // String.join writes null as "null".
            assertEquals("Asha Sharma|I am preparing for the board exams|City School|Student|Jaipur|9811122233|" + list, String.join("|", saved.fullName,
                    saved.about, saved.institute, saved.designation, saved.city, saved.phoneNumber, new Gson().toJson(saved.subscribedCourses)));
        }

        // execute() runs the reset synchronously with the cached token, so the server holds the
        // seeded values again before the next test starts.
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder().add(cache.getToken(), "token")
                .add("Asha Verma", "ProfileName").add("", "AboutMe").add("", "Insitution").add("", "Designation").add("9800000000", "ContactNumber").build().getMap()).execute();
    }

    /** A learner of their own account (signed in as meera@example.com): the changed name is the account's, shown on the Profile tab at the next start. */
    @Test
    public void aChangedNameShowsOnTheProfileTabAfterTheNextStart() throws Exception {
        // Uses the second seeded account, so the change lands on an account other than the default
        // one.
        EditProfileActivityKot edit = editScreen(meera());
        ((EditText) edit.findViewById(R.id.tvName)).setText("Meera Nair");
        ((EditText) edit.findViewById(R.id.etAboutMe)).setText("I am preparing for the board exams");
        ((EditText) edit.findViewById(R.id.etInstitution)).setText("City School");
        ((EditText) edit.findViewById(R.id.etDesignation)).setText("Student");
        ((EditText) edit.findViewById(R.id.etCity)).setText("Chennai");
        ((EditText) edit.findViewById(R.id.etPhone)).setText("9800000003"); // the form asks for a number
        // The tap comes before the cache is opened, so the reply is awaited through the wait below
        // rather than read at once.
        UserRun.tap(edit, R.id.btnUpdate);
        UserCacheManager cache = new UserCacheManager(edit);
        UserRun.waitFor(() -> "Meera Nair".equals(cache.getUserData().fullName));
        assertEquals("Meera Nair", cache.getUserData().fullName);
        // The user id shows the cache holds the account that signed in; the same id serves as the
        // token in the reset below.
        assertEquals("the learner's own account", 1003, cache.getUserData().userId);

        // meera() signs in again and caches the server's record before Splash runs, so the name
        // shown comes from the server, not from the earlier cache.
        HomeActivity again = meera();
        ((TabLayout) again.findViewById(R.id.tabButton)).getTabAt(2).select();
        String profile = UserRun.screen(again, "profile-next-start");
        // The new name must show and the seeded name it replaced must be gone.
        assertTrue(profile, profile.contains("Meera Nair") && !profile.contains("Meera Iyer"));
        // The token equals the account's user id; this restores the seeded name with blank fields.
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder().add("1003", "token").add("Meera Iyer", "ProfileName")
                .add("", "AboutMe").add("", "Insitution").add("", "Designation").build().getMap()).execute();
    }

    /** Splash -> Home for the seed's other learner, signed in by email. */
    private static HomeActivity meera() throws Exception {
        // The backend is prepared before the sign-in call so the request has a server to reach.
        UserRun.backend();
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("meera@example.com", "userName").add("secret34", "Password").build().getMap())
                .blockingFirst();
        // The sign-in reply is cached before Splash starts, so Splash opens with a signed-in user;
        // the cast below fails unless it moves on to Home.
        UserCacheManager.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        UserRun.online();
        return (HomeActivity) UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** Edit profile -> Language: the chosen language is kept and the app starts again in it. */
    private static HomeActivity chooseLanguage(HomeActivity home, String language) throws Exception {
        EditProfileActivityKot edit = editScreen(home);
        // Opens the language sheet; it becomes the latest dialog.
        UserRun.tap(edit, R.id.tvChangeLanguage);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The language row is tapped first and then Change; Change alone would apply whatever the
        // sheet had selected before.
        UserRun.withText(sheet.getWindow().getDecorView(), language).performClick();
        UserRun.withText(sheet.getWindow().getDecorView(), "Change").performClick();
        UserRun.idle();
        // Confirming must finish the edit screen.
        assertTrue(edit.isFinishing());
        // Two hops: the screen the edit screen starts, then the one that screen starts, which the
        // cast requires to be Home.
        return (HomeActivity) UserRun.next(UserRun.next(edit));
    }

    @Test
    public void hindiThenEnglishIsAppliedAtTheNextStart() throws Exception {
        HomeActivity hindi = chooseLanguage(UserRun.home(), "Hindi");
        // Reads the first locale of the new Home's configuration, the one its resources were
        // loaded in.
        assertEquals("hi", hindi.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Starting from the Hindi Home tests the way back from an app already running in Hindi.
        HomeActivity english = chooseLanguage(hindi, "English");
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The form's checks: an empty name gets its message and loses the update button and the tick; an invalid phone saves nothing. */
    @Test
    public void anEmptyNameOrAnInvalidPhoneIsNotSaved() throws Exception {
        // Opened from a fresh Home, so the cached name is the seeded one.
        EditProfileActivityKot edit = editScreen(UserRun.home());
        EditText name = edit.findViewById(R.id.tvName);
        name.setText("");
        // These checks run right after setText with no idling, so they pass only if the form
        // reacts to each text change as it happens.
        assertEquals("Enter your name", String.valueOf(name.getError()));
        assertEquals(View.GONE, edit.findViewById(R.id.btnUpdate).getVisibility());
        assertEquals("nor can the tick save it", View.GONE, edit.findViewById(R.id.ivDone).getVisibility());

        name.setText("Asha Sharma");
        // A non-empty name brings the tick back at once.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ivDone).getVisibility());
        ((EditText) edit.findViewById(R.id.etAboutMe)).setText("I am preparing for the board exams");
        ((EditText) edit.findViewById(R.id.etInstitution)).setText("City School");
        ((EditText) edit.findViewById(R.id.etDesignation)).setText("Student");
        ((EditText) edit.findViewById(R.id.etPhone)).setText("98-abc");
        // With an invalid phone the update must be refused.
        UserRun.tap(edit, R.id.btnUpdate);
        // A fixed wait is used instead of waitFor because the expected outcome is that nothing
        // changes. The pause gives any request time to return, and idling then runs its callbacks.
        Thread.sleep(500);
        UserRun.idle();
        // The cached name is still the seeded one, so nothing was saved.
        assertEquals("Asha Verma", new UserCacheManager(edit).getUserData().fullName);
    }

    /** The third opening asks to confirm the details; Change: a new number gets a code by SMS, and that code verifies it. */
    @Test
    public void aNewPhoneNumberIsVerifiedByTheCodeSentToIt() throws Exception {
        HomeActivity home = UserRun.home();
        // Opens and backs out of the edit screen twice (openings 1 and 2), so the next opening is
        // the third.
        for (int opening = 1; opening < 3; opening++) {
            UserRun.tap(editScreen(home), R.id.ivBackButton);
        }
        EditProfileActivityKot edit = editScreen(home);
        View change = UserRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.change));
        // The "Change" text can sit inside a view that is not clickable; climbing parents reaches
        // the one that holds the click listener.
        while (!change.isClickable()) {
            change = (View) change.getParent();
        }
        change.performClick();
        Activity verify = UserRun.next(edit);
        ((EditText) verify.findViewById(R.id.phoneInput)).setText("9800000002");
        // The code is only printed to standard output here, so output is captured around the tap;
        // finally restores it even if the tap throws.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush writes each line to the buffer as soon as it is printed.
        System.setOut(new PrintStream(sms, true));
        Intent toCode;
        try {
            UserRun.tap(verify, "Continue");
            toCode = UserRun.nextIntent(verify);
        } finally {
            System.setOut(out);
        }
        // Takes the six digits after the message text, e.g. "your OTP is 123456" gives "123456".
        Matcher sent = Pattern.compile("your OTP is (\\d{6})").matcher(sms.toString());
        assertTrue("Continue asks for a code by SMS: " + sms, sent.find());
        // The code screen is built from the captured intent, since it is not started from that
        // intent by itself here.
        Activity code = Robolectric.buildActivity(OTPInputActivity.class, toCode).setup().get();
        ((EditText) code.findViewById(R.id.et1)).setText(sent.group(1));
        UserRun.tap(code, "Continue");
        UserRun.waitFor(code::isFinishing);
        // Passes the code screen's result back to the number screen; no result data is sent.
        shadowOf(verify).receiveResult(toCode, shadowOf(code).getResultCode(), null);
        UserRun.waitFor(verify::isFinishing);
        // The number screen returns the verified number, with its country code, as its result
        // data.
        assertEquals("the code verifies the number", "91-9800000002", String.valueOf(shadowOf(verify).getResultIntent().getData()));
        assertEquals("9800000002", new UserCacheManager(verify).getUserData().phoneNumber);
    }

    /** Change password: a wrong current password is refused with the server's message; the right one closes the screen. */
    @Test
    public void aWrongCurrentPasswordIsRefused() throws Exception {
        EditProfileActivityKot edit = editScreen(UserRun.home());
        UserRun.tap(edit, R.id.llChangePassword);
        ChangePasswordActivity change = (ChangePasswordActivity) UserRun.next(edit);
        ((EditText) change.findViewById(R.id.etOldPassword)).setText("wrong123");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("secret12");
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("secret12");
        UserRun.tap(change, R.id.btnSubmit);
        // The refusal is shown as a toast once the server replies, so the test waits for one to
        // exist.
        UserRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your current password is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused change keeps the screen open for another try.
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.etOldPassword)).setText("secret12");
        UserRun.tap(change, R.id.btnSubmit);
        // Only the right current password lets the screen finish.
        UserRun.waitFor(change::isFinishing);
        assertTrue("the changed password closes the screen", change.isFinishing());
    }

    /** Theme Yes from the edit screen: the app turns dark and Home is drawn again, its tabs' pager whole. */
    @Test
    public void themeYesRedrawsHome() throws Exception {
        HomeActivity home = UserRun.home();
        EditProfileActivityKot edit = editScreen(home);
        UserRun.tap(edit, R.id.tvDarkMode);
        Dialog theme = ShadowDialog.getLatestDialog();
        UserRun.withText(theme.getWindow().getDecorView(), edit.getString(R.string.yes)).performClick();
        UserRun.idle();
        // Choosing dark mode must destroy the old Home so a new one is made in the new theme.
        assertTrue("Home is drawn again", home.isDestroyed());
        // The new Home is found among resumed activities; get() throws if none was resumed.
        HomeActivity redrawn = (HomeActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof HomeActivity).findFirst().get();
        // A zero height would mean the pager was never laid out; the wait lets the first layout
        // pass run.
        UserRun.waitFor(() -> redrawn.findViewById(R.id.viewPager).getHeight() > 0);
        UserRun.screen(redrawn, "home-dark");
        // Masking uiMode isolates the night bits from the mode's other flags.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, redrawn.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue("the tabs' pager is drawn", redrawn.findViewById(R.id.viewPager).getHeight() > 0);
    }

    /** A school-class learner's first edit: back and tick show; the sheet asks whose name it is, and Parent -> the student's name -> Confirm saves it. */
    @Test
    public void aClassLearnersFirstEditAsksForTheStudentsName() throws Exception {
        // A fresh Home is used, so this is the first edit.
        HomeActivity home = UserRun.home();
        // the exam the learner joined, as the join screen keeps it
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("catName", "CBSE Class 9").apply();
        // The preference must be set before this call, because the sheet is checked as soon as the
        // screen opens.
        EditProfileActivityKot edit = editScreen(home);
        // A positive height shows each view was actually laid out and drawn, not merely present.
        assertTrue("back and tick show", edit.findViewById(R.id.ivBackButton).getHeight() > 0 && edit.findViewById(R.id.ivDone).getHeight() > 0);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Idling lets the sheet finish laying out before its texts are read.
        UserRun.idle();
        String asked = UserRun.texts(sheet);
        System.out.println("SCREEN name-sheet:\n" + asked);
        assertTrue(asked, asked.contains("the name of student or parent?"));
        View parent = UserRun.withText(sheet, edit.getString(R.string.parent));
        // The option must have been laid out before it is clicked.
        assertTrue(parent.getHeight() > 0);
        parent.performClick();
        ((EditText) sheet.findViewById(R.id.etProfileName)).setText("Ravi Sharma");
        UserRun.withText(sheet, edit.getString(R.string.confirm)).performClick();
        UserCacheManager cache = new UserCacheManager(edit);
        // Confirm saves asynchronously; the wait ends when the cache holds the typed name.
        UserRun.waitFor(() -> "Ravi Sharma".equals(cache.getUserData().fullName));
        assertEquals("Ravi Sharma", cache.getUserData().fullName);

        // Restores the seeded name so later tests see it unchanged.
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder().add(cache.getToken(), "token")
                .add("Asha Verma", "ProfileName").add("", "AboutMe").add("", "Insitution").add("", "Designation").build().getMap()).execute();
    }
}
