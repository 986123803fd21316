/*
 * Keeps references to the views of layout_leave_practice. A binding comes from inflate or from one
 * of two constructors that differ in the types stored in courseImage, image and courseItem.
 * inflate creates the tree without a parent, checks twelve ids in order, throws on the first one
 * missing and then calls the second constructor, so an inflated binding has variant 1. The first
 * constructor takes a PieChart and TextViews in those places and sets variant 0, and getRoot
 * returns rootView in both cases.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.github.mikephil.charting.charts.PieChart;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LeavePracticeBinding implements ViewBinding {

    /** Which constructor built this binding: 0 for the chart layout, 1 for the course item layout. */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as View because variant 0 stores a PieChart here and variant 1 a RoundedImageView.
     * Check variant before casting.
     */
    @NonNull
    public final View courseImage;

    /**
     * After inflate this is the tv2 view, not tv1.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView title;

    /**
     * Holds a TextView for variant 0 and an ImageView for variant 1.
     */
    @NonNull
    public final View image;

    /**
     * Holds a TextView for variant 0 and a LinearLayout for variant 1.
     */
    @NonNull
    public final View courseItem;

    /**
     * Overload resolution picks this constructor by argument types: a PieChart second, then eight
     * TextViews, with image and courseItem last. The other constructor puts image and courseItem
     * right after courseImage.
     */
    public LeavePracticeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PieChart courseImage,
            @NonNull TextView subtitle,
            @NonNull TextView continueButton,
            @NonNull TextView description,
            @NonNull TextView exitButton,
            @NonNull TextView numberText,
            @NonNull TextView title,
            @NonNull TextView image,
            @NonNull TextView courseItem
    ) {
        this.variant = 0;
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.subtitle = subtitle;
        this.continueButton = continueButton;
        this.description = description;
        this.exitButton = exitButton;
        this.numberText = numberText;
        this.title = title;
        this.image = image;
        this.courseItem = courseItem;
    }

    public LeavePracticeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView courseImage,
            @NonNull ImageView image,
            @NonNull LinearLayout courseItem,
            @NonNull TextView subtitle,
            @NonNull TextView continueButton,
            @NonNull TextView description,
            @NonNull TextView exitButton,
            @NonNull TextView numberText,
            @NonNull TextView title
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.image = image;
        this.courseItem = courseItem;
        this.subtitle = subtitle;
        this.continueButton = continueButton;
        this.description = description;
        this.exitButton = exitButton;
        this.numberText = numberText;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both branches return the same ConstraintLayout, so the result does not depend on
        // variant.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public static LeavePracticeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_leave_practice, null, false);

        // clCountBlock must be a ConstraintLayout below root for inflate to return, but it is only
        // checked, not stored.
        int id = R.id.clCountBlock;
        ConstraintLayout clCountBlock = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (clCountBlock == null) {
            throw missingId(root, id);
        }

        id = R.id.ivCourseImage;
        RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
        if (ivCourseImage == null) {
            throw missingId(root, id);
        }

        // ivImage must be a plain ImageView here. It becomes the image field, matching the variant
        // 1 constructor.
        id = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivImage == null) {
            throw missingId(root, id);
        }

        id = R.id.rlCourseItem;
        LinearLayout rlCourseItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rlCourseItem == null) {
            throw missingId(root, id);
        }

        // tv1, and tvDone below, are required in the same way as clCountBlock. Only tv2 is kept,
        // as subtitle.
        id = R.id.tv1;
        TextView tv1 = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv1 == null) {
            throw missingId(root, id);
        }

        id = R.id.tv2;
        TextView tv2 = (TextView) ViewBindings.findChildViewById(root, id);
        if (tv2 == null) {
            throw missingId(root, id);
        }

        id = R.id.tvContinue;
        TextView tvContinue = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvContinue == null) {
            throw missingId(root, id);
        }

        id = R.id.tvDescription;
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvDescription == null) {
            throw missingId(root, id);
        }

        id = R.id.tvDone;
        TextView tvDone = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvDone == null) {
            throw missingId(root, id);
        }

        id = R.id.tvExit;
        TextView tvExit = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvExit == null) {
            throw missingId(root, id);
        }

        id = R.id.tvNumber;
        TextView tvNumber = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvNumber == null) {
            throw missingId(root, id);
        }

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            throw missingId(root, id);
        }

        // Ten arguments with a RoundedImageView second resolve to the variant 1 constructor. The
        // root cast throws ClassCastException if the top view is not a ConstraintLayout.
        return new LeavePracticeBinding(
                (ConstraintLayout) root,
                ivCourseImage,
                ivImage,
                rlCourseItem,
                tv2,
                tvContinue,
                tvDescription,
                tvExit,
                tvNumber,
                tvTitle
        );

    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view.
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
