/*
 * Selects the 15-minute option in the seven-day challenge popup. It logs an analytics event,
 * stores 15 in the fragment's selectedChallengeTime, and leaves only the fifteen-minute layout and
 * radio selected and checked.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeDurationClickListener implements View.OnClickListener {
    public ChallengeDurationClickListener(LearnFragment fragment, SevenDayChallengeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public final LearnFragment fragment;

    public final SevenDayChallengeBinding binding;

    @Override
    public final void onClick(View v) {
        LearnFragment fragment = this.fragment;
        fragment.analytics.logEvent("Popup_7D_Chllnge_15min_click", null);
        fragment.selectedChallengeTime = 15;
        // Clearing the five- and ten-minute layouts and radios keeps the three options mutually
        // exclusive.
        binding.fiveMinuteLayout.setSelected(false);
        binding.tenMinuteLayout.setSelected(false);
        binding.fifteenMinuteLayout.setSelected(true);
        binding.fiveMinuteRadio.setChecked(false);
        binding.tenMinuteRadio.setChecked(false);
        binding.fifteenMinuteRadio.setChecked(true);
    }
}
