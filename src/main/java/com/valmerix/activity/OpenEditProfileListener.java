/*
 * Click handler in HomeActivity_Depriicated that opens EditProfileActivityKot only when a network
 * is available and otherwise shows the no-internet dialog.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.util.CommonUtil;

public final class OpenEditProfileListener implements View.OnClickListener {
    public final HomeActivity_Depriicated homeActivity;

    public OpenEditProfileListener(HomeActivity_Depriicated homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The check runs on every tap, so connectivity lost after the screen loaded still blocks
        // navigation.
        if (!CommonUtil.Companion.isNetworkAvailable(this.homeActivity)) {
            CommonUtil.showNoInternetDialog(this.homeActivity);
        } else {
            this.homeActivity.startActivity(new Intent(this.homeActivity, EditProfileActivityKot.class));
        }
    }
}
