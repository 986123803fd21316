/*
 * Phone-number sign-in screen that also offers Google sign-in from its exit dialog. onCreate
 * inflates the layout and checks each required child view, then links the country picker to the
 * phone field. It also builds a Google credential callback that posts a social-login request,
 * whose result goes to LoginObserver. The submit button sends an OTP request for a valid full
 * number, handled by ForgotPasswordObserver; isSubmitting blocks repeat requests until onResume or
 * an invalid number clears it. onActivityResult reports failed or cancelled Google results for
 * request code 810, and onBackPressed replaces the default back action with an exit dialog
 * offering Google sign-in or quit.
 */
package com.valmerix.signin_signup.ui;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.credentials.CredentialManager;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.FeedbackBinding;
import com.valmerix.databinding.MultiLayoutDialogBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.signin_signup.utils.GoogleSigninClass;
import com.valmerix.signin_signup.utils.SocialLoginCallback;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.FacebookHelper;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginOtpActivity extends SignUpHiltActivity {

    /**
     * Built by hand in onCreate; its views are cast where used: contentView is the send Button,
     * secondaryView the CountryCodePicker and view5 the phone EditText.
     */
    public FeedbackBinding loginBinding;

    public UserCacheManager userCacheManager;
    public String userName = "";
    public TelephonyManager telephonyManager;
    public FirebaseAnalytics firebaseAnalytics;
    public Vibrator vibrator;
    /**
     * Pending deep link read from the "clicked_link" preference in onCreate; an empty string when
     * none is stored.
     */
    public String clickedLink;
    public SharedPreferences prefs;
    /**
     * Rebuilt on each back press and null until the first one, which is why setStatusText checks
     * it.
     */
    public MultiLayoutDialogBinding exitDialogBinding;

    /**
     * Text is written to the exit dialog's secondView only if a back press has created it;
     * otherwise it is dropped.
     */
    public final void setStatusText(String text) {
        if (exitDialogBinding != null) exitDialogBinding.secondView.setText(text);
    }

    public androidx.credentials.CredentialManager credentialManager;
    public GoogleSigninClass googleIdHelper;
    /**
     * Set when an OTP request is sent and checked before sending another, so a second tap while a
     * request is pending does nothing.
     */
    public boolean isSubmitting = false; // Flag to prevent multiple clicks

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 810 are handled here; all others go only to super.
        if (requestCode == 810) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null result is skipped, and the progress dialog is not dismissed in that case.
            if (result != null) {
                if (result.isSuccess()) {
                    result.getSignInAccount();
                } else {
                    // Google Sign In failed, update UI appropriately
                    if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        Toast.makeText(this, R.string.google_login_cancelled, Toast.LENGTH_LONG).show();
                        ProgressDialogHelper.dismiss();
                    } else {
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        ProgressDialogHelper.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A new binding and dialog are built on every back press; super.onBackPressed is not
        // called, so the screen closes only through the dialog's quit action or the back text.
        exitDialogBinding = MultiLayoutDialogBinding.inflateSliderBack(getLayoutInflater());
        ((LinearLayout) exitDialogBinding.firstView).setOnClickListener(view -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_google", null);
            // FacebookHelper keeps a static activity reference, which is set to this screen before
            // sign-in can start.
            FacebookHelper.activity = LoginOtpActivity.this;
            // Sign-in starts only when the Google session manager reports an active session;
            // otherwise the tap only logs the event.
            if (FacebookHelper.sessionManagerGoogle.isSessionActive()) {
                googleIdHelper.startSignIn();
            }
        });
        ((LinearLayout) exitDialogBinding.thirdView).setVisibility(View.GONE);
        ((TextView) exitDialogBinding.fourthView).setText(R.string.cancel);
        ((TextView) exitDialogBinding.fourthView).setOnClickListener(view -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_quit", null);
            finish();
        });
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView((LinearLayout) exitDialogBinding.rootLayout)
                .setCancelable(true)
                .create();
        // Showing a dialog from a finishing or destroyed activity is skipped, along with the view
        // event, so no window is attached to an activity that is going away.
        if (!isFinishing() && !isDestroyed()) {
            firebaseAnalytics.logEvent("LoginOTPScr_exit_popup_view", null);
            dialog.show();
            // The background becomes transparent with a 20-pixel inset on every side, so the
            // layout's own shape shows with a margin around it.
            if (dialog.getWindow() != null) {
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                dialog.getWindow().setBackgroundDrawable(inset);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and fullscreen flags are set before super.onCreate and setContentView,
        // because features cannot be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so every child check can finish before the view is handed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_login_otp, null, false);
        // Look up every required child view; the id of the first missing one is reported
        FeedbackBinding binding = null;
        // viewId is advanced before each lookup, so when a lookup returns null it still holds that
        // view's id; for example, a missing ccp stops the chain with viewId equal to R.id.ccp, and
        // the exception below names it.
        int viewId = R.id.btnSend;
        Button sendButton = (Button) ViewBindings.findChildViewById(root, viewId);
        if (sendButton != null) {
            viewId = R.id.ccp;
            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(root, viewId);
            if (countryCodePicker != null) {
                viewId = R.id.etPhoneNumber;
                EditText phoneInput = (EditText) ViewBindings.findChildViewById(root, viewId);
                if (phoneInput != null) {
                    viewId = R.id.ivLogo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(root, viewId);
                    if (logo != null) {
                        viewId = R.id.rlPlaceholder;
                        RelativeLayout placeholder = (RelativeLayout) ViewBindings.findChildViewById(root, viewId);
                        if (placeholder != null) {
                            viewId = R.id.tvBack;
                            TextView backText = (TextView) ViewBindings.findChildViewById(root, viewId);
                            if (backText != null) {
                                binding = new FeedbackBinding((RelativeLayout) root, sendButton, countryCodePicker,
                                        phoneInput, logo, placeholder, backText);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        loginBinding = binding;
        setContentView(root);
        // Services and preferences are fetched here, after setContentView, and the listeners
        // registered below rely on them.
        userCacheManager = new UserCacheManager(this);
        telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        clickedLink = prefs.getString("clicked_link", "");
        ((CountryCodePicker) loginBinding.secondaryView).registerCarrierNumberEditText((EditText) loginBinding.view5);
        credentialManager = CredentialManager.create(this);
        // The Google credential callback runs its body on the UI thread because it changes views;
        // it reads the profile fields and shows the placeholder with a status text, then posts a
        // social login.
        SocialLoginCallback callback = (googleIdTokenCredential) -> runOnUiThread(() -> {
            Uri pictureUri = googleIdTokenCredential.getProfilePictureUri();
            // A missing picture becomes an empty string, so pic_big is always present in the
            // request.
            String picture = pictureUri != null ? pictureUri.toString() : "";
            String email = googleIdTokenCredential.getId();
            String first_name = googleIdTokenCredential.getGivenName();
            String last_name = googleIdTokenCredential.getFamilyName();
            // The ID token, not the account id, is sent as socialUserID; the account id goes in as
            // email.
            String id = googleIdTokenCredential.getIdToken();
            try {
                ((RelativeLayout) loginBinding.commentContainer).setVisibility(View.VISIBLE);
                setStatusText(getString(R.string.signin_up));
                // The install referrer is stored as registrationUrl, and an empty string is sent
                // when none was saved.
                String install_ref = prefs.getString("install_referrer", "");
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(email, "email");
                builder.putParam(first_name, "first_name");
                builder.putParam(last_name, "last_name");
                // Birthday, sex and access token are sent as empty strings.
                builder.putParam("", "birthday_date");
                builder.putParam("", "sex");
                builder.putParam("", "access_token");
                builder.putParam(picture, "pic_big");
                builder.putParam(id, "socialUserID");
                builder.putParam("g+", "userType");
                builder.putParam(534, "AppVersion");
                builder.putParam(install_ref, "registrationUrl");
                builder.putParam(prefs.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId");
                // Concatenating with "" turns a null carrier name or country code into the text
                // "null" instead of failing.
                builder.putParam("" + AppConstants.carrierName, "ER_CarrierName");
                builder.putParam("" + AppConstants.countryCode, "ER_CountryCode");
                CommonParams commonParams = new CommonParams(builder);

                // The request runs on the io scheduler and its result is delivered on the main
                // thread to LoginObserver.
                RestClient.getApiService().socialLogin(commonParams.getMap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginObserver(LoginOtpActivity.this));
            } catch (Exception e) {
                // Any exception while building or subscribing is only printed, and the placeholder
                // stays visible.
                e.printStackTrace();
            }
        });
        String g_web_client = getString(R.string.default_web_client_id);
        // The helper is created here and started from the exit dialog's Google option, which
        // checks the session first.
        googleIdHelper = new GoogleSigninClass(g_web_client, credentialManager, this, callback);

        ((CountryCodePicker) loginBinding.secondaryView).setOnCountryChangeListener(() -> {
            // Country codes starting with 91 limit the phone field to 10 characters and all others
            // to 20; setFilters replaces any earlier filter.
            if (((CountryCodePicker) loginBinding.secondaryView).getSelectedCountryCode().startsWith("91")) {
                ((EditText) loginBinding.view5).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                ((EditText) loginBinding.view5).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        });

        ((CountryCodePicker) loginBinding.secondaryView).setPhoneNumberValidityChangeListener(isValidNumber -> {
            // Only the button's colours change here; the click handler checks validity again, so
            // an invalid number is still rejected.
            if (isValidNumber) {
                ((Button) loginBinding.contentView).setTextColor(getResources().getColor(R.color.white_black));
                ((Button) loginBinding.contentView).setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp);
            } else {
                ((Button) loginBinding.contentView).setTextColor(getResources().getColor(R.color.white_white));
                ((Button) loginBinding.contentView).setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4);
            }
        });

        String theme = CommonUtil.Companion.getThemeMode(this);
        ImageView mylogo = findViewById(R.id.ivLogo);
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The logo gets a white background if either the app theme setting is dark_mode_yes or the
        // system is in night mode.
        if (theme.equalsIgnoreCase("dark_mode_yes") || currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            mylogo.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        ((EditText) loginBinding.view5).requestFocus();
        // The phone field gets focus and the keyboard is requested; SHOW_IMPLICIT lets the system
        // decline to show it.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput((EditText) loginBinding.view5, InputMethodManager.SHOW_IMPLICIT);

        ((EditText) loginBinding.view5).setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The Done key reuses the submit button's handler; other actions return false so
            // default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ((Button) loginBinding.contentView).performClick();
                return true;
            }
            return false;
        });

        // The back text logs an exit event and closes the screen directly, without the exit
        // dialog.
        loginBinding.titleText.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("LoginOTPScr_exit", null);
            finish();
        });

        ((Button) loginBinding.contentView).setOnClickListener(view -> {
            firebaseAnalytics.logEvent("LoginOTPScr_submit_click", null);
            // A visible picker with an invalid number shows an error dialog; if the picker is
            // hidden and the number is invalid, neither branch runs and the tap does nothing.
            if (((CountryCodePicker) loginBinding.secondaryView).getVisibility() == View.VISIBLE
                    && !((CountryCodePicker) loginBinding.secondaryView).isValidFullNumber()) {
                isSubmitting = false; // Reset flag when invalid number
                new MessageDialog(this).showDialog(null, getString(R.string.error_invalid_phone_number), getString(R.string.okay), false, () -> {
                });
            } else if (((CountryCodePicker) loginBinding.secondaryView).isValidFullNumber()) {
		if (isSubmitting) return;
                isSubmitting = true;  // Set the flag to prevent multiple submissions
                String countryCode = ((CountryCodePicker) loginBinding.secondaryView).getSelectedCountryCode();
                // The number is sent apart from the picker's code, for example countryCode 91 with
                // phoneNumber 9876543210.
                String phoneNumber = ((EditText) loginBinding.view5).getText().toString().trim();
                String hashKey = CommonUtil.Companion.getHashKey(this);
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam("", "token");
                builder.putParam(phoneNumber, "phoneNumber");
                builder.putParam(countryCode, "countryCode");
                builder.putParam(hashKey, "hashKey");
                CommonParams commonParams = new CommonParams(builder);
                commonParams.getMap().toString();

                // ForgotPasswordObserver gets the number and country code along with the response.
                RestClient.getApiService().generateOTPForLogin(commonParams.getMap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ForgotPasswordObserver(LoginOtpActivity.this, phoneNumber, countryCode));
            }
        });

        // The NUMBER extra is prefilled only when it starts with "+" and the picker's code for the
        // network country; for example, iso "in" gives "+91", so "+919876543210" fills in
        // "9876543210". Any other extra is ignored.
        if (telephonyManager != null) {
            String countryIso = telephonyManager.getNetworkCountryIso();
            ((CountryCodePicker) loginBinding.secondaryView).setCountryForNameCode(countryIso);
            String countryCode = "+" + ((CountryCodePicker) loginBinding.secondaryView).getSelectedCountryCode();
            if (getIntent().getStringExtra("NUMBER") != null) {
                if (getIntent().getStringExtra("NUMBER").startsWith(countryCode)) {
                    String phoneNumber = (getIntent().getStringExtra("NUMBER")).substring(countryCode.length());
                    ((EditText) loginBinding.view5).setText(phoneNumber);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public final void onResume() {
        super.onResume();
    
        // Reset the flag in onResume()
        isSubmitting = false;
    }

}
