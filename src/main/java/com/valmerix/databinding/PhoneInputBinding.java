/*
 * Gives typed access to the support form under a LinearLayout root: name, email, country code
 * picker, phone, free-text input and submit text. The lookup is split in two. bind finds six views
 * in order and passes them to the constructor, and the constructor then finds phoneEditText itself
 * through requireView. A missing view at either stage raises a NullPointerException that names its
 * resource, so a binding is returned only when all seven views exist.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;

import com.valmerix.R;

/**
 * Binds fragment_contact_support_bottom_sheet.xml, the support form of PhoneVerificationFragment.
 */
public final class PhoneInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etName;
    public final EditText etEmail;
    public final CountryCodePicker countryCodePicker;
    public final EditText etPhone;
    public final EditText etUserInput;
    public final TextView tvFeedbackSubmit;
    /**
     * This field is set inside the constructor rather than by bind, so building the binding
     * directly through the public constructor still searches for this view and can still throw.
     */
    public final EditText phoneEditText;

    public PhoneInputBinding(LinearLayout rootView, EditText etName, EditText etEmail, CountryCodePicker countryCodePicker, EditText etPhone, EditText etUserInput, TextView tvFeedbackSubmit) {
        this.rootView = rootView;
        this.etName = etName;
        this.etEmail = etEmail;
        this.countryCodePicker = countryCodePicker;
        this.etPhone = etPhone;
        this.etUserInput = etUserInput;
        this.tvFeedbackSubmit = tvFeedbackSubmit;
        // The lookup goes through getRoot, which returns rootView, so it must stay after rootView
        // is assigned. It runs after the six checks in bind, so it is reported only when those six
        // views were all found.
        this.phoneEditText = requireView(getRoot(), R.id.phoneEditText);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PhoneInputBinding bind(View rootView) {
        int id;
        // The checks run in declaration order and id tracks the view being sought, so the
        // exception below names the earliest missing view among the six.
        missingId:
        {
            id = R.id.etName;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.etEmail;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.countryCodePicker;
            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }
            id = R.id.etPhone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.etUserInput;
            EditText etUserInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUserInput == null) {
                break missingId;
            }
            id = R.id.tvFeedbackSubmit;
            TextView tvFeedbackSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackSubmit == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here, and a root of any other type throws
            // ClassCastException.
            return new PhoneInputBinding((LinearLayout) rootView, etName, etEmail, countryCodePicker, etPhone, etUserInput, tvFeedbackSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds a single view with the same search and error message that bind uses. V is inferred
     * from the assignment target, and because of erasure a view of the wrong type fails with
     * ClassCastException where the result is assigned, not inside this method.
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
