/*
 * Fills the first up-next card of the learn screen, using layout1, courseName1, chapterName1 and
 * upNextRecycler1. A null value hides only the card title, and empty or null contents hide
 * upNextLayout and layout1. Otherwise the card gets the course name, an optional chapter name and
 * a horizontal UpNextLearnAdapter list. Each call then removes this observer from
 * discussTabViewModel.resultLiveData.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.adapter.UpNextLearnAdapter
import com.valmerix.datamodels.CourseDetailsObject

class UpNextVisibilityObserver(private val learnFragment: LearnFragmentNew)
    : Observer<CourseDetailsObject?>
{
    override fun onChanged(o: CourseDetailsObject?) {
        val contentsListSize = if (o==null)
            0
        else {
            if ( o.contents != null)
                o.contents.size else 0
        }

        if (o==null)
        {
            val v = learnFragment.learnViewModel.bindUpNext
            v?.title?.visibility=View.GONE
        }
        else{
            if (o.contents == null || o.contents.size == 0) {
                learnFragment.binding.upNextLayout.visibility = View.GONE
                val v = learnFragment.learnViewModel.bindUpNext
                // The !! throws NullPointerException if bindUpNext is null, so this branch needs
                // the binding to be set, unlike the safe call on title in the null branch.
                v!!.layout1.visibility=View.GONE
            } else {
                // Contents to continue with show the outer upNextLayout, and with it the
                // title and layout1.
                learnFragment.binding.upNextLayout.visibility = View.VISIBLE
                val v=learnFragment.learnViewModel.bindUpNext
                v?.title?.visibility=View.VISIBLE
                v?.layout1?.visibility=View.VISIBLE
                val activity = UpNextLearnAdapter(
                    o,
                    learnFragment.activity,
                    learnFragment.learnViewModel.catIdEnrolled,
                    learnFragment.learnViewModel.catNameEnrolled
                )

                o.courseInfo.let {
                    val courseName = learnFragment.learnViewModel.bindUpNext
                    courseName?.courseName1?.text=it.name
                }

                if (TextUtils.isEmpty(o.chapterName))
                {
                    val chapterName1 = learnFragment.learnViewModel.bindUpNext
                    chapterName1?.chapterName1?.visibility=View.GONE
                }
                else
                {
                    val chapterName1 = learnFragment.learnViewModel.bindUpNext
                    // This branch and the recycler setup below also need bindUpNext to be non-null
                    // because of their !! calls.
                    chapterName1!!.chapterName1.visibility= View.VISIBLE
                    o.chapterName?.let {
                        chapterName1.chapterName1.text=it
                    }
                }

                // HORIZONTAL with reverseLayout set to false lays the items out in one horizontal
                // row in list order.
                val mLayoutManager = LinearLayoutManager(
                    learnFragment.activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                (learnFragment.learnViewModel.bindUpNext)!!.upNextRecycler1.layoutManager=mLayoutManager
                val adapter = learnFragment.learnViewModel.bindUpNext
                adapter!!.upNextRecycler1.adapter=activity

            }
        }

        // This is reached for null, empty and filled values alike, so the observer handles only
        // one value from resultLiveData.
        learnFragment.discussTabViewModel.resultLiveData.removeObserver(this as Observer<Any?>)
    }
}
