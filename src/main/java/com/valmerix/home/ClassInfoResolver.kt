/*
 * Reacts to class info fetched by token. It first moves the home screen to the Discuss page, then
 * shows a non-cancelable bottom sheet built from the reply. A status of 400 turns the sheet into a
 * notice with the server message and a single OK button. Any other status offers to join the
 * group, showing its name and code, and the accept button hands the class info to
 * DialogClickListener.
 */
package com.valmerix.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.valmerix.R
import com.valmerix.activity.DismissClickListener3
import com.valmerix.activity.SwitchClickListener
import com.valmerix.adapterk.DialogClickListener
import com.valmerix.datamodels.BundleInfo
import com.valmerix.databinding.DialogClassInviteBinding
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView

class ClassInfoResolver(private val activity: HomeActivity, params: String) :
    ResponseResolver<BundleInfo>(activity, "Class_GetClassInfoByToken", params) {
    /**
     * Errors are ignored, so the tab stays as it was and no sheet appears.
     */
    override fun onError(error: APIError) {}
    override fun success(classInfo: BundleInfo?) {
        activity. binding!!.titleText.viewPager.currentItem = 3
        activity. binding!!.titleText.tvTitle.setText(R.string.discuss)
        activity. binding!!.titleText.tvTitle.visibility = View.VISIBLE
        activity. activeTabName = activity. getString(R.string.discuss)
        CommonUtil.logScreenEvent(activity, "Discuss Tab")
        // This throws when the reply body is null, after the tab switch above has already
        // happened.
        classInfo!!
        val dialogClassInviteBinding = DialogClassInviteBinding.inflate(activity. layoutInflater)
        val bottomSheet =
            BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme2)
        bottomSheet.setContentView(dialogClassInviteBinding.root)
        bottomSheet.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val status = classInfo.status
        val subText: TextView = dialogClassInviteBinding.subText
        val titleText: TextView = dialogClassInviteBinding.titleText
        val declineText: View = dialogClassInviteBinding.declineText
        val acceptText: TextView = dialogClassInviteBinding.acceptText
        if (status == 400) {
            bottomSheet.setCancelable(false)
            // INVISIBLE rather than GONE hides the decline button but keeps its space in the
            // layout.
            declineText.visibility = View.INVISIBLE
            titleText.setText(R.string.snap)
            acceptText.text = activity. getString(R.string.ok)
            subText.text = CommonUtil.fromHtml(classInfo.message)
            acceptText.setOnClickListener(DismissClickListener3(bottomSheet, 1))
        } else {
            bottomSheet.setCancelable(false)
            titleText.setText(R.string.join_group)
            subText.text =
                CommonUtil.fromHtml(
                    classInfo.groupName + " \n" +
                            "<font><b> \n" + classInfo.groupCode + "</b></font>"
                )
            acceptText.setOnClickListener(
                DialogClickListener(
                    activity, classInfo,
                    bottomSheet, 2
                )
            )
        }
        // The decline listener is attached in both branches, though in the 400 case the view is
        // hidden.
        declineText.setOnClickListener(SwitchClickListener(bottomSheet, 10))
        try {
            // The sheet is not shown on a finishing or destroyed activity, and any other failure
            // from show is caught and printed.
            if (!activity. isFinishing && !activity. isDestroyed) {
                bottomSheet.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
