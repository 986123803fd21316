package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** "Call us" on the office-hours sheet: the sheet closes and the support number is dialled. */
public final class CallUsClickListener implements View.OnClickListener {
    public final ScheduleCallBackActivity activity;
    public final BottomSheetDialog sheet;

    public CallUsClickListener(ScheduleCallBackActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.dialPhoneNumber();
    }
}
