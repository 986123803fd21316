/*
 * Binds two different layouts through one class, and type records which one it was built from.
 * inflate creates the help-drawer layout, requires seven child ids, and passes six of the views to
 * the general constructor with type 0. The second constructor takes the views of a card layout and
 * sets type 2. getRoot chooses the root according to type, and both constructors then search under
 * it for a set of views that stay null when absent. Fields typed Object or View hold views of
 * different classes depending on type, so casts on them hold only for the matching layout.
 */
package com.valmerix.databinding;

import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class NeedHelpDrawerBinding implements ViewBinding {
    // Tells which layout this binding was created for and so which view is the root.
    public final int type;
    public final ViewGroup root;
    /**
     * In type-2 bindings this holds the card that getRoot returns, not an image.
     */
    public final View ivImage;
    /**
     * Typed as Object so that the type-2 constructor can place a LinearLayout in tvScheduleCall
     * and a RoundedImageView in tvSupport, where inflate places TextViews.
     */
    public final Object tvFaqs;
    public final Object tvPrivacyPolicy;
    public final View tvReport;
    public final Object tvScheduleCall;
    public final Object tvSupport;
    public final CardView cardView;
    public final TextView faqsText;
    public final ImageView headerImage;
    /**
     * Built by binding the included view when it is found under the root, and null otherwise.
     */
    public final DifficultyLevelBinding practiceLevels;
    public final TextView privacyPolicyText;
    public final TextView reportText;
    public final LinearLayout scheduleCallText;
    public final NestedScrollView scrollView;
    public final View supportText;

    /**
     * type must match the class of root, because getRoot casts root to ConstraintLayout for 0 and
     * to RelativeLayout for 1. Any other value makes getRoot return ivImage cast to CardView
     * instead.
     */
    public NeedHelpDrawerBinding(ViewGroup root, View ivImage, Object tvFaqs, Object tvPrivacyPolicy, View tvReport, Object tvScheduleCall, Object tvSupport, int type) {
        // type and root are assigned before the lookups, because every lookup goes through
        // getRoot.
        this.type = type;
        this.root = root;
        this.ivImage = ivImage;
        this.tvFaqs = tvFaqs;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvReport = tvReport;
        this.tvScheduleCall = tvScheduleCall;
        this.tvSupport = tvSupport;
        this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
        this.faqsText = ViewBindings.findChildViewById(getRoot(), R.id.faqsText);
        this.headerImage = ViewBindings.findChildViewById(getRoot(), R.id.headerImage);
        View practiceLevelsView = ViewBindings.findChildViewById(getRoot(), R.id.practiceLevels);
        // The included view is wrapped in its own binding only when present, so a layout without
        // it gives a null practiceLevels instead of an exception.
        this.practiceLevels = practiceLevelsView != null ? DifficultyLevelBinding.bind(practiceLevelsView) : null;
        this.privacyPolicyText = ViewBindings.findChildViewById(getRoot(), R.id.privacyPolicyText);
        this.reportText = ViewBindings.findChildViewById(getRoot(), R.id.reportText);
        this.scheduleCallText = ViewBindings.findChildViewById(getRoot(), R.id.scheduleCallText);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
        this.supportText = ViewBindings.findChildViewById(getRoot(), R.id.supportText);
    }

    public static NeedHelpDrawerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The ids are then checked in order, and id
        // keeps the one tried last for the error message.
        View view = inflater.inflate(R.layout.dialog_need_help_drawer, null, false);
        int id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
            id = R.id.tvFaqs;
            TextView tvFaqs = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFaqs != null) {
                id = R.id.tvPrivacyPolicy;
                TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPrivacyPolicy != null) {
                    id = R.id.tvReport;
                    TextView tvReport = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvReport != null) {
                        id = R.id.tvScheduleCall;
                        TextView tvScheduleCall = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvScheduleCall != null) {
                            id = R.id.tvSupport;
                            TextView tvSupport = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvSupport != null) {
                                // tvType must exist but is not stored.
                                id = R.id.tvType;
                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                    // The root is cast to ConstraintLayout and type 0 is passed,
                                    // which matches the cast getRoot applies for that type.
                                    return new NeedHelpDrawerBinding((ConstraintLayout) view, ivImage, tvFaqs, tvPrivacyPolicy, tvReport, tvScheduleCall, tvSupport, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. For example, a layout without tvReport leaves id at
        // R.id.tvReport, so the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Example: a type-2 binding returns the card held in ivImage, while root holds the inner
        // ConstraintLayout.
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (RelativeLayout) root;
            default:
                return (CardView) ivImage;
        }
    }

    /**
     * Sets type 2, so getRoot returns the card rather than root.
     */
    public NeedHelpDrawerBinding(CardView card, LinearLayout linearLayout, RoundedImageView roundedImageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.type = 2;
        // The card must be in ivImage before the lookups below, because they search under getRoot,
        // which reads ivImage for type 2.
        this.ivImage = card;
        this.tvScheduleCall = linearLayout;
        this.tvSupport = roundedImageView;
        this.root = constraintLayout;
        this.tvFaqs = textView;
        this.tvPrivacyPolicy = textView2;
        this.tvReport = textView3;
        // Only cardView, headerImage, practiceLevels and scrollView are looked up here. The
        // remaining text fields reuse the views passed in.
        this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
        // The buy-together card (PackageAdapter2) reads its explore, title and view-plans texts,
        // plans row and image under the names below.
        this.faqsText = textView;
        this.headerImage = ViewBindings.findChildViewById(getRoot(), R.id.headerImage);
        View practiceLevelsView = ViewBindings.findChildViewById(getRoot(), R.id.practiceLevels);
        this.practiceLevels = practiceLevelsView != null ? DifficultyLevelBinding.bind(practiceLevelsView) : null;
        this.privacyPolicyText = textView2;
        this.reportText = textView3;
        this.scheduleCallText = linearLayout;
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
        this.supportText = roundedImageView;
    }
}
