package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.oAuth.TcSdk;
import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Base of the subscription payment screens: the subscription details of the user's category, the
 * coupon, referral and ValmeRix-money discounts, and the transaction check after a payment (its
 * success, failure and retry states). The screen itself (SubscriptionPaymentActivity_Depricated)
 * draws the plans and the payment options.
 */
public abstract class SubscriptionPaymentBaseClass extends BaseActivity {
    /** Extra logging of the transaction checks when not 0. */
    public static int debugFlag = 0;

    /** Logs the subscription screen's events, by screen. */
    public static class ScreenTracker {
        private final FirebaseAnalytics analytics;

        public ScreenTracker(FirebaseAnalytics analytics) {
            this.analytics = analytics;
        }

        public void logScreenEvent(String event) {
            analytics.logEvent(event, null);
        }
    }

    /** The state of a payment check: loading, progress and the status line. */
    public static class PaymentStateViewModel extends ViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
        public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>(Boolean.FALSE);
        public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);
        public String statusText = "";
    }

    /** The offer-applied popup's join button. */
    public class OfferJoinListener implements View.OnClickListener {
        public final SubscriptionPaymentBaseClass outer = SubscriptionPaymentBaseClass.this;

        @Override
        public void onClick(View v) {
            outer.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null);
            if (outer.joinOfferDialog != null) {
                outer.joinOfferDialog.dismiss();
            }
        }
    }

    public SharedPreferences preferences;
    public SharedPreferences defaultPreferences;
    public SharedPreferences prefs;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAnalytics analytics;
    public ScreenTracker screenTracker;
    public UserCacheManager userManager;
    public TcSdk truecallerClient;
    public PaymentStateViewModel viewModel;
    public final MutableLiveData<UserProfile> userInfoLiveData = new MutableLiveData<>();
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public SubscriptionPaymentData subscriptionData;
    public String categoryId;
    public String categoryName;
    public String catId;
    public String courseId;
    public String pendingCourseId = "";
    public String currencySymbol = "";
    public String valmeRixMoney = "";
    public String emoneyApplied = "";
    public String showPopup = "";
    public String paymentSource = "";
    public String orderId = "";
    public String failedBundleTitle = "";
    public String couponCode = "";
    public int planId;
    public int bundleId;
    public int retryCount;
    public String subscriptionFlag;
    public boolean hasAppliedCoupon;
    public boolean dialogShown;
    public boolean paymentDone;
    public final ArrayList<BundleItem> packageList = new ArrayList<>();

    public Dialog popup;
    public Dialog dialog;
    public Dialog couponDialog;
    public Dialog referralCodeDialog;
    public Dialog joinOfferDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPreferences = preferences;
        prefs = preferences;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        screenTracker = new ScreenTracker(firebaseAnalytics);
        userManager = new UserCacheManager(this);
        truecallerClient = TruecallerOAuthHelper.getSdk(this);
        viewModel = new ViewModelProvider(this).get(PaymentStateViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getString("courseId", "");
            if ("0".equals(courseId)) courseId = ""; // "0" (the chat screens' limit popups) names no course: none opens
            catId = extras.getString("catId", preferences.getString("catId", "0"));
            categoryId = catId;
            categoryName = extras.getString("catName", preferences.getString("catName", "0"));
            bundleId = extras.getInt("bundleId", 0);
            paymentSource = extras.getString("source", "");
        } else {
            catId = preferences.getString("catId", "0");
            categoryId = catId;
            categoryName = preferences.getString("catName", "0");
        }
    }

    protected CommonParams.Builder userParams() {
        return new CommonParams.Builder()
                .add(userManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey");
    }

    /** Loads the subscription details of the category (with the applied coupon, if any). */
    public void getSubscriptionDetails() {
        CommonParams params = userParams()
                .add(categoryId, "catId")
                .add(courseId, "courseId")
                .add(couponCode, "couponCode")
                .build();
        RestClient.getApiService().getSubscriptionDetails(params.getMap())
                .enqueue(new SubscriptionDetailsResolver(this, this, params.toString()));
    }

    /** Refreshes the user's profile (subscription state) from the server. */
    public void fetchUserInfo() {
        CommonParams params = userParams().build();
        RestClient.getApiService().getUserInfo(params.getMap())
                .enqueue(new UserInfoResolver(this, this, params.toString(), false, false));
    }

    /** Keeps the subscription details, also for the next start. */
    public static void persistSubscription(SubscriptionPaymentBaseClass activity, SubscriptionPaymentData data) {
        activity.subscriptionData = data;
        activity.preferences.edit().putString("subscription_data_" + activity.categoryId, new Gson().toJson(data)).apply();
    }

    /** Shows the subscription details on the screen. */
    public static void refreshSubscriptionViews(SubscriptionPaymentBaseClass activity, SubscriptionPaymentData data) {
        activity.subscriptionData = data;
        if (data != null && !TextUtils.isEmpty(data.getEmoney())) {
            activity.valmeRixMoney = data.getEmoney();
        }
        if (data != null && !TextUtils.isEmpty(data.getCurrencySymbol())) activity.currencySymbol = data.getCurrencySymbol();
        activity.refreshUi();
    }

    /** Redraws the prices and discounts; the screen fills it in. */
    public void refreshUi() {
    }

    public void openCourse(String courseId) {
        CourseNavigator.openCourseById(this, courseId);
    }

    /** Applies a coupon: the details are asked again with it, and their prices include it. */
    public void applyCoupon(String code) {
        couponCode = code;
        hasAppliedCoupon = true;
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        getSubscriptionDetails();
    }

    /** Sends a referral code; on success the details (and their discount) are loaded again. */
    public void applyReferralCode(String code) {
        CommonParams params = userParams().add(code, "referralCode").build();
        RestClient.getApiService().applyReferral(params.getMap())
                .enqueue(new ResponseResolver<ApiResponse>(this, "ApplyReferral", params.toString()) {
                    @Override
                    public void success(ApiResponse response) {
                        showMessage(getString(R.string.okay));
                        getSubscriptionDetails();
                    }

                    @Override
                    public void onError(APIError error) {
                        showMessage(error.getMessage());
                    }
                });
    }

    /** Asks the server how a payment (order) ended. */
    public void fetchTransactionDetails(String orderId, String amount, boolean isFailureFlow) {
        this.orderId = orderId;
        viewModel.loading.setValue(Boolean.TRUE);
        CommonParams params = userParams().add(orderId, "orderId").build();
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new TransactionDetailsResolver3(this, this, params.toString(), isFailureFlow, amount));
    }

    /** The check after a payment made with ValmeRix money or a gateway. */
    public void getTransactionDetailsAfterPayment(String orderId, String paymentId, String courseId, boolean applyEmoney) {
        viewModel.showProgress.setValue(Boolean.TRUE);
        fetchTransactionDetails(TextUtils.isEmpty(orderId) ? paymentId : orderId, "", false);
    }

    public void onTransactionDetails(String paymentId, boolean applyEmoney, Object transactionDetails) {
        viewModel.showProgress.setValue(Boolean.FALSE);
        paymentDone = true;
        showMessage("Transaction Successful");
        fetchUserInfo();
    }

    public void onTransactionDetailsError(boolean applyEmoney) {
        viewModel.showProgress.setValue(Boolean.FALSE);
        showFailure(failedBundleTitle);
    }

    /** The Paytm result bundle: a successful transaction is checked with the server. */
    public static void handlePaytmResponse(SubscriptionPaymentBaseClass activity, Bundle bundle) {
        String status = bundle.getString("STATUS", "");
        String order = bundle.getString("ORDERID", activity.orderId);
        if ("TXN_SUCCESS".equalsIgnoreCase(status)) {
            activity.fetchTransactionDetails(order, bundle.getString("TXNAMOUNT", ""), false);
        } else {
            activity.onPaymentResult(false);
        }
    }

    public void onPaymentResult(boolean success) {
        if (success) {
            fetchTransactionDetails(orderId, "", false);
        } else {
            setFailedState(true);
            showMessage("Transaction Failed");
        }
    }

    /** A gateway's status for a transaction: shown, then checked with the server. */
    public void handleTransactionStatus(String transactionId, String statusMessage) {
        if (!TextUtils.isEmpty(statusMessage)) {
            showMessage(statusMessage);
        }
        fetchTransactionDetails(transactionId, "", true);
    }

    public void showTransactionResult(TransactionDetailsResponse response, String title) {
        viewModel.statusText = response.statusMessage == null ? "" : response.statusMessage;
        if (!TextUtils.isEmpty(viewModel.statusText)) {
            showMessage(viewModel.statusText);
        }
    }

    /** The checked transaction's state: a paid one refreshes the profile (and its access). */
    public void updateTransactionStatus(boolean paymentSuccess, boolean subscriptionActive) {
        paymentDone = paymentSuccess;
        setFailedState(!paymentSuccess);
        if (paymentSuccess || subscriptionActive) {
            fetchUserInfo();
        }
    }

    public void hideLoader() {
        viewModel.loading.setValue(Boolean.FALSE);
        if (ProgressDialogHelper.isShowing() && !isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.dismiss();
        }
    }

    /** The failed payment's message, with the bundle it was for. */
    public void showFailure(String title) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String name = TextUtils.isEmpty(title) ? failedBundleTitle : title;
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage("Payment for " + name + " failed. Please try again.")
                .setPositiveButton(R.string.okay, (d, w) -> d.dismiss())
                .create();
        dialog.show();
    }

    public void setFailedState(boolean failed) {
        prefs.edit().putBoolean("failed_status", failed).apply();
    }

    /** The bought bundle is active: the user goes back with the result. */
    public void showSuccessScreen(String bundleId, String bundleName) {
        paymentDone = true;
        showMessage((TextUtils.isEmpty(bundleName) ? getString(R.string.valmerix_infinity) : bundleName) + ": Transaction Successful");
        Intent data = new Intent();
        data.putExtra("bundleId", bundleId);
        setResult(RESULT_OK, data);
    }

    /** A bundle's card was tapped: its name and price, with a way to go on to the payment. */
    public void openDialog(BundleItem item, TextView button) {
        if (item == null || isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(this)
                .setTitle(item.getName())
                .setPositiveButton(R.string.okay, (d, w) -> {
                    if (button != null) {
                        button.performClick();
                    }
                })
                .create();
        dialog.show();
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Applies a coupon picked from the coupon list; the discount text is what its row showed. */
    public void applyCoupon(String code, String shownDiscount) {
        applyCoupon(code);
    }
}
