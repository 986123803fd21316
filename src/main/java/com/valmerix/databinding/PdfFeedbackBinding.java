/*
 * Inflates and binds a PDF feedback card with a comment box, a nested rating binding, a radio
 * group and a submit text. The factory checks required children in order and throws a
 * NullPointerException naming the first missing ID. The constructor then resolves five more IDs
 * through requireView, which throws the same way, so a layout must contain both sets of IDs or
 * construction fails. There is a single layout form, so getRoot returns the card directly with no
 * variant.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class PdfFeedbackBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView card;
    public final EditText commentInput;
    public final LinearLayout commentLayout;
    public final PlayStoreRatingBinding rating;
    public final RadioGroup ratingGroup;
    public final TextView submitButton;
    public final CardView cardView;
    public final EditText commentEditText;
    public final EditText etComment;
    public final PlayStoreRatingBinding ratingBinding;
    public final View submitTextView;

    public static PdfFeedbackBinding inflateFeedbackForm(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.bottom_pdf_feedack_dialog, null, false);
        // The layout root is cast before any child check, so a root that is not a CardView throws
        // ClassCastException rather than the missing-view error.
        CardView cardView = (CardView) inflate;
        int i = R.id.etComment;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
        if (editText != null) {
            i = R.id.llComment;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.llFeedback;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.rating;
                    View ratingView = ViewBindings.findChildViewById(inflate, i);
                    if (ratingView != null) {
                        // The rating child is bound as its own PlayStoreRatingBinding as soon as
                        // it is found, before the remaining checks run.
                        PlayStoreRatingBinding ratingBinding = PlayStoreRatingBinding.bind(ratingView);
                        i = R.id.rbAverage;
                        // rbAverage, rbExcellent and rbPoor, like llFeedback above, are checked
                        // for presence only and not stored.
                        if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.rbExcellent;
                            if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.rbPoor;
                                if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.rgRating;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, i);
                                    if (radioGroup != null) {
                                        i = R.id.tvSubmit;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView != null) {
                                            // The same card is passed twice, so rootView and card
                                            // are one object.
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
        // These lookups go through getRoot, so rootView must be assigned first. Unlike the
        // factory's checks they are not guarded, and any missing ID ends construction with a
        // NullPointerException from requireView.
        this.cardView = requireView(getRoot(), R.id.cardView);
        this.commentEditText = requireView(getRoot(), R.id.commentEditText);
        // This searches the same root for the same ID the factory used for commentInput, so when
        // the binding is built by inflateFeedbackForm both fields refer to one EditText.
        this.etComment = requireView(getRoot(), R.id.etComment);
        // ratingBinding is bound from the view with the ratingBinding ID, separately from the
        // rating child bound in the factory.
        this.ratingBinding = PlayStoreRatingBinding.bind(requireView(getRoot(), R.id.ratingBinding));
        this.submitTextView = requireView(getRoot(), R.id.submitTextView);
    }

    /**
     * V is inferred from the assignment target, so a found view of the wrong type throws
     * ClassCastException at the caller rather than here.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
