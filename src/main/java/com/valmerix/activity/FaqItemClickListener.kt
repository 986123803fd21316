/*
 * Handles a tap on a category row. For a row inside activity.categories, it titles the screen with
 * that row's label and requests the category's FAQs, passing the reply to FaqDataCallback. A tap
 * on the last row of list also opens CreateCourseActivity. The activity is reached through the
 * callback, so the listener works on that activity's shared state.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.valmerix.R
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class FaqItemClickListener(
    val callback: FaqCategoriesCallback,
    val list: ArrayList<String>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        val activity = callback.activity
        // list supplies the labels and categories supplies the ids, so list must be at least as
        // long as categories. With 5 of each, tapping row 4 both loads category 4 and opens
        // CreateCourseActivity. With 6 labels, row 5 only opens it.
        if (position != -1 && position < activity.categories.size) {
            // The category's name is what gets sent as catId.
            val categoryID = activity.categories[position].getName()
            activity.titleView.text = String.format(activity.getString(R.string.faqs) + ": %s", list[position])
            val builder = CommonParams.Builder()
            builder.putParam(activity.userCacheManager.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(categoryID, "catId")
            val params = CommonParams(builder)
            val retrofitRequest = RestClient.getApiService().getFaqData(params.getMap())
            retrofitRequest.enqueue(
                FaqDataCallback(
                    activity,
                    activity,
                    params.toString(),
                    categoryID, params
                )
            )
        }
        if (position != -1 && position == list.size - 1) {
            activity.startActivity(
                Intent(
                    activity,
                    CreateCourseActivity::class.java
                )
            )
        }
    }
}
