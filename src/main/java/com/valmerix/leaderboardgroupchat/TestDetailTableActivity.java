/*
 * Shows one class test's results as three tabs: top scorers, top accuracy and low performing.
 * onCreate reads the test guid, name and classId from the intent, asks LeaderboardViewModel to
 * load the details and observes detailsLiveData. Each emission stores the details and sets a new
 * TabAdapter on the pager bound as feedbackIcon. TabAdapter builds one TestResultListFragment per
 * tab, whose arguments carry the result type, whether it is a top list, and the details.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.R;
import com.valmerix.databinding.ActivityTestDetailTableBinding;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TestDetailTableActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityTestDetailTableBinding binding;
    public LeaderboardViewModel viewModel;
    public String testGuid, testName;
    public int classId;
    public static final int INITIAL_TAB = 0;
    public ClassTestDetails testDetails;
    /**
     * Titles are looked up by page position, so their order must match the cases in getItem.
     */
    public final String[] tabTitles = new String[]{"Top Scorers", "Top Accuracy", "Low Performing"};

    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK, whether the user pressed the system back key or
        // the header back button.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("gp_test_view", null);
        binding = ActivityTestDetailTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        testGuid = getIntent().getStringExtra("TestGuid");
        testName = getIntent().getStringExtra("testName");
        // A missing classId arrives as -1 and is passed on to the view model as is.
        classId = getIntent().getIntExtra("classId", -1);

        viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);
        binding.submitButton.backButton.setVisibility(View.VISIBLE);
        binding.submitButton.moreButton.setVisibility(View.GONE);
        binding.submitButton.titleView.setText(testName);
        // All three header views get this activity as their listener, but onClick acts only on the
        // view with id ivBackButton; other clicks do nothing.
        binding.submitButton.moreButton.setOnClickListener(this);
        binding.submitButton.backButton.setOnClickListener(this);
        binding.submitButton.userLayout.setOnClickListener(this);
        viewModel.getClassTestDetails(classId, this, testGuid);
        // Every new value rebuilds all pages, since a new adapter creates fresh fragments holding
        // the latest details.
        viewModel.detailsLiveData.observe(this, classTestDetails -> {
            this.testDetails = classTestDetails;

            // The result pages need the loaded details, so they are built here
            binding.feedbackIcon.setAdapter(new com.valmerix.leaderboardgroupchat.TestDetailTableActivity.TabAdapter(getSupportFragmentManager()));
        });

        setupTabIcons();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBackButton) {
            onBackPressed();
        }
    }

    private class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos) {
                // The default label sits on case 0, so any position outside 0 to 2 falls back to
                // the Top Scorers page.
                default:
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("ResultType", "Top Scorers");
                    bundle.putBoolean("isTopList", true);
                    bundle.putParcelable("ClassTestDetail", testDetails);
                    return TestResultListFragment.newInstance(bundle);
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ResultType", "Top Accuracy");
                    bundle1.putBoolean("isTopList", true);
                    bundle1.putParcelable("ClassTestDetail", testDetails);
                    return TestResultListFragment.newInstance(bundle1);
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("ResultType", "Low Performing");
                    // Only the Low Performing page passes false for isTopList.
                    bundle2.putBoolean("isTopList", false);
                    bundle2.putParcelable("ClassTestDetail", testDetails);
                    return TestResultListFragment.newInstance(bundle2);
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of titles, since getPageTitle indexes tabTitles
            // directly.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    private void setupTabIcons() {
        // This runs before any adapter exists; setupWithViewPager keeps listening for adapter
        // changes on the pager, so the tabs are filled in when the observer sets the adapter.
        binding.checkFaqText.setupWithViewPager(binding.feedbackIcon);
    }
}
