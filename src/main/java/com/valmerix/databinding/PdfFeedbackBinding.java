package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/**
 * Binding for the PDF feedback form, whose root view is itself a CardView.
 */
public final class PdfFeedbackBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * Holds the same object as rootView, since inflateFeedbackForm passes the inflated card twice.
     */
    public final CardView card;
    public final EditText commentInput;
    public final LinearLayout commentLayout;
    public final PlayStoreRatingBinding rating;
    public final RadioGroup ratingGroup;
    public final TextView submitButton;

    public static PdfFeedbackBinding inflateFeedbackForm(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutIds.bottom_pdf_feedack_dialog, null, false);
        // Cast up front, so a layout whose root is not a CardView fails here with
        // ClassCastException before any id check.
        CardView cardView = (CardView) inflate;
        int i = IdRes.etComment;
        EditText editText = (EditText) com.payu.gpay.utils.c.t(i, inflate);
        if (editText != null) {
            i = IdRes.llComment;
            LinearLayout linearLayout = (LinearLayout) com.payu.gpay.utils.c.t(i, inflate);
            if (linearLayout != null) {
                i = IdRes.llFeedback;
                if (((LinearLayout) com.payu.gpay.utils.c.t(i, inflate)) != null) {
                    i = IdRes.rating;
                    // The included rating layout is found as a plain View and then bound to its
                    // own binding, which may throw for its own missing children.
                    View ratingView = com.payu.gpay.utils.c.t(i, inflate);
                    if (ratingView != null) {
                        PlayStoreRatingBinding ratingBinding = PlayStoreRatingBinding.bind(ratingView);
                        i = IdRes.rbAverage;
                        // The three radio buttons are required but only their RadioGroup is
                        // stored.
                        if (((RadioButton) com.payu.gpay.utils.c.t(i, inflate)) != null) {
                            i = IdRes.rbExcellent;
                            if (((RadioButton) com.payu.gpay.utils.c.t(i, inflate)) != null) {
                                i = IdRes.rbPoor;
                                if (((RadioButton) com.payu.gpay.utils.c.t(i, inflate)) != null) {
                                    i = IdRes.rgRating;
                                    RadioGroup radioGroup = (RadioGroup) com.payu.gpay.utils.c.t(i, inflate);
                                    if (radioGroup != null) {
                                        i = IdRes.tvSubmit;
                                        TextView textView = (TextView) com.payu.gpay.utils.c.t(i, inflate);
                                        if (textView != null) {
                                            return new PdfFeedbackBinding(cardView, cardView, editText, linearLayout, ratingBinding, radioGroup, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the id of the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public PdfFeedbackBinding(CardView cardView, CardView cardView2, EditText editText, LinearLayout linearLayout, PlayStoreRatingBinding playStoreRatingBinding, RadioGroup radioGroup, TextView textView) {
        this.rootView = cardView;
        this.card = cardView2;
        this.commentInput = editText;
        this.commentLayout = linearLayout;
        this.rating = playStoreRatingBinding;
        this.ratingGroup = radioGroup;
        this.submitButton = textView;
    }
}
