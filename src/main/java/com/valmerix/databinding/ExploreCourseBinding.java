package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.payu.gpay.utils.c;

/**
 * Binding shared by two layouts. Field names follow the payment options layout (layoutType 1);
 * for the empty state layout (layoutType 0) they hold its root, images, no-data layout, button and text.
 */
public final class ExploreCourseBinding implements ViewBinding {

    public final int layoutType;
    public final TextView otherOptionsText;
    public final View separator;
    public final View root;
    public final View upiOption;
    public final LinearLayout gpayOption;
    public final LinearLayout phonePeOption;

    /**
     * For layoutType 1, the payment options layout; root is a ConstraintLayout.
     */
    public ExploreCourseBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2,
                                LinearLayout linearLayout3, TextView textView, View view) {
        this.layoutType = 1;
        this.root = constraintLayout;
        this.gpayOption = linearLayout;
        this.phonePeOption = linearLayout2;
        this.upiOption = linearLayout3;
        this.otherOptionsText = textView;
        this.separator = view;
    }

    /**
     * For layoutType 0. The real root goes into gpayOption, and root holds an ImageView, so
     * getRoot returns gpayOption for this type.
     */
    public ExploreCourseBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2,
                                TextView textView, TextView textView2) {
        this.layoutType = 0;
        this.gpayOption = linearLayout;
        this.root = imageView;
        this.upiOption = imageView2;
        this.phonePeOption = linearLayout2;
        this.otherOptionsText = textView;
        this.separator = textView2;
    }

    /**
     * Binds the empty state layout. Several cards, layouts and text views are required to exist
     * but are not stored; any of them missing makes it throw.
     */
    public static ExploreCourseBinding bind(View view) {
        int i = IdRes.attemptTest;
        if (((CardView) c.t(i, view)) != null) {
            i = IdRes.cvExploreRecommended;
            if (((CardView) c.t(i, view)) != null) {
                i = IdRes.exploreCourse;
                if (((CardView) c.t(i, view)) != null) {
                    i = IdRes.image;
                    ImageView imageView = (ImageView) c.t(i, view);
                    if (imageView != null) {
                        i = IdRes.ivEmpty;
                        ImageView imageView2 = (ImageView) c.t(i, view);
                        if (imageView2 != null) {
                            i = IdRes.llNoData;
                            LinearLayout linearLayout = (LinearLayout) c.t(i, view);
                            if (linearLayout != null) {
                                i = IdRes.llOptions;
                                if (((LinearLayout) c.t(i, view)) != null) {
                                    i = IdRes.llOr;
                                    if (((LinearLayout) c.t(i, view)) != null) {
                                        i = IdRes.tv1;
                                        if (((TextView) c.t(i, view)) != null) {
                                            i = IdRes.tv2;
                                            if (((TextView) c.t(i, view)) != null) {
                                                i = IdRes.tvButton;
                                                TextView textView = (TextView) c.t(i, view);
                                                if (textView != null) {
                                                    i = IdRes.tvNoData;
                                                    TextView textView2 = (TextView) c.t(i, view);
                                                    if (textView2 != null) {
                                                        i = IdRes.viewDoc;
                                                        if (((CardView) c.t(i, view)) != null) {
                                                            i = IdRes.watchVid;
                                                            if (((CardView) c.t(i, view)) != null) {
                                                                // The view must be a LinearLayout; it becomes
                                                                // gpayOption, which getRoot returns for layoutType
                                                                // 0.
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
        // Reached only on the first missing id; i names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds the payment options layout. tvContentTitle, tvGpay, tvPhonePe and tvUpi are required
     * but not kept.
     */
    public static ExploreCourseBinding bindPaymentOptions(View view) {
        int i = IdRes.llGpay;
        LinearLayout linearLayout = (LinearLayout) c.t(i, view);
        if (linearLayout != null) {
            i = IdRes.llPhonePe;
            LinearLayout linearLayout2 = (LinearLayout) c.t(i, view);
            if (linearLayout2 != null) {
                i = IdRes.llUpi;
                LinearLayout linearLayout3 = (LinearLayout) c.t(i, view);
                if (linearLayout3 != null) {
                    i = IdRes.tvContentTitle;
                    if (((TextView) c.t(i, view)) != null) {
                        i = IdRes.tvGpay;
                        if (((TextView) c.t(i, view)) != null) {
                            i = IdRes.tvOtherOptions;
                            TextView textView = (TextView) c.t(i, view);
                            if (textView != null) {
                                i = IdRes.tvPhonePe;
                                if (((TextView) c.t(i, view)) != null) {
                                    i = IdRes.tvUpi;
                                    if (((TextView) c.t(i, view)) != null) {
                                        i = IdRes.viewSeparator;
                                        View view2 = c.t(i, view);
                                        if (view2 != null) {
                                            // The view must be a ConstraintLayout, or the cast
                                            // throws.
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
        // Type 0 keeps its root in gpayOption because the field names follow the other layout.
        // Every other type casts root to ConstraintLayout.
        switch (layoutType) {
            case 0:
                return gpayOption;
            default:
                return (ConstraintLayout) root;
        }
    }
}
