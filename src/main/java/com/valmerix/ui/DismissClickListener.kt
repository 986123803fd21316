package com.valmerix.ui

import android.view.View
import com.valmerix.util.RatingUtils

/**
 * Closes the shared rating bottom sheet.
 */
internal class DismissClickListener : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */

    override fun onClick(v: View?) {
        // Requires `bottomSheetDialog` to be set. Otherwise `!!` throws.
        RatingUtils.bottomSheetDialog!!.dismiss()

    }

}
