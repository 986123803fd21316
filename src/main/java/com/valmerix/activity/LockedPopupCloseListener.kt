/*
 * Closes the locked-content sheet from its close view after logging an analytics event.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.databinding.DialogLockedCourseBottomBinding

/** The close view of the locked-content sheet. */
class LockedPopupCloseListener(
    private val fragment: AllDocsOfCourses,
    private val popBinding: DialogLockedCourseBottomBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.analytics.logEvent("DocVid_hdr_popup_locked_close", null)
        // When bottomSheet is null, which the dismiss listener sets after closing, this call does
        // nothing.
        fragment.bottomSheet?.dismiss()
    }
}
