/*
 * Handles clicks for five unrelated screens through one listener, choosing the behaviour by the
 * integer given at construction and casting the three untyped arguments to the objects that branch
 * needs. Action 0 empties a course search's suggestions and hides its layout and overlay. Action 1
 * opens a quiz result screen for a sub-course item. Action 2 finishes document feedback. Action 3
 * opens the payment screen from a test banner ad, and any other value saves a typed name to the
 * profile. Callers must pass arguments in the types and order the chosen branch casts to, or the
 * click throws a ClassCastException or NullPointerException.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.valmerix.activity.TestResultActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.databinding.PlanExpiryBinding
import com.valmerix.datamodels.SubCourseContent
import com.valmerix.fragment.RecommendedTestFragment
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * Keeps its arguments as Any? so that one class can serve several screens; what activityObj, arg1
 * and arg2 mean depends only on action.
 */
class ConfirmNameListener(activityObj: Any?, arg1: Any?, arg2: Any?, type: Int) :
    View.OnClickListener {
    /**
     * Actions 0 to 3 each have their own branch, and every other value, negative ones included,
     * falls to the name-entry branch.
     */
    val action: Int = type
    val activityObj: Any?
    val arg1: Any?
    val arg2: Any?

    init {

        this.activityObj = activityObj
        this.arg1 = arg1
        this.arg2 = arg2
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val courseActivity = activityObj as CourseActivity?
                val transOverlay = arg2 as View
                val relativeSearchLayout = arg1 as RelativeLayout?
                val adapterItemIds = courseActivity!!.adapterItemIds
                // Acts only when there are suggestion ids; with an empty list a click does
                // nothing, and the layout and overlay keep their current visibility.
                if (adapterItemIds!!.size != 0) {
                    relativeSearchLayout!!.visibility = View.GONE
                    // Both lists are cleared before notifyDataSetChanged is called, so the adapter
                    // is told of the change only after the data is already empty.
                    adapterItemIds.clear()
                    courseActivity.contentItems!!.clear()
                    courseActivity.suggestionsAdapter!!.notifyDataSetChanged()
                    transOverlay.visibility = View.GONE
                }
            }

            1 -> {
                val ok = activityObj as BottomSheetDialog

                val obj = arg1 as SubCourseActivity

                val item = arg2 as SubCourseContent

                // The dialog passed as activityObj is closed first, then the activity's own
                // bottomSheetDialog if it is still showing, so neither sheet stays open over the
                // next screen.
                ok.dismiss()

                if (obj.bottomSheetDialog != null && obj.bottomSheetDialog!!.isShowing) {
                    obj.bottomSheetDialog!!.dismiss()
                }

                // Both quizId and title must be non-empty; otherwise only a toast appears. An
                // empty courseId is sent as "-1".
                if (!(TextUtils.isEmpty(item.quizId) || TextUtils.isEmpty(item.title))) {
                    val bundle = Bundle()
                    // For example, a direct parent id of "12" is sent as is, while a null or "" id
                    // becomes "-1".
                    bundle.putString(
                        "courseId",
                        if (!TextUtils.isEmpty(obj.viewModel.getDirectParentCourseId())) obj.viewModel.getDirectParentCourseId() else "-1"
                    )
                    bundle.putString("subCourseId", obj.viewModel.courseId)
                    bundle.putString("quizId", item.quizId)
                    bundle.putString("quizName", item.title)
                    bundle.putString("quizGuid", item.guid)
                    bundle.putBoolean("isShowInfo", true)
                    val intent1 = Intent(obj.activity, TestResultActivity::class.java)
                    intent1.putExtras(bundle)
                    obj.activity.startActivity(intent1)
                } else {
                    Toast.makeText(
                        obj.activity,
                        com.valmerix.R.string.something_went_wrong, Toast.LENGTH_LONG
                    ).show()
                }
            }

            2 -> {
                val activity = activityObj as DocViewerActivity
                val feedbackBinding = arg1 as PdfFeedbackBinding
                // The dialog arrives wrapped in a Ref.ObjectRef and is read at click time, so the
                // element must hold a BottomSheetDialog by then or the cast at the end throws.
                val ratingDialogRef = arg2 as Ref.ObjectRef<*>

                Toast.makeText(activity, "Thank you for your feedback!", Toast.LENGTH_SHORT)
                    .show()

                // The store rating prompt appears only while the stored rating_count is below 3,
                // read as 0 when the key is absent; counts 0, 1 and 2 show it, 3 and above skip
                // it.
                if (activity.mContVModel.defaultPreferences.getInt(
                        "rating_count",
                        0
                    ) < 3
                ) {
                    CommonUtil.showPlayStoreRating(activity, activity.mContVModel.defaultPreferences)
                }

                feedbackBinding.cardView.visibility = View.GONE

                Bundle()
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Document Screen")
                activity.mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle)

                // Passes the comment view itself rather than its text, after the card is hidden
                // and the analytics event is logged.
                activity.apiCallForRating(feedbackBinding.etComment, "", false)

                // Dismiss the dialog
                (ratingDialogRef.element as BottomSheetDialog).dismiss()
            }

            3 -> {
                val activity3 = activityObj as RecommendedTestFragment?
                val context = activity3!!.mActivity
                CommonUtil.trackAdClick(context, "LearnTab Header Test")
                val bundle = Bundle()
                // arg1 and arg2 carry the category id and name here; a null value is stored as
                // null.
                bundle.putString("catId", arg1 as String?)
                bundle.putString("catName", arg2 as String?)
                bundle.putString("courseId", "0")
                bundle.putString("source", "LearnTab Header Test")
                // The ad's main text is read twice from the same view, once for the payment screen
                // and once for analytics, so infinityAdLayout must be an InfinityBannerFaqBinding.
                bundle.putString(
                    "ad_text",
                    (activity3.binding.infinityAdLayout as InfinityBannerFaqBinding).tvAdMainText.text.toString()
                )
                val intent = Intent(activity3.mActivity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity3.startActivity(intent)

                val data = Bundle()
                data.putString(
                    "Ad_Text",
                    (activity3.binding.infinityAdLayout as InfinityBannerFaqBinding).tvAdMainText.text.toString()
                )
                activity3.firebaseAnalytics.logEvent(
                    "LearnScr_headerTestScr_Infinity_Ad_c", data)
            }

            else -> {
                // In this branch the binding comes as activityObj and the activity as arg1, a
                // different order from the other branches.
                val bindingConfirm = activityObj as PlanExpiryBinding
                val edurevctivity = arg1 as EditProfileActivityKot
                val bdsConfirm = arg2 as BottomSheetDialog
                val input = bindingConfirm.hoursText as TextInputEditText
                val text = input.text.toString()
                // A name made only of spaces counts as empty and shows a toast while the sheet
                // stays open; otherwise the untrimmed text is sent, so "  Sam " is saved with its
                // spaces.
                if (text.trim().isNotEmpty()) {
                    edurevctivity.updateProfile(input.text.toString(), "", "", true)
                    bdsConfirm.dismiss()
                } else {
                    Toast.makeText(edurevctivity.activity, "Please enter your name", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
