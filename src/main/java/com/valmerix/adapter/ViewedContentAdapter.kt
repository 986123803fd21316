/*
 * Lists timeline items as content cards, each typed by a one-letter content type, with
 * progress-spinner rows and a banner layout as the other view types. The row count is not the list
 * size: itemCount starts at zero and is set through displayCount or visibleCount. Any position
 * past the end of items, or holding null, becomes a progress row through getItemViewType.
 * onBindViewHolder fills each card by content type and attaches a click listener that checks the
 * network, opens a flash card, a document viewer or a content screen, and logs an analytics event.
 * Banner rows read their ad from the default preferences as JSON.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.BannerAd
import com.valmerix.datamodels.TimelineItem2
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.valmerix.utilsk.FlashCardHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * items may be null at construction, but getItemViewType and content binding dereference it with
 * !!, so a non-null list is needed once itemCount is above zero.
 */
class ViewedContentAdapter(
    activity: FragmentActivity,
    items: ArrayList<out TimelineItem2>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: List<TimelineItem2>?
    val activity: Activity
    val analytics: FirebaseAnalytics
    /**
     * This is set to false in init and not reassigned in this class, so inside
     * RecommendedDocActivity a click logs the viewed event, not the saved one.
     */
    private val isSaved: Boolean
    private val df = DecimalFormat("#.#")

    /**
     * These are the activity's default shared preferences; banner rows read banner_data, catId and
     * catName from them on every bind or click.
     */
    val prefs: SharedPreferences

    /**
     * It starts at zero, so no rows show until displayCount or visibleCount is set, and neither
     * setter caps it to items.size.
     */
    private var itemCount = 0

    init {
        itemCount = 0
        this.items = items
        this.activity = activity
        this.isSaved = false
        analytics = FirebaseAnalytics.getInstance(activity)
        activity.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)

        val gson = GsonBuilder().serializeNulls().create()
        prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val type: Typeface =
            Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf")
        val titleBold: Typeface =
            Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf")
        val date = SimpleDateFormat("yyyy-dd-mm hh:mm", Locale.US)
        Log.e("save-", "_date_$date")
        val dateFormat = SimpleDateFormat("yyyy-dd-mm hh:mm", Locale.US)
        Calendar.getInstance()
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Returns 1 (content card) when the position is inside items and its entry is not null, else 0
     * (progress spinner); 2 is never returned here. Example: with five items and itemCount 6,
     * positions 0 to 4 give 1 and position 5 gives 0, a spinner at the end.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items!!.size && items.get(position) != null) {
            return 1
        }
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindingAdapterPosition is the holder's adapter position at bind time; the content branch
        // indexes items with it, not with the position argument.
        val currentPos = holder.bindingAdapterPosition
        if (holder is ContentViewHolder) {
            val itemHolder = holder
            val item = items!!.get(currentPos)
            val title = item.getTitle()

            itemHolder.title.setText(title)
            // The blur view, arrow and divider are reset first because holders are reused, and
            // each type below turns on only what it needs. Types are matched case-sensitively, so
            // a type outside v, p, t, f and c keeps only these resets and the title.
            if (!TextUtils.isEmpty(item.getContentType())) {
                itemHolder.blurView.setVisibility(View.GONE)
                itemHolder.arrow.setVisibility(View.GONE)
                itemHolder.statsLayout.dividerDrawable = null
                when (item.getContentType()) {
                    "v" -> {
                        // Video rows show the page-number text as it is, with no unit word.
                        if (item.getPageNo() != null) {
                            itemHolder.pageCount.setVisibility(View.VISIBLE)
                            itemHolder.pageCount.setText(item.getPageNo())
                        } else itemHolder.pageCount.setVisibility(View.GONE)
                        itemHolder.contentType.setText(R.string.video)
                        // The blur overlay and arrow show when either the video URL or the image
                        // URL is set; both URLs go to loadImage with the "v" tag.
                        if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(
                                item.getImageUrl()
                            )
                        ) {
                            itemHolder.blurView.setVisibility(View.VISIBLE)
                            itemHolder.arrow.setVisibility(View.VISIBLE)
                        } else {
                            itemHolder.blurView.setVisibility(View.GONE)
                            itemHolder.arrow.setVisibility(View.GONE)
                        }

                        CommonUtil.loadImage(
                            activity,
                            itemHolder.courseImage,
                            item.getVideoUrl(),
                            item.getImageUrl(),
                            "v",
                            true
                        )


                    }
                    "p", "t" -> {
                        // Document rows append a unit, so page number "12" shows as "12 Pages".
                        if (item.getPageNo() != null) {
                            itemHolder.pageCount.setVisibility(View.VISIBLE)
                            itemHolder.pageCount.setText(item.getPageNo() + " Pages")
                        } else itemHolder.pageCount.setVisibility(View.GONE)

                        itemHolder.contentType.setText(R.string.doc)

                        CommonUtil.loadImage(
                            activity,
                            itemHolder.courseImage,
                            item.getVideoUrl(),
                            item.getImageUrl(),
                            item.getContentType(),
                            true
                        )

                    }
                    "f" -> {
                        val count: String? = item.getPageNo()
                        val statsLayout = itemHolder.statsLayout

                        // Both non-null and non-empty are required: "8" shows "8 cards" and puts a
                        // vertical gray divider between the stats, while null or empty hides the
                        // count and clears the divider.
                        if (count != null && !TextUtils.isEmpty( item.getPageNo())) {
                            Log.d("feed", "onBindViewHolder: ...if..." + item.getPageNo())
                            itemHolder.pageCount.setText(item.getPageNo() + " cards")
                            itemHolder.pageCount.setVisibility(View.VISIBLE)

                            val horizontal =
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.divider_gray_vertical
                                )
                            statsLayout.dividerDrawable = horizontal

                        }
                        else{
                            itemHolder.pageCount.visibility = View.GONE
                            itemHolder.statsLayout.dividerDrawable = null
                            Log.d("feed", "onBindViewHolder: ..else...." + item.getPageNo())
                        }



                        itemHolder.contentType.setText(R.string.flash_Card)
                        // Flash cards use a fixed local icon instead of loading an image URL.
                        itemHolder.courseImage.setImageResource(R.drawable.ic_flashcard_icon)
                    }
                    "c" -> {
                        // Type c hides the overlay again, shows the raw page text like video rows
                        // do, and uses a fixed video icon.
                        itemHolder.blurView.setVisibility(View.GONE)
                        itemHolder.arrow.setVisibility(View.GONE)
                        if (item.getPageNo() != null) {
                            itemHolder.pageCount.setVisibility(View.VISIBLE)
                            itemHolder.pageCount.setText(item.getPageNo())
                        } else itemHolder.pageCount.setVisibility(View.GONE)
                        itemHolder.contentType.setText(R.string.video)
                        itemHolder.courseImage.setImageResource(R.drawable.icon_vimeo_video)
                    }
                }
            }

            // The listener closes over item and holder from this bind, so it acts on the content
            // the card shows now.
            val listener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Without a network, only the dialog is shown: no screen opens and no
                    // analytics event is logged.
                    if (!CommonUtil.isNetworkAvailable(activity)) {
                        CommonUtil.showNoInternetDialog(activity)
                        return
                    }
                    // With an empty content type, a tap does nothing beyond the network check.
                    if (!TextUtils.isEmpty(item.getContentType())) {
                        if (item.getContentType() == "f") {
                            // Flash cards skip the bundle and the transition; conId and courseId
                            // go to the helper as strings.
                            FlashCardHelper.openFlashCard(
                                activity,
                                item.getConId().toString(),
                                item.getCourseId().toString(),
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putLong("conId", item.getConId())
                            bundle.putString("contentType", item.getContentType())
                            bundle.putString("click_src", "Timeline Tab")
                            bundle.putString("click_src_name", "Profile")
                            bundle.putString("videoUrl", item.getVideoUrl())
                            bundle.putString("cntTitle", item.getTitle())
                            bundle.putString("pageNo", item.getPageNo())

                            val intent: Intent
                            // The viewer choice ignores case, unlike the bind-time when: "P" or
                            // "T" opens DocViewerActivity, and every other non-f type, including v
                            // and c, opens ContentDisplayActivity.
                            if (item.getContentType().equals("t", ignoreCase = true)
                                || item.getContentType().equals("p", ignoreCase = true)
                            ) intent = Intent(activity, DocViewerActivity::class.java)
                            else intent = Intent(activity, ContentDisplayActivity::class.java)

                            intent.putExtras(bundle)

                            // The course image is shared with the new screen under the transition
                            // name detail_video; the animation plays only if the target layout
                            // gives a view that same name.
                            val options =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    activity,
                                    Pair(
                                        (holder as ContentViewHolder).courseImage,
                                        "detail_video"
                                    )
                                )
                            ContextCompat.startActivity(activity, intent, options.toBundle())
                        }

                        // Analytics runs after the launch, for flash cards and other types alike;
                        // the event name depends on whether the hosting activity is
                        // RecommendedDocActivity.
                        if (activity is RecommendedDocActivity) {
                            if (isSaved) {
                                analytics.logEvent(
                                    "LearnScr_headerDocVidScr_saved_click",
                                    null
                                )
                            } else {
                                analytics.logEvent(
                                    "LearnScr_headerDocVidScr_viewed_click",
                                    null
                                )
                            }
                        } else {
                            analytics.logEvent(
                                "MyProfile_Activity_DocsVids_click",
                                null
                            )
                        }
                    }
                }
            }

            itemHolder.cardLayout.setOnClickListener(listener)
        } else if (holder is BannerViewHolder) {
            val bannerHolder = holder
            // Banner data is read from preferences and parsed on every bind, so a change to
            // banner_data shows the next time the row binds.
            val jsonData = prefs.getString("banner_data", "")
            if (!TextUtils.isEmpty(jsonData)) {
                val bannerAd: BannerAd = Gson().fromJson<BannerAd>(
                    jsonData,
                    object : TypeToken<BannerAd>() {
                    }.type) as BannerAd

                val adText: String? = bannerAd.getAdText()
                val inviteCode: String? = bannerAd.getInviteCode()
                val type: String? = bannerAd.getType()
                val bannerUrl: String? = bannerAd.getBannerUrl()
                // An ad with no banner URL hides both views but still gets the click listener
                // below; the view event is logged only when the image is shown.
                if (!TextUtils.isEmpty(bannerUrl)) {
                    bannerHolder.bannerLayout.setVisibility(View.VISIBLE)
                    bannerHolder.bannerImage.setVisibility(View.VISIBLE)
                    val bundle = Bundle()
                    bundle.putString("Type", type)
                    analytics.logEvent("Discuss_sale_banner_view", bundle)
                    Picasso.get().load(bannerUrl)
                        .into(bannerHolder.bannerImage, null)
                } else {
                    bannerHolder.bannerLayout.setVisibility(View.GONE)
                    bannerHolder.bannerImage.setVisibility(View.GONE)
                }
                val listener: View.OnClickListener = object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val bundle = Bundle()
                        bundle.putString("Type", type)
                        // The click event is logged with the Type bundle; bundle1 is a fresh
                        // Bundle that carries only the payment extras.
                        val bundle1 =
                            Bundle().also { analytics.logEvent("Discuss_sale_banner_click", bundle) }
                        // catId and catName fall back to "0" when unset. ad_text joins type and ad
                        // text with an underscore, so type "sale" and text "Flat off" give
                        // "sale_Flat off", and a null part prints as "null".
                        bundle1.putString("catId", prefs.getString("catId", "0"))
                        bundle1.putString("catName", prefs.getString("catName", "0"))
                        bundle1.putString("courseId", "0")
                        bundle1.putString("inviteCode", inviteCode)
                        bundle1.putString("source", "Discuss Tab Banner Ad")
                        bundle1.putString("ad_text", type + "_" + adText)
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle1)
                        activity.startActivity(intent)
                    }
                }
                bannerHolder.bannerLayout.setOnClickListener(listener)
            } else {
                bannerHolder.bannerLayout.setVisibility(View.GONE)
                bannerHolder.bannerImage.setVisibility(View.GONE)
            }
        } else {
            val progressViewHolder = holder as ProgressViewHolder
            // Progress rows only set the bar to indeterminate and hold no item data.
            progressViewHolder.progressBar.isIndeterminate = true
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // to inflate the layout and give shape to the
        // items of the recyclerView
        val viewHolder: RecyclerView.ViewHolder?
        if (viewType == 1) {
            var itemView: View
            // The lookups below run on whichever layout inflated, so both layouts need these ids
            // for binding to fill the holder.
            try {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewedlist_parent,
                    parent, false
                )
            } catch (exception: InflateException) {
                // If viewedlist_parent throws while inflating, the same holder is built from
                // saved_parent_nowebv instead.
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.saved_parent_nowebv,
                    parent, false
                )
            }

            val holder = ContentViewHolder(itemView)
            holder.cardLayout = itemView.findViewById(R.id.feed_card)
            holder.pageCount = itemView.findViewById(R.id.tvPageCount)
            holder.title = itemView.findViewById(R.id.tvContentTitle)
            val courseName = itemView.findViewById<TextView?>(R.id.tvVideoCount)
            holder.courseImage = itemView.findViewById(R.id.ivCourseImage)
            holder.image = itemView.findViewById(R.id.ivImage)
            holder.blurView = itemView.findViewById(R.id.blurV)
            holder.arrow = itemView.findViewById(R.id.IvArrow)
            holder.separator = itemView.findViewById(R.id.vSeperator)
            val cvRoot = itemView.findViewById<CardView?>(R.id.cvRoot)
            val nameAndDate = itemView.findViewById<TextView?>(R.id.tvNameAndDate)
            holder.contentType = itemView.findViewById(R.id.tvContentType)
            holder.statsLayout = itemView.findViewById(R.id.llContentStats)
            viewHolder = holder
        } else if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_feed_banner,
                parent, false
            )
            viewHolder = BannerViewHolder(itemView)
        } else if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_progress_bar,
                parent, false
            )
            val progressViewHolder = ProgressViewHolder(itemView)
            progressViewHolder.progressBar = itemView.findViewById(R.id.progressBar)
            viewHolder = progressViewHolder
        } else {
            // Any viewType other than 0, 1 or 2 leaves viewHolder null, and the !! below then
            // throws NullPointerException.
            viewHolder = null
        }
        return viewHolder!!
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Banner views are looked up when the holder is built, unlike the other holders, which
         * onCreateViewHolder fills.
         */
        val bannerLayout: RelativeLayout = itemView.findViewById(R.id.rlBannerAd)
        val bannerImage: ImageView = itemView.findViewById(R.id.ivBannerAd)

    }

    // Holder class to contain inflated xml file elements
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var blurView: View
        lateinit var cardLayout: ConstraintLayout
        lateinit var title: TextView
        lateinit var pageCount: TextView
        lateinit var arrow: ImageView
        lateinit var courseImage: ImageView
        lateinit var image: ImageView
        lateinit var separator: View
        lateinit var statsLayout: LinearLayout
        lateinit var contentType: TextView

    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var progressBar: ProgressBar
    }

    // The shown-item count under the name the profile screens use.
    var displayCount: Int
        get() = itemCount
        set(value) {
            // The value is stored uncapped, so a count above items.size adds progress rows at the
            // end; the setter issues no notify, so the caller must.
            itemCount = value
        }

    var visibleCount: Int
        get() = itemCount
        set(value) {
            // This writes the same itemCount as displayCount, so the two properties are
            // interchangeable.
            itemCount = value
        }
}
