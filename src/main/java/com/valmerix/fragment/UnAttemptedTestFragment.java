/*
 * A test hub screen with three parts: a course list filtered to the chosen category of interest,
 * tabs for unattempted and attempted tests with paged loading, and a package banner for users
 * without a subscription. onCreateView builds the binding and adapters only on its first run,
 * taking enrolled courses from the host's JSON or else asking the API through
 * CourseEnrolledResolver. The listeners and category state are set again on every run.
 * filteredCourses and tests are the same list objects that courseAdapter and testAdapter render,
 * and currentPage with hasMorePages drives each View more request. Outside the guarded JSON read,
 * the code casts the host to RecommendedDocActivity with no check, so it needs that host.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.DispatchClickListener;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.PracticeReviseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.adapter.AttemptedTestsAdapter;
import com.valmerix.adapter.InterestAdapter;
import com.valmerix.adapter.RecommendedCourseAdapter;
import com.valmerix.callback.FragmentCallback;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.FragmentUnattemptedTestBinding;
import com.valmerix.datamodels.CategoryNode;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Call;

public class UnAttemptedTestFragment extends Fragment {

    public FirebaseAnalytics analytics;
    /**
     * Set from the selected category of interest; it picks between the other-options card and the
     * banner and is passed on when a course is opened.
     */
    public boolean hasActiveSubscription;
    /**
     * Read and written only through getLockedDialog and setLockedDialog.
     */
    public AlertDialog pendingDialog = null;
    public boolean isPremium;
    /**
     * filteredCourses holds the courses of the selected category and is handed to courseAdapter as
     * its list; allCourses holds the paid-filtered enrolled courses and is replaced only when the
     * host JSON gives a non-empty list.
     */
    public List<Course> filteredCourses = new ArrayList<>(), allCourses = new ArrayList<>();
    public RecommendedCourseAdapter courseAdapter;
    public static FragmentCallback sharedCallback;

    public HashMap<String, ArrayList<Test>> testsByCategory;
    public FragmentUnattemptedTestBinding binding;
    public FragmentActivity hostActivity;
    public UserCacheManager userCache;
    public LinearLayoutManager layoutManager;
    /**
     * The list testAdapter renders; showAttemptAgainSheet and the discussion case index into it by
     * adapter position, and hideTabViews checks whether it is empty.
     */
    public final ArrayList<Test> tests = new ArrayList<>();
    public AttemptedTestsAdapter testAdapter;

    /**
     * Decides two things: "TESTACTIVITY" skips reading the host's course JSON, and only
     * "DOCSCREEN" (any case) with a non-empty tests list keeps the tab views.
     */
    public static String sourceScreen = "";
    public AlertDialog dialog;
    public final ArrayList pendingItems = new ArrayList<>();
    public int pageCount;
    /**
     * Fixed at 1, so every test click takes the case that opens the attempt-again sheet and logs
     * the profile event.
     */
    public final int fragmentMode = 1;
    /**
     * currentPage starts at 0 and goes up before each View more request, so the first request asks
     * for page 1.
     */
    public int attemptCount = 0, currentPage = 0, loadedCount, pageIndex;
    public String categoryName, categoryId, categoryImage;
    /**
     * Starts true; while it is false, View more hides its button instead of making a request.
     */
    public boolean hasMorePages = true;
    /**
     * Elapsed-realtime time of the last course tap, used to drop taps that come less than a second
     * apart.
     */
    public long lastClickTime;

    public SharedPreferences preferences;

    /**
     * Builds the screen on its first call and reuses the binding later, so the block below runs
     * only once per fragment instance, while tab, button and category handling is set up again on
     * every call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A retained binding means a recreated view keeps its adapters, lists and scroll listeners
        // instead of building them again.
        if (binding == null) {
            binding = FragmentUnattemptedTestBinding.inflate(getLayoutInflater());

            // If the fragment is not attached, hostActivity keeps its earlier value and the calls
            // below run with it.
            if (getActivity() != null) {
                hostActivity = getActivity();
            }
            analytics = FirebaseAnalytics.getInstance(hostActivity);
            testsByCategory = new HashMap<>();
            layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
            userCache = new UserCacheManager(hostActivity);
            new ArrayList<>();
            preferences = PreferenceManager.getDefaultSharedPreferences(hostActivity);

            isPremium = userCache.isPremiumUser();

            String coursetemp = "";
            if (!Objects.equals(sourceScreen, "TESTACTIVITY")) {
                try {
                    // The cast throws when the host is not a RecommendedDocActivity; that is
                    // caught here, and the empty string stays, so no courses are parsed.
                    coursetemp = ((RecommendedDocActivity) hostActivity).enrolledCoursesJson;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<Course>>() {
            }.getType();
            // When nothing usable was read, no list comes back and allCourses stays empty, which
            // triggers the request below.
            List<Course> enrolledCourseList = gson.fromJson(coursetemp, type);
            if (enrolledCourseList != null && enrolledCourseList.size() > 0) {
                // Only paid courses are kept, so a list of only free courses also leaves
                // allCourses empty and still triggers the request.
                allCourses = filterPaidCourses(enrolledCourseList);
            }
            if (allCourses.size() == 0) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add("YOUR_API_KEY", "apiKey");
                builder.add(userCache.getUserId(), "UserId");
                builder.add(1, "ShowCourseProgress");
                CommonParams commonParams = builder.add(userCache.getToken(), "token").build();
                Call<CourseDictionary> call = RestClient.getApiService().getEnrolledCourses(commonParams.getMap());
                // The reply is handled asynchronously by CourseEnrolledResolver, which is given
                // this fragment and the same params.
                call.enqueue(new CourseEnrolledResolver(this, getActivity(), commonParams.toString(), commonParams));
            }

            // The adapter gets the filteredCourses list as it is now (empty); the category code
            // further down swaps in the filtered list and sets its count.
            courseAdapter = new RecommendedCourseAdapter(getActivity(), filteredCourses, requireActivity().getResources().getString(R.string.select_a_course_to_practice_revise), new ItemClickListener() {
                @Override
                public void onItemClick(int position, View parentView) {
                    long l = SystemClock.elapsedRealtime();
                    // Debounce: lastClickTime is updated even for ignored taps, so taps at 0, 800
                    // and 1600 ms open the screen only on the first, because each later gap is 800
                    // ms.
                    if (l - lastClickTime > 1000) {
                        // The chosen course is stored in preferences as well as sent as extras,
                        // with each value applied in its own edit.
                        preferences.edit().putString("practiceReviseCourseId", filteredCourses.get(position).getCourseId()).apply();
                        preferences.edit().putString("practiceReviseCourseName", filteredCourses.get(position).getTitle()).apply();
                        preferences.edit().putString("practiceReviseCourseImage", filteredCourses.get(position).getImage()).apply();
                        Intent practice = new Intent(requireActivity(), PracticeReviseActivity.class);
                        practice .putExtra("courseId", filteredCourses.get(position).getCourseId());
                        practice.putExtra("courseName", filteredCourses.get(position).getTitle());
                        practice.putExtra("isActiveSubscriptionOfCourseID", hasActiveSubscription);
                        // These come from the fragment fields set by the category selection, not
                        // from the locals of the same names read from preferences below.
                        practice.putExtra("CAT_NAME", categoryName).putExtra("CAT_ID", categoryId).putExtra("CAT_IMAGE", categoryImage);
                        startActivity(practice);
                    }
                    lastClickTime = l;
                }
            });
            // The adapter's count is kept apart from its list and must be set again whenever the
            // list is replaced.
            courseAdapter.courseCount = filteredCourses.size();
            // Index 7 is the eighth course of the parsed list; the flag is set on that Course
            // object only when the list has more than seven entries.
            if (enrolledCourseList != null && enrolledCourseList.size() > 7)
                enrolledCourseList.get(7).setShowMore((true));
            binding.tvQuotes.setText(CommonUtil.Companion.getQuote(hostActivity));
            binding.lvCourses.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.lvCourses.setAdapter(courseAdapter);
            binding.llPlaceHolder.cvPlaceHolder.setOnClickListener(new DispatchClickListener(this, 8));
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(hostActivity);
            String categoryId = preferences.getString("catId", "0");
            String categoryName = preferences.getString("catName", "0");
            binding.mRecyclerView.setLayoutManager(layoutManager);
            binding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            testAdapter = new AttemptedTestsAdapter(getActivity(), tests, 0, new AttemptedTestsAdapter.ItemClickCallback() {
                @Override
                public void onItemClick(int index) {
                    switch (fragmentMode) {
                        case 0:
                            showAttemptAgainSheet(UnAttemptedTestFragment.this, index);
                            if (getActivity() != null)
                                FirebaseAnalytics.getInstance(requireActivity()).logEvent("LearnScr_headerTestScr_attempted_click", null);
                            break;

                        case 1:
                            showAttemptAgainSheet(UnAttemptedTestFragment.this, index);
                            FirebaseAnalytics.getInstance(requireActivity()).logEvent("MyProfile_TestsTab_test_click", null);
                            break;

                        case 3:
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_TestQues_Test_click", null);
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", tests.get(index).getCourseId());
                            bundle.putString("testId", tests.get(index).getTestId());
                            bundle.putString("chapterid", tests.get(index).getChapterId());
                            bundle.putString("testName", tests.get(index).getTestName());

                            // Case 3 moves to the discussion destination with the test's ids and
                            // expects a DiscusQuestionsActivity as the context for the toolbar
                            // update.
                            Navigation.findNavController(requireView()).navigate(R.id.testDiscussionFragment, bundle);
                            ((DiscusQuestionsActivity) requireContext()).updateToolbar(null, "Discuss your tests");
                            break;
                    }
                }

            });

            binding.mRecyclerView.setAdapter(testAdapter);
            // Scroll handling for the test list is in ScrollPaginationListener, which gets this
            // fragment.
            binding.mRecyclerView.addOnScrollListener(new ScrollPaginationListener(this));

            // The scroll listener receives a one-element array, which it can change between scroll
            // events.
            int[] toggle = {0};
            binding.nsvScroller.setOnScrollChangeListener(new ViewPlansCardScrollListener(this, toggle));
        }

        // Runs on every view creation, after the binding exists, because it hides views in that
        // binding.
        hideTabViews();

        // The unattempted tab is selected by default and the attempted area starts hidden.
        binding.tvUnattempted.setSelected(true);
        binding.rlAttempted.setVisibility(View.GONE);
        binding.tvAttempted.setSelected(false);

        // Showing the unattempted tab also brings back the other-options card, even when the
        // category selection had hidden it.
        binding.tvUnattempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvUnattempted.setSelected(true);
                binding.tvAttempted.setSelected(false);
                binding.lrMainContent.setVisibility(View.VISIBLE);
                binding.rlAttempted.setVisibility(View.GONE);
                binding.cvOtherOptions.setVisibility(View.VISIBLE);
                analytics.logEvent("LearnScr_headerTest_unatmpt", null);
            }
        });
        binding.tvAttempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvUnattempted.setSelected(false);
                binding.tvAttempted.setSelected(true);
                binding.lrMainContent.setVisibility(View.GONE);
                binding.rlAttempted.setVisibility(View.VISIBLE);

                // Subscribers do not see the reattempt container; for the rest it is shown and
                // vTop is hidden.
                if (userCache.getUserData().isSubscriptionActive())
                    binding.reattemptTest.clContainer.setVisibility(View.GONE);
                else {
                    binding.vTop.setVisibility(View.GONE);
                    binding.reattemptTest.clContainer.setVisibility(View.VISIBLE);
                }
                analytics.logEvent("LearnScr_headerTest_atmpt", null);
            }
        });
        binding.cvDynamicTestOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("LearnScr_headerTestScr_createOwnTest", null);
                startActivity(new Intent(getActivity(), DynamicPopularTestActivity.class));
                if (getActivity() != null)
                    getActivity().overridePendingTransition(com.valmerix.R.anim.fade_in, com.valmerix.R.anim.fade_out);
            }
        });
        binding.cvMarkedForReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("LearnScr_headerTestScr_mark_for_review", null);
                startActivity(new Intent(getActivity(), MarkedForReviewActivity.class));
            }
        });

        // Opens the payment screen, telling it which screen it was opened from and to hide its
        // loader icon.
        binding.reattemptTest.subtitle3Text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                bundle.putString("source", "Attempted Tests");
                bundle.putBoolean("loader_icon_Invisible", true);

                Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });

        binding.tvVIewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item range passed below depends on the page size of 20. With 45 tests, 45 %
                // 20 is 5, so start is 40 and the count is 5. With 40 tests, start is 20 and the
                // count is 20.
                testAdapter.setCount(tests.size());
                // With 20 or fewer tests the whole list is refreshed instead of a range being
                // inserted.
                if (tests.size() > 20) {
                    if (tests.size() % 20 == 0) {
                        testAdapter.notifyItemRangeInserted(tests.size() - 20, 20);

                    } else {
                        testAdapter.notifyItemRangeInserted(tests.size() - (tests.size() % 20), tests.size() % 20);
                    }
                } else {
                    testAdapter.notifyDataSetChanged();
                }
                // The request for the next page is made after the items already held are shown.
                if (hasMorePages) {
                    currentPage++;
                    binding.tvQuotes.setText(CommonUtil.Companion.getQuote(hostActivity));
                    // The no-data view is hidden while a page is being fetched.
                    showEmptyState(false);

                    FirebaseAnalytics.getInstance(getActivity()).logEvent("apiCallForAttemptedTest", null);

                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.add("YOUR_API_KEY", "apiKey");
                    builder.add(userCache.getUserId(), "UserId");
                    builder.add(currentPage, "page");
                    CommonParams commonParams = builder.add(userCache.getToken(), "token").build();

                    Bundle bundle = new Bundle();
                    bundle.putString("apiname", "apiCallForAttemptedTest");
                    // the session token is kept out of the analytics event
                    HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
                    loggedParams.remove("token");
                    bundle.putString("params", loggedParams.toString());
                    // The logged params string holds every request param except the token.
                    analytics.logEvent("UnAttemptedTestFragment", bundle);
                    // A failed request is logged by ErrorLogConsumer and then turned into an empty
                    // stream, so the observer sees completion with no items instead of an error;
                    // the network call runs on the io scheduler and results arrive on the main
                    // thread.
                    RestClient.getApiService().getAttemptedTest(commonParams.getMap())
                            .doOnError(new ErrorLogConsumer(UnAttemptedTestFragment.this, 1)).onErrorResumeNext(throwable -> io.reactivex.rxjava3.core.Observable.empty()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UnAttemptedTestObserver(UnAttemptedTestFragment.this));


                } else {
                    // With no more pages, the button is hidden and no request is made.
                    binding.tvVIewMore.setVisibility(View.GONE);
                }
            }
        });
        binding.cvPracticeNdRevise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("Practice_header_unattempt_click", null);
                // How the practice screen opens, and with what preferences, is up to CommonUtil.
                CommonUtil.Companion.openPracticeScreen(requireActivity(), preferences);
            }
        });

        int practiceOpenCount = preferences.getInt("practiceOpenCount", 0);

        // The first category of interest is the default selection: it sets the category fields,
        // the banner title and image, the course list and the subscription state.
        if (((RecommendedDocActivity) hostActivity).categoriesOfInterest.size() > 0) {
            binding.tvAddExamTitle.setText(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getCategoryName() + " package");
            hasActiveSubscription = CommonUtil.Companion.isSubscribedToCategory(userCache, String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getCategoryId()));
            categoryImage = ((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getImage();
            categoryId = String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getCategoryId());
            categoryName = ((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getCategoryName();
            if (categoryImage != null)
                Picasso.get().load(categoryImage).into(binding.ivAddExam, null);
            // Matching is by the category id as a string against each course's category node ids.
            List<Course> filteredCourses = filterCoursesByCategory(String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(0).getCategoryId()), allCourses);
            // The field, the adapter list and the adapter count are all replaced before notifying,
            // so taps index into the same list the adapter shows.
            this.filteredCourses = filteredCourses;
            courseAdapter.courses = filteredCourses;
            courseAdapter.courseCount = filteredCourses.size();
            courseAdapter.notifyDataSetChanged();
            // Subscribed: other options shown and banner hidden; otherwise the reverse, with the
            // banner text built from the categoryName set above.
            if (hasActiveSubscription) {
                binding.cvOtherOptions.setVisibility(View.VISIBLE);
                binding.llBanner.cvBanner.setVisibility(View.GONE);
            } else {
                binding.cvOtherOptions.setVisibility(View.GONE);
                showInfinityBanner();
            }
        }

        // The horizontal category picker is shown only when there is more than one category to
        // choose from.
        if (((RecommendedDocActivity) hostActivity).categoriesOfInterest.size() > 1) {

            InterestAdapter docInterestAdapter = new InterestAdapter(((RecommendedDocActivity) hostActivity).categoriesOfInterest, 0, new ItemClickListener() {
                @Override
                public void onItemClick(int position, View parentView) {
                    // A tap repeats the default-selection steps for the tapped position, setting
                    // categoryName first so that showInfinityBanner shows the new name.
                    categoryId = String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getCategoryId());
                    categoryName = ((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getCategoryName();
                    List<Course> filteredCourses = filterCoursesByCategory(String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getCategoryId()), allCourses);
                    UnAttemptedTestFragment.this.filteredCourses = filteredCourses;
                    courseAdapter.courses = filteredCourses;
                    courseAdapter.courseCount = filteredCourses.size();
                    courseAdapter.notifyDataSetChanged();
                    hasActiveSubscription = CommonUtil.Companion.isSubscribedToCategory(userCache, String.valueOf(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getCategoryId()));
                    categoryImage = ((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getImage();
                    if (categoryImage != null)
                        Picasso.get().load(categoryImage.replace(" ", "+")).into(binding.ivAddExam, null);
                    binding.tvAddExamTitle.setText(((RecommendedDocActivity) hostActivity).categoriesOfInterest.get(position).getCategoryName() + " package");
                    if (hasActiveSubscription) {
                        binding.llBanner.cvBanner.setVisibility(View.GONE);
                        binding.cvOtherOptions.setVisibility(View.VISIBLE);
                    } else {
                        binding.cvOtherOptions.setVisibility(View.GONE);
                        showInfinityBanner();
                    }
                }

            });
            binding.rvCourseCategories.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off on this horizontal list.
            binding.rvCourseCategories.setNestedScrollingEnabled(false);
            binding.rvCourseCategories.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            binding.rvCourseCategories.setAdapter(docInterestAdapter);
        }

        binding.cvAddExam.setOnClickListener(new AddExamClickListener());
        binding.tvAddExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("LearnScr_headerDocVid_ftr_viewPlan_click", null);
                ((RecommendedDocActivity) hostActivity).fetchSubscriptionDetails(categoryName, categoryId);
            }
        });

        return binding.getRoot();
    }

    /**
     * Makes the root view focusable in touch mode and gives it focus so that it receives key
     * events, which go to UnAttemptedTestKeyListener; it does nothing when there is no view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new UnAttemptedTestKeyListener(this));
    }


    /**
     * Keeps the tabs only for the "DOCSCREEN" source with at least one test; in every other case
     * both tab labels and the attempted area are hidden.
     */
    public final void hideTabViews() {
        if(sourceScreen.equalsIgnoreCase("DOCSCREEN")) {
            if (tests.size() > 0) {

            } else {
                binding.tvUnattempted.setVisibility(View.GONE);
                binding.tvAttempted.setVisibility(View.GONE);
                binding.rlAttempted.setVisibility(View.GONE);

            }
        }
        else{
            binding.tvUnattempted.setVisibility(View.GONE);
            binding.tvAttempted.setVisibility(View.GONE);
            binding.rlAttempted.setVisibility(View.GONE);

        }
    }

    /**
     * This returns the courses having a category node whose id, as a string, equals id. Each
     * course is added at most once, keyed by course id, and the scan of a course's nodes stops at
     * its first match. A course whose categories are null or whose id is not numeric is skipped
     * and the scan goes on. A null courses list gives an empty list.
     */
    public static ArrayList filterCoursesByCategory(String id, List<Course> courses) {
        ArrayList<Course> coursesForCategory = new ArrayList<>();
        Set<Integer> uniqueCourseIds = new HashSet<>();
        try {
            for (Course course : courses) {
                try {
                for (CategoryNode node : course.getCategories()) {
                    // Ids are compared as strings, so a node id of 12 matches "12" but not "012".
                    if (String.valueOf(node.getId()).equals(id)) {
                        // A course id that is not numeric throws here; the inner catch skips that
                        // course and moves on to the next.
                        int courseId = Integer.parseInt(course.getId());
                        // If two entries share course id 7, only the first one found is kept.
                        if (!uniqueCourseIds.contains(courseId)) {
                            coursesForCategory.add(course);
                            uniqueCourseIds.add(courseId);
                        }
                        break;
                    }
                }
                } catch (Exception ignored) {
                }
            }

        } catch (Exception ignored) {
        }
        return coursesForCategory;
    }

    /**
     * Static helper that takes the fragment explicitly; it opens a bottom sheet for one test, with
     * actions to attempt it again or view its result.
     */
    public static void showAttemptAgainSheet(UnAttemptedTestFragment fragment, int mTestPos) {

        // No sheet is shown when the fragment is detached or the index is -1 or out of range, e.g.
        // index 5 with 5 tests.
        if (fragment.getActivity() == null || mTestPos == -1 || mTestPos >= fragment.tests.size()) {
            return;
        }
        final Test mQuiz = fragment.tests.get(mTestPos);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        // The stored category id and name, "0" when unset, go to the attempt-again handler.
        String categoryId = preferences.getString("catId", "0");
        String categoryName = preferences.getString("catName", "0");

        final BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(fragment.getActivity(),
                        R.style.AppBottomSheetDialogTheme3);
        AttemptAgainDialogBinding dialogBinding = AttemptAgainDialogBinding.inflate(fragment.getLayoutInflater());
        bottomSheetDialog.setContentView(dialogBinding.rlContainer);
        // For premium users the compound drawables on the attempt-again label are cleared.
        if (fragment.isPremium) {
            dialogBinding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        dialogBinding.tvAttemptAgain.setOnClickListener(new AttemptTestClickListener(fragment, bottomSheetDialog, mQuiz, categoryId, categoryName));
        dialogBinding.cvViewResult.setOnClickListener(new TestResultClickListener2(fragment, bottomSheetDialog, mQuiz));
        try {
            // The sheet is shown only while the activity is neither finishing nor destroyed, and
            // any exception from showing it is ignored.
            if (!fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                bottomSheetDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a new list; on API 24 and above only courses accepted by PaidCoursePredicate are
     * kept, and below that every course is kept unfiltered.
     */
    public final List<Course> filterPaidCourses(List<Course> courses) {
        List<Course> pcourses = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pcourses = courses.stream().filter(new PaidCoursePredicate()).collect(Collectors.toList());
        } else {
            pcourses.addAll(courses);
        }
        return pcourses;
    }

    /**
     * Shows the package banner for categoryName, so that field must be set before this is called.
     */
    public final void showInfinityBanner() {
        binding.llBanner.cvBanner.setVisibility(View.VISIBLE);
        // The layout depends on the title's current line count: at exactly 2 lines the name goes
        // on the title's second line and the separate name label is hidden; at any other count,
        // including 0 before the text is laid out, the name shows in the separate label.
        if (binding.llBanner.tvPrimary.getLineCount() == 2) {
            binding.llBanner.tvPrimary.setText("Infinity Package for \n" + categoryName);
            binding.llBanner.tvCatName.setVisibility(View.GONE);
        } else {
            binding.llBanner.tvPrimary.setText("Acme Infinity Package");
            binding.llBanner.tvCatName.setVisibility(View.VISIBLE);
            binding.llBanner.tvCatName.setText("for " + categoryName);
        }
        // A non-zero stored flash-sale timer switches the icon to the flash-sale image; both
        // branches set the same drawable.
        long d = preferences.getLong("timerForFlashSale", 0);
        if (d != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.llBanner.ivCatIcon.setImageResource(R.drawable.ic_flash_sale);
            } else binding.llBanner.ivCatIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_flash_sale));
        }
        // Checked after the flash-sale timer, so when both timers are set the LPS icon is the one
        // left.
        long lps = preferences.getLong("timerForLps", 0);
        if (lps != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.llBanner.ivCatIcon.setImageResource(R.drawable.ic_lps);
            } else
                binding.llBanner.ivCatIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_lps));
        }
        // The banner tap uses the category fields as they are when tapped, not when the banner was
        // shown.
        binding.llBanner.cvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("Store_offerAvailable_bnr_click", null);
                ((RecommendedDocActivity) hostActivity).fetchSubscriptionDetails(categoryName, categoryId);
            }
        });
    }

    /**
     * true shows the no-data view with an action that is handled by UnAttemptedTestClickListener;
     * false only hides it.
     */
    public final void showEmptyState(boolean showNoData) {
        if (showNoData) {
            binding.nodataView.noDataLayout.setVisibility(View.VISIBLE);
            binding.nodataView.ivNoData.setImageResource(R.drawable.ic_test);
            binding.nodataView.tvNoData.setText(getString(R.string.you_havnt_attempted_any_tests));
            binding.nodataView.tvNoDataAction.setText(getString(R.string.attempt_a_test));
            binding.nodataView.tvNoDataAction.setVisibility(View.VISIBLE);
            binding.nodataView.tvNoDataAction.setOnClickListener(new UnAttemptedTestClickListener(this));
        } else {
            binding.nodataView.noDataLayout.setVisibility(View.GONE);
        }
    }


    // The locked-course popup and host under the names its click listener uses.
    public AlertDialog getLockedDialog() {
        return pendingDialog;
    }

    public void setLockedDialog(AlertDialog dialog) {
        pendingDialog = dialog;
    }

    /**
     * Returns the activity stored when the binding was first built, not a fresh getActivity()
     * lookup.
     */
    public FragmentActivity getMActivity() {
        return hostActivity;
    }

    /** The context under the name the join-course click reads. */
    public android.content.Context getMContext() {
        return requireContext();
    }
}
