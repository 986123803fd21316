/*
 * Shows a paged list of courses for one category of interest, with a horizontal category strip, a
 * bottom sheet that switches the course type, and a "view plans" card that slides in on downward
 * scrolls. onCreateView wires the views, the adapters and the promotional banner, then calls
 * selectCategory(0), which resets paging and starts the first load. When courseType is 2 the load
 * goes to the partner endpoint through loadPartnerCourses; otherwise it goes through loadCourses
 * and showCourses. Scrolling to the bottom raises coursePage or partnerPage and fetches the next
 * page, gated by isLoading and hasMore. The courses list is the one CourseAdapter displays, so
 * every load mutates it on the main thread and then notifies the adapter.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.activity.ClickDispatchListener;
import com.valmerix.activity.MultiActionClickListener3;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.adapter.CourseAdapter;
import com.valmerix.adapter.InterestAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;
import com.valmerix.databinding.FragmentRecommendedCourseBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseGroup;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class RecommendedCourseFragment extends Fragment implements View.OnClickListener {
    /**
     * Rebuilt on each tap of the all-courses label that passes the one-second debounce.
     */
    public BottomSheetDialog filterSheet;
    /**
     * isLoading stops the scroll listener from starting a second page request while one is
     * pending. hasMore comes from the last response and stops further paging once it is false.
     */
    public boolean isLoading = false, hasMore = true;
    /**
     * Time of the last accepted tap on the all-courses label, used for the one-second debounce.
     */
    public long lastClickTime = 0;
    public UserCacheManager userCache;
    public CourseAdapter courseAdapter;
    public FirebaseAnalytics analytics;
    public InterestAdapter categoryAdapter;
    public SharedPreferences prefs;
    /**
     * courses is the same instance handed to CourseAdapter, so adding or clearing it changes what
     * the list shows. allCourses is only filled by showCourses, so it holds regular-course pages
     * and never partner pages.
     */
    public ArrayList<Course> courses , allCourses;
    /**
     * Sent as CategoryIds in both course requests and as catid in the subscription request.
     */
    public String categoryId;
    public String categoryImageUrl;
    public String categoryName;
    public String defaultCategoryId = "";
    public String defaultCategoryName = "";
    /**
     * Per the filter sheet, 0 is all courses, 1 is infinity courses and 2 is partner courses. Only
     * 2 routes loads to the partner endpoint; every other value uses loadCourses.
     */
    public int courseType = 0;
    /**
     * Zero-based page numbers sent as pageNumber, one counter per endpoint. selectCategory resets
     * both to 0.
     */
    public int coursePage = 0, partnerPage = 0;
    /**
     * Stays -1 until onCreateView selects position 0; a tap on the position already held here is
     * ignored.
     */
    public int selectedCategoryPos = -1;
    /**
     * Holds the latest partner subscription so that the next onSubscribe can dispose it.
     */
    private Disposable partnerDisposable;
    /**
     * When true, the scroll listener never shows or hides the view-plans card.
     */
    public boolean isCategoryPurchased = false;
    /**
     * Taken from the host activity; stays null when the activity has none.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;

    public FragmentRecommendedCourseBinding binding;

    /**
     * Requests partnerPage of the partner course list for categoryId on the io scheduler and
     * handles the result on the main thread. Callers set partnerPage first: selectCategory resets
     * it to 0 and the scroll listener increments it.
     */
    public final void loadPartnerCourses() {
        // Build request parameters
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(categoryId, "CategoryIds");
        builder.add(partnerPage, "pageNumber");
        CommonParams commonParams = new CommonParams(builder);

        commonParams.getMap().toString();
        Observable<CourseGroup> observable = RestClient.getApiService().getRecommendedPartnerCoursesList(commonParams.getMap());
        // doOnError only logs an analytics event, and onErrorResumeNext re-emits the same
        // throwable, so the observer's onError still runs for every failure.
        observable.
                doOnError(e -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseGroup>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier subscription means only the newest partner request
                        // can deliver results. A page still in flight when the category changes is
                        // dropped rather than appended to the new list.
                        if (partnerDisposable != null) {
                            partnerDisposable.dispose();
                        }
                        partnerDisposable = d;
                    }

                    @Override
                    public void onNext(CourseGroup courseGroup) {
                        // The response can arrive after the fragment is detached, so all binding
                        // work is skipped in that case.
                        if (isAdded()) {
                            int size = courseGroup.getCourses().size();
                            binding.llShimmer.setVisibility(View.GONE);
                            // Page 0 replaces the list and later pages append. For example,
                            // partnerPage 2 returning 10 courses after 20 loaded grows the list to
                            // 30.
                            if (partnerPage == 0) {
                                courses.clear();
                            }

                            hasMore = courseGroup.hasMore();

                            courses.addAll(courseGroup.getCourses());

                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            binding.placeholder.rootScrollView.setVisibility(View.GONE);
                            // A non-empty page re-enables paging. An empty page forces hasMore to
                            // false so the scroll listener stops requesting, and on page 0 it also
                            // swaps the list for the "No Courses Found" placeholder.
                            if (courseGroup.getCourses().size() != 0) {
                                isLoading = false;
                                int prevsize = courses.size();
                                int endSize = courses.size();
                                courseAdapter.notifyDataSetChanged();
                                updateEmptyState();
                            } else {
                                hasMore = false;
                                if (partnerPage == 0) {
                                    binding.placeholder.getRoot().setVisibility(View.VISIBLE);
                                    binding.placeholder.placeholderText.setText("No Courses Found");
                                    binding.placeholder.placeholderText.setVisibility(View.VISIBLE);
                                    binding.rvCategoryCourses.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                        if (isAdded()) {
                            binding.llShimmer.setVisibility(View.GONE);
                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            // The scroll listener incremented the counter before this request, so
                            // a failed page 3 drops back to 2 and the next scroll to the bottom
                            // asks for page 3 again. Page 0 is never decremented below zero.
                            if (partnerPage > 0) {
                                partnerPage--;
                            }
                            // Cleared so a later scroll to the bottom can retry.
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned root.
        binding = FragmentRecommendedCourseBinding.inflate(getLayoutInflater(), null, false);
        courses = new ArrayList<>();
        allCourses = new ArrayList<>();

        userCache = new UserCacheManager(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }

        // The adapter receives the courses list itself, so later loads update it by mutating that
        // list and calling notifyDataSetChanged.
        courseAdapter = new CourseAdapter(getActivity(), new androidx.credentials.playservices.i(this, 4), courses);

        // Setting the LayoutManager
        binding.rvCategoryCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCategoryCourses.setAdapter(courseAdapter);
        // Paging is driven by the mscroll NestedScrollView listener below rather than by the
        // RecyclerView.
        binding.rvCategoryCourses.setNestedScrollingEnabled(false);


        // A one-slot array lets the anonymous listener flip the card state: 0 means the view-plans
        // card is hidden, 1 means it is shown.
        final int[] isClosed = {0};

        binding.mscroll.setOnScrollChangeListener(new RecommendedCourseFragment$BannerScrollListener(this) {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scroll content, and the bottom is reached when scrollY is
                // at least content height minus viewport height. For example, with content 3000 px
                // tall and a 1200 px viewport, paging triggers once scrollY reaches 1800 on a
                // downward scroll.
                View view = v.getChildAt(v.getChildCount() - 1);
                if (view != null && scrollY > oldScrollY) {
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && !isLoading) {
                        // The page counter is raised before the request; each load's onError rolls
                        // it back on failure.
                        if (hasMore) {
                            isLoading  = true;
                            binding.progressbarsmallnew.setVisibility(View.VISIBLE);
                            if(courseType == 2){
                                partnerPage++;
                                loadPartnerCourses();
                            }
                            else {
                                coursePage++;
                                loadCourses();
                            }
                        }
                    }
                }
                // Movements of 10 px or less are ignored to avoid flicker. isClosed keeps the show
                // or hide animation from restarting on every scroll event in the same direction.
                if (!isCategoryPurchased) {
                    if (scrollY > oldScrollY && scrollY - oldScrollY > 10) {
                        if (isClosed[0] == 0) {
                            isClosed[0] = 1;
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                binding.cvAddExam.setCardBackgroundColor(getActivity().getColor(R.color.course_card));
                            binding.tvAddExam.setPadding(50,20,50,20);
                            binding.tvAddExam.setText(getString(R.string.view_plans));
                            binding.cvAddExam.setVisibility(View.VISIBLE);
                            binding.cvAddExam.setCardElevation(0);
                            binding.cvAddExam.setTranslationZ(1000);
                            // The card starts one card-height below its place and animates to 0
                            // over 300 ms, so it slides up from the bottom.
                            binding.cvAddExam.setTranslationY(binding.cvAddExam.getHeight());
                            binding.cvAddExam.animate().translationZ(100).translationY(0).setDuration(300).start();
                            String isDarkMode = CommonUtil.Companion.getDarkModePreference(getActivity());
                            // The shadow view is hidden for the dark or follow-system preference
                            // values; otherwise it gets the shadow drawable, through ContextCompat
                            // below API 24.
                            if(isDarkMode.equalsIgnoreCase("dark_mode_yes")||isDarkMode.equalsIgnoreCase("dark_mode_system")){
                                binding.view2.setVisibility(View.GONE);
                            }
                            else{
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                    binding.view2.setBackground(getActivity().getDrawable(R.drawable.add_exam_shadow));
                                }
                                else{
                                    binding.view2.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.drawable.add_exam_shadow));
                                }
                                binding.view2.setVisibility(View.VISIBLE);
                            }
                            binding.view2.animate().translationZ(100).translationY(0).setDuration(300).start();
                        }
                    } else if (scrollY < oldScrollY && oldScrollY - scrollY > 10) {
                        if (isClosed[0] == 1) {
                            isClosed[0] = 0;
                            // Both views slide down by the card height over 400 ms, and the
                            // end-action runnables run once each animation finishes.
                            binding.cvAddExam.animate().translationY(binding.cvAddExam.getHeight()).setDuration(400).withEndAction(new HideViewsRunnable(this)).start();
                            binding.view2.animate().translationY(binding.cvAddExam.getHeight()).setDuration(400).withEndAction(new HideCourseViewsRunnable(this)).start();
                        }
                    }
                }
            }
        });

        // Both defaults are "0", so with nothing stored these values are non-empty and pass the
        // emptiness checks below.
        defaultCategoryId = prefs.getString("catId", "0");
        defaultCategoryName = prefs.getString("catName", "0");

        // The banner is set up only when user data exists and the user is not subscribed;
        // otherwise both banner variants are hidden.
        if (!TextUtils.isEmpty(defaultCategoryId) && !TextUtils.isEmpty(defaultCategoryName) && userCache.getUserData() != null && !userCache.getUserData().isSubscribed()) {
            if (!TextUtils.isEmpty(defaultCategoryName)) {
                int messageInd = prefs.getInt("message_index", 0);
                // A stored message_index of 2 or 5 selects the infinityOld layout; any other value
                // uses llInfinityBanner. Each variant logs its own analytics event carrying the
                // banner's main text.
                if (messageInd == 2 || messageInd == 5) {
                    binding.llInfinityBanner.llInfinityBanner.setVisibility(View.GONE);
                    CommonUtil.Companion.setUpInfinityBanner(getActivity(),binding.infinityOld.cardView, binding.infinityOld.tvAdMainText, binding.infinityOld.tvAdSubText, binding.infinityOld.tvAdSubText2, binding.infinityOld.ivLogo, binding.infinityOld.ivBannerAd, binding.infinityOld.tvStart,defaultCategoryName);
                    Bundle bundle = new Bundle();
                    bundle.putString("Ad_Text_old", binding.infinityOld.tvAdMainText.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v_o", bundle);
                } else {
                    binding.infinityOld.rootView.setVisibility(View.GONE);
                    binding.llInfinityBanner.llInfinityBanner.setVisibility(View.VISIBLE);
                    CommonUtil.Companion.setUpInfinityBanner(getActivity(),binding.llInfinityBanner.rootView, binding.llInfinityBanner.tvAdMainText, binding.llInfinityBanner.tvAdSubText, binding.llInfinityBanner.tvAdSubText2,  binding.llInfinityBanner.etComment,  binding.llInfinityBanner.ivLogo, binding.llInfinityBanner.tvStart,defaultCategoryName);
                    Bundle bundle = new Bundle();
                    bundle.putString("Ad_Text", binding.llInfinityBanner.tvAdMainText.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v", bundle);
                }
            } else {
                binding.llInfinityBanner.tvAdMainText.setText(R.string.all_that_you_need_to_study);
                binding.llInfinityBanner.tvAdSubText.setText(R.string.all_tests_all_videos_all_notes);
            }

            binding.llInfinityBanner.rootView.setOnClickListener(new ClickDispatchListener(this,7));
            binding.infinityOld.cardView.setOnClickListener(new MultiActionClickListener3(this,5));
        } else {
            binding.llInfinityBanner.llInfinityBanner.setVisibility(View.GONE);
            binding.infinityOld.rootView.setVisibility(View.GONE);
        }

        binding.tvAllCourses.setSelected(true);
        binding.tvAllCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevent rapid clicks by checking if enough time has passed since the last click
                long curTime = System.currentTimeMillis();
                // A tap within 1000 ms of the last accepted tap is ignored. For example, taps at 0
                // ms and 600 ms open one sheet, and only a tap after 1000 ms opens another,
                // because lastClickTime changes only when a sheet is shown.
                if (curTime - lastClickTime > 1000) {  // 1000 milliseconds (1 second)
                    filterSheet = new BottomSheetDialog(requireActivity());
                    // Inflate the dialog layout
                    final FilterAllCoursesBottomSheetBinding bindingBottom = FilterAllCoursesBottomSheetBinding.inflate(LayoutInflater.from(requireContext()), null, false);

                    // Initialize RadioButtons
                    RadioButton allCourses = bindingBottom.radioAllCourses;
                    RadioButton partnerCourse = bindingBottom.radioPartnerCourses;
                    RadioButton infinityCourse = bindingBottom.radioInfinityCourses;

                    // Set the custom layout to the dialog
                    filterSheet.setContentView(bindingBottom.getRoot());

                    // The bold font is applied only to the option that matches the current
                    // courseType.
                    final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/lato_bold.ttf");

                    // Set initial selections
                    if (courseType == 0) {  // All Courses selected
                        partnerCourse.setChecked(false);
                        infinityCourse.setChecked(false);
                        allCourses.setChecked(true);
                        allCourses.setTypeface(tf);
                    } else if (courseType == 1) {  // Infinity Courses selected
                        partnerCourse.setChecked(false);
                        infinityCourse.setChecked(true);
                        allCourses.setChecked(false);
                        infinityCourse.setTypeface(tf);
                    } else if (courseType == 2) { // Partner Courses selected
                        partnerCourse.setChecked(true);
                        infinityCourse.setChecked(false);
                        allCourses.setChecked(false);
                        partnerCourse.setTypeface(tf);
                    }

                    // Handle RadioButton clicks using ClickListener classes
                    allCourses.setOnClickListener(new AllCoursesClickListener(RecommendedCourseFragment.this, bindingBottom));
                    partnerCourse.setOnClickListener(new PartnerCoursesClickListener(RecommendedCourseFragment.this, bindingBottom));
                    infinityCourse.setOnClickListener(new InfinityCourseClickListener(RecommendedCourseFragment.this, bindingBottom));

                    // Show the dialog
                    filterSheet.show();
                    lastClickTime = curTime;
                }
            }
        });

        binding.tvAddExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request sends defaultCategoryName as catname and the current categoryId as
                // catid, with empty bundleid and course values. The progress dialog is shown
                // before the call and the result goes to SubscriptionDetailsResolver.
                analytics.logEvent("LearnScr_headerDocVid_ftr_viewPlan_click", null);
                String plan = defaultCategoryName;
                String planId = "";
                String startingFrom = "";
                String catId = categoryId;
                ProgressDialogHelper.show(requireActivity(), "Loading");
                // Build request parameters
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(userCache.getToken(), "token");
                builder.add("YOUR_API_KEY", "apiKey");
                builder.add(plan, "catname");
                builder.add(planId, "bundleid");
                builder.add(startingFrom, "course");
                builder.add(catId, "catid");
                CommonParams commonParams = new CommonParams(builder);

                RestClient.getApiService().getSubscriptionDetails(commonParams.getMap()).enqueue(new SubscriptionDetailsResolver(RecommendedCourseFragment.this,requireActivity(), commonParams.toString(), catId, plan));
            }
        });

        // The host must be a RecommendedCourseActivity; any other host makes this cast throw a
        // ClassCastException.
        if(((RecommendedCourseActivity) requireActivity()).categoriesOfInterest!=null)
            categories = ((RecommendedCourseActivity) requireActivity()).categoriesOfInterest;
        else
            categories = null;

        // With no categories the stored defaults are used; otherwise the first category is used.
        // The "" + concatenation turns the id into a String, and a null id or name becomes the
        // text "null".
        if (categories == null || categories.size() == 0) {
            categoryId = defaultCategoryId;
            categoryName = defaultCategoryName;
        } else {
            categoryName = "" + categories.get(0).getName();
            categoryId = "" + categories.get(0).getId();
            categoryImageUrl = categories.get(0).getImageUrl();
        }

        if (categoryImageUrl != null && !categoryImageUrl.isEmpty()) {
            // Spaces in the image URL are replaced with '+' before Picasso loads it.
            Picasso.get().load(categoryImageUrl.replace(" ", "+")).into(binding.ivAddExam, null);
        }

        isCategoryPurchased = CommonUtil.Companion.isCategoryPurchased(userCache, categoryId);
        binding.tvAddExamTitle.setText(categoryName + " package");

        categoryAdapter = new InterestAdapter(categories, 0, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Re-tapping the selected category does nothing, so the list is not cleared and
                // reloaded for the same category.
                if (position == selectedCategoryPos)
                    return;
                else
                    selectedCategoryPos = position;

                analytics.logEvent("LearnScr_headercoursescr_exam_fltr_click", null);
                selectCategory(position);
            }
        });

        binding.rvCourseCategories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCourseCategories.setAdapter(categoryAdapter);

        // The category strip is shown only when there are at least two categories to choose
        // between.
        if (categories == null || categories.size() <= 1) {
            binding.rvCourseCategories.setVisibility(View.GONE);
        } else {
            binding.rvCourseCategories.setVisibility(View.VISIBLE);
        }

        // Triggers the first load. With null or empty categories, the position is never used to
        // index the list.
        selectedCategoryPos = 0;
        selectCategory(0);

        return binding.getRoot();
    }
    /**
     * Switches to the category at position and restarts loading. The list is cleared and notified
     * at once so old rows vanish, and both page counters return to 0. When categories is null, the
     * current category fields are kept.
     */
    public final void selectCategory(int position) {
        courses.clear();
        courseAdapter.notifyDataSetChanged();
        coursePage = 0;
        partnerPage = 0;

        if (categories != null) {
            if (categories.size() == 0) {
                categoryId = defaultCategoryId;
                categoryName = defaultCategoryName;
            } else {
                categoryId = "" + categories.get(position).getId();
                categoryName = "" + categories.get(position).getName();
                categoryImageUrl = categories.get(position).getImageUrl();
            }
        }

        if (categoryImageUrl != null && !categoryImageUrl.isEmpty()) {
            Picasso.get().load(categoryImageUrl.replace(" ", "+")).into(binding.ivAddExam, null);
        }

        // Recomputed for the new category because it decides whether the scroll listener shows the
        // view-plans card.
        isCategoryPurchased = CommonUtil.Companion.isCategoryPurchased(userCache, categoryId);
        binding.tvAddExamTitle.setText(categoryName + " package");

        // The runnable is called with run(), so it executes synchronously on this thread and may
        // fill the single slot. A filled slot is shown before the network response arrives.
        CourseGroup[] courseGroups = new CourseGroup[1];
        if(courseType ==  2)
        {
            binding.llShimmer.setVisibility(View.VISIBLE);
            loadPartnerCourses();
        }
        else {

            new LoadCourseGroupsRunnable(this, courseGroups).run();

            if (courseGroups[0] != null) {
                binding.llShimmer.setVisibility(View.GONE);
                showCourses(courseGroups[0]);
            }

            // The network load always follows. showCourses on coursePage 0 clears the list first,
            // so its result replaces any rows shown from the slot instead of duplicating them.
            loadCourses();
        }
        // Updates the host's first tab title to the category name followed by the courses string,
        // for example "Math " plus that string.
        RecommendedCourseActivity activity = (RecommendedCourseActivity) requireContext();
        activity.categoryName = (categoryName);
        activity.binding.tabs.getTabAt(0).setText(activity.categoryName + " " + activity.getString(R.string.courses));
    }

    /**
     * Requests coursePage of the regular course list for categoryId. It returns without any
     * request when no network is available.
     */
    public final void loadCourses() {
        if(!CommonUtil.Companion.isNetworkAvailable(requireContext())) return;
        binding.llShimmer.setVisibility(View.VISIBLE);
        // Build request parameters
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(categoryId, "CategoryIds");
        builder.add(coursePage, "pageNumber");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.getMap().toString();


        Observable<CourseGroup> observable = RestClient.getApiService().getCategoriesCoursesList_Pagination(commonParams.getMap());
        observable.doOnError(e -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseGroup courseGroup) {

                        // A separate thread receives the fragment and the same group, while the
                        // list itself is updated here on the main thread.
                        new Thread(new androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CreatePublicKeyCredentialCallbackRunnable(4, RecommendedCourseFragment.this, courseGroup)).start();

                        showCourses(courseGroup);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            binding.llShimmer.setVisibility(View.GONE);
                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            // Same rollback as the partner path: the scroll listener raised
                            // coursePage before the request, so a failure lets the next scroll
                            // retry the same page.
                            if (coursePage > 0) {
                                coursePage--;
                            }
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies one page of regular courses to both lists. Page 0 clears them first; later pages
     * append, so page 1 with 15 courses after 20 gives 35. An empty page leaves the lists
     * unchanged, and hasMore from the response decides whether paging continues.
     */
    public final void showCourses(CourseGroup courseGroup) {
        isLoading = false;
        binding.llShimmer.setVisibility(View.GONE);
        hasMore = courseGroup.hasMore();
        if (coursePage == 0){
            courses.clear();
            allCourses.clear();
        }
        binding.progressbarsmallnew.setVisibility(View.GONE);
        binding.placeholder.rootScrollView.setVisibility(View.GONE);

        if (courseGroup.getCourses().size() != 0) {
            new ArrayList<>();
            courses.addAll(courseGroup.getCourses());
            allCourses.addAll(courseGroup.getCourses());
            int size = courses.size();
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the "no courses available" placeholder when the list is empty; otherwise it shows the
     * list and hides the placeholder. Only the partner path calls it after a non-empty page.
     */
    public final void updateEmptyState() {
        binding.llShimmer.setVisibility(View.GONE);
        if (courses.size() == 0) {
            binding.placeholder.getRoot().setVisibility(View.VISIBLE);
            binding.placeholder.placeholderText.setText(getString(R.string.no_courses_available));
        } else {
            binding.rvCategoryCourses.setVisibility(View.VISIBLE);
            binding.placeholder.getRoot().setVisibility(View.GONE);
        }
    }


    @Override
    public final void onClick(View view) {
        // Logs the filter-click event only while the fragment is attached to an activity.
        if(isAdded() && getActivity() != null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            analytics.logEvent("LearnScr_headerCourseScr_filter_click", null);
        }
    }
}
