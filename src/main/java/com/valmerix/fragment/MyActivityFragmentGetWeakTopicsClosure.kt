/*
 * Refreshes the weak-topics section of MyActivityFragment. When the is_new_testattempted flag is
 * set (true by default), it clears the flag, records the request time, asks the view model to
 * fetch weak-topic data and observes the result. Then, in every case, it renders any cached JSON
 * from weak_topic_test_caching, or hides the section when no cache exists.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.datamodels.TopicAnalysisData
import com.valmerix.retrofit2.CommonParams
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyActivityFragmentGetWeakTopicsClosure(val fragment: MyActivityFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.preferences!!.getBoolean("is_new_testattempted", true)) {
            // The flag is cleared before the request, so later invocations skip the fetch and rely
            // on the cache until the flag is true again.
            fragment.preferences!!.edit().putBoolean("is_new_testattempted", false).apply()

            if (fragment.isAdded) {
                val builder = CommonParams.Builder()
                builder.add(fragment.getUserToken(), "token")
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(0, "pageNumber")
                builder.add(0, "days")
                builder.add(0, "courseId")
                val commonParams = CommonParams(builder)

                fragment.preferences!!.edit().putLong("weak_topic_test_api_hit_date", System.currentTimeMillis()).apply()
                fragment.getMyActivityViewModel()
                    .getWeakTopicTest(commonParams.map)

                // Observing with viewLifecycleOwner stops updates once the fragment's view is
                // destroyed, and null results are ignored.
                fragment.getMyActivityViewModel().weakTopics.observe(fragment.viewLifecycleOwner, FunctionObserver { courseList ->
                    if (fragment.isAdded && courseList != null) {
                        fragment.setWeakTopics(courseList)
                    }
                })
            }
        }

        val json = fragment.preferences!!.getString("weak_topic_test_caching", null)
        if (json != null) {
            val weakTopicTest = withContext(Dispatchers.IO) {
                Gson().fromJson<TopicAnalysisData>(json, WeakTopicsTypeToken().type)
            }
            if (fragment.isAdded) {
                fragment.setWeakTopics(weakTopicTest!!)
            }
        } else {
            fragment.viewBinding.weakTopicsView.visibility = View.GONE
        }
    }
}
