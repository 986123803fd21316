/*
 * Fills the FAQ screen's category list from the server. On success the spinner stops and the
 * categories replace the old ones. Their names, plus a final request-course row, become the list,
 * and the click listener gets the same names. On error the placeholder shows the no-internet view
 * and its button.
 */
package com.valmerix.activity

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import com.valmerix.datamodels.FaqItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The FAQ categories (getFaqCategories): listed by name, with a last entry that leads to the
 * course request screen (see FaqItemClickListener).
 */
class FaqCategoriesCallback(
    val activity: FAQActivity,
    host: Activity,
    params: String
) : ResponseResolver<ArrayList<FaqItem>?>(host, "Faq_Categories", params) {

    override fun success(body: ArrayList<FaqItem>?) {
        activity.progressWheel.stopSpinning()
        activity.placeholderLayout.visibility = View.GONE
        activity.categories.clear()
        if (body != null) activity.categories.addAll(body)
        val names = ArrayList<String>()
        // A category with no name still gets an empty row, keeping names index-aligned with
        // categories.
        for (item in activity.categories) names.add(item.getName() ?: "")
        // Row indices 0 to n-1 match categories and row n is this entry; with 4 categories, the
        // entry is row 4.
        names.add(REQUEST_COURSE_ENTRY)
        activity.categoryList.adapter =
            ArrayAdapter(activity, android.R.layout.simple_list_item_1, names)
        activity.categoryList.onItemClickListener = FaqItemClickListener(this, names)
        activity.categoryList.visibility = View.VISIBLE
    }

    override fun onError(error: APIError) {
        activity.progressWheel.stopSpinning()
        activity.progressWheel.visibility = View.GONE
        activity.placeholderLayout.visibility = View.VISIBLE
        activity.noInternetLayout.visibility = View.VISIBLE
        activity.okButton.visibility = View.VISIBLE
    }

    companion object {
        const val REQUEST_COURSE_ENTRY = "Didn't find your course? Request it"
    }
}
