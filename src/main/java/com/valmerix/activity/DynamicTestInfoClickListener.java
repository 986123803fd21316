/*
 * Logs the instruction click, inflates the dynamic-test demo layout and builds an AlertDialog
 * around its root. The title and details come from string resources, and the okay button dismisses
 * that same dialog. The dialog is shown only while the screen is neither finishing nor destroyed.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.databinding.DialogDynamicTestDemoBinding;

/**
 * The info button of the create-your-own-test screen: the dynamic-test details dialog, as the
 * popular-tests screen's instruction button shows it.
 */
public final class DynamicTestInfoClickListener implements View.OnClickListener {
    public final TestCourseActivity activity;

    public DynamicTestInfoClickListener(TestCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirebaseAnalytics.getInstance(activity).logEvent("DynamicTest_instruction_btn_click", null);
        DialogDynamicTestDemoBinding binding = DialogDynamicTestDemoBinding.inflate(activity.getLayoutInflater());
        // The dialog is held in a local that is never reassigned, so the okay button's lambda
        // below can close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView((LinearLayout) binding.rootView).create();
        ((TextView) binding.titleText).setText(activity.getString(R.string.valmerix_dynamic_tests));
        binding.messageText.setText(activity.getString(R.string.dynamic_test_details));
        ((TextView) binding.okayButton).setOnClickListener(v -> dialog.dismiss());
        // A dialog cannot be shown on a closing or destroyed screen's window, so the whole show
        // step is skipped then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
            // getWindow() is read after show(). The transparent InsetDrawable replaces the default
            // dialog background, leaving 20 pixels of margin on every side.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT), 20));
            }
        }
    }
}
