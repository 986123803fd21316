/*
 * Starts a dynamic test from the bottom sheet. It first dismisses the sheet if it is still added
 * and its activity is alive, then, when a question count and level are set, launches TestActivity
 * with the subject, chapter, count, title, content, time limit and level extras. It then finishes
 * the current activity, logs the start and sends a local dynamic_test_started broadcast.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.activity.TestActivity;

public final class StartTestClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet bottomSheet;

    public StartTestClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.bottomSheet = dynamicTestBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.bottomSheet.isAdded()) {
            if (!this.bottomSheet.requireActivity().isFinishing()) {
                if (!this.bottomSheet.requireActivity().isDestroyed()) {
                    this.bottomSheet.dismiss();
                }
            }
        }
        this.bottomSheet.testId.toString();
        // With a question count of 0 or a level of -1 the sheet still closes but no test starts.
        if (this.bottomSheet.questionCount != 0 && this.bottomSheet.selectedLevel != -1) {
            String chapterId = this.bottomSheet.ids;
            String courseId = this.bottomSheet.subjectId;
            Intent intent = new Intent(this.bottomSheet.requireActivity(), TestActivity.class);
            intent.putExtra("courseId", this.bottomSheet.subjectId);
            intent.putExtra("subCourseId", this.bottomSheet.fallbackIds);
            intent.putExtra("chapterId", this.bottomSheet.ids);
            intent.putExtra("count", this.bottomSheet.questionCount);
            intent.putExtra("name", this.bottomSheet.title);
            intent.putExtra("contentId", this.bottomSheet.testId);
            intent.putExtra("contentName", this.bottomSheet.courseName);
            // isTestMode is only added when the test-mode option is selected, so otherwise
            // TestActivity finds the extra absent rather than false.
            if (this.bottomSheet.binding.testModeOption.isSelected()) {
                intent.putExtra("isTestMode", true);
            }
            intent.putExtra("questionTimeLimit", this.bottomSheet.timeLimit);
            intent.putExtra("quesLevel", this.bottomSheet.selectedLevel);
            this.bottomSheet.requireActivity().startActivity(intent);
            // Finishing the host after launching removes it from the back stack, so leaving the
            // test does not return to it.
            this.bottomSheet.requireActivity().finish();
            this.bottomSheet.analytics.logEvent("DynamicTest_start_test_btn_click", null);
            LocalBroadcastManager.getInstance(this.bottomSheet.requireActivity()).sendBroadcast(new Intent("dynamic_test_started"));
        }
    }
}
