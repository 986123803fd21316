/*
 * Fills a grid with at most ten course cells, followed by one "view all" cell when there are ten
 * or more courses. Cells at positions 0 to 9 show a course image with rounded corners and a title,
 * and tapping one hands the holder, this adapter and the course to DispatchingClickListener. The
 * cell after those is the same layout with the course part hidden and the "view all" part shown.
 * CourseDetailsObserver passes each value loaded by the chapter view model on to a callback as
 * course details.
 */
package com.valmerix.adapter

import android.view.ViewGroup
import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.DispatchingClickListener
import com.valmerix.R
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.util.CommonUtil
import com.google.gson.Gson

class CourseGridAdapter(
    val lifecycleOwner: LifecycleOwner,
    val activity: Activity,
    courseHashMap: ArrayList<Course>,
    val filterCategory: String,
    val categories: ArrayList<CourseDictionary.UserCategoriesOfInterest?>,
    val maxItems: Int,
    val viewAllEnabled:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list instance the caller passed in, so later changes by the caller show up after a
     * notify call.
     */
    val courses: ArrayList<Course> = courseHashMap

    init {
        courseHashMap.size
    }

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

    /**
     * binding is filled in by onCreateViewHolder before the first bind.
     */
    class CourseGridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ShareDialogBinding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as CourseGridViewHolder)
        position.toString()
        println("yeee" + Gson().toJson(categories))

        viewHolder.binding.apply {
            // For example, with 12 courses the count is 11: positions 0 to 9 are courses and
            // position 10 is "view all". With 7 courses the count is 7, so every position is a
            // course and "view all" never appears.
            if (position <= 9) {
                val course = courses[position]
                rlCourseItem.visibility = View.VISIBLE
                rlViewAll.visibility = View.GONE
                // Five density-independent pixels in raw pixels, taken from the system display
                // metrics. At density 2.0 this gives a radius of 10 px.
                val radius = 5 * (Resources.getSystem().displayMetrics.density)
                ivCourseImage.cornerRadius = radius
                ivCourseImage.scaleType = ImageView.ScaleType.CENTER_CROP
                course.apply {
                    // Skips loading the image when the activity is finishing or already destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) CommonUtil.loadImage(
                        activity,
                        ivCourseImage,
                        getImage(),
                        getImage(),
                        "c",
                        true
                    )
                    // The title is set on every bind, so a recycled cell never keeps an older
                    // title.
                    tvTitle.text = if (!TextUtils.isEmpty(getTitle())) getTitle() else ""

                }
                rlCourseItem.setOnClickListener(DispatchingClickListener(viewHolder, this@CourseGridAdapter, course, 1))
            } else {
                // Recycled cells can move between the course role and the "view all" role, so both
                // visibilities are set in each branch.
                rlCourseItem.visibility = View.GONE
                rlViewAll.visibility = View.VISIBLE
            }

            // Set on every cell, but it only takes effect where rlViewAll is visible.
            rlViewAll.setOnClickListener(
                ActionClickListener3(
                    this@CourseGridAdapter,
                    7
                )
            )

        }


    }



    // at most 10 courses plus one "view all" cell
    override fun getItemCount() = if (courses.size >= 10) 11 else courses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToParent false because the RecyclerView adds the view to the grid
        // itself.
        val view = activity.layoutInflater.inflate(R.layout.course_gridview_item, parent, false)
        val binding = ShareDialogBinding.bind(view)


        val holder = CourseGridViewHolder(view)
        holder.binding = binding
        return holder
    }

    // Hands a course's details, as its chapter view model loads them, to the
    // tapped cell's callback (DispatchingClickListener).
    class CourseDetailsObserver(private val callback: (com.valmerix.datamodels.CourseDetailsObject?) -> Unit?) :
        androidx.lifecycle.Observer<Any?> {
        override fun onChanged(value: Any?) {
            // A value that is not a CourseDetailsObject reaches the callback as null, which takes
            // the same path as a failed load.
            callback(value as? com.valmerix.datamodels.CourseDetailsObject)
        }
    }
}
