/*
 * Holds direct references to the views of a layout so callers can reach them without searching the
 * view tree again. A binding comes from bind, which checks nine ids under a RelativeLayout root
 * and ends in the six-argument constructor, or from one of the other two constructors. Each
 * constructor records in variant which field holds the top view, and getRoot reads variant to
 * return root or arrow, cast to the stored type.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Shared binding for several layouts; {@code variant} tells which constructor filled the fields. */
public final class AdBannerBinding implements ViewBinding {

    /**
     * Holds the top view for variants 1 and 2, a ScrollView or a RelativeLayout, and the given
     * TextView when the general constructor is used.
     */
    @NonNull
    public final View arrow;

    /**
     * For variants 1 and 2 this is the inner linearLayoutAd3, not the top view; getRoot returns it
     * only for variant 0 and for values other than 1 and 2.
     */
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View hideIcon;

    @NonNull
    public final View adImage;

    /**
     * Its content depends on variant: whatever the general constructor got, possibly null; the
     * ToolbarBinding for variant 1; or the same ImageView as adImage for variant 2. Check its type
     * before casting.
     */
    @Nullable
    public final Object adLayout;

    @NonNull
    public final View adText;

    public final int variant;

    public AdBannerBinding(
            @NonNull ViewGroup rootView,
            @NonNull TextView arrow,
            @NonNull View hideIcon,
            @NonNull View adImage,
            @Nullable Object adLayout,
            @NonNull View adText,
            int variant
    ) {
        // The caller's variant must match rootView, because getRoot casts root to LinearLayout for
        // 0 and to RelativeLayout for values other than 1 and 2. A mismatch throws
        // ClassCastException later, inside getRoot.
        this.variant = variant;
        this.root = rootView;
        this.arrow = arrow;
        this.hideIcon = hideIcon;
        this.adImage = adImage;
        this.adLayout = adLayout;
        this.adText = adText;
    }

    public AdBannerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivHideDialog3,
            @NonNull ImageView ivImage,
            @NonNull LinearLayout linearLayoutAd3,
            @NonNull TextView tvAdMainText31
    ) {
        this.variant = 2;
        // Variant 2 keeps the RelativeLayout top view in arrow and linearLayoutAd3 in root, and
        // getRoot depends on this placement.
        this.arrow = rootView;
        this.hideIcon = ivHideDialog3;
        this.adImage = ivImage;
        this.adLayout = ivImage;
        this.root = linearLayoutAd3;
        this.adText = tvAdMainText31;
    }

    public AdBannerBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout linearLayoutAd3,
            @NonNull ListView rlBottomAd,
            @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvAdMainText31,
            @NonNull TextView tvAdSubText32
    ) {
        this.variant = 1;
        // Variant 1 keeps the ScrollView in arrow. The ListView goes to hideIcon, tvAdMainText31
        // to adImage and the ToolbarBinding to adLayout.
        this.arrow = rootView;
        this.root = linearLayoutAd3;
        this.hideIcon = rlBottomAd;
        this.adImage = tvAdMainText31;
        this.adLayout = toolbar;
        this.adText = tvAdSubText32;
    }

    @NonNull
    @Override
    public View getRoot() {
        if (variant == 0) {
            return (LinearLayout) root;
        } else if (variant == 1) {
            return (ScrollView) arrow;
        } else if (variant == 2) {
            // A binding made by bind has variant 2 and ends up here, returning the RelativeLayout
            // that bind received.
            return (RelativeLayout) arrow;
        }

        return (RelativeLayout) root;
    }

    @NonNull
    public static AdBannerBinding bind(@NonNull View root) {

        // Lookups search only below root and stop at the first missing id. When several ids are
        // absent, the exception names the earliest one in this order.
        int id = R.id.ivArrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivArrow == null) {
            throw missingId(root, id);
        }

        id = R.id.ivHideDialog3;
        ImageView ivHideDialog3 = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivHideDialog3 == null) {
            throw missingId(root, id);
        }

        id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivImage == null) {
            throw missingId(root, id);
        }

        id = R.id.linearLayoutAd3;
        LinearLayout linearLayoutAd3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (linearLayoutAd3 == null) {
            throw missingId(root, id);
        }

        // This lookup and the tvAdSubText32, tvJoinNow and tvTimer3 lookups must succeed with the
        // right cast type for bind to return, though only six found views go into the binding.
        id = R.id.rlBottomAd;
        RelativeLayout llAdParentAd3 = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (llAdParentAd3 == null) {
            throw missingId(root, id);
        }

        id = R.id.tvAdMainText31;
        TextView tvAdMainText31 = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAdMainText31 == null) {
            throw missingId(root, id);
        }

        id = R.id.tvAdSubText32;
        TextView tvAdSubText32 = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAdSubText32 == null) {
            throw missingId(root, id);
        }

        id = R.id.tvJoinNow;
        TextView tvJoinNowIna = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvJoinNowIna == null) {
            throw missingId(root, id);
        }

        id = R.id.tvTimer3;
        TextView tvTimer = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTimer == null) {
            throw missingId(root, id);
        }

        // root itself must be a RelativeLayout, or this cast throws ClassCastException after every
        // lookup has passed.
        return new AdBannerBinding(
                (RelativeLayout) root,
                ivArrow,
                ivHideDialog3,
                ivImage,
                linearLayoutAd3,
                tvAdMainText31
        );

    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
