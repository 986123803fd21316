/*
 * Receives the server reply carrying a web URL for a CourseSubFragment item and hides the progress
 * dialog. It then either opens that URL for the item at the given position or only shows it, as
 * chosen by openAfterLoad when the resolver was built.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateWebUrlResolver extends ResponseResolver<com.valmerix.datamodels.ApiResponse> {
    public final CourseSubFragment fragment;
    public final boolean openAfterLoad;
    public final int position;

    public CreateWebUrlResolver(CourseSubFragment fragment, FragmentActivity fragmentActivity, String str, boolean openAfterLoad, int position) {
        super(fragmentActivity, false, true, "CreateWebUrl", str);
        this.fragment = fragment;
        this.openAfterLoad = openAfterLoad;
        this.position = position;
    }

    @Override
    public final void onError(APIError aPIError) {
    }
    @Override
    public void success(com.valmerix.datamodels.ApiResponse apiResponse) {
        ProgressDialogHelper.hide();
        boolean isEmpty = TextUtils.isEmpty(apiResponse.getWebUrl());
        CourseSubFragment fragment = this.fragment;
        // The URL is stored in fragment.webUrl before either path runs. An empty or null URL
        // leaves that field as it was and shows a long error toast.
        if (!isEmpty) {
            fragment.webUrl = apiResponse.getWebUrl();
            if (openAfterLoad) {
                fragment.handleWebUrl(position, apiResponse.getWebUrl());
            } else {
                fragment.showWebUrl();
            }
        } else {
            Toast.makeText(fragment.requireActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
