/*
 * Feeds a list view of study groups. Each row shows the trimmed group name followed by " Group"
 * and a line with the weekly active-student count. Tapping the card first checks the network and
 * shows a no-internet dialog when offline. Otherwise it logs one of two analytics events,
 * depending on whether the host is a DiscussActivity, and opens GroupChatActivity with the group's
 * id, name, bundle id, author fields and joined count as extras.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import com.valmerix.activity.DiscussActivity;
import com.valmerix.activity.GroupChatActivity;
import com.valmerix.datamodels.CategoryModel;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class StudyGroupListAdapter extends BaseAdapter {
    public final Activity activity;
    public final FirebaseAnalytics analytics;
    public final ArrayList<CategoryModel> groups;
    /**
     * count is fixed at construction, so later changes to groups do not change what getCount
     * reports.
     */
    public int count;

    public StudyGroupListAdapter(Activity activity2, ArrayList<CategoryModel> arrayList) {
        this.activity = activity2;
        this.groups = arrayList;
        // A null list gives a count of 0, so the list view never asks for a row.
        int i = 0;
        if (arrayList != null) {
            i = arrayList.size();
        }
        this.count = i;
        this.analytics = FirebaseAnalytics.getInstance(activity2);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final int getCount() {
        return this.count;
    }

    public final Object getItem(int i) {
        return this.groups.get(i);
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        final Activity activity2 = this.activity;
        // Rows are reused when the list view passes one in, so every field below is reset on each
        // call.
        if (view == null) {
            view = LayoutInflater.from(activity2).inflate(R.layout.item_view_group_list, viewGroup, false);
        }

        TextView textView = (TextView) view.findViewById(R.id.tvGroupName);
        TextView textView2 = (TextView) view.findViewById(R.id.tvLastMessageDate);
        View card = (CardView) view.findViewById(R.id.llGroupChat);
        CategoryModel categoryModel = this.groups.get(i);

        // With an empty name the text is cleared on a reused row.
        if (!TextUtils.isEmpty(categoryModel.getGroupName())) {
            String f = categoryModel.getGroupName().trim();
            // For example, "  Physics " becomes "Physics Group".
            textView.setText(f + " Group");
        } else {
            textView.setText("");
        }
        // The count is appended as it is, so 12 shows "12 students active this week".
        textView2.setText(categoryModel.getActiveStudents() + " students active this week");
        Vibrator vibrator = (Vibrator) activity2.getSystemService("vibrator");
        // The listener captures i at bind time. A new listener is set on every getView, so a
        // reused row always opens the group it currently shows.
        card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When offline, the method returns before logging anything or starting the
                // activity.
                if (!CommonUtil.isNetworkAvailable(activity2)) {
                    CommonUtil.showNoInternetDialog(activity);
                    return;
                }
                if (activity instanceof DiscussActivity) {
                    analytics.logEvent("MessagesScr_StudyGroup_click", null);
                } else {
                    analytics.logEvent("More_StudyGrp_click", null);
                }
                int position = i;
                // The bounds check makes a tap do nothing when the captured position no longer
                // indexes groups.
                if (position > -1 && position < groups.size()) {
                    String e = groups.get(position).getGroupId();
                    String f = groups.get(position).getGroupName();
                    int d = groups.get(position).getGroupBundleId();
                    // The group id is stored under "chat_group_id" and the name under
                    // "chat_group_name". The bundle id is added as an int.
                    Bundle c = twoStrings("chat_group_id", e, "chat_group_name", f);
                    c.putInt("group_bundle_id", d);
                    // These four author fields come from the tapped group.
                    c.putString("auName", groups.get(position).getAuthorName());
                    c.putString("auId", groups.get(position).getAuthorId());
                    c.putString("auProfile", groups.get(position).getAuthorProfile());
                    c.putString("othersJoined", groups.get(position).getOthersJoined());
                    Intent intent = new Intent(activity, GroupChatActivity.class);
                    intent.putExtras(c);
                    activity.startActivity(intent);
                }
            }
        });
        return view;
    }

    // A bundle holding two string extras (R8 outline inlined here).
    private static android.os.Bundle twoStrings(String key1, String value1, String key2, String value2) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
