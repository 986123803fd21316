package com.valmerix.scratch;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.payment.ui.PlansPurchaseFragment;
import com.valmerix.start.UserRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Explore27 {
    @Test
    public void run() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("catId", "11").putString("catName", "CBSE Class 10").commit();
        HomeActivity home = UserRun.home();
        UserRun.tap(home, R.id.upgradeBanner);
        Intent i = shadowOf(home).peekNextStartedActivity();
        System.out.println("EXTRAS " + i.getExtras());
        PaymentBaseActivity plans = (PaymentBaseActivity) UserRun.next(home);
        PlansPurchaseFragment f = (PlansPurchaseFragment) plans.navHostFragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) f.getBinding().plansList.recyclerView;
        UserRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        UserRun.screen(plans, "plans");
        System.out.println("FIN0 " + plans.isFinishing() + " next=" + shadowOf(plans).peekNextStartedActivity() + " cat=" + android.preference.PreferenceManager.getDefaultSharedPreferences(plans).getAll().get("catId"));
        list.getChildAt(0).findViewById(R.id.planLayout).performClick();
        UserRun.idle();
        UserRun.screen(plans, "plans-chosen");
        System.out.println("REF [" + f.getBinding().tvApplyReferral.getText() + "] " + f.getSubscriptionViewModel().getPurchasedType()+ " shown=" + org.robolectric.shadows.ShadowDialog.getShownDialogs());
        f.getBinding().tvApplyReferral.performClick();
 System.out.println("LOG " + org.robolectric.shadows.ShadowLog.getLogsForTag("llll") + " click=" + f.getBinding().tvApplyReferral.hasOnClickListeners()+ " vis=" + f.getBinding().tvApplyReferral.isShown());
 System.out.println("FIN " + plans.isFinishing() + " " + UserRun.texts(org.robolectric.shadows.ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView()));
        System.out.println("REF2 shown=" + org.robolectric.shadows.ShadowDialog.getShownDialogs());
        Thread.sleep(1500); UserRun.idle(); Thread.sleep(500); UserRun.idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rvCoupons) != null).findFirst().get();
        System.out.println("SHEET " + UserRun.texts(sheet.getWindow().getDecorView()));
        RecyclerView coupons = sheet.findViewById(R.id.rvCoupons);
        UserRun.waitFor(() -> coupons.getChildCount() > 0);
        System.out.println("SHEET2 " + UserRun.texts(sheet.getWindow().getDecorView()));
        coupons.getChildAt(0).performClick();
        Thread.sleep(1000); UserRun.idle(); Thread.sleep(1000); UserRun.idle();
        UserRun.screen(plans, "plans-coupon");
        f.getBinding().clPay.performClick();
        Intent pay = UserRun.nextIntent(plans);
        System.out.println("PAY " + pay + " " + pay.getExtras());
    }
}
