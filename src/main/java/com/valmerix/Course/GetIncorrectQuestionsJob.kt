/*
 * Asks the repository whether incorrectly answered questions exist and stores the hasQues flag in
 * isFilterApplied, or null when there is no body.
 */
package com.valmerix.Course

import com.valmerix.datamodels.InCorrectQuestionCountModel
import java.util.HashMap

class GetIncorrectQuestionsJob(
    private val viewModel: CourseViewModeln,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        val response = viewModel.mainRepository.getCourseIncorrectQuestions(params)
        viewModel.isFilterApplied.value = response.body()?.hasQues
    }
}
