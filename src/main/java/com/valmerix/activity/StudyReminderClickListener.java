/*
 * Opens study-reminder settings from the home screen, but only when the notification permission is
 * granted; otherwise a message asks the user to turn notifications on. With the permission it tags
 * the payment reference, logs an event and inflates the reminder dialog layout. If a reminder is
 * already set, that layout is shown as a change-or-disable dialog; if not, the practice reminder
 * sheet opens instead. The layout's set and disable texts get click listeners in both cases.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.Course.ActionClickListener;
import com.valmerix.R;
import com.valmerix.databinding.StudyReminderDialogBinding;
import com.valmerix.util.CommonUtil;

public final class StudyReminderClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public StudyReminderClickListener(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
        // 0 is PackageManager.PERMISSION_GRANTED, so only a granted notification permission
        // reaches the reminder UI.
        if (ContextCompat.checkSelfPermission(homeActivity_Depriicated, "android.permission.POST_NOTIFICATIONS") == 0) {
            homeActivity_Depriicated.paymentRef = "sb_Study_Reminder";
            homeActivity_Depriicated.firebaseAnalytics.logEvent("sb_Study_Reminder", null);
            StudyReminderDialogBinding inflate = StudyReminderDialogBinding.inflate(homeActivity_Depriicated.getLayoutInflater());
            // A saved alarm hides the time row and time text and relabels the set text as change
            // reminder, with the disable text shown.
            if (homeActivity_Depriicated.appPrefs.getBoolean("study_reminder_alarm_set", false)) {
                ((LinearLayout) inflate.timeLayout).setVisibility(8);
                TextView textView = inflate.setText;
                textView.setText(homeActivity_Depriicated.getString(R.string.change_reminder));
                ((TextView) inflate.setTimeText).setVisibility(8);
                textView.setVisibility(0);
                inflate.disableText.setVisibility(0);
                // The dialog is stored on the activity, replacing any earlier dialog held in that
                // field.
                homeActivity_Depriicated.alertDialog = new AlertDialog.Builder(homeActivity_Depriicated).setView((LinearLayout) inflate.rootView).setCancelable(true).create();
                // Any exception while showing is caught, so the tap then ends with no visible
                // dialog.
                try {
                    if (!homeActivity_Depriicated.isFinishing() && !homeActivity_Depriicated.isDestroyed()) {
                        homeActivity_Depriicated.alertDialog.show();
                        if (homeActivity_Depriicated.alertDialog.getWindow() != null) {
                            // A transparent background inset by 20 pixels on each side leaves a
                            // clear margin around the dialog content.
                            ColorDrawable colorDrawable = new ColorDrawable(0);
                            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                            homeActivity_Depriicated.alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                        }
                    }
                } catch (Exception unused) {
                }
            } else {
                HomeActivity_Depriicated.showPracticeReminderSheet(homeActivity_Depriicated, false);
            }
            // Both listeners receive this object, which gives them access to the home activity.
            inflate.setText.setOnClickListener(new DispatchClickListener(this, 2));
            inflate.disableText.setOnClickListener(new ActionClickListener(this, 4));
        } else {
            CommonUtil.Companion.getClass();
            CommonUtil.Companion.showMessage(homeActivity_Depriicated, "Please turn on StudyNest notifications to get your Practice reminder.");
        }
    }
}
