package com.valmerix.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Plans and payments through the plans screen: a bundle's plans are shown, and paying ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlansPurchaseTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** A signed-in learner on a device with internet, past the launcher (which starts the Facebook SDK). */
    public static UserProfile signIn(Context context) {
        FacebookSdk.sdkInitialize(context);
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "email").add("secret", "password").build().getMap())
                .blockingFirst();
        new UserCacheManager(context).saveUserData(user);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("catId", "11").putString("catName", "CBSE Class 10").commit();
        return user;
    }

    /** The device reports its network: the app's connectivity broadcast reaches the open screens. */
    public static void networkUp(Context context) {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
    }

    @Test
    public void choosingAPlanAndPayingEndsUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserProfile user = signIn(context);
        Intent locked = new Intent(context, PaymentBaseActivity.class)
                .putExtra("courseId", "2001").putExtra("catId", "11").putExtra("catName", "CBSE Class 10")
                .putExtra("source", "Attempted Tests").putExtra("bundleId", 7001).putExtra("isInfinity", false);
        PaymentBaseActivity activity = Robolectric.buildActivity(PaymentBaseActivity.class, locked).setup().get();
        networkUp(context);
        settle();
        PlansPurchaseFragment plans = (PlansPurchaseFragment) activity.navHostFragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) plans.getBinding().plansList.recyclerView;
        assertEquals("the bundle's plans are listed", 2, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.planLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        plans.getBinding().clPay.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentOtherOptionActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7001, pay.getIntExtra("bundleId", 0));
        assertEquals("Class 10 Pass", pay.getStringExtra("bundleTitle"));

        PaymentOtherOptionActivity options = Robolectric.buildActivity(PaymentOtherOptionActivity.class, pay).setup().get();
        ListView methods = options.findViewById(R.id.lvPaymentOptions);
        int paytm = 4; // Google Pay, PhonePe, UPI, Debit/Credit Card, Paytm, Wallets & More
        methods.performItemClick(methods.getAdapter().getView(paytm, null, methods), paytm, paytm);
        settle();
        assertTrue("the payment screen closes after the SDK answers", options.isFinishing());
        assertEquals("unpaid: the failed result", 3, shadowOf(options).getResultCode());

        shadowOf(activity).receiveResult(pay, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the payment-failed sheet is shown", sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.cvOtherOptionFailure));
        assertFalse(new UserCacheManager(context).getUserData().subscribed);
    }
}
