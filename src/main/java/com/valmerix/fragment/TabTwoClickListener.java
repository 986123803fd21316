/*
 * Click handler for the second level tab of the dynamic test sheet: it stores level 2 in
 * selectedLevel before calling onLevelSelected, so the new value is in place when that method
 * runs.
 */
package com.valmerix.fragment;

import android.view.View;

public final class TabTwoClickListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public TabTwoClickListener(DynamicTestBottomSheet DynamicTestFragment) {
        this.fragment = DynamicTestFragment;
    }

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTest = this.fragment;
        dynamicTest.selectedLevel = 2;
        dynamicTest.onLevelSelected();
    }
}
