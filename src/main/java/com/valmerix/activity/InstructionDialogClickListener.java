/*
 * Logs the instruction-button click to analytics and then shows the dynamic-test instruction
 * dialog. The dialog is built from an inflated binding, and its okay button dismisses it. It is
 * shown only while the activity is still alive, and is then sized to the screen width less a
 * margin on each side.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.databinding.DialogDynamicTestDemoBinding;

public final class InstructionDialogClickListener implements View.OnClickListener {
  public final DynamicPopularTestActivity activity;

  public InstructionDialogClickListener(DynamicPopularTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    DynamicPopularTestActivity testActivity = activity;
    testActivity.firebaseAnalytics.logEvent("DynamicTest_instruction_btn_click", null);
    String title = testActivity.getString(R.string.dynamic_test_details);
    String string = testActivity.getString(R.string.valmerix_dynamic_tests);
    DialogDynamicTestDemoBinding binding = DialogDynamicTestDemoBinding.inflate(testActivity.getLayoutInflater());
    AlertDialog create = new AlertDialog.Builder(testActivity).setView((LinearLayout) binding.rootView).create();
    ((TextView) binding.titleText).setText(string);
    binding.messageText.setText(title);
    ((TextView) binding.okayButton).setOnClickListener(new DismissDialogListener(create));
    try {
      if (!testActivity.isFinishing() && !testActivity.isDestroyed()) {
        create.show();
        if (create.getWindow() != null) {
          // Unit 1 is dip, so this is 20 dp in pixels. On a 1080 px wide screen at density 2.625
          // that is 52 px, so the window becomes 1080 - 104 = 976 px wide with wrapped height.
          int applyDimension = (int) TypedValue.applyDimension(1, 20.0f, testActivity.getResources().getDisplayMetrics());
          final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
          layoutParams.copyFrom(create.getWindow().getAttributes());
          layoutParams.width = -1;
          create.getWindow().setLayout(testActivity.getResources().getDisplayMetrics().widthPixels - (applyDimension * 2), -2);
          ColorDrawable colorDrawable = new ColorDrawable(0);
          InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
          create.getWindow().setBackgroundDrawable(insetDrawable);
        }
      }
    } catch (Exception ignored) {
    }
  }
}
