/*
 * Shows a paged list of courses for one category, read from the catId and catName extras, with a
 * horizontal row of sub-category filters and an optional add-exam card. onCreate wires the views
 * and both adapters, then requests page 0 through loadCourses. Each successful page is appended to
 * both courses and allCourses, and the first page also rebuilds filterCategories with All courses
 * at index 0. Reaching the bottom of the scroll view, or choosing a filter that matches fewer than
 * six courses, raises pageNumber and calls loadCourses again, guarded by isLoading and hasMore. A
 * network error offers a retry, and any other error hands the request details to ErrorActivity and
 * closes this screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.Course.CourseDialogClickListener;
import com.valmerix.adapter.CategoryAdapter4;
import com.valmerix.adapter.CourseCardAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.CategoryNode;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.model.ExploreCourseDataModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class CategoryCourseActivity extends AppCompatActivity {
    public static final int INITIAL_PAGE = 0;
    /**
     * Set to true only when a non-empty CAT_IMAGE extra arrives; the scroll listener shows or
     * hides the add-exam card only while this is true and hasAddExamPlan is false.
     */
    public boolean hasCategoryImage;
    public ImageView addExamImage;
    /**
     * Backs the filter row, because filterAdapter is built on this same list object;
     * filterAdapter.selectedIndex indexes into it, and after a first page with courses, index 0 is
     * All courses.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> filterCategories;
    public RecyclerView filterRecyclerView;
    public CategoryAdapter4 filterAdapter;
    /**
     * Shared with courseAdapter when it is built, but filtering points the adapter at a separate
     * filtered list, so this list and the adapter's list can differ while a filter is active.
     */
    public ArrayList<CourseItem> courses;
    /**
     * The unfiltered pool, appended with every page's courses; each filter choice first copies it
     * back into courses before matching.
     */
    public ArrayList<CourseItem> allCourses;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public TextView tryAgainButton;
    public TextView addExamButton;
    public TextView addExamTitle;
    public ProgressWheel progressWheel;
    public LinearLayout noInternetLayout;
    public LinearLayout coursesLayout;
    public CourseCardAdapter courseAdapter;
    public UserCacheManager userCache;
    public CardView addExamCard;
    public ProgressBar smallProgressBar;
    public NestedScrollView scrollView;
    public View shadowView;
    /**
     * Result of CommonUtil.checkAddExamPlan for this category; while it is true the scroll
     * listener leaves the add-exam card alone.
     */
    public boolean hasAddExamPlan = false;
    /**
     * Zero-based page index sent with each request; it is raised before each further request, and
     * a reply for page 0 resets the lists instead of appending to them.
     */
    public int pageNumber = 0;
    /**
     * Set by the scroll listener and the filter row so a second page request cannot start while
     * one is running.
     */
    public boolean isLoading = false;
    /**
     * Taken from the server on each success; once it is false, neither the scroll listener nor the
     * filter row asks for another page.
     */
    public boolean hasMore = true;
    /**
     * Replaced in onCreate by the catName extra and used in the title, the add-exam title, the
     * catname request parameter and the ErrorActivity extras.
     */
    public String categoryName = "";

    /**
     * Sends token, apiKey, CategoryIds and the current pageNumber, then handles the reply on a
     * callback. Callers must set pageNumber before calling, because its value is read while the
     * parameters are built.
     */
    public final void loadCourses(final String categoryIds) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(this.userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        // A null id is sent as an empty string rather than left out.
        builder.putParam(categoryIds != null ? categoryIds : "", "CategoryIds");
        final CommonParams params = builder.putParam(this.pageNumber, "pageNumber").build();
        RestClient.getApiService().getCategoriesCoursesList_PaginationCall(params.getMap()).enqueue(new CategoryCourseCallback(this, "GetCategoriesCoursesList_Pagination", params.toString()) {
            @Override
            public void onError(APIError aPIError) {
                aPIError.getMessage();
                CategoryCourseActivity categoryCourseActivity = CategoryCourseActivity.this;
                // On any error the big spinner stops and hides, and the placeholder is shown
                // again.
                categoryCourseActivity.progressWheel.stopSpinning();
                categoryCourseActivity.progressWheel.setVisibility(8);
                categoryCourseActivity.placeholderLayout.setVisibility(0);
                // Network failures keep this screen and attach a kind-1 retry listener that holds
                // this callback and the ids; every other failure passes code, message, screen,
                // category, API name, params as JSON and destination class to ErrorActivity, then
                // finishes this screen.
                if (aPIError.isNetworkError()) {
                    categoryCourseActivity.noInternetLayout.setVisibility(0);
                    categoryCourseActivity.tryAgainButton.setOnClickListener(new CourseDialogClickListener(1, this, categoryIds));
                } else {
                    categoryCourseActivity.placeholderText.setText(aPIError.getMessage());
                    categoryCourseActivity.noInternetLayout.setVisibility(8);
                    categoryCourseActivity.startActivity(new Intent(categoryCourseActivity, ErrorActivity.class).putExtra("error_code", aPIError.getCode()).putExtra("error_message", aPIError.getMessage()).putExtra("screen_name", "CategoryCourseActivity").putExtra("catId", categoryIds).putExtra("catName", categoryCourseActivity.categoryName).putExtra("api_name", "GetCategoriesCoursesList").putExtra("PARAMS", new JSONObject(params.getMap()).toString()).putExtra("destination_class", CategoryCourseActivity.class.getName()));
                    categoryCourseActivity.finish();
                }
            }

            @Override
            public void success(ExploreCourseDataModel exploreCourseDataModel) {
                CategoryCourseActivity categoryCourseActivity = CategoryCourseActivity.this;
                categoryCourseActivity.progressWheel.stopSpinning();
                // Cleared here so the scroll listener or the filter row can start the next page.
                categoryCourseActivity.isLoading = false;
                exploreCourseDataModel.getClass();
                categoryCourseActivity.hasMore = exploreCourseDataModel.getHasMore();
                categoryCourseActivity.smallProgressBar.setVisibility(8);
                categoryCourseActivity.progressWheel.setVisibility(8);
                categoryCourseActivity.placeholderLayout.setVisibility(8);
                // A page-0 reply replaces the list instead of adding to it, so a fresh first load
                // does not append to older entries.
                if (categoryCourseActivity.pageNumber == 0) {
                    categoryCourseActivity.courses.clear();
                }
                if (exploreCourseDataModel.getCourses().size() != 0) {
                    categoryCourseActivity.courses.addAll(exploreCourseDataModel.getCourses());
                    // A selectedIndex above 0 means a filter other than All courses is active, so
                    // the adapter is pointed at the deduplicated matches in the now larger
                    // courses; for example, with index 2 the name of filterCategories.get(2) is
                    // matched.
                    int i = categoryCourseActivity.filterAdapter.selectedIndex;
                    if (i > 0) {
                        categoryCourseActivity.courseAdapter.courses = categoryCourseActivity.removeDuplicateCategories(CategoryCourseActivity.filterCoursesByCategory(categoryCourseActivity, categoryCourseActivity.filterCategories.get(i).getName()));
                    }
                    categoryCourseActivity.courseAdapter.notifyDataSetChanged();
                    categoryCourseActivity.coursesLayout.setVisibility(0);
                    // allCourses receives the same page, so later filter choices can start again
                    // from every course loaded so far.
                    categoryCourseActivity.allCourses.addAll(exploreCourseDataModel.getCourses());
                    // With no categories from the server on the first page only All courses
                    // remains; the adapter updates only when more than that one entry exists, so
                    // here it does not. Later pages keep the existing filter row.
                    if (categoryCourseActivity.pageNumber == 0 && (exploreCourseDataModel.getCategories() == null || exploreCourseDataModel.getCategories().size() <= 0)) {
                        categoryCourseActivity.filterCategories.clear();
                        CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest = new CourseDictionary.UserCategoriesOfInterest();
                        userCategoriesOfInterest.setDefaults();
                        userCategoriesOfInterest.setCatId(0);
                        userCategoriesOfInterest.setName("All courses");
                        categoryCourseActivity.filterCategories.add(userCategoriesOfInterest);
                        CategoryAdapter4 categoryAdapter = categoryCourseActivity.filterAdapter;
                        if (categoryAdapter != null && categoryCourseActivity.filterCategories != null && categoryCourseActivity.filterCategories.size() > 1) {
                            categoryAdapter.courses = categoryCourseActivity.filterCategories;
                            categoryAdapter.notifyDataSetChanged();
                        }
                    } else if (categoryCourseActivity.pageNumber == 0) {
                        categoryCourseActivity.filterCategories.clear();
                        CourseDictionary.UserCategoriesOfInterest allCoursesCategory = new CourseDictionary.UserCategoriesOfInterest();
                        allCoursesCategory.setDefaults();
                        allCoursesCategory.setCatId(0);
                        allCoursesCategory.setName("All courses");
                        categoryCourseActivity.filterCategories.add(allCoursesCategory);
                        Iterator<CourseDictionary.CatSegrationData> it = exploreCourseDataModel.getCategories().iterator();
                        while (it.hasNext()) {
                            CourseDictionary.CatSegrationData next = it.next();
                            CourseDictionary.UserCategoriesOfInterest category = new CourseDictionary.UserCategoriesOfInterest();
                            category.setDefaults();
                            category.setCatId(next.catid);
                            category.setName(next.name);
                            categoryCourseActivity.filterCategories.add(category);
                        }
                        CategoryAdapter4 categoryAdapter = categoryCourseActivity.filterAdapter;
                        if (categoryAdapter != null && categoryCourseActivity.filterCategories != null) {
                            categoryAdapter.courses = categoryCourseActivity.filterCategories;
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                    // The filter row becomes visible whenever a page brings courses, even when it
                    // holds only All courses.
                    categoryCourseActivity.filterRecyclerView.setVisibility(0);
                    CategoryAdapter4 categoryAdapter = categoryCourseActivity.filterAdapter;
                    if (categoryAdapter != null && categoryCourseActivity.pageNumber == 0) {
                        // Selection is reset to All courses after a non-empty first page.
                        categoryAdapter.selectedIndex = 0;
                    }
                } else if (categoryCourseActivity.courses.size() <= 0 || categoryCourseActivity.pageNumber == 0) {
                    categoryCourseActivity.coursesLayout.setVisibility(8);
                } else {
                    categoryCourseActivity.coursesLayout.setVisibility(0);
                }
            }
        });
    }

    // A course is added once for every sub-category matching the name.
    public static ArrayList filterCoursesByCategory(CategoryCourseActivity categoryCourseActivity, String name) {
        categoryCourseActivity.getClass();
        ArrayList arrayList = new ArrayList();
        // Reads activity.courses rather than allCourses, so callers copy allCourses into courses
        // first.
        for (CourseItem courseItem : categoryCourseActivity.courses) {
            if (courseItem.getCategories() != null && courseItem.getCategories().size() != 0) {
                Iterator<CategoryNode> it = courseItem.getCategories().iterator();
                while (it.hasNext()) {
                    CategoryNode next = it.next();
                    // Only child nodes are compared; the names of top-level category nodes are
                    // never matched.
                    if (next.getChildren() != null && next.getChildren().size() != 0) {
                        Iterator<CategoryNode> it2 = next.getChildren().iterator();
                        while (it2.hasNext()) {
                            // Matching ignores case. The break ends only the scan of this parent's
                            // children, so a course with matches under two parent nodes is added
                            // twice, and removeDuplicateCategories later drops the repeat.
                            if (it2.next().getName().equalsIgnoreCase(name)) {
                                arrayList.add(courseItem);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    // Keeps only the first course for each id.
    public final ArrayList removeDuplicateCategories(ArrayList arrayList) {
        // Ids already seen are kept in a set, so the first occurrence wins and order is kept; for
        // example, ids 5, 7, 5 give 5, 7.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CourseItem courseItem = (CourseItem) it.next();
            if (!hashSet.contains(courseItem.getId())) {
                arrayList2.add(courseItem);
                hashSet.add(courseItem.getId());
            }
        }
        return arrayList2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.Companion.getClass();
        // Runs before setContentView, so any theme it applies is in place when the layout is
        // inflated.
        CommonUtil.Companion.applyTheme(this);
        setContentView(R.layout.activity_category_course);
        this.userCache = new UserCacheManager(this);
        // Created before courseAdapter, so the adapter and the activity start out sharing this
        // list.
        this.courses = new ArrayList<>();
        // May be null when the extra is absent; loadCourses then sends an empty CategoryIds.
        final String categoryId = getIntent().getStringExtra("catId");
        this.categoryName = getIntent().getStringExtra("catName");
        ImageView imageView = (ImageView) findViewById(R.id.ivBackButton);
        imageView.setVisibility(0);
        imageView.setOnClickListener(new ActionClickListener(this, 0));
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        // For example, catName Physics gives the title All Physics Courses.
        textView.setText("All " + this.categoryName + " Courses");
        this.scrollView = (NestedScrollView) findViewById(R.id.nsScrollView);
        this.addExamCard = (CardView) findViewById(R.id.cvAddExam);
        this.addExamButton = (TextView) findViewById(R.id.tvAddExam);
        this.shadowView = findViewById(R.id.view2);
        this.addExamImage = (ImageView) findViewById(R.id.ivAddExam);
        this.addExamTitle = (TextView) findViewById(R.id.tvAddExamTitle);
        this.smallProgressBar = (ProgressBar) findViewById(R.id.progressbarsmallnew);
        this.progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        this.placeholderLayout = (RelativeLayout) findViewById(R.id.rlPlaceholder);
        this.placeholderText = (TextView) findViewById(R.id.tvPlaceholder);
        this.tryAgainButton = (TextView) findViewById(R.id.tvTryAgain);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.llNoInternet);
        this.coursesLayout = (LinearLayout) findViewById(R.id.llCategoryCourses);
        this.filterRecyclerView = (RecyclerView) findViewById(R.id.rvFilterSingleLine);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvCategoryCourses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.courseAdapter = new CourseCardAdapter(this, this.courses, new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Taps outside the range of courses are ignored; a valid tap opens the course at
                // that position in the adapter's current list, which may be the filtered one,
                // passing its id as a string.
                if (i <= -1 || i >= CategoryCourseActivity.this.courses.size()) {
                    return;
                }
                CategoryCourseActivity categoryCourseActivity = CategoryCourseActivity.this;
                CourseNavigator.openCourse(categoryCourseActivity, String.valueOf(categoryCourseActivity.courseAdapter.courses.get(i).getId()));
            }
        });
        recyclerView.setAdapter(this.courseAdapter);
        // Created before filterAdapter, so the loadCourses success handler can rebuild this list
        // in place and the row sees the change.
        this.filterCategories = new ArrayList<>();
        this.allCourses = new ArrayList<>();
        this.filterAdapter = new CategoryAdapter4(this.filterCategories, new ItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                CategoryCourseActivity categoryCourseActivity = CategoryCourseActivity.this;
                categoryCourseActivity.filterCategories.size();
                // Index 0 restores the full list and points the adapter back at courses, since an
                // earlier filter may have given the adapter a different list.
                if (i == 0) {
                    if (categoryCourseActivity.allCourses.size() > 0) {
                        categoryCourseActivity.courses.clear();
                        categoryCourseActivity.courses.addAll(categoryCourseActivity.allCourses);
                    }
                    CourseCardAdapter courseCardAdapter = categoryCourseActivity.courseAdapter;
                    courseCardAdapter.courses = categoryCourseActivity.courses;
                    courseCardAdapter.notifyDataSetChanged();
                    return;
                }
                if (categoryCourseActivity.courseAdapter != null) {
                    if (categoryCourseActivity.allCourses.size() > 0) {
                        categoryCourseActivity.courses.clear();
                        categoryCourseActivity.courses.addAll(categoryCourseActivity.allCourses);
                    }
                    // Refills courses from allCourses, then keeps courses whose child categories
                    // match the tapped entry's name, with each id kept once.
                    ArrayList filteredCourses = categoryCourseActivity.removeDuplicateCategories(CategoryCourseActivity.filterCoursesByCategory(categoryCourseActivity, categoryCourseActivity.filterCategories.get(i).getName()));
                    CourseCardAdapter courseCardAdapter = categoryCourseActivity.courseAdapter;
                    courseCardAdapter.courses = filteredCourses;
                    courseCardAdapter.notifyDataSetChanged();
                    // With fewer than six matches, more pages available and no load in progress,
                    // the next page is fetched; for example, 3 matches with hasMore true move
                    // pageNumber from 0 to 1, and the success handler reapplies the filter while
                    // selectedIndex is above 0.
                    if (filteredCourses.size() >= 6 || !categoryCourseActivity.hasMore || categoryCourseActivity.isLoading) {
                        return;
                    }
                    categoryCourseActivity.isLoading = true;
                    categoryCourseActivity.pageNumber++;
                    categoryCourseActivity.loadCourses(categoryId);
                }
            }
        });
        if (getIntent().hasExtra("CAT_IMAGE") && !getIntent().getStringExtra("CAT_IMAGE").isEmpty()) {
            String imageUrl = getIntent().getStringExtra("CAT_IMAGE");
            // Spaces in the image URL are replaced with plus signs before Picasso loads it into
            // the card.
            Picasso.get().load(imageUrl.replace(" ", "+")).into(this.addExamImage, null);
            this.addExamTitle.setText(this.categoryName + " package");
            this.hasAddExamPlan = CommonUtil.Companion.checkAddExamPlan(this.userCache, categoryId);
            this.hasCategoryImage = true;
            this.addExamCard.setOnClickListener(new AddExamClickListener());
        }
        // Shows a Loading dialog, then asks for subscription details with catname, empty bundleid
        // and course, and catid; SubscriptionDetailsCallback receives the activity, the params
        // string and both category values.
        this.addExamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryCourseActivity categoryCourseActivity = CategoryCourseActivity.this;
                String name = categoryCourseActivity.categoryName;
                ProgressDialogHelper.show(categoryCourseActivity, "Loading");
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(categoryCourseActivity.userCache.getToken(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(name, "catname");
                builder.putParam("", "bundleid");
                builder.putParam("", "course");
                String catId = categoryId;
                CommonParams params = builder.putParam(catId, "catid").build();
                RestClient.getApiService().getSubscriptionDetails(params.getMap()).enqueue(new SubscriptionDetailsCallback(categoryCourseActivity, categoryCourseActivity, params.toString(), catId, name));
            }
        });
        // Keeps the filter row out of the outer NestedScrollView's nested scrolling.
        this.filterRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView recyclerView2 = this.filterRecyclerView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(this.filterAdapter);
        // 0 while the add-exam card is hidden, 1 while it is shown
        final int[] cardState = {0};
        // A one-element array lets the listener change the card state even though only effectively
        // final locals can be captured; i is the new scrollY and i2 the old one.
        this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i2) {
                CategoryCourseActivity activity = CategoryCourseActivity.this;
                // The bottom is reached when scrollY is at least the last child's height minus the
                // viewport's height; for example, a child of 3000 in a view of 1200 triggers at
                // scrollY 1800 or more while scrolling down.
                if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                    if (i > i2 && i >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && !activity.isLoading && activity.hasMore) {
                        // isLoading is set before the request goes out, so further scroll events
                        // do not start the same page twice; the small progress bar marks the
                        // pending page.
                        activity.isLoading = true;
                        activity.smallProgressBar.setVisibility(0);
                        activity.pageNumber++;
                        activity.loadCourses(categoryId);
                    }
                }
                if (activity.hasAddExamPlan || !activity.hasCategoryImage) {
                    return;
                }
                // A downward scroll of more than 10 pixels while the card is hidden shows it; for
                // example, 500 to 515 shows it, but 500 to 508 does not.
                if (i > i2 && i - i2 > 10 && cardState[0] == 0) {
                    cardState[0] = 1;
                    // Context.getColor(int) exists from API 23, so on older devices the card keeps
                    // its background.
                    if (Build.VERSION.SDK_INT >= 23) {
                        activity.addExamCard.setCardBackgroundColor(activity.getColor(R.color.course_card));
                    }
                    activity.addExamButton.setPadding(50, 20, 50, 20);
                    activity.addExamButton.setText(activity.getString(R.string.view_plans));
                    activity.addExamCard.setVisibility(0);
                    activity.addExamCard.setCardElevation(0.0f);
                    activity.addExamCard.setTranslationZ(1000.0f);
                    // The card starts one card height below its place at a high translationZ, then
                    // slides up over 300 ms to translationZ 100.
                    activity.addExamCard.setTranslationY(activity.addExamCard.getHeight());
                    activity.addExamCard.animate().translationZ(100.0f).translationY(0.0f).setDuration(300L).start();
                    CommonUtil.Companion.getClass();
                    String themeMode = CommonUtil.Companion.getThemeMode(activity);
                    // Both dark theme modes hide the shadow view; any other mode shows the shadow
                    // drawable behind the card.
                    if (themeMode.equalsIgnoreCase("dark_mode_yes") || themeMode.equalsIgnoreCase("dark_mode_system")) {
                        activity.shadowView.setVisibility(8);
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            activity.shadowView.setBackground(activity.getDrawable(R.drawable.add_exam_shadow));
                        } else {
                            activity.shadowView.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.add_exam_shadow));
                        }
                        activity.shadowView.setVisibility(0);
                    }
                    activity.shadowView.animate().translationZ(100.0f).translationY(0.0f).setDuration(300L).start();
                    return;
                }
                // Only an upward scroll of more than 10 pixels while the card is shown hides it.
                if (i >= i2 || i2 - i <= 10 || cardState[0] != 1) {
                    return;
                }
                // The state changes before the 400 ms slide-down ends, so scroll events during the
                // animation do not start a second hide; both views move down by the card's height
                // before their end actions run.
                cardState[0] = 0;
                activity.addExamCard.animate().translationY(activity.addExamCard.getHeight()).setDuration(400L).withEndAction(new AddExamCardEndAction(activity)).start();
                activity.shadowView.animate().translationY(activity.addExamCard.getHeight()).setDuration(400L).withEndAction(new ShadowViewEndAction(activity)).start();
            }
        });
        // Initial state: the placeholder with its message and a spinning wheel, both hidden by the
        // first successful reply for page 0.
        this.placeholderLayout.setVisibility(0);
        this.placeholderText.setText(CommonUtil.Companion.getPlaceholderMessage(this));
        this.progressWheel.startSpinning();
        this.progressWheel.setVisibility(0);
        loadCourses(categoryId);
    }

    /**
     * The course-list reply of loadCourses; host is the screen that asked, which the retry button
     * (CourseDialogClickListener kind 1) asks again.
     */
    public abstract static class CategoryCourseCallback extends ResponseResolver<ExploreCourseDataModel> {
        public final CategoryCourseActivity host;

        public CategoryCourseCallback(CategoryCourseActivity activity, String apiName, String params) {
            super(activity, apiName, params);
            this.host = activity;
        }
    }
}
