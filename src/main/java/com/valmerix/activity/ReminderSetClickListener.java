/*
 * Handles the confirm tap on the reminder time picker. It first reads hour, minute and AM/PM from
 * the wheels into holders shared with the code that built the picker, then closes the picker. Next
 * it schedules a broadcast to DailyStudyReminder at the next occurrence of that time and records
 * the choice in preferences. Finally it shows a confirmation sheet that a posted runnable receives
 * after three seconds. Because the AtomicIntegers and the one-element array are shared, the caller
 * can see the selections written here.
 */
package com.valmerix.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;


import com.valmerix.R;
import com.valmerix.databinding.ReminderConfirmationBinding;
import com.valmerix.databinding.TimePickerBinding;
import com.valmerix.service.DailyStudyReminder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReminderSetClickListener implements View.OnClickListener {
  public final AtomicInteger hourSelection;
  public final TimePickerBinding wheelDialogBinding;
  public final AtomicInteger minuteSelection;
  /**
   * This is a one-element array so the chosen AM/PM label can be written into a holder the caller
   * also keeps.
   */
  public final String[] amPmSelection;
  public final BottomSheetDialog bottomSheet;

  public final HomeActivity_Depriicated homeActivity;

  public ReminderSetClickListener(HomeActivity_Depriicated homeActivity2, AtomicInteger atomicInteger, TimePickerBinding timePickerBinding, AtomicInteger atomicInteger2, String[] strArr, BottomSheetDialog hVar) {
    this.homeActivity = homeActivity2;
    this.hourSelection = atomicInteger;
    this.wheelDialogBinding = timePickerBinding;
    this.minuteSelection = atomicInteger2;
    this.amPmSelection = strArr;
    this.bottomSheet = hVar;
  }

  @Override
  public final void onClick(View view) {
    TimePickerBinding timePickerBinding = this.wheelDialogBinding;
    // Wheel items are parsed as integers, so a non-numeric item throws NumberFormatException.
    this.hourSelection.set(Integer.parseInt(timePickerBinding.hoursWheel.getCurrentItem().toString()));
    this.minuteSelection.set(Integer.parseInt(timePickerBinding.minuteWheel.getCurrentItem().toString()));
    this.amPmSelection[0] = timePickerBinding.ampmWheel.getCurrentItem().toString();
    Objects.toString(timePickerBinding.hoursWheel.getCurrentItem());
    Objects.toString(timePickerBinding.ampmWheel.getCurrentItem());
    Objects.toString(timePickerBinding.minuteWheel.getCurrentItem());
    HomeActivity_Depriicated homeActivity2 = this.homeActivity;
    Dialog dialog = homeActivity2.alertDialog;
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    this.bottomSheet.cancel();
    homeActivity2.firebaseAnalytics.logEvent("App_reminder_set_btn", null);
    AlarmManager alarmManager = (AlarmManager) homeActivity2.getSystemService(Context.ALARM_SERVICE);
    Calendar instance = Calendar.getInstance(Locale.getDefault());
    // Field 10 is HOUR on the 12-hour clock, so 12 becomes 0, and field 9 is AM_PM, set to 0 for
    // "AM" and 1 otherwise. For example, 12 PM sets HOUR 0 with PM, which is noon.
    instance.set(10, this.hourSelection.get() % 12);
    instance.set(12, this.minuteSelection.get());
    instance.set(9, this.amPmSelection[0].equals("AM") ? 0 : 1);
    // Fields 13 and 14 are SECOND and MILLISECOND; zeroing them makes the alarm fire exactly on
    // the minute.
    instance.set(13, 0);
    instance.set(14, 0);
    // A time already past today moves to tomorrow, since field 5 is DAY_OF_MONTH. For example,
    // choosing 8:00 AM at 9:30 AM schedules 8:00 AM the next day.
    if (instance.before(Calendar.getInstance(Locale.getDefault()))) {
      instance.add(5, 1);
    }

    // Request code 89764 with the same intent always yields the same PendingIntent, so cancelling
    // it first replaces any earlier reminder. The flags are FLAG_IMMUTABLE combined with
    // FLAG_UPDATE_CURRENT.
    PendingIntent broadcast = PendingIntent.getBroadcast(this.homeActivity, 89764, new Intent(this.homeActivity, DailyStudyReminder.class), 201326592);
    // On API 31 and above, an exact alarm is used only when the app may schedule exact alarms;
    // otherwise an inexact one-shot alarm is set. Both of those branches fire once, while older
    // versions repeat every 86400000 ms, which is one day. Type 0 is RTC_WAKEUP.
    if (Build.VERSION.SDK_INT >= 31) {
      if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
        alarmManager.cancel(broadcast); alarmManager.set(0, instance.getTimeInMillis(), broadcast);
      } else {
        alarmManager.cancel(broadcast);
        alarmManager.setExactAndAllowWhileIdle(0, instance.getTimeInMillis(), broadcast);
      }
    } else if (alarmManager != null) {
      alarmManager.cancel(broadcast);
      alarmManager.setRepeating(0, instance.getTimeInMillis(), 86400000L, broadcast);
    }
    // commit writes synchronously, so the flag is stored before the confirmation sheet appears.
    homeActivity2.sharedPreferences.edit().putBoolean("study_reminder_alarm_set", true).commit();
    // The stored time is not zero-padded, for example "9:5 PM", whereas the confirmation text
    // below shows "09:05".
    homeActivity2.sharedPreferences.edit().putString("study_reminder_alarm_time", this.hourSelection.get() + ":" + this.minuteSelection.get() + " " + this.amPmSelection[0]).commit();
    BottomSheetDialog hVar2 = new BottomSheetDialog(homeActivity2, R.style.AppBottomSheetDialogTheme2);
    ReminderConfirmationBinding inflate = ReminderConfirmationBinding.inflate(homeActivity2.getLayoutInflater());
    hVar2.setContentView(inflate.rootLayout);
    hVar2.setCancelable(true);
    hVar2.setCanceledOnTouchOutside(false);
    String str = "<font><b> ";
    String str2 = "</b></font>";
    Drawable drawable = homeActivity2.getDrawable(R.drawable.ic_edit_hand);
    ((ImageView) inflate.letterImage).setImageDrawable(drawable);
    String string = homeActivity2.getString(R.string.practice_reminder_set);
    // Hours and minutes below 10 get a leading zero. The time is wrapped in the bold font tags
    // held in str and str2 and then parsed by Html.fromHtml.
    inflate.studyReminderText.setText(string); str = new StringBuilder().append(homeActivity2.getString(R.string.remind_daily_study_at)).append(str).append(this.hourSelection.get() < 10 ? "0" + this.hourSelection.get() : Integer.valueOf(this.hourSelection.get())).append(":").append(this.minuteSelection.get() < 10 ? "0" + this.minuteSelection.get() : Integer.valueOf(this.minuteSelection.get())).append(" ").append(this.amPmSelection[0]).append(str2).toString();
    Spanned fromHtml = Html.fromHtml(str);
    inflate.messageText.setText(fromHtml);
    hVar2.show();
    // Handler() binds to the looper of the current thread, which is the main thread inside a click
    // handler. DismissDialogRunnable receives the sheet after 3000 ms.
    new Handler().postDelayed(new DismissDialogRunnable(hVar2), 3000);
  }
}
