package com.valmerix.Course

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the chapter page's details each time its view model asks for a refresh. */
class RefreshFlowCollector(private val activity: SubCourseActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(refresh: Boolean) {
        if (refresh) {
            withContext(Dispatchers.Main) { activity.viewModel.loadCourseDetails(activity) }
        }
    }
}
