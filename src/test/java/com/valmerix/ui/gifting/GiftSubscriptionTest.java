/*
 * Goes from Home's plans screen to the gift flow and checks each step. The gift link opens a
 * navigation-hosted screen, whose details form is filled in; Proceed moves it to the plan list.
 * The test opens and closes the coupon sheet, then proceeds and checks that the payment intent
 * carries the recipient, the amount, the plan and the bundle.
 */
package com.valmerix.ui.gifting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.SubscriptionInfinityScreen;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;
import com.valmerix.payment.ui.PlansPurchaseTest;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Gift a subscription from Home: the plans screen's gift link, the gift details, then the plan to gift, which reaches the payment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftSubscriptionTest {

    @Test
    public void giftDetailsThenThePlanToGiftReachThePayment() throws Exception {
        // plansFromHome and plans come from the plans purchase test and bring the app to its plans
        // screen.
        PaymentBaseActivity plansScreen = PlansPurchaseTest.plansFromHome();
        PlansPurchaseTest.plans(plansScreen).getBinding().llInfinityOptionNew.llGiftCourse.performClick();
        SubscriptionInfinityScreen screen = (SubscriptionInfinityScreen) UserRun.next(plansScreen);
        // Navigation is asynchronous, so this waits until the details form is the current
        // destination.
        UserRun.waitFor(() -> screen.navController.getCurrentDestination().getId() == R.id.addUserGiftingDetailsFragments);
        UserRun.screen(screen, "gift-details");
        // Each field's label is read from its hint and compared with the app's own string.
        assertEquals(screen.getString(R.string.recipient_name), String.valueOf(((TextInputLayout) screen.findViewById(R.id.filledTextFieldGiftName)).getHint()));
        assertEquals(screen.getString(R.string.recipient_email), String.valueOf(((TextInputLayout) screen.findViewById(R.id.filledTextFieldEmail)).getHint()));
        assertEquals(screen.getString(R.string.recipient_phone_number), String.valueOf(((TextInputLayout) screen.findViewById(R.id.filledTextFieldPhone)).getHint()));
        ((EditText) screen.findViewById(R.id.etNameGift)).setText("Ravi Verma");
        ((EditText) screen.findViewById(R.id.etEmailGift)).setText("ravi@example.com");
        ((EditText) screen.findViewById(R.id.etPhoneGift)).setText("9800000001");
        // A positive height shows the Proceed button was laid out once the fields were filled.
        assertTrue("Proceed shows", screen.findViewById(R.id.tvProceedToPayment).getHeight() > 0);
        UserRun.tap(screen, screen.getString(R.string.proceed));
        // Proceed moves the navigation to the plan-selection destination, which loads its plans
        // from the backend.
        UserRun.waitFor(() -> screen.navController.getCurrentDestination().getId() == R.id.selectPlanFragment);
        RecyclerView giftPlans = screen.findViewById(R.id.rvPlansForGift);
        UserRun.waitFor(() -> giftPlans.getAdapter() != null && giftPlans.getChildCount() > 0);
        // The bundle offers two plans to gift.
        assertEquals("the bundle's plans to gift", 2, giftPlans.getAdapter().getItemCount());
        UserRun.tap(screen, R.id.tvApplyReferral); // the referral link opens the coupon sheet
        assertTrue("the coupon sheet shows", ShadowDialog.getLatestDialog().findViewById(R.id.etCoupon) != null);
        // Dismissed so that later taps reach the screen and not the sheet.
        ShadowDialog.getLatestDialog().dismiss();

        UserRun.tap(screen, R.id.tvProceedToPayment);
        // nextIntent returns the intent the gift screen started.
        Intent pay = UserRun.nextIntent(screen);
        assertEquals(PaymentOtherOptionActivity.class.getName(), pay.getComponent().getClassName());
        // The recipient's typed email and name travel as extras.
        assertEquals("ravi@example.com", pay.getStringExtra("GiftEmail"));
        assertEquals("Ravi Verma", pay.getStringExtra("GiftName"));
        // A delta of 0.0 makes the amount check exact.
        assertEquals(999.0, pay.getDoubleExtra("finalAmount", 0), 0.0);
        assertEquals("3 months", pay.getStringExtra("plan_name"));
        // The bundle and category identify the course being gifted.
        assertEquals(7001, pay.getIntExtra("bundleId", 0));
        assertEquals("11", pay.getStringExtra("catId"));
        assertEquals("CBSE Class 10", pay.getStringExtra("catName"));
    }
}
