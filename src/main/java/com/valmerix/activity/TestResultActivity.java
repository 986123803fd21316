/*
 * Shows a finished test's result as two swipeable tabs, a scorecard and solutions, and offers the
 * next item of an ordered course content list. The list and this test's position arrive in the
 * intent as JSON; when no list arrives, it is requested through getUpNextContent and
 * ContentPagesResolver. The activity publishes itself to the score fragment and RatingUtils
 * through static fields, which are set in onCreate and cleared in onDestroy only while they still
 * point here. Back presses, from the system or from RatingUtils, go through handleBackPress, which
 * may show a feedback dialog once before leaving.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.TestResultBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.TestResultData;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.fragment.QuizScoreFragment;
import com.valmerix.fragment.TestResultSolutionsFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.RatingUtils;
import com.valmerix.util.UserCacheManager;
import com.valmerix.ui.fragments.DepthPageTransformer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.valmerix.ui.fragments.DepthPageTransformer;

public class TestResultActivity extends Hilt_TestResultActivity implements RatingUtils.OnBackPressListener {
    public TestResultBinding binding;
    public ProfilePagerAdapter pagerAdapter;
    /**
     * quizId names this test in share, up-next and feedback requests; courseId decides whether the
     * Done button shows.
     */
    public String quizId, contentId, courseId;
    public static ArrayList<com.valmerix.datamodels.QuizItem> savedPages;
    /** The attempted questions with the user's answers, as the score screen (QuizScoreFragment) reads them. */
    public static ArrayList<com.valmerix.datamodels.QuizItem> questionsList;
    /**
     * isNextHidden records whether the next-item bar belongs on the score tab; tab switches
     * restore the bar's visibility from it.
     */
    public boolean isNextHidden, isDynamic, isNextQuizLogged;
    /**
     * Index of this test in contentPages. It is -1 when the intent lacks it, which makes item 0
     * the next one.
     */
    public int position;
    /**
     * When true, back exits at once with no feedback dialog.
     */
    public boolean isShowInfo;

    /**
     * Starts empty, so the up-next request runs when the intent carries no list.
     */
    public ArrayList<ContentPageList> contentPages = new ArrayList<>();
    public UserCacheManager userCacheManager;
    /**
     * Cleared after the feedback dialog shows once, so the following back press leaves the screen.
     */
    public boolean canShowFeedback = true;

    public FirebaseAnalytics analytics;
    /**
     * Kept so onDestroy can tell whether the score fragment's static host still belongs to this
     * instance.
     */
    private TestResultHostCallback hostCallback;
    /**
     * 0 is the scorecard tab and 1 the solutions tab, in the order the fragments are added.
     */
    public int currentTab = 0;
    public boolean isFirstLoad = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupWindow(this);
        binding = TestResultBinding
                .inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);

        analytics.logEvent("TestResult_Screen_View", null);
        userCacheManager = new UserCacheManager(this);
        isNextHidden = true;
        String quizName = "";
        if (getIntent().getExtras() != null) {
            // Done shows only for a non-empty course id other than "0", compared
            // case-insensitively. For example, "12" shows it, while "" or "0" hides it.
            if (!TextUtils.isEmpty(courseId = getIntent().getExtras().getString("courseId", ""))
                    && (TextUtils.isEmpty(courseId) || !courseId.equalsIgnoreCase("0")))
                binding.tvDone.setVisibility(View.VISIBLE);
            else binding.tvDone.setVisibility(View.GONE);

            String subCourseId = getIntent().getExtras().getString("subCourseId", "");
            quizId = getIntent().getExtras().getString("quizId", "");
            quizName = getIntent().getExtras().getString("quizName", "");
            position = getIntent().getExtras().getInt("position", -1);
            isDynamic = getIntent().getExtras().getBoolean("isDynamic", false);

            contentId = getIntent().getExtras().getString("contentId", "");
            Gson gson = new Gson();
            // A missing extra defaults to the JSON of an empty list, so parsing yields an empty
            // list. Only an empty string skips parsing and keeps the initial empty list.
            String list = getIntent().getExtras()
                    .getString("docsVideosList", gson.toJson(new ArrayList<ContentPageList>()));

            if (!TextUtils.isEmpty(list)) {
                Type listType = new TypeToken<ArrayList<ContentPageList>>() {
                }.getType();
                contentPages = gson.fromJson(list, listType);
            }

            if (getIntent().getExtras().getBoolean("isShowInfo")) {
                isShowInfo = true;
            }
        }
        // Registers this activity so RatingUtils can route back presses to onBackPressHandled.
        RatingUtils.backPressListener = this;

        if (userCacheManager.getUserData() != null) {

            if (userCacheManager.hasUserList()) {
                List<CategoryItem> categories = userCacheManager.getUserData().getCategories();
                for (int i = 0; i < categories.size(); i++) {
                    if (String.valueOf(categories.get(i).getId()).equals(courseId) || String.valueOf(categories.get(i).getId()).equals(courseId)) {
                        break;
                    }
                }
            }
        }


        binding.ivBackButton.setVisibility(View.VISIBLE);
        binding.ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(quizName)) {
            binding.tvTitle.setText(String.format(getString(R.string.result) + ": %s", quizName));
        } else {
            binding.tvTitle.setText(getString(R.string.test_result));
        }
        ViewPager viewPager = binding.viewPager;
        // Add fragments to Pager Adapter
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());


        // The score fragment reads its host and callbacks from static fields, so they are assigned
        // here before the pager creates it.
        Fragment f = new QuizScoreFragment();
        QuizScoreFragment.testResultHost = hostCallback = new TestResultHostCallback(TestResultActivity.this);
        QuizScoreFragment.resultCallback = new TestResultCallback(TestResultActivity.this);
        QuizScoreFragment.fullMarksListener = new FullMarksListener(TestResultActivity.this);
        Bundle bundle = getIntent().getExtras();
        // Both tabs receive the same intent extras as arguments.
        f.setArguments(bundle);
        pagerAdapter.addFragment(f, "Scorecard");
        Fragment solutionsFragment = new TestResultSolutionsFragment();
        solutionsFragment.setArguments(getIntent().getExtras());
        pagerAdapter.addFragment(solutionsFragment, "Solutions");


        // Set Pager Adapter
        viewPager.setAdapter(pagerAdapter);
        // A limit above the two pages keeps both fragments alive across swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageTransformer(false, new DepthPageTransformer());
        // Set Tab Layout to View Pager
        binding.tabs.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentTab = i;
                // The solutions tab always hides the next bar; the scorecard tab restores it from
                // isNextHidden.
                if (i == 1) {
                    binding.rlBottomBar.setVisibility(View.GONE);
                    analytics.logEvent("TestResultScr_solution_tab_click", null);
                } else {
                    analytics.logEvent("TestResultScr_scorecard_tab_click", null);
                    binding.rlBottomBar.setVisibility(isNextHidden ? View.GONE : View.VISIBLE);
                }
            }
        });

        binding.rlBottomBar.setOnClickListener(view -> {
            analytics.logEvent("TestResultScr_next_quiz_float_click", null);
            // Same bound as updateNextQuizButton: it acts only when a next item exists. For
            // example, with size 3, position 1 opens index 2, while position 2 does nothing.
            if (position < (contentPages.size() - 1)) {
                ContentPageList item = contentPages.get(position + 1);
                // Type "q" opens another quiz through CourseNavigator, with source type 4 and this
                // quiz id as subject. Type "f" opens flash cards, and any other type opens a
                // content viewer.
                if (item.getType().equals("q")) {
                    finish();
                    String title = item.getName();
                    String cId = item.getChapterId();
                    String itemCourseId = item.getCourseId();
                    String pagesJson = new Gson().toJson(contentPages);
                    int itemIndex = contentPages.indexOf(item);
                    String subjectId = quizId;
                    CourseNavigator.openQuizPage(
                            TestResultActivity.this, title, cId, itemCourseId, pagesJson, itemIndex, 4, subjectId);
                } else {
                    if (item.getType().equals("f")) {
                        Intent intent = new Intent(TestResultActivity.this, FlashCardActivityNew.class);
                        intent.putExtra("content_ID", String.valueOf(item.getId()));
                        intent.putExtra("courseId", item.getCourseId());
                        intent.putExtra("baseCourseId", item.getCourseId());
                        intent.putExtra("TITLE", item.getTitle());
                        intent.putExtra("DURATION", item.getDuration());
                        startActivity(intent);
                        // Each branch finishes this screen, so the next item replaces it rather
                        // than stacking above it.
                        finish();
                    } else {
                        finish();
                        // The cleared transition makes the swap to the viewer happen without
                        // animation.
                        overridePendingTransition(0, 0);
                        Intent intent = new Intent(TestResultActivity.this, ContentDisplayActivity.class);
                        Bundle bundle1 = new Bundle();
                        // An empty id becomes 0; otherwise the id is parsed as a long.
                        bundle1.putLong("conId", TextUtils.isEmpty(item.getId()) ? 0L : Long.parseLong(item.getId()));
                        // Types "t" and "p" go to DocViewerActivity and the rest to
                        // ContentDisplayActivity; both receive the same bundle.
                        if (item.getType().equals("t") || item.getType().equals("p"))
                            intent = new Intent(TestResultActivity.this, DocViewerActivity.class);
                        bundle1.putString("contentType", item.getType());
                        bundle1.putString("pageNo", item.getDuration());
                        // The whole list and the item's index are passed on, along with source
                        // type 4 and this quiz id.
                        bundle1.putString("docsVideosList", new Gson().toJson(contentPages));
                        bundle1.putInt("position", contentPages.indexOf(item));
                        bundle1.putString("click_src", "Test Results");
                        bundle1.putString("click_src_name", "Test Results");
                        bundle1.putInt("sourceType", 4);
                        bundle1.putString("sourceId", quizId);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        CommonUtil.Companion.trackNavigation(this, "TestResultActivity", item.getType());
                    }

                }
            }
        });

        // Dynamic tests get no share listener on the share icon.
        if (!isDynamic) binding.ivShare.setOnClickListener(new ShareTestClickListener(this));

        if (contentPages != null && contentPages.size() > 0) {
            updateNextQuizButton();
            // Fragment 0 is the scorecard added first, so the cast holds; it receives the same
            // list and position.
            final ProfilePagerAdapter frgmntPager = (ProfilePagerAdapter) binding.viewPager.getAdapter();
            if (frgmntPager != null) {
                QuizScoreFragment fragmentAtPos = (QuizScoreFragment) frgmntPager.getFragment(0);
                fragmentAtPos.contentPages = contentPages;
                fragmentAtPos.position = position;
            }
        } else {
            if (contentPages == null || contentPages.isEmpty()) {
                // With no list in hand, the up-next list is requested for this course. The id sent
                // is quizId, or contentId when quizId is empty.
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(userCacheManager.getToken(), "token");
                builder.add("YOUR_API_KEY", "apiKey");
                builder.add(courseId, "CourseId");
                builder.add(quizId.isEmpty() ? contentId : quizId, "ContentId");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getApiService().getUpNextContent(commonParams.getMap()).enqueue(new ContentPagesResolver(this, this, commonParams.toString()));
            }
        }
        binding.tvDone.setOnClickListener(view -> {
            analytics.logEvent("TestResultScr_view_course_btn_click", null);
            // A course id saved under "testResultCourseId" wins over the intent's courseId.
            CourseNavigator.openCourse(this, PreferenceManager.getDefaultSharedPreferences(this).getString("testResultCourseId", courseId));
        });
    }

    /**
     * Decides whether back leaves the screen or first shows the test feedback dialog. It is
     * reached from onBackPressed and, through onBackPressHandled, from RatingUtils. Each exit path
     * calls super.onBackPressed directly, so it never loops back here.
     */
    public final void handleBackPress() {
        if (isShowInfo) {
            super.onBackPressed();
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final RatingUtils.RatingInfo ratingInfo = RatingUtils.loadRatingInfo(TestResultActivity.this, 2);
        Gson gson = new Gson();
        String json = gson.toJson(ratingInfo);
        String dateStr = RatingUtils.buildRatingKey(2);
        // When the saved rating info's date no longer matches the key built for type 2, the
        // "test_rating_info" entry is removed and the info loaded again. The count below is
        // therefore read after that reset.
        if (!ratingInfo.date.equals(dateStr)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("test_rating_info").apply();
        }
        final RatingUtils.RatingInfo ratingInfo1 = RatingUtils.loadRatingInfo(TestResultActivity.this, 2);
        json = gson.toJson(ratingInfo1);

        Set<String> testMoreFeedbackList = prefs.getStringSet("test_morefeedback_list", new HashSet<>());

        if (testMoreFeedbackList != null) {
            Log.d("chapter content ", new Gson().toJson(testMoreFeedbackList));
            Log.d("chapter duration", ratingInfo1.count + "..." + quizId);
            // Feedback is skipped for tests already listed in "test_morefeedback_list".
            if (!testMoreFeedbackList.contains(quizId)) {
                //show More feedback
                if (ratingInfo1.count <= 3 && canShowFeedback) {
                    RatingUtils.showFeedbackDialog(TestResultActivity.this,
                            2,
                            UserCacheManager.Companion.getInstance(this).getUserId(),
                            quizId, 0L, "");
                    canShowFeedback = false;
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Hides any share progress dialog still showing so it does not outlive the window.
        ProgressDialogHelper.hide();
        // Static references are cleared only when they still belong to this instance. A newer
        // result screen's registrations therefore survive this one's destruction.
        if (RatingUtils.backPressListener == this) RatingUtils.backPressListener = null;
        if (QuizScoreFragment.testResultHost == hostCallback) {
            QuizScoreFragment.testResultHost = null;
            QuizScoreFragment.resultCallback = null;
            QuizScoreFragment.fullMarksListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    @Override
    public final void onBackPressHandled() {
        // RatingUtils calls this through the listener registered in onCreate; it runs the same
        // checks as a system back press.
        handleBackPress();
    }

    /**
     * Shows the bar with the next item's title when contentPages holds an item after position; for
     * example, size 4 with position 3 hides it. The view event is logged only once per activity
     * through isNextQuizLogged.
     */
    public final void updateNextQuizButton() {
        if ((contentPages != null && contentPages.size() > 0) && ((contentPages).size()) > position + 1) {
            if (!isNextQuizLogged) {
                isNextQuizLogged = true;
                analytics.logEvent("TestResultScr_next_quiz_float_view", null);
            }

            binding.tvTitleItem.setText(contentPages.get(position + 1).getTitle());
            isNextHidden = false;
            binding.rlBottomBar.setVisibility(View.VISIBLE);
        } else {
            isNextHidden = true;
            binding.rlBottomBar.setVisibility(View.GONE);
        }
    }

    // Read by the score tab (QuizScoreFragment): the next-test bar under its other names.
    /** How many times this test was attempted (the score tab hides the bar for a first attempt). */
    public int attemptCount;

    /**
     * Reports the flag, not the bar's current visibility; the solutions tab hides the bar without
     * changing it.
     */
    public boolean isNavButtonHidden() {
        return isNextHidden;
    }

    public void setNavButtonHidden(boolean hidden) {
        // Changes only the flag. The bar's visibility follows on the next tab switch,
        // showNavButton or updateNextQuizButton.
        isNextHidden = hidden;
    }

    /** Shows the next-test bar again when there is a next item (on the score tab). */
    public void showNavButton() {
        // Acts only on the scorecard tab and when a next item exists. Unlike updateNextQuizButton,
        // it leaves the title and analytics untouched and never hides the bar.
        if (currentTab == 0 && contentPages != null && contentPages.size() > position + 1) {
            isNextHidden = false;
            binding.rlBottomBar.setVisibility(View.VISIBLE);
        }
    }
}
