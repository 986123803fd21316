package com.valmerix.payment.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.ui.activities.MyPurchasesActivityK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My purchases: a learner who has bought nothing is told so. */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void noPurchasesAreShownAsNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PlansPurchaseTest.signIn(context);
        MyPurchasesActivityK purchases = Robolectric.buildActivity(MyPurchasesActivityK.class).setup().get();
        PlansPurchaseTest.settle();
        assertEquals(View.VISIBLE, purchases.findViewById(R.id.cvNoPurchase).getVisibility());
    }
}
