/*
 * Consumes one weak-topic analysis emission for MyActivityFragment. A result with at least one
 * topic is cached as JSON under weak_topic_test_caching and shown. A null result, null topics or
 * an empty topic list hides both the weak topics card and the empty state.
 */
package com.valmerix.fragment

import android.view.View
import androidx.core.content.edit
import com.valmerix.datamodels.TopicAnalysisData
import com.google.gson.Gson

class WeakTopicResultHandler(
    private val learnFragment: MyActivityFragment
) : (TopicAnalysisData?) -> Unit {
    override fun invoke(topic: TopicAnalysisData?) {
        val f = learnFragment
        // A detached fragment returns here before observers are removed, so it keeps observing
        // weakTopics.
        if (!f.isAdded) return
        if (topic != null && topic.topics != null && topic.topics.size!=0) {
            val gson = Gson()
            val jsonData: String = gson.toJson(topic)

            f.preferences!!.edit {
                putString("weak_topic_test_caching", jsonData)
            }
            f.setWeakTopics(topic)
        } else {
            f.binding.weakTopicsCard.visibility = View.GONE
            f.binding.emptyState.root.visibility = View.GONE
        }
        // This runs for both branches, removing the weakTopics observers so that only the first
        // attached emission is handled.
        f.myActivityViewModel.weakTopics.removeObservers(f.viewLifecycleOwner)
    }
}
