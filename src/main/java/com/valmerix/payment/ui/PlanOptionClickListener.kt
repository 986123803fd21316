/*
 * Handles two plan-screen clicks, chosen by the action code. Action 0 reads the unattempted test
 * courses stored as JSON in default preferences and opens a practice-test bottom sheet. It also
 * rebinds several fragment fields to views and state inside that sheet: both recycler views, the
 * title view, the course map, the selected ids and the chapter adapter. Any other action closes
 * the coupon sheet and starts purchase 0 when CommonUtil allows payment. Because the fields are
 * reassigned on every click, later fragment code works with the views of the most recent sheet.
 */
package com.valmerix.payment.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.activity.DispatchingListener
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class PlanOptionClickListener(
    private val fragment: PlansPurchaseFragment,private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0 ->{
                val type = PlansPurchaseFragmentTestAttemptViewTypeClosure().type
                val gson = Gson()
                // The preference must be present: a missing key makes the !! throw before any
                // sheet is built.
                fragment.courseList = gson.fromJson(
                    fragment.subscriptionViewModel.defaultPreferences.getString("unattemptedTestCourses", null)!!,
                    type
                )

                val sheetDialog =
                    BottomSheetDialog(
                        fragment.requireActivity(),
                        R.style.AppBottomSheetDialogTheme2
                    )
                val sheetView: View =
                    LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.bsd_attempt_a_practice_test, null)
                sheetDialog.setContentView(sheetView)
                sheetDialog.show()
                // From here on, couponsRecyclerView, coursesRecyclerView and totalAmountView point
                // into this sheet's layout, replacing whatever they held before.
                fragment.couponsRecyclerView = sheetView.findViewById(R.id.rvEnrolledCourses2)
                fragment.coursesRecyclerView = sheetView.findViewById(R.id.rvChapterList)
                fragment.totalAmountView = sheetView.findViewById(R.id.tv1)
                fragment.totalAmountView!!.text = "Practice & Revise"
                // A fresh empty map and list are created on each click and passed by reference to
                // ChapterListAdapter, so the adapter starts empty and shares them with the
                // fragment.
                fragment.testsByCourse = HashMap()
                fragment.selectedCourseIds = ArrayList()
                fragment.planCardAdapter = ChapterListAdapter(
                    fragment.getActivity(), fragment.testsByCourse, fragment.selectedCourseIds,
                    java.util.ArrayList<Any>(), "", "", false
                )
                fragment.coursesRecyclerView!!.adapter = fragment.planCardAdapter
                fragment.coursesRecyclerView!!.layoutManager =
                    LinearLayoutManager(fragment.getActivity())
                fragment.couponsRecyclerView!!.visibility =
                    View.VISIBLE

                // Count read from preferences, defaulting to 0 when never stored.
                val freetries =
                    fragment.subscriptionViewModel.defaultPreferences.getInt("practiceOpenCount", 0)
                val cltopbar = sheetView.findViewById<ConstraintLayout>(R.id.clTopbar)
                val freetriestxt = sheetView.findViewById<TextView>(R.id.tvfreetests)

                // The free-attempts bar is hidden, and the title's margins zeroed, when the user
                // cache has a user list or 5 or more attempts are recorded.
                if (fragment.userCacheManager!!.hasUserList() || freetries >= 5) {
                    cltopbar.visibility = View.INVISIBLE
                    val layoutParams: ConstraintLayout.LayoutParams =
                        fragment.totalAmountView!!.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    cltopbar.visibility = View.VISIBLE
                    // Shows the remaining attempts: a count of 2 gives "You've got 3 Free
                    // attempts!".
                    freetriestxt.text = StringBuilder("You've got ").append(5 - freetries)
                        .append(" Free attempts!").toString()
                }


                // Course taps go to DispatchingListener with code 3, which is also given this
                // sheet.
                val adapter = RecommendedCourseAdapter(
                    fragment.getActivity(),
                    fragment.courseList,
                    "",
                    DispatchingListener(3,fragment,sheetDialog)
                )
                // Key events on the sheet go to BottomSheetKeyListener, built with the fragment
                // and this same sheet.
                sheetDialog.setOnKeyListener(BottomSheetKeyListener(fragment, sheetDialog))
                fragment.couponsRecyclerView!!.adapter = adapter
                fragment.couponsRecyclerView!!.layoutManager =
                    LinearLayoutManager(fragment.getActivity())

                sheetDialog.show()
            }
            else ->{
                // applyCouponSheet must already exist, or the !! throws. It is dismissed and the
                // coupon text set whether or not payment proceeds.
                fragment.applyCouponSheet!!.dismiss()
                fragment.couponText = "pay via card"
                // startPurchase(0) runs only when canProceedWithPayment approves, given the stored
                // preferences, the user cache and the activity; otherwise the click ends here.
                if (CommonUtil.canProceedWithPayment(fragment.subscriptionViewModel.defaultPreferences,
                        fragment.userCacheManager,
                        fragment.requireActivity())
                ) {
                    val key = AppConstants.KEY
                    fragment.startPurchase(0)
                }
            }
        }
    }
}
