/*
 * Tells the splash screen to move on when its GIF reports that its animation has ended. It holds
 * the drawable and the activity, but only the activity is used when the end arrives.
 */
package com.valmerix.activity;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Moves the splash screen on when its GIF has played its single loop.
 */
public final class GifReadyCallback extends Animatable2Compat.AnimationCallback {
    public final GifDrawable gifDrawable;
    public final SplashScreenActivity activity;

    public GifReadyCallback(GifDrawable gifDrawable, SplashScreenActivity activity) {
        this.gifDrawable = gifDrawable;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // The drawable passed in is not checked, so any end report from this callback's
        // registration moves the splash on.
        activity.navigateNext();
    }
}
