/*
 * Caches a CourseDictionary in SharedPreferences as plain strings and Gson JSON, and also saves
 * the enrolled-course list to LocalCacheStore under "enrolled_courses". All writes happen in
 * sequence in run. Each write uses its own editor and apply(), so the changes are queued to disk
 * asynchronously and may not be persisted when run returns.
 */
package com.valmerix.util

import android.content.Context
import android.content.SharedPreferences
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.sqlite.LocalCacheStore
import com.google.gson.Gson

class CacheEnrolledCoursesCoroutine(
    private val preferences: SharedPreferences,
    private val dictionary: CourseDictionary,
    private val context: Context,
){
    fun run(){
        // Every key gets a separate edit()/apply() pair. Putting them on one editor would store
        // the same values with a single apply.
        preferences.edit().putString("NEW_CATID", dictionary.catId).apply()
        preferences.edit().putString("NEW_CATNAME", dictionary.catName).apply()
        preferences.edit().putString("NEW_BUNDLE_ID", dictionary.bundleId.toString()).apply()
        // The enrolled list is saved twice, to LocalCacheStore and to preferences, and both copies must
        // stay in sync.
        val enrolledCourseJson = Gson().toJson(dictionary.enrolledCourses)
        LocalCacheStore.save(context, "enrolled_courses", enrolledCourseJson)
        preferences.edit()
            ?.putString("enrolled_course", Gson().toJson(dictionary.enrolledCourses))
            ?.apply()
        // A null list skips the write instead of storing anything, so a value saved by an earlier
        // run stays in preferences. The same holds for catSegData and futureCatData below.
        if (dictionary.catArrayList!=null) {
            preferences.edit()
                ?.putString("CAT_ARRAYLIST", Gson().toJson(dictionary.catArrayList))
                ?.apply()
        }
        if (dictionary.catSegData!=null) {
            preferences.edit()
                ?.putString(
                    "CAT_SEG_DATA",
                    Gson().toJson(dictionary.catSegData)
                )
                ?.apply()
        }
        if (dictionary.futureCatData!=null) {
            preferences.edit()
                ?.putString(
                    "FUTURECAT_DATA",
                    Gson().toJson(dictionary.futureCatData)
                )
                ?.apply()
        }
    }
}
