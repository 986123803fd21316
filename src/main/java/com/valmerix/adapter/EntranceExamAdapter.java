/*
 * Feeds a two-level expandable list from the groups list. Group and child rows are looked up by
 * position in that list and in each group's categories. A null groups list counts as zero groups,
 * and a null categories list counts as zero children. Group headers are drawn as HTML, with a bold
 * title over a doubly small subtitle. Child rows are bound by CategoryRows and, on tap, pass the
 * category's id, its index in the group, its name and the group's title to the listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.callback.CategorySelectListener;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * The explore screen's grouped entrance exams: each group's title (with its subtitle, small) is
 * a header and its categories are the children. A tapped exam is reported with its position in
 * the group and the group's title as the hierarchy.
 */
public final class EntranceExamAdapter extends BaseExpandableListAdapter {
    public final ArrayList<CategoryGroup> groups;
    public final Context context;
    public final CategorySelectListener listener;

    public EntranceExamAdapter(ArrayList<CategoryGroup> groups, Context context, CategorySelectListener listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Gives an empty list when a group has no categories, so counts and lookups never dereference
     * null. The list is new on each call, so changing it affects nothing. The groups list itself
     * must be non-null and the position valid.
     */
    private ArrayList<Category> childrenOf(int groupPosition) {
        ArrayList<Category> list = groups.get(groupPosition).getCategories();
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getGroupCount() {
        // A null groups list yields zero groups, so no children or group views are requested.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0. Only the pair
        // with the group position tells children apart.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates without attaching,
        // because the list attaches the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_view_category_list, parent, false);
        CategoryGroup group = groups.get(groupPosition);
        // A missing subtitle becomes empty text. For title Engineering and subtitle 12 exams the
        // markup is <b>Engineering</b><br><small><small>12 exams</small></small>.
        String subTitle = group.getSubTitle() == null ? "" : group.getSubTitle();
        CommonUtil.setHtmlText("<b>" + group.getTitle() + "</b><br><small><small>" + subTitle + "</small></small>",
                (TextView) view.findViewById(R.id.tvOption));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_view_sub_category, parent, false);
        Category category = childrenOf(groupPosition).get(childPosition);
        // false: children here are never drawn as selected.
        CategoryRows.bindImageRow(view, category, false);
        // Read at bind time, so the click lambda captures a non-null string. A group without a
        // title reports an empty hierarchy.
        String hierarchy = groups.get(groupPosition).getTitle() == null ? "" : groups.get(groupPosition).getTitle();
        // The listener is set again on every bind, replacing the one from the view's previous row,
        // so a recycled view reports its current category.
        view.setOnClickListener(v -> {
            // With no listener, taps do nothing.
            if (listener != null) {
                listener.onCategorySelected(CategoryRows.idOf(category), childPosition, CategoryRows.nameOf(category), hierarchy);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
