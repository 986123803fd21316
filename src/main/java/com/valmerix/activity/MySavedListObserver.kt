/*
 * Receives weak tests and weak topics from an RxJava stream and appends them to the shared topics
 * list that backs the saved-list revision carousel. A test qualifies only when it was answered
 * incorrectly 4 or more times and its id is absent from the JSON string list stored under
 * PRACTICE_UNIQUE_LIST. Qualifying tests are added first and tagged TEST, then every topic is
 * added and tagged TOPIC. The revision stub is inflated and the pager adapter created on the first
 * emission that has a qualifying test; later such emissions only notify the adapter.
 */
package com.valmerix.activity

import com.valmerix.adapter.EnrolledCourseAdapter
import com.valmerix.databinding.RecyclerInsightBinding
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.datamodels.WeakTopicAndTest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MySavedListObserver(
    private val activity: MySavedListActivity,
    private val topics: ArrayList<TopicAnalysisData.WeakTopicItem?>
) : Observer<WeakTopicAndTest> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(weakTopicAndTest: WeakTopicAndTest) {
        val preferences = activity.defaultPreferences
        val gson = Gson()
        val incorrectPracticeUniqueTestList =
            ArrayList<WeakTopicAndTest.Topic>()
        val java = preferences.getString("PRACTICE_UNIQUE_LIST", null)
        // With nothing stored the list is empty, so every test with 4 or more wrong answers passes
        // the id check.
        val fromJson: List<String> =
            (if (java != null) gson.fromJson(
                java,
                object : TypeToken<List<String>>() {}.type
            ) else emptyList())
        // Only tests answered incorrectly at least 4 times and not yet in the unique list
        for (data in weakTopicAndTest.tests) {
            if (data.inCorrect.toInt() >= 4 && !fromJson.contains(data.id.toString())) {
                incorrectPracticeUniqueTestList.add(data)
            }
        }
        if (0 < incorrectPracticeUniqueTestList.size) {
            var i: Int = 0
            while (i < incorrectPracticeUniqueTestList.size) {
                val weakTopicItem: WeakTopicAndTest.Topic = incorrectPracticeUniqueTestList[i]
                // The type is set on both the source item and its converted copy, and only the
                // copy goes into topics.
                weakTopicItem.setType("TEST")
                topics.add(weakTopicItem.toWeakTopicItem().also { it.setType("TEST") })
                i++
            }
        }


        for (weakTopicItem in weakTopicAndTest.topics) {
            weakTopicItem.setType("TOPIC")
            topics.add(weakTopicItem.toWeakTopicItem().also { it.setType("TOPIC") })
        }

        val testsList: java.util.ArrayList<WeakTopicAndTest.Topic> = incorrectPracticeUniqueTestList
        // Topics are appended even when no test qualifies, but then the carousel is neither
        // created nor refreshed.
        if (testsList.size > 0) {

            if (activity.revisionBinding == null) {
                // A ViewStub can be inflated only once, so the binding is kept on the activity and
                // reused on later emissions.
                activity.revisionBinding =
                    RecyclerInsightBinding.bind(activity.binding.revisionStub.inflate())
            }
            if (activity.revisionAdapter == null) {
                // The adapter holds the same topics list, so items appended on later emissions
                // appear after notifyDataSetChanged.
                activity.revisionAdapter = EnrolledCourseAdapter(
                    activity,
                    topics, 3
                )
                // PagerSnapHelper makes the carousel settle on one item after each fling.
                val snapHelper: androidx.recyclerview.widget.SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
                snapHelper.attachToRecyclerView(activity.revisionBinding?.contentView as androidx.recyclerview.widget.RecyclerView?)
                (activity.revisionBinding?.contentView as androidx.recyclerview.widget.RecyclerView?)?.adapter =
                    activity.revisionAdapter
                (activity.revisionBinding?.contentView as androidx.recyclerview.widget.RecyclerView?)?.isNestedScrollingEnabled = false
                (activity.revisionBinding?.contentView as androidx.recyclerview.widget.RecyclerView?)?.addItemDecoration(
                    PracticeDividerDecoration()
                )
            } else {
                activity.revisionAdapter!!.notifyDataSetChanged()
            }
            // The view event is logged on every emission that has at least one qualifying test.
            activity.firebaseAnalytics.logEvent("MySavedlist_prac_incrct_ques_view",null)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
