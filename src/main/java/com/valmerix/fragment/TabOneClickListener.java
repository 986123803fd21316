/*
 * Click handler for the first level tab of the dynamic test sheet: it stores level 1 in
 * selectedLevel before calling onLevelSelected, so the new value is in place when that method
 * runs.
 */
package com.valmerix.fragment;

import android.view.View;

public final class TabOneClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public TabOneClickListener(DynamicTestBottomSheet DynamicTestFragment) {
        this.fragment = DynamicTestFragment;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTest = this.fragment;
        dynamicTest.selectedLevel = 1;
        dynamicTest.onLevelSelected();
    }
}
