/*
 * Replaces the FAQ screen's content with one category's questions. faqItems, questions and answers
 * are cleared and refilled in the same order, the adapter is redrawn, and the category list is
 * swapped for the scrolling answers view. Errors change nothing.
 */
package com.valmerix.activity

import android.app.Activity
import android.view.View
import com.valmerix.datamodels.FaqItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver

/**
 * The questions of one FAQ category (getFaqData): they replace the category list, each question
 * opening to its answer.
 */
class FaqDataCallback(
    val activity: FAQActivity,
    host: Activity,
    paramsText: String,
    val categoryId: String?,
    val params: CommonParams
) : ResponseResolver<ArrayList<FaqItem>?>(host, "Faq_Data", paramsText) {

    override fun success(body: ArrayList<FaqItem>?) {
        activity.faqItems.clear()
        activity.questions.clear()
        activity.answers.clear()
        if (body != null) {
            activity.faqItems.addAll(body)
            // Missing text becomes an empty string, so questions and answers stay index-aligned
            // with faqItems. A null body leaves all three empty but still switches the views.
            for (item in body) {
                activity.questions.add(item.getQuestion() ?: "")
                activity.answers.add(item.getAnswer() ?: "")
            }
        }
        activity.faqAdapter.notifyDataSetChanged()
        activity.categoryList.visibility = View.GONE
        activity.scrollLayout.visibility = View.VISIBLE
    }

    override fun onError(error: APIError) {
    }
}
