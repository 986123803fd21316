/*
 * Presents a subscription checkout screen that lists payment methods, shows plan name, total and
 * savings, and for international users a converted price, then starts the chosen gateway. onCreate
 * copies plan, price, currency, gift and gateway settings from the launching intent into shared
 * fields and wires every list and button. Each tap routes through a starter such as
 * payWithRazorpay, payWithPayU or payWithPhonePe, which posts a CommonParams map to the backend
 * before a gateway opens; these three set paymentMode first because later callbacks read it.
 * Razorpay's success and error callbacks, the two PayU response callbacks and onActivityResult end
 * the flow by setting a result carrying subscriptionViewModel.transactionId and the gift fields,
 * and the PayU callbacks need paymentParams, payuHashes and payuConfig already filled.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.CurrencyOptionBinding;
import com.valmerix.databinding.PaymentOptionsActivityBinding;
import com.valmerix.datamodels.ConversionResponse;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.SubscriptionViewModel;
import com.valmerix.payment.datamodels.StripeIntentState;
import com.valmerix.payment.ui.CardActivity;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.oAuth.TcSdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Response;

public class PaymentOptionActivity_Depricated_ extends PaymentBaseActivity2 implements PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentResultListener {
    /**
     * Static, so the expanded state is shared by every instance and outlives a finished screen
     * within the same process; the llMoreOptions click and row 3 of the second list flip it, and
     * PaymentMethodAdapter reads it to choose the up or down arrow on a row named "More".
     */
    public static boolean isMoreOptionsExpanded;
    /**
     * Filled by the success callback of fetchConvertedAmount; updatePriceDisplay takes the list
     * price and extra discount from it only while it is non-null, so until the first conversion
     * arrives the intent values stand.
     */
    public ConversionResponse conversionResponse;
    public UserProfile userData;
    /**
     * Stored by onPaymentRelatedDetailsResponse; onValueAddedServiceApiResponse does nothing while
     * it is null, and the wallet row click reads its cash-card list to find the bank code for the
     * tapped position.
     */
    public PayuResponse payuResponse;
    public PayuConfig payuConfig;
    /**
     * Launches CardActivity for the Stripe intent; its callback is registered in onCreate, before
     * the screen starts, as the activity result API requires.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;
    /**
     * Read without null checks by onValueAddedServiceApiResponse, the wallet row click and
     * onPaymentRelatedDetailsResponse, so it has to be set before any PayU callback or wallet tap
     * arrives.
     */
    public PaymentParams paymentParams;
    public TcSdk truecallerSdk;
    /**
     * Its payment hash is copied into paymentParams before each PayU post-data build, and its
     * value-added-service hash signs the follow-up request in onPaymentRelatedDetailsResponse,
     * which reads it without a null check.
     */
    public PayuHashes payuHashes;
    public PayUtilUseCases payUtilUseCases;
    public ListView paymentOptionsList;
    public ListView paymentOptionsList2;
    public ListView walletsList;
    public SharedPreferences sharedPreferences;
    /**
     * Backs WalletAdapter and is filled once, on the first PayU details response; while it is
     * empty, expanding the more-options header calls payWithPayU with mode 5 to load it.
     */
    public ArrayList<PaymentDetails> paymentDetailsList;
    public WalletAdapter walletAdapter;
    public FirebaseAnalytics firebaseAnalytics;
    public String subscriptionValidDate;
    public String giftName;
    public String giftEmail;
    //for tracking
    public SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway;
    public PaymentOptionsActivityBinding binding;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    /**
     * Currency choices for international users; fetchConvertedAmount replaces its contents only
     * when the reply carries a non-empty list, and PriceAdapter renders from it.
     */
    public ArrayList<com.valmerix.datamodels.ConversionItem> priceList;
    /**
     * Overwritten by PriceAdapter.onBindViewHolder with every row it binds, so it holds the last
     * bound row; updatePriceDisplay takes currency, amount and symbol from it whenever it is
     * non-null.
     */
    public com.valmerix.datamodels.ConversionItem selectedPrice;
    public boolean isRazorPaySupported;
    public boolean isPaypalSupported;
    public Razorpay razorpay;
    public ArrayAdapter banksAdapter;
    public ArrayAdapter walletsAdapter;
    public ArrayAdapter moreAdapter;
    public String courseId;
    public String catId;
    public PaymentMethodAdapter paymentOptionsAdapter;
    public String catName;
    public PaymentMethodAdapter paymentOptionsAdapter2;
    /**
     * Plan type from the "purchaseType" extra. Value 1 takes the second pricing branch of
     * updatePriceDisplay, and the analytics switches label 1, 2, 4, 7, 8 and 9 as Monthly, Annual,
     * Biennial, Year3, Year4 and Year5; any other value logs no cart event.
     */
    public int purchasedType;
    public int bundleId;
    public UserCacheManager userCacheManager;
    public String paymentIntentId;
    public String currency;
    public String currencySymbol;
    /**
     * List price before discounts; updatePriceDisplay replaces it with the conversion's showing
     * amount once a conversion has arrived.
     */
    public double actualAmount;
    /**
     * Amount actually charged: Razorpay pay-later options send it times 100, PhonePe sends it
     * truncated to an int, and PayU sends it unchanged.
     */
    public double finalAmount;
    public double savedAmount;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    public AlertDialog alertDialog;
    public SubscriptionViewModel subscriptionViewModel;
    public WebView webView;
    public MainRepository mainRepository;
    /**
     * Labels of the first list in display order; the click handler switches on these exact
     * strings, so a renamed label needs its case renamed to match.
     */
    public final String[] paymentOptions = {"Google Pay", "PhonePe", "UPI", "Debit/Credit Card", "Paytm", "Wallets & More"};
    /**
     * Labels of the second list; its click handler treats positions 0, 1 and 2 as Google Pay,
     * PhonePe and NetBanking.
     */
    public final String[] walletOptionNames = {"Google Pay", "PhonePe", "NetBanking"};
    /**
     * Mode of the payment in progress, -1 until a starter sets it. Call sites here pass 0 for
     * card, 1 NetBanking, 2 UPI, 3 Google Pay, 4 PhonePe, 5 the wallet list, 6 Paytm, and -1 to -3
     * for the three extra cards; onValueAddedServiceApiResponse tests it for 3 and 4, and
     * updateBackendForPaymentDetails turns it into the PaymentThrough text.
     */
    public int paymentMode = -1;
    /**
     * Position tapped in the second list, reset to -1 by back navigation;
     * onValueAddedServiceApiResponse treats position 0 like mode 3 and position 1 like mode 4.
     */
    public int selectedOptionIndex = -1;
    /**
     * Target currency for conversion; onCreate starts it equal to the upper-cased intent currency,
     * and PriceAdapter marks rows whose code matches it.
     */
    public String selectedCurrency = "";
    /**
     * True when the IP is not Indian, or when a stored country code exists and is neither "91" nor
     * "+91"; it selects the international layout and the "US" or "IN" country code sent to the
     * backend.
     */
    public boolean isInternational = false;
    /**
     * Set when a PayU intent flow starts and passed to PaymentsActivity as the standalone-PhonePe
     * extra.
     */
    public boolean payuStarted = false;
    public boolean isStandAloneGpay = false;
    public boolean isIndianIp = true;
    public String giftPhone = "";
    public String razorpayOrderId = "";
    public String selectedPaymentOption = "";
    public String additionalDiscount = "";
    public String planName = "";
    public String razorPayKey = "";
    /**
     * At most two decimals with trailing zeros dropped, using DecimalFormat's default half-even
     * rounding: 499.0 becomes "499", 499.5 stays "499.5" and 499.456 becomes "499.46".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");
    public final ArrayList<String> optionNames = new ArrayList<>();
    public final ArrayList<String> bankNames = new ArrayList<>();
    public final ArrayList<String> walletNames = new ArrayList<>();
    public final ArrayList<String> extraOptionNames = new ArrayList<>();
    public final ArrayList<String> moreOptionNames = new ArrayList<>();
    public String selectedOptionCode = "";
    /**
     * Same pattern, used only for the header total built in onCreate.
     */
    public final DecimalFormat totalFormat = new DecimalFormat("#.##");
    public String paymentNote = "";
    public com.payu.payuui.Widget.MonthYearPickerDialog datePickerWidget = null;
    /**
     * Fills the card expiry field when the month-year picker reports a choice.
     */
    public final DatePickerDialog.OnDateSetListener expiryDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public final void onDateSet(DatePicker datePicker, int day, int month, int year) {
            // Writes the third argument, a slash and the fourth argument's last two digits:
            // arguments 7 and 2027 give "7/27", with no zero padding of the first part.
            int shortYear = year % 100;
            PaymentOptionActivity_Depricated_ activity = PaymentOptionActivity_Depricated_.this;
            ((TextInputEditText) activity.binding.layoutCard.etExpiryDate).setText(month + "/" + shortYear);
        }

    };
    /**
     * Currency symbol plus the formatted final amount, e.g. "₹499.5", built once in onCreate for
     * the header.
     */
    public String totalAmountText = "";
    /**
     * Filled by the plan-type-1 branch of updatePriceDisplay only while it is still 0, so the
     * first nonzero discount and its percentage survive later redraws.
     */
    public double discountAmount = 0.0;
    public double discountPercent = 0.0;

    /**
     * Starts any Razorpay-routed payment: records the mode, sends course, category, plan,
     * currency, country and gift fields plus the PaymentThrough text derived from the mode, and
     * hands the reply to RazorpaySubscriptionResolver along with the same mode. The call is
     * enqueued, so the method returns before the order exists.
     */
    public static void payWithRazorpay(PaymentOptionActivity_Depricated_ activity, int mode) {
        activity.paymentMode = mode;
        String paymentThrough = CommonUtil.Companion.getPaymentThrough(mode);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.courseId, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(activity.catId, "CatId");
        builder.putParam(activity.catName, "CatName");
        builder.putParam(activity.purchasedType, "PurchasedType");
        builder.putParam(activity.currency, "currencyType");
        // Only two country codes are ever sent: "US" for any international user and "IN"
        // otherwise.
        builder.putParam(activity.isInternational ? "US" : "IN", "counteryCode");
        builder.putParam(activity.giftName, "GiftName");
        builder.putParam(activity.giftEmail, "GiftEmail");
        builder.putParam(activity.giftPhone, "GiftPhn");
        builder.putParam(activity.bundleId, "bundleid");
        builder.putParam(paymentThrough, "PaymentThrough");

        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().paySubscriptionWithRazorPay(params.getMap())
                .enqueue(new RazorpaySubscriptionResolver(activity, activity, params.toString(), mode));
    }

    /**
     * Starts a PayU payment: records the mode, reads e-mail, first name and phone up front, and
     * asks the backend for a PayU transaction with amount, plan and category;
     * PaymentParamsObserver receives the reply together with those values and the mode.
     */
    public static void payWithPayU(PaymentOptionActivity_Depricated_ activity, int mode) {
        activity.paymentMode = mode;
        String email = CommonUtil.Companion.getUserEmail(activity);
        String firstName = activity.userCacheManager.getUserData().getFirstName();
        String mobileNumber = activity.userCacheManager.getUserData().getPhone();

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.finalAmount, "amount");
        builder.putParam(activity.bundleId, "bundleid");
        builder.putParam(activity.purchasedType, "PurchasedType");
        CommonParams params = builder.add(activity.catId, "CatId").build();
        params.getMap().toString();
        // The request runs on the IO scheduler and the observer is called back on the main thread,
        // so it can touch views directly.
        RestClient.getApiService().getPayUBizTransactionID(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentParamsObserver(activity, mode, email, firstName, mobileNumber));
    }

    /**
     * Starts PhonePe directly with mode 4: shows the progress dialog, logs the tap, and only when
     * verifyUserDetails passes asks payUtilUseCases to create the order, whose outcome goes to
     * PhonePeOrderListener.
     */
    public static void payWithPhonePe(PaymentOptionActivity_Depricated_ activity) {
        activity.paymentMode = 4;
        ProgressDialogHelper.show(activity);
        activity.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        activity.userCacheManager.getUserData();
        if (CommonUtil.Companion.verifyUserDetails(activity.sharedPreferences, activity.userCacheManager, activity)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.putParam(activity.userCacheManager.getUserData().getPhone(), "phonenumber");
            // The cast to int drops any fraction, so 499.99 is sent as 499.
            CommonParams params = builder.add((int) activity.finalAmount, "amount").build();
            params.getMap().toString();
            activity.payUtilUseCases.initiatePhonePePayment(params.getMap(),
                    new PhonePeOrderListener(activity));
        }
    }

    /**
     * Chooses which international panel to show, refreshes currency and amount from the selected
     * currency row, and redraws the total label, the struck list price, the discount lines and the
     * final price.
     */
    public static void updatePriceDisplay(PaymentOptionActivity_Depricated_ activity, String newCurrency, String oldCurrency) {
        // The Indian panel shows when the new currency is INR, or when no new currency is given
        // and the old one is INR; ("", "inr") shows it, while ("USD", "INR") shows the
        // international panel.
        if (!TextUtils.isEmpty(newCurrency) && newCurrency.equalsIgnoreCase("inr")) {
            activity.binding.layoutInternational.indianPayOption.setVisibility(View.VISIBLE);
            activity.binding.layoutInternational.otherPayOption.setVisibility(View.GONE);
            activity.binding.layoutInternational.internationalPayOption.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(newCurrency) && !TextUtils.isEmpty(oldCurrency) && oldCurrency.equalsIgnoreCase("inr")) {
            activity.binding.layoutInternational.indianPayOption.setVisibility(View.VISIBLE);
            activity.binding.layoutInternational.otherPayOption.setVisibility(View.GONE);
            activity.binding.layoutInternational.internationalPayOption.setVisibility(View.GONE);
        } else {
            activity.binding.layoutInternational.internationalPayOption.setVisibility(View.VISIBLE);
            activity.binding.layoutInternational.indianPayOption.setVisibility(View.GONE);
            activity.binding.layoutInternational.otherPayOption.setVisibility(View.GONE);
        }
        com.valmerix.datamodels.ConversionItem price = activity.selectedPrice;
        if (price != null) {
            activity.currency = price.getCurrencyType();
            // parseDouble throws when the row's amount is null or not a number, so currency rows
            // must carry numeric text.
            activity.finalAmount = Double.parseDouble(activity.selectedPrice.getAmount());
            activity.currencySymbol = activity.selectedPrice.getCurrencySymbol();
        }
        int textSize = activity.getResources().getDimensionPixelSize(R.dimen.font_custom);
        // fromHtml drops the tags and turns each &nbsp; into one character, so the rendered text
        // begins with the five letters of "Total", which is what the span range 0 to 5 covers.
        String totalHtml = "<b>Total &nbsp;&nbsp; </b> <font color='#C0C1C3'><u>" + activity.currency + "</u></font>";
        Spanned spanned = CommonUtil.Companion.fromHtml(totalHtml);
        SpannableString totalText = new SpannableString(spanned);
        // enlarge the "Total" label
        totalText.setSpan(new AbsoluteSizeSpan(textSize), 0, 5, 0);
        activity.binding.layoutInternational.tvTotalCurrency.setText(totalText);
        ConversionResponse conversion = activity.conversionResponse;
        if (conversion != null) {
            // A non-null conversion overrides the list price and extra discount that came from the
            // intent; a null or non-numeric showing amount makes parseDouble throw here.
            activity.actualAmount = Double.parseDouble(conversion.getShowingAmount());
            activity.additionalDiscount = activity.conversionResponse.getAdditionalDiscount();
        }
        int purchasedType = activity.purchasedType;
        NumberFormat priceFormat = activity.priceFormat;
        // Plan types other than 1 show the struck list price and a percentage from list and final
        // price: 1000 and 750 give (1000 - 750) / 1000 * 100 = 25, shown as "25%". The
        // extra-discount line appears only when that discount text is non-empty.
        if (purchasedType != 1) {
            String actualText = (activity.currencySymbol + priceFormat.format(activity.actualAmount));
            SpannableStringBuilder strikeText = new SpannableStringBuilder(actualText);
            strikeText.setSpan(new StrikethroughSpan(), 0, actualText.length(), 0);
            activity.binding.layoutInternational.tvActualPrice.setText(strikeText);
            double showingAmount = activity.actualAmount;
            double percent = (showingAmount - activity.finalAmount) / showingAmount * 100.0;
            if (!TextUtils.isEmpty(activity.additionalDiscount)) {
                activity.binding.layoutInternational.tvDiscountLabel.setVisibility(View.VISIBLE);
                activity.binding.layoutInternational.tvDiscountAmount.setVisibility(View.VISIBLE);
                TextView discountView = activity.binding.layoutInternational.tvDiscountAmount;
                discountView.setText(String.valueOf(activity.currencySymbol) + activity.additionalDiscount);
            } else {
                activity.binding.layoutInternational.tvDiscountLabel.setVisibility(View.GONE);
                activity.binding.layoutInternational.tvDiscountAmount.setVisibility(View.GONE);
            }
            TextView percentView = activity.binding.layoutInternational.tvDiscountPercent;
            percentView.setText(String.valueOf(priceFormat.format(percent)) + "%");
        } else {
            // Plan type 1: with a list price of 0 the final amount is shown unstruck and the
            // discount lines and percentage are hidden; otherwise the percentage accounts for both
            // the extra discount and the final price.
            double showingAmount = activity.actualAmount;
            if (showingAmount == 0.0) {
                activity.binding.layoutInternational.tvDiscountLabel.setVisibility(View.GONE);
                activity.binding.layoutInternational.tvDiscountAmount.setVisibility(View.GONE);
                TextView actualView = activity.binding.layoutInternational.tvActualPrice;
                actualView.setText(String.valueOf(activity.currencySymbol) + priceFormat.format(activity.finalAmount));
                activity.binding.layoutInternational.tvDiscountPercent.setText("0%");
                activity.binding.layoutInternational.tvDiscountPercent.setVisibility(View.GONE);
            } else {
                String actualText = (activity.currencySymbol + priceFormat.format(showingAmount));
                int length = actualText.length();
                SpannableStringBuilder strikeText = new SpannableStringBuilder(actualText);
                strikeText.setSpan(new StrikethroughSpan(), 0, length, 0);
                activity.binding.layoutInternational.tvActualPrice.setText(strikeText);
                activity.binding.layoutInternational.tvDiscountLabel.setVisibility(View.GONE);
                activity.binding.layoutInternational.tvDiscountAmount.setVisibility(View.GONE);
                // Example: list 1000, final 700, extra discount "100". paidAmount becomes 800 and
                // extraDiscount 100; 1000 is above 800 so paidAmount stays; discountAmount becomes
                // 200 and discountPercent 20; the shown value is (1000 - (100 + 700)) / 1000 * 100
                // = 20, i.e. "20%".
                double paidAmount = activity.finalAmount;
                double extraDiscount;
                if (!TextUtils.isEmpty(activity.additionalDiscount)) {
                    extraDiscount = Double.valueOf(activity.additionalDiscount);
                    paidAmount = activity.finalAmount + Double.parseDouble(activity.additionalDiscount);
                } else {
                    extraDiscount = 0.0;
                }
                double fullAmount = activity.actualAmount;
                // When final plus extra discount reaches or passes the list price, the final
                // amount alone counts as paid: list 1000, final 950, extra 100 gives 1050, which
                // falls back to 950.
                if (fullAmount <= paidAmount) {
                    paidAmount = activity.finalAmount;
                }
                if (activity.discountAmount == 0.0) {
                    activity.discountPercent = (activity.discountAmount = fullAmount - paidAmount) / fullAmount * 100.0;
                }
                // The int cast truncates, so 19.9 shows as "19%"; the label is hidden while
                // discountPercent is 0, e.g. list and final both 1000 with no extra discount.
                int percent = (int) ((fullAmount - (extraDiscount + activity.finalAmount)) / fullAmount * 100.0);
                if (activity.discountPercent != 0.0) {
                    activity.binding.layoutInternational.tvDiscountPercent.setText(String.valueOf(percent) + "%");
                } else {
                    activity.binding.layoutInternational.tvDiscountPercent.setVisibility(View.GONE);
                }
            }
        }
        // The final price line is set on every path, with the same two-decimal format.
        TextView finalView = activity.binding.layoutInternational.tvFinalPrice;
        finalView.setText(String.valueOf(activity.currencySymbol) + priceFormat.format(activity.finalAmount));
    }

    /**
     * Starts a PayPal payment with the same course, category, currency, country and gift fields as
     * the Razorpay starter but without a PaymentThrough entry, and leaves paymentMode unchanged;
     * PayPalSubscriptionResponseResolver handles the reply.
     */
    public static void payWithPayPal(PaymentOptionActivity_Depricated_ activity) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.courseId, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(activity.catId, "CatId");
        builder.putParam(activity.catName, "CatName");
        builder.putParam(activity.purchasedType, "PurchasedType");
        builder.putParam(activity.currency, "currencyType");
        builder.putParam(activity.isInternational ? "US" : "IN", "counteryCode");
        builder.putParam(activity.giftName, "GiftName");
        builder.putParam(activity.giftEmail, "GiftEmail");
        builder.putParam(activity.giftPhone, "GiftPhn");
        CommonParams params = builder.add(activity.bundleId, "bundleid").build();

        RestClient.getApiService().paySubscriptionWithPayPal(params.getMap())
                .enqueue(new PayPalSubscriptionResponseResolver(activity, activity, params.toString()));
    }

    /**
     * Forwards the Paytm SDK result bundle to the backend: each of the 14 listed keys is copied,
     * and a missing or null key becomes an empty string, so the request always carries every
     * field.
     */
    public static void sendPaytmResponse(PaymentOptionActivity_Depricated_ activity, Bundle result) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam((result.get("BANKNAME") == null) ? "" : result.get("BANKNAME"), "BANKNAME");
        builder.putParam((result.get("BANKTXNID") == null) ? "" : result.get("BANKTXNID"), "BANKTXNID");
        builder.putParam((result.get("CHECKSUMHASH") == null) ? "" : result.get("CHECKSUMHASH"), "CHECKSUMHASH");
        builder.putParam((result.get("CURRENCY") == null) ? "" : result.get("CURRENCY"), "CURRENCY");
        builder.putParam((result.get("GATEWAYNAME") == null) ? "" : result.get("GATEWAYNAME"), "GATEWAYNAME");
        builder.putParam((result.get("MID") == null) ? "" : result.get("MID"), "MID");
        builder.putParam((result.get("ORDERID") == null) ? "" : result.get("ORDERID"), "ORDERID");
        builder.putParam((result.get("PAYMENTMODE") == null) ? "" : result.get("PAYMENTMODE"), "PAYMENTMODE");
        builder.putParam((result.get("RESPCODE") == null) ? "" : result.get("RESPCODE"), "RESPCODE");
        builder.putParam((result.get("RESPMSG") == null) ? "" : result.get("RESPMSG"), "RESPMSG");
        builder.putParam((result.get("STATUS") == null) ? "" : result.get("STATUS"), "STATUS");
        builder.putParam((result.get("TXNAMOUNT") == null) ? "" : result.get("TXNAMOUNT"), "TXNAMOUNT");
        builder.putParam((result.get("TXNDATE") == null) ? "" : result.get("TXNDATE"), "TXNDATE");
        builder.putParam((result.get("TXNID") == null) ? "" : result.get("TXNID"), "TXNID");

        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().subscriptionResponseFromPayTmSDK(params.getMap())
                .enqueue(new PaytmSdkResponseResolver(activity, activity, params.toString()));
    }

    /**
     * Opens Razorpay checkout restricted to the pay-later method for the given provider and server
     * order, prefilled with the payer's contact and e-mail.
     */
    public static void openRazorpayPayLater(PaymentOptionActivity_Depricated_ activity, String contact, String email,
                                            String provider, String orderId) {
        try {
            JSONObject options = new JSONObject();
            options.put("currency", activity.currency);
            // Razorpay takes the amount in the smallest currency unit; Math.round absorbs floating
            // error, so 499.99 * 100, which evaluates just under 49999, is sent as 49999.
            options.put("amount", (int) Math.round(activity.finalAmount * 100));
            options.put("contact", contact);
            options.put("email", email);
            options.put("display_logo", true);
            options.put("order_id", orderId);
            options.put("key_id", activity.razorPayKey);
            options.put("method", "paylater");
            options.put("provider", provider);
            activity.openRazorpay(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the finished transaction to the backend with the PaymentThrough text derived from
     * paymentMode and the course, plan and gift fields, while a separate analytics bundle carries
     * transaction id, bundle, plan type and course. The request runs on IO and
     * BackendUpdateObserver is called on the main thread with that bundle.
     */
    public static void updateBackendForPaymentDetails(PaymentOptionActivity_Depricated_ activity) {
        Bundle params = new Bundle();
        // String concatenation turns a null transaction id into "__null" rather than a null value.
        params.putString("txnId", "__" + activity.subscriptionViewModel.transactionId);
        params.putString("bundleId", "" + activity.bundleId);
        params.putString("purchaseTYpe", "" + activity.purchasedType);
        params.putString("CourseId", activity.courseId);
        params.putString("screen", "paymentOption");
        String paymentThrough = CommonUtil.Companion.getPaymentThrough(activity.paymentMode);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(activity.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(activity.subscriptionViewModel.transactionId, "txnid");
        builder.putParam(activity.courseId, "CourseId");
        builder.putParam("", "contentType");
        builder.putParam("", "ContentId");
        builder.putParam(activity.catId, "CatId");
        builder.putParam(activity.catName, "CatName");
        builder.putParam(activity.purchasedType, "PurchasedType");
        builder.putParam(paymentThrough, "PaymentThrough");
        builder.putParam(activity.giftName, "GiftName");
        builder.putParam(activity.giftEmail, "GiftEmail");
        builder.putParam(activity.giftPhone, "GiftPhn");
        CommonParams commonParams = builder.add(activity.bundleId, "bundleid").build();
        commonParams.getMap().toString();
        // doOnError runs PaymentDetailsErrorConsumer as a side effect and leaves the error in the
        // stream; onErrorResumeNext then decides what the observer receives in its place.
        RestClient.getApiService().updateBackendForPaymentDetails(commonParams.getMap())
                .doOnError(new PaymentDetailsErrorConsumer())
                .onErrorResumeNext((io.reactivex.rxjava3.functions.Function) new androidx.credentials.playservices.h(params, 2))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackendUpdateObserver(params));
    }

    /**
     * Reports a Razorpay outcome to the backend: onPaymentSuccess passes the payment id with true
     * and onPaymentError passes an empty id with false, both with razorpayOrderId; the signature
     * goes empty and RazorpayCompletePaymentResolver receives the success flag.
     */
    public final void completeRazorPayPayment(String paymentId, String orderId, boolean isSuccess) {
        ProgressDialogHelper.show(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(paymentId, "paymentId");
        builder.putParam(orderId, "orderId");
        builder.putParam("", "signature");
        CommonParams params = builder.add(subscriptionViewModel.transactionId, "transactionId").build();

        RestClient.getApiService().razorPayCompletePaymentApi(params.getMap())
                .enqueue(new RazorpayCompletePaymentResolver(this, this, isSuccess, params.toString()));
    }

    /**
     * Asks the backend to convert the given final amount and the current list price from currency
     * to selectedCurrency, sending the extra discount as well. Errors are ignored, leaving the
     * displayed prices as they were.
     */
    public final void fetchConvertedAmount(double amount) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.putParam(currency, "oldcurrencyType");
        builder.putParam(selectedCurrency, "newcurrencyType");
        builder.putParam(String.valueOf(amount), "finalAmount");
        builder.putParam(String.valueOf(actualAmount), "showingAmount");
        CommonParams params = builder.add(additionalDiscount, "additionalDiscount").build();
        RestClient.getApiService().getConvertionAmount(params.getMap())
                .enqueue(new ResponseResolver<ConversionResponse>(this, true, true, "GetConvertionAmountv1",
                        params.toString()) {
                    @Override
                    public final void onError(APIError error) {
                    }

                    @Override
                    public void success(ConversionResponse response) {
                        response.getShowingAmount();
                        PaymentOptionActivity_Depricated_ activity = PaymentOptionActivity_Depricated_.this;
                        activity.conversionResponse = response;
                        // The price list is replaced only by a non-empty currency list, so an
                        // empty reply keeps the earlier choices; the display is redrawn only when
                        // the reply carries a showing amount.
                        if (response.getCurrencyList().size() != 0) {
                            activity.priceList.clear();
                            activity.priceList.addAll(activity.conversionResponse.getCurrencyList());
                        }
                        if (response.getShowingAmount() != null) {
                            updatePriceDisplay(activity, activity.selectedCurrency, activity.currency);
                        }
                    }
                });
    }

    /**
     * Logs a Facebook add-to-cart event valued at the given amount with the plan label; the
     * currency field is always "INR" whatever currency is selected.
     */
    public final void fetchAmountLog(String contentType, double amount) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("fb_content", "Sample Plus"), new kotlin.Pair<>("fb_content_id", ""));
        bundle.putString("fb_content_type", contentType);
        bundle.putString("fb_currency", "INR");
        facebookLogger.logEvent("fb_mobile_add_to_cart", amount, bundle);
    }

    /**
     * Logs a Facebook initiated-checkout event for one item with the plan label; called after
     * first-list taps for plan types 1, 2 and 4 only.
     */
    public final void logInitiatedCheckout(String contentType, double amount) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("fb_content", "Sample Plus"), new kotlin.Pair<>("fb_content_id", ""));
        bundle.putString("fb_content_type", contentType);
        bundle.putInt("fb_num_items", 1);
        bundle.putString("fb_payment_info_available", "0");
        bundle.putString("fb_currency", "INR");
        facebookLogger.logEvent("fb_mobile_initiated_checkout", amount, bundle);
    }

    public final void openRazorpay(JSONObject options) {
        // Razorpay validates the options first; RazorpayOptionsValidationListener receives the
        // outcome together with this activity and the same options.
        razorpay.validateFields(options, new RazorpayOptionsValidationListener(this, options));
    }

    /**
     * Blocks further taps on the view for 3000 ms so one click cannot start two payments; the
     * Handler binds to the calling thread's looper, which is the main thread for click listeners.
     */
    public final void disableButtonClick(View v) {
        v.setEnabled(false);
        v.setClickable(false);
        try {
            Handler handler = new Handler();
            handler.postDelayed(new EnableViewRunnable(v), 3000L);
        } catch (Exception e) {
        }
    }

    /**
     * Re-enables the view that disableButtonClick turned off once its delay has passed.
     */
    private static final class EnableViewRunnable implements Runnable {

        private final View view;

        EnableViewRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setEnabled(true);
            view.setClickable(true);
        }
    }

    /**
     * An empty click listener still makes the overlay clickable, so taps on it are consumed
     * instead of reaching the views beneath.
     */
    private static final class OverlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Second step of the PayU intent flow, run after the value-added-service task started in
     * onPaymentRelatedDetailsResponse. It ignores its argument and uses the stored payuResponse;
     * the PhonePe test comes first, so position 1 or mode 4 wins over position 0 or mode 3. Each
     * branch signs paymentParams, builds post data for its intent type and opens PaymentsActivity
     * with request code 101.
     */
    @Override
    public final void onValueAddedServiceApiResponse(PayuResponse response) {
        if (payuResponse != null) {
            if (selectedOptionIndex == 1 || paymentMode == 4) {
                ProgressDialogHelper.dismiss();

                if (payuHashes != null)
                    paymentParams.setHash(payuHashes.getPaymentHash());
                payuStarted = true;
                PostData postData = null;
                try {
                    postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "PPINTENT")
                            .getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Code 0 marks valid post data; otherwise payuConfig keeps whatever data it held
                // before, and PaymentsActivity still starts.
                if (postData != null && postData.getCode() == 0) {
                    payuConfig.setData(postData.getResult());
                }

                Intent intent1 = new Intent(this, PaymentsActivity.class);
                intent1.putExtra("payuConfig", payuConfig);
                intent1.putExtra("isStandAlonePhonePeAvailable", payuStarted);
                intent1.putExtra("isPaymentByPhonePe", true);

                startActivityForResult(intent1, 101);
            } else if (selectedOptionIndex == 0 || paymentMode == 3) {
                ProgressDialogHelper.dismiss();

                if (payuHashes != null)
                    paymentParams.setHash(payuHashes.getPaymentHash());
                payuStarted = true;
                PostData postData = null;
                try {
                    postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "TEZ")
                            .getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postData != null && postData.getCode() == 0) {
                    payuConfig.setData(postData.getResult());
                }

                Intent intent1 = new Intent(this, PaymentsActivity.class);
                intent1.putExtra("payuConfig", payuConfig);
                intent1.putExtra("isStandAloneGpayAvailable", isStandAloneGpay);
                intent1.putExtra("isPaymentByGPay", true);

                startActivityForResult(intent1, 101);
            }
        }
    }

    /**
     * Routes results by request code: 777 and 101 come back from checkout screens, 102 carries the
     * bundle id, 100 goes to Truecaller, and other codes go to Razorpay while it exists. Each
     * checkout path copies the chosen option and non-empty gift fields into the result and
     * finishes this screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            // Code 777 returns the transaction id whatever the result code, creating an empty
            // Intent when none came back.
            if (data == null) data = new Intent();
            if (!TextUtils.isEmpty(selectedPaymentOption)) data.putExtra("paymentOptionInString", selectedPaymentOption);
            if (!TextUtils.isEmpty(giftEmail)) data.putExtra("GiftEmail", giftEmail);
            if (!TextUtils.isEmpty(giftName)) data.putExtra("GiftName", giftName);
            if (!TextUtils.isEmpty(giftPhone)) data.putExtra("GiftPhn", giftPhone);
            data.putExtra("txnId_Edu", subscriptionViewModel.transactionId);
            setResult(resultCode, data);
            finish();
        } else {
            // results for other request codes belong to Razorpay
            if (requestCode != 101 && requestCode != 100) {
                if (razorpay != null) {
                    razorpay.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            if (requestCode == 101) {
                // For code 101 a cancelled result returns option and gift fields without the
                // transaction id; any other result code adds the transaction id as well.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data == null) data = new Intent();
                    if (!TextUtils.isEmpty(selectedPaymentOption)) data.putExtra("paymentOptionInString", selectedPaymentOption);
                    if (!TextUtils.isEmpty(giftEmail)) data.putExtra("GiftEmail", giftEmail);
                    if (!TextUtils.isEmpty(giftName)) data.putExtra("GiftName", giftName);
                    if (!TextUtils.isEmpty(giftPhone)) data.putExtra("GiftPhn", giftPhone);
                } else {
                    if (data == null) data = new Intent();
                    if (!TextUtils.isEmpty(selectedPaymentOption)) data.putExtra("paymentOptionInString", selectedPaymentOption);
                    if (!TextUtils.isEmpty(giftEmail)) data.putExtra("GiftEmail", giftEmail);
                    if (!TextUtils.isEmpty(giftName)) data.putExtra("GiftName", giftName);
                    if (!TextUtils.isEmpty(giftPhone)) data.putExtra("GiftPhn", giftPhone);
                    data.putExtra("txnId_Edu", subscriptionViewModel.transactionId);
                }

                setResult(resultCode, data);
                finish();

            } else if (requestCode == 102) {
                // Code 102 returns the bundle id and non-empty gift fields, but neither the chosen
                // option nor the transaction id.
                if (data == null) data = new Intent();
                data.putExtra("bundleId", bundleId);
                if (!TextUtils.isEmpty(giftEmail))
                    data.putExtra("GiftEmail", giftEmail);
                if (!TextUtils.isEmpty(giftName))
                    data.putExtra("GiftName", giftName);
                if (!TextUtils.isEmpty(giftPhone))
                    data.putExtra("GiftPhn", giftPhone);
                setResult(resultCode, data);
                finish();
            } else {
                try {
                    // Only request 100 reaches Truecaller, and only when its OAuth flow is usable;
                    // when razorpay is null, other unknown codes also land here and are dropped,
                    // and any exception is printed.
                    if (requestCode == 100 && truecallerSdk.isOAuthFlowUsable())
                        truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // Back closes the innermost open layer first: popup, then card form, then the wallets or
        // other-options panel; only with none open does the screen finish with result 500.
        if (((RelativeLayout) binding.layoutPopup.rlPopup).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) binding.layoutPopup.rlPopup).setVisibility(View.GONE);
        } else if (binding.layoutCard.cardContainer.getVisibility() == View.VISIBLE) {
            binding.layoutCard.cardContainer.setVisibility(View.GONE);
        } else if (walletsList.getVisibility() == View.VISIBLE || binding.layoutOtherOptions.getVisibility() == View.VISIBLE) {
            // Simulates a tap on row 3 of the second list, whose handler flips
            // isMoreOptionsExpanded and shows or hides walletsList to match; the first list is
            // then shown again and the selection cleared.
            paymentOptionsList2.performItemClick(paymentOptionsAdapter2.getView(3, null, null), 3, 3);
            walletAdapter.notifyDataSetChanged();
            paymentOptionsList.setVisibility(View.VISIBLE);
            binding.layoutOtherOptions.setVisibility(View.GONE);
            selectedOptionIndex = -1;
            paymentOptionsAdapter2.notifyDataSetChanged();
        } else {
            setResult(500);
            finish();
        }
    }

    /**
     * Builds the screen: fullscreen window, binding, view model and PayU helpers, LiveData
     * observers, intent extras copied into fields, header text, analytics, then both option lists,
     * the wallet list, the extra cards and, for international users, the conversion panel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // A failure to create the WebView is swallowed and leaves the field null; onResume
            // checks for null before using it.
            webView = new WebView(this);
        } catch (Exception e) {
        }

        binding = PaymentOptionsActivityBinding.inflate(getLayoutInflater());
        LocalBroadcastManager.getInstance(this);

        this.datePickerWidget = new com.payu.payuui.Widget.MonthYearPickerDialog();
        this.datePickerWidget.x1 = this.expiryDateSetListener;

        setContentView(binding.getRoot());

        subscriptionViewModel = new SubscriptionViewModel(mainRepository);
        // payUtilUseCases receives this activity both as context and as listener, so PayU detail
        // and service callbacks arrive at the methods of this class.
        payUtilUseCases = new PayUtilUseCases(this, subscriptionViewModel, this);
        com.payu.india.Payu.Payu.setInstance(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("PayScr_view", null);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        paymentDetailsList = new ArrayList<>();
        priceList = new ArrayList<>();
        userCacheManager = new UserCacheManager(this);
        this.userData = userCacheManager.getUserData();

        banksAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, this.bankNames);
        walletsAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, this.walletNames);
        moreAdapter = new ArrayAdapter<>(this, R.layout.text_view_list_banks_wallet, this.moreOptionNames);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here rather than when CardActivity is first needed.
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult activityResult) {
                        PaymentOptionActivity_Depricated_ activity = PaymentOptionActivity_Depricated_.this;
                        ProgressDialogHelper.show(activity);
                        if (activityResult.getResultCode() == Activity.RESULT_OK) {
                            CommonParams.Builder builder = new CommonParams.Builder();
                            builder.putParam(activity.userData.getToken(), "token");
                            builder.putParam("YOUR_API_KEY", "apiKey");
                            builder.putParam(activity.subscriptionViewModel.transactionId, "transactionId");
                            builder.putParam(activity.paymentIntentId, "sessionId");
                        }
                    }
                });
        // Stripe completion: a successful reply marked paid returns RESULT_OK with the transaction
        // id; a successful reply not marked paid leaves the screen open; an unsuccessful reply
        // returns RESULT_CANCELED.
        subscriptionViewModel.stripePaymentResponse.observe(this, o -> {
            Response commonResponseResponse = (Response) o;
            ProgressDialogHelper.dismiss();

            if (commonResponseResponse.isSuccessful()) {
                if (((CommonResponse) commonResponseResponse.body()).IsPaymentDone) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("txnId_Edu", subscriptionViewModel.transactionId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

        });
        // On a successful reply, keeps the payment intent id for the launcher callback and opens
        // CardActivity with the Stripe intent through paymentLauncher.
        subscriptionViewModel.couponResponse.observe(this, o -> {
            Response commonResponseResponse = (Response) o;

            if (commonResponseResponse.isSuccessful()) {
                paymentIntentId = ((StripeIntentState) commonResponseResponse.body()).getPaymentIntentId();
                Intent intent = new Intent(PaymentOptionActivity_Depricated_.this, CardActivity.class);
                intent.putExtra("stripeIntent", ((StripeIntentState) commonResponseResponse.body()).getStripeIntent());
                paymentLauncher.launch(intent);
            }

        });
        // Only replies with a code other than 200 are logged, with message, code and transaction
        // id; failures while logging are swallowed.
        subscriptionViewModel.payuBizResponse.observe(this, o -> {
            Response payUResponseResponse = (Response) o;
            if (payUResponseResponse != null) {
                try {
                    if (payUResponseResponse.code() != 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "" + payUResponseResponse.message());
                        bundle.putString("code", "" + payUResponseResponse.code());
                        bundle.putString("txnId", subscriptionViewModel.transactionId);
                        firebaseAnalytics.logEvent("Pmnt_updateBcknd", bundle);
                    }
                } catch (Exception e) {
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        String countryCode = "";
        // Without extras every field keeps its initializer, so currency and currencySymbol stay
        // null and planName stays empty.
        if (extras != null) {
            bundleId = extras.getInt("bundleId", 0);
            purchasedType = extras.getInt("purchaseType", purchasedType);
            courseId = extras.getString("courseId", courseId);
            catId = extras.getString("catId", catId);
            catName = extras.getString("catName", catName);
            extras.getString("inviteCode", "");
            actualAmount = extras.getDouble("actualAmount", actualAmount);
            finalAmount = extras.getDouble("finalAmount", finalAmount);
            planName = extras.getString("plan_name", catName);
            isIndianIp = extras.getBoolean("isIndianIP", true);
            // Defaults to "inr" and is upper-cased, so "inr" becomes "INR"; selectedCurrency
            // starts as the same value.
            currency = extras.getString("currencyType", "inr");
            currency = currency.toUpperCase(Locale.ROOT);
            selectedCurrency = currency;
            currencySymbol = extras.getString("currencySymbol", "\u20b9");
            subscriptionValidDate = extras.getString("subscriptionValidDate", "");

            //Gift Purposes
            giftName = extras.getString("GiftName");
            giftEmail = extras.getString("GiftEmail");
            giftPhone = extras.getString("GiftPhn");
            extras.getString("bundleTitle", "");
            extras.getString("bundleImage", "");
            defaultPaymentGateway = (SubscriptionPaymentData.DefaultPaymentGateway) extras.getParcelable("defaultPaymentGateway");
            isRazorPaySupported = extras.getBoolean("isRazorPaySupport", true);
            isPaypalSupported = extras.getBoolean("isPaypalSupport", true);

            //Offer Discount
            additionalDiscount = extras.getString("additionalDiscount", "");
            razorPayKey = extras.getString("razorPayKey", "");
            savedAmount = extras.getInt("savedAmount", 0);
        }

        // replace removes every "For", not only the leading one: "For 12 Months" becomes " 12
        // Months", leading space included.
        if (!TextUtils.isEmpty(planName) && planName.startsWith("For"))
            planName = planName.replace("For", "");
        binding.tvPlanName.setText("" + planName);

        // Formats the final amount for the header: a nonzero value has trailing zeros stripped and
        // zero becomes a plain scale-0 zero, so 499.50 shows as "₹499.5" and 0.0 as "₹0". Any
        // failure only leaves the header text unset.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(currencySymbol);
            BigDecimal bigDecimal = BigDecimal.valueOf(finalAmount);
            if (bigDecimal.signum() == 0) {
                bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
            } else {
                bigDecimal = bigDecimal.stripTrailingZeros();
            }
            sb.append(totalFormat.format(bigDecimal));

            totalAmountText = sb.toString();

            binding.tvTotal.setText(getString(R.string.total) + ":  " + totalAmountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(giftEmail)) {
            firebaseAnalytics.logEvent("Popup_gift_payment_view", null);
        }
        // The savings line appears only for plan names under 30 characters and a positive saving;
        // savedAmount came from an int extra, so it prints without decimals.
        if (planName.length() < 30 && savedAmount > 0) {
            binding.savingsDivider.setVisibility(View.VISIBLE);
            binding.tvSavings.setVisibility(View.VISIBLE);
            binding.tvSavings.setText(getString(R.string.savings) + ": " + currencySymbol + (int) savedAmount);
        }

        // Maps the lower-cased category name to a Facebook event; unknown names log "PayScr_View",
        // and an empty or null name logs nothing here.
        if (!TextUtils.isEmpty(catName)) {
            switch (catName.toLowerCase()) {
                case "computer science engineering (cse)": {
                    facebookLogger.logEvent("PayScr_GATE_CSE");
                    break;
                }
                case "electronics and communication engineering (ece)": {
                    facebookLogger.logEvent("PayScr_GATE_Elec");
                    break;
                }
                case "commerce": {
                    facebookLogger.logEvent("PayScr_Commerce");
                    break;
                }
                case "physics": {
                    facebookLogger.logEvent("PayScr_JAM_Phy");
                    break;
                }
                case "mathematics": {
                    facebookLogger.logEvent("PayScr_JAM_Maths");
                    break;
                }
                case "electrical engineering (ee)": {
                    facebookLogger.logEvent("PayScr_GATE_EEE");
                    break;
                }
                case "cat": {
                    facebookLogger.logEvent("PayScr_CAT");
                    break;
                }
                case "jee": {
                    facebookLogger.logEvent("PayScr_JEE");
                    break;
                }
                case "clat": {
                    facebookLogger.logEvent("PayScr_CLAT");
                    break;
                }
                case "gmat": {
                    facebookLogger.logEvent("PayScr_GMAT");
                    break;
                }
                case "neet": {
                    facebookLogger.logEvent("PayScr_NEET");
                    break;
                }
                case "upsc": {
                    facebookLogger.logEvent("PayScr_UPSC");
                    break;
                }
                case "humanities": {
                    facebookLogger.logEvent("PayScr_Humanities");
                    break;
                }
                case "civil engineering (ce)": {
                    facebookLogger.logEvent("PayScr_GATE_Civil");
                    break;
                }
                case "chemistry": {
                    facebookLogger.logEvent("PayScr_JAM_Chem");
                    break;
                }
                case "class 10": {
                    facebookLogger.logEvent("PayScr_C10");
                    break;
                }
                case "class 1": {
                    facebookLogger.logEvent("PayScr_C1");
                    break;
                }
                case "class 2": {
                    facebookLogger.logEvent("PayScr_C2");
                    break;
                }
                case "class 3": {
                    facebookLogger.logEvent("PayScr_C3");
                    break;
                }
                case "class 4": {
                    facebookLogger.logEvent("PayScr_C4");
                    break;
                }

                case "class 5": {
                    facebookLogger.logEvent("PayScr_C5");
                    break;
                }
                case "class 6": {
                    facebookLogger.logEvent("PayScr_C6");
                    break;
                }
                case "class 7": {
                    facebookLogger.logEvent("PayScr_C7");
                    break;
                }
                case "class 8": {
                    facebookLogger.logEvent("PayScr_C8");
                    break;
                }
                case "class 9": {
                    facebookLogger.logEvent("PayScr_C9");
                    break;
                }
                case "mechanical engineering": {
                    facebookLogger.logEvent("PayScr_GATE_Mech");
                    break;
                }
                default: {
                    facebookLogger.logEvent("PayScr_View");
                    break;
                }
            }
        }

        // Category id "31" logs the Humanities event on its own, so a category named "humanities"
        // with that id logs it twice.
        if (!TextUtils.isEmpty(catId) && catId.equalsIgnoreCase("31")) {
            facebookLogger.logEvent("PayScr_Humanities");
        }
        // The wallet list shows PayU cash-card entries; a tap signs paymentParams, sets the bank
        // code for that position, builds "CASH" post data and opens PaymentsActivity with request
        // code 101.
        walletsList = findViewById(R.id.lvWallets);
        walletAdapter = new WalletAdapter(paymentDetailsList);
        walletsList.setAdapter(walletAdapter);
        ListViewUtil.updateListView(walletsList);
        walletsList.setOnItemClickListener((parent, view, position, id) -> {
            walletAdapter.notifyDataSetChanged();

            if (payuHashes != null) {
                paymentParams.setHash(payuHashes.getPaymentHash());
            }
            if (position != -1) {
                PostData postData = null;
                ArrayList<PaymentDetails> details = (payuResponse != null) ? payuResponse.getCashCard() : null;
                // The position indexes payuResponse.getCashCard(), which is expected to match
                // paymentDetailsList. Without a response the bank code is empty.
                String bankCode = (details != null && details.get(position) != null) ? details.get(position).getBankCode() : "";

                paymentParams.setBankCode(bankCode);
                try {
                    postData = new com.payu.india.PostParams.PaymentPostParams(paymentParams, "CASH")
                            .getPaymentPostParams();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postData != null && postData.getCode() == 0) {
                    payuConfig.setData(postData.getResult());
                }

                Intent intent = new Intent(this, PaymentsActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                intent.putExtra("isStandAlonePhonePeAvailable", payuStarted);
                intent.putExtra("isPaymentByPhonePe", false);
                startActivityForResult(intent, 101);
            }

        });
        // Logs the add-to-cart event for known plan types; the Year labels keep their trailing
        // space, and other types log nothing.
        switch (purchasedType) {
            case 1: {
                fetchAmountLog("Monthly", finalAmount);
                break;
            }
            case 2: {
                fetchAmountLog("Annual", finalAmount);
                break;
            }
            case 4: {
                fetchAmountLog("Biennial", finalAmount);
                break;
            }
            case 7: {
                fetchAmountLog("Year3 ", finalAmount);
                break;
            }
            case 8: {
                fetchAmountLog("Year4 ", finalAmount);
                break;
            }
            case 9: {
                fetchAmountLog("Year5 ", finalAmount);
                break;
            }
        }

        // The short display name of the device's default zone is compared below with "GMT+05:30".
        TimeZone tz = TimeZone.getDefault();
        String timeZone = tz.getDisplayName(false, TimeZone.SHORT);

        paymentOptionsList = findViewById(R.id.lvPaymentOptions);

        ArrayList<String> options = new ArrayList<>(Arrays.asList(paymentOptions));

        // countryCode is filled only for an Indian IP with a stored code, so for a non-Indian IP
        // it stays "" and the removal below cannot run.
        if (!isIndianIp) {
            isInternational = true;
        } else if (userCacheManager.getUserData() != null && !TextUtils.isEmpty(userCacheManager.getUserData().getCountryCode())) {
            countryCode = userCacheManager.getUserData().getCountryCode();
            isInternational = !(countryCode.equalsIgnoreCase("91") || countryCode.equalsIgnoreCase("+91"));
        }

        if (timeZone.equalsIgnoreCase("GMT+05:30") && (countryCode.equals("91") || countryCode.equals("+91")))
            options.remove("PayPal/International Cards");

        paymentOptionsAdapter = new PaymentMethodAdapter(this, options);
        paymentOptionsList.setAdapter(paymentOptionsAdapter);
        ListViewUtil.updateListView(paymentOptionsList);
        // Each tap disables the list for three seconds, reloads the user, records the label, logs
        // a gift or normal analytics event, checks the user's details, and starts Razorpay when
        // the gateway code for that method is 8, or the default path otherwise.
        paymentOptionsList.setOnItemClickListener((parent, view, position, id) -> {
            disableButtonClick(parent);

            userData = userCacheManager.getUserData();
            paymentOptionsAdapter.notifyDataSetChanged();
            selectedPaymentOption = options.get(position);
            switch (selectedPaymentOption) {

                case "PayPal/International Cards":
                    firebaseAnalytics.logEvent("PayScr_paypal", null);
                    updatePriceDisplay(this, selectedCurrency, currency);
                    break;

                case "UPI":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_upi_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_UPI", null);
                    }
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        // Razorpay is used only when a gateway config exists and its UPI code
                        // equals 8; a null config always falls to PayU.
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getUpi().intValue() == 8) {
                            payWithRazorpay(this, 2);
                        } else {
                            payWithPayU(this, 2);
                        }
                    }
                    break;

                case "Paytm":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_paytm_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_Paytm", null);
                    }
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getPaytm().intValue() == 8) {
                            payWithRazorpay(this, 6);
                        } else {
                            // The default Paytm path asks the backend for a Paytm SDK order with
                            // course, category, plan and gift fields; PaytmOrderObserver gets the
                            // reply on the main thread.
                            ProgressDialogHelper.show(this);
                            CommonParams.Builder builder = new CommonParams.Builder();
                            builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                            builder.putParam(courseId, "CourseId");
                            builder.putParam("", "contentType");
                            builder.putParam("", "ContentId");
                            builder.putParam(catId, "CatId");
                            builder.putParam(catName, "CatName");
                            builder.putParam(purchasedType, "PurchasedType");
                            builder.putParam(giftName, "GiftName");
                            builder.putParam(giftEmail, "GiftEmail");
                            builder.putParam(giftPhone, "GiftPhn");
                            CommonParams b2 = builder.add(bundleId, "bundleid").build();

                            b2.getMap().toString();
                            RestClient.getApiService().paytmSdkPayment(b2.getMap())
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new PaytmOrderObserver(this));
                        }
                    }
                    break;

                case "Google Pay":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_gpay_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_Gpay", null);
                    }
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        // Without the Google Pay app installed, the tap is handled as UPI with
                        // mode 2, and the break leaves the switch before the Google Pay check.
                        if (!CommonUtil.Companion.isAppInstalled(this, "com.google.android.apps.nbu.paisa.user")) {
                            firebaseAnalytics.logEvent("PayScr_UPI", null);
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getUpi().intValue() == 8) {
                                payWithRazorpay(this, 2);
                            } else {
                                payWithPayU(this, 2);
                            }
                            break;
                        }
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getGooglePay().intValue() == 8) {
                            payWithRazorpay(this, 3);
                        } else {
                            payWithPayU(this, 3);
                        }
                    }
                    break;

                case "PhonePe":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_phonepe_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_PhonePe", null);
                    }
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        // Without the PhonePe app installed, the tap likewise becomes a UPI
                        // payment with mode 2.
                        if (!CommonUtil.Companion.isAppInstalled(this, "com.phonepe.app")) {
                            firebaseAnalytics.logEvent("PayScr_UPI", null);
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getUpi().intValue() == 8) {
                                payWithRazorpay(this, 2);
                            } else {
                                payWithPayU(this, 2);
                            }
                            break;
                        }
                        // Exceptions from starting PhonePe are printed and swallowed, so no
                        // payment starts in that case.
                        try {
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getPhonePe() == 8) {
                                payWithRazorpay(this, 4);
                            } else {
                                payWithPhonePe(this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "Debit/Credit Card":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_card_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_DebitCredit", null);
                    }
                    // Cards skip verifyUserDetails, unlike UPI, Paytm, Google Pay and PhonePe.
                    if (defaultPaymentGateway != null && defaultPaymentGateway.getCards().intValue() == 8) {
                        payWithRazorpay(this, 0);
                    } else {
                        payWithPayU(this, 0);
                    }
                    break;

                case "Wallets & More":
                    if (!TextUtils.isEmpty(giftEmail)) {
                        firebaseAnalytics.logEvent("Popup_gift_payment_wallets_more_click", null);
                    } else {
                        firebaseAnalytics.logEvent("PayScr_Others", null);
                    }
                    // The progress dialog is shown for only 200 ms, a brief flash while the panel
                    // switches.
                    ProgressDialogHelper.show(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogHelper.dismiss();
                        }
                    }, 200L);

                    // After verification the first list is hidden, the other-options panel shown,
                    // and the more-options header clicked in code, which flips the wallet list
                    // open or shut and loads it when it opens empty.
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        paymentOptionsList.setVisibility(View.GONE);
                        binding.layoutOtherOptions.setVisibility(View.VISIBLE);
                        binding.llMoreOptions.callOnClick();
                    }
                    break;
            }

            // Checkout is logged after the tap whether or not a payment started, and only for plan
            // types 1, 2 and 4.
            switch (purchasedType) {
                case 1: {
                    logInitiatedCheckout("Monthly", finalAmount);
                    break;
                }
                case 2: {
                    logInitiatedCheckout("Annual", finalAmount);
                    break;
                }
                case 4: {
                    logInitiatedCheckout("Biennial", finalAmount);
                    break;
                }
            }
        });

        paymentOptionsList2 = findViewById(R.id.lvPaymentOptions2);
        ArrayList<String> options2 = new ArrayList<>(Arrays.asList(walletOptionNames));
        paymentOptionsAdapter2 = new PaymentMethodAdapter(PaymentOptionActivity_Depricated_.this, options2);
        paymentOptionsList2.setAdapter(paymentOptionsAdapter2);
        ListViewUtil.updateListView(paymentOptionsList2);

        // PayPal runs only when the intent marked it supported; otherwise this button starts
        // Razorpay with card mode 0 after verification, with progress shown.
        binding.cvPaypal.setOnClickListener(view -> {
            disableButtonClick(view);
            selectedPaymentOption = "PayPal";
            if (isPaypalSupported) {
                firebaseAnalytics.logEvent("PayScr_Others_paypal", null);
                updatePriceDisplay(this, selectedCurrency, currency);

                payWithPayPal(this);
            } else {
                if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                    ProgressDialogHelper.show(this);
                    payWithRazorpay(this, 0);
                }
            }
        });
        // Toggles the wallet list and its arrow; the first expansion with no wallets loaded
        // fetches them through PayU mode 5, whose details response fills paymentDetailsList.
        binding.llMoreOptions.setOnClickListener(view -> {
            walletsList.getVisibility();
            if (!isMoreOptionsExpanded) {
                binding.tvMoreOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_2, 0);
                isMoreOptionsExpanded = true;
                walletsList.setVisibility(View.VISIBLE);
                if (paymentDetailsList.size() == 0) {
                    payWithPayU(this, 5);
                }
            } else {
                binding.tvMoreOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0);
                isMoreOptionsExpanded = false;
                walletsList.setVisibility(View.GONE);
            }
        });
        binding.overlay.setOnClickListener(new OverlayClickListener());
        // The three extra cards start Razorpay with modes -1, -2 and -3, which payWithRazorpay
        // passes to getPaymentThrough and to its resolver.
        binding.cvAirtel.setOnClickListener(view -> {
            disableButtonClick(view);

            payWithRazorpay(this, -1);
        });

        binding.cvFreecharge.setOnClickListener(view -> {
            disableButtonClick(view);

            payWithRazorpay(this, -2);

        });

        binding.cvEpayLater.setOnClickListener(view -> {
            disableButtonClick(view);
            payWithRazorpay(this, -3);

        });

        // Records the tapped position, which onValueAddedServiceApiResponse and back navigation
        // read, then starts the matching method; row 1 falls back to Razorpay mode 4 when starting
        // PhonePe throws.
        paymentOptionsList2.setOnItemClickListener((parent, view, position, id) -> {

            userCacheManager.getUserData();

            paymentOptionsAdapter2.notifyDataSetChanged();
            selectedOptionIndex = position;
            switch (position) {
                case 0:
                    firebaseAnalytics.logEvent("PayScr_Others_Gpay", null);
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        if (defaultPaymentGateway != null && defaultPaymentGateway.getGooglePay().intValue() == 8) {
                            payWithRazorpay(this, 3);
                        } else {
                            payWithPayU(this, 3);
                        }
                    }
                    break;
                case 1:
                    firebaseAnalytics.logEvent("PayScr_Others_PhonePe", null);
                    if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                        try {
                            if (defaultPaymentGateway != null && defaultPaymentGateway.getPhonePe() == 8) {
                                payWithRazorpay(this, 4);
                            } else {
                                payWithPhonePe(this);
                            }
                        } catch (Exception e) {
                            payWithRazorpay(this, 4);
                        }
                    }
                    break;

                case 2:
                    firebaseAnalytics.logEvent("PayScr_NetBanking", null);

                    if (defaultPaymentGateway != null && defaultPaymentGateway.getNetBanking().intValue() == 8) {
                        if (CommonUtil.Companion.verifyUserDetails(sharedPreferences, userCacheManager, this)) {
                            payWithRazorpay(this, 1);
                        }
                        payWithPayU(this, 1);
                    } else {
                        payWithPayU(this, 1);
                    }

                    break;
                case 3:
                    firebaseAnalytics.logEvent("PayScr_Others_more", null);

                    // Row 3 toggles the wallet list: expanding shows it and requests wallets
                    // through PayU mode 5 when it was hidden; collapsing hides it.
                    if (!isMoreOptionsExpanded) {
                        isMoreOptionsExpanded = true;

                        if (walletsList.getVisibility() != View.VISIBLE) {
                            walletsList.setVisibility(View.VISIBLE);
                            payWithPayU(this, 5);
                        }
                    } else {
                        isMoreOptionsExpanded = false;
                        if (walletsList.getVisibility() == View.VISIBLE)
                            walletsList.setVisibility(View.GONE);
                    }

                    break;
            }

        });
        // International users get a converted price requested at once and listeners on the panel's
        // buttons and currency label.
        if (isInternational) {
            fetchConvertedAmount(finalAmount);
            binding.layoutInternational.internationalPayOption.setOnClickListener(new InternationalPayOptionClickListener(this));
            binding.layoutInternational.tvTotalCurrency.setOnClickListener(new CurrencySelectClickListener(this));
            binding.layoutInternational.otherPayOption.setOnClickListener(new OtherPayOptionClickListener(this));
            binding.layoutInternational.btnBack.setOnClickListener(new InternationalBackClickListener(this));
            binding.layoutInternational.btnChangeCurrency.setOnClickListener(new ChangeCurrencyClickListener(this));
            binding.layoutInternational.btnCard.setOnClickListener(new InternationalCardClickListener(this));
            binding.layoutInternational.btnPaypal.setOnClickListener(new InternationalPaypalClickListener(this));
            binding.layoutInternational.btnRazorpay.setOnClickListener(new InternationalRazorpayClickListener(this));

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenHeight = size.y;

            int heightFor1Items = ListViewUtil.dpToPx(this, 48);
            int topMargin = (int) ((screenHeight - heightFor1Items) * 0.20);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = ListViewUtil.dpToPx(this, 8);
            params.setMargins(margin, topMargin, margin, margin);
            // The international panel replaces the domestic layout, which is hidden.
            binding.layoutInternational.getRoot().setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("Sub_intnational_scr_view", null);
            binding.layoutDomestic.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the Truecaller SDK and dismisses both dialogs so no window stays attached to the
     * destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        TcSdk.clear();
        if (alertDialog != null)
            alertDialog.dismiss();
        ProgressDialogHelper.dismiss();
    }

    /**
     * Razorpay failure callback: reports the failed order to the backend with an empty payment id,
     * then returns result 3 with the chosen option and transaction id and finishes. Any exception
     * is swallowed, leaving the screen open.
     */
    @Override
    public void onPaymentError(int i, String s) {
        binding.pbLoading.setVisibility(View.GONE);
        try {
            if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
            completeRazorPayPayment("", razorpayOrderId, false);
            String.valueOf(i);
            binding.pbLoading.setVisibility(View.GONE);
            Intent returnIntent = new Intent();
            if (!TextUtils.isEmpty(selectedPaymentOption)) returnIntent.putExtra("paymentOptionInString", selectedPaymentOption);
            returnIntent.putExtra("txnId_Edu", subscriptionViewModel.transactionId);
            setResult(3, returnIntent);
            finish();

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * PayU details callback: stores the response and, while the wallet list is still empty, copies
     * its cash-card entries there without the two PhonePe entries. It then signs a
     * "vas_for_mobile_sdk" request and runs ValueAddedServiceTask, whose result returns through
     * onValueAddedServiceApiResponse; a bad post-data code shows its message as a toast instead.
     */
    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse response) {
        ProgressDialogHelper.dismiss();
        this.payuResponse = response;
        if (paymentDetailsList.size() == 0) {
            ArrayList<PaymentDetails> details = payuResponse.getCashCard();
            if (details != null) {
                Iterator<PaymentDetails> iterator = details.iterator();

                // Removal goes through the iterator so the list can shrink during the loop without
                // a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    PaymentDetails paymentDetails = iterator.next();
                    if (paymentDetails.getBankName().equalsIgnoreCase("PhonePe Intent"))
                        iterator.remove();
                    else if (paymentDetails.getBankName().equalsIgnoreCase("PhonePe/BHIM UPI"))
                        iterator.remove();
                }

                paymentDetailsList.addAll(details);
                walletAdapter.notifyDataSetChanged();
                ListViewUtil.updateListView(walletsList);
            }
        }

        MerchantWebService merchantWebService = new MerchantWebService();
        merchantWebService.setKey(paymentParams.getKey());
        merchantWebService.setCommand("vas_for_mobile_sdk");
        merchantWebService.setHash(payuHashes.getVasForMobileSdkHash());
        merchantWebService.setVar1("default");
        merchantWebService.setVar2("default");
        merchantWebService.setVar3("default");

        PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();

        if (postData.getCode() == 0) {
            payuConfig.setData(postData.getResult());
            new com.payu.india.Tasks.ValueAddedServiceTask(this).execute(new PayuConfig[]{payuConfig});
        } else {
            Toast.makeText(this, postData.getResult(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Razorpay success callback; the string is the payment id, passed to completeRazorPayPayment
     * together with the stored order id.
     */
    @Override
    public void onPaymentSuccess(String s) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        binding.pbPayment.setVisibility(View.GONE);
        completeRazorPayPayment(s, razorpayOrderId, true);
    }

    /**
     * Forwards permission results to Razorpay so its checkout can continue after a permission
     * prompt.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * On returning from an external payment app, hides any loader still shown and reloads the
     * cached user. resumeTimers acts on every WebView in the process; onResume is then invoked on
     * this one through reflection, with failures printed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.pbLoading.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }

        if (userCacheManager != null) {
            this.userData = userCacheManager.getUserData();
        }
        if (webView != null) {
            webView.resumeTimers();
            try {
                Method m = Class.forName("android.webkit.WebView")
                        .getMethod("onResume");
                m.invoke(webView, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches the Truecaller client on every start; onActivityResult uses it for request code 100
     * and onDestroy clears it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        truecallerSdk = TruecallerOAuthHelper.getTcSdk(this);
    }

    /**
     * This overload is overridden with an empty body, so providers added through it are never
     * registered.
     */
    @Override
    public final void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
    }

    /**
     * Renders rows for both option lists: label text, an icon picked from the label and a trailing
     * arrow. Static, so it takes the activity as a parameter and reads the shared
     * isMoreOptionsExpanded flag.
     */
    public static final class PaymentMethodAdapter extends BaseAdapter {

        public final Activity activity;
        public final ArrayList<String> items;

        public PaymentMethodAdapter(Activity activity1, ArrayList<String> items1) {
            activity = activity1;
            items = items1;
        }

        @Override
        public final int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public final Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                view = layoutInflater.inflate(R.layout.item_view_payment_option, viewGroup, false);
            }
            TextView textView = view.findViewById(R.id.tvOption);
            ImageView ivOption = view.findViewById(R.id.ivOptions);

            // An out-of-range position leaves the label empty, giving a row with no text and icon
            // 0.
            String name = "";
            try {
                name = items.get(i);
            } catch (Exception e) {
            }

            textView.setText(name);

            int iconId = 0;
            // Exact names are tested before substrings, and order settles overlaps: "Google Pay
            // UPI" gets the Google Pay icon because that test comes before "UPI". No match leaves
            // icon 0, which clears the image.
            if (name.equalsIgnoreCase("Debit/Credit Card"))
                iconId = R.drawable.ic_debit_card;
            else if (name.equalsIgnoreCase("NetBanking") || name.equalsIgnoreCase("Other Payment Methods"))
                iconId = R.drawable.ic_netbanking;
            else if (name.equalsIgnoreCase("Paytm"))
                iconId = R.drawable.ic_paytm;
            else if (name.equalsIgnoreCase("PhonePe"))
                iconId = R.drawable.ic_phonepe;
            else if (name.contains("Google Pay"))
                iconId = R.drawable.ic_gpay_new_small;
            else if (name.contains("UPI"))
                iconId = R.drawable.ic_upi;
            else if (name.contains("Wallets"))
                iconId = R.drawable.ic_wallet;
            else if (name.contains("EMI"))
                iconId = R.drawable.ic_emi;
            else if (name.contains("Pay Later"))
                iconId = R.drawable.ic_pay_later;

            // A row labelled exactly "More" hides its icon and shows an up or down arrow from
            // isMoreOptionsExpanded; every other row shows its icon and a next arrow.
            if (name.equals("More")) {
                if (!isMoreOptionsExpanded) {
                    ivOption.setVisibility(View.GONE);
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0);
                } else {
                    ivOption.setVisibility(View.GONE);

                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_2, 0);
                }

            } else {
                ivOption.setImageResource(iconId);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_next_grey2, 0);
            }
            return view;
        }
    }

    /**
     * Inner class, so it inflates with the enclosing activity; rows show PayU bank names, with
     * icons matched by exact case-insensitive name.
     */
    public final class WalletAdapter extends BaseAdapter {

        public final ArrayList<PaymentDetails> walletItems;

        public WalletAdapter(ArrayList<PaymentDetails> walletItems1) {
            walletItems = walletItems1;
        }

        @Override
        public final int getCount() {
            return walletItems == null ? 0 : walletItems.size();
        }

        @Override
        public final Object getItem(int i) {
            return walletItems.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(PaymentOptionActivity_Depricated_.this);
                view = layoutInflater.inflate(R.layout.item_view_wallet_option, viewGroup, false);
            }
            TextView textView = view.findViewById(R.id.tvOption);
            ImageView ivOption = view.findViewById(R.id.ivOptions);
            String name = walletItems.get(i).getBankName();
            textView.setText(name);
            Log.e("name_option", "getView: " + name);
            // Unknown names set resource 0, which clears an icon left over on a recycled row.
            if (name.equalsIgnoreCase("Airtel Payments Bank"))
                ivOption.setImageResource(R.drawable.ic_airtel);
            else if (name.equalsIgnoreCase("Amazon Pay"))
                ivOption.setImageResource(R.drawable.ic_amazon_pay);
            else if (name.equalsIgnoreCase("HDFC Bank - PayZapp"))
                ivOption.setImageResource(R.drawable.ic_pay_zapp);
            else if (name.equalsIgnoreCase("Mobikwik wallet"))
                ivOption.setImageResource(R.drawable.ic_mobikwik);
            else if (name.equalsIgnoreCase("OlaMoney(Postpaid+Wallet)"))
                ivOption.setImageResource(R.drawable.ic_olamoney);
            else if (name.equalsIgnoreCase("Pay with Rewards"))
                ivOption.setImageResource(R.drawable.ic_paywith_rewards);
            else if (name.equalsIgnoreCase("Paytm"))
                ivOption.setImageResource(R.drawable.ic_paytm);
            else if (name.equalsIgnoreCase("Freecharge PayLater | UPI | Wallet"))
                ivOption.setImageResource(R.drawable.ic_freecharge);
            else if (name.equalsIgnoreCase("Jio Money"))
                ivOption.setImageResource(R.drawable.ic_jio_money);
            else if (name.equalsIgnoreCase("YES PAY Wallet"))
                ivOption.setImageResource(R.drawable.ic_wallet);
            else if (name.equalsIgnoreCase("Bajaj Pay"))
                ivOption.setImageResource(R.drawable.ic_bajaj_pay);
            else
                ivOption.setImageResource(0);
            return view;
        }
    }

    /**
     * Lists the currency choices for international users, marking the current currency with a
     * checked radio button and a heavier font.
     */
    public final class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<com.valmerix.datamodels.ConversionItem> prices;

        public PriceAdapter(ArrayList<com.valmerix.datamodels.ConversionItem> prices1) {
            prices = prices1;
        }

        @Override
        public final int getItemCount() {
            return prices == null ? 0 : prices.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PriceViewHolder holder = (PriceViewHolder) viewHolder;
            PaymentOptionActivity_Depricated_ activity = PaymentOptionActivity_Depricated_.this;
            // Both fonts are loaded from assets again on every bind.
            Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
            Typeface myTypeface1 = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

            // Each bind overwrites selectedPrice with its own row, so after a pass it holds the
            // last row bound.
            activity.selectedPrice = prices.get(i);
            // Rows matching selectedCurrency, or currency when none is chosen, are marked
            // selected; these loops only set marks and never clear them.
            if (activity.selectedCurrency.isEmpty()) {
                for (int j = 0; j < prices.size(); j++) {
                    if (prices.get(j).getCurrencyCode().equalsIgnoreCase(activity.currency)) {
                        prices.get(j).setSelected(true);
                    }
                }
            } else {
                for (int j = 0; j < prices.size(); j++) {
                    if (prices.get(j).getCurrencyCode().equalsIgnoreCase(activity.selectedCurrency)) {
                        prices.get(j).setSelected(true);
                    }
                }
            }

            if (activity.selectedPrice.isSelected()) {
                ((RadioButton) holder.binding.rbCurrency).setChecked(true);
                holder.binding.tvCurrency.setTypeface(myTypeface);
            } else {
                ((RadioButton) holder.binding.rbCurrency).setChecked(false);
                holder.binding.tvCurrency.setTypeface(myTypeface1);
            }
            holder.binding.tvCurrency.setText(" " + activity.selectedPrice.getCurrencyType() + " - "
                    + activity.selectedPrice.getCurrencyName() + " (" + activity.selectedPrice.getCurrencySymbol()
                    + activity.selectedPrice.getAmount() + ")");
            ((LinearLayout) holder.binding.llCurrency).setOnClickListener(new CurrencyOptionClickListener(this, holder));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
            CurrencyOptionBinding viewBinding = CurrencyOptionBinding.inflate(
                    LayoutInflater.from(PaymentOptionActivity_Depricated_.this), (RecyclerView) recyclerView);
            // The binding is stored on the holder after construction, and onBindViewHolder reads
            // it from there.
            PriceViewHolder holder = new PriceViewHolder((LinearLayout) viewBinding.getRoot());
            holder.binding = viewBinding;
            return holder;
        }

        /**
         * Its binding stays null until onCreateViewHolder assigns it.
         */
        public final class PriceViewHolder extends RecyclerView.ViewHolder {
            public CurrencyOptionBinding binding;

            public PriceViewHolder(View rootView) {
                super(rootView);
            }
        }

        /** The screen this list of prices belongs to. */
        public final PaymentOptionActivity_Depricated_ getActivity() {
            return PaymentOptionActivity_Depricated_.this;
        }
    }

    // Read and called by the screen's resolvers and observers (RazorpaySubscriptionResolver,
    // PaymentParamsObserver, PaymentCallbackListener and the payment result resolvers).
    public String orderId = "";
    /** The payer's contact and e-mail of the current Razorpay order. */
    public String pendingText = "";
    public String pendingCurrency = "";
    public double firstDiscountBase;

    /**
     * Static pass-throughs let the resolver and observer classes reach these steps with only the
     * activity reference.
     */
    public static void notifyPaymentDetails(PaymentOptionActivity_Depricated_ activity) {
        updateBackendForPaymentDetails(activity);
    }

    public static void handlePaytmCallback(PaymentOptionActivity_Depricated_ activity, Bundle result) {
        sendPaytmResponse(activity, result);
    }

    public static void openRazorpayCheckout(PaymentOptionActivity_Depricated_ activity, String contact, String email,
                                            String provider, String orderId) {
        openRazorpayPayLater(activity, contact, email, provider, orderId);
    }

    /** Returns the payment's result to the caller: OK when paid, 3 when not. */
    public static void finishWithResult(PaymentOptionActivity_Depricated_ activity, boolean paid) {
        // The progress dialog is dismissed only while this activity is alive and the dialog is
        // showing.
        if (!activity.isFinishing() && !activity.isDestroyed() && ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        Intent returnIntent = new Intent();
        if (!TextUtils.isEmpty(activity.selectedPaymentOption)) {
            returnIntent.putExtra("paymentOptionInString", activity.selectedPaymentOption);
        }
        returnIntent.putExtra("txnId_Edu", activity.subscriptionViewModel.transactionId);
        // Gift fields are put even when empty or null, unlike onActivityResult, which adds only
        // non-empty ones.
        returnIntent.putExtra("GiftName", activity.giftName);
        returnIntent.putExtra("GiftEmail", activity.giftEmail);
        returnIntent.putExtra("GiftPhn", activity.giftPhone);
        activity.setResult(paid ? RESULT_OK : 3, returnIntent);
        activity.finish();
    }
}

