/*
 * Applies one page of viewed-content results to the sheet. It hides the loader, then appends any
 * returned items to contentList, refreshes the adapter, sets the shown count to the new total and
 * shows the view-more text. When no items come back, it hides view-more instead.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.retrofit2.CommonResponse

class ViewedContentResponseHandler(private val owner: ViewedContentFragment) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {

        owner.binding!!.firstView.visibility = View.GONE

        response.validate()
        // A null or empty item list takes the else branch, which hides view-more.
        if (response.items() != null && response.items().size > 0) {
            owner.contentList!!.addAll(response.items())
            owner.binding!!.secondView.adapter = owner.adapter
            owner.adapter!!.notifyDataSetChanged()
            owner.adapter!!.displayCount = owner.contentList!!.size
            owner.binding!!.thirdView.visibility = View.VISIBLE
        } else {

            owner.binding!!.thirdView.visibility = View.GONE
        }

        // The items were already copied into contentList, so clearing the response's list leaves
        // the sheet's data in place.
        response.items()?.clear()
    }

}
