/*
 * Binds a retry item whose root is a ConstraintLayout (bind) or, for other layoutIds, a
 * LinearLayout. bind requires ivIcon, tv1 and tvreAttempt in that order and throws
 * NullPointerException naming the first absent id.
 */
package com.valmerix.databinding;

import android.widget.ProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class ReAttemptItemBinding implements ViewBinding {

    public final int layoutId;

    public final ViewGroup rootView;

    public final ProgressBar contentView;

    /**
     * The constructor does not check layoutId against the root's type, so a mismatch surfaces only
     * when getRoot casts.
     */
    public ReAttemptItemBinding(int layoutId, View contentView, ViewGroup rootView) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.contentView = contentView instanceof ProgressBar ? (ProgressBar) contentView : null;
    }

    /**
     * tv1 and tvreAttempt are validated but not stored; the icon is passed as contentView, which
     * keeps it only when it is a ProgressBar.
     */
    public static ReAttemptItemBinding bind(View rootView) {
        int missingId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (imageView != null) {
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 != null) {
                int tvreAttemptId = R.id.tvreAttempt;
                TextView tvreAttempt = (TextView) ViewBindings.findChildViewById(rootView, tvreAttemptId);
                if (tvreAttempt != null) {
                    // layoutId 0 makes getRoot cast to ConstraintLayout, the same type cast here.
                    return new ReAttemptItemBinding(0, imageView, (ConstraintLayout) rootView);
                }
                missingId = tvreAttemptId;
            } else {
                missingId = R.id.tv1;
            }
        } else {
            missingId = R.id.ivIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        switch (layoutId){
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }
}
