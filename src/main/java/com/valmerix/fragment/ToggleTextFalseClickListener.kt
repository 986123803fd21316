/*
 * Opens the fragment's marking-scheme popup for a solution row's negative marks. It passes the
 * negativeText view, the question's marking scheme and its detail, and false as the last argument.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.datamodels.QuizItem

class ToggleTextFalseClickListener(
    private val solutionBinding: ItemViewSolutionChildBinding,
    private val question: QuizItem,
    private val fragment: TestResultSolutionsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        TestResultSolutionsFragment.showMarkingSchemePopup(
            fragment,
            solutionBinding.negativeText,
            question.markingScheme, question.markingSchemeDetail, false
        )
    }
}
