/*
 * Shows saved documents, videos and flash cards as rows in a RecyclerView, mixed with banner rows
 * and progress rows, and opens the matching screen when a row is tapped. getItemViewType maps each
 * position to type 0, 1 or 2, and onCreateViewHolder inflates the layout for that type and looks
 * up its views. onBindViewHolder fills each row: content rows from TimelineItem fields, banner
 * rows from a JSON banner kept in default preferences, and progress rows with an indeterminate
 * spinner. Each content row's dots icon gets an ItemClickListener built from this adapter, the
 * holder and the item. Clicks and banner views are logged to Firebase Analytics.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.callback.ItemCallback
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.BannerAd
import com.valmerix.datamodels.TimelineItem
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

class SavedDocVidListAdapter(
    val activity: Activity,
    val items: ArrayList<TimelineItem?>?,
    recyclerView: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because this is a constant true, the dots icon is always shown and taps from
     * RecommendedDocActivity always log the "saved" event.
     */
    val showSaved = true
    /**
     * Backing field for itemCallback.
     */
    var listener: ItemCallback? = null
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    /**
     * Default preferences supply catId, catName and banner_data, and they are read at bind or
     * click time, so later edits are picked up.
     */
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

    init {
        DecimalFormat("#.#")
        activity.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        val builder = GsonBuilder()
        builder.setLenient()
        builder.create()
        prefs.getString("catId", "0")
        prefs.getString("catName", "0")
        Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
        Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")

        // GridLayoutManager extends LinearLayoutManager and also passes this check; any other
        // layout manager gets no ScrollListener.
        if (recyclerView.getLayoutManager() is LinearLayoutManager) {
            // The cast is non-null here because the is check above has just passed.
            val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
            recyclerView.addOnScrollListener(
                ScrollListener(
                    this,
                    linearLayoutManager!!
                )
            )
        }
        Objects.toString(SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US))
        SimpleDateFormat("MMM dd", Locale.US)
        Calendar.getInstance()
    }

    /**
     * Example: an item with type 1006 gives 2, an item with type 5 gives 1, and a null entry gives
     * 0. Null entries are therefore drawn as progress rows.
     */
    override fun getItemViewType(position: Int): Int {
        // 0 = progress row, 1 = content row, 2 = banner row (item type 1006)
        return if (position < items!!.size && items[position] != null) {
            when {
                items[position]!!.getItemType() != 1006 -> {
                    1
                }
                items[position]!!.getItemType() == 1006 -> {
                    2
                }
                else -> {
                    1
                }
            }
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the items!! reads elsewhere are not reached in that
        // case.
        return items?.size ?: 0
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * The viewType values match getItemViewType: 1 is a content row, 2 a banner row and 0 a
     * progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == 1) {
            // If inflating savedlist_parent throws InflateException, saved_parent_nowebv is used
            // instead. Both layouts must contain every id read below, because the lateinit fields
            // and non-null casts need them.
            val view: View = try {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.savedlist_parent, parent, false
                )
            } catch (e: InflateException) {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.saved_parent_nowebv, parent, false
                )
            }
            val v = ContentViewHolder(view)
            vh = v
            v.feedCard = view.findViewById(R.id.feed_card)
            v.pageCount = view.findViewById(R.id.tvPageCount)
            v.title = view.findViewById<View>(R.id.tvContentTitle) as TextView
            val videoCount: TextView? =
                view.findViewById<View>(R.id.tvVideoCount) as TextView?
            v.courseImage = view.findViewById(R.id.ivCourseImage)
            v.image = view.findViewById(R.id.ivImage)
            v.blurView = view.findViewById(R.id.blurV)
            v.arrowImage = view.findViewById(R.id.IvArrow)
            v.separator = view.findViewById(R.id.vSeperator)
            val constraintLayout: CardView? = view.findViewById<View>(R.id.cvRoot) as CardView?
            v.dotsImage = view.findViewById<View>(R.id.ivDots) as ImageView
            val nameAndDate: TextView? = view.findViewById<View>(R.id.tvNameAndDate) as TextView?
            v.contentType = view.findViewById<View>(R.id.tvContentType) as TextView
        } else if (viewType == 2) {
            // BannerViewHolder looks up its own views when it is constructed.
            vh = BannerViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_feed_banner, parent, false
            ))
        } else if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_progress_bar, parent, false
            )
            val v = ProgressViewHolder(view)
            vh = v
            v.progressBar = view.findViewById(R.id.progressBar)
        }

        // getItemViewType only returns 0, 1 or 2, and each of those branches sets vh, so the !!
        // holds for every type it produces.
        return vh!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A non-recyclable holder is not reused for another position, so each bind works on views
        // that are still as inflated.
        viewHolder.setIsRecyclable(false)
        if (viewHolder is ContentViewHolder) {
            val holder = viewHolder as ContentViewHolder

            // bindingAdapterPosition is used rather than the position argument. The !! holds
            // because type 1 is only given to non-null items.
            val item = items!![holder.bindingAdapterPosition]!!
            val contentTitle: String? = item.getTitle()
            holder.title.setText(contentTitle)

            if (showSaved) {
                holder.dotsImage.setVisibility(View.VISIBLE)
            } else {
                holder.dotsImage.setVisibility(View.GONE)
            }

            // A null or empty content type skips this block, leaving the label, count and image as
            // inflated. A type other than f, t, p, v or c only hides the blur view and arrow. The
            // when below matches lowercase letters only.
            if (!TextUtils.isEmpty(item.getContentType())) {
                holder.blurView.setVisibility(View.GONE)
                holder.arrowImage.setVisibility(View.GONE)
                when (item.getContentType()) {
                    "f" -> {
                        holder.blurView.setVisibility(View.GONE)
                        holder.arrowImage.setVisibility(View.GONE)
                        // Example: a duration of 12 shows "12 Cards"; the "t"/"p" branch would
                        // show "12 Pages".
                        if (item.getDuration() != null) {
                            holder.pageCount.setVisibility(View.VISIBLE)
                            holder.pageCount.setText(item.getDuration().toString() + " Cards")
                        } else {
                            holder.pageCount.setVisibility(View.GONE)
                        }
                        holder.contentType.setText(R.string.flash_Card)
                        CommonUtil.loadContentImage(
                            activity,
                            holder.courseImage,
                            item.getImageUrl(),
                            item.getThumbnailUrl(),
                            item.getContentType(),
                            true
                        )
                    }
                    "t", "p" -> {
                        if (item.getDuration() != null) {
                            holder.pageCount.setVisibility(View.VISIBLE)
                            holder.pageCount.setText(item.getDuration().toString() + " Pages")
                        } else {
                            holder.pageCount.setVisibility(View.GONE)
                        }

                        holder.contentType.setText(R.string.doc)

                        CommonUtil.loadContentImage(
                            activity,
                            holder.courseImage,
                            item.getImageUrl(),
                            item.getThumbnailUrl(),
                            item.getContentType(),
                            true
                        )
                    }
                    "v" -> {
                        // Video durations are shown as stored, with no suffix added.
                        if (item.getDuration() != null) {
                            holder.pageCount.setVisibility(View.VISIBLE)
                            holder.pageCount.setText(item.getDuration())
                        } else {
                            holder.pageCount.setVisibility(View.GONE)
                        }

                        holder.contentType.setText(R.string.video)

                        // The blur overlay and play arrow appear only when at least one of the
                        // image or thumbnail URLs is non-empty.
                        if (TextUtils.isEmpty(item.getImageUrl()) && TextUtils.isEmpty(item.getThumbnailUrl())) {
                            holder.blurView.setVisibility(View.GONE)
                            holder.arrowImage.setVisibility(View.GONE)
                        } else {
                            holder.blurView.setVisibility(View.VISIBLE)
                            holder.arrowImage.setVisibility(View.VISIBLE)
                        }
                        CommonUtil.loadContentImage(
                            activity,
                            holder.courseImage,
                            item.getImageUrl(),
                            item.getThumbnailUrl(),
                            "v",
                            true
                        )
                    }
                    "c" -> {
                        holder.blurView.setVisibility(View.GONE)
                        holder.arrowImage.setVisibility(View.GONE)
                        if (item.getDuration() != null) {
                            holder.pageCount.setVisibility(View.VISIBLE)
                            holder.pageCount.setText(item.getDuration())
                        } else {
                            holder.pageCount.setVisibility(View.GONE)
                        }
                        holder.contentType.setText(R.string.video)

                        // Content of type "c" always shows a fixed drawable instead of loading an
                        // image.
                        holder.courseImage.setImageResource(R.drawable.icon_vimeo_video)
                    }
                }
            }

            // The listener captures this bind's item, so a tap opens the item the row was last
            // bound to.
            val feedCardClickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!TextUtils.isEmpty(item.getContentType())) {

                        // Unlike the when above, this check ignores case. "f" opens
                        // FlashCardActivityNew. "v" and "c" open ContentDisplayActivity, and every
                        // other non-empty type opens DocViewerActivity, with the id passed as a
                        // Long in the bundle.
                        if (item.getContentType().equals("f", ignoreCase = true)) {
                            val intent = Intent(activity, FlashCardActivityNew::class.java)
                            intent.putExtra("content_ID", item.getContentId().toString())
                            intent.putExtra("courseId", item.getContentId())
                            intent.putExtra("TITLE", item.getTitle())
                            intent.putExtra("DURATION", item.getDuration())
                            activity.startActivity(intent)
                        } else {
                            val b = Bundle()
                            b.putLong("conId", item.getContentId().toLong())
                            b.putString("contentType", item.getContentType())
                            b.putString("click_src", "Timeline Tab")
                            b.putString("click_src_name", "Profile")
                            var intent: Intent?
                            if (item.getContentType().equals("v", ignoreCase = true)
                                || item.getContentType()
                                    .equals("c", ignoreCase = true)
                            ) {
                                intent =
                                    Intent(activity, ContentDisplayActivity::class.java)
                            } else {
                                intent =
                                    Intent(activity, DocViewerActivity::class.java)
                            }
                            intent.putExtras(b)
                            activity.startActivity(intent)
                        }
                        // The event name depends on the hosting activity: RecommendedDocActivity
                        // logs a saved or viewed event, and every other host logs one profile
                        // event.
                        if (activity is RecommendedDocActivity) {
                            if (showSaved) {
                                analytics.logEvent("LearnScr_headerDocVidScr_saved_click", null)
                            } else {
                                analytics.logEvent("LearnScr_headerDocVidScr_viewed_click", null)
                            }
                        } else {
                            analytics.logEvent("MyProfile_DocsVids_content_click", null)
                        }
                    }
                }
            }

            holder.feedCard.setOnClickListener(feedCardClickListener)

            holder.dotsImage.setOnClickListener(
                ItemClickListener(
                    this,
                    holder,
                    item
                )
            )

        } else if (viewHolder is BannerViewHolder) {
            val holder = viewHolder
            // A missing or empty banner_data hides the banner. Otherwise the JSON is parsed into a
            // BannerAd, and Gson throws if the stored text is malformed.
            val adData = prefs.getString("banner_data", "")
            if (!TextUtils.isEmpty(adData)) {
                val bannerAd = Gson().fromJson<BannerAd>(adData, BannerTypeToken().type)
                val adText = bannerAd.getAdText()
                val inviteCode = bannerAd.getInviteCode()
                val adType = bannerAd.getAdType()
                val imageURL = bannerAd.getImageUrl()

                // The view event is logged on every bind that has an image. Since holders are not
                // recycled, that happens each time the row is bound.
                if (!TextUtils.isEmpty(imageURL)) {
                    holder.adContainer.visibility = View.VISIBLE
                    holder.bannerImage.visibility = View.VISIBLE

                    val bundle = Bundle()
                    bundle.putString("Type", adType)
                    analytics.logEvent("Discuss_sale_banner_view", bundle)

                    Picasso.get().load(imageURL).into(holder.bannerImage, null)
                } else {
                    holder.adContainer.visibility = View.GONE
                    holder.bannerImage.visibility = View.GONE
                }

                // With no network the dialog is shown and nothing is logged or opened. Otherwise
                // the payment screen gets the current category from preferences, with a default of
                // "0".
                holder.adContainer.setOnClickListener {
                    if (!CommonUtil.isNetworkAvailable(activity)) {
                        CommonUtil.showNoInternetDialog(activity)
                        return@setOnClickListener
                    }

                    val bundle = Bundle()
                    bundle.putString("Type", adType)
                    analytics.logEvent("Discuss_sale_banner_click", bundle); val extras = Bundle()
                    extras.putString("catId", prefs.getString("catId", "0"))
                    extras.putString("catName", prefs.getString("catName", "0"))
                    extras.putString("courseId", "0")
                    extras.putString("inviteCode", inviteCode)
                    extras.putString("source", "Discuss Tab Banner Ad")
                    // Example: adType "sale" and adText "50% off" give "sale_50% off". A null part
                    // is written as "null".
                    extras.putString("ad_text", "$adType" + "_" + adText)

                    val nextScreenIntent = Intent(activity, PaymentBaseActivity::class.java)
                    nextScreenIntent.putExtras(extras)
                    activity.startActivity(nextScreenIntent)
                }
            } else {
                holder.adContainer.visibility = View.GONE
                holder.bannerImage.visibility = View.GONE
            }

        } else {
            // Any holder that is neither a content nor a banner holder must be a
            // ProgressViewHolder, or this cast throws.
            val holder = viewHolder as ProgressViewHolder
            holder.progressBar.setIndeterminate(true)
        }
    }

    /**
     * The fields are assigned in onCreateViewHolder right after construction. Reading one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var feedCard: ConstraintLayout
        lateinit var image: ImageView
        lateinit var title: TextView
        lateinit var courseImage: ImageView
        lateinit var arrowImage: ImageView
        lateinit var pageCount: TextView
        lateinit var contentType: TextView
        lateinit var separator: View
        lateinit var dotsImage: ImageView
        lateinit var blurView: View
    }

    class ProgressViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Set by onCreateViewHolder from the progressBar id; onBindViewHolder makes it spin
         * indefinitely.
         */
        lateinit var progressBar: ProgressBar
    }

    class BannerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both lookups run once, when the holder is built. onBindViewHolder then only toggles
         * visibility and loads the image.
         */
        val adContainer = view.findViewById<RelativeLayout>(R.id.rlBannerAd)
        val bannerImage = view.findViewById<ImageView>(R.id.ivBannerAd)
    }

    /** The saved-list screen sets the row callback under this name; it is [listener]. */
    var itemCallback: ItemCallback?
        get() = listener
        set(value) {
            listener = value
        }
}
