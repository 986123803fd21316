/*
 * Handles the reply to the user-profile request for NewProfileActivity, writing results into that
 * activity's fields and views. On success it fills the header (name, about section, badge, follow
 * label, avatar) and decides which tabs the profile pager gets from who is viewing whom. It also
 * starts a second request for course counts when the profile has courses. On an error, or a null
 * reply, it hides the loading placeholder and offers a retry/cancel dialog whose listener is given
 * this resolver.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.fragment.CreatedCoursesFragment;
import com.valmerix.fragment.OtherUserComparisonFragment;
import com.valmerix.fragment.ProfileAnalysisFragment;
import com.valmerix.fragment.TimelineFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.ProgressWheel;
import com.google.android.material.tabs.TabLayout;

/**
 * Callback for the profile request, labeled GetUserInfo; all its UI work goes through owner, whose
 * binding, preferences and user fields it reads and sets.
 */
public final class ProfileInfoResolver extends ResponseResolver<UserProfile> {
    /**
     * The activity whose state is updated; contextForResponse goes only to the superclass.
     */
    public final NewProfileActivity owner;

    public ProfileInfoResolver(NewProfileActivity networkContext, Activity contextForResponse,
            String urlKey) {
        super(contextForResponse, "GetUserInfo", urlKey);
        this.owner = networkContext;
    }

    @Override
    public final void onError(APIError t) {
        // The placeholder and spinner are hidden before the dialog so the dialog is not shown over
        // a loading screen.
        NewProfileActivity m = owner;
        ((RelativeLayout) m.binding.placeholderLayout.rootScrollView).setVisibility(View.GONE);
        ((ProgressWheel) m.binding.placeholderLayout.progressWheel).stopSpinning();
        ((ProgressWheel) m.binding.placeholderLayout.progressWheel).setVisibility(View.GONE);
        new DoubleButtonDialog(m).showDoubleDialog(null, t.getMessage(), m.getString(R.string.retry), m.getString(R.string.cancel), false, new ProfileInfoErrorDialogListener(this));
    }

    @Override
    public void success(UserProfile response) {
        NewProfileActivity m = owner;
        // A reply, even a null one, resets the activity's retry counter.
        m.retryCount = 0;
        ((RelativeLayout) m.binding.placeholderLayout.rootScrollView).setVisibility(View.GONE);
        ((ProgressWheel) m.binding.placeholderLayout.progressWheel).stopSpinning();
        ((ProgressWheel) m.binding.placeholderLayout.progressWheel).setVisibility(View.GONE);
        if (response != null) {
            // This choice between tvFollow and secondaryButton can be overridden below: the viewer
            // check later sets tvFollow's visibility again.
            m.isRequestInProgress = response.isRequestInProgress();
            m.otherUser = response;
            if (response.getTotalEmoney() != null && !response.getTotalEmoney().isEmpty()) {
                // parseDouble throws NumberFormatException on a non-numeric value; a valid value
                // is formatted with the activity's decimalFormat before being stored.
                Double eMoney = Double.parseDouble(response.getTotalEmoney());
                m.preferences.edit().putString("total_emoney", m.decimalFormat.format(eMoney)).apply();
            }
            String name = CommonUtil.Companion.trimToLength(30, response.getName());
            m.binding.tvUserName.setText(name);
            if (m.isRequestInProgress) {
                m.binding.tvFollow.setVisibility(View.VISIBLE);
                m.binding.secondaryButton.setVisibility(View.GONE);
            } else {
                m.binding.tvFollow.setVisibility(View.GONE);
                m.binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            m.binding.tvProfileDetails.setText(CommonUtil.Companion.formatDetails(response.getDetails()));
            if (!TextUtils.isEmpty(response.getAbout())) {
                m.binding.aboutContainer.setVisibility(View.VISIBLE);
                m.binding.tvAbout.setTag(null);
                m.binding.tvAbout.setText(response.getAbout());
                // The layout listener and the expand toggle are attached only when there is about
                // text; otherwise the whole section is hidden.
                m.binding.tvAbout.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileLayoutListener(m));
                m.binding.aboutToggle.setOnClickListener(new ProfileBioExpandListener(m));
            } else {
                m.binding.aboutContainer.setVisibility(View.GONE);
            }
            if (response.isInfinityUser()) {
                m.binding.infinityBadge.setVisibility(View.VISIBLE);
                m.binding.tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_infinity_user_18dp, 0);
            } else {
                m.binding.infinityBadge.setVisibility(View.GONE);
            }
            // True only when another user's profile is viewed by a signed-in user with a positive
            // id. m.userId must be non-null here, since equalsIgnoreCase is called on it.
            if (m.currentUser != null && m.currentUser.getUserId() > 0L && !m.userId.equalsIgnoreCase(String.valueOf(m.currentUser.getUserId()))) {
                m.binding.tvFollow.setVisibility(View.VISIBLE);
                m.moreButton.setVisibility(View.VISIBLE);
                // Label precedence: Following if the viewer already follows, else Follow back if
                // the profile user follows the viewer, else Follow.
                if (response.isFollowing()) {
                    m.binding.tvFollow.setText(R.string.following);
                } else {
                    if (m.otherUser.isFollower()) {
                        m.binding.tvFollow.setText(R.string.follow_back);
                    } else {
                        m.binding.tvFollow.setText(R.string.follow);
                    }
                }
                CommonUtil.Companion.logScreenName(m, "Other Profile: ".concat(name));
            } else {
                m.moreButton.setVisibility(View.GONE);
                m.binding.tvFollow.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                m.profileUserName = response.getImageUrl();
                // The URL is forced to https and spaces become '+' before loading. The image is
                // cropped to a circle, with a placeholder shown until it arrives.
                m.profileUserName = m.profileUserName.replace("http:", "https:");
                com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.get().load(m.profileUserName.replace(" ", "+"));
                load.transform(new CircleTransform(0));
                load.placeholder(DrawableRes2.user_icon_placeholder);
                load.into(m.binding.ivProfileImage, new com.squareup.picasso.Callback.EmptyCallback());
            }
            ViewPager viewPager = m.binding.viewPager;
            Bundle bundle = new Bundle();
            // This bundle is shared by the Analysis, Courses and Timeline tabs; Comparison gets
            // its own bundle with the user's name and follow counts.
            bundle.putString("userId", m.userId);
            bundle.putString("joining_date", m.otherUser.getJoiningDate());
            bundle.putBoolean("isFromNewActivity", true);
            ProfilePagerAdapter adapter = new ProfilePagerAdapter(m.getSupportFragmentManager());
            // Tab order: own profile gives Analysis; another user with no courses gives
            // Comparison; any profile with courses adds Courses; Timeline always comes last.
            // Examples: own profile with courses gives Analysis, Courses, Timeline; another user
            // with 3 courses gives Courses, Timeline.
            if (m.currentUser != null && m.currentUser.getUserId() > 0L && !TextUtils.isEmpty(m.userId) && m.userId.equalsIgnoreCase(String.valueOf(m.currentUser.getUserId()))) {
                ProfileAnalysisFragment profileAnalysisFragment = new ProfileAnalysisFragment();
                profileAnalysisFragment.setArguments(bundle);
                adapter.addFragment(profileAnalysisFragment, "Analysis");
            } else if (m.currentUser != null && m.currentUser.getUserId() > 0L && !TextUtils.isEmpty(m.userId) && !m.userId.equalsIgnoreCase(String.valueOf(m.currentUser.getUserId()))) {
                if (m.otherUser.getCourseCount() == 0) {
                    String userId = m.userId;
                    String text = m.otherUser.getName();
                    int followerCount = m.otherUser.getFollowerCount();
                    int followingCount = m.otherUser.getFollowingCount();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("user_id", userId);
                    bundle2.putString("other_user_name", text);
                    bundle2.putInt("followers", followerCount);
                    bundle2.putInt("following", followingCount);
                    Fragment profileComparisonFragment = new OtherUserComparisonFragment();
                    profileComparisonFragment.setArguments(bundle2);
                    adapter.addFragment(profileComparisonFragment, "Comparison");
                }
            }
            // otherUser was set from the non-null response above, so only the course count decides
            // this branch.
            if ((m.otherUser != null && m.otherUser.getCourseCount() != 0)) {
                Fragment createdCoursesFragment = new CreatedCoursesFragment();
                createdCoursesFragment.setArguments(bundle);
                adapter.addFragment(createdCoursesFragment, "Courses");
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(m.userId, "userId");
                builder.putParam(m.userCacheManager.getToken(), "token");
                CommonParams commonParams = new CommonParams(builder);
                Bundle eventBundle = new Bundle();
                eventBundle.putString("apiname", "getTeacherProfileBasicCounts");
                eventBundle.putString("useridd", "" + m.userCacheManager.getUserLongId());
                m.firebaseAnalytics.logEvent("NewProfileActivity", eventBundle);
                // The counts request is sent only for profiles with courses and is handled by
                // ProfileCountsResolver with the activity as both contexts.
                RestClient.getApiService().getTeacherProfileBasicCounts(commonParams.getMap())
                        .enqueue(new ProfileCountsResolver(m, m, commonParams.toString()));
                m.firebaseAnalytics.logEvent("TeacherProfile_view", null);
            }
            Fragment fragment = new TimelineFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, "Timeline");
            viewPager.setAdapter(adapter);
            // Five offscreen pages is more than the three tabs this code can add, so every page
            // stays alive while switching tabs.
            viewPager.setOffscreenPageLimit(5);
            m.binding.tabLayout.setupWithViewPager(m.binding.viewPager);
            PagerAdapter pagerAdapter = m.binding.viewPager.getAdapter();
            if (pagerAdapter != null) {
                // Each tab is given a text view with the page title from the adapter and the Lato
                // font from assets, replacing the default tab view.
                for (int i = 0; i < m.binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = m.binding.tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        Typeface fontFamily = Typeface.createFromAsset(m.getAssets(), "fonts/lato_regular.ttf");
                        TextView tv = (TextView) LayoutInflater.from(m).inflate(R.layout.custom_tab_textview, null);
                        tv.setText(pagerAdapter.getPageTitle(i));
                        tv.setTypeface(fontFamily);
                        tabAt.setCustomView(tv);
                    }
                }
            }
            if (m.binding.tabLayout.getTabCount() > 4) {
                // TabLayout mode 0 is scrollable and 1 is fixed, so more than four tabs scroll and
                // fewer share the width.
                m.binding.tabLayout.setTabMode(0);
            } else {
                m.binding.tabLayout.setTabMode(1);
            }

            for (int i = 0; i < m.binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = m.binding.tabLayout.getTabAt(i);
                if (tabAt != null) {
                    View tabItem = tabAt.view;
                    if (tabItem != null) {
                        View tabParentView = (View) tabItem.getParent();
                        // The cast assumes the tab view's parent uses margin layout params; each
                        // side gets 10dp, converted to pixels for this screen.
                        ViewGroup.MarginLayoutParams tabLayoutParams = (ViewGroup.MarginLayoutParams) tabParentView.getLayoutParams();
                        tabLayoutParams.leftMargin = ListViewUtil.dpToPx(m, 10);
                        tabLayoutParams.rightMargin = ListViewUtil.dpToPx(m, 10);
                        tabParentView.setLayoutParams(tabLayoutParams);
                    }
                }
            }
        } else {
            // A null reply is handled like an error, with a generic message and a different
            // listener.
            new DoubleButtonDialog(m).showDoubleDialog(null, m.getString(R.string.something_went_wrong), m.getString(R.string.retry),
                    m.getString(R.string.cancel), false, new ProfileInfoEmptyDialogListener(this));
        }
    }
}
