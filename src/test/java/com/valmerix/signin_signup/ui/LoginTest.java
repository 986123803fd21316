package com.valmerix.signin_signup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.Course.CourseChaptersTest;
import com.valmerix.R;
import com.valmerix.activity.TakeTestTest;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.MyActivityViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign in: a signed-out learner goes Splash -> Slider -> login (email, or phone and code) and lands on Home, signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /** The login screen of a signed-out learner, reached from the start as on a device. */
    private Activity login;

    @Before
    public void toTheLoginScreen() throws Exception {
        UserRun.backend();
        UserRun.online();
        // As on a device, where the SDK's merged-in provider starts it with the process.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valmerix.FacebookInitProvider");
        Activity slider = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        UserRun.tap(slider, R.id.tvLogin);
        login = UserRun.next(slider);
    }

    /** A wrong password gets the login error sheet; the learner's own then signs in. */
    @Test
    public void loginCachesTheUserAndOpensHome() throws Exception {
        ((EditText) login.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong123");
        UserRun.tap(login, "Sign in");
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(UserRun.texts(refused.getWindow().getDecorView()).contains("Wrong email or password. Try again"));
        refused.findViewById(R.id.tvTryEmail).performClick();

        ((EditText) login.findViewById(R.id.etPassword)).setText("secret12");
        UserRun.tap(login, R.id.btnLogin);

        HomeActivity home = (HomeActivity) UserRun.next(login);
        assertSignedIn();
        UserRun.waitFor(() -> "11".equals(home.homeViewModel.getCatIdEnrolled()));
        assertEquals("from her first start Learn asks for her own exam's courses", "11", home.homeViewModel.getCatIdEnrolled());
        // Learn's Infinity courses list her exam's own courses.
        UserRun.tap(home, home.getString(R.string.infinity_courses));
        UserRun.waitFor(() -> UserRun.shows(home, "Class 10 English"));
        String learn = UserRun.screen(home, "login-home-learn");
        assertTrue(learn, learn.contains("Class 10 English"));
    }

    /** A subscriber's first start on this device: Learn shows the referral card with her own invite code. */
    @Test
    public void aSubscribersFirstHomeShowsTheReferralCardWithHerCode() throws Exception {
        UserProfile her = RestClient.getApiService().signIn(new CommonParams.Builder()
                .add("asha@example.com", "userName").add("secret12", "Password").build().getMap()).blockingFirst();
        // her plan was bought elsewhere: the server knows her as a subscriber (as PurchaseLinkRefreshTest)
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                .add(her.token, "token").add("true", "subscribed").build().getMap()).execute();
        try {
            String code = RestClient.getApiService().getUserSpecificCouponCode(new CommonParams.Builder()
                    .add(her.token, "token").build().getMap()).execute().body().getCouponCode();
            ((EditText) login.findViewById(R.id.etEmail)).setText("asha@example.com");
            ((EditText) login.findViewById(R.id.etPassword)).setText("secret12");
            UserRun.tap(login, R.id.btnLogin);
            HomeActivity home = (HomeActivity) UserRun.next(login);
            UserRun.waitFor(() -> UserRun.shows(home, "or Share Code: " + code));
            String learn = UserRun.screen(home, "subscriber-first-home");
            assertTrue(learn, UserRun.shows(home, "Refer your friends", "Invite friends to learn with you", "or Share Code: " + code));
        } finally {
            RestClient.getApiService().updateUserProfile(new CommonParams.Builder()
                    .add(her.token, "token").add("false", "subscribed").build().getMap()).execute();
        }
    }

    @Test
    public void phoneAndCodeSignInOpensHome() throws Exception {
        UserRun.tap(login, "Login with OTP");
        Activity phone = UserRun.next(login);
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText("9800000000"); // the learner's number
        UserRun.screen(phone, "phone");
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        Activity otp;
        try {
            UserRun.tap(phone, R.id.btnSend);
            otp = UserRun.next(phone);
        } finally {
            System.setOut(out);
        }
        assertEquals(OTPInputActivity.class, otp.getClass());
        Matcher sent = Pattern.compile("your OTP is (\\d{6})").matcher(sms.toString());
        assertTrue("the code is sent by SMS: " + sms, sent.find());
        String code = sent.group(1);
        ((EditText) otp.findViewById(R.id.et1)).setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        UserRun.tap(otp, R.id.tvContinue);
        TextView wrong = otp.findViewById(R.id.tvWrong);
        UserRun.waitFor(() -> "Wrong OTP".contentEquals(wrong.getText()));
        assertTrue("another code is refused on screen", wrong.isShown() && "Wrong OTP".contentEquals(wrong.getText()));

        ((EditText) otp.findViewById(R.id.et1)).setText(code);
        UserRun.tap(otp, R.id.tvContinue);

        Activity home = UserRun.next(otp);
        UserRun.screen(home, "phone-home");
        assertEquals(HomeActivity.class, home.getClass());
        assertSignedIn();
    }

    /** A number with no account: the server's answer to the code request gets the sheet that names it and offers another number or email. */
    @Test
    public void aNumberWithNoAccountIsToldSo() throws Exception {
        UserRun.tap(login, "Login with OTP");
        LoginOtpActivity phone = (LoginOtpActivity) UserRun.next(login);
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText("9811111111");
        UserRun.tap(phone, R.id.btnSend);
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        String sheet = UserRun.texts(first.getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("We couldn\u2019t find an account for +91-9811111111"));
        UserRun.withText(first.getWindow().getDecorView(), "Try another number").performClick();
        assertFalse(first.isShowing());
        UserRun.tap(phone, R.id.btnSend);
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        UserRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Try with email").performClick();
        assertEquals(LoginActivity.class, UserRun.next(phone).getClass());
    }

    /** A typed sign-up makes that account: after a logout the typed email and password sign in as it. */
    @Test
    public void aTypedSignUpSignsInAgainAfterLogout() throws Exception {
        UserRun.tap(login, R.id.tvSignUp);
        Activity signUp = UserRun.next(login);
        ((EditText) signUp.findViewById(R.id.etFirstName)).setText("Nikhil Rao");
        ((EditText) signUp.findViewById(R.id.etEmail)).setText("nikhil@example.com");
        ((EditText) signUp.findViewById(R.id.etPassword)).setText("river42");
        UserRun.tap(signUp, R.id.cbTerms);
        UserRun.screen(signUp, "sign-up");
        UserRun.tap(signUp, "Sign Up");
        UserRun.screen(UserRun.next(signUp), "sign-up-next");
        assertEquals("Nikhil Rao", new UserCacheManager(login).getUserData().getFullName());

        new UserCacheManager(login).clearUserData(); // as the logout does (LogoutTest)
        Activity slider = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        UserRun.tap(slider, R.id.tvLogin);
        Activity again = UserRun.next(slider);
        ((EditText) again.findViewById(R.id.etEmail)).setText("nikhil@example.com");
        ((EditText) again.findViewById(R.id.etPassword)).setText("river42");
        UserRun.tap(again, R.id.btnLogin);
        UserRun.screen(UserRun.next(again), "sign-in-again");
        UserProfile cached = new UserCacheManager(login).getUserData();
        assertEquals("the typed account, not the seed's learner", "Nikhil Rao", cached.getFullName());
        assertEquals("nikhil@example.com", cached.getEmail());
    }

    /** A learner who signed up here joins an exam on the join screen: the next starts open Home, not the join screen again; her My Profile is her own. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone 891 dp tall, where her first My Activity fits the screen
    public void aSignedUpLearnerWhoJoinsAnExamStartsOnHomeNextTime() throws Exception {
        UserRun.tap(login, R.id.tvSignUp);
        Activity signUp = UserRun.next(login);
        ((EditText) signUp.findViewById(R.id.etFirstName)).setText("Lata Menon");
        ((EditText) signUp.findViewById(R.id.etEmail)).setText("lata@example.com");
        ((EditText) signUp.findViewById(R.id.etPassword)).setText("harbour7");
        UserRun.tap(signUp, R.id.cbTerms);
        UserRun.tap(signUp, "Sign Up");
        JoinNewCourseActivity join = (JoinNewCourseActivity) UserRun.next(signUp);
        androidx.recyclerview.widget.RecyclerView categories = join.findViewById(R.id.rvChildCategories);
        UserRun.waitFor(() -> UserRun.withText(categories, "UPSC Prelims") != null);
        UserRun.screen(join, "sign-up-join");
        UserRun.tap(categories, "UPSC Prelims");
        Activity enroll = UserRun.next(join);
        UserRun.screen(UserRun.next(enroll), "sign-up-joined");
        // joining refreshes the cached account from the server (tokenLogin), which the next start reads
        UserRun.waitFor(() -> new UserCacheManager(login).getUserData().isCourseAdded());
        Activity next = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals("the next start opens Home", HomeActivity.class, next.getClass());
        assertEquals("Lata Menon", new UserCacheManager(login).getUserData().getFullName());
        // her My Profile: the Analysis page leaves Loading with her analysis, nothing counted yet
        UserRun.tap((TabLayout) next.findViewById(R.id.tabButton), next.getString(R.string.my_profile));
        View profile = ((RecyclerView) ((ViewPager2) next.findViewById(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        UserRun.waitFor(() -> ((TextView) profile.findViewById(R.id.tvDocTime)).getText().length() > 0);
        String shown = UserRun.screen(next, "sign-up-profile-analysis");
        assertTrue("her analysis, nothing counted yet: " + shown, "0".contentEquals(((TextView) profile.findViewById(R.id.tvDocTime)).getText())
                && !shown.contains(next.getString(R.string.loading)));
        // her My Activity: no tests (none of another learner's), "Take a test", no "View more"
        UserRun.tap(profile.findViewById(R.id.tabs), "My Activity");
        UserRun.waitFor(() -> new ViewModelProvider((HomeActivity) next).get(MyActivityViewModel.class).getAttemptedTests().getValue() != null);
        UserRun.screen(next, "sign-up-my-activity");
        assertEquals("her My Activity's tests", "Take a test", UserRun.texts(profile.findViewById(R.id.rvAttemptTest))
                + (profile.findViewById(R.id.tvTakeFirstTest).isShown() ? "Take a test" : "")
                + (profile.findViewById(R.id.tvViewMoreOthers).isShown() ? " / View more" : ""));
        assertFalse("no \"View more\" under her questions or docs (she has none)", profile.findViewById(R.id.tvQuestionViewMore).isShown()
                || profile.findViewById(R.id.tvDocVideoViewMore).isShown());
        // her page fits the screen: "Docs & videos" loads with no scroll (nothing opened: its list goes), and "Rated" and "Viewed" answer
        RecyclerView docs = profile.findViewById(R.id.rvDocVideo);
        UserRun.waitFor(() -> docs.getAdapter() != null && !docs.isShown());
        assertTrue("\"Docs & videos\" loaded without a scroll: " + UserRun.screen(next, "sign-up-docs"), docs.getAdapter() != null && !docs.isShown());
        View docTabs = (View) profile.findViewById(R.id.tvRated).getParent();
        UserRun.tap(docTabs, next.getString(R.string.rated));
        UserRun.tap(docTabs, next.getString(R.string.viewed));
        // no weak tests (none of another learner's), and her complete analysis counts nothing yet
        UserRun.waitFor(() -> new ViewModelProvider((HomeActivity) next).get(MyActivityViewModel.class).getWeakTopics().getValue() != null);
        assertFalse("no weak tests: " + UserRun.screen(next, "sign-up-weak-tests"), profile.findViewById(R.id.weakTopicsLayout).findViewById(R.id.llWeakSection).isShown());
        UserRun.tap(next, next.getString(R.string.view_complete_analysis));
        Activity analysis = UserRun.next(next);
        UserRun.waitFor(() -> UserRun.shows(analysis, "You don\u2019t have enough activity to generate analysis"));
        assertTrue("her analysis counts nothing: " + UserRun.screen(analysis, "sign-up-analysis"), UserRun.shows(analysis, "You don\u2019t have enough activity to generate analysis"));
        // she opens a doc (its page's request carries her token) and takes the Polynomials test, Q2 wrong: her next My Activity holds
        // its weak card with her one incorrect question, and her tests and analyses count them
        UserRun.post("getContentDetailDoc", "apiKey=YOUR_API_KEY&token=" + new UserCacheManager(login).getUserData().getToken() + "&conId=4101");
        TakeTestTest.attempt(CourseChaptersTest.openChapter(CourseChaptersTest.openCourse((HomeActivity) next, "2001", "Class 10 Mathematics"), "Polynomials", "Learn (2)"), "6", "1/2");
        Activity after = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        UserRun.tap((TabLayout) after.findViewById(R.id.tabButton), after.getString(R.string.my_profile));
        View mine = ((RecyclerView) ((ViewPager2) after.findViewById(R.id.viewPager)).getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        // her Analysis: 1 test, her 1 correct : 1 incorrect
        TextView testCount = mine.findViewById(R.id.tvTestAttempt);
        UserRun.waitFor(() -> "1".contentEquals(testCount.getText()));
        String counted = UserRun.screen(after, "sign-up-analysis-after-test");
        assertTrue("her Analysis counts her test: " + counted, "1".contentEquals(testCount.getText()) && counted.contains("1 : 1"));
        UserRun.tap(mine.findViewById(R.id.tabs), "My Activity");
        UserRun.waitFor(() -> ((RecyclerView) mine.findViewById(R.id.weakTopicsLayout).findViewById(R.id.recyclerView)).getChildCount() > 0);
        String weak = UserRun.screen(after, "sign-up-weak-after-test");
        assertTrue("her weak test: " + weak, weak.contains("Polynomials test\nIncorrect question: 1"));
        // her tests: that test with her marks (4 for Q1, less 1 for Q2: 3 of 8)
        RecyclerView herTests = mine.findViewById(R.id.rvAttemptTest);
        UserRun.waitFor(() -> UserRun.texts(herTests).contains("Polynomials test"));
        assertEquals("her My Activity's tests after her test", "Polynomials test\n3\n", UserRun.texts(herTests)
                + (mine.findViewById(R.id.tvTakeFirstTest).isShown() ? "Take a test" : ""));
        // her complete analysis: her own counts (1 test, 1 doc, no video; 1 correct, 1 incorrect), not the seed learner's
        UserRun.tap(after, after.getString(R.string.view_complete_analysis));
        Activity complete = UserRun.next(after);
        TextView tests = complete.findViewById(R.id.tvTestsAttempted);
        UserRun.waitFor(() -> "1".contentEquals(tests.getText()) && "1".contentEquals(((TextView) complete.findViewById(R.id.tvCorrect)).getText()));
        String own = UserRun.screen(complete, "sign-up-complete-analysis");
        assertEquals("her complete analysis (tests, docs, videos, correct, incorrect): " + own, "1 1 0 1 1", tests.getText() + " "
                + ((TextView) complete.findViewById(R.id.tvDocsViewed)).getText() + " " + ((TextView) complete.findViewById(R.id.tvVideosWatched)).getText() + " "
                + ((TextView) complete.findViewById(R.id.tvCorrect)).getText() + " " + ((TextView) complete.findViewById(R.id.tvIncorrect)).getText());
    }

    /** An account already used on two other phones: on this third device Home's device check refuses her, and she lands on the start screen signed out. */
    @Test
    public void aThirdDeviceOfAnAccountIsRefusedAndSignedOut() throws Exception {
        assertEquals(200, UserRun.post("signUp", "FullName=Kiran+Shah&Email=kiran.third%40example.com&Password=maple31"));
        java.util.Map<String, String> kiran = new CommonParams.Builder().add("kiran.third@example.com", "userName").add("maple31", "Password").build().getMap();
        String token = RestClient.getApiService().signIn(kiran).blockingFirst().token;
        RestClient.getApiService().updateUserProfile(new CommonParams.Builder().add(token, "token").add("true", "courseAdded").build().getMap()).execute();
        for (String phone : new String[] {"androidId=ad-71&brand=Nokia&model=G42", "androidId=ad-72&brand=Motorola&model=G84"}) {
            UserRun.post("checkDeviceUseAllowed", "token=" + token + "&" + phone); // her two phones' own checks
        }
        new UserCacheManager(login).saveUserData(RestClient.getApiService().signIn(kiran).blockingFirst());
        Activity home = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(HomeActivity.class, home.getClass());
        android.content.Intent next = UserRun.nextIntent(home);
        assertEquals("Home refuses the third device for the start screen", SliderActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        UserRun.screen(Robolectric.buildActivity(SliderActivity.class, next).setup().get(), "third-device-slider");
        assertTrue("as a logout", next.getBooleanExtra("logout", false));
        assertEquals("signed out", null, new UserCacheManager(login).getUserData());
    }

    private void assertSignedIn() {
        UserProfile cached = new UserCacheManager(login).getUserData();
        assertNotNull("the signed-in user is cached", cached);
        assertEquals("token-1001", cached.getToken());
    }
}
