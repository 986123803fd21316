package com.valmerix.activity

import com.google.gson.Gson
import com.valmerix.datamodels.SubCourseContent
import java.io.Serializable

/** The up-next items a course screen hands to the content screen ("upnextList") are its ContentItem2 rows. */
typealias UpNextInfinityCourseContent = com.valmerix.datamodels.ContentItem2

/**
 * The "upnextList" extra as ContentItem2 rows: the chapter page hands on its own content rows
 * (SubCourseContent), which are read from the same JSON.
 */
fun upNextRows(extra: Serializable?): List<UpNextInfinityCourseContent>? {
    val gson = Gson()
    // A chapter row's type (1 learn, 2 test) is the row's type flag, which the up-next list labels by.
    return (extra as List<*>?)?.map { row ->
        gson.fromJson(gson.toJsonTree(row), UpNextInfinityCourseContent::class.java).apply { if (row is SubCourseContent) typeFlag = row.type }
    }
}
