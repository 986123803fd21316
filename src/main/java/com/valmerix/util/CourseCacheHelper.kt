package com.valmerix.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Keeps the courses a user opens (and the next ones in the list) in the "course_cache" preferences
 * as JSON, keyed by course id, so their pages can show before the network answers; also keeps the
 * ids whose content is to be fetched next.
 */
object CourseCacheHelper {
    private fun prefs(context: Context) = context.getSharedPreferences("course_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun cacheCourse(context: Context?, course: Any?) {
        if (context == null || course == null) return
        val json = Gson().toJson(course)
        val id = try {
            JsonParser.parseString(json).asJsonObject.get("courseId")?.asString
        } catch (e: Exception) {
            null
        } ?: return
        prefs(context).edit().putString("course_$id", json).apply()
    }

    @JvmStatic
    fun cacheNextCourses(context: Context?, c1: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?) {
        for (course in listOf(c1, c2, c3, c4, c5)) cacheCourse(context, course)
    }

    @JvmStatic
    fun cacheCourseContent(context: Context?, userCacheManager: UserCacheManager?, courseIds: List<String?>?) {
        if (context == null || courseIds.isNullOrEmpty()) return
        prefs(context).edit().putStringSet("content_to_fetch", courseIds.filterNotNull().toSet()).apply()
    }
}
