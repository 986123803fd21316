/*
 * Fills the group detail screen's participant section from the first ClassGroupUsers value that
 * the view model's groupUsersResult delivers. It stores the result on the activity, switches
 * between the single-member and multi-member views, and sets the count label. It also builds a
 * fresh context-menu adapter over the user list, with the activity as listener. Admins also get
 * the contacts list when contacts are present.
 */
package com.valmerix.leaderboardgroupchat;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.ContextMenuUserAdapter;
import com.valmerix.datamodels.ClassGroupUsers;

import java.util.ArrayList;

public final class ParticipantsObserver implements Observer {
    public final GroupDetailActivity activity;

    public ParticipantsObserver(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ClassGroupUsers groupUsers = (ClassGroupUsers) result;
        activity.groupUsers = groupUsers;

        // Exactly one user selects the single-member view and the singular label. Any other count,
        // zero included, selects the multi-member view and the plural label, for example "3
        // participants".
        if (groupUsers.getUsers().size() == 1) {
            activity.binding.onlyMemberView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.onlyMemberView.setVisibility(View.GONE);
        }

        if (groupUsers.getUsers().size() == 1) {
            activity.binding.multipleMembersView.setVisibility(View.GONE);
            activity.binding.tvParticipantCount.setText(groupUsers.getUsers().size()
                    + " " + activity.getString(R.string.participant));
        } else {
            activity.binding.multipleMembersView.setVisibility(View.VISIBLE);
            activity.binding.tvParticipantCount.setText(groupUsers.getUsers().size()
                    + " " + activity.getString(R.string.participants));
        }

        ArrayList<ClassGroupUsers.GroupUser> users = groupUsers.getUsers();
        // A new adapter is built on every delivery and stored on the activity, replacing any
        // earlier one set on rvParticipants.
        ContextMenuUserAdapter blockedAdapter = new ContextMenuUserAdapter();
        blockedAdapter.activity = activity;
        blockedAdapter.items = users;
        blockedAdapter.listener = activity;
        if (users != null) {
            users.size();
        }
        activity.blockedAdapter = blockedAdapter;

        ((RecyclerView) activity.binding.rvParticipants)
                .setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) activity.binding.rvParticipants)
                .setAdapter(activity.blockedAdapter);
        activity.blockedAdapter.notifyDataSetChanged();
        // Registering the recycler view lets long presses on participant rows open the activity's
        // context menu.
        activity.registerForContextMenu((RecyclerView) activity.binding.rvParticipants);

        if(activity.classDetails.isAdmin() && groupUsers.getContacts()!=null && !groupUsers.getContacts().isEmpty()) {
            activity.setupContactsList(groupUsers.getContacts());
        }

        // Detaches from groupUsersResult after the first delivery.
        activity.viewModel.groupUsersResult.removeObserver(this);
    }
}
