/*
 * Lets the user choose practice or one-time mode for a quiz before starting it. init reads quiz
 * ids and source data from the intent extras, wires the start button, then either shows a
 * test-removed dialog or sends a startQuiz request whose StartQuizResolver receives this activity.
 * bindQuiz fills the detail views from a StartQuiz and swaps the shimmer placeholders for real
 * views. The start handler reads the quiz field in its one-time and logged-out paths, so quiz must
 * be set before those taps.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ActivityTestModeChooseBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TestModeChooseActivity extends BaseActivity {

    public UserCacheManager userCacheManager;
    /**
     * All are filled from intent extras in init, with empty string as the default.
     */
    public String courseId, subCourseId, quizId, quizGuid, source, sourceId, sourceUrl;
    public int position, sourceType, attemptCount;
    public ArrayList<ContentPageList> contentPages;
    public boolean isLoggedIn, isSecondAttempt;
    public FirebaseAnalytics analytics;
    public StartQuiz quiz;

    public ActivityTestModeChooseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setUpStatusBar(this);

        binding = ActivityTestModeChooseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    public final void init() {
        analytics = FirebaseAnalytics.getInstance(this);
        userCacheManager = UserCacheManager.Companion.getInstance(this);
        // Read once here, so a change of user state while the screen is open does not change which
        // branch the start button takes.
        isLoggedIn = userCacheManager.hasUserList();
        // Without extras there is nothing to load, so the screen finishes and init returns at
        // once.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        } else {
            quizId = getIntent().getExtras().getString("quizId", "");
            quizGuid = getIntent().getExtras().getString("quizGuid", "");
            courseId = getIntent().getExtras().getString("courseId", "");
            // -1 marks a missing position.
            position = getIntent().getExtras().getInt("position", -1);
            source = getIntent().getExtras().getString("source", "");
            subCourseId = getIntent().getExtras().getString("subCourseId", "");
            sourceType = getIntent().getExtras().getInt("sourceType", 0);
            sourceId = getIntent().getExtras().getString("sourceId", "");
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
            Gson gson = new Gson();
            // The default is the JSON of an empty list, so contentPages becomes an empty list
            // rather than null when the extra is absent; the closure class supplies the generic
            // list type for Gson.
            contentPages = gson.fromJson(getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<ContentPageList>())), new TestModeChooseActivityClosure().getType());
        }

        binding.tvStartQuiz.setOnClickListener(v -> {
            if (isLoggedIn) {
                Bundle bundle = new Bundle();
                bundle.putString("quizGuid", quizGuid);
                bundle.putString("courseId", courseId);
                bundle.putString("subCourseId", subCourseId);
                // Practice mode sends secondAttempt, isIncorrect and isTestMode false without
                // quizId or quizTime, while one-time mode sends the quiz time and quizId.
                if (binding.rbPractice.isChecked()) {
                    bundle.putBoolean("secondAttempt", true);
                    bundle.putBoolean("isTestMode", false);
                    analytics.logEvent("DynamicTest_PracticeMode_Click", null);
                    bundle.putBoolean("isIncorrect", true);
                } else {
                    analytics.logEvent("DynamicTest_OneTimeMode_Click", null);
                    bundle.putInt("quizTime", quiz.getQuizTime());
                    bundle.putBoolean("isTestMode", true);
                    bundle.putString("quizId", quizId);
                }
                // Extras are known to be non-null here, because init finishes and returns early
                // when they are missing.
                bundle.putString("contentName", getIntent().getExtras().getString("subCourseName", ""));
                Intent intent = new Intent(this, TestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                CommonUtil.Companion.logScreenEvent(TestModeChooseActivity.this, "Attempted Tests attempt again");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", quiz.getCourseId());
                bundle.putString("catId", null);
                bundle.putString("catName", null);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("id", "qid=" + quiz.getQuizId());
                bundle.putInt("bundleId", quiz.getBundleId());
                bundle.putBoolean("isInfinity", quiz.isInfinity());
                bundle.putString("loader", "Attempt Again \nFeature of Acme Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(TestModeChooseActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }
            // The mode screen closes after either launch.
            finish();
        });

        // Either id alone is enough to request the quiz; only when both are empty is the test
        // treated as removed.
        if (TextUtils.isEmpty(quizId) && TextUtils.isEmpty(quizGuid)) {
            new MessageDialog(TestModeChooseActivity.this).showDialog(null, getString(R.string.test_removed), "OK", false,
                    new MessageDialog.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        } else {
            // These locals shadow the fields for the request below.
            String quizId = this.quizId;
            String quizGuid = this.quizGuid;
            String courseId = this.courseId;
            CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
            builder.add(userCacheManager.getToken(), "token").add(quizId, "quizId");
            builder.add(quizGuid, "quizguid");
            // An empty course id is sent as "-1", which StartQuizCallback's error path also treats
            // as no course.
            builder.add(TextUtils.isEmpty(courseId) ? "-1" : courseId, "CourseID");
            CommonParams commonParams = builder.add(sourceUrl, "sourceUrl").build();
            // The quiz id is also passed to the resolver as its last argument.
            RestClient.getApiService().startQuiz(commonParams.getMap()).enqueue(new StartQuizResolver(TestModeChooseActivity.this, TestModeChooseActivity.this, commonParams.toString(), quizId));
        }
    }

    public static void bindQuiz(TestModeChooseActivity TestModeChooseActivity, StartQuiz quiz) {
        // Hides the loading shimmers and shows the start button and detail block before the quiz
        // values are filled in.
        TestModeChooseActivity.binding.lrQuestionTimeShimmer.setVisibility(View.GONE);
        TestModeChooseActivity.binding.vStartQuizShimmer.setVisibility(View.GONE);
        TestModeChooseActivity.binding.tvStartQuiz.setVisibility(View.VISIBLE);
        TestModeChooseActivity.binding.lrTestDetail.setVisibility(View.VISIBLE);
        TestModeChooseActivity.binding.tvTotalQuestions.setText(String.valueOf(quiz.getTotalQuestions()));
        TestModeChooseActivity.binding.tvTestName.setText(quiz.getQuizName());
        TestModeChooseActivity.binding.tvTestName.setOnClickListener(new TestNameClickListener(TestModeChooseActivity, quiz));
        TestModeChooseActivity.binding.tvTotalMarks.setText(quiz.getTotalMarks());
        // 1440 minutes = one day; longer tests are shown as having no limit
        if (quiz.getQuizTime() < 1440) {
            TestModeChooseActivity.binding.tvTime.setText(String.valueOf(quiz.getQuizTime()) + " min");
        } else
            TestModeChooseActivity.binding.tvTime.setText(R.string.no_limit);
    }
}
