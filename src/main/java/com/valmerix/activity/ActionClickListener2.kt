/*
 * Turns one click into one of four actions chosen by type: joining a class group from a bottom
 * sheet, saving an exam date for a countdown, toggling a quiz question's mark-for-review state, or
 * applying a referral code typed into a plan screen. The three untyped fields are cast back to
 * concrete types inside onClick, so each type value works only with the objects its caller put in
 * those slots. Network work is only queued on the shared REST client, and the resolver objects
 * passed to enqueue handle the replies.
 */
package com.valmerix.activity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import com.valmerix.R
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.datamodels.BundleInfo
import com.valmerix.datamodels.QuizItem
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.testModule.adapters.QuestionPagerAdapter as QuizQuestionAdapter
import com.valmerix.testModule.adapters.SimpleResponseResolver
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionClickListener2 : View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 joins a class, 1 saves an exam date, 2 toggles mark for
     * review, and any other value applies a referral code. The first constructor sets 3, which
     * takes that last branch.
     */
    val type: Int
    val target: Any
    /**
     * For type 2 this slot carries the QuizItem, not a dialog. For the other types it is the
     * BottomSheetDialog to close.
     */
    val dialog: Any
    /**
     * Holds the BundleInfo (type 0), the exam date string (type 1), the ItemQuizBinding (type 2)
     * or the SelectPlanFragment (referral code).
     */
    val data: Any

    constructor(target: EditText, dialog: BottomSheetDialog, data: SelectPlanFragment) {
        type = 3
        this.target = target
        this.dialog = dialog
        this.data = data
    }

    /**
     * The argument order is target, data, dialog, type, which differs from the field order, so
     * callers must pass the data object second.
     */
    constructor(target: Any, data: Any, dialog: Any, type: Int) {
        this.type = type
        this.target = target
        this.data = data
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        when (type) {

            0 -> {
                val c = target as HomeActivity_Depriicated
                val d = data as BundleInfo
                val e = dialog as BottomSheetDialog

                val u=c

                // When offline no request is sent, but the sheet is still dismissed below, so the
                // tap has no other effect.
                if (CommonUtil.isInternetAvailable(u)) {
                    val reqParam = CommonParams.Builder()
                    reqParam.putParam("YOUR_API_KEY", "apiKey")
                    reqParam.putParam(u.userCacheManager.getUserId(), "token")
                    reqParam.putParam(u.inviteToken, "inviteToken")
                    val reqBody = CommonParams(reqParam)
                    // The resolver gets the activity twice, the request text and the BundleInfo,
                    // and handles the server reply after the sheet has closed.
                    val call = RestClient.getApiService().joinClassGroup(reqBody.map)
                    call.enqueue(
                        JoinClassResponseResolver(
                            u,
                            u,
                            reqBody.toString(), d
                        )
                    )
                }
                e.dismiss()
            }


            1 -> {
                val c = target as LearnFragmentNew
                val d = data as String
                val e = dialog as BottomSheetDialog

                val u=c

                // Returns before touching preferences, views or the dialog when the fragment is
                // detached, because requireActivity throws in that state.
                if (!u.isAdded) return

                // The stored name is the enrolled category name plus " exam". For example, the
                // category "Biology" is saved as "Biology exam".
                val catName = u.getUserPrefs().catNameEnrolled + " exam"

                u.getUserPrefs().getDefaultPreferences().edit {
                    putString("EXAMNAME", catName)
                }

                u.getUserPrefs().getDefaultPreferences().edit {
                    putString("EXAMDATE", d)
                }

                e.dismiss()
                u.binding.examBannerLayout.visibility = View.GONE
                Toast.makeText(
                    u.requireActivity(), "Countdown set! Your exam date has been saved.",
                    Toast.LENGTH_LONG
                ).show()
                // Writes false for SHOW_EXAM_BANNER after the view is hidden. updateWatermark runs
                // last, after all three preference edits.
                u.getUserPrefs().getDefaultPreferences().edit {
                    putBoolean("SHOW_EXAM_BANNER", false)
                }
                u.updateWatermark()
            }


            2 -> {
                val c = target as QuizQuestionAdapter
                val d = data as ItemQuizBinding
                val e = dialog as QuizItem

                val u=c
                val b = d
                val e1 = e



                u.analytics!!.logEvent("TestScr_mark_for_review", null)
                val markedOrDeleteButton: TextView = b.tvMarksForCorrect
                // Sent as selectedValue: 1 when the question becomes marked, 0 when it is
                // unmarked, and 1 when the button text matches neither state.
                var selectedPosition = 0
                val requireContext = u.activity
                val image: ImageView = b.ivMarkForReview
                val markedTxt: TextView = b.tvMarked
                // The button's own text holds the state. This check ignores case, while the unmark
                // branch below needs the exact text "Marked".
                if (markedOrDeleteButton.text.toString()
                        .equals("Mark for review", ignoreCase = true)
                ) {
                    // The model is updated first, so the flag is kept locally even when the server
                    // call is skipped.
                    e1.setMarkForReview("1")
                    markedOrDeleteButton.setText(R.string.marked)
                    markedOrDeleteButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext,
                            R.color.orange_new
                        )
                    )
                    markedOrDeleteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_mark_question,
                        0,
                        0,
                        0
                    )
                    image.setImageDrawable(requireContext.resources.getDrawable(R.drawable.ic_mark_question_20dp))
                    markedTxt.visibility = View.VISIBLE
                    markedTxt.setText(R.string.marked_for_review)
                    // Runs UiTaskRunnable on the binding with code 5 after 1200 ms, on the thread
                    // that created this Handler.
                    Handler().postDelayed(UiTaskRunnable(b, 5), 1200)
                    selectedPosition = 1
                } else if (markedOrDeleteButton.text == "Marked") {
                    e1.setMarkForReview("0")
                    markedTxt.text = "Unmarked"
                    markedTxt.visibility = View.VISIBLE
                    Handler().postDelayed(
                        { markedTxt.visibility = View.GONE },
                        1000
                    )
                    markedOrDeleteButton.setText(R.string.mark_for_review)
                    markedOrDeleteButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext,
                            R.color.text_Blue
                        )
                    )
                    markedOrDeleteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    image.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            requireContext.resources,
                            R.drawable.ic_bookmark,
                            null
                        )
                    )
                } else {
                    selectedPosition = 1
                }

                if (CommonUtil.isInternetAvailable(requireContext)) {
                    val testId = u.testTitle
                    // testTitle is sent as the quiz id. When it is empty nothing is sent and only
                    // the local state changes.
                    if (!TextUtils.isEmpty(testId)) {
                        val questionId = e1.getQuestionId()
                        val reqParam = CommonParams.Builder()
                        reqParam.putParam(testId, "quizid")
                        reqParam.putParam(questionId, "QuestionId")
                        reqParam.putParam(selectedPosition, "selectedValue")
                        reqParam.putParam(u.userCacheManager.getUserId(), "token")
                        reqParam.putParam("YOUR_API_KEY", "apiKey")
                        val reqBody = CommonParams(reqParam)
                        val call = RestClient.getApiService().markForReview(reqBody.map)
                        call.enqueue(
                            SimpleResponseResolver(
                                requireContext,
                                "Test_OneTime_SaveQuestionsAnswerMarkForReview", reqBody.toString()
                            )
                        )
                    }
                }
            }


            else -> {
                val c = target as EditText
                val d = data as SelectPlanFragment
                val e = dialog as BottomSheetDialog

                val a = e
                val u = d
                val editText = c
                // The loop below strips leading and trailing characters at or below a space. i
                // walks forward to the first visible character, then length walks back from the
                // end to the last one.
                val str = editText.text.toString()
                var length = str.length - 1
                var i = 0
                var z = false
                // For "  AB1 ", length starts at 5. i stops at 2 on 'A' and length drops to 4 on
                // '1', giving subSequence(2, 5) = "AB1". An empty or all-space input leaves i at
                // length + 1, so the result is empty.
                while (i <= length) {
                    val i2 = if (!z) i else length
                    val charAt = str[i2]
                    val z2: Boolean = charAt.compareTo(' ') <= 0
                    if (!z) {
                        if (!z2) {
                            z = true
                        } else {
                            i++
                        }
                    } else if (!z2) {
                        break
                    } else {
                        length--
                    }
                }
                val couponcode = str.subSequence(i, length + 1).toString()
                // An empty code keeps the sheet open and leaves the view model unchanged. Only a
                // non-empty code closes the sheet, is stored as referralCode and is logged.
                if (!TextUtils.isEmpty(couponcode)) {
                    a.dismiss()
                    u.getPlanViewModel().referralCode = couponcode
                    u.firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }
        }
    }
}
