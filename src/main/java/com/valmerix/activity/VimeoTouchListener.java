package com.valmerix.activity;

import android.view.MotionEvent;
import android.view.View;

/** The Vimeo player's WebView takes taps but not drags, so the player page does not scroll. */
public final class VimeoTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
