/*
 * Toggles a discussion row's extra views around a web page load. The hideIcon web view and the ad
 * layout are hidden when loading starts. Both, plus the arrow, are shown once the page first
 * becomes visible or finishes.
 */
package com.valmerix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public final class DiscussWebViewClient extends WebViewClient {
    public final DiscussQuestionAdapter.DiscussViewHolder holder;

    public DiscussWebViewClient(DiscussQuestionAdapter.DiscussViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String str) {
        // Both this method and onPageFinished reveal the views, so whichever callback comes first
        // shows them and the second changes nothing.
        super.onPageCommitVisible(webView, str);
        ((WebView) holder.binding.hideIcon).setVisibility(View.VISIBLE);
        holder.binding.arrow.setVisibility(View.VISIBLE);
        ((LinearLayout) holder.binding.adLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        ((WebView) holder.binding.hideIcon).setVisibility(View.VISIBLE);
        holder.binding.arrow.setVisibility(View.VISIBLE);
        ((LinearLayout) holder.binding.adLayout).setVisibility(View.VISIBLE);
    }

    /**
     * The arrow is not hidden when a load starts, so once it has been shown it stays visible
     * through later loads.
     */
    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ((WebView) holder.binding.hideIcon).setVisibility(View.GONE);
        ((LinearLayout) holder.binding.adLayout).setVisibility(View.GONE);
    }
}
