/*
 * Key listener for a dialog shown by a course sub-fragment. With type 0, releasing the back key
 * logs a close event, finishes the hosting activity and consumes the key; every other key, action
 * or type returns false and is left to the dialog.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final int type;

    public final Fragment fragment;

    public DialogKeyListener(Fragment courseSubFragment, int i) {
        this.type = i;
        this.fragment = courseSubFragment;

    }


    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i2, KeyEvent keyEvent) {
        // Type 0 expects a CourseSubFragment; any other type leaves the key unhandled.
        if(type==0) {
            CourseSubFragment courseSubFragment = (CourseSubFragment) this.fragment;
            // Acting only on ACTION_UP lets the key-down of the same press pass through, so the
            // finish runs once per press.
            if (keyEvent.getAction() != KeyEvent.ACTION_UP || i2 != KeyEvent.KEYCODE_BACK) {
                return false;
            }

            courseSubFragment.analytics.logEvent("Course_halfScr_popup_locked_close", null);
            courseSubFragment.requireActivity().finish();
            return true;

        } else {
            return false;
        }
    }
}
