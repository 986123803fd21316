/*
 * Holds the views of the seven-day study-goal bottom sheet: three radio buttons with their row
 * containers for five, ten and fifteen minutes a day, two icons, the set-goal text and a top view.
 * inflate() creates the layout without a parent, then checks twenty child IDs one by one in a
 * fixed order, keeping ten and testing the other ten only for presence. The first missing ID stops
 * the chain and is named in a NullPointerException, so an instance returned by inflate() has no
 * null fields. getRoot() returns the ConstraintLayout root unchanged.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class SevenDayChallengeBinding implements ViewBinding {
    public final RadioButton fifteenMinuteRadio;
    public final ConstraintLayout fifteenMinuteLayout;
    public final RadioButton fiveMinuteRadio;
    public final ConstraintLayout fiveMinuteLayout;
    public final ImageView icon1;
    public final ImageView icon2;
    /**
     * Holds the view found under viewTop.
     */
    public final View divider;
    /**
     * Found under setGoalBtn and typed as a plain TextView, so any TextView subclass placed in the
     * layout also fits.
     */
    public final TextView setGoalButton;
    public final ConstraintLayout tenMinuteLayout;
    public final RadioButton tenMinuteRadio;
    public final ConstraintLayout rootView;

    /**
     * Parameters are ordered differently from the field declarations, and inflate() passes them by
     * position, so reordering either side would swap views of the same type, such as the three
     * radio buttons or the three row containers, without any compile error.
     */
    public SevenDayChallengeBinding(ConstraintLayout rootView, RadioButton fifteenMinuteRadio, RadioButton fiveMinuteRadio, ImageView icon1, ImageView icon2, ConstraintLayout fifteenMinuteLayout, ConstraintLayout fiveMinuteLayout, ConstraintLayout tenMinuteLayout, TextView setGoalButton, RadioButton tenMinuteRadio, View divider) {
        this.rootView = rootView;
        this.fifteenMinuteRadio = fifteenMinuteRadio;
        this.fiveMinuteRadio = fiveMinuteRadio;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.fifteenMinuteLayout = fifteenMinuteLayout;
        this.fiveMinuteLayout = fiveMinuteLayout;
        this.tenMinuteLayout = tenMinuteLayout;
        this.setGoalButton = setGoalButton;
        this.tenMinuteRadio = tenMinuteRadio;
        this.divider = divider;
    }

    public static SevenDayChallengeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new root detached, leaving placement
        // to the caller.
        View inflate = inflater.inflate(R.layout.bottom_sheet_seven_day_challenge, (ViewGroup) null, false);
        // i is reassigned before each lookup so that a failure names that ID; e.g. if every view
        // up to parentBtn exists but parentFifteenMinutePerDay does not, i still holds
        // parentFifteenMinutePerDay when the chain falls through to the throw.
        int i = R.id.contLearnOnSevenDayBtn;
        // Checked for presence only; the cast also means a view of another type under this ID
        // throws ClassCastException rather than being skipped.
        if (((Button) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.fifteenMinutePerDayRadBtn;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, i);
            if (radioButton != null) {
                i = R.id.fiveMinutePerDayRadBtn;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                if (radioButton2 != null) {
                    i = R.id.imageView11;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.imageView12;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView2 != null) {
                            i = R.id.llMainSevenDayChallenge;
                            // This and the next two IDs are required layout pieces that the
                            // binding does not keep.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.notNOwBtn;
                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.parentBtn;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.parentFifteenMinutePerDay;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (constraintLayout != null) {
                                            i = R.id.parentFiveMinutePerDay;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (constraintLayout2 != null) {
                                                i = R.id.parentRadioDays;
                                                // parentRadioDays and the following parentReadySetGO
                                                // are containers that are tested but not stored.
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                    i = R.id.parentReadySetGO;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                        i = R.id.parentTenMinutePerDay;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (constraintLayout3 != null) {
                                                            i = R.id.readySetStdyDesc;
                                                            // Material text views; like the two after
                                                            // setGoalBtn, only their existence is tested.
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                i = R.id.readySetStudyTv;
                                                                if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                    i = R.id.setGoalBtn;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView != null) {
                                                                        i = R.id.sevenDayDescTv;
                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = R.id.sevenDayTitleTv;
                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                i = R.id.tenMinutePerDayRadBtn;
                                                                                // The ten-minute radio is found after the other two
                                                                                // but passed ninth, after setGoalButton, to match
                                                                                // the constructor.
                                                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, i);
                                                                                if (radioButton3 != null) {
                                                                                    i = R.id.viewTop;
                                                                                    // The last required view; it becomes the divider
                                                                                    // field.
                                                                                    View topView = ViewBindings.findChildViewById(inflate, i);
                                                                                    if (topView != null) {
                                                                                        // The root is cast to ConstraintLayout only after
                                                                                        // all twenty checks pass.
                                                                                        return new SevenDayChallengeBinding((ConstraintLayout) inflate, radioButton, radioButton2, imageView, imageView2, constraintLayout, constraintLayout2, constraintLayout3, textView, radioButton3, topView);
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
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // shows which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the stored root with no cast or variant check, since this binding has only one
        // layout.
        return this.rootView;
    }
}
