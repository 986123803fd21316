/*
 * Binds two layouts through one class. Variant 1, built by bind, has a CardView root, and variant
 * 0, built by inflate, is the confirm-details dialog with a RelativeLayout root. Each constructor
 * stores its views in the shared fields, then looks up five optional views below getRoot(). The
 * trailing getters expose the dialog's views, some by returning shared fields and some by
 * searching the root on each call.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class TopicCardBinding implements ViewBinding {

    // Which of the two layouts this binding holds: 0 has a RelativeLayout root, 1 a CardView root
    public final int layoutVariant;

    @NonNull
    public final ViewGroup rootView;

    /**
     * In variant 1 this is the same CardView as rootView; in variant 0 it holds the rlChange
     * container.
     */
    @NonNull
    public final ViewGroup cardView;

    @NonNull
    public final ImageView ivCatIcon;

    @NonNull
    public final TextView tvCatName;

    @NonNull
    public final TextView tvUnlockCourses;

    @NonNull
    public final TextView tvUnlockDocsVids;

    /**
     * Typed as View because variant 0 stores an ImageView here; after inflate it is the same close
     * icon as ivCatIcon.
     */
    @NonNull
    public final View tv1;
    public final CardView cvBanner;
    public final TextView tvEmail;
    public final TextView tvName;
    public final TextView tvPhoneNumber;
    public final TextView tvPrimary;

    public TopicCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                            @NonNull ImageView ivCatIcon, @NonNull TextView tv1,
                            @NonNull TextView tvCatName, @NonNull TextView tvUnlockCourses,
                            @NonNull TextView tvUnlockDocsVids) {
        // layoutVariant and rootView are set before the lookups because getRoot() reads both. Each
        // optional field is null when no view below the root has its id.
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivCatIcon = ivCatIcon;
        this.tv1 = tv1;
        this.tvCatName = tvCatName;
        this.tvUnlockCourses = tvUnlockCourses;
        this.tvUnlockDocsVids = tvUnlockDocsVids;
        this.cvBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvBanner);
        this.tvEmail = ViewBindings.findChildViewById(getRoot(), R.id.tvEmail);
        this.tvName = ViewBindings.findChildViewById(getRoot(), R.id.tvName);
        this.tvPhoneNumber = ViewBindings.findChildViewById(getRoot(), R.id.tvPhoneNumber);
        this.tvPrimary = ViewBindings.findChildViewById(getRoot(), R.id.tvPrimary);
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (layoutVariant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * Checks the required ids in order and names the first absent one in a NullPointerException.
     * cvViewResult, llBuyNow and tvAttemptAgain must exist too.
     */
    @NonNull
    public static TopicCardBinding bind(@NonNull View rootView) {
        // This cast runs before any check, so a non-CardView root throws ClassCastException
        // instead of the missing-view error. Its result is passed as both rootView and cardView.
        CardView cardView = (CardView) rootView;

        int id;
        missingId:
        {
            id = R.id.cvViewResult;
            TextView cvViewResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewResult == null) {
                break missingId;
            }

            id = R.id.ivCatIcon;
            ImageView ivCatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatIcon == null) {
                break missingId;
            }

            id = R.id.llBuyNow;
            LinearLayout llBuyNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBuyNow == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvAttemptAgain;
            TextView tvAttemptAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAttemptAgain == null) {
                break missingId;
            }

            id = R.id.tvCatName;
            TextView tvCatName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCatName == null) {
                break missingId;
            }

            id = R.id.tvUnlockCourses;
            TextView tvUnlockCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockCourses == null) {
                break missingId;
            }

            id = R.id.tvUnlockDocsVids;
            TextView tvUnlockDocsVids = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockDocsVids == null) {
                break missingId;
            }

            return new TopicCardBinding((CardView) rootView, cardView, ivCatIcon, tv, tvCatName,
                    tvUnlockCourses, tvUnlockDocsVids);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant-0 constructor. getCvConfirm and getTvChange find the card and label by id on each
     * call. The three EditText inputs fill the TextView-typed fields tvCatName, tvUnlockCourses
     * and tvUnlockDocsVids.
     */
    public TopicCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView card, @NonNull ImageView image,
                            @NonNull ImageView secondImage, @NonNull RelativeLayout container,
                            @NonNull TextView label, @NonNull EditText firstInput,
                            @NonNull EditText secondInput, @NonNull EditText thirdInput) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.ivCatIcon = image;
        this.tv1 = secondImage;
        this.cardView = container;
        this.tvCatName = firstInput;
        this.tvUnlockCourses = secondInput;
        this.tvUnlockDocsVids = thirdInput;
        // tvName, tvPhoneNumber and tvEmail use the ids inflate passed as the inputs, so when
        // found they are the same views as tvCatName, tvUnlockCourses and tvUnlockDocsVids.
        this.cvBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvBanner);
        this.tvEmail = ViewBindings.findChildViewById(getRoot(), R.id.tvEmail);
        this.tvName = ViewBindings.findChildViewById(getRoot(), R.id.tvName);
        this.tvPhoneNumber = ViewBindings.findChildViewById(getRoot(), R.id.tvPhoneNumber);
        this.tvPrimary = ViewBindings.findChildViewById(getRoot(), R.id.tvPrimary);
    }

    // The profile screen's confirm-details dialog (dialog_confirm_details) is the variant-0 layout:
    // the close icon, the confirm card, the phone row (the container, clicked when the phone
    // field is) with its change label, and the name, phone and email inputs. Its views under the
    // names the screen uses:
    @NonNull
    public static TopicCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated without a parent; the cast requires the layout's root to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.dialog_confirm_details, null, false);
        // Nothing here checks for missing ids: findViewById returns null for an absent id, and
        // that null reaches the constructor. icCrossIv is passed twice, so ivCatIcon and tv1 hold
        // the same icon.
        return new TopicCardBinding(root, root.findViewById(R.id.cvConfirm), root.findViewById(R.id.icCrossIv),
                root.findViewById(R.id.icCrossIv), root.findViewById(R.id.rlChange), root.findViewById(R.id.tvChange),
                root.findViewById(R.id.tvName), root.findViewById(R.id.tvPhoneNumber), root.findViewById(R.id.tvEmail));
    }

    public ImageView getIcCrossIv() {
        return ivCatIcon;
    }

    /**
     * Searches from the root on every call, the root included, and returns null when the current
     * layout has no such id.
     */
    public CardView getCvConfirm() {
        return getRoot().findViewById(R.id.cvConfirm);
    }

    public TextView getTvChange() {
        return getRoot().findViewById(R.id.tvChange);
    }

    /**
     * The rlChange container in variant 0, but the root card itself in variant 1.
     */
    public ViewGroup getRlChange() {
        return cardView;
    }

    /**
     * The cast holds in variant 0, where this field stores the tvPhoneNumber input. In variant 1
     * it throws ClassCastException unless the view bound there is an EditText; getTvEmail1 follows
     * the same rule.
     */
    public EditText getTvPhone2() {
        return (EditText) tvUnlockCourses;
    }

    public EditText getTvEmail1() {
        return (EditText) tvUnlockDocsVids;
    }
}
