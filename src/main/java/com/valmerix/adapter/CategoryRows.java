package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valmerix.R;
import com.valmerix.datamodels.Category;

/** Shared pieces of the explore screen's category lists. */
final class CategoryRows {
    private CategoryRows() {
    }

    /** A category's id: its own id, or the category id when the list carries only that. */
    static String idOf(Category category) {
        return !TextUtils.isEmpty(category.getId()) ? category.getId() : category.getCategoryId();
    }

    /** A category's label: its name, or its title when it has no name. */
    static String nameOf(Category category) {
        return !TextUtils.isEmpty(category.getName()) ? category.getName() : category.getTitle();
    }

    /** Fills an item_view_sub_category row: image (or none), label and selection. */
    static void bindImageRow(View row, Category category, boolean selected) {
        ImageView image = row.findViewById(R.id.tvSubCategoryImage);
        TextView name = row.findViewById(R.id.tvSubCategoryName);
        name.setText(nameOf(category));
        if (!TextUtils.isEmpty(category.getImageUrl())) {
            image.setVisibility(View.VISIBLE);
            Picasso.get().load(category.getImageUrl().replace(" ", "+")).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        row.setSelected(selected);
    }
}
