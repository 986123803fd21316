/*
 * Holds the FrameLayout root of paymentbaseactivity and the single FragmentContainerView beneath
 * it, fcvPaymentContainer. inflate builds the tree and hands it to bind, which finds the container
 * and builds the binding, and getRoot returns the FrameLayout. The constructor is public and does
 * not check its arguments, so only bind guarantees the container is present.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds paymentbaseactivity.xml.
 */
public final class PaymentbaseactivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView fcvPaymentContainer;

    public PaymentbaseactivityBinding(FrameLayout rootView, FragmentContainerView fcvPaymentContainer) {
        this.rootView = rootView;
        this.fcvPaymentContainer = fcvPaymentContainer;
    }

    public static PaymentbaseactivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentbaseactivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and is not attached at this point. With
        // attachToParent true the parent is added to afterwards and must not be null.
        View root = inflater.inflate(R.layout.paymentbaseactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PaymentbaseactivityBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.fcvPaymentContainer;
            // The search covers the views below rootView, so the root cannot serve as the
            // container even if it carries this id.
            FragmentContainerView fcvPaymentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fcvPaymentContainer == null) {
                break missingId;
            }
            // The cast requires the inflated or supplied root to be a FrameLayout and throws
            // ClassCastException otherwise.
            return new PaymentbaseactivityBinding((FrameLayout) rootView, fcvPaymentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
