/*
 * Watches the search field and clears the suggestion state whenever the text is not a query longer
 * than three characters that ends in a space. Clearing hides the results and empty views, empties
 * contentItems and adapterItemIds, and refreshes suggestionsAdapter. The two other TextWatcher
 * callbacks do nothing.
 */
package com.valmerix.Course

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout

class SearchTextWatcher(
    val resultsLayout: RelativeLayout,
    val activity: CourseActivity,
    val emptyView: View
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        // Only text longer than three characters ending in a space skips the clearing; "math "
        // (length 5) skips it, while "math" (length 4) or "maths" clears.
        if (editable.isEmpty() || editable.length <= 3 || editable[editable.length - 1] != ' ') {
            resultsLayout.visibility = View.GONE
            // All three !! need the activity's lists and adapter to be created before the user
            // types.
            activity.contentItems!!.clear()
            activity.adapterItemIds!!.clear()
            activity.suggestionsAdapter!!.notifyDataSetChanged()
            emptyView.visibility = View.GONE
        } else {
            // The trimmed query is computed but not used
            editable.toString().trim { it <= ' ' }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
