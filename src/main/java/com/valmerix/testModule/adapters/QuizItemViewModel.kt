/*
 * Holds quiz items keyed by id in a LinkedHashMap, which keeps their insertion order.
 */
package com.valmerix.testModule.adapters

import androidx.lifecycle.ViewModel
import com.valmerix.datamodels.QuizItem

class QuizItemViewModel : ViewModel() {
    @JvmField
    val quizItemMap: MutableMap<String, QuizItem> = LinkedHashMap()

    fun addQuizItem(quizItem: QuizItem) {
        // The first item stored for an id wins; later duplicates are ignored.
        if (!quizItemMap.containsKey(quizItem.getId())) {
            quizItemMap[quizItem.getId()] = quizItem
        }
    }

    fun prepareAndAddQuizItem(mQuizItem: QuizItem) {
        // Answers are cleared only when the item is newly added.
        if (!quizItemMap.containsKey(mQuizItem.getId())) {
            mQuizItem.clearAnswers()
            quizItemMap[mQuizItem.getId()] = mQuizItem
        }
    }
}
