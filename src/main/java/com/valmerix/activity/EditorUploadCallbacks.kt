package com.valmerix.activity

import android.app.Activity
import android.content.DialogInterface
import android.widget.ArrayAdapter
import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.Category
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/*
 * The editor screen's (EditorActivity) request callbacks and its rules-dialog button: the
 * published write-up or video is posted to the class it was written for (postClassMessage), or
 * the editor closes; the user's categories fill the sub-category spinner the publish checks read.
 */

/** A write-up was published: posted to its class when there is one, else the editor closes. */
class UploadTextCallback(
    @JvmField val activity: EditorActivity,
    host: Activity?,
    params: String
) : ResponseResolver<ApiResponse>(host, "uploadTextDocument", params) {
    override fun success(body: ApiResponse?) = publishedContent(activity, body)

    override fun onError(error: APIError?) = publishFailed(activity)
}

/** A YouTube video was published: posted to its class when there is one, else the editor closes. */
class UploadVideoCallback(
    @JvmField val activity: EditorActivity,
    host: Activity?,
    params: String
) : ResponseResolver<ApiResponse>(host, "uploadYouTubeVideo", params) {
    override fun success(body: ApiResponse?) = publishedContent(activity, body)

    override fun onError(error: APIError?) = publishFailed(activity)
}

/** The published content reached its class group: the editor returns to it. */
class SaveClassMessageCallback(
    @JvmField val activity: EditorActivity,
    host: Activity?,
    params: String
) : ResponseResolver<ApiResponse>(host, "saveClassMessage", params) {
    override fun success(body: ApiResponse?) {
        ProgressDialogHelper.dismiss()
        if (activity.isFinishing || activity.isDestroyed) return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onError(error: APIError?) = publishFailed(activity)
}

/**
 * The user's categories: they become the editor's sub-categories, listed in the sub-category
 * spinner after its prompt row (row n is sub-category n-1, as the spinner's listener reads it).
 */
class UserCategoriesCallback(
    @JvmField val activity: EditorActivity,
    host: Activity?,
    params: String
) : ResponseResolver<ArrayList<Category>>(host, "getUserCategoryList", params) {
    override fun success(body: ArrayList<Category>?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val subCategories = activity.subCategories ?: ArrayList<Category>().also { activity.subCategories = it }
        subCategories.clear()
        body?.let { subCategories.addAll(it) }
        val spinner = activity.subCategorySpinner ?: return
        val names = ArrayList<String>()
        names.add(activity.getString(R.string.select_a_sub_category))
        subCategories.forEach { names.add(it.name ?: it.title ?: "") }
        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    override fun onError(error: APIError?) {
    }
}

/** "Okay, got it" of the write-up rules dialog closes it. */
class WriteUpRulesOkListener(@JvmField val activity: EditorActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

private fun publishedContent(activity: EditorActivity, body: ApiResponse?) {
    ProgressDialogHelper.dismiss()
    if (activity.isFinishing || activity.isDestroyed) return
    if (activity.classId != 0) {
        EditorActivity.postClassMessage(activity, body?.getId())
    } else {
        Toast.makeText(activity, "Published successfully", Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

private fun publishFailed(activity: EditorActivity) {
    ProgressDialogHelper.dismiss()
    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
}
