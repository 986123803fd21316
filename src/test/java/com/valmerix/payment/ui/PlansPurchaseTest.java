/*
 * Drives the plans and payment flow under Robolectric, from Home to the payment result. Each test
 * reaches the plans screen through plansFromHome, which stores the joined category, opens Home's
 * drawer, follows View plans and waits for plan rows; plans() then gives the fragment behind that
 * screen. Pay clicks are captured as intents, and PaymentOtherOptionActivity is built by hand from
 * them. Each result is handed back with receiveResult, so the plans screen reacts as it would on
 * return from a real payment screen. Tests that edit the SubscriptionDetails entry of
 * UserRun.store() keep a deep copy and put it back in finally.
 */
package com.valmerix.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmerix.R;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plans and payments from Home's upgrade banner: a plan and a coupon reach the payment, and paying ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlansPurchaseTest {

    /** The learner's category, as joining it left it on the device. */
    public static void joinedCategory() {
        // commit() writes synchronously and returns once the values are stored, so both keys are
        // in place before a caller goes on to create Home.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catId", "11").putString("catName", "CBSE Class 10").commit();
    }

    /** Home -> the side bar's View plans (the top bar's upgrade banner shows for subscribers only) -> the plans screen, with its plans listed. */
    public static PaymentBaseActivity plansFromHome() throws Exception {
        // Runs before Home is created, so Home starts with a joined category on the device.
        joinedCategory();
        HomeActivity home = UserRun.home();
        // Opening without animation lays out the drawer at once, so the tap that follows can find
        // View plans without waiting.
        home.binding.getRoot().openDrawer(GravityCompat.START, false);
        UserRun.tap(home, home.getString(R.string.view_plans));
        // The cast expects View plans to have started PaymentBaseActivity; any other activity
        // fails here with a ClassCastException.
        PaymentBaseActivity activity = (PaymentBaseActivity) UserRun.next(home);
        RecyclerView list = plans(activity).getBinding().plansList.recyclerView;
        // Returns only when an adapter is set and at least one row is attached, so callers can use
        // getChildAt and tap plan rows straight away.
        UserRun.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return activity;
    }

    /**
     * Relies on the plans fragment being first in the nav host's child fragments; get(0) throws
     * IndexOutOfBoundsException when that list is empty.
     */
    public static PlansPurchaseFragment plans(PaymentBaseActivity activity) {
        return (PlansPurchaseFragment) activity.navHostFragment.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * One purchase from start to end: pick 12 months, have an unknown typed code refused, take
     * EXAM20 from the coupon list, check 2999 − 20 = 2979 in the list, the breakdown and the pay
     * intent, then pay and check the failure sheet.
     */
    @Test
    public void aChosenPlanAndCouponReachThePaymentWhichEndsUnpaid() throws Exception {
        PaymentBaseActivity activity = plansFromHome();
        PlansPurchaseFragment plans = plans(activity);
        RecyclerView list = plans.getBinding().plansList.recyclerView;
        // Exactly two plans are expected for the bundle, which later tests rely on when they tap
        // row 1.
        assertEquals("the bundle's plans are listed", 2, list.getAdapter().getItemCount());
        UserRun.tap(activity, "12 months");

        // The first click opens the typed-coupon dialog, so it can be read as the latest dialog.
        plans.getBinding().tvApplyReferral.performClick();
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.etCoupon)).setText("NOSUCH10");
        UserRun.withText(typed.getWindow().getDecorView(), "Apply coupon").performClick();
        // The refusal arrives asynchronously, so the toast is awaited before it is asserted.
        UserRun.waitFor(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a code the store does not hold is refused", "Invalid coupon code", ShadowToast.getTextOfLatestToast());
        // The refused code must not be stored in the view model, or the pay intent could carry it
        // as inviteCode.
        assertFalse("NOSUCH10".equals(plans.getSubscriptionViewModel().getReferralCode()));

        plans.getBinding().tvApplyReferral.performClick();
        // The same link now opens the coupon list. It is picked out by its rvCoupons view,
        // whichever other dialogs ShadowDialog still tracks.
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.rvCoupons) != null).findFirst().get();
        RecyclerView coupons = sheet.findViewById(R.id.rvCoupons);
        UserRun.waitFor(() -> coupons.getChildCount() > 0);
        // The sheet posts its total after a delay, so about a second of wall-clock time must pass
        // before idle() runs the posted update that shows ₹2999.
        Thread.sleep(1100);
        UserRun.idle();
        assertTrue("the sheet shows the plan's price", UserRun.texts(sheet.getWindow().getDecorView()).contains("\u20b92999"));
        // The first row is taken to be EXAM20, which the wait below confirms through the view
        // model.
        coupons.getChildAt(0).performClick();
        UserRun.waitFor(() -> "EXAM20".equals(plans.getSubscriptionViewModel().getReferralCode()));
        UserRun.waitFor(() -> UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Code EXAM20 applied!"));
        UserRun.screen(activity, "plans-coupon-breakdown");
        assertTrue("the plans come back with the coupon's 20 off, shown applied", UserRun.texts(list).contains("\u20b92979")
                && UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Code EXAM20 applied!"));
        // The breakdown ends with the 20 off and 2999 − 20 = 2979.0; the amount is printed as a
        // double, hence ".0". UserRun.texts ends each text with a newline.
        assertTrue("the price breakdown shows the coupon's 20 off, the price left to pay and the savings", UserRun.texts(plans.getBinding().layoutPriceDetails.getRoot()).endsWith("- \u20b920\n \u20b92979.0\n")
                && UserRun.texts(plans.getBinding().layoutSavings.getRoot()).equals("Your additional savings: \u20b920\n"));
        UserRun.tap(activity, "Pay now");
        // Checks the intent the Pay now tap started: bundle 7001, the exact 2979.0, purchase type
        // 2, plan name and code.
        Intent pay = UserRun.nextIntent(activity);
        assertEquals(PaymentOtherOptionActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7001, pay.getIntExtra("bundleId", 0));
        assertEquals("the coupon's price is paid", 2979.0, pay.getDoubleExtra("finalAmount", 0), 0.0);
        assertEquals(2, pay.getIntExtra("purchaseType", -1));
        assertEquals("12 months", pay.getStringExtra("plan_name"));
        assertEquals("EXAM20", pay.getStringExtra("inviteCode"));

        // Robolectric does not start the recorded activity, so it is built from the captured
        // intent and carried through its lifecycle here.
        PaymentOtherOptionActivity options = Robolectric.buildActivity(PaymentOtherOptionActivity.class, pay).setup().get();
        ListView methods = options.findViewById(R.id.lvPaymentOptions);
        View paytmRow = UserRun.withText(methods, "Paytm");
        // The position comes from the row itself, so the click does not depend on the order of the
        // options.
        int paytm = methods.getPositionForView(paytmRow);
        methods.performItemClick(paytmRow, paytm, paytm);
        UserRun.waitFor(options::isFinishing);
        // The row's flow finishes the activity with result code 3, which the message calls the
        // failed result.
        assertEquals("unpaid: the failed result", 3, shadowOf(options).getResultCode());

        // Hands the options result to the plans activity as though the screen it started had
        // returned, matched through the same intent.
        shadowOf(activity).receiveResult(pay, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cvOtherOptionFailure) != null);
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue("the payment-failed sheet is shown", failure.isShowing());
        assertNotNull(failure.findViewById(R.id.cvOtherOptionFailure));
        // After the failure the cached user is still not subscribed.
        assertFalse(new UserCacheManager(activity).getUserData().subscribed);
    }

    /** "Have a referral code?" before a plan is tapped: the coupon sheet opens, and a second later shows the price to pay. */
    @Test
    public void theReferralCodeSheetOpensBeforeAPlanIsPicked() throws Exception {
        PaymentBaseActivity activity = plansFromHome();
        UserRun.tap(activity, activity.getString(R.string.have_referral_code));
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.rvCoupons) != null).findFirst().get();
        UserRun.idle(); // past the sheet's delayed total
        String shown = UserRun.texts(sheet.getWindow().getDecorView());
        // Prints the sheet's text to the test output alongside the screenshot below.
        System.out.println("SCREEN referral-sheet (dialog):\n" + shown);
        UserRun.screen(activity, "plans-referral-sheet");
        // The total starts with the fragment's currency symbol; the dump is the failure message.
        assertTrue(shown, sheet.isShowing() && ((TextView) sheet.findViewById(R.id.tvTotalAmount)).getText().toString().startsWith(plans(activity).getCurrencySymbol()));
    }

    /** A plan the server marks first-purchase (planType 1): "Have a referral code?" shows the no-referral note instead of the code sheet, and its OK closes it. */
    @Test
    public void theReferralCodeOnAFirstPurchasePlanShowsTheNoReferralNote() throws Exception {
        Map<String, JsonElement> store = UserRun.store();
        JsonObject kept = store.get("SubscriptionDetails").getAsJsonObject().deepCopy();
        store.get("SubscriptionDetails").getAsJsonObject().getAsJsonArray("subsPaymentPlans").get(0).getAsJsonObject().addProperty("planType", 1); // the 3 months plan, as the seed's plans list marks it
        // Restores the details in finally, so a failed assertion still leaves the store as it was.
        try {
            PaymentBaseActivity activity = plansFromHome();
            UserRun.tap(activity, "3 months");
            UserRun.tap(activity, activity.getString(R.string.have_referral_code));
            Dialog note = ShadowDialog.getLatestDialog();
            String shown = UserRun.texts(note.getWindow().getDecorView());
            System.out.println("SCREEN no-referral-note (dialog):\n" + shown);
            // A null rvCoupons tells the note apart from the coupon sheet.
            assertTrue(shown, note.isShowing() && note.findViewById(R.id.rvCoupons) == null
                    && shown.contains(activity.getString(R.string.referral_code_first_purchase_only)));
            UserRun.tap(note.getWindow().getDecorView(), activity.getString(R.string.ok));
            assertFalse("OK closes the note", note.isShowing());
        } finally {
            store.put("SubscriptionDetails", kept); // the stand-in as found
        }
    }

    /** Cards routed to Razorpay: the order is for the coupon's total, the card form takes the details, and paying reaches Razorpay, which ends unpaid. */
    @Test
    public void aRazorpayCardPaymentReachesRazorpayAndEndsUnpaid() throws Exception {
        PaymentBaseActivity activity = plansFromHome();
        RecyclerView list = plans(activity).getBinding().plansList.recyclerView;
        // Row 1 is the 12 months plan, whose 2999 the card amount below is checked against.
        list.getChildAt(1).findViewById(R.id.planLayout).performClick();
        UserRun.idle();
        plans(activity).getBinding().tvApplyReferral.performClick();
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.etCoupon)).setText("EXAM20");
        UserRun.withText(typed.getWindow().getDecorView(), "Apply coupon").performClick();
        UserRun.waitFor(() -> "EXAM20".equals(plans(activity).getSubscriptionViewModel().getReferralCode()));
        // Waits for the list to show 2979 before paying, so the order is made with the coupon
        // applied.
        UserRun.waitFor(() -> UserRun.texts(list).contains("\u20b92979"));
        plans(activity).getBinding().clPay.performClick();
        Intent pay = UserRun.nextIntent(activity);
        SubscriptionPaymentData.DefaultPaymentGateway gateways = pay.getParcelableExtra("defaultPaymentGateway");
        gateways.cardGateway = 8; // the server sends cards through Razorpay
        // Puts the edited gateways back, so the options activity built from this intent reads
        // cardGateway 8.
        pay.putExtra("defaultPaymentGateway", gateways);
        PaymentOtherOptionActivity options = Robolectric.buildActivity(PaymentOtherOptionActivity.class, pay).setup().get();
        ListView methods = options.findViewById(R.id.lvPaymentOptions);
        // Clicks position 3, the card row in the order the options list shows them.
        methods.performItemClick(UserRun.withText(methods, "Debit/Credit Card"), 3, 3);
        // Waits until payButton has a click listener, so the Pay now tap below reaches a handler.
        UserRun.waitFor(() -> options.findViewById(R.id.payButton).hasOnClickListeners());
        String card = UserRun.screen(options, "razorpay-card");
        // The rendered amount has two spaces after the rupee sign, so the check keeps them.
        assertTrue("the order's amount is the 12 months' 2999 less EXAM20's 20: " + card, card.contains("\u20b9  2979"));
        ((EditText) options.findViewById(R.id.cardHolderInput)).setText("Asha Verma");
        ((EditText) options.findViewById(R.id.editTextCardNumber)).setText("4111 1111 1111 1111");
        ((EditText) options.findViewById(R.id.expiryInput)).setText("12/29");
        ((EditText) options.findViewById(R.id.cvvInput)).setText("123");
        UserRun.tap(options, "Pay now");
        UserRun.waitFor(options::isFinishing);
        // The card flow ends with result code 3, as in the first test.
        assertEquals("unpaid: Razorpay's payment error", 3, shadowOf(options).getResultCode());
    }

    /** Back on the payment options closes its open panels, then leaves the screen unpaid. */
    @Test
    public void backOnThePaymentOptionsLeavesItUnpaid() throws Exception {
        PaymentBaseActivity activity = plansFromHome();
        plans(activity).getBinding().plansList.recyclerView.getChildAt(1).findViewById(R.id.planLayout).performClick();
        UserRun.idle();
        plans(activity).getBinding().clPay.performClick();
        PaymentOtherOptionActivity options = Robolectric.buildActivity(PaymentOtherOptionActivity.class, UserRun.nextIntent(activity)).setup().get();
        // Each press closes one open panel until the activity finishes. The bound of four stops
        // the loop if it never finishes; the assertion below then fails.
        for (int press = 0; press < 4 && !options.isFinishing(); press++) {
            options.onBackPressed();
        }
        assertTrue(options.isFinishing());
        // Backing out finishes with result code 500.
        assertEquals("unpaid: backed out", 500, shadowOf(options).getResultCode());
    }

    @Test
    public void payUProvidersEndUnpaidUnderTheirOwnTransaction() throws Exception {
        PaymentBaseActivity activity = plansFromHome();
        PlansPurchaseFragment plans = plans(activity);
        RecyclerView list = plans.getBinding().plansList.recyclerView;
        list.getChildAt(1).findViewById(R.id.planLayout).performClick();
        UserRun.idle();
        plans.getBinding().clPay.performClick();
        Intent pay = UserRun.nextIntent(activity);
        for (int option : new int[] {0, 1, 2, 3}) { // Google Pay, PhonePe (UPI sheet: apps absent), UPI, Debit/Credit Card
            // Reset each round, because the failure path replaces it with the provider's id, which
            // is asserted below.
            plans.getSubscriptionViewModel().transactionId = "ORDER-7001-1";
            PaymentOtherOptionActivity options = Robolectric.buildActivity(PaymentOtherOptionActivity.class, pay).setup().get();
            // Drains recorded starts, so the next poll returns only what this option's click
            // starts.
            while (shadowOf(options).getNextStartedActivityForResult() != null) {
                // screens the earlier steps opened
            }
            ListView methods = options.findViewById(R.id.lvPaymentOptions);
            // The clicked view is taken straight from the adapter, so positions 0 to 3 can be
            // clicked without depending on which rows are laid out.
            methods.performItemClick(methods.getAdapter().getView(option, null, methods), option, option);
            // An option either shows the UPI fragment or starts an activity for result at once;
            // the wait covers both.
            UserRun.waitFor(() -> options.getSupportFragmentManager().findFragmentByTag("upiFragment") != null
                    || shadowOf(options).peekNextStartedActivityForResult() != null);
            Fragment upi = options.getSupportFragmentManager().findFragmentByTag("upiFragment");
            if (upi != null) {
                UserRun.waitFor(() -> upi.getView() != null);
                ((EditText) upi.getView().findViewById(R.id.etUpi)).setText("learner@okbank");
                // Entering and verifying a UPI id moves the UPI path on to the provider's screen.
                upi.getView().findViewById(R.id.tvVerify).performClick();
                UserRun.idle();
            }
            ShadowActivity.IntentForResult payU = shadowOf(options).getNextStartedActivityForResult();
            assertNotNull("option " + option + " reaches PayU", payU);
            if (option == 3) {
                assertEquals(2, payU.intent.getIntExtra("purchase_type", -1));
                // No coupon was applied in this test, so the full 2999.0 is sent.
                assertEquals(2999.0, payU.intent.getDoubleExtra("actual_amount", 0), 0.0);
            }
            // Builds the started screen from its own intent and passes its result back;
            // RESULT_CANCELED is then expected.
            Activity standIn = Robolectric.buildActivity(Class.forName(payU.intent.getComponent().getClassName()).asSubclass(Activity.class), payU.intent).setup().get();
            shadowOf(options).receiveResult(payU.intent, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
            assertTrue(options.isFinishing());
            assertEquals("unpaid: cancelled", Activity.RESULT_CANCELED, shadowOf(options).getResultCode());

            shadowOf(activity).receiveResult(pay, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
            UserRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cvOtherOptionFailure) != null);
            assertTrue("the payment-failed sheet is shown", ShadowDialog.getLatestDialog().isShowing());
            assertEquals("reported under PayU's own transaction", "PAYU-7001-1", plans.getSubscriptionViewModel().transactionId);
            // Dismissed so the sheet does not stay showing into the next round.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // After all four rounds the cached user is still not subscribed.
        assertFalse(new UserCacheManager(activity).getUserData().subscribed);
    }

    /** A learner with wallet money: Learn's wallet card opens the plans with her money applied, and the money-applied dialog names her balance. */
    @Test
    public void theWalletCardOpensThePlansWithHerMoneyApplied() throws Exception {
        Map<String, JsonElement> store = UserRun.store();
        JsonObject kept = store.get("SubscriptionDetails").getAsJsonObject().deepCopy();
        store.get("SubscriptionDetails").getAsJsonObject().addProperty("emoneyAmount", "530"); // the server's details carry her money
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("total_emoney", "530").commit(); // her balance, as the app kept it
        try {
            joinedCategory();
            HomeActivity home = UserRun.home();
            String money = home.getString(R.string.your_valmerix_money);
            // Waits for the wallet card's text to appear on Home before tapping it.
            UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), money) != null);
            UserRun.tap(home, money);
            PaymentBaseActivity activity = (PaymentBaseActivity) UserRun.next(home);
            Dialog[] applied = new Dialog[1];
            // A one-element array lets the lambda hand back the dialog it finds, since captured
            // locals must be effectively final.
            UserRun.waitFor(() -> (applied[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tvCouponDiscount) != null).findFirst().orElse(null)) != null);
            String dialog = UserRun.texts(applied[0].getWindow().getDecorView());
            System.out.println("SCREEN plans-wallet-applied (dialog):\n" + dialog);
            UserRun.screen(activity, "plans-wallet-applied");
            assertTrue("her money is applied", plans(activity).isWalletMoneyApplied());
            // The dialog shows the currency symbol followed by the stored balance of 530.
            assertTrue(dialog, dialog.contains(plans(activity).getCurrencySymbol() + prefs.getString("total_emoney", "") + "\n"));
        } finally {
            store.put("SubscriptionDetails", kept); // the stand-in as found
        }
    }
}
