package com.valmerix.fragment;

import android.view.View;

/**
 * Click listener that sets the owning DynamicTestBottomSheet's selectedLevel to 0 and then calls
 * onLevelSelected, so the callback already sees the new level.
 */
public final class ThirdOptionClickListener implements View.OnClickListener {
    
    public ThirdOptionClickListener(DynamicTestBottomSheet owner) {
        super();
        _owner = owner;
    }

    public final void onClick(View it) {
        _owner.selectedLevel = 0;
        _owner.onLevelSelected();
    }

    public final DynamicTestBottomSheet _owner;
}
