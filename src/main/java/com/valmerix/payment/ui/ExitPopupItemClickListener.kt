/*
 * Handles taps on the exit popup's option list by looking up the tapped row's label in
 * AppConstants.exitPopupOptions and branching on that text, not on the index. A question opens the
 * plan selection dialog. The payment option logs an event and replays the pay button's click.
 * Affordability submits a problem report. Buy-later builds a new confirmation dialog and stores it
 * in fragment.dialog, which is where GooglePayClickListener later finds it to dismiss it.
 */
package com.valmerix.payment.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.valmerix.R
import com.valmerix.adapterk.DialogSubmitClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.AnswerSubscriptionDialogBinding

class ExitPopupItemClickListener(private val fragment: PlansPurchaseFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only indexes 0 to 3 are looked up, so taps outside that range do nothing, and a label
        // matching none of the four strings also does nothing.
        if (position > -1 && position < 4) {
            when (AppConstants.exitPopupOptions[position]) {
                "I have a question" -> fragment.showPlanSelectionDialog(false)
                "Show me the payment options" -> {
                    // The chosen option's label is sent as Option_Name with the
                    // Sub_Exitpopup_click event before the payment flow starts.
                    val bundle = Bundle().apply {
                        putString("Option_Name", AppConstants.exitPopupOptions[position])
                    }
                    fragment.firebaseAnalytics2!!.logEvent("Sub_Exitpopup_click", bundle)
                    // performClick runs whatever listener the pay button already has, so this path
                    // reuses that flow.
                    fragment.binding.payNowButton.performClick()
                }
                "I will buy later" -> {
                    // Any dialog the fragment already holds is closed first, because the field is
                    // overwritten below and the old one would stay on screen with no reference
                    // left.
                    if (fragment.dialog != null && fragment.dialog!!.isShowing) {
                        fragment.dialog!!.dismiss()
                    }
                    val answerBuilder = AnswerSubscriptionDialogBinding.inflate(fragment.layoutInflater)
                    answerBuilder.titleLayout.visibility = View.VISIBLE
                    val skipButton = answerBuilder.skipText
                    val submitButton = answerBuilder.submitText
                    val title = answerBuilder.titleText
                    // Row 1 gets an offer-specific prompt with buy later and buy now buttons and
                    // no coupon field. Other rows take their message from exitPopupMessages at the
                    // same index and submit through DialogSubmitClickListener.
                    if (position == 1) {
                        // The message depends on the kind of offer that is running
                        val offerType = fragment.subscriptionViewModel.subscriptionDetail.value
                        // LAUNCH is checked before Lowest, so an offerType such as LAUNCH_Lowest
                        // shows the launch text. Both checks are case-sensitive substring matches.
                        if (!TextUtils.isEmpty(offerType?.offerType) && offerType?.offerType!!.contains("LAUNCH")) {
                            title.text = Html.fromHtml("Our <b>Launch Offer</b> is ending soon. Are you sure you want to buy later?")
                        } else if (!TextUtils.isEmpty(fragment.subscriptionViewModel.getSubscriptionDetailValue()?.offerType) &&
                            fragment.subscriptionViewModel.getSubscriptionDetailValue()?.offerType?.contains("Lowest") == true) {
                            // From API 24 the legacy-mode fromHtml renders the bold sale name.
                            // Older versions get the same sentence as plain text.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                title.text = Html.fromHtml("Our <b>Lowest Price Sale</b> is ending soon. Are you sure you want to buy later?", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                title.setText("Our Lowest Price Sale  is ending soon. Are you sure you want to buy later?")
                            }
                        } else {
                            title.setText("Our Sale  is ending soon. Are you sure you want to buy later?")
                        }
                        skipButton.text = fragment.getString(R.string.buy_later)
                        submitButton.text = fragment.getString(R.string.buy_now)
                        answerBuilder.couponInput.visibility = View.GONE
                        // Buy now dismisses fragment.dialog and replays the pay button click
                        // through mode 1 of GooglePayClickListener.
                        submitButton.setOnClickListener(GooglePayClickListener(fragment, 1))
                    } else {
                        title.text = AppConstants.exitPopupMessages[position]
                        submitButton.setOnClickListener(DialogSubmitClickListener(fragment, position, 1, answerBuilder))
                    }
                    val dialogBuilder = AlertDialog.Builder(fragment.requireActivity())
                    // Back and outside taps cannot close this dialog, so leaving it is left to the
                    // skip and submit listeners.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setView(answerBuilder.rootView)
                    fragment.dialog = dialogBuilder.create()
                    skipButton.setOnClickListener(FragmentClickListener(fragment, 1))
                    try {
                        // Showing is skipped when the fragment is detached or its activity is
                        // finishing or destroyed, because a window cannot be attached then. Any
                        // exception from show is caught and only printed.
                        if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                            // A transparent window background lets the inflated layout's own shape
                            // show instead of the default dialog frame.
                            fragment.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            fragment.dialog!!.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "I am not able to afford this" -> fragment.submitProblem("I am not able to afford this", true)
            }
        }
    }
}
