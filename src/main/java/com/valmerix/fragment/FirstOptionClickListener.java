/*
 * Click listener that sets the owning DynamicTestBottomSheet's selectedLevel to 3 and then calls
 * onLevelSelected, so the callback already sees the new level.
 */
package com.valmerix.fragment;

import android.view.View;

public final class FirstOptionClickListener implements View.OnClickListener {
    
    public FirstOptionClickListener(DynamicTestBottomSheet owner) {
        super();
        _owner = owner;
    }

    public final void onClick(View it) {
        _owner.selectedLevel = 3;
        _owner.onLevelSelected();
    }

    public final DynamicTestBottomSheet _owner;
}
