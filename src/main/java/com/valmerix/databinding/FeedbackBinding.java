/*
 * Wraps one of four differently shaped layouts behind one set of public fields, so callers read
 * views through fixed names whichever layout was bound. Each constructor first records its shape
 * in layoutType and stores rootView. It then copies its arguments into the shared slots and looks
 * up six optional views under the root through getRoot. bind checks a ConstraintLayout tree and
 * builds shape 3, while inflate inflates dialog_feedback, checks every required id and builds
 * shape 1. getRoot uses layoutType to cast rootView back to the class of that shape.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
    // Selects which of the bound layouts this instance wraps.
    public final int layoutType;
    /**
     * Declared as ViewGroup because the root class differs per shape; getRoot narrows it to
     * RelativeLayout, LinearLayout or ConstraintLayout.
     */
    public final ViewGroup rootView;
    /**
     * In shape 3 built by bind this is the root view itself, since bind passes the same
     * ConstraintLayout twice.
     */
    public final ViewGroup commentContainer;
    /**
     * Typed Object because shape 1 stores a PlayStoreRatingBinding here rather than a view, so
     * callers must check the shape or use instanceof before casting.
     */
    public final Object contentView;
    /**
     * The slot's class depends on the shape: an ImageView in shapes 0 and 3, but the submit
     * TextView in shape 1 and a TextView in shape 2.
     */
    public final View ratingView;
    public final View secondaryView;
    public final TextView titleText;
    public final View inputView;
    /**
     * This field and the five after it are looked up in every constructor without a presence
     * check, so each stays null when the bound layout has no child with that id.
     */
    public final EditText feedbackInput;
    public final RelativeLayout progressLayout;
    public final RadioGroup ratingGroup;
    public final LinearLayout rootLayout;
    public final TextView submitButton;
    public final TextView view5;

    /**
     * Shape 0 takes a RelativeLayout root and stores the button and the country code picker as
     * contentView and secondaryView; neither static factory here builds this shape.
     */
    public FeedbackBinding(RelativeLayout rootView, Button button, CountryCodePicker countryCodePicker, EditText etComment, ImageView rating, RelativeLayout llComment, TextView tvFeedbackTitle) {
        this.layoutType = 0;
        this.rootView = rootView;
        contentView = button;
        secondaryView = countryCodePicker;
        inputView = etComment;
        ratingView = rating;
        commentContainer = llComment;
        titleText = tvFeedbackTitle;
        // These lookups must come after layoutType and rootView are assigned. Otherwise getRoot
        // would return null and findChildViewById, which only searches a ViewGroup's children,
        // would find nothing.
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
        this.progressLayout = ViewBindings.findChildViewById(getRoot(), R.id.progressLayout);
        this.ratingGroup = ViewBindings.findChildViewById(getRoot(), R.id.ratingGroup);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.submitButton = ViewBindings.findChildViewById(getRoot(), R.id.submitButton);
        // The login screen's number field is its etComment; its layout has no view5.
        TextView numberInput = ViewBindings.findChildViewById(getRoot(), R.id.view5);
        // When the root has no view5 child, etComment fills the slot, so view5 is non-null
        // whenever etComment is non-null.
        this.view5 = numberInput != null ? numberInput : etComment;
    }

    /**
     * Shape 1, the one built by inflate. The argument order must match, since several parameters
     * share a type and a swap would compile but mislabel the views.
     */
    public FeedbackBinding(LinearLayout rootView, EditText etComment, LinearLayout llComment, PlayStoreRatingBinding rating, RadioGroup rgRating, TextView tvFeedbackTitle, TextView tvSubmit) {
        this.layoutType = 1;
        this.rootView = rootView;
        inputView = etComment;
        commentContainer = llComment;
        // The nested rating binding goes into the Object slot, not a View field.
        contentView = rating;
        secondaryView = rgRating;
        titleText = tvFeedbackTitle;
        // ratingView holds the submit text here, while rgRating goes to secondaryView.
        ratingView = tvSubmit;
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
        this.progressLayout = ViewBindings.findChildViewById(getRoot(), R.id.progressLayout);
        this.ratingGroup = ViewBindings.findChildViewById(getRoot(), R.id.ratingGroup);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.submitButton = ViewBindings.findChildViewById(getRoot(), R.id.submitButton);
        this.view5 = ViewBindings.findChildViewById(getRoot(), R.id.view5);
    }

    /**
     * Shape 2 uses a CardView as the comment container and a RoundedImageView as content; neither
     * factory in this class calls it.
     */
    public FeedbackBinding(ConstraintLayout rootView, CardView cardView, RoundedImageView ivImage, TextView tv1, TextView tv2, TextView tvDays, TextView vTop) {
        this.layoutType = 2;
        this.rootView = rootView;
        commentContainer = cardView;
        contentView = ivImage;
        titleText = tv1;
        secondaryView = tv2;
        inputView = tvDays;
        ratingView = vTop;
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
        this.progressLayout = ViewBindings.findChildViewById(getRoot(), R.id.progressLayout);
        this.ratingGroup = ViewBindings.findChildViewById(getRoot(), R.id.ratingGroup);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.submitButton = ViewBindings.findChildViewById(getRoot(), R.id.submitButton);
        this.view5 = ViewBindings.findChildViewById(getRoot(), R.id.view5);
    }

    /**
     * Shape 3, built by bind; its parameter types are the only ones that accept a ConstraintLayout
     * as the second argument.
     */
    public FeedbackBinding(ConstraintLayout rootView, ConstraintLayout llComment, ImageView civ1, TextView tvContent1, TextView tvContent2, TextView tvTime, View vTopLine) {
        this.layoutType = 3;
        this.rootView = rootView;
        commentContainer = llComment;
        ratingView = civ1;
        titleText = tvContent1;
        contentView = tvContent2;
        secondaryView = tvTime;
        inputView = vTopLine;
        this.feedbackInput = ViewBindings.findChildViewById(getRoot(), R.id.feedbackInput);
        this.progressLayout = ViewBindings.findChildViewById(getRoot(), R.id.progressLayout);
        this.ratingGroup = ViewBindings.findChildViewById(getRoot(), R.id.ratingGroup);
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.submitButton = ViewBindings.findChildViewById(getRoot(), R.id.submitButton);
        this.view5 = ViewBindings.findChildViewById(getRoot(), R.id.view5);
    }

    /**
     * Casts the root before any id check, so a non-ConstraintLayout root fails with
     * ClassCastException first. Ids are then checked in order, and the first missing one throws
     * NullPointerException with its resource name, e.g. "Missing required view with ID:
     * com.valmerix:id/tvDays".
     */
    public static FeedbackBinding bind(View rootView) {
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id = com.valmerix.R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // tv1 is checked for presence only and is not kept; the title slot later receives tv4.
        id = com.valmerix.R.id.tv1;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tv4;
        TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tv4 == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvDays;
        TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDays == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvTime;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.vTop;
        View vTop = ViewBindings.findChildViewById(rootView, id);
        if (vTop == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Maps ivImage to ratingView, tv4 to titleText, tvDays to contentView, tvTime to
        // secondaryView and vTop to inputView, with the root itself as commentContainer.
        return new FeedbackBinding(layout, layout, ivImage, tv4, tvDays, tvTime, vTop);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    public static FeedbackBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_feedback, null, false);

        int id = com.valmerix.R.id.etComment;
        EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etComment == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.llComment;
        LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llComment == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after the first two id
        // checks have passed.
        LinearLayout layout = (LinearLayout) rootView;

        id = com.valmerix.R.id.rating;
        View ratingRoot = ViewBindings.findChildViewById(rootView, id);
        if (ratingRoot == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The rating id marks a subtree that gets its own binding; any failure inside
        // PlayStoreRatingBinding.bind propagates out of inflate.
        PlayStoreRatingBinding rating = PlayStoreRatingBinding.bind(ratingRoot);

        // The three radio buttons are checked for presence only; none is stored, and rgRating is
        // the only group reference kept.
        id = com.valmerix.R.id.rbAverage;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.rbExcellent;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.rbPoor;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.rgRating;
        RadioGroup rgRating = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (rgRating == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvFeedbackTitle;
        TextView tvFeedbackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvFeedbackTitle == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = com.valmerix.R.id.tvSubmit;
        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Resolves to the shape-1 constructor, so layoutType becomes 1 and getRoot casts to
        // LinearLayout.
        return new FeedbackBinding(layout, etComment, llComment, rating, rgRating, tvFeedbackTitle, tvSubmit);
    }

    @Override
    public final View getRoot() {
        // Shapes 2 and 3 share the default branch, and any layoutType above 1 is treated as
        // ConstraintLayout. If rootView's class does not match the recorded shape, the cast throws
        // ClassCastException.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
