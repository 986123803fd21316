/*
 * Opens the home screen's navigation drawer from the start edge when clicked. It logs the same
 * SideBar_Button_Click event as the sidebar button listener, so analytics cannot tell the two
 * apart.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.core.view.GravityCompat;

public final class SideBarMenuListener implements View.OnClickListener {
  public final HomeActivity_Depriicated homeActivity;

  public SideBarMenuListener(HomeActivity_Depriicated homeActivity2) {
    this.homeActivity = homeActivity2;
  }

  @Override
  public final void onClick(View view) {
    HomeActivity_Depriicated homeActivity2 = this.homeActivity;
    homeActivity2.firebaseAnalytics.logEvent("SideBar_Button_Click", null);
    // Opening by the START gravity follows the layout direction rather than a fixed side.
    homeActivity2.binding.getRoot().openDrawer(GravityCompat.START);
  }
}
