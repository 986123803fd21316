/*
 * Drives a course-discovery screen where a user picks a class or exam category, browses its
 * sub-categories and course cards, and joins the selected courses. onCreateView reads the default
 * shared preferences and the fragment arguments, starts the category request either directly
 * through fetchExploreCategories or through DiscussTabViewModel, wires each adapter to a list
 * field, and makes this fragment the click listener for the main tiles and buttons.
 * bindCategoryData turns a category response into the two top tiles, the entrance-exam list and
 * the extra-category grid. It also records the ids that loadClassCategories and loadExamCategories
 * later send to loadDividedSubCategories. Lists shown by adapters are changed in place and then
 * followed by a notify call, and the countryCode stored from one response is sent with the
 * requests that follow it.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.CallbackHandler;
import com.valmerix.activity.CourseActionHandler;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.activity.LeaveCategoryActivity;
import com.valmerix.activity.PlanClickListener;
import com.valmerix.activity.SwitchClickListener;
import com.valmerix.adapter.CategoryAdapter;
import com.valmerix.adapter.CategorySelection;
import com.valmerix.adapter.ExploreMoreCategoriesAdapter;
import com.valmerix.adapter.CourseCardAdapter;
import com.valmerix.adapter.EnrolledCourseAdapter2;
import com.valmerix.adapter.EntranceExamAdapter;
import com.valmerix.adapter.SubCategoryAdapter;
import com.valmerix.callback.CategorySelectListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.FragmentExploreCourseBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.datamodels.CategoryListResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Objects;

import java.util.ArrayList;

/**
 * Public fields let the listener, resolver and observer classes built with this fragment read and
 * write its state directly; the list fields are created once in onCreateView and never reassigned
 * afterwards.
 */
public class ExploreCourseFragment extends Fragment implements View.OnClickListener {

    public FirebaseAnalytics analytics;
    public FragmentExploreCourseBinding binding;
    public CourseCardAdapter courseListAdapter;
    public ArrayList<Course> allCourses;
    public ArrayList<Course> enrolledCourses;
    /**
     * mainCategories, subCategories and moreCategories are filled by bindCategoryData and the
     * click handlers. moreCategories holds the full extra-category set, and displayCategories is
     * refilled from it whenever the grid goes back to showing everything.
     */
    public ArrayList<Category> mainCategories, subCategories, moreCategories;
    public ArrayList<String> selectedCourseIds;
    public EntranceExamAdapter entranceExamAdapter;
    public CategoryAdapter subCategoryAdapter;
    public ExploreMoreCategoriesAdapter childCategoryAdapter;
    public SubCategoryAdapter mainCategoryAdapter;
    public EnrolledCourseAdapter2 enrolledCourseAdapter;

    /**
     * classSelected and examSelected record which top tile was tapped last, one true at a time, so
     * a later category response reloads that branch. defaultSelection starts true and is replaced
     * only when the arguments carry default_selection.
     */
    public boolean defaultSelection = true, showAllCourses, showUpdatePlanePopup,
            showCategoryCourses, classSelected, examSelected;
    /**
     * pageNumber is sent together with categoryId by loadCoursesPage to choose which page of
     * courses comes back.
     */
    public int scrollViewY, startPage = 1, pageNumber = 0;
    public UserCacheManager userCache;
    /**
     * catName and catId come from the preferences with "0" as the default, and the display checks
     * treat "0" like an empty value. categoryId is the id loadCoursesPage requests courses for.
     */
    public String catName, mainCatName, categoryId, catId;
    public String subCategoryHint = "", pendingSelection;
    /**
     * countryCode starts empty and is replaced by the value in each bound category response, so
     * the first fetchExploreCategories call sends an empty code. firstCategoryId and
     * secondCategoryId hold the ids of the first two categories of group 0.
     */
    public String countryCode = "", firstCategoryId, secondCategoryId;
    public SharedPreferences prefs;
    public ArrayList<CourseItem> subCategoryItems;
    public ArrayList<Category> displayCategories;
    /**
     * Both handlers are built with the no-argument Handler constructor inside onCreateView, so
     * they post to the looper of the thread that creates the view, the main thread for a fragment.
     */
    public Handler delayHandler, timeoutHandler;

    public boolean exploreApiPending = false;
    public DispatchRunnable enrollRunnable;
    public boolean isFirstLoad = true, exploreApiCallNeeded = true, isDataLoaded;
    public String clickedLink;
    public boolean isRefreshing = false;

    public String pendingCategoryName = "", pendingCategoryId = "", pendingMainCategory = "";
    public ProfileCreationRunnable backPressHandler;
    public CourseActionHandler joinCallback;
    public DispatchRunnable2 enrollTimeoutRunnable;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent and not attached; its root is returned at the
        // end for the fragment manager to attach.
        binding = FragmentExploreCourseBinding.inflate(getLayoutInflater(), null, false);
        // Analytics and preferences both need a context, which is taken from the host activity.
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        clickedLink = prefs.getString("clicked_link", "");
        delayHandler = new Handler();
        timeoutHandler = new Handler();
        subCategoryItems = new ArrayList<>();
        displayCategories = new ArrayList<>();
        enrollRunnable = new DispatchRunnable(this, 0);
        backPressHandler = new ProfileCreationRunnable(this);
        joinCallback = new CourseActionHandler(this, 1);
        enrollTimeoutRunnable = new DispatchRunnable2(this, 1);
        userCache = new UserCacheManager(getActivity());
        // When there are no arguments, the show-all and category-course flags keep their default
        // of false.
        if (getArguments() != null) {
            showAllCourses = getArguments().getBoolean("show_all_courses", false);
            getArguments().getBoolean("category_notification", true);
            showCategoryCourses = getArguments().getBoolean("show_category_courses", false);
        }
        // default_selection is honoured only when present; otherwise the screen opens with the
        // default entrance-exam request below.
        if (getArguments() != null && getArguments().containsKey("default_selection")) {
            defaultSelection = getArguments().getBoolean("default_selection", false);
        } else {
            defaultSelection = true;
        }
        catName = prefs.getString("catName", "0");
        catId = prefs.getString("catId", "0");
        // When is_explore_api_call is passed, the stored ISEXPLORE_API_CALL flag decides the path.
        // If it is false or unset, the categories are fetched directly and the flag is saved as
        // true, so the next such open takes the ViewModel path. Without the argument,
        // exploreApiCallNeeded stays true and the ViewModel path runs.
        if (getArguments() != null && getArguments().containsKey("is_explore_api_call")) {
            exploreApiCallNeeded = prefs.getBoolean("ISEXPLORE_API_CALL", false);
            if (!exploreApiCallNeeded) prefs.edit().putBoolean("ISEXPLORE_API_CALL", true).apply();
        }
        // The join screen's footer: Add exam once an exam is tapped outside show-all mode (chooseExamToAdd)
        binding.cvAddExam.setOnClickListener(getActivity() instanceof JoinNewCourseActivity
                ? new PlanClickListener(new JoinNewCourseActivity.FooterObserver((JoinNewCourseActivity) getActivity())) : new NoOpClickListener2());
        // The direct path subscribes ExploreCategoryObserver2 to the request. The other path asks
        // the ViewModel for "ExploreScreenCategories" and observes its exploreCategories LiveData
        // with the view lifecycle as owner.
        if (!exploreApiCallNeeded) {
            fetchExploreCategories();
        } else {
            userCache.getUserId();
            DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
            viewModel.fetchExploreCategories("ExploreScreenCategories");
            viewModel.exploreCategories.observe(getViewLifecycleOwner(), new ExploreCategoryObserver(this, viewModel));
        }
        allCourses = new ArrayList<>();
        selectedCourseIds = new ArrayList<>();
        enrolledCourses = new ArrayList<>();
        mainCategories = new ArrayList<>();
        subCategories = new ArrayList<>();
        moreCategories = new ArrayList<>();
        // The adapter shows mainCategories in rvSubCategories; bindCategoryData later fills that
        // list and switches the view to a two-column grid.
        mainCategoryAdapter = new SubCategoryAdapter(mainCategories, requireContext(),
                new androidx.compose.runtime.collection.e(this, 5));
        binding.rvSubCategories.setAdapter(mainCategoryAdapter);
        binding.rvChildCategories.getLayoutManager();
        // subCategories is shown in rvChildCategories. loadClassCategories, loadExamCategories and
        // the extra-category listener clear it before each new sub-category request.
        subCategoryAdapter = new CategoryAdapter(subCategories, requireContext(), new ExploreSubCategoryListener(this));
        binding.rvChildCategories.setAdapter(subCategoryAdapter);
        // Nested scrolling is turned off so the course list scrolls with the enclosing mScroll
        // rather than on its own.
        binding.rvCategoryCourses.setNestedScrollingEnabled(false);
        binding.rvCategoryCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The enrolled-course strip scrolls sideways, and its click listener receives the same
        // enrolledCourses list the adapter shows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvEnrolledCourses.setLayoutManager(linearLayoutManager);
        enrolledCourseAdapter = new EnrolledCourseAdapter2(enrolledCourses, new CourseListClickListener(this, enrolledCourses));
        binding.rvEnrolledCourses.setAdapter(enrolledCourseAdapter);
        binding.cvContainer1.setOnClickListener(this);
        // In dark mode both top tiles get the dark bordered background; otherwise the layout's own
        // background stays.
        if (Objects.equals(CommonUtil.Companion.getDarkMode(getActivity()), "dark_mode_yes")) {
            binding.tvCategory1.setBackgroundResource(R.drawable.gray_light_border_with_white_black_8dp);
            binding.tvCategory2.setBackgroundResource(R.drawable.gray_light_border_with_white_black_8dp);
        }
        binding.cvContainer2.setOnClickListener(this);
        binding.llContainer3.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvProceed.setOnClickListener(this);
        binding.btnViewCourses.setOnClickListener(this);
        binding.tvJoinLeave.setOnClickListener(this);
        binding.tvAddExam.setOnClickListener(new SubscriptionDetailsClickListener(this));

        // The join/leave label depends on the stored category name. For example, "Class 10" gives
        // change_your_class and "Physics" gives change_your_exam. The default "0" also gives
        // change_your_exam, because it is not empty and has no "class". Only an empty stored name
        // gives change_add_exam.
        if (!TextUtils.isEmpty(catName)) {
            if (catName.contains("Class") || catName.contains("class")) {
                binding.tvJoinLeave.setText(R.string.change_your_class);
            } else {
                binding.tvJoinLeave.setText(R.string.change_your_exam);
            }
        } else {
            binding.tvJoinLeave.setText(R.string.change_add_exam);
        }

        // With the default selection, the screen starts by asking for the sub-categories or
        // courses of the fixed category id "48" and sets the sub-category hint. Otherwise it only
        // shows the close button and waits for a tile tap. Both branches build the same course
        // card adapter over subCategoryItems.
        if (defaultSelection) {
            binding.mScroll.setVisibility(View.VISIBLE);
            courseListAdapter = new CourseCardAdapter(getActivity(), subCategoryItems, new CallbackHandler(this));
            binding.rvCategoryCourses.setAdapter(courseListAdapter);
            // mainCatName is what openJoinCourseActivity passes on and what the
            // Main_Category_Click events log.
            mainCatName = "Entrance Exams";
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(userCache.getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam("48", "CategoryId");
            CommonParams params = new CommonParams(builder);
            // The resolver gets the fragment, the activity and the request parameters as text.
            RestClient.getApiService().getSubCategoriesOrCoursesList(params.getMap()).enqueue(new CourseListResolver(this, getActivity(), params.toString()));
            subCategoryHint = getString(R.string.select_a_sub_category);
        } else {
            binding.ivClose.setVisibility(View.VISIBLE);
            CallbackHandler callback = new CallbackHandler(this);
            courseListAdapter = new CourseCardAdapter(getActivity(), subCategoryItems, callback);
            binding.rvCategoryCourses.setAdapter(courseListAdapter);
        }

        // The explore-all card appears only when the screen is opened for category courses and a
        // real category is stored; catId "0" or catName "0", the preference defaults, hide it. For
        // catName "Class 10" the label reads the view_of string followed by " Class 10".
        if (showCategoryCourses && !TextUtils.isEmpty(catId) && catId != null && !catId.equalsIgnoreCase("0") && !TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")) {
            binding.cvExploreAllCourses.setVisibility(View.VISIBLE);
            binding.tvExploreAllCourses.setText(getString(R.string.view_of) + " " + catName);
            binding.cvExploreAllCourses.setOnClickListener(new SwitchClickListener(this, 6));
        } else {
            binding.cvExploreAllCourses.setVisibility(View.GONE);
        }
        // Last scroll position, shared with the scroll listener
        int[] tempScroll = {0};
        binding.mScroll.setOnScrollChangeListener(new ScrollListener(this, tempScroll));
        return binding.getRoot();
    }

    /**
     * Opens the second join screen for a chosen category and passes the fragment's current
     * mainCatName alongside the chosen id and name.
     */
    public static void openJoinCourseActivity(ExploreCourseFragment f, String catId, String catName) {
        Bundle b = new Bundle();
        b.putString("catId", catId);
        b.putString("catName", catName);
        b.putString("mainCatName", f.mainCatName);
        Intent intent = new Intent(f.getActivity(), JoinNewCourseActivity2.class);
        intent.putExtras(b);
        f.startActivity(intent);
    }

    /**
     * Outside show-all mode (Add exam, Change exam) a tapped exam is the one to add: the join
     * screen keeps it (catId, catName, footer type 1) and the footer shows, reading Add exam.
     */
    public final void chooseExamToAdd(String id, String name) {
        if (getActivity() instanceof JoinNewCourseActivity) {
            JoinNewCourseActivity host = (JoinNewCourseActivity) getActivity();
            host.catId = id;
            host.catName = name;
            host.footerType = 1;
            binding.cvAddExam.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An error is handed to CourseContentClickHandler and then replaced by an empty stream, so the
     * subscriber sees completion instead of an error. The request runs on the io scheduler, and
     * the result is delivered on the main thread, where views may be touched.
     */
    public final void fetchExploreCategories() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(countryCode, "countryCode");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getExploreScreenCategories(params.getMap())
                .doOnError(new CourseContentClickHandler(this, 0))
                .onErrorResumeNext(throwable -> io.reactivex.rxjava3.core.Observable.empty())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExploreCategoryObserver2(this));
    }

    /**
     * Nothing is bound unless group 0 exists and has at least one category. Group 0 feeds the top
     * tiles, groups 1 and 2 the expandable exam list, and group 3 the extra-category grid. For a
     * response with four groups, the list shows groups 1 and 2 and group 3's categories are
     * appended to moreCategories. With a single group, the list is hidden and group 0's categories
     * fill the two-column main grid instead.
     */
    public static void bindCategoryData(ExploreCourseFragment f, CategoryListResponse response) {
        if (response != null && response.getGroups() != null) {

            if (response.getCategoryGroups().get(0) != null && response.getCategoryGroups().get(0).getCategories() != null && !response.getCategoryGroups().get(0).getCategories().isEmpty()) {
                ArrayList<Category> categoryArrayList = new ArrayList<>(response.getCategoryGroups().get(0).getCategories());
                ArrayList<CategoryGroup> categoryGroupArrayList = new ArrayList<>(response.getCategoryGroups());
                // countryCode is stored here so that later sub-category and category requests
                // carry it.
                f.countryCode = response.getCountryCode();
                if (categoryArrayList.size() != 0) {
                    // Category 0 labels tvCategory2 and gives firstCategoryId, which
                    // loadClassCategories sends. Category 1, when present, labels tvCategory1 and
                    // gives secondCategoryId, which loadExamCategories sends. With only one
                    // category, secondCategoryId keeps its earlier value.
                    f.binding.tvCategory2.setText(categoryArrayList.get(0).getName());
                    f.firstCategoryId = categoryArrayList.get(0).getId();
                    if (categoryArrayList.size() > 1) {
                        f.binding.tvCategory1.setText(categoryArrayList.get(1).getName());
                        f.secondCategoryId = categoryArrayList.get(1).getId();
                    }
                    // A response that arrives after a tile was tapped reloads that tile's
                    // sub-categories with the new ids.
                    if (f.classSelected) {
                        f.loadClassCategories();
                    } else if (f.examSelected) {
                        f.loadExamCategories();
                    }
                }
                // Group 3's title is set in bold, and its subtitle is shown two sizes smaller
                // through HTML.
                if (categoryGroupArrayList.size() > 3) {
                    CommonUtil.setHtmlText("<b>" + categoryGroupArrayList.get(3).getTitle() + "</b><br><small><small>" + categoryGroupArrayList.get(3).getSubTitle() + "</small></small>", f.binding.tvCategoryName3);
                    // moreCategories is only appended to here and never cleared, while
                    // displayCategories is cleared and refilled from it.
                    f.displayCategories.clear();
                    if (categoryGroupArrayList.get(3).getCategories().size() > 0) {
                        f.moreCategories.addAll(categoryGroupArrayList.get(3).getCategories());
                    }
                    f.displayCategories.addAll(f.moreCategories);
                }

                // requireContext below throws when the fragment is not added. A response that
                // arrives after the fragment has left its activity therefore stops here, after the
                // tiles and extra-category lists above were already updated.
                if (!f.isAdded()) return;
                if (categoryGroupArrayList.size() > 1) {
                    ArrayList<CategoryGroup> displayVales = new ArrayList<>();
                    if (categoryGroupArrayList.size() > 1) displayVales.add(categoryGroupArrayList.get(1));
                    if (categoryGroupArrayList.size() > 2) displayVales.add(categoryGroupArrayList.get(2));
                    f.entranceExamAdapter = new EntranceExamAdapter(displayVales, f.requireContext(), new ExploreCourseCallback(f));
                    f.binding.elvEntranceExams1.setVisibility(View.VISIBLE);
                    // Group header clicks go to GroupClickBlocker, and every group is expanded
                    // after the adapter is set.
                    f.binding.elvEntranceExams1.setOnGroupClickListener(new GroupClickBlocker());
                    f.binding.elvEntranceExams1.setAdapter(f.entranceExamAdapter);
                    for (int i = 0; i < f.entranceExamAdapter.getGroupCount(); i++) {
                        f.binding.elvEntranceExams1.expandGroup(i);
                    }
                } else {
                    f.binding.elvEntranceExams1.setVisibility(View.GONE);
                    ArrayList<Category> selectedCategories = categoryGroupArrayList.get(0).getCategories();
                    if (selectedCategories.size() == 0) {
                        return;
                    }
                    // Group 0's categories replace mainCategories, the course lists are emptied
                    // and the empty view hidden. The grid then switches to two columns, with
                    // selectedPosition set to -1 before it is redrawn.
                    f.mainCategories.clear();
                    f.mainCategories.addAll(selectedCategories);
                    f.allCourses.clear();
                    f.subCategoryItems.clear();
                    f.binding.llEmptyView.setVisibility(View.GONE);
                    f.courseListAdapter.notifyDataSetChanged();
                    f.binding.rvSubCategories.setLayoutManager(new GridLayoutManager(f.getActivity(), 2));
                    f.binding.rvSubCategories.setNestedScrollingEnabled(false);
                    f.mainCategoryAdapter.selectedPosition = -1;
                    f.mainCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null id is sent as an empty string, together with the current countryCode;
     * SubCategoriesListResolver handles the reply.
     */
    public final void loadDividedSubCategories(String categoryId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(categoryId == null ? "" : categoryId, "MainCategoryId");
        builder.putParam(countryCode, "countryCode");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getDividedSubCategoriesList(params.getMap())
                .enqueue(new SubCategoriesListResolver(this, getActivity(), params.toString()));
    }

    /**
     * Requests one page of courses for the fragment's categoryId and pageNumber, so callers set
     * both fields first. Errors are handed to CourseContentClickHandler and swallowed as in
     * fetchExploreCategories, and the page goes to CourseListObserver on the main thread.
     */
    public static void loadCoursesPage(ExploreCourseFragment fragment) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(fragment.userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(fragment.categoryId, "CategoryId");
        builder.putParam(fragment.pageNumber, "pageNumber");
        CommonParams params = new CommonParams(builder);
        params.getMap().toString();
        RestClient.getApiService().getExploreCourseSubcategoryCourseList_Pagination(params.getMap())
                .doOnError(new CourseContentClickHandler(fragment, 0))
                .onErrorResumeNext(throwable -> io.reactivex.rxjava3.core.Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CourseListObserver(fragment));
    }

    public final void enrollSelectedCourses(String progressText) {
        CommonParams.Builder builder;
        CommonParams params;
        // The progress dialog shows progressText until it is dismissed; onDestroy also dismisses
        // it.
        ProgressDialogHelper.show(getActivity(), progressText);
        builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        // Every selected id is joined into one comma-separated value: ["12", "57"] becomes
        // "12,57", and an empty list becomes an empty string.
        String courseIds = TextUtils.join(",", selectedCourseIds);
        builder.putParam(courseIds, "CourseIdListCommaSeprated");
        params = new CommonParams(builder);
        // enrollRunnable is posted to run after 1.5 seconds and enrollTimeoutRunnable after 10
        // seconds, both before the enrol request is queued, so their timers start ahead of the
        // network call.
        delayHandler.postDelayed(enrollRunnable, 1500);
        timeoutHandler.postDelayed(enrollTimeoutRunnable, 10000);
        RestClient.getApiService().enrollMultipleCourses(params.getMap()).enqueue(new EnrollMultipleCoursesResolver(this, getActivity(), params.toString()));
    }

    @Override
    public final void onDestroy() {
        // The progress dialog is closed through the helper's static call, so one left open by
        // enrollSelectedCourses does not outlive the fragment.
        ProgressDialogHelper.dismiss();
        // The selection index in CategorySelection is static and outlives this fragment; it is
        // reset to 0 so the next instance starts from the first item.
        CategorySelection.setSelectedPosition(0);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // getView is null before the view exists or after it is destroyed, and no key listener is
        // set then.
        if (getView() == null) {
            return;
        }

        // A view receives key events only while it holds focus. It is therefore made focusable in
        // touch mode and given focus before BackPressKeyListener is attached; otherwise the back
        // key would not reach the listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackPressKeyListener(this));
    }

    /**
     * Clears the previous sub-categories at once so stale entries are not shown while the request
     * for firstCategoryId runs. It then logs Main_Category_Click with the current mainCatName.
     */
    public final void loadClassCategories() {
        subCategories.clear();
        subCategoryAdapter.notifyDataSetChanged();
        binding.mScroll.setVisibility(View.VISIBLE);
        loadDividedSubCategories(firstCategoryId);
        binding.ivClose.setVisibility(View.VISIBLE);
        Bundle b = new Bundle();
        b.putString("Cat_Name", mainCatName);
        analytics.logEvent("Main_Category_Click", b);
    }

    /**
     * Same steps as loadClassCategories, but keyed by secondCategoryId.
     */
    public final void loadExamCategories() {
        subCategories.clear();
        subCategoryAdapter.notifyDataSetChanged();
        binding.mScroll.setVisibility(View.VISIBLE);
        loadDividedSubCategories(secondCategoryId);
        binding.ivClose.setVisibility(View.VISIBLE);
        Bundle b = new Bundle();
        b.putString("Cat_Name", mainCatName);
        analytics.logEvent("Main_Category_Click", b);
    }

    /**
     * The checks are separate ifs rather than else-ifs, but the view ids differ, so one tap runs
     * at most one branch.
     */
    @Override
    public final void onClick(View view) {
        // Without a user id the enrol request is not sent; a runnable is posted to run after 2
        // seconds instead.
        if (view.getId() == R.id.tvProceed) {
            analytics.logEvent("Join_Multiple_Course_Click", null);
            if (TextUtils.isEmpty(userCache.getUserId())) {
                delayHandler.postDelayed(new androidx.credentials.playservices.d(this, 7), 2000);
            } else {
                enrollSelectedCourses("Setting up your courses...");
            }
        }
        // The exam tile sets mainCatName before loadExamCategories so the analytics event carries
        // it. It hides the enrol header and the extra-category grid, and flags examSelected so a
        // later category response reloads this branch.
        if (view.getId() == R.id.cvContainer1) {
            mainCatName = "Entrance Exams";
            examSelected = true;
            classSelected = false;
            binding.tvEnrollHeader.setVisibility(View.GONE);
            binding.rvMainCategories.setVisibility(View.GONE);
            loadExamCategories();
        }
        // The class tile does the same for the class branch, but keeps the enrol header visible.
        if (view.getId() == R.id.cvContainer2) {
            mainCatName = "Class 1 - Class 12";
            binding.tvEnrollHeader.setVisibility(View.VISIBLE);
            binding.rvMainCategories.setVisibility(View.GONE);
            examSelected = false;
            classSelected = true;
            loadClassCategories();
        }
        // Opens the extra-category grid. mainCategories is emptied, the grid starts with two
        // columns, and each tap builds a fresh ExploreMoreCategoriesAdapter over
        // displayCategories.
        if (view.getId() == R.id.llContainer3) {
            binding.mScroll.setVisibility(View.VISIBLE);
            binding.tvEnrollHeader.setVisibility(View.VISIBLE);
            mainCategories.clear();
            mainCategoryAdapter.notifyDataSetChanged();
            binding.rvMainCategories.setVisibility(View.VISIBLE);
            binding.rvMainCategories.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // The listener's catId parameter hides the catId field, so inside it catId is the
            // tapped category, not the stored one; index is not used. A catId of "-1" returns to
            // the full two-column grid refilled from moreCategories. Any other id switches to a
            // horizontal row scrolled to the tapped position and loads that category's
            // sub-categories.
            CategoryPickListener listener = (catId, position, name, index) -> {
                // The grid layout means the full list is on screen: a real pick also hides the
                // row, clears showAll and logs the event, while the -1 entry sets showAll. In the
                // row layout the list stays visible, showAll is left unchanged and no event is
                // logged.
                if (binding.rvMainCategories.getLayoutManager() instanceof GridLayoutManager) {
                    if (!catId.equalsIgnoreCase("-1")) {
                        mainCatName = name;
                        binding.rvMainCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.rvMainCategories.scrollToPosition(position);
                        subCategories.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                        binding.rvMainCategories.setVisibility(View.GONE);
                        loadDividedSubCategories(catId);
                        childCategoryAdapter.showAll = false;
                        childCategoryAdapter.selectedPosition = position;
                        childCategoryAdapter.notifyDataSetChanged();
                        Bundle b = new Bundle();
                        b.putString("Cat_Name", mainCatName);
                        analytics.logEvent("Main_Category_Click", b);
                    } else {
                        binding.rvMainCategories.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                        displayCategories.clear();
                        displayCategories.addAll(moreCategories);
                        childCategoryAdapter.showAll = true;
                        childCategoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (subCategories.size() != 0) {
                        subCategories.clear();
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                    if (!catId.equalsIgnoreCase("-1")) {
                        mainCatName = name;
                        binding.rvMainCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.rvMainCategories.scrollToPosition(position);
                        loadDividedSubCategories(catId);
                        childCategoryAdapter.selectedPosition = position;
                        childCategoryAdapter.notifyDataSetChanged();
                    } else {
                        binding.rvMainCategories.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                        displayCategories.clear();
                        displayCategories.addAll(moreCategories);
                        childCategoryAdapter.notifyDataSetChanged();
                    }
                }
            };
            // The adapter gets the grid layout manager set just above; the listener later replaces
            // the RecyclerView's layout manager, not the reference passed here.
            RecyclerView.LayoutManager layoutManager = binding.rvMainCategories.getLayoutManager();
            childCategoryAdapter = new ExploreMoreCategoriesAdapter(displayCategories, listener, layoutManager, requireContext());
            binding.rvMainCategories.setAdapter(childCategoryAdapter);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
        // Opens the home screen on tab 0 with the analysis flag and finishes the host activity.
        // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted.
        if (view.getId() == R.id.btnViewCourses) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("tab_index", 0);
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            intent.putExtra("analysis", true);
            startActivity(intent);
            getActivity().finish();
        }
        // Opens the screen for leaving or changing the current category; this screen is not
        // finished and stays behind it.
        if (view.getId() == R.id.tvJoinLeave) {
            Intent intent = new Intent(getActivity(), LeaveCategoryActivity.class);
            startActivity(intent);
        }
    }

    // The category lists' state that the resolvers, observers and the back key share: whether
    // the screen was opened for a category notification, whether the main category list is the
    // one on screen, and the position the lists scroll back to.
    public boolean categoryNotification;
    public boolean isMainCategoryListShown;
    public int scrollOffset;

    // ---- Accessors other screens' helpers read ----

    /** The course cards shown for the chosen sub-category; CallbackHandler opens the tapped one. */
    public final ArrayList<CourseItem> getCourseList() {
        return subCategoryItems;
    }

    /** The default shared preferences of the app, loaded in onCreateView. */
    public final SharedPreferences getPreferences() {
        return prefs;
    }

    /** Instance form of {@link #bindCategoryData(ExploreCourseFragment, CategoryListResponse)}. */
    public final void bindCategoryData(CategoryListResponse response) {
        bindCategoryData(this, response);
    }

    /** A fresh category response: binds it the same way a cached one is bound. */
    public static void handleCategories(ExploreCourseFragment fragment, CategoryListResponse response) {
        bindCategoryData(fragment, response);
    }
}
