package com.valmerix.ui.gifting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.SubscriptionInfinityScreen;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;
import com.valmerix.payment.ui.PlansPurchaseFragment;
import com.valmerix.payment.ui.PlansPurchaseTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gift a subscription: from the plans screen's gift link, the gift details, then the plan to gift. */
@RunWith(RobolectricTestRunner.class)
public class GiftSubscriptionTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void giftDetailsThenThePlanToGift() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PlansPurchaseTest.signIn(context);
        Intent plansIntent = new Intent(context, PaymentBaseActivity.class)
                .putExtra("courseId", "2001").putExtra("catId", "11").putExtra("catName", "CBSE Class 10").putExtra("bundleId", 7001);
        PaymentBaseActivity plansScreen = Robolectric.buildActivity(PaymentBaseActivity.class, plansIntent).setup().get();
        PlansPurchaseFragment plans = (PlansPurchaseFragment) plansScreen.navHostFragment.getChildFragmentManager().getFragments().get(0);
        plans.getBinding().llInfinityOptionNew.llGiftCourse.performClick();
        Intent gift = shadowOf(plansScreen).getNextStartedActivity();
        assertEquals(SubscriptionInfinityScreen.class.getName(), gift.getComponent().getClassName());

        SubscriptionInfinityScreen screen = Robolectric.buildActivity(SubscriptionInfinityScreen.class, gift).setup().get();
        PlansPurchaseTest.settle();
        assertEquals(R.id.addUserGiftingDetailsFragments, screen.navController.getCurrentDestination().getId());
        ((EditText) screen.findViewById(R.id.etNameGift)).setText("Ravi Verma");
        ((EditText) screen.findViewById(R.id.etEmailGift)).setText("ravi@example.com");
        ((EditText) screen.findViewById(R.id.etPhoneGift)).setText("9800000001");
        screen.findViewById(R.id.tvProceedToPayment).performClick();
        PlansPurchaseTest.settle();
        assertEquals(R.id.selectPlanFragment, screen.navController.getCurrentDestination().getId());
        RecyclerView giftPlans = screen.findViewById(R.id.rvPlansForGift);
        assertEquals("the bundle's plans to gift", 2, giftPlans.getAdapter().getItemCount());

        screen.findViewById(R.id.tvProceedToPayment).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentOtherOptionActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ravi@example.com", pay.getStringExtra("GiftEmail"));
        assertEquals("Ravi Verma", pay.getStringExtra("GiftName"));
        assertEquals(999.0, pay.getDoubleExtra("finalAmount", 0), 0.0);
    }
}
