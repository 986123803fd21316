/*
 * Serves as one shared click listener whose behaviour is picked by the clickType fixed at
 * construction. Each branch casts target to the activity, fragment, dialog or binding it expects
 * and then calls members on it. A clickType paired with a target of a different type makes the
 * cast throw ClassCastException at click time. Any value outside 0 to 17 falls through to the
 * expandable-text branch, so the pairing must be kept in step with the branches here.
 */
package com.valmerix

import android.animation.ObjectAnimator
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.NotificationActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.SearchActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.contentLearn.ContentMenuClickListener
import com.valmerix.contentLearn.DocClickListener
import com.valmerix.contentLearn.DocViewerActionClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.databinding.SevenDayChallengeBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.databinding.TopicCardBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.MyActivityFragment
import com.valmerix.fragment.StudyGroupFragment
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

class ViewClickDispatcher(val target: Any, val clickType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The value of clickType alone picks the branch; the clicked view v is passed on only in
        // branches 2, 13, 14 and 16.
        when (clickType) {
            0 -> {
                val binding = target as PaymentCardsActivity
                val dateRange = binding.payuWidget
                // The widget is shown only while it is not already added, so repeated taps while
                // it is open do not show the same fragment a second time.
                if (!dateRange.isAdded) {
                    dateRange.setListener(binding.resultListener)
                    dateRange.show(
                        binding.supportFragmentManager,
                        "DatePicker"
                    )
                }
            }
            1 -> {
                val askValmerixAi = target as AskValmerixAi
                askValmerixAi.analytics!!.logEvent("AskAI_chatScr_ask_ques", null)
                // The activity finishes with RESULT_OK but puts false under result_key, so the
                // caller must read the extra and not just the result code.
                val intent2 = Intent().apply {
                    putExtra("result_key", false)
                }
                askValmerixAi.setResult(Activity.RESULT_OK, intent2)
                askValmerixAi.finish()
            }
            2 -> {
                val contentDisplayActivity = target as ContentDisplayActivity
                ContentDisplayActivity.onCreateAction3(contentDisplayActivity, v)
            }

            3 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            4 -> {
                val notificationActivity = target as NotificationActivity
                // The bundle names the screen the search was opened from, so the event can be told
                // apart from the same event logged elsewhere.
                val firebaseBundle = Bundle()
                firebaseBundle.putString("Screen_Name", "Notification")
                notificationActivity.firebaseAnalytics.logEvent("Search_Icon_Click", firebaseBundle)
                val intent = Intent(notificationActivity, SearchActivity::class.java)
                notificationActivity.startActivity(intent)
            }
            5 -> {
                val testActivity = target as RecommendedTestActivity
                testActivity.loadAnalysis()
            }
            6 -> {
                val studyActivity = target as StudyActivity
                studyActivity.finish()
            }
            7 -> {
                val binding = target as DocViewerActivity
                // Without a network only the no-internet dialog appears; nothing is logged and no
                // share dialog is built.
                if (!CommonUtil.isNetworkAvailable(binding)) {
                    CommonUtil.showNoInternetDialog(binding)
                } else {
                    binding.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_share_click",
                        null
                    )

                    // An even count, including the default 0 when nothing is stored, opens the
                    // invite dialog, and an odd count opens the share dialog built below. For
                    // example, a stored 3 gives the share dialog and a stored 4 gives the invite
                    // dialog.
                    val videoViewCount = binding.getSharedPreferences(
                        "doc_video_view_pref",
                        Context.MODE_PRIVATE
                    )
                        .getInt("doc_video_viewed", 0)
                    if (videoViewCount % 2 == 0) {
                        binding.showInviteFriendsDialog()
                    } else {

                        val shareDialogBinding = ShareDialogBinding.inflate(binding.layoutInflater)
                        val courseShareList =
                            binding.resources.getStringArray(R.array.course_share_text)
                        // The stored index is used directly as an index into the string array, so
                        // it has to stay below the array's size.
                        val courseShareIndex =
                            binding.mContVModel.defaultPreferences.getInt(
                                "course_share_index",
                                0
                            )
                        // The default is an empty string, so the non-null assertion holds even
                        // when the key has never been written.
                        val referralAmt =
                            binding.mContVModel.defaultPreferences.getString(
                                "converted_earn_emoney",
                                ""
                            )!!
                        // A stored amount is put into the header through the %s placeholder; with
                        // no amount the header shows a fixed 50 rupee figure instead.
                        if (!TextUtils.isEmpty(referralAmt)) {
                            (shareDialogBinding.shareHeaderText as android.widget.TextView).text =
                                "${courseShareList[courseShareIndex]} and Earn %s\n    ValmeRix Money when a friend joins".format(
                                    referralAmt
                                )
                        } else {
                            (shareDialogBinding.shareHeaderText as android.widget.TextView).text =
                                courseShareList[courseShareIndex] + " and Earn \u20B950\nValmeRix Money when a friend joins"
                        }

                        // the share text rotates through the array, wrapping to the start
                        when (courseShareIndex) {
                            // With 4 entries, index 3 is written back as 0 and index 1 is written
                            // back as 2, so the next share dialog shows the next text in turn.
                            courseShareList.size - 1 -> {
                                binding.mContVModel.defaultPreferences.edit()
                                    .putInt("course_share_index", 0).apply()
                            }
                            else -> {
                                binding.mContVModel.defaultPreferences.edit()
                                    .putInt("course_share_index", courseShareIndex + 1).apply()
                            }
                        }

                        shareDialogBinding.valmeRixShareText?.setOnClickListener(
                            DocClickListener(
                                binding,
                                2
                            )
                        )

                        shareDialogBinding.whatsAppShareText?.setOnClickListener(
                            ContentMenuClickListener(
                                binding,
                                3
                            )
                        )

                        shareDialogBinding.hideReferralIcon?.setOnClickListener(
                            DocViewerActionClickListener(
                                binding,
                                4
                            )
                        )

                        val builder = AlertDialog.Builder(binding)
                            .setView(shareDialogBinding.rootView)
                            .setCancelable(true)
                        // The dialog is stored on the activity so that other code holding the
                        // activity can reach it after this method returns.
                        binding.alertDialog = builder.create()
                        try {
                            // Showing a dialog on a finishing or destroyed activity is skipped;
                            // any exception thrown while showing it is caught and ignored, so the
                            // popup simply does not appear.
                            if (!binding.isFinishing && !binding.isDestroyed) {
                                binding.alertDialog.show()

                                binding.mContVModel.firebaseAnalytics.logEvent(
                                    "Share_popup2_view",
                                    null
                                )

                                // A transparent background inset by 20 pixels on each side
                                // replaces the default window background, leaving a clear margin
                                // around the dialog's content.
                                binding.alertDialog.window?.let {
                                    val back = ColorDrawable(Color.TRANSPARENT)
                                    val inset = InsetDrawable(back, 20)
                                    it.setBackgroundDrawable(inset)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            8 -> {
                val handler = target as CourseSubFragment.ClickHandler
                // The click is forwarded to the handler's owner and is not handled here.
                handler.owner.onButtonClick()
            }
            9 -> {
                val binding = target as MyActivityFragment
                if (!CommonUtil.isNetworkAvailable(binding.requireActivity())) {
                    CommonUtil.showNoInternetDialog(binding.requireActivity())
                } else {
                    val intentBundle = Bundle()
                    // Missing category values are sent as the string "0", and courseId is always
                    // "0" on this path.
                    intentBundle.putString("catId", binding.preferences!!.getString("catId", "0"))
                    intentBundle.putString("catName", binding.preferences!!.getString("catName", "0"))
                    intentBundle.putString("courseId", "0")
                    intentBundle.putString("source", "ValmeRix Pricing Learn Tab")
                    // The intent is built from the fragment's activity, but it is started through
                    // the fragment itself.
                    val intent = Intent(binding.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(intentBundle)
                    binding.startActivity(intent)
                }
            }
            10 -> {
                val binding = target as StudyGroupFragment
                binding.analytics!!.logEvent("StudyGrp_tutorial_click", null)
                CommonUtil.openLink(
                    binding.requireActivity(),
                    binding.tutorialLink
                )
            }
            11 -> {
                val binding = target as UpiDialogFragment
                android.util.Log.e(
                    "ccc",
                    StringBuilder("sd").append(binding.isValid).append('_')
                        .append(binding.emptyUpiError).toString()
                )
                // The validity flag is read from the fragment and not worked out here, so it must
                // be current before the button is clicked.
                if (binding.isValid) {
                    binding.binding.upiLayout.error = ""
                    binding.binding.upiLayout.isErrorEnabled = false
                    // The result is passed back and the dialog closed only when postData has code
                    // 0; with any other code or a null postData the dialog stays open with the
                    // error cleared.
                    if (binding.postData?.code == 0) {
                        binding.callback.onResult(binding.binding.upiInput.text.toString())
                        binding.dismiss()
                        android.util.Log.e(
                            "ccc",
                            StringBuilder("__").append(binding.postData?.code).append("__")
                                .append(binding.postData?.result).toString()
                        )
                    }
                } else {
                    // An invalid value shows the fragment's emptyUpiError message and switches the
                    // error display on.
                    binding.binding.upiLayout.error = binding.emptyUpiError
                    binding.binding.upiLayout.isErrorEnabled = true
                }
            }
            12 -> {
                val binding = target as SevenDayChallengeBinding
                // The click is replayed on tenMinuteLayout, so whatever listener that layout has
                // decides the outcome.
                binding.tenMinuteLayout.callOnClick()
            }
            13 -> {
                val binding = target as PaymentOtherOptionActivity
                // The tapped view is passed to disableButtonClick before any other step.
                binding.disableButtonClick(v)
                binding.analytics!!.logEvent("Sub_intnational_pay_UPI_click", null)
                binding.selectedPaymentType = "UPI"
                // A saved user must first pass the detail check, or no payment starts; a user
                // without saved data goes through the login payment path instead. Both paths pass
                // the same argument, 2.
                if (binding.hasSavedUser) {
                    if (CommonUtil.validateUserDetails(
                            binding.preferences,
                            binding.userCacheManager,
                            binding
                        )
                    ) {
                        binding.startPayment(2)
                    }
                } else {
                    binding.startLoginPayment(2)
                }
            }
            14 -> {
                val binding = target as AnalysisFragNewKot
                AnalysisFragNewKot.onCreateViewClickFifth(binding, v)
            }
            15 -> {
                val binding = target as TopicCardBinding
                // The click is forwarded to the card view, so the card's own listener does the
                // work.
                binding.cardView.performClick()
            }
            16 -> {
                val binding = target as NewCompProfileActivity
                val popup = PopupMenu(binding, v)
                val blockMenu = popup.menu
                popup.menuInflater.inflate(R.menu.menu_profile, blockMenu)
                val block = blockMenu.findItem(R.id.action_block)
                val follow = blockMenu.findItem(R.id.action_follow)
                // The follow item is visible only on a teacher profile.
                follow.isVisible = binding.isTeacherProfile
                binding.userCacheManager.userData
                // Only a blockedState of exactly true gives the block title; both false and null
                // give the unblock title.
                if (binding.blockedState == true) {
                    block.setTitle(R.string.block)
                } else {
                    block.setTitle(R.string.unblock)
                }
                popup.setOnMenuItemClickListener(androidx.core.view.inputmethod.MultiCallbackAdapter(binding, 9))
                popup.show()
            }
            17 -> {
                val addUserGiftingDetailFragment = target as AddUserGiftingDetailsFragments
                FirebaseAnalytics.getInstance(addUserGiftingDetailFragment.requireContext())
                    .logEvent("Popup_gift_user_details_proceed_click", null)
                // The checks run in order (empty name, empty email, badly formed email, empty
                // phone, badly formed phone), and only the first one that fails sets an error. For
                // example, the name "A" with the email "x@" stops at the email pattern and shows
                // "Enter your valid email".
                if (addUserGiftingDetailFragment.binding!!.nameEdit.text?.length == 0) {
                    addUserGiftingDetailFragment.binding!!.nameLayout.error = "Please enter name"
                } else if (addUserGiftingDetailFragment.binding!!.emailEdit.text?.length == 0) {
                    addUserGiftingDetailFragment.binding!!.emailLayout.error = "Please enter email"
                } else if (addUserGiftingDetailFragment.validateEditText.let {
                        !Patterns.EMAIL_ADDRESS.matcher(
                            addUserGiftingDetailFragment.binding!!.emailEdit.text.toString()
                        ).matches()
                    }
                ) {
                    addUserGiftingDetailFragment.binding!!.emailLayout.error =
                        "Enter your valid email"
                } else if (addUserGiftingDetailFragment.binding!!.phoneEdit.text?.length == 0) {
                    addUserGiftingDetailFragment.binding!!.phoneLayout.error =
                        "Please enter contact number"
                } else if (!Pattern.compile(Patterns.PHONE.toString()).matcher(
                        addUserGiftingDetailFragment.binding!!.phoneEdit.text.toString()
                    ).matches()
                ) {
                    addUserGiftingDetailFragment.binding!!.phoneLayout.error =
                        "Enter your valid mobile number"
                } else {
                    // The bundle passed to navigation is empty; the gift name, email and phone
                    // reach the next screen only through the shared view model.
                    val data = Bundle()
                    addUserGiftingDetailFragment.mViewModel.giftEmail =
                        addUserGiftingDetailFragment.binding!!.emailEdit.text.toString()
                    addUserGiftingDetailFragment.mViewModel.giftName =
                        addUserGiftingDetailFragment.binding!!.nameEdit.text.toString()
                    addUserGiftingDetailFragment.mViewModel.giftPhone =
                        addUserGiftingDetailFragment.binding!!.phoneEdit.text.toString()
                    addUserGiftingDetailFragment.findNavController()
                        .navigate(R.id.action_addUserGiftingDetailsFragments_to_selectPlanFragment, data)

                }
            }
            else -> {
                // Any clickType not listed above lands here and casts target to
                // ExpandableTextBinding.
                val binding = target as ExpandableTextBinding
                // maxLines is animated up to 500 over 100 milliseconds, and the expand button is
                // then hidden so it cannot be pressed again.
                ObjectAnimator.ofInt(
                    binding.expandableText,
                    "maxLines",
                    500
                ).setDuration(100).start()

                binding.expandButton.visibility = View.GONE
            }
        }
    }
}
