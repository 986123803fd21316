/*
 * Wraps the tab_layout_diff layout around its single TabLayout. inflate builds the layout and
 * passes the root to bind, which looks up tabLView and either builds the binding or throws, naming
 * the missing ID.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Binds tab_layout_diff.xml.
 */
public final class TabLayoutDiffBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLView;

    public TabLayoutDiffBinding(LinearLayout rootView, TabLayout tabLView) {
        this.rootView = rootView;
        this.tabLView = tabLView;
    }

    public static TabLayoutDiffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabLayoutDiffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout's own root, which bind expects. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.tab_layout_diff, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static TabLayoutDiffBinding bind(View rootView) {
        // With only one lookup, a break can only leave R.id.tabLView here.
        int id;
        missingId:
        {
            id = R.id.tabLView;
            TabLayout tabLView = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLView == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a LinearLayout.
            return new TabLayoutDiffBinding((LinearLayout) rootView, tabLView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
