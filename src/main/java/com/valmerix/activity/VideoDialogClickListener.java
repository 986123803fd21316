package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.databinding.BottomSheetWatchVideoBinding;

/**
 * The change-exam screen's help icon (after the first visit): opens the tutorial video sheet,
 * whose own button plays the video.
 */
public final class VideoDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final BottomSheetWatchVideoBinding dialogBinding;

    public VideoDialogClickListener(BottomSheetDialog dialog, BottomSheetWatchVideoBinding dialogBinding) {
        this.dialog = dialog;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(View view) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
