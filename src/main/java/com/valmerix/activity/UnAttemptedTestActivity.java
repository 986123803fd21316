/*
 * Lists the user's courses that have unattempted tests and, when a course is clicked, requests
 * that course's unattempted tests. It also runs the Razorpay UPI checkout and handles its results.
 * loadCourses refills the shared courses list behind courseAdapter, and loadUnattemptedTests hands
 * a course id to UnattemptedTestsObserver. A payment starts in payWithRazorpay, which stores the
 * server's transaction id in shared preferences and keeps the order id in a field;
 * onPaymentSuccess and onPaymentError read these back and call completeRazorpayPayment. An
 * activity result with request code 101 rebuilds the purchase from preferences, logs analytics,
 * and then either checks the transaction or records a failure.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.ChapterTitleAdapter;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.adapter.UnattemptedTestsAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityUnattemptedTestBinding;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.databinding.RecyclerDialogBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.GiftDetails;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidateVpaCallback;
import com.razorpay.ValidationListener;
import com.truecaller.android.sdk.oAuth.TcSdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Also receives Razorpay's result callbacks through PaymentResultListener. The razorpay instance
 * those callbacks depend on is created only in payWithRazorpay, and webView is taken from the
 * binding in onCreate.
 */
public class UnAttemptedTestActivity extends SubscriptionPaymentBaseClass implements PaymentResultListener {
    /**
     * Server transaction id of the current payment. payWithRazorpay mirrors it to the
     * payment_transactionId preference, and both Razorpay callbacks reload it from there before
     * completing the payment.
     */
    public String transactionId;
    public String bundleTitle;
    public String bundleIcon;
    public String courseId;
    public String catName;
    /**
     * Purchase type read from payment_purchased_type. The values 1, 2 and 3 map to monthly, annual
     * and two-year labels in analytics and in the gift share text; any other value gets no label.
     */
    public int F;
    public String currencyType;
    /**
     * Read from payment_invite_token on a 101 result and logged as the purchase coupon when it is
     * not empty.
     */
    public String H_2;
    /**
     * Amount string from payment_final_amount. It is parsed as a double for analytics and handed
     * to getTransactionDetails as the expected amount.
     */
    public String finalAmount;
    public int bundleId;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    public SharedPreferences prefs;
    public ActivityUnattemptedTestBinding binding;
    public WebView webView;
    public Razorpay razorpay;
    public Dialog progressDialog;
    public ListView coursesList;
    public ProgressWheel progressWheel;
    public ArrayList<Test> allTests;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public TextView retryText;
    public CardView retryCard;
    public UserCacheManager userCache;
    public ArrayList<Course> courses;
    public Button okButton;
    public CourseListAdapter courseAdapter;
    public LinearLayout noInternetLayout;
    public HashMap<String, ArrayList<Test>> testsByCourse;
    public ExpandableListView testsList;
    public UnattemptedTestsAdapter testsAdapter;
    public FirebaseAnalytics analytics;
    /**
     * Purchase event parameters. onActivityResult fills them and handlePaymentFailure logs them.
     * They are never cleared, so a key that is skipped on one result keeps its value from an
     * earlier one.
     */
    public final Bundle purchaseParams = new Bundle();
    public final Bundle facebookParams = new Bundle();
    /**
     * Razorpay order id from the last payWithRazorpay response. Unlike the transaction id it lives
     * only in memory, so it is back to empty after the activity is recreated.
     */
    public String orderId = "";
    /**
     * Set by each showPopupWindow call; the chapter adapter's callback dismisses whichever dialog
     * it holds at that moment.
     */
    public AlertDialog chapterDialog = null;
    /**
     * Index into chapterNames of the chosen chapter. It is kept across openings of the picker and
     * used to scroll the list to that entry.
     */
    public int selectedChapter = 0;
    public final ArrayList<String> chapterNames = new ArrayList<>();

    /**
     * Builds the gift confirmation dialog from gift's fields. A non-empty giftTitle gives an HTML
     * message with the title in bold; otherwise a plain gifted message is used.
     */
    public static void showGiftSuccessDialog(UnAttemptedTestActivity activity, GiftDetails gift, String giftTitle) {
        Dialog dialog = new Dialog(activity);
        GiftSuccessDialogBinding giftBinding = GiftSuccessDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(giftBinding.getRoot());
        TextView tvMessage = giftBinding.tvMessage;
        if (giftTitle != null && !giftTitle.isEmpty()) {
            String message = String.format(activity.getString(R.string.gift_success) + "<b>\u201c%s\u201d</b> to %s!", giftTitle,
                    gift.getName());
            tvMessage.setText(CommonUtil.Companion.fromHtml(message));
        } else {
            tvMessage.setText(String.format(activity.getString(R.string.gifted) + " %s!", gift.getName()));
        }
        String emailText = String.format(activity.getString(R.string.email) + ": %s", gift.getEmail());
        giftBinding.tvEmail.setText(emailText);
        String phoneText = String.format(activity.getString(R.string.ph) + ": %s", gift.getPhone());
        giftBinding.tvPhone.setText(phoneText);
        String giftCodeText = String.format(activity.getString(R.string.gifting_code) + ": %s ", gift.getGiftCode());
        giftBinding.tvGiftCode.setText(giftCodeText);

        boolean hasTitle = giftTitle != null && !giftTitle.isEmpty();
        String period;
        // The share text depends on F. The values 1, 2 and 3 name a period in it, and any other
        // value leaves shareText empty, so the share and copy buttons then both hand out an empty
        // string.
        switch (activity.F) {
            case 1:
                period = "1 Month";
                break;
            case 2:
                period = "1 Year";
                break;
            case 3:
                period = "2 Years";
                break;
            default:
                period = null;
                break;
        }
        String shareText;
        if (period == null) {
            shareText = "";
        } else if (hasTitle) {
            shareText = "I am gifting you " + giftTitle
                    + " for your better understanding of concepts. You can use this gift code: " + gift.getGiftCode()
                    + " valid for " + period + " and be a part of LearnHub Premium.  " + gift.getLink();
        } else {
            shareText = "I am gifting you LearnHub Premium for your better understanding of concepts. You can use this gift code: "
                    + gift.getGiftCode() + " valid for 1 Month and be a part of LearnHub Premium.  " + gift.getLink();
        }

        giftBinding.tvShareWith.setText("Share this code with " + gift.getName() + " ");
        giftBinding.tvStepOne.setText("1. Tell " + gift.getName() + " to Login to LearnHub with their email id  ");
        String stepTwo = "2. Open the link: " + gift.getLink() + " or go to subscription page on the app";
        // Worked example: for link abc the text is "2. Open the link: abc or go ...". The colon is
        // at index 16 and "or" at 22, so the span runs from 17 to 22 and covers the link with its
        // surrounding spaces.
        SpannableString spannable = new SpannableString(stepTwo);
        // Only the link part between ":" and "or" is clickable
        spannable.setSpan(new GiftLinkSpan(activity, gift), stepTwo.indexOf(":") + 1, stepTwo.indexOf("or"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvStepTwo = giftBinding.tvStepTwo;
        tvStepTwo.setText(spannable);
        // LinkMovementMethod routes taps to GiftLinkSpan; without it the span is drawn but is not
        // clickable. The transparent highlight hides the tap flash.
        tvStepTwo.setMovementMethod(LinkMovementMethod.getInstance());
        tvStepTwo.setHighlightColor(Color.TRANSPARENT);
        giftBinding.ivShare.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        });
        giftBinding.ivCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", shareText));
            }
        });
        // Done closes both the dialog and the activity, while the close icon only dismisses the
        // dialog and leaves the user on this screen.
        giftBinding.btnDone.setOnClickListener(view -> {
            dialog.dismiss();
            activity.finish();
        });
        giftBinding.ivClose.setOnClickListener(view -> dialog.dismiss());
        // Clears the default window background so only the inflated layout is drawn.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Requests the user's profile with the cached user id and token. isSuccess and isGift are not
     * read here; they are only passed to UserInfoResolver along with the activity.
     */
    public static void fetchUserInfo(UnAttemptedTestActivity activity, boolean isSuccess, boolean isGift) {
        CommonParams.Builder builder = new CommonParams.Builder();
        // CommonParams.Builder.putParam takes the value first and the key second, as every call in
        // this class shows.
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.userCache.getUserId(), "userid");
        builder.putParam(activity.userCache.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getUserInfo(commonParams.getMap())
                .enqueue(new UserInfoResolver(activity, activity, commonParams.toString(), isSuccess, isGift));
    }

    /**
     * Called when a course row is clicked. It first logs an analytics event with the API name and
     * the user id. It then requests the course's unattempted tests on the io scheduler and
     * delivers the result on the main thread to UnattemptedTestsObserver, which also receives the
     * course id.
     */
    public static void loadUnattemptedTests(UnAttemptedTestActivity activity, String courseId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.userCache.getToken(), "token");
        builder.putParam(courseId, "courseId");
        CommonParams commonParams = new CommonParams(builder);
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId");
        bundle.putString("useridd", "" + activity.userCache.getUserId());
        activity.analytics.logEvent("UnattemptedTestActivity", bundle);
        RestClient.getApiService().getUnAttemptedTestWithCourseId(commonParams.getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UnattemptedTestsObserver(activity, courseId));
    }

    /**
     * Asks the server to create an order for the given purchase. Only for typeId 3, 4 or 6 does it
     * then submit a UPI intent payment in webView. Other type ids still send the request and build
     * the Razorpay client, but submit nothing from this method. startRazorpayPayment forwards here
     * unchanged.
     */
    public void payWithRazorpay(int typeId, String courceId, String catId, String boardName, int pType, String couponTxtStr, String currencyType, int bundleId, String giftName, String giftEmail, String giftYPhone) {
        new PaymentUtil(this).logPaymentScreenView();

        String paymentThrough = "";
        // typeId selects the PaymentThrough label sent to the server; ids outside 0 to 6 send an
        // empty label.
        switch (typeId) {
            case 0:
                paymentThrough = "Credit/Debit card";
                break;

            case 1:
                paymentThrough = "Netbanking";
                break;

            case 2:
                paymentThrough = "UPI";
                break;

            case 3:
                paymentThrough = "Google Pay";
                break;

            case 4:
                paymentThrough = "PhonePe";
                break;
            case 5:
                paymentThrough = "Wallets";
                break;
            case 6:
                paymentThrough = "Paytm";
                break;
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(courceId, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(catId, "CatId");
        builder.putParam(boardName, "CatName");
        builder.putParam(pType, "PurchasedType");
        builder.putParam(couponTxtStr, "ReferralCode");
        builder.putParam(currencyType, "currencyType");
        builder.putParam("IN", "counteryCode");
        builder.putParam(giftName, "GiftName");
        builder.putParam(giftEmail, "GiftEmail");
        builder.putParam(giftYPhone, "GiftPhn");
        builder.putParam(bundleId, "bundleid");
        builder.putParam(paymentThrough, "PaymentThrough");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().paySubscriptionWithRazorPay(commonParams.getMap()).enqueue(new ResponseResolver<PaymentData2>(this, true, true, "Subscription_RazorPay", commonParams.toString()) {
            @Override
            public void success(PaymentData2 data) {
                // Proceeds only when the amount is non-empty and not the exact string 0. The test
                // compares text, so an amount such as 0.00 passes and continues to checkout;
                // anything else shows a short toast.
                if (data != null && !TextUtils.isEmpty(data.getAmount()) && !data.getAmount().equals("0")) {
                    if (!TextUtils.isEmpty(data.getTransactionId())) {
                        // A missing transaction id keeps the previous value, and that value is
                        // still written to preferences for the Razorpay callbacks to reload.
                        transactionId = data.getTransactionId();
                    }
                    prefs.edit().putString("payment_transactionId", transactionId).apply();

                    if (!TextUtils.isEmpty(data.getOrderId())) {
                        orderId = data.getOrderId();
                    }

                    // An empty key id still creates the Razorpay client, using an empty key.
                    String payID = TextUtils.isEmpty(data.getKeyId()) ? "" : data.getKeyId();

                    razorpay = new Razorpay(UnAttemptedTestActivity.this, payID);

                    // The checkout renders in the activity's webView. It stays hidden until
                    // validation succeeds and is hidden again by onResume and by both result
                    // callbacks.
                    razorpay.setWebView(webView);
                    razorpay.setWebviewClient(new UnAttemptedTestWebClient(UnAttemptedTestActivity.this, razorpay));

                    razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                        @Override
                        public void onPaymentMethodsReceived(String result) {
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                    razorpay.isValidVpa("testuser@okhdfcbank", new ValidateVpaCallback() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }

                        @Override
                        public void onFailure() {
                        }
                    });

                    String desc = TextUtils.isEmpty(data.getDescription()) ? "" : data.getDescription();
                    String amount = TextUtils.isEmpty(data.getAmount()) ? "" : data.getAmount();
                    String email = TextUtils.isEmpty(data.getEmail()) ? "" : data.getEmail();
                    String phNo = TextUtils.isEmpty(data.getContact()) ? "" : data.getContact();
                    // Only these three ids build a UPI payload, and each of them names one app
                    // package below.
                    if (typeId == 4 || typeId == 3 || typeId == 6) {
                        try {
                            final JSONObject upPrefernce = new JSONObject();
                            if (!TextUtils.isEmpty(currencyType)) {
                                upPrefernce.put("currency", currencyType.toUpperCase(Locale.ROOT));
                            }
                            // Amount in the smallest currency unit
                            upPrefernce.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
                            upPrefernce.put("contact", phNo);
                            upPrefernce.put("email", email);
                            if (typeId == 4) {
                                upPrefernce.put("upi_app_package_name", "com.phonepe.app");
                            } else if (typeId == 3) {
                                upPrefernce.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                            } else if (typeId == 6) {
                                upPrefernce.put("upi_app_package_name", "net.one97.paytm");
                            }
                            upPrefernce.put("display_logo", true);
                            upPrefernce.put("description", desc);
                            upPrefernce.put("key_id", payID);
                            upPrefernce.put("method", "upi");
                            upPrefernce.put("_[flow]", "intent");
                            upPrefernce.put("order_id", orderId);
                            // validateFields checks the payload first. Only on success is the web
                            // view shown and the payment submitted, with this activity as the
                            // PaymentResultListener. Validation errors are shown raw in a toast.
                            razorpay.validateFields(upPrefernce, new ValidationListener() {
                                @Override
                                public void onValidationSuccess() {
                                    webView.setVisibility(View.VISIBLE);
                                    razorpay.submit(upPrefernce, UnAttemptedTestActivity.this);
                                }

                                @Override
                                public void onValidationError(Map<String, String> error) {
                                    Toast.makeText(
                                            UnAttemptedTestActivity.this,
                                            String.valueOf(error),
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            });
                        } catch (Exception e) {
                            // Any failure while building the payload, including a non-numeric
                            // amount, is only printed. No payment is submitted and the user sees
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                } else Toast.makeText(UnAttemptedTestActivity.this, "data is null", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(APIError cause) {
            }
        });
    }

    /**
     * Puts the screen into its loading state before fetching: placeholder and spinner shown, retry
     * button and no-internet layout hidden. The try-again text and updateTestState both call this
     * again. On success it refills the existing courses list, the one passed to courseAdapter in
     * onCreate, and then notifies the adapter.
     */
    public void loadCourses() {
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
        progressWheel.spin();
        progressWheel.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        Call<ArrayList<Course>> call = RestClient.getApiService().getCoursesWithTests(commonParams.getMap());
        call.enqueue(new ResponseResolver<ArrayList<Course>>(this, "Testing_CourseHasTest", commonParams.toString()) {
            @Override
            public void success(ArrayList<Course> data) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                if (data.size() != 0) {
                    placeholderLayout.setVisibility(View.GONE);
                    courses.clear();
                    courses.addAll(data);
                    courseAdapter.notifyDataSetChanged();
                } else {
                    retryCard.setVisibility(View.VISIBLE);
                    retryText.setText(getString(R.string.join_new_courses));
                    placeholderLayout.setVisibility(View.VISIBLE);
                    placeholderText.setText(getString(R.string.join_new_course_message));
                }
            }

            @Override
            public void onError(APIError cause) {
                placeholderLayout.setVisibility(View.VISIBLE);

                // A network failure shows the no-internet layout, whose try-again text calls
                // loadCourses. Other errors show the server's message and a retry button. The
                // spinner stops in both cases.
                if (cause.isNetworkError()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    placeholderText.setText(cause.getMessage());
                    noInternetLayout.setVisibility(View.GONE);
                    okButton.setText(getString(R.string.retry));
                    okButton.setVisibility(View.VISIBLE);
                }
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows both progress indicators, then asks the server for the outcome of transactionID.
     * TransactionDetailsResolver4 receives the expected amount actAmt and the id. onResume
     * dismisses both indicators.
     */
    public void getTransactionDetails(String transactionID, String actAmt) {
        showProgress();
        ProgressDialogHelper.show(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(transactionID, "transactionId");
        builder.putParam("true", "ispaymentdoneatapp");

        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new TransactionDetailsResolver4(this, this, commonParams.toString(), actAmt, transactionID));
    }

    /**
     * Skips the dismissal when no dialog was ever built or the activity is finishing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (!isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds a new translucent dialog on each call, dimmed behind to 0.6 and not cancelable by
     * back or an outside touch. Each call replaces progressDialog, so dismissProgress reaches only
     * the latest one. The dialog is not shown while the activity is finishing.
     */
    public void showProgress() {
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView tvProgress = progressDialog.findViewById(R.id.tvProgress);
        TextView progress = progressDialog.findViewById(R.id.progress);
        tvProgress.setText(R.string.loading_);
        progress.setText("");
        ProgressWheel pw = progressDialog.findViewById(R.id.progress_wheel);
        pw.spin();
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        binding = ActivityUnattemptedTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courses = new ArrayList<>();
        testsByCourse = new HashMap<>();
        analytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        ImageView backButton = findViewById(R.id.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the test list the back arrow returns to the course list; otherwise it
                // closes the screen.
                if (testsList.getVisibility() == View.VISIBLE) {
                    testsList.setVisibility(View.GONE);
                    coursesList.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.my_unattempted_test));

        userCache = new UserCacheManager(this);

        allTests = new ArrayList<>();
        okButton = findViewById(R.id.btnOk);
        testsList = findViewById(R.id.elvTests);
        coursesList = findViewById(R.id.lvCourses);
        webView = binding.paymentWebview;
        courseAdapter = new CourseListAdapter(UnAttemptedTestActivity.this, courses, true);
        courseAdapter.clickListener = new CourseListAdapter.OnCourseClickListener() {
            @Override
            public void onItemClick(int position) {
                courses.get(position).getTitle();
                // A click loads that course's unattempted tests by course id; positions outside
                // courses are skipped.
                if (-1 < position && position < courses.size()) {
                    loadUnattemptedTests(UnAttemptedTestActivity.this, courses.get(position).getId());
                }
            }
        };
        coursesList.setAdapter(courseAdapter);

        retryText = findViewById(R.id.tvRetry);
        retryCard = findViewById(R.id.cvRetry);
        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens JoinNewCourseActivity with the show_all_courses selection, show_prev false
                // and show_next true.
                Bundle bundle = new Bundle();
                bundle.putString("default_selection", "show_all_courses");
                bundle.putBoolean("show_prev", false);
                bundle.putBoolean("show_next", true);
                startActivity(new Intent(UnAttemptedTestActivity.this, JoinNewCourseActivity.class).putExtras(bundle));
            }
        });

        progressWheel = findViewById(R.id.progress_wheel);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        noInternetLayout = findViewById(R.id.llNoInternet);
        TextView re_try = findViewById(R.id.tvTryAgain);
        re_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCourses();
            }
        });
        // Runs last because it uses userCache, the placeholder views, progressWheel and
        // courseAdapter, all of which are assigned above.
        loadCourses();

        // Continue on the payment success layout hides that layout and finishes with no exit
        // animation.
        binding.paymentSuccess.btnContinue.setOnClickListener(v -> {
            binding.paymentSuccess.successLayout.setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);
        });

        binding.tvChapterMenu.setOnClickListener(v -> {
            showPopupWindow(binding.tvChapterMenu);
        });
    }

    /**
     * Opens the chapter picker as a bottom-anchored dialog over a RecyclerView built from
     * testsByCourse and chapterNames. A tap on a chapter records its index, shows its name in
     * tvChapterMenu and dismisses the dialog. The callback reads chapterDialog, which is assigned
     * below before the dialog can be shown.
     */
    public void showPopupWindow(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        RecyclerDialogBinding binding1 = RecyclerDialogBinding.inflate(LayoutInflater.from(this));
        alertDialog.setView(binding1.getRoot());
        ChapterTitleAdapter chapterTitleAdapter = new ChapterTitleAdapter(testsByCourse, chapterNames, UnAttemptedTestActivity.this, selectedChapter, (chapterPosition, position) -> {
            selectedChapter = chapterPosition;
            binding.tvChapterMenu.setText(chapterNames.get(chapterPosition));
            chapterDialog.dismiss();
        });

        RecyclerView recyclerView = binding1.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(UnAttemptedTestActivity.this));
        chapterTitleAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(chapterTitleAdapter);
        recyclerView.setHasFixedSize(true);

        chapterDialog = alertDialog.create();
        WindowManager.LayoutParams wmlp = chapterDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        // With bottom gravity, y is the offset from the bottom edge. For example, a pivot Y of 20
        // puts the dialog 160 pixels up.
        wmlp.y = (int) (view.getPivotY() + 140);

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // List height by entry count: more than 10 entries gives 1000 pixels, fewer than 5 wraps
        // the content, and 5 to 10 gives 600. For 7 entries the height is 600.
        if (testsByCourse.size() > 10) {
            params.height = 1000;
        } else if (testsByCourse.size() < 5) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 600;
        }

        recyclerView.setLayoutParams(params);

        chapterDialog.setOnDismissListener(dialog -> {
        });
        chapterTitleAdapter.notifyDataSetChanged();
        chapterDialog.show();
        // Applied after show. A transparent 70-pixel inset keeps the dialog away from the screen
        // edges, and the dim is lightened to 0.25.
        if (chapterDialog.getWindow() != null) {
            int inset = 70;
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(back, inset);
            chapterDialog.getWindow().setBackgroundDrawable(insetDrawable);
            chapterDialog.getWindow().setDimAmount(0.25f);
        }
        // Scrolls only when the saved index is below testsByCourse's size, so a shorter list after
        // a reload is not scrolled past its end.
        if (selectedChapter < testsByCourse.size()) {
            recyclerView.scrollToPosition(selectedChapter);
        }
    }

    /**
     * On each return to the screen, for example from a UPI app, the payment web view is hidden and
     * both progress indicators are cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.setVisibility(View.GONE);
        dismissProgress();
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }
    }

    /**
     * The transaction id is read back from preferences, where payWithRazorpay stored it. The
     * payment is then confirmed with the Razorpay payment id and the in-memory order id.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        webView.setVisibility(View.GONE);
        transactionId = prefs.getString("payment_transactionId", "");
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }
        completeRazorpayPayment(razorpayPaymentId, orderId);
    }

    /**
     * A failed or cancelled Razorpay payment is still reported to the server with an empty payment
     * id, but only if a transaction id was stored; otherwise nothing more happens. The error code
     * and message are not shown to the user.
     */
    @Override
    public void onPaymentError(int i, String s) {
        webView.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
        }
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId)) {
                completeRazorpayPayment("", orderId);
            }
            String.valueOf(i);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Sends the payment id, the order id, an empty signature and the current transactionId to the
     * server, and hands the response to SubscriptionPaymentResolver. Both progress indicators are
     * shown first.
     */
    public void completeRazorpayPayment(String paymentId, String orderId) {
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.show(this);
        }
        showProgress();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(paymentId, "paymentId");
        builder.putParam(orderId, "orderId");
        builder.putParam("", "signature");
        builder.putParam(transactionId, "transactionId");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new SubscriptionPaymentResolver(UnAttemptedTestActivity.this, UnAttemptedTestActivity.this, commonParams.toString()));
    }

    @Override
    public void onBackPressed() {
        // Back while the placeholder is visible leaves the screen. From the test list it returns
        // to the course list; in every other case default back handling applies.
        if (placeholderLayout.getVisibility() == View.VISIBLE)
            super.onBackPressed();
        else if (testsList.getVisibility() == View.GONE && placeholderLayout.getVisibility() == View.VISIBLE)
            placeholderLayout.setVisibility(View.GONE);
        else if (testsList.getVisibility() == View.VISIBLE) {
            testsList.setVisibility(View.GONE);
            coursesList.setVisibility(View.VISIBLE);
        } else
            super.onBackPressed();
    }


    /**
     * Records a failed or cancelled payment under the name eventType. A user whose phone is not
     * verified is first sent to verify it, through TcSdk when its OAuth flow is usable and
     * otherwise through PhoneVerifyActivity; a missing profile skips this step. Then the failure
     * flag is stored, a status alarm is scheduled for the bundle, the cancellation is reported
     * with transactionId, and the event is logged to both analytics services.
     */
    public void handlePaymentFailure(String eventType) {
        UserProfile userProfile = userCache.getUserData();
        if (userProfile != null) {
            boolean isPhnNoVerified = userProfile.isPhoneVerified();
            if (!isPhnNoVerified) {
                if (TcSdk.getInstance().isOAuthFlowUsable()) {
                    analytics.logEvent("Phone_truecaller_view", null);
                    TcSdk.getInstance().getAuthorizationCode(this);
                } else {
                    Intent intent = new Intent(UnAttemptedTestActivity.this, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("header", "Please share your contact details so that we can get back to you");
                    intent.putExtra("BundleTitle", bundleTitle == null ? "" : bundleTitle);
                    intent.putExtra("BundleIcon", bundleIcon == null ? "" : bundleIcon);
                    startActivity(intent);
                }
            }
        }
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.scheduleFailureStatusAlarm(bundleId, bundleTitle);
        paymentUtil.reportPaymentCancelled(eventType, transactionId);
        facebookLogger.logEvent(eventType, facebookParams);
        analytics.logEvent(eventType, purchaseParams);
    }

    /**
     * Request codes 100 and 101 are handled here. Any other code goes to razorpay when that
     * instance exists and then returns; with no instance it does nothing further. Code 101
     * restores the payment fields from the payment_ preferences and logs the outcome; code 100 is
     * passed to TcSdk.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg = "";
        if (requestCode == 101 || requestCode == 100) {

        } else if (razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 101) {
            bundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleIcon = prefs.getString("payment_bundle_image", "");
            switch (prefs.getInt("payment_default_payment_gateway_phonepe", -1)) {
                case 0:
                    break;
                case 1:
                    break;
            }
            switch (prefs.getInt("payment_default_payment_gateway_gpay", -1)) {
                case 0:
                    break;
                case 1:
                    break;
            }
            courseId = prefs.getString("payment_courseid", "");
            String strCatId = prefs.getString("payment_catid", "");
            catName = prefs.getString("payment_cat_name", "");
            F = prefs.getInt("payment_purchased_type", -1);
            currencyType = prefs.getString("payment_currency_type", "");
            String strEndDate = prefs.getString("payment_bundle_end_date", "");
            String actualAmt = prefs.getString("payment_actual_amount", "");
            H_2 = prefs.getString("payment_invite_token", "");
            finalAmount = prefs.getString("payment_final_amount", "");
            String giftName = prefs.getString("payment_gift_name", "");
            String giftEmail = prefs.getString("payment_gift_email", "");
            String giftPhone = prefs.getString("payment_gift_phone", "");
            String currencySymbol = prefs.getString("payment_currency_symbol", "");
            String mobile = prefs.getString("support_contact_number", "");
            // A non-empty txnId extra in the result overrides the stored transaction id.
            if (data != null && data.getExtras() != null && data.getExtras().getString("txnId", "") != null && !data.getExtras().getString("txnId", "").isEmpty()) {
                transactionId = data.getExtras().getString("txnId", "");
            }

            // Empty values are skipped, so the purchase event can still be sent without value,
            // currency or coupon. A non-numeric finalAmount still throws here.
            if (!TextUtils.isEmpty(finalAmount)) {
                purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(finalAmount));
            }
            if (!TextUtils.isEmpty(currencyType)) {
                purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, currencyType.toUpperCase());
            }

            // TRANSACTION_ID is always put, even when it is empty or null, unlike the other
            // optional values.
            purchaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(H_2)) {
                purchaseParams.putString(FirebaseAnalytics.Param.COUPON, H_2);
            }

            purchaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
            facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);
            // An F outside 1 to 3 adds no variant and no content type.
            switch (F) {
                case 1:
                    purchaseParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    purchaseParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    purchaseParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }
            purchaseParams.putString("CatName", catName);
            facebookParams.putString("CatName", catName);

            // -1 equals Activity.RESULT_OK and 0 equals RESULT_CANCELED; 3 is a further failure
            // code. Any other result code logs nothing and records no failure.
            int STATUS_SUCCESS = -1;
            int STATUS_CANCEL = 0;
            int STATUS_FAILED = 3;
            if (resultCode == STATUS_SUCCESS) {
                // Double.parseDouble throws if finalAmount is empty or not numeric. Currency.getInstance
                // throws if currencyType is empty or not an ISO 4217 code. Both values come from stored
                // prefs, so success requires that they were written before the payment started.
                facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currencyType.toUpperCase()), facebookParams);

                analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseParams);//sending purcase events to firebase after successful payment

                // On API 30 and above the transaction is checked at once. Below that, the progress
                // helper is shown and the check is posted 5000 ms later on a Handler of the
                // current thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getTransactionDetails(transactionId, finalAmount);
                } else {
                    ProgressDialogHelper.show(this);
                    new Handler().postDelayed(() -> getTransactionDetails(transactionId, finalAmount), 5000);
                }

                PaymentUtil paymentUtil = new PaymentUtil(this);
                // Runs right after the check is started or scheduled, without waiting for its
                // result.
                paymentUtil.cancelPendingNotifications();
            } else if (resultCode == STATUS_FAILED) {
                msg = "Transaction Failed";
                handlePaymentFailure(msg);
            } else if (resultCode == STATUS_CANCEL) {
                msg = "Transaction Cancelled";
                handlePaymentFailure(msg);
            }
        } else if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    // Called by TransactionDetailsResolver4 with the checked transaction.
    /** The gift dialog for a transaction: the gift's details are the transaction's. */
    public static void showGiftDialog(UnAttemptedTestActivity activity, com.valmerix.datamodels.TransactionDetailsResponse response, String title) {
        // Copies the transaction's gift fields into a new GiftDetails. The dialog reads the period
        // from activity.F, so F must already be set, as a 101 result does.
        GiftDetails gift = new GiftDetails();
        gift.name = response.getGiftName();
        gift.giftCode = response.getGiftingCode();
        gift.email = response.getGiftEmail();
        gift.phone = response.getGiftPhone();
        gift.link = response.getShareLink();
        showGiftSuccessDialog(activity, gift, title);
    }

    /** The progress view the Razorpay validation callbacks (GpayIntentHandler, kind 4) show and hide. */
    public View getProgressView() {
        return progressWheel;
    }

    /**
     * Posted five seconds after a purchase's check (TransactionDetailsResolver4): a completed
     * purchase reloads the courses, so that the bought tests show; a pending one leaves them.
     */
    public static void updateTestState(UnAttemptedTestActivity activity, boolean successful, boolean pending) {
        // A finishing activity is skipped as well, so no views are touched after finish.
        if (successful && !pending && !activity.isFinishing()) {
            activity.loadCourses();
        }
    }

    /** The chapter picker and its chosen chapter, under the names the picker's item listener uses. */
    public AlertDialog getSelectionDialog() {
        return chapterDialog;
    }

    public int getSelectedPosition() {
        return selectedChapter;
    }

    public void setSelectedPosition(int position) {
        selectedChapter = position;
    }

    /** payWithRazorpay under the name the payment option listeners (adapter package) call. */
    public void startRazorpayPayment(int typeId, String courseId, String catId, String catName, int purchasedType, String referralCode, String currencyType, int bundleId, String giftName, String giftEmail, String giftPhone) {
        payWithRazorpay(typeId, courseId, catId, catName, purchasedType, referralCode, currencyType, bundleId, giftName, giftEmail, giftPhone);
    }
}
