package com.valmerix.fragment;

public final class QuestionCountIncreaseListener implements android.view.View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public QuestionCountIncreaseListener(DynamicTestBottomSheet dts) {
        fragment = dts;
    }

    @Override
    public final void onClick(android.view.View v) {
        DynamicTestBottomSheet dts = fragment;
        dts.analytics.logEvent("DynamicTest_no_of_ques_increase_click", null);
        int qc = dts.questionCount;
        // No increase happens at 90 or above. Below that, each step adds defaultCount and is
        // dropped if it would pass the selected level's limit.
        if (qc < 90) {
            int level = dts.selectedLevel;
            int delta = dts.defaultCount;
            // Levels are 1 easy, 2 medium, 3 hard and 0 mixed. Any other level leaves the count
            // unchanged.
            if (level == 1) { int v2 = qc + delta; if (v2 <= dts.easyCount) dts.questionCount = v2; }
            if (dts.selectedLevel == 2) { int v2 = dts.questionCount + delta; if (v2 <= dts.mediumCount) dts.questionCount = v2; }
            if (dts.selectedLevel == 3) { int v2 = dts.questionCount + delta; if (v2 <= dts.hardCount) dts.questionCount = v2; }
            if (dts.selectedLevel == 0) { int v2 = dts.questionCount + delta; if (v2 <= dts.mixedCount) dts.questionCount = v2; }
        }
        // The text is refreshed even when the count did not change.
        dts.binding.tvQNumber.setText(dts.questionCount + "");
    }
}
