/*
 * Fills the third up-next card of the learn screen from a course-details value. A value with
 * contents shows the outer upNextLayout and fills the card held in learnViewModel.bindUpNext with
 * the course name, an optional chapter name and a horizontal list backed by UpNextLearnAdapter.
 * Empty contents hide the layout, and a null value leaves the views untouched.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.UpNextLearnAdapter
import com.valmerix.datamodels.CourseDetailsObject

class UpNextDetailsObserver(private val learnFragment: LearnFragmentNew)
    : Observer<CourseDetailsObject?>
{
    override fun onChanged(o: CourseDetailsObject?) {
        if (o != null) {
            val contentsListSize = if (o.contents != null)
                o.contents.size else 0

            // A null list counts the same as an empty one, and layout3 is hidden only when
            // bindUpNext exists.
            if (o.contents == null || o.contents.size == 0) {
                learnFragment.binding.upNextLayout.visibility = View.GONE
                val v = learnFragment.learnViewModel.bindUpNext
                if (v != null) {
                    v.layout3.visibility = View.GONE
                }
            } else {
                learnFragment.binding.upNextLayout.visibility = View.VISIBLE
                val v = learnFragment.learnViewModel.bindUpNext
                v?.title?.visibility = View.VISIBLE
                val v1 = learnFragment.learnViewModel.bindUpNext
                v1?.layout3?.visibility = View.VISIBLE
                // The adapter gets the whole course object plus the enrolled category id and name
                // from the view model.
                val activity = UpNextLearnAdapter(
                    o,
                    learnFragment.activity,
                    learnFragment.learnViewModel.catIdEnrolled,
                    learnFragment.learnViewModel.catNameEnrolled
                )

                val courseName = learnFragment.learnViewModel.bindUpNext
                courseName?.courseName3?.text = o.courseInfo.name

                // An empty or null chapter name hides its label instead of showing blank text.
                if (TextUtils.isEmpty(o.chapterName)) {
                    val chapterName3 = learnFragment.learnViewModel.bindUpNext
                    chapterName3?.chapterName3?.visibility = View.GONE
                } else {
                    val chapterName3 = learnFragment.learnViewModel.bindUpNext
                    chapterName3?.chapterName3?.visibility = View.VISIBLE
                    o.chapterName.let {
                        chapterName3?.chapterName3?.text = it
                    }
                }

                val mLayoutManager = LinearLayoutManager(
                    learnFragment.activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // Every bindUpNext access here uses a safe call, so a missing binding skips that
                // step without throwing.
                val recycler = (learnFragment.learnViewModel.bindUpNext)?.upNextRecycler3
                recycler?.layoutManager = mLayoutManager
                recycler?.adapter = activity
            }
        }
        // This runs on every path, null included, so after one call later values from
        // resultLiveData no longer reach this observer.
        learnFragment.discussTabViewModel.resultLiveData.removeObserver(this as Observer<Any?>)
    }

}
