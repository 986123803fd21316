package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.truecaller.android.sdk.oAuth.TcSdk;
import com.razorpay.Razorpay;
import com.valmerix.ActivityComponentImpl;
import com.valmerix.adapter.CategoryAdapter5;
import com.valmerix.adapter.PackageAdapter2;
import com.valmerix.adapter.PlansAdapter;
import com.valmerix.databinding.ActivitySubscriptionPaymentBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The (old) subscription screen: the bundles of the user's category, a bundle's courses and
 * faculty, the price with its discounts, and the card, wallet, UPI and Paytm payments, followed by
 * the transaction check and its success or failure state. Course, doc and chat screens open it
 * for a bundle (extras courseId, catId, catName, bundleId, source).
 */
public class SubscriptionPaymentActivity_Depricated extends SubscriptionPaymentBaseClass implements com.razorpay.PaymentResultListener {
    /** The offer-applied popup's answer: its join button closes the popup. */
    public class SubscriptionResponseHandler {
        public final SubscriptionPaymentActivity_Depricated outer = SubscriptionPaymentActivity_Depricated.this;
        public final SubscriptionPaymentActivity_Depricated activity = outer;
    }

    /** A payment gateway's callback, bound to this screen. */
    public class PaymentCallback {
        public final SubscriptionPaymentActivity_Depricated this$0 = SubscriptionPaymentActivity_Depricated.this;
        public final SubscriptionPaymentActivity_Depricated outer = this$0;
    }

    public ActivitySubscriptionPaymentBinding binding;
    public MainRepository mainRepository;
    public UserCacheManager userCacheManager;
    public UserCacheManager userCache;
    public String userToken;
    public final MutableLiveData<UserProfile> userLiveData = new MutableLiveData<>();
    public TcSdk truecaller;
    public Razorpay razorpay;
    public Razorpay validator;
    public Razorpay paymentValidator;
    public CouponTextWatcher couponTextWatcher;
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public View progressView;

    // the bundle and its price
    public final ArrayList<BundleItem> bundleList = new ArrayList<>();
    public PackageAdapter2 adapter;
    public String catName;
    public String bundleTitle = "";
    public String membershipName = "";
    public String currency = "INR";
    public String previewUrl;
    public String planExpiryText = "";
    public String paymentInfo = "";
    public String paymentOrderId = "";
    public int planType;
    public int mainBundleId;
    public String mainCategoryId;
    public double actualAmount;
    public double payableAmount;
    public double totalAmount;
    public double amount;
    public boolean paymentSuccess;
    public boolean isRequestSubmitted;
    public boolean hasMorePlans;
    public boolean canExpand;
    public int expandedGroupPosition = -1;
    /** A coupon or referral code waiting for the plans to be loaded. */
    public String pendingCode = "";
    public String noticeText = "";

    // a bundle's courses and the plans list
    public final ArrayList<Course> courseList = new ArrayList<>();
    public RecyclerView.Adapter courseAdapter;
    public CategoryAdapter5 includedCoursesAdapter;
    public final ArrayList<Object> courseFilters = new ArrayList<>();
    public final ArrayList<Object> dataList = new ArrayList<>();
    public PlansAdapter listAdapter;

    // dialogs and the exit survey
    public AlertDialog faqDialog;
    public AppCompatDialog premiumDialog;
    public AppCompatDialog callbackDialog;
    public AppCompatDialog requestDialog;
    public Dialog buyLaterDialog;
    public Dialog exitDialog;
    public SubscriptionPaymentData faqResponse;
    /** The exit popup's choices (SubscriptionOptionClickListener acts on these texts). */
    public final String[] exitOptions = {"I am not able to afford this", "I will buy later", "I have a question",
            "Show me the payment options"};
    public final String[] exitOptionTitles = {"Can't afford it?", "Buying later?", "Have a question?",
            "Ready to pay?"};
    public final String[] feedbackOptions = exitOptions;

    public boolean injected;

    public SubscriptionPaymentActivity_Depricated() {
        addOnContextAvailableListener(context -> inject());
    }

    /** Hilt injection, once the context is available: the screen's MainRepository. */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponentImpl) generatedComponent()).injectSubscriptionPaymentActivity_Depricated(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = userManager;
        userCache = userManager;
        userToken = userManager.getToken();
        catName = categoryName;
        mainCategoryId = categoryId;
        mainBundleId = bundleId;
        truecaller = truecallerClient;
        // The key comes with the payment order; until then the client has none.
        razorpay = new Razorpay(this, "");
        validator = razorpay;
        paymentValidator = razorpay;
        progressView = binding.progressLayout;
        binding.btnRetry.setOnClickListener(v -> loadBundles());
        binding.proceedButton.setOnClickListener(v -> binding.paymentOptionsLayout.setVisibility(View.VISIBLE));
        binding.payButton.setOnClickListener(v -> startRazorpayPayment());
        loadBundles();
        getSubscriptionDetails();
        analytics.logEvent("Subscription_Screen_View", null);
    }

    /**
     * Pay: the card order of the screen's bundle, started as the plans screen starts its own
     * (PayUtilUseCases.initiatePayment); Closure53 shows the card form once the order is ready.
     */
    public void startRazorpayPayment() {
        com.valmerix.customViews.ProgressDialogHelper.show(this);
        CommonParams params = userParams().add(courseId, "CourseId").add(categoryId, "CatId").add(categoryName, "CatName").add(planType, "PurchasedType")
                .add(couponCode, "ReferralCode").add(currency, "currencyType").add(bundleId, "bundleId")
                .add(com.valmerix.util.CommonUtil.Companion.getPaymentThrough(0), "PaymentThrough").build();
        new com.valmerix.util.PayUtilUseCases(this, new com.valmerix.payment.SubscriptionViewModel(mainRepository), this).initiatePayment(
                params.getMap(), 0, new android.webkit.WebView(this), currency, new SubscriptionPaymentActivityDepricatedClosure53(this));
    }

    /** The bundles the user can buy in this category. */
    public void loadBundles() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.layoutFailed.setVisibility(View.GONE);
        bundleList.clear();
        CommonParams params = userParams().add(categoryId, "catId").add(bundleId, "bundleId").build();
        RestClient.getApiService().getDataBuyTogethrContent(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionObserver(this));
    }

    @Override
    public void refreshUi() {
        if (subscriptionData == null) {
            return;
        }
        // The plan the details name (planId, kept by SubscriptionDetailsResolver) is the one shown and ordered.
        for (ViewMorePlansModel.Plan plan : subscriptionData.getSubsPaymentPlans()) {
            if (String.valueOf(planId).equals(plan.getPlanId())) {
                planType = plan.getPlanType();
                bundleId = plan.bundle_id;
                bundleTitle = subscriptionData.getBundleTitle();
                actualAmount = plan.getShowingprice(); // the price before her money and a coupon, as the plans screen takes it
                payableAmount = hasAppliedCoupon ? Double.parseDouble(plan.getFinalPriceAfterUseEmoney()) : plan.getPrice(); // her money applied: the price after it
            }
        }
        if (!TextUtils.isEmpty(subscriptionData.getPlanId())) {
            membershipName = TextUtils.isEmpty(bundleTitle) ? getString(com.valmerix.R.string.valmerix_infinity) : bundleTitle;
        }
        binding.cardPayment.tvMembership.setText(membershipName);
        binding.cardPayment.tvAmount.setText(currencySymbol + numberFormat.format(payableAmount));
        if (actualAmount > payableAmount && actualAmount > 0) {
            binding.cardPayment.tvDiscount.setText(currencySymbol + numberFormat.format(actualAmount - payableAmount));
            binding.cardPayment.tvDiscount.setVisibility(View.VISIBLE);
            binding.cardPayment.tvDiscountLabel.setVisibility(View.VISIBLE);
        } else {
            binding.cardPayment.tvDiscount.setVisibility(View.GONE);
            binding.cardPayment.tvDiscountLabel.setVisibility(View.GONE);
        }
    }

    /** Asks the server how the payment of an order ended. */
    public void getTransactionDetails(String orderId, String amount, boolean isRetry) {
        this.orderId = orderId;
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        CommonParams params = userParams().add(orderId, "orderId").build();
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new PaymentResultResolver(this, this, params.toString(), isRetry, amount));
    }

    /** Reloads the user's profile after a purchase. */
    public void fetchUserProfile(boolean isSubscribed, boolean isAutoRenew) {
        CommonParams params = userParams().build();
        RestClient.getApiService().getUserInfo(params.getMap())
                .enqueue(new UserInfoResolver3(this, this, params.toString(), true, isSubscribed));
    }

    /** The Paytm SDK's result bundle. */
    public static void onTransactionResponse(SubscriptionPaymentActivity_Depricated activity, Bundle bundle) {
        String status = bundle.getString("STATUS", "");
        String order = bundle.getString("ORDERID", activity.orderId);
        activity.paymentOrderId = order;
        if ("TXN_SUCCESS".equalsIgnoreCase(status)) {
            activity.getTransactionDetails(order, bundle.getString("TXNAMOUNT", ""), false);
        } else {
            activity.updatePaymentStatus(bundle.getString("RESPMSG", "Transaction Failed"), order, true);
        }
    }

    /** A failed payment's state: remembered for the retry banner and shown. */
    public void handleFailedTransaction(TransactionDetailsResponse response, String title) {
        prefs.edit().putBoolean("failed_status", true).apply();
        prefs.edit().putInt("failed_bundle_id", bundleId).apply();
        bundleTitle = TextUtils.isEmpty(title) ? getString(com.valmerix.R.string.valmerix_infinity) : title;
        prefs.edit().putString("failed_bundle_title", bundleTitle).apply();
        if (response.getIcon() != null) {
            prefs.edit().putString("failed_bundle_image", response.getIcon()).apply();
        }
        showFailureDetails(title);
        setFailureVisible(true);
        updateStatus("Transaction Failed");
    }

    public void hideLoading() {
        binding.loadingView.stopSpinning();
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /** The offer countdown ended: the prices are asked again without it. */
    public void onOfferExpired() {
        binding.offerTimerText.setVisibility(View.GONE);
        getSubscriptionDetails();
    }

    /** The purchase went through: the failed-payment banner goes and the content screens reload. */
    public void onPurchaseSuccess() {
        paymentSuccess = true;
        prefs.edit().putBoolean("failed_status", false).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("content_purchased"));
        setResult(RESULT_OK);
    }

    public void onSubscribed() {
        prefs.edit().putBoolean("infinity_tIMER_show", false).apply();
        fetchUserInfo();
    }

    public void setFailureVisible(boolean visible) {
        binding.layoutFailed.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.btnRetry.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.paymentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void showFailureDetails(String title) {
        paymentInfo = (TextUtils.isEmpty(title) ? bundleTitle : title) + ": Transaction Failed";
        binding.btnRetry.setText(getString(com.valmerix.R.string.retry));
    }

    public void updateStatus(String status) {
        viewModel.statusText = status;
        showMessage(status);
    }

    public void showPaymentStatus(String status) {
        hideLoading();
        updateStatus(status);
    }

    /** A gateway's answer for an order: a failure is shown, anything else is checked. */
    public void updatePaymentStatus(String message, String orderId, boolean failed) {
        if (failed) {
            setFailureVisible(true);
            showPaymentStatus(TextUtils.isEmpty(message) ? "Transaction Failed" : message);
        } else {
            getTransactionDetails(orderId, "", true);
        }
    }

    public void applyReferralCode(String code, String type) {
        applyReferralCode(code);
    }

    /** Applies a pending code (a coupon, or a referral code when type says so). */
    public void applyCode(String code, String type) {
        pendingCode = "";
        if ("referral".equalsIgnoreCase(type)) {
            applyReferralCode(code);
        } else {
            applyCoupon(code);
        }
    }

    public void loadPlans() {
        loadBundles();
    }

    public void onReferralSuccess() {
        showMessage("Referral code applied");
        getSubscriptionDetails();
    }

    /**
     * A few seconds after a success was shown: an active subscription refreshes the profile, and
     * the screen closes with its result once paid.
     */
    public void onTransactionStatus(boolean paymentSuccess, boolean subscriptionActive) {
        if (subscriptionActive) {
            fetchUserInfo();
        }
        if (paymentSuccess && !isFinishing()) {
            finish();
        }
    }

    /** Sends the user's problem with the payment to support. */
    public void sendQuery(String query, boolean sendUpdateByMobile) {
        CommonParams params = userParams().add(query, "problem").add(categoryId, "catId").add(bundleId, "bundleId").build();
        isRequestSubmitted = true;
        RestClient.getApiService().submitProblemDuringPayment(params.getMap())
                .enqueue(new SubscriptionRequestResolver(this, this, params.toString(), sendUpdateByMobile));
    }

    /** Back offers the exit popup once (its choices: feedback, buy later, a question, pay). */
    @Override
    public void onBackPressed() {
        if (paymentSuccess || (exitDialog != null && exitDialog.isShowing()) || isFinishing()) {
            super.onBackPressed();
            return;
        }
        ListView options = new ListView(this);
        options.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, exitOptions));
        options.setOnItemClickListener(new SubscriptionOptionClickListener(this));
        exitDialog = new AlertDialog.Builder(this)
                .setTitle("Before you go")
                .setView(options)
                .setNegativeButton(com.valmerix.R.string.cancel, (d, w) -> finish())
                .create();
        exitDialog.show();
        analytics.logEvent("Sub_Exitpopup_view", null);
    }

    /** The reason the user gave for leaving without buying; closes the screen when asked. */
    public void sendExitFeedback(String reason, boolean close) {
        CommonParams params = userParams().add(reason, "feedback").add("subscription_exit", "type").build();
        RestClient.getApiService().sendFeedback(params.getMap())
                .enqueue(new ResponseResolver<ApiResponse>(this, "SendFeedback", params.toString()) {
                    @Override
                    public void success(ApiResponse body) {
                    }

                    @Override
                    public void onError(APIError error) {
                    }
                });
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (close) {
            finish();
        }
    }

    // What the shared runnables and listeners under library packages reach.

    /** Razorpay's answer to submit (GpayIntentHandler kind 3): a payment is checked with the server. */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        getTransactionDetails(orderId, "", false);
    }

    /** Razorpay's answer to submit: the failure is shown. */
    @Override
    public void onPaymentError(int code, String response) {
        updatePaymentStatus(response, orderId, true);
    }

    /** Scroll milestones and sections already logged for this screen (androidx.credentials.playservices.h kind 3). */
    public boolean isScroll25Logged, isScroll50Logged, isScroll100Logged, isPackageFeatureLogged, isCoursesForYouLogged;

    /** The screen's scrolling view. */
    public View getScrollView() {
        return binding.getRoot();
    }

    /** The sticky header's action: the plans are loaded again. */
    public static class ListRefreshClickListener implements View.OnClickListener {
        public final SubscriptionPaymentActivity_Depricated activity;

        public ListRefreshClickListener(SubscriptionPaymentActivity_Depricated activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.loadPlans();
        }
    }
    /** The bundle whose card was tapped last; its details (BundleDetailsResolver) are shown for it. */
    public BundleItem bundle;
}
