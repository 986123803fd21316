/*
 * Binds either of two layouts into one class. bind checks the empty state layout's ids and builds
 * a layoutType 0 binding, and bindPaymentOptions checks the payment options layout's ids and
 * builds a layoutType 1 binding. Each constructor stores its views in the shared fields, then
 * searches beneath getRoot() for actionView, container, ivIcon, retryButton, tvAction, tvMessage
 * and tvTitle, leaving null any id that layout lacks. getRoot returns the LinearLayout held in
 * gpayOption for type 0 and the ConstraintLayout in root otherwise.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by two layouts. Field names follow the payment options layout (layoutType 1);
 * for the empty state layout (layoutType 0) they hold its root, images, no-data layout, button and text.
 */
public final class ExploreCourseBinding implements ViewBinding {

    /**
     * 0 for bind and 1 for bindPaymentOptions; getRoot uses it to pick which field holds the root
     * view.
     */
    public final int layoutType;
    public final TextView otherOptionsText;
    public final TextView separator;
    /**
     * A ConstraintLayout in layoutType 1 but the image view in layoutType 0, so it is the layout
     * root only for type 1.
     */
    public final View root;
    public final ImageView upiOption;
    public final LinearLayout gpayOption;
    public final LinearLayout phonePeOption;
    public final View actionView;
    public final View container;
    public final ImageView ivIcon;
    public final TextView retryButton;
    public final TextView tvAction;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public ExploreCourseBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2,
                                LinearLayout linearLayout3, TextView textView, View view) {
        // layoutType and root are set before the lookups below because getRoot() reads both; if
        // called earlier, getRoot() would return null and every lookup would come back null
        // without any error.
        this.layoutType = 1;
        this.root = constraintLayout;
        this.gpayOption = linearLayout;
        this.phonePeOption = linearLayout2;
        this.upiOption = (View) linearLayout3 instanceof ImageView ? (ImageView) (View) linearLayout3 : null;
        this.otherOptionsText = textView;
        // separator takes viewSeparator only when it is a TextView; otherwise the field is null.
        this.separator = view instanceof TextView ? (TextView) view : null;
        // findChildViewById searches the root's children and returns null for an id this layout
        // does not have, so these seven fields may be null.
        this.actionView = ViewBindings.findChildViewById(getRoot(), R.id.actionView);
        this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
        this.ivIcon = ViewBindings.findChildViewById(getRoot(), R.id.ivIcon);
        this.retryButton = ViewBindings.findChildViewById(getRoot(), R.id.retryButton);
        this.tvAction = ViewBindings.findChildViewById(getRoot(), R.id.tvAction);
        this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
    }

    public ExploreCourseBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2,
                                TextView textView, TextView textView2) {
        // gpayOption receives the root LinearLayout and is assigned before the lookups because
        // getRoot returns it for layoutType 0.
        this.layoutType = 0;
        this.gpayOption = linearLayout;
        // In this layout, root holds image, upiOption holds ivEmpty, phonePeOption holds llNoData,
        // otherOptionsText holds tvButton and separator holds tvNoData.
        this.root = imageView;
        this.upiOption = (View) imageView2 instanceof ImageView ? (ImageView) (View) imageView2 : null;
        this.phonePeOption = linearLayout2;
        this.otherOptionsText = textView;
        this.separator = (View) textView2 instanceof TextView ? (TextView) (View) textView2 : null;
        this.actionView = ViewBindings.findChildViewById(getRoot(), R.id.actionView);
        this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
        this.ivIcon = ViewBindings.findChildViewById(getRoot(), R.id.ivIcon);
        this.retryButton = ViewBindings.findChildViewById(getRoot(), R.id.retryButton);
        this.tvAction = ViewBindings.findChildViewById(getRoot(), R.id.tvAction);
        this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
    }

    /**
     * Expects the empty state layout's root, a LinearLayout. The card views, llOptions, llOr, tv1
     * and tv2 are required but only checked, while image, ivEmpty, llNoData, tvButton and tvNoData
     * are kept.
     */
    public static ExploreCourseBinding bind(View view) {
        // i tracks the id being looked up, so the exception at the end names the first missing
        // one; for example, a layout missing only llOr fails with llOr's name.
        int i = R.id.attemptTest;
        if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.cvExploreRecommended;
            if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.exploreCourse;
                if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.ivEmpty;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.llNoData;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.llOptions;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.llOr;
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.tv1;
                                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.tv2;
                                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.tvButton;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.tvNoData;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.viewDoc;
                                                        if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                                                            i = R.id.watchVid;
                                                            if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                // A root that is not a LinearLayout throws
                                                                // ClassCastException here.
                                                                return new ExploreCourseBinding((LinearLayout) view, imageView, imageView2, linearLayout, textView, textView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Requires the payment options ids. It keeps llGpay, llPhonePe, llUpi, tvOtherOptions and
     * viewSeparator, and only checks that tvContentTitle and the three option labels exist.
     */
    public static ExploreCourseBinding bindPaymentOptions(View view) {
        int i = R.id.llGpay;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.llPhonePe;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.llUpi;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.id.tvContentTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tvGpay;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.tvOtherOptions;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tvPhonePe;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.tvUpi;
                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.viewSeparator;
                                        // viewSeparator is fetched as a plain View; the
                                        // constructor keeps it only if it is a TextView.
                                        View view2 = ViewBindings.findChildViewById(view, i);
                                        if (view2 != null) {
                                            // The payment options layout's root must be a
                                            // ConstraintLayout, or this cast throws
                                            // ClassCastException.
                                            return new ExploreCourseBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, textView, view2);
                                        }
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
        switch (layoutType) {
            case 0:
                // For layoutType 0 the root LinearLayout is kept in gpayOption, because root holds
                // the image view there.
                return gpayOption;
            default:
                // Any layoutType other than 0 takes this branch, which only holds a
                // ConstraintLayout for type 1.
                return (ConstraintLayout) root;
        }
    }
}
