/*
 * Holds a root and three views for whichever of several layouts built it, with layoutType
 * recording which layout that was. inflate builds the phone number dialog (type 0) from its verify
 * card, image and message, while the other constructors fix types 1, 3 and 4 and place their own
 * views in the same three fields. getRoot reads layoutType to choose which stored view to return,
 * so code reading verifyCard, image or message must know the layoutType to know what they hold.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.ViewPagerCustomDuration;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by several layouts; layoutType tells which one the fields belong to.
 * Field names follow the phone number dialog.
 */
public final class DialogPhoneNumberBinding implements ViewBinding {

    public final int layoutType;
    public final ViewGroup root;
    public final View verifyCard;
    public final View image;
    public final TextView message;

    public DialogPhoneNumberBinding(LinearLayout linearLayout, View view, View view2, View view3, int layoutType) {
        this.layoutType = layoutType;
        this.root = linearLayout;
        this.verifyCard = view;
        this.image = view2;
        // message stays null when view3 is not a TextView, instead of throwing a
        // ClassCastException.
        this.message = view3 instanceof TextView ? (TextView) view3 : null;
    }

    public static DialogPhoneNumberBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_phone_number, null, false);
        int i = R.id.cvVerify;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = R.id.ivImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvVerify;
                    // tvVerify must exist for inflate to succeed, but it is not kept in any field.
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        return new DialogPhoneNumberBinding((LinearLayout) inflate, cardView, imageView, textView, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
            default:
                // Reached by layoutType 4, whose outer ConstraintLayout is stored in verifyCard
                // while root holds an inner LinearLayout.
                return (ConstraintLayout) verifyCard;
        }
    }

    public DialogPhoneNumberBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.layoutType = 3;
        this.root = constraintLayout;
        // For layoutType 3, the first TextView becomes message and the other two fill verifyCard
        // and image.
        this.message = (View) textView instanceof TextView ? (TextView) (View) textView : null;
        this.verifyCard = textView2;
        this.image = textView3;
    }

    public DialogPhoneNumberBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.layoutType = 1;
        this.root = linearLayout;
        // For layoutType 1, verifyCard holds a RecyclerView and image holds a TextView, so neither
        // field is a card or an image here.
        this.verifyCard = recyclerView;
        this.message = (View) textView instanceof TextView ? (TextView) (View) textView : null;
        this.image = textView2;
    }

    public DialogPhoneNumberBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView,
                                    ViewPagerCustomDuration viewPager) {
        this.layoutType = 4;
        // The outer ConstraintLayout goes to verifyCard so that getRoot's default branch can
        // return it as the root.
        this.verifyCard = constraintLayout;
        this.root = linearLayout;
        this.message = (View) textView instanceof TextView ? (TextView) (View) textView : null;
        this.image = viewPager;
    }
}
