/*
 * Binds two unrelated layouts to one class: a promo card with a container and two texts, and a
 * course row of three texts. bind() and bindCourse() each check their required children in order,
 * throw naming the first missing one, and hand what they find to a constructor that fixes the
 * variant. getRoot() then casts the shared rootView back by that variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class PromoCourseBinding implements ViewBinding {
    /**
     * 0 for the CardView root made by bind(), 2 for the ConstraintLayout root made by
     * bindCourse(); 1 is accepted by the first constructor and, like 2, yields a ConstraintLayout.
     */
    public final int variant;
    public final View courseRootView;
    public final ViewGroup rootView;
    public final TextView promoBuyNowText;
    public final TextView promoText;

    public PromoCourseBinding(ViewGroup rootView, ViewGroup courseRootView, TextView promoText, TextView promoBuyNowText, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.courseRootView = courseRootView;
        this.promoText = promoText;
        this.promoBuyNowText = promoBuyNowText;
    }

    public PromoCourseBinding(ConstraintLayout rootView, TextView promoText, TextView promoBuyNowText, TextView courseRootView) {
        this.variant = 2;
        this.rootView = rootView;
        this.promoText = promoText;
        this.promoBuyNowText = promoBuyNowText;
        // In the course layout courseRootView holds the tvDocVid text, not a container.
        this.courseRootView = courseRootView;
    }

    public static PromoCourseBinding bind(View rootView) {
        int i = R.id.rlPromo;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (relativeLayout != null) {
            i = R.id.tvPromo;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.tvPromoBuyNow;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    // The CardView cast happens only after all three children are found, so a
                    // wrong root type surfaces as ClassCastException rather than the missing-view
                    // error.
                    return new PromoCourseBinding((CardView) rootView, relativeLayout, textView, textView2, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static PromoCourseBinding bindCourse(View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at
        // once, even if children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.tvCourse;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.tvCourse1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.tvDocVid;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    // tvCourse goes to promoText and tvCourse1 to promoBuyNowText.
                    return new PromoCourseBinding(constraintLayout, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (CardView) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            // Variant 2 from bindCourse() lands here.
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
