package com.valmerix.activity

import android.widget.Toast
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.FilePicker
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The write-up editor's picked image, once compressed: it is uploaded (uploadImage) and the
 * uploaded picture is put into the editor at the caret. The progress shown at the pick closes.
 */
class EditorImageCompressListener(private val activity: EditorActivity) : FilePicker.FileSelectListener {

    override fun onFilesSelected(files: ArrayList<File>) {
        val file = files[0]
        val filePart = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        val keyPart = MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY")
        val token = activity.userCacheManager!!.getToken()
        val tokenPart = MultipartBody.Part.createFormData("token", token)
        RestClient.getApiService().uploadImage(filePart, keyPart, tokenPart).enqueue(
            object : ResponseResolver<ApiResponse?>(activity, "UploadImage", "{token: $token, apiKey: YOUR_API_KEY}") {
                override fun success(response: ApiResponse?) {
                    ProgressDialogHelper.dismiss()
                    val url = response?.getUrl()
                    if (url.isNullOrEmpty()) {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    } else {
                        activity.editor?.insertImage(url, "image")
                    }
                }

                override fun onError(error: APIError) {
                    ProgressDialogHelper.dismiss()
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun onError(message: String) {
        ProgressDialogHelper.dismiss()
    }
}
