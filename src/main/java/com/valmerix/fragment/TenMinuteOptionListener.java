/*
 * Selects the ten-minute option in the seven-day challenge popup: after logging a click event it
 * stores 10 in the fragment's selectedChallengeTime and marks only the ten-minute layout and radio
 * as selected, clearing the five- and fifteen-minute ones, mirroring FiveMinuteOptionListener.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class TenMinuteOptionListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public final LearnFragment fragment;

    public TenMinuteOptionListener(LearnFragment learnFragment, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.fragment = learnFragment;
        this.binding = sevenDayChallengeBinding;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.analytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        this.fragment.selectedChallengeTime = 10;
        (this.binding.fiveMinuteLayout).setSelected(false);
        (this.binding.tenMinuteLayout).setSelected(true);
        (this.binding.fifteenMinuteLayout).setSelected(false);
        (this.binding.fiveMinuteRadio).setChecked(false);
        (this.binding.tenMinuteRadio).setChecked(true);
        (this.binding.fifteenMinuteRadio).setChecked(false);
    }
}
