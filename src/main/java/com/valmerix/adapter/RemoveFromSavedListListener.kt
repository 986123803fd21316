/*
 * Responds to a popup-menu choice on a saved row. It makes that row's feed card visible again and
 * sends a remove request for the item's content id, with the user's token and type "1". The reply
 * goes to RemoveFromSavedCallback.
 */
package com.valmerix.adapter

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

class RemoveFromSavedListListener(val itemClick: ItemClickListener) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        (itemClick.holder as SavedDocVidListAdapter.ContentViewHolder).feedCard
            .visibility = View.VISIBLE
        // The holder must be a SavedDocVidListAdapter.ContentViewHolder, or the cast above throws.
        val contentId = itemClick.item.getContentId().toString()
        // The builder takes the value first and the key second
        val builder = CommonParams.Builder().apply {
            add(UserCacheManager.getInstance(itemClick.adapter.activity).token, "token")
            add("YOUR_API_KEY", "apiKey")
            add(contentId, "ContentId")
            add("1", "Type")
        }
        val commonParams = CommonParams(builder)
        // enqueue runs asynchronously, so true is returned, marking the click handled, before any
        // reply arrives.
        RestClient.getApiService().removeFromSavedList(commonParams.map).enqueue(
            RemoveFromSavedCallback(
                this,
                itemClick.adapter.activity,
                commonParams.toString()
            )
        )
        return true
    }
}
