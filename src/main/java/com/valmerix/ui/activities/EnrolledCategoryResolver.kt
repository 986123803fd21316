/*
 * Handles the enrolled-category response for the purchases screen. It copies each returned
 * UserEnrolledData into the activity's enrolledCategories list, then sets up the shared adapter
 * and the view-more link. An empty list or an error hides the whole enrolled-category layout. The
 * adapter must already exist on the activity, because a non-empty response dereferences it with
 * !!.
 */
package com.valmerix.ui.activities

import android.view.View
import com.valmerix.Course.ClickHandler2
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.datamodels.BundleItem
import com.valmerix.model.UserEnrolledData
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class EnrolledCategoryResolver(val activity: MyPurchasesActivityK, params: String) :
    ResponseResolver<List<UserEnrolledData>>(activity, "User_EnrolledCategory", params) {


    override fun success(data: List<UserEnrolledData>) {
        data.size
        if (data.isNotEmpty()) {
            (activity.binding as MyPurchasesBinding).enrolledCategoryLayout.visibility = View.VISIBLE
            // Clearing first stops a repeated response from appending duplicates to the list the
            // adapter reads.
            activity.enrolledCategories.clear()
            for ((index, item) in data.withIndex()) {
                println("index = $index, item = $item ")

                activity.enrolledCategories.add(
                    BundleItem(
                        item.id,
                        "" + item.bundleId,
                        item.name,
                        item.iconPath
                    )
                )
            }
            activity.enrolledCategories.size
            // With more than two items only two are shown and view-more appears, so 5 items give
            // shownCount 2. With 1 or 2 items all are shown and the link is hidden.
            if (activity.enrolledCategories.size > 2
            ) {
                activity.enrolledCategoryAdapter!!.shownCount = 2
                (activity.binding as MyPurchasesBinding).tvViewMore.visibility =
                    View.VISIBLE
            } else {
                (activity.binding as MyPurchasesBinding).tvViewMore.visibility =
                    View.GONE
                activity.enrolledCategoryAdapter!!.shownCount =
                    activity.enrolledCategories.size
            }
            (activity.binding as MyPurchasesBinding).tvViewMore.setOnClickListener(
                ClickHandler2(activity, 14)
            )
            activity.enrolledCategoryAdapter!!.showBuyNow = true
            activity.enrolledCategoryAdapter!!.notifyDataSetChanged()
        } else {
            (activity.binding as MyPurchasesBinding).enrolledCategoryLayout.visibility = View.GONE
        }
    }


    override fun onError(error: APIError) {
        (activity.binding as MyPurchasesBinding).enrolledCategoryLayout.visibility = View.GONE
    }

}
