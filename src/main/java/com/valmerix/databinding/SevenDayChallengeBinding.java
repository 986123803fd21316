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

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.google.android.material.textview.MaterialTextView;
import com.payu.gpay.utils.c;

/**
 * Binding for the seven day challenge sheet. It keeps only the views callers use, though inflate
 * requires several more to be present.
 */
public final class SevenDayChallengeBinding implements ViewBinding {
    public final RadioButton fifteenMinuteRadio;
    public final ConstraintLayout fifteenMinuteLayout;
    public final RadioButton fiveMinuteRadio;
    public final ConstraintLayout fiveMinuteLayout;
    public final ImageView icon1;
    public final ImageView icon2;
    public final View divider;
    public final TextView setGoalButton;
    public final ConstraintLayout tenMinuteLayout;
    public final RadioButton tenMinuteRadio;
    public final ConstraintLayout rootView;

    /**
     * The order of the parameters differs from the order of the fields; callers must pass them as
     * listed here.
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

    /**
     * Inflates with no parent and checks the views in a fixed order. The first missing view aborts
     * with its id in the exception. The root must be a ConstraintLayout.
     */
    public static SevenDayChallengeBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(LayoutIds.bottom_sheet_seven_day_challenge, (ViewGroup) null, false);
        int i = IdRes.contLearnOnSevenDayBtn;
        // This button and the other casts whose result is discarded are presence checks only; no
        // field holds them.
        if (((Button) c.t(i, inflate)) != null) {
            i = IdRes.fifteenMinutePerDayRadBtn;
            RadioButton radioButton = (RadioButton) c.t(i, inflate);
            if (radioButton != null) {
                i = IdRes.fiveMinutePerDayRadBtn;
                RadioButton radioButton2 = (RadioButton) c.t(i, inflate);
                if (radioButton2 != null) {
                    i = IdRes.imageView11;
                    ImageView imageView = (ImageView) c.t(i, inflate);
                    if (imageView != null) {
                        i = IdRes.imageView12;
                        ImageView imageView2 = (ImageView) c.t(i, inflate);
                        if (imageView2 != null) {
                            // Layouts such as llMainSevenDayChallenge, parentBtn, parentRadioDays
                            // and parentReadySetGO are required but are not kept.
                            i = IdRes.llMainSevenDayChallenge;
                            if (((ConstraintLayout) c.t(i, inflate)) != null) {
                                i = IdRes.notNOwBtn;
                                if (((TextView) c.t(i, inflate)) != null) {
                                    i = IdRes.parentBtn;
                                    if (((ConstraintLayout) c.t(i, inflate)) != null) {
                                        i = IdRes.parentFifteenMinutePerDay;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) c.t(i, inflate);
                                        if (constraintLayout != null) {
                                            i = IdRes.parentFiveMinutePerDay;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) c.t(i, inflate);
                                            if (constraintLayout2 != null) {
                                                i = IdRes.parentRadioDays;
                                                if (((ConstraintLayout) c.t(i, inflate)) != null) {
                                                    i = IdRes.parentReadySetGO;
                                                    if (((ConstraintLayout) c.t(i, inflate)) != null) {
                                                        i = IdRes.parentTenMinutePerDay;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) c.t(i, inflate);
                                                        if (constraintLayout3 != null) {
                                                            i = IdRes.readySetStdyDesc;
                                                            if (((MaterialTextView) c.t(i, inflate)) != null) {
                                                                i = IdRes.readySetStudyTv;
                                                                if (((MaterialTextView) c.t(i, inflate)) != null) {
                                                                    // setGoalBtn is cast to TextView, so any TextView
                                                                    // subclass in the layout passes.
                                                                    i = IdRes.setGoalBtn;
                                                                    TextView textView = (TextView) c.t(i, inflate);
                                                                    if (textView != null) {
                                                                        i = IdRes.sevenDayDescTv;
                                                                        if (((MaterialTextView) c.t(i, inflate)) != null) {
                                                                            i = IdRes.sevenDayTitleTv;
                                                                            if (((MaterialTextView) c.t(i, inflate)) != null) {
                                                                                i = IdRes.tenMinutePerDayRadBtn;
                                                                                RadioButton radioButton3 = (RadioButton) c.t(i, inflate);
                                                                                if (radioButton3 != null) {
                                                                                    i = IdRes.viewTop;
                                                                                    // viewTop is kept as a plain View, so any view type
                                                                                    // is accepted for it.
                                                                                    View topView = c.t(i, inflate);
                                                                                    if (topView != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
