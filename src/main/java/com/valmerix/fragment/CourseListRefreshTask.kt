/*
 * Applies the category filter chosen at an index to the learn tab's enrolled courses; index 0
 * means all categories. When segregation is on, it first rebuilds the segregation category list.
 * It then either reloads the dashboard while the price timer runs, or publishes the filtered,
 * de-duplicated enrolled courses. Last, it stores the courses of the "Revision" segment as JSON in
 * default preferences. Results reach the UI through the view model's LiveData and through direct
 * binding visibility changes.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary.UserCategoriesOfInterest
import com.google.gson.Gson
import java.util.HashSet

class CourseListRefreshTask(val fragment: LearnFragmentNew, val position: Int) : Runnable {
    override fun run() {
        this.fragment.apply {
            val categories = mutableListOf<UserCategoriesOfInterest>()
            if (hasSegregateCategories) {
                catSegregationList?.let {
                    if (it.isNotEmpty()) {
                        for (data in catSegregationList!!) {
                            // At index 0 every segregation entry is added. The check below can add
                            // the same entry again, and the name-based filter later removes the
                            // copy.
                            if (position == 0) {
                                val allInterest = UserCategoriesOfInterest().apply {
                                    setDefaultValues()
                                    catId = data.catid
                                    catName = data.name
                                }
                                categories.add(allInterest)
                            }
                            // This runs for every entry even at index 0, so userCategories must be
                            // non-null and must hold the index.
                            if (userCategories!![position].catId == data.catid) {
                                val matchingInterest = UserCategoriesOfInterest().apply {
                                    setDefaultValues()
                                    catId = data.catid
                                    catName = data.name
                                }
                                categories.add(matchingInterest)
                            }
                        }
                        categories.size.toString()
                        if (categories.size > 0) {
                            binding.myCoursesLayout.categoryFilterList.visibility = View.VISIBLE
                            binding.myCoursesLayout.categoryFilterDivider.visibility = View.VISIBLE
                            hasAllCoursesTab = true
                        } else {
                            binding.myCoursesLayout.categoryFilterList.visibility = View.GONE
                            binding.myCoursesLayout.categoryFilterDivider.visibility = View.GONE
                            hasAllCoursesTab = false
                        }
                        // HashSet.add returns true only the first time a name is seen, so the
                        // filter keeps the first entry for each catName and drops later ones.
                        val noDuplicatesList = HashSet<Any>()
                        val setFilter: (UserCategoriesOfInterest) -> Boolean = {
                            noDuplicatesList.add(it.catName)
                        }
                        val intermediateList = categories.filter(setFilter)
                        learnViewModel.seggregateCategories.value = intermediateList
                    }
                }
            }
            // 0 is View.VISIBLE.
            this.binding.myCoursesLayout.myCoursesSection.visibility = 0
            // While the price timer runs, a dashboard reload replaces the filtering below.
            if (this.isPriceTimerRunning) {
                this.loadDashboard()
            } else {

                val userCat = if (position == 0) "all" else {
                    this.userCategories!![position].catName
                }

                val myfilterCourse: List<Course> = this.filterCoursesByCategory(userCat!!)

                // Remove duplicate courses for enrolled courses
                val noDuplicatesList = java.util.HashSet<Any>()
                val setFilter: (Course) -> Boolean = {
                    val stringToCheck = it.courseKey
                    noDuplicatesList.add(stringToCheck) // if method returns true, then it is added to the output list.
                }
                // Keeps the first course for each courseKey, in list order.
                val intermediateList = myfilterCourse.filter(setFilter)
                this.enrolledCourseAdapter.let {
                    it?.isExpanded = false
                    it?.selectedCategory =
                        (if (position == 0) "all" else this.userCategories!!.get(position)
                            .catName)
                }
                // LiveData.setValue must be called on the main thread.
                this.learnViewModel.enrolledFilterCourse.setValue(intermediateList)
                this.binding.myCoursesLayout.enrolledCoursesList.visibility = 0
                this.binding.myCoursesLayout.enrolledCoursesHeader.visibility = 0
                this.showMyCourses()
            }
            // segData is null when catSegregationList is null, even when the earlier branch was
            // skipped.
            val segData = catSegregationList?.find { it.name == "Revision" }
            if(segData!=null){
                val prefsEditor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                val gson = Gson()
                val catid = segData.catid
                val segid = segData.segid
                val courseList = mutableListOf<Course>()
                // enrolledCourses must be non-null whenever a Revision entry exists.
                for (course in enrolledCourses!!) {
                    course.categories ?: continue
                    if (course.categories.size == 0) continue

                    for (courseCats in course.categories) {
                        // Skips this category unless its id equals catid as a string.
                        courseCats.id != catid.toString() && continue
                        courseCats.subCategories ?: continue
                        if (courseCats.subCategories.size == 0) continue

                        for (segs in courseCats.subCategories) {
                            val seggId = segs.id
                            if (seggId != segid) continue
                            // break leaves only the subcategory loop. A course that matches in two
                            // categories is added twice, and the de-duplication below removes the
                            // copy.
                            courseList.add(course)
                            break
                        }
                    }
                }
                val noDuplicatesList = java.util.HashSet<Any>()
                val setFilter: (Course) -> Boolean = {
                    val stringToCheck = it.courseKey
                    noDuplicatesList.add(stringToCheck) // if method returns true, then it is added to the output list.
                }
                val intermediateList = courseList.filter(setFilter)
                courseList.clear()
                courseList.addAll(intermediateList)
                courseList.size.toString()
                // The stored JSON replaces any earlier list. With no matching course, it is an
                // empty array.
                val json = gson.toJson(courseList)
                prefsEditor.putString("revisionlist", json).apply()
            }
            // Only picks other than "all" are logged.
            if (position != 0) {
                learnViewModel.firebaseAnalytics.logEvent("LearnScr_MyCourse_filter_click", null)
            }
        }
    }
}
