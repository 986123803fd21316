/*
 * Gives typed access to the test_result views. inflate produces the root, and bind looks up eight
 * views by ID in order, throwing at the first one missing. The constructor then looks up
 * navButton, placeholderView and viewCourseButton with no check, so those three fields can be
 * null. It also sets root to the same object as rootView. Code reading those three fields has to
 * allow for null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Binds test_result.xml.
 */
public final class TestResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBackButton;
    public final TextView tvTitle;
    public final ImageView ivShare;
    public final TabLayout tabs;
    public final ViewPager viewPager;
    public final RelativeLayout rlBottomBar;
    public final TextView tvTitleItem;
    public final TextView tvDone;
    public final TextView navButton;
    public final View placeholderView;
    /**
     * The same object as rootView, typed as View.
     */
    public final View root;
    public final TextView viewCourseButton;

    public TestResultBinding(LinearLayout rootView, ImageView ivBackButton, TextView tvTitle, ImageView ivShare, TabLayout tabs, ViewPager viewPager, RelativeLayout rlBottomBar, TextView tvTitleItem, TextView tvDone) {
        this.rootView = rootView;
        this.ivBackButton = ivBackButton;
        this.tvTitle = tvTitle;
        this.ivShare = ivShare;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.rlBottomBar = rlBottomBar;
        this.tvTitleItem = tvTitleItem;
        this.tvDone = tvDone;
        // The result screen's own views; the analysis toolbar, bound through this class too, has none.
        this.navButton = ViewBindings.findChildViewById(getRoot(), R.id.navButton);
        // Null when the root has no such child; unlike bind's lookups, nothing throws here.
        this.placeholderView = ViewBindings.findChildViewById(getRoot(), R.id.placeholderView);
        // getRoot returns rootView, which is assigned at the top of this constructor, so root
        // always equals rootView.
        this.root = getRoot();
        this.viewCourseButton = ViewBindings.findChildViewById(getRoot(), R.id.viewCourseButton);
    }

    public static TestResultBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static TestResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.test_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static TestResultBinding bind(View rootView) {
        // For example, a root without its tabs view passes the first three lookups and breaks with
        // R.id.tabs here.
        int id;
        missingId:
        {
            id = R.id.ivBackButton;
            ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.rlBottomBar;
            RelativeLayout rlBottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomBar == null) {
                break missingId;
            }
            id = R.id.tvTitleItem;
            TextView tvTitleItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleItem == null) {
                break missingId;
            }
            id = R.id.tvDone;
            TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }
            // The constructor also runs the three unchecked lookups on this same root. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new TestResultBinding((LinearLayout) rootView, ivBackButton, tvTitle, ivShare, tabs, viewPager, rlBottomBar, tvTitleItem, tvDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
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
