/*
 * Runs when the storage rationale dialog is confirmed: it requests DownloadApkActivity.PERMISSIONS
 * with code 17, and the system hands the user's answer to that activity's permission callback.
 */
package com.valmerix.activity;

import androidx.core.app.ActivityCompat;

import com.valmerix.commondialog.MessageDialog;

/** The storage rationale's OK: the storage permissions are asked for (request 17). */
public final class StoragePermissionRationaleListener implements MessageDialog.DialogCallback {
    public final DownloadApkActivity activity;

    public StoragePermissionRationaleListener(DownloadApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ActivityCompat.requestPermissions(activity, DownloadApkActivity.PERMISSIONS, 17);
    }
}
