package com.valmerix;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valmerix.ui.activities.MyPurchasesActivityK;

/**
 * The "Open ... and go to Subscriptions" link of the gift dialogs: opens the user's purchases
 * (subscriptions) screen. details is the gift or transaction the dialog shows.
 */
public final class SpanClickListener extends ClickableSpan {
    public final Activity activity;
    public final Object details;

    public SpanClickListener(Activity activity, Object details) {
        this.activity = activity;
        this.details = details;
    }

    public SpanClickListener(Object details, Activity activity) {
        this(activity, details);
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.startActivity(new Intent(activity, MyPurchasesActivityK.class));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
    }
}
