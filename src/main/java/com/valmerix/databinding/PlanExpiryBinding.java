/*
 * Serves three layouts, with layoutType choosing how getRoot finds the root. bind checks a
 * RelativeLayout-rooted countdown layout and builds type 3. The LinearLayout constructor builds
 * type 1 and holds two nested bindings. The ConstraintLayout constructor builds type 0 for a
 * text-input layout. The fields carry different views per type: in type 1, rootView holds a
 * PromoCourseBinding and the real root sits in expiryCard. Every constructor then searches the
 * root for eight more fields, which are null where the layout lacks those ids.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PlanExpiryBinding implements ViewBinding {
    // Tells which layout this binding was built for; decides the type of the root view.
    public final int layoutType;
    /**
     * Declared as Object because type 1 stores a nested binding here instead of a view.
     */
    public final Object rootView;
    /**
     * For type 1 this is the root LinearLayout that getRoot returns; for the other types it holds
     * a card or inner layout.
     */
    public final ViewGroup expiryCard;
    public final Object planTimeCard;
    public final TextView daysText;
    public final TextView expiresText;
    public final View hoursText;
    public final View minutesText;
    public final View secondsText;
    public final CardView cardView;
    public final View container;
    public final TextView extraView;
    public final TextView footerText;
    public final LinearLayout renewLayout;
    public final TextView secondaryCard;
    public final LinearLayout secondaryRoot;
    public final TextView titleText;

    /**
     * Passing 1 as i makes getRoot return expiryCard; any other value makes it read rootView. Both
     * fields are set before the lookups below call getRoot.
     */
    public PlanExpiryBinding(ViewGroup relativeLayout, ViewGroup cardView, ViewGroup cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, int i) {
        this.layoutType = i;
        this.rootView = relativeLayout;
        this.expiryCard = cardView;
        this.planTimeCard = cardView2;
        this.daysText = textView;
        this.expiresText = textView2;
        this.hoursText = textView3;
        this.minutesText = textView4;
        this.secondsText = textView5;
        // Each of these is searched under the root and stays null if the layout lacks the id.
        this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
        this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
        this.extraView = ViewBindings.findChildViewById(getRoot(), R.id.extraView);
        this.footerText = ViewBindings.findChildViewById(getRoot(), R.id.footerText);
        this.renewLayout = ViewBindings.findChildViewById(getRoot(), R.id.renewLayout);
        this.secondaryCard = ViewBindings.findChildViewById(getRoot(), R.id.secondaryCard);
        this.secondaryRoot = ViewBindings.findChildViewById(getRoot(), R.id.secondaryRoot);
        this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
    }

    /**
     * Walks ten ids in a fixed order and sets i before each lookup, so the throw names the first
     * missing one. For example, if every view up to tvMinutes is present but tvHours is absent, i
     * is R.id.tvHours when the nesting falls through.
     */
    public static PlanExpiryBinding bind(View rootView) {
        int i = R.id.cvPlanExpire;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, i);
        if (cardView != null) {
            i = R.id.cvplanTime;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, i);
            if (cardView2 != null) {
                i = R.id.tvDays;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    i = R.id.tvEpired;
                    // tvEpired, tvExtend and tvRenew are only checked for presence and are not
                    // stored.
                    if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                        i = R.id.tvEpires;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = R.id.tvExtend;
                            if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                i = R.id.tvHours;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView3 != null) {
                                    i = R.id.tvMinutes;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView4 != null) {
                                        i = R.id.tvRenew;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                            i = R.id.tvSeconds;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView5 != null) {
                                                // Type 3 falls to getRoot's default branch, which
                                                // casts rootView to RelativeLayout, the same class
                                                // cast here.
                                                return new PlanExpiryBinding((RelativeLayout) rootView, cardView, cardView2, textView, textView2, textView3, textView4, textView5, 3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Type 0 casts rootView to ConstraintLayout, 2 to CardView, and any other value except 1
        // to RelativeLayout. Type 1 returns expiryCard, because rootView then holds a binding.
        Object view = this.rootView;
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) view;
            case 1:
                return (LinearLayout) this.expiryCard;
            case 2:
                return (CardView) view;
            default:
                return (RelativeLayout) view;
        }
    }

    /**
     * expiryCard must be assigned before the lookups, because for type 1 getRoot returns it. The
     * image goes to minutesText, the list to hoursText, the extra view to secondsText, and the two
     * nested bindings to rootView and planTimeCard.
     */
    public PlanExpiryBinding(LinearLayout linearLayout, ImageView imageView, PromoCourseBinding promoCourseBinding, RewardCouponCardBinding rewardCouponCardBinding, ListView listView, View view, TextView textView, TextView textView2) {
        this.layoutType = 1;
        this.expiryCard = linearLayout;
        this.minutesText = imageView;
        this.rootView = promoCourseBinding;
        this.planTimeCard = rewardCouponCardBinding;
        this.hoursText = listView;
        this.secondsText = view;
        this.daysText = textView;
        this.expiresText = textView2;
        this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
        this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
        this.extraView = ViewBindings.findChildViewById(getRoot(), R.id.extraView);
        this.footerText = ViewBindings.findChildViewById(getRoot(), R.id.footerText);
        this.renewLayout = ViewBindings.findChildViewById(getRoot(), R.id.renewLayout);
        this.secondaryCard = ViewBindings.findChildViewById(getRoot(), R.id.secondaryCard);
        this.secondaryRoot = ViewBindings.findChildViewById(getRoot(), R.id.secondaryRoot);
        this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
    }

    /**
     * Type 0 stores the ConstraintLayout as rootView. The input field goes to hoursText, the image
     * to minutesText, the input layout to secondsText and the second LinearLayout to planTimeCard.
     * textView3 to textView6 are accepted but not stored.
     */
    public PlanExpiryBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextInputEditText textInputEditText, ImageView imageView, TextInputLayout textInputLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.layoutType = 0;
        this.rootView = constraintLayout;
        this.expiryCard = linearLayout;
        this.hoursText = textInputEditText;
        this.minutesText = imageView;
        this.secondsText = textInputLayout;
        this.planTimeCard = linearLayout2;
        this.daysText = textView;
        this.expiresText = textView2;
        this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
        this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
        this.extraView = ViewBindings.findChildViewById(getRoot(), R.id.extraView);
        this.footerText = ViewBindings.findChildViewById(getRoot(), R.id.footerText);
        this.renewLayout = ViewBindings.findChildViewById(getRoot(), R.id.renewLayout);
        this.secondaryCard = ViewBindings.findChildViewById(getRoot(), R.id.secondaryCard);
        this.secondaryRoot = ViewBindings.findChildViewById(getRoot(), R.id.secondaryRoot);
        this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
    }
}
