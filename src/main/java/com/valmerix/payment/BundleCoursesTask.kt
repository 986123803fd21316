package com.valmerix.payment

import com.valmerix.retrofit2.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the courses of a course bundle (bundle id and course id in the params) into the view
 * model's course list. The third argument is the unused continuation slot of the launch that
 * starts it.
 */
class BundleCoursesTask(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val courses = withContext(Dispatchers.IO) {
                RestClient.getApiService().getCourseListWithBundleId(params).blockingFirst()
            }
            viewModel.courses.clear()
            viewModel.courses.addAll(courses)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
