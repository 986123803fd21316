/*
 * Wraps an already inflated ad layout in a binding that exposes its views under generic slot
 * fields plus alias fields. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first ID that is missing; views checked only for presence are
 * not kept. Both constructors copy four views into the header, main, label and trailing slots and
 * then point the alias fields at those same objects. variant tells getRoot which root type to cast
 * to.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AdRewardBinding implements ViewBinding {
    // Tells which layout this binding wraps and so the concrete type of the root.
    public final int variant;
    public final ViewGroup root;
    public final View headerView;
    public final View mainView;
    public final View labelView;
    public final View trailingView;
    public final View adSubtitle;
    public final View adTitle;
    public final View firstView;
    public final View fourthView;
    public final View secondView;
    public final View thirdView;

    public static AdRewardBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when a check fails the throw below
        // reports exactly that ID.
        int i = R.id.ivHideDialog2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ivImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.linearLayout;
                // This check, like those for llInfinity2, tvAdSubText2 and tvJoinNow, only
                // requires the view to exist; the result is dropped.
                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.llInfinity2;
                    if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tvAdMainText2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tvAdSubText2;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.tvJoinNow;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.tvTimer2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        // ivHideDialog2 goes to headerView, ivImage to mainView,
                                        // tvAdMainText2 to labelView and tvTimer2 to trailingView,
                                        // with variant 0 and the view cast to RelativeLayout. So
                                        // adTitle ends up as tvAdMainText2 and adSubtitle as
                                        // tvTimer2.
                                        return new AdRewardBinding((RelativeLayout) view, imageView, imageView2, textView, textView2, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 cast to RelativeLayout, and 2 or any other value casts to LinearLayout.
        // A root of another type makes the cast throw ClassCastException, so variant must match
        // the root that was passed in.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (RelativeLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Fixes variant at 2 so that getRoot casts the LinearLayout root back correctly; the parameter
     * order puts the TextView in labelView and the plain View in trailingView.
     */
    public AdRewardBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, View view, TextView textView) {
        this.variant = 2;
        this.root = linearLayout;
        this.headerView = linearLayout2;
        this.mainView = recyclerView;
        this.trailingView = view;
        this.labelView = textView;
        this.adSubtitle = this.trailingView;
        this.adTitle = this.labelView;
        this.firstView = this.headerView;
        this.fourthView = this.trailingView;
        this.secondView = this.mainView;
        this.thirdView = this.labelView;
    }

    /**
     * The caller picks variant, and bind passes 0 with a RelativeLayout root. The aliases are set
     * after the slots: adSubtitle and fourthView share trailingView, adTitle and thirdView share
     * labelView, firstView is headerView and secondView is mainView.
     */
    public AdRewardBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.headerView = view;
        this.mainView = view2;
        this.labelView = view3;
        this.trailingView = view4;
        this.adSubtitle = this.trailingView;
        this.adTitle = this.labelView;
        this.firstView = this.headerView;
        this.fourthView = this.trailingView;
        this.secondView = this.mainView;
        this.thirdView = this.labelView;
    }
}
