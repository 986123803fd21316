package com.valmerix.adapter

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.TimelineItem

/**
 * The three-dot button of a saved document or video (SavedDocVidListAdapter): a popup with
 * "remove", which takes the item off the saved list (RemoveFromSavedListListener).
 */
class ItemClickListener(
    val adapter: SavedDocVidListAdapter,
    val holder: RecyclerView.ViewHolder,
    val item: TimelineItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = PopupMenu(v.context, v)
        popup.menuInflater.inflate(R.menu.menu_remove_list, popup.menu)
        popup.setOnMenuItemClickListener(RemoveFromSavedListListener(this))
        popup.show()
    }
}
