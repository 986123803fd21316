/*
 * Serves three unrelated layouts with one binding type: a filter-by-category bottom sheet, a
 * dialog with an icon and option list, and a plans section with a card and list. Each factory
 * checks its required children in order and throws naming the first missing one. Otherwise it
 * passes the two views it keeps as view1 and view2, plus a variant number that getRoot() later
 * uses to cast rootView back to that layout's root type. Every constructor then looks up two
 * optional children, firstView and secondView, under the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class MultiLayoutViewBinding implements ViewBinding {
    /**
     * 0 means a ConstraintLayout root from inflateFilterByCategory(), 1 a LinearLayout root from
     * inflateInfinityDialog(), 2 a LinearLayout root from bind().
     */
    public final int variant;
    public final ViewGroup rootView;
    public final View view1;
    public final View view2;
    public final RecyclerView firstView;
    public final View secondView;

    public MultiLayoutViewBinding(ViewGroup rootView, View view1, View view2, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        // Must follow the rootView and variant assignments, since getRoot() reads both; either
        // field is null when the root holds no child with that ID.
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.secondView = ViewBindings.findChildViewById(getRoot(), R.id.secondView);
    }

    /**
     * Takes view2 before view1, so bind() ends up with the RecyclerView in view1 and the CardView
     * in view2.
     */
    public MultiLayoutViewBinding(LinearLayout rootView, CardView view2, RecyclerView view1) {
        this.variant = 2;
        this.rootView = rootView;
        this.view2 = view2;
        this.view1 = view1;
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.secondView = ViewBindings.findChildViewById(getRoot(), R.id.secondView);
    }

    public static MultiLayoutViewBinding bind(View rootView) {
        int i = R.id.cvViewAllPlans;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, i);
        if (cardView != null) {
            int i2 = R.id.rlViewMorePlans;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i2);
            if (recyclerView != null) {
                // tvViewAllPlans is required but not stored; only its presence is checked.
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tvViewAllPlans)) != null) {
                    return new MultiLayoutViewBinding((LinearLayout) rootView, cardView, recyclerView);
                }
                // Reached when the card and list exist but the text does not; the else below
                // covers a missing list, and a missing card leaves i at cvViewAllPlans.
                i = R.id.tvViewAllPlans;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static MultiLayoutViewBinding inflateFilterByCategory(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_filterby_category, (ViewGroup) null, false);
        int i = R.id.rvFilterCategory;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            int i2 = R.id.tvExploreOtherCategory;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvFilterByCategory)) != null) {
                    // view1 is the category list and view2 the explore text; tvFilterByCategory is
                    // only checked for presence.
                    return new MultiLayoutViewBinding((ConstraintLayout) inflate, recyclerView, textView, 0);
                }
                i = R.id.tvFilterByCategory;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static MultiLayoutViewBinding inflateInfinityDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_infinity_back, (ViewGroup) null, false);
        int i = R.id.ivIconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.lvOptions;
            ListView listView = (ListView) ViewBindings.findChildViewById(inflate, i);
            if (listView != null) {
                i = R.id.tvHeader;
                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.tvSubHeader;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        // view1 is the icon and view2 the ListView; both header texts are required
                        // but not kept.
                        return new MultiLayoutViewBinding((LinearLayout) inflate, imageView, listView, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Variants 1 and 2 share the LinearLayout cast; any unknown variant is cast as a
        // ConstraintLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
