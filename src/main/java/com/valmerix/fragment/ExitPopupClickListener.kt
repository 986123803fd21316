/*
 * Closes the exit sheet, logs the checklist exit click event with its type, and then asks the
 * fragment to open the course at courseIndex, passing 0 as the second argument.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitPopupClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val finalType: String,
    private val learnFragment: LearnFragmentNew,
    private val courseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        bottomSheetDialog.dismiss()

        val bundle = Bundle()
        bundle.putString("type", finalType)
        learnFragment.learnViewModel.firebaseAnalytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle)
        learnFragment.openCourse(courseIndex, 0)
    }
}
