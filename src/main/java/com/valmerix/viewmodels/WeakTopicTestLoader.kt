/*
 * Does nothing when data is null. Otherwise it reads a JSON list of ids from the
 * PRACTICE_UNIQUE_LIST preference and tags qualifying tests "TEST" and every weak topic "TOPIC".
 * It appends both to the caller-owned targetList and may post that list with postValue, which
 * works from any thread.
 */
package com.valmerix.viewmodels

import com.valmerix.datamodels.TopicAnalysisData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Collects the weak tests that are not yet in the stored practice list, followed by the weak topics,
 * and posts them to the view model.
 */
class WeakTopicTestLoader(
    private val data: TopicAnalysisData?,
    private val viewModel: HomeViewModel,
    private val targetList: ArrayList<TopicAnalysisData.WeakTopicItem>
){
    fun run() {
        data?.apply {
            val prefs = viewModel.defaultPreferences
            val gson = Gson()
            val filteredList = ArrayList<TopicAnalysisData.WeakTopicItem>()
            // A missing preference gives an empty list, so every test with enough wrong answers
            // passes.
            val storedListString: String? = prefs!!.getString("PRACTICE_UNIQUE_LIST", null)
            val storedList = if (storedListString != null) {
                   gson.fromJson<List<String>>(
                   storedListString, object : TypeToken<List<String>>() {}.type)!!
            } else emptyList()

            for (item in weakTests)
                // A test needs four or more incorrect answers and an id, compared as a string, not
                // in the stored list. For example, inCorrect 3 is dropped whatever its id.
                if (item.inCorrect >= 4 && !storedList.contains(item.id.toString()))
                    filteredList.add(item)

            for (item in filteredList) {
                item.type = "TEST"
                targetList.add(item)
            }

            for (item in weakTopics) {
                item.type = "TOPIC"
                targetList.add(item)
            }

            // The list is posted only when at least one test qualified. Topics alone are still
            // appended to targetList but never posted.
            if (filteredList.size > 0)
                viewModel.weakTestList_.postValue(targetList)
        }
    }
}
