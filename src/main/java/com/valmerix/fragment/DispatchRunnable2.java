package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;


/**
 * Runs one of several unrelated tasks chosen by kind (the app's: 0 closes a sheet, 1 tells the
 * explore screen its fetch is slow); target must be the type that case casts it to, or run throws
 * ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The bottom sheet is cast before the null check, so a null target is simply
                // skipped, while a target of another type fails the cast.
                com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) obj;
                if (d != null) {
                    d.dismiss();
                }
                return;

            case 1:
                ExploreCourseFragment exploreCourseFragment = (ExploreCourseFragment) obj;
                // Only shows a message; the fetch itself keeps going elsewhere.
                ProgressDialogHelper.showMessage(exploreCourseFragment.getActivity(), "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.");
                return;

            default:
                return;
        }
    }
}
