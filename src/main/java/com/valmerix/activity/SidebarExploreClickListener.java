package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.util.CommonUtil;

/**
 * Listener for the Explore tile inside the home navigation drawer. Opens
 * JoinNewCourseActivity with all course categories visible and logs the
 * sb_explore_courses analytics event, or shows the no-internet handling when
 * the device is offline.
 */
public final class SidebarExploreClickListener implements View.OnClickListener {

    public final HomeActivity_Depriicated activity;

    /** @param activity the home activity hosting the navigation drawer */
    public SidebarExploreClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated host = activity;
        if (!CommonUtil.Companion.isConnected(host)) {
            CommonUtil.showNoInternetDialog(host);
        } else {
            host.firebaseAnalytics.logEvent("sb_explore_courses", null);
            host.paymentRef = "sb_Explore_Courses";
            // The helper builds the bundle holding the two keys and boolean values given to it.
            Bundle extras = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("isOpenedFromExplore", true), new kotlin.Pair<>("default_selection", false));
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);
            // The cached ISEXPLORE_API_CALL preference is passed on, defaulting to false when it
            // has never been stored.
            extras.putBoolean("is_explore_api_call", host.appPrefs.getBoolean("ISEXPLORE_API_CALL", false));
            host.startActivity(new Intent(host, JoinNewCourseActivity.class).putExtras(extras));
        }
    }
}
