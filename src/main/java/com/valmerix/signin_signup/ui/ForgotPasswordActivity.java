/*
 * Offers a user who cannot sign in two ways back: a one-time code sent to a phone number, or a
 * Google credential. onCreate binds the views and wires the buttons. requestCode checks the number
 * and asks for the code, and signInWithGoogle sends the social login. Both requests run on the io
 * scheduler and deliver their results on the main thread to observer objects that receive this
 * activity. The fields are public and are set in onCreate.
 */
package com.valmerix.signin_signup.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.credentials.CredentialManager;
import androidx.preference.PreferenceManager;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ActivityForgotPasswordBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.signin_signup.utils.GoogleSigninClass;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Trouble signing in: a one-time code to the entered phone number resets the password
 * (OtpRequestObserver opens the code screen), or the user signs in with Google instead
 * (GoogleSignInObserver).
 */
public class ForgotPasswordActivity extends ForgotPasswordInjectActivity {
    public ActivityForgotPasswordBinding binding;
    public Context context;
    public SharedPreferences prefs;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics analytics;
    public Vibrator vibrator;
    /**
     * The value stored under "clicked_link" in the default preferences, or "" when none is stored.
     */
    public String deepLink;
    public String firstName = "";
    /**
     * The "email" extra of the starting intent; null when the caller sent none.
     */
    public String email;
    public GoogleSigninClass googleSignInHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        userCacheManager = UserCacheManager.Companion.getInstance(this);
        analytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        deepLink = prefs.getString("clicked_link", "");
        email = getIntent().getStringExtra("email");
        // Binds the phone field to the picker, so that isValidFullNumber judges the typed number
        // together with the selected country code.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone);
        // The continue button turns blue while the number is valid (or an email was handed in).
        binding.countryCodePicker.setPhoneNumberValidityChangeListener(new PhoneValidityListener(this));

        binding.button.setOnClickListener(v -> requestCode());
        googleSignInHelper = new GoogleSigninClass(getString(R.string.default_web_client_id),
                CredentialManager.create(this), this, credential -> runOnUiThread(() -> signInWithGoogle(credential)));
        binding.cvGoogleButton.setOnClickListener(v -> googleSignInHelper.startSignIn());
    }

    void requestCode() {
        if (!binding.countryCodePicker.isValidFullNumber()) {
            // An invalid number shows this dialog and sends no request.
            new MessageDialog(this).showDialog(null, getString(R.string.error_invalid_phone_number),
                    getString(R.string.okay), false, () -> {
                    });
            return;
        }
        // The number goes without its country code, which is sent in its own "countryCode"
        // parameter.
        String phoneNumber = binding.etPhone.getText().toString().trim();
        CommonParams.Builder builder = new CommonParams.Builder();
        // putParam takes the value first and the key second.
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam("", "token");
        builder.putParam(phoneNumber, "phoneNumber");
        builder.putParam(binding.countryCodePicker.getSelectedCountryCode(), "countryCode");
        builder.putParam(CommonUtil.Companion.getHashKey(this), "hashKey");
        RestClient.getApiService().generateOTPForLogin(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OtpRequestObserver(this, phoneNumber));
    }

    void signInWithGoogle(GoogleIdTokenCredential credential) {
        // The progress bar is shown here, before the request; showing or hiding it afterwards is
        // left to GoogleSignInObserver.
        binding.progressBar.setVisibility(View.VISIBLE);
        setStatusText(getString(R.string.signin_up));
        Uri picture = credential.getProfilePictureUri();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(credential.getId(), "email");
        builder.putParam(credential.getGivenName(), "first_name");
        builder.putParam(credential.getFamilyName(), "last_name");
        builder.putParam("", "birthday_date");
        builder.putParam("", "sex");
        builder.putParam("", "access_token");
        // The profile picture may be absent, and then an empty string is sent.
        builder.putParam(picture != null ? picture.toString() : "", "pic_big");
        builder.putParam(credential.getIdToken(), "socialUserID");
        builder.putParam("g+", "userType");
        builder.putParam(534, "AppVersion");
        // The install referrer saved in preferences, or "" when none was saved.
        builder.putParam(prefs.getString("install_referrer", ""), "registrationUrl");
        RestClient.getApiService().socialLogin(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoogleSignInObserver(this));
    }

    /**
     * Public so that code holding this activity, such as its observers, can change the status
     * line.
     */
    public void setStatusText(String status) {
        binding.tvStatus.setText(status);
    }
}
