package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tap on a discussed question's text counts as a tap on the question row (its accept button),
 * so the WebView does not swallow the row's click; scrolling and other gestures stay the
 * WebView's. Kind 0 is the only kind the question list uses.
 */
final class CategoriesCallback implements View.OnTouchListener {
    private final int kind;
    private final DiscussQuestionAdapter adapter;
    private final DiscussQuestionAdapter.DiscussViewHolder holder;
    private float downX;
    private float downY;

    CategoriesCallback(int kind, DiscussQuestionAdapter adapter, DiscussQuestionAdapter.DiscussViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (kind != 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_UP:
                int slop = android.view.ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    View row = holder.itemView.findViewById(com.valmerix.R.id.llDiscussQuestion);
                    (row != null ? row : holder.itemView).performClick();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}

/** Keeps a discussed question's WebView on its question: links inside it do not navigate. */
final class ImageCompressListenerImpl extends WebViewClient {
    private final DiscussQuestionAdapter.DiscussViewHolder holder;

    ImageCompressListenerImpl(DiscussQuestionAdapter.DiscussViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
