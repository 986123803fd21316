package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for the pending-payment layout; it holds the root and the OK text view, and only inflate
 * builds it, always with variant 0.
 */
public final class PaymentPendingBinding implements ViewBinding {

    // Which of the layouts sharing this binding class was bound.
    public final int variant;

    public final LinearLayout rootView;

    public final TextView okText;

    public PaymentPendingBinding(LinearLayout rootView, TextView okText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.okText = okText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new {@link PaymentPendingBinding} instance from the
     * {@link LayoutInflater android.view.LayoutInflater}, without a parent.
     * @param inflater The LayoutInflater service to be used to inflate the View.
     * @return The new instance of binding.
     */
    @NonNull
    public static PaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container until the
        // caller attaches it.
        View rootView = inflater.inflate(R.layout.layout_payment_pending, null, false);

        int id = R.id.tvOk;
        // The lookup returns null when no view carries the id, so the check below turns a layout
        // without it into an immediate failure.
        @Nullable TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (okText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root is cast to LinearLayout; a layout whose root is another type fails here with
        // ClassCastException.
        return new PaymentPendingBinding((LinearLayout) rootView, okText, 0);
    }
}
