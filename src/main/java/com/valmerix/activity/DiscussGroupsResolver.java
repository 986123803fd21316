/*
 * Shows the discuss screen's study groups from one reply. success always hides the spinner and
 * placeholder first. A null or empty list hides the section and its view-all link; otherwise the
 * groups list is replaced and the adapter shows at most three rows. onError hides the spinner and
 * reports the failure only when no groups are on screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.CategoryModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ListViewUtil;

import java.util.ArrayList;

/**
 * The study groups of the discuss screen (getChatGroupList), shown as its cached groups are: up to
 * three rows, with "view all" for more; no group hides the section.
 */
public final class DiscussGroupsResolver extends ResponseResolver<ArrayList<CategoryModel>> {
    public final DiscussActivity activity;

    public DiscussGroupsResolver(DiscussActivity activity, Activity host, String params) {
        super(host, "GetChatGroupList", params);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<CategoryModel> data) {
        activity.groupsProgress.stopSpinning();
        activity.groupsProgress.setVisibility(View.GONE);
        activity.groupsTempLayout.setVisibility(View.GONE);
        // Null and empty are treated alike, and the stored groups list is not cleared on this
        // path.
        if (data == null || data.isEmpty()) {
            activity.groupsLayout.setVisibility(View.GONE);
            activity.viewAllGroupsText.setVisibility(View.GONE);
            return;
        }
        activity.groupsLayout.setVisibility(View.VISIBLE);
        // For example, 4 groups give count 3 and a visible view all; exactly 3 give count 3 and no
        // link.
        activity.viewAllGroupsText.setVisibility(data.size() <= 3 ? View.GONE : View.VISIBLE);
        activity.groupsAdapter.count = Math.min(data.size(), 3);
        activity.groups.clear();
        activity.groups.addAll(data);
        activity.groupsAdapter.notifyDataSetChanged();
        ListViewUtil.adjustListViewHeight(activity.groupsListView);
    }

    @Override
    public void onError(APIError error) {
        activity.groupsProgress.stopSpinning();
        activity.groupsProgress.setVisibility(View.GONE);
        // Rows from an earlier successful load stay, and no error text replaces them.
        if (activity.groups.isEmpty()) {
            activity.groupsErrorMessage.setText(R.string.something_went_wrong);
            activity.okButton1.setVisibility(View.VISIBLE);
        }
    }
}
