/*
 * Submits the class-group name typed in the bottom sheet. A non-blank name is sent with the user's
 * token to the create-class-group endpoint, and CreateClassCallback handles the reply. The sheet
 * closes at once without waiting for that reply. A blank name only shows an error toast and leaves
 * the sheet open.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.databinding.CreateClassGroupBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class CreateGroupConfirmListener implements View.OnClickListener {
    public final CreateGroupClickListener owner;
    public final CreateClassGroupBinding binding;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public CreateGroupConfirmListener(CreateGroupClickListener owner, CreateClassGroupBinding binding, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.owner = owner;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The input is trimmed first, so text made only of spaces counts as empty.
        String str = binding.classGroupNameInput.getText().toString().trim();
        if (!str.isEmpty()) {
            final GroupListAdapter adapter = this.owner.adapter;
            CommonParams.Builder builder = new CommonParams.Builder();
            UserCacheManager.Companion companion = UserCacheManager.Companion;
            Activity activity = adapter.activity;
            builder.putParam(companion.getInstance(activity).getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(str, "className");
            CommonParams commonParams = new CommonParams(builder);
            // The parameters' string form goes to the callback as its request description, and the
            // trimmed name is passed on for the invite screen.
            RestClient.getApiService().createClassGroup(commonParams.getMap()).enqueue(new CreateClassCallback(adapter, activity, commonParams.toString(), str));
            dialog.dismiss();
        } else {
            Toast.makeText(owner.adapter.activity, R.string.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
        }
    }
}
