/*
 * Binds the views of three different offer layouts to one class: a ConstraintLayout sheet of
 * images and price texts, a ConstraintLayout that carries two nested bindings, and a
 * RelativeLayout form built partly from layouts. The variant set by each constructor tells
 * getRoot() how to cast the shared root, and fields that hold different kinds of objects per
 * layout are typed as Object or View. Each constructor ends by looking up an optional referral
 * layout and keeping the root again as a RelativeLayout when it is one. inflate() builds only the
 * first form, from bottom_sheet_specialoffers.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class SpecialOfferBinding implements ViewBinding {
    /**
     * 0 and 1 mark ConstraintLayout roots, 2 a RelativeLayout root; getRoot() treats every value
     * other than 0 and 1 like 2.
     */
    public final int variant;
    public final ImageView offerImage;
    /**
     * Object because it holds an ImageView in variants 0 and 2 but a SubCategoryItemBinding in
     * variant 1; callers must check or cast before use.
     */
    public final Object unlockBlockImage;
    /**
     * Likewise holds a TextView, a ReferInviteBinding or a LinearLayout depending on variant.
     */
    public final Object unlockCourseText;
    public final TextView claimOfferText;
    /**
     * View rather than TextView because variant 2 stores a RelativeLayout here, and a LinearLayout
     * in strikePriceText.
     */
    public final View finalPriceText;
    public final ViewGroup root;
    public final View strikePriceText;
    public final LinearLayout referralCodeLayout;
    /**
     * Non-null only in variant 2: ConstraintLayout is not a RelativeLayout subclass, so variants 0
     * and 1 leave it null.
     */
    public final RelativeLayout rootView;

    public SpecialOfferBinding(ConstraintLayout rootView, ImageView offerImage, ImageView unlockBlockImage, TextView claimOfferText, TextView finalPriceText, TextView strikePriceText, TextView unlockCourseText) {
        this.variant = 0;
        this.root = rootView;
        this.offerImage = offerImage;
        this.unlockBlockImage = unlockBlockImage;
        this.claimOfferText = claimOfferText;
        this.finalPriceText = finalPriceText;
        this.strikePriceText = strikePriceText;
        this.unlockCourseText = unlockCourseText;
        // Must come after variant and root are set, since getRoot() reads both; the result is null
        // when the root has no child with that ID.
        this.referralCodeLayout = ViewBindings.findChildViewById(getRoot(), R.id.referralCodeLayout);
        this.rootView = getRoot() instanceof RelativeLayout ? (RelativeLayout) getRoot() : null;
    }

    public SpecialOfferBinding(ConstraintLayout rootView, SubCategoryItemBinding unlockBlockImage, ReferInviteBinding unlockCourseText, ImageView offerImage, TextView claimOfferText, TextView finalPriceText, TextView strikePriceText) {
        this.variant = 1;
        this.root = rootView;
        this.unlockBlockImage = unlockBlockImage;
        this.unlockCourseText = unlockCourseText;
        this.offerImage = offerImage;
        this.claimOfferText = claimOfferText;
        this.finalPriceText = finalPriceText;
        this.strikePriceText = strikePriceText;
        this.referralCodeLayout = ViewBindings.findChildViewById(getRoot(), R.id.referralCodeLayout);
        this.rootView = getRoot() instanceof RelativeLayout ? (RelativeLayout) getRoot() : null;
    }

    public SpecialOfferBinding(RelativeLayout rootView, ImageView offerImage, ImageView unlockBlockImage, RelativeLayout finalPriceText, LinearLayout strikePriceText, LinearLayout unlockCourseText, TextView claimOfferText) {
        this.variant = 2;
        this.root = rootView;
        this.offerImage = offerImage;
        this.unlockBlockImage = unlockBlockImage;
        this.finalPriceText = finalPriceText;
        this.strikePriceText = strikePriceText;
        this.unlockCourseText = unlockCourseText;
        this.claimOfferText = claimOfferText;
        this.referralCodeLayout = ViewBindings.findChildViewById(getRoot(), R.id.referralCodeLayout);
        this.rootView = getRoot() instanceof RelativeLayout ? (RelativeLayout) getRoot() : null;
    }

    public static SpecialOfferBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.bottom_sheet_specialoffers, (ViewGroup) null, false);
        int i = R.id.ivSpecialOffer;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.ivSpecialOfferUnlockBlock;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.tvClaimOffer;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvFinalPrice;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = R.id.tvPriceSlashed;
                        // tvPriceSlashed must exist but is not stored.
                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.tvStrikePrice;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                i = R.id.tvUnlockCourse;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView4 != null) {
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvlimitedTimeOffer)) != null) {
                                        // Arguments follow the constructor's order: claim text,
                                        // final price, strike price, then the unlock text last.
                                        return new SpecialOfferBinding((ConstraintLayout) inflate, imageView, imageView2, textView, textView2, textView3, textView4);
                                    }
                                    // Set only after the lookup fails, which yields the same error
                                    // name as setting it before.
                                    i = R.id.tvlimitedTimeOffer;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }
}
