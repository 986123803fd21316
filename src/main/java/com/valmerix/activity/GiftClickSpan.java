package com.valmerix.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.datamodels.TransactionDetailsResponse;

/** The link part of the gift-success dialog's "Open the link" line (the gift's share link). */
public final class GiftClickSpan extends ClickableSpan {
    public final RecommendedDocActivity activity;
    public final TransactionDetailsResponse gift;

    public GiftClickSpan(RecommendedDocActivity activity, TransactionDetailsResponse gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onClick(View widget) {
        GiftLinkSpan.openLink(activity, gift.getShareLink());
    }
}
