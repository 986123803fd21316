/*
 * Clickable text span that opens the refer-and-earn bottom sheet and logs the click.
 */
package com.valmerix.fragment

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment

class LearnReferEarnSpan(private val fragment: LearnFragmentNew) : ClickableSpan() {
    override fun onClick(widget: View) {
        // fragmentManager is null when the fragment is not attached; then nothing is shown or
        // logged.
        if (fragment.fragmentManager != null) {
            val referEarnBottomSheet: DialogFragment = ReferEarnBottomSheet()
            referEarnBottomSheet.show(fragment.fragmentManager!!, "ReferEarn")
            fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_Watermark_referearn", null)
        }
    }
}
