/*
 * Caches the course list as JSON, then records the save time in milliseconds in default shared
 * preferences.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.Course
import com.valmerix.sqlite.LocalCacheStore
import com.google.gson.Gson

class CategoryCourseSaveTask(
    val fragment: LearnFragmentNew,
    val includedCategoryCourses: List<Course>
) {

    fun save() {
        // Both requireActivity here and requireContext below throw if the fragment is detached, so
        // save must run while it is attached.
        LocalCacheStore.put(
            fragment.requireActivity(),
            "included_category_course_learn",
            Gson().toJson(includedCategoryCourses)
        )
        val sp = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
        sp.putLong("GETCATCOURSE_API_TIME", System.currentTimeMillis()).apply()
    }
}
