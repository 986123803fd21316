package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts: variant 0 is an item_view_progress_bar row (LinearLayout root, content
 * is its ProgressBar), variant 1 the website promo of fragment_learn (RelativeLayout root,
 * content is its ImageView).
 */
public final class WebsitePromoBinding implements ViewBinding {
    public final int variant;
    public final View content;
    public final ViewGroup container;

    public WebsitePromoBinding(int variant, View content, ViewGroup container) {
        this.variant = variant;
        this.content = content;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (RelativeLayout) this.container;
        }
    }
}
