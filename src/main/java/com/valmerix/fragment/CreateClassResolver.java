/*
 * Handles the reply to a create-class request for DiscussFeedFragment. When the fragment is still
 * attached, code 400 shows a non-cancelable dialog with the server's message and a button that
 * closes it. Any other code opens InviteLinkActivity with the new class id, the invite link and
 * the name the user typed.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.CreateClassResponse;
import com.valmerix.leaderboardgroupchat.InviteLinkActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateClassResolver extends ResponseResolver<CreateClassResponse> {
    public final DiscussFeedFragment fragment;
    public final String className;

    public CreateClassResolver(DiscussFeedFragment fragment, final FragmentActivity activity, final String params, final String className) {
        super(activity, "Class_CreateClass", params);
        this.fragment = fragment;
        this.className = className;
    }

    @Override
    public void success(final CreateClassResponse response) {
        // A reply arriving after the fragment was detached is dropped, since building a dialog or
        // starting an activity needs its host.
        if (this.fragment.isAdded()) {
            if (response.getCode() == 400) {
                final String str = response.getMessage();
                final Dialog dialog = new Dialog(this.fragment.getActivity());
                // Not cancelable, so the accept button wired below is the only way to close it.
                dialog.setCancelable(false);
                final ClassRankBinding binding = ClassRankBinding.inflate(this.fragment.getLayoutInflater());
                dialog.setContentView((RelativeLayout)binding.rootView);
                ((TextView)binding.headerView).setText(R.string.snap);
                ((TextView)binding.titleView).setText(str);
                ((TextView)binding.acceptButton).setOnClickListener(new DialogDismissClickListener2(dialog));
                // ColorDrawable(0) makes the window background fully transparent, so only the
                // inflated layout's own shape shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
            else {
                final Intent intent = new Intent(this.fragment.getActivity(), InviteLinkActivity.class);
                intent.putExtra("classId", response.getClassId());
                intent.putExtra("classInviteLink", response.getInviteLink());
                // The name comes from the user's input captured when the request was sent, not
                // from the response.
                intent.putExtra("className", this.className);
                // Request code 55 tags this launch when its result comes back to the fragment.
                this.fragment.startActivityForResult(intent, 55);
            }
        }
    }

    /**
     * Network or API failures do nothing here: no dialog, no navigation.
     */
    @Override
    public void onError(APIError failureResponse) {
    }
}
