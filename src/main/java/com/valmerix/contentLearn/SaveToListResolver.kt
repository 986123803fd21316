package com.valmerix.contentLearn

import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Handles AddToUsersSavedList; on success the content is kept as saved locally, on failure the
 * save marks set before the call are taken back.
 */
class SaveToListResolver(val activity: DocViewerActivity, private val view: View?, tag: String?) :
    ResponseResolver<ApiResponse?>(
        activity,
        false,
        false,
        "AddToUsersSavedList",
        tag
    ) {

    override fun success(response: ApiResponse?) {
        // The preference key is the content id as a string, the key RemoveSavedListResolver drops.
        activity.mContVModel.defaultPreferences.edit()
            .putBoolean(activity.mContVModel.conId.toString(), true).apply()
    }

    override fun onError(error: APIError) {
        activity.mContVModel.isSaved = false
        activity.docBinding?.ivSave?.setImageResource(R.drawable.ic_bookmark)
        activity.docBinding?.tvSave?.setText(R.string.save)
        if (!activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
        }
    }
}
