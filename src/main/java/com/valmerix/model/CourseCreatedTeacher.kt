/*
 * Maps a teacher's courses, bundles, popular items and maximum enrolled user count from Gson, and
 * the getters turn missing lists into empty ones. getBundles is renamed to bundlesOf on the JVM so
 * that it does not clash with the generated getter of the bundles property.
 */
package com.valmerix.model

import com.valmerix.datamodels.BundleResponse
import com.google.gson.annotations.SerializedName

data class CourseCreatedTeacher(
    @SerializedName( "allCourses") var allCourses: List<AllCourse>? = null,
    @SerializedName("bundles") var bundles: List<BundleResponse.BundleItem>? = null,
    @SerializedName("popular") var popular: List<Popular>? = null,
    @SerializedName("maxuserenrolled") var max_users : Int = 0,

    )
{
    // The teacher profile reads the reply under these names.
    @JvmName("bundlesOf") fun getBundles(): List<BundleResponse.BundleItem> = bundles ?: emptyList()
    fun getCourses(): List<AllCourse> = allCourses ?: emptyList()
    fun getTotalStudents(): Int = max_users
}
