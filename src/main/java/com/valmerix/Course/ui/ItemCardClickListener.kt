/*
 * Starts PracticeReviseActivity for the shared view model's course, passing its id and chapter
 * name as extras.
 */
package com.valmerix.Course.ui

import android.content.Intent
import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.activity.PracticeReviseActivity

/** The practice sheet's revise card: opens practice and revision for the course. */
class ItemCardClickListener(private val viewModel: CourseViewModeln, private val itemType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(view.context, PracticeReviseActivity::class.java)
        // Both extras are read from the view model at click time, not when the listener is built.
        intent.putExtra("courseId", viewModel.courseId)
        intent.putExtra("courseName", viewModel.chapterName)
        view.context.startActivity(intent)
    }
}
