/*
 * Receives a possibly null chapter list and, on each call, starts ChapterRecentCoroutine with it
 * and the activity in a new IO-dispatcher coroutine.
 */
package com.valmerix.Course

import com.valmerix.datamodels.CourseSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChapterListCallback(private val activity: CourseActivity) :
    (List<CourseSubject>?) -> Unit {

    override fun invoke(chapters: List<CourseSubject>?) {
        CoroutineScope(Dispatchers.IO).launch(block = ChapterRecentCoroutine(chapters, activity))
    }
}
