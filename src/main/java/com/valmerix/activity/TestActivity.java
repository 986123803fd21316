package com.valmerix.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ActivityTestBinding;
import com.valmerix.databinding.DialogOnetimeCountBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;
import com.valmerix.testModule.adapters.QuizItemViewModel;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The test screen: shows a test's questions in a pager, runs the whole-test, section and question
 * timers, and submits the attempt to the result screen. Its loaders (TestInCorrectQuesResolver,
 * DynamicTestResolver, DynamicCourseResolver, DynamicQuestionsResolver, PractiseReviseResolver)
 * and timers (ActivityCountDownTimer, CountdownTimer, MultiModeCountDownTimer) fill and drive the
 * fields below; several of them name the same view or list differently, so those fields hold the
 * same object.
 */
public class TestActivity extends BaseActivity {
    /** Index of the question on screen. */
    public static int currentQuestion;

    public ActivityTestBinding binding;
    public ActivityTestBinding testBinding;
    public ActivityTestBinding activityBinding;
    public DialogOnetimeCountBinding oneTimeCountBinding;
    public DialogOnetimeCountBinding timeLeftBinding;

    // intent extras
    public String courseId = "";
    public String subCourseId = "";
    public String catId;
    public String catName;
    public String quizId = "";
    public String quizGuid = "";
    public String testId = "";
    public String testName = "";
    public String testTitle = "";
    public String testType = "";
    public String testConfig = "";
    public String subjectId = "";
    public String presetAnswer = "0";
    public String selectedValue = "0";
    public int bundleId;
    public boolean isInfinity;
    public boolean isTestMode;
    public boolean isTimed;
    public int questionCount;
    /** Questions asked for by the last load of a dynamic test. */
    public int pendingCount;
    public int maxQuestions;
    /** A chapter's practice (ChapterIdPracticeTest), a test's related practice (relatedQuizId), a dynamic test's level. */
    public String practiceChapterId = "";
    public boolean isFromPracticeTest;
    public String relatedQuizId = "";
    public boolean practiceWithTestId;
    public int questionLevel;

    // questions
    public ArrayList<QuizItem> questions = new ArrayList<>();
    public ArrayList<QuizItem> questionList = questions;
    public ArrayList<QuizItem> quizItems = questions;
    public LinkedHashMap<String, ArrayList<QuizItem>> sectionQuestions = new LinkedHashMap<>();
    public ArrayList<String> sectionNames = new ArrayList<>();
    public ArrayList<Integer> completedSections = new ArrayList<>();
    /** Milliseconds spent on each question, by pager position. */
    public final HashMap<Integer, Long> questionTimes = new HashMap<>();
    public QuestionPagerAdapter questionAdapter;
    public QuestionPagerAdapter questionPagerAdapter;
    public QuizItemViewModel quizItemViewModel;
    public QuizItemViewModel optionState;
    public QuizItemViewModel questionLanguage;
    public boolean quizMode;
    public boolean attemptMode;
    public boolean isReviewMode;

    // state
    public boolean isTestStarted;
    public boolean isLoaded;
    public boolean hasLoaded;
    public boolean questionsReady;
    public boolean firstLoad;
    public boolean hintShown;
    public boolean showSolution;
    public boolean showSolutions;
    public boolean retryPending;
    public boolean resetOnLoad;
    public int retryCount;
    public int currentPage;
    public int lastPage;
    public int viewPagerPosition;

    // times
    public long startTime;
    public long startTimeMillis;
    public long endTimeMillis;
    public long currentTime;
    public long questionStartTime;
    public long sectionStartTime;
    public long sectionEndTime;
    public long timeLeftMillis;
    public long timeLeftSeconds;
    public long remainingMillis;
    public long remainingTimeMillis;
    public long elapsedSeconds;
    public String timeString = "";
    public String timeLeftText = "";
    public String remainingTimeText = "";
    public CountDownTimer countDownTimer;
    public CountDownTimer sectionTimer;

    // views
    public ViewPager viewPager;
    public ViewPager pager;
    public View contentLayout;
    public View layoutQuestions;
    public ProgressWheel loadingView;
    public ProgressWheel progressWheel;
    public View placeholderView;
    public View emptyView;
    public View errorLayout;
    public View layoutNoInternet;
    public ImageView noInternetView;
    public ImageView networkErrorView;
    public ImageView imageNoInternet;
    public TextView errorText;
    public TextView tvErrorMessage;
    public TextView textViewMessage;
    public Button retryButton;
    public Button btnRetry;
    public Button button;
    public View limitReachedLayout;
    public View infinityLayout;
    public TextView limitTitleText;
    public TextView tvLimitTitle;
    public TextView infinityTitle;
    public TextView limitMessageText;
    public TextView tvLimitMessage;
    public TextView infinityMessage;
    public Button joinInfinityButton;
    public Button btnJoinInfinity;
    public Button infinityButton;
    public View timerLayout;
    public TextView timerText;
    public View elapsedTimeLayout;
    public View untimedLayout;
    public View elapsedTimeText;
    public View chronometerLayout;
    public Chronometer chronometer;
    public Chronometer stopwatch;
    public Chronometer timerHelper;
    public Chronometer questionTimer;
    public Chronometer progressTracker;
    public TextView titleText;
    public TextView tvTestTitle;
    public TextView timeView;
    public View sectionLayout;
    public View previousButton;
    public View btnSubmit;

    // helpers
    public SharedPreferences preferences;
    public SharedPreferences defaultPreferences;
    public SharedPreferences prefs;
    public FirebaseAnalytics firebaseAnalytics;
    /** The app-events logger ("Test Attempt" and the submit dialog's events). */
    public AppEventsLogger analytics;
    public AppEventsLogger screenTracker;
    public UserCacheManager userCacheManager;
    public Dialog submitDialog;
    public ProgressDialog progressDialog;
    public final Handler hintHandler = new Handler(Looper.getMainLooper());
    public final Handler loadingHandler = hintHandler;
    public final Handler handler = hintHandler;
    /** Hides the swipe hint after it has been shown once. */
    public final Runnable hintRunnable = () -> {
        hintShown = true;
        if (binding != null) {
            View swipe = binding.getRoot().findViewById(R.id.tvSwipe);
            if (swipe != null) {
                swipe.setVisibility(View.GONE);
            }
        }
    };
    /** Shows the loading wheel while questions are on their way. */
    public final Runnable loadingRunnable = () -> {
        if (!isLoaded && !isTestStarted && !hasLoaded) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startSpinning();
        }
    };
    /** Loading took too long: show the error with its retry button. */
    public final Runnable loadingTimeoutRunnable = () -> {
        if (!isLoaded && !isTestStarted && !hasLoaded) {
            loadingView.setVisibility(View.GONE);
            loadingView.stopSpinning();
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.check_connection));
            retryButton.setVisibility(View.VISIBLE);
        }
    };
    public final Runnable timeoutRunnable = loadingTimeoutRunnable;
    /** Moves to the next question (auto-advance after an answer). */
    public final Runnable runnable = () -> moveToNextQuestion(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        testBinding = binding;
        activityBinding = binding;
        setContentView(binding.getRoot());
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPreferences = preferences;
        prefs = preferences;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = AppEventsLogger.newLogger(this);
        screenTracker = analytics;
        userCacheManager = new UserCacheManager(this);
        quizItemViewModel = new ViewModelProvider(this).get(QuizItemViewModel.class);
        optionState = quizItemViewModel;
        questionLanguage = quizItemViewModel;
        readExtras();
        bindViews();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        currentQuestion = 0; // a test starts at its first question, whatever the last test left here
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                saveQuestionTime(currentQuestion, System.currentTimeMillis() - questionStartTime);
                currentQuestion = position;
                viewPagerPosition = position;
                currentPage = position;
                startQuestionTimer(TestActivity.this);
                refreshNavigation(TestActivity.this);
            }
        });
        View next = binding.getRoot().findViewById(R.id.tvNext);
        if (next != null) {
            next.setOnClickListener(v -> moveToNextQuestion(this));
        }
        previousButton.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        btnSubmit.setOnClickListener(v -> confirmSubmit());
        View endTest = binding.getRoot().findViewById(R.id.tvSubmitTest);
        if (endTest != null) {
            endTest.setOnClickListener(v -> confirmSubmit());
        }
        View back = binding.getRoot().findViewById(R.id.ivBackButton);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        retryButton.setOnClickListener(v -> {
            retryCount++;
            errorLayout.setVisibility(View.GONE);
            loadQuestions();
        });
        loadQuestions();
    }

    /** Reads what the starting screens put in the intent. */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // a chapter's practice hands its course as ParentCouresId, or (a result's practice) leaves it in practiceReviseCourseId
        courseId = extras.getString("courseId", extras.getString("ParentCouresId", extras.getBoolean("isFromPracticeTest", false) ? prefs.getString("practiceReviseCourseId", "") : ""));
        // a weak topic's chapter comes as topicId, a chapter's practice's as ChapterIdPracticeTest
        subCourseId = extras.getString("topicId", extras.getString("subCourseId", extras.getString("ChapterIdPracticeTest", "")));
        if (extras.getBoolean("isForMarkedQuestions", false) && extras.containsKey("ParentCouresId")) {
            // the chapter page's incorrect questions (Attempt_Incorrect) name its chapter as courseId, under its course
            subCourseId = courseId;
            courseId = extras.getString("ParentCouresId", "");
        }
        catId = extras.getString("catId");
        catName = extras.getString("catName");
        quizId = extras.getString("quizId", "");
        quizGuid = extras.getString("quizGuid", "");
        testId = extras.getString("testId", quizId);
        testName = extras.getString("contentName", extras.getString("name", extras.getString("title", extras.getString("ChapterNamePracticeTest", ""))));
        testTitle = testName;
        testType = extras.getString("quesLevel", "");
        testConfig = testType;
        bundleId = extras.getInt("bundleId", 0);
        isInfinity = extras.getBoolean("isInfinity", false);
        isTestMode = extras.getBoolean("isTestMode", false);
        isTimed = isTestMode;
        quizMode = isTestMode;
        attemptMode = isTestMode;
        questionCount = extras.getInt("count", 0);
        maxQuestions = questionCount;
        isReviewMode = extras.getBoolean("isIncorrect", false);
        practiceChapterId = extras.getString("ChapterIdPracticeTest", "");
        isFromPracticeTest = extras.getBoolean("isFromPracticeTest", false);
        relatedQuizId = extras.getString("relatedQuizId", "");
        practiceWithTestId = extras.getBoolean("practiceWithTestId", false);
        questionLevel = extras.getInt("quesLevel", -1);
        // the custom-test sheet's time limit, in minutes (0: none): each question counts down from it, in seconds
        long timeLimit = extras.getLong("questionTimeLimit", 0);
        if (timeLimit > 0) selectedValue = String.valueOf(timeLimit * 60);
    }

    /** Points every field at its view: the test layout's own views and the state views. */
    private void bindViews() {
        View root = binding.getRoot();
        viewPager = binding.viewPager;
        pager = viewPager;
        contentLayout = root.findViewById(R.id.llMain);
        layoutQuestions = contentLayout;
        View states = getLayoutInflater().inflate(R.layout.test_state_views, (ViewGroup) contentLayout, false);
        ((ViewGroup) contentLayout).addView(states, 0);
        loadingView = states.findViewById(R.id.testLoadingWheel);
        progressWheel = loadingView;
        placeholderView = loadingView;
        emptyView = states.findViewById(R.id.testEmptyView);
        errorLayout = states.findViewById(R.id.testErrorLayout);
        layoutNoInternet = errorLayout;
        noInternetView = states.findViewById(R.id.testNoInternetImage);
        networkErrorView = noInternetView;
        imageNoInternet = noInternetView;
        errorText = states.findViewById(R.id.testErrorText);
        tvErrorMessage = errorText;
        textViewMessage = errorText;
        retryButton = states.findViewById(R.id.testRetryButton);
        btnRetry = retryButton;
        button = retryButton;
        limitReachedLayout = states.findViewById(R.id.testLimitLayout);
        infinityLayout = limitReachedLayout;
        limitTitleText = states.findViewById(R.id.testLimitTitle);
        tvLimitTitle = limitTitleText;
        infinityTitle = limitTitleText;
        limitMessageText = states.findViewById(R.id.testLimitMessage);
        tvLimitMessage = limitMessageText;
        infinityMessage = limitMessageText;
        joinInfinityButton = states.findViewById(R.id.testJoinInfinity);
        btnJoinInfinity = joinInfinityButton;
        infinityButton = joinInfinityButton;
        timerLayout = root.findViewById(R.id.llTimeLeft);
        timerText = root.findViewById(R.id.tvTimeLeft);
        elapsedTimeLayout = root.findViewById(R.id.llTimeTaken);
        untimedLayout = elapsedTimeLayout;
        chronometer = root.findViewById(R.id.cTimeTaken);
        stopwatch = chronometer;
        timerHelper = chronometer;
        questionTimer = chronometer;
        progressTracker = chronometer;
        elapsedTimeText = chronometer;
        chronometerLayout = chronometer;
        titleText = root.findViewById(R.id.tvContentTitle);
        tvTestTitle = titleText;
        timeView = titleText;
        sectionLayout = root.findViewById(R.id.llSec);
        previousButton = root.findViewById(R.id.ivPrevious);
        btnSubmit = root.findViewById(R.id.ivSubmit);
    }

    /**
     * Loads the questions the intent asks for: the marked questions handed over as JSON, a test's
     * related practice, a chapter's practice, a dynamic test of a chosen count and level, or the
     * user's incorrect questions of the course.
     */
    public void loadQuestions() {
        Bundle extras = getIntent().getExtras();
        // Marked questions come handed over as JSON. The course page and the chapter page hand no list:
        // their "Practice your incorrect questions" asks for her incorrect questions of the course (the last branch).
        if (extras != null && extras.getBoolean("isForMarkedQuestions", false) && extras.containsKey("markedQuesList")) {
            ArrayList<QuizItem> marked = new Gson().fromJson(extras.getString("markedQuesList", "[]"),
                    new TypeToken<ArrayList<QuizItem>>() { }.getType());
            questions.clear();
            if (marked != null) {
                questions.addAll(marked);
            }
            showQuestions();
            return;
        }
        if (extras != null && extras.getSerializable("incorrectQuesList") instanceof ArrayList) {
            // The incorrect questions were already fetched by the starting screen (SavedListCallback).
            questions.clear();
            for (Object item : (ArrayList<?>) extras.getSerializable("incorrectQuesList")) {
                questions.add((QuizItem) item);
            }
            showQuestions();
            return;
        }
        if (practiceWithTestId) {
            CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey").add(userCacheManager.getToken(), "token")
                    .add(relatedQuizId, "testId").add(extras.getString("categoryId", ""), "categoryId").build();
            RestClient.getApiService().getPractiseAndReviseWithTestId(params.getMap()).enqueue(new PractiseReviseResolver(this, this, params.toString()));
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startSpinning();
        loadingHandler.postDelayed(loadingTimeoutRunnable, 30000L);
        if (!TextUtils.isEmpty(quizGuid)) {
            loadQuiz();
            return;
        }
        if (isFromPracticeTest) {
            CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey").add(userCacheManager.getToken(), "token")
                    .add(practiceChapterId, "chapterId").add(courseId, "courseId").build();
            RestClient.getApiService().getPracticeQuestionsWithChapterId(params.getMap())
                    .enqueue(new DynamicQuestionsResolver(this, this, params.toString(), false, questionCount, false));
            return;
        }
        if (questionLevel != -1) {
            CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey").add(userCacheManager.getToken(), "token")
                    .add(courseId, "courseId").add(subCourseId, "subCourseId").add(questionCount, "count").add(questionLevel, "quesLevel").build();
            RestClient.getApiService().getDynamicTestQuestions(params.getMap()).enqueue(new DynamicCourseResolver(this, this, params.toString()));
            return;
        }
        CommonParams params = new CommonParams.Builder()
                .add(userCacheManager.getUserId(), "token")
                .add(courseId, "courseId")
                .add(subCourseId, "subCourseId")
                .build();
        RestClient.getApiService().getAllIncorrectQuestions(params.getMap())
                .enqueue(new TestInCorrectQuesResolver(this, this, params.toString()));
    }

    /**
     * A quiz from the instructions or mode screens comes by its guid alone: the start-quiz reply,
     * the one call that takes the guid, brings its questions.
     */
    private void loadQuiz() {
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userCacheManager.getToken(), "token")
                .add(quizId, "quizId")
                .add(quizGuid, "quizguid")
                .add(TextUtils.isEmpty(courseId) ? "-1" : courseId, "CourseID")
                .build();
        RestClient.getApiService().startQuiz(params.getMap()).enqueue(new ResponseResolver<StartQuiz>(this, "Test_StartQuiz", params.toString()) {
            @Override
            public void success(StartQuiz quiz) {
                if (quiz == null || quiz.getTotalQuestions() == null) {
                    showQuestions();
                    return;
                }
                if (TextUtils.isEmpty(quizId)) {
                    quizId = String.valueOf(quiz.getQuizId());
                    testId = quizId;
                }
                if (TextUtils.isEmpty(testName)) {
                    testName = quiz.getTitle();
                    testTitle = testName;
                }
                Gson gson = new Gson();
                questions.clear();
                questions.addAll(gson.<ArrayList<QuizItem>>fromJson(gson.toJsonTree(quiz.getTotalQuestions()),
                        new TypeToken<ArrayList<QuizItem>>() { }.getType()));
                showQuestions();
            }
        });
    }

    /** Puts the loaded list in the pager, for lists that need no resolver. */
    private void showQuestions() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopSpinning();
        if (questions.isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.no_questions_found));
            return;
        }
        isLoaded = true;
        // A quiz (it comes by its guid) is a graded attempt, as the dynamic-test loaders build
        // theirs: its pages show no correct answer; the incorrect and marked questions are practice.
        boolean practice = TextUtils.isEmpty(quizGuid);
        questionAdapter = new QuestionPagerAdapter(practice, this, questions, practice, testId, practice,
                quizItemViewModel, false, isReviewMode, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        setTimerVisible(true);
                    }
                }, new String[0]);
        questionPagerAdapter = questionAdapter;
        // The pages report an answer through this listener, as the incorrect-questions loader sets it.
        questionAdapter.setListener(new QuestionPagerAdapter.QuestionActionListener() {
            @Override
            public void onTimerToggled(boolean visible) {
                showTimer(visible);
                updateQuestionStatus();
                refreshNavigation(TestActivity.this);
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onPageChanged(int position) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onPreviousClicked() {
            }

            @Override
            public void onSubmitRequested() {
                btnSubmit.performClick();
            }
        });
        viewPager.setAdapter(questionAdapter);
        viewPager.setCurrentItem(0);
        startTime = System.currentTimeMillis();
        startTimeMillis = startTime;
        questionStartTime = startTime;
        chronometer.start();
        refreshCounts();
    }

    /** Starts the whole-test countdown of the given length. */
    public static void startTimer(TestActivity activity, int millis) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.startTime = System.currentTimeMillis();
        activity.startTimeMillis = activity.startTime;
        activity.countDownTimer = new ActivityCountDownTimer(activity, millis, 1).start();
    }

    /** Starts the countdown shown in the header (dynamic tests). */
    public static void startCountDown(TestActivity activity, int millis) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.startTimeMillis = System.currentTimeMillis();
        activity.countDownTimer = new CountdownTimer(activity, 0, millis).start();
    }

    /** Starts the timer of the section the current question belongs to. */
    public static void startSectionTimer(TestActivity activity) {
        activity.sectionStartTime = System.currentTimeMillis();
        int sections = Math.max(1, activity.sectionNames.size());
        long left = activity.timeLeftMillis > 0 ? activity.timeLeftMillis : activity.questionList.size() * 120000L;
        long perSection = left / (sections - activity.completedSections.size() > 0 ? sections - activity.completedSections.size() : 1);
        activity.sectionTimer = new MultiModeCountDownTimer(activity, 0, perSection).start();
    }

    /** Starts timing the question on screen. */
    public static void startQuestionTimer(TestActivity activity) {
        activity.questionStartTime = System.currentTimeMillis();
    }

    /** Records the sections (name -> its first question) and shows them as tabs. */
    public static void setupSections(TestActivity activity, LinkedHashMap<String, QuizItem> sections) {
        activity.sectionNames.clear();
        activity.sectionNames.addAll(sections.keySet());
        com.google.android.material.tabs.TabLayout tabs = activity.binding.getRoot().findViewById(R.id.tabs);
        if (tabs != null) {
            tabs.removeAllTabs();
            for (String name : activity.sectionNames) {
                tabs.addTab(tabs.newTab().setText(name));
            }
        }
        activity.sectionLayout.setVisibility(View.VISIBLE);
    }

    /** Moves the pager to the next question; on the last one asks to submit. */
    public static void moveToNextQuestion(TestActivity activity) {
        int current = activity.viewPager.getCurrentItem();
        if (current < activity.questions.size() - 1) {
            activity.viewPager.setCurrentItem(current + 1);
        } else {
            activity.confirmSubmit();
        }
    }

    /** Shows or hides previous/next for the question on screen and refreshes the counts. */
    public static void refreshNavigation(TestActivity activity) {
        int current = activity.viewPager.getCurrentItem();
        activity.previousButton.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.refreshCounts();
    }

    /** Keeps the time of the answered question and moves on. */
    public static void submitCurrentAnswer(TestActivity activity) {
        int current = activity.viewPager.getCurrentItem();
        activity.saveQuestionTime(current, System.currentTimeMillis() - activity.questionStartTime);
        activity.saveProgress();
        moveToNextQuestion(activity);
    }

    /** Adds the time spent on a question to its total. */
    public void saveQuestionTime(int position, long millis) {
        Long before = questionTimes.get(position);
        questionTimes.put(position, (before == null ? 0L : before) + Math.max(0L, millis));
    }

    /** Keeps the answers so far in the preferences, by test. */
    public void saveProgress() {
        preferences.edit().putString("test_progress_" + testId, new Gson().toJson(questions)).apply();
    }

    /** Updates the attempted/marked/unattempted counts under the pager. */
    public void refreshCounts() {
        int attempted = 0;
        int marked = 0;
        for (QuizItem item : questions) {
            // a graded answer counts too: a wrong one's selection is cleared for the review set
            if (!TextUtils.isEmpty(item.selectedAnswer) || item.getStatus() == 5 || item.getStatus() == 55) {
                attempted++;
            }
            if ("1".equals(item.markForReview) || "1".equals(item.markedStatus)) {
                marked++;
            }
        }
        View root = binding.getRoot();
        setCount(root, R.id.tvAttemptedCountTestOption, attempted);
        setCount(root, R.id.tvMarkedCountTestOption, marked);
        setCount(root, R.id.tvunAttemptedCountTestOption, questions.size() - attempted);
    }

    private static void setCount(View root, int id, int count) {
        TextView view = root.findViewById(id);
        if (view != null) {
            view.setText(String.valueOf(count));
        }
    }

    /** The question palette shows the same counts. */
    public void refreshPalette() {
        refreshCounts();
    }

    public void updateAttemptCounts() {
        refreshCounts();
    }

    public void updateProgress() {
        refreshCounts();
    }

    public void updateQuestionStatus() {
        refreshCounts();
    }

    /** Shows or hides the timer row. */
    public void setTimerVisible(boolean visible) {
        timerLayout.setVisibility(visible && isTimed ? View.VISIBLE : View.GONE);
    }

    public void showTimer(boolean visible) {
        setTimerVisible(visible);
    }

    public void refreshAnswerState(boolean visible) {
        setTimerVisible(visible);
        refreshCounts();
    }

    /** Loads more dynamic questions: the pager asks again from its current page. */
    public void loadDynamicQuestions(int count, boolean updateAdapter, boolean dismissDialog) {
        questionCount = count;
        pendingCount = count;
        loadQuestions();
    }

    /** Asks before submitting the test. */
    public void confirmSubmit() {
        submitDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.submitting))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    endTimeMillis = System.currentTimeMillis();
                    analytics.logEvent("TestScr_submitScr_submit_btn_click", null);
                    submitTest(getString(R.string.submitting), viewPager.getCurrentItem(), endTimeMillis - startTime);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> analytics.logEvent("TestScr_submitScr_cancel_btn_click", null))
                .create();
        submitDialog.show();
    }

    /**
     * Ends the attempt: stops the timers, keeps the last question's time and the answers, hands the
     * attempt (each question's chosen answer and time) to the backend, and then opens the result
     * screen, which asks the backend for the result of this attempt.
     */
    public void submitTest(String message, int position, long timeTaken) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (sectionTimer != null) {
            sectionTimer.cancel();
        }
        chronometer.stop();
        saveQuestionTime(position, System.currentTimeMillis() - questionStartTime);
        saveProgress();
        if (!isFinishing() && !isDestroyed()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
        Map<String, String> times = new HashMap<>();
        ArrayList<Map<String, String>> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Long millis = questionTimes.get(i);
            String seconds = String.valueOf((millis == null ? 0L : millis) / 1000);
            if (millis != null) {
                times.put(questions.get(i).getQuestionId(), seconds);
            }
            questions.get(i).timeTaken = String.valueOf(millis == null ? 0L : millis); // a practice's solutions read it from the shared list (ms)
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("questionId", questions.get(i).getQuestionId());
            // a graded wrong answer's selection is cleared for the review set: the learner's answer is userAnswer
            QuizItem item = questions.get(i);
            String given = TextUtils.isEmpty(item.selectedAnswer) && item.getStatus() == 55 ? item.userAnswer : item.selectedAnswer;
            answer.put("selectedAnswer", given == null ? "" : given);
            answer.put("markedStatus", questions.get(i).markedStatus == null ? "0" : questions.get(i).markedStatus);
            answer.put("timeTaken", seconds);
            answers.add(answer);
        }
        CommonParams params = new CommonParams.Builder()
                .add(userCacheManager.getUserId(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(courseId, "CourseId")
                .add(subCourseId, "SubCourseId")
                .add(quizId, "QuizId")
                .add(String.valueOf(timeTaken / 1000), "timeTaken")
                .add(new Gson().toJson(answers), "quizdata")
                .build();
        RestClient.getApiService().saveTestResult(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(this, "Test_SubmitTest", params.toString()) {
            @Override
            public void success(ApiResponse response) {
                openResult(timeTaken, times);
            }

            @Override
            public void onError(APIError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(TestActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Opens the result screen of the submitted attempt. */
    private void openResult(long timeTaken, Map<String, String> times) {
        // The result screens read the answered questions from these shared lists; one left blank is 9.
        for (QuizItem q : questions) {
            if (q.getStatus() == 0 && TextUtils.isEmpty(q.selectedAnswer)) {
                q.setStatus(9);
            } else if (isTestMode && q.getStatus() == 0) {
                gradeTestModeAnswer(q);
            }
        }
        TestResultActivity.questionsList = new ArrayList<>(questions);
        TestResultActivity.savedPages = new ArrayList<>(questions);
        Intent intent = new Intent(this, TestResultActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subCourseId", subCourseId);
        intent.putExtra("quizId", quizId);
        intent.putExtra("quizName", testName);
        intent.putExtra("isDynamic", TextUtils.isEmpty(quizId));
        intent.putExtra("isPractise", TextUtils.isEmpty(quizId));
        intent.putExtra("timeTaken", timeTaken);
        intent.putExtra("isTestMode", isTestMode);
        intent.putExtra("questionTimes", new Gson().toJson(times));
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        startActivity(intent);
        finish();
    }

    /**
     * A test-mode page keeps her answer ungraded; it is graded at the submit as practice grades it
     * on its page (AnswerClickListener): a number (type 4) by its value, a range "min,max" (type 5)
     * inclusive, any other answer by its text in any case; right scores its marks, wrong loses its
     * negative. The result screen reads a graded test-mode answer as status 99 with its result
     * (5 right, 55 wrong) in testModeStatus, its solutions in practiceStatus.
     */
    private static void gradeTestModeAnswer(QuizItem q) {
        String given = q.selectedAnswer.trim();
        String key = q.answer == null ? "" : q.answer.trim();
        String[] range = q.questionType == 5 ? key.split(",") : new String[] {key, key};
        boolean right = q.questionType == 4 || q.questionType == 5
                ? number(range[0]) <= number(given) && number(given) <= number(range.length > 1 ? range[1] : "")
                : given.equalsIgnoreCase(key);
        q.testModeStatus = right ? 5 : 55;
        q.practiceStatus = q.testModeStatus;
        q.setScore(right ? Double.parseDouble(q.marks) : -Double.parseDouble(q.negative));
        q.setStatus(99);
    }

    private static double number(String text) {
        return CommonUtil.isNumeric(text) ? Double.parseDouble(text.trim()) : 0;
    }

    @Override
    public void onDestroy() {
        hintHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (sectionTimer != null) {
            sectionTimer.cancel();
        }
        super.onDestroy();
    }
}
