/*
 * Holds a root and two child views, with variant deciding whether getRoot() casts the root as a
 * CardView (1) or a LinearLayout (any other value). bind wraps an already inflated LinearLayout
 * that must contain llWebsiteView and llWebsiteWithText, and produces variant 2.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class WebsiteViewBinding implements androidx.viewbinding.ViewBinding {
    // Selects how the root view is cast in getRoot()
    public final int variant;
    public final ViewGroup rootView;
    public final View llWebsiteView;
    public final View llWebsiteWithText;

    /**
     * Nothing is cast here, so a variant that disagrees with the root's class fails only when
     * getRoot() is called.
     */
    public WebsiteViewBinding(ViewGroup viewGroup, View view, View view2, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.llWebsiteView = view;
        this.llWebsiteWithText = view2;
    }

    /**
     * Checks the children before casting the root, so a missing child gives a NullPointerException
     * naming it and a root that is not a LinearLayout gives a ClassCastException.
     */
    public static WebsiteViewBinding bind(View view) {
        int i = R.id.llWebsiteView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.llWebsiteWithText;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                // Variant 2 takes the default branch of getRoot(), which casts the root as a
                // LinearLayout.
                return new WebsiteViewBinding((LinearLayout) view, linearLayout, linearLayout2, 2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0: return (LinearLayout) this.rootView;
            case 1: return (CardView) this.rootView;
            default: return (LinearLayout) this.rootView;
        }
    }

    /**
     * Variant 0 stores two ImageViews in the two child fields.
     */
    public WebsiteViewBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, CardView cardView) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.llWebsiteView = imageView;
        this.llWebsiteWithText = imageView2;
    }
}
