/*
 * Requests the courses of one category, packing the cached token, the API key and the given
 * category id into one param map for the view model.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class CategoryCoursesFetcher(
    private val activity: NewCompProfileActivity,
    private val categoryId: Int
) {
    fun fetch() {
        val params = CommonParams(CommonParams.Builder().apply {
            putParam(activity.userCacheManager.token, "token")
            putParam("YOUR_API_KEY", "apiKey")
            // A single id is sent here, under the plural CategoryIds key.
            putParam(categoryId, "CategoryIds")
        })
        activity.commonViewModel.getCategoryCourses(params.map)
    }
}
