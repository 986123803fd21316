/*
 * Shows an introduction bottom sheet for the store when its info button is clicked. It logs a
 * click event, builds the sheet from a PartnerCourseDialogBinding with a welcome title, keeps it
 * in the home activity's practiceReminderSheet field, and wires the binding's dialogTitle view to
 * a StoreInfoDismissListener.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.databinding.PartnerCourseDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StoreInfoClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated homeActivity;
    public StoreInfoClickListener(HomeActivity_Depriicated homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        homeActivity.firebaseAnalytics.logEvent("Store_infoBtn_click", null);

        PartnerCourseDialogBinding binding = PartnerCourseDialogBinding.inflate(homeActivity.getLayoutInflater());
        binding.titleView.setText("Welcome to StudyHub Store!");
        // A new sheet is stored in the practiceReminderSheet field, replacing whatever sheet it
        // held before.
        homeActivity.practiceReminderSheet = new BottomSheetDialog(homeActivity);
        homeActivity.practiceReminderSheet.setContentView((LinearLayout) binding.rootView);
        homeActivity.practiceReminderSheet.setCancelable(true);
        View.OnClickListener cancelClickListener = new StoreInfoDismissListener(homeActivity);
        binding.dialogTitle.setOnClickListener(cancelClickListener);

        try {
            // The check uses the activity held in homeActivity.activity; the intro event is logged
            // only when the sheet is shown, and any exception from showing is printed and dropped.
            if (!homeActivity.activity.isFinishing() && !homeActivity.activity.isDestroyed()) {
                homeActivity.firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                homeActivity.practiceReminderSheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
