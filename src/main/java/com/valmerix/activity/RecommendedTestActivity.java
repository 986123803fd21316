/*
 * Hosts a four-tab test screen (analysis, unattempted, attempted and recommended tests) in a
 * ViewPager2, and also runs a subscription purchase flow. onCreate wires the views and posts
 * fragment construction to the main looper, and onResume reloads the attempt count shown in the
 * header banner. A purchase starts in startRazorpayPayment, which requests a server order, stores
 * the transaction id in shared preferences and hands UPI intent options to the Razorpay SDK;
 * onPaymentSuccess or onPaymentError then reread that id and call completePayment. Results
 * arriving in onActivityResult with request code 101 restore the purchase context from
 * preferences, log analytics, and then either verify the transaction or start phone verification;
 * request code 100 goes to the Truecaller SDK.
 */
package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.R;
import com.valmerix.SpanClickListener;
import com.valmerix.ViewClickDispatcher;
import com.valmerix.adapter.ChapterTitleAdapter;
import com.valmerix.adapterk.RecommendedPagerAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.databinding.PartnerCourseDialogBinding;
import com.valmerix.databinding.RecyclerDialogBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.datamodels.userInfo.UserInfo;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.fragment.DialogDismissListener;
import com.valmerix.fragment.RecommendedTestFragment;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.model.FilterCat;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.ui.AnalysisFragNewKot;
import com.valmerix.ui.fragments.CategoryFilterFragment;
import com.valmerix.ui.fragments.TimeFilterFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.razorpay.OtpelfBaseRazorpay;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONObject;

public class RecommendedTestActivity extends SubscriptionPaymentBaseClass implements PaymentResultListener, CategoryFilterFragment.CategoryFilterListener, TimeFilterFragment.TimeFilterListener {

    public static final int defaultPosition;
    public RecommendedTestActivity activityRef;
    public boolean isFromRecommendedCourse;
    public Razorpay razorpay;
    public SharedPreferences prefs;
    public PartnerCourseDialogBinding binding;
    /**
     * Starts true, so tab 1 keeps the chapter header (titleView) hidden until something sets this
     * to false; onPageSelected reads it each time tab 1 is selected.
     */
    public boolean isUnattemptedHeaderHidden = true;
    public FirebaseAnalytics firebaseAnalytics;
    public ArrayList<Fragment> fragments;
    public UserCacheManager userCache;
    public Dialog progressDialog;
    public ViewPager2 viewPager;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    /**
     * Filled in onActivityResult for request 101 and used for Firebase events there and in
     * checkPhoneVerification; keys are only ever put, never removed, so a key set by one result
     * stays until a later result overwrites it.
     */
    public final Bundle analyticsParams = new Bundle();
    public final Bundle facebookParams = new Bundle();
    /**
     * Empty until the order response carries a txnId; it is also persisted under
     * "payment_transactionId" so that the payment callbacks can restore it.
     */
    public String transactionId = "";
    /**
     * Order id from the order response; it goes into the UPI options as order_id and is sent by
     * completePayment from both payment callbacks.
     */
    public String orderId = "";
    public TcSdk truecallerSdk;
    public AttemptedTestFragment attemptedFragment;
    public UnAttemptedTestFragment unattemptedFragment;
    public RecommendedTestFragment recommendedFragment;
    public WebView paymentWebView;
    /**
     * The purchase context fields from here down are restored from preferences in onActivityResult
     * (request 101) and feed the analytics bundles and the gift dialog.
     */
    public String finalAmount;
    public int bundleId;
    /**
     * Plan length code, mapped in onActivityResult as 1 monthly, 2 annual and 3 biennial; it also
     * picks the validity wording in showGiftDialog.
     */
    public int purchasedType;
    public String bundleTitle;
    public String bundleImage;
    public String courseId;
    public String catName;
    public String currencyType;
    public String inviteToken;
    public String currencySymbol;
    public String supportContactNumber;
    /**
     * Read from the "attempted" intent extra; when true, the pager opens on tab 2 (attempted
     * tests).
     */
    public boolean isAttempted = false;
    /**
     * Carries the selected time-range position from onTimeRangeSelected; postValue delivers it to
     * observers on the main thread.
     */
    public MutableLiveData<Integer> daysLiveData;
    public MutableLiveData<FilterCat> categoryLiveData;
    public MutableLiveData<CourseDictionary> courseDictionaryLiveData;

    static {
        defaultPosition = 0;
    }

    /**
     * Requests the user's profile with the cached user id and token, and passes the response and
     * both flags unchanged to UserInfoResolver. CommonParams.Builder.putParam takes the value
     * first and the key second, as in every request in this class.
     */
    public static void fetchUserInfo(RecommendedTestActivity recommendedTestActivity, boolean z, boolean z2) {
        recommendedTestActivity.getClass();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        builder.putParam(recommendedTestActivity.userCache.getUserId(), "userid");
        builder.putParam(recommendedTestActivity.userCache.getToken(), "token");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getUserInfo(params.getMap()).enqueue(new UserInfoResolver(recommendedTestActivity, recommendedTestActivity, params.toString(), z, z2));
    }

    /**
     * Builds and shows the gift-confirmation dialog for a finished transaction; str is the gift
     * name. When str is null or empty, each text uses the generic wording without the quoted name.
     * The share message str2 depends on purchasedType: codes 1, 2 and 3 combine the gift code and
     * validity, using validity, validity2 or validity3 respectively when a name is present. Any
     * other code leaves str2 empty, so the share buttons get an empty text.
     */
    public static void showGiftDialog(RecommendedTestActivity recommendedTestActivity, TransactionDetailsResponse transactionDetailsResponse, String str) {
        recommendedTestActivity.getClass();
        final Dialog dialog = new Dialog(recommendedTestActivity);
        GiftSuccessDialogBinding inflate = GiftSuccessDialogBinding.inflate(recommendedTestActivity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(inflate.getRoot());
        TextView tvSubscriptionGiftedTo = inflate.tvSubscriptionGiftedTo;
        if (str == null || str.isEmpty()) {
            tvSubscriptionGiftedTo.setText(String.format(recommendedTestActivity.getString(R.string.gifted) + " %s!", transactionDetailsResponse.getRecipientName()));
        } else {
            CommonUtil.Companion companion = CommonUtil.Companion;
            // The gift name is wrapped in bold HTML tags here, which is why this branch goes
            // through fromHtml while the other sets plain text.
            String format = String.format(recommendedTestActivity.getString(R.string.gift_success) + "<b>“%s”</b> " + recommendedTestActivity.getString(R.string.to) + " %s!", new Object[]{str, transactionDetailsResponse.getRecipientName()});
            companion.getClass();
            tvSubscriptionGiftedTo.setText(CommonUtil.Companion.fromHtml(format));
        }
        String format2 = String.format(recommendedTestActivity.getString(R.string.email) + ": %s", new Object[]{transactionDetailsResponse.getEmail()});
        TextView tvGiftedToEmail = inflate.tvGiftedToEmail;
        tvGiftedToEmail.setText(format2);
        StringBuilder sb = new StringBuilder();
        sb.append(recommendedTestActivity.getString(R.string.ph)).append(": %s");
        String format3 = String.format(sb.toString(), new Object[]{transactionDetailsResponse.getPhone()});
        TextView tvGiftedToPhone = inflate.tvGiftedToPhone;
        tvGiftedToPhone.setText(format3);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(recommendedTestActivity.getString(R.string.gifting_code)).append(": %s ");
        String format4 = String.format(sb2.toString(), new Object[]{transactionDetailsResponse.getGiftCode()});
        TextView tvUseCode = (TextView) inflate.tvUseCode;
        tvUseCode.setText(format4);
        int i = recommendedTestActivity.purchasedType;
        String format5 = "";
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    if (str == null || str.isEmpty()) {
                        format5 = String.format(recommendedTestActivity.getString(R.string.i_gift_edu) + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity) + "  %s", new Object[]{transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
                    } else {
                        format5 = String.format(recommendedTestActivity.getString(R.string.i_gift) + " %s " + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity3) + "  %s", new Object[]{str, transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
                    }
                }
            } else if (str == null || str.isEmpty()) {
                format5 = String.format(recommendedTestActivity.getString(R.string.i_gift_edu) + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity) + "  %s", new Object[]{transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
            } else {
                format5 = String.format(recommendedTestActivity.getString(R.string.i_gift) + " %s " + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity2) + "  %s", new Object[]{str, transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
            }
        } else if (str == null || str.isEmpty()) {
            format5 = String.format(recommendedTestActivity.getString(R.string.i_gift_edu) + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity) + "  %s", new Object[]{transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
        } else {
            format5 = String.format(recommendedTestActivity.getString(R.string.i_gift) + " %s " + recommendedTestActivity.getString(R.string.ur_understanding) + " %s " + recommendedTestActivity.getString(R.string.validity) + "  %s", new Object[]{str, transactionDetailsResponse.getGiftCode(), transactionDetailsResponse.getValidity()});
        }
        final String str2 = format5;
        String format6 = String.format(recommendedTestActivity.getString(R.string.share_code) + " %s ", new Object[]{transactionDetailsResponse.getRecipientName()});
        TextView tvShareCode = (TextView) inflate.tvShareCode;
        tvShareCode.setText(format6);
        StringBuilder sb3 = new StringBuilder();
        sb3.append(recommendedTestActivity.getString(R.string.tell1)).append(" %s ");
        sb3.append(recommendedTestActivity.getString(R.string.login_email));
        String format7 = String.format(sb3.toString(), new Object[]{transactionDetailsResponse.getRecipientName()});
        TextView tvLoginWithEmail = inflate.tvLoginWithEmail;
        tvLoginWithEmail.setText(format7);
        StringBuilder sb4 = new StringBuilder();
        sb4.append(recommendedTestActivity.getString(R.string.open2)).append(" %s ");
        sb4.append(recommendedTestActivity.getString(R.string.go_subs));
        String format8 = String.format(sb4.toString(), new Object[]{transactionDetailsResponse.getValidity()});
        // The tappable range runs from just after the first ":" up to the first "or" in the
        // formatted text; for text "a: b or c" it covers " b ". The translated strings must keep a
        // colon before that "or" for the range to be valid.
        SpannableString spannableString = new SpannableString(format8);
        spannableString.setSpan(new SpanClickListener(recommendedTestActivity, transactionDetailsResponse),
                format8.indexOf(":") + 1,
                format8.indexOf("or"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvVisitApp = (TextView) inflate.tvVisitApp;
        tvVisitApp.setText(spannableString);
        // LinkMovementMethod is what makes the span respond to taps; highlight color 0 removes the
        // tap highlight.
        tvVisitApp.setMovementMethod(LinkMovementMethod.getInstance());
        tvVisitApp.setHighlightColor(0);

        // Both share buttons receive str2, the message built above; the continue button receives
        // the dialog itself.
        inflate.ivShare.setOnClickListener(
                new com.valmerix.Course.ActionClickListener4(5, recommendedTestActivity, str2));
        inflate.ivWhatsapp.setOnClickListener(
                new com.android.wonderslate.appinapp.views.ViewClickListener(
                        5, recommendedTestActivity, str2));
        inflate.btnContinue.setOnClickListener(
                new com.android.wonderslate.appinapp.views.ContentClickListener(
                        6, recommendedTestActivity, dialog));
        inflate.ivClose.setOnClickListener(
                new DismissDialogClickListener2(dialog, 1));
        // A transparent window background replaces the default dialog frame so that only the
        // inflated layout is drawn; getWindow is checked because it can return null.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /**
     * Reports a finished Razorpay payment to the server, with PaymentCompleteResolver2 handling
     * the response. The signature is sent empty, and paymentId is empty when the call comes from
     * onPaymentError. A local progress dialog from showProgress is shown, and the shared
     * ProgressDialogHelper is also shown while the activity is alive.
     */
    public final void completePayment(String str, String str2) {
        showProgress();
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.show(RecommendedTestActivity.this);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        builder.putParam(str, "paymentId");
        builder.putParam(str2, "orderId");
        builder.putParam("", "signature");
        builder.putParam(transactionId, "transactionId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().razorPayCompletePaymentApi(params.getMap()).enqueue(new PaymentCompleteResolver2(this, this, params.toString()));
    }

    /**
     * Fetches the user's analysis stats and uses the "Tests Attempted" entry to fill the header
     * banner in binding.dialogTitle. Visibility integers follow the View constants: 0 VISIBLE, 4
     * INVISIBLE, 8 GONE.
     */
    public final void loadAnalysis() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        builder.putParam(userCache.getToken(), "token");
        builder.putParam(userCache.getUserId(), "userid");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getAnalysis(params.getMap()).enqueue(new ResponseResolver<ArrayList<UserInfo>>(this, "UserProfile_Analysis", params.toString()) {
            @Override
            public final void onError(APIError error) {
                // On failure the scroll view holding the error layout becomes visible. The
                // no-internet layout appears only for connectivity errors; otherwise the error
                // message is shown and that layout is hidden.
                binding.imageThree.rootScrollView.setVisibility(0);
                if (error.isNoInternet()) {
                    binding.imageThree.noInternetLayout.setVisibility(0);
                } else {
                    binding.imageThree.placeholderText.setText(error.getMessage());
                    binding.imageThree.noInternetLayout.setVisibility(8);
                }
            }

            @Override
            public void success(ArrayList<UserInfo> list) {
                binding.imageThree.rootScrollView.setVisibility(8);
                // A null or empty list leaves the banner untouched. A value of "--" hides the
                // banner root; any other value, such as "7", becomes "7 " followed by the
                // attempted_by_u text.
                if (list != null && list.size() != 0) {
                    for (UserInfo userInfo : list) {
                        if (userInfo.getTitle().equalsIgnoreCase("Tests Attempted")) {
                            binding.dialogTitle.setVisibility(4);
                            if (userInfo.getValue().equals("--")) {
                                binding.rootView.setVisibility(8);
                            } else if (userInfo.getValue().equals("1")) {
                                binding.dialogTitle.setText(userInfo.getValue() + " " + getString(R.string.attempted_by_u));
                            } else {
                                binding.dialogTitle.setText(userInfo.getValue() + " " + getString(R.string.attempted_by_u));
                            }
                            // The title is made INVISIBLE first and shown only 400 ms later,
                            // together with the animation start, so the text does not appear
                            // before the banner moves. The animator is loaded from a resource and
                            // targets the banner root.
                            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_left_to_right);
                            animatorSet.setTarget(binding.rootView);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    animatorSet.start();
                                    binding.dialogTitle.setVisibility(0);
                                }
                            }, 400L);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up a transaction after payment and flags it as paid in-app. Both progress indicators
     * are shown before the call; PaymentTransactionResolver receives the amount str2 and the
     * transaction id str to act on the result.
     */
    public final void fetchTransactionDetails(String str, final String str2) {
        showProgress();
        ProgressDialogHelper.show(RecommendedTestActivity.this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        builder.putParam(str, "transactionId");
        builder.putParam("true", "ispaymentdoneatapp");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.getMap()).enqueue(new PaymentTransactionResolver(this, this, params.toString(), str2, str));
    }

    /**
     * Closes the dialog created by showProgress; the dismiss is skipped once the activity is
     * finishing.
     */
    public final void dismissProgress() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates a server order for a subscription and, for UPI app methods, starts the Razorpay
     * payment. i is the payment method code, mapped to the PaymentThrough label: 0 card, 1
     * netbanking, 2 UPI, 3 to 6 specific apps or wallets, and any other value an empty label. The
     * country code is fixed to IN, and contentType and ContentId are sent empty. Only codes 3, 4
     * and 6 reach validateFields; for other codes the order is created and the SDK prepared, but
     * nothing is launched here.
     */
    public final void startRazorpayPayment(final int i, final String str, String str2, String str3, int i2, String str4, final String str5, int i3, String str6, String str7, String str8) {
        String str9;
        new PaymentUtil(this).logPaymentScreenView();
        switch (i) {
            case 0:
                str9 = "Credit/Debit card";
                break;
            case 1:
                str9 = "Netbanking";
                break;
            case 2:
                str9 = "UPI";
                break;
            case 3:
                str9 = "Google Pay";
                break;
            case 4:
                str9 = "PhonePe";
                break;
            case 5:
                str9 = "Wallets";
                break;
            case 6:
                str9 = "Paytm";
                break;
            default:
                str9 = "";
                break;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        builder.putParam(str, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(str2, "CatId");
        builder.putParam(str3, "CatName");
        builder.putParam(i2, "PurchasedType");
        builder.putParam(str4, "ReferralCode");
        builder.putParam(str5, "currencyType");
        builder.putParam("IN", "counteryCode");
        builder.putParam(str6, "GiftName");
        builder.putParam(str7, "GiftEmail");
        builder.putParam(str8, "GiftPhn");
        builder.putParam(i3, "bundleid");
        builder.putParam(str9, "PaymentThrough");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().paySubscriptionWithRazorPay(params.getMap()).enqueue(new ResponseResolver<PaymentData2>(this, true, true, "Subscription_RazorPay", params.toString()) {
            @Override
            public void success(PaymentData2 paymentData2) {
                // A missing response, an empty amount or an amount of "0" stops the flow with a
                // toast, before any SDK object is created.
                if (paymentData2 == null || TextUtils.isEmpty(paymentData2.getAmount()) || paymentData2.getAmount().equals("0")) {
                    Toast.makeText(RecommendedTestActivity.this, "data is null", Toast.LENGTH_SHORT).show();
                } else {
                    // The transaction id is written to preferences even when the response had
                    // none, which keeps the previous value. onPaymentSuccess and onPaymentError
                    // read it back from preferences rather than from the field.
                    if (!TextUtils.isEmpty(paymentData2.getTxnId())) {
                        transactionId = paymentData2.getTxnId();
                    }
                    prefs.edit().putString("payment_transactionId", transactionId).apply();
                    if (!TextUtils.isEmpty(paymentData2.getOrderId())) {
                        orderId = paymentData2.getOrderId();
                    }
                    String keyId = !TextUtils.isEmpty(paymentData2.getKeyId()) ? paymentData2.getKeyId() : "";
                    // A new Razorpay instance is created for each order, using the returned key
                    // id, and bound to the payment WebView. onActivityResult and
                    // onRequestPermissionsResult forward to whichever instance is current.
                    razorpay = new Razorpay(RecommendedTestActivity.this, keyId);
                    razorpay.setWebView(paymentWebView);
                    razorpay.setWebviewClient(new UnAttemptedTestWebClient(RecommendedTestActivity.this, razorpay));
                    // The payment-methods lookup result is only logged, in both outcomes.
                    razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                        @Override
                        public void onPaymentMethodsReceived(String str) {
                            Log.i("LOG_TAG", "onPaymentMethodsReceived: " + str);
                        }

                        @Override
                        public void onError(String str) {
                            Log.i("LOG_TAG", "onError: " + str);
                        }
                    });
                    razorpay.isValidVpa("sampleuser@okhdfcbank", new com.valmerix.payment.ui.VpaProbeCallback());
                    String str = !TextUtils.isEmpty(paymentData2.getDescription()) ? paymentData2.getDescription() : "";
                    String str2 = !TextUtils.isEmpty(paymentData2.getAmount()) ? paymentData2.getAmount() : "";
                    String str3 = !TextUtils.isEmpty(paymentData2.getEmail()) ? paymentData2.getEmail() : "";
                    String str4 = !TextUtils.isEmpty(paymentData2.getContact()) ? paymentData2.getContact() : "";
                    if (i == 4 || i == 3 || i == 6) {
                        try {
                            // Options for an intent-based UPI payment. The amount is scaled by 100
                            // and rounded because floating-point products can fall just short:
                            // "199.99" times 100 is 19998.999…, which rounds to 19999 where a
                            // plain cast would give 19998; "499.5" gives 49950.
                            JSONObject jSONObject = new JSONObject();
                            if (!TextUtils.isEmpty(str5)) {
                                jSONObject.put("currency", str5.toUpperCase(Locale.ROOT));
                            }
                            // amount in the smallest currency unit
                            jSONObject.put("amount", (int) Math.round(Double.parseDouble(str2) * 100));
                            jSONObject.put("contact", str4);
                            jSONObject.put("email", str3);
                            // The UPI app package name selects which app the intent flow targets,
                            // one package for each of method codes 4, 3 and 6.
                            if (i == 4) {
                                jSONObject.put("upi_app_package_name", "com.phonepe.app");
                            } else if (i == 3) {
                                jSONObject.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                            } else if (i == 6) {
                                jSONObject.put("upi_app_package_name", "net.one97.paytm");
                            }
                            jSONObject.put("display_logo", true);
                            jSONObject.put("description", str);
                            jSONObject.put("key_id", keyId);
                            jSONObject.put("method", "upi");
                            jSONObject.put("_[flow]", "intent");
                            jSONObject.put("order_id", orderId);
                            // validateFields checks the options with the SDK.
                            // RazorpayOptionsValidationListener receives the instance, the options
                            // and this activity, which also serves as the SDK's
                            // PaymentResultListener.
                            razorpay.validateFields(jSONObject,
                                    new RazorpayOptionsValidationListener(RecommendedTestActivity.this, razorpay, jSONObject, RecommendedTestActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The override is empty, so in this class an order-creation error starts no payment
            // and shows nothing.
            @Override
            public final void onError(APIError aPIError) {
            }
        });
    }

    public final void showProgress() {
        // Each call dismisses any dialog still showing before replacing progressDialog, so
        // dismissProgress closes the only one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The translucent full-screen theme, plus flag 2 (FLAG_DIM_BEHIND) with dimAmount 0.6,
        // darkens the screen behind the spinner. The dialog cannot be cancelled by back or by
        // outside taps, so only dismissProgress or a later showProgress closes it.
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView textView = progressDialog.findViewById(R.id.tvProgress);
        TextView textView2 = progressDialog.findViewById(R.id.progress);
        textView.setText(R.string.loading_);
        textView2.setText("");
        ((ProgressWheel) progressDialog.findViewById(R.id.progress_wheel)).startSpinning();
        Window window = progressDialog.getWindow();
        window.getAttributes().dimAmount = 0.6f;
        window.addFlags(2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is built even when the activity is finishing, but it is shown only when it is
        // not.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Runs after a failed or cancelled payment; str is both the analytics event name and the
     * reason reported. When the number is not yet verified (no cached profile or an unverified
     * one, and no "number_already_verified" preference), the Truecaller OAuth flow is tried first,
     * with PhoneVerifyActivity as the fallback. A verified number goes straight to
     * PhoneVerifyActivity. Either way, the failure is then recorded in preferences, an alarm is
     * scheduled for the bundle, and the cancellation is reported with the current transaction id.
     */
    public final void checkPhoneVerification(String str) {
        UserProfile userData = userCache.getUserData();
        if ((userData == null || !userData.isNumberVerified()) && !prefs.getBoolean("number_already_verified", false)) {
            TcSdk tcSdk = TruecallerOAuthHelper.getSdk(this);
            truecallerSdk = tcSdk;
            if (tcSdk.isOAuthFlowUsable()) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", (Bundle) null);
                // Results with request code 100 are forwarded to truecallerSdk in
                // onActivityResult.
                truecallerSdk.getAuthorizationCode(this);
            } else {
                Intent intent = new Intent(this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
                intent.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
                startActivity(intent);
            }
        } else {
            Intent intent2 = new Intent(this, PhoneVerifyActivity.class);
            intent2.putExtra("isSuccess", false);
            intent2.putExtra("header", "Please share your contact details so that we can get back to you");
            intent2.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
            intent2.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
            startActivity(intent2);
        }
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.scheduleFailureStatusAlarm(bundleId, bundleTitle);
        paymentUtil.reportPaymentCancelled(str, transactionId);
        facebookLogger.logEvent(str, facebookParams);
        firebaseAnalytics.logEvent(str, analyticsParams);
    }

    @Override
    public final void onTimeRangeSelected(int position) {
        Log.d("Recommand", "onItemClickOfDays: " + position);
        daysLiveData.postValue(position);
    }

    @Override
    public final void onCategorySelected(int value, int position, String name) {
        Log.d("Recommand", "onItemClickOfCatogary: ");
        categoryLiveData.postValue(new FilterCat(value, name, position));
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent dataIntent) {
        super.onActivityResult(i, resultCode, dataIntent);
        if (i != 101 && i != 100) {
            Razorpay rzp = razorpay;
            if (rzp != null) {
                rzp.onActivityResult(i, resultCode, dataIntent);
                return;
            }
        }
        if (i == 101) {
            // Reloads the purchase context saved under the payment_* keys into fields; several
            // reads discard their value.
            bundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleImage = prefs.getString("payment_bundle_image", "");
            prefs.getInt("payment_default_payment_gateway_phonepe", -1);
            prefs.getInt("payment_default_payment_gateway_gpay", -1);
            courseId = prefs.getString("payment_courseid", "");
            prefs.getString("payment_catid", "");
            catName = prefs.getString("payment_cat_name", "");
            purchasedType = prefs.getInt("payment_purchased_type", -1);
            currencyType = prefs.getString("payment_currency_type", "");
            prefs.getString("payment_bundle_end_date", "");
            prefs.getString("payment_actual_amount", "");
            inviteToken = prefs.getString("payment_invite_token", "");
            finalAmount = prefs.getString("payment_final_amount", "");
            prefs.getString("payment_gift_name", "");
            prefs.getString("payment_gift_email", "");
            prefs.getString("payment_gift_phone", "");
            currencySymbol = prefs.getString("payment_currency_symbol", "");
            supportContactNumber = prefs.getString("support_contact_number", "");
            // A non-empty txnId extra in the returned intent replaces the transaction id;
            // otherwise the current field value is kept.
            if (dataIntent != null && dataIntent.getExtras() != null && dataIntent.getExtras().getString("txnId", "") != null && !dataIntent.getExtras().getString("txnId", "").isEmpty()) {
                transactionId = dataIntent.getExtras().getString("txnId", "");
            }
            // For example, finalAmount "499" and currencyType "inr" add value 499.0 and currency
            // "INR" to the Firebase bundle.
            if (!TextUtils.isEmpty(finalAmount)) {
                analyticsParams.putDouble("value", Double.parseDouble(finalAmount));
            }
            if (!TextUtils.isEmpty(currencyType)) {
                analyticsParams.putString("currency", currencyType.toUpperCase());
            }
            analyticsParams.putString("transaction_id", transactionId);
            if (!TextUtils.isEmpty(inviteToken)) {
                analyticsParams.putString("coupon", inviteToken);
            }
            analyticsParams.putString("item_name", bundleTitle);
            facebookParams.putString("fb_content", bundleTitle);
            // Plan codes 1, 2 and 3 become the variant label in both bundles; any other code adds
            // no label.
            int duration = purchasedType;
            if (duration == 1) {
                analyticsParams.putString("item_variant", "Monthly");
                facebookParams.putString("fb_content_type", "Monthly");
            } else if (duration == 2) {
                analyticsParams.putString("item_variant", "Annual");
                facebookParams.putString("fb_content_type", "Annual");
            } else if (duration == 3) {
                analyticsParams.putString("item_variant", "Biennial");
                facebookParams.putString("fb_content_type", "Biennial");
            }
            analyticsParams.putString("CatName", catName);
            facebookParams.putString("CatName", catName);
            // RESULT_OK logs the purchase to both analytics services. On API 30 and above it then
            // verifies the transaction immediately; below that it only shows the shared progress
            // indicator for 5 seconds. Pending payment notifications are cancelled in both cases.
            if (resultCode == RESULT_OK) {
                facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currencyType.toUpperCase()), facebookParams);
                firebaseAnalytics.logEvent("purchase", analyticsParams);
                if (Build.VERSION.SDK_INT >= 30) {
                    fetchTransactionDetails(transactionId, finalAmount);
                } else {
                    ProgressDialogHelper.show(RecommendedTestActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!isFinishing() && !isDestroyed()) {
                                ProgressDialogHelper.dismiss();
                            }
                        }
                    }, 5000L);
                }
                new PaymentUtil(this).cancelPendingNotifications();
            } else if (resultCode == 3) {
                checkPhoneVerification("Transaction Failed");
            } else if (resultCode == 0) {
                checkPhoneVerification("Transaction Cancelled");
            }
        } else if (i == 100) {
            truecallerSdk.onActivityResultObtained(this, i, resultCode, dataIntent);
        }
    }

    @Override
    public final void onBackPressed() {
        // finish after super ensures the screen closes on this press.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.Companion.getClass();
        CommonUtil.Companion.configureActivity(RecommendedTestActivity.this);
        binding = PartnerCourseDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityRef = this;
        System.currentTimeMillis();
        viewPager = binding.titleTwoView;
        userCache = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        daysLiveData = new MutableLiveData<>();
        categoryLiveData = new MutableLiveData<>();
        courseDictionaryLiveData = new MutableLiveData<>();
        // This WebView is the one the Razorpay instance is bound to in startRazorpayPayment; the
        // payment callbacks and onResume hide it.
        paymentWebView = binding.okayButton;

        if (getIntent() != null) {
            isAttempted = getIntent().getBooleanExtra("attempted", false);
            isFromRecommendedCourse = getIntent().getBooleanExtra("isFromRecommendedCourse", false);
        }
        new Gson().toJson(new ArrayList<>());
        if (getIntent().getExtras() != null) {
            getIntent().getParcelableArrayListExtra("recommended_test");
        }
        binding.imageThree.tryAgainText.setOnClickListener(new ViewClickDispatcher(this, 5));
        binding.imageThree.downloadsCard.setOnClickListener(new com.valmerix.Course.ClickHandler2(this, 6));
        binding.titleView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Opens a bottom chapter picker for the unattempted tab. It reads the
                        // fragment's lists and counts directly, so it does nothing unless that
                        // fragment is added.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (unattemptedFragment.isAdded()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(unattemptedFragment.requireContext());
                            RecyclerDialogBinding inflate = RecyclerDialogBinding.inflateChapters(LayoutInflater.from(unattemptedFragment.hostActivity));
                            builder.setView(inflate.getRoot());
                            ChapterTitleAdapter chapterTitleAdapter = new ChapterTitleAdapter(unattemptedFragment.testsByCategory, unattemptedFragment.pendingItems, unattemptedFragment.hostActivity, unattemptedFragment.attemptCount, new ChapterPickListener(unattemptedFragment));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(unattemptedFragment.requireContext());
                            inflate.recyclerView.setLayoutManager(linearLayoutManager);
                            chapterTitleAdapter.notifyDataSetChanged();
                            inflate.recyclerView.setAdapter(chapterTitleAdapter);
                            inflate.recyclerView.setHasFixedSize(true);
                            unattemptedFragment.dialog = builder.create();
                            WindowManager.LayoutParams attributes = unattemptedFragment.dialog.getWindow().getAttributes();
                            attributes.gravity = Gravity.BOTTOM;
                            // The dialog is anchored to the bottom and lifted by the header's
                            // pivot Y plus 140 px.
                            attributes.y = (int) (binding.titleView.getPivotY() + 140f);
                            UnAttemptedTestFragment.sharedCallback.onDialogDismissed();
                            ViewGroup.LayoutParams layoutParams = inflate.recyclerView.getLayoutParams();
                            // List height depends on the chapter count: more than 10 gives a fixed
                            // 1000 px, fewer than 5 wraps content (-2), and 5 to 10, such as 7,
                            // gives 600 px.
                            if (unattemptedFragment.testsByCategory.size() > 10) {
                                layoutParams.height = 1000;
                            } else if (unattemptedFragment.testsByCategory.size() < 5) {
                                layoutParams.height = -2;
                            } else {
                                layoutParams.height = 600;
                            }
                            inflate.recyclerView.setLayoutParams(layoutParams);
                            unattemptedFragment.dialog.setOnDismissListener(new DialogDismissListener());
                            chapterTitleAdapter.notifyDataSetChanged();
                            unattemptedFragment.dialog.show();
                            // Converts 20 dp to pixels (unit 1 is dip). The window width is the
                            // screen width minus that amount on each side: 1080 px at density 2.0
                            // gives 1080 - 80 = 1000 px. Width, inset background and dim are
                            // applied after show.
                            int applyDimension = (int) TypedValue.applyDimension(1, 20, unattemptedFragment.getResources().getDisplayMetrics());

                            if (unattemptedFragment.dialog.getWindow() != null) {
                                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                                layoutParams2.copyFrom(unattemptedFragment.dialog.getWindow().getAttributes());
                                layoutParams2.width = -1;
                                unattemptedFragment.dialog.getWindow().setLayout(unattemptedFragment.getResources().getDisplayMetrics().widthPixels - (2 * applyDimension), -2);
                                ColorDrawable colorDrawable = new ColorDrawable(0);
                                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 70);
                                unattemptedFragment.dialog.getWindow().setBackgroundDrawable(insetDrawable);
                                unattemptedFragment.dialog.getWindow().setDimAmount(0.25f);
                            }
                            // Scrolls to the entry at attemptCount only when it is a valid index,
                            // so the list opens at that chapter.
                            if (unattemptedFragment.attemptCount < unattemptedFragment.testsByCategory.size()) {
                                inflate.recyclerView.scrollToPosition(unattemptedFragment.attemptCount);
                            }
                        }

                    }
                });
        binding.imageFour.payNowButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Closes the screen with no transition animation.
                        binding.imageFour.rootView.setVisibility(8);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
        );
        ImageView view = findViewById(R.id.ivBackButton);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new DispatchClickListener(this, 4));
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.take_a_test);

        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The static callback and source tag are set before the fragment is constructed;
                // the chapter picker also calls this callback.
                UnAttemptedTestFragment.sharedCallback = new TestsCallback();
                UnAttemptedTestFragment.sourceScreen = "TESTACTIVITY";
                unattemptedFragment = new UnAttemptedTestFragment();
                AnalysisFragNewKot analysisFragment = new AnalysisFragNewKot();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_NOT_SHOW_TOP", true);
                analysisFragment.setArguments(bundle);
                attemptedFragment = AttemptedTestFragment.newInstance(0);
                recommendedFragment = new RecommendedTestFragment();
                // List order fixes the tab positions used by onPageSelected: 0 analysis, 1
                // unattempted, 2 attempted, 3 recommended.
                fragments = new ArrayList<>();
                fragments.add(analysisFragment);
                fragments.add(unattemptedFragment);
                fragments.add(attemptedFragment);
                fragments.add(recommendedFragment);
                RecommendedPagerAdapter recommendedPagerAdapter = new RecommendedPagerAdapter(fragments, getSupportFragmentManager(), getLifecycle());
                binding.titleTwoView.setAdapter(recommendedPagerAdapter);
                // An offscreen limit of 4 keeps all four pages alive while the user switches tabs.
                binding.titleTwoView.setOffscreenPageLimit(4);
                // The initial tab is 2 when opened for attempted tests and 0 otherwise;
                // isFromRecommendedCourse then overrides it to 1, so with both flags set the pager
                // ends on tab 1.
                if (isAttempted) {
                    binding.titleTwoView.setCurrentItem(2);
                } else {
                    binding.titleTwoView.setCurrentItem(0);
                }
                binding.titleTwoView.setPageTransformer(new CarouselPageTransformer());
                binding.imageTwo.setVisibility(8);
                // TabLayoutMediator links the tab strip to the pager; it is attached after
                // setAdapter in the same runnable, so the adapter is in place when the tabs are
                // built.
                new com.google.android.material.tabs.TabLayoutMediator(binding.titleOneView, viewPager, new androidx.credentials.playservices.f(RecommendedTestActivity.this, 3)).attach();
                if (isFromRecommendedCourse) {
                    binding.titleTwoView.setCurrentItem(1);
                }
            }
        });
        // page change callback: shows the chapter menu only on the unattempted tab and logs the viewed tab
        binding.titleTwoView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageScrolled(int i, float f1, int i2) {
                // Child 0 of a ViewPager2 is its internal RecyclerView; mode 2 (OVER_SCROLL_NEVER)
                // removes the edge glow, and it is reapplied on every scroll callback.
                View childAt = viewPager.getChildAt(0);
                RecyclerView recyclerView = (RecyclerView) childAt;
                if (recyclerView != null) {
                    recyclerView.setOverScrollMode(2);
                }
            }

            @Override
            public final void onPageSelected(int i) {
                if (i == 0) {
                    binding.titleView.setVisibility(View.GONE);
                    firebaseAnalytics.logEvent("LearnScr_headerTestScr_analysis_view", null);
                } else if (i == 1) {
                    // Only tab 1 can show the chapter header, and only while
                    // isUnattemptedHeaderHidden is false.
                    if (isUnattemptedHeaderHidden) {
                        binding.titleView.setVisibility(View.GONE);
                    } else {
                        binding.titleView.setVisibility(View.VISIBLE);
                    }
                    firebaseAnalytics.logEvent("LearnScr_headerTestScr_unattempted_view", null);
                } else if (i == 2) {
                    binding.titleView.setVisibility(View.GONE);
                    firebaseAnalytics.logEvent("LearnScr_headerTestScr_attempted_view", null);
                } else if (i == 3) {
                    binding.titleView.setVisibility(View.GONE);
                    firebaseAnalytics.logEvent("LearnScr_TestHeader_recommended_view", null);
                }
            }
        });

    }

    @Override
    public void onPaymentError(int i, String str) {
        paymentWebView.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId)) {
                completePayment("", orderId);
            }
            String.valueOf(i);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        paymentWebView.setVisibility(View.GONE);
        transactionId = prefs.getString("payment_transactionId", "");
        completePayment(paymentId, orderId);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        OtpelfBaseRazorpay otpelfBaseRazorpay = razorpay;
        if (otpelfBaseRazorpay != null) {
            otpelfBaseRazorpay.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                paymentWebView.setVisibility(View.GONE);
                dismissProgress();
                if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }
                loadAnalysis();
            }
        }, 1L);
    }

    @Override
    public final void onStart() {
        // The SDK instance is fetched again on every start, so the request 100 branch of
        // onActivityResult uses the instance from the latest start.
        super.onStart();
        truecallerSdk = TruecallerOAuthHelper.getSdk(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // Read by PaymentTransactionResolver with the support number.
    public String supportEmail;

    /** Verifies a finished payment's transaction (the subscription check after payment). */
    public void verifyPayment(String transactionId, String amount, boolean isFailureFlow) {
        fetchTransactionDetails(transactionId, amount, isFailureFlow);
    }
}
