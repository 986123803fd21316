/*
 * A LiveData observer whose work is chosen by kind, with the constructor's first argument cast to
 * a different host for each kind. Kind 0 passes a list of tests to a ProfileAnalysisFragment to
 * draw charts. Kind 1 replaces a LearnFragment's ordered keys and starts chapter loading for up to
 * the first three keys, and each key feeds a different consumer. Any other kind treats the value
 * as ClassTestDetails for a TestDetailTableActivity. A status of 400 shows a message dialog.
 * Otherwise it fills the summary texts and a three-tab pager. In both of these cases it then
 * removes itself from the activity's view model LiveData, so it acts once.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmerix.R
import com.valmerix.adapter.ProfilePagerAdapter
import com.valmerix.datamodels.ClassTestDetails
import com.valmerix.leaderboardgroupchat.TestDetailTableActivity
import com.valmerix.leaderboardgroupchat.TestResultListFragment
import com.valmerix.viewmodels.CourseChapterViewModel

class FragmentDataObserver2(any: Any, kind: Int) :Observer<Any?> {
    /**
     * The value is untyped, so every cast in onChanged must match kind, or a ClassCastException is
     * thrown.
     */
    val context = any
    private val kind = kind

    override fun onChanged(item: Any?) {
        when(kind){
            0->{
            // This is an unchecked cast: the emitted value is assumed to be a list of Test.
            val data = item as ArrayList<com.valmerix.datamodels.Test>
            val context = context as ProfileAnalysisFragment
            context.drawTestCharts(data)
       }
            1->{
                // A null or empty response returns early and keeps the previous keys.
                val response = item as ArrayList<String>?
                if (response==null || response.size==0)
                    return

                val context = context as LearnFragment
                (context as LearnFragment).orderedKeys.clear()
                context.orderedKeys.addAll(response)
                context.orderedKeys.size
                if (context.orderedKeys!= null && context.orderedKeys.isNotEmpty()){
                    // The first key's result is written straight into mSubCourseList[0]. These
                    // observers follow the activity's lifecycle, and each emission of kind 1
                    // creates new view models and registers new observers.
                    CourseChapterViewModel(context.activity, context.orderedKeys[0]).liveData.observe(context.activity!!){
                        context.mSubCourseList[0] = it
                    }
                }
                // The second key goes to FragmentResultObserver with index 1 and the third to
                // FragmentDataObserver with 0. With 2 keys only the first two are loaded, and keys
                // beyond the third are ignored.
                if (context.orderedKeys!= null && context.orderedKeys.size>=2){
                    CourseChapterViewModel(context.activity, context.orderedKeys[1]).liveData.observe(context.activity!!, FragmentResultObserver(context, 1))
                }
                if (context.orderedKeys!= null && context.orderedKeys.size>=3){
                    CourseChapterViewModel(context.activity, context.orderedKeys[2]).liveData.observe(context.activity!!, FragmentDataObserver(context, 0))
                }
            }
            else->{
                val classTestDetails: ClassTestDetails = item as ClassTestDetails
                // Status 400 means a message-only dialog appears instead of the details.
                if (classTestDetails.statusCode == 400) {
                    val message = classTestDetails.message
                    val dialog: Dialog = Dialog(context as TestDetailTableActivity)
                    dialog.setCancelable(true)
                    val v: View = (context as TestDetailTableActivity).getLayoutInflater().inflate(
                        R.layout.dialog_class_invite_congratulations, null,
                        false
                    )
                    // missingId always holds the id being looked up, so the exception below names
                    // the first view that is absent.
                    var missingId = R.id.llButtonLayout
                    val llButtonLayout: LinearLayout? = v.findViewById(missingId)
                    if (llButtonLayout != null) {
                        missingId = R.id.tvClassName
                        val tvClassName: TextView? = v.findViewById(missingId)
                        if (tvClassName != null) {
                            missingId = R.id.tvOk
                            val tvOk: TextView? = v.findViewById(missingId)
                            if (tvOk != null) {
                                missingId = R.id.tvTitle
                                // The server message is placed in the view found by R.id.tvTitle.
                                val tvNo: TextView? = v.findViewById(missingId)
                                if (tvNo != null) {
                                    dialog.setContentView(v)
                                    tvClassName.visibility = (View.GONE)
                                    tvNo.setText(message)
                                    // The transparent window background means only the inflated
                                    // layout's own background shows.
                                    dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.show()
                                    (context as TestDetailTableActivity).viewModel.liveData.removeObserver(this)
                                    return
                                }
                            }
                        }
                    }
                    // This is reached only when one of the lookups returned null. The observer
                    // then stays registered, because the exception is thrown before removal.
                    val name = v.getResources().getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $name")
                }
                (context as TestDetailTableActivity).testDetails = classTestDetails
                (context as TestDetailTableActivity).binding.contentBinding.titleText.text = ((context as TestDetailTableActivity).testDetails.rankings?.size ?: 0).toString()
                (context as TestDetailTableActivity).binding.contentBinding.cancelText.text = (context as TestDetailTableActivity).testDetails.studentCount.toString()
                // For example, "45m 30s" has its first "m" at index 2, so cutoff is 3 and "45m" is
                // drawn at double size. Without an "m" the whole text is enlarged.
                var s: String = (context as TestDetailTableActivity).testDetails.duration.toString()
                val cutoff = if (s.contains("m")) (context as TestDetailTableActivity).testDetails.duration.substring(
                    0,
                    (context as TestDetailTableActivity).testDetails.duration.indexOf("m") + 1).length else (context as TestDetailTableActivity).testDetails.duration.length
                val ss: Spannable = SpannableString(s)
                ss.setSpan(RelativeSizeSpan(2f), 0, cutoff, 0)
                (context as TestDetailTableActivity).binding.contentBinding.descriptionText.text = ss
                (context as TestDetailTableActivity).binding.contentBinding.switchAppText.text = (context as TestDetailTableActivity).testDetails.totalMarks.toString()
                // With rankings present there are three pages: top list by Marks, top list by
                // Accuracy, and the full list by Marks. tabTitles needs at least three entries.
                if (!(context as TestDetailTableActivity).testDetails.getRankings().isNullOrEmpty()) {
                    val viewPager = (context as TestDetailTableActivity).binding.viewPager
                    val bundle = Bundle()
                    bundle.putBoolean("isTopList", true)
                    bundle.putString("ResultType", "Marks")
                    bundle.putParcelable("ClassTestDetail", (context as TestDetailTableActivity).testDetails)
                    val bundle2 = Bundle()
                    bundle2.putBoolean("isTopList", true)
                    bundle2.putString("ResultType", "Accuracy")
                    bundle2.putParcelable("ClassTestDetail", (context as TestDetailTableActivity).testDetails)
                    val bundle3 = Bundle()
                    bundle3.putBoolean("isTopList", false)
                    bundle3.putString("ResultType", "Marks")
                    bundle3.putParcelable("ClassTestDetail", (context as TestDetailTableActivity).testDetails)
                    val adapter = ProfilePagerAdapter((context as TestDetailTableActivity).getSupportFragmentManager())
                    adapter.addFragment(TestResultListFragment.newInstance(bundle), (context as TestDetailTableActivity).tabTitles[0])
                    adapter.addFragment(TestResultListFragment.newInstance(bundle2), (context as TestDetailTableActivity).tabTitles[1])
                    adapter.addFragment(TestResultListFragment.newInstance(bundle3), (context as TestDetailTableActivity).tabTitles[2])
                    viewPager.setAdapter(adapter)
                    viewPager.setPageTransformer(false, ZoomPageTransformer())
                } else Toast.makeText((context as TestDetailTableActivity), R.string.no_data_found, Toast.LENGTH_SHORT)
                    .show()

                (context as TestDetailTableActivity).viewModel.liveData.removeObserver(this)
            }

        }

    }
}
