/*
 * Shows attempted tests as cards. Each card has a name, a relative or calendar date, a score such
 * as 12.5/20, and a badge for high or low scores. onCreateViewHolder looks up each card's views
 * once and keeps them in an AttemptedTestViewHolder. onBindViewHolder then fills those views from
 * the Test at the row's position and wires the click listeners, passing each one the adapter plus
 * the row's holder or Test. The row count comes from itemCount, which callers set, not from the
 * list size. Each bind also rebuilds the test mode bottom sheet and stores it, with its binding,
 * in adapter-wide fields.
 */
package com.valmerix.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.TestModeBinding
import com.valmerix.datamodels.Test
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.viewbinding.ViewBindings
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the hosting activity, the tests to show, a mode that changes row behaviour and a callback
 * for item clicks.
 */
@SuppressLint("SimpleDateFormat")
class AttemptedTestsAdapter(
    @JvmField val activity: FragmentActivity, val list: ArrayList<Test>,
    val mode: Int, val mListener: ItemClickCallback
) : RecyclerView.Adapter<AttemptedTestsAdapter.AttemptedTestViewHolder>() {
    /**
     * Prints scores with at most two decimals and no trailing zeros, so 12.50 prints as 12.5 and
     * 20.0 prints as 20.
     */
    val decimalFormat = DecimalFormat("#.##")
    lateinit var testModeDialog: BottomSheetDialog;
    @JvmField val analytics = FirebaseAnalytics.getInstance(activity)
    lateinit var binding:TestModeBinding
    val userCache: UserCacheManager = UserCacheManager(activity)

    /**
     * Row count reported to RecyclerView. It must not exceed list.size, because each bound
     * position indexes list directly.
     */
    @JvmField
    var itemCount = 0
    @JvmField var isEnabled:Boolean = false

    /**
     * Caches the card's views. onCreateViewHolder assigns every lateinit field before any bind,
     * and reading one earlier throws.
     */
    class AttemptedTestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var nameView: TextView
        lateinit var dateView: TextView
        lateinit var totalScoreView: TextView
        lateinit var analysisView: TextView
        lateinit var itemLayout: RelativeLayout
        lateinit var analysisLayout: LinearLayout
        lateinit var attemptView: TextView
        lateinit var goodScoreView: TextView
        /**
         * The tvGoodScore text as inflated from the layout. It is kept so a recycled row can
         * restore it after showing Perfect Score.
         */
        var goodScoreText: CharSequence = ""
        lateinit var badScoreView: TextView
        lateinit var dotView: TextView
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: AttemptedTestViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Reads the holder's current adapter position rather than the position parameter; both
        // index the same list.
        val item = list[holder.bindingAdapterPosition]

        // Only mode 3 hides the analysis area and routes taps on the whole row to
        // BoundItemClickListener, which gets this adapter and the holder.
        if (mode == 3) {
            holder.analysisLayout.visibility = View.GONE
            val listeners = BoundItemClickListener(this, holder)
            holder.itemLayout.setOnClickListener(listeners);
        }

        if (!TextUtils.isEmpty(item.date)) {
            holder.dateView.visibility = View.VISIBLE
            // Parses the date as yyyy-MM-dd HH:mm in the default time zone. A parse failure prints
            // the stack trace and yields 0, which the relative-time choice below treats as having
            // no relative label.
            var time: Long = try {
                val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val date = parseFormat.parse(item.date)
                date.time
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            // Values below this are taken as seconds
            if (time < 1000000000000L)
                time *= 1000
            val now = System.currentTimeMillis()
            // Picks a relative label from the elapsed milliseconds. A branch applies only when all
            // earlier ones failed, and integer division rounds each count down.
            val ago: String? = when {
                // Future times and failed parses get no relative label.
                time > now || time <= 0 -> {
                    null
                }
                now - time < 60_000 -> {
                    "just now"
                }
                now - time < 120_000 -> {
                    "a minute ago"
                }
                // Under 50 minutes the label shows whole minutes, so 7.8 minutes shows 7 minutes
                // ago.
                now - time < 3000_000 -> {
                    "${(now - time) / 60_000} minutes ago"
                }
                // From 50 minutes up to 2 hours the label is always 1 hour ago.
                now - time < 7200_000 -> {
                    "1 hour ago"
                }
                // Under a day the label shows whole hours, so 5.5 hours shows 5 hours ago.
                now - time < 86400_000 -> {
                    "${(now - time) / 3600_000} hours ago"
                }
                // From 24 up to 48 hours.
                now - time < 172800_000 -> {
                    "Yesterday"
                }
                // Under a week the label shows whole days, so 3.2 days shows 3 days ago.
                now - time < 604800_000 -> {
                    "${(now - time) / 86400_000} days ago"
                }
                (now - time) / 86400_000 < 30 -> {
                    // From 7 to 29 days the count is in whole weeks: 10 days gives 1 week ago and
                    // 20 days gives 2 weeks ago.
                    val weeks = (now - time) / 604800_000
                    if (weeks == 1L)
                        "1 week ago"
                    else
                        "$weeks weeks ago"
                }
                else -> {
                    // At 30 days or more the card falls back to the calendar date formatted below.
                    null
                }
            }
            // Calendar form of the same string, as English month abbreviation, day and year. It
            // stays empty if parsing fails.
            var postDate = ""
            try {
                val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm")
                val targetFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                val dt = originalFormat.parse(item.date)
                postDate = targetFormat.format(dt)
                postDate = postDate.replace("am", "AM", false)
                    .replace("pm", "PM", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when {
                // Prefers the relative label, then the calendar date. When neither exists, the
                // date view is hidden but keeps its space.
                !TextUtils.isEmpty(ago) -> {
                    holder.dateView.text = ago
                }
                !TextUtils.isEmpty(postDate) -> {
                    holder.dateView.text = postDate
                }
                else -> {
                    holder.dateView.visibility = View.INVISIBLE
                }
            }
        } else
            holder.dateView.visibility = View.INVISIBLE
        // With decimalFormat, a score of 12.5 out of 20.0 prints as 12.5/20.
        holder.totalScoreView.text = "${decimalFormat.format(item.score)}/${decimalFormat.format(item.totalScore)}"

        holder.nameView.text = item.name
        val goodScoreView: TextView = holder.goodScoreView
        val badScoreView: TextView = holder.badScoreView
        val dotView: TextView = holder.dotView
        // The percentage picks the badge. 85 or more shows the good badge and the dot, so 17 of 20
        // (85%) qualifies.
        if ((item.score.toDouble() / item.totalScore) * 100 >= 85) {
            goodScoreView.visibility = View.VISIBLE
            // Exactly 100%, for example 20 of 20, replaces the badge text with Perfect Score.
            if ((item.score.toDouble() / item.totalScore) * 100 == 100.0) {
                // Other good scores get the layout's original text back.
                goodScoreView.text = "Perfect Score"
            } else {
                goodScoreView.text = holder.goodScoreText
            }
            dotView.visibility = View.VISIBLE
            badScoreView.visibility = View.GONE
        } else if ((item.score / item.totalScore) * 100 <= 30) {
            // Low scores show the bad badge with the dot and hide the good badge.
            badScoreView.visibility = View.VISIBLE
            goodScoreView.visibility = View.GONE
            dotView.visibility = View.VISIBLE
        } else {
            // Scores between the two thresholds show no badge and no dot. Every branch sets all
            // three views because holders are recycled.
            badScoreView.visibility = View.GONE
            goodScoreView.visibility = View.GONE
            dotView.visibility = View.GONE
        }

        val view = holder.analysisView;
        // Taps on the analysis text go to OpenTestResultListener with this row's Test.
        val onViewClick = OpenTestResultListener(this, item)
        view.setOnClickListener(onViewClick);

        // testModeDialog and binding are adapter-wide, so every bind replaces them with a sheet
        // made for this row. After scrolling they belong to whichever row was bound last.
        testModeDialog = BottomSheetDialog(activity)
        // Inflated with no parent; the sheet dialog becomes its container in setContentView.
        val contentView: View = activity.getLayoutInflater().inflate(R.layout.layout_select_test_mode, null, false)
        // Every view of the test mode sheet is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(contentView.resources.getResourceName(id))
        )
        // Each lookup searches the sheet's view tree by ID. If the view is absent, it throws the
        // NullPointerException built above, naming the resource.
        @SuppressLint("ResourceType") val bottomSheetView = ViewBindings.findChildViewById(contentView, R.id.ivImage) as ImageView? ?: throw missingView(R.id.ivImage)
        @SuppressLint("ResourceType") val rbExam = ViewBindings.findChildViewById(contentView, R.id.rbExam) as RadioButton? ?: throw missingView(R.id.rbExam)
        @SuppressLint("ResourceType") val rbIncorrect = ViewBindings.findChildViewById(contentView, R.id.rbIncorrect) as RadioButton? ?: throw missingView(R.id.rbIncorrect)
        @SuppressLint("ResourceType") val rbPractice = ViewBindings.findChildViewById(contentView, R.id.rbPractice) as RadioButton? ?: throw missingView(R.id.rbPractice)
        @SuppressLint("ResourceType") val rgDesignation = ViewBindings.findChildViewById(contentView, R.id.rgDesignation) as RadioGroup? ?: throw missingView(R.id.rgDesignation)
        @SuppressLint("ResourceType") val tv1 = ViewBindings.findChildViewById(contentView, R.id.tv1) as TextView? ?: throw missingView(R.id.tv1)
        @SuppressLint("ResourceType") val tv2 = ViewBindings.findChildViewById(contentView, R.id.tv2) as TextView? ?: throw missingView(R.id.tv2)
        @SuppressLint("ResourceType") val tvCancel = ViewBindings.findChildViewById(contentView, R.id.tvCancel) as TextView? ?: throw missingView(R.id.tvCancel)
        @SuppressLint("ResourceType") val tvInCorrect = ViewBindings.findChildViewById(contentView, R.id.tvInCorrect) as TextView? ?: throw missingView(R.id.tvInCorrect)
        @SuppressLint("ResourceType") val tvStart = ViewBindings.findChildViewById(contentView, R.id.tvStart) as TextView? ?: throw missingView(R.id.tvStart)
        // The sheet layout's root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        binding = TestModeBinding(contentView as ConstraintLayout, bottomSheetView,  rbExam,  rbIncorrect,  rbPractice, tvCancel, tvInCorrect, tvStart )
        testModeDialog.setContentView(binding.rootView)
        // The attempt button's listener gets this adapter and the row's Test.
        val attemptOnClick = StartTestClickListener(this, item)
        holder.attemptView.setOnClickListener(attemptOnClick);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttemptedTestViewHolder {
        // Inflated against the RecyclerView for layout params but not attached, since RecyclerView
        // attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_attempted_test, parent, false)
        val holder = AttemptedTestViewHolder(view)
        val cardView: CardView = view.findViewById(R.id.mCardView)
        holder.nameView = view.findViewById(R.id.tvName)

        holder.dateView = view.findViewById(R.id.tvDate)
        val scoreView: TextView = view.findViewById(R.id.tvScore)

        val rankView: TextView = view.findViewById(R.id.tvRank)
        holder.totalScoreView = view.findViewById(R.id.tvTotalScore)
        val viewResultView: CardView = view.findViewById(R.id.cvViewResult)
        val defaultLayout: LinearLayout = view.findViewById(R.id.llDefaultLayout)
        holder.itemLayout = view.findViewById(R.id.llItem)
        holder.analysisView = view.findViewById(R.id.tvAnalysis)
        holder.attemptView = view.findViewById(R.id.tvAttempt)
        holder.analysisLayout = view.findViewById(R.id.llresultAnalysis)
        holder.goodScoreView = view.findViewById(R.id.tvGoodScore)
        // Read right after inflation, before any bind has changed the text.
        holder.goodScoreText = holder.goodScoreView.text
        holder.badScoreView = view.findViewById(R.id.tvBadScore)
        holder.dotView = view.findViewById(R.id.tvDot);

        return holder
    }

    /**
     * Supplied by the caller as mListener; its one method takes an Int.
     */
    interface ItemClickCallback {
        fun onItemClick(p: Int)
    }

    /** The number of rows shown (itemCount), under the name Kotlin callers set. */
    var count: Int
        get() = itemCount
        set(value) {
            itemCount = value
        }
}
