/*
 * Either forwards a still signed-in user at once or sets up the signed-out choices. Google sign-in
 * runs through GoogleSigninClass, whose credential is passed back to signInWithGoogle on the UI
 * thread, and the server's answer goes to SliderSignInCallback. A remembered account is offered
 * through showContinueAs. The callbacks reach the public fields for preferences, the user cache
 * and views.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.CredentialManager;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.signin_signup.utils.GoogleSigninClass;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Start screen of a signed-out user (from the splash, or after a logout or a device limit): sign
 * in with Google, continue as the account last used on this device, or go on to the email sign-in
 * and sign-up screens.
 */
public class SliderActivity extends SliderInjectActivity {
    public SharedPreferences preferences;
    /**
     * Assigned the same object as preferences in onCreate, so both names refer to one store.
     */
    public SharedPreferences prefs;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics firebaseAnalytics;
    public UserProfile userDetails;
    public String clickedLink;
    public String deepLink;
    public String firstName = "";
    public boolean isLogoutFlow;
    public View loadingView;
    public TextView statusText;
    public TextView continueButton;
    public GoogleSigninClass googleSignInHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        prefs = preferences;
        userCacheManager = UserCacheManager.Companion.getInstance(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The splash keeps a link that opened the app under "clicked_link" until sign-in.
        clickedLink = preferences.getString("clicked_link", "");
        // deepLink starts equal to clickedLink, and both are empty when no link was kept.
        deepLink = clickedLink;
        // True only when the launching intent carries logout=true, and it makes
        // showPreviousAccount skip the server token check.
        isLogoutFlow = getIntent().getBooleanExtra("logout", false);
        // A device-limit logout hands the server's answer on; sign-in clears it again.
        String deviceLimit = getIntent().getStringExtra("device_limit");
        if (!TextUtils.isEmpty(deviceLimit)) {
            preferences.edit().putString("infinity_device_limit", deviceLimit).apply();
        }
        loadingView = findViewById(R.id.rlPlaceholder);
        statusText = findViewById(R.id.tvStatus);
        continueButton = findViewById(R.id.tvContinueAs);

        // Reached while a user is still signed in (a reminder, a second launch): go on at once.
        if (userCacheManager.isLoggedIn()) {
            userDetails = userCacheManager.getUserData();
            // The task runs directly rather than being posted, and the return skips the Google
            // helper and button set-up, so googleSignInHelper stays null on this path.
            new SliderNavigateTask(this).run();
            return;
        }

        // The credential can arrive on the sign-in coroutine's background thread, so the callback
        // moves to the UI thread before signInWithGoogle touches views.
        googleSignInHelper = new GoogleSigninClass(getString(R.string.default_web_client_id),
                CredentialManager.create(this), this, credential -> runOnUiThread(() -> signInWithGoogle(credential)));
        findViewById(R.id.cvGoogleButton).setOnClickListener(v -> googleSignInHelper.startSignIn());
        findViewById(R.id.tvLogin).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.tvSignUp).setOnClickListener(v -> startActivity(new Intent(this, NewSignUpActivity.class)));
        showPreviousAccount();
    }

    /**
     * The account last signed in on this device is offered as "continue as": after a logout at
     * once, otherwise once the server has accepted its token again.
     */
    void showPreviousAccount() {
        UserProfile previous = userCacheManager.getPreviousLogin();
        // Without a remembered account, or with one whose token is empty, no continue-as option is
        // set up.
        if (previous == null || TextUtils.isEmpty(previous.getToken())) {
            return;
        }
        if (isLogoutFlow) {
            showContinueAs(previous, new SliderLogoutContinueListener(this, previous));
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(previous.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        // enqueue returns at once. SliderContinueCallback later offers the account only for a
        // successful answer with a token, and a network failure offers nothing.
        RestClient.getApiService().tokenLogin(new CommonParams(builder).getMap())
                .enqueue(new SliderContinueCallback(this));
    }

    void showContinueAs(UserProfile user, View.OnClickListener listener) {
        // The label is the continue1 string, a space and the full name. The listener replaces any
        // earlier one, so the last call decides what a tap does.
        continueButton.setText(getString(R.string.continue1) + " " + user.getFullName());
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setOnClickListener(listener);
    }

    void signInWithGoogle(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential credential) {
        // The loading view stays visible until SliderSignInCallback hides it on a rejected answer
        // or an error.
        loadingView.setVisibility(View.VISIBLE);
        showStatus(getString(R.string.signin_in));
        Uri picture = credential.getProfilePictureUri();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(credential.getId(), "email");
        builder.putParam(credential.getGivenName(), "first_name");
        builder.putParam(credential.getFamilyName(), "last_name");
        // Fields that a Google credential does not supply are sent as empty strings, and a missing
        // picture URI also sends an empty pic_big.
        builder.putParam("", "birthday_date");
        builder.putParam("", "sex");
        builder.putParam("", "access_token");
        builder.putParam(picture != null ? picture.toString() : "", "pic_big");
        // The Google ID token, not the account id, is sent as socialUserID, and the email comes
        // from credential.getId().
        builder.putParam(credential.getIdToken(), "socialUserID");
        builder.putParam("g+", "userType");
        builder.putParam(534, "AppVersion");
        builder.putParam(preferences.getString("install_referrer", ""), "registrationUrl");
        builder.putParam(preferences.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId");
        RestClient.getApiService().socialLogin(new CommonParams(builder).getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SliderSignInCallback(this));
    }

    public void showStatus(String status) {
        statusText.setText(status);
    }
}
