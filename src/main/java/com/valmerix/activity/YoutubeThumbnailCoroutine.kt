/*
 * Takes the video id from the item's URL, meaning the text after youtu.be/, watch?v=, /videos/ or
 * embed/ up to #, & or ?, so "watch?v=abc12&t=5" gives abc12. Picasso then loads that video's
 * thumbnail into the activity's view.
 */
package com.valmerix.activity

import com.valmerix.contentLearn.model.ContentDetails
import java.util.regex.Matcher
import java.util.regex.Pattern

fun loadYoutubeThumbnail(contentItem: ContentDetails, displayActivity: ContentDisplayActivity) {
    val youtubeUrl = contentItem.url
    val matcher: Matcher = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed/)[^#&?]*").matcher(youtubeUrl)
    // With no match the id becomes the literal "error", and the image load is still attempted with
    // it.
    val vId = if (matcher.find()) {
        matcher.group()
        matcher.group()!!
    } else {
        "error"
    }

    val image = "https://img.youtube.com/vi/" + vId + "/0.jpg"
    android.util.Log.e("eeee", "___ #####___$image")
    val reqImage = com.squareup.picasso.Picasso.get().load(image)
    reqImage.placeholder(com.valmerix.R.color.pure_black_only)
    reqImage.fit()
    reqImage.into(displayActivity.binding.ivThumbnail, null)
}
