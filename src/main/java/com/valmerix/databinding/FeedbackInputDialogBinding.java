/*
 * Binds three dialog layouts with one class, and layoutType records which one was inflated.
 * inflate and inflateSevenDayChallengeDialog each inflate a layout with no parent, check the
 * required children in order, and then either build a binding of type 0 or 2 or throw
 * NullPointerException naming the first missing id. The ConstraintLayout constructor builds type 1
 * from views the caller supplies. Every constructor also searches the root for four more fields,
 * which stay null when the layout lacks those ids.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;

public final class FeedbackInputDialogBinding implements ViewBinding {
    public final View tertiaryView;
    // Tells which layout this binding was built for; decides the type of the root view.
    public final int layoutType;
    /**
     * primaryView and secondaryView hold different views per layout: the feedback field and cancel
     * text for type 0, the button and image for type 2, and an inner ConstraintLayout and a text
     * view for type 1.
     */
    public final Object primaryView;
    public final ViewGroup rootView;
    public final Object secondaryView;
    public final ImageView contentView;
    public final EditText etFeedback;
    public final EditText etUserFeedback;
    public final EditText feedbackInput;

    /**
     * The argument order differs from the field order: view becomes tertiaryView. layoutType and
     * rootView are set before the lookups because getRoot reads them.
     */
    public FeedbackInputDialogBinding(int i, View view, ViewGroup group, Object primaryView, Object secondaryView) {
        this.layoutType = i;
        this.rootView = group;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = view;
        this.contentView = ViewBindings.findChildViewById(getRoot(), R.id.contentView);
        this.etFeedback = ViewBindings.findChildViewById(getRoot(), R.id.etFeedback);
        this.etUserFeedback = ViewBindings.findChildViewById(getRoot(), R.id.etUserFeedback);
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
    }

    /**
     * With no parent and attachToRoot false, the inflated view is returned detached, and the
     * caller must attach it.
     */
    public static FeedbackInputDialogBinding inflate(LayoutInflater inflater) {
        int i = R.layout.bottomsheet_feedbackinput_dvtc;
        View viewInflate = inflater.inflate(i, (ViewGroup) null, false);
        EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.etUserFeedback);
        if (editText != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFeedbackCancel);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFeedbackShare);
                if (textView2 != null) {
                    // The title is only checked for presence; it is not kept in the binding.
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFeedbackTitle)) != null) {
                        // Type 0: the share text goes to tertiaryView, the feedback EditText to
                        // primaryView and the cancel text to secondaryView.
                        return new FeedbackInputDialogBinding(0, textView2, (ConstraintLayout) viewInflate, editText, textView);
                    }
                    // i is set only on failure paths here, so each branch stores the id that was
                    // missing before falling to the throw.
                    i = R.id.tvFeedbackTitle;
                } else {
                    i = R.id.tvFeedbackShare;
                }
            } else {
                i = R.id.tvFeedbackCancel;
            }
        } else {
            i = R.id.etUserFeedback;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Follows the same check-then-build pattern as inflate, for the challenge-complete layout.
     */
    public static FeedbackInputDialogBinding inflateSevenDayChallengeDialog(LayoutInflater inflater) {
        int i = R.layout.sev_day_chall_complete_dialog;
        View viewInflate = inflater.inflate(i, (ViewGroup) null, false);
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.contLearnOnSevenDayBtn);
        if (button != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageView12);
            if (imageView != null) {
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.readySetStdyDesc);
                if (materialTextView != null) {
                    if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.readySetStudyTv)) != null) {
                        // Type 2: the description goes to tertiaryView, the button to primaryView
                        // and the image to secondaryView; readySetStudyTv is only checked.
                        return new FeedbackInputDialogBinding(2, materialTextView, (ConstraintLayout) viewInflate, button, imageView);
                    }
                    i = R.id.readySetStudyTv;
                } else {
                    i = R.id.readySetStdyDesc;
                }
            } else {
                i = R.id.imageView12;
            }
        } else {
            i = R.id.contLearnOnSevenDayBtn;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        ViewGroup viewGroup;
        // Types 0, 1 and 2 all cast to ConstraintLayout. The RelativeLayout branch is reached only
        // when the int constructor gets some other value.
        switch (this.layoutType) {
            case 0:
                viewGroup = (ConstraintLayout) this.rootView;
                break;
            case 1:
                viewGroup = (ConstraintLayout) this.rootView;
                break;
            case 2:
                viewGroup = (ConstraintLayout) this.rootView;
                break;
            default:
                viewGroup = (RelativeLayout) this.rootView;
                break;
        }
        return viewGroup;
    }

    /**
     * Type 1: the outer layout is the root, the inner one is kept as primaryView, the image as
     * tertiaryView and the text as secondaryView.
     */
    public FeedbackInputDialogBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView) {
        this.layoutType = 1;
        this.rootView = constraintLayout;
        this.primaryView = constraintLayout2;
        this.tertiaryView = imageView;
        this.secondaryView = textView;
        this.contentView = ViewBindings.findChildViewById(getRoot(), R.id.contentView);
        this.etFeedback = ViewBindings.findChildViewById(getRoot(), R.id.etFeedback);
        this.etUserFeedback = ViewBindings.findChildViewById(getRoot(), R.id.etUserFeedback);
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
    }
}
