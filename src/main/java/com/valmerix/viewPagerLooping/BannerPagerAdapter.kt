/*
 * Pager adapter that builds one banner page per BannerAd in items, choosing the layout by the ad's
 * type: a custom coupon banner, an exam countdown banner, or a plain image banner. Except for the
 * plain banner's image, the text, images and deadlines come from the shared preferences passed in,
 * not from the ad. Each page sends clicks, with its position, to clickListener. Pages that start a
 * CountDownTimer store it in timers, keyed by the page view, and destroyItem cancels it when the
 * page is removed.
 */
package com.valmerix.viewPagerLooping

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmerix.R
import com.valmerix.datamodels.BannerAd
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class BannerPagerAdapter(
    activity: FragmentActivity,
    val preferences: SharedPreferences,
    catId: String
) :
    PagerAdapter() {
    /**
     * Read once at construction from the key catId + "imageUrl". Spaces become plus signs before
     * loading, and an empty value hides the custom banner's icon.
     */
    private val imageUrl =
        preferences.getString(catId + "imageUrl", "")!!.replace(" ", "+")
    /**
     * Parses the EXAMDATE preference in the year-month-day hour:minute pattern, in the device's
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private val context: Context
    val items: ArrayList<BannerAd> = ArrayList()
    /**
     * Each timer is added in instantiateItem and taken out and cancelled in destroyItem.
     */
    private val timers = HashMap<View, CountDownTimer>()

    /**
     * All countdown timers write these fields on every tick, so each field holds only the latest
     * tick's split value.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    var clickListener: OnBannerClickListener? = null

    init {
        this.context = activity
    }

    interface OnBannerClickListener {
        fun onBannerClick(position: Int, view: View?)
    }

    /**
     * A page without a timer has no entry here, and nothing is cancelled for it.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
        timers.remove(view)?.cancel()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].title.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val bannerName = items[position].type
        // Any type other than custom or countdown, including null, falls through to the plain
        // image banner at the end.
        if (bannerName == "custom") {
            var layout: ViewGroup?

            layout = inflater.inflate(
                R.layout.dynamic_banner_new,
                collection, false
            ) as ViewGroup
            // The position is fixed when the page is built, but clickListener is read at click
            // time, so a listener set later still receives clicks.
            layout.rootView.setOnClickListener { view ->
                clickListener?.onBannerClick(position, view)
            }

            val tvCatName = layout.findViewById<TextView>(R.id.tvCatName)
            val tv1 = layout.findViewById<TextView>(R.id.tv1)
            tv1.text = "Get " + preferences.getString(
                "converted_coupon_amount",
                "200"
            ) + " off on"
            // Posted to the main looper, so the label is set 200 ms after the page is built,
            // replacing whatever text the view held before.
            Handler(Looper.getMainLooper()).postDelayed({
                tvCatName.text = "First Order"
            }, 200)


            val tvExamCourse = layout.findViewById<TextView>(R.id.tvUnlockCourses)
            val tvExamDocs = layout.findViewById<TextView>(R.id.tvUnlockDocsVids)

            // A stored flash-sale deadline in epoch milliseconds starts a timer that writes into
            // the two text views. A value of zero means there is no sale, and the included-course
            // count is shown instead.
            if (preferences.getLong("timerForFlashSale", 0) != 0L) {
                // Example: a deadline 90,000 ms ahead gives 90,000, and the first tick shows
                // 00:01:30. A deadline in the past gives a negative length, and CountDownTimer
                // then finishes without ticking.
                val flashSaleTimerMillisLeft =
                    preferences.getLong("timerForFlashSale", 0) -
                            System.currentTimeMillis()
                val flashSaleTimerRunning = FlashSaleCountDownTimer(
                    tvExamDocs,
                    tvExamCourse,
                    flashSaleTimerMillisLeft
                )
                flashSaleTimerRunning.start()
                timers[layout] = flashSaleTimerRunning
            } else {
                // The key is built from the catId stored in preferences, not the constructor's
                // catId, and the count falls back to 20.
                tvExamCourse.text =
                    "Includes " + preferences.getString(
                        preferences.getString("catId", "") + "includedCoursesSize",
                        "20"
                    ) + "+ Courses"
            }

            val imageCatImg = layout.findViewById<ImageView>(R.id.ivCatIcon)

            // Only the empty string hides the icon; any other value is handed to Glide.
            if (imageUrl != "") {
                Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.grey_new)
                    .into(imageCatImg)
            } else {
                imageCatImg.visibility = View.GONE
            }

            collection.addView(layout)
            return layout
        } else if (bannerName == "countdown") {
            // Countdown banner: shows the exam name, the optional exam image and a live days,
            // hours, minutes and seconds countdown to EXAMDATE.
            val result: ViewGroup = LayoutInflater.from(context).inflate(
                R.layout.bannner_exam_countdown,
                collection,
                false
            ) as ViewGroup
            result.rootView.setOnClickListener { view ->
                clickListener?.onBannerClick(position, view)
            }
            val imageCatImg = result.findViewById<ImageView>(R.id.ivCatIcon)
            val examDate = preferences.getString("EXAMDATE", "")

            val tvOfferValue = result.findViewById<TextView>(R.id.tvOfferValue)
            val originalText = "₹200\nOFF"
            val spannableText = SpannableString(originalText)
            // The first span covers the five characters up to and including the newline at normal
            // size. The second span shrinks OFF to 80 percent.
            spannableText.setSpan(RelativeSizeSpan(1f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val spanStart = originalText.indexOf("OFF")
            spannableText.setSpan(
                RelativeSizeSpan(0.8f),
                spanStart,
                spanStart + "OFF".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvOfferValue.text = spannableText

            val tvExamName = result.findViewById<TextView>(R.id.tvExamName)
            tvExamName.text = preferences.getString("EXAMNAME", "")

            // With no EXAMIMAGE set, the image view keeps whatever the layout gave it.
            if (preferences.getString("EXAMIMAGE", "")!!.isNotEmpty()) {
                Glide.with(context)
                    .load(preferences.getString("EXAMIMAGE", ""))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.grey_new)
                    .into(imageCatImg)
            }

            if (!TextUtils.isEmpty(examDate)) {

                val date = try {
                    dateFormat.parse(examDate)
                } catch (e: ParseException) {
                    null
                }

                // An unparsable date gives null, which skips the countdown.
                if (date != null && date.time != 0L) {
                    // Measured against the wall clock when the page is built. A past exam date
                    // gives a length of zero or less, so the timer finishes without ticking.
                    val timerMillisLeft = date.time - System.currentTimeMillis()

                    timers[result] = object : CountDownTimer(timerMillisLeft, 1000) {
                        override fun onTick(timeRemaining: Long) {
                            // Example: 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1
                            // second, because hours, minutes and seconds wrap at 24, 60 and 60.
                            days = timeRemaining / (24 * 60 * 60 * 1000)
                            hours = (timeRemaining / (60 * 60 * 1000)) % 24
                            minutes = (timeRemaining / (60 * 1000)) % 60
                            seconds = (timeRemaining / 1000) % 60

                            (result.findViewById<View>(R.id.tvExamDay) as TextView).text =
                                days.toString()
                            (result.findViewById<View>(R.id.tvExamHour) as TextView).text =
                                hours.toString()
                            (result.findViewById<View>(R.id.tvExamMin) as TextView).text =
                                minutes.toString()
                            (result.findViewById<View>(R.id.tvExamSec) as TextView).text =
                                seconds.toString()
                        }

                        // Nothing is reset at the end, so the digits from the last tick stay on
                        // screen.
                        override fun onFinish() {
                            // ignore
                        }
                    }.start()
                }
            }

            collection.addView(result)
            return result
        }

        // Plain banner: only the ad's own imageUrl is used, and it is loaded only when not null.
        var layout: ViewGroup?
        layout = inflater.inflate(
            R.layout.item_page_banner,
            collection, false
        ) as ViewGroup
        val item_ImageVie = layout.findViewById<ImageView>(R.id.item_ImageVie)
        layout.rootView.setOnClickListener { view ->
            clickListener?.onBannerClick(position, view)
        }

        if (items[position].imageUrl != null) {
            Glide.with(context)
                .load(items[position].imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.grey_new)
                .into(item_ImageVie)
        }

        collection.addView(layout)
        return layout
    }

    /**
     * Each page is its own key: instantiateItem returns the view it added, so an identity check
     * matches them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Flash-sale timer for the custom banner. Every second it rewrites the end-time line as bold
     * HH:MM:SS with a timer icon, and sets the unlock line.
     */
    class FlashSaleCountDownTimer(
        private val endsInView: TextView,
        private val unlockView: TextView,
        timeInMillSec: Long
    ) :
        CountDownTimer(timeInMillSec, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Minutes and seconds are what is left after whole hours and whole minutes are taken
            // out. Hours are not capped, so 3,725,000 ms shows 01:02:05 and 26 hours shows
            // 26:00:00.
            val hms = java.lang.String.format(
                Locale.ENGLISH,
                "Offer ends in:<b> %02d:%02d:%02d</b>",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
            )
            // fromHtml turns the b tags into bold text.
            endsInView.text = Html.fromHtml(hms)
            endsInView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_timer_flash_sale,
                0,
                0,
                0
            )

            // The unlock text never changes, so each tick sets the same text again.
            val unlockText = "Unlock all Docs, Videos & Tests with <b>STUDY200</b>"
            unlockView.text = Html.fromHtml(unlockText)
        }

        override fun onFinish() {

        }
    }

    /** The banner click listener, as the banner click dispatchers read it; set before a click. */
    val mListener: OnBannerClickListener
        get() = clickListener!!
}
