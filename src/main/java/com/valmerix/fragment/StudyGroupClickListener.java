/*
 * Opens GroupChatActivity for the fragment's chat group, passing chatGroupId and chatGroupName as
 * extras, and then logs "CourseScr_study_group". Without a network connection it shows the
 * no-internet dialog instead and opens nothing.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.GroupChatActivity;
import com.valmerix.util.CommonUtil;

public final class StudyGroupClickListener implements View.OnClickListener {

    public final CourseSubFragment fragment;

    public StudyGroupClickListener(CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString("chat_group_id", fragment.chatGroupId);
            bundle.putString("chat_group_name", fragment.chatGroupName);
            // requireActivity throws if the fragment is no longer attached to an activity.
            Intent intent = new Intent(fragment.requireActivity(), GroupChatActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            fragment.analytics.logEvent("CourseScr_study_group",null);
        } else
            CommonUtil.showNoInternetDialog(fragment.getActivity());
    }
}
