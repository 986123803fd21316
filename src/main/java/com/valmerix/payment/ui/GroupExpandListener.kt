/*
 * Collapses the previously expanded group, which is tracked in fragment.viewMode, whenever a
 * different group expands. It also clicks the view-more button when group 5 expands while the
 * bundle list is expanded and the toggle reads view_more.
 */
package com.valmerix.payment.ui

import android.widget.ExpandableListView
import com.valmerix.R
class GroupExpandListener(private val fragment: PlansPurchaseFragment) : ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        // A viewMode of -1 means no group is recorded yet, so nothing is collapsed.
        if (fragment.viewMode != -1 && groupPosition != fragment.viewMode) {
            if (groupPosition == 5 && fragment.isBundleListExpanded) {
                val text = fragment.binding.bundleBinding.viewMoreText.text.toString()
                if (text.equals(fragment.getString(R.string.view_more), true)) {
                    fragment.binding.bundleBinding.viewMoreButton.performClick()
                }
            }
            fragment.binding.bundleBinding.expandableList.collapseGroup(fragment.viewMode)
        }
        // Recorded after the collapse, so the collapse above targets the old group.
        fragment.viewMode = groupPosition
    }
}
