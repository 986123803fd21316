/*
 * Handles OK in the practice bottom sheet. It starts TestActivity with the quiz and category
 * extras, adds one to the stored TestActivityFromQuestion count that PracticeButtonListener
 * checks, and dismisses the sheet.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class StartTestListener(
    val parent: PracticeButtonListener,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val testIntent = Intent(parent.activity, TestActivity::class.java)
        testIntent.putExtra("relatedQuizId", parent.activity.pendingText)
        testIntent.putExtra("categoryId", parent.activity.categoryId)
        testIntent.putExtra("practiceWithTestId", true)
        parent.activity.startActivity(testIntent)
        // The count is read and written back plus one, so 2 becomes 3 and later taps skip the
        // sheet.
        parent.activity.prefs!!.edit()
            .putInt(
                "TestActivityFromQuestion",
                parent.activity.prefs!!.getInt("TestActivityFromQuestion", 0) + 1
            ).apply()
        dialog.dismiss()
    }
}
