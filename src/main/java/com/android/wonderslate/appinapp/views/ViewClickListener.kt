/*
 * Sends one View click to one of twelve actions chosen by id, casting value and order to the types
 * that action expects. Most actions finish within the click. Id 8 posts a delayed runnable, and id
 * 11 queues a network request whose reply goes to ReportUserCallback. Several actions dismiss a
 * dialog around their main work. Id 0 also finishes the activity, and id 9 opens a new dialog. The
 * longer bodies sit in private extension functions, so each branch reads as
 * receiver.handleClick(other).
 */
package com.android.wonderslate.appinapp.views

import com.valmerix.util.AppReminderUtil
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.android.wonderslate.appinapp.data.remote.ApiUrls
import com.valmerix.Course.CourseActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapter.DiscussQuestionAdapter
import com.valmerix.adapter.RecommendedPeopleAdapter
import com.valmerix.databinding.AdRewardBinding
import com.valmerix.databinding.BottomSheetPlannerBinding
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.ReportUserDialogBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.home.HomeActivity
import com.valmerix.home.SevenDayChallengeRunnable
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashSet
import kotlin.jvm.internal.Ref
import retrofit2.Call

/** View click handler shared by several screens; [id] selects the action applied to [value] and [order]. */
class ViewClickListener(@JvmField val id: Int, @JvmField val value: Any?, @JvmField val order: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each id fixes the runtime types of value and order; a mismatched pair throws
        // ClassCastException on click. Ids outside 0 to 11 do nothing.
        when (id) {
            // The holder's activity loads the library page, then the dialog is dismissed and the
            // activity is finished.
            0 -> (value as AIAActivity.AiaActivityHolder).handleClick(order as Dialog)
            // Here order is the receiver and value is the argument, the reverse of id 0; ids 3, 4
            // and 5 use the same order.
            1 -> (order as BottomSheetPlannerBinding).handleClick(value as CourseActivity)
            2 -> (value as CalendarBottomSheetBinding).handleClick(order as HashSet<Int>)
            3 -> (order as BottomSheetDialog).handleClick(value as HomeActivity_Depriicated)
            // Ids 4 and 5 both share the string in order as plain text through WhatsApp; the two
            // extensions differ only in the activity type.
            4 -> (order as String?).handleClick(value as RecommendedDocActivity)
            5 -> (order as String?).handleClick(value as RecommendedTestActivity)
            6 -> {
                val callback = (value as DiscussQuestionAdapter).forumCallback
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and that value is passed to the callback as it is.
                callback.onItemClick((order as DiscussQuestionAdapter.DiscussViewHolder).bindingAdapterPosition, v)
            }
            7 -> {
                val listener = (value as RecommendedPeopleAdapter).listener
                listener.onItemClick((order as RecommendedPeopleAdapter.RecommendedPeopleViewHolder).bindingAdapterPosition, v)
            }
            8 -> {
                val binding = order as AdRewardBinding
                (value as HomeActivity).let { activity ->
                    activity.openPaymentScreen("Learn Tab Top Ad", (binding.adTitle as TextView).text.toString())
                    // Handler() binds to the current thread's looper, which is the main thread
                    // during a click, so the challenge runnable runs there one second later.
                    Handler().postDelayed(SevenDayChallengeRunnable(activity, 0), 1000)
                    (binding.adSubtitle as TextView).visibility
                }
            }
            9 -> {
                // Ref.ObjectRef is the box Kotlin uses for a captured var, so element is read at
                // click time and sees a dialog stored after this listener was built.
                val dialogRef = value as Ref.ObjectRef<*>
                (order as PlansPurchaseFragment).let {
                    (dialogRef.element as BottomSheetDialog).dismiss()
                    Log.e("ddddd", "2157dismissed")
                    it.showPlanSelectionDialog(true)
                }
            }
            10 -> (order as MyPurchaseNew)?.also {
                (value as MyPurchasesActivityK).let { activity ->
                    MyPurchasesActivityK.shareMyPurchase(activity, 1, it.inviteCode, it.inviteCodeLink, "Multiple Courses")
                }
            }
            11 -> (value as ReportUserDialogBinding).also {
                (order as NewCompProfileActivity).let { activity ->
                    val comment = (it.commentEditText as EditText).text.toString().trim()
                    // A comment that is empty after trim sends nothing and leaves the dialog open.
                    if (!comment.isNullOrEmpty()) {
                        activity.appCompatDelegate?.dismiss()
                        CommonParams.Builder().apply {
                            add(activity.userCacheManager.getToken(), "token")
                            add("YOUR_API_KEY", "apiKey")
                            add(activity.userId, "userId")
                            add(comment, "comment")
                            CommonParams(this).apply {
                                // enqueue runs the request off the main thread and delivers the
                                // reply to ReportUserCallback; this branch returns before the
                                // reply arrives.
                                val call: Call<ApiResponse> = RestClient.getApiService().reportUser(map)
                                call.enqueue(NewCompProfileActivity.ReportUserCallback(activity, "$this"))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun BottomSheetPlannerBinding.handleClick(source: CourseActivity) {
        source.viewModel.firebaseAnalytics.logEvent("CourseScr_plannerIntroOkay", null)
        // apply() writes the flag asynchronously, so it may not be on disk yet if the process dies
        // right after the click.
        source.viewModel.defaultPreferences.edit().putBoolean("PlannerInstructionsShown", true).apply()
        instructionsLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    private fun CalendarBottomSheetBinding.handleClick(bundle: HashSet<Int>) {
        val dayNumber = 7
        // Worked case: the set is {1, 2} and Sun and Mon are both checked, so the set is cleared,
        // Mon is unchecked and 7 is added, giving {7}. With Sun unchecked, only 7 is removed.
        if ((Sun as CheckBox).isChecked) {
            val dayZero = Mon as CheckBox
            if (dayZero.isChecked) {
                bundle.clear()
                dayZero.isChecked = false
            }
            bundle.add(dayNumber)
        } else {
            bundle.remove(dayNumber)
        }
    }

    private fun String?.handleClick(bundle: RecommendedDocActivity) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            `package` = "com.whatsapp"
            // this@handleClick is the receiver string, which may be null. The intent is limited to
            // the com.whatsapp package, so if that app is absent startActivity throws and the
            // toast is shown.
            putExtra(Intent.EXTRA_TEXT, this@handleClick)
            try {
                bundle.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(bundle, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun String?.handleClick(bundle: RecommendedTestActivity) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            `package` = "com.whatsapp"
            putExtra(Intent.EXTRA_TEXT, this@handleClick)
            try {
                bundle.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(bundle, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun BottomSheetDialog.handleClick(bundle: HomeActivity_Depriicated) {
        bundle.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
        // Dismissing is skipped while the activity is finishing or destroyed, since its window may
        // already be gone; the share runs in both cases.
        if (!bundle.isFinishing && !bundle.isDestroyed) {
            dismiss()
        }
        AppReminderUtil.shareApp(1, bundle, bundle.firebaseAnalytics, "")
    }

    private fun AIAActivity.AiaActivityHolder.handleClick(bundle: Dialog) {
        Toast.makeText(activity, "Redirecting to Ebooks Library...", Toast.LENGTH_SHORT).show()
        activity.webView.loadUrl("${ApiUrls.baseUrl}wsLibrary/myLibrary")
        bundle.dismiss()
        activity.finish()
    }
}
