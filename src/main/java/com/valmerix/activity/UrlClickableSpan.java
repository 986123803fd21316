/*
 * Makes a span of text act as a link: a tap opens the URL from the transaction details with an
 * ACTION_VIEW intent started from the activity, and the span is drawn underlined.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmerix.datamodels.TransactionDetailsResponse;

public final class UrlClickableSpan extends ClickableSpan {
    public final UnAttemptedTestActivity activity;
    public final TransactionDetailsResponse resource;

    public UrlClickableSpan(UnAttemptedTestActivity unAttemptedTestActivity, TransactionDetailsResponse transactionDetailsResponse) {
        this.activity = unAttemptedTestActivity;
        this.resource = transactionDetailsResponse;
    }

    @Override
    public final void onClick(View view) {
        // The URL is read from the response at tap time, not when the span is created.
        String url = this.resource.getUrl();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
