/*
 * Holds the views of the one-time count dialog: a LinearLayout with a grid of attempted, correct,
 * incorrect, marked, unattempted and unseen counts, a time-left line, and cancel and submit
 * buttons. inflate inflates the layout without a parent, checks each id it requires in a fixed
 * order and passes the views it keeps to the constructor by position. The constructor then also
 * requires layoutTimer and copies the time-left views into tvTimer and tvTimerLabel. getRoot hands
 * back the LinearLayout that the caller attaches.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogOnetimeCountBinding implements ViewBinding {

    public final TextView attemptedLabel;
    public final TextView corrLabel;
    public final TextView incorrLabel;
    public final TextView markedLabel;
    public final TextView timeLeftLabel;
    public final TextView unseenCount;
    /**
     * The inflated layout's own LinearLayout; it is set first in the constructor because the
     * layoutTimer lookup reads it through getRoot().
     */
    public final LinearLayout root;
    /**
     * Holds the view found under GridLayout2; inflate checks that GridLayout1 exists but does not
     * keep it.
     */
    public final GridLayout gridLayout;
    public final TextView attemptedCount;
    public final TextView cancelButton;
    public final TextView correctCount;
    public final TextView incorrectCount;
    public final TextView markedCount;
    public final TextView submitButton;
    public final TextView timeLeft;
    public final TextView unattemptedCount;
    /**
     * Looked up in the constructor rather than in inflate, so a layout without it fails there with
     * the same missing-view NullPointerException.
     */
    public final View layoutTimer;

    /**
     * Arguments are assigned by position: textView through textView14 follow inflate's lookup
     * order with the unkept ids skipped, so tvAttemptedCount goes to attemptedCount and
     * tvUnseenCount to unseenCount. Swapping two TextView arguments still compiles but binds the
     * wrong views.
     */
    public DialogOnetimeCountBinding(LinearLayout linearLayout, GridLayout gridLayout, TextView textView,
                                     TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                     TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11,
                                     TextView textView12, TextView textView13, TextView textView14) {
        this.root = linearLayout;
        this.gridLayout = gridLayout;
        this.attemptedCount = textView;
        this.attemptedLabel = textView2;
        this.cancelButton = textView3;
        this.corrLabel = textView4;
        this.correctCount = textView5;
        this.incorrLabel = textView6;
        this.incorrectCount = textView7;
        this.markedCount = textView8;
        this.markedLabel = textView9;
        this.submitButton = textView10;
        this.timeLeft = textView11;
        this.timeLeftLabel = textView12;
        this.unattemptedCount = textView13;
        this.unseenCount = textView14;
        // Must run after root is assigned; with root still null, getRoot() would return null, the
        // lookup would find nothing and requireView would throw.
        this.layoutTimer = requireView(getRoot(), R.id.layoutTimer);
        // tvTimer and tvTimerLabel point at the same view objects as timeLeft and timeLeftLabel,
        // so text set through either name shows in one place.
        this.tvTimer = textView11;
        this.tvTimerLabel = textView12;
    }

    /**
     * Inflates dialog_onetime_count with no parent and without attaching it, then checks ids one
     * by one. The views it keeps are the ones the constructor takes, while GridLayout1,
     * tvDialogTitle, tvMessage and tvUnattemptLabel are only checked for presence.
     */
    public static DialogOnetimeCountBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_onetime_count, null, false);
        // i is updated before each lookup, so when one returns null the throw at the end names
        // exactly that id.
        int i = R.id.GridLayout1;
        if (((GridLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.GridLayout2;
            GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(inflate, i);
            if (gridLayout != null) {
                i = R.id.tvAttemptedCount;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvAttemptedLabel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = R.id.tvCancel;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView3 != null) {
                            i = R.id.tvCorrLabel;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView4 != null) {
                                i = R.id.tvCorrectCount;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView5 != null) {
                                    i = R.id.tvDialogTitle;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.tvIncorrLabel;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView6 != null) {
                                            i = R.id.tvIncorrectCount;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView7 != null) {
                                                i = R.id.tvMarkedCount;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView8 != null) {
                                                    i = R.id.tvMarkedLabel;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView9 != null) {
                                                        i = R.id.tvMessage;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                            i = R.id.tvSubmit;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView10 != null) {
                                                                i = R.id.tvTimeLeft;
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView11 != null) {
                                                                    i = R.id.tvTimeLeftLabel;
                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView12 != null) {
                                                                        i = R.id.tvUnAttemptedCount;
                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView13 != null) {
                                                                            i = R.id.tvUnattemptLabel;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = R.id.tvUnseenCount;
                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView14 != null) {
                                                                                    // The cast assumes the layout's root is a
                                                                                    // LinearLayout; any other root type throws
                                                                                    // ClassCastException here.
                                                                                    return new DialogOnetimeCountBinding((LinearLayout) inflate, gridLayout, textView, textView2,
                                                                                            textView3, textView4, textView5, textView6, textView7, textView8, textView9,
                                                                                            textView10, textView11, textView12, textView13, textView14);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified entry name, so a missing tvSubmit yields
        // the fixed prefix followed by tvSubmit's full id name, and the failing view can be found
        // in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Runs the same search as the inline checks in inflate: only the root's descendants are
     * searched, and a miss throws a NullPointerException naming the id instead of returning null.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The time-left text and its label (timeLeft, timeLeftLabel) under the names the countdown uses. */
    public final TextView tvTimer;
    public final TextView tvTimerLabel;
}
