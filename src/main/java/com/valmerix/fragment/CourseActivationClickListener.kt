/*
 * On an item click, this points the OK button of the how-this-works sheet at a
 * PracticeReviseClickListener for that position, then shows that sheet.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseActivationClickListener(
    private val binding: HowThisWorksBottomSheetBinding,
    private val bds: BottomSheetDialog,
    private val learnFragment: LearnFragmentNew,
    private val bottomSheetDialog: BottomSheetDialog
) : ItemClickListener {
    /**
     * Each click replaces the OK listener, so OK acts on the most recently clicked position.
     */
    override fun onItemClick(p: Int, v: View?) {
        val listener = PracticeReviseClickListener(learnFragment,p, bottomSheetDialog,bds)
        binding.tvOk.setOnClickListener(listener)
        bds.show()
    }
}
