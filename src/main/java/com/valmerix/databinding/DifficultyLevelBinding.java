/*
 * Holds view references for more than one layout, with layoutType choosing the class that getRoot
 * casts the stored root to. bind checks a CardView-rooted layout for five children and builds type
 * 1. The five-argument constructor lets the caller pick the type and stores the passed views under
 * both the generic names and the icon names. The ConstraintLayout constructor fixes type 2 and
 * looks the icon views up by id instead. Both constructors fill the other difficulty fields by
 * searching under getRoot, so layoutType and rootView must be set before any lookup.
 */
package com.valmerix.databinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class DifficultyLevelBinding implements ViewBinding {
    public final View primaryView;
    public final Object secondaryView;
    public final View tertiaryView;
    /**
     * Root container of the bound layout; getRoot casts it according to layoutType, so its real
     * class must match that type or a ClassCastException follows.
     */
    public final ViewGroup rootView;
    // Tells which layout this binding was built for; decides the type of the root view.
    public final int layoutType;
    public final View easyIcon;
    public final Object hardIcon;
    public final ImageView ivEasy;
    public final ImageView ivHard;
    public final ImageView ivMedium;
    public final View layoutEasy;
    public final View layoutHard;
    public final View layoutMedium;
    public final View mediumIcon;
    public final LinearProgressIndicator progressEasy;
    public final LinearProgressIndicator progressHard;
    public final LinearProgressIndicator progressMedium;
    public final TextView tvEasyCount;
    public final TextView tvEasyLabel;
    public final TextView tvHardCount;
    public final TextView tvHardLabel;
    public final TextView tvMediumCount;
    public final TextView tvMediumLabel;

    /**
     * layoutType and rootView are assigned first because every later findChildViewById call goes
     * through getRoot, which reads both fields.
     */
    public DifficultyLevelBinding(ViewGroup viewGroup, View view, Object obj, View view2, int i) {
        this.layoutType = i;
        this.rootView = viewGroup;
        this.primaryView = view;
        this.secondaryView = obj;
        this.tertiaryView = view2;
        // the class questions screen reaches its refresh layout, placeholder and list under these names
        this.easyIcon = view;
        this.hardIcon = obj;
        // These ids are searched under the root rather than passed in, and findChildViewById
        // returns null for an id the layout lacks, so any of these fields can be null.
        this.ivEasy = ViewBindings.findChildViewById(getRoot(), R.id.ivEasy);
        this.ivHard = ViewBindings.findChildViewById(getRoot(), R.id.ivHard);
        this.ivMedium = ViewBindings.findChildViewById(getRoot(), R.id.ivMedium);
        this.layoutEasy = ViewBindings.findChildViewById(getRoot(), R.id.layoutEasy);
        this.layoutHard = ViewBindings.findChildViewById(getRoot(), R.id.layoutHard);
        this.layoutMedium = ViewBindings.findChildViewById(getRoot(), R.id.layoutMedium);
        this.mediumIcon = view2;
        this.progressEasy = ViewBindings.findChildViewById(getRoot(), R.id.progressEasy);
        this.progressHard = ViewBindings.findChildViewById(getRoot(), R.id.progressHard);
        this.progressMedium = ViewBindings.findChildViewById(getRoot(), R.id.progressMedium);
        this.tvEasyCount = ViewBindings.findChildViewById(getRoot(), R.id.tvEasyCount);
        this.tvEasyLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvEasyLabel);
        this.tvHardCount = ViewBindings.findChildViewById(getRoot(), R.id.tvHardCount);
        this.tvHardLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvHardLabel);
        this.tvMediumCount = ViewBindings.findChildViewById(getRoot(), R.id.tvMediumCount);
        this.tvMediumLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvMediumLabel);
    }

    /**
     * Checks the required children in a fixed order and keeps the id under test in i so the
     * exception can name it. For example, if ivEasy and ivHard are found but ivMedium is not, i
     * still holds R.id.ivMedium when control falls through to the throw.
     */
    public static DifficultyLevelBinding bind(View rootView) {
        int i = R.id.ivEasy;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.ivHard;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.ivMedium;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    // tv1 and tv2 are only checked for presence and are not stored in the binding.
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv1)) != null) {
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv2)) != null) {
                            // The cast to CardView throws ClassCastException for any other root
                            // class; type 1 selects the CardView branch of getRoot.
                            return new DifficultyLevelBinding((CardView) rootView, imageView, imageView2, imageView3, 1);
                        }
                        // i was not updated before the tv1 and tv2 lookups, so it is set here to
                        // name the missing one.
                        i = R.id.tv2;
                    } else {
                        i = R.id.tv1;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Type 0 casts to RelativeLayout and 1 to CardView; any other value, including the 2 set
        // by the ConstraintLayout constructor, casts to ConstraintLayout.
        switch (this.layoutType) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return (CardView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Fixed to type 2, which falls to getRoot's ConstraintLayout branch. The image view goes to
     * primaryView, the list to tertiaryView and the extra view to secondaryView.
     */
    public DifficultyLevelBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, View view) {
        int i = 2;
        this.layoutType = i;
        this.rootView = constraintLayout;
        this.primaryView = imageView;
        this.tertiaryView = recyclerView;
        this.secondaryView = view;
        // Unlike the five-argument constructor, this one searches the root for the icon views
        // instead of reusing its arguments, so they are null if the layout lacks those ids.
        this.easyIcon = ViewBindings.findChildViewById(getRoot(), R.id.easyIcon);
        this.hardIcon = ViewBindings.findChildViewById(getRoot(), R.id.hardIcon);
        this.ivEasy = ViewBindings.findChildViewById(getRoot(), R.id.ivEasy);
        this.ivHard = ViewBindings.findChildViewById(getRoot(), R.id.ivHard);
        this.ivMedium = ViewBindings.findChildViewById(getRoot(), R.id.ivMedium);
        this.layoutEasy = ViewBindings.findChildViewById(getRoot(), R.id.layoutEasy);
        this.layoutHard = ViewBindings.findChildViewById(getRoot(), R.id.layoutHard);
        this.layoutMedium = ViewBindings.findChildViewById(getRoot(), R.id.layoutMedium);
        this.mediumIcon = ViewBindings.findChildViewById(getRoot(), R.id.mediumIcon);
        this.progressEasy = ViewBindings.findChildViewById(getRoot(), R.id.progressEasy);
        this.progressHard = ViewBindings.findChildViewById(getRoot(), R.id.progressHard);
        this.progressMedium = ViewBindings.findChildViewById(getRoot(), R.id.progressMedium);
        this.tvEasyCount = ViewBindings.findChildViewById(getRoot(), R.id.tvEasyCount);
        this.tvEasyLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvEasyLabel);
        this.tvHardCount = ViewBindings.findChildViewById(getRoot(), R.id.tvHardCount);
        this.tvHardLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvHardLabel);
        this.tvMediumCount = ViewBindings.findChildViewById(getRoot(), R.id.tvMediumCount);
        this.tvMediumLabel = ViewBindings.findChildViewById(getRoot(), R.id.tvMediumLabel);
    }
}
