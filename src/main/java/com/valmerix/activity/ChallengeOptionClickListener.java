/*
 * Handles a tap on the fifteen-minute option of the seven-day challenge popup. It logs an
 * analytics event, records 15 on the home screen as its pending value, and moves the selected and
 * checked state onto the fifteen-minute layout and radio button while clearing the five- and
 * ten-minute ones.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeOptionClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated homeActivity;
    public final SevenDayChallengeBinding binding;

    public ChallengeOptionClickListener(HomeActivity_Depriicated homeActivity, SevenDayChallengeBinding binding) {
        this.homeActivity = homeActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated homeActivity = this.homeActivity;
        homeActivity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_15min_click", null);
        homeActivity.pendingTabIndex = 15;
        SevenDayChallengeBinding binding = this.binding;
        // Each option has both a layout and a radio button, and all six are set on every tap so
        // that only one option ever shows as chosen.
        binding.fiveMinuteLayout.setSelected(false);
        binding.tenMinuteLayout.setSelected(false);
        binding.fifteenMinuteLayout.setSelected(true);
        binding.fiveMinuteRadio.setChecked(false);
        binding.tenMinuteRadio.setChecked(false);
        binding.fifteenMinuteRadio.setChecked(true);
    }
}
