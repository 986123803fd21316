/*
 * Shows a two-page course screen: a recommended-courses page and an explore page in a ViewPager
 * kept in step with a TabLayout, above a strip of the user's learning counts. onCreate builds the
 * views, fragments, category list and count animators from default shared preferences. onResume
 * first renders counts cached as JSON, then requests fresh ones from the API through a callback
 * object that receives this activity. updateAnalyticsCounts is the one place the count strip is
 * filled, and clicks on its three tiles open detail screens.
 */
package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.RecommendedCourseBinding;
import com.valmerix.datamodels.AnalyticCount;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.fragment.ExploreCourseFragment;
import com.valmerix.fragment.RecommendedCourseFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RecommendedCourseActivity extends BaseActivity implements View.OnClickListener {
    public RecommendedCourseBinding binding;
    public String categoryName;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created empty in onCreate and serialized before anything is added, so the recommended
     * fragment's argument is always the JSON text "[]".
     */
    public ArrayList<Course> recommendedCourses;
    public SharedPreferences preferences;
    public ProfilePagerAdapter pagerAdapter;
    /**
     * Stays empty unless the CAT_ARRAYLIST preference holds non-empty JSON.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categoriesOfInterest = new ArrayList<>();
    public UserCacheManager userCacheManager;


    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion companion = CommonUtil.Companion;
        companion.prepareActivity(this);
        binding = RecommendedCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        recommendedCourses = new ArrayList<>();
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        userCacheManager = new UserCacheManager(this);

        ((ImageView)findViewById(R.id.ivBackButton)).setOnClickListener(v -> finish());

        ((ImageView)findViewById(R.id.ivBackButton)).setVisibility(View.VISIBLE);


        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.courses);
        // Falls back to "0" when no category was stored, so the first tab would then read "0 "
        // followed by the courses string.
        categoryName = preferences.getString("catName", "0");
        // The layout must define at least two tabs; getTabAt returns null otherwise and these
        // calls would throw.
        binding.tabs.getTabAt(0).setText(categoryName + " " + getString(R.string.courses));
        binding.tabs.getTabAt(1).setText(R.string.explore_courses);



        Gson gson = new Gson();
        String recommendedCOurse_json = gson.toJson(recommendedCourses);
        Bundle args = new Bundle();
        args.putString("recommended_courses", recommendedCOurse_json);

        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ProfilePagerAdapter(fragmentManager);
        Bundle explorebundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("default_selection", false), new kotlin.Pair<>("show_all_courses", true));
        explorebundle.putBoolean("show_category_courses", true);
        // Passes the stored ISEXPLORE_API_CALL flag through to the explore fragment, defaulting to
        // false when it is absent.
        explorebundle.putBoolean("is_explore_api_call", preferences.getBoolean("ISEXPLORE_API_CALL", false));

        Fragment recommendedFragment = new RecommendedCourseFragment();
        recommendedFragment.setArguments(args);
        // The order of addFragment fixes page indices: recommended is page 0 and explore is page
        // 1, matching the tab indices both listeners below rely on.
        pagerAdapter.addFragment(recommendedFragment, "");
        Fragment exploreFragment = new ExploreCourseFragment();
        exploreFragment.setArguments(explorebundle);
        pagerAdapter.addFragment(exploreFragment, "");
        binding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive when either is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setPageTransformer(false, new AnimationPageTransformer());

        binding.llShimmer.setVisibility(View.GONE);

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab other than 0 maps to page 1, which is enough while there are exactly two
                // tabs.
                if (tab.getPosition() == 0) {
                    binding.viewPager.setCurrentItem(0);
                } else {
                    binding.viewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

                // Runs on every scroll callback whose left-most visible page is not 0, so this
                // event can be logged repeatedly while page 1 is on screen, besides the single log
                // in onPageSelected.
                if(position!=0){
                    firebaseAnalytics.logEvent("LearnScr_headerExplore_exploreAll_view",null);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab here calls onTabSelected, which sets the pager to the page it is
                // already on, so the two listeners do not loop.
                if (position == 0) {
                    binding.tabs.getTabAt(0).select();
                } else {
                    binding.tabs.getTabAt(1).select();
                }
                binding.viewPager.scrollTo(0, 0);
                if(position==1)
                    firebaseAnalytics.logEvent("LearnScr_headerExplore_exploreAll_view",null);

            }
        });

        firebaseAnalytics.logEvent("LearnScr_headerCourseScr_courses_view",null);

        binding.llLearningTime.setOnClickListener(this);
        binding.llDocVideoViewed.setOnClickListener(this);
        binding.llTestAttempted.setOnClickListener(this);
        binding.llPlaceHolder.actionButton.setOnClickListener(new PlaceholderClickListener());


        ((CardView) binding.llPlaceHolder.offlineCard).setOnClickListener(v -> startActivity(new Intent(RecommendedCourseActivity.this,OfflineContentActivity.class)));
        Intent intent = getIntent();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("catId", "");
        String categoriesOfInterestArray =  preferences.getString("CAT_ARRAYLIST", "");
        if (!categoriesOfInterestArray.isEmpty()) {
            Type type = new TypeToken<ArrayList<CourseDictionary.UserCategoriesOfInterest>>() {
            }.getType();
            categoriesOfInterest = new Gson().fromJson(categoriesOfInterestArray, type);
            new Gson().toJson(categoriesOfInterest);

            // drop the catch-all "All Courses" entry
            for (int i = 0; i < categoriesOfInterest.size(); i++) {
                // Every stored category must have a non-null name, or equals throws here.
                if (categoriesOfInterest.get(i).getName().equals("All Courses")) {
                    categoriesOfInterest.remove(i);
                    // Stepping back keeps the index on the element that shifted into this slot;
                    // with entries [A, All Courses, All Courses, B] both matches are removed,
                    // leaving [A, B].
                    i--;
                }
            }
        }

        // Each text view needs its own AnimatorSet, because setTarget applies to a whole set and
        // one set cannot drive three views.
        timeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_downto_up);
        docCountAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_downto_up);
        testCountAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_downto_up);
        timeAnimator.setTarget(binding.tvLearningTime);
        docCountAnimator.setTarget(binding.tvDocVideoViewed);
        testCountAnimator.setTarget(binding.tvTestAttempted);

    }

    /**
     * Assigned in onCreate, so they remain null if used before onCreate has run.
     */
    public AnimatorSet timeAnimator, docCountAnimator, testCountAnimator;


    public final void fetchUserAnalyticsCounts() {
        CommonUtil.Companion companion = CommonUtil.Companion;
        // Without a network nothing is requested, and the strip keeps whatever onResume drew from
        // the cache.
        if (companion.isNetworkAvailable(this)) {

            // CommonParams.Builder.add takes the value first and the key name second, as with the
            // token below.
            CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
            CommonParams params = builder.add(this.userCacheManager.getToken(), "token").build();

            RestClient.getApiService().getUserAnalyticsCounts(params.getMap())
                    .enqueue(new AnalyticsCountsResolver(this,this, params.toString()));
        }
    }


    public final void updateAnalyticsCounts(AnalyticCount analyticsCount) {
        binding.tvTestAttempted.setText(String.valueOf(analyticsCount.getTestsAttempted()));
        // Documents and videos share one tile, so 3 documents and 4 videos viewed display as 7.
        int docVideoCount = analyticsCount.getDocsViewed() + analyticsCount.getVideosViewed();
        binding.tvDocVideoViewed.setText(String.valueOf(docVideoCount));

        binding.tvLearningTime.setVisibility(View.VISIBLE);
        binding.tvDocVideoViewed.setVisibility(View.VISIBLE);
        binding.tvTestAttempted.setVisibility(View.VISIBLE);
        binding.llOptions.setVisibility(View.VISIBLE);

        // Null or "0" shows "0m" and hides llOptions, overriding the VISIBLE set just above; a
        // value such as "45" shows "45m" and leaves the options visible.
        if (analyticsCount.getLearningTime() == null || analyticsCount.getLearningTime().equals("0")) {
            binding.tvLearningTime.setText("0m");
            binding.llOptions.setVisibility(View.GONE);
        } else {
            binding.tvLearningTime.setText(analyticsCount.getLearningTime() + "m");

        }
    }

    @Override
    public void onClick(View v) {



        // The checks are separate ifs, but the view ids differ, so one click starts at most one
        // screen.
        if (v.getId() == R.id.llLearningTime) {
            startActivity(new Intent(RecommendedCourseActivity.this, StreakDetailActivityNew.class));
        }
        if (v.getId() == R.id.llDocVideoViewed) {
            Bundle bundle = new Bundle();
            // Tells RecommendedDocActivity to open with the viewed flag set to true.
            bundle.putBoolean("viewed", true);
            startActivity(new Intent(RecommendedCourseActivity.this, RecommendedDocActivity.class).putExtras(bundle));


        }

        if (v.getId() == R.id.llTestAttempted) {
            CommonUtil.Companion companion = CommonUtil.Companion;
            companion.openAttemptedTests(this, preferences);
        }


    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // A missing preference yields "", for which Gson returns null, so on first launch
            // nothing is drawn and only the network fetch runs.
            AnalyticCount analyticCount = new Gson().fromJson(preferences.getString("GetUserAnalyticsCounts", ""), new TypeToken<AnalyticCount>() {}.getType());
            if (analyticCount != null) {
                updateAnalyticsCounts(analyticCount);
            }
            // Sits inside the try, so cached JSON that fails to parse also skips the fresh fetch
            // for this resume.
            fetchUserAnalyticsCounts();
        } catch (Exception e) {
            // cached counts are optional; ignore unreadable data
        }
    }


}
