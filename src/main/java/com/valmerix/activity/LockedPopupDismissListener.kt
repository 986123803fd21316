package com.valmerix.activity

import android.content.DialogInterface
import android.view.View

/** The locked-content sheet closed: the blur behind it goes and the host is told. */
class LockedPopupDismissListener(private val fragment: AllDocsOfCourses) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (fragment.view != null) fragment.binding.ivBlurred.visibility = View.GONE
        fragment.listener?.onStateChanged(false)
        fragment.bottomSheet = null
    }
}
