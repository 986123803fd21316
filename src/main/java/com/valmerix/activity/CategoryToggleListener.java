/*
 * Handles a tap on one category row of the leave-category list. It toggles that category's id in
 * the activity's shared selection set and sets the row's checkbox and border to match. It then
 * shows or hides the activity's second view and, in remove mode, picks that view's label by
 * comparing how many categories are selected with how many exist.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.datamodels.CourseDictionary;

public final class CategoryToggleListener implements View.OnClickListener {

    /**
     * Gives access to the activity that owns the selection set, the binding, the remove-mode flag
     * and the category list.
     */
    public final LeaveCategoryActivity.CategoryAdapter parent;

    public final CourseDictionary.UserCategoriesOfInterest category;
    public final LeaveCategoryActivity.CategoryAdapter.CategoryViewHolder holder;

    public CategoryToggleListener(
            LeaveCategoryActivity.CategoryAdapter parent,
            CourseDictionary.UserCategoriesOfInterest category,
            LeaveCategoryActivity.CategoryAdapter.CategoryViewHolder holder) {
        this.parent = parent;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Ids are kept as decimal strings, so the lookup, removal and addition below must all use
        // this same conversion.
        final String idString = String.valueOf(category.getId());
        final boolean selected = parent.activity.selectedCategoryNames.contains(idString);

        // The row's checkbox and border are set here directly, without rebinding the row through
        // the adapter.
        if (selected) {
            parent.activity.selectedCategoryNames.remove(idString);
            holder.categoryCheckBox.setChecked(false);
            holder.parentLayout.setBackground(ContextCompat.getDrawable(parent.activity, R.drawable.gray_light_border_with_white_and_black_only));
        } else {
            parent.activity.selectedCategoryNames.add(idString);
            holder.categoryCheckBox.setChecked(true);
            holder.parentLayout.setBackground(ContextCompat.getDrawable(parent.activity, R.drawable.red_border_with_white_and_black_only));
        }

        // With nothing selected the action view is hidden, and otherwise it is shown.
        if (parent.activity.selectedCategoryNames.size() == 0) {
            ((TextView) parent.activity.binding.secondView).setVisibility(View.GONE);
        } else {
            ((TextView) parent.activity.binding.secondView).setVisibility(View.VISIBLE);
            // Outside remove mode the label is left unchanged. Only counts are compared: 3
            // selected of 3 categories gives next_step, and 2 of 3 gives proceed.
            if (parent.activity.removeMode) {
                if (parent.activity.selectedCategoryNames.size() == parent.activity.categories.size())
                    ((TextView) parent.activity.binding.secondView).setText(R.string.next_step);
                else
                    ((TextView) parent.activity.binding.secondView).setText(R.string.proceed);
            }
        }
    }
}
