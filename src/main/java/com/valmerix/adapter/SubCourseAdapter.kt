/*
 * Binds course contents into cards with a title, views, rating, lock label and a type-dependent
 * icon. The constructor gets the analytics instance and parses the saved user profile once. Each
 * bind then scans that profile's enrolled courses to decide whether the row's course is purchased,
 * which hides the unlock label. The stats and video icon layouts are hidden at the start of every
 * bind, and only "v" content shows the video icon layout again. Clicks go to a
 * ContentClickListener that receives this adapter and the bound content.
 */
package com.valmerix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.ContentClickListener
import com.valmerix.R
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class SubCourseAdapter(val activity: FragmentActivity, val contents: ArrayList<Content>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parsed once from the saved profile; when nothing is stored it is null and no row counts as
     * purchased.
     */
    val userData: UserProfile?
    val analytics: FirebaseAnalytics
    val isSubscribed = false

    init {
        analytics = FirebaseAnalytics.getInstance(activity)
        val settings = activity.getSharedPreferences("com.valmerix.rpscuser_data",
            Context.MODE_PRIVATE)
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val userLoginResponse = settings.getString("prefs_user_data", "")
        userData = if (!userLoginResponse.isNullOrEmpty())
            // Malformed stored JSON makes fromJson throw, so construction fails with it.
            gson.fromJson<UserProfile>(userLoginResponse, object : TypeToken<UserProfile>() {}.type)
        else
            null
    }

    override fun getItemCount(): Int {
        return contents?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SubCourseViewHolder
        val course = contents[position]
        val titleText: TextView = holder.titleText

        if (!TextUtils.isEmpty(course.getSubtitle())) {
            // With a subtitle the title reads as title, bar, subtitle, for example "Algebra | Part
            // 2".
            titleText.text = "${CommonUtil.fromHtml(course.getTitle())} | ${course.getSubtitle()}"
        } else {
            titleText.text = CommonUtil.fromHtml(course.getTitle())
        }

        // The stats layout is hidden on every bind, and the video icon layout is shown again only
        // by the "v" branch.
        holder.videoIconLayout.visibility = View.GONE
        holder.statsLayout.visibility = View.GONE
        holder.ratingLayout.visibility = View.VISIBLE
        val views = course.getViews()
        val viewsText: TextView = holder.viewsText
        if (views > 0) {
            // Only positive counts are shown, formatted by CommonUtil.formatCount and followed by
            // "views".
            viewsText.text = "${CommonUtil.formatCount(views)} views"
            viewsText.visibility = View.VISIBLE
        } else {
            // The label is shown again above when a recycled row's new content has views.
            viewsText.visibility = View.GONE
        }

        // A rating that does not parse as a number counts as 0 and is hidden; "4.5" is shown as
        // written.
        val rating = course.getRating().toDoubleOrNull() ?: 0.0
        val ratingText: TextView = holder.ratingText
        if (rating > 0) {
            ratingText.text = "${course.getRating().toString()}"
            ratingText.visibility = View.VISIBLE
        } else {
            // Same as views: the rating is shown again above when the new content has one.
            ratingText.visibility = View.GONE
        }

        // The content counts as purchased when its course is among the user's enrolled courses
        var isPurchased = false
        // This scan runs on every bind, one pass over the enrolled courses per row.
        if (userData != null && userData?.getEnrolledCourses() != null) {
            for (i in 0 until userData?.getEnrolledCourses().orEmpty().size) {
                val subCourse = userData?.getEnrolledCourses().orEmpty()[i]
                // An empty course id never matches; otherwise ids compare as text ignoring case.
                if (!TextUtils.isEmpty(course.getCourseId()) && course.getCourseId().equals(subCourse.getId().toString(), true)) {
                    isPurchased = true
                    break
                }
            }
        }

        val unlockTextView: TextView = holder.unlockText
        // Locked content shows the unlock label unless it is purchased.
        if(course.isLocked && !isPurchased){
            unlockTextView.visibility = View.VISIBLE
        } else {
            unlockTextView.visibility = View.GONE
        }

        // Types outside these four set no icon here.
        when (course.getType()) {
            "c" -> {
                holder.iconImage.setImageResource(R.drawable.ic_video_icon_2)
            }

            "f" -> {
                CommonUtil.loadContentImage(
                    activity, holder.iconImage, course.getLink(), course.getThumbnail(),
                    "f",
                    true
                )
            }

            "p", "t" -> {
                // For "p" and "t" the content's own type is passed as the image type.
                CommonUtil.loadContentImage(activity, holder.iconImage, course.getLink(), course.getThumbnail(), course.getType(), true)
            }

            "v" -> {
                if (activity != null) {
                    // The video icon overlay is shown only for "v" content, above the image loaded
                    // from its link and thumbnail.
                    holder.videoIconLayout.visibility = View.VISIBLE
                    CommonUtil.loadContentImage(
                        activity,
                        holder.iconImage,
                        course.getLink(), course.getThumbnail(),
                        "v", true
                    )
                }
            }
        }

        // A new listener is made on each bind and carries this adapter and the bound content.
        val onClickListener = ContentClickListener(8, this, course)
        holder.cardView.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One card layout for every row; viewType is ignored.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_search_sub_course, parent, false)
        return SubCourseViewHolder(view)
    }

    /**
     * Looks up the card's child views once, when the holder is created.
     */
    class SubCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImage: ImageView = itemView.findViewById(R.id.ivIconImage)
        val titleText: TextView = itemView.findViewById(R.id.tvTitle)
        val viewsText: TextView = itemView.findViewById(R.id.tvContentViews)
        val ratingText: TextView = itemView.findViewById(R.id.tvContentRating)
        val cardView: CardView = itemView.findViewById(R.id.mCardView)
        val statsLayout: LinearLayout = itemView.findViewById(R.id.llCourseStats)
        val ratingLayout: LinearLayout = itemView.findViewById(R.id.llRatingCommentLayout)
        val unlockText: TextView = itemView.findViewById(R.id.tvUnlock)
        val videoIconLayout: RelativeLayout = itemView.findViewById(R.id.rlVidIcon)
    }



    // What the content row's click listener reads.
    val context: Context get() = activity
    /**
     * Both getters return the activity and the analytics instance fixed at construction.
     */
    val firebaseAnalytics: FirebaseAnalytics get() = analytics

    /** Set when the list shows the similar content of a question (its clicks are logged as such). */
    var quesDetail = false
}
