/*
 * Receives the class details result for LeaderBoardGroupActivity and reacts to it once. Status 400
 * opens a non-cancelable error dialog. A response with a class detail bean is stored on the
 * activity, updates the title and fills the tab pager. The tab layout depends on the group's user
 * count against its minimum and on whether the users list has entries; the two reduced cases go
 * through LeaderBoardGroupActivity.setupTabs. The observer removes itself from classLiveData at
 * the end of each call.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.ClassDetails;

public final class LeaderBoardGroupObserver implements Observer<ClassDetails> {

    public final LeaderBoardGroupActivity activity;

    public LeaderBoardGroupObserver(final LeaderBoardGroupActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onChanged(final ClassDetails t) {
        ClassDetails classDetails = t;
        // Status 400 shows the server message with the secondary view made visible;
        // SnapDialogClickListener gets both the activity and the dialog, and no tabs are built.
        if (classDetails.getStatusCode() == 400) {
            String message = classDetails.getMessage();
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            ClassRankBinding dialogBinding = ClassRankBinding.inflate(activity.getLayoutInflater());
            dialog.setContentView((RelativeLayout) dialogBinding.root);
            ((TextView) dialogBinding.tvTitle).setText(R.string.snap);
            ((TextView) dialogBinding.tvMessage).setText(message);
            dialogBinding.secondaryView.setVisibility(View.VISIBLE);
            ((TextView) dialogBinding.tvOk).setOnClickListener(new SnapDialogClickListener(activity, dialog));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else if (classDetails.getClassDetailBean() != null) {
            // Stored before the tabs are built so the activity's settings click and
            // onActivityResult can use it.
            activity.classDetails = classDetails;
            activity.binding.tvOk.setText(classDetails.getClassDetailBean().getName());
            // Example: userCount 3 with minUsers 5 takes this branch and calls setupTabs with
            // true. userCount 5 with minUsers 5 and a null or empty users list takes the next
            // branch with false. Only when the count is met and users exist is the full pager
            // built below.
            if (classDetails.getClassDetailBean().getUserCount()
                < classDetails.getClassDetailBean().getMinUsers()) {
                LeaderBoardGroupActivity.setupTabs(activity, true);
            } else if (classDetails.getClassDetailBean().getUserCount()
                >= classDetails.getClassDetailBean().getMinUsers() && (
                classDetails.getUsersData().getUsers() == null
                    || classDetails.getUsersData().getUsers().isEmpty())) {
                LeaderBoardGroupActivity.setupTabs(activity, false);
            } else {
                activity.pagerAdapter = new ProfilePagerAdapter(
                        activity.getSupportFragmentManager());

                Bundle args = new Bundle();
                args.putInt("classId", activity.classId);
                args.putString("ClassGroupName", activity.groupName);
                // Unlike setupTabs, this path hands the whole ClassDetails to the leaderboard
                // under classDetailBean and puts the leaderboard tab before the discussion tab.
                args.putParcelable("classDetailBean", classDetails);
                args.putString("classInviteLink", activity.classInviteLink);

                LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
                int leaderboardClassId = args.getInt("classId");
                leaderboardFragment.classId = leaderboardClassId;
                leaderboardFragment.className = args.getString("ClassGroupName");
                String.valueOf(leaderboardClassId);
                leaderboardFragment.setArguments(args);
                activity.pagerAdapter.addFragment(leaderboardFragment,
                        activity.getString(R.string.leaderboard_title));
                Fragment chatFragment = new ClassGroupChatFragment();
                Bundle chatArgs = new Bundle();
                chatArgs.putInt("classId", activity.classId);
                chatArgs.putString("ClassGroupName", activity.groupName);
                chatFragment.setArguments(chatArgs);
                activity.pagerAdapter.addFragment(chatFragment, activity.getString(R.string.discussion));
                ((ViewPager) activity.binding.tvFreeTests).setAdapter(activity.pagerAdapter);
                ((ViewPager) activity.binding.tvFreeTests).setPageTransformer(false,
                        new com.valmerix.ui.fragments.DepthPageTransformer());
            }
        }
        // Reached for every outcome, including a response with no class detail bean, so later
        // values on classLiveData are ignored.
        activity.viewModel.classLiveData.removeObserver(this);
    }
}
