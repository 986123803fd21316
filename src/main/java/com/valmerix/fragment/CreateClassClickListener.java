/*
 * Handles the create button of the class-group bottom sheet. It logs an analytics event and reads
 * the trimmed class name. An empty name produces a toast. Otherwise it sends a create request, and
 * CreateClassResolver handles the response.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.databinding.CreateClassGroupBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CreateClassClickListener implements View.OnClickListener {
    public final DiscussFeedFragment fragment;
    public final CreateClassGroupBinding binding;
    public final BottomSheetDialog dialog;

    public CreateClassClickListener(DiscussFeedFragment fragment, CreateClassGroupBinding binding, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.analytics.logEvent("gp_create_popup_create", null);
        String value = this.binding.classGroupNameInput.getText().toString().trim();
        // Trimming first means a name of only spaces counts as empty and never reaches the server.
        if (!value.isEmpty()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            // Builder.add takes the value first and the key second; the token comes from the
            // fragment's user cache at click time.
            builder.add(this.fragment.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            CommonParams params = builder.add(value, "className").build();
            RestClient.getApiService().createClassGroup(params.getRequestBody()).enqueue(new CreateClassResolver(this.fragment, this.fragment.getActivity(), params.toString(), value));
            // The sheet is dismissed as soon as the request is queued, without waiting for the
            // reply, so a failure cannot reopen it.
            this.dialog.dismiss();
        }
        else {
            Toast.makeText(this.fragment.getActivity(), R.string.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
        }
    }
}
