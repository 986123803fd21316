/*
 * Inflates or wraps the rating_dialog layout and exposes its header, item image and title, result
 * icon and text, country picker, phone input, action buttons, done card and comment field as
 * fields. inflate creates the view tree and hands it to bind, which looks up twelve children in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. The
 * constructor then resolves submitButton itself through requireView, so a binding is returned only
 * after all thirteen children have been found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

/**
 * Binds rating_dialog.xml; the phone verification screen of PhoneVerifyActivity; etComment serves the rating dialog listeners.
 */
public final class RatingDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView headerText;
    public final RoundedImageView itemImage;
    public final TextView itemTitleText;
    public final ImageView successFailIcon;
    public final TextView successFailText;
    public final TextView subTitleText;
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneInput;
    public final TextView continueButton;
    public final CardView doneCard;
    public final TextView skipButton;
    public final EditText etComment;
    /**
     * Not a constructor parameter: it is filled in inside the constructor, so a caller building a
     * binding directly must still supply a root that contains submitButton.
     */
    public final TextView submitButton;

    public RatingDialogBinding(LinearLayout rootView, TextView headerText, RoundedImageView itemImage, TextView itemTitleText, ImageView successFailIcon, TextView successFailText, TextView subTitleText, CountryCodePicker countryCodePicker, EditText phoneInput, TextView continueButton, CardView doneCard, TextView skipButton, EditText etComment) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.itemImage = itemImage;
        this.itemTitleText = itemTitleText;
        this.successFailIcon = successFailIcon;
        this.successFailText = successFailText;
        this.subTitleText = subTitleText;
        this.countryCodePicker = countryCodePicker;
        this.phoneInput = phoneInput;
        this.continueButton = continueButton;
        this.doneCard = doneCard;
        this.skipButton = skipButton;
        this.etComment = etComment;
        // getRoot already returns rootView here only because that field was assigned first; moving
        // this lookup above that assignment would hand requireView a null root.
        this.submitButton = requireView(getRoot(), R.id.submitButton);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters;
        // attaching, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so when a child is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static RatingDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.itemImage;
            RoundedImageView itemImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.itemTitleText;
            TextView itemTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitleText == null) {
                break missingId;
            }
            id = R.id.successFailIcon;
            ImageView successFailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (successFailIcon == null) {
                break missingId;
            }
            id = R.id.successFailText;
            TextView successFailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (successFailText == null) {
                break missingId;
            }
            id = R.id.subTitleText;
            TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }
            id = R.id.countryCodePicker;
            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            // Ids do not always match field names: tvContinue, cvDone and tvSkip fill
            // continueButton, doneCard and skipButton, so an error message shows the id name, not
            // the field name.
            id = R.id.tvContinue;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.cvDone;
            CardView doneCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (doneCard == null) {
                break missingId;
            }
            id = R.id.tvSkip;
            TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.etComment;
            EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is of another type.
            return new RatingDialogBinding((LinearLayout) rootView, headerText, itemImage, itemTitleText, successFailIcon, successFailText, subTitleText, countryCodePicker, phoneInput, continueButton, doneCard, skipButton, etComment);
        }
        // id still holds the last id tried, so a layout lacking only etComment, for example,
        // produces a message ending in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-lookup form of the checks in bind, using the same message format; V is inferred from
     * the assignment target, so a view of the wrong class fails with ClassCastException at the
     * caller.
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
