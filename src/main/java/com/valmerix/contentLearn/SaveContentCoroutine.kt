/*
 * Runs as a suspend block taking a CoroutineScope, passing the activity's content resolver, 0, the
 * chapter name and the text to the view model.
 */
package com.valmerix.contentLearn

import kotlinx.coroutines.CoroutineScope

// Saves the current document's content to the local database
class SaveContentCoroutine(
    private val activity: DocViewerActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both chapterName and contentText must be non-null when this runs, or !! throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mContVModel.saveContentToDatabase(
            activity.contentResolver,
            0,
            activity.chapterName!!,
            activity.contentText!!
        )
    }
}
