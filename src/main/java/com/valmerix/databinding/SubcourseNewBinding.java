/*
 * Gives typed access to the views of the subcourse_new layout so callers need not look each one up
 * again. Callers either inflate the layout with an inflate method or pass an already inflated root
 * to bind, and both routes end in bind. bind looks up eight views by ID in a fixed order and
 * passes them to the constructor. The constructor then finds paymentSuccessContainer itself
 * through requireView, so a root without that view fails during construction, not inside bind's
 * labeled block. Every field is final and set once.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Binds subcourse_new.xml.
 */
public final class SubcourseNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout homeAppBarLayout;
    public final ComposeView composeViewTool;
    public final TabLayout tabs;
    public final View tabSeparator;
    public final ViewPager2 viewPager;
    public final CardView cvBuyNow;
    public final TextView tvAction;
    public final WebView paymentWebview;
    public final LinearLayout paymentSuccessContainer;

    public SubcourseNewBinding(LinearLayout rootView, AppBarLayout homeAppBarLayout, ComposeView composeViewTool, TabLayout tabs, View tabSeparator, ViewPager2 viewPager, CardView cvBuyNow, TextView tvAction, WebView paymentWebview) {
        this.rootView = rootView;
        this.homeAppBarLayout = homeAppBarLayout;
        this.composeViewTool = composeViewTool;
        this.tabs = tabs;
        this.tabSeparator = tabSeparator;
        this.viewPager = viewPager;
        this.cvBuyNow = cvBuyNow;
        this.tvAction = tvAction;
        this.paymentWebview = paymentWebview;
        // This must come after the rootView assignment, because getRoot returns that field. A
        // missing view throws NullPointerException naming its resource. Since bind has already
        // found the other eight views by then, this is always the last check to run.
        this.paymentSuccessContainer = requireView(getRoot(), R.id.paymentSuccessContainer);
    }

    public static SubcourseNewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static SubcourseNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching. With true, the inflater would return parent instead of the layout root, so
        // attaching is done by hand below and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.subcourse_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static SubcourseNewBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the missing
        // view. For example, if tabs is absent, the first two lookups pass, id is left as
        // R.id.tabs, and the message ends with that resource name.
        int id;
        missingId:
        {
            id = R.id.homeAppBarLayout;
            AppBarLayout homeAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeAppBarLayout == null) {
                break missingId;
            }
            id = R.id.composeViewTool;
            ComposeView composeViewTool = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeViewTool == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.tabSeparator;
            View tabSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tabSeparator == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.cvBuyNow;
            CardView cvBuyNow = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvBuyNow == null) {
                break missingId;
            }
            id = R.id.tvAction;
            TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }
            id = R.id.paymentWebview;
            WebView paymentWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (paymentWebview == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a LinearLayout. The
            // constructor then makes the ninth, required lookup on that same root.
            return new SubcourseNewBinding((LinearLayout) rootView, homeAppBarLayout, composeViewTool, tabs, tabSeparator, viewPager, cvBuyNow, tvAction, paymentWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * V is inferred from the field being assigned, so a found view of another type fails with
     * ClassCastException at that assignment, not inside this method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
