/*
 * Runs one of several unrelated click actions, chosen by the index i, using first and second as
 * the objects that action needs; they are cast to the expected types only when the click happens.
 * Case 0 keeps a set of chosen days in step with the day-6 checkbox. Cases 1, 4, 5 and 9 open or
 * share links and text, and cases 2, 3, 7 and 8 close dialogs. Case 6 opens a course, case 10
 * switches a timeline between short and full, and any other index thanks the user and closes a
 * bottom sheet. If i does not match the types passed in, the cast throws ClassCastException on
 * click.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapter.TopCoursesAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.datamodels.TopCourseListModel
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.activities.NewCompProfileActivity.ApplyLessAdapter
import com.valmerix.ui.activities.NewCompProfileActivity.ApplyMoreAdapter
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CourseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class ActionClickListener4(val i:Int, val first: Any?, val second: Any?):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(i){
            0-> {
                    val btmSheetBinding = first as CalendarBottomSheetBinding
                    val calenderDays = second as HashSet<Int>
                    // Checking day 6 while the every-day box is on first empties the set and
                    // unchecks that box, so whatever the set held is dropped, leaving just {6};
                    // unchecking day 6 removes only 6 and leaves the every-day box as it is.
                    if(btmSheetBinding.cbDay6.isChecked){
                        if(btmSheetBinding.cbEveryDay.isChecked){
                            calenderDays.clear()
                            btmSheetBinding.cbEveryDay.isChecked = false
                        }
                        calenderDays.add(6)
                    } else {
                        calenderDays.remove(6)
                    }
            }
            1->{
                    val activity = second as LoadUrlActivity
                    val url = first as String?
                    if(!TextUtils.isEmpty(url) && url?.startsWith("http", true) == true){
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else {
                        Toast.makeText(activity,url, Toast.LENGTH_SHORT).show()
                    }
            }
            2->{
                val activity = first as SubCourseActivity
                val dialog = second as AtomicReference<BottomSheetDialog?>
                // The reference is read at click time, so it must already hold the dialog or the
                // !! throws; nothing is dismissed once the activity is finishing or destroyed.
                if(!activity.isFinishing && !activity.isDestroyed)
                dialog.get()!!.dismiss()
            }
            3->{
                (first as HomeActivity_Depriicated)
                first.firebaseAnalytics.logEvent("Share_popup1_share", null)
                if(!first.isFinishing && !first.isDestroyed)
                    (second as BottomSheetDialog).dismiss()
                AppReminderUtil.shareApp(1, first, first.firebaseAnalytics,"")

            }
            4->{
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareBody = second as String?
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // Checking resolveActivity keeps a device with no text/plain handler from throwing
                // on startActivity and shows the error toast instead; case 5 repeats this for the
                // test screen.
                if (intent.resolveActivity((first as RecommendedDocActivity).packageManager) != null) {
                    first.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(first, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }

            }
            5->{
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareBody = second as String?
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                if (intent.resolveActivity((first as RecommendedTestActivity).packageManager) != null) {
                    first.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(first, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
            6->{
                val adapter = first as TopCoursesAdapter
                val topCourseListModel = second as AtomicReference<TopCourseListModel?>
                val context = adapter.activity
                FirebaseAnalytics.getInstance(context).logEvent("QuesScr_top_course_click", null)
                // The model is read from the reference on each click, so the item stored most
                // recently is the one opened; a null there throws.
                CourseNavigator.openCourse(context, topCourseListModel.get()!!.getCourseId())
            }
            7->{
                val bsd = first as AtomicReference<BottomSheetDialog?>
                val fragment = second as PlansPurchaseFragment
                // The sheet is closed before the plan selection dialog is shown again with true.
                bsd.get()!!.dismiss()
                Log.e("ddddd", "2157dismissed")
                fragment.showPlanSelectionDialog(true)
            }
            8->{
                val fragment = first as PlansPurchaseFragment
                val couponAppliedDialog = second as Dialog
                // isAdded is tested first because requireActivity throws when the fragment is
                // detached, and the && chain stops before that call.
                if(fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed && couponAppliedDialog.isShowing)
                    couponAppliedDialog.dismiss()
            }
            9->{
                val activity = first as MyPurchasesActivityK
                val myPurchaseNew = second as MyPurchaseNew
                MyPurchasesActivityK.shareMyPurchase(
                    activity, 0,
                    myPurchaseNew.getInviteCode(), myPurchaseNew.getInviteCodeLink(), "Multiple Courses"
                )
            }
            10->{
                // A null value counts as false: a click then shows the first five; true the whole timeline.
                val isShowMoreEDisTimeLine = first as AtomicReference<Boolean?>
                val activity = second as NewCompProfileActivity
                // The flag is flipped before the coroutine starts, so the next click takes the
                // other branch; both branches show the loading dialog and run the activity's
                // adapter block on the main dispatcher.
                if(isShowMoreEDisTimeLine.get() == true){
                    isShowMoreEDisTimeLine.set(false)
                    ProgressDialogHelper.show(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main, block = activity.ApplyLessAdapter())
                } else {
                    isShowMoreEDisTimeLine.set(true)
                    ProgressDialogHelper.show(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main, block = activity.ApplyMoreAdapter())
                }
            }
            else ->{
                    // This branch is reached for every index outside 0 to 10, including negative
                    // ones.
                    val activity = first as Activity
                    val bottomSheetDialog = second as BottomSheetDialog
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.thank_you_confirmation),
                        Toast.LENGTH_LONG
                    ).show()
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("LearnScr_are_you_pre_popup_yes", null)
                    bottomSheetDialog.dismiss()
            }
        }
    }
}
