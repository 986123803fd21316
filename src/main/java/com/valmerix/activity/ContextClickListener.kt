/*
 * Sends a click to one of three actions chosen by kind, and the meaning of the three untyped
 * fields changes with that kind. Kind zero forwards a report-problem sheet, its activity, binding
 * and the view to ContentDisplayActivity.onReportProblemSubmit. Kind one builds a bottom sheet on
 * a LearnFragmentNew that asks whether to remove a category. Every other kind logs an offer-claim
 * event and clicks the claim image of a demo-test dialog. Each field is cast when the click
 * arrives, so the listener must be built with values that match its kind.
 */
package com.valmerix.activity


import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.databinding.DialogDynamicTestDemoBinding
import com.valmerix.databinding.ReportProblemDialogBinding
import com.valmerix.fragment.DialogActionClickListener
import com.valmerix.fragment.DialogDismissClickListener
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class ContextClickListener(
    @JvmField val contextListener: View.OnCreateContextMenuListener,
    @JvmField val owner: Any,
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            ContentDisplayActivity.onReportProblemSubmit(
                contextListener as BottomSheetDialog,
                owner as ContentDisplayActivity,
                payload as ReportProblemDialogBinding,
                v
            )
        } else if (kind == 1) {
            val fragment = contextListener as LearnFragmentNew
            val catNameRem = owner as String
            val catIdRemoved = payload as String
            val view1 = fragment.layoutInflater.inflate(R.layout.bottomsheet_remove_category, null, false)
            // Holds the id of the view currently being looked up, for the error message
            var missingId = R.id.ivSwitchDayMode
            // The lookups are nested, and missingId is updated before each one. If any lookup
            // returns null, control drops out of the ifs with missingId still naming the first
            // view that was not found.
            if (ViewBindings.findChildViewById(view1, missingId) as ImageView? != null) {
                missingId = R.id.tvCancel
                val tvCancel = ViewBindings.findChildViewById(view1, missingId) as TextView?
                if (tvCancel != null) {
                    missingId = R.id.tvRemove
                    val tvRemove = ViewBindings.findChildViewById(view1, missingId) as TextView?
                    if (tvRemove != null) {
                        missingId = R.id.tvRemoveCat
                        val tvRemoveCat = ViewBindings.findChildViewById(view1, missingId) as TextView?
                        if (tvRemoveCat != null) {
                            missingId = R.id.tvRemoveMessage
                            if (ViewBindings.findChildViewById(view1, missingId) as TextView? != null) {
                                // The inflated root becomes the sheet's content, and the cast
                                // expects that root to be a ConstraintLayout.
                                val layout = view1 as ConstraintLayout
                                val dialog = BottomSheetDialog(fragment.requireActivity())
                                dialog.setContentView(layout)
                                // For example, a catNameRem of Physics gives the title Remove
                                // Physics from My Courses?
                                tvRemoveCat.text = "Remove $catNameRem from My Courses?"
                                tvCancel.setOnClickListener(DialogDismissClickListener(dialog, 0))
                                tvRemove.setOnClickListener(DialogActionClickListener(dialog, fragment, catIdRemoved))
                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the five lookups returned null. getResourceName
            // turns missingId into a readable resource name for the exception message.
            val resourceName = view1.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            val activity = contextListener as Activity
            val bundleRef = owner as Ref.ObjectRef<*>
            val binding = payload as DialogDynamicTestDemoBinding
            // When offline, only the no-internet dialog appears: no event is logged and the claim
            // image is not clicked.
            if (!CommonUtil.isInternetAvailable(activity)) {
                CommonUtil.showNoInternetDialog(activity)
            } else {
                // The event parameters are the Bundle held in bundleRef, read at click time, so
                // whatever the reference holds at that moment is logged. If the element is null,
                // the event is logged without parameters.
                FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_bnr_offer_claim_click", bundleRef.element as Bundle?)
                (binding.ivClaimOffer as ImageView).performClick()
            }
        }
    }
}
