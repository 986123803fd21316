/*
 * Turns the reply to a join-class request into one of two dialogs on HomeActivity. A status code
 * of 400 shows a non-cancellable dialog with the server message and an accept button wired to
 * HomeUpgradeClickListener. Any other code shows a cancellable congratulations dialog with the
 * course title, the message and a button wired to MultiActionClickListener2 for this course. Each
 * dialog replaces the reference in homeActivity.dialog, and errors show nothing.
 */
package com.valmerix.home

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.widget.RelativeLayout
import android.widget.TextView
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.R
import com.valmerix.databinding.ClassRankBinding
import com.valmerix.databinding.CongratulationsDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.BundleInfo
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class JoinClassResolver(
    val homeActivity: HomeActivity,
    val course: BundleInfo,
    eventName: String
) : ResponseResolver<ApiResponse>(homeActivity, "Class_JoinClass", eventName) {

    override fun success(response: ApiResponse?) {
        // A null response shows no dialog.
        response ?: return
        // Only an exact 400 takes this branch; every other code, error codes included, gets the
        // congratulations dialog.
        if (response.statusCode == 400) {
            val message: String = response.message
            homeActivity.dialog = Dialog(homeActivity).apply {
                // Back press and outside touches cannot dismiss this dialog.
                setCancelable(false)
            }
            val binding = ClassRankBinding.inflate(homeActivity.layoutInflater)
            val layout = binding.root as RelativeLayout
            val dialog = homeActivity.dialog!!
            dialog.setContentView(layout)
            (binding.headerView as TextView).setText(R.string.snap)
            (binding.titleView as TextView).text = message
            val clickListener = HomeUpgradeClickListener(
                homeActivity,
                2
            )
            (binding.acceptButton as TextView).setOnClickListener(clickListener)
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            try {
                // Showing a dialog on a finishing or destroyed activity throws, so it is shown
                // only while the activity is alive; the catch covers failures that still occur.
                if (!homeActivity.isFinishing && !homeActivity.isDestroyed) {
                    homeActivity.dialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val message: String = response.message
            homeActivity.dialog = Dialog(homeActivity).apply {
                setCancelable(true)
            }
            val binding = CongratulationsDialogBinding.inflate(homeActivity.layoutInflater)
            val layout = binding.root as RelativeLayout
            val dialog = homeActivity.dialog!!
            dialog.setContentView(layout)
            (binding.firstView as TextView).text = course.title
            (binding.thirdView as TextView).text = message
            // Color 0 is fully transparent, matching the other branch.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            val clickListener = MultiActionClickListener2(
                12,
                homeActivity,
                course
            )
            (binding.secondView as TextView).setOnClickListener(clickListener)
            try {
                if (!homeActivity.isFinishing && !homeActivity.isDestroyed) {
                    homeActivity.dialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This override does nothing, so a failed request shows no dialog.
     */
    override fun onError(error: APIError) = Unit
}
