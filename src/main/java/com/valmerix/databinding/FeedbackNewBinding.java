/*
 * Holds the views of a star and rating-bar screen with comment entry and a thank-you area, under
 * one set of field names for two root shapes. inflate inflates dialog_feedback_new, checks every
 * required id in order and builds the RelativeLayout shape, layoutType 1. The other constructor
 * maps a ConstraintLayout tree of buttons onto the same fields. It keeps a view only where its
 * class fits the field and otherwise stores null. Both constructors end with an etComment lookup
 * through getRoot, so layoutType and rootView must be set before it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class FeedbackNewBinding implements ViewBinding {
    // Selects which of the bound layouts this instance wraps.
    public final int layoutType;
    /**
     * Typed ViewGroup because shape 1 has a RelativeLayout root and shape 0 a ConstraintLayout
     * root; getRoot narrows it.
     */
    public final ViewGroup rootView;
    public final EditText commentInput;
    /**
     * A LinearLayout in shape 1 and a HorizontalScrollView in shape 0.
     */
    public final ViewGroup thankYouLayout;
    /**
     * Holds a LinearLayout in shape 1 but a Button in shape 0, so code that casts it must check
     * the shape first.
     */
    public final View commentLayout;
    /**
     * Null in shape 0 unless the view passed there is actually a RatingBar.
     */
    public final RatingBar ratingBar;
    public final View ratingLayout;
    public final TextView submitText;
    public final ImageView starsImage;
    public final View likeAppLayout;
    /**
     * In shape 1 these are imR1 to imR5. In shape 0, star1 and star2 are ImageButtons, which are
     * ImageViews, and star3 to star5 come from Buttons filtered through instanceof.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView thankYouText;
    public final TextView thankYouTitleText;
    /**
     * Looked up again by id under the root. In shape 1 it returns the same view as commentInput,
     * because inflate found that view with the same id and root.
     */
    public final EditText etComment;

    /**
     * Shape 1. Every parameter after the root is an ImageView, LinearLayout or TextView, so the
     * argument order alone decides which view lands in which field.
     */
    public FeedbackNewBinding(RelativeLayout rootView, EditText etComment, ImageView imR1, ImageView imR2, ImageView imR3, ImageView imR4, ImageView imR5, ImageView ivStars, LinearLayout llComment, LinearLayout llLikeApp, LinearLayout llRating, LinearLayout llThankyou, RatingBar mRatingBar, TextView tvSubmit, TextView tvThankYou, TextView tvThankYou1) {
        this.layoutType = 1;
        this.rootView = rootView;
        commentInput = etComment;
        star1 = imR1;
        star2 = imR2;
        star3 = imR3;
        star4 = imR4;
        star5 = imR5;
        starsImage = ivStars;
        commentLayout = llComment;
        likeAppLayout = llLikeApp;
        ratingLayout = llRating;
        thankYouLayout = llThankyou;
        ratingBar = mRatingBar;
        submitText = tvSubmit;
        thankYouText = tvThankYou;
        thankYouTitleText = tvThankYou1;
        // Runs last because getRoot reads layoutType and rootView, which are assigned above.
        this.etComment = ViewBindings.findChildViewById(getRoot(), R.id.etComment);
    }

    /**
     * Shape 0; each parameter is named after the field it fills, but several arrive as classes the
     * field cannot hold.
     */
    public FeedbackNewBinding(ConstraintLayout rootView, ImageButton star1, Button star3, Button star4, TextView submitText, EditText commentInput, HorizontalScrollView thankYouLayout, Button star5, Button starsImage, ImageButton star2, TextView thankYouText, Button commentLayout, View ratingBar, Button likeAppLayout, TableLayout thankYouTitleText, Button ratingLayout) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.star1 = star1;
        // The upcast to View lets the compiler accept instanceof between Button and ImageView, two
        // unrelated classes. A Button can never be an ImageView, so a Button argument is stored as
        // null here and in the next two filtered fields.
        this.star3 = (View) star3 instanceof ImageView ? (ImageView) (View) star3 : null;
        this.star4 = (View) star4 instanceof ImageView ? (ImageView) (View) star4 : null;
        this.submitText = submitText;
        this.commentInput = commentInput;
        this.thankYouLayout = thankYouLayout;
        this.star5 = (View) star5 instanceof ImageView ? (ImageView) (View) star5 : null;
        this.starsImage = (View) starsImage instanceof ImageView ? (ImageView) (View) starsImage : null;
        this.star2 = star2;
        this.thankYouText = thankYouText;
        this.commentLayout = commentLayout;
        // ratingBar is already declared as View, so it is tested directly; anything other than a
        // RatingBar becomes null.
        this.ratingBar = ratingBar instanceof RatingBar ? (RatingBar) ratingBar : null;
        this.likeAppLayout = likeAppLayout;
        // A TableLayout is not a TextView, so with this parameter type thankYouTitleText ends up
        // null.
        this.thankYouTitleText = (View) thankYouTitleText instanceof TextView ? (TextView) (View) thankYouTitleText : null;
        this.ratingLayout = ratingLayout;
        this.etComment = ViewBindings.findChildViewById(getRoot(), R.id.etComment);
    }

    /**
     * Checks ids one after another, and the first missing id throws NullPointerException with its
     * resource name, e.g. "Missing required view with ID: com.valmerix:id/imR3". No binding is
     * returned in that case.
     */
    public static FeedbackNewBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_feedback_new, null, false);

        int id = com.valmerix.R.id.etComment;
        EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etComment == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.imR1;
        ImageView imR1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imR1 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.imR2;
        ImageView imR2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imR2 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.imR3;
        ImageView imR3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imR3 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.imR4;
        ImageView imR4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imR4 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.imR5;
        ImageView imR5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imR5 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.ivStars;
        ImageView ivStars = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivStars == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llComment;
        LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llComment == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llLikeApp;
        LinearLayout llLikeApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llLikeApp == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llRating;
        LinearLayout llRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llRating == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llThankyou;
        LinearLayout llThankyou = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llThankyou == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.mRatingBar;
        RatingBar mRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
        if (mRatingBar == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // tvContentTitle, tvNo, tvSubTitle and, further down, tvYes are checked for presence only
        // and not kept in any field.
        id = com.valmerix.R.id.tvContentTitle;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvNo;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvSubTitle;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvSubmit;
        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvThankYou;
        TextView tvThankYou = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvThankYou == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvThankYou1;
        TextView tvThankYou1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvThankYou1 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvYes;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Casts the root only after every id check has passed, so a layout with all the ids but a
        // different root class fails here with ClassCastException.
        return new FeedbackNewBinding((RelativeLayout) rootView, etComment, imR1, imR2, imR3, imR4, imR5, ivStars,
                llComment, llLikeApp, llRating, llThankyou, mRatingBar, tvSubmit, tvThankYou, tvThankYou1);
    }

    @Override
    public final View getRoot() {
        // Only layoutType 0 is read as ConstraintLayout; every other value, including the 1 set by
        // inflate, is read as RelativeLayout.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }
}
