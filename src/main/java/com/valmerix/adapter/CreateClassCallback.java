/*
 * Handles the reply to a class-group creation request. A reply with code 400 shows the server's
 * message in a dialog whose only button closes it. Any other reply opens the invite-link screen
 * for the new class, passing its id, its invite link and the name the user typed. That screen is
 * started for a result under request code 55.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.CreateClassResponse;
import com.valmerix.leaderboardgroupchat.InviteLinkActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateClassCallback extends ResponseResolver<CreateClassResponse> {

    public final GroupListAdapter adapter;
    public final String className;

    public CreateClassCallback(GroupListAdapter adapter, Activity activity, String requestParams, String className) {
        // The tag and the request parameters go to the ResponseResolver base together with the
        // activity.
        super(activity, "Class_CreateClass", requestParams);
        this.adapter = adapter;
        this.className = className;
    }

    @Override
    public void success(CreateClassResponse response) {
        if (response.getCode() == 400) {
            String message = response.getMessage();
            final GroupListAdapter adapter = this.adapter;
            final Dialog dialog = new Dialog(adapter.activity);
            // The dialog is not cancelable, so it closes only through the accept button.
            dialog.setCancelable(false);
            ClassRankBinding binding = ClassRankBinding.bind(LayoutInflater.from(adapter.activity));
            dialog.setContentView((RelativeLayout) binding.rootView);
            ((TextView) binding.headerView).setText(R.string.snap);
            ((TextView) binding.titleView).setText(message);
            final CloseDialogClickListener listener = new CloseDialogClickListener(dialog);
            ((TextView) binding.acceptButton).setOnClickListener(listener);
            // A colour of 0 is fully transparent, so only the layout's own background shows around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } else {
            Intent intent = new Intent(adapter.activity, InviteLinkActivity.class);
            intent.putExtra("classId", response.getClassId());
            intent.putExtra("classInviteLink", response.getInviteLink());
            intent.putExtra("className", className);
            // Because the adapter's activity starts it for a result, the reply comes back to that
            // activity's onActivityResult under request code 55.
            adapter.activity.startActivityForResult(intent, 55);
        }
    }

    @Override
    public final void onError(APIError error) {
    }
}
