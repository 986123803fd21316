package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ReferrerActions {

    /**
     * An install that came through the app's own update prompt (its Play Store link carries the
     * referrer GOTIT, see DialogClickListener's action 7): the update that prompt offered is now
     * installed, so the stored prompt state is cleared as AppUpdateTask clears it when no update
     * is pending.
     */
    public static void handleGotIt(android.content.Context context) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("update_found", false)
                .remove("forceUpdateResponse")
                .remove("force_update")
                .apply();
    }

    /** The same, for the referrer read by the splash screen's install-referrer client. */
    public static void handleGotItReferrer(android.content.Context context) {
        handleGotIt(context);
    }
}
