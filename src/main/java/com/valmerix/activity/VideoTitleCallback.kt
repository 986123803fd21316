package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import com.squareup.picasso.Picasso
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The YouTube video's title for the editor: it becomes the post's title (when none is typed) and
 * the video's thumbnail is shown.
 */
open class VideoTitleCallback(
    val listener: Any,
    val host: EditorActivity,
    params: String
) : ResponseResolver<ApiResponse>(host, "GetYouTubeVideoTitle", params) {
    override fun success(body: ApiResponse?) {
        val title = body?.message
        val titleInput = host.title2EditText
        if (titleInput != null && !TextUtils.isEmpty(title) && TextUtils.isEmpty(titleInput.text)) {
            titleInput.setText(title)
        }
        val preview = host.videoPreview
        if (preview != null && !TextUtils.isEmpty(host.videoId)) {
            preview.visibility = View.VISIBLE
            Picasso.get().load("https://img.youtube.com/vi/" + host.videoId + "/0.jpg").into(preview)
        }
    }

    override fun onError(error: APIError?) {
        android.widget.Toast.makeText(host, com.valmerix.R.string.please_enter_valid_link, android.widget.Toast.LENGTH_SHORT).show()
    }
}

/** The same, for the link dialog of the editor's first screen (YouTubeLinkClickListener). */
class YouTubeTitleResolver(listener: YouTubeLinkClickListener, host: EditorActivity, params: String) :
    VideoTitleCallback(listener, host, params)
