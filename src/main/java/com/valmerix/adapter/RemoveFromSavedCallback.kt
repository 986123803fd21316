/*
 * Removes a saved document's or video's row once the server confirms, reaching the list and its
 * adapter through the click listener that started the request.
 */
package com.valmerix.adapter

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** Reply to removeFromSavedList for a saved document or video: its row leaves the list. */
class RemoveFromSavedCallback(
    val listener: RemoveFromSavedListListener,
    activity: Activity,
    params: String
) : ResponseResolver<ApiResponse>(activity, true, true, "RemoveFromSavedList", params) {

    override fun success(body: ApiResponse) {
        val click = listener.itemClick
        val items = click.adapter.items ?: return
        // The position is read when the reply arrives, so taps followed by other removals still
        // hit the right row. A NO_POSITION of -1 fails the range check and nothing is removed.
        val position = click.holder.bindingAdapterPosition
        if (position in items.indices) {
            items.removeAt(position)
            click.adapter.notifyItemRemoved(position)
        }
    }

    override fun onError(error: APIError) {
    }
}
