package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.util.CourseNavigator

/**
 * Tapping another member's name in a group's user list opens that member's profile. The row is
 * read when tapped, so a holder that is no longer bound does nothing.
 */
class UserClickListener(
    private val adapter: UserListAdapter,
    private val holder: UserListAdapter.UserViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        val items = adapter.items ?: return
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        CourseNavigator.openUserProfile(adapter.activity, items[position].getUserId().toString())
    }
}

/** The context-menu user list's name tap: opens the member's profile and closes the menu. */
class UserNameClickListener(
    private val adapter: ContextMenuUserAdapter,
    private val holder: ContextMenuUserAdapter.UserViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return
        val user = adapter.items[position] ?: return
        adapter.activity.closeContextMenu()
        CourseNavigator.openUserProfile(adapter.activity, user.getUserId().toString())
    }
}
