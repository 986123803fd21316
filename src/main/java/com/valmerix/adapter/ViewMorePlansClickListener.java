/*
 * Builds the plans screen's launch bundle from the content adapter's fields and the locked item,
 * logs an analytics event, then starts the payment screen with startActivity, so no result comes
 * back. Field names and the keys they fill differ: category goes under courseId, topicName under
 * catId, sectionName under catName and subjectId under bundleId.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

/**
 * "View more plans" on ContentAdapter's unlock sheet: opens the plans screen for the locked
 * document or video, with the bundle ContentClickListener2 sends when it opens that screen
 * directly.
 */
public final class ViewMorePlansClickListener implements View.OnClickListener {
    public final ContentAdapter fragment;
    public final boolean isInfinity;
    public final long contentId;
    public final String contentType;

    public ViewMorePlansClickListener(ContentAdapter fragment, boolean isInfinity, long contentId, String contentType) {
        this.fragment = fragment;
        this.isInfinity = isInfinity;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View view) {
        fragment.firebaseAnalytics.logEvent("App_unlock_SubPop_More_plans", null);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", fragment.category);
        bundle.putString("catId", fragment.topicName);
        bundle.putString("catName", fragment.sectionName);
        bundle.putString("source", "Paid Content");
        bundle.putInt("bundleId", fragment.subjectId);
        bundle.putBoolean("isInfinity", isInfinity);
        // The id is prefixed with did=, so content 42 becomes did=42.
        bundle.putString("id", "did=" + contentId);
        // Content types p and t, in any case, get the document label; any other type, null
        // included, gets the video label.
        if ("p".equalsIgnoreCase(contentType) || "t".equalsIgnoreCase(contentType)) {
            bundle.putString("loader", "Locked Document \nPart of Acme Infinity Package");
        } else {
            bundle.putString("loader", "Locked Video \nPart of Acme Infinity Package");
        }
        Intent intent = new Intent(fragment.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.activity.startActivity(intent);
    }
}
