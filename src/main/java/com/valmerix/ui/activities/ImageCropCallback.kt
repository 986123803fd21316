/*
 * Receives the picked image from FilePicker, rejects files over 2 MB, and uploads the rest as a
 * multipart request with the API key and user token. Before the upload it schedules activity
 * runnables on two handlers, at 3 s and 10 s. When the call succeeds or fails,
 * ProfileImageUploadResolver removes them, dismisses the progress dialog and shows a result
 * dialog. On upload failure, a two-button dialog can run compressImage again from the cropped
 * image or the gallery image. A FilePicker error only dismisses the progress dialog and reports
 * the message.
 */
package com.valmerix.ui.activities

import android.text.TextUtils
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.MultiCallbackHandler
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ProfilePicture
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.FilePicker
import com.valmerix.util.ImageTempFiles
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImageCropCallback(val activity: EditProfileActivityKot) : FilePicker.FileSelectListener {
    override fun onImagesPicked(imageFiles: ArrayList<File>?) {
        val activity = this.activity
        // Only the first picked file is used; an empty list throws at get(0).
        activity.imageFile = imageFiles?.get(0)
        // Size is parsed from its text form, so a missing file fails here
        val sizeInKb = (activity.imageFile?.length()?.div(1024)).toString().toInt()
        // Integer division makes the 2048 KB limit inclusive: 2,097,152 bytes gives 2048 and
        // passes, while 3,000,000 bytes gives 2929 and is refused.
        if (sizeInKb > 2048) {
            Toast.makeText(
                activity,
                "The image size should be less than 2 MB to upload.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // Removing every non-alphanumeric character also drops the extension dot, so "IMG_01.jpg"
        // becomes "IMG01jpg".
        val imageFileName: String? =
            activity.imageFile?.name?.replace("[^a-zA-Z0-9]".toRegex(), "")

        val fileQuery: MultipartBody.Part? = activity.imageFile?.let {
            val fbody: RequestBody =
                it.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("file", imageFileName, fbody)
        }
        val apiKey: MultipartBody.Part =
            MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY")
        val token: MultipartBody.Part? =
            activity.userCacheManager?.let { MultipartBody.Part.createFormData("token", it.getUserId()) }

        // These delayed runnables stay pending while the upload runs; both resolver outcomes
        // remove them.
        activity.composeInteropView?.let { activity.handler?.postDelayed(it, 3000) }
        activity.credentialHelper?.let { activity.delayHandler?.postDelayed(it, 10000) }

        val profilePictureCall = RestClient.getApiService().addProfileImage(fileQuery, apiKey, token)
        // The params string goes to ResponseResolver together with the call name. The request
        // content comes from the parts built above.
        profilePictureCall.enqueue(
            ProfileImageUploadResolver(
                activity,
                "{token: " + activity.userCacheManager?.getUserId() + ", "
                        + "apiKey: " + "YOUR_API_KEY" + "}"
            )
        )
    }

    class ProfileImageUploadResolver(
        val kot: EditProfileActivityKot,
        params: String
    ) : ResponseResolver<ProfilePicture>(kot, "addProfileImage", params) {

        override fun success(profilePicture: ProfilePicture?) {

            // isUploaded is set before the response is checked, so it stays true even when the
            // error dialog below appears for a missing URL or name.
            kot.isUploaded = true
            ProgressDialogHelper.dismiss()
            kot.composeInteropView?.let { kot.handler?.removeCallbacks(it) }
            // credentialClient and credentialRequester are also cleared from handler, along with
            // the two runnables posted before the upload.
            kot.credentialClient?.let { kot.handler?.removeCallbacks(it) }
            kot.credentialRequester?.let { kot.handler?.removeCallbacks(it) }
            kot.credentialHelper?.let { kot.delayHandler?.removeCallbacks(it) }

            // Both imageUrl and imageName must be non-empty; a null profilePicture also fails this
            // check.
            if (TextUtils.isEmpty(profilePicture?.imageUrl) || TextUtils.isEmpty(profilePicture?.imageName)) {
                MessageDialog(kot).showDialog(
                    kot.getString(R.string.error),
                    kot.getString(R.string.something_went_wrong),
                    kot.getString(R.string.ok),
                    false
                ) { }
            } else {
                MessageDialog(kot).showDialog(
                    null,
                    "Profile image updated successfully.",
                    kot.getString(R.string.ok),
                    true,
                    MultiCallbackHandler(kot, profilePicture, 2)
                )
            }
        }

        override fun onError(error: APIError) {
            ProgressDialogHelper.dismiss()
            kot.composeInteropView?.let { kot.handler?.removeCallbacks(it) }
            kot.credentialClient?.let { kot.handler?.removeCallbacks(it) }
            kot.credentialRequester?.let { kot.handler?.removeCallbacks(it) }
            kot.credentialHelper?.let { kot.delayHandler?.removeCallbacks(it) }

            DoubleButtonDialog(kot).showDoubleDialog(
                kot.getString(R.string.error),
                error.message,
                kot.getString(R.string.retry),
                kot.getString(R.string.cancel),
                true,
                CropDialogListener(kot)
            )
        }

        class CropDialogListener(val kot: EditProfileActivityKot) : DoubleButtonDialog.DoubleDialogCallback {
            override fun onPositive() {}

            // Retries the upload from the cropped image, or else from the gallery image
            override fun onNegative() {
                val cropImageUri = kot.cropImageUri
                if (cropImageUri != null) {
                    // If the path cannot be resolved, compressImage receives null.
                    val cropImageFile = ImageTempFiles.UriPathResolver.resolvePath(kot, cropImageUri)?.let { File(it) }
                    kot.compressImage(cropImageFile)
                } else {
                    kot.galleryImageUri?.let { uri ->
                        val galleryImageFile = ImageTempFiles.UriPathResolver.resolvePath(kot, uri)?.let { File(it) }
                        kot.compressImage(galleryImageFile)
                    }
                }
            }
        }
    }

    override fun onError(error: String?) {
        // This is reached for picker or crop failures. No handler runnables are removed, because
        // none are posted on this path.
        ProgressDialogHelper.dismiss()
        MessageDialog(activity).showDialog(
            null,
            "Cropping picture failed with error: $error. Please try again",
            activity.getString(R.string.okay),
            false
        ) { }
    }
}
