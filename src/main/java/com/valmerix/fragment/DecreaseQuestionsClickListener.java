/*
 * Lowers the dynamic-test question count by the sheet's defaultCount step while it is above 5, and
 * always redraws tvQNumber with the current count.
 */
package com.valmerix.fragment;

import android.view.View;

public final class DecreaseQuestionsClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet bottomSheet;

    public DecreaseQuestionsClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.bottomSheet = dynamicTestBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTestBottomSheet = this.bottomSheet;
        // The check comes before the subtraction. With count 10 and step 5, one tap gives 5 and
        // later taps leave it at 5.
        if (dynamicTestBottomSheet.questionCount > 5) {
            dynamicTestBottomSheet.analytics.logEvent("DynamicTest_no_of_ques_decrease_click", null);
            dynamicTestBottomSheet.questionCount -= dynamicTestBottomSheet.defaultCount;
        }
        dynamicTestBottomSheet.binding.tvQNumber.setText("" + dynamicTestBottomSheet.questionCount);
    }
}
