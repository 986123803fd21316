package com.valmerix.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.GiftDetails;
import com.valmerix.datamodels.TransactionDetailsResponse;

/**
 * The link part of a gift's "Open the link: ... or go to subscription page" line: opens the gift's
 * redeem link in the browser.
 */
public final class GiftLinkSpan extends ClickableSpan {
    public final Activity activity;
    public final String link;

    public GiftLinkSpan(Activity activity, TransactionDetailsResponse purchase) {
        this.activity = activity;
        this.link = purchase.getShareLink();
    }

    public GiftLinkSpan(Activity activity, GiftDetails gift) {
        this.activity = activity;
        this.link = gift.getLink();
    }

    @Override
    public void onClick(View widget) {
        openLink(activity, link);
    }

    /** Opens a gift link; an empty one or a device without a browser gets a short message. */
    public static void openLink(Activity activity, String link) {
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
