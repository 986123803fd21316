/*
 * Binds a progress summary layout whose root is a LinearLayout. bind walks a fixed list of child
 * ids under the given view, binds one included block through GiftProgressBinding, and hands
 * seventeen views plus that nested binding to the constructor, which only stores them. Some ids
 * are checked for presence and then dropped. The first missing id ends the walk with a
 * NullPointerException naming it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressSummaryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Nested binding for the included view found under R.id.challege. The field name differs from
     * the id.
     */
    public final GiftProgressBinding challengeBlock;
    /**
     * lr3x, lr5x and lr7x are each paired by name with a tx and a v field below, and bind looks up
     * each group in the 3, 5, 7 order.
     */
    public final LinearLayout lr3x;
    public final LinearLayout lr5x;
    public final LinearLayout lr7x;
    public final RelativeLayout lrDocadge;
    public final RelativeLayout lrTestsbadge;
    public final TextView tvDocCount1;
    public final TextView tvDocCount2;
    public final TextView tvStartLearning;
    public final TextView tvTestCount1;
    public final TextView tvTestCount2;
    public final TextView tvltsachvmntTitle;
    public final TextView tx3X;
    public final TextView tx5X;
    public final TextView tx7X;
    public final View v3x;
    public final View v5x;
    public final View v7x;

    /**
     * Stores each argument as given, with no checks. bind never passes null, because it calls this
     * constructor only after every view has been found.
     */
    public ProgressSummaryBinding(LinearLayout root, GiftProgressBinding challengeBlock, LinearLayout lr3x, LinearLayout lr5x, LinearLayout lr7x, RelativeLayout lrDocadge, RelativeLayout lrTestsbadge, TextView tvDocCount1, TextView tvDocCount2, TextView tvStartLearning, TextView tvTestCount1, TextView tvTestCount2, TextView tvltsachvmntTitle, TextView tx3X, TextView tx5X, TextView tx7X, View v3x, View v5x, View v7x) {
        this.root = root;
        this.challengeBlock = challengeBlock;
        this.lr3x = lr3x;
        this.lr5x = lr5x;
        this.lr7x = lr7x;
        this.lrDocadge = lrDocadge;
        this.lrTestsbadge = lrTestsbadge;
        this.tvDocCount1 = tvDocCount1;
        this.tvDocCount2 = tvDocCount2;
        this.tvStartLearning = tvStartLearning;
        this.tvTestCount1 = tvTestCount1;
        this.tvTestCount2 = tvTestCount2;
        this.tvltsachvmntTitle = tvltsachvmntTitle;
        this.tx3X = tx3X;
        this.tx5X = tx5X;
        this.tx7X = tx7X;
        this.v3x = v3x;
        this.v5x = v5x;
        this.v7x = v7x;
    }

    /**
     * id is updated before each lookup, so on failure it names the first missing view in this
     * fixed order.
     */
    public static ProgressSummaryBinding bind(View view) {
        int id = R.id.challege;
        View challegeView = ViewBindings.findChildViewById(view, id);
        if (challegeView != null) {
            // The included view is bound as soon as it is found, so its binding is created even if
            // a later lookup in this method fails.
            GiftProgressBinding challengeBlock = GiftProgressBinding.bind(challegeView);
            id = R.id.lr3x;
            // Each lr container is cast to LinearLayout, so a view of another class under that id
            // fails the cast rather than the null check.
            LinearLayout lr3x = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lr3x != null) {
                id = R.id.lr5x;
                LinearLayout lr5x = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (lr5x != null) {
                    id = R.id.lr7x;
                    LinearLayout lr7x = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (lr7x != null) {
                        id = R.id.lrDocadge;
                        // lrDocadge and lrTestsbadge are cast to RelativeLayout and stored.
                        // lrStreakXX, checked between them, is not stored.
                        RelativeLayout lrDocadge = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (lrDocadge != null) {
                            // lrStreakXX must be present but is not kept.
                            id = R.id.lrStreakXX;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                id = R.id.lrTestsbadge;
                                RelativeLayout lrTestsbadge = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (lrTestsbadge != null) {
                                    // rlDoclayout, rlbadglayout, rr1, rr2, rr3, tt1, tt2 and tt3
                                    // are also required but not stored, so removing any one from
                                    // the layout makes bind throw even though no field refers to
                                    // it.
                                    id = R.id.rlDoclayout;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                        id = R.id.rlbadglayout;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.rr1;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                id = R.id.rr2;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = R.id.rr3;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                        id = R.id.tt1;
                                                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                            id = R.id.tt2;
                                                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                id = R.id.tt3;
                                                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                    // The kept views resume here: tvDocCount1,
                                                                    // tvDocCount2, tvStartLearning, tvTestCount1,
                                                                    // tvTestCount2 and tvltsachvmntTitle are TextViews
                                                                    // passed to the constructor in this order.
                                                                    id = R.id.tvDocCount1;
                                                                    TextView tvDocCount1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvDocCount1 != null) {
                                                                        id = R.id.tvDocCount2;
                                                                        TextView tvDocCount2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvDocCount2 != null) {
                                                                            id = R.id.tvStartLearning;
                                                                            TextView tvStartLearning = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvStartLearning != null) {
                                                                                id = R.id.tvTestCount1;
                                                                                TextView tvTestCount1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvTestCount1 != null) {
                                                                                    id = R.id.tvTestCount2;
                                                                                    TextView tvTestCount2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvTestCount2 != null) {
                                                                                        id = R.id.tvltsachvmntTitle;
                                                                                        TextView tvltsachvmntTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvltsachvmntTitle != null) {
                                                                                            // tx3X, tx5X and tx7X follow in the same 3, 5, 7
                                                                                            // order as the lr containers.
                                                                                            id = R.id.tx3X;
                                                                                            TextView tx3X = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tx3X != null) {
                                                                                                id = R.id.tx5X;
                                                                                                TextView tx5X = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tx5X != null) {
                                                                                                    id = R.id.tx7X;
                                                                                                    TextView tx7X = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tx7X != null) {
                                                                                                        // v3x, v5x and v7x are taken as plain Views with no
                                                                                                        // cast, so a view of any class passes.
                                                                                                        id = R.id.v3x;
                                                                                                        View v3x = ViewBindings.findChildViewById(view, id);
                                                                                                        if (v3x != null) {
                                                                                                            id = R.id.v5x;
                                                                                                            View v5x = ViewBindings.findChildViewById(view, id);
                                                                                                            if (v5x != null) {
                                                                                                                id = R.id.v7x;
                                                                                                                View v7x = ViewBindings.findChildViewById(view, id);
                                                                                                                if (v7x != null) {
                                                                                                                    // The root is cast to LinearLayout only here, after
                                                                                                                    // all lookups, so a root of a different class passes
                                                                                                                    // every check and then fails with a
                                                                                                                    // ClassCastException.
                                                                                                                    return new ProgressSummaryBinding((LinearLayout) view, challengeBlock, lr3x, lr5x, lr7x, lrDocadge, lrTestsbadge, tvDocCount1, tvDocCount2, tvStartLearning, tvTestCount1, tvTestCount2, tvltsachvmntTitle, tx3X, tx5X, tx7X, v3x, v5x, v7x);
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
        }
        // Example: if the layout has rr2 but not rr3, the walk stops at that check with id equal
        // to R.id.rr3, and the message is "Missing required view with ID: " followed by the full
        // resource name of rr3.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout that bind cast and passed in.
        return this.root;
    }
}
