package com.valmerix.adapter

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A dialog's cancel button: closes the dialog. */
class DialogCancelClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/**
 * Follows the saved list's scrolling: remembers the last fully shown row, so the adapter knows
 * how far the user has read. The saved lists are loaded whole, so there is no next page to ask for.
 */
class ScrollListener(
    private val adapter: SavedDocVidListAdapter,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    var lastVisiblePosition: Int = RecyclerView.NO_POSITION
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
    }
}
