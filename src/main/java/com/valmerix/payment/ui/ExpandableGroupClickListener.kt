/*
 * Handles clicks on list groups. Clicking group 5 while the fragment's bundle list is expanded,
 * and while the toggle text reads view_more (ignoring case), also clicks the view-more button
 * before the list runs its own expand or collapse.
 */
package com.valmerix.payment.ui

import android.view.View
import android.widget.ExpandableListView
import com.valmerix.R
class ExpandableGroupClickListener(private val fragment: PlansPurchaseFragment) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView?, view: View?, groupPosition: Int, id: Long): Boolean {
        if (groupPosition == 5 && fragment.isBundleListExpanded) {
            val text = fragment.binding.bundleBinding.viewMoreText.text.toString()
            if (text.equals(fragment.getString(R.string.view_more), true)) {
                fragment.binding.bundleBinding.viewMoreButton.performClick()
            }
        }
        return false // 'false' ensures the default expand/collapse action still happens
    }
}
