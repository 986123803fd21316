/*
 * Closes the given bottom sheet on click: index 0 cancels it, so its cancel listener also fires,
 * and any other index dismisses it.
 */
package com.valmerix.Course

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener2(val dialog: BottomSheetDialog, val i:Int): View.OnClickListener{
    override fun onClick(p0: View?) {
        when(i){
            0->dialog.cancel()
            else->dialog.dismiss()
        }
    }
}
