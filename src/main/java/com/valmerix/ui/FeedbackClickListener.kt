/*
 * Handles the submit button of the feedback bottom sheet. Input longer than ten characters after
 * trimming is thanked. When the owner has a guid, the input is also sent with the current slide
 * number as a content rating. The sheet is then closed. Shorter input only shows a prompt and
 * leaves the sheet open.
 */
package com.valmerix.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.databinding.FeedbackInputDialogBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ContentRatingCallback
import com.valmerix.util.RatingUtils

internal class FeedbackClickListener(val binding: FeedbackInputDialogBinding, val activity: Activity, val owner: FlashCardActivityNew) : View.OnClickListener {

    /**
     * Sent as islike and fixed at 1.
     */
    val likeFlag = 1

    override fun onClick(v: View?) {
        // Only the trimmed length counts: "  abc  " counts as 3 and is rejected, while eleven
        // visible characters pass.
        if (binding.feedbackInput.text.toString().trim().length > 10) {
            Toast.makeText(activity, activity.getString(R.string.thankyou_for_valuable_feedback), Toast.LENGTH_SHORT).show()
            val stringFeedback = binding.feedbackInput.text.toString()
            Log.d("guiddd ", owner.guid)
            if (!TextUtils.isEmpty(owner.guid)) {
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Document Screen")
                val builder = CommonParams.Builder()
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(owner.sessionManager().token(), "token")
                builder.add(owner.guid, "fileGuid")
                builder.add(likeFlag, "islike")
                builder.add(1, "rating")
                // The untrimmed text is sent with the slide appended, e.g. "Too fast @ Slide
                // number: 4".
                builder.add("$stringFeedback @ Slide number: ${owner.slideNumber}", "feedback")
                val commonParams = CommonParams(builder)
                val call = RestClient.getApiService().updateContentRating(commonParams.getMap())
                // enqueue runs the request asynchronously, so the sheet closes without waiting for
                // the server.
                call.enqueue(ContentRatingCallback(activity, false, "UpdateContentRating", commonParams.toString()))
            }
            // The sheet closes whether or not a request was sent.
            RatingUtils.bottomSheetDialog!!.dismiss()
        } else {
            Toast.makeText(activity, activity.getString(R.string.please_give_feedback), Toast.LENGTH_SHORT).show()
        }
    }

}
