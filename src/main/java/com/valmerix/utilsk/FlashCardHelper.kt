/*
 * Starts the flash-card screen through an explicit intent built from a class name. If that screen
 * cannot be resolved, it logs the error instead of crashing.
 */
package com.valmerix.utilsk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/** Opens a flash-card deck (content id, with the title or the parent course id it was listed under). */
object FlashCardHelper {
    @JvmStatic
    fun openFlashCard(context: Context?, contentId: String?, titleOrCourseId: String?) {
        if (context == null) return
        // The third argument goes under both TITLE and courseId, so the screen can read whichever
        // one it expects. content_TYPE is always f.
        val intent = Intent().setClassName(context, "com.valmerix.ui.FlashCardActivityNew")
            .putExtra("content_ID", contentId)
            .putExtra("content_TYPE", "f")
            .putExtra("TITLE", titleOrCourseId)
            .putExtra("courseId", titleOrCourseId)
        // A context that is not an activity, such as the application, has no task to start into,
        // so NEW_TASK is needed there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("FlashCardHelper", "no flash card screen", e)
        }
    }
}
