/*
 * Runs a course's content screen and its in-app subscription purchase flow. Course details come
 * first from a cached LiveData observer and then from the server. They are rendered into a
 * progress row and a pager: an "All" page, plus Docs, Videos, Live and Tests pages when more than
 * one kind of content exists. They are also written back to a content-provider cache. Payments go
 * through Razorpay, a payment-options dialog or an activity started for a result, and they lead to
 * completePayment or fetchTransactionDetails, whose resolvers call back into the static helpers
 * here. Local broadcasts about purchases and test attempts trigger a refetch or an in-memory
 * status update, and payment fields are reloaded from shared preferences in each onResume.
 */
package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.DialogDismissListener;
import com.valmerix.R;
import com.valmerix.SpanClickListener;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.asynctask.GoogleLoginTask;
import com.valmerix.callback.PaymentResultListener2;
import com.valmerix.commondialog.PaymentOptionsDialogFragment;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.databinding.SubCourseBinding;
import com.valmerix.datamodels.Attachment;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.fragment.DocumentFragment;
import com.valmerix.fragment.LiveClassFragment;
import com.valmerix.fragment.SubCourseFragment;
import com.valmerix.fragment.TestFragment;
import com.valmerix.fragment.VideoFragment;
import com.valmerix.payment.SubscriptionViewModel;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.LocaleHelper;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PaymentApiUtility;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseChapterViewModel;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.util.Objects;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Razorpay reports results straight to the activity through the PaymentResultListener methods
 * further down, while the payment-options dialog reports through the separate
 * paymentResultListener field; both routes finish in completePayment, with an empty payment id on
 * errors.
 */
public class SubCourseActivity__ extends BaseHiltActivity
        implements View.OnClickListener, PaymentResultListener {

    /**
     * Reloaded in onResume from "payment_bundle_title" and "payment_bundle_image", and passed to
     * the phone-verification screen and purchase analytics; handleSubscriptionTransaction
     * overwrites the title when a transaction fails.
     */
    public String bundleTitle;
    public String bundleIcon;
    /**
     * Read from the intent; when true and the details produce no tab strip, renderCourseDetails
     * hides the progress row.
     */
    public boolean isSubTopic;
    /**
     * From the intent extra "bundleId" (0 when absent); copied into every tab's arguments, the
     * buy-now intent and the "failed_bundle_id" preference.
     */
    public int bundleId;
    public CardView buyNowCard;
    /**
     * Refers to the same view as webView and binding.paymentWebview; Razorpay is bound to it in
     * startRazorPayPayment, and onResume and the payment callbacks hide it again.
     */
    public WebView paymentWebView;

    public UserCacheManager userCacheManager;
    /**
     * The three payment fields are filled from "payment_*" preferences in onResume; paymentCatName
     * and paymentCatId feed the purchase analytics.
     */
    public String paymentCourseId, paymentCatId, paymentCatName;
    /**
     * 1, 2 and 3 pick the Monthly/Annual/Biennial labels in logPurchase and the validity wording
     * in the gift dialog; when the preference is missing it is -1, and neither switch matches.
     */
    public int purchasedType;
    public String currencyType;
    /**
     * From the intent; only when true does refreshContentStatus write the updated details back to
     * the cache, and the value reaches only the "All" page's arguments.
     */
    public boolean isEnrolled;
    public String supportContactNumber;
    public int paymentBundleId;
    public String upNextMainCourseTitle;
    public boolean isInfinity;
    /**
     * Sent unchanged with every course-details request; "" when the intent carries no extra.
     */
    public String sourceUrl;
    /**
     * Key of the cached course row (courseUri) and of every details request; read from the intent
     * in onCreate before courseUri is built from it.
     */
    public String courseId;
    public String baseCourseId;
    /**
     * Set by the LiveData observer or by the first saveCourseDetails insert; its
     * lastUpdateDateTime is the marker sent so the server can answer incrementally, and whether it
     * is null decides between insert and update in saveCourseDetails.
     */
    public CourseDetailsObject cachedCourseDetails;
    /**
     * Built in onCreate as the cache table URI with courseId appended; saveCourseDetails updates
     * this row once a cached copy exists.
     */
    public Uri courseUri;
    public SharedPreferences prefs;
    public PayUtilUseCases payUtilUseCases;
    public boolean isInCategory;
    public DiscussTabViewModel discussTabViewModel;
    /**
     * Loaded from "one_tap_cancel_count" in onCreate and written back with commit each time the
     * one-tap sign-in sheet is cancelled.
     */
    public int oneTapCancelCount;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Separate from cachedCourseDetails: only the tabs set it, through setCourseDetails or
     * updateCourseDetails. It is the object refreshContentStatus marks as viewed or attempted and
     * then renders.
     */
    public CourseDetailsObject courseDetails;
    public Razorpay razorpay;
    public String currencySymbol;
    /**
     * viewedContentId and attemptedTestId are written by testAttemptedReceiver and matched against
     * content and quiz ids in refreshContentStatus.
     */
    public long viewedContentId;
    public String attemptedTestId;
    public String inviteToken;
    /**
     * Amount string from preferences, parsed as a double in logPurchase for both analytics
     * loggers.
     */
    public String finalAmount;
    /**
     * -1 means no page to restore; testAttemptedReceiver saves the current page because
     * renderCourseDetails installs a new pager adapter and moves back to this index only when it
     * is not -1.
     */
    public int savedTabPosition = -1;
    public SubCourseBinding binding;
    /**
     * Created by startRazorPayPayment and dismissed through dismissProgress; it stays null until a
     * Razorpay order is requested.
     */
    public Dialog progressDialog;
    public static final int DEFAULT_REQUEST_CODE = 0;

    @Inject
    public MainRepository repository;

    /**
     * recentCourseIds below points to this same list object, so changes through either name show
     * in both.
     */
    public final ArrayList<String> recentIds = new ArrayList<>();

    /**
     * Handles "test_attempted" broadcasts without a network call: it records the ids, then updates
     * and re-renders courseDetails in place.
     */
    public final BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the extra is missing; refreshContentStatus compares it as the
            // string "-1", which matches only a content id that is literally "-1".
            viewedContentId = intent.getLongExtra("ViewedContentID", -1);
            // A broadcast without a test id leaves the earlier attemptedTestId in place.
            if (intent.getStringExtra("AttemptedTestID") != null)
                attemptedTestId = intent.getStringExtra("AttemptedTestID");
            // Clearing the timestamp makes the next fetchCourseDetails send an empty
            // lastUpdateDateTime instead of the cached one.
            if (cachedCourseDetails != null) {
                cachedCourseDetails.setLastUpdateDateTime("");
            }
            // Must be read before refreshContentStatus, which re-renders and replaces the pager
            // adapter.
            savedTabPosition = binding.viewPager.getCurrentItem();
            refreshContentStatus();
        }
    };

    /**
     * Fired by handleSubscriptionTransaction after a successful purchase; it refetches the details
     * with the loader shown, so the new access appears on screen.
     */
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchCourseDetails(SubCourseActivity__.this, true, "");
        }
    };
    public int defaultTab = 1;

    public final Bundle analyticsParams = new Bundle();
    public final Bundle fbParams = new Bundle();
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    public String transactionId = "", orderId = "";

    public SubCourseActivity__ self;

    /**
     * Fills the card form's date field as month/two-digit year: year % 100 keeps the last two
     * digits, and monthOfYear is written exactly as the picker passes it.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int day) {
            int y = year % 100;
            binding.llCardRazorPay.nameLayout.setText(monthOfYear + "/" + y);
            if (TextUtils.isEmpty(binding.llCardRazorPay.nameLayout.getText().toString())) {
            }

            if (day == 1 && monthOfYear < 2) {
            }
        }
    };

    public final com.payu.payuui.Widget.MonthYearPickerDialog payuWidget = new com.payu.payuui.Widget.MonthYearPickerDialog();

    /**
     * Fills and shows the gift-confirmation dialog. detail chooses between wording that quotes a
     * named item and generic wording, and the activity's purchasedType chooses the validity
     * sentence used for sharing and copying.
     */
    public static void showGiftSuccessDialog(SubCourseActivity__ activity, TransactionDetailsResponse gift, String detail) {
        Dialog giftDialog = new Dialog(activity);
        GiftSuccessDialogBinding dialogBinding = GiftSuccessDialogBinding.inflate(activity.getLayoutInflater());
        giftDialog.setCancelable(true);
        giftDialog.setContentView(dialogBinding.rootLayout);
        final TextView tvSubSchemeMsg = dialogBinding.tvSubSchemeMsg;

        // A non-empty detail is put in bold inside an HTML string, so it goes through fromHtml;
        // the other branch builds plain text.
        if (detail != null && !detail.isEmpty()) {
            tvSubSchemeMsg.setText(CommonUtil.Companion.fromHtml(String.format(activity.getString(R.string.gift_success) + "<b>“%s”</b> to %s!", detail, gift.getGiftName())));
        } else {
            tvSubSchemeMsg.setText(String.format(activity.getString(R.string.gifted) + " %s!", gift.getGiftName()));
        }

        // each helper call below shows the previous text in the given view and starts the next line's format
        final String email = String.format(activity.getString(R.string.email) + ": %s", gift.getGiftEmail());
        dialogBinding.tvEmail.setText(email); final String giftPhone = String.format(new StringBuilder()
                .append(activity.getString(R.string.ph)).append(": %s").toString(), gift.getGiftPhone());
        dialogBinding.tvPhone.setText(giftPhone); final String giftingCode = String.format(new StringBuilder()
                .append(activity.getString(R.string.gifting_code)).append(": %s ").toString(), gift.getGiftingCode());

        dialogBinding.tvGiftingCode.setText(giftingCode);

        // Stays "" when purchasedType is not 1, 2 or 3, so the share and copy listeners then get
        // an empty message.
        String validityMsg = "";
        switch (activity.purchasedType) {
            case 1:
                if (detail != null && !detail.isEmpty()) {
                    validityMsg = String.format(activity.getString(R.string.i_gift) + " %s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity) + "  %s", detail, gift.getGiftingCode(), gift.getValidity());
                } else {
                    validityMsg = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity) + "  %s", gift.getGiftingCode(), gift.getValidity());
                }
                break;
            case 2:
                if (detail != null && !detail.isEmpty()) {
                    validityMsg = String.format(activity.getString(R.string.i_gift) + " %s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity2) + "  %s", detail, gift.getGiftingCode(), gift.getValidity());
                } else {
                    validityMsg = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity2) + "  %s", gift.getGiftingCode(), gift.getValidity());
                }
                break;
            case 3:
                if (detail != null && !detail.isEmpty()) {
                    validityMsg = String.format(activity.getString(R.string.i_gift) + " %s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity3) + "  %s", detail, gift.getGiftingCode(), gift.getValidity());
                } else {
                    validityMsg = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity3) + "  %s", gift.getGiftingCode(), gift.getValidity());
                }
                break;
        }

        // Final copy so the share and copy listeners can capture the message chosen by the switch.
        final String validityVar = validityMsg;

        final String tellFriend = String.format(activity.getString(R.string.share_code) + " %s ", gift.getGiftName());
        ((TextView) dialogBinding.tvShareCode).setText(tellFriend); final String getPackage = String.format(new StringBuilder()
                .append(activity.getString(R.string.tell1)).append(" %s ")
                .append(activity.getString(R.string.login_email)).toString(), gift.getGiftName());

        dialogBinding.tvTellFriend.setText(getPackage); final String code = String.format(new StringBuilder()
                .append(activity.getString(R.string.open2)).append(" %s ")
                .append(activity.getString(R.string.go_subs)).toString(), gift.getValidity());

        // The span starts one character after the first ':' and ends at the first "or" in the
        // formatted text; both must be present, with ':' first, or setSpan throws, since indexOf
        // returns -1 for a missing one.
        SpannableString ss = new SpannableString(code);
        SpanClickListener clickableSpan = new SpanClickListener(activity, gift);
        ss.setSpan(clickableSpan, code.indexOf(":") + 1, code.indexOf("or"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBinding.tvOpenApp.setText(ss);
        // LinkMovementMethod is what lets the clickable span receive taps; the transparent
        // highlight stops the tapped range from flashing a colour.
        dialogBinding.tvOpenApp.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.tvOpenApp.setHighlightColor(Color.TRANSPARENT);

        // The share and copy listeners both receive the same validity message; the OK and close
        // listeners receive the dialog so they can dismiss it.
        dialogBinding.ivShare.setOnClickListener(new com.valmerix.Course.ClickDispatcher(6, activity, validityVar));

        dialogBinding.ivCopy.setOnClickListener(new com.valmerix.Course.CourseClickListener(4, activity, validityVar));

        dialogBinding.btnOk.setOnClickListener(new com.valmerix.Course.CourseActionClickListener2(3, activity, giftDialog));

        dialogBinding.ivClose.setOnClickListener(new com.valmerix.DialogDismissListener(giftDialog, 1));

        Window window = giftDialog.getWindow();
        // Clears the window's default background so only the inflated layout is drawn around the
        // dialog content.
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        giftDialog.show();
    }

    /**
     * Requests the user's profile with the cached user id and token; UserInfoCallback gets both
     * flags and handles the reply, including any follow-up refresh.
     */
    public static void fetchUserInfo(SubCourseActivity__ activity, boolean showLoader, boolean refreshUserdata) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.add(activity.userCacheManager.getUserId(), "userid");
        builder.putParam(activity.userCacheManager.getToken(), "token");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getUserInfo(commonParams.getMap()).enqueue(new UserInfoCallback(activity, activity.self, commonParams.toString(), showLoader, refreshUserdata));
    }

    /**
     * Shows the full-screen loader when asked, then requests the course details; the reply is
     * handled by CourseDetailsCallback with the same showLoader flag.
     */
    public static void fetchCourseDetails(SubCourseActivity__ activity, boolean showLoader, String customMessage) {
        if (showLoader) {
            activity.binding.placeHolder.rootScrollView.setVisibility(View.VISIBLE);
            activity.binding.placeHolder.okButton.setVisibility(View.GONE);
            activity.binding.placeHolder.progressWheel.setVisibility(View.VISIBLE);
            ((ProgressWheel) activity.binding.placeHolder.progressWheel).startSpinning();
            // An empty customMessage falls back to the shared loading text.
            activity.binding.placeHolder.placeholderText.setText(TextUtils.isEmpty(customMessage) ? CommonUtil.Companion.getLoadingText(activity.self) : customMessage);
            activity.binding.placeHolder.noInternetLayout.setVisibility(View.GONE);
        }
        // No cached copy means an empty marker; with a cached copy the server gets the time that
        // copy was saved.
        final String lastUpdateDateTime = activity.cachedCourseDetails == null ? "" : activity.cachedCourseDetails.getLastUpdateDateTime();

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.userCacheManager.getToken(), "token");
        builder.putParam(activity.courseId, "courseId");
        builder.putParam(lastUpdateDateTime, "lastUpdateDateTime");
        builder.putParam(false, "userTriggered");
        builder.putParam(activity.sourceUrl, "sourceUrl");
        CommonParams commonParams = new CommonParams(builder);
        // An empty token (logged-out user) switches to the logged-out details endpoint with the
        // same parameters.
        Call<CourseDetailsObject> call = !TextUtils.isEmpty(activity.userCacheManager.getToken()) ?
                RestClient.getApiService().getAllCourseDetails(commonParams.getMap()) :
                RestClient.getApiService().getCourseDetailsLogout(commonParams.getMap());
        commonParams.getMap().toString();
        call.enqueue(new CourseDetailsCallback(activity, activity, commonParams.toString(), showLoader));
    }

    /**
     * Tells the server the outcome of a Razorpay payment. The signature is sent empty, and
     * transactionId must already hold the id from order creation, preferences or an activity
     * result, because the field is read here and not passed in. Error paths pass "" as the payment
     * id.
     */
    public void completePayment(String razarPayID, String razarpayOrderId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(razarPayID, "paymentId");
        builder.putParam(razarpayOrderId, "orderId");
        builder.putParam("", "signature");
        builder.putParam(transactionId, "transactionId");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new RazorPayCompleteResolver(this, this, commonParams.toString()));
    }

    /**
     * Asks the server for the final state of a transaction, marked as paid inside the app.
     * TransactionDetailsResolver2 handles the reply with the same id; an empty id is still sent.
     */
    public void fetchTransactionDetails(String transId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(transId, "transactionId");
        builder.putParam("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new TransactionDetailsResolver2(this, this.self, commonParams.toString(), transId));
    }

    /**
     * Also called from onDestroy. progressDialog is null until a Razorpay payment starts.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Upserts one provider row named "courseId_list" holding the given JSON; the discuss view
     * model loads the same row name in onCreate.
     */
    public void saveCourseIdList(String courseIdList) {
        try {
            ContentValues values = new ContentValues();
            values.put("list_name", "courseId_list");
            values.put("list_data", courseIdList);
            String[] projection = new String[1];
            projection[0] = "list_name";
            Uri uri = CourseDbContract.ContentContract.CONTENT_URI;
            uri = Uri.withAppendedPath(uri, "courseId_list");
            Cursor cursor = this.getContentResolver()
                    .query(uri, projection, null, null, null);
            // An existing row is updated at the name-specific URI; a missing row or a null cursor
            // leads to an insert at the base URI. The cursor is closed in both branches before
            // writing.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.close();
                this.getContentResolver()
                        .update(uri, values, null, null);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                this.getContentResolver()
                        .insert(CourseDbContract.ContentContract.CONTENT_URI, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking progress dialog, asks the server to create a Razorpay order for the chosen
     * option and plan, then prepares Razorpay with the returned key. For the three UPI-app options
     * it also validates a UPI intent payload.
     */
    public void startRazorPayPayment(int paymentOptionFor, String courseId, String catId, String catName, int purchaseType,
                              String refCoupon, String currency, int bundleid, String giftName, String giftEmail, String giftPhone) {
        // Non-cancelable and translucent so the screen stays dimmed and untouchable while the
        // order request runs; show is skipped if the activity is already finishing.
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView tvProgress = progressDialog.findViewById(R.id.tvProgress);
        TextView progress = progressDialog.findViewById(R.id.progress);
        tvProgress.setText(R.string.loading_);
        progress.setText("");
        ProgressWheel progressWheel = progressDialog.findViewById(R.id.progress_wheel);
        progressWheel.startSpinning();
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

        new PaymentUtil(self).logPaymentScreenView();

        String paymentMethodStr = "";
        // Maps the option index to the label sent as "PaymentThrough"; an index outside 0–6 sends
        // "".
        switch (paymentOptionFor) {
            case 0:
                paymentMethodStr = "Credit/Debit card";
                break;
            case 1:
                paymentMethodStr = "Netbanking";
                break;
            case 2:
                paymentMethodStr = "UPI";
                break;
            case 3:
                paymentMethodStr = "Google Pay";
                break;
            case 4:
                paymentMethodStr = "PhonePe";
                break;
            case 5:
                paymentMethodStr = "Wallets";
                break;
            case 6:
                paymentMethodStr = "Paytm";
                break;
        }

        String contentType = "";
        String contentId = "";

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(courseId, "CourseId");
        builder.putParam(contentType, "contentType");
        builder.putParam(contentId, "ContentId");
        builder.putParam(catId, "CatId");
        builder.putParam(catName, "CatName");
        builder.putParam(purchaseType, "PurchasedType");
        builder.putParam(refCoupon, "ReferralCode");
        builder.putParam(currency, "currencyType");
        builder.putParam("IN", "counteryCode");
        builder.putParam(giftName, "GiftName");
        builder.putParam(giftEmail, "GiftEmail");
        builder.putParam(giftPhone, "GiftPhn");
        builder.putParam(bundleid, "bundleid");
        builder.putParam(paymentMethodStr, "PaymentThrough");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().paySubscriptionWithRazorPay(commonParams.getMap())
                .enqueue(new ResponseResolver<PaymentData2>(self, true, true,
                        "Subscription_RazorPay", commonParams.toString()) {
                    @Override
                    public void success(PaymentData2 razorPayRoot) {
                        // A missing or zero amount ends the flow here with a toast.
                        if (TextUtils.isEmpty(razorPayRoot.getAmount())
                                || razorPayRoot.getAmount().equals("0")) {
                            Toast.makeText(self, "data is null", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (!TextUtils.isEmpty(razorPayRoot.getTransactionId())) {
                            transactionId = razorPayRoot.getTransactionId();
                        }

                        // Persisted so the activity-level onPaymentError can read it back from
                        // preferences later.
                        prefs.edit().putString("payment_transactionId", transactionId).apply();

                        if (!TextUtils.isEmpty(razorPayRoot.getOrderId())) {
                            orderId = razorPayRoot.getOrderId();
                        }

                        // Stays "" when the response has no key id, and Razorpay is then built
                        // with that empty key.
                        String apiKey = "";

                        if (!TextUtils.isEmpty(razorPayRoot.getKeyId())) {
                            apiKey = razorPayRoot.getKeyId();
                        }

                        razorpay = new Razorpay(self, apiKey);

                        // Razorpay draws its pages into the shared payment web view, and
                        // UnAttemptedTestWebClient is installed as that web view's client.
                        razorpay.setWebView(paymentWebView);

                        razorpay.setWebviewClient(new UnAttemptedTestWebClient(SubCourseActivity__.this, razorpay));

                        razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                            @Override
                            public void onPaymentMethodsReceived(String result) {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });

                        razorpay.isValidVpa("exampleuser@okhdfcbank", new com.valmerix.payment.ui.VpaProbeCallback());


                        String para_description = "";
                        String para_amount = "";
                        String para_email = "";
                        String para_contact = "";

                        if (!TextUtils.isEmpty(razorPayRoot.getDescription())) {
                            para_description = razorPayRoot.getDescription();
                        }

                        if (!TextUtils.isEmpty(razorPayRoot.getAmount())) {
                            para_amount = razorPayRoot.getAmount();
                        }

                        if (!TextUtils.isEmpty(razorPayRoot.getEmail())) {
                            para_email = razorPayRoot.getEmail();
                        }

                        if (!TextUtils.isEmpty(razorPayRoot.getContact())) {
                            para_contact = razorPayRoot.getContact();
                        }

                        // Only options 4, 3 and 6 build a payload in this method, each naming a
                        // fixed UPI app package; the other options stop after Razorpay is set up.
                        if (paymentOptionFor == 4 || paymentOptionFor == 3 || paymentOptionFor == 6) {
                            try {

                                // The amount string becomes the smallest currency unit: "499.50" →
                                // 499.5 × 100 = 49950. A non-numeric amount throws and lands in
                                // the catch below.
                                BigDecimal para_pay = BigDecimal.valueOf(Double.valueOf(para_amount));
                                para_pay = para_pay.multiply(BigDecimal.valueOf(100));
                                JSONObject preferences = new JSONObject();
                                if (!TextUtils.isEmpty(currency)) {
                                    preferences.put("currency", currency.toUpperCase(Locale.ROOT));
                                }
                                // intValue drops any fraction left after multiplying, e.g. 19999.9
                                // becomes 19999.
                                preferences.put("amount", para_pay.intValue());
                                preferences.put("contact", para_contact);
                                preferences.put("email", para_email);
                                if (paymentOptionFor == 4) {
                                    preferences.put("upi_app_package_name", "com.phonepe.app");
                                } else if (paymentOptionFor == 3) {
                                    preferences.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                                } else if (paymentOptionFor == 6) {
                                    preferences.put("upi_app_package_name", "net.one97.paytm");
                                }
                                preferences.put("display_logo", true);
                                preferences.put("description", para_description);
                                preferences.put("key_id", apiKey);
                                preferences.put("method", "upi");
                                preferences.put("_[flow]", "intent");
                                preferences.put("order_id", orderId);

                                // Not a copy: customerDetails and preferences are the same
                                // JSONObject.
                                JSONObject customerDetails = preferences;

                                preferences.toString();
                                // Razorpay validates the payload and reports to the given callback
                                // with this activity and the payload; the progress dialog is
                                // closed right after the request is made, not when the callback
                                // arrives.
                                razorpay.validateFields(customerDetails,
                                        new androidx.compose.ui.node.o(SubCourseActivity__.this, customerDetails));
                                dismissProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(APIError error) {
                        // A failed order request closes the progress dialog and shows a generic
                        // error.
                        dismissProgress();
                        Toast.makeText(self, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stamps the object with the current time, stores it as Gson JSON in the course cache, and
     * inserts or updates depending on whether a cached copy is known.
     */
    public void saveCourseDetails(CourseDetailsObject courseDetailsObject) {
        long now = System.currentTimeMillis();
        Date currDate = new Date(now);
        // 12-hour clock with an AM/PM marker; Locale.US keeps the digits and the marker in English
        // whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        String dateStr = sdf.format(currDate);
        // The stamp is written into the object itself, so its lastUpdateDateTime becomes the
        // marker for later fetches.
        courseDetailsObject.setLastUpdateDateTime(dateStr);
        Gson gson = new Gson();
        String courseDetailsString = gson.toJson(courseDetailsObject);
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("course_string", courseDetailsString);
        values.put("course_date", dateStr);
        // Only the insert path assigns cachedCourseDetails; the update path writes to courseUri
        // and leaves the cached reference as it was.
        if (cachedCourseDetails == null) {
            getContentResolver().insert(CourseDbContract2.CourseCacheColumns.CONTENT_URI, values);
            cachedCourseDetails = courseDetailsObject;
        } else {
            getContentResolver().update(courseUri, values, null, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void renderCourseDetails(CourseDetailsObject courseDetailsObject) {
        // Null details, or details without a course, replace the loader with an error message and
        // a retry button and stop.
        if (courseDetailsObject == null || courseDetailsObject.getCourse() == null) {
            binding.placeHolder.progressWheel.setVisibility(View.GONE);
            ((ProgressWheel) binding.placeHolder.progressWheel).stopSpinning();
            binding.placeHolder.placeholderText.setText(getString(R.string.something_went_wrong));
            binding.placeHolder.okButton.setText(getString(R.string.retry));
            binding.placeHolder.okButton.setVisibility(View.VISIBLE);
            return;
        }
        courseDetailsObject.toString();
        // The progress row is built from getContentList, while the tabs further down are built
        // from getContentItemList.
        if (courseDetailsObject.getContentList().size() != 0) {
            binding.llContentDoneStats.setVisibility(View.VISIBLE);
            int totalContentCount = 0,
                    totalTestCount = 0, contentDone = 0,
                    testsAttempted = 0;

            // Viewed counts any item whose viewed flag is "1"; types 1 and 4 count as content,
            // type 2 as tests, and any attempted item counts as an attempt.
            for (int i = 0; i < courseDetailsObject.getContentList().size(); i++) {
                if (!TextUtils.isEmpty(courseDetailsObject.getContentList().get(i).getViewed()) && courseDetailsObject.getContentList().get(i).getViewed().equals("1"))
                    contentDone++;
                if (courseDetailsObject.getContentList().get(i).getType() == 1 || courseDetailsObject.getContentList().get(i).getType() == 4) {
                    totalContentCount++;
                }
                if (courseDetailsObject.getContentList().get(i).getType() == 2)
                    totalTestCount++;
                if (courseDetailsObject.getContentList().get(i).isAttempted())
                    testsAttempted++;
            }
            // Example: 3 viewed + 1 attempted over 5 content + 3 tests gives 400 / 8 = 50. If both
            // totals are 0 the float division gives NaN or Infinity, but then the whole row is
            // hidden further down.
            float percentage = (((float) (contentDone + testsAttempted) * 100) / ((float) (totalContentCount + totalTestCount)));
            // The cast drops the fraction, so 66.6 is shown as "66" followed by the completed
            // text.
            binding.tvPercentage.setText((int) percentage + getString(R.string.completed));

            // At zero the percentage label is hidden and the count labels below switch to the
            // "viewed"/"attempted" wording.
            if (percentage == 0)
                binding.tvPercentage.setVisibility(View.GONE);
            else
                binding.tvPercentage.setVisibility(View.VISIBLE);

            if (totalContentCount != 0) {
                if (percentage == 0)
                    binding.tvContentDone.setText(String.format("%s/%s " + getString(R.string.content_viewed), contentDone, totalContentCount));
                else
                    binding.tvContentDone.setText(String.format("%s/%s " + getString(R.string.content), contentDone, totalContentCount));
                binding.tvContentDone.setVisibility(View.VISIBLE);
            } else {
                binding.tvContentDone.setVisibility(View.GONE);
            }
            if (totalTestCount != 0) {
                binding.tvTestsAttempted.setVisibility(View.VISIBLE);
                if (percentage == 0)
                    binding.tvTestsAttempted.setText(String.format("%s/%s " + getString(R.string.tests_attempted_n), testsAttempted, totalTestCount));
                else
                    binding.tvTestsAttempted.setText(String.format("%s/%s " + getString(R.string.tests1), testsAttempted, totalTestCount));
            } else {
                binding.tvTestsAttempted.setVisibility(View.GONE);
            }
            // Items of other types can make the list non-empty yet countless; the row is then
            // hidden.
            if (totalTestCount == 0 && totalContentCount == 0) {
                binding.llContentDoneStats.setVisibility(View.GONE);
            }
        } else {
            binding.llContentDoneStats.setVisibility(View.GONE);
        }

        Course courseDetails = courseDetailsObject.getCourse();
        binding.tvTitle.setText(CommonUtil.Companion.fromHtml(courseDetails.getTitle()));
        CommonUtil.Companion.setScreenName(self, "SubCourse: " + courseDetails.getTitle());

        // A copy sorted by position, so the tab lists keep server order while the original list is
        // not reordered.
        ArrayList<ContentItem2> mContentList = new ArrayList<>(courseDetailsObject.getContentItemList());
        if (mContentList.size() != 0)
            Collections.sort(mContentList, new ContentPositionComparator());
        Gson gson = new Gson();
        String courseContent = gson.toJson(mContentList);
        ArrayList<ContentItem2> notesList = new ArrayList<>();
        ArrayList<ContentItem2> videoList = new ArrayList<>();
        ArrayList<ContentItem2> quizList = new ArrayList<>();
        ArrayList<ContentItem2> liveClassList = new ArrayList<>();

        // Type 1 items are split by content type: "t" or "p" go to documents, "v" or "c" to
        // videos; other type 1 content types appear only on the "All" page. Type 2 are tests and
        // type 4 live classes.
        for (ContentItem2 item : mContentList) {
            if (item.getTypeId() == 1) {
                if (item.getContentType().equals("t") || item.getContentType().equals("p"))
                    notesList.add(item);
                else if (item.getContentType().equals("v") || item.getContentType().equals("c"))
                    videoList.add(item);
            } else if (item.getTypeId() == 2)
                quizList.add(item);
            else if (item.getTypeId() == 4)
                liveClassList.add(item);
        }

        final String notesListStr = gson.toJson(notesList);
        final String videoListStr = gson.toJson(videoList);
        final String quizListStr = gson.toJson(quizList);
        final String liveClassListStr = gson.toJson(liveClassList);
        // Sorts the list returned by getSubCourses in place before it is serialized for the "All"
        // page.
        final ArrayList<Course> attachmentList = courseDetailsObject.getSubCourses();
        if (attachmentList != null && attachmentList.size() != 0)
            Collections.sort(attachmentList, new CoursePositionComparator());
        final String attachmentListStr = gson.toJson(courseDetailsObject.getSubCourses());
        // Counts the non-empty content kinds, not pages; the "All" page is always added on top.
        int tabCount = 0;

        if (notesList.size() != 0)
            tabCount++;
        if (videoList.size() != 0)
            tabCount++;
        if (quizList.size() != 0)
            tabCount++;
        if (liveClassList.size() != 0)
            tabCount++;

        Log.d("SubCourseActivity__", "setCourseData: -----courseId--" + courseDetails.getCourseId());

        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());

        boolean n = isEnrolled;

        String courseId = courseDetails.getCourseId();
        String baseCourseId = SubCourseActivity__.this.baseCourseId;
        String catId = courseDetails.getCatId();
        String catName = courseDetails.getCatName();
        String hierarchyName = courseDetails.getTitle();
        int bundleId = this.bundleId;
        boolean isInfinity = this.isInfinity;

        // Only the "All" page gets the complete sorted content, the sub-course JSON and
        // isEnrolled; the per-kind pages get just their own list and the shared course fields.
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseDetailsObject", courseDetailsObject);
        bundle.putString("course_content", courseContent);
        bundle.putString("subcourse", attachmentListStr);
        bundle.putString("courseId", courseId);
        bundle.putString("baseCourseId", baseCourseId);
        bundle.putBoolean("isEnrolled", n);
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("hierarchy", hierarchyName);
        bundle.putInt("bundleId", bundleId);
        bundle.putBoolean("isInfinity", isInfinity);
        Fragment subCourseFragment = new SubCourseFragment();
        subCourseFragment.setArguments(bundle);
        pagerAdapter.addFragment(subCourseFragment, "All");

        // Example: documents and tests only gives tabCount 2, so the pages are All, Docs (n),
        // Tests (n) in fixed tab mode. A single kind shows just the "All" page with no tab strip.
        if (tabCount > 1) {

            if (notesList.size() != 0) {

                String courseId_ = courseDetails.getCourseId();
                String baseCourseId_ = baseCourseId;
                String catId_ = courseDetails.getCatId();
                String catName_ = courseDetails.getCatName();
                String hierarchyName_ = courseDetails.getTitle();
                int bundleId_ = bundleId;
                boolean isInfinity_ = isInfinity;

                Bundle bundle_ = new Bundle();
                bundle_.putParcelable("courseDetailsObject", courseDetailsObject);
                bundle_.putString("course_content", notesListStr);
                bundle_.putString("courseId", courseId_);
                bundle_.putString("baseCourseId", baseCourseId_);
                bundle_.putString("catId", catId_);
                bundle_.putString("catName", catName_);
                bundle_.putString("hierarchy", hierarchyName_);
                bundle_.putInt("bundleId", bundleId_);
                bundle_.putBoolean("isInfinity", isInfinity_);
                Fragment fragment = new DocumentFragment();
                fragment.setArguments(bundle_);
                // The page title carries the item count, e.g. "Docs (3)"; onPageSelected
                // lower-cases these titles to pick analytics events.
                pagerAdapter.addFragment(fragment, "Docs (" + notesList.size() + ")");
            }

            if (videoList.size() != 0) {
                String courseId_ = courseDetails.getCourseId();
                String baseCourseId_ = baseCourseId;
                String catId_ = courseDetails.getCatId();
                String catName_ = courseDetails.getCatName();
                String hierarchyName_ = courseDetails.getTitle();
                int bundleId_ = bundleId;
                boolean isInfinity_ = isInfinity;

                Bundle bundle_ = new Bundle();
                bundle_.putParcelable("courseDetailsObject", courseDetailsObject);
                bundle_.putString("course_content", videoListStr);
                bundle_.putString("courseId", courseId_);
                bundle_.putString("baseCourseId", baseCourseId_);
                bundle_.putString("catId", catId_);
                bundle_.putString("catName", catName_);
                bundle_.putString("hierarchy", hierarchyName_);
                bundle_.putInt("bundleId", bundleId_);
                bundle_.putBoolean("isInfinity", isInfinity_);
                Fragment fragment = new VideoFragment();
                fragment.setArguments(bundle_);
                pagerAdapter.addFragment(fragment, "Videos (" + videoList.size() + ")");

            }
            if (liveClassList.size() != 0) {
                String courseId_ = courseDetails.getCourseId();
                String baseCourseId_ = baseCourseId;
                String catId_ = courseDetails.getCatId();
                String catName_ = courseDetails.getCatName();
                String hierarchyName_ = courseDetails.getTitle();
                int bundleId_ = bundleId;
                boolean isInfinity_ = isInfinity;

                Bundle bundle_ = new Bundle();
                bundle_.putParcelable("courseDetailsObject", courseDetailsObject);
                bundle_.putString("course_content", liveClassListStr);
                bundle_.putString("courseId", courseId_);
                bundle_.putString("baseCourseId", baseCourseId_);
                bundle_.putString("catId", catId_);
                bundle_.putString("catName", catName_);
                bundle_.putString("hierarchy", hierarchyName_);
                bundle_.putInt("bundleId", bundleId_);
                bundle_.putBoolean("isInfinity", isInfinity_);
                Fragment fragment = new LiveClassFragment();
                fragment.setArguments(bundle_);
                pagerAdapter.addFragment(fragment, "Live (" + liveClassList.size() + ")");
            }

            if (quizList.size() != 0) {
                String courseId_ = courseDetails.getCourseId();
                String baseCourseId_ = baseCourseId;
                String catId_ = courseDetails.getCatId();
                String catName_ = courseDetails.getCatName();
                String hierarchyName_ = courseDetails.getTitle();
                int bundleId_ = bundleId;
                boolean isInfinity_ = isInfinity;

                Bundle bundle_ = new Bundle();
                bundle_.putParcelable("courseDetailsObject", courseDetailsObject);
                bundle_.putString("course_content", quizListStr);
                bundle_.putString("courseId", courseId_);
                bundle_.putString("baseCourseId", baseCourseId_);
                bundle_.putString("catId", catId_);
                bundle_.putString("catName", catName_);
                bundle_.putString("hierarchy", hierarchyName_);
                bundle_.putInt("bundleId", bundleId_);
                bundle_.putBoolean("isInfinity", isInfinity_);
                Fragment fragment = new TestFragment();
                fragment.setArguments(bundle_);
                pagerAdapter.addFragment(fragment, "Tests (" + quizList.size() + ")");
            }

            // Four kinds means five pages, which are set to scroll rather than squeeze into fixed
            // widths.
            if (tabCount >= 4) {
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                binding.tabs.setTabMode(TabLayout.MODE_FIXED);
            }

            binding.tabs.setVisibility(View.VISIBLE);
        } else {
            // With at most one kind, the tab strip and its separator are hidden; the progress row
            // stays visible unless this is a sub-topic.
            binding.tabSeparator.setVisibility(View.GONE);
            if (isSubTopic)
                binding.llContentDoneStats.setVisibility(View.GONE);
            else
                binding.llContentDoneStats.setVisibility(View.VISIBLE);
            binding.tabs.setVisibility(View.GONE);
        }

        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so the pages are not
        // recreated when swiping between them.
        binding.viewPager.setOffscreenPageLimit(3);
        // Must follow setAdapter: the tabs are built from the adapter's page titles at this point.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.setVisibility(View.VISIBLE);

        // The saved page is restored only when there is more than one tab.
        if (binding.tabs.getTabCount() > 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (savedTabPosition != -1) {
                binding.viewPager.setCurrentItem(savedTabPosition);
            }
        }
        // Content and sub-courses both empty (with the sub-course list present) swaps the pager
        // for a "will be uploaded" placeholder.
        if (mContentList.size() == 0 && courseDetailsObject.getSubCourses() != null && courseDetailsObject.getSubCourses().size() == 0) {
            binding.placeHolder.rootScrollView.setVisibility(View.VISIBLE);
            binding.placeHolder.placeholderText.setText(getString(R.string.will_be_uploaded));
            binding.placeHolder.progressWheel.setVisibility(View.GONE);
            ((ProgressWheel) binding.placeHolder.progressWheel).stopSpinning();
            binding.viewPager.setVisibility(View.GONE);
            binding.llContentDoneStats.setVisibility(View.GONE);
            binding.tabs.setVisibility(View.GONE);
        }
    }

    /**
     * A null value (nothing cached) triggers a fetch with the loader. A cached value is rendered
     * at once and then refreshed quietly, without the loader, sending that copy's timestamp.
     */
    Observer<CourseDetailsObject> courseDetailsObserver = courseDetailsObject -> {
        if (courseDetailsObject == null) {
            fetchCourseDetails(SubCourseActivity__.this, true, "");
            Log.d("SubCourseActivity__", "onChanged: ..courseDetailsObject....apicall");
            return;
        }
        cachedCourseDetails = courseDetailsObject;
        renderCourseDetails(courseDetailsObject);
        fetchCourseDetails(SubCourseActivity__.this, false, "");
    };

    /**
     * Logs an analytics event for the selected page. Because which kind sits at which position
     * depends on the content, it reads the tab title instead of trusting the position.
     */
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                {
                    try {
                        // Position 0 is the "All" page in every layout.
                        firebaseAnalytics.logEvent("SubCourseScr_allTab_view", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1:
                {
                    try {
                        // A missing tab makes requireNonNull throw, which the catch below
                        // swallows, so nothing is logged.
                        TabLayout.Tab tab = binding.tabs.getTabAt(1);
                        Objects.requireNonNull(tab);
                        String tabTitle = String.valueOf(tab.getText()).toLowerCase();
                        // Live pages match none of these titles and are never logged; a page at
                        // position 4 falls outside the switch.
                        if (tabTitle.contains("tests"))
                            firebaseAnalytics.logEvent("SubCourseScr_testsTab_view", null);
                        else if (tabTitle.contains("docs"))
                            firebaseAnalytics.logEvent("SubCourseScr_docsTab_view", null);
                        else if (tabTitle.contains("videos"))
                            firebaseAnalytics.logEvent("SubCourseScr_videoTab_view", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        TabLayout.Tab tab2 = binding.tabs.getTabAt(2);
                        Objects.requireNonNull(tab2);
                        String tabTitle2 = String.valueOf(tab2.getText()).toLowerCase();
                        if (tabTitle2.contains("docs"))
                            firebaseAnalytics.logEvent("SubCourseScr_docsTab_view", null);
                        else if (tabTitle2.contains("videos"))
                            firebaseAnalytics.logEvent("SubCourseScr_videoTab_view", null);
                        else if (tabTitle2.contains("tests"))
                            firebaseAnalytics.logEvent("SubCourseScr_testsTab_view", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                     break;
                }
                case 3:
                {
                    try {
                        TabLayout.Tab tab3 = binding.tabs.getTabAt(3);
                        Objects.requireNonNull(tab3);
                        String tabTitle3 = String.valueOf(tab3.getText()).toLowerCase();
                        if (tabTitle3.contains("tests"))
                            firebaseAnalytics.logEvent("SubCourseScr_testsTab_view", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                     break;
                }
            }
        }
    };

    /**
     * Marks the first content item matching the last broadcast as viewed or attempted, persists
     * the change for enrolled users and re-renders. It needs no network request.
     */
    public void refreshContentStatus() {
        Objects.toString(courseDetails);
        CourseDetailsObject courseDetailsLocal = courseDetails;
        if (courseDetailsLocal != null && courseDetailsLocal.getContentList() != null && !courseDetails.getContentList().isEmpty()) {
            for (int i = 0; i < courseDetails.getContentList().size(); i++) {
                // Type 1 items match viewedContentId turned into a string, e.g. 42 → "42"; every
                // other type is matched on its quiz id against attemptedTestId.
                if (courseDetails.getContentList().get(i).getType() == 1) {
                    if (String.valueOf(viewedContentId).equals(courseDetails.getContentList().get(i).getContentId())) {
                        courseDetails.getContentList().get(i).markViewed();
                        break;
                    }
                } else {
                    if (courseDetails.getContentList().get(i).getQuizId() != null && courseDetails.getContentList().get(i).getQuizId().equals(attemptedTestId)) {
                        courseDetails.getContentList().get(i).markAttempted();
                        break;
                    }
                }
            }

            // Posting defers the cache write until after the current message, so the render below
            // runs first.
            if (isEnrolled) {
                new Handler().post(() -> saveCourseDetails(courseDetails));
            }
        }
        // Runs even when courseDetails is null, in which case renderCourseDetails shows the error
        // placeholder with retry.
        renderCourseDetails(courseDetails);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handed to PaymentOptionsDialogFragment in showPaymentOptions; each callback copies the
     * transaction and order ids into the fields that completePayment and the activity-level
     * handlers read.
     */
    PaymentResultListener2 paymentResultListener = new PaymentResultListener2() {
        @Override
        public void onCardPaymentReady(Razorpay razorpay1, String bundleId_, String title, String price, String amount, String transactionId_, String orderId_, PaymentData2 paymentData) {
            razorpay = razorpay1;
            transactionId = transactionId_;
            orderId = orderId_;
            binding.llCardRazorPay.cardForm.setVisibility(View.VISIBLE);
            ProgressDialogHelper.dismiss();
            TextInputEditText etCardNumber = binding.llCardRazorPay.payNowButton;
            binding.llCardRazorPay.cardContainer.getText().clear();
            binding.llCardRazorPay.nameLayout.getText().clear();
            etCardNumber.getText().clear();
            binding.llCardRazorPay.cvvLayout.getText().clear();

            // The date field is driven by focus and click listeners instead of key input.
            binding.llCardRazorPay.nameLayout.setOnKeyListener(null);
            binding.llCardRazorPay.nameLayout.setOnFocusChangeListener(new CardFocusListener(SubCourseActivity__.this));
            binding.llCardRazorPay.nameLayout.setOnClickListener(new CardClickListener(SubCourseActivity__.this));

            final PaymentUtil paymentUtil = new PaymentUtil(self);
            etCardNumber.addTextChangedListener(new CardNumberWatcher2(SubCourseActivity__.this, paymentUtil, etCardNumber));

            binding.llCardRazorPay.cardLabel.setOnClickListener(new CardPaymentClickListener2(SubCourseActivity__.this, bundleId_, amount, price));
        }

        @Override
        public void onRazorpayReady(Razorpay razorpay1, String paymentId, String paymentKey, String transactionId_, String orderId_) {
            razorpay = razorpay1;
            transactionId = transactionId_;
            orderId = orderId_;
        }

        @Override
        public void onTransactionId(String paymentId) {
            transactionId = paymentId;
        }

        @Override
        public void onOrderCreated(String transactionId_, String orderId_, boolean isPaymentSuccess) {
            transactionId = transactionId_;
            orderId = orderId_;
            // The order exists, so the blocking dialog from startRazorPayPayment can close.
            dismissProgress();
        }

        @Override
        public void onIntentPayment(String sessionId, Intent intent) {
            transactionId = sessionId;
            // Request code 777 is the one onActivityResult maps to fetchTransactionDetails.
            startActivityForResult(intent, 777);
        }

        @Override
        public void onPaymentError(int err, String resp) {
            // Acts only once a Razorpay instance exists. Unlike the activity-level onPaymentError,
            // it uses the transactionId already held in the field instead of reloading it from
            // preferences.
            if (razorpay != null) {
                binding.paymentWebview.setVisibility(View.GONE);
                try {
                    if (!SubCourseActivity__.this.isFinishing() && !SubCourseActivity__.this.isDestroyed()) {
                        if (ProgressDialogHelper.isShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                    }
                    if (!TextUtils.isEmpty(transactionId)) {
                        completePayment("", orderId);
                    }
                    String.valueOf(err);
                } catch (Exception e) {
                    e.toString();
                }
            }
        }

        @Override
        public void onPaymentSuccess(String razarPayID) {
            binding.paymentWebview.setVisibility(View.GONE);
            if (!SubCourseActivity__.this.isFinishing() && !SubCourseActivity__.this.isDestroyed()) {
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss();
                }
            }
            completePayment(razarPayID, orderId);
        }
    };

    /**
     * Opens the payment-options sheet with the option and price. The sheet receives the shared web
     * view and paymentResultListener, so its results flow back through that listener.
     */
    public void showPaymentOptions(int paymentOptionFor, String priceText) {
        // Defaults to true when the preference has never been written.
        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);
        // Showing payment options resets the count of free infinity opens to 0.
        prefs.edit().putInt("infinityOpenCount", 0).apply();
        PaymentOptionsDialogFragment fragment = new PaymentOptionsDialogFragment(paymentOptionFor, priceText, payUtilUseCases, SubCourseActivity__.this, binding.paymentWebview, paymentResultListener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isIndianIP", isIndianIP);
        fragment.setArguments(bundle);
        // Showing a fragment on a finishing or destroyed activity would fail, so nothing is shown
        // then.
        if (!isFinishing() && !isDestroyed()) {
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }


    /**
     * Bottom sheet for an already attempted quiz with two actions: attempt again, or view the
     * result.
     */
    public void showQuizOptions(ContentItem2 quiz) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(self);
        // Category id and name come from default preferences and fall back to "0".
        final String catId = prefs.getString("catId", "0");
        final String catName = prefs.getString("catName", "0");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(self);
        final AttemptAgainDialogBinding dialogBinding = AttemptAgainDialogBinding.inflate(LayoutInflater.from(self));
        bottomSheetDialog.setContentView(dialogBinding.rootView);
        final TextView attemptAgain = dialogBinding.tvAttemptAgain;

        // In-category users have the trailing icons removed from the attempt-again label.
        if (isInCategory) {
            attemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        attemptAgain.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (!CommonUtil.Companion.isNetworkAvailable(self)) {
                CommonUtil.showNoInternetDialog(self);
                return;
            }
            // Users inside a subscribed category ask the server whether the one-time attempt is
            // allowed; CheckOneTimeAttemptResolver gets the quiz ids and both course ids to act on
            // the answer.
            if (isInCategory) {
                String quizId = quiz.getQuizId();
                String quizGuid = quiz.getQuizGuid();
                String baseCourseId = SubCourseActivity__.this.baseCourseId;
                String courseId = SubCourseActivity__.this.courseId;
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(userCacheManager.getToken(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(quizId, "quizId");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getApiService().checkForOneTimeAttempt(commonParams.getMap())
                        .enqueue(new CheckOneTimeAttemptResolver(SubCourseActivity__.this, self, commonParams.toString(), quizGuid, baseCourseId, courseId, quizId));
            } else {
                // Users outside the category are sent to the payment screen with request code 200,
                // which onActivityResult passes on to payUtilUseCases.
                if (self != null) {
                    CommonUtil.Companion.trackEvent(self, "Attempted Tests attempt again");

                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", baseCourseId);
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("source", "Attempted Tests");
                    bundle.putString("id", "qid=" + quiz.getQuizId());
                    bundle.putInt("bundleId", bundleId);
                    bundle.putBoolean("isInfinity", isInfinity);
                    bundle.putString("loader", "Attempt Again \nFeature of Acme Infinity Package");
                    bundle.putBoolean("loader_icon_Invisible", true);
                    Intent intent = new Intent(self, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    self.startActivityForResult(intent, 200);
                }
            }
        });

        View.OnClickListener viewResultClickListener = v -> {
            bottomSheetDialog.dismiss();
            // The result screen needs both the quiz id and its name; without either, only an error
            // toast is shown.
            if (TextUtils.isEmpty(quiz.getQuizId()) || TextUtils.isEmpty(quiz.getQuizName())) {
                Toast.makeText(self, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            } else {
                Bundle bundle = new Bundle();
                // An empty base course id is sent as "-1".
                bundle.putString("courseId", TextUtils.isEmpty(baseCourseId) ? "-1" : baseCourseId);
                bundle.putString("subCourseId", courseId);
                bundle.putString("quizId", quiz.getQuizId());
                bundle.putString("quizName", quiz.getQuizName());
                bundle.putString("quizGuid", quiz.getQuizGuid());
                Intent intent = new Intent(self, TestResultActivity.class);
                intent.putExtras(bundle);
                self.startActivity(intent);
            }
        };

        dialogBinding.cvViewResult.setOnClickListener(viewResultClickListener);
        try {
            // The sheet is shown only on a live activity, and any failure to show it is ignored.
            if (!self.isFinishing() && !self.isDestroyed()) {
                bottomSheetDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * After a failed or cancelled payment it sends the user to contact verification, then records
     * the failure. Already verified users (profile or preference flag) go straight to the form;
     * others get the Truecaller flow when it is usable, or the form otherwise.
     */
    public void openPhoneVerification(String pageName) {
        UserProfile userProfile = userCacheManager.getUserData();
        if ((userProfile != null && userProfile.isPhoneVerified())
                || prefs.getBoolean("number_already_verified", false)) {
            Intent intent = new Intent(self, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", false);
            intent.putExtra("header", "Please share your contact details so that we can get back to you");
            intent.putExtra("BundleTitle", bundleTitle == null ? "" : bundleTitle);
            intent.putExtra("BundleIcon", bundleIcon == null ? "" : bundleIcon);
            startActivity(intent);
        } else {
            TcSdk tcSdk = TruecallerOAuthHelper.getSdk(self);
            boolean isUsable = tcSdk.isOAuthFlowUsable();
            if (isUsable) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                tcSdk.getAuthorizationCode(SubCourseActivity__.this);
            } else {
                Intent intent = new Intent(self, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", bundleTitle == null ? "" : bundleTitle);
                intent.putExtra("BundleIcon", bundleIcon == null ? "" : bundleIcon);
                startActivity(intent);
            }
        }
        // Runs in every branch: sets the failure flag, schedules the failure-status alarm for the
        // bundle, reports the cancellation with the current transaction id, and logs pageName to
        // both analytics SDKs.
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(self);
        paymentUtil.scheduleFailureStatusAlarm(paymentBundleId, bundleTitle);
        paymentUtil.reportPaymentCancelled(pageName, transactionId);
        facebookLogger.logEvent(pageName, fbParams);
        firebaseAnalytics.logEvent(pageName, analyticsParams);
    }

    /**
     * Fills the shared analytics bundles from the fields reloaded in onResume and logs one
     * purchase to each SDK.
     */
    public void logPurchase() {
        if (!TextUtils.isEmpty(finalAmount)) {
            analyticsParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(finalAmount));
        }
        if (!TextUtils.isEmpty(currencyType)) {
            analyticsParams.putString(FirebaseAnalytics.Param.CURRENCY, currencyType.toUpperCase());
        }
        // analyticsParams and fbParams are long-lived bundles, so keys set by earlier calls (such
        // as a coupon) stay in place when a later value is empty; openPhoneVerification also logs
        // these same bundles.
        analyticsParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        if (!TextUtils.isEmpty(inviteToken))
            analyticsParams.putString(FirebaseAnalytics.Param.COUPON, inviteToken);

        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);

        fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);

        switch (purchasedType) {
            case 1:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                break;
            case 2:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                break;
            case 3:
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                fbParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                break;
        }

        analyticsParams.putString("CatName", paymentCatName);
        fbParams.putString("CatName", paymentCatId);

        // Both values are required here: finalAmount must parse as a number and currencyType must
        // be an ISO currency code, since neither is checked before this call.
        facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currencyType.toUpperCase()), fbParams);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsParams);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the activity uses the locale chosen by LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches a 777 request code or a 777 result code, so a 777 result on any request is
        // treated as a payment to verify.
        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                // "txnId_Edu" wins when present; "txnId" is read only if the id is still empty
                // after that.
                if (data.getExtras().getString("txnId_Edu", "") != null && !data.getExtras().getString("txnId_Edu", "").isEmpty()) {
                    transactionId = data.getExtras().getString("txnId_Edu", "");
                }
                if (TextUtils.isEmpty(transactionId)) {
                    transactionId = data.getExtras().getString("txnId", "");
                }
                if (data.getExtras().getString("paymentOptionInString", "") != null && !data.getExtras().getString("paymentOptionInString", "").isEmpty()) {
                    data.getExtras().getString("paymentOptionInString", "");
                }
                if (data.getExtras().getString("GiftEmail", "") != null && !data.getExtras().getString("GiftEmail", "").isEmpty()) {
                    data.getExtras().getString("GiftEmail", "");
                }
                if (data.getExtras().getString("GiftName", "") != null && !data.getExtras().getString("GiftName", "").isEmpty()) {
                    data.getExtras().getString("GiftName", "");
                }
                if (data.getExtras().getString("GiftPhn", "") != null && !data.getExtras().getString("GiftPhn", "").isEmpty()) {
                    data.getExtras().getString("GiftPhn", "");
                }
                // Runs even when both extras were empty, sending an empty or earlier transaction
                // id.
                fetchTransactionDetails(transactionId);
            }
        } else if (requestCode == 101) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getString("txnId_Edu", "") != null && !data.getExtras().getString("txnId_Edu", "").isEmpty()) {
                    transactionId = data.getExtras().getString("txnId_Edu", "");
                }
                if (data.getExtras().getString("paymentOptionInString", "") != null && !data.getExtras().getString("paymentOptionInString", "").isEmpty()) {
                    data.getExtras().getString("paymentOptionInString", "");
                }
                if (data.getExtras().getString("GiftEmail", "") != null && !data.getExtras().getString("GiftEmail", "").isEmpty()) {
                    data.getExtras().getString("GiftEmail", "");
                }
                if (data.getExtras().getString("GiftName", "") != null && !data.getExtras().getString("GiftName", "").isEmpty()) {
                    data.getExtras().getString("GiftName", "");
                }
                if (data.getExtras().getString("GiftPhn", "") != null && !data.getExtras().getString("GiftPhn", "").isEmpty()) {
                    data.getExtras().getString("GiftPhn", "");
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                // On Android 11 and later the transaction is checked at once. Older versions show
                // the loader and wait 5000 ms before checking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fetchTransactionDetails(transactionId);
                } else {
                    binding.placeHolder.root.setVisibility(View.VISIBLE);
                    binding.placeHolder.placeholderText.setText(CommonUtil.Companion.getLoadingText(self));
                    binding.placeHolder.progressWheel.setVisibility(View.VISIBLE);
                    ((ProgressWheel) binding.placeHolder.progressWheel).startSpinning();
                    new Handler().postDelayed(() -> fetchTransactionDetails(transactionId), 5000);
                }
            } else if (resultCode == 3) {
                openPhoneVerification("Transaction Failed");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                openPhoneVerification("Transaction Cancelled");
            }
        } else if (requestCode != 100) {
            PaymentApiUtility utility = payUtilUseCases;
            if (utility != null) {
                utility.handleActivityResult(requestCode, resultCode, data);
            }
        }

        // 100 is the code handed to the Truecaller SDK with the raw result.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        } else if (requestCode == 810) {
            // 810 carries a Google Sign-In result. A success with an account logs in with its
            // profile fields, and the photo URL is "" when the account has none; cancel and
            // failure toast and close the shared progress dialog.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    if (acct != null) {
                        String photoUrl = "";
                        if (acct.getPhotoUrl() != null) {
                            photoUrl = acct.getPhotoUrl().toString();
                        }
                        CommonUtil.Companion.loginWithGoogle(SubCourseActivity__.this, acct.getEmail(), acct.getGivenName(), acct.getFamilyName(), acct.getId(), photoUrl, false);
                    } else {
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    Toast.makeText(this, R.string.google_login_cancelled, Toast.LENGTH_LONG).show();
                    ProgressDialogHelper.dismiss();
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    ProgressDialogHelper.dismiss();
                }
            }
        } else if (requestCode == 3338) {
            try {
                // 3338 is the one-tap credential result; getSignInCredentialFromIntent throws
                // ApiException on cancel or failure.
                SignInCredential credential = Identity.getSignInClient(SubCourseActivity__.this).getSignInCredentialFromIntent(data);
                String idToken = credential.getGoogleIdToken();
                String username = credential.getId();
                String password = credential.getPassword();
                // An id token takes priority; a saved password is used only when no token came
                // back.
                if (idToken != null) {
                    new GoogleLoginTask(this, idToken).execute();
                } else if (password != null) {
                    CommonUtil.Companion.loginWithPassword(this, username, password);
                }
            } catch (ApiException e) {
                int resId;
                switch (e.getStatusCode()) {
                    case CommonStatusCodes.CANCELED:
                        CommonUtil.Companion.onOneTapCancelled(this);
                        oneTapCancelCount++;
                        // Written with commit, hence the ApplySharedPref suppression, so the count
                        // is on disk before the method returns.
                        prefs.edit().putInt("one_tap_cancel_count", oneTapCancelCount).commit();
                        break;
                    case CommonStatusCodes.NETWORK_ERROR:
                        resId = R.string.something_went_wrong;
                        Toast.makeText(SubCourseActivity__.this, resId, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        e.getLocalizedMessage();
                        resId = R.string.something_went_wrong;
                        Toast.makeText(SubCourseActivity__.this, resId, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The payment-success Continue button returns RESULT_OK to the caller and closes this
        // screen.
        if (v.getId() == R.id.btnContinue) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        } else if (v.getId() == R.id.cvBuyNow) {
            // Buy-now needs a network connection, then opens the payment screen with the saved
            // category, this bundle id and course id "0".
            firebaseAnalytics.logEvent("SubCourseScr_buyNow_btn_click", null);
            int _bundleId = this.bundleId;
            if (!CommonUtil.Companion.isNetworkAvailable(self)) {
                CommonUtil.showNoInternetDialog(self);
                return;
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(self);
            String extractedCatId = preferences.getString("catId", "0");
            String extractedCatName = preferences.getString("catName", "0");
            Bundle extras = new Bundle();
            extras.putString("catId", extractedCatId);
            extras.putString("catName", extractedCatName);
            extras.putInt("bundleId", _bundleId);
            extras.putString("courseId", "0");
            Intent buyNow = new Intent(self, PaymentBaseActivity.class);

            buyNow.putExtras(extras);
            // Reorder-to-front is added only when the REORDER_TASKS permission check passes.
            if (ContextCompat.checkSelfPermission(self, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                buyNow.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            this.startActivity(buyNow);
            firebaseAnalytics.logEvent("PackageScr_BuyPackage", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated.
        CommonUtil.Companion.applyTheme(this);
        binding = SubCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Creates the payment use cases with a subscription view model over the injected
        // repository; later, payment activity results are forwarded to this object.
        payUtilUseCases = new PayUtilUseCases(this, new SubscriptionViewModel(repository), SubCourseActivity__.this);
        userCacheManager = new UserCacheManager(this);
        // self is what most callbacks and static helpers use as their context, so it must be set
        // before any of them can run.
        self = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(self);
        oneTapCancelCount = prefs.getInt("one_tap_cancel_count", 0);
        firebaseAnalytics = FirebaseAnalytics.getInstance(self);
        firebaseAnalytics.logEvent("SubCourse_Screen_View", null);
        getSharedPreferences("show_demo", MODE_PRIVATE);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        buyNowCard = binding.cvBuyNow;
        // The tabs show the floating buy-now card once the user scrolls.
        floatingInfinityView = floatingLayout = floatingButton = buyNowCard;
        paymentWebView = binding.paymentWebview;
        webView = binding.paymentWebview;
        // The buy-now card is the single view behind all three floating-view fields used by the
        // tabs.
        floatingInfinityView = floatingLayout = floatingButton = binding.cvBuyNow;
        defaultPreferences = prefs;

        // Loads the provider row "courseId_list" that saveCourseIdList writes; DiscussObserver
        // gets each loaded value.
        if (discussTabViewModel == null) {
            discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        }
        discussTabViewModel.loadList("courseId_list");
        discussTabViewModel.getListLiveData().observe(this, new DiscussObserver(this));

        // Without extras, courseId, baseCourseId and sourceUrl stay null and isInfinity keeps its
        // field default false. With extras, missing keys fall back to "", false, 0 and, for
        // isInfinity, true.
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getString("courseId", "");
            baseCourseId = getIntent().getExtras().getString("baseCourseId", "");
            isEnrolled = getIntent().getExtras().getBoolean("isEnrolled", false);
            getIntent().getExtras().getInt("itemPosition");
            isSubTopic = getIntent().getBooleanExtra("isSubTopic", false);
            bundleId = getIntent().getExtras().getInt("bundleId", 0);
            isInfinity = getIntent().getExtras().getBoolean("isInfinity", true);
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
            upNextMainCourseTitle = getIntent().getExtras().getString("upNextMainCourseTitle", "");
        }

        // A subscribed user is "in category" when one of their category ids equals courseId or
        // baseCourseId, compared as strings; this decides the quiz attempt-again path.
        if (userCacheManager.getUserData() != null) {
            ArrayList<String> paidCourses = new ArrayList<>();
            if (userCacheManager.isSubscribed()) {
                List<CategoryItem> categories = userCacheManager.getUserData().getCategories();
                for (int i = 0; i < categories.size(); i++) {
                    if (String.valueOf(categories.get(i).getId()).equals(courseId) || String.valueOf(categories.get(i).getId()).equals(baseCourseId)) {
                        isInCategory = true;
                        break;
                    }
                }
            }
        }

        // Depends on courseId, so it must come after the intent extras are read.
        courseUri = Uri.withAppendedPath(CourseDbContract2.CourseCacheColumns.CONTENT_URI, courseId);
        binding.paymentSuccess.btnContinue.setOnClickListener(this);
        binding.cvBuyNow.setOnClickListener(this);

        // The observer receives the cached details or null, and each case leads to a server fetch.
        new CourseChapterViewModel(this, courseId).courseDetailsLiveData.observe(this, courseDetailsObserver);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);

        // Registered here and unregistered in onDestroy, so broadcasts reach this screen only
        // while it exists.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
        localBroadcastManager.registerReceiver(testAttemptedReceiver, new IntentFilter("test_attempted"));

        binding.placeHolder.downloadsCard.setOnClickListener(view -> {
            startActivity(new Intent(self, OfflineContentActivity.class));
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(contentPurchasedReceiver);
        localBroadcastManager.unregisterReceiver(testAttemptedReceiver);
        ProgressDialogHelper.dismiss();
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Each comparator sorts ascending by position using the int difference, e.g. 3 vs 7 gives -4;
     * this relies on positions being close enough that the subtraction cannot overflow.
     */
    private static class ContentPositionComparator implements Comparator<ContentItem2> {
        @Override
        public int compare(ContentItem2 o1, ContentItem2 o2) {
            return o1.getPosition() - o2.getPosition();
        }
    }

    private static class SubCourseComparator implements Comparator<Attachment> {
        @Override
        public int compare(Attachment o1, Attachment o2) {
            return o1.getPosition() - o2.getPosition();
        }
    }

    private static class CoursePositionComparator implements Comparator<Course> {
        @Override
        public int compare(Course o1, Course o2) {
            return o1.getPosition() - o2.getPosition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPaymentError(int err, String resp) {
        paymentWebView.setVisibility(View.GONE);
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!SubCourseActivity__.this.isFinishing() && !SubCourseActivity__.this.isDestroyed() && ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
            if (!TextUtils.isEmpty(transactionId)) {
                completePayment("", orderId);
            }
            String.valueOf(err);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onPaymentSuccess(String razarPayID) {
        if (!SubCourseActivity__.this.isFinishing() && !SubCourseActivity__.this.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        paymentWebView.setVisibility(View.GONE);
        completePayment(razarPayID, orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        paymentWebView.setVisibility(View.GONE);
        dismissProgress();
        if (prefs != null) {
            paymentBundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleIcon = prefs.getString("payment_bundle_image", "");

            prefs.getInt("payment_default_payment_gateway_phonepe", -1);

            prefs.getInt("payment_default_payment_gateway_gpay", -1);

            paymentCourseId = prefs.getString("payment_courseid", "");
            paymentCatId = prefs.getString("payment_catid", "");
            paymentCatName = prefs.getString("payment_cat_name", "");
            // -1 when no purchase type was saved, which matches none of the plan switches.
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
        }
        if (!SubCourseActivity__.this.isFinishing() && !SubCourseActivity__.this.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    // Called by TransactionDetailsResolver2 after a subscription payment is checked.
    /** Reloads the user's purchases (then the course details, with the new access). */
    public void refreshPurchases() {
        fetchUserInfo(this, false, true);
    }

    /** A checked subscription payment: the success (a gift shows its dialog) or the failure. */
    public static void handleSubscriptionTransaction(SubCourseActivity__ activity, TransactionDetailsResponse details, String title) {
        activity.dismissProgress();
        if (details.isSuccessful()) {
            // The broadcast reaches contentPurchasedReceiver on this screen, which refetches the
            // course details with the loader.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("content_purchased"));
            if (!TextUtils.isEmpty(details.getGiftedTo())) {
                showGiftSuccessDialog(activity, details, title);
            } else {
                Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            }
        } else {
            // Failure state is kept in preferences under the "failed_*" keys, with the title
            // falling back to the infinity package name when none was given.
            activity.prefs.edit().putBoolean("failed_status", true).apply();
            activity.prefs.edit().putInt("failed_bundle_id", activity.bundleId).apply();
            activity.bundleTitle = TextUtils.isEmpty(title) ? activity.getString(R.string.valmerix_infinity) : title;
            activity.prefs.edit().putString("failed_bundle_title", activity.bundleTitle).apply();
            Toast.makeText(activity, "Transaction Failed", Toast.LENGTH_LONG).show();
        }
    }

    // Read by the screen's resolvers and listeners as the context for their intents.
    public final SubCourseActivity__ context = this;

    // The card form's pay button has asked Razorpay to validate the
    // fields; the payment web view Razorpay draws into is shown meanwhile.
    public void onCardPaymentStarted() {
        // Guarded because the web view field is set only in onCreate.
        if (paymentWebView != null) {
            paymentWebView.setVisibility(View.VISIBLE);
        }
    }
    // ---- Host members the sub-course tabs (Document/Video/Test/SubCourse/LiveClass fragments) call ----
    public final ArrayList<String> recentCourseIds = recentIds;
    /**
     * Fields the tab fragments read and write on their host; this class only declares them.
     */
    public String courseName = "";
    public String courseHierarchy = "";
    public String courseInfo = "";
    public String subCourse = "";
    public WebView webView;
    public View floatingInfinityView, floatingLayout, floatingButton;
    public SharedPreferences defaultPreferences;

    public void updateCourseDetails(CourseDetailsObject details) {
        // Only stores the details; nothing is rendered until refreshContentStatus runs.
        setCourseDetails(details);
    }

    /** The recent-course list (JSON of ids) is kept in the "courseId_list" row the screen loads. */
    public void saveRecentCourses(String courseIdsJson) {
        // These three save methods are interchangeable: each writes the same "courseId_list" row.
        saveCourseIdList(courseIdsJson);
    }

    public void saveRecentIds(String courseIdsJson) {
        saveCourseIdList(courseIdsJson);
    }

    public void saveRecentCourseIds(String courseIdsJson) {
        saveCourseIdList(courseIdsJson);
    }

    public void startPayment(int paymentOptionFor, String courseId, String catId, String catName, int purchaseType,
                             String refCoupon, String currency, int bundleid, String giftName, String giftEmail, String giftPhone) {
        // Another name for startRazorPayPayment with the same arguments.
        startRazorPayPayment(paymentOptionFor, courseId, catId, catName, purchaseType, refCoupon, currency, bundleid, giftName, giftEmail, giftPhone);
    }

    /** Shown when a locked item is opened: upgrading leads to the payment screen. */
    public void showUpgradeDialog(int itemType, String contentType) {
        // A dialog cannot be shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) return;
        // The upgrade button passes itemType as the payment option and contentType as the price
        // text to showPaymentOptions through openPaidItem.
        new androidx.appcompat.app.AlertDialog.Builder(self)
                .setTitle(R.string.upgrade_to_unlock)
                .setMessage(R.string.unlock_all_tests_videos_and_notes)
                .setPositiveButton(R.string.upgrade, (d, w) -> openPaidItem(itemType, contentType))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void showInfinityDialog(int itemType, String contentType) {
        showUpgradeDialog(itemType, contentType);
    }

    /** Shown once the free opens of infinity items ("infinityOpenCount") are used up. */
    public void showInfinityLimitDialog(int itemType, String contentType) {
        showUpgradeDialog(itemType, contentType);
    }

    public void openQuiz(ContentItem2 item) {
        // openQuiz, openTestOptions and openTest all lead to showQuizOptions.
        openTest(item);
    }

    public void openTestOptions(ContentItem2 item) {
        openTest(item);
    }

    public void openPaidItem(int paymentOptionFor, String priceText) {
        // Forwards unchanged, so callers must pass a payment option index and the price text to
        // show.
        showPaymentOptions(paymentOptionFor, priceText);
    }

    /** A quiz tapped in a tab opens the same attempt options as one tapped on this screen. */
    public void openTest(ContentItem2 quiz) {
        showQuizOptions(quiz);
    }

    /** The progress view the Razorpay validation callbacks (androidx.compose.ui.node.o) show and hide. */
    public View getProgressView() {
        // The placeholder's progress wheel, the same view fetchCourseDetails spins while loading.
        return binding.placeHolder.progressWheel;
    }

    /** A tab hands the details of the course it opens (name, next contents) back to this screen. */
    public void setCourseDetails(CourseDetailsObject courseDetails) {
        // Replaces the object refreshContentStatus marks and renders; it does not touch
        // cachedCourseDetails.
        this.courseDetails = courseDetails;
    }

    // The context the share listener (CourseClickListener) toasts on.
    public android.content.Context getMContext() {
        // Returns the activity itself as the context.
        return this;
    }

    /**
     * The user of a purchase whose details came back without one (TransactionDetailsResolver2):
     * the profile is fetched with the returned token and user id and kept in the user cache.
     */
    public static void fetchUserData(SubCourseActivity__ activity, String token, String userId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userId, "userid");
        builder.add(token, "token");
        CommonParams params = new CommonParams(builder);
        // Uses the token and user id from the transaction reply instead of the cached ones.
        RestClient.getApiService().getUserInfo(params.getMap()).enqueue(new ResponseResolver<UserProfile>(activity, "GetUserInfo", params.toString()) {
            @Override
            public void onError(APIError error) {
            }

            @Override
            public void success(UserProfile profile) {
                // A null profile leaves the cache unchanged.
                if (profile != null) {
                    activity.userCacheManager.setUserData(profile);
                }
            }
        });
    }
}
