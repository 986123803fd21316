package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ReferrerActions {

    /**
     * The app was installed through the cross-promotion link that carries referrer=GOTIT
     * (DialogClickListener): the install is recorded as that campaign's conversion.
     */
    public static void handleGotIt(android.content.Context context) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("Install_referrer_GOTIT", null);
    }

    /** The same GOTIT install, as the install-referrer client reports it. */
    public static void handleGotItReferrer(android.content.Context context) {
        handleGotIt(context);
    }
}
