/*
 * Binds a splash screen with a RelativeLayout root (inflate), a ConstraintLayout screen with share
 * texts (bind), and caller-built screens whose root is a DrawerLayout holding nested bindings.
 * Factories check required ids in order and throw NullPointerException naming the first absent
 * one. The stored layoutId only tells getRoot which type to cast rootView to; neither constructor
 * checks it against the real root type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.ProgressWheel;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {

    /**
     * 0 and 3 DrawerLayout, 1 and 2 RelativeLayout, 4 and above ConstraintLayout; a wrong pairing
     * fails only when getRoot is called.
     */
    public final int layoutId;

    public final ViewGroup rootView;

    public final View imageView;

    /**
     * A TextView from bind or inflate, or a nested ViewBinding from the DrawerLayout constructor;
     * the same holds for subtitleText.
     */
    public final Object titleText;

    public final Object subtitleText;

    public SplashBinding(ViewGroup rootView, View imageView, Object titleText, View subtitleText, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Here imageView holds a DrawerLayout, which callers can pass as the same object as rootView,
     * and both text fields hold nested bindings.
     */
    public SplashBinding(DrawerLayout rootView, ViewBinding titleText, DrawerLayout imageView, ViewBinding subtitleText, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }

    public static SplashBinding bind(View rootView) {
        int missingId;
        int guidelineId = R.id.guideline;
        if (((Guideline) ViewBindings.findChildViewById(rootView, guidelineId)) != null) {
            // This cast runs before the text lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException before any text view is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            int tvLearnEarnId = R.id.tvLearnEarn;
            TextView tvLearnEarn = (TextView) ViewBindings.findChildViewById(rootView, tvLearnEarnId);
            if (tvLearnEarn != null) {
                int tvLikeToUSeId = R.id.tvLikeToUSe;
                // tvLikeToUSe is only required to exist and is not stored.
                if (((TextView) ViewBindings.findChildViewById(rootView, tvLikeToUSeId)) != null) {
                    int tvShareCodeId = R.id.tvShareCode;
                    TextView tvShareCode = (TextView) ViewBindings.findChildViewById(rootView, tvShareCodeId);
                    if (tvShareCode != null) {
                        // The root is passed as both rootView and imageView; layoutId 5 reaches
                        // getRoot's ConstraintLayout default.
                        return new SplashBinding(constraintLayout, constraintLayout, tvLearnEarn, tvShareCode, 5);
                    }
                    missingId = tvShareCodeId;
                } else {
                    missingId = tvLikeToUSeId;
                }
            } else {
                missingId = tvLearnEarnId;
            }
        } else {
            missingId = guidelineId;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        int missingId;
        // With a null parent the root gets no layout params from a container, so its own layout_
        // attributes from the XML are not applied.
        View inflate = inflater.inflate(R.layout.activity_splash, null, false);
        int gifImageViewId = R.id.gifImageView;
        ImageView gifImageView = (ImageView) ViewBindings.findChildViewById(inflate, gifImageViewId);
        if (gifImageView != null) {
            int llProgressLayoutId = R.id.llProgressLayout;
            // llProgressLayout and progressWheel are only required to exist; neither is stored.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, llProgressLayoutId)) != null) {
                int progressWheelId = R.id.progressWheel;
                if (((ProgressWheel) ViewBindings.findChildViewById(inflate, progressWheelId)) != null) {
                    // The cast comes after progressWheel is found, so a root of another type
                    // throws ClassCastException only once the first three views are present.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    int tvLoadingId = R.id.tvLoading;
                    TextView tvLoading = (TextView) ViewBindings.findChildViewById(inflate, tvLoadingId);
                    if (tvLoading != null) {
                        int tvQuoteId = R.id.tvQuote;
                        TextView tvQuote = (TextView) ViewBindings.findChildViewById(inflate, tvQuoteId);
                        if (tvQuote != null) {
                            // tvLoading becomes titleText and tvQuote subtitleText; layoutId 1
                            // makes getRoot cast to RelativeLayout, matching this root.
                            return new SplashBinding(relativeLayout, gifImageView, tvLoading, tvQuote, 1);
                        }
                        missingId = tvQuoteId;
                    } else {
                        missingId = tvLoadingId;
                    }
                } else {
                    missingId = progressWheelId;
                }
            } else {
                missingId = llProgressLayoutId;
            }
        } else {
            missingId = gifImageViewId;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        switch (layoutId){
            case 0:
                return (DrawerLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            case 3:
                return (DrawerLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
