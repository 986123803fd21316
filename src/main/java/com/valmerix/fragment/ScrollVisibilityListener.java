/*
 * Scroll listener for the recommended doc screen that acts only for non-subscribed users. Once the
 * content scrolls toward its end by more than 10 pixels, it slides a go-premium card with a
 * view-plans label up from below. An opposite scroll of the same size slides the card back down.
 * The first cell of the shared scrollState array records whether the card is shown (1) or hidden
 * (0), so each direction animates once until the other direction flips it back.
 */
package com.valmerix.fragment;

import com.valmerix.activity.HideViewRunnable;
import android.os.Build;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    public final RecommendedDocFragment docFragment;
    /**
     * One-element array passed in by the creator, so the shown-or-hidden flag outlives any single
     * callback and is shared with whoever holds the array.
     */
    public final int[] scrollState;

    public ScrollVisibilityListener(RecommendedDocFragment docFragmentRecommEduHomeE, int[] iArr) {
        this.docFragment = docFragmentRecommEduHomeE;
        this.scrollState = iArr;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i2) {
        RecommendedDocFragment docFragmentRecommEduHomeE = this.docFragment;
        if (!docFragmentRecommEduHomeE.isSubscribed) {
            int[] iArr = this.scrollState;
            if (i > i2) {
                // i is the new vertical offset and i2 the old one, so a gain of 11 or more shows
                // the card while a change of 10 or less does nothing.
                if (i - i2 > 10) {

                    if (iArr[0] == 0) {
                        iArr[0] = 1;
                        // Setting the colour uses Context.getColor, available from API 23; on
                        // older versions the card keeps its existing background.
                        if (Build.VERSION.SDK_INT >= 23)
                            docFragmentRecommEduHomeE.binding.cardGoPremium.setCardBackgroundColor(docFragmentRecommEduHomeE.getActivity().getColor(R.color.course_card));

                        docFragmentRecommEduHomeE.binding.tvGoPremium.setPadding(50, 20, 50, 20);
                        docFragmentRecommEduHomeE.binding.tvGoPremium.setText(docFragmentRecommEduHomeE.getString(R.string.view_plans));

                        docFragmentRecommEduHomeE.binding.cardGoPremium.setVisibility(View.VISIBLE);
                        docFragmentRecommEduHomeE.binding.cardGoPremium.setCardElevation(0.0f);
                        docFragmentRecommEduHomeE.binding.cardGoPremium.setTranslationZ(1000f);
                        // Starting at its own height puts the card fully below its place, and the
                        // 300 ms animation brings translationY back to 0 so it slides in.
                        docFragmentRecommEduHomeE.binding.cardGoPremium.setTranslationY(docFragmentRecommEduHomeE.binding.cardGoPremium.getHeight());
                        docFragmentRecommEduHomeE.binding.cardGoPremium.animate()
                                .translationZ(100)
                                .translationY(0)
                                .setDuration(300)
                                .start();
                        String themeMode = CommonUtil.Companion.getThemeMode(docFragmentRecommEduHomeE.getActivity());
                        // The shadow view gets its drawable and becomes visible only when the
                        // theme mode is neither "dark_mode_yes" nor "dark_mode_system"; in those
                        // two modes it is hidden.
                        if (!themeMode.equalsIgnoreCase("dark_mode_yes") && !themeMode.equalsIgnoreCase("dark_mode_system")) {
                            if (Build.VERSION.SDK_INT >= 24)
                                docFragmentRecommEduHomeE.binding.viewShadow.setBackground(docFragmentRecommEduHomeE.getActivity().getDrawable(R.drawable.add_exam_shadow));
                            else
                                docFragmentRecommEduHomeE.binding.viewShadow.setBackground(androidx.core.content.ContextCompat.getDrawable(docFragmentRecommEduHomeE.getActivity(),R.drawable.add_exam_shadow));

                            docFragmentRecommEduHomeE.binding.viewShadow.setVisibility(View.VISIBLE);
                        }else
                            docFragmentRecommEduHomeE.binding.viewShadow.setVisibility(View.GONE);
                        docFragmentRecommEduHomeE.binding.viewShadow.animate()
                                .translationZ(100)
                                .translationY(0)
                                .setDuration(300)
                                .start();

                    }
                }
            } else if (i < i2 && i2 - i > 10 && iArr[0] == 1) {
                // The flag is cleared before the 400 ms slide-out starts, so further upward
                // scrolling during the animation does not start it again.
                iArr[0] = 0;
                docFragmentRecommEduHomeE.binding.cardGoPremium.animate()
                        .translationY(docFragmentRecommEduHomeE.binding.cardGoPremium.getHeight())
                        .setDuration(400)
                        .withEndAction(new HideViewRunnable(docFragmentRecommEduHomeE.binding.cardGoPremium))
                        .start();

                // The shadow moves down by the card's height, not its own, so both leave together.
                docFragmentRecommEduHomeE.binding.viewShadow.animate()
                        .translationY(docFragmentRecommEduHomeE.binding.cardGoPremium.getHeight())
                        .setDuration(400)
                        .withEndAction(new CouponNotificationRunnable(this, 1))
                        .start();
            }
        }
    }


}
