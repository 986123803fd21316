/*
 * Response handler for the divided sub-category list on the search screen. An empty result changes
 * nothing. More than one group is shown as a fully expanded grouped list. A single group fills the
 * two-column sub-category grid. On error, it opens the error screen with the request parameters
 * and finishes the search screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SubCategoriesResolver extends ResponseResolver<ArrayList<CategoryGroup>> {
    public final SearchActivity activity;
    public final String subCategoryType;
    public final CommonParams params;

    // Consumes group clicks so the groups stay expanded.
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        GroupClickListener() {
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning true marks the click as handled, so the list does not collapse or expand
            // the group itself.
            return true;
        }
    }

    public SubCategoriesResolver(SearchActivity activity, Activity activity2, String param, String subCategoryType, CommonParams params) {
        // The two activity arguments are kept separately: the second goes to the base resolver,
        // and the first is the search screen this handler updates.
        super(activity2, true, "GetSubCategoriesListDivided", param);
        this.activity = activity;
        this.subCategoryType = subCategoryType;
        this.params = params;

    }

    @Override
    public final void onError(APIError errorCode) {
        SearchActivity a = this.activity;


        a.startActivity(new Intent(a, ErrorActivity.class)
                .putExtra("error_code", errorCode.getCode())
                .putExtra("error_message", errorCode.getMessage())
                .putExtra("screen_name", "SearchActivity")
                .putExtra("api_name", "GetSubCategoriesListDivided")
                .putExtra("PARAMS", new JSONObject(params.getMap()).toString())
                .putExtra("destination_class", SearchActivity.class.getName()));
        a.finish();
    }

    @Override
    public void success(ArrayList<CategoryGroup> arrayList) {
        if (arrayList.size() != 0) {
            if (arrayList.size() > 1) {
                SearchActivity.CategoryGroupAdapter groupAdapter = activity.new CategoryGroupAdapter(arrayList);
                activity.categoryGroupList.setVisibility(View.VISIBLE);

                activity.isGrouped = true;

                activity.categoryGroupList.setOnGroupClickListener(new GroupClickListener());
                activity.categoryGroupList.setAdapter(groupAdapter);

                // Every group is expanded up front, and group clicks are consumed, so all groups
                // stay open.
                for (int i = 0; i < groupAdapter.getGroupCount(); i++) {

                    activity.categoryGroupList.expandGroup(i);
                }
            } else {
                activity.categoryGroupList.setVisibility(View.GONE);
                activity.isGrouped = false;

                ArrayList<Category> subCategories = arrayList.get(0).getCategories();
                // If the single group has no categories, the method returns here: the grouped list
                // is already hidden and isGrouped is false, but the existing grid contents are
                // kept.
                if (subCategories.size() == 0)
                    return;
                activity.subCategories.clear();
                activity.subCategories.addAll(subCategories);
                activity.displayedItems.clear();
                activity.selectedCategories.clear();

                activity.emptyStateView.setVisibility(View.GONE);
                activity.categoryAdapter.refresh();

                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                activity.subCategoryRecycler.setLayoutManager(manager);
                SearchActivity.SubCategoryAdapter adapter = activity.subCategoryAdapter;
                // A position of -1 clears any earlier selection before the adapter refreshes with
                // the new list.
                adapter.selectedPosition = -1;
                adapter.refresh();
            }
        }
    }
}
