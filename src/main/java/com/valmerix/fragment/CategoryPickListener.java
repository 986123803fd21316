package com.valmerix.fragment;

import com.valmerix.callback.CategorySelectListener;

/**
 * A {@link CategorySelectListener} whose only job is the category pick, so a screen can give it
 * as a lambda {@code (catId, position, name, hierarchy) -> ...}; "explore all" keeps the default
 * (ignored).
 */
@FunctionalInterface
public interface CategoryPickListener extends CategorySelectListener {
    @Override
    void onCategorySelected(String catId, int position, String catName, String hierarchy);
}
