/*
 * Handles a tap on one row of a contact-us help list shown inside a bottom sheet for
 * PlansPurchaseFragment. The tapped row's text, looked up in helpList by position, picks the
 * action. The four matched texts close dialogs and submit an affordability problem, reopen the
 * plan selection dialog, reshape the banner layout for free-text feedback, or open a separate
 * call/WhatsApp sheet. After every branch, including a text that matches none, an analytics event
 * is logged with the helpOptions entry at the same position, so both lists must stay aligned by
 * index.
 */
package com.valmerix.payment.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.R
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.util.ListViewUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicReference

class ContactUsItemClickListener(
    private val helpList: ArrayList<String?>,
    private val fragment: PlansPurchaseFragment,
    private val bottomSheet: AtomicReference<BottomSheetDialog?>,
    private val dialogBinding: InfinityBannerFaqBinding,
    private val helpOptions: Array<String>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The match is on exact strings, so a row whose text differs in case or wording does
        // nothing except log the analytics event below.
        when (helpList[position]) {
            "I am not able to afford this" -> {
                if (fragment.dialog != null) {
                    fragment.dialog!!.dismiss()
                    Log.e("ddddd", "2118dismissed")
                }
                // The fragment's dialog is closed first, then the problem is submitted, then the
                // outer sheet is closed; bottomSheet must hold a dialog here or the !! throws.
                fragment.submitProblem("I am not able to afford this", true)
                bottomSheet.get()!!.dismiss()
            }

            "I have a question" -> fragment.showPlanSelectionDialog(false)

            "Other problems" -> {
                // No new dialog opens here: the already bound layout hides the separator and start
                // button, shows the comment box, timer and banner, and retitles the prompt.
                dialogBinding.viewSeparator.visibility = View.GONE
                dialogBinding.etComment.visibility = View.VISIBLE
                dialogBinding.ivLogo.setImageResource(R.drawable.ic_info_yellow)
                // An empty bundleFaqs list hides the main text; a null or non-empty list shows the
                // sub text instead.
                if (fragment.subscriptionViewModel.bundleFaqs.value?.isEmpty() == true)
                    dialogBinding.tvAdMainText.visibility = View.GONE
                else
                    dialogBinding.tvAdSubText.visibility = View.VISIBLE
                dialogBinding.tvTimer.visibility = View.VISIBLE
                dialogBinding.llInfinityBanner.visibility = View.VISIBLE
                dialogBinding.tvStart.visibility = View.GONE
                dialogBinding.tvAdSubText2.text = "How can we help you?"
            }

            "Call us/WhatsApp" -> {
                if (fragment.dialog != null) {
                    fragment.dialog!!.dismiss()
                    Log.e("ddddd", "2139dismissed")
                }
                // Both the fragment's dialog and any showing activeDialog are closed, so the new
                // call/WhatsApp sheet is the only one left open.
                if (fragment.activeDialog != null && fragment.activeDialog!!.isShowing)
                    fragment.activeDialog!!.dismiss()
                val dialog1 =
                    BottomSheetDialog(fragment.requireActivity())
                dialog1.setCancelable(true)
                dialog1.setCanceledOnTouchOutside(true)
                dialog1.setContentView(R.layout.dialog_call_whatsapp)
                dialog1.setCancelable(true)
                dialog1.setCanceledOnTouchOutside(true)
                try {
                    // show() runs only while the fragment is attached and its activity is neither
                    // finishing nor destroyed; an exception from it is printed and the setup below
                    // continues.
                    if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed)
                        dialog1.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val mainLayout =
                    dialog1.findViewById<LinearLayout>(R.id.llTitle)
                // Top, start and end get 15 dp of padding, while the bottom is set to 0.
                val padding = ListViewUtil.dpToPx(15)
                mainLayout!!.setPaddingRelative(padding, padding, padding, 0)

                val callButton =
                    dialog1.findViewById<TextView>(R.id.tvCall2)
                val whatsappButton = dialog1.findViewById<TextView>(R.id.tvWhatsApp2)

                // Each button's listener gets a numeric code together with the fragment and this
                // sheet, so the listener can act on both.
                callButton!!.setOnClickListener(
                    CourseClickListener(
                        10,
                        fragment,
                        dialog1
                    )
                )
                whatsappButton!!.setOnClickListener(
                    CourseActionClickListener2(
                        7,
                        fragment,
                        dialog1
                    )
                )
            }
        }
        // firebaseAnalytics2 must be set by now or the !! throws, and helpOptions must have an
        // entry at every position that helpList has.
        val bundle = Bundle()
        bundle.putString("Option", helpOptions[position])
        fragment.firebaseAnalytics2!!.logEvent("Sub_contact_us_popup_click", bundle)
    }
}
