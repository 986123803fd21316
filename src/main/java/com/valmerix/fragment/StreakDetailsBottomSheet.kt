/*
 * Shows a bottom sheet of the user's learning streak: a seven-column row for the current
 * Monday-to-Sunday week, summary values and a seven-day challenge card. onCreateView finds the
 * layout's views, builds ProfileStatsBinding from them, fills streakDates with one StreakDate per
 * day of the week and hands that map to StreakAdapter. It then requests streak data for that week
 * and, when the network is up, sums local durations and starts two stats requests whose observers
 * receive this sheet. updateDayProgress redraws the card and summary rows from the fields
 * currentDay, bestStreak and streakDays, and because it reads the binding it works only after
 * onCreateView has run.
 */
package com.valmerix.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.R
import com.valmerix.activity.DispatchClickListener
import com.valmerix.adapter.StreakAdapter
import com.valmerix.databinding.GiftProgressBinding
import com.valmerix.databinding.ProfileStatsBinding
import com.valmerix.datamodels.StreakDate
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.StreakContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.viewbinding.ViewBindings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

/**
 * Holds the sheet's state in public mutable fields, so code outside this class can set the counts
 * and day values that updateDayProgress reads; the nullable fields are assigned in onCreateView
 * and dereferenced with !! afterwards.
 */
class StreakDetailsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Best streak count, reset to 0 in onCreateView only when the network is available;
     * updateDayProgress writes it into tvLearningDayValue.
     */
    var bestStreak: Int = 0
    var calendar: Calendar? = null
    var streakAdapter: StreakAdapter? = null
    var userCacheManager: UserCacheManager? = null
    var layoutManager: GridLayoutManager? = null
    var dateList: ArrayList<String>? = null
    /**
     * Current streak length in days; updateDayProgress writes it into tvBestStreakValue and
     * compares it with currentDay to choose which summary rows are visible.
     */
    var streakDays: Int = 0
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Seven entries keyed by their yyyy-MM-dd string, inserted Sunday first and Monday last, an
     * order LinkedHashMap keeps; the map is filled after it is passed to StreakAdapter.
     */
    var streakDates: LinkedHashMap<String, StreakDate>? = null
    var dateFormat: SimpleDateFormat? = null
    /**
     * Whole minutes from the summed duration column; it is recomputed only inside the network
     * branch, so without a network it keeps its last value.
     */
    var totalMinutes: Long = 0

    /**
     * Assigned in onCreateView; updateDayProgress dereferences it, so calling that method before
     * the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileStatsBinding
    /**
     * Day of the seven-day challenge; 0 to 7 each pick a progress branch in updateDayProgress, any
     * other value gives progress 0, and values above 7 hide the card.
     */
    var currentDay: Int = 0

    /**
     * Builds the view, seeds the week map and starts the network requests in one pass, then
     * returns the inflated root; the requests are only started here, and their results go to the
     * observer and callbacks created below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout params do not come from container; this
        // same view is returned at the end.
        val view = layoutInflater.inflate(R.layout.bottomsheet_streakdetails, null, false)

        // Looks up a child view the layout must contain; a missing one fails the same way generated view binding does
        fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded still check that each view exists and has the cast
        // type, throwing NullPointerException or ClassCastException otherwise.
        findRequired(R.id.barrier) as Barrier
        // The challenge card is an included layout bound through its own GiftProgressBinding.
        val challenge = GiftProgressBinding.bind(findRequired(R.id.challege))
        val ivBestStreakIcon = findRequired(R.id.ivBestStreakIcon) as ImageView
        val ivLearningDayIcon = findRequired(R.id.ivLearningDayIcon) as ImageView
        val ivLearningTimeIcon = findRequired(R.id.ivLearningTimeIcon) as ImageView
        val rlBestStreak = findRequired(R.id.rlBestStreak) as RelativeLayout
        val rlLearningDayStreak = findRequired(R.id.rlLearningDayStreak) as RelativeLayout
        val rlLearningTimeStreak = findRequired(R.id.rlLearningTimeStreak) as RelativeLayout
        val rvAttendenceDays = findRequired(R.id.rvAttendenceDays) as RecyclerView
        findRequired(R.id.rvStudyCalender) as RelativeLayout
        findRequired(R.id.tvBestStreak) as TextView
        val tvBestStreakValue = findRequired(R.id.tvBestStreakValue) as TextView
        findRequired(R.id.tv_fri) as TextView
        findRequired(R.id.tvHeading) as TextView
        findRequired(R.id.tvLearningDay) as TextView
        val tvLearningDayValue = findRequired(R.id.tvLearningDayValue) as TextView
        findRequired(R.id.tvLearningTime) as TextView
        val tvLearningTimeValue = findRequired(R.id.tvLearningTimeValue) as TextView
        findRequired(R.id.tv_mon) as TextView
        findRequired(R.id.tvMyStreak) as TextView
        findRequired(R.id.tv_sat) as TextView
        val tvStreakContLearn = findRequired(R.id.tvStreakContLearn) as TextView
        findRequired(R.id.tv_sun) as TextView
        findRequired(R.id.tv_thu) as TextView
        val tvTodayMin = findRequired(R.id.tvTodayMin) as TextView
        findRequired(R.id.tv_tue) as TextView
        findRequired(R.id.tv_wed) as TextView
        val vFri = findRequired(R.id.v_fri)
        val vMon = findRequired(R.id.v_mon)
        val vSat = findRequired(R.id.v_sat)
        val vSun = findRequired(R.id.v_sun)
        val vThus = findRequired(R.id.v_thus)
        val vTue = findRequired(R.id.v_tue)
        val vWed = findRequired(R.id.v_wed)
        // The layout's root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the ProfileStatsBinding
        // constructor's parameters.
        binding = ProfileStatsBinding(
            root, challenge, ivBestStreakIcon, ivLearningDayIcon, ivLearningTimeIcon,
            rlBestStreak, rlLearningDayStreak, rlLearningTimeStreak, rvAttendenceDays,
            tvBestStreakValue, tvLearningDayValue, tvLearningTimeValue, tvStreakContLearn,
            tvTodayMin, vFri, vMon, vSat, vSun, vThus, vTue, vWed
        )

        // The user id and token read from this manager go into every request below.
        userCacheManager = UserCacheManager(requireActivity())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        calendar = Calendar.getInstance()
        calendar!!.setTimeInMillis(System.currentTimeMillis())
        // Produces the zero-padded yyyy-MM-dd strings used both as map keys and as the startDate
        // and endDate request values.
        dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Seven columns, one per weekday, so the seven entries form a single row.
        layoutManager = GridLayoutManager(requireActivity(), 7)
        binding!!.rvAttendenceDays.layoutManager = layoutManager
        streakDates = LinkedHashMap()
        dateList = ArrayList()

        streakAdapter =
            StreakAdapter(requireActivity(), streakDates, dateList, firebaseAnalytics)
        binding!!.rvAttendenceDays.setAdapter(streakAdapter)
        // This first instance becomes the Sunday entry; the loop below creates a new one for each
        // earlier day.
        var streakDate: StreakDate = StreakDate()
        // Current instant, kept so each day of the week can be checked against today.
        val from = Date()
        calendar!!.setTime(from)
        // Days until the end of the current week (Sunday)
        val diff = (7 - (calendar!!.get(Calendar.DAY_OF_WEEK) - 1)) % 7

        // This moves to the coming Sunday. On Wednesday (4), diff is 7 - 3 = 4, so Wednesday the
        // 10th becomes Sunday the 14th. On Sunday (1), diff is 0, so the window ends today and
        // today is this Sunday entry.
        calendar!!.add(Calendar.DATE, diff)
        // End of the week, later sent as endDate.
        val next = calendar!!.time

        // Starts at Sunday and moves back one day per loop step, ending on Monday, which is sent
        // as startDate.
        var prev = calendar!!.time
        // The loop below only reaches Monday to Saturday, so a Sunday today has to be marked here.
        if (diff == 0) {
            streakDate.isToday = true
        }
        streakDate.setDate(dateFormat!!.format(next))
        streakDates!!.put(streakDate.getDate(), streakDate)
        // Six steps back from Sunday give Saturday down to Monday. On Wednesday the 10th the keys
        // go 14, 13, 12, 11, 10, 9, 8, and only the 10th is flagged as today.
        for (i in 0..5) {
            calendar!!.add(Calendar.DATE, -1)
            prev = calendar!!.time
            streakDate = StreakDate()
            // Compares the day, month and year fields rather than instants, so the time of day
            // never affects the match.
            if (prev.month == from.month && prev.date == from.date && prev.year == from.year) {
                streakDate.isToday = true
            }
            streakDate.setDate(dateFormat!!.format(prev))
            streakDates!!.put(streakDate.getDate(), streakDate)
            Log.d("streak_date_time", "getDateForStreaks: " + streakDate.getDate())
        }
        // Requests the week from Monday (prev) to Sunday (next); this call makes its own network
        // check and runs even when the block below is skipped.
        getDateForStreaks(
            dateFormat!!.format(prev),
            dateFormat!!.format(next)
        )
        // Local totals and both stats requests happen only when the network is available.
        if (CommonUtil.isNetworkAvailable(requireActivity())) {
            val projection = arrayOf<String?>("duration")
            totalMinutes = 0
            bestStreak = 0
            // Null selection, arguments and sort order read every row of the provider's table,
            // taking only the duration column.
            val cursor = requireActivity().contentResolver.query(
                StreakContract.DailyStreakEntry.CONTENT_URI,
                projection, null, null, null
            )
            var totalSeconds: Long = 0
            // A null cursor skips the loop, leaving the total at 0.
            while (cursor != null && cursor.moveToNext()) {
                // The seconds are summed first and divided by 60 once. Rows of 90 and 30 give
                // 120 / 60 = 2.
                totalSeconds += cursor.getLong(0)
            }
            // Integer division drops leftover seconds: 150 seconds give 2 minutes.
            totalMinutes = totalSeconds / 60
            cursor?.close()
            // The stats request carries the API key and user token; the Rx chain runs it on an io
            // thread and delivers the result on the main thread to StreakStatsObserver, which
            // holds this sheet.
            val builderNew = CommonParams.Builder()
            builderNew.add("YOUR_API_KEY", "apiKey")
            builderNew.add(userCacheManager!!.getUserId(), "token")
            val commonParamsNew = CommonParams(builderNew)
            commonParamsNew.toString()
            RestClient.getApiService().getLearningStatsNew(commonParamsNew.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreakStatsObserver(this))
            // The profile counts request also sends the numeric user id and is enqueued with a
            // callback that receives this sheet, the activity and the parameters as a string. It
            // is started independently of the stats request above, so the two replies can arrive
            // in either order.
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(userCacheManager!!.getUserLongId(), "userId")
            builder.add(userCacheManager!!.getUserId(), "token")
            val commonParams = CommonParams(builder)
            RestClient.getApiService().getOtherProfileBasicCounts(commonParams.getMap())
                .enqueue(OtherProfileCountsCallback(this, requireActivity(), commonParams.toString()))
        }
        binding!!.tvStreakContLearn.setOnClickListener(DispatchClickListener(this, 6))
        return root

    }

    /**
     * Asks the server for streak data between two yyyy-MM-dd dates and hands the reply to
     * StreakStatsResolver along with this sheet; without a network no request is made and nothing
     * else happens.
     */
    private fun getDateForStreaks(startdate: String, enddate: String) {
        if (CommonUtil.isNetworkAvailable(requireContext())) {
            val builder = CommonParams.Builder()
            // The same CommonParams map is sent as the request, and its string form is passed to
            // the callback.
            builder.add(userCacheManager!!.getUserId(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(startdate, "startDate")
            builder.add(enddate, "endDate")
            val commonParams = CommonParams(builder)
            Objects.toString(calendar!!.time)
            Objects.toString(commonParams.getMap())
            RestClient.getApiService().getStreakDataForDates(commonParams.getMap())
                .enqueue(StreakStatsResolver(this, requireActivity(), commonParams.toString()))
        }
    }


    companion object {
        @JvmStatic
        fun updateDayProgress(streakDetailsBottomSheet: StreakDetailsBottomSheet) {
            // isAdded is tested first because requireActivity throws when the fragment is not
            // attached, and && skips that call in that case.
            if (streakDetailsBottomSheet.isAdded && streakDetailsBottomSheet.requireActivity() != null) {
                val progress : Int

                // Steps fill on days 1, 3, 5 and 7 while the bar grows by uneven amounts; on day
                // 4, steps 1 and 2 are filled and the bar stands at 57.
                when (streakDetailsBottomSheet.currentDay) {
                    // Day 0 shows a small start on the bar with no step filled.
                    0 -> progress = 2
                    1 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 20
                    }

                    2 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 32
                    }

                    // Day 3 is the first day to fill step 2.
                    3 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 47
                    }

                    4 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 57
                    }

                    // Day 5 is the first day to fill step 3.
                    5 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 71
                    }

                    6 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 82
                    }

                    // Only day 7 fills step 4 and completes the bar.
                    7 -> {
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step4Text as TextView).setBackgroundResource(
                            R.drawable.background_filled_number
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step1Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        streakDetailsBottomSheet.binding!!.challenge.step2Text.setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step3Text as TextView).setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        (streakDetailsBottomSheet.binding!!.challenge.step4Text as TextView).setTextColor(
                            ContextCompat.getColor(
                                streakDetailsBottomSheet.requireActivity(),
                                R.color.white_only
                            )
                        )
                        progress = 100
                    }

                    else -> progress = 0
                }
                (streakDetailsBottomSheet.binding!!.challenge.progressBar as ProgressBar).setProgress(progress)
                (streakDetailsBottomSheet.binding!!.challenge.daysText as TextView).setText(
                    "Day " + streakDetailsBottomSheet.currentDay + " out of 7"
                )

                // The challenge card is shown only on days 0 to 7. From day 8 on it is hidden,
                // after the bar and text above have already been set.
                if (streakDetailsBottomSheet.currentDay > 7) {
                    (streakDetailsBottomSheet.binding!!.challenge.root as ConstraintLayout).visibility = View.GONE
                }

                // bestStreak goes into tvLearningDayValue; a zero sets the text but leaves that
                // view's visibility unchanged.
                if (streakDetailsBottomSheet.bestStreak != 0) {
                    streakDetailsBottomSheet.binding!!.tvLearningDayValue.text =
                        "" + streakDetailsBottomSheet.bestStreak
                    streakDetailsBottomSheet.binding!!.tvLearningDayValue.visibility = View.VISIBLE
                } else {
                    streakDetailsBottomSheet.binding!!.tvLearningDayValue.text = "0"
                }

                // streakDays goes into tvBestStreakValue with a day label.
                if (streakDetailsBottomSheet.streakDays != 0) {
                    // Only counts above 1 take the plural, so 2 reads "2 Days" and 1 reads "1
                    // Day".
                    if (streakDetailsBottomSheet.streakDays > 1) {
                        streakDetailsBottomSheet.binding!!.tvBestStreakValue.text =
                            "" + streakDetailsBottomSheet.streakDays + " Days"
                    } else {
                        streakDetailsBottomSheet.binding!!.tvBestStreakValue.text =
                            "" + streakDetailsBottomSheet.streakDays + " Day"
                    }

                    streakDetailsBottomSheet.binding!!.tvBestStreakValue.visibility = View.VISIBLE
                    // When currentDay is nonzero and equals streakDays, for example both are 3,
                    // the learning-time and learning-day rows show and the best-streak row hides;
                    // any other pair, such as day 3 with a 5-day streak, shows only the
                    // best-streak row.
                    if (streakDetailsBottomSheet.currentDay != 0 && streakDetailsBottomSheet.currentDay == streakDetailsBottomSheet.streakDays) {
                        streakDetailsBottomSheet.binding!!.rlLearningTimeStreak.visibility = View.VISIBLE
                        streakDetailsBottomSheet.binding!!.rlLearningTimeStreak.visibility = View.VISIBLE
                        streakDetailsBottomSheet.binding!!.rlLearningDayStreak.visibility = View.VISIBLE
                        streakDetailsBottomSheet.binding!!.rlBestStreak.visibility = View.GONE
                    } else {
                        // The learning-time row is hidden in this branch.
                        streakDetailsBottomSheet.binding!!.rlLearningTimeStreak.visibility = View.GONE
                        streakDetailsBottomSheet.binding!!.rlBestStreak.visibility = View.VISIBLE
                        streakDetailsBottomSheet.binding!!.rlLearningDayStreak.visibility = View.GONE
                    }
                } else {
                    // With a zero streak the text is set but no row's visibility changes, so each
                    // row keeps its layout default or its earlier state.
                    streakDetailsBottomSheet.binding!!.tvBestStreakValue.text = "0 Day"
                }
            }
        }
    }


    // The learning counts the stats reply is compared with, and whether the sheet is still on
    // screen to redraw its progress.
    var totalNotes: Int = 0
    var totalTests: Int = 0
    var totalVideos: Int = 0

    /**
     * False once removal has begun, even while the fragment is still added.
     */
    val IsActive: Boolean
        get() = isAdded && !isRemoving
}
