/*
 * Wraps the activity_congratulation_screen layout, whose root is a LinearLayout, and exposes its
 * two text views as final fields. Both inflate overloads lead to bind. bind looks up both views,
 * fails with NullPointerException if either is absent, and only then calls the private
 * constructor.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binding of activity_congratulation_screen: a title and the button that closes the screen.
 */
public final class ActivityCongratulationScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDone;

    /**
     * Private, so instances come only from bind, which has already checked both views for null.
     */
    private ActivityCongratulationScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root is detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCongratulationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; when it is true, the root is added with
        // parent.addView, so parent must then be non-null. A non-null parent still supplies layout
        // params for the root even when it is not attached.
        View root = inflater.inflate(R.layout.activity_congratulation_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCongratulationScreenBinding bind(@NonNull View rootView) {
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        TextView tvDone = ViewBindings.findChildViewById(rootView, R.id.tvDone);
        // Both lookups run before this check, and the message does not say which of the two ids
        // was absent.
        if (tvTitle == null || tvDone == null) {
            throw new NullPointerException("Missing required view in activity_congratulation_screen");
        }
        // The cast expects the layout root to be a LinearLayout and throws ClassCastException
        // otherwise.
        return new ActivityCongratulationScreenBinding((LinearLayout) rootView, tvTitle, tvDone);
    }
}
