/*
 * Stores today as the last course-percentage upload date, then reads the cached per-chapter
 * completion map from preferences. If the map parses, its values go as JSON, together with the
 * user id, to the repository's saveChapterPercentages call. Failures in either stage are only
 * printed, so the caller never sees an exception.
 */
package com.valmerix.fragment

import com.valmerix.retrofit2.CommonParams
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LearnFragmentNewApiCallForCoursePercentagesClosure(private val fragment: LearnFragmentNew) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")

            val today = df.format(Date())

            // The date is written before parsing and uploading, so a failed parse or upload still
            // counts as today's attempt.
            fragment.learnViewModel.defaultPreferences?.edit()?.putString("COURSEPERCENTAGE_API_CALL_DATE", today)?.apply()

            val savedPercentageList = fragment.learnViewModel.courseSchedulerPreferences.getString("all_course_completion_perc", "")
            val type = CoursePercentagesTypeToken().type
            val gson = Gson()
            try {
                // An empty saved string makes Gson return null, which skips the upload entirely.
                val chapterPercentageMap = gson.fromJson<HashMap<*, *>?>(savedPercentageList, type)
                if (chapterPercentageMap != null) {
                    val json = Gson().toJson(chapterPercentageMap.values)

                    val paramsBuilder = CommonParams.Builder()
                    paramsBuilder.putParam(fragment.learnViewModel.userCacheManager!!.getUserId(), "token")
                    paramsBuilder.putParam("YOUR_API_KEY", "apiKey")
                    // Only the map's values are sent; the chapter keys are dropped.
                    paramsBuilder.putParam(Gson().toJson(chapterPercentageMap.values), "chapterdata")

                    fragment.mainRepository.saveChapterPercentages(CommonParams(paramsBuilder).getMap())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
