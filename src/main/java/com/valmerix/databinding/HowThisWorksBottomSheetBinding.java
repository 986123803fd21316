/*
 * Binds the how-this-works bottom sheet and two other layouts through one class. variant fixes how
 * getRoot() casts the shared rootView: 0 and 2 as RelativeLayout, 1 and any other value as
 * LinearLayout. inflate builds variant 1 after checking a list of required ids and throws a
 * NullPointerException naming the first missing one. Every constructor stores its arguments, then
 * calls getRoot() to fill the remaining fields by id. So variant and rootView must be set first,
 * and a variant that does not match the root's class makes construction throw ClassCastException.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class HowThisWorksBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    // Selects how the root view is cast in getRoot()
    public final int variant;
    /**
     * Declared as ViewGroup because roots may be a RelativeLayout or a LinearLayout.
     */
    public final ViewGroup rootView;
    public final ImageView ivImage;
    /**
     * The CLthis_work_main ConstraintLayout in variant 1, a CardView in variant 2.
     */
    public final View thisWorkMain;
    /**
     * A ConstraintLayout top bar in variant 1, a RecyclerView in variant 2.
     */
    public final ViewGroup clTopbar;
    public final TextView tvOk;
    /**
     * A TextView in variant 1, a LinearLayout in variant 2.
     */
    public final View tvFreeTests;
    public final TextView btnOkay;
    public final ConstraintLayout clUpgrade;
    /**
     * Set to the root only when it is a LinearLayout, so it is null in variants 0 and 2.
     */
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final View topBar;
    public final TextView tvAttemptsLeft;

    /**
     * The caller picks variant, and it must agree with the root's class. Passing 0 or 2 with a
     * LinearLayout root, or 1 with a RelativeLayout root, makes the getRoot() calls below throw
     * ClassCastException.
     */
    public HowThisWorksBottomSheetBinding(ViewGroup viewGroup, ImageView imageView, View view, ViewGroup viewGroup2, TextView textView, View view2, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.ivImage = imageView;
        this.thisWorkMain = view;
        this.clTopbar = viewGroup2;
        this.tvOk = textView;
        this.tvFreeTests = view2;
        this.btnOkay = ViewBindings.findChildViewById(getRoot(), R.id.btnOkay);
        this.clUpgrade = ViewBindings.findChildViewById(getRoot(), R.id.clUpgrade);
        this.root = getRoot() instanceof LinearLayout ? (LinearLayout) getRoot() : null;
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        // the class group screen hands its tab bar in as the top bar
        this.topBar = viewGroup2;
        this.tvAttemptsLeft = ViewBindings.findChildViewById(getRoot(), R.id.tvAttemptsLeft);
    }

    /**
     * Inflates with no parent and attachToRoot false; bp1 to bp3, tv1 to tv4 and tvUpgrade must
     * exist but are not kept.
     */
    public static HowThisWorksBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_how_this_works, null, false);
        // i tracks the id under test so the throw below names the first missing view.
        int i = R.id.CLthis_work_main;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.bp1;
            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.bp2;
                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.bp3;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.clTopbar;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout2 != null) {
                            i = R.id.ivImage;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView != null) {
                                i = R.id.tv1;
                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.tv2;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.tv3;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.tv4;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                i = R.id.tvOk;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView != null) {
                                                    i = R.id.tvUpgrade;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                        i = R.id.tvfreetests;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView2 != null) {
                                                            // Resolves to the six-argument variant-1
                                                            // constructor, so the root must be a LinearLayout,
                                                            // CLthis_work_main becomes thisWorkMain and clTopbar
                                                            // becomes clTopbar.
                                                            return new HowThisWorksBottomSheetBinding((LinearLayout) inflate, constraintLayout, constraintLayout2, imageView, textView, textView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast throws if the root's class disagrees with variant, and because constructors call
     * this, such a mismatch shows up during construction.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0: return (RelativeLayout) this.rootView;
            case 1: return (LinearLayout) this.rootView;
            case 2: return (RelativeLayout) this.rootView;
            default: return (LinearLayout) this.rootView;
        }
    }

    /**
     * Builds variant 2 around a RelativeLayout root; root ends up null because the root is not a
     * LinearLayout.
     */
    public HowThisWorksBottomSheetBinding(RelativeLayout relativeLayout, CardView cardView, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.variant = 2;
        this.rootView = relativeLayout;
        this.thisWorkMain = cardView;
        this.ivImage = imageView;
        this.clTopbar = recyclerView;
        this.tvFreeTests = linearLayout;
        this.tvOk = textView;
        this.btnOkay = ViewBindings.findChildViewById(getRoot(), R.id.btnOkay);
        this.clUpgrade = ViewBindings.findChildViewById(getRoot(), R.id.clUpgrade);
        this.root = getRoot() instanceof LinearLayout ? (LinearLayout) getRoot() : null;
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        // Unlike the general constructor, topBar comes from an id lookup here and may be null.
        this.topBar = ViewBindings.findChildViewById(getRoot(), R.id.topBar);
        this.tvAttemptsLeft = ViewBindings.findChildViewById(getRoot(), R.id.tvAttemptsLeft);
    }

    /**
     * The constructor inflate uses.
     */
    public HowThisWorksBottomSheetBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2) {
        this.variant = 1;
        this.rootView = linearLayout;
        this.thisWorkMain = constraintLayout;
        this.clTopbar = constraintLayout2;
        this.ivImage = imageView;
        this.tvOk = textView;
        this.tvFreeTests = textView2;
        this.btnOkay = ViewBindings.findChildViewById(getRoot(), R.id.btnOkay);
        this.clUpgrade = ViewBindings.findChildViewById(getRoot(), R.id.clUpgrade);
        this.root = getRoot() instanceof LinearLayout ? (LinearLayout) getRoot() : null;
        // View.findViewById also matches the root itself, so a root carrying the rootLayout id is
        // returned here. findChildViewById, used by the other constructors, searches only below
        // the root.
        this.rootLayout = getRoot().findViewById(R.id.rootLayout);
        this.topBar = ViewBindings.findChildViewById(getRoot(), R.id.topBar);
        this.tvAttemptsLeft = ViewBindings.findChildViewById(getRoot(), R.id.tvAttemptsLeft);
    }
}
