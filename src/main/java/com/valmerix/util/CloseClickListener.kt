/*
 * Dismisses the bottom sheet held in RatingUtils.bottomSheetDialog on any click.
 */
package com.valmerix.util

import android.view.View

class CloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RatingUtils.bottomSheetDialog!!.dismiss()
    }
}
