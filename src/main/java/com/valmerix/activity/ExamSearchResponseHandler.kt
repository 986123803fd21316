/*
 * Applies the result of the "GetExamWithText_search" request to the join course screen. A
 * non-empty result replaces the screen's searchResults and refreshes the adapter. An empty result
 * clears the list and shows the no-data layout. If there are enough categories, it also sets a
 * hint built from the first four category names. If a category is stored in preferences, it sets a
 * "search in category" line. Errors leave the screen unchanged.
 */
package com.valmerix.activity

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.View
import com.valmerix.model.ExamSearchModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.ArrayList

class ExamSearchResponseHandler(
    @JvmField val activity: JoinNewCourseActivity,
    context: Activity?,
    tag: String,
    @JvmField val searchText: String
) :
    ResponseResolver<ArrayList<ExamSearchModel>>(
        context,
        "GetExamWithText_search",
        tag
    ) {
    override fun success(data: ArrayList<ExamSearchModel>) {
        if (data.size > 0) {
            activity.binding.searchBinding.noDataLayout.visibility = View.GONE
            val size = data.size
            // The old list object is cleared before the field is pointed at the new data, and the
            // adapter is then given the new list.
            activity.searchResults.clear()
            activity.searchResults = data
            activity.binding.searchBinding.examSearchList.visibility = View.VISIBLE

            // If no adapter exists yet, only the field is updated, and the list stays visible with
            // no rows pushed to it.
            if (activity.examSearchAdapter != null) {
                activity.examSearchAdapter!!.updateData(activity.searchResults)
                activity.examSearchAdapter!!.notifyDataSetChanged()
            }
        } else {
            if (activity.examSearchAdapter != null) {
                activity.searchResults.clear()
                activity.examSearchAdapter!!.notifyDataSetChanged()
            }

            activity.binding.searchBinding.noDataLayout.visibility = View.VISIBLE
            val list = activity.categoryList
            // The hint needs more than four categories, though only indices 0 to 3 are used. For
            // example, with categories A to E the text becomes "<b>Try typing your Exam name
            // </b>e.g. A, B, C, D, etc ". With exactly four categories, no hint is set.
            if (list != null && list.size > 4) {
                var str = "<b>Try typing your Exam name </b>e.g. "
                for (i in 0..3) {
                    str = str + list.get(i).name + ", "
                }
                str += "etc "
                // Html.fromHtml takes a flags argument from API 24 on; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.binding.searchBinding.noResultText.text = android.text.Html.fromHtml(str, android.text.Html.FROM_HTML_MODE_LEGACY)
                } else {
                    activity.binding.searchBinding.noResultText.setText(
                        Html.fromHtml(
                            str
                        )
                    )
                }
            }
            // A stored catId of "0", or none at all, means no category is selected, and the
            // category line is then left untouched.
            if (!activity.preferences.getString(
                    "catId",
                    "0"
                ).equals("0", ignoreCase = true)
            ) {
                // The view is hidden here, and its text and underline are set while it stays
                // hidden.
                activity.binding.searchBinding.searchInCatText.visibility =
                    View.GONE
                activity.binding.searchBinding.searchInCatText.setText(
                    Html.fromHtml(
                        "Search '<b>" + searchText + "</b>'" + " in " + activity.preferences.getString(
                            "catName",
                            " "
                        ) + " study material"
                    )
                )
                activity.binding.searchBinding.searchInCatText.paintFlags =
                    activity.binding.searchBinding.searchInCatText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    override fun onError(error: APIError?) {}

}
