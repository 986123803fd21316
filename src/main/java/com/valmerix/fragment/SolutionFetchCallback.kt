/*
 * Once the screen is known to be attached, success hides the progress wheel and either shows the
 * no-solutions placeholder or works through the list. It stores the list, counts it by status,
 * rebuilds the section names and selection, sorts the list and copies it into both the filtered
 * and the full lists. It then refreshes the adapter and re-selects the All filter. onError shows
 * the same placeholder as an empty answer and leaves the stored lists as they were.
 */
package com.valmerix.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.Collections

/**
 * The solutions of a graded test, as the server sends them: the list is counted by result (5
 * correct, 55 incorrect, 9 or 99999 unattempted), split into its sections and shown, as the
 * solutions screen does with a practice test's saved list.
 */
class SolutionFetchCallback(
    private val fragment: TestResultSolutionsFragment,
    activity: FragmentActivity?,
    params: String
) : ResponseResolver<ArrayList<QuizItem>>(activity, false, false, "getQuizSolutions", params) {

    override fun success(list: ArrayList<QuizItem>?) {
        if (!fragment.isAdded) return
        val placeholder = fragment.binding.placeholder
        placeholder.progressWheel.visibility = View.GONE
        // A null or empty list returns before any fragment list is cleared, so solutions shown
        // earlier stay in place under the placeholder.
        if (list.isNullOrEmpty()) {
            placeholder.rootScrollView.visibility = View.VISIBLE
            placeholder.placeholderText.setText(R.string.no_solutions_found)
            return
        }
        fragment.resultSolutions = list
        // With statuses [5, 55, 9, 99999, 7], the counts are 1, 1 and 2; a status outside these
        // four codes is counted nowhere.
        val correct = list.count { it.getResultStatus() == 5 }
        val incorrect = list.count { it.getResultStatus() == 55 }
        val unattempted = list.count { it.getResultStatus() == 9 || it.getResultStatus() == 99999 }
        fragment.sectionNames.clear()
        fragment.selectedSectionIndex = 0
        fragment.selectedSectionName = "All"
        list.forEach {
            // Names are collected before sorting, in order of first appearance with duplicates
            // skipped: sections A, B, A give [A, B], and then "All" is put first, giving [All, A,
            // B].
            if (!it.getSectionName().isNullOrEmpty() && !fragment.sectionNames.contains(it.getSectionName())) fragment.sectionNames.add(it.getSectionName()!!)
        }
        Collections.sort(list, NaturalOrderComparator())
        // The second filter row shows only when no item carries a section name; in that case "All"
        // is not added.
        if (fragment.sectionNames.size == 0) fragment.binding.rgFilter2.visibility = View.VISIBLE else {
            fragment.binding.rgFilter2.visibility = View.GONE
            fragment.sectionNames.add(0, "All")
        }
        fragment.updateFilterCounts(correct, incorrect, unattempted)
        fragment.filteredSolutions.clear()
        fragment.filteredSolutions.addAll(list)
        fragment.allSolutions.clear()
        fragment.allSolutions.addAll(list)
        fragment.solutionAdapter.notifyDataSetChanged()
        placeholder.placeholderText.text = ""
        placeholder.rootScrollView.visibility = View.GONE
        // All is checked first, so the click on the filter group runs with All selected.
        fragment.binding.rbAll2.isChecked = true
        fragment.binding.rgFilter2.performClick()
    }

    override fun onError(error: APIError?) {
        if (!fragment.isAdded) return
        fragment.binding.placeholder.progressWheel.visibility = View.GONE
        fragment.binding.placeholder.rootScrollView.visibility = View.VISIBLE
        fragment.binding.placeholder.placeholderText.setText(R.string.no_solutions_found)
    }
}
