/*
 * Binds a referral layout whose root may be a LinearLayout, CardView or ConstraintLayout, and
 * layoutVariant tells getRoot() which cast to apply. bind checks nine required views in order,
 * reports the first missing id in a NullPointerException and builds a variant-2 instance over a
 * ConstraintLayout root. Both constructors store the given views, then look up the two optional
 * buttons below getRoot() and keep the root as a CardView only when it is one.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.util.CustomTabLayout;

public final class ReferralCodeBinding implements ViewBinding {

    // Selects the root's type in getRoot(): 0 LinearLayout, 1 CardView, otherwise ConstraintLayout
    public final int layoutVariant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View tvCopyCode;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final View tvLearnEarn;

    /**
     * Typed as Object because variant 0 stores a ToolbarBinding here while the other constructor
     * stores a TextView, so readers must check the type before casting.
     */
    @NonNull
    public final Object tvShareCode;

    @NonNull
    public final View viewSeparator;
    public final TextView btnShare;
    public final TextView btnWhatsApp;
    /**
     * Non-null only when getRoot() is a CardView, which with these constructors means variant 1
     * over a CardView root.
     */
    public final CardView root;

    /**
     * Variant-0 constructor: the tab layout, toolbar binding and pager fill the tvLearnEarn,
     * tvShareCode and viewSeparator fields.
     */
    public ReferralCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText tvCopyCode,
                               @NonNull ImageView ivIcon, @NonNull CustomTabLayout tvLearnEarn,
                               @NonNull ToolbarBinding tvShareCode, @NonNull ViewPager viewSeparator) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.tvCopyCode = tvCopyCode;
        this.ivIcon = ivIcon;
        this.tvLearnEarn = tvLearnEarn;
        this.tvShareCode = tvShareCode;
        this.viewSeparator = viewSeparator;
        // getRoot() reads layoutVariant and rootView, so both are set first. Each button is null
        // when no view below the root has its id.
        this.btnShare = ViewBindings.findChildViewById(getRoot(), R.id.btnShare);
        this.btnWhatsApp = ViewBindings.findChildViewById(getRoot(), R.id.btnWhatsApp);
        this.root = getRoot() instanceof CardView ? (CardView) getRoot() : null;
    }

    /**
     * The caller picks layoutVariant and must pass a root of the matching type, or getRoot()
     * throws ClassCastException on the first lookup. For example, variant 1 with a LinearLayout
     * root fails at the cast to CardView. Here ivIcon comes before tvCopyCode, the reverse of the
     * variant-0 constructor.
     */
    public ReferralCodeBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivIcon,
                               @NonNull View tvCopyCode, @NonNull TextView tvLearnEarn,
                               @NonNull TextView tvShareCode, @NonNull View viewSeparator, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCopyCode = tvCopyCode;
        this.tvLearnEarn = tvLearnEarn;
        this.tvShareCode = tvShareCode;
        this.viewSeparator = viewSeparator;
        this.btnShare = ViewBindings.findChildViewById(getRoot(), R.id.btnShare);
        this.btnWhatsApp = ViewBindings.findChildViewById(getRoot(), R.id.btnWhatsApp);
        this.root = getRoot() instanceof CardView ? (CardView) getRoot() : null;
    }

    /**
     * Keeps each required id in id before its lookup, so breaking out of the block reports the
     * first absent one by resource name. barrier, clView, guideline and tvLikeToUSe must exist as
     * well.
     */
    @NonNull
    public static ReferralCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clView;
            ConstraintLayout clView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clView == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvCopyCode;
            TextView tvCopyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCode == null) {
                break missingId;
            }

            id = R.id.tvLearnEarn;
            TextView tvLearnEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLearnEarn == null) {
                break missingId;
            }

            id = R.id.tvLikeToUSe;
            TextView tvLikeToUSe = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLikeToUSe == null) {
                break missingId;
            }

            id = R.id.tvShareCode;
            TextView tvShareCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareCode == null) {
                break missingId;
            }

            id = R.id.viewSeparator2;
            View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator2 == null) {
                break missingId;
            }

            // Passing 2 makes getRoot() cast to ConstraintLayout, matching the cast here; a root
            // of another type throws ClassCastException.
            return new ReferralCodeBinding((ConstraintLayout) rootView, ivIcon, tvCopyCode, tvLearnEarn,
                    tvShareCode, viewSeparator2, 2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Any value other than 0 or 1 takes the default branch and gets the ConstraintLayout cast.
        switch (layoutVariant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (CardView) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
