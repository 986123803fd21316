/*
 * Hosts a three-page pager of the user's upvoted questions, answers and questions, with a tab
 * strip above it. onCreate checks the required views and shows a first-time dialog once, guarded
 * by a preference flag. It then fills the pager adapter and picks fixed or scrollable tabs by
 * comparing measured tab widths with the screen width. Finally it links the tabs to the pager,
 * logs an analytics event for each selected page and replaces each tab with a custom text view
 * that has 5 dp side margins.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.CongratulationsDialogBinding;
import com.valmerix.databinding.PlaceholderLayoutBinding;
import com.valmerix.databinding.ToolbarLayoutBinding;
import com.valmerix.fragment.MyAnswerFragment;
import com.valmerix.fragment.MyQuestionsFragment;
import com.valmerix.fragment.UpvotedQuestionsFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.ListViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyActivity extends BaseActivity {
    public MyActivity thisActivity;
    public com.valmerix.databinding.ActivityMyBinding binding;
    public SharedPreferences preferences;
    public FirebaseAnalytics analytics;
    /**
     * Read from the intent with a default of false; its only use is the page selection at the end
     * of onCreate.
     */
    public boolean fromLevelActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);

        View rootView = getLayoutInflater().inflate(R.layout.activity_my, null, false);
        // Bind the layout by hand; a missing required view ends in a NullPointerException
        int id;
        // A break goes to the throw after this block, which names the last id assigned; success
        // leaves through the return.
        missingId:
        {
            id = R.id.appBarLayout;
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.llPlaceHolder;
            View llPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (llPlaceHolder == null) break missingId;
            // Only the placeholder's presence matters here; the returned binding is not kept.
            PlaceholderLayoutBinding.bind(llPlaceHolder);
            id = R.id.tabSeparator2;
            View tabSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (tabSeparator2 == null) break missingId;
            id = R.id.tabs;
            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            ToolbarLayoutBinding.bind(toolbar);
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;

            RelativeLayout rootLayout = (RelativeLayout) rootView;
            binding = new com.valmerix.databinding.ActivityMyBinding(rootLayout, tabSeparator2, tabs, viewPager);
            setContentView(rootLayout);

            thisActivity = this;
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            analytics = FirebaseAnalytics.getInstance(this);


            // The flag defaults to false, so the dialog shows on the first launch. It is saved
            // through apply, which writes asynchronously, before the dialog shows, so later
            // launches skip the dialog whether or not it was dismissed.
            if(!preferences.getBoolean("asner_this_question", false)){
                preferences.edit().putBoolean("asner_this_question",true).apply();
                CommonUtil.Companion.showFirstTimeDialog(thisActivity);
            }

            // Without an intent the flag keeps its false default.
            if (getIntent()!= null)
                fromLevelActivity=getIntent().getBooleanExtra("isFromLevelActivity",false);

            ImageView ivBackButton = findViewById(R.id.ivBackButton);
            ivBackButton.setVisibility(View.VISIBLE);
            ivBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            TextView tvTitle = findViewById(R.id.tvTitle);
            tvTitle.setText(R.string.my_activity);

            // The order in which fragments are added fixes page indices 0 to 2, which the
            // analytics switch and the tab titles rely on.
            ProfilePagerAdapter ProfilePagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
            ProfilePagerAdapter.addFragment(new UpvotedQuestionsFragment(), "My Upvotes");
            ProfilePagerAdapter.addFragment(new MyAnswerFragment(), "My Answers");
            ProfilePagerAdapter.addFragment(new MyQuestionsFragment(), "My Questions");
            int totalWidth = 0;

            // If width of all tabs is less than the screen width, we will set tab mode to fixed otherwise scrollable
            for (int i=0;i<binding.firstView.getChildCount();i++) {
                View v = binding.firstView.getChildAt(i);
                // measure(0, 0) passes UNSPECIFIED specs, so each child reports the width it
                // wants. For example, tabs of 300, 320 and 310 px total 930 px, which is under
                // 1080 px and gives fixed mode.
                v.measure(0,0);

                totalWidth += v.getMeasuredWidth();
            }

            int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            // Equal widths count as fitting and also give fixed mode.
            if (totalWidth <= screenWidth) {
                binding.firstView.setTabMode(TabLayout.MODE_FIXED);
            } else {
                binding.firstView.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            binding.thirdView.setAdapter(ProfilePagerAdapter);
            // A limit of 3 covers every neighbour of any page among the three, so no fragment is
            // torn down while the user swipes.
            binding.thirdView.setOffscreenPageLimit(3);

            binding.thirdView.setCurrentItem(0);

            // false keeps the normal drawing order of pages while DepthPageTransformer animates
            // them.
            binding.thirdView.setPageTransformer(false, new com.valmerix.ui.fragments.DepthPageTransformer());
            // Creates the tabs from the adapter's page titles; the custom-view loop below needs
            // these tabs to exist.
            binding.firstView.setupWithViewPager(binding.thirdView);
            binding.thirdView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {


                }

                @Override
                public void onPageSelected(int i) {

                    // Indices follow the order of addFragment; any other index logs nothing.
                    switch (i){
                        case 0:
                            analytics.logEvent("Discuss_HeaderMyActivity_myUpvotes", null);
                            break;
                        case 1:
                            analytics.logEvent("Discuss_HeaderMyActivity_myAnswer", null);
                            break;
                        case 2:
                            analytics.logEvent("Discuss_HeaderMyActivity_myQues", null);
                            break;
                        default:
                            break;
                    }
                }
            });

            androidx.viewpager.widget.PagerAdapter adapter = binding.thirdView.getAdapter();
            if (adapter != null) {
                for (int i = 0; i < binding.firstView.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.firstView.getTabAt(i);
                    if (tab != null) {
                        // Inflated without a parent. After setCustomView, the view's parent is the
                        // tab's own view, whose margin params get 5 dp converted to pixels on each
                        // side.
                        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_textview, null);
                        textView.setText(adapter.getPageTitle(i));
                        tab.setCustomView(textView);
                        if(tab.getCustomView() != null) {
                            View tabView = (View) tab.getCustomView().getParent();
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                            p.leftMargin = ListViewUtil.dpToPx(this, 5);
                            p.rightMargin = ListViewUtil.dpToPx(this, 5);
                            tabView.setLayoutParams(p);
                        }
                    }
                }
            }

            // When opened with isFromLevelActivity, the first page is selected again at the end of
            // setup.
            if(fromLevelActivity)
                binding.thirdView.setCurrentItem(0);
            return;
        }
        // Only a missing required view reaches this line; the exception names its resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
