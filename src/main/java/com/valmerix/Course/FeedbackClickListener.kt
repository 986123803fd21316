/*
 * Handles one click in one of three ways, chosen by mode. Each way casts the untyped constructor
 * arguments to the types it needs, and a mismatch throws ClassCastException. Mode 0 submits course
 * feedback with the activity's current rating. Mode 1 sends a document comment through the viewer
 * activity. Any other mode logs a banner click and opens the payment screen from a home dialog.
 */
package com.valmerix.Course

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.valmerix.R
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.ContentItemBinding
import com.valmerix.databinding.DialogUpgradeInfinityCopyBinding
import com.valmerix.databinding.FeedbackBinding
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.home.HomeActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class FeedbackClickListener(val first: Any, val second: Any, val third: Any, val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                first as FeedbackBinding
                second as CourseActivity
                third as BottomSheetDialog

                val comment = first.view5.text.toString().trim()
                // A blank comment, or a sheet whose initialized flag is already cleared, shows the
                // prompt toast instead.
                if (!TextUtils.isEmpty(comment) && second.initialized) {
                    val rating = second.currentRating
                    second.submitRating(comment, rating)
                    // The sheet is not dismissed when the host activity is finishing or destroyed.
                    if(!second.hostActivity.isDestroyed&& !second.hostActivity.isFinishing)
                        third.dismiss()
                    // Cleared after submitting, so a second tap goes to the toast branch instead
                    // of sending the rating again.
                    second.initialized = false
                } else {
                    Toast.makeText(
                        second,
                        second.getString(R.string.please_share_your_feedback),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                // first is a holder whose element is the open bottom sheet; the sheet is dismissed
                // before the comment is sent.
                first as Ref.ObjectRef<*>
                second as PdfFeedbackBinding
                third as DocViewerActivity
                (first.element as BottomSheetDialog).dismiss()
                second.commentLayout.visibility = View.GONE
                second.cardView.visibility = View.GONE
                third.apiCallForRating(
                    second.etComment, second.etComment.text.toString().trim(), false)
                second.ratingGroup.visibility = View.VISIBLE
                second.commentLayout.visibility = View.GONE
                CommonUtil.hideKeyboard(third,second.cardView)
            }
            else -> {
                first as HomeActivity
                third as AlertDialog

                // The banner title comes from bodyText for the upgrade dialog layout and from
                // titleText otherwise, and any other binding must then be a ContentItemBinding.
                val selectedBannerTitle = (if (second is DialogUpgradeInfinityCopyBinding) second.bodyText else (second as ContentItemBinding).titleText).text.toString().trim()
                first.getHomeViewModel().firebaseAnalytics.logEvent("half_screen_pop_banner_ad_click",null)
                first.openPaymentScreen("Home Screen Fullscreen banner",selectedBannerTitle)
                third.dismiss()
            }
        }
    }
}
