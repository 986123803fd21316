/*
 * Handles clicks in the learn screen's bottom sheets: one mode asks the server to drop an enrolled
 * category, and the other logs an exit event and closes the host activity.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogActionClickListener private constructor(
    private val mode: Int,
    private val fragment: LearnFragmentNew,
    private val actionValue: String,
    private val bottomSheet: BottomSheetDialog
) : View.OnClickListener {
    /**
     * Argument order picks the mode: fragment first gives mode 1 (quit), and the sheet first gives
     * mode 0 (leave category).
     */
    constructor(fragment: LearnFragmentNew, actionValue: String, bottomSheet: BottomSheetDialog) : this(mode = 1, fragment, actionValue, bottomSheet)

    constructor(bottomSheet: BottomSheetDialog, fragment: LearnFragmentNew, actionValue: String) : this(mode = 0, fragment, actionValue, bottomSheet)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                bottomSheet.dismiss()
                // Request fields are the user token, apiKey, catId taken from actionValue, and
                // removeall set to 0.
                val params = CommonParams.Builder().apply {
                    putParam(fragment.learnViewModel.userCacheManager!!.getUserId(), "token")
                    putParam("YOUR_API_KEY", "apiKey")
                    putParam(actionValue, "catId")
                    putParam(0, "removeall")
                }.let {
                    CommonParams(it)
                }
                Log.e("llllll req removeEnr", "" + actionValue)
                // The progress dialog is shown before the call is queued; the response goes to
                // LeaveCategoryCallback with the same fragment.
                ProgressDialogHelper.show(fragment.activity, "Updating your account...")
                RestClient.getApiService().removeEnrolledCategoryCourse(params.map).enqueue(LeaveCategoryCallback(fragment))
            }

            else -> {
                // requireActivity throws when the fragment is not attached, so the whole quit path
                // is skipped then.
                if (fragment.isAdded) {
                    val bundle = Bundle()
                    bundle.putString("type", actionValue)
                    fragment.learnViewModel.firebaseAnalytics.logEvent("Act_checklist_Exitpop_quit", bundle)
                    if (bottomSheet.isShowing) {
                        bottomSheet.dismiss()
                    }
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
