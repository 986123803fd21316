/*
 * Fills ExploreCourseFragment's category area from the divided sub-category response. With more
 * than one group, it builds an expandable entrance-exam list with every group expanded. Picking a
 * category there either loads courses from page 0 or calls chooseExamToAdd, depending on
 * showAllCourses. With exactly one group, it hides that list, puts the group's categories into a
 * two-column grid and clears sub-category, course and selection state. An empty response, a
 * detached fragment or an error changes nothing.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.activity.NoOpGroupClickListener;
import com.valmerix.adapter.EntranceExamAdapter;
import com.valmerix.callback.CategorySelectListener;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;

public final class SubCategoriesListResolver extends ResponseResolver<ArrayList<CategoryGroup>> {
    public final ExploreCourseFragment fragment;

    public SubCategoriesListResolver(final ExploreCourseFragment fragment, FragmentActivity fragmentActivity, String GUID) {
        super(fragmentActivity, false, "GetSubCategoriesListDivided", GUID);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(final ArrayList<CategoryGroup> getCategoryListDivided) {
        // The size check guarantees that get(0) further down has an element. A detached fragment
        // also ends here, because requireContext would throw.
        if (getCategoryListDivided.size() == 0 || !(this.fragment.isAdded())) {
            return;
        }

        // With 3 groups, the expandable list gets 3 expanded groups. With exactly 1 group, the
        // grid branch runs.
        if (getCategoryListDivided.size() > 1) {
            this.fragment.entranceExamAdapter = new EntranceExamAdapter(getCategoryListDivided, this.fragment.requireContext(), new CategorySelectListener() {
                @Override
                public final void onCategorySelected(String catId, int position, String catName, String hierarchy) {
                    fragment.mainCatName = "Entrance Exams";
                    fragment.binding.selectedCategoryLayout.setVisibility(View.VISIBLE);
                    // Sub-categories are cleared only when the picked position differs from the
                    // main adapter's selected position, so picking the same position again keeps
                    // them.
                    if (position != fragment.mainCategoryAdapter.selectedPosition) {
                        fragment.subCategories.clear();
                        fragment.subCategoryAdapter.notifyDataSetChanged();
                    }

                    Bundle bundle = new Bundle(); bundle.putString("Cat_Name", catName);
                    fragment.analytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);

                    // showAllCourses decides between reloading courses for the picked category,
                    // starting at page 0, and chooseExamToAdd.
                    if (fragment.showAllCourses) {
                        fragment.categoryId = catId;
                        fragment.pendingSelection = catName;
                        fragment.scrollOffset = position;
                        fragment.pageNumber = 0;

                        // A non-empty hierarchy also fills the three pending fields, while an
                        // empty one leaves their earlier values in place.
                        if (!hierarchy.isEmpty()) {
                            fragment.pendingCategoryName = hierarchy;
                            fragment.pendingCategoryId = catName;
                            fragment.pendingMainCategory = catId;
                        }
                        ExploreCourseFragment.loadCoursesPage(fragment);
                    } else {
                        fragment.chooseExamToAdd(catId, catName);
                    }
                }
            });
            ((NonScrollExpandableListView) this.fragment.binding.entranceExamList).setVisibility(View.VISIBLE);
            // categoryNotification is true while the expandable list is shown and is set back to
            // false in the single-group branch.
            this.fragment.categoryNotification = true;

            ((NonScrollExpandableListView) this.fragment.binding.entranceExamList).setOnGroupClickListener(new NoOpGroupClickListener());

            ((NonScrollExpandableListView) this.fragment.binding.entranceExamList).setAdapter(this.fragment.entranceExamAdapter);
            // Expansion runs after setAdapter, because it acts on the adapter's groups. Every
            // group starts open.
            for (int i = 0; i < this.fragment.entranceExamAdapter.getGroupCount(); i++) {
                ((NonScrollExpandableListView) this.fragment.binding.entranceExamList).expandGroup(i);
            }
        } else {
            ((NonScrollExpandableListView) this.fragment.binding.entranceExamList).setVisibility(View.GONE);
            this.fragment.categoryNotification = false;
            // With exactly one group, only that group's categories are used.
            ArrayList<Category> list1 = getCategoryListDivided.get(0).getCategories();
            // An empty category list returns before anything is cleared, so the grid keeps its
            // previous contents.
            if (list1.size() == 0) {
                return;
            }
            this.fragment.mainCategories.clear();
            this.fragment.mainCategories.addAll(list1);
            this.fragment.subCategoryItems.clear();
            this.fragment.allCourses.clear();
            // The banner is hidden, and the course list is refreshed after allCourses was emptied.
            this.fragment.binding.bannerLayout.setVisibility(View.GONE);
            this.fragment.courseListAdapter.notifyDataSetChanged();
            GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this.fragment.getActivity(), 2);
            this.fragment.getActivity();
            this.fragment.binding.rvCategories.setLayoutManager(gridLayoutManager3);
            this.fragment.binding.rvCategories.setNestedScrollingEnabled(false);
            this.fragment.binding.rvCategories.setVisibility(View.VISIBLE);

            // The selection is set to -1, which matches no real position, before the adapter
            // refreshes.
            this.fragment.mainCategoryAdapter.selectedPosition = -1;
            this.fragment.mainCategoryAdapter.resetSelection = true;
            this.fragment.mainCategoryAdapter.notifyDataSetChanged();
        }
    }
}
