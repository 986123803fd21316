package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

/** The close control of the badge sheet closes the sheet. */
public final class BadgeSheetDismissListener implements View.OnClickListener {
    public final Dialog sheet;

    public BadgeSheetDismissListener(Dialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
