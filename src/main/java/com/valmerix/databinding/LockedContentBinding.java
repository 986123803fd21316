/*
 * Binds small text-based layouts to four shared slots: actionView, primaryText, contentText and
 * descriptionText. bind checks a LinearLayout tree and builds layoutType 0, with the root itself
 * as actionView. inflate checks the dialog_locked_content layout and builds layoutType 1, with the
 * lock image as actionView. A second constructor fills the slots for a ConstraintLayout shape,
 * layoutType 2. getRoot narrows rootView according to layoutType, and getClickArea returns
 * whatever view sits in descriptionText.
 */
package com.valmerix.databinding;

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
import androidx.viewbinding.ViewBindings;

public final class LockedContentBinding implements ViewBinding {
    // Selects which of the bound layouts this instance wraps.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View actionView;
    public final TextView contentText;
    public final TextView descriptionText;
    public final TextView primaryText;
    public final RelativeLayout rootLayout;

    /**
     * The layoutType passed in must match rootView's class, or getRoot throws ClassCastException;
     * values of 3 and above are read as CardView.
     */
    public LockedContentBinding(ViewGroup rootView, View actionView, TextView primaryText, TextView contentText, TextView descriptionText, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.actionView = actionView;
        this.primaryText = primaryText;
        this.contentText = contentText;
        this.descriptionText = descriptionText;
        // Comes after rootView and layoutType are set, because getRoot reads both; a root without
        // a rootLayout child leaves the field null.
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }

    /**
     * Fixes layoutType at 2; tvYesclick is accepted but not stored, and actionView receives
     * tvYesclick1.
     */
    public LockedContentBinding(ConstraintLayout rootView, TextView tvWaterMark, TextView tvWaterMarkDescription, TextView tvWaterMarkTitle, TextView tvYesclick, TextView tvYesclick1) {
        this.layoutType = 2;
        this.rootView = rootView;
        primaryText = tvWaterMark;
        contentText = tvWaterMarkDescription;
        descriptionText = tvWaterMarkTitle;
        actionView = tvYesclick1;
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }

    /**
     * Casts the root to LinearLayout before checking ids. It then maps tvClaimOffer to
     * primaryText, tvWaterMark to contentText and tvWaterMarkTitle to descriptionText.
     */
    public static LockedContentBinding bind(View rootView) {
        LinearLayout layout = (LinearLayout) rootView;

        int id = com.valmerix.R.id.tvClaimOffer;
        TextView tvClaimOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvClaimOffer == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvWaterMark;
        TextView tvWaterMark = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvWaterMark == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvWaterMarkTitle;
        TextView tvWaterMarkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvWaterMarkTitle == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        return new LockedContentBinding(layout, layout, tvClaimOffer, tvWaterMark, tvWaterMarkTitle, 0);
    }

    public static LockedContentBinding inflate(LayoutInflater inflater) {
        // The four ids map, in order, to actionView, primaryText, contentText and descriptionText;
        // the first missing one throws NullPointerException naming it.
        View rootView = inflater.inflate(R.layout.dialog_locked_content, null, false);

        int id = com.valmerix.R.id.ivlock;
        ImageView ivlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivlock == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvContent;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvContentDescription;
        TextView tvContentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContentDescription == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvGotIt;
        TextView tvGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvGotIt == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast runs after all checks, so a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new LockedContentBinding((RelativeLayout) rootView, ivlock, tvContent, tvContentDescription, tvGotIt, 1);
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    // A purchase row's tap area is its renew / extend button
    // (ClickActionListener2 clicks it for the whole row).
    public TextView getClickArea() {
        // Returns the view stored in descriptionText: tvWaterMarkTitle when built by bind, tvGotIt
        // when built by inflate.
        return descriptionText;
    }
}
