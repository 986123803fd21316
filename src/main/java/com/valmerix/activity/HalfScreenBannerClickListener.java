/*
 * Sends a tap on the home screen's half-screen banner to the payment screen, passing a fixed
 * source label and the banner title's trimmed text. It then hides the banner's scroll view and
 * logs an analytics event.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ScrollView;

public final class HalfScreenBannerClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public HalfScreenBannerClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated activity = this.activity;
        HomeActivity_Depriicated.openPaymentScreen(
                activity,
                "Home Screen Fullscreen banner",
                (((((com.valmerix.databinding.ContentItemBinding) ((com.valmerix.databinding.HomeContentBinding) activity.binding.bannerHolder).content).titleText).getText()).toString()).trim());
        ((ScrollView) ((com.valmerix.databinding.ContentItemBinding) ((com.valmerix.databinding.HomeContentBinding) activity.binding.bannerHolder).content).bannerScrollView).setVisibility(View.GONE);
        activity.firebaseAnalytics.logEvent("half_screen_pop_banner_ad_click", null);
    }
}
