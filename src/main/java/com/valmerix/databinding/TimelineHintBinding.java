/*
 * Wraps an already-inflated LinearLayout as a ViewBinding and resolves its ivCross child once, in
 * the constructor. bind is the only way in, and it throws rather than returning a partly filled
 * binding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The content screen's video timeline hint (llTimeline in activity_content_display) with its close cross. */
public final class TimelineHintBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivCross;

    private TimelineHintBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // V is inferred as ImageView here, and the generic cast inside requireView is unchecked,
        // so a view of another type under this id throws ClassCastException on this assignment.
        this.ivCross = requireView(rootView, R.id.ivCross);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TimelineHintBinding bind(View rootView) {
        return new TimelineHintBinding((LinearLayout) rootView);
    }

    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
