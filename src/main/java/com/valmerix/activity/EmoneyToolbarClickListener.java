/*
 * Click handler for the toolbar e-money control on the home screen. When the device is offline it
 * shows the no-internet dialog and stops. Otherwise it logs analytics, refreshes the activity's
 * category fields from preferences, and opens the payment screen with e-money applied.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class EmoneyToolbarClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public EmoneyToolbarClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonUtil.Companion.getClass();
        HomeActivity_Depriicated c = this.activity;
        if (!CommonUtil.Companion.isOnline(c)) {
            CommonUtil.showNoInternetDialog(c);
            return;
        }
        c.firebaseAnalytics.logEvent("MyProfile_top_emoney_click", null);
        CommonUtil.Companion.logClickEvent(c.activity, "Toolbar Total EMoney");
        // The debug log is written before the preference reload, so it shows the category id and
        // name the activity held before this click.
        StringBuilder sb = new StringBuilder("onClick: ");
        String str = c.categoryId;
        sb.append(str);
        String str2 = c.categoryName;
        android.util.Log.d("TAG", sb.append(str2).toString());
        c.categoryId = c.appPrefs.getString("catId", "");
        c.categoryName = c.appPrefs.getString("catName", "");
        Bundle bundle = new Bundle();
        // A courseId of "0" with apply_emoney true opens payment for e-money rather than for a
        // specific course.
        bundle.putString("courseId", "0");
        bundle.putString("source", "User Timeline");
        bundle.putString("ad_text", "toolbar emony");
        bundle.putBoolean("apply_emoney", true);
        Intent intent = new Intent(c.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        c.startActivity(intent);
    }
}
