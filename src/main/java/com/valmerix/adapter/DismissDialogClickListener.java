package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.ContentItem2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The attempt-again sheet's cancel button on an up-next test: closes the sheet and logs it. */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final UpNextLearnAdapter host;
    public final BottomSheetDialog dialog;
    public final ContentItem2 quiz;

    public DismissDialogClickListener(UpNextLearnAdapter host, BottomSheetDialog dialog, ContentItem2 quiz) {
        this.host = host;
        this.dialog = dialog;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        host.analytics.logEvent("LearnScr_upNext_attemptAgain_cancel", null);
        dialog.dismiss();
    }
}
