/*
 * Saves a subcourse visit without blocking the caller. save starts a coroutine on the IO
 * dispatcher in a new, unowned scope and passes the map to the repository. Any exception is
 * printed, not rethrown.
 */
package com.valmerix.Course

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubcourseVisitSaver(
    private val viewModel: CourseViewModeln,
    private val visitData: HashMap<String, String>,
) {
    fun save() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                viewModel.mainRepository.saveSubcourseVisit(visitData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
