package com.valmerix.Course

import android.app.Activity
import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.valmerix.Course.callbacks.RatingCommentCallback
import com.valmerix.util.CommonUtil

/**
 * Asks for a comment after the user picked a star rating on the course page and hands the text
 * to [callback]: a five-star pick goes to onMessage, a lower one to onProgressMessage.
 */
fun CommonUtil.Companion.submitRating(rating: Float, context: Context, callback: RatingCommentCallback) {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) return
    val input = EditText(context)
    input.hint = "Tell us more (optional)"
    AlertDialog.Builder(context)
        .setTitle("Rated ${rating.toInt()} of 5")
        .setView(input)
        .setPositiveButton(android.R.string.ok) { dialog, _ ->
            val text = input.text.toString().trim()
            if (rating >= 5f) callback.onMessage(text) else callback.onProgressMessage(text)
            dialog.dismiss()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
