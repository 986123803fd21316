/*
 * Handles a tap on the five-minute option of the seven-day challenge popup. It logs an analytics
 * event and stores 5 in the activity's pendingTabIndex. It then marks the five-minute layout and
 * radio as selected and clears the ten- and fifteen-minute ones.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeTimeClickListener implements View.OnClickListener {
  public final HomeActivity_Depriicated activity;
  public final SevenDayChallengeBinding binding;

  public ChallengeTimeClickListener(HomeActivity_Depriicated activity, SevenDayChallengeBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    activity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
    activity.pendingTabIndex = 5;
    SevenDayChallengeBinding binding = this.binding;
    binding.fiveMinuteLayout.setSelected(true);
    binding.tenMinuteLayout.setSelected(false);
    binding.fifteenMinuteLayout.setSelected(false);
    binding.fiveMinuteRadio.setChecked(true);
    binding.tenMinuteRadio.setChecked(false);
    binding.fifteenMinuteRadio.setChecked(false);
  }
}
