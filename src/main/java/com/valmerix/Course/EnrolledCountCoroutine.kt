/*
 * Takes a raw enrolled count, saves a reduced form to default preferences only when it grows, and
 * posts the count divided by ten to the view model's lastUpdatedTime.
 */
package com.valmerix.Course

import android.util.Log

internal class EnrolledCountCoroutine(
    private val count: Int,
    private val context: CourseActivity
) {
    fun run() {
        if (count > 0) {
            // Integer division comes first: 9 gives 0, so nothing is stored or posted, while
            // 123456 gives 12345.
            val newCount = (count / 10).toLong()
            val oldCount: Long = context.viewModel.defaultPreferences.getLong("enrolled_student_count", 0)
            // Large counts are stored reduced; the posted value stays unreduced
            var storedCount = newCount
            // For example 200000 becomes 20000, which is stored as 5000.
            if (storedCount > 15000) {
                storedCount /= 4
            }
            if (oldCount < storedCount) {
                context.viewModel.defaultPreferences.edit().putLong("enrolled_student_count", storedCount).apply()
            }
            if (newCount > 0) {
                Log.e("enroled----", "posted")
                context.viewModel.lastUpdatedTime.value = newCount
            }
        }
    }
}
