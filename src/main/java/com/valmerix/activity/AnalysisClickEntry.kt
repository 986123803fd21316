package com.valmerix.activity

import android.view.View
import com.valmerix.ui.AnalysisFragNewKot

/**
 * SwitchClickListener's analysis entry: the category filter of the analysis screen, whose own row
 * handler logs the click and opens the filter when the user has more than one category.
 */
fun AnalysisFragNewKot.Companion.onAnalysisClick(fragment: AnalysisFragNewKot, view: View?) {
    fragment.binding.layoutCategoryFilter.performClick()
}
