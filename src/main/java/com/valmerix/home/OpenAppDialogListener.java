/*
 * Callback for a two-button dialog. The positive button does nothing. The negative button launches
 * the app with package com.valmerix, falls back to its Play Store page, and shows an error toast
 * if neither can be opened.
 */
package com.valmerix.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;

/**
 * Dialog callback whose negative action opens the app, or its store page if
 * the app cannot be launched.
 */
public final class OpenAppDialogListener implements DoubleButtonDialog.DoubleDialogCallback {

    public final HomeActivity activity;

    public OpenAppDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        HomeActivity host = this.activity;
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable activity.
            // startActivity then throws, which sends control to the store fallback.
            host.startActivity(host.getPackageManager().getLaunchIntentForPackage("com.valmerix"));
        } catch (Exception e) {
            // Any failure in this fallback is swallowed, so the tap then has no visible effect.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                PackageManager packageManager = host.getPackageManager();
                if (!TextUtils.isEmpty(null)) {
                    intent.setData(Uri.parse(null));
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
                }
                // resolveActivity checks that some app can handle the store link before
                // startActivity is called. If none can, a long toast with the generic error string
                // is shown instead.
                if (intent.resolveActivity(packageManager) != null) {
                    host.startActivity(intent);
                } else {
                    Toast.makeText(
                            host,
                            R.string.something_went_wrong,
                            Toast.LENGTH_LONG
                    ).show();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
