/*
 * Forwards a click to the fifteen-minute layout of the challenge binding, so that layout's own
 * click listener runs as though it had been tapped.
 */
package com.valmerix.fragment;

public final class ChallengeTriggerClickListener implements android.view.View.OnClickListener {
    public ChallengeTriggerClickListener(com.valmerix.databinding.SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    public final com.valmerix.databinding.SevenDayChallengeBinding binding;

    @Override
    public final void onClick(android.view.View v) {
        // callOnClick returns false and does nothing if the layout has no listener attached.
        binding.fifteenMinuteLayout.callOnClick();
    }
}
