package com.valmerix.activity

import com.google.gson.Gson
import java.io.Serializable

/** The up-next items a course screen hands to the content screen ("upnextList") are its ContentItem2 rows. */
typealias UpNextInfinityCourseContent = com.valmerix.datamodels.ContentItem2

/**
 * The "upnextList" extra as ContentItem2 rows: the chapter page hands on its own content rows
 * (SubCourseContent), which are read from the same JSON.
 */
fun upNextRows(extra: Serializable?): List<UpNextInfinityCourseContent>? {
    val gson = Gson()
    return (extra as List<*>?)?.map { gson.fromJson(gson.toJsonTree(it), UpNextInfinityCourseContent::class.java) }
}
