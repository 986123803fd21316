/*
 * Sends a single View click to one of eleven actions chosen by actionId, casting obj1 and obj2 to
 * the screen, adapter, dialog or data types that action expects. The id and objects are fixed when
 * the listener is built, so the caller must pair each id with the matching types or the casts in
 * onClick throw ClassCastException. Most actions log an analytics event and then start another
 * screen, launch background work or dismiss a bottom sheet. Ids 0 to 9 are handled explicitly, and
 * every other id falls through to the rating dialog branch.
 */
package com.valmerix.Course

import com.valmerix.util.CourseNavigator
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.valmerix.R
import com.valmerix.activity.ScheduleCallBackActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.CourseItemAdapter
import com.valmerix.adapter.CourseSearchAdapter
import com.valmerix.adapter.PackageCoursesAdapter
import com.valmerix.adapter.TopEducatorAdapter
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.datamodels.SearchContentItem
import com.valmerix.datamodels.StudyPackage
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * Handles clicks for several screens; actionId selects the action,
 * obj1 and obj2 carry the objects that action works on.
 */

class MultiActionClickListener(
    private val actionId: Int,
    private val obj1: Any,
    private val obj2: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val context = obj1 as CourseActivity
                val dialog = obj2 as BottomSheetDialog
                context.viewModel.firebaseAnalytics.logEvent("CourseScr_DwnldCertDialog_Click",null)
                // Builds the certificate request parameters; the token comes from userData and is
                // null when no user data is loaded.
                val builder = CommonParams.Builder()
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(context.viewModel.userData?.getToken(), "token")
                builder.add(context.viewModel.courseId, "CourseId")
                val params = CommonParams(builder)
                // The download runs in a new Default-dispatcher scope that is not tied to the
                // activity's lifecycle, and the dialog is dismissed right away without waiting for
                // it.
                CoroutineScope(Dispatchers.Default).launch { CertificateDownloadCoroutine(context, params).run() }
                dialog.dismiss()
            }
            1 -> {
                val context = obj1 as SubCourseActivity
                val dialog = obj2 as BottomSheetDialog
                // Opens the practice attempt through the sub-course screen's own item handler,
                // then records under a per-course key that the test was clicked, storing 1 each
                // time rather than counting.
                context.onItemClick(0, -1, "Practice_Attempt")
                context.viewModel.defaultPreferences.edit()
                    .putInt(context.viewModel.courseId + "TestClickCount", 1).apply()
                context.viewModel.firebaseAnalytics.logEvent("SubCourseScr_popup_prct_prct",null)
                dialog.dismiss()
            }
            2 -> {
                val context = obj1 as UnAttemptedTestActivity
                val data = obj2 as String
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, data)
                    type = "text/plain"
                }
                // resolveActivity returns null when no installed app can receive plain text, and
                // in that case a toast is shown instead of the chooser.
                sendIntent.resolveActivity(context.packageManager)?.let {
                    context.startActivity(Intent.createChooser(sendIntent, "Share using"))
                }
                    ?: Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG)
                        .show()
            }
            3 -> {
                val context = obj1 as CourseItemAdapter
                val holder = obj2 as CourseItemAdapter.CourseItemViewHolder
                // Chapter selection on the dynamic test screen, where the last chapter is a
                // select-all entry: picking it selects every chapter, and unpicking it clears them
                // all.
                val idx = holder.bindingAdapterPosition
                (context.context as TestCourseActivity).run {
                    firebaseAnalytics.logEvent("DynamicTest_select_chapter_click",null)
                    // The position is stored even when it is out of range; the selection changes
                    // below run only for a valid index.
                    selectedChapterPosition = idx
                    if (idx > -1 && idx < chapters.size) {
                        if (chapters[idx].isSelected()){
                            // Deselecting an ordinary chapter also drops the select-all entry,
                            // decrementing once more if it was selected. For example, with 4
                            // chapters all selected (count 4), tapping index 1 gives 4-1=3, then
                            // 3-1=2, leaving chapters 0 and 2 selected.
                            selectedCount--
                            if (idx == chapters.size-1){
                                selectedCount = 0
                                chapters.forEach { it.setSelected(false) }
                            }else{
                                if (chapters[chapters.size-1].isSelected()) selectedCount--
                                chapters[chapters.size-1].setSelected(false)
                                chapters[idx].setSelected(false)
                            }
                        }
                        else{
                            // Selecting an ordinary chapter adds one to the count and clears the
                            // last chapter's flag without changing the count, while picking the
                            // last chapter sets the count straight to the chapter total.
                            selectedCount++
                            if (idx == chapters.size-1){
                                selectedCount = chapters.size
                                chapters.forEach { it.setSelected(true) }
                            }else{
                                chapters[chapters.size-1].setSelected(false)
                                chapters[idx].setSelected(true)
                            }
                        }
                        chapterAdapter.notifyDataSetChanged()
                    }
                    // Continue is shown only while the count is positive, so it is hidden once
                    // every chapter is deselected.
                    if (selectedCount <= 0){
                        binding.btnContinue.visibility = View.GONE
                    }
                    else{
                        binding.btnContinue.visibility = View.VISIBLE
                    }
                }
            }
            4 ->{
                val context = obj1 as TopEducatorAdapter
                // Uses the holder's position to find the educator; an out-of-range position
                // is ignored.
                val educator = context.educators.getOrNull((obj2 as TopEducatorAdapter.TopEducatorViewHolder).bindingAdapterPosition) ?: return
                (FirebaseAnalytics.getInstance(context.context)).logEvent("pt_educator_Click", null)
                CourseNavigator.openUserProfile(
                    context.context,
                    educator.getUserId()
                )
            }
            5 -> {
                val context = obj1 as PackageCoursesAdapter
                val idx = (obj2 as PackageCoursesAdapter.PackageCoursesViewHolder).bindingAdapterPosition
                // The holder's current adapter position indexes the course list directly; the
                // hosting activity then opens that course by id and logs the click.
                val course = context.courses[idx]
                context.activity.run {
                    CourseNavigator.openCourse(this, course.getCourseId().toString())
                    FirebaseAnalytics.getInstance(this).logEvent("PackageScr_courses_click", null)
                }
            }
            6 -> {
                val context = obj1 as CourseSearchAdapter
                val holder = obj2 as SearchContentItem
                (context.activity as Activity).run {
                    // Infinity items open the payment screen unless the adapter marks the content
                    // as purchased. The category id and name come from preferences and default to
                    // "0", and the quiz id is passed as a "qid=" string; every other item opens
                    // the test directly.
                    if (holder.isInfinity() && !context.isPurchased) {
                        val catId = context.preferences.getString("catId", "0")
                        val catName = context.preferences.getString("catName", "0")
                        val bundle = Bundle()
                        bundle.putString("courseId", holder.getCourseId())
                        bundle.putString("catId", catId)
                        bundle.putString("catName", catName)
                        bundle.putString("source", "Paid Test")
                        bundle.putString("id", "qid=" + holder.getQuizId())
                        bundle.putInt("bundleId", context.bundleId)
                        bundle.putBoolean("isInfinity", holder.isInfinity())
                        val i = Intent(this, PaymentBaseActivity::class.java)
                        i.putExtras(bundle)
                        this.startActivity(i)

                    } else
                        CourseNavigator.openTest(
                            context.activity,
                            holder.getQuizId().toString(),
                            holder.getCourseId(),
                            6,
                            ""
                        )
                }
            }
            7 -> {
                val context = obj1 as HomeActivity
                val dialog = obj2 as BottomSheetDialog
                // Logs the event and dismisses the sheet before the schedule-call screen is
                // started.
                context.homeViewModel.firebaseAnalytics.logEvent("ScheduleCall_NeedHelp",null)
                dialog.dismiss()
                context.startActivity(
                    Intent(
                        context, ScheduleCallBackActivity::class.java
                    )
                )
            }
            8 -> {
                val item = obj1 as StudyPackage
                val fragment = obj2 as PlansPurchaseFragment
                // A bundle id of 0 makes the click do nothing; otherwise the payment screen
                // receives the bundle with courseId set to "0".
                if (item.getBundleId() != 0) {
                    val catId = fragment.viewModel.defaultPreferences.getString("catId", "0")
                    val catName = fragment.viewModel.defaultPreferences.getString("catName", "0")
                    val bundle = Bundle()
                    bundle.putString("catId", catId)
                    bundle.putString("catName", catName)
                    bundle.putInt("bundleId", item.getBundleId())
                    bundle.putString("courseId", "0")

                    val i = Intent(fragment.requireActivity(), PaymentBaseActivity::class.java)
                    i.putExtras(bundle)
                    // The reorder-to-front flag is added only when REORDER_TASKS is granted, so an
                    // already running payment screen is brought forward instead of a new one being
                    // stacked.
                    if (ActivityCompat.checkSelfPermission(
                            fragment.requireActivity(),
                            Manifest.permission.REORDER_TASKS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    fragment.startActivity(i)
                    fragment.firebaseAnalytics!!.logEvent("PackageScr_BuyPackage",null)
                }
            }
            9 -> {
                val context = obj1 as EditProfileActivityKot
                val dialog = obj2 as BottomSheetDialog
                // Only acknowledges the report with a toast and closes the sheet; no request is
                // made here.
                Toast.makeText(context, "Thanks for letting us know.", Toast.LENGTH_LONG).show()
                dialog.dismiss()
            }
            else -> {
                // Any other actionId is the rating dialog case: obj2 must be an Activity, and the
                // shared CommonUtil rating is set to 3 before applyRating applies that same value
                // to the binding.
                val binding = obj1 as RatingDialogBinding
                val context = obj2
                with(CommonUtil){
                    rating = 3f
                    applyRating(3f, binding, context as Activity)
                }
            }
        }
    }
}
