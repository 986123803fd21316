/*
 * Binds the rewards card: an inner layout, a title, coupon label and code, an earn text, and the
 * e-money title and amount. Only bind is provided, so the caller passes an already-inflated root,
 * such as the llReward include. Each view is looked up in a fixed order, and the first one missing
 * throws a NullPointerException carrying its resource name.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds reward_layout.xml; the rewards card included by my_purchases (llReward).
 */
public final class RewardLayoutBinding implements ViewBinding {
    /**
     * This is a LinearLayout because bind casts the root to one. The field is public, as is
     * rewardLayout.
     */
    public final LinearLayout rootView;
    /**
     * This child is found by R.id.rewardLayout under the root. It is a separate view from
     * rootView.
     */
    public final LinearLayout rewardLayout;
    public final TextView tvRewardTitle;
    public final TextView tvCoupon;
    public final TextView tvCouponCode;
    public final TextView tvEarn;
    public final TextView tvEmoneyTitle;
    public final TextView tvEmoney;

    /**
     * The constructor does no checks, so every argument should be non-null. bind ensures that for
     * its own calls.
     */
    public RewardLayoutBinding(LinearLayout rootView, LinearLayout rewardLayout, TextView tvRewardTitle, TextView tvCoupon, TextView tvCouponCode, TextView tvEarn, TextView tvEmoneyTitle, TextView tvEmoney) {
        this.rootView = rootView;
        this.rewardLayout = rewardLayout;
        this.tvRewardTitle = tvRewardTitle;
        this.tvCoupon = tvCoupon;
        this.tvCouponCode = tvCouponCode;
        this.tvEarn = tvEarn;
        this.tvEmoneyTitle = tvEmoneyTitle;
        this.tvEmoney = tvEmoney;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static RewardLayoutBinding bind(View rootView) {
        // id tracks the lookup in progress, so the shared throw names the view that failed.
        int id;
        missingId:
        {
            // The order is rewardLayout, tvRewardTitle, tvCoupon, tvCouponCode, tvEarn,
            // tvEmoneyTitle, tvEmoney. For example, with both tvCoupon and tvEmoney absent,
            // tvCoupon is reported.
            id = R.id.rewardLayout;
            LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }
            id = R.id.tvRewardTitle;
            TextView tvRewardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTitle == null) {
                break missingId;
            }
            id = R.id.tvCoupon;
            TextView tvCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }
            id = R.id.tvCouponCode;
            TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }
            id = R.id.tvEarn;
            TextView tvEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEarn == null) {
                break missingId;
            }
            id = R.id.tvEmoneyTitle;
            TextView tvEmoneyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmoneyTitle == null) {
                break missingId;
            }
            id = R.id.tvEmoney;
            TextView tvEmoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmoney == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout, or it throws ClassCastException.
            return new RewardLayoutBinding((LinearLayout) rootView, rewardLayout, tvRewardTitle, tvCoupon, tvCouponCode, tvEarn, tvEmoneyTitle, tvEmoney);
        }
        // The name has the form "package:id/entry", for example ...:id/tvEarn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
