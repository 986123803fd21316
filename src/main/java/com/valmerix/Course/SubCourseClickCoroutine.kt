/*
 * Prefetches the course that follows the clicked position, using the current user's id.
 */
package com.valmerix.Course

import com.valmerix.asynctask.TaskLauncher
import com.valmerix.util.UserCacheManager

class SubCourseClickCoroutine(val position: Int, val activity: SubCourseActivity){

    operator fun invoke(){
        // The !! throws if courseDetails has no value or its courses list is null.
        val list = activity.viewModel.courseDetails.value?.courses!!
        val listId = arrayListOf<String>()
        // For the last item nothing is added, so load still gets an empty list; with a size of 3
        // and position 2, 3 < 3 is false.
        if (position + 1 < list.size)
            listId.add(list[position + 1]?.courseId ?: "0")
        val currentUserId =
            UserCacheManager.getInstance(activity.activity).getUserId()
        TaskLauncher(activity.activity, currentUserId).load(listId)
    }

}
