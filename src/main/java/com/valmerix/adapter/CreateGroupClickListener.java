package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.valmerix.R;
import com.valmerix.databinding.CreateClassGroupBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The "create group" row of the groups list (GroupListAdapter): a sheet asking for the group's
 * name, whose create button sends the request (CreateGroupConfirmListener).
 */
public final class CreateGroupClickListener implements View.OnClickListener {
    public final GroupListAdapter adapter;

    public CreateGroupClickListener(GroupListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CreateClassGroupBinding binding = CreateClassGroupBinding.inflate(LayoutInflater.from(adapter.activity));
        BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity, R.style.AppBottomSheetDialogTheme3);
        dialog.setContentView(binding.rootView);
        dialog.setCancelable(true);
        binding.createButton.setOnClickListener(new CreateGroupConfirmListener(this, binding, dialog));
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
