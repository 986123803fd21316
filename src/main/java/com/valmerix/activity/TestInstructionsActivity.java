/*
 * Shows the instruction screen for one quiz and routes the user onward to the test, payment,
 * calendar or related content screens. onCreate checks that every required view exists, then reads
 * the quiz identifiers from the intent extras and wires the click handlers. It then calls
 * startQuiz, which posts a request handled by StartQuizCallback, and fetchWebUrl, which posts a
 * request handled by WebUrlResolver. bindQuiz copies a loaded StartQuiz into the text views. The
 * start handler acts only once the quiz field holds a value. The callbacks and static helpers
 * receive the activity itself and work through its public fields. A successful return from the
 * payment screen, matched by request code 200, reruns startQuiz.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.ChapterListAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.databinding.PracticeBottomSheetBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.ScreenshotDetectionDelegate;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.stream.Collectors;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.Job;

/**
 * Passed as both the context and the screenshot listener to its own detection helper. Detection
 * starts in onCreate, and its job is cancelled in onDestroy.
 */
public class TestInstructionsActivity extends BaseActivity implements ScreenshotDetectionDelegate.ScreenshotListener {
    public static final int INITIAL_STATE = 0;

    public TextView titleView;
    public TextView startButtonView;
    public TextView questionCountView;
    public TextView timeView;
    public TextView startingOnView;
    public TextView endingOnView;
    public TextView placeholderView;
    public TextView totalMarksView;

    public RelativeLayout startingOnLayout;
    public RelativeLayout endingOnLayout;
    public RelativeLayout startQuizLayout;
    public RelativeLayout placeholderLayout;

    public LinearLayout noInternetLayout;
    public ProgressWheel progressWheel;

    public FirebaseAnalytics analytics;
    /**
     * Built during field initialization, before onCreate runs. Only startScreenshotDetection,
     * called in onCreate, begins the work whose job onDestroy cancels.
     */
    public final ScreenshotDetectionDelegate helper = new ScreenshotDetectionDelegate(this, this);
    public PracticeBottomSheetBinding binding;
    /**
     * Parsed from the JSON extra of the same name, or an empty list when that extra is absent. It
     * is passed on to TestActivity only when position is not -1.
     */
    public ArrayList<ContentPageList> docsVideosList;
    public final ArrayList<ContentPageList> contentPages = new ArrayList<>();
    /**
     * enrolledCourses comes from the "enrolled_course" preference and is replaced by an empty list
     * when that is missing or empty. availableCourses is the filtered view of it built at the end
     * of onCreate.
     */
    public ArrayList<Course> enrolledCourses, availableCourses;
    public HashMap<String, ArrayList<Test>> testsByCourse;
    public TestInstructionsActivity thisActivity;
    public SharedPreferences prefs;
    public ChapterListAdapter listAdapter;
    /**
     * While this is null, tapping start logs the event and may store the skip flag, but it opens
     * nothing.
     */
    public StartQuiz quiz;
    public UserCacheManager cacheManager;
    public RecyclerView videosRecyclerView, docsRecyclerView;
    /**
     * An empty calendarDescription makes the calendar button request a web link first, with mode
     * 1, instead of opening the calendar editor directly.
     */
    public String quizId, quizGuid, courseId, catId, catName, subCourseId, sourceId, calendarDescription, sourceUrl;
    public Button okButton;
    public CheckBox skipCheckBox;
    /**
     * A position of -1 means none was supplied; it is also the value set when the intent has no
     * extras. bundleId and isInfinity are sent to the payment screen exactly as they are held
     * here.
     */
    public int position, sourceType, bundleId;
    public boolean isInfinity;
    public String source;
    public TextView tryAgainView, messageView;
    public long timestamp;
    public ArrayList pendingItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initScreen(this);
        // Inflated with no parent so the root's own layout params come from the XML. It is
        // attached later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_test_instructions, null, false);
        // Every required view is looked up in turn; the first one missing is reported with its parent.
        View missingParent = root;
        // missingId is set before each lookup, so a break from findViews leaves it naming the view
        // that was not found.
        int missingId = R.id.cbSkip;
        // Normal completion ends with break bindViews, which skips the throw. Any break findViews
        // falls through to the NullPointerException below.
        bindViews:
        {
            findViews:
            {
                // Only existence is checked here. The checkbox is fetched again with findViewById
                // once the layout is attached.
                if ((CheckBox) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.imageView61;
                ImageView imageView61 = (ImageView) ViewBindings.findChildViewById(root, missingId);
                if (imageView61 == null) break findViews;
                missingId = R.id.imageView62;
                ImageView imageView62 = (ImageView) ViewBindings.findChildViewById(root, missingId);
                if (imageView62 == null) break findViews;
                missingId = R.id.ivAddToCal;
                ImageView ivAddToCal = (ImageView) ViewBindings.findChildViewById(root, missingId);
                if (ivAddToCal == null) break findViews;
                missingId = R.id.ivBackButton;
                ImageView backButtonView = (ImageView) ViewBindings.findChildViewById(root, missingId);
                if (backButtonView == null) break findViews;
                missingId = R.id.ivShare2;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.rlEndingOn;
                if ((RelativeLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.rlLeftSideIcon;
                if ((RelativeLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.rlRightSideIcon;
                if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.rlStartQuiz;
                if ((RelativeLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.rlStartingOn;
                if ((RelativeLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.scheduledTest;
                View scheduledTest = ViewBindings.findChildViewById(root, missingId);
                if (scheduledTest == null) break findViews;

                // The next group of views is searched under scheduledTest, so missingParent
                // switches there to keep the error message tied to the right tree.
                missingParent = scheduledTest;
                missingId = R.id.attemptTest;
                CardView attemptTest = (CardView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (attemptTest == null) break findViews;
                missingId = R.id.cvBackToHome;
                CardView cvBackToHome = (CardView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (cvBackToHome == null) break findViews;
                missingId = R.id.cvView;
                if ((CardView) ViewBindings.findChildViewById(scheduledTest, missingId) == null) break findViews;
                missingId = R.id.exploreCourse;
                CardView exploreCourse = (CardView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (exploreCourse == null) break findViews;
                missingId = R.id.ivIcon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (ivIcon == null) break findViews;
                missingId = R.id.llBackToHome;
                if ((LinearLayout) ViewBindings.findChildViewById(scheduledTest, missingId) == null) break findViews;
                missingId = R.id.llOr;
                LinearLayout llOr = (LinearLayout) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (llOr == null) break findViews;
                missingId = R.id.llUnlockTests;
                LinearLayout llUnlockTests = (LinearLayout) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (llUnlockTests == null) break findViews;
                missingId = R.id.rvDocsImprove;
                RecyclerView rvDocsImprove = (RecyclerView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (rvDocsImprove == null) break findViews;
                // This cast assumes the scheduledTest view is a NestedScrollView. Any other type
                // throws ClassCastException here, not the missing-view error.
                NestedScrollView scrollView = (NestedScrollView) scheduledTest;
                missingId = R.id.tvBackToHome;
                if ((TextView) ViewBindings.findChildViewById(scheduledTest, missingId) == null) break findViews;
                missingId = R.id.tvDate;
                TextView tvDate = (TextView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (tvDate == null) break findViews;
                missingId = R.id.tvDocVids;
                TextView tvDocVids = (TextView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (tvDocVids == null) break findViews;
                missingId = R.id.tvUnlockQues;
                if ((TextView) ViewBindings.findChildViewById(scheduledTest, missingId) == null) break findViews;
                missingId = R.id.viewDoc;
                CardView viewDoc = (CardView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (viewDoc == null) break findViews;
                missingId = R.id.watchVid;
                CardView watchVid = (CardView) ViewBindings.findChildViewById(scheduledTest, missingId);
                if (watchVid == null) break findViews;
                // Holds the scheduled-test card views. The click listeners near the end of
                // onCreate read them back through binding.title.
                GiftSuccessDialogBinding scheduledTestBinding = new GiftSuccessDialogBinding(scrollView, attemptTest,
                        cvBackToHome, exploreCourse, ivIcon, llOr, llUnlockTests, rvDocsImprove, tvDate, tvDocVids,
                        viewDoc, watchVid);

                // The remaining checks return to the activity root.
                missingParent = root;
                missingId = R.id.textView91;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.textView94;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.textView97;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.toolbar;
                if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvContentTitle;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvEndingOn;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvEndingOnLabel;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvFour;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvOne;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvStartQuiz;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvStartingOn;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvStartingOnLabel;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvTestName;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvThree;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvTime;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvTotalMarks;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvTotalQuestions;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                missingId = R.id.tvTwo;
                if ((TextView) ViewBindings.findChildViewById(root, missingId) == null) break findViews;
                // Kept in the binding field. The calendar button and the scheduled-test cards are
                // later reached through it rather than through findViewById.
                this.binding = new PracticeBottomSheetBinding((RelativeLayout) root, imageView61, imageView62,
                        ivAddToCal, backButtonView, scheduledTestBinding, 0);
                break bindViews;
            }
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the absent view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(missingId)));
        }
        // The layout must be attached before the findViewById calls below can resolve views.
        setContentView(root);
        this.thisActivity = this;
        this.helper.startScreenshotDetection();
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.cacheManager = new UserCacheManager(this);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefs = defaultPrefs;
        // Both category values default to the string "0" when never stored. They are forwarded to
        // the payment screen unchanged.
        this.catId = defaultPrefs.getString("catId", "0");
        this.catName = this.prefs.getString("catName", "0");
        // Without extras, onCreate stops here. No click handlers are wired, no request is sent,
        // and the screen keeps its inflated defaults.
        if (getIntent().getExtras() == null) {
            this.position = -1;
            this.docsVideosList = new ArrayList<>();
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        // The source is compared ignoring case, so any capitalization of this notification source
        // logs the notification as opened.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("source") != null && getIntent().getExtras().get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
            CommonUtil.Companion.logNotificationOpened(this, getIntent().getExtras().getString("notiTitle"), getIntent().getExtras().getString("notiDes"), getIntent().getExtras().getString("notificationType"), getIntent().getExtras().getString("notificationTypeName"));
        }
        // Missing string extras become empty strings. Together with the check further down, this
        // routes a screen with neither quizId nor quizGuid to the removed-test dialog.
        this.quizId = getIntent().getExtras().getString("quizId", "");
        this.quizGuid = getIntent().getExtras().getString("quizGuid", "");
        this.courseId = getIntent().getExtras().getString("courseId", "");
        this.position = getIntent().getExtras().getInt("position", -1);
        this.source = getIntent().getExtras().getString("source", "");
        this.subCourseId = getIntent().getExtras().getString("subCourseId", "");
        this.sourceType = getIntent().getExtras().getInt("sourceType", 0);
        this.sourceId = getIntent().getExtras().getString("sourceId", "");
        this.sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
        getIntent().getExtras().getBoolean("isActiveSubscription", false);
        Gson gson = new Gson();
        // The anonymous TypeToken-style subclass supplies the generic list type Gson needs. The
        // default argument is the JSON of an empty list, so a missing extra parses to an empty
        // list.
        this.docsVideosList = (ArrayList) gson.fromJson(getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<>())), new TestInstructionsActivityClosure().getType());
        ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
        this.questionCountView = (TextView) findViewById(R.id.tvTotalQuestions);
        this.titleView = (TextView) findViewById(R.id.tvTestName);
        this.startButtonView = (TextView) findViewById(R.id.tvStartQuiz);
        this.timeView = (TextView) findViewById(R.id.tvTime);
        this.startingOnView = (TextView) findViewById(R.id.tvStartingOn);
        this.endingOnView = (TextView) findViewById(R.id.tvEndingOn);
        this.placeholderView = (TextView) findViewById(R.id.tvPlaceholder);
        this.tryAgainView = (TextView) findViewById(R.id.tvTryAgain);
        this.totalMarksView = (TextView) findViewById(R.id.tvTotalMarks);
        this.startingOnLayout = (RelativeLayout) findViewById(R.id.rlStartingOn);
        this.endingOnLayout = (RelativeLayout) findViewById(R.id.rlEndingOn);
        this.placeholderLayout = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        this.startQuizLayout = (RelativeLayout) findViewById(R.id.rlStartQuiz);
        this.progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        this.okButton = (Button) findViewById(R.id.btnOk);
        this.skipCheckBox = (CheckBox) findViewById(R.id.cbSkip);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.llNoInternet);
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestInstructionsActivity.this.finish();
            }
        });
        // The branches are checked in order, so payment wins over date checks. A locked paid quiz
        // opens payment even if expired. An unlocked quiz that has started and expired, and is not
        // always available, shows the expired dialog.
        this.startQuizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                // The question count is taken from the view text, so it is whatever bindQuiz last
                // wrote there.
                bundle.putString("QuestionCount", TestInstructionsActivity.this.questionCountView.getText().toString());
                TestInstructionsActivity.this.analytics.logEvent("TestScr_instruction_start_test_btn", bundle);
                StartQuiz startQuiz = TestInstructionsActivity.this.quiz;
                if (startQuiz != null) {
                    if (!startQuiz.isUnlocked() && TestInstructionsActivity.this.quiz.isPaid()) {
                        CommonUtil.Companion.logPaidContentClick(TestInstructionsActivity.this, "Test Instructions paid test");
                        Bundle paymentBundle = new Bundle();
                        paymentBundle.putString("courseId", TestInstructionsActivity.this.quiz.getCourseId());
                        paymentBundle.putString("catId", TestInstructionsActivity.this.catId);
                        paymentBundle.putString("catName", TestInstructionsActivity.this.catName);
                        paymentBundle.putString("source", "Paid Test");
                        // Prefixes the quiz id with "qid=", so quiz id 42 is sent as "qid=42".
                        paymentBundle.putString("id", "qid=" + TestInstructionsActivity.this.quiz.getQuizId());
                        paymentBundle.putString("loader", "Locked Test \nPart of StudyHub Infinity Package");
                        paymentBundle.putInt("bundleId", TestInstructionsActivity.this.bundleId);
                        paymentBundle.putBoolean("isInfinity", TestInstructionsActivity.this.isInfinity);
                        Intent intent = new Intent(TestInstructionsActivity.this, PaymentBaseActivity.class);
                        intent.putExtras(paymentBundle);
                        // Request code 200 is the value onActivityResult matches to reload the
                        // quiz after payment.
                        TestInstructionsActivity.this.startActivityForResult(intent, 200);
                    } else if (!TestInstructionsActivity.this.quiz.isStarted() && !TestInstructionsActivity.this.quiz.isAlwaysAvailable()) {
                        new MessageDialog(TestInstructionsActivity.this).showDialog(null, "This test has not started yet!", TestInstructionsActivity.this.getString(R.string.ok), true, new NotStartedDialogCallback());
                    } else if (TestInstructionsActivity.this.quiz.isExpired() && !TestInstructionsActivity.this.quiz.isAlwaysAvailable()) {
                        new MessageDialog(TestInstructionsActivity.this).showDialog(null, "This test has expired!", TestInstructionsActivity.this.getString(R.string.ok), true, new ExpiredDialogCallback());
                    } else {
                        // finish only schedules this screen to close after the callback returns,
                        // so the TestActivity launch below still runs.
                        TestInstructionsActivity.this.finish();
                        Bundle testBundle = new Bundle();
                        testBundle.putInt("sourceType", TestInstructionsActivity.this.sourceType);
                        testBundle.putString("sourceId", TestInstructionsActivity.this.sourceId);
                        testBundle.putString("quizGuid", TestInstructionsActivity.this.quiz.getQuizGuid());
                        testBundle.putString("courseId", TestInstructionsActivity.this.quiz.getCourseId());
                        testBundle.putString("QuestionCount", TestInstructionsActivity.this.questionCountView.getText().toString());
                        // An empty or "0" sub-course extra falls back to the quiz's own value. For
                        // example, an extra of "0" sends quiz.getSubCourseId(), while "17" is sent
                        // as is.
                        testBundle.putString("subCourseId", (TextUtils.isEmpty(TestInstructionsActivity.this.subCourseId) || TestInstructionsActivity.this.subCourseId.equalsIgnoreCase("0")) ? TestInstructionsActivity.this.quiz.getSubCourseId() : TestInstructionsActivity.this.subCourseId);
                        if (TestInstructionsActivity.this.position != -1) {
                            testBundle.putInt("position", TestInstructionsActivity.this.position);
                            testBundle.putString("docsVideosList", new Gson().toJson(TestInstructionsActivity.this.docsVideosList));
                        }
                        Intent intent2 = new Intent(TestInstructionsActivity.this, TestActivity.class);
                        intent2.putExtras(testBundle);
                        TestInstructionsActivity.this.startActivity(intent2);
                    }
                }
                // Runs after every branch, including a null quiz or a dialog, so a checked box
                // stores the skip flag on any tap of start.
                if (TestInstructionsActivity.this.skipCheckBox.isChecked()) {
                    TestInstructionsActivity.this.prefs.edit().putBoolean("skip_test_instructions", true).apply();
                }
            }
        });
        ((ImageView) this.binding.secondCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestInstructionsActivity.this.analytics.logEvent("test_calendar_click", null);
                // A web link is requested with mode 1 when no description is held yet. Otherwise
                // the calendar editor opens straight away.
                if (TextUtils.isEmpty(TestInstructionsActivity.this.calendarDescription)) {
                    TestInstructionsActivity.this.fetchWebUrl(1);
                } else {
                    TestInstructionsActivity.addToCalendar(TestInstructionsActivity.this);
                }
            }
        });
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestInstructionsActivity.this.finish();
            }
        });
        // Only when both identifiers are empty is the removed-test dialog shown, and it closes the
        // screen on confirm. Otherwise the quiz is loaded by quizId, quizGuid and courseId.
        if (TextUtils.isEmpty(this.quizId) && TextUtils.isEmpty(this.quizGuid)) {
            new MessageDialog(this).showDialog(null, getString(R.string.test_removed), "OK", false, new MessageDialog.DialogCallback() {
                @Override
                public final void onConfirm() {
                    TestInstructionsActivity.this.finish();
                }
            });
        } else {
            startQuiz(this.quizId, this.quizGuid, this.courseId);
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        // Adds one to the stored counter each time onCreate gets this far. The first visit stores
        // 1, the next stores 2, and so on.
        edit.putInt("special_offer_iteration_TEST", this.prefs.getInt("special_offer_iteration_TEST", 0) + 1).apply();
        CommonUtil.Companion.showSpecialOffer(this.thisActivity, 2);
        ((CardView) ((GiftSuccessDialogBinding) this.binding.title).ivWhatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // bundleOf builds the first two flags from Kotlin pairs. A third flag is added to
                // the same bundle afterwards.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("default_selection", false), new kotlin.Pair<>("show_all_courses", true));
                bundle.putBoolean("show_category_courses", true);

                Intent intent = new Intent(TestInstructionsActivity.this, JoinNewCourseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ((CardView) ((GiftSuccessDialogBinding) this.binding.title).tvUseCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("recommended", true);
                // The same recommended-documents screen opens from two cards. This one sets
                // "recommended", and the one below sets "viewed".
                TestInstructionsActivity.this.analytics.logEvent("MyProfile_DocVidTab_viewDoc", null);
                Intent intent = new Intent(TestInstructionsActivity.this, RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ((CardView) ((GiftSuccessDialogBinding) this.binding.title).btnContinue).setOnClickListener(new PracticeSessionClickListener(this));
        ((CardView) ((GiftSuccessDialogBinding) this.binding.title).tvVisitApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("viewed", true);
                Intent intent = new Intent(TestInstructionsActivity.this, RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ((CardView) ((GiftSuccessDialogBinding) this.binding.title).ivShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(TestInstructionsActivity.this, HomeActivity.class);
                intent.addFlags(603979776);
                startActivity(intent);
            }
        });
        ((LinearLayout) ((GiftSuccessDialogBinding) this.binding.title).tvShareCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", TestInstructionsActivity.this.courseId);
                bundle.putString("catId", TestInstructionsActivity.this.catId);
                bundle.putString("catName", TestInstructionsActivity.this.catName);
                // An empty source extra falls back to "Paid Test", the same label the locked-test
                // path in the start handler sends.
                bundle.putString("source", !TextUtils.isEmpty(TestInstructionsActivity.this.source) ? TestInstructionsActivity.this.source : "Paid Test");
                bundle.putInt("bundleId", TestInstructionsActivity.this.bundleId);
                bundle.putBoolean("isInfinity", TestInstructionsActivity.this.isInfinity);
                Intent intent = new Intent(TestInstructionsActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // Uses request code 200, so a successful purchase started here also reloads the
                // quiz in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
        Type courseListType = new TestInstructionsActivityClosure13().getType();
        // Gson returns null for a null JSON string, so an absent preference leaves the list null
        // until the check below replaces it.
        this.enrolledCourses = (ArrayList) new Gson().fromJson(this.prefs.getString("enrolled_course", null), courseListType);
        this.availableCourses = new ArrayList<>();
        ArrayList<Course> coursesList = this.enrolledCourses;
        if (coursesList == null || coursesList.isEmpty()) {
            this.enrolledCourses = new ArrayList<>();
        }

        ArrayList<Course> finalCourses = this.enrolledCourses;
        ArrayList unfilteredCourses = new ArrayList<>();
        List filteredCourses = unfilteredCourses;
        // Stream filtering needs API 24. Below that, every enrolled course is copied unfiltered,
        // so availableCourses there holds all of them.
        if (Build.VERSION.SDK_INT >= 24) {
            filteredCourses = (List) finalCourses.stream().filter(new CourseFilter()).collect(Collectors.toList());
        } else {
            unfilteredCourses.addAll(finalCourses);
        }

        this.availableCourses = (ArrayList) filteredCourses;
        // The first web link request uses mode 2. The calendar button later uses mode 1.
        fetchWebUrl(2);
    }

    /**
     * Builds the request for a web link to this quiz. The mode `i` is handed to WebUrlResolver
     * along with the params text.
     */
    public final void fetchWebUrl(int i) {
        // Runs on every call, so each calendar tap that needs a link logs another screen view.
        CommonUtil.Companion.logScreenView(this, "Test Instructions Screen");
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(this.cacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        // The link request always sends the quiz id with type 3 and linkType 30. Category values
        // are read fresh from preferences rather than from the fields.
        builder.add(this.quizId, "Id").add(3, "type");
        builder.add(this.cacheManager.getUserId(), "userId");
        builder.putParam(this.prefs.getString("catId", "0"), "catId");
        builder.putParam(this.prefs.getString("catName", "0"), "catName");
        builder.putParam(30, "linkType");
        CommonParams params = new CommonParams(builder);
        // The activity is passed twice to the callback, together with the params text and the
        // mode, so the response handler can tell which caller asked.
        RestClient.getApiService().createWebUrl(params.getMap()).enqueue(new WebUrlResolver(this, this, params.toString(), i));
    }

    /**
     * Opens the system calendar editor with an event that starts now and ends 24 hours later. The
     * title is built from the quiz title shown on screen, and the description is the held
     * calendarDescription.
     */
    public static void addToCalendar(TestInstructionsActivity activity) {
        // Throws NullPointerException at once if the activity is null, before any calendar work is
        // done.
        activity.getClass();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        Calendar endCal = Calendar.getInstance();
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, which still fits in an int before it is added to
        // the long time.
        endCal.setTimeInMillis(System.currentTimeMillis() + (1000 * 60 * 60 * 24)); // 1 day later


        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", "Study Reminder: " + activity.titleView.getText().toString());
        intent.putExtra("beginTime", cal.getTimeInMillis());
        intent.putExtra("endTime", endCal.getTimeInMillis());
        intent.putExtra("allDay", false);
        intent.putExtra("description", activity.calendarDescription);

        // If no app can handle the edit intent, nothing is opened and nothing is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the loading placeholder with a spinning wheel, and hides the OK button and the
     * no-internet layout. It then posts the start request, which StartQuizCallback handles with
     * the same identifiers.
     */
    public final void startQuiz(String id, String guid, String course) {
        this.placeholderLayout.setVisibility(View.VISIBLE);
        this.placeholderView.setText(CommonUtil.Companion.getLoadingMessage(this));
        this.progressWheel.spin();
        this.progressWheel.setVisibility(View.VISIBLE);
        this.okButton.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.add(this.cacheManager.getToken(), "token").add(id, "quizId");
        builder.putParam(guid, "quizguid");
        // An empty course id is sent as "-1".
        builder.putParam(!TextUtils.isEmpty(course) ? course : "-1", "CourseID");
        CommonParams params = builder.add(this.sourceUrl, "sourceUrl").build();
        RestClient.getApiService().startQuiz(params.getMap())
                .enqueue(new StartQuizCallback(this, this, params.toString(), id, guid, course));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Reload the quiz after a successful return from the payment screen
        if (i == 200 && i2 == -1) {
            startQuiz(this.quizId, this.quizGuid, this.courseId);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        // The job exists only once detection has started, so it is checked for null before it is
        // cancelled.
        Job job = this.helper.detectionJob;
        if (job != null) {
            job.cancel(null);
        }
        Typeface createFromAsset2 = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    /**
     * Copies a loaded quiz into the views. The start and end rows show only future dates that
     * DateUtils accepts, and the start button reads resume or start.
     */
    public static void bindQuiz(TestInstructionsActivity activity, StartQuiz quiz) {
        TextView textView;
        activity.questionCountView.setText(String.valueOf(quiz.getQuestionCount()));
        activity.titleView.setText(quiz.getTitle());
        activity.titleView.setOnClickListener(new TitleClickListener(activity, quiz));
        activity.totalMarksView.setText(quiz.getTotalMarks());
        // Durations below 1440 minutes are shown in minutes, so 90 shows "90 min". 1440 or more
        // shows the no-limit text.
        if (quiz.getDuration() < 1440) {
            textView = activity.timeView;
            Locale locale = Locale.ENGLISH;
            textView.setText(String.valueOf(quiz.getDuration()) + " min");
        } else {
            activity.timeView.setText(R.string.no_limit);
        }
        if (!TextUtils.isEmpty(quiz.getStartDate())) {
            activity.startingOnLayout.setVisibility(View.VISIBLE);
            // The row is made visible first and then hidden again when either DateUtils check
            // holds, so only a date that passes both is formatted and shown.
            if (DateUtils.daysSince(quiz.getStartDate()) >= 365 || DateUtils.isPastDate(quiz.getStartDate())) {
                activity.startingOnLayout.setVisibility(View.GONE);
            } else {
                activity.startingOnView.setText(DateUtils.formatDateWithYear(quiz.getStartDate()));
            }
        } else {
            activity.startingOnLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(quiz.getEndDate())) {
            activity.endingOnLayout.setVisibility(View.VISIBLE);
            // The end date uses the same two checks as the start date, and each row is shown or
            // hidden on its own.
            if (DateUtils.daysSince(quiz.getEndDate()) >= 365 || DateUtils.isPastDate(quiz.getEndDate())) {
                activity.endingOnLayout.setVisibility(View.GONE);
            } else {
                activity.endingOnView.setText(DateUtils.formatDateWithYear(quiz.getEndDate()));
            }
        } else {
            activity.endingOnLayout.setVisibility(View.GONE);
        }
        // The label depends only on isResumable. The start handler does not read this flag.
        if (quiz.isResumable()) {
            activity.startButtonView.setText(R.string.resume_test);
        } else {
            activity.startButtonView.setText(R.string.start_quiz);
        }
    }
}
