package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.fragment.ExploreCourseFragment;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.adapter.CountryAdapter;
import com.valmerix.adapter.CourseCardAdapter;
import com.valmerix.adapter.CourseEnrollAdapter;
import com.valmerix.adapter.ExamSearchAdapter;
import com.valmerix.adapter.ExploreMoreCategoriesAdapter;
import com.valmerix.databinding.ActivityJoinNewCourseBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;


/**
 * Screen to choose an exam category and join its courses, reached from the splash screen and from
 * sign-up while the user has no course yet (extra "back_press_disable"), and from Home's explore.
 * The choosing and joining run in ExploreCourseFragment (getExploreScreenCategories,
 * getSubCategoriesOrCoursesList, enrollMultipleCourses), which goes on to Home and finishes this
 * screen once courses are joined.
 */
public class JoinNewCourseActivity extends BaseActivity {
    public boolean backPressDisable;
    public boolean isLoading;
    public int page;
    public int totalCount;
    public int footerType;
    public String catId = "0";
    public String catName = "0";
    public String catSubId = "";
    public String catSubName = "";
    public String planCatId = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initJoinState();
        backPressDisable = getIntent().getBooleanExtra("back_press_disable", false);
        binding = ActivityJoinNewCourseBinding.inflate(getLayoutInflater());
        FrameLayout container = binding.fragmentContainer;
        setContentView(binding.getRoot());
        binding.searchInput.setOnEditorActionListener(new ExamSearchEditorActionListener(this));
        if (bundle == null) {
            Bundle args = new Bundle();
            if (getIntent().getExtras() != null) args.putAll(getIntent().getExtras());
            args.putBoolean("show_category_courses", true);
            Fragment exploreFragment = new ExploreCourseFragment();
            exploreFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), exploreFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a course there is no screen to go back to: the splash screen cleared the task.
        if (!backPressDisable) super.onBackPressed();
    }

    public static final class FooterObserver {
        public final JoinNewCourseActivity outer;

        public FooterObserver(JoinNewCourseActivity outer) {
            this.outer = outer;
        }
    }

    // The join screen's state as its resolvers, observers and listeners (category, course, country
    // and exam-search lists, sign-up) read and write it.
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public UserCacheManager userCache;
    public UserCacheManager userCacheManager;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<CourseItem> courses = new ArrayList<>();
    public CourseCardAdapter adapter;
    public ArrayList<Category> categoryList = new ArrayList<>();
    public ArrayList<Category> parentCategoryList = new ArrayList<>();
    public ArrayList<Course> courseList = new ArrayList<>();
    public ArrayList<String> selectedCourseIds = new ArrayList<>();
    public CourseEnrollAdapter courseAdapter;
    public RecyclerView rvCourses;
    public CountryAdapter countryAdapter;
    public String selectedCountry = "";
    public boolean countryLoadFailed;
    public boolean canFetchCountries = true;
    public ArrayList<ExamSearchModel> searchResults = new ArrayList<>();
    public ExamSearchAdapter examSearchAdapter;
    public boolean examMode;
    public boolean showHeader;
    public boolean isMultiSelect;
    public boolean isSignedUp;
    public boolean canSignUp = true;
    public int retryCount;
    public String clickedLink = "";
    public ActivityJoinNewCourseBinding binding;
    /** The category grid, the parent-category row and the chosen category's course list. */
    public ExploreMoreCategoriesAdapter categoryAdapter;
    public ParentCategoryAdapter parentCategoryAdapter;
    public RecyclerView.Adapter<?> selectedCourseAdapter;

    /** Sets up the shared members before the host's own start (see onCreate). */
    public void initJoinState() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = prefs;
        userCache = new UserCacheManager(this);
        userCacheManager = userCache;
        clickedLink = prefs.getString("clicked_link", "");
    }

    /**
     * Signs up a user who has no account yet with the given login id and type (and referral code),
     * the reply going to SignupResolver.
     */
    public static void startSignUp(JoinNewCourseActivity activity, String loginId, String loginType, String referralCode) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(loginId, "LoginId");
        builder.add(loginType, "LoginType");
        builder.add(referralCode, "ReferralCode");
        builder.add(activity.clickedLink, "registrationUrl");
        CommonParams params = builder.build();
        RestClient.getApiService().signUp(params.getMap()).enqueue(new SignupResolver(activity, activity, params.toString()));
    }

    /** Adds the chosen exam (its sub-category when one is chosen) to the user's exams. */
    public void addExam(String catId, String subCatId, String catName, String subCatName) {
        String addId = !TextUtils.isEmpty(subCatId) ? subCatId : catId;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(addId, "addcatid");
        // Change exam hands on the exams it drops (LeaveCategoryActivity): they go in the same request
        String removedIds = getIntent().getStringExtra("categoriesRemovedList");
        builder.add(removedIds == null ? "" : removedIds, "removecatid");
        builder.add(0, "removeall");
        CommonParams params = builder.build();
        RestClient.getApiService().changeAddRemoveCategory(params.getMap()).enqueue(
                new ResponseResolver<CourseDictionary>(this, "ChangeAddRemoveCategory", params.toString()) {
                    @Override
                    public void success(CourseDictionary body) {
                        String name = !TextUtils.isEmpty(subCatName) ? subCatName : catName;
                        Toast.makeText(JoinNewCourseActivity.this, name + " added to your exams", Toast.LENGTH_SHORT).show();
                        // Home starts afresh with the learner's exams, as after removing one (RemoveCategoriesCallback)
                        startActivity(new Intent(JoinNewCourseActivity.this, HomeActivity.class).putExtra("showInfinityPopup", false)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void onError(APIError error) {
                        Toast.makeText(JoinNewCourseActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The parent categories row: one chip a category. The chip at selectedPosition is drawn selected
     * while highlightSelected is on; a tap reports the category to the listener.
     */
    public static final class ParentCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Category> categories;
        public final com.valmerix.callback.CategorySelectListener listener;
        public int selectedPosition = -1;
        public boolean highlightSelected = true;

        public ParentCategoryAdapter(ArrayList<Category> categories, com.valmerix.callback.CategorySelectListener listener) {
            this.categories = categories;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_sub_category, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Category category = categories.get(position);
            String name = !TextUtils.isEmpty(category.getName()) ? category.getName() : category.getTitle();
            String id = !TextUtils.isEmpty(category.getId()) ? category.getId() : category.getCategoryId();
            ((TextView) holder.itemView.findViewById(R.id.tvSubCategoryName)).setText(name);
            holder.itemView.findViewById(R.id.tvSubCategoryImage).setVisibility(View.GONE);
            holder.itemView.setSelected(highlightSelected && position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION && listener != null) {
                    listener.onCategorySelected(id, at, name, "");
                }
            });
        }
    }

    /** Searches the exams by the typed text; ExamSearchResponseHandler shows the results. */
    public void searchExams(String text) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(text.trim(), "searchtext");
        builder.add("", "countryCode");
        CommonParams params = builder.build();
        RestClient.getApiService().getExamSearch(params.getMap()).enqueue(
                new ExamSearchResponseHandler(this, this, params.toString(), text));
    }

    /** A category tile tap (PopularSearchAdapter): the tile's position and view. */
    public interface CategorySelectListener extends com.valmerix.callback.ItemClickListener {
    }

    // The course picks that a course row tap
    // (androidx.compose.runtime.collection.e kind 2) keeps.
    /** How many course rows are ticked now. */
    public int selectedCount;
    /** The ticked courses, in the order they were ticked. */
    public ArrayList<CourseItem> selectedCourses = new ArrayList<>();

    /** The ticked course ids: the list the category replies clear (selectedCourseIds). */
    public ArrayList<String> getSelectedIds() {
        return selectedCourseIds;
    }

    /** Up to five courses when several may be joined ("Choose up to 5 courses"), else one. */
    public int getMaxSelection() {
        return isMultiSelect ? 5 : 1;
    }
}
