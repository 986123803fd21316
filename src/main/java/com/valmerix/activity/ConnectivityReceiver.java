/*
 * Shows an offline dialog on the study screen and clears it when connectivity returns, driven by
 * broadcasts that carry a boolean "noConnectivity" extra. It reads and replaces the activity's
 * offlineDialog field, so the activity and this receiver share one dialog at a time. On the return
 * to online it may also restart the first history load through prepareDateRange.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;

public final class ConnectivityReceiver extends BroadcastReceiver {
  /**
   * Activity whose offlineDialog, historyItems and prepareDateRange this receiver works on.
   */
  public final StudyActivity studyActivity;

  public ConnectivityReceiver(StudyActivity activity) {
    studyActivity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts without the extra are ignored entirely, so neither branch runs for them.
    if(intent.hasExtra("noConnectivity")) {
      boolean noConnectivity = intent.getBooleanExtra("noConnectivity", true);
      StudyActivity studyActivity = this.studyActivity;
      // ConnectivityBroadcaster sets the flag true while online, so the dialog is built when it is
      // false. The else path below runs when it is true.
      if(!noConnectivity) {
        View view = studyActivity.getLayoutInflater().inflate(R.layout.dialog_offline, null, false);
        // id always holds the last view looked up, so if any lookup returns null the exception
        // below names that exact view.
        int id = R.id.tvOfflineSubTitle;
        if((TextView) ViewBindings.findChildViewById(view, id) != null) {
          id = R.id.tvOfflineTitle;
          if((TextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tvRetry;
            TextView tvRetry = (TextView) ViewBindings.findChildViewById(view, id);
            if(tvRetry != null) {
              id = R.id.tvViewDownloads;
              TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
              if(textView != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                // Any earlier dialog is dismissed before the field is replaced, so two offline
                // dialogs never stack.
                if(studyActivity.offlineDialog != null) studyActivity.offlineDialog.dismiss();
                studyActivity.offlineDialog = new Dialog(studyActivity);
                studyActivity.offlineDialog.setCancelable(true);
                studyActivity.offlineDialog.setContentView(rootLayout);
                studyActivity.offlineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                tvRetry.setVisibility(View.GONE);
                textView.setText(R.string.check_connection);
                textView.setOnClickListener(new RetryClickListener(this));
                try {
                  // Showing a dialog on an activity that is finishing or destroyed can throw, so
                  // it is shown only on a live activity and any exception is printed and
                  // swallowed.
                  if(!studyActivity.isFinishing() && !studyActivity.isDestroyed()) {
                    studyActivity.offlineDialog.dismiss();
                    studyActivity.offlineDialog.show();
                  }
                  return;
                } catch(Exception e) {
                  e.printStackTrace();
                  return;
                }
              }
            }
          }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Acts only if the offline dialog is currently showing, so an online broadcast with no
      // dialog up does nothing.
      if(studyActivity.offlineDialog != null && studyActivity.offlineDialog.isShowing()) {
        studyActivity.offlineDialog.dismiss();
        // An empty list means the first load never succeeded, so it is restarted with 0, 0, which
        // takes the default-range path.
        if(studyActivity.historyItems.size() == 0) {
          studyActivity.prepareDateRange(0, 0);
        }
        Toast.makeText(studyActivity, "Back Online", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
