/*
 * Uploads the image chosen in a file picker for QuestionActivity. The first selected file is
 * stored as the activity's tempFile and sent as a multipart form with apiKey and token parts. The
 * asynchronous reply is handled by UploadResponseResolver, and a picker error only dismisses the
 * shared progress dialog.
 */
package com.valmerix.activity

import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.FilePicker
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadCallback(val activity: QuestionActivity) : FilePicker.FileSelectListener {
    override fun onFilesSelected(files: ArrayList<File>) {
        // Only the first file is used, and an empty list throws IndexOutOfBoundsException.
        val file = files[0]
        activity.tempFile = file
        val filePartImage = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        val keyBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY")
        val tokenBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("token", activity.userCache.getToken())
        RestClient.getApiService().uploadImage(filePartImage, keyBody, tokenBody).enqueue(
            UploadResponseResolver(
                this,
                activity,
                "{token: " + activity.userCache.getToken() + ", apiKey: YOUR_API_KEY}"
            )
        )
    }

    override fun onError(s: String) {
        ProgressDialogHelper.dismiss()
    }
}
