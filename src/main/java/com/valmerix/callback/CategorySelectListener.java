package com.valmerix.callback;

/**
 * Told when a category (exam) is picked in a category list.
 */
public interface CategorySelectListener {
    default void onCategorySelected(String catId, int position, String catName, String hierarchy) {
    }
}
