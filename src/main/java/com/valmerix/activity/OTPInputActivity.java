/*
 * Drives a six-digit one-time-code screen. It reads the security code, phone number, country code
 * and a forgotPassword flag from the launching intent, lets the user type or auto-fill the code,
 * and sends it to one of two endpoints depending on that flag. Codes that arrive by broadcast or
 * by activity result go through the same six-digit regex, are written into et1 and are submitted
 * by clicking tvContinue, so every path meets in onClick. A 30-second CountDownTimer shown in
 * tvTimer gates the resend link, and a successful resend replaces securityCode so the next
 * verification sends the server's new value. The caller gets RESULT_OK after validation, or 112
 * when the user skips.
 */
package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneEncoder;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen that both receives and submits the code. It is its own click listener for tvContinue and
 * tvResend, and onClick tells them apart by view id.
 */
public class OTPInputActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Single field that holds the whole code; auto-fill writes into it and onClick reads it.
     */
    public EditText et1;
    public SharedPreferences preferences;
    /**
     * Key sent with each verification. It starts as the "securityCode" extra and is overwritten by
     * the message of every successful resend.
     */
    public String securityCode;
    public String phoneNumber;
    public String countryCode;
    public TextView tvResend,tvTimer, tvWrong, tvContinue, tvSkipForNow;
    public static final int DEFAULT_CODE=0;
    /**
     * Chooses the endpoints. True verifies through loginWithPhone and resends through
     * generateOTPForLogin; false uses validateOTP and generateCode. True also keeps the timer from
     * ever touching tvSkipForNow.
     */
    public boolean forgotPassword;
    public CountDownTimer countDownTimer;
    public UserCacheManager cacheManager;
    public UserProfile profile;
    /**
     * Set on the first resend tap and never cleared. The timer shows tvSkipForNow only once this
     * is true and forgotPassword is false.
     */
    public boolean resendClicked =false;
    /**
     * Handles the custom broadcast registered in onCreate and expects the message text in an "sms"
     * string extra.
     */
    public final BroadcastReceiver smsReceiver=new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String message = intent.getExtras().getString("sms");


            // The regex takes the first run of six digits anywhere in the text. "Your code is
            // 482913." yields "482913", and a longer run such as "1234567" yields its first six
            // digits, "123456".
            if (message != null && !message.isEmpty()) {
                Pattern p = Pattern.compile("(\\d{6})");
                Matcher m = p.matcher(message);
                if (m.find()) {
                    String otp = m.group(0);
                    et1.setText(otp);
                    // Setting the text first lets MyTextWatcher recolour the button. The simulated
                    // click then runs the same verification as a manual tap.
                    tvContinue.performClick();
                }
            }

            String tempMsg= intent.getExtras().getString("sms");
        }
    };

    /**
     * Parses SMS Retriever results. The broadcast action must match, and the Status extra must be
     * present and SUCCESS, before the message extra is read.
     */
    BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    if (status != null) {
                        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                            String message = (String)extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            if (!TextUtils.isEmpty(message)) {
                                Pattern p = Pattern.compile("(\\d{6})");
                                Matcher m = p.matcher(message);
                                if (m.find()) {
                                    String otp = m.group(0);
                                    et1.setText(otp);
                                    tvContinue.performClick();
                                }
                            }

                            else if (ContextCompat.checkSelfPermission(context,Manifest.permission.RECEIVE_SMS)!=PackageManager.PERMISSION_GRANTED) {
                                // Reached when the status is SUCCESS but the message is empty and
                                // RECEIVE_SMS is not granted. It then asks for RECEIVE_SMS and
                                // READ_SMS under request code 90.
                                ActivityCompat.requestPermissions(OTPInputActivity.this,new String[]{Manifest.permission.RECEIVE_SMS,Manifest.permission.READ_SMS},90);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Accepts a code returned for request code 2. On RESULT_OK the message extra goes through the
     * same six-digit match and auto-submit; any other result code shows a "Permission denied"
     * toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message!=null && !message.isEmpty()) {
                    Pattern p = Pattern.compile("(\\d{6})");
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        String otp = m.group(0);
                        et1.setText(otp);
                        tvContinue.performClick();

                    }
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads extras, wires views and listeners, starts the countdown, registers the custom
     * receiver, starts SMS Retriever and raises the keyboard. tvContinue is assigned after the
     * listeners that click it are attached; this works only because those listeners read the field
     * when they fire, not when they are created.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpinput);

        // Without extras the three strings stay null and forgotPassword stays false, so the screen
        // follows the normal flow. With extras, a missing key falls back to "" or false.
        if (getIntent().getExtras() != null) {
            securityCode = getIntent().getExtras().getString("securityCode", "");
            phoneNumber = getIntent().getExtras().getString("phoneNumber", "");
            countryCode = getIntent().getExtras().getString("countryCode", "");
            forgotPassword = getIntent().getExtras().getBoolean("forgotPassword", false);
        }
        cacheManager=new UserCacheManager(this);
        profile=cacheManager.getProfileDetail();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        et1 = (EditText) findViewById(R.id.et1);
        tvSkipForNow = findViewById(R.id.tvSkipForNow);

        et1.addTextChangedListener(new OTPInputActivity.MyTextWatcher(et1));
        // Skipping stores the unverified phone number in the cached profile and records the skip
        // moment in milliseconds under "phonenumber_skip_time". It returns result code 112, which
        // the caller can tell apart from RESULT_OK.
        tvSkipForNow.setOnClickListener(v -> {
            profile.setPhoneNumber(phoneNumber);
            cacheManager.saveUserData(profile);
            preferences.edit().putLong("phonenumber_skip_time", System.currentTimeMillis()).apply();
            String defaultValue = AppConstants.DEFAULT_VALUE;
            setResult(112);
            finish();
        });


        // The keyboard's Go action submits exactly like tapping tvContinue. Returning true
        // consumes only that action; other actions fall through to default handling.
        et1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                tvContinue.performClick();
                return true;
            }
            return false;
        });

        tvResend = findViewById(R.id.tvResend);
        tvTimer = findViewById(R.id.tvTimer);
        tvWrong = findViewById(R.id.tvWrong);
        tvContinue = findViewById(R.id.tvContinue);
        TextView tvPhoneNumber = findViewById(R.id.tvPhoneNumber);

        // Builds HTML from the prompt, two line breaks and the bold number. Country "44" with
        // number "7700900123" gives "+44 7700900123", and fromHtml turns the tags into styling.
        String phone = String.format(getString(R.string.enter_otp) + "<br><br><b>+%s %s </b>", countryCode, phoneNumber);
        tvPhoneNumber.setText(CommonUtil.Companion.fromHtml(phone));
        // Counts down 30 seconds with one-second ticks. The resend dialog restarts this same
        // instance, so its callbacks must stay valid for the activity's whole life.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
                if(!forgotPassword)
                {
                    if(resendClicked)
                    {
                        // Skip-for-now appears once fewer than 25 s remain, about five seconds
                        // into a countdown started after a resend. At 26000 ms it is still hidden;
                        // at 24000 ms it shows.
                        if(millisUntilFinished<25000)
                        {
                            tvSkipForNow.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvSkipForNow.setVisibility(View.GONE);
                        }
                    }
                    else {
                        tvSkipForNow.setVisibility(View.GONE);
                    }
                }
                // toSeconds truncates, so 29600 ms shows "00:29". The fixed "00:" prefix holds
                // only because the duration never exceeds 59 seconds.
                tvTimer.setText(String.format(Locale.ENGLISH, "00:%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public final void onFinish() {
                tvTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
                // The empty branch leaves tvSkipForNow as the last tick set it. Only after a
                // resend in the normal flow is it forced visible when the countdown ends.
                if(forgotPassword || !resendClicked)
                {

                }
                else {
                    tvSkipForNow.setVisibility(View.VISIBLE);
                }
            }
        };
        // The screen starts with the countdown running and visible and the resend link hidden,
        // until onFinish swaps them.
        countDownTimer.start();
        tvResend.setVisibility(View.GONE);
        tvTimer.setVisibility(View.VISIBLE);
        tvResend.setOnClickListener(this);
        tvContinue.setOnClickListener(this);


        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app on all
        // versions.
        IntentFilter intentFilterSMS = new IntentFilter("Helo");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, smsReceiver,intentFilterSMS, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, smsReceiver, intentFilterSMS, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Start the SMS Retriever
        Task<Void> task = SmsRetriever.getClient(this)
                .startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever, inspect Exception for more details

            }
        });
        // Focus plus SHOW_FORCED opens the soft keyboard on et1 at once, so the user can type
        // without tapping the field.
        et1.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the screen is gone.
        countDownTimer.cancel();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps teardown from crashing in that case.
        try {
            unregisterReceiver(smsReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvContinue) {
            String et1_ = et1.getText().toString();
            // Only exactly six characters are submitted; 5 or 7 characters show the "valid OTP"
            // message without a server call. MyTextWatcher, by contrast, colours the button blue
            // for six or more.
            if (!TextUtils.isEmpty(et1_) && et1_.length() == 6){

                if (forgotPassword) {
                    // Each putParam takes the value first and the key second. CommonParams then
                    // turns the builder into the request map.
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    builder.putParam(et1_, "otp");
                    builder.putParam(securityCode, "securityKey");
                    builder.putParam(phoneNumber, "phoneNumber");
                    builder.putParam(countryCode, "c_code");


                    CommonParams commonParams = new CommonParams(builder);
                    // The request runs on the io scheduler and its callbacks run on the main
                    // thread, so the observer can update views directly.
                    RestClient.getApiService().loginWithPhone(commonParams.getMap())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new VerifyOtpObserver() {
                                @Override
                                public final void onSubscribe(Disposable d) {

                                }

                                @Override
                                public final void onNext(UserProfile model) {
                                    // A login succeeds on a positive user id and a non-empty
                                    // token. This test comes before the 402 check, so a response
                                    // with a valid id and token is treated as success whatever its
                                    // status.
                                    if (model.getUserId() > 0 && !TextUtils.isEmpty(model.getToken())) {
                                        tvWrong.setVisibility(View.GONE);
                                        tvContinue.setText(R.string.signin_in);
                                        tvContinue.setTextColor(getResources().getColor(R.color.white_blue));
                                        CommonUtil.Companion.hideKeyboard(OTPInputActivity.this);
                                        // Replaces the cached-profile object, so any later skip on
                                        // this screen saves the phone number into this returned
                                        // profile.
                                        profile =model;
                                        // Here this is the anonymous VerifyOtpObserver, not the
                                        // activity. Since delivery is already on the main thread,
                                        // runOnUiThread runs the runnable immediately rather than
                                        // queuing it.
                                        runOnUiThread(new ProfileUpdateRunnable(this, model));
                                    } else if (model.getStatus() == 402) {
                                        tvWrong.setText(R.string.wrong_otp);
                                        tvWrong.setVisibility(View.VISIBLE);
                                    } else {
                                        tvWrong.setVisibility(View.GONE);
                                        // Falls back to the generic string when the server sends
                                        // no message text.
                                        String message = !TextUtils.isEmpty(model.getMessage()) ? model.getMessage() : getString(R.string.something_went_wrong);
                                        new MessageDialog(OTPInputActivity.this)
                                                .showDialog(getString(R.string.error), message, getString(R.string.okay), false, new RetryDismissClickListener());
                                    }
                                }

                                // Network errors show a short message so the user can try again.
                                @Override
                                public final void onError(Throwable e) {
                                    // Nothing else changes here: tvWrong keeps its current state
                                    // and et1 keeps the entered code.
                                    Toast.makeText(OTPInputActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public final void onComplete() {

                                }
                            });

                } else {
                    CommonParams.Builder builder = new CommonParams.Builder();
                    // The normal flow identifies the user by cacheManager.getUserId(), sent under
                    // "token", and sends no phone number.
                    builder.putParam(cacheManager.getUserId(), "token");
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    builder.putParam(et1_, "otp");
                    builder.putParam(securityCode, "securityKey");


                    CommonParams commonParams = new CommonParams(builder);


                    RestClient.getApiService().validateOTP(commonParams.getMap())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ApiResponse>() {
                                @Override
                                public final void onSubscribe(Disposable d) {

                                }

                                @Override
                                public final void onNext(ApiResponse model) {
                                    // Only 200 closes the screen with RESULT_OK. Status 402 marks
                                    // the code wrong and leaves the screen open for another try.
                                    if (model.getStatus() == 200) {
                                        tvWrong.setVisibility(View.GONE);
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    } else if (model.getStatus() == 402) {
                                        tvWrong.setText(R.string.wrong_otp);
                                        tvWrong.setVisibility(View.VISIBLE);
                                    } else {
                                        tvWrong.setVisibility(View.GONE);
                                        // Unlike the login branch there is no fallback text here,
                                        // so the dialog shows whatever model.getMessage() holds.
                                        new MessageDialog(OTPInputActivity.this)
                                                .showDialog(getString(R.string.error), model.getMessage(), getString(R.string.okay), false, new RetryDismissClickListener());
                                    }
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    Toast.makeText(OTPInputActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public final void onComplete() {

                                }
                            });
                }
            } else {
                tvWrong.setText(R.string.please_enter_a_valid_otp);
                tvWrong.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.tvResend) {
            // Set before the request is sent, so the skip logic switches on even when the resend
            // call fails.
            resendClicked=true;
            tvWrong.setVisibility(View.GONE);
            String hashKey = CommonUtil.Companion.getHashKey(this);
            Observable<ApiResponse> call;
            // Both branches carry the API key, the cached user id as token, and hashKey. They
            // differ in endpoint and in phone fields: plain phoneNumber and countryCode here,
            // PhoneEncoder output under "ab_aa" and "ab_bb" in the other branch.
            if (forgotPassword) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(cacheManager.getUserId(), "token");
                builder.putParam(phoneNumber, "phoneNumber");
                builder.putParam(countryCode, "countryCode");
                builder.putParam(hashKey, "hashKey");

                CommonParams commonParams = new CommonParams(builder);
                call = RestClient.getApiService().generateOTPForLogin(commonParams.getMap());

            } else {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(cacheManager.getUserId(), "token");
                builder.putParam(PhoneEncoder.encode(phoneNumber),"ab_aa");
                builder.putParam(PhoneEncoder.encode(countryCode), "ab_bb");
                builder.putParam(hashKey, "hashKey");

                CommonParams commonParams = new CommonParams(builder);
                call = RestClient.getApiService().generateCode(commonParams.getMap());

            }
            // The call is built in either branch and subscribed once here, so both resend flows
            // share one response handler.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse>() {
                        @Override
                        public final void onSubscribe(Disposable d) {

                        }

                        @Override
                        public final void onNext(ApiResponse model) {
                            if (model.getStatus() == 200) {
                                // On 200 the message field carries the new security key. Every
                                // later verification sends it instead of the key from the intent.
                                securityCode =model.getMessage();
                                new MessageDialog(OTPInputActivity.this)
                                        .showDialog(null, "OTP has been sent again to your phone number, please use that to proceed further"
                                                , getString(R.string.okay), false, new MessageDialog.DialogClickListener() {
                                                    @Override
                                                    public void onPositiveButtonClicked() {
                                                        // These lookups resolve to the same views as the
                                                        // tvTimer and tvResend fields. Restarting the
                                                        // existing countDownTimer runs it again for the full
                                                        // 30 seconds.
                                                        TextView tvTimerView = findViewById(R.id.tvTimer);
                                                        TextView tvResendView = findViewById(R.id.tvResend);
                                                        tvTimerView.setVisibility(View.VISIBLE);
                                                        tvResendView.setVisibility(View.GONE);
                                                        countDownTimer.start();
                                                    }

                                                    @Override
                                                    public void onNegativeButtonClicked() {

                                                    }

                                                    @Override
                                                    public void onFinishing() {

                                                    }
                                                });
                            } else {
                                // Any non-200 answer only shows the server message, with no action
                                // on dismiss. The timer and resend link keep their finished state,
                                // so the user can tap resend again.
                                new MessageDialog(OTPInputActivity.this)
                                        .showDialog(null, model.getMessage(), "Okay", false, new MessageDialog.DialogClickListener() {
                                                    @Override
                                                    public void onPositiveButtonClicked() {

                                                    }

                                                    @Override
                                                    public void onNegativeButtonClicked() {

                                                    }

                                                    @Override
                                                    public void onFinishing() {

                                                    }
                                                });
                            }
                        }

                        @Override
                        public final void onError(Throwable e) {
                            // A failed resend leaves resendClicked set and the resend link
                            // visible; securityCode keeps its previous value.
                            Toast.makeText(OTPInputActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public final void onComplete() {

                        }
                    });

        }
    }


    /**
     * Colours tvContinue blue once et1 holds six or more characters and grey below that. The id
     * check lets the watcher ignore any other view it is attached to.
     */
    public final class MyTextWatcher implements TextWatcher {
        public final View view;

        public MyTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            String text = editable.toString();
            if (view.getId() == R.id.et1) {
                if (text.length() >= 6) {
                    tvContinue.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4);
                } else {
                    tvContinue.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4);
                }
            }
        }
    }

    /** The phone login (OTP) answer's observer; ProfileUpdateRunnable reaches the screen through it. */
    public abstract class VerifyOtpObserver implements Observer<UserProfile> {
        /**
         * Holds OTPInputActivity.this, fixed when the observer is created, so each instance
         * belongs to exactly one activity.
         */
        public final OTPInputActivity outer = OTPInputActivity.this;
    }

    /** The resend request's holder; the resend confirmation (MultiCallbackAdapter) reaches the screen through it. */
    public abstract class ResendListener {
        /**
         * Holds the activity instance that created this listener, fixed at construction.
         */
        public final OTPInputActivity outer = OTPInputActivity.this;
    }

    /** The countdown text, under the name the resend confirmation reads. */
    public TextView getTimerText() {
        // Returns the field as it is, so it is null until onCreate has run findViewById.
        return tvTimer;
    }

    /** The resend link, under the name the resend confirmation reads. */
    public TextView getResendText() {
        // Returns the field as it is, so it is null until onCreate assigns it.
        return tvResend;
    }
}
