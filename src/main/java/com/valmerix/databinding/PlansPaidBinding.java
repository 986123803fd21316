/*
 * Gives typed access to the views of the paid users' block. bind looks up each required child id
 * beneath the given root in a fixed order, and builds the nested quick link card binding from the
 * view it finds under quickLinkCards. It then passes every reference to a constructor that only
 * stores them. The first view that comes back null stops the lookups and raises a
 * NullPointerException naming that id. The finished object holds final references, and getRoot
 * returns the root given to bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the block shown to paid users, llPaidUI.
 */
public final class PlansPaidBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, while the other fields
     * are views found beneath it.
     */
    public final LinearLayout rootView;
    public final TextView tvQuickLinks;
    public final RecyclerView rvQuickLinks;
    public final LinearLayout llQuickLinkNotes;
    public final LinearLayout llQuickLinkVideos;
    public final LinearLayout llQuickLinkTests;
    /**
     * A nested binding rather than a view: its two cards are reached as quickLinkCards.clLeftCard
     * and quickLinkCards.clRightCard.
     */
    public final PlansQuickLinkCardsBinding quickLinkCards;
    public final LinearLayout llRenewPlan;
    public final TextView tvRenewInfo;
    public final TextView btnExtendPlan;
    public final TextView btnGoToCourses;
    public final TextView tvViewPlanDetails;

    /**
     * Only stores references and performs no lookup or null check, so views must come from bind or
     * from an equally complete tree.
     */
    public PlansPaidBinding(LinearLayout rootView, TextView tvQuickLinks, RecyclerView rvQuickLinks, LinearLayout llQuickLinkNotes, LinearLayout llQuickLinkVideos, LinearLayout llQuickLinkTests, PlansQuickLinkCardsBinding quickLinkCards, LinearLayout llRenewPlan, TextView tvRenewInfo, TextView btnExtendPlan, TextView btnGoToCourses, TextView tvViewPlanDetails) {
        this.rootView = rootView;
        this.tvQuickLinks = tvQuickLinks;
        this.rvQuickLinks = rvQuickLinks;
        this.llQuickLinkNotes = llQuickLinkNotes;
        this.llQuickLinkVideos = llQuickLinkVideos;
        this.llQuickLinkTests = llQuickLinkTests;
        this.quickLinkCards = quickLinkCards;
        this.llRenewPlan = llRenewPlan;
        this.tvRenewInfo = tvRenewInfo;
        this.btnExtendPlan = btnExtendPlan;
        this.btnGoToCourses = btnGoToCourses;
        this.tvViewPlanDetails = tvViewPlanDetails;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlansPaidBinding bind(View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the block it is the id that
        // came back null, and the throw below reports it.
        int id;
        // Labeled block: each break skips the return and falls through to the throw. The String
        // named missingId below is in a separate namespace from this label.
        missingId:
        {
            // Ids are checked in the order written, so when several are absent only the first is
            // reported.
            id = R.id.tvQuickLinks;
            TextView tvQuickLinks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuickLinks == null) {
                break missingId;
            }
            id = R.id.rvQuickLinks;
            RecyclerView rvQuickLinks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvQuickLinks == null) {
                break missingId;
            }
            id = R.id.llQuickLinkNotes;
            LinearLayout llQuickLinkNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuickLinkNotes == null) {
                break missingId;
            }
            id = R.id.llQuickLinkVideos;
            LinearLayout llQuickLinkVideos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuickLinkVideos == null) {
                break missingId;
            }
            id = R.id.llQuickLinkTests;
            LinearLayout llQuickLinkTests = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuickLinkTests == null) {
                break missingId;
            }
            id = R.id.quickLinkCards;
            View quickLinkCards = ViewBindings.findChildViewById(rootView, id);
            if (quickLinkCards == null) {
                break missingId;
            }
            // Runs only after quickLinkCards is found, and searches only inside that view; an
            // absent card id throws from the nested bind before llRenewPlan and later ids are
            // checked.
            PlansQuickLinkCardsBinding binding_quickLinkCards = PlansQuickLinkCardsBinding.bind(quickLinkCards);
            id = R.id.llRenewPlan;
            LinearLayout llRenewPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRenewPlan == null) {
                break missingId;
            }
            id = R.id.tvRenewInfo;
            TextView tvRenewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRenewInfo == null) {
                break missingId;
            }
            id = R.id.btnExtendPlan;
            TextView btnExtendPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExtendPlan == null) {
                break missingId;
            }
            id = R.id.btnGoToCourses;
            TextView btnGoToCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGoToCourses == null) {
                break missingId;
            }
            id = R.id.tvViewPlanDetails;
            TextView tvViewPlanDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewPlanDetails == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout or this cast throws ClassCastException;
            // findChildViewById searched beneath it and never matched the root itself.
            return new PlansPaidBinding((LinearLayout) rootView, tvQuickLinks, rvQuickLinks, llQuickLinkNotes, llQuickLinkVideos, llQuickLinkTests, binding_quickLinkCards, llRenewPlan, tvRenewInfo, btnExtendPlan, btnGoToCourses, tvViewPlanDetails);
        }
        // Example: with tvQuickLinks and rvQuickLinks present but llQuickLinkNotes absent, id is
        // R.id.llQuickLinkNotes at the break and the message ends with a name of the form
        // package:id/llQuickLinkNotes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
