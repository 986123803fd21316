package com.valmerix.callback;

/**
 * Told when a category (exam) is picked in a category list.
 */
public interface CategorySelectListener {
    default void onCategorySelected(String catId, int position, String catName, String hierarchy) {
    }

    /**
     * "Explore all" of a main category: its id, list position, name and the screen it came from.
     */
    default void onExploreAllClicked(String catId, int position, String catName, String source) {
    }
}
