/*
 * Binds an already-inflated card with a LinearLayout root and one required TextView, tvTitle.
 * There is no inflate method, so bind and the public constructor, which stores its arguments
 * without checks, are the only ways to build one.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds my_purchases_learn_earn.xml; the learn-and-earn card included by my_purchases (learnEarnLayout).
 */
public final class MyPurchasesLearnEarnBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    public MyPurchasesLearnEarnBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static MyPurchasesLearnEarnBinding bind(View rootView) {
        // When called from MyPurchasesBinding.bind, an exception here escapes that method directly
        // and names tvTitle, not learnEarnLayout.
        int id;
        missingId:
        {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new MyPurchasesLearnEarnBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
