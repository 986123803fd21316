/*
 * Lists group members with a photo, a name and an admin label. The activity, items and callback
 * fields are set from outside after construction; binding and counting use the activity and items
 * with non-null assertions. Each bind reads the signed-in user's stored profile, parsed as JSON
 * from shared preferences, to work out whether the row is that user. Rows for other users get
 * click and long-press handlers on the name, and the user's own row has them removed.
 */
package com.valmerix.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.DrawableRes2
import com.valmerix.databinding.ItemGroupChatContactBinding
import com.valmerix.datamodels.ClassGroupUsers
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.UserProfileTypeToken
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso

class UserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity: Activity? = null
    var items: ArrayList<ClassGroupUsers.GroupUser>? = null
    var callback: UserItemCallback? = null

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The id equals the position, so a row's id changes whenever items shift position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as UserViewHolder
        if (this.items == null || this.items!!.isEmpty()) {
            return
        }
        // The image loads only when an activity is set and the URL is non-empty; spaces in the URL
        // are replaced with '+' before loading.
        if (this.activity != null && !TextUtils.isEmpty(this.items!![position].imageUrl)) {
            val requestCreator = Picasso.get()
                .load(this.items!![position].imageUrl.replace(" ".toRegex(), "+"))
            requestCreator.fit()
            requestCreator.placeholder(DrawableRes2.user_icon_placeholder)
            requestCreator.into(item.binding.userImage as ImageView, null)
        }
        (item.binding.userNameText as TextView).setText(this.items!![position].name)
        if (this.items!![position].isAdmin) {
            (item.binding.adminText as TextView).setVisibility(View.VISIBLE)
        } else {
            (item.binding.adminText as TextView).setVisibility(View.GONE)
        }
        // The profile is read and parsed again on every bind; lenient Gson parsing accepts loosely
        // formed JSON, and an empty stored string leaves user null.
        val prefs = this.activity!!.getSharedPreferences("com.valmerix.rpscuser_data", 0)
        val builder = GsonBuilder()
        builder.setLenient()
        val gson = builder.create()
        var user: UserProfile? = null
        val userdata: String? = prefs.getString("prefs_user_data", "")
        if (!TextUtils.isEmpty(userdata)) {
            val parsedUser = gson.fromJson<UserProfile?>(
                userdata,
                UserProfileTypeToken().type
            )
            if (parsedUser != null) {
                user = parsedUser
            }
        }
        // With no stored profile, the signed-in id counts as 0, so a member whose userId is 0 is
        // treated as the signed-in user.
        if ((user?.userId ?: 0L) != this.items!![position].userId) {
            (item.binding.userNameText as TextView).setOnClickListener(UserClickListener(this, item))
            // A long-press marks the row for the list's context menu, which opens once this returns false.
            (item.binding.userNameText as TextView).setOnLongClickListener { callback?.onUserLongPressed(item.bindingAdapterPosition); false }
        } else {
            // A row for the signed-in user gets no click listener; any left by an earlier bind are
            // cleared.
            (item.binding.userNameText as TextView).setOnClickListener(null)
            (item.binding.userNameText as TextView).setOnLongClickListener(null)
            (item.binding.userNameText as TextView).isClickable = false
            (item.binding.userNameText as TextView).isLongClickable = false
            // Closes any context menu open on the activity.
            activity!!.closeContextMenu()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is kept on the holder after construction because UserViewHolder receives
        // only the root view; bind reads it through the lateinit field, so it has to be assigned
        // before the holder is returned.
        val binding = ItemGroupChatContactBinding.inflate(LayoutInflater.from(parent.context), parent)
        val viewHolder = UserViewHolder(binding.getRoot())
        viewHolder.binding = binding
        return viewHolder
    }

    interface UserItemCallback {
        fun onUserLongPressed(position: Int)
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemGroupChatContactBinding
    }
}
