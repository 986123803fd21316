/*
 * Handles the reply to a schedule-call request from ScheduleCallBackActivity. It re-enables
 * submission, logs an analytics event, and then checks whether the current time in Asia/Kolkata
 * falls within office hours. Inside those hours it shows a bottom sheet with a call-us action;
 * outside them it shows a confirmation dialog. Both paths clear the phone and message inputs. Each
 * child view of the inflated layouts is looked up one by one, and a missing view throws
 * NullPointerException naming its id. Checked exceptions from time parsing are rethrown unchecked.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.R;
import com.valmerix.Course.ActionClickListener3;
import com.valmerix.datamodels.ScheduleCallResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ScheduleCallResolver extends ResponseResolver<ScheduleCallResponse> {
  public final ScheduleCallBackActivity scheduleCallActivity;

  public ScheduleCallResolver(ScheduleCallBackActivity scheduleCallActivity2, ScheduleCallBackActivity scheduleCallActivity, String str) {
    super(scheduleCallActivity, "ScheduleCall", str);
    this.scheduleCallActivity = scheduleCallActivity2;
  }

  @Override
  public final void onError(APIError aPIError) {
    // An error only reopens submission so the request can be sent again; no message is shown here.
    this.scheduleCallActivity.canSubmit = true;
  }

  @Override
  public void success(ScheduleCallResponse response) {
    try {
      ScheduleCallBackActivity scheduleCallBackActivity = this.scheduleCallActivity;
      // canSubmit is restored on success too, before any view work that could throw.
      scheduleCallBackActivity.canSubmit = true;
      scheduleCallBackActivity.firebaseAnalytics.logEvent("ScheduleCall_confirm", null);
      scheduleCallBackActivity.binding.formContainer.setVisibility(0);
      // getClass() here acts as a null check: null data throws NullPointerException before any
      // dialog is built.
      response.getData().getClass();
      scheduleCallBackActivity.getClass();
      Calendar instance = Calendar.getInstance();
      // This Calendar is read only for the day of the week. Field 7 is DAY_OF_WEEK and 1 is
      // SUNDAY, so Sunday is never counted as office hours.
      instance.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
      View view;
      // Office hours: not on Sunday, between 10:00 and 19:00 India time
      boolean withinOfficeHours = false;
      if (instance.get(7) != 1) {
        if (Build.VERSION.SDK_INT >= 26) {
          LocalTime parse = LocalTime.parse("10:00:00");
          LocalTime parse2 = LocalTime.parse("19:00:00");
          // LocalDateTime.now() is the device's local time. Placing it in the system zone and then
          // shifting it to Asia/Kolkata gives the India wall-clock time. Both bounds are
          // exclusive, so exactly 10:00:00 or 19:00:00 counts as outside office hours.
          ZonedDateTime withZoneSameInstant = LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("Asia/Kolkata"));
          withinOfficeHours = withZoneSameInstant.toLocalTime().isAfter(parse) && withZoneSameInstant.toLocalTime().isBefore(parse2);
        } else {
          Calendar instance1 = Calendar.getInstance();
          instance1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
          DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
          format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
          // Formatting and then reparsing keeps only the time of day. The 10:00 and 19:00 bounds
          // are parsed with the same format and zone, so all three values fall on the same date
          // and compare by time alone.
          instance1.setTime(format.parse(format.format(instance1.getTime())));
          Calendar instance2 = Calendar.getInstance();
          instance2.setTime(format.parse("10:00:00"));
          Calendar instance3 = Calendar.getInstance();
          instance3.setTime(format.parse("19:00:00"));
          withinOfficeHours = instance1.after(instance2) && instance1.before(instance3);
        }
      }
      if (withinOfficeHours) {
        LayoutInflater layoutInflater2 = scheduleCallBackActivity.getLayoutInflater();
        // On this path, only tvCallUs gets a listener (CallUsClickListener). The other looked-up
        // views are merely checked to exist.
        view = layoutInflater2.inflate(R.layout.bottomsheet_schedulecall_office_hours, null, false);
        int i3 = R.id.ivLetter;
        if (((ImageView) ViewBindings.findChildViewById(view, i3)) != null) {
          i3 = R.id.tvCallUs;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
          if (textView2 != null) {
            i3 = R.id.tvMessage;
            if (((TextView) ViewBindings.findChildViewById(view, i3)) != null) {
              i3 = R.id.tvRequestSubmitted;
              if (((TextView) ViewBindings.findChildViewById(view, i3)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                BottomSheetDialog hVar = new BottomSheetDialog(scheduleCallBackActivity, R.style.AppBottomSheetDialogTheme3);
                hVar.setContentView(constraintLayout);
                textView2.setOnClickListener(new CallUsClickListener(scheduleCallBackActivity, hVar));
                hVar.show();
                scheduleCallBackActivity.binding.phoneInput.setText("");
                scheduleCallBackActivity.binding.messageInput.setText("");
                return;
              }
            }
          }
        }
        // This is reached only when a lookup failed, and i3 then holds the id of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
      } else {
        LayoutInflater layoutInflater = scheduleCallBackActivity.getLayoutInflater();
        view = layoutInflater.inflate(R.layout.dialog_schedule_call_confirmed, null, false);
        int i = R.id.ivOkayGreen;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
          i = R.id.tvContentTitle;
          if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.tvOkay;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
              i = R.id.tvSubTitle;
              if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                textView.setOnClickListener(new ActionClickListener3(scheduleCallBackActivity, 3));
                // The dialog is stored in the activity's dialog field, and ActionClickListener3
                // receives the activity and code 3.
                scheduleCallBackActivity.dialog = new AlertDialog.Builder(scheduleCallBackActivity).setView(relativeLayout).setCancelable(true).create();
                try {
                  // Showing is skipped for a finishing or destroyed activity, and any exception
                  // from show is swallowed, so the inputs below are still cleared.
                  if (!scheduleCallBackActivity.isFinishing() && !scheduleCallBackActivity.isDestroyed()) {
                    scheduleCallBackActivity.dialog.show();
                    if (scheduleCallBackActivity.dialog.getWindow() != null) {
                      // A transparent background inset by 20 pixels on each side replaces the
                      // window's default background.
                      scheduleCallBackActivity.dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
                    }
                  }
                } catch (Exception unused) {
                }
                scheduleCallBackActivity.binding.phoneInput.setText("");
                scheduleCallBackActivity.binding.messageInput.setText("");
                return;
              }
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
      }
    } catch (Throwable thrown) {
      // Wrapping everything in one try lets a ParseException from SimpleDateFormat leave this
      // method undeclared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions such as ParseException without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and the
    // method never returns normally.
    throw (T) thrown;
  }
}
