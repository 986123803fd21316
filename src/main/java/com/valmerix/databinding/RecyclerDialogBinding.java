/*
 * Binds either of two dialog layouts into one type; each has a LinearLayout root and a
 * RecyclerView. layoutId records which factory built the binding. inflate and inflateChapters
 * inflate the chapters layout, and inflatePaymentOptions inflates the payment options layout. Each
 * factory throws, naming the first required child ID it cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerDialogBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    // 0 for the chapters dialog, 1 for the payment options dialog
    public final int layoutId;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores the views as given. The factories pass 0 or 1 for layoutId, matching the layout they
     * inflated.
     */
    public RecyclerDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }


    @Override
    @NonNull
    public View getRoot() {
        // Cases 0 and 1, and any other value through default, all return the same root, so getRoot
        // does not depend on which factory built the binding.
        switch (layoutId) {
            default:
            case 0:
                return rootView;
            case 1:
                return rootView;
        }
    }

    /**
     * The name UnAttemptedTestActivity calls for its chapter picker; same as inflateChapters.
     */
    @NonNull
    public static RecyclerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates unchanged, so a caller of inflate gets layoutId 0 and rvChapters as
        // recyclerView.
        return inflateChapters(inflater);
    }

    @NonNull
    public static RecyclerDialogBinding inflateChapters(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the caller decides where to show it.
        View root = inflater.inflate(R.layout.dialog_chapters, null, false);
        int id = R.id.rvChapters;
        RecyclerView rvChapters = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvChapters != null) {
            // Casts the root to LinearLayout, so the chapters layout must have a LinearLayout at
            // its top.
            return new RecyclerDialogBinding((LinearLayout) root, rvChapters, 0);
        } else {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }

    @NonNull
    public static RecyclerDialogBinding inflatePaymentOptions(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_payment_option, null, false);
        int id;
        missingId:
        {
            id = R.id.rvPaymentOptions;
            // Both R.id.rvPaymentOptions and R.id.tvOrderTotalLabel must exist; if either is
            // absent, the method throws.
            RecyclerView rvApplicableCoupons = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvApplicableCoupons != null) {
                id = R.id.tvOrderTotalLabel;
                TextView tvOrderTotalLabel = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvOrderTotalLabel != null) {
                    return new RecyclerDialogBinding((LinearLayout) root, rvApplicableCoupons, 1);
                }
            }
        }
        // id holds the ID of the lookup that failed. For example, it is R.id.tvOrderTotalLabel
        // when the RecyclerView was found but the label was not.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
