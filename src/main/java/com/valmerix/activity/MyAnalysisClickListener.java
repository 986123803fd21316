/*
 * Click handler in HomeActivity_Depriicated that checks connectivity first and shows a no-internet
 * dialog when offline. When online it logs an analytics event, closes the navigation drawer if it
 * is open on the start side, and opens BaseFragActivity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.CommonUtil;

public final class MyAnalysisClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated homeActivity;

    public MyAnalysisClickListener(HomeActivity_Depriicated homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtil.Companion.isNetworkAvailable(this.homeActivity)) {
            CommonUtil.showNoInternetDialog(this.homeActivity);
        } else {
            this.homeActivity.firebaseAnalytics.logEvent("sb_MyAnalysis", null);
            // The binding root is typed as a DrawerLayout; a null root skips the drawer step but
            // still starts the activity.
            DrawerLayout drawer = this.homeActivity.binding.getRoot();

            if (drawer != null) {
                boolean isOpen = drawer.isDrawerOpen(GravityCompat.START);
                if (isOpen) {
                    // closeDrawers closes every open drawer, not only the start one that was
                    // checked.
                    drawer.closeDrawers();
                }
            }
            this.homeActivity.startActivity(new Intent(this.homeActivity, BaseFragActivity.class));
        }
    }
}
