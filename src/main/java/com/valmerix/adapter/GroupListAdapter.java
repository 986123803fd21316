/*
 * Feeds a ListView of class groups. An entry with id -1 becomes a create-group prompt, and every
 * other entry becomes a tappable group card named after its class. Views are reused, so each
 * branch of getView resets visibility, gravity, padding and the start drawable. A tap on the
 * prompt goes to CreateGroupClickListener, and a tap on a group card goes to ClickActionListener
 * with the position and the item.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.Course.ClickActionListener;
import com.valmerix.R;
import com.valmerix.datamodels.CourseItemModel;
import com.valmerix.util.ListViewUtil;

import java.util.ArrayList;

public final class GroupListAdapter extends BaseAdapter {
    public final ArrayList<CourseItemModel> groups;
    /**
     * The count is fixed at construction, so later changes to the list's size are not reflected in
     * getCount.
     */
    public final int count;
    public final Activity activity;
    public final GroupClickListener listener;
    /**
     * Zero, used both as a padding value and as the no-drawable resource id.
     */
    public static final int DEFAULT_VALUE = 0;

    public GroupListAdapter(Activity activity, ArrayList<CourseItemModel> list, GroupClickListener groupClickListener) {
        this.activity = activity;
        groups = list;
        count = list.size();
        listener = groupClickListener;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup group) {
        // A null view means a new row is inflated; otherwise the passed view is reused as it is.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_view_group_list, group, false);
        }

        final TextView createGroup = (TextView) view.findViewById(R.id.tvCreateGroup);
        final TextView groupName = (TextView) view.findViewById(R.id.tvGroupName);
        TextView lastMessageDate = (TextView) view.findViewById(R.id.tvLastMessageDate);
        // The date line is hidden on every row.
        lastMessageDate.setVisibility(View.GONE);
        CardView cardView = (CardView) view.findViewById(R.id.llGroupChat);
        LinearLayout small_view = (LinearLayout) view.findViewById(R.id.llGroup);
        ImageView secondImage = (ImageView) view.findViewById(R.id.ivArrow);

        final CourseItemModel classData = groups.get(position);
        if (!TextUtils.isEmpty(classData.getName())) {
            // Example: a name of " Physics " becomes "Physics Group".
            groupName.setText(classData.getName().trim() + " Group");
        }

        // an id of -1 marks the "create group" entry
        if (classData.getId() == -1) {
            secondImage.setVisibility(View.GONE);
            small_view.setGravity(Gravity.CENTER);
            small_view.setPaddingRelative(0, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            // A list holding only the prompt uses create_new_group; when other entries are
            // present, it uses you_can_create_you_own_group.
            if (groups.size() == 1) {
                createGroup.setText(R.string.create_new_group);
            } else {
                createGroup.setText(R.string.you_can_create_you_own_group);
            }
            cardView.setVisibility(View.GONE);
            createGroup.setVisibility(View.VISIBLE);
            groupName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_add_black_22dp, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            createGroup.setOnClickListener(new CreateGroupClickListener(this));

        } else {
            cardView.setVisibility(View.VISIBLE);
            createGroup.setVisibility(View.GONE);
            secondImage.setVisibility(View.VISIBLE);
            // Group rows are indented 15 dp from the start, converted to pixels, while the prompt
            // has no start padding.
            small_view.setPaddingRelative(ListViewUtil.dpToPx(15), DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            small_view.setGravity(Gravity.CENTER_VERTICAL);
            groupName.setCompoundDrawablesRelativeWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            cardView.setOnClickListener(new ClickActionListener(this, position, classData));
        }
        return view;
    }

    public interface GroupClickListener {
        void onGroupSelected(CourseItemModel group);
    }
}
