/*
 * Collects a phone number, requests a verification code for it and, once the code screen reports
 * success, saves the number to the user's account. onCreate fills a result header from intent
 * extras, ties the number field to the country picker and restores the time of the last code
 * request from shared preferences. Tapping continue checks the number and the 30 second wait,
 * calls generateCode and opens OTPInputActivity. The OK result from that screen comes back to
 * onActivityResult, which sends the update. Done and skip close the screen, and done also returns
 * the number as result data.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.util.Calendar;

public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    public SharedPreferences prefs;
    public FirebaseAnalytics firebaseAnalytics;
    public TelephonyManager telephonyManager;
    public com.valmerix.datamodels.UserProfile user;
    public UserCacheManager userCacheManager;
    /**
     * This is the earliest time in milliseconds at which another code may be requested: the last
     * request time plus 30000.
     */
    public long lastApiHitTime;
    public String bundleTitle, bundleIcon;

    public int retryCount = 0;

    public com.valmerix.databinding.RatingDialogBinding binding;
    /**
     * After onCreate this holds the network country ISO, or "IN" when there is no telephony
     * service; only the done button reads it.
     */
    public String countryCode = "IN";


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8751 is the request code the OTP screen is started with below. The number and dialing
        // code are read from the screen again at this point rather than taken from the code
        // request.
        if (requestCode == 8751) {
            if (resultCode == RESULT_OK) {

                String phone = binding.phoneInput.getText().toString().trim();
                String countryCode = binding.countryCodePicker.getSelectedCountryCode();


                sendPhoneUpdate(phone, countryCode);
            }
        }else if(requestCode == 100){
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    /**
     * The number is sent as the dialing code, a dash and the number, so 91 and 9876543210 give
     * "91-9876543210". The user id goes under the token key, and PhoneUpdateResolver receives the
     * response together with the code and the number.
     */
    public final void sendPhoneUpdate(String phone, String countryCode) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getUserId(),"token");
        builder.putParam("YOUR_API_KEY","apiKey");
        builder.putParam(countryCode + "-" + phone, "Phone");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().updateUserPhone(commonParams.getMap()).enqueue(new PhoneUpdateResolver(this,this,commonParams.toString(),countryCode, phone));

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == com.valmerix.R.id.tvContinue) {
            final String phone = binding.phoneInput.getText().toString().trim();
            final String countryCode = binding.countryCodePicker.getSelectedCountryCode();
            // With the picker shown, an invalid number stops here with an error dialog. With the
            // picker hidden, an invalid number passes this check but fails the next one, so the
            // tap does nothing. A tap inside the wait also does nothing and shows no message.
            if (binding.countryCodePicker.getVisibility() == View.VISIBLE && !binding.countryCodePicker.isValidFullNumber()) {
                new com.valmerix.commondialog.MessageDialog(this).showDialog(null, getString(com.valmerix.R.string.error_invalid_phone_number), getString(com.valmerix.R.string.okay),
                        false, new PhoneVerifyActivity$InvalidNumberDialogListener());
                return;
            }

            // Requests a new code only once the 30 second wait after the last request has passed
            if (binding.countryCodePicker.isValidFullNumber() && Calendar.getInstance().getTimeInMillis() > lastApiHitTime) {
                String hashKey = CommonUtil.Companion.getHashKey(PhoneVerifyActivity.this);
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(userCacheManager.getUserId(), "token");
                // The number and the dialing code are sent only after PhoneEncoder.encode, under
                // ab_aa and ab_bb, next to the app hash key from CommonUtil.
                builder.putParam(com.valmerix.util.PhoneEncoder.encode(phone), "ab_aa");
                builder.putParam(com.valmerix.util.PhoneEncoder.encode(countryCode), "ab_bb");
                builder.putParam(hashKey, "hashKey");
                CommonParams commonParams = new CommonParams(builder);

                // The request runs on the RxJava io scheduler and its callbacks run on the main
                // thread, which the dialogs and startActivityForResult below need.
                RestClient.getApiService().generateCode(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<com.valmerix.datamodels.ApiResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the throwable's message and leaves lastApiHitTime
                        // unchanged, so the user can retry at once.
                        new com.valmerix.commondialog.MessageDialog(PhoneVerifyActivity.this).showDialog(null, e.getMessage(), getString(com.valmerix.R.string.okay),
                                false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(com.valmerix.datamodels.ApiResponse apiResponse) {
                        // Only status 200 starts the wait: the time is stored in preferences, so
                        // onCreate restores it, and 30000 ms is added in memory. For example, a
                        // request at 1,000,000 ms allows the next one after 1,030,000 ms. The
                        // server's message is passed on as securityCode.
                        if (apiResponse.getStatusCode() == 200) {
                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                            prefs.edit().putLong("apiHitTimeInmills", timeInMillis).apply();
                            lastApiHitTime = timeInMillis + 30 * 1000;
                            Intent intent = new Intent(PhoneVerifyActivity.this, OTPInputActivity.class);
                            intent.putExtra("securityCode", apiResponse.getMessage());
                            intent.putExtra("phoneNumber", phone);
                            intent.putExtra("countryCode", countryCode);
                            startActivityForResult(intent, 8751);
                        } else {
                            new com.valmerix.commondialog.MessageDialog(PhoneVerifyActivity.this).showDialog(null, apiResponse.getMessage(), "Okay",
                                    false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
                        }
                    }
                });
            }
        }

        // The returned data joins the countryCode field, which holds the network ISO rather than
        // the picker's dialing code, to the typed number, for example "in-9876543210".
        if (view.getId() == com.valmerix.R.id.cvDone) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(countryCode + "-" + binding.phoneInput.getText().toString().trim()));
            setResult(RESULT_OK, intent);
            finish();
        }

        // Skip closes the screen without setting a result.
        if (view.getId() == com.valmerix.R.id.tvSkip) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = com.valmerix.databinding.RatingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = new UserCacheManager(this);
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        user = userCacheManager.getUserData();

        // Without extras the header texts and icon are not set here, and bundleTitle and
        // bundleIcon stay null.
        if(getIntent().getExtras() != null) {
            String msg = getIntent().getExtras().getString("header", "");
            boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
            bundleTitle = getIntent().getExtras().getString("BundleTitle", "");
            bundleIcon = getIntent().getExtras().getString("BundleIcon", "");
            // isSuccess, which is false when absent, picks the success or failure header, text and
            // icon.
            if (isSuccess) {
                binding.headerText.setText(getString(com.valmerix.R.string.all_notes_videos_amp_tests));
                binding.successFailText.setText(getString(com.valmerix.R.string.transaction_success));
                binding.successFailIcon.setImageResource(com.valmerix.R.drawable.ic_bulb_success);
            } else {
                binding.headerText.setText(getString(com.valmerix.R.string.unlock_all_tests_videos_and_notes));
                binding.successFailText.setText(getString(com.valmerix.R.string.transaction_failed));
                binding.successFailIcon.setImageResource(com.valmerix.R.drawable.ic_bulb_failed_grey);

            }
            CommonUtil.setHtmlText(msg, binding.subTitleText);
        }
        binding.itemTitleText.setText(bundleTitle);
        // An icon URL is loaded with Picasso only while the activity is alive, and a URL
        // containing ".svg" loads nothing. An empty or absent URL, or a finishing or destroyed
        // activity, gets the infinity icon instead.
        if (!isFinishing() && !isDestroyed()) {
            if (bundleIcon != null && !bundleIcon.isEmpty()) {
                if (!bundleIcon.contains(".svg")) {
                    RequestCreator requestCreator = Picasso.get().load(bundleIcon);
                    requestCreator.fit();
                    requestCreator.placeholder(com.valmerix.R.mipmap.no_image_icon);
                    requestCreator.into((RoundedImageView) binding.itemImage, null);
                }
            } else {
                ((RoundedImageView) binding.itemImage).setImageResource(com.valmerix.R.mipmap.ic_infinity_newer);
            }
        } else {
            ((RoundedImageView) binding.itemImage).setImageResource(com.valmerix.R.mipmap.ic_infinity_newer);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Phone_Number_screen_view", null);
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput);
        binding.countryCodePicker.setPhoneNumberValidityChangeListener(new androidx.core.view.inputmethod.MultiCallbackAdapter(this, 5));

        CommonUtil.Companion.showKeyboard(this, binding.phoneInput);
        // Pressing Done on the keyboard performs a click on the continue button, which this
        // activity handles in onClick.
        binding.phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.continueButton.performClick();
                    return true;
                }
                return false;
            }
        });

        // All three buttons share onClick, which tells them apart by view id.
        binding.continueButton.setOnClickListener(PhoneVerifyActivity.this);
        ((CardView) binding.doneCard).setOnClickListener(PhoneVerifyActivity.this);
        binding.skipButton.setOnClickListener(PhoneVerifyActivity.this);

        // The stored time plus 30 s gives the next allowed request. With nothing stored, the
        // default -1 gives 29999, which any current time passes.
        lastApiHitTime = prefs.getLong("apiHitTimeInmills", -1) + 30 * 1000;
        binding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Dialing codes starting with 91 limit the number to 10 characters, and all others
                // to 20.
                if (!binding.countryCodePicker.getSelectedCountryCode().startsWith("91")) {
                    binding.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                } else {
                    binding.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        });

        // A null telephony service keeps the "IN" default; otherwise the picker is set to the
        // network's country.
        if (telephonyManager != null) {
            countryCode = telephonyManager.getNetworkCountryIso();
            binding.countryCodePicker.setCountryForNameCode(countryCode);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
