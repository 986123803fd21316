/*
 * Fetches course stats and sets courseDetailsFlow directly, using an empty CourseStats when the
 * response has no body.
 */
package com.valmerix.Course

import com.valmerix.datamodels.CourseStats

class CourseStatsFetcher(private val viewModel: CourseViewModeln, private val params: HashMap<String, String>) {
    suspend fun fetch() {
        val courseStatsInfo = viewModel.mainRepository.getCourseStats(params)
        viewModel.courseDetailsFlow.value = courseStatsInfo.body() ?: CourseStats()
    }
}
