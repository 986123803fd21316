/*
 * Binds a two-text layout that requires the views tv1, tv2 and tvTitle, keeping tv2 as secondText
 * and also keeping tvTitle. bind checks tv1 and tv2, then builds variant 0 with a ConstraintLayout
 * root. The constructor itself fetches tvTitle through requireView, so construction throws if that
 * view is missing.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class TwoTextBinding implements ViewBinding {

    // Which of the layouts sharing this binding class was bound; it decides the root type.
    public final int variant;

    public final ViewGroup rootView;

    public final TextView secondText;
    public final TextView tvTitle;

    /**
     * getRoot is called here, so variant and rootView must be set first, and the root must contain
     * a tvTitle view.
     */
    public TwoTextBinding(ViewGroup rootView, TextView secondText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.secondText = secondText;
        this.tvTitle = requireView(getRoot(), R.id.tvTitle);
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts to ConstraintLayout, any other value to LinearLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Binds the android.view.View hierarchy {@link TwoTextBinding}.
     * @param rootView The root androidx.constraintlayout.widget.ConstraintLayout of the inflated binding layout.
     * @return The new instance of binding for the inflated android.view.View hierarchy.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id = R.id.tv1;
        missingId: {
            @Nullable TextView tv11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv2;
            @Nullable TextView tv22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            ConstraintLayout root = (ConstraintLayout) rootView;

            // tv1 is only checked for presence, while tv2 becomes secondText.
            return new TwoTextBinding(root, tv22, 0);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Gives the same lookup and error as bind, without a labeled block. The view type is inferred
     * from the assignment target, so a class mismatch throws ClassCastException at the caller.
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
