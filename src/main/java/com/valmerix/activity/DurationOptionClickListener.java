/*
 * Handles a tap on a duration option in the seven-day challenge popup by logging an analytics
 * event, storing 10 in the activity's pendingTabIndex and marking the ten-minute option as the
 * only one chosen.
 */
package com.valmerix.activity;

import android.view.View;

public final class DurationOptionClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public final com.valmerix.databinding.SevenDayChallengeBinding binding;

    public DurationOptionClickListener(HomeActivity_Depriicated activity, com.valmerix.databinding.SevenDayChallengeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated activity = this.activity;
        activity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        activity.pendingTabIndex = 10;
        // The selected state of each layout and the checked state of each radio are set for all
        // three options, so the ten-minute row ends up as the only one chosen whatever was chosen
        // before.
        binding.fiveMinuteLayout.setSelected(false);
        binding.tenMinuteLayout.setSelected(true);
        binding.fifteenMinuteLayout.setSelected(false);
        binding.fiveMinuteRadio.setChecked(false);
        binding.tenMinuteRadio.setChecked(true);
        binding.fifteenMinuteRadio.setChecked(false);
    }
}
