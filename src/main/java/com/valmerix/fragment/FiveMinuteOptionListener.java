/*
 * Selects the five-minute option in the seven-day challenge popup: it logs a click event, stores 5
 * in the fragment's selectedChallengeTime, and marks only the five-minute layout and radio as
 * selected while clearing the ten- and fifteen-minute ones, so exactly one option shows as chosen.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class FiveMinuteOptionListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public final LearnFragment fragment;

    public FiveMinuteOptionListener(LearnFragment learnFragment, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.fragment = learnFragment;
        this.binding = sevenDayChallengeBinding;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.analytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        this.fragment.selectedChallengeTime = 5;
        (this.binding.fiveMinuteLayout).setSelected(true);
        (this.binding.tenMinuteLayout).setSelected(false);
        (this.binding.fifteenMinuteLayout).setSelected(false);
        (this.binding.fiveMinuteRadio).setChecked(true);
        (this.binding.tenMinuteRadio).setChecked(false);
        (this.binding.fifteenMinuteRadio).setChecked(false);
    }
}
