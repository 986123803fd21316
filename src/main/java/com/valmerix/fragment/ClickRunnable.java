/*
 * Stores a target and a kind, and run() casts and uses the target by kind. Kind 0 hides a
 * ScrollListener's plans card and shadow, 1 shows a bottom sheet and 2 shows a transient bar.
 */
package com.valmerix.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;

// Runs one of several deferred actions, chosen by kind.
public final class ClickRunnable implements Runnable {
    /**
     * The target's type must match the kind, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScrollListener listener = (ScrollListener) target;
                // 8 is View.GONE. As the end action of the slide-out in ScrollListener, this hides
                // the views only after the slide ends.
                listener.fragment.binding.shadowView.setVisibility(8);
                listener.fragment.binding.viewPlansCard.setVisibility(8);
                return;
            case 1:
                ((BottomSheetDialog) target).show();
                return;
            case 2:
                ((BaseTransientBottomBar) target).show();
                return;
            default:
                return;
        }
    }
}
