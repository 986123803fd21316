/*
 * Rebuilds the fragment's filtered solution list whenever a result filter button is checked. It
 * keeps only items of the selected section that match the chosen status, and puts the given entry
 * first when neither isPractice nor isIncorrectOnly is set. If the expanded list is visible, it
 * also rebuilds that list's adapter with a visible count suited to the new size. The main solution
 * adapter is always refreshed at the end. Each branch clears and refills the shared
 * filteredSolutions list that other listeners index into.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.SolutionAdapter
import com.valmerix.datamodels.QuizItem
import com.google.firebase.analytics.FirebaseAnalytics

class ResultFilterChangeListener(
    val fragment: TestResultSolutionsFragment,
    private val question: QuizItem
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the fragment's collapsed count saved before a short list shrank it, and is null while
     * no shrink is in effect.
     */
    private var usualCollapsedCount: Int? = null

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The section name is read from the selected index only when names exist, and an empty or
        // missing name means all sections.
        if (fragment.sectionNames != null && fragment.sectionNames.size != 0) fragment.selectedSectionName =
            fragment.sectionNames[fragment.selectedSectionIndex]
        if (TextUtils.isEmpty(fragment.selectedSectionName)) fragment.selectedSectionName = "All"
        // A test scored full marks has no practice-incorrect entry: the solution adapters then show
        // index 0 as a question (their "isFullMarks" + quiz id flag), so no entry is put first.
        fragment.isIncorrectOnly = PreferenceManager.getDefaultSharedPreferences(fragment.appContext).getBoolean("isFullMarks" + fragment.quizId, false)
        // A checked id matching none of the four buttons leaves filteredSolutions unchanged, but
        // the adapters below are still refreshed.
        if (checkedId == R.id.rbAll2) {
            FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_tab_fltr_all_click", null)
            fragment.filteredSolutions.clear()
            // Outside practice mode and full marks the given entry is put first, ahead of the filtered items.
            if (!fragment.isPractice && !fragment.isIncorrectOnly) fragment.filteredSolutions.add(0, question)
            for (quizItem in fragment.allSolutions) if (fragment.selectedSectionName == "All" || quizItem.sectionName == fragment.selectedSectionName) {
                fragment.filteredSolutions.add(quizItem)
            }
        }
        // Answer status 5 marks a correct answer
        if (checkedId == R.id.rbCorrect2) {
            FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_T_fltr_correct_click", null)
            fragment.filteredSolutions.clear()
            if (!fragment.isPractice && !fragment.isIncorrectOnly) fragment.filteredSolutions.add(0, question)
            // Items with answerStatus 99 are judged by their practiceStatus instead. For example,
            // status 99 with practiceStatus 5 is kept here.
            for (quizItem in fragment.allSolutions) if ((quizItem.answerStatus == 5 || (quizItem.answerStatus == 99 && quizItem.practiceStatus == 5)) && (fragment.selectedSectionName == "All" || quizItem.sectionName == fragment.selectedSectionName)) {
                fragment.filteredSolutions.add(quizItem)
            }
        }
        // Answer status 55 marks an incorrect answer
        if (checkedId == R.id.rbIncorrect2) {
            FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_T_fltr_incrct_click", null)
            fragment.filteredSolutions.clear()
            if (!fragment.isPractice && !fragment.isIncorrectOnly) fragment.filteredSolutions.add(0, question)
            // The same 99 fallback applies here, with practiceStatus 55.
            for (quizItem in fragment.allSolutions) if ((quizItem.answerStatus == 55 || (quizItem.answerStatus == 99 && quizItem.practiceStatus == 55)) && (fragment.selectedSectionName == "All" || quizItem.sectionName == fragment.selectedSectionName)) {
                fragment.filteredSolutions.add(quizItem)
            }
        }
        // Answer status 9 or 99999 marks an unattempted question
        if (checkedId == R.id.rbUnattempted2) {
            FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_T_fltr_unatmpt_click", null)
            fragment.filteredSolutions.clear()
            if (!fragment.isPractice && !fragment.isIncorrectOnly) fragment.filteredSolutions.add(0, question)
            for (quizItem in fragment.allSolutions) if (fragment.selectedSectionName == "All" || quizItem.sectionName == fragment.selectedSectionName) {
                // This filter has no practiceStatus fallback, so an item with status 99 never
                // appears here.
                if (quizItem.answerStatus == 9 || quizItem.answerStatus == 99999) {
                    fragment.filteredSolutions.add(quizItem)
                }
            }
        }
        if ((fragment.binding.rvSolution as RecyclerView).visibility == View.VISIBLE) {
            // With fewer than 3 items the collapsed count shrinks to the list size; with 3 or more
            // it goes back to the value it had before shrinking.
            if (fragment.filteredSolutions.size < 3) {
                // Only the first shrink saves the count, so later short lists do not overwrite it.
                // For example, with a count of 5, a 2-item list sets it to 2 and saves 5, and a
                // later 8-item list restores 5. The size includes the leading entry when one was
                // added.
                if (usualCollapsedCount == null) usualCollapsedCount = fragment.collapsedItemCount
                fragment.collapsedItemCount = fragment.filteredSolutions.size
            } else {
                usualCollapsedCount?.let { fragment.collapsedItemCount = it }
                usualCollapsedCount = null
            }
            fragment.binding
                .tvExpandCollapse.text = "Collapse All"
            fragment.binding
                .tvExpandCollapse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_collapse,
                    0,
                    0,
                    0
                )
            // A new adapter is built on every change, and IncorrectPracticeCallback handles taps
            // on its first row.
            fragment.expandedAdapter = SolutionAdapter(
                fragment.isPractice,
                fragment.appContext,
                fragment.filteredSolutions,
                fragment.quizId,
                IncorrectPracticeCallback(this)
            )
            fragment.expandedAdapter.visibleItemCount = fragment.collapsedItemCount
            (fragment.binding
                .rvSolution as RecyclerView).setAdapter(fragment.expandedAdapter)
            (fragment.binding
                .rvSolution as RecyclerView).visibility = View.VISIBLE
        }
        // This runs even when the expanded list is hidden, so the main list always reflects the
        // new filter.
        fragment.solutionAdapter.notifyDataSetChanged()
    }
}
