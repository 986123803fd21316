/*
 * Forwards any click on the view it is attached to into a click on the seven-day challenge
 * binding's five-minute layout, so that layout's own click listener runs.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ClickThroughListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public ClickThroughListener(SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.binding = sevenDayChallengeBinding;
    }

    @Override
    public final void onClick(View view) {
        (this.binding.fiveMinuteLayout).callOnClick();
    }
}
