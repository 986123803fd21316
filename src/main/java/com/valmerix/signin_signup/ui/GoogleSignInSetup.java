/*
 * Builds the Google sign-in client for NewSignUpActivity when invoked with true, and does nothing
 * on false. When Play Services are unavailable it hides the Google button instead and leaves
 * googleSignInClient unset. Otherwise each branch requests profile, email and an ID token, reading
 * the server client id from preferences with an empty string as the default. Only the preference
 * key differs, and it is picked by the range a number falls in.
 */
package com.valmerix.signin_signup.ui;


import com.valmerix.util.CommonUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that configures the GoogleSignInClient when invoked with true.
 * The server client id is read from preferences under a key chosen by version range;
 * the Google card is hidden when Play Services are unavailable.
 */
public final class GoogleSignInSetup implements Function1<Boolean, Unit> {

    public final NewSignUpActivity activity;

    public GoogleSignInSetup(NewSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean grantResults = o;

        NewSignUpActivity activity = this.activity;
        if (grantResults) {
            boolean isPlayServicesAvailable = CommonUtil.Companion.isPlayServicesAvailable(activity);
            if (isPlayServicesAvailable) {
                GoogleSignInOptions gso;
                // The number is parsed from a fixed string, so it is 15. That value is not at
                // least 1108, is below 79, is not 40 to 43 and is at most 46, so server_key_1 is
                // picked.
                int apiLevel = Integer.parseInt("15");
                if (apiLevel >= 1108) {
                    gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestProfile()
                            .requestEmail()
                            .requestIdToken(activity.preferences.getString("server_key_4", "")).build();
                } else if (apiLevel < 79 || apiLevel > 1107) {
                    // Within this branch, server_key_1 is used for values up to 46 other than 40
                    // to 43, and for 62 to 68 and 71 to 75. Everything else, such as 40 or 50,
                    // uses server_key_2.
                    if (apiLevel != 40 && apiLevel != 41 && apiLevel != 42 && apiLevel != 43 && (apiLevel <= 46 || apiLevel == 62 || apiLevel == 63 || apiLevel == 64 || apiLevel == 65 || apiLevel == 66 || apiLevel == 67 || apiLevel == 68 || apiLevel == 71 || apiLevel == 72 || apiLevel == 73 || apiLevel == 74 || apiLevel == 75)) {
                        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestProfile()
                                .requestEmail()
                                .requestIdToken(activity.preferences.getString("server_key_1", "")).build();
                    } else {
                        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestProfile()
                                .requestEmail()
                                .requestIdToken(activity.preferences.getString("server_key_2", "")).build();
                    }
                } else {
                    // Values from 79 to 1107 reach this branch and use server_key_3.
                    gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestProfile()
                            .requestEmail()
                            .requestIdToken(activity.preferences.getString("server_key_3", "")).build();
                }
                activity.googleSignInClient = GoogleSignIn.getClient(activity, gso);
            } else {
                // 8 is View.GONE, so the Google card is hidden and takes no space.
                activity.binding.cvGoogleButton.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
