/*
 * Hosts a three-page pager (learn, practice, recommended) under a header that shows the user's
 * learning counts, and runs the subscription payment flow that those pages start. onCreate reads
 * intent extras and stored preferences, builds the pager inside a posted Handler runnable, and
 * requests the analytics counts; updateHeaderStats recomputes the header text whenever a page is
 * selected. A payment runs from startPayment to startSubscriptionPayment, where the server creates
 * an order, then through Razorpay checkout to onPaymentSuccess or onPaymentError, and finally to
 * completeRazorpayPayment. A result from a separate payment screen instead arrives in
 * onActivityResult under request code 101 and is matched with payment values kept in the default
 * preferences. The fields transactionId, orderId, bundleTitle, purchasedType and the two analytics
 * bundles are shared across these steps, so each must be set before a later step reads it.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.Course.ActionClickListener;
import com.valmerix.Course.ActionClickListener4;
import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityRecommendedDocBinding;
import com.valmerix.databinding.GiftSuccessDialogBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.PaymentData2;
import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.datamodels.TransactionDetailsResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.fragment.RecommendedDocFragment;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.AppReminderUtil;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.OtpelfBaseRazorpay;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so Razorpay checkout reports back through onPaymentSuccess and
 * onPaymentError. It also implements the AllDocsOfCourses state listener, so the Learn page can
 * show or hide the blurred overlay through onStateChanged.
 */
public class RecommendedDocActivity extends SubscriptionPaymentBaseClass implements PaymentResultListener, AllDocsOfCourses.StateListener {

    /**
     * Page index 0, the first page added to the adapter (Learn); onCreate selects it before
     * applying the flags from the intent.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled from the "payment_*" preference keys when a request code 101 result arrives.
     * finalAmount and paymentCurrencyType are only put into the analytics bundle when they are
     * non-empty.
     */
    public String currencySymbol, finalAmount, inviteToken, paymentCurrencyType, supportContactNumber;
    /**
     * The payment web view from the layout. It is handed to each new Razorpay instance and hidden
     * again on resume and in both payment callbacks.
     */
    public WebView webView;
    /**
     * Stays null until an order response in startSubscriptionPayment creates it. onActivityResult
     * and onRequestPermissionsResult forward to it only when it is non-null.
     */
    public Razorpay razorpay;
    /**
     * learningTimeMinutes, docsViewedCount, videosViewedCount and testsAttemptedCount are the
     * counts updateHeaderStats turns into header text. bundleId and purchasedType describe the
     * bundle being paid for.
     */
    public int learningTimeMinutes, bundleId, testsAttemptedCount, docsViewedCount, purchasedType, videosViewedCount;
    public String catName, paymentCourseId, bundleTitle, bundleIcon, enrolledCourses;
    /**
     * recommended, showAll and viewed come from intent extras and only affect which page opens
     * first. skipNextResume makes the first onResume skip an analytics reload that onCreate has
     * already requested.
     */
    public boolean recommended, showAll, skipNextResume, viewed;
    public com.facebook.appevents.AppEventsLogger facebookEventLogger;
    public UserCacheManager userCacheManager;
    public ActivityRecommendedDocBinding binding;
    /**
     * Stays null until fetchRecommendations succeeds or the try-again handler reads the stored
     * response; that handler does any work only while this list is null or empty.
     */
    public ArrayList<Content> recommendedContents;
    public SharedPreferences preferences;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Both bundles are final and live as long as the activity. onActivityResult fills them, and
     * showPhoneVerification logs them again, so a failure event carries the same purchase
     * parameters.
     */
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle facebookBundle = new Bundle();

    /**
     * transactionId and orderId start empty and are set from the order response in
     * startSubscriptionPayment. transactionId is also stored under "payment_transactionId" and
     * read back in both payment callbacks.
     */
    public String transactionId = "", orderId = "", recommendationsJson;
    /**
     * Parsed from the "CAT_ARRAYLIST" preference in onCreate, with every "All Courses" entry
     * removed; it stays empty when nothing is stored.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categoriesOfInterest = new ArrayList<>();
    public UnAttemptedTestFragment practiceFragment;
    /**
     * Replaced by a new Dialog on each showProgressDialog call, so dismissProgress only closes the
     * most recent one.
     */
    public Dialog progressDialog;
    /**
     * Set in onStart and again in showPhoneVerification. onActivityResult passes request code 100
     * results to it.
     */
    public TcSdk truecallerSdk;
    /**
     * Set from the "attempted" extra; when true the pager opens on page 1 (Practice), overriding
     * every other start-page flag.
     */
    public boolean openAttemptedTab = false;

    /**
     * Builds the screen in order: view binding, loggers and preferences, the default JSON values,
     * intent extras, stored categories, header controls, an analytics request, and then the pager
     * inside a posted runnable. Click handlers for the header counters and placeholder buttons are
     * wired last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupWindow(this);


        binding = ActivityRecommendedDocBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        userCacheManager = new UserCacheManager(this);
        facebookEventLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
        // onResume follows onCreate straight away, and loadUserAnalytics is already called further
        // down. This flag lets that first onResume skip a second identical request.
        skipNextResume = true;
        Gson gson = new Gson();
        // Gson turns the empty list into "[]". That text is the default for the content extras
        // when the intent lacks them.
        ArrayList<Content> recommendedContentsK = new ArrayList<>();
        String json = gson.toJson(recommendedContentsK);
        ArrayList<Content> trendingContentsK = new ArrayList<>();
        gson.toJson(trendingContentsK);
        webView = binding.paymentWebview;
        // enrolledCourses and enrolledCoursesJson both hold the stored "enrolled_course" string,
        // or "[]" when that key is absent.
        Object enrolledCourses1 = new ArrayList<String>();
        enrolledCourses = gson.toJson(enrolledCourses1);
        enrolledCourses = enrolledCoursesJson = preferences.getString("enrolled_course", gson.toJson(enrolledCourses1));


        // contentJson receives the "recommended_content" extra here. When the intent has no extras
        // at all, contentJson stays null and the three flags keep their false defaults.
        if (getIntent().getExtras() != null) {
            String recommended_content = contentJson = getIntent().getExtras().getString("recommended_content", json);
            String trending_content = getIntent().getExtras().getString("trending_content", json);
            viewed = getIntent().getExtras().getBoolean("viewed", false);
            getIntent().getExtras().getBoolean("saved", false);
            recommended = getIntent().getExtras().getBoolean("recommended", false);
            showAll = getIntent().getExtras().getBoolean("ShowAll", false);
        }
        if(getIntent() != null){
            getIntent().getBooleanExtra("isFromRecommendedCourse", false);

        }
        if(getIntent() != null){
             // A missing "attempted" extra leaves this false, so the pager keeps the Learn page.
             openAttemptedTab= getIntent().getBooleanExtra("attempted",false);
        }
        // Parsing only runs when the stored string is non-empty. The loop steps i back after each
        // removal so the element that shifts into the freed slot is checked too. For example, [A,
        // All Courses, All Courses, B] becomes [A, B] rather than keeping the second "All
        // Courses".
        if (!preferences.getString("CAT_ARRAYLIST", "").isEmpty()) {
            categoriesOfInterest = gson.fromJson(
                    preferences.getString("CAT_ARRAYLIST", ""),
                    new TypeToken<ArrayList<CourseDictionary.UserCategoriesOfInterest>>() {
                    }.getType());
            new Gson().toJson(categoriesOfInterest);

            for (int i = 0; i < categoriesOfInterest.size(); i++) {
                if (categoriesOfInterest.get(i).getCatName().equals("All Courses")) {
                    categoriesOfInterest.remove(i);
                    i--;
                }
            }
        }
        // The back arrow in the shared header finishes this activity only.
        ImageView ivBack = findViewById(R.id.ivBackButton);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        TextView tvtitle = findViewById(R.id.tvTitle);
        tvtitle.setText(getString(R.string.learn_and_practice));

        // A view holds one click listener at a time, so the lambda set on tryAgainText further
        // down replaces this one.
        binding.placeholder.tryAgainText.setOnClickListener(new ActionClickListener(this, 6));
        loadUserAnalytics();
        // The runnable runs on the main thread after onCreate returns. The fragment statics are
        // set before the fragment is built so the new UnAttemptedTestFragment can read them.
        new Handler().post(() -> {
            TestsCallback callback = new TestsCallback();
            // These are static fields, so every UnAttemptedTestFragment instance shares this
            // callback and source label until another screen replaces them.
            UnAttemptedTestFragment.sharedCallback = callback;
            UnAttemptedTestFragment.sourceScreen = "DOCSCREEN";

            practiceFragment = new UnAttemptedTestFragment();
            // Insertion order sets the page indices: 0 Learn, 1 Practice, 2 Recommended.
            // updateHeaderStats and the header counter clicks depend on these positions.
            ProfilePagerAdapter adapter = new ProfilePagerAdapter(getSupportFragmentManager());
            AllDocsOfCourses allDocsOfCourses = new AllDocsOfCourses();
            allDocsOfCourses.setListener(this); // Set the listener
            adapter.addFragment(allDocsOfCourses, "   Learn   ");
            adapter.addFragment(practiceFragment, " Practice  ");
            adapter.addFragment(new RecommendedDocFragment(), "Recommended");
            binding.viewPager.setAdapter(adapter);
            // Keeps one page on each side of the current page alive, so next to the middle
            // Practice page both other pages stay created.
            binding.viewPager.setOffscreenPageLimit(1);
            // The calls run in order and the last matching one wins. recommended, showAll and
            // viewed all select page 0, the same as the default, and only openAttemptedTab moves
            // to page 1.
            binding.viewPager.setCurrentItem(DEFAULT_INDEX);

            if (recommended) {
                binding.viewPager.setCurrentItem(0);
            }
            if (showAll) {
                binding.viewPager.setCurrentItem(0);
            }
            if (viewed) {
                binding.viewPager.setCurrentItem(0);
            }
            if (openAttemptedTab) {
                binding.viewPager.setCurrentItem(1);
            }

            binding.viewPager.setPageTransformer(false, new com.valmerix.ui.fragments.DepthPageTransformer());
        });

        CustomTabLayout tabLayout = binding.tabs;
        tabLayout.setupWithViewPager(binding.viewPager);
        // Each page selection recomputes the shared header line and logs that page's view event
        // through updateHeaderStats.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateHeaderStats(RecommendedDocActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewPager.getAdapter();

        if (showAll) {
            binding.viewPager.setCurrentItem(DEFAULT_INDEX);
        }
        if (viewed) {
            binding.viewPager.setCurrentItem(DEFAULT_INDEX);
        }
        if (recommendedContents != null && recommendedContents.size() != 0) {
            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
        }
        // Tapping the learning time counter opens the streak detail screen.
        binding.llLearningTime.setOnClickListener(v -> startActivity(new Intent(this, StreakDetailActivityNew.class)));
        // Both the docs and the videos counters jump to page 2, the Recommended page.
        binding.llDocsViewed.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(2);
        });
        binding.llVideoViewed.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(2);
        });
        // The download action on the placeholder opens the offline content screen.
        binding.placeholder.downloadText.setOnClickListener(v -> {
            Intent intent = new Intent(RecommendedDocActivity.this, OfflineContentActivity.class);
            startActivity(intent);
        });
        // Does nothing once recommendations are loaded. Otherwise it fetches when no fetch date is
        // stored, when the stored date is more than 24 hours old, or when no response is stored;
        // only a recent stored response is reused. For example, a fetch from 30 hours ago triggers
        // a new request, while one from 2 hours ago with a saved response is parsed from
        // preferences.
        binding.placeholder.tryAgainText.setOnClickListener(v -> {

            if (recommendedContents == null || recommendedContents.size() == 0) {
                if (preferences.getString("RECOMENDATION_API_DATE", "").isEmpty()) {
                    fetchRecommendations();
                } else if (!TextUtils.isEmpty(preferences.getString("RECOMENDATION_API_DATE", "")) && AppReminderUtil.isOlderThan24Hours(preferences.getString("RECOMENDATION_API_DATE", ""))) {
                    fetchRecommendations();
                } else if (preferences.getString("RECOMMENDED_API_RESPONSE", "").isEmpty()) {
                    fetchRecommendations();
                } else {
                    // The stored JSON is parsed back into a response; only a non-empty contents
                    // list replaces recommendedContents and its JSON copy.
                    RecommendationsResponse recommendationsResponse = new Gson().fromJson(preferences.getString("RECOMMENDED_API_RESPONSE", ""), RecommendationsResponse.class);
                    if (recommendationsResponse.getContents() != null && recommendationsResponse.getContents().size() != 0) {

                        recommendedContents = recommendationsResponse.getContents();
                        recommendationsJson = new Gson().toJson(recommendedContents);

                    }
                }
            }

        });
        // Hides the success panel and finishes without a closing animation, since both transition
        // resources are 0.
        binding.paymentSuccess.payNowButton.setOnClickListener(v -> {
            binding.paymentSuccess.rootView.setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Static and given the activity, so it reads the counts and the binding straight from that
     * instance. On page 0 the first matching case wins. For 0 docs, 0 videos and 0 minutes the
     * line is hidden. For 0 docs, 1 video and 12 minutes it shows the learning time, because that
     * case comes before the video case. For 2 docs and 3 videos the two ints are added before
     * string concatenation, giving "5 docs & videos viewed".
     */
    public static void updateHeaderStats(RecommendedDocActivity activity, int position) {
        if (position == 0) {
            if (activity.docsViewedCount == 0 && activity.learningTimeMinutes == 0) {
                activity.binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
            } else if (activity.docsViewedCount == 0 && activity.learningTimeMinutes > 0) {
                activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + " " + activity.learningTimeMinutes + " min");
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
            } else if (activity.docsViewedCount == 1 && activity.videosViewedCount == 0) {
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                activity.binding.tvDocsViewedDesc.setText(activity.docsViewedCount + " " + activity.getString(R.string.doc_viewed));
            } else if (activity.docsViewedCount == 0 && activity.videosViewedCount == 1) {
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                activity.binding.tvDocsViewedDesc.setText(activity.videosViewedCount + " " + activity.getString(R.string.video_viewed));
            } else {
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                activity.binding.tvDocsViewedDesc.setText(activity.videosViewedCount + activity.docsViewedCount + " docs & videos viewed");
            }

            activity.firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
        } else if (position == 1) {
            // Besides the text, the visibility also stays as the previous page left it, so the
            // Learn page's line can remain on screen here.
            if (activity.testsAttemptedCount == 0 && activity.learningTimeMinutes == 0) {
                // No tests and no learning time yet: header text is left unchanged
            } else if (activity.testsAttemptedCount == 0 && activity.learningTimeMinutes > 0) {
                activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + " " + activity.learningTimeMinutes + " min");
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
            } else if (activity.testsAttemptedCount == 1) {
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                activity.binding.tvDocsViewedDesc.setText(activity.testsAttemptedCount + " " + activity.getString(R.string.test_attempted_n));
            } else {
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                activity.binding.tvDocsViewedDesc.setText(activity.testsAttemptedCount + " " + activity.getString(R.string.tests_attempted_s));
            }

            activity.firebaseAnalytics.logEvent("LearnScr_header_Practice_view", null);
        } else if (position == 2) {
            // Page 2 only shows learning time, and only when it is non-zero; otherwise the
            // previous page's text stays.
            if (activity.learningTimeMinutes != 0) {
                activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + " " + activity.learningTimeMinutes + " min");
                activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
            }
            activity.firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_rcmd_view", null);
        } else if (position == 4) {
            activity.firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_saved_view", null);
        }
    }

    /**
     * Request codes other than 100 and 101 go to Razorpay when an instance exists, and the method
     * returns there. Code 100 is the Truecaller result, and code 101 is a result from a separate
     * payment screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When razorpay is still null, the method falls through. Neither of the following blocks
        // matches such a code, so the result is ignored.
        if (requestCode != 101 && requestCode != 100) {
            if(razorpay != null){
                razorpay.onActivityResult(requestCode, resultCode, intent);
                return;
            }

        }
        if (requestCode == 100) { //Truecaller
            truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, intent);
        }
        if (requestCode == 101) {

            // Reloads the payment context from preferences. Several values are only read into
            // locals, and the fields set here feed the analytics bundles and the failure path.
            bundleId = preferences.getInt("payment_bundle_id", 0);
            bundleTitle = preferences.getString("payment_bundle_title", "");
            bundleIcon = preferences.getString("payment_bundle_image", "");
            int defaultPaymentGatewayPhonePe = preferences.getInt("payment_default_payment_gateway_phonepe", -1);
            int defaultPaymentGatewayGPay = preferences.getInt("payment_default_payment_gateway_gpay", -1);
            paymentCourseId = preferences.getString("payment_courseid", "");
            String catId = preferences.getString("payment_catid", "");
            catName = preferences.getString("payment_cat_name", "");
            purchasedType = preferences.getInt("payment_purchased_type", -1);
            paymentCurrencyType = preferences.getString("payment_currency_type", "");
            String bundleEndDate = preferences.getString("payment_bundle_end_date", "");
            String actualPrice = preferences.getString("payment_actual_amount", "");
            inviteToken = preferences.getString("payment_invite_token", "");
            finalAmount = preferences.getString("payment_final_amount", "");
            String giftName = preferences.getString("payment_gift_name", "");
            String giftEmail = preferences.getString("payment_gift_email", "");
            String giftPhn = preferences.getString("payment_gift_phone", "");
            currencySymbol = preferences.getString("payment_currency_symbol", "");
            supportContactNumber = preferences.getString("support_contact_number", "");
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A non-empty "txnId" extra is used first. Otherwise the "payu_response" JSON
                    // is checked for a top-level "txnid", then for "result.txnid". For example,
                    // {"txnid":"","result":{"txnid":"T1"}} gives T1. A missing "result" object or
                    // key throws JSONException, which is caught, so transactionId keeps its
                    // previous value.
                    if (intent.getExtras().getString("txnId", "") != null && !TextUtils.isEmpty(intent.getExtras().getString("txnId", ""))) {
                        transactionId = intent.getExtras().getString("txnId", "");
                    } else {
                        try {
                            if (intent.getExtras().getString("payu_response") != null) {
                                final JSONObject obj = new JSONObject((intent.getExtras().getString("payu_response")));
                                JSONObject jsonResult = obj.getJSONObject("result");
                                if (!TextUtils.isEmpty(obj.getString("txnid"))) {
                                    transactionId = obj.getString("txnid");
                                } else if (!TextUtils.isEmpty(jsonResult.getString("txnid"))) {
                                    transactionId = jsonResult.getString("txnid");
                                }



                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The parse runs only on a non-empty amount, and the currency code is upper-cased
            // before it goes into the bundle.
            if (!TextUtils.isEmpty(finalAmount)) {
                analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(finalAmount));
            }
            if (!TextUtils.isEmpty(paymentCurrencyType)) {
                analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, paymentCurrencyType.toUpperCase());
            }
            analyticsBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(inviteToken)) {
                analyticsBundle.putString(FirebaseAnalytics.Param.COUPON, inviteToken);
            }
            analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
            facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);

            // Codes 1, 2 and 3 map to Monthly, Annual and Biennial in both bundles. Any other
            // code, including the -1 default, adds no variant key.
            switch (purchasedType) {
                case 1:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }

            analyticsBundle.putString("CatName", catName);
            facebookBundle.putString("CatName", catName);

            // On success the purchase goes to both analytics services first. On API 30 and above
            // the server's transaction details are fetched. Below that, a progress dialog shows
            // for 5 seconds, after which purchasedType and catName are restored from preferences
            // and those keys are cleared.
            if (resultCode == RESULT_OK) {
                facebookEventLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(paymentCurrencyType.toUpperCase()), facebookBundle);
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fetchTransactionDetails(transactionId, finalAmount);
                } else {
                    ProgressDialogHelper.show(this);

                    final Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        //dismiss the dialog in 5 second
                        purchasedType = preferences.getInt("purchasedType", -1);
                        catName = preferences.getString("catName", "");

                        dismissProgress();

                        preferences.edit().remove("purchasedType").apply();
                        preferences.edit().remove("catName").apply();
                        preferences.edit().remove("transactionId").apply();
                    }, 5000L);
                }
                // Pending payment notifications are cancelled once a successful payment has been
                // recorded.
                new PaymentUtil(this).cancelPendingNotifications();
            } else if (resultCode == 3) {
                showPhoneVerification("Transaction Failed");
            } else if (resultCode == 0) {
                showPhoneVerification("Transaction Cancelled");
            }
        }
    }

    /**
     * Static helper that requests the user's profile. putParam takes the value first and the
     * parameter name second, as in every request built in this class. The two flags are passed
     * unchanged to UserInfoResolver along with the activity.
     */
    public static void fetchUserInfo(RecommendedDocActivity activity, boolean showAtHome, boolean onBoarding) {

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.userCacheManager.getUserId(), "userid");
        builder.putParam(activity.userCacheManager.getToken(), "token");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getUserInfo(commonParams.getMap())
                .enqueue(new UserInfoResolver(activity, activity, commonParams.toString(), showAtHome, onBoarding));
    }

    /**
     * Hides the payment web view and closes both kinds of progress indicator. The helper dialog is
     * dismissed only while the activity is alive. Analytics reload on every resume except the
     * first one after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        webView.setVisibility(View.GONE);
        dismissProgress();

        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            {
                ProgressDialogHelper.dismiss();
            }
        }
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            loadUserAnalytics();
        }
    }

    /**
     * Sends only the API key and the session token. DocAnalyticsCountsResolver receives this
     * activity to handle the response.
     */
    public final void loadUserAnalytics() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getToken(), "token");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getUserAnalyticsCounts(commonParams.getMap())
                .enqueue(new DocAnalyticsCountsResolver(this, this, commonParams.toString()));

    }

    /**
     * The string argument is the payment id from Razorpay. The transaction id is read back from
     * preferences, where it was stored when the order was created, and completion uses the orderId
     * field from that same order.
     */
    @Override
    public void onPaymentSuccess(String s) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            {
                ProgressDialogHelper.dismiss();
            }
        }
        webView.setVisibility(View.GONE);
        transactionId = preferences.getString("payment_transactionId", "");
        completeRazorpayPayment(s, this.orderId);
    }

    /**
     * When a transaction id is stored, the attempt is still sent to the completion endpoint with
     * an empty payment id. Any exception here is caught and dropped, so the error callback itself
     * never throws.
     */
    @Override
    public void onPaymentError(int i, String s) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            {
                ProgressDialogHelper.dismiss();
            }
        }
        webView.setVisibility(View.GONE);
        try {
            transactionId = preferences.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId)) {
                completeRazorpayPayment("", orderId);
            }
            String responseString = String.valueOf(i);
        } catch (Exception e) {
            String ss = e.toString();
        }
    }

    /**
     * Shows the custom progress dialog and, while the activity is alive, the shared helper dialog
     * too. The signature is always sent empty, and transactionId comes from the field, so callers
     * must set it first. PaymentCompleteResolver handles the response.
     */
    public final void completeRazorpayPayment(String paymentId, String orderId) {
        showProgressDialog();
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.show(this);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(paymentId, "paymentId");
        builder.putParam(orderId, "orderId");
        builder.putParam("", "signature");
        builder.putParam(transactionId, "transactionId");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new PaymentCompleteResolver(this, this, commonParams.toString()));
    }

    /**
     * Permission results go on to Razorpay, which the SDK uses during checkout. The Razorpay
     * instance is assignable to OtpelfBaseRazorpay, so a null check is all that is needed before
     * forwarding.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OtpelfBaseRazorpay razorpay1 = razorpay;
        if (razorpay1 != null) {
            razorpay1.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called after a successful request code 101 result on API 30 and above. It marks the payment
     * as done in the app, and TransactionDetailsResolver gets the amount and transaction id for
     * the follow-up screen.
     */
    public final void fetchTransactionDetails(String txnId, String finalAmount) {
        showProgressDialog();

        ProgressDialogHelper.show(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(txnId, "transactionId");
        builder.putParam("true", "ispaymentdoneatapp");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new TransactionDetailsResolver(this, this, commonParams.toString(), finalAmount, txnId));
    }

    /**
     * Builds the gift success dialog. Each detail line is formatted by appending to the text
     * already set on the previous view, so later lines repeat earlier ones. For example, the phone
     * view shows the email line, then the phone label and number, and the code line then adds to
     * that again.
     */
    public static void showGiftDialog(RecommendedDocActivity activity, TransactionDetailsResponse it, String name) {
        Dialog dialog = new Dialog(activity);
        GiftSuccessDialogBinding giftSuccessDialogBinding = GiftSuccessDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(giftSuccessDialogBinding.getRoot());

        String emailSubs, phoneSubs, understandingText;

        // A non-empty name gives an HTML line with the name in bold curly quotes followed by the
        // recipient. Otherwise a plain "gifted" line names only the recipient.
        if (name != null && !name.isEmpty()) {
            String subscriptionStackedText = String.format(activity.getString(R.string.gift_success)
                    + "<b>\u201c%s\u201d</b> " + activity.getString(R.string.to) + " %s!", name, it.getGiftName());
            giftSuccessDialogBinding.tvSubscriptionGiftedTo.setText(CommonUtil.Companion.fromHtml(subscriptionStackedText));
        } else {
            giftSuccessDialogBinding.tvSubscriptionGiftedTo.setText(String.format(activity.getString(R.string.gifted) + " %s!", it.getGiftName()));
        }

        emailSubs = String.format(activity.getString(R.string.email) + ": %s", it.getGiftEmail());
        giftSuccessDialogBinding.tvGiftedToEmail.setText(emailSubs);

        phoneSubs = String.format(giftSuccessDialogBinding.tvGiftedToEmail.getText() + activity.getString(R.string.ph) + ": %s", it.getGiftPhone());
        giftSuccessDialogBinding.tvGiftedToPhone.setText(phoneSubs);

        String useCodeText = String.format(giftSuccessDialogBinding.tvGiftedToPhone.getText() + activity.getString(R.string.gifting_code) + ": %s ", it.getGiftCode());
        ((TextView) giftSuccessDialogBinding.tvUseCode).setText(useCodeText);
        // purchasedType picks the validity wording: 3 uses validity3, 2 uses validity2 and 1 uses
        // validity, but only when a name is given. Without a name, every case uses the generic
        // gift text. Any other type leaves the share text empty.
        switch (activity.purchasedType) {
            case 3:
                if (name != null && !name.isEmpty()) {
                    understandingText = String.format(activity.getString(R.string.i_gift) + " %s "
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity3)
                            + "  %s", name, it.getGiftCode(), it.getEndDate());
                } else {
                    understandingText = String.format(activity.getString(R.string.i_gift_edu)
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity)
                            + "  %s", it.getGiftCode(), it.getEndDate());
                }
                break;
            case 2:
                if (name != null && !name.isEmpty()) {
                    understandingText = String.format(activity.getString(R.string.i_gift) + " %s "
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity2)
                            + "  %s", name, it.getGiftCode(), it.getEndDate());
                } else {
                    understandingText = String.format(activity.getString(R.string.i_gift_edu)
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity)
                            + "  %s", it.getGiftCode(), it.getEndDate());
                }
                break;
            case 1:
                if (name != null && !name.isEmpty()) {
                    understandingText = String.format(activity.getString(R.string.i_gift) + " %s "
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity)
                            + "  %s", name, it.getGiftCode(), it.getEndDate());
                } else {
                    understandingText = String.format(activity.getString(R.string.i_gift_edu)
                            + activity.getString(R.string.ur_understanding) + " %s "
                            + activity.getString(R.string.validity)
                            + "  %s", it.getGiftCode(), it.getEndDate());
                }
                break;
            default:
                understandingText = "";
        }
        String share_code = String.format(activity.getString(R.string.share_code) + " %s ", it.getGiftName());
        ((TextView) giftSuccessDialogBinding.tvShareCode).setText(share_code);
        String tell1 = String.format(((TextView) giftSuccessDialogBinding.tvShareCode).getText() + activity.getString(R.string.tell1) + " %s " + activity.getString(R.string.login_email), it.getGiftName());
        giftSuccessDialogBinding.tvLoginWithEmail.setText(tell1);
        String visiturlstr = String.format(giftSuccessDialogBinding.tvLoginWithEmail.getText() + activity.getString(R.string.open2) + " %s " + activity.getString(R.string.go_subs), it.getEndDate());
        SpannableString visitlink = new SpannableString(visiturlstr);

        GiftClickSpan clickSpan = new GiftClickSpan(activity, it);
        // The clickable range starts just after the first ':' and ends at the first "or" in the
        // combined text. Both must be present with the colon first, or setSpan throws.
        visitlink.setSpan(clickSpan, visiturlstr.indexOf(":") + 1, visiturlstr.indexOf("or"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) giftSuccessDialogBinding.tvVisitApp).setText(visitlink);
        ((TextView) giftSuccessDialogBinding.tvVisitApp).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) giftSuccessDialogBinding.tvVisitApp).setHighlightColor(Color.TRANSPARENT);
        // Both share icons get the same share text with action code 4. The continue button gets
        // code 5 and the dialog, and the close icon dismisses the dialog.
        ActionClickListener4 shareClickListener = new ActionClickListener4(4, activity, understandingText);
        giftSuccessDialogBinding.ivShare.setOnClickListener(shareClickListener);

        //Whatsapp Share Action Listener
        com.android.wonderslate.appinapp.views.ViewClickListener shareClickListener4 = new com.android.wonderslate.appinapp.views.ViewClickListener(4, activity, understandingText);
        giftSuccessDialogBinding.ivWhatsapp.setOnClickListener(shareClickListener4);
        com.android.wonderslate.appinapp.views.ContentClickListener clickListener = new com.android.wonderslate.appinapp.views.ContentClickListener(5, activity, dialog);
        giftSuccessDialogBinding.btnContinue.setOnClickListener(clickListener);
        DismissDialogClickListener2 dismissDialogClickListener2 = new DismissDialogClickListener2(dialog, 0);
        giftSuccessDialogBinding.ivClose.setOnClickListener(dismissDialogClickListener2);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Gets the Truecaller SDK on every start so the instance exists before showPhoneVerification
     * or a request code 100 result needs it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        truecallerSdk = TruecallerOAuthHelper.getSdk(this);
    }

    /**
     * Only acts when a dialog exists and the activity is not finishing; otherwise it does nothing.
     */
    public final void dismissProgress() {
        if (progressDialog != null && !isFinishing())
            progressDialog.dismiss();
    }

    /**
     * On success the whole response and the current time are stored even when contents are empty,
     * which resets the try-again handler's 24 hour window. Errors are ignored, so the stored date
     * stays as it was and the next tap tries again.
     */
    public final void fetchRecommendations() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        final CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getRecommendations(commonParams.getMap())
                .enqueue(new ResponseResolver<RecommendationsResponse>(this, "Recommendations", commonParams.toString()) {
            @Override
            public void success(RecommendationsResponse recomresponse) {
                preferences.edit().putString("RECOMMENDED_API_RESPONSE", new Gson().toJson(recomresponse)).apply();
                preferences.edit().putString("RECOMENDATION_API_DATE", AppReminderUtil.currentDateTime()).apply();
                if (recomresponse.getContents() != null && recomresponse.getContents().size() != 0) {
                    recommendedContents = recomresponse.getContents();
                    recommendationsJson = new Gson().toJson(recommendedContents);
                }
            }

            @Override
            public void onError(APIError a) {

            }
        });
    }

    /**
     * The Learn page reports whether its list is empty, and the blurred overlay is shown only
     * while it is.
     */
    @Override
    public final void onStateChanged(boolean isEmpty) {
        if (isEmpty) {
            binding.ivBlurred.setVisibility(View.VISIBLE);
        } else {
            binding.ivBlurred.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the gateway code as a readable PaymentThrough label; codes outside 0 to 6 send an
     * empty label. The server's order response starts checkout, and the country code is always
     * sent as "IN".
     */
    public final void startSubscriptionPayment(int defaultPaymentGateWay, String courseId, String catId, String catName, int purchaseType, String promoCode, String currencyType, int bundleId, String giftName, String giftEmail, String giftPhn) {
        new PaymentUtil(this).logPaymentScreenView();
        String paymentThrough = "";
        switch (defaultPaymentGateWay) {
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
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(courseId, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(catId, "CatId");
        builder.putParam(catName, "CatName");
        builder.putParam(purchaseType, "PurchasedType");
        builder.putParam(promoCode, "ReferralCode");
        builder.putParam(currencyType, "currencyType");
        builder.putParam("IN", "counteryCode");
        builder.putParam(giftName, "GiftName");
        builder.putParam(giftEmail, "GiftEmail");
        builder.putParam(giftPhn, "GiftPhn");
        builder.putParam(bundleId, "bundleid");
        builder.putParam(paymentThrough, "PaymentThrough");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().paySubscriptionWithRazorPay(commonParams.getMap())
                .enqueue(new ResponseResolver<PaymentData2>(this, true, true, "Subscription_RazorPay", commonParams.toString()) {
            @Override
            public void success(PaymentData2 paymentData2) {
                // Checkout continues only when the response has an amount that is neither empty
                // nor "0"; any other response shows a toast.
                if (paymentData2 != null && !TextUtils.isEmpty(paymentData2.getAmount()) && !paymentData2.getAmount().equals("0")) {
                    // A response without a transaction id keeps the previous value, yet the value
                    // is stored in any case for the payment callbacks to read back.
                    if (!TextUtils.isEmpty(paymentData2.getTransactionId()))
                        transactionId = paymentData2.getTransactionId();
                    preferences.edit().putString("payment_transactionId", transactionId).apply();
                    if (!TextUtils.isEmpty(paymentData2.getOrderId())) {
                        orderId = paymentData2.getOrderId();
                    }
                    String key = "";
                    if (!TextUtils.isEmpty(paymentData2.getKeyId())) {
                        key = paymentData2.getKeyId();
                    }
                    WebView webView = RecommendedDocActivity.this.webView;
                    // A new Razorpay instance is made for every order and replaces the previous
                    // one that onActivityResult and onRequestPermissionsResult forward to.
                    razorpay = new Razorpay(RecommendedDocActivity.this, key);
                    razorpay.setWebView(webView);
                    razorpay.setWebviewClient(new UnAttemptedTestWebClient(RecommendedDocActivity.this, razorpay));
                    razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                        @Override
                        public void onPaymentMethodsReceived(String result) {
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                    razorpay.isValidVpa("sampleuser@okhdfcbank", new com.valmerix.payment.ui.VpaProbeCallback());
                    String desc = "";
                    String amount = "";
                    String email = "";
                    String contact = "";
                    if (!TextUtils.isEmpty(paymentData2.getDescription()))
                        desc = paymentData2.getDescription();
                    if (!TextUtils.isEmpty(paymentData2.getAmount())) {
                        amount = paymentData2.getAmount();
                    }
                    if (!TextUtils.isEmpty(paymentData2.getEmail()))
                        email = paymentData2.getEmail();
                    if (!TextUtils.isEmpty(paymentData2.getContact())) {
                        contact = paymentData2.getContact();
                    }
                    // Only gateway codes 4, 3 and 6 open a UPI app through the intent flow. Every
                    // other code stops after the Razorpay setup without opening checkout.
                    if (defaultPaymentGateWay == 4 || defaultPaymentGateWay == 3 || defaultPaymentGateWay == 6) {
                        try {
                            // The amount is non-empty here because of the outer check, but a
                            // non-numeric value makes parseDouble throw; the catch below takes it,
                            // and checkout does not open.
                            JSONObject options = new JSONObject();
                            if (!TextUtils.isEmpty(currencyType)) {
                                // Locale.ROOT keeps upper-casing independent of the device locale,
                                // so the code keeps plain ASCII letters.
                                options.put("currency", currencyType.toUpperCase(Locale.ROOT));
                            }
                            // The amount is scaled to the smallest currency unit and rounded.
                            // For example, "499.50" becomes 49950.
                            options.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
                            options.put("contact", contact);
                            options.put("email", email);
                            // Each of the three gateway codes maps to its own UPI app package
                            // name.
                            if (defaultPaymentGateWay == 4) {
                                options.put("upi_app_package_name", "com.phonepe.app");
                            }
                            if (defaultPaymentGateWay == 3) {
                                options.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                            } else if (defaultPaymentGateWay == 6) {
                                options.put("upi_app_package_name", "net.one97.paytm");
                            }
                            options.put("display_logo", true);
                            options.put("description", desc);
                            options.put("key_id", key);
                            options.put("method", "upi");
                            options.put("_[flow]", "intent");
                            options.put("order_id", orderId);
                            // CallbackDelegate receives the same options object along with the
                            // activity once Razorpay has checked the fields.
                            razorpay.validateFields(options, new CallbackDelegate(RecommendedDocActivity.this, options));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    Toast.makeText(RecommendedDocActivity.this, "data is null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(APIError error) {

            }
        });
    }

    /**
     * Shows a loading dialog, then requests the subscription details with empty bundle and course
     * values. SubscriptionDetailsResolver gets the category id and name back.
     */
    public final void fetchSubscriptionDetails(String catName, String catID) {
        ProgressDialogHelper.showWithMessage(this, "Loading");
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(catName, "catname");
        builder.putParam("", "bundleid");
        builder.putParam("", "course");
        builder.putParam(catID, "catid");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getSubscriptionDetails(commonParams.getMap()).enqueue(
                new SubscriptionDetailsResolver(this, this, commonParams.toString(), catID, catName));
    }


    /**
     * Creates a new full-screen translucent dialog on each call and overwrites the previous
     * reference. The background is dimmed to 0.6, the dialog cannot be cancelled by back or
     * outside taps, and it is shown only while the activity is not finishing.
     */
    public final void showProgressDialog() {

        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView tvProgress = progressDialog.findViewById(R.id.tvProgress);
        TextView tvProgressDesc = progressDialog.findViewById(R.id.progress);
        tvProgress.setText(getString(R.string.loading_));
        tvProgressDesc.setText("");
        ProgressWheel view = progressDialog.findViewById(R.id.progress_wheel);
        view.spin();
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {// to avoid exception

            progressDialog.show();
        }
    }

    /**
     * If the phone is already verified, by profile or by stored flag, it opens the contact form
     * straight away. Otherwise it uses the Truecaller OAuth flow when that is usable and falls
     * back to the same form when it is not.
     */
    public final void showPhoneVerification(String event) {
        UserProfile userProfile = userCacheManager.getUserData();
        if ((userProfile != null && userProfile.isPhoneVerified()) || preferences.getBoolean("number_already_verified", false)) {
            Intent intent = new Intent(this, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", false);
            intent.putExtra("header", "Please share your contact details so that we can get back to you");
            // A null bundle title or icon is sent as an empty string, so the verification screen
            // always receives both extras.
            String b = bundleTitle == null ? "" : bundleTitle;
            String b2 = bundleIcon == null ? "" : bundleIcon;
            intent.putExtra("BundleTitle", b);
            intent.putExtra("BundleIcon", b2);
            startActivity(intent);
        } else {
            truecallerSdk = TruecallerOAuthHelper.getSdk(this);
            if (truecallerSdk.isOAuthFlowUsable()) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSdk.getAuthorizationCode(this);
            } else {
                Intent intent = new Intent(this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                String b = bundleTitle == null ? "" : bundleTitle;
                String b2 = bundleIcon == null ? "" : bundleIcon;
                intent.putExtra("BundleTitle", b);
                intent.putExtra("BundleIcon", b2);
                startActivity(intent);
            }
        }
        // Runs on every path. It sets the failure flag, schedules the failure alarm for this
        // bundle, reports the cancellation with the transaction id, and logs the event name with
        // both bundles.
        preferences.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.scheduleFailureStatusAlarm(bundleId, bundleTitle);

        paymentUtil.reportPaymentCancelled(event, transactionId);
        facebookEventLogger.logEvent(event, facebookBundle);
        firebaseAnalytics.logEvent(event, analyticsBundle);
    }


    // Read by the screen's tabs (AllDocsOfCourses, RecommendedDocFragment, UnAttemptedTestFragment).
    /** The enrolled courses (JSON, from the preferences) and the recommended content (JSON extra). */
    public String enrolledCoursesJson;
    /**
     * Filled in onCreate from the "recommended_content" extra; stays null when the intent carries
     * no extras.
     */
    public String contentJson;

    /** Opens the plans for a package (its name and id) chosen in a tab. */
    public void openPlans(String name, String id) {
        // The category id comes from the "catId" preference, or "0" when it is absent. The name
        // and id come from the tab, and the source is fixed as "Doc screen".
        Bundle bundle = new Bundle();
        bundle.putString("catId", preferences.getString("catId", "0"));
        bundle.putString("catName", name);
        bundle.putString("courseId", id);
        bundle.putString("source", "Doc screen");
        startActivity(new Intent(this, com.valmerix.payment.ui.PaymentBaseActivity.class).putExtras(bundle));
    }

    // ---- Members the hosted fragments and adapters call ----
    /** The pay buttons of the hosted sheets start the same subscription payment as this screen. */
    public void startPayment(int paymentGateway, String courseId, String catId, String catName, int purchaseType, String promoCode,
                             String currencyType, int bundleId, String giftName, String giftEmail, String giftPhone) {
        // Passes every argument unchanged, in the same order, to startSubscriptionPayment.
        startSubscriptionPayment(paymentGateway, courseId, catId, catName, purchaseType, promoCode, currencyType, bundleId, giftName, giftEmail, giftPhone);
    }
}
