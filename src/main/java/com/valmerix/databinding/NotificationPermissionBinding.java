/*
 * Binds a notification-permission dialog in one of two forms chosen by variant. One is a
 * RelativeLayout form built from a card, an image, a nested NoInternetBinding2 and two texts; the
 * other is a ConstraintLayout form inflated from notification_permission_new. Both forms fill the
 * two text fields, the image and the body view, while header is typed Object because it holds a
 * binding in one form and a TextView in the other.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import com.valmerix.R;

public final class NotificationPermissionBinding implements ViewBinding {
    // Tells which layout this binding wraps and so the concrete type of the root.
    public final int variant;
    public final ViewGroup root;
    public final View bodyView;
    public final ImageView imageView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final Object header;

    public static NotificationPermissionBinding inflateNotificationPermission(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.notification_permission_new, null, false);
        // Each lookup stores its ID in i first, so the throw below names the first view that is
        // missing.
        int i = R.id.allowDgTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.cancelDgTv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.ivImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.parentReadySetGO;
                    // parentReadySetGO only has to exist; it is not kept.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.readySetStdyDesc;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                        if (materialTextView != null) {
                            i = R.id.readySetStudyTv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                // Variant 1 mapping: allowDgTv becomes primaryText, cancelDgTv
                                // secondaryText, ivImage imageView, readySetStdyDesc bodyView and
                                // readySetStudyTv header.
                                return new NotificationPermissionBinding((ConstraintLayout) inflate, textView, textView2, imageView, materialTextView, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Only variant 0 casts to RelativeLayout; every other value casts to ConstraintLayout,
        // which is what the variant-1 constructor stores.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    public NotificationPermissionBinding(RelativeLayout relativeLayout, CardView cardView, ImageView imageView, NoInternetBinding2 noInternetBinding2, TextView textView, TextView textView2) {
        this.variant = 0;
        this.root = relativeLayout;
        this.bodyView = cardView;
        this.imageView = imageView;
        // header keeps the nested binding here but a TextView in variant 1, so code reading header
        // must check its type before casting.
        this.header = noInternetBinding2;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public NotificationPermissionBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, MaterialTextView materialTextView, TextView textView3) {
        this.variant = 1;
        this.root = constraintLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.imageView = imageView;
        this.bodyView = materialTextView;
        this.header = textView3;
    }
}
