/*
 * Holds references to the widgets of the class invite dialog layout. inflate builds the layout
 * with no parent and looks up an image and four text views by ID in order. It returns a type 1
 * binding, or throws naming the first ID that came back null. A second constructor creates a type
 * 0 binding from radio buttons instead.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class DialogClassInviteBinding implements ViewBinding {

    // Which of the merged layouts this binding was created for
    public final int bindingType;
    public final ConstraintLayout rootView;
    public final ImageView createGroupImage;
    /**
     * acceptText, declineText, subText and titleText hold RadioButtons in the type 0 variant. This
     * compiles because RadioButton is a TextView subclass.
     */
    public final TextView acceptText;
    public final TextView declineText;
    public final TextView subText;
    public final TextView titleText;

    public DialogClassInviteBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.bindingType = 1;
        this.rootView = constraintLayout;
        this.createGroupImage = imageView;
        this.acceptText = textView;
        this.declineText = textView2;
        this.subText = textView3;
        this.titleText = textView4;
    }

    public static DialogClassInviteBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the returned tree is detached. The root's XML
        // layout parameters are also not generated, since there is no parent to produce them.
        View inflate = layoutInflater.inflate(R.layout.dialog_class_invite, null, false);
        // i is updated before every lookup so the exception can report the ID that returned null.
        int i = R.id.ivCreateGroup;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.tvAccept;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.tvDecline;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.tvSubText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        i = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView4 != null) {
                            // The inflated root is cast to ConstraintLayout here; any other root
                            // class throws ClassCastException.
                            return new DialogClassInviteBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Both branches return the same field, so the result does not depend on bindingType.
        switch (this.bindingType) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Stores only the root, the image and the four radio buttons. The five trailing TextView
     * arguments are not kept in any field.
     */
    public DialogClassInviteBinding(ConstraintLayout constraintLayout, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.bindingType = 0;
        this.rootView = constraintLayout;
        this.createGroupImage = imageView;
        this.acceptText = radioButton;
        this.declineText = radioButton2;
        this.subText = radioButton3;
        this.titleText = radioButton4;
    }
}
