/*
 * Handles the RemoveFromUsersSavedList reply. On success it deletes the saved-list preference
 * keyed by the content id and shows a toast. Errors are ignored.
 */
package com.valmerix.contentLearn

import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class RemoveSavedListResolver(val activity: DocViewerActivity, tag: String?) :
    ResponseResolver<ApiResponse?>(
        activity,
        false,
        false,
        "RemoveFromUsersSavedList",
        tag
    ) {

    override fun success(response: ApiResponse?) {
        activity.mContVModel.defaultPreferences.edit()
            .remove(activity.mContVModel.conId.toString()).apply()

        // The reply arrives asynchronously, so the toast is shown only while the activity is still
        // alive.
        if (!activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(
                activity,
                activity.getString(R.string.removed_my_saved_list),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onError(error: APIError) {
    }
}
