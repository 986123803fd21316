/*
 * Holds the views of a card payment form: a label, a form layout and four TextInputEditText
 * fields. There is no inflate method, so an instance exists only by binding a view already in a
 * tree, which SubCourseBinding.bind does as soon as it finds llCardRazorPay. bind checks six ids
 * in order and throws for the first one missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.valmerix.R;

/**
 * Binds sub_course_card_payment.xml; the card payment form included by sub_course (llCardRazorPay).
 */
public final class SubCourseCardPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cardLabel;
    public final LinearLayout cardForm;
    /**
     * Bound as a TextInputEditText, like the three fields below. The cast in bind throws
     * ClassCastException if the layout places another widget type under this id.
     */
    public final TextInputEditText payNowButton;
    public final TextInputEditText nameLayout;
    public final TextInputEditText cardContainer;
    public final TextInputEditText cvvLayout;

    /**
     * Public and check-free: it stores the seven arguments as given, so only bind guarantees they
     * were found.
     */
    public SubCourseCardPaymentBinding(LinearLayout rootView, TextView cardLabel, LinearLayout cardForm, TextInputEditText payNowButton, TextInputEditText nameLayout, TextInputEditText cardContainer, TextInputEditText cvvLayout) {
        this.rootView = rootView;
        this.cardLabel = cardLabel;
        this.cardForm = cardForm;
        this.payNowButton = payNowButton;
        this.nameLayout = nameLayout;
        this.cardContainer = cardContainer;
        this.cvvLayout = cvvLayout;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static SubCourseCardPaymentBinding bind(View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup is still readable
        // after the break.
        int id;
        // A null result at any step breaks here and skips the return. With payNowButton and
        // cvvLayout both absent, the message names payNowButton, because it is checked first.
        missingId:
        {
            id = R.id.cardLabel;
            TextView cardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardLabel == null) {
                break missingId;
            }
            id = R.id.cardForm;
            LinearLayout cardForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardForm == null) {
                break missingId;
            }
            id = R.id.payNowButton;
            TextInputEditText payNowButton = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (payNowButton == null) {
                break missingId;
            }
            id = R.id.nameLayout;
            TextInputEditText nameLayout = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.cardContainer;
            TextInputEditText cardContainer = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.cvvLayout;
            TextInputEditText cvvLayout = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break missingId;
            }
            // The root cast requires the included layout's top view to be a LinearLayout.
            return new SubCourseCardPaymentBinding((LinearLayout) rootView, cardLabel, cardForm, payNowButton, nameLayout, cardContainer, cvvLayout);
        }
        // Resolves the failing id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
