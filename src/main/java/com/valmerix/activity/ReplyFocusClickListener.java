/*
 * Handles a tap on the reply area. On the first tap ever, tracked by the reply_a_question
 * preference, it shows the first-reply tip and stores the flag. It then focuses replyEditText and
 * asks the input method to show the keyboard.
 */
package com.valmerix.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valmerix.util.CommonUtil;

public final class ReplyFocusClickListener implements View.OnClickListener {
  public final ReplyActivity activity;

  public ReplyFocusClickListener(ReplyActivity replyActivity) {
    this.activity = replyActivity;
  }

  @Override
  public final void onClick(View view) {
    ReplyActivity activity = this.activity;
    if (!activity.preferences.getBoolean("reply_a_question", false)) {
      CommonUtil.Companion.showFirstReplyTip(activity.self);
      // The flag is saved with apply right after the tip is shown, so later taps skip the tip.
      activity.preferences.edit().putBoolean("reply_a_question", true).apply();
    }
    activity.replyEditText.requestFocus();
    InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (input != null) {
      input.showSoftInput(activity.replyEditText, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
