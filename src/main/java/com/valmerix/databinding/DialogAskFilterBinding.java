/*
 * Binds several layouts into one type: a UPI payment form with a RelativeLayout root (bind), a
 * filter dialog with a NestedScrollView root (inflate), and other roots supplied by callers
 * through the constructors. Factories check their required ids in order and throw
 * NullPointerException naming the first absent one. The constructor records a layoutId that
 * getRoot uses to cast rootLayout, then looks up an optional filter header and two optional views
 * by id. Row accessors for category and course items are read from the root on each call.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class DialogAskFilterBinding implements ViewBinding {

    /**
     * 0 CardView, 1 NestedScrollView, 2 ConstraintLayout, 3 LinearLayout, and any other value
     * RelativeLayout; both constructors call getRoot, so a layoutId that does not fit the root's
     * type throws ClassCastException during construction.
     */
    public final int layoutId;

    public final ViewGroup rootLayout;

    /**
     * Typed Object because its content varies: the pay-now TextView from bind, a
     * FilterBottomSheetBinding from inflate, and the title TextView from the three-argument
     * constructor.
     */
    public final Object tvDialogTitle;
    /**
     * bind: the vpa EditText; inflate: the rvFilterList RecyclerView; three-argument constructor:
     * the ivIconImage RoundedImageView.
     */
    public final View primaryView;
    public final FilterBottomSheetBinding headerForFilters;
    public final RecyclerView rvFilters;
    public final View secondaryView;

    /**
     * layoutId and rootLayout are assigned first because header and the lookups below go through
     * getRoot.
     */
    public DialogAskFilterBinding(int layoutId, View primaryView, ViewGroup rootLayout, Object tvDialogTitle) {
        this.layoutId = layoutId;
        this.rootLayout = rootLayout;
        this.tvDialogTitle = tvDialogTitle;
        this.primaryView = primaryView;
        // Null unless the layout has a LinearLayout with the headerForFilters id.
        this.headerForFilters = header(getRoot());
        this.rvFilters = ViewBindings.findChildViewById(getRoot(), R.id.rvFilters);
        this.secondaryView = ViewBindings.findChildViewById(getRoot(), R.id.secondaryView);
    }

    /**
     * Always uses layoutId 3, which matches the LinearLayout parameter in getRoot.
     */
    public DialogAskFilterBinding(LinearLayout rlDarkMode, RoundedImageView ivIconImage, TextView tvDialogTitle) {
        layoutId = 3;
        rootLayout = rlDarkMode;
        primaryView = ivIconImage;
        this.tvDialogTitle = tvDialogTitle;
        this.headerForFilters = header(getRoot());
        this.rvFilters = ViewBindings.findChildViewById(getRoot(), R.id.rvFilters);
        this.secondaryView = ViewBindings.findChildViewById(getRoot(), R.id.secondaryView);
    }

    public static DialogAskFilterBinding bind(View rootView) {
        int i;
        TextView button_pay_now = (TextView) ViewBindings.findChildViewById(rootView, R.id.button_pay_now);
        if (button_pay_now != null) {
            TextView tvVPALabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVPALabel);
            if (tvVPALabel != null) {
                EditText vpa = (EditText) ViewBindings.findChildViewById(rootView, R.id.vpa);
                if (vpa != null) {
                    // layoutId 4 has no case of its own and falls to the RelativeLayout branch,
                    // matching this cast.
                    return new DialogAskFilterBinding(4, vpa, (RelativeLayout) rootView, button_pay_now);
                }
                i = R.id.vpa;
            } else {
                i = R.id.tvVPALabel;
            }
        } else {
            i = R.id.button_pay_now;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static DialogAskFilterBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.dialog_ask_filter, null, false);
        // Pre-set to llButtons because that check has no else branch; when llButtons is absent
        // this value reaches the throw unchanged.
        int missingId = R.id.llButtons;
        View llButtons = ViewBindings.findChildViewById(inflate, missingId);
        if (llButtons != null) {
            FilterBottomSheetBinding filterBottomSheetBinding = FilterBottomSheetBinding.bindCancelSubmit(llButtons);
            int rgDarkModeId = R.id.rgDarkMode;
            // rgDarkMode is only required to exist; it is not passed on.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, rgDarkModeId);
            if (relativeLayout != null) {
                int rvFilterListId = R.id.rvFilterList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, rvFilterListId);
                if (recyclerView != null) {
                    int tvDialogTitleId = R.id.tvDialogTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, tvDialogTitleId);
                    if (textView != null) {
                        // The title TextView is checked but not kept; the tvDialogTitle field
                        // receives the FilterBottomSheetBinding built from llButtons.
                        return new DialogAskFilterBinding(1, recyclerView, (NestedScrollView) inflate, filterBottomSheetBinding);
                    }
                    missingId = tvDialogTitleId;
                }else{
                    missingId = rvFilterListId;
                }
            }else{
                missingId = rgDarkModeId;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        switch (layoutId){
            case 0:
                return (CardView) rootLayout;
            case 1:
                return (NestedScrollView) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (LinearLayout) rootLayout;
            default:
                return (RelativeLayout) rootLayout;
        }
    }

    // The item_category_layout row (adapterk.CategoryAdapter) shows a category's name and a radio
    // button; they are looked up in the root when read.
    public TextView getCatTitle() {
        return rootLayout.findViewById(R.id.catTitle);
    }

    public RadioButton getMaterialRadioButton() {
        return rootLayout.findViewById(R.id.materialRadioButton);
    }

    // The item_view_course_vertical row (VerticalCourseAdapter) shows a course's title and image;
    // they are looked up in the root when read.
    public TextView getTvContentTitle() {
        return rootLayout.findViewById(R.id.tvContentTitle);
    }

    public ImageView getIvCourseImage() {
        return rootLayout.findViewById(R.id.ivCourseImage);
    }

    /** The filter sheet's header row (close and confirm texts), where the layout has one. */
    private static FilterBottomSheetBinding header(View root) {
        View header = ViewBindings.findChildViewById(root, R.id.headerForFilters);
        // The same view is passed in three argument positions; an absent view or one that is not a
        // LinearLayout yields null.
        return header instanceof LinearLayout ? new FilterBottomSheetBinding(2, header, (LinearLayout) header, header) : null;
    }
}
