/*
 * Handles a tap on one class entry from the home screen. It closes the home screen's change-exam
 * dialog, then opens LeaderBoardGroupActivity with the class id, invite link and group name, plus
 * a flag marking that the request came from home.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.view.View;

import com.valmerix.datamodels.BundleInfo;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;

public final class LeaderBoardClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;
    public final BundleInfo classSummary;

    public LeaderBoardClickListener(HomeActivity_Depriicated activity, BundleInfo bundleInfo) {
        this.activity = activity;
        this.classSummary = bundleInfo;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated homeActivity = this.activity;
        homeActivity.changeExamDialog.dismiss();
        Intent intent = new Intent(homeActivity, LeaderBoardGroupActivity.class);
        BundleInfo bundleInfo = this.classSummary;
        intent.putExtra("classId", bundleInfo.getClassId());
        intent.putExtra("classInviteLink", bundleInfo.getInviteLink());
        intent.putExtra("ClassGroupName", bundleInfo.getGroupName());
        intent.putExtra("is_from_home_to_leaderboard", true);
        // Started for a result with request code 55, so the home activity's result handling can
        // tell this return apart from others.
        homeActivity.startActivityForResult(intent, 55);
    }
}
