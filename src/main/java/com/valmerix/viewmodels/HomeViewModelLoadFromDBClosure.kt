/*
 * Reads one cached entry from the course content provider, keyed by type, and publishes it to the
 * matching HomeViewModel LiveData. The row's list_data column holds JSON. Depending on type, Gson
 * turns it into a list of courses, a list of course ids or a banner model. Any other type reads
 * the row but posts nothing.
 */
package com.valmerix.viewmodels

import android.content.ContentResolver
import android.net.Uri
import com.valmerix.model.LearnTabBannerDataModel
import com.valmerix.sqlite.CourseDbContract
import com.google.gson.Gson
import com.valmerix.datamodels.Course
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

class HomeViewModelLoadFromDBClosure(
    val type: String,
    val resolver: ContentResolver,
    val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.withAppendedPath(CourseDbContract.ContentContract.contentUri, type)
        val cursor = resolver.query(uri, arrayOf("list_name", "list_data"), null, null, null)
        try {
        // The finally block closes the cursor whether a row is found, none is found or JSON
        // parsing throws.
        if (cursor != null && cursor.count >= 1) {
            if (cursor.moveToFirst()) {
                val listDataString = cursor.getString(cursor.getColumnIndex("list_data"))
                val gson = Gson()
                when (type) {
                    "included_category_course_learn" -> {
                        val list: List<Course> =
                            gson.fromJson(listDataString, object : TypeToken<List<Course>>() {}.type)
                        list.size
                        model.includedCourses_.postValue(list)
                    }
                    "courseId_list" -> {
                        val list: ArrayList<String> =
                            gson.fromJson(listDataString, object : TypeToken<ArrayList<String>>() {}.type)
                        list.size
                        // An empty id list is not posted, so observers keep their previous value.
                        if (list.size > 0) model.upNextCourseIdLists.postValue(list)
                    }
                    "learn_banner_cache" -> {
                        val bannerAds: LearnTabBannerDataModel =
                            gson.fromJson(listDataString, object : TypeToken<LearnTabBannerDataModel>() {}.type)
                        bannerAds.bannerAds.size
                        val list = bannerAds.bannerAds
                        model.bannerAdList_.postValue(list)
                    }
                }
            }
        } else {
            // Only the banner cache posts null when no row exists. The other types leave their
            // LiveData unchanged.
            if (type == "learn_banner_cache") model.bannerAdList_.postValue(null)
        }
        } finally {
        cursor?.close()
        }
    }
}
