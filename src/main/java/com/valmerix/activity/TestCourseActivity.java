/*
 * Screen for choosing the chapters of a course to build a custom test from. onCreate reads the
 * course id, name and bundle id from the launching intent and always requests the course's chapter
 * list. Unless the intent carries "showHeader", it also requests the user's marked-for-review
 * questions and incorrect-question count; with "showHeader" it hides those practice shortcuts
 * instead. Proceed either shows a separate bottom sheet once the dynamic test count exceeds four,
 * or joins the selected chapter ids into a comma list and opens the test dialog. A local
 * "dynamic_test_started" broadcast closes the screen, and onResume fetches the user's test count
 * while no user list is cached.
 */
package com.valmerix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.Course.ToolbarActionListener;
import com.valmerix.adapter.CourseItemAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityTestCourseBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding;
import com.valmerix.datamodels.Chapter;
import com.valmerix.datamodels.InCorrectQuestionCountModel;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.fragment.DynamicTestBottomSheet;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import retrofit2.Call;

public class TestCourseActivity extends BaseActivity implements CourseItemAdapter.ItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ActivityTestCourseBinding binding;
    public int pageIndex = 0;
    public UserCacheManager userCache;
    public ArrayList<Chapter> chapters;
    public int selectedChapterCount, chapterIndex;
    public ArrayList<String> chapterNames;
    /**
     * Comma-separated ids of the picked chapters, rebuilt on each Proceed tap; an empty value
     * means no chapter filter, which is the whole course.
     */
    public String selectedChapterIds = "", courseId;
    public String catName;
    public String catId;
    public boolean isLoading;
    public FirebaseAnalytics firebaseAnalytics;
    public DynamicTestBottomSheet dynamicTestDialog;
    public String courseName;
    public ArrayList<QuizItem> reviewItems;
    public ArrayList<QuizItem> incorrectItems;
    public BottomSheetDialog bottomSheet;
    public SharedPreferences prefs;
    public int bundleId = 0;
    public boolean isSelectAll;
    public CourseItemAdapter chapterAdapter;
    /**
     * Holds this same activity, set in onCreate, so the anonymous listeners below can pass it as a
     * context.
     */
    public TestCourseActivity activity;

    /**
     * Closes this picker when a "dynamic_test_started" broadcast arrives through the local
     * broadcast manager, so it does not stay on the back stack under the started test.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; without it, the local broadcast manager would
        // keep a reference to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        activity = TestCourseActivity.this;
        binding = ActivityTestCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCache = new UserCacheManager(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        binding.toolbar.titleView.setText(R.string.select_a_chapter);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(new ToolbarActionListener(this, 2));

        // Without "showHeader", the screen works as the create-your-own-test entry: the title is
        // left-aligned and renamed, and an info button is added. With the extra, the chapter title
        // set above stays.
        if (!getIntent().hasExtra("showHeader")) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            binding.toolbar.titleView.setLayoutParams(layoutParams);
            binding.toolbar.titleView.setText(R.string.create_your_own_test);
            binding.toolbar.backButton.setVisibility(View.VISIBLE);
            binding.toolbar.infoButton.setVisibility(View.VISIBLE);
            binding.toolbar.infoButton.setOnClickListener(new DynamicTestInfoClickListener(this));
        }

        // Both values fall back to the string "0" when nothing is stored under these keys.
        catId = prefs.getString("catId", "0");
        catName = prefs.getString("catName", "0");

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Context context = activity;
        // Created once here and reused by Proceed, which replaces its content view on each tap.
        bottomSheet = new BottomSheetDialog(context);
        DynamicTestBottomSheetBinding bottomSheetBinding = DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());
        userCache.hasUserList();
        // Everything below depends on intent extras. With no intent, only the toolbar setup above
        // has run: no request is sent and the receiver is not registered.
        if (getIntent() == null) {
            return;
        }
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("name");
        // bundleId defaults to 0 when its extra is missing; courseId and courseName are null in
        // that case.
        bundleId = getIntent().getIntExtra("bundleId", 0);

        // The header mode hides the attempt-based practice options and the popular tests title,
        // and skips the two requests in the else branch.
        if (getIntent().hasExtra("showHeader")) {
            binding.llOr.setVisibility(View.GONE);
            binding.tvFromAttemptQuestion.setVisibility(View.GONE);
            binding.tvPracticeIncorrectQuestion.setVisibility(View.GONE);
            binding.tvPracticeSaveQuestion.setVisibility(View.GONE);
            binding.tvPopularTestTitle.setVisibility(View.GONE);
        } else {
            // These lists are created only in this branch, so they stay null when "showHeader" is
            // present.
            reviewItems = new ArrayList<>();
            incorrectItems = new ArrayList<>();
            // Sends the token and the key. The string form of the params is handed to the callback
            // together with this activity.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(userCache.getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            Call<IncorrectQuesResponse> call = RestClient.getApiService().getAllMarkedForReviewQuestions(params.getMap());
            String id = params.toString();
            call.enqueue(new TestCourseMarkedQuestionsCallback(this, this, id));

            // The incorrect-count request uses the same two params plus the course id.
            CommonParams.Builder builder1 = new CommonParams.Builder();
            builder1.putParam(userCache.getUserId(), "token");
            builder1.putParam("YOUR_API_KEY", "apiKey");
            builder1.putParam(courseId, "courseId");
            CommonParams params1 = new CommonParams(builder1);
            Call<InCorrectQuestionCountModel> call1 = RestClient.getApiService().getAllIncorrectCountQuestions(params1.getMap());
            String id1 = params1.toString();
            call1.enqueue(new IncorrectCountCallback(this, this, id1));
        }

        // The chapter list request runs in both modes and is keyed by the course id from the
        // intent.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getUserId(), "token");
        builder.putParam(courseId, "courseId");
        CommonParams params = new CommonParams(builder);
        Call<ArrayList<Chapter>> call = RestClient.getApiService().getSubCoursesListWithCourseId(params.getMap());
        String id = params.toString();
        call.enqueue(new SubCourseListCallback(this, this, id));

        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("dynamic_test_started"));

        binding.cvProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("DynamicTest_select_chapter_proceed", null);
                // selectedCount is kept by the chapter row listener. Zero means nothing is picked,
                // and then only a toast is shown.
                if (selectedCount > 0) {
                    // Five or more dynamic tests lead to the separate sheet instead of a test.
                    // Both dialogs are shown only while the activity is not finishing or
                    // destroyed, since showing one on a dead window fails.
                    if (AppConstants.dynamicTestCount > 4) {
                        DynamicTestInfinityBottomSheetBinding bottomSheetBinding = DynamicTestInfinityBottomSheetBinding.inflate(activity.getLayoutInflater());
                        ProceedDialogClickListener listener = new ProceedDialogClickListener(activity);
                        bottomSheetBinding.primaryText.setOnClickListener(listener);
                        bottomSheet.setContentView(bottomSheetBinding.rootLayout);
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            bottomSheet.show();
                        }
                    } else {
                        // Reset first so that repeated taps do not append to the previous result.
                        // Ids are joined in list order: selected chapters with ids 12 and 40 give
                        // "12,40". chapters is iterated without a null check, so it must be filled
                        // before a selection can exist.
                        selectedChapterIds = "";
                        for (Chapter chapter : chapters) {
                            if (chapter.isSelected()) {
                                if (selectedChapterIds.equalsIgnoreCase("")) {
                                    selectedChapterIds = chapter.getId();
                                } else {
                                    selectedChapterIds += "," + chapter.getId();
                                }
                            }
                        }
                        // Selecting the last entry means the whole course, so no chapter filter
                        if (selectedChapterPosition == (chapters.size() - 1)) {
                            selectedChapterIds = "";
                        }

                        TextUtils.isEmpty(selectedChapterIds);
                        String title = "";
                        // The title is the course name only when the last row was the one tapped,
                        // which matches the whole-course case above; otherwise it is empty. This
                        // check compares against the size of chapterNames, not chapters.
                        if (selectedChapterPosition == (chapterNames.size() - 1)) {
                            title = courseName;
                        }
                        // Passes zero as the first argument, the course id in both id slots, and
                        // the comma list, which is empty for the whole course.
                        dynamicTestDialog = new DynamicTestBottomSheet(0L, title, courseId, selectedChapterIds, courseId, false, "");
                        if (!isFinishing() && !isDestroyed()) {
                            dynamicTestDialog.show(getSupportFragmentManager(), "DynamicDialog");
                        }
                    }
                } else {
                    Toast.makeText(activity, "Select atleast one chapter.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.tvPracticeIncorrectQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a progress dialog, then requests the course's incorrect questions with the
                // token, the key and the course id.
                ProgressDialogHelper.show(activity);
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(userCache.getUserId(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(courseId, "courseId");
                CommonParams params = new CommonParams(builder);
                String id = params.toString();
                RestClient.getApiService().getAllIncorrectQuestions(params.getMap())
                        .enqueue(new IncorrectQuestionsCallback(activity, activity, id));
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The count is fetched only when a user's data is cached and hasUserList is false, so this
        // repeats on every resume until that list exists.
        if (userCache != null && userCache.getUserData() != null) {
            if (!userCache.hasUserList()) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(userCache.getUserId(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                CommonParams params = new CommonParams(builder);
                RestClient.getApiService().getUserDynamicTestCount(params.getMap())
                        .enqueue(new UserDynamicTestCountCallback(this, activity, params.toString()));
            }
        }
    }

    // The chapter picker's state as its row listener (MultiActionClickListener)
    // keeps it: the last tapped row and how many chapters are selected.
    public int selectedChapterPosition = -1;
    public int selectedCount;
}
