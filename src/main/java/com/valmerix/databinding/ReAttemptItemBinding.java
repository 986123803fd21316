package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.payu.gpay.utils.c;

/**
 * Shared binding whose getRoot chooses between ConstraintLayout (layoutId 0) and LinearLayout for
 * any other value.
 */
public final class ReAttemptItemBinding implements ViewBinding {

    public final int layoutId;

    public final ViewGroup rootView;

    public final View contentView;

    public ReAttemptItemBinding(int layoutId, View contentView, ViewGroup rootView) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    /**
     * tv1 and tvreAttempt are validated but not stored; only the icon is kept as contentView.
     */
    public static ReAttemptItemBinding bind(View rootView) {
        int missingId;
        ImageView imageView = (ImageView) c.t(IdRes.ivIcon, rootView);
        if (imageView != null) {
            TextView tv1 = (TextView) c.t(IdRes.tv1, rootView);
            if (tv1 != null) {
                int tvreAttemptId = IdRes.tvreAttempt;
                TextView tvreAttempt = (TextView) c.t(tvreAttemptId, rootView);
                if (tvreAttempt != null) {
                    // layoutId 0 means a ConstraintLayout root; getRoot casts it back on that
                    // basis.
                    return new ReAttemptItemBinding(0, imageView, (ConstraintLayout) rootView);
                }
                missingId = tvreAttemptId;
            } else {
                missingId = IdRes.tv1;
            }
        } else {
            missingId = IdRes.ivIcon;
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
