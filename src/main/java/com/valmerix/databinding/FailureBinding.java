/*
 * Binds a failure-screen view tree whose root is a NestedScrollView, checking that a fixed set of
 * child views exist and keeping the placeholder image and the root. bind walks the lookups in
 * order and keeps the ID it is currently trying in a local, so the error names the first missing
 * view. It then builds the binding with variant 2, and getRoot casts the stored root back to the
 * type that variant selects.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FailureBinding implements ViewBinding {

    // Which of the layouts sharing this binding class was bound; it decides the root type.
    public final int variant;

    public final ViewGroup rootView;

    public final View placeholderImage;
    /**
     * Holds the same view object as placeholderImage, because the constructor assigns its one
     * image argument to both fields.
     */
    public final View dotView;

    /**
     * The variant must match the real class of rootView: getRoot casts by variant, and a mismatch
     * throws ClassCastException on every call.
     */
    public FailureBinding(int variant, View placeholderImage, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.placeholderImage = placeholderImage;
        this.dotView = placeholderImage;
    }

    @Override
    public final View getRoot() {
        // Example: bind passes 2, which falls to the default branch and returns the root as a
        // NestedScrollView.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    /**
     * Binds the android.view.View hierarchy {@link FailureBinding}.
     * @param rootView The root android.support.v4.widget.NestedScrollView of the inflated binding layout.
     * @return The new instance of binding for the inflated android.view.View hierarchy.
     */
    @NonNull
    public static FailureBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so that on a break it holds the ID that was not
        // found; the code after the labeled block turns it into the error.
        int id = R.id.btnRetry;
        missingId: {
            // These lookups act as presence checks: bind returns only if every listed child is
            // found, including those the constructor does not receive.
            @Nullable Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.ivFailureImage;
            @Nullable RoundedImageView ivFailureImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFailureImage == null) {
                break missingId;
            }

            id = R.id.ivPlaceholder;
            @Nullable ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderImage == null) {
                break missingId;
            }

            // The root cast comes after the first three lookups, so a root of another type fails
            // with ClassCastException only once those three views are found.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.llPackageView;
            @Nullable LinearLayout llPackageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPackageView == null) {
                break missingId;
            }

            id = R.id.tvCall2;
            @Nullable TextView tvCall2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCall2 == null) {
                break missingId;
            }

            id = R.id.tvFailureAmount;
            @Nullable TextView tvFailureAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailureAmount == null) {
                break missingId;
            }

            id = R.id.tvFailureStatement;
            @Nullable TextView tvFailureStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailureStatement == null) {
                break missingId;
            }

            id = R.id.tvFailureTitle;
            @Nullable TextView tvFailureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailureTitle == null) {
                break missingId;
            }

            id = R.id.tvFailureTxnId;
            @Nullable TextView tvFailureTxnId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFailureTxnId == null) {
                break missingId;
            }

            id = R.id.tvWhatsApp2;
            @Nullable TextView tvWhatsApp2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsApp2 == null) {
                break missingId;
            }

            return new FailureBinding(2, placeholderImage, nestedScrollView);
        }
        // Reached only by a break. getResourceName gives the full package:type/entry name, so a
        // missing ivFailureImage yields a message ending in that entry's full name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
