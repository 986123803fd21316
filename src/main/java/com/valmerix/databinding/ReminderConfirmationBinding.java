/*
 * Serves several small layouts, with layoutType choosing the root class that getRoot casts to.
 * inflate builds type 0 from the reminder confirmation sheet, inflateApplyInviteDialog builds type
 * 1 from the invite-code dialog, and the RoundedImageView constructor builds type 3. The fields
 * carry different views per type: in type 1, letterImage holds the code EditText, messageText the
 * cancel text and studyReminderText the submit text. Every constructor then searches the root for
 * three more fields, which are null where the layout lacks those ids.
 */
package com.valmerix.databinding;

import android.widget.RadioButton;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ReminderConfirmationBinding implements ViewBinding {
    public final View letterImage;
    public final TextView messageText;
    // Tells which layout this binding was built for; decides the type of the root view.
    public final int layoutType;
    public final ViewGroup rootView;
    public final TextView studyReminderText;
    public final RadioButton rbAllCourses;
    public final RadioButton rbPartnerCourses;
    public final ConstraintLayout rootLayout;

    /**
     * layoutType and rootView are assigned before the lookups, because getRoot reads both.
     */
    public ReminderConfirmationBinding(ViewGroup rootView, View ivLetter, TextView tvReminderMessage, TextView tvStudyReminder, int i) {
        this.layoutType = i;
        this.rootView = rootView;
        this.letterImage = ivLetter;
        this.messageText = tvReminderMessage;
        // The value is widened to View and tested with instanceof: a TextView argument is stored
        // as-is, and null yields null.
        this.studyReminderText = (View) tvStudyReminder instanceof TextView ? (TextView) (View) tvStudyReminder : null;
        // These are searched under the root and stay null if the layout lacks the id.
        this.rbAllCourses = ViewBindings.findChildViewById(getRoot(), R.id.rbAllCourses);
        this.rbPartnerCourses = ViewBindings.findChildViewById(getRoot(), R.id.rbPartnerCourses);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }

    /**
     * Checks three children in order and stores the id of the first missing one in i for the
     * exception.
     */
    public static ReminderConfirmationBinding inflate(LayoutInflater inflater) {
        int i = R.layout.bottomsheet_reminder_confirmation;
        View viewInflate = inflater.inflate(i, (ViewGroup) null, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivLetter);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvReminderMessage);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStudyReminder);
                if (textView2 != null) {
                    // Type 0 matches getRoot's ConstraintLayout branch, which is also the class
                    // cast here.
                    return new ReminderConfirmationBinding((ConstraintLayout) viewInflate, imageView, textView, textView2, 0);
                }
                i = R.id.tvStudyReminder;
            } else {
                i = R.id.tvReminderMessage;
            }
        } else {
            i = R.id.ivLetter;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Checks four children in order. tvDialogTitle is only checked for presence and is not stored.
     */
    public static ReminderConfirmationBinding inflateApplyInviteDialog(LayoutInflater inflater) {
        int i = R.layout.dialog_apply_invite;
        View viewInflate = inflater.inflate(i, (ViewGroup) null, false);
        EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.etApplyInviteCode);
        if (editText != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCancel);
            if (textView != null) {
                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDialogTitle)) != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSubmit);
                    if (textView2 != null) {
                        // Type 1 is the LinearLayout branch of getRoot; the EditText goes into the
                        // field named letterImage.
                        return new ReminderConfirmationBinding((LinearLayout) viewInflate, editText, textView, textView2, 1);
                    }
                    i = R.id.tvSubmit;
                } else {
                    i = R.id.tvDialogTitle;
                }
            } else {
                i = R.id.tvCancel;
            }
        } else {
            i = R.id.etApplyInviteCode;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Types 0 and 2 cast to ConstraintLayout, 1 and 3 to LinearLayout, and any other value to
        // CardView.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    /**
     * A LinearLayout is never a TextView, so studyReminderText is always null for type 3. The
     * rounded image goes to letterImage and the text view to messageText.
     */
    public ReminderConfirmationBinding(LinearLayout rootView, RoundedImageView roundedImageView, LinearLayout linearLayout, TextView textView) {
        this.layoutType = 3;
        this.rootView = rootView;
        this.letterImage = roundedImageView;
        this.studyReminderText = (View) linearLayout instanceof TextView ? (TextView) (View) linearLayout : null;
        this.messageText = textView;
        this.rbAllCourses = ViewBindings.findChildViewById(getRoot(), R.id.rbAllCourses);
        this.rbPartnerCourses = ViewBindings.findChildViewById(getRoot(), R.id.rbPartnerCourses);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }
}
