/*
 * Performs one deferred UI step picked by the integer given with the target. Type 0 shows a
 * progress dialog and posts the fragment's backPressHandler on its delayHandler 1500 ms later;
 * type 1 hides two overlay views.
 */
package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    /**
     * The target must match this value: 0 casts it to ExploreCourseFragment, 1 to
     * ViewPlansCardScrollListener.
     */
    public final int type;

    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExploreCourseFragment exploreCourseFragment = (ExploreCourseFragment) this.target;
                ProgressDialogHelper.show(exploreCourseFragment.getActivity(), "Setting up account");
                exploreCourseFragment.delayHandler.postDelayed(exploreCourseFragment.backPressHandler, 1500);
                return;
            case 1:
                ((ViewPlansCardScrollListener) this.target).fragment.binding.overlayView.setVisibility(8);
                ((ViewPlansCardScrollListener) this.target).fragment.binding.overlayBackground.setVisibility(8);
                return;
            default:
                // Paytm easypay's OTP helper (SDK internals; the SDK is not served): no app file builds this runnable for it.
                return;
        }
    }
}
