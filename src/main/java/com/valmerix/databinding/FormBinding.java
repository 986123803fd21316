/*
 * Wraps either of two layouts behind one binding class, and variant records which constructor ran
 * and so which fields are set. Variant 0 takes a question row's views from the caller. Variant 1
 * takes the UPI form's views, and also exposes the root as container and two inputs under alias
 * names. Both constructors then look for clContainer, scrollTarget and scrollView under the root
 * without requiring them, so those fields may be null. bind builds only variant 1, checking its
 * five required ids in order.
 */
package com.valmerix.databinding;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.valmerix.R;

/**
 * Binding shared by two layouts; variant 0 is a save_doubt_items row (ConstraintLayout root),
 * variant 1 the upi_dialog sheet (LinearLayout root). Fields of the other layout stay null.
 */
public final class FormBinding implements ViewBinding {
    // Tells which layout this binding holds and so the type of the root.
    public final int variant;
    /**
     * Typed as ViewGroup so that either root type fits; getRoot casts it back according to
     * variant.
     */
    public final ViewGroup rootView;
    public final ConstraintLayout clRoot;
    public final ImageView ivDotMenu;
    public final TextView tvQuestion;
    public final TextView tvUserName;
    public final View viewSeparator;
    public final WebView wvQuestion;
    public final LinearLayout container;
    public final TextInputEditText etUpi;
    public final TextInputLayout filledTextFieldDesignation;
    public final LinearLayout lrSendUpiRequest;
    public final TextView tvLearnUpi;
    public final TextView tvVerify;
    // The same views as filledTextFieldDesignation and etUpi, under the names the verify click
    // handler reads.
    public final TextInputLayout upiLayout;
    public final TextInputEditText upiInput;
    /**
     * Optional views: each holds whatever findChildViewById returns, which is null when the id is
     * absent, so check before use.
     */
    public final ConstraintLayout clContainer;
    public final NestedScrollView scrollTarget;
    public final NestedScrollView scrollView;

    public FormBinding(ConstraintLayout rootView, ConstraintLayout clRoot, ImageView ivDotMenu, TextView tvQuestion,
                       TextView tvUserName, View viewSeparator, WebView wvQuestion) {
        this.variant = 0;
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivDotMenu = ivDotMenu;
        this.tvQuestion = tvQuestion;
        this.tvUserName = tvUserName;
        this.viewSeparator = viewSeparator;
        this.wvQuestion = wvQuestion;
        this.container = null;
        this.etUpi = null;
        this.filledTextFieldDesignation = null;
        this.lrSendUpiRequest = null;
        this.tvLearnUpi = null;
        this.tvVerify = null;
        this.upiLayout = null;
        this.upiInput = null;
        // getRoot depends on rootView and variant, both assigned above, so these lookups must stay
        // last.
        this.clContainer = ViewBindings.findChildViewById(getRoot(), R.id.clContainer);
        this.scrollTarget = ViewBindings.findChildViewById(getRoot(), R.id.scrollTarget);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
    }

    public FormBinding(LinearLayout rootView, TextInputEditText etUpi, TextInputLayout filledTextFieldDesignation,
                       LinearLayout lrSendUpiRequest, TextView tvLearnUpi, TextView tvVerify) {
        // Set before the lookups at the end of this constructor, because getRoot reads variant. A
        // field still at its default 0 would cast this LinearLayout root to ConstraintLayout and
        // throw ClassCastException.
        this.variant = 1;
        this.rootView = rootView;
        this.clRoot = null;
        this.ivDotMenu = null;
        this.tvQuestion = null;
        this.tvUserName = null;
        this.viewSeparator = null;
        this.wvQuestion = null;
        // In this variant the root itself is the container, so container and getRoot() return the
        // same LinearLayout.
        this.container = rootView;
        this.etUpi = etUpi;
        this.filledTextFieldDesignation = filledTextFieldDesignation;
        this.lrSendUpiRequest = lrSendUpiRequest;
        this.tvLearnUpi = tvLearnUpi;
        this.tvVerify = tvVerify;
        this.upiLayout = filledTextFieldDesignation;
        this.upiInput = etUpi;
        this.clContainer = ViewBindings.findChildViewById(getRoot(), R.id.clContainer);
        this.scrollTarget = ViewBindings.findChildViewById(getRoot(), R.id.scrollTarget);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
    }

    /**
     * Binds an inflated upi_dialog; throws NullPointerException naming the first missing id.
     */
    public static FormBinding bind(View view) {
        // Each nested level sets id before its lookup, so when a lookup returns null the
        // fall-through to the throw reports that id. For example, if tvLearnUpi is missing, etUpi,
        // filledTextFieldDesignation and lrSendUpiRequest have passed and the message names
        // tvLearnUpi.
        int id = R.id.etUpi;
        TextInputEditText etUpi = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (etUpi != null) {
            id = R.id.filledTextFieldDesignation;
            TextInputLayout filledTextFieldDesignation = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (filledTextFieldDesignation != null) {
                id = R.id.lrSendUpiRequest;
                LinearLayout lrSendUpiRequest = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (lrSendUpiRequest != null) {
                    id = R.id.tvLearnUpi;
                    TextView tvLearnUpi = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvLearnUpi != null) {
                        id = R.id.tvVerify;
                        TextView tvVerify = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvVerify != null) {
                            // The cast requires the given view to be a LinearLayout. A view with
                            // another root type throws ClassCastException here, once all five ids
                            // have been found.
                            return new FormBinding((LinearLayout) view, etUpi, filledTextFieldDesignation,
                                    lrSendUpiRequest, tvLearnUpi, tvVerify);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // The cast matches the constructor that set variant; any value other than 0 falls to the
        // LinearLayout case.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
