package com.valmerix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.valmerix.R
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.CommonUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.firebase.analytics.FirebaseAnalytics

@Keep
class AnalysisFragNewKot : InjectableFragment(), PostExamExpandableAdapterKot.ToggleInnerRV,
    ScienceCourseRVAdapterKot.CourseToggler, OnChartValueSelectedListener, QueCatDetAdapter.OnItemClickListener,
    SeeAllAdapter.OnItemClickListener, OnClickTestAllDetailsAdapter.onClickAllTestListener,
    TimeSelectDialog.DialogListener, RecentContentAdapter.HandleClickListener, ExamWeightagesAdapter.WeightageTopicClicker,
    NoteTopicPerformanceAdapter.OnTopicSelectedListener, WeakTopicRVAdapter.WeakTopicClickListener,
    GoalRVAdapter.GoalCourseClickListener, PushDownClickHandler, BottomSheetSVCallback,
    QueCatDetAdapter.SvSelectTabCallback, CoreCourseAdapter.OnCalendarClickListener,
    QueCatSubAdapter.onExplanationClickListener {

    lateinit var binding: AnalysisBinding
    var enrolledCategory: CourseDictionary? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var insightView: Boolean = false

    private var test: ArrayList<Any>?=null
    private var testArrayListReversed: ArrayList<Test>? = null

    private val coursePosLiveData: MutableLiveData<Int> = MutableLiveData()

    private var defaultPreferences: SharedPreferences? = null

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        // These cached values live in a companion object and would outlive this fragment, so they
        // are cleared here.
        CommonUtil.Companion.cachedN = null
        CommonUtil.Companion.cachedM2 = null
        CommonUtil.Companion.cachedK = null
        // postValue delivers on the main thread later, so observers may see the 0 after onDestroy
        // has returned.
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
    }

    override fun onDetach() {
        // The page is reset and observers removed before super.onDetach, while the view model is
        // still reached through this fragment.
        getMViewModel().setPage(0)
        getMViewModel().getCourseListOfAttemptedTestLiveData.removeObservers(this)
        getMViewModel().getAnalysisLiveData.removeObservers(this)
        getMViewModel().getAnalyticCountLiveData.removeObservers(this)
        getMViewModel().getAnalysisNewLiveData.removeObservers(this)
        getMViewModel().getRecentStudyActLiveData.removeObservers(this)
        getMViewModel().getCourseStatsLiveData.removeObservers(this)
        getMViewModel().getCourseStatsByCategoryLiveData.removeObservers(this)
        getMViewModel().getWeakTopicsLiveData.removeObservers(this)
        getMViewModel().getRecentlyViewedContentLiveData.removeObservers(this)
        getMViewModel().getAttemptesTestLiveData.removeObservers(this)
        getMViewModel().getOtherProfileBasicCountsLiveData.removeObservers(this)
        getMViewModel().getEnrolledCourseLiveData.removeObservers(this)
        getMViewModel().getViewContetLiveData.removeObservers(this)
        getMViewModel().getBannersListLiveData.removeObservers(this)
        getMViewModel().getStudyContentLiveData.removeObservers(this)
        super.onDetach()
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {

        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        // From Android M up the reset goes through ValmerixSharePref; below M it goes to
        // defaultPreferences, which is skipped entirely while that is still null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both selections go back to 0 on every stop, so a return to this screen starts from
            // the default time range and category.
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
        }
    }

    /**
     * Chart marker that shows the test title and its percentage for a touched point.
     */
    inner class LineMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) { // constructor
        private val titleView: TextView
        private val subtitleView: TextView


        init {
            titleView = findViewById<TextView>(R.id.tvMainTitle)
            subtitleView = findViewById<TextView>(R.id.tvSubTitle)
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Chart x values start at 1, so subtracting 1 gives the index into
            // testArrayListReversed; an x of 0 would give -1 and make get throw.
            val datasetIndex: Int = (e.x - 1).toInt()

            // A null list or a null title falls back to an empty string, so the marker still draws
            // with a blank title.
            var sss = testArrayListReversed?.get(datasetIndex)?.title ?: ""
            val length = sss.length
            // For titles over 30 characters the split falls at length / 2, e.g. 41 characters
            // gives 20 on the first line and a hyphen plus 21 on the second.
            val startIndex = length / 2
            // long titles are split over two lines
            if (length > 30) sss =
                (("""
                    ${sss.substring(0, startIndex)}
                    -${sss.substring(startIndex, length)}
                    """.trimIndent()))
            titleView.text = sss
            subtitleView.text = String.format("Percentage: %s", e.y)
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Shifts the marker left by half its width and up by its height plus 30 pixels, so it
            // sits centred above the touched point.
            return MPPointF(-(width / 2).toFloat(), -(height + 30).toFloat())
        }


    }

    /**
     * Chart marker for the stacked chart; the data set index picks the title and the label.
     */
    inner class AccuracyMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource)  { // constructor
        private val titleView: TextView
        private val subtitleView: TextView

        init {
            titleView = findViewById<TextView>(R.id.tvMainTitle)
            subtitleView = findViewById<TextView>(R.id.tvSubTitle)
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val xVal = e.x
            val stackIndex = highlight.dataSetIndex

            // Data set 0 uses getTitle with 1 and any other data set uses getTitle with 2.
            var title = if (stackIndex == 0) getTitle(e.y, 1)  else getTitle(e.y, 2)
            val length = title?.length
            val startIndex = length?.let { it / 2 }
            // long titles are split over two lines
            if (length != null && length > 30) title = (("""
                ${if (startIndex != null && title != null) title.substring(0, startIndex) else null}
                -${if (startIndex != null && title != null) title.substring(startIndex, length) else null}
                """.trimIndent()))
            titleView.text = title
            // Data set 1 is labelled as percentile; every other data set, including 0, is labelled
            // as accuracy.
            subtitleView.text = if(stackIndex == 1)String.format(
                "Percentile: %s",
                e.y
            ) else String.format("Accuracy: %s", e.y)
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Same placement as LineMarkerView: centred horizontally and drawn above the touched
            // point with a 30 pixel gap.
            return MPPointF(-(width / 2).toFloat(), -(height + 30).toFloat())
        }
    }

    companion object {

        const val TO_DISMISS_PROGRESS: Int = 0
    }
}
