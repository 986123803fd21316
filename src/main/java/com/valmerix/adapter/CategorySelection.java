package com.valmerix.adapter;

/**
 * The chosen row of the category list shared by the sign-up, enrol and explore screens: kept
 * statically so that it outlives the screens; each of them starts it again at the first category.
 */
public final class CategorySelection {
    private static int selectedPosition = 0;

    private CategorySelection() {
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static void resetSelection(int position) {
        selectedPosition = position;
    }
}
