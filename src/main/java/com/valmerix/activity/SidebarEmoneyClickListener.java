/*
 * Click handler for the sidebar e-money entry on the home screen. After checking connectivity, it
 * reads the stored e-money total and category, checks category access, and either opens payment or
 * opens the purchases screen. It then logs the payment reference as an analytics event name.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.databinding.HomeBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.util.CommonUtil;

public final class SidebarEmoneyClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public SidebarEmoneyClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonUtil.Companion.getClass();
        HomeActivity_Depriicated a = this.activity;
        if (!CommonUtil.Companion.isOnline(a)) {
            CommonUtil.showNoInternetDialog(a);
            return;
        }
        String strTotalEmoney = a.appPrefs.getString("total_emoney", "");
        String catId = a.appPrefs.getString("catId","0");
        a.appPrefs.getString("catName","0");

        boolean hasAccess = CommonUtil.Companion.hasCategoryAccess(a.userCacheManager, catId);
        // An active subscription first sets the reference to the member label; the upgrade branch
        // below can overwrite it.
        boolean z = a.hasActiveSubscription;
        if (z) {
            a.paymentRef = "sb_infinity_member";
        }
        // Because && binds tighter than ||, this reads as (no subscription and no pending setup)
        // or no category access. For example, a subscriber without access to the category still
        // goes to payment. When no branch sets the reference, it keeps whatever value it held
        // before the click.
        if (!z && !a.hasPendingSetup || !hasAccess) {
            a.paymentRef = "sb_Upgrade";

            // An empty or "0" total opens payment with apply_emoney false. Any other total applies
            // e-money and passes the current ad text.
            if (TextUtils.isEmpty(strTotalEmoney) || strTotalEmoney.equalsIgnoreCase("0")) {
                CommonUtil.Companion.logClickEvent(a, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("source", "Acme Money SideBar");
                bundle.putBoolean("apply_emoney", false);
                // Integer.parseInt throws NumberFormatException if the stored bundle id is not a
                // whole number; a missing preference defaults to 0.
                bundle.putInt("bundleId", Integer.parseInt(a.appPrefs.getString("bundleId_primary_cat", "0")));
                bundle.putString("courseId", "0");
                Intent intent = new Intent(a, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                a.startActivity(intent);
            } else {
                CommonUtil.Companion.logClickEvent(a, "Sidebar Total EMoney");
                Bundle bundle2 = new Bundle();
                bundle2.putString("courseId", "0");
                bundle2.putInt("bundleId", Integer.parseInt(a.appPrefs.getString("bundleId_primary_cat", "0")));
                bundle2.putString("source", "Acme Money SideBar");
                HomeBinding binding2 = a.binding.homeLayout;
                bundle2.putString("ad_text", binding2.adText.getText().toString());
                bundle2.putBoolean("apply_emoney", true);
                Intent intent2 = new Intent(a, PaymentBaseActivity.class);
                intent2.putExtras(bundle2);
                a.startActivity(intent2);
            }
        }else {
            Intent intent = new Intent(a, MyPurchasesActivityK.class);
            a.startActivity(intent);
        }

        // The logged event name is the reference as it stands after the branches above.
        a.firebaseAnalytics.logEvent(a.paymentRef, null);
    }
}
