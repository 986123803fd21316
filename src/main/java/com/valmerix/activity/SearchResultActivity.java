/*
 * Shows search results for a query passed in the launching intent, hosting fragments in
 * R.id.fragment_container_view under a custom toolbar. onCreate checks that the layout holds every
 * required view, reads the query and options from the extras, wires the toolbar and starts an
 * asynchronous user category request. openSearchResultsFragment packs the shared state into a
 * Bundle that the content and test fragments opened by showTabFragment reuse. The tabsShown flag
 * tracks whether one of those fragments is open, and the back button and onBackPressed both use it
 * to decide between returning to the results and leaving.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.datamodels.Category;
import com.valmerix.fragment.CourseSearchFragment;
import com.valmerix.fragment.SearchContentFragment;
import com.valmerix.fragment.SearchTestFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import retrofit2.Call;

public class SearchResultActivity extends BaseActivity {

    /**
     * Stays null until openSearchResultsFragment runs, and showTabFragment passes it on unchanged.
     */
    public Bundle fragmentArguments;
    public String sourceUrl;
    public com.valmerix.databinding.ArrowTargetBinding binding;
    public ArrayList<Category> categoryFilterList;

    public FirebaseAnalytics analytics;
    /**
     * Static, so its value is shared by every instance; when an intent carries no extras, the
     * title shows the value left by an earlier instance, or null.
     */
    public static String searchQuery;
    public boolean isFromQuestion = false;
    /**
     * Set to -1 when the extras lack "default_tab", and left at 0 when there are no extras at all.
     */
    public int defaultTab;
    public UserCacheManager cacheManager;

    /**
     * Set by openSecondaryTab and cleared by the back button and onBackPressed; while it is true,
     * back returns to the results instead of closing the screen.
     */
    public boolean tabsShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to RelativeLayout further down.
        View view = getLayoutInflater().inflate(R.layout.activity_search_result, null, false);
        // Look up the layout's required views; a missing one ends in the exception below
        int viewId = R.id.fragment_container_view;
        if ((FrameLayout) ViewBindings.findChildViewById(view, viewId) != null) {
            // viewId is reassigned before each lookup, so if one returns null the exception at the
            // end names that view's resource.
            viewId = R.id.ivAddTab;
            ImageView addTabButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (addTabButton != null) {
                viewId = R.id.llTabs;
                if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                    viewId = R.id.tabs;
                    CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, viewId);
                    if (tabs != null) {
                        viewId = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(view, viewId);
                        if (toolbar != null) {
                            com.valmerix.databinding.ToolbarBinding toolbarBinding = com.valmerix.databinding.ToolbarBinding.bind(toolbar);
                            viewId = R.id.viewPager;
                            if ((ViewPager) ViewBindings.findChildViewById(view, viewId) != null) {
                                // The container and view pager are only checked for presence and
                                // are not kept in the binding.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                binding = new com.valmerix.databinding.ArrowTargetBinding(0, addTabButton, rootLayout, tabs, toolbarBinding);
                                setContentView(rootLayout);

                                CommonUtil.Companion.setupActivity(this);
                                analytics = FirebaseAnalytics.getInstance(this);
                                cacheManager = new UserCacheManager(this);

                                // Only query, isFromQuestion, default_tab and sourceUrl are kept
                                // in fields; the other values read here stay local to this block.
                                if(getIntent().getExtras()!=null) {
                                    Bundle bundle = getIntent().getExtras();
                                    String courseId = bundle.getString("courseId", "0");
                                    int caseAskQ = bundle.getInt("caseAskQ", 0);
                                    searchQuery = bundle.getString("query", "");
                                    int demandType = bundle.getInt("DemandType", 0);
                                    isFromQuestion = bundle.getBoolean("isFromQuestion", false);
                                    boolean isFromLearn = bundle.getBoolean("FROM_LEARN_SCR", false);
                                    defaultTab = bundle.getInt("default_tab", -1);
                                    boolean isTrending = bundle.getBoolean("isTrending", false);
                                    long conId = bundle.getLong("conId", 0);
                                    sourceUrl = bundle.getString("sourceUrl", "");

                                }
                                // Starts empty and is placed in the fragment arguments by
                                // openSearchResultsFragment.
                                categoryFilterList = new ArrayList<>();

                                ((com.valmerix.databinding.ToolbarBinding) binding.third).titleView.setText(searchQuery);
                                ((com.valmerix.databinding.ToolbarBinding) binding.third).userLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                                ((com.valmerix.databinding.ToolbarBinding) binding.third).backButton.setVisibility(View.VISIBLE);
                                ((ImageView) ((com.valmerix.databinding.ToolbarBinding) binding.third).searchButton).setVisibility(View.VISIBLE);

                                ((com.valmerix.databinding.ToolbarBinding) binding.third).titleView.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // Tapping the title logs the same event as the search
                                        // button and closes this screen with no transition
                                        // animation.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Screen_Name","Search Results");
                                        analytics.logEvent("Search_Icon_Click", bundle);
                                        finish();
                                        overridePendingTransition(0,0);
                                    }
                                });

                                ((com.valmerix.databinding.ToolbarBinding) binding.third).backButton.setOnClickListener(v -> {
                                    // When a tab fragment is open, back replaces it with a fresh
                                    // CourseSearchFragment and shows binding.second again.
                                    if (tabsShown) {
                                        tabsShown = false;
                                        openSearchResultsFragment(this);
                                        binding.second.setVisibility(View.VISIBLE);
                                        binding.second.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        // Otherwise the screen closes and reports RESULT_OK to its
                                        // caller.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });

                                ((ImageView) ((com.valmerix.databinding.ToolbarBinding) binding.third).searchButton).setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Screen_Name","Search Results");
                                    analytics.logEvent("Search_Icon_Click", bundle);
                                    finish();
                                    overridePendingTransition(0,0);
                                });

                                // The add-tab button has no action
                                binding.first.setOnClickListener(v -> {
                                });

                                // The "token" parameter is filled from cacheManager.getUserId();
                                // the request runs asynchronously and UserCategoryCallback
                                // receives this activity in both of its first two arguments.
                                CommonParams.Builder builder = new CommonParams.Builder();
                                builder.putParam(cacheManager.getUserId(), "token");
                                builder.putParam("YOUR_API_KEY", "apiKey");
                                CommonParams commonParams = new CommonParams(builder);
                                Call<ArrayList<Category>> userCategoryList = RestClient.getApiService()
                                        .getUserCategoryList(commonParams.getMap());
                                String paramsText = commonParams.toString();
                                userCategoryList.enqueue(new UserCategoryCallback(this, this, paramsText));

                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                                // The screen view is logged only for a non-empty query, so a
                                // missing or empty query logs nothing.
                                if(!TextUtils.isEmpty(searchQuery)){
                                    CommonUtil.Companion.logScreenView(this, "Search: "+searchQuery);
                                }
                                // Returning here skips the exception, which is reached only when a
                                // lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(viewId)));
    }


    /**
     * Stores the argument bundle in fragmentArguments before showing CourseSearchFragment, so
     * fragments opened later get the same query and filters. The replace adds no back-stack entry,
     * and commitAllowingStateLoss lets it run even after the activity state has been saved.
     */
    public static void openSearchResultsFragment(SearchResultActivity activity) {
        Bundle arguments = new Bundle();
        arguments.putString("sourceUrl", activity.sourceUrl);
        arguments.putString("query", searchQuery);
        arguments.putBoolean("isFromQuestion", activity.isFromQuestion);
        arguments.putInt("default_tab", activity.defaultTab);
        arguments.putParcelableArrayList("categoryFilterList", activity.categoryFilterList);
        activity.fragmentArguments = arguments;
        Fragment fragment = new CourseSearchFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, fragment, null)
                .commitAllowingStateLoss();
    }


    /**
     * The if governs the whole try: position 1 does nothing, 2 and 3 open a fragment, and 4 or
     * more only set tabsShown and hide binding.second. Exceptions are printed and then swallowed.
     */
    public void openSecondaryTab(int position) {
        if(position>=2)
        try {
            tabsShown = true;
            showTabFragment(position);
            binding.second.setVisibility(View.GONE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Positions 2 and 3 replace the container and add a back-stack entry, so the default back
     * handling pops them; any other value changes nothing.
     */
    public void showTabFragment(int position) {
        if(position==2){
            Fragment fragment = new SearchContentFragment();
            fragment.setArguments(fragmentArguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_view, fragment, null)
                    .addToBackStack(null)
                    .commit();
        }
        if(position==3){
            Fragment fragment = new SearchTestFragment();
            fragment.setArguments(fragmentArguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_view, fragment, null)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // A CourseSearchFragment that holds entries in its child back stack pops one, and that
        // press ends there.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        if(f instanceof CourseSearchFragment && ((CourseSearchFragment)f).getChildFragmentManager().getBackStackEntryCount()>0){
            ((CourseSearchFragment)f).getChildFragmentManager().popBackStack();
            return;
        }
        // Restores binding.second before the default handling, which pops a tab fragment or closes
        // the screen.
        if (tabsShown) {
            tabsShown = false;
            binding.second.setVisibility(View.VISIBLE);
        }
        super.onBackPressed();
    }
}
