/*
 * Passes the id of the appended course that follows index to a new TaskLauncher's load, using "0"
 * for a null entry; for the last index the list is empty. Course details and appendedCourses must
 * be non-null, or the !! throws.
 */
package com.valmerix.Course

import com.valmerix.asynctask.TaskLauncher
import com.valmerix.datamodels.Course
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.CoroutineScope

class SubcourseAppendCoroutine(private val index: Int, private val activity: CourseActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val appendedCourses: List<Course?> = activity.viewModel.courseDetails.value?.appendedCourses!!

        val ids: ArrayList<String?> = ArrayList()
        if (index+1 < appendedCourses.size)
            ids.add(appendedCourses[index+1]?.id ?: "0")
        val gtCb = TaskLauncher(activity.hostActivity, UserCacheManager.getInstance(activity.hostActivity).getUserId())
        gtCb.load(ids)
    }
}
