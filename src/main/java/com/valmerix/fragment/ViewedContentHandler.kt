/*
 * Applies a viewed-content response to ViewedContentFragment. The progress bar is hidden, any
 * items are appended to the fragment's list and shown through its adapter, and the view-all link
 * appears only when items arrived.
 */
package com.valmerix.fragment

import android.view.View

import com.valmerix.retrofit2.CommonResponse

class ViewedContentHandler(private val viewedContentFragment: ViewedContentFragment) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val response = it as CommonResponse
            viewedContentFragment.binding.progressBar.visibility = View.GONE
            if (response.items != null && response.items.size > 0) {
                viewedContentFragment.contentList!!.addAll(response.items)
                viewedContentFragment.binding.recyclerView.adapter = viewedContentFragment.adapter
                // displayCount is set to the full accumulated list size, so no cap is applied
                // here.
                viewedContentFragment.adapter!!.displayCount = viewedContentFragment.contentList!!.size
                viewedContentFragment.adapter!!.notifyDataSetChanged()
                viewedContentFragment.binding.viewAllText.visibility = View.VISIBLE
            } else {
                viewedContentFragment.binding.viewAllText.visibility = View.GONE
            }
            // The response's list is emptied only after its items were appended to contentList.
            response.items?.clear()

    }

}
