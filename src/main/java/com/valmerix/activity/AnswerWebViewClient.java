package com.valmerix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The HTML answer of a reply thread: links in it open in the browser, not inside the answer. */
public final class AnswerWebViewClient extends WebViewClient {
    public final ReplyActivity activity;

    public AnswerWebViewClient(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
