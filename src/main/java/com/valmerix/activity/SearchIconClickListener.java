/*
 * Opens the search screen from the home screen's search icon after logging a Search_Icon_Click
 * analytics event named after the current tab. The search screen starts without animation, with
 * all-course and category-course display turned on, no default selection, and whether the explore
 * API was already called, as read from preferences.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


public final class SearchIconClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated homeActivity;
    public SearchIconClickListener(HomeActivity_Depriicated homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int selectedTab = ((NonSwipeableViewPager) homeActivity.binding.homeContent.viewPager).getCurrentItem();
        Bundle b = new Bundle();
        String tabName = "";

        // Tabs 0 to 2 map to screen names; any other index leaves the name empty and logs it that
        // way.
        switch (selectedTab) {
            case 0:
                tabName = "Learn Tab";
                break;
            case 1:
                tabName = "Discuss Tab";
                break;
            case 2:
                tabName = "My Profile Tab";
                break;
        }

        b.putString("Screen_Name", tabName);
        Bundle extras = new Bundle();
        extras.putBoolean("default_selection", false);
        extras.putBoolean("show_all_courses", true);
        extras.putBoolean("show_category_courses", true);
        boolean isApicalled = homeActivity.appPrefs.getBoolean("ISEXPLORE_API_CALL", false);
        extras.putBoolean("is_explore_api_call", isApicalled);
        homeActivity.firebaseAnalytics.logEvent("Search_Icon_Click", b);
        homeActivity.startActivity(new Intent(homeActivity, SearchActivity.class).putExtras(extras).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }
}
