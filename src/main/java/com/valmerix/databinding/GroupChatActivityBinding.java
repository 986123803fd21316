package com.valmerix.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.util.CustomTabLayout;

/**
 * Binding of activity_group_chat (GroupChatActivity binds it view by view): the tabs (firstView),
 * the toolbar (secondView) and the pager (thirdView).
 */
public final class GroupChatActivityBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CustomTabLayout firstView;
    public final ToolbarBinding secondView;
    public final ViewPager thirdView;

    public GroupChatActivityBinding(RelativeLayout rootView, CustomTabLayout firstView, ToolbarBinding secondView, ViewPager thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
