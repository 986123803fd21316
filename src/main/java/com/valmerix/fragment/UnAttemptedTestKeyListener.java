package com.valmerix.fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Back key handling for the unattempted-test list: a press first closes whichever dialog the
 * fragment has open (pending action or attempt dialog); with none open it leaves the screen.
 * Only the key-up of Back is consumed, so one press never acts twice.
 */
public final class UnAttemptedTestKeyListener implements View.OnKeyListener {
    public final UnAttemptedTestFragment fragment;

    public UnAttemptedTestKeyListener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (fragment.pendingDialog != null && fragment.pendingDialog.isShowing()) {
            fragment.pendingDialog.dismiss();
            return true;
        }
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.finish();
        return true;
    }
}
