package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.util.CommonUtil;

/** "Switch App" on the main-app-only prompt: opens the app's store page. */
public final class SwitchAppCallback implements DoubleButtonDialog.DoubleDialogCallback {
    public final Activity activity;

    public SwitchAppCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        CommonUtil.openPlayStore(activity);
    }

    @Override
    public void onPositive() {
    }
}
