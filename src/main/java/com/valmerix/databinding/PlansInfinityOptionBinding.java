/*
 * Binds the largest block of the plans screen: eighteen child views under a LinearLayout root.
 * They are an info icon and optional-info area, the benefits list, ask-to-pay and share controls,
 * a gift-course row, a help area, the FAQ heading, expandable list and view-more card, and the
 * contact, terms, privacy and refund-policy links. bind looks up each ID from the root in field
 * order and returns only when all eighteen resolve. The first absent ID ends the search and is
 * named in the exception. The constructor only stores what it is given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the plan options block llInfinityOptionNew.
 */
public final class PlansInfinityOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivInfo;
    public final LinearLayout llOptionalInfo;
    public final RecyclerView rvBenefits;
    public final LinearLayout llAskToPay;
    public final TextView tvAskSomeone;
    /**
     * btnAskToPay and btnShare are typed TextView, so any view whose class extends TextView
     * satisfies the cast in bind.
     */
    public final TextView btnAskToPay;
    public final TextView btnShare;
    public final LinearLayout llGiftCourse;
    public final LinearLayout llHelp;
    /**
     * llFaq, tvFaqHeading, elvFaq, cvViewMoreFaq and tvViewAllFaq are each looked up separately.
     * Visibility does not affect the lookup, so a hidden FAQ view still counts as present, but an
     * absent one fails bind.
     */
    public final LinearLayout llFaq;
    public final TextView tvFaqHeading;
    public final ExpandableListView elvFaq;
    public final CardView cvViewMoreFaq;
    public final TextView tvViewAllFaq;
    public final TextView tvContactUs;
    public final TextView tvTerms;
    public final TextView tvPrivacy;
    public final TextView tvRefundPolicy;

    /**
     * Performs no lookups or null checks, unlike bind. A caller that builds the binding directly
     * must supply all eighteen views itself.
     */
    public PlansInfinityOptionBinding(LinearLayout rootView, ImageView ivInfo, LinearLayout llOptionalInfo, RecyclerView rvBenefits, LinearLayout llAskToPay, TextView tvAskSomeone, TextView btnAskToPay, TextView btnShare, LinearLayout llGiftCourse, LinearLayout llHelp, LinearLayout llFaq, TextView tvFaqHeading, ExpandableListView elvFaq, CardView cvViewMoreFaq, TextView tvViewAllFaq, TextView tvContactUs, TextView tvTerms, TextView tvPrivacy, TextView tvRefundPolicy) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.llOptionalInfo = llOptionalInfo;
        this.rvBenefits = rvBenefits;
        this.llAskToPay = llAskToPay;
        this.tvAskSomeone = tvAskSomeone;
        this.btnAskToPay = btnAskToPay;
        this.btnShare = btnShare;
        this.llGiftCourse = llGiftCourse;
        this.llHelp = llHelp;
        this.llFaq = llFaq;
        this.tvFaqHeading = tvFaqHeading;
        this.elvFaq = elvFaq;
        this.cvViewMoreFaq = cvViewMoreFaq;
        this.tvViewAllFaq = tvViewAllFaq;
        this.tvContactUs = tvContactUs;
        this.tvTerms = tvTerms;
        this.tvPrivacy = tvPrivacy;
        this.tvRefundPolicy = tvRefundPolicy;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansInfinityOptionBinding bind(View rootView) {
        // Holds the most recently attempted ID. For example, a missing tvTerms means fifteen
        // earlier lookups succeeded, and the message names tvTerms.
        int id;
        missingId:
        {
            id = R.id.ivInfo;
            // Each lookup walks the root's children in order and returns the first match, so if an
            // ID occurs twice, the view under the earlier child is bound.
            ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }
            id = R.id.llOptionalInfo;
            LinearLayout llOptionalInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOptionalInfo == null) {
                break missingId;
            }
            id = R.id.rvBenefits;
            RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBenefits == null) {
                break missingId;
            }
            id = R.id.llAskToPay;
            LinearLayout llAskToPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAskToPay == null) {
                break missingId;
            }
            id = R.id.tvAskSomeone;
            // tvAskSomeone is searched from the root, not from llAskToPay, so its position in the
            // tree does not matter as long as it lies below the root.
            TextView tvAskSomeone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAskSomeone == null) {
                break missingId;
            }
            id = R.id.btnAskToPay;
            TextView btnAskToPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAskToPay == null) {
                break missingId;
            }
            id = R.id.btnShare;
            TextView btnShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.llGiftCourse;
            LinearLayout llGiftCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGiftCourse == null) {
                break missingId;
            }
            id = R.id.llHelp;
            LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }
            id = R.id.llFaq;
            LinearLayout llFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }
            id = R.id.tvFaqHeading;
            TextView tvFaqHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFaqHeading == null) {
                break missingId;
            }
            id = R.id.elvFaq;
            // A view with this ID that is not an ExpandableListView fails the cast with
            // ClassCastException, which escapes bind instead of the missing-view message.
            ExpandableListView elvFaq = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (elvFaq == null) {
                break missingId;
            }
            id = R.id.cvViewMoreFaq;
            // The cast accepts the androidx CardView class or any subclass of it.
            CardView cvViewMoreFaq = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewMoreFaq == null) {
                break missingId;
            }
            id = R.id.tvViewAllFaq;
            TextView tvViewAllFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllFaq == null) {
                break missingId;
            }
            id = R.id.tvContactUs;
            TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }
            id = R.id.tvTerms;
            TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }
            id = R.id.tvPrivacy;
            TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.tvRefundPolicy;
            TextView tvRefundPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPolicy == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter list. Several neighbouring
            // parameters share the TextView or LinearLayout type, so swapping two of them would
            // still compile.
            return new PlansInfinityOptionBinding((LinearLayout) rootView, ivInfo, llOptionalInfo, rvBenefits, llAskToPay, tvAskSomeone, btnAskToPay, btnShare, llGiftCourse, llHelp, llFaq, tvFaqHeading, elvFaq, cvViewMoreFaq, tvViewAllFaq, tvContactUs, tvTerms, tvPrivacy, tvRefundPolicy);
        }
        // Only reached by a break, and every break follows an assignment to id, so id is
        // definitely assigned here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root that was passed to bind, typed as LinearLayout.
        return rootView;
    }
}
