/*
 * Counts app launches in the "apprater" preferences and, on chosen launch numbers, shows either a
 * bottom-sheet star-rating dialog or the rate prompt from CommonUtil. showRatingIfDue must run
 * before setRatingStars, because it assigns prefs and firebaseAnalytics, which setRatingStars
 * reads. The dialog's star views get click listeners that receive the binding and the activity.
 * setRatingStars redraws the stars and, 1.2 s later, swaps the layouts or asks for a store review.
 * HomeActivity.permissionState acts as a shared gate: this code sets it when the dialog is shown
 * and skips the dialog while it is set.
 */
package com.valmerix.util

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.CourseActionClickListener
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.CourseDialogClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.R
import com.valmerix.databinding.FeedbackNewBinding
import com.valmerix.home.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

object AppRatingHelper {
    /**
     * Reassigned on every showRatingIfDue call, and read later by setRatingStars.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var launchCount: Long = 0
    /**
     * Reading this before the first showRatingIfDue call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Exposed as a plain field so Java code can reach the dialog directly.
     */
    @JvmField
    var ratingDialog: BottomSheetDialog? = null

    private val getPrefs: SharedPreferences
        get() {
            return prefs
        }

    fun showRatingIfDue(activity: Activity) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        prefs = activity.getSharedPreferences("apprater", 0)
        val edit = getPrefs.edit()
        // Each call counts as one launch: the stored count is read, increased by one and written
        // back asynchronously with apply.
        launchCount = getPrefs.getLong("launch_count", 0L) + 1
        edit.putLong("launch_count", launchCount)
        edit.apply()
        Log.e("launchcount", "__$launchCount")
        // From the sixth launch on, every call also increases dialog_rating_count.
        if (launchCount > 5L) {
            getPrefs.edit().putInt("dialog_rating_count", getPrefs.getInt("dialog_rating_count", 0) + 1).apply()
        }
        // Which launches are due depends on the stored state. With no learn_page_rating saved
        // (0.0), launches 5, 11, 21, 31 and so on are due. With isRate5Count set, launches 15, 21,
        // 25, 31, 35 and so on are due. Otherwise only 21, 31, 41 and so on are due.
        val isRatingDue = when {
            getPrefs.getFloat("learn_page_rating", 0.0f) == 0.0f -> launchCount == 5L || launchCount == 11L || (launchCount > 11 && (launchCount - 11) % 10 == 0L)
            getPrefs.getBoolean("isRate5Count", false) -> (launchCount > 5 && (launchCount - 5) % 10 == 0L) || (launchCount > 11 && (launchCount - 11) % 10 == 0L)
            else -> launchCount > 11 && (launchCount - 11) % 10 == 0L
        }
        // If another prompt holds the gate or no rating is due, the fallback rate prompt appears
        // only on launches 16 and 20, since these are the only values above 15 and below 24 that
        // divide by 4.
        if (HomeActivity.permissionState != null || !isRatingDue) {
            if (launchCount > 15 && launchCount < 24 && launchCount % 4 == 0L) {
                val sharedPreferences = getPrefs
                CommonUtil.showRatePrompt(activity, sharedPreferences)
            }
        } else {
            // Taking the gate here means any later call in this process goes to the first branch
            // for as long as the state stays set.
            HomeActivity.permissionState = PromptType.RATING
            val manager = ReviewManagerFactory.create(activity.getApplicationContext() ?: activity)
            val requestReviewFlow = manager.requestReviewFlow()
            requestReviewFlow?.addOnCompleteListener { _ -> }
            firebaseAnalytics.logEvent("Feedback_Popup_Open", null)
            val inflate = FeedbackNewBinding.inflate(activity.layoutInflater)
            ratingDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3)
            // The dialog always opens on the star layout; the thank-you layout appears only after
            // a star is chosen.
            inflate.ratingLayout.visibility = View.VISIBLE
            inflate.thankYouLayout.visibility = View.GONE
            inflate.ratingBar.numStars = 5
            inflate.star1.setOnClickListener(SwitchClickListener(10, inflate, activity))
            inflate.star2.setOnClickListener(CourseDialogClickListener(8, inflate, activity))
            inflate.star3.setOnClickListener(CourseActionClickListener(10, inflate, activity))
            inflate.star4.setOnClickListener(ClickDispatcher(14, inflate, activity))
            inflate.star5.setOnClickListener(CourseClickListener(14, inflate, activity))
            inflate.commentInput.addTextChangedListener(SubmitButtonWatcher(inflate))
            inflate.submitText.setOnClickListener(CourseActionClickListener2(11, activity, inflate))
            ratingDialog!!.setContentView(inflate.root)
            ratingDialog!!.setCancelable(true)
            ratingDialog!!.setCanceledOnTouchOutside(true)
            ratingDialog!!.setOnShowListener(DialogShowListener())
            // Showing a dialog on the window of a finishing or destroyed activity fails, so in
            // that case the dialog is built but not shown.
            if (!activity.isFinishing && !activity.isDestroyed) {
                ratingDialog!!.show()
            }
        }
    }

    /**
     * First turns off all five stars, then lights the first `rating` of them. Any value outside 1
     * to 5 leaves every star off. A rating of 5 also counts in learn_5_star_rating, shows the rate
     * prompt at once and logs the rating.
     */
    fun setRatingStars(rating: Int, activity: Activity, binding: FeedbackNewBinding) {

        binding.star1.setImageResource(R.drawable.ic_star_off)
        binding.star2.setImageResource(R.drawable.ic_star_off)
        binding.star3.setImageResource(R.drawable.ic_star_off)
        binding.star4.setImageResource(R.drawable.ic_star_off)
        binding.star5.setImageResource(R.drawable.ic_star_off)

        when (rating) {
            5 -> {
                binding.star1.setImageResource(R.drawable.ic_star_on)
                binding.star2.setImageResource(R.drawable.ic_star_on)
                binding.star3.setImageResource(R.drawable.ic_star_on)
                binding.star4.setImageResource(R.drawable.ic_star_on)
                binding.star5.setImageResource(R.drawable.ic_star_on)
                getPrefs.edit().putInt("learn_5_star_rating", getPrefs.getInt("learn_5_star_rating", 0) + 1).apply()
                CommonUtil.showRatePrompt(activity, getPrefs)
                val bundle = Bundle()
                bundle.putString("Rating", rating.toString())
                firebaseAnalytics.logEvent("Feedback_Popup_Rating_Given", bundle)
            }

            4 -> {
                binding.star1.setImageResource(R.drawable.ic_star_on)
                binding.star2.setImageResource(R.drawable.ic_star_on)
                binding.star3.setImageResource(R.drawable.ic_star_on)
                binding.star4.setImageResource(R.drawable.ic_star_on)
            }

            3 -> {
                binding.star1.setImageResource(R.drawable.ic_star_on)
                binding.star2.setImageResource(R.drawable.ic_star_on)
                binding.star3.setImageResource(R.drawable.ic_star_on)
            }

            2 -> {
                binding.star1.setImageResource(R.drawable.ic_star_on)
                binding.star2.setImageResource(R.drawable.ic_star_on)
            }

            1 -> binding.star1.setImageResource(R.drawable.ic_star_on)

            else -> {
                // no-op
            }
        }

        // Runs on the main thread after 1200 ms. A rating of 1 or less, including 0 or negative,
        // clears the comment and keeps the thank-you layout. A rating of 2 or 3 clears the comment
        // and returns to the star layout. A rating of 4 or 5 on API 31 or higher records user
        // properties and requests a review; below API 31 it only shows the thank-you layout.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ratingBar.rating = rating.toFloat()
            binding.ratingLayout.visibility = View.GONE
            binding.thankYouLayout.visibility = View.VISIBLE

            if (rating < 4) {
                if (rating <= 1) {
                    binding.commentInput.setText("")
                } else {
                    binding.commentInput.setText("")
                    binding.thankYouLayout.visibility = View.GONE
                    binding.ratingLayout.visibility = View.VISIBLE
                }
            } else if (Build.VERSION.SDK_INT >= 31) {
                CommonUtil.setUserProperty("Feedback_Submitted", "true")
                CommonUtil.setUserProperty("Feedback_Init_Time", System.currentTimeMillis().toString())
                val args = Bundle()
                args.putString("Rating", rating.toString())
                args.putString("counter", "")
                firebaseAnalytics.logEvent("Feedback_Popup_Playstore", args)
                GoogleReviewHelper.requestReview(activity)
            }
        }, 1200)
    }

}
