/*
 * Shows a group's members as rows with a picture, a name and an admin label, and lets the user
 * pick other members through the list's context menu. On every bind the adapter reads the
 * signed-in user's profile as JSON from private SharedPreferences, parses it with Gson and
 * compares its user id with the row's user id. Rows of other members get a click listener and a
 * long-press listener that reports the row's position to ItemActionListener. The signed-in user's
 * own row has both listeners removed, and binding it closes any open context menu. The activity,
 * items and listener fields must all be set before the RecyclerView first asks for a count or a
 * bind.
 */
package com.valmerix.adapter

import android.view.ViewGroup
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.ItemGroupChatContactBinding
import com.valmerix.datamodels.ClassGroupUsers
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.CommonUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class ContextMenuUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     * The same holds for items and listener.
     */
    lateinit var activity: Activity
    lateinit var items: java.util.ArrayList<ClassGroupUsers.GroupUser?>
    lateinit var listener: ItemActionListener

    /**
     * Receives the row's bindingAdapterPosition on a long-press, and only ever for rows that are
     * not the signed-in user's.
     */
    interface ItemActionListener {
        fun onItemLongPressed(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGroupChatContactBinding
            .inflate(LayoutInflater.from(parent.context), parent)
        val holder = UserViewHolder(binding.getRoot())
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UserViewHolder
        // An empty list leaves the row unbound, though getItemCount is then zero anyway.
        if (items == null || items.isEmpty()) return
        // A user with an empty image gets a cleared image view.
        if (activity != null && !TextUtils.isEmpty(items.get(position)!!.getImage())) CommonUtil.loadImage(
            activity,
            viewHolder.binding.userImage as ImageView,
            items.get(position)!!.getImage(),
            items.get(position)!!.getImage(),
            "u",
            true
        ) else (viewHolder.binding.userImage as ImageView).setImageDrawable(null)
        (viewHolder.binding.userNameText as TextView).text = items.get(
            position
        )!!.getName()
        // The admin label is shown or hidden on every bind, so a recycled row never keeps the
        // previous user's label.
        if (items.get(position)!!.isAdmin()) viewHolder.binding.adminText.visibility =
            View.VISIBLE else viewHolder.binding.adminText.visibility = View.GONE

        //check current user
        val preferences: SharedPreferences =
            activity.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        // A lenient parser tolerates loosely formed stored JSON instead of rejecting it.
        val gson = GsonBuilder().setLenient().create()
        val userJson = preferences.getString("prefs_user_data", "")
        var userData: UserProfile? = null
        if (!TextUtils.isEmpty(userJson)) userData =
            gson.fromJson(
                userJson,
                object : TypeToken<UserProfile?>() {
                }.type
            )
        // With no stored profile the id falls back to 0. For example, a row whose user id is 42
        // then counts as another member and gets both listeners.
        val userId = if (userData != null) userData.getUserId() else 0L
        if (userId != items.get(position)!!.getUserId()) {
            (viewHolder.binding.userNameText as TextView).setOnClickListener(UserNameClickListener(this, viewHolder))
            // A long-press marks the row for the list's context menu, which opens once this returns false.
            (viewHolder.binding.userNameText as TextView).setOnLongClickListener { listener.onItemLongPressed(viewHolder.bindingAdapterPosition); false }
        } else {
            (viewHolder.binding.userNameText as TextView).setOnClickListener(null)
            (viewHolder.binding.userNameText as TextView).setOnLongClickListener(null)
            (viewHolder.binding.userNameText as TextView).isLongClickable = false
            // The user's own row must not offer the menu, so any menu already open is closed here.
            activity.closeContextMenu()
        }
    }

    /**
     * Ids follow the position, so a user who moves in the list gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * binding is assigned in onCreateViewHolder right after construction, before any bind reads
     * it.
     */
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemGroupChatContactBinding
    }
}
