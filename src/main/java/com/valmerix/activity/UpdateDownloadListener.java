/*
 * Listens for Play in-app update install states on HomeActivity_Depriicated. At install status 11
 * it shows an indefinite snackbar announcing a downloaded update, with a RESTART action handled by
 * ClickHandler2. It ignores every other status.
 */
package com.valmerix.activity;


import com.valmerix.R;
import com.valmerix.Course.ClickHandler2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

public final class UpdateDownloadListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final HomeActivity_Depriicated activity;

    public UpdateDownloadListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == 11) {
            // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action
            // is tapped.
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new ClickHandler2(activity, 4));
            // The action text is recolored by casting the snackbar's first child to
            // SnackbarContentLayout and taking its action view, so this line depends on that child
            // order.
            int resColor = androidx.core.content.ContextCompat.getColor(activity, R.color.white_white);
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(resColor);
            snackbar.show();
        }
    }
}
