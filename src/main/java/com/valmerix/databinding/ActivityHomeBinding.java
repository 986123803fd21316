package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binding of HomeActivity's layout: the drawer, its main content (titleText) and its side bar
 * (subtitleText).
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final HomeContentBinding2 titleText;
    public final HomeContentBinding subtitleText;
    public final HomeContentBinding homeContent;
    /** The side bar's binding under the names its callers use. */
    public final HomeContentBinding content;
    public final HomeContentBinding mainContent;
    /** The included home layout (ad texts, referral) under the names its callers use. */
    public final HomeBinding homeLayout;
    public final HomeBinding contentMain;
    /** The banner holder; callers cast it to the binding they expect. */
    public final ViewBinding bannerHolder;
    /** The same views under the names the side bar's and banner's listeners use. */
    public final DrawerLayout drawerLayout;
    public final HomeBinding includedLayout;
    public final HomeBinding homeBinding;
    public final ViewBinding includedBinding;

    public ActivityHomeBinding(DrawerLayout rootView, HomeContentBinding2 titleText, HomeContentBinding subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.homeContent = subtitleText;
        this.content = subtitleText;
        this.mainContent = subtitleText;
        this.homeLayout = HomeBinding.bind(requireView(getRoot(), R.id.homeLayout));
        this.contentMain = homeLayout;
        this.bannerHolder = BannerHolderBinding.bind(requireView(getRoot(), R.id.bannerHolder));
        this.drawerLayout = rootView;
        this.includedLayout = homeLayout;
        this.homeBinding = homeLayout;
        this.includedBinding = bannerHolder;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home, (ViewGroup) null, false));
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id = R.id.titleText;
        View titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitleText;
            View subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                return new ActivityHomeBinding((DrawerLayout) rootView, HomeContentBinding2.bind(titleText),
                        HomeContentBinding.bind(subtitleText));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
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
