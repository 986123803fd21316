package com.valmerix.fragment

import com.valmerix.util.DateUtils
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.DashPathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.FollowActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.OfflineContentActivity
import com.valmerix.activity.StreakDetailActivityNew
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.AnalysisAdapter
import com.valmerix.adapter.CourseFilterAdapter
import com.valmerix.adapter.EnrolledExamAdapter as EnrolledCourseAdapter
import com.valmerix.adapter.InsightsAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.CommonListBinding
import com.valmerix.databinding.FragmentAnalysisNewBinding
import com.valmerix.datamodels.AnalysisResponse
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.EnrolledCategory
import com.valmerix.datamodels.SubscriptionDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserAnalyticCount
import com.valmerix.datamodels.WebUrlResponse
import com.valmerix.datamodels.userInfo.UserInfo
import com.valmerix.home.HomeActivity
import com.valmerix.model.UserEnrolledData
import com.valmerix.model.UserProfileAnalysisV2Response
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.StreakContract
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.DateUtils as DateUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.MyActivityViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Handles its own clicks, chart selections and spinner selections; the spinner callbacks and
 * onNothingSelected do nothing, and onValueSelected only logs the selected bar's geometry.
 */
class ProfileAnalysisFragment: Fragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener, OnChartValueSelectedListener {
  /**
   * Labels of the time filter sheet; onClick maps their indices 0 to 3 to selectedPeriodDays 0, 1,
   * 7 and 30.
   */
  var timeFilterOptions: ArrayList<String>? = null
  /**
   * Set in onAttach and read with !! across the class, so it must not be used before the fragment
   * is attached.
   */
  var attachedContext: Context? = null
  /**
   * Every non-empty, non-zero figure of the last analysis or course-stats response; filter changes
   * clear it before the next request.
   */
  var analysisItems: ArrayList<UserInfo>? = null
  var hostActivity: FragmentActivity? = null
  /**
   * Backing list of testAdapter: the same instance is cleared and refilled, then the adapter is
   * notified.
   */
  @JvmField var testItems: ArrayList<UserInfo>? = null
  /**
   * Backing list of contentAdapter, the same instance that statItems points at.
   */
  var contentItems: ArrayList<UserInfo>? = null
  /**
   * "0" asks loadCourseStats for all courses; otherwise it holds the courseId of the course picked
   * in the course sheet.
   */
  var selectedCourseId = "0"
  var userCacheManager: UserCacheManager? = null
  /**
   * Full test list of the last drawTestCharts call; chartTests holds at most its first ten.
   */
  @JvmField var tests: ArrayList<Test> = ArrayList<Test>()
  /**
   * Last scrollY seen by the scroll listener.
   */
  var scrollPosition = 0
  /**
   * The "user_level" preferences, opened in onCreateView.
   */
  lateinit var userLevelPrefs: SharedPreferences
  /**
   * Correct and incorrect answer counts for the pie chart; applyAnalysisResponse writes them only
   * when at least one is non-zero, loadCourseStats after every non-empty response.
   */
  @JvmField var correctCount = 0
  @JvmField var incorrectCount  = 0
  /**
   * learningTime divided by 60, so "300" gives 5, stored as "5m" under "learningTime".
   */
  var learningTimeMinutes = 0L
  /**
   * 0 means all time; 1, 7 and 30 come from the time sheet and are sent as the "days" parameter.
   */
  var selectedPeriodDays = 0
  /**
   * Index checked in the time sheet the next time it opens.
   */
  var selectedTimeFilter = 0
  /**
   * Index 0 holds Course(0) for "All Courses", so courses[i] and courseNames[i] describe the same
   * row.
   */
  @JvmField var courses: ArrayList<Course>? = null
  @JvmField var courseNames: ArrayList<String>? = null
  /**
   * Count for the pie chart's "Not Attempted" slice, read from the item whose title contains
   * "Unattempted".
   */
  var unattemptedCount:Int = 0
  var activityViewModel: MyActivityViewModel? = null
  /**
   * Bold font applied to the row tapped in either filter sheet.
   */
  var boldTypeface: Typeface? = null
  /**
   * Row view last tapped in the time sheet.
   */
  var selectedTimeView: View? = null
  /**
   * First ten tests at most; marker views look up titles here by entry position or by value, so it
   * must be set before a chart is touched.
   */
  var chartTests: ArrayList<Test>? = null
  /**
   * Fragment-scoped view model that replays cached responses by key when the device is offline.
   */
  var discussViewModel: DiscussTabViewModel? = null
  @JvmField var courseFilterAdapter: CourseFilterAdapter? = null
  var testAdapter: AnalysisAdapter? = null
  var contentAdapter: AnalysisAdapter? = null
  /**
   * Created in onCreateView; every logEvent call reaches it with !!.
   */
  var analytics: FirebaseAnalytics? = null
  /**
   * One-shot guards for the scroll listener: each is set on the first qualifying scroll so its
   * animation or event runs once; loadCourseStats clears graphViewLogged and onResume can clear
   * analyticsCountsLogged.
   */
  var scoreVariationLogged = false
  var analyticsCountsLogged = false
  var graphViewLogged = false
  var pieChartLogged = false
  var testsBlockLogged = false
  var contentBlockLogged = false
  var streakBlockLogged = false
  /**
   * Taken from the cached user data in onCreateView and set by purchaseReceiver; it decides the
   * share and follower buttons and which e-money case applies.
   */
  var contentPurchased = false
  /**
   * Scroll depth milestones at 25, 50 and 100 percent, each set once.
   */
  var scroll25Reached = false
  var scroll50Reached = false
  var scroll100Reached = false
  /**
   * The "pref_streak_cache" preferences that onResume reads for the streak block.
   */
  var streakPrefs: SharedPreferences? = null
  /**
   * Created in the first onCreateView and never cleared in this class, so later onCreateView calls
   * reuse the same view tree.
   */
  @JvmField var binding: FragmentAnalysisNewBinding? = null
  /**
   * Alias of binding.mScroll that carries the scroll listener.
   */
  var scrollView: NestedScrollView? =null
  /**
   * Default shared preferences; lateinit, set in the first onCreateView, and later code still
   * reads it with !!.
   */
  lateinit var prefs: SharedPreferences
  /**
   * From the "joining_date" argument, passed to DateUtils.formatDateWithYear for the joining line.
   */
  var joiningDate: String? = null
  /**
   * Category id and name from preferences, default "0"; sent by the e-money click and used to pick
   * report-card texts.
   */
  var catId: String? = null
  var catName: String? = null
  /**
   * Adapter over enrolledCourseItems for rvMyExam; setupCourseFilter sets its visibleCount to two
   * or fewer.
   */
  var enrolledCoursesAdapter: EnrolledCourseAdapter? = null
  /**
   * Rebuilt by setupCourseFilter from each response's enrolled courses.
   */
  val enrolledCourseItems: ArrayList<EnrolledCategory> = ArrayList()
  /**
   * Whole-number format for pie values: 12.0 prints as "12" and 12.6 as "13".
   */
  val integerFormat = DecimalFormat("#")
  /**
   * One-decimal format for line chart values: 66.67 prints as "66.7" and 72.0 as "72".
   */
  @JvmField val decimalFormat = DecimalFormat("#.#")
  /**
   * Adapters over goodInsights and badInsights, created in onCreateView after those lists are
   * replaced.
   */
  var goodInsightsAdapter: InsightsAdapter? = null
  var badInsightsAdapter: InsightsAdapter? = null
  /**
   * Insight rows whose category is "insightsgoods" or "insightsbads"; applyAnalysisResponse clears
   * and refills them in place.
   */
  var goodInsights: ArrayList<UserInfo> = ArrayList()
  var badInsights: ArrayList<UserInfo> = ArrayList()
  /**
   * First word of the cached user name, used in emptyAnalysisMessage.
   */
  var userFirstName: String? = ""
  /**
   * Message that updateEmptyState puts in the no-data view.
   */
  var emptyAnalysisMessage = ""
  /**
   * Title of the failed purchase from preferences, with repeated words collapsed before display.
   */
  var failedPaymentTitle: String = ""
  /**
   * Position in both courses and courseNames; 0 is "All Courses".
   */
  @JvmField var selectedCourseIndex = 0
  /**
   * Reused by onValueSelected for every selected bar, so no RectF is allocated per tap.
   */
  val highlightBounds: RectF = RectF()

  /**
   * Marks content as purchased and hides the e-money block when a "content_purchased" local
   * broadcast arrives; onResume registers it and onPause unregisters it, so it only hears
   * broadcasts while the fragment is resumed.
   */
  val purchaseReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      contentPurchased = true
      purchaseStatus = 1
      binding!!.llValmerixMoney.emoneyLayout.visibility = View.GONE
    }
  }

  /**
   * Registered while the fragment is constructed, since result launchers must be registered before
   * the fragment is created; a RESULT_OK result rebuilds the parent ProfileFragment's pager, and a
   * parent of another type fails the cast.
   */
  @JvmField
  val activityResultLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
  ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
          // The nullable cast yields null when there is no parent fragment, and the pager is then
          // left alone.
          val parentProfileFragment = parentFragment as ProfileFragment?
          if (parentProfileFragment != null) {
              parentProfileFragment.setupPager(parentProfileFragment.viewPager!!)
          }
      }
  }

  /**
   * Handles a UserAnalyticCount from the network or the cache. A value of "0" shows "0m" and
   * leaves the stored text alone; any other value stores the minute count and shows learningTime
   * with "m" appended. learningTime must be numeric, since toLong throws otherwise.
   */
  fun updateLearningTime(response: UserAnalyticCount) {
    learningTimeMinutes = (response.learningTime.toLong()) / 60L

    // Display formatting
    if (response.learningTime.equals("0", true)) {
      binding!!.tvLearningTime.text = "0m"
    } else {
      // onCreateView shows this stored text until the next response arrives.
      prefs!!.edit()
        .putString("learningTime", "$learningTimeMinutes" + "m")
        .apply()
      binding!!.tvLearningTime.text = response.learningTime + "m"
    }
  }

  /**
   * Renders one analysis response. It runs only while the fragment is added and docTime is not
   * "__"; docTime and testCount must then parse as integers. A non-empty analysis list refills the
   * shared lists, the streak text, the pie counts and the insight cards; an empty one shows the
   * placeholder. Every call ends in updateEmptyState(true).
   */
  fun applyAnalysisResponse(response: UserProfileAnalysisV2Response) {
    Gson().toJson(response)
    if (isAdded && response.docTime != "__") {
      binding!!.tvDocTime.text = response.docTime
      // The time filter is offered only with enough activity: docTime 5 with testCount 2 shows it,
      // docTime 4 with testCount 10 hides it.
      if (response.docTime.toInt() >= 5 && response.testCount.toInt() >= 2) {
        binding!!.rlAllTimeFilter.visibility = View.VISIBLE
      } else {
        binding!!.rlAllTimeFilter.visibility = View.GONE
      }
      // Ends the loading shimmer started in onCreateView or loadCourseStats.
      CommonUtil.stopShimmer(binding!!.shimmerVIew.content as ShimmerFrameLayout)
      binding!!.llMainCOntent.visibility = View.VISIBLE

      if (response.analysis.size != 0) {
        (binding!!.customPlaceholder.rlPlaceholder as RelativeLayout).visibility = View.GONE
        // The three lists are the adapters' own instances, so they are cleared in place.
        analysisItems!!.clear()
        testItems!!.clear()
        contentItems!!.clear()
        Log.d("TAG", "success: ...."+response.longestStreak)
        // Longest streak text: 0 shows "0", 1 shows "1 day", 4 shows "4" followed by the days
        // string.
        if (response.longestStreak != 0L) {
          if (response.longestStreak == 1L) {
            binding!!.tvLongestSteark.text = "${response.longestStreak} day"
          } else {
            binding!!.tvLongestSteark.text = "${response.longestStreak} ${getString(R.string.days)}"
          }
        } else {
          binding!!.tvLongestSteark.text = "0"
        }
        // Local counts shadow the fields; the fields change only when a non-zero pair arrives,
        // while testAdapter receives these locals.
        var correctCount = 0
        var incorrectCount = 0

        for (item in response.analysis) {

          // A parsing error for one item is caught below, hides the pie chart and its title, and
          // does not stop the loop.
          try {
            if (item.title.contains("Unattempted")) {
              // toInt throws on non-numeric text, which lands in the catch below.
              unattemptedCount = item.value.toInt()
            }

            if (item.title.contains("Correct") && !TextUtils.isEmpty(item.value)) {
              // A value of "12 : 5" splits into "12 " and " 5", trimmed to 12 correct and 5
              // incorrect; text without ":" throws on parts[1].
              val parts = item.value.split(":")
              correctCount = parts[0].trim().toInt()
              incorrectCount = parts[1].trim().toInt()

              // Only the all-time view stores CorrectAnswer, so a period filter never overwrites
              // the all-time count.
              if (selectedPeriodDays == 0) {
                prefs!!.edit().putInt("CorrectAnswer", correctCount).apply()
              }

              // A 0 : 0 pair hides the pie chart, since there is nothing to divide.
              if (correctCount == 0 && incorrectCount == 0) {
                binding!!.cvPieChart.visibility = View.GONE
                binding!!.tvPieChart.visibility = View.GONE
                updateEmptyState(true)
              } else {
                this.correctCount = correctCount
                this.incorrectCount = incorrectCount
                binding!!.cvPieChart.visibility = View.VISIBLE
                // The exam separator is hidden when llMyExam sits at child index 9 of
                // llMainCOntent and shown at any other position.
                if (binding!!.llMainCOntent.indexOfChild(binding!!.llMyExam) == 9) {
                  binding!!.myexamSpearator.visibility = View.GONE
                } else {
                  binding!!.myexamSpearator.visibility = View.VISIBLE
                }
                binding!!.tvPieChart.visibility = View.VISIBLE
                updateEmptyState(false)
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
            binding!!.cvPieChart.visibility = View.GONE
            binding!!.tvPieChart.visibility = View.GONE
            updateEmptyState(true)
          }

          // Skips empty titles and values and the zero forms "0", "0.00", "0 : 0" and "--"; "3 :
          // 0" passes, "0 : 0" does not.
          if (
            !TextUtils.isEmpty(item.value) &&
            !TextUtils.isEmpty(item.title) &&
            !item.value.equals("0", true) &&
            !item.value.equals("0.00", true) &&
            !item.value.equals("0 : 0", true) &&
            !item.value.equals("--", true)
          ) {

            analysisItems?.add(item)

            when {
              item.title.equals("goods", true) -> {
              }

              item.title.equals("bads", true) -> {
              }
            }
          }
        }

        badInsights.clear()
        goodInsights.clear()

        // Routes kept items by lowercased category; items with a null category or any other
        // category are skipped.
        analysisItems?.forEach { item ->

          item.category?.lowercase()?.let { category ->
            when (category) {

              "insightsbads" -> {
                badInsights.add(item)
                // Notifying on every add keeps the insight lists in step with their adapters.
                badInsightsAdapter?.notifyDataSetChanged()
              }

              "insightsgoods" -> {
                goodInsights.add(item)
                goodInsightsAdapter?.notifyDataSetChanged()
              }

              "test" -> {
                // Total unattempted questions is left out of the test rows; its count reaches the
                // pie through unattemptedCount.
                if (!item.title.equals("total unattempted questions", true)) {
                  testItems?.add(item)
                }
                // The counts pass to the adapter once any test row exists; the first loop has
                // already fixed them by now.
                if (testItems!!.size != 0){
                  testAdapter!!.correctCount = correctCount
                  testAdapter!!.incorrectCount = incorrectCount
                }

                // Copies the Tests Attempted figure into its header text.
                if (item.title.equals("Tests Attempted", true)) {
                  binding!!.tvTestAttempt.text = item.value
                }
              }

              "content" -> {
                // These four content titles are left out of the content rows.
                if (
                  !item.title.equals("total attempts on my tests", true) &&
                  !item.title.equals("total ratings on my content", true) &&
                  !item.title.equals("total views on my content", true) &&
                  !item.title.equals("docs and videos uploaded", true)
                ) {
                  contentItems?.add(item)
                }
              }

              else -> {
              }
            }
          }
        }

        // With no test rows the test block stays, with its list hidden and the no-data layout
        // shown, and is moved to child index 9. removeView comes first because addView throws for
        // a view that already has a parent.
        if (testItems!!.size == 0) {
          binding!!.llTests.visibility = View.VISIBLE
          binding!!.rvTests.visibility = View.GONE
          binding!!.noDataAnalysis.noDataLayout.visibility = View.VISIBLE
          binding!!.llMainCOntent.removeView(binding!!.llTests)
          binding!!.llMainCOntent.addView(binding!!.llTests, 9)
          binding!!.vExam.visibility = View.GONE
          binding!!.cvFilterByCourseN.visibility = View.GONE
        } else {
          binding!!.noDataAnalysis.noDataLayout.visibility = View.GONE
          binding!!.llTests.visibility = View.VISIBLE
          binding!!.rvTests.visibility = View.VISIBLE // hidden by a period without tests
          binding!!.cvFilterByCourseN.visibility = View.VISIBLE
          testAdapter!!.notifyDataSetChanged()
        }

        if (contentItems!!.size == 0) {
          binding!!.llContent.visibility = View.GONE
        } else {
          binding!!.llContent.visibility = View.GONE
          contentAdapter!!.notifyDataSetChanged()
        }

        // The insight card shows if either list has rows; each half is then toggled on its own.
        if (goodInsights.size == 0 && badInsights.size == 0) {
          binding!!.cvInsights.visibility = View.GONE
        } else {
          binding!!.cvInsights.visibility = View.VISIBLE

          if (goodInsights.size == 0) {
            binding!!.rlTheGood.visibility = View.GONE
          } else {
            binding!!.rlTheGood.visibility = View.VISIBLE
          }

          if (badInsights.size == 0) {
            binding!!.rlTheBad.visibility = View.GONE
          } else {
            binding!!.rlTheBad.visibility = View.VISIBLE
          }
        }

      } else {
        // An empty analysis list shows the placeholder with the no-analysis text; the stat lists
        // keep their old contents.
        binding!!.customPlaceholder.placeholderLayout.visibility = View.VISIBLE
        (binding!!.customPlaceholder.rlPlaceholder as RelativeLayout).visibility = View.VISIBLE
        binding!!.customPlaceholder.tvPlaceholder.text = getString(R.string.no_analysis_found)
      }

      // Callers in this class call setupCourseFilter again after this method; it clears before
      // refilling, so the list ends the same.
      setupCourseFilter(response.enrolledCourses)
    }
    // This runs even when the guard above skipped the body; with true it always ends with
    // llMainCOntent visible and the no-data view hidden.
    updateEmptyState(true)
  }

  /**
   * Online, builds the test-results request from the response and observes
   * MyActivityViewModel.testResults with the view lifecycle; offline, replays the "Test_AllResult"
   * cache and observes it with the activity as owner. Both paths end in drawTestCharts. The
   * response must carry testAttempted and enrolledList, which are read with !!.
   */
  fun loadTestResults(response: UserProfileAnalysisV2Response) {
    if (CommonUtil.isNetworkAvailable(requireActivity())) {
      val enrolledCourses = StringBuilder()
      // Joins the enrolled category ids with commas, so ids 4 and 9 give "4,9"; each element must
      // be a UserEnrolledData or the cast throws.
      for (i in response.enrolledCourses.indices) {
        enrolledCourses.append((response.enrolledCourses[i] as UserEnrolledData).categoryId)
        if (i < response.enrolledCourses.size - 1)
          enrolledCourses.append(",")
      }

      // Stores the attempted count in the activity-scoped view model before the request is made.
      activityViewModel!!.testAttempted.value = response.testAttempted!!.attempted

      val builder = CommonParams.Builder().apply {
        add(userCacheManager!!.token, "token")
        add("YOUR_API_KEY", "apiKey")
        add(userCacheManager!!.userId, "UserId")
        add(0, "page")
        // The list's toString with brackets removed sends [11, 12] as "11, 12", with the space
        // kept.
        add(response.testAttempted!!.testList.toString().replace("[", "").replace("]", ""), "testlistst")
        add(enrolledCourses, "catlistst")
        add(response.enrolledList!!.toString().replace("[", "").replace("]", ""), "enrolledlistst")
      }
      val params = CommonParams(builder)

      Gson().toJson(params.map)
      activityViewModel!!.fetchTestResults(requireActivity(), params.map)

      // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
      activityViewModel!!.testResults.observe(viewLifecycleOwner) { list ->
        drawTestCharts(list)
      }

    } else {
      discussViewModel!!.loadFromCache("Test_AllResult")
      // The activity owner keeps this observer registered beyond the view's life.
      discussViewModel!!.testAllResult.observe(requireActivity()
      ) { list ->
        drawTestCharts(list)
      }
    }
  }

  /**
   * Fills both charts from a test list. It returns early once the fragment is detached, hides both
   * charts for a null or empty list, and otherwise copies the list into tests and plots its first
   * ten entries.
   */
  fun drawTestCharts(list: ArrayList<Test>?) {
    if (!isAdded) return

    if (list == null || list.isEmpty()) {
      binding!!.cvAccuracyChart.visibility = View.GONE
      binding!!.tvAccuracyChart.visibility = View.GONE
      binding!!.cvPercentageChart.visibility = View.GONE
      binding!!.tvPercentageChart.visibility = View.GONE
      return
    }

    // Show layouts
    binding!!.cvAccuracyChart.visibility = View.VISIBLE
    binding!!.tvAccuracyChart.visibility = View.VISIBLE
    binding!!.cvPercentageChart.visibility = View.VISIBLE
    binding!!.tvPercentageChart.visibility = View.VISIBLE

    // Replace old list
    tests.clear()
    // tests is cleared and refilled in place, so any holder of the same list sees the new tests.
    tests.addAll(list)

    // Create entry lists
    val lineEntries = ArrayList<Entry>()
    val accuracyEntries = ArrayList<BarEntry>()
    val percentileEntries = ArrayList<BarEntry>()

    // Take maximum 10 values for charts
    chartTests = ArrayList<Test>()
    // Charts show at most ten tests: 14 tests plot the first ten, 3 tests plot three.
    val count = Math.min(tests.size, 10)

    for (i in 0 until count) {
      chartTests!!.add(tests[i])
    }

    // Prepare data for line and bar charts
    for (i in 0 until chartTests!!.size) {
      val test = chartTests!![i]

      // Unparseable values count as 0 and negatives are clamped to 0 below, so a percentage of
      // "-4" plots at 0.
      val percentile = parseFloatOrZero(test.percentile)
      val percentage = parseFloatOrZero(test.percentage)
      val accuracy = parseFloatOrZero(test.accuracy)

      // Positions start at 1: the third test sits at x = 3, which the percentage marker turns back
      // into index 2.
      val xValue = (i + 1).toFloat()

      // Line chart entry (percentage)
      lineEntries.add(Entry(xValue, Math.max(0f, percentage)))

      // Bar chart accuracy
      accuracyEntries.add(BarEntry(xValue, Math.max(0f, accuracy)))

      // Bar chart percentile (second bar)
      percentileEntries.add(BarEntry(xValue, Math.max(0f, percentile)))
    }

    // Draw charts
    setupLineChart(lineEntries)
    // The bar chart receives accuracy as the first data set and percentile as the second, the
    // order AccuracyMarkerView relies on.
    setupBarChart(accuracyEntries, percentileEntries)
  }

  /** Converts a numeric string to float — falls back to 0f when empty or not a number */
  private fun parseFloatOrZero(value: String?): Float {
    return if (!TextUtils.isEmpty(value) && Pattern.matches(FLOAT_REGEX, value!!)) {
      value.toDouble().toFloat()
    } else {
      0f
    }
  }


  /**
   * Requests the courses with attempted tests and, on success, rebuilds courses and courseNames in
   * matching order before opening the course sheet. Results are dropped once the fragment is
   * detached.
   */
  fun fetchCourseList() {
    val builder = CommonParams.Builder().apply {
      add(userCacheManager!!.token, "token")
      add("YOUR_API_KEY", "apiKey")
      add(userCacheManager!!.userId, "UserId")
    }
    val params = CommonParams(builder)

    // Runs the request on the io scheduler and handles the result on the main thread.
    RestClient.getApiService().getCourseListOfAttemptedTest(params.map)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe{response->
        if (isAdded && response != null) {
          courses?.clear()
          courses?.addAll(response.courses)
          courses?.add(0, Course(0)) // "All Courses", so that each name's index is its course's
          // For courses A and B the lists become [Course(0), A, B] and ["All Courses", A's title,
          // B's title].
          val courseNameList = ArrayList<String>()
          courseNameList.add("All Courses")
          for (course in response.courses)
            courseNameList.add(course.title)

          courseNames?.clear()
          courseNames?.addAll(courseNameList)

          // The sheet opens only after the names are filled, which is why onClick calls this when
          // courseNames is empty.
          showCourseFilterSheet()
        }
      }
  }

  /**
   * Replays the cached "UserProfile_Analysis_v2" response through the same three steps as a live
   * one. After the first emission it removes every observer the activity owns on that LiveData, so
   * one call renders once and a later cache load waits for a new call.
   */
  fun loadCachedAnalysis() {

    discussViewModel!!.loadFromCache("UserProfile_Analysis_v2")

    discussViewModel!!.userProfileAnalysis.observe(
      requireActivity()
    ) { response ->

      if (isAdded && response != null) {
        applyAnalysisResponse(response)
        setupCourseFilter(response.enrolledCourses)
        loadTestResults(response)
      }

      discussViewModel!!.userProfileAnalysis.removeObservers(requireActivity())
    }

  }



  /**
   * Shows the enrolled courses block, or hides it for a null or empty list. For premium users it
   * removes child 3 of llMainCOntent and moves llMyExam to index 8, catching any index error. It
   * then rebuilds enrolledCourseItems, with each course count as text, and limits the visible rows
   * to two.
   */
  fun setupCourseFilter(enrolledCourses: ArrayList<*>?) {
  if (enrolledCourses == null || enrolledCourses.size == 0) {
    binding!!.llMyExam.visibility = View.GONE
    return
  }
  else {
    binding!!.llMyExam.visibility = View.VISIBLE
    if(userCacheManager!!.isPremiumUser){
      try {
        // Each premium call removes whatever child sits at index 3 at that moment.
        binding!!.llMainCOntent.removeViewAt(3)
        // llMyExam is detached from its parent first, because addView throws for a child that
        // already has one.
        if (binding!!.llMyExam.parent != null) {
          (binding!!.llMyExam.parent as android.view.ViewGroup).removeView(binding!!.llMyExam)
        }
        binding!!.llMainCOntent.addView(binding!!.llMyExam, 8)
        binding!!.myexamSpearator.visibility = View.GONE
        binding!!.learningV.visibility = View.GONE
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    enrolledCourseItems.clear()

    for (item in enrolledCourses) {
      val data = item as UserEnrolledData
      // A courseCount of 3 is stored as "3"; every element must be a UserEnrolledData.
      enrolledCourseItems.add(EnrolledCategory(data.categoryId, "" + data.courseCount, data.categoryName, data.categoryImage))
    }

    // Five courses show two rows and the see-more link; two courses show both rows without it.
    if (enrolledCourseItems.size <= 2) {
      binding!!.tvSeeMore.visibility = View.GONE
      enrolledCoursesAdapter!!.visibleCount = enrolledCourseItems.size
    } else {
      enrolledCoursesAdapter!!.visibleCount = 2
      binding!!.tvSeeMore.visibility = View.VISIBLE
    }

    // See-more opens BaseFragActivity with no extras.
    binding!!.tvSeeMore.setOnClickListener {
      val intent = Intent(hostActivity, BaseFragActivity::class.java)
      startActivity(intent)
    }
    enrolledCoursesAdapter!!.notifyDataSetChanged()
  }
}
  /**
   * Draws accuracy and percentile side by side in accuracyChart, with an AccuracyMarkerView for
   * taps, percent-formatted values and a left axis starting at 0. The entries come from
   * drawTestCharts, whose x positions start at 1.
   */
  fun setupBarChart(entries: ArrayList<BarEntry>, entries2: ArrayList<BarEntry>) {
    // The font is read from the assets on every call.
    val tf =
      Typeface.createFromAsset(hostActivity!!.assets, "fonts/lato_regular.ttf")
    // The larger of the two entry counts, used for the x axis maximum below; drawTestCharts passes
    // equal counts.
    val max = Math.max(entries.size, entries2.size)
    val marker = AccuracyMarkerView(hostActivity!!, R.layout.item_view_graph_marker)
    // The marker is bound to this chart before it is installed as the chart's marker.
    marker.setChartView(binding!!.accuracyChart)
    binding!!.accuracyChart.marker = marker
    binding!!.accuracyChart.description.isEnabled = false
    binding!!.accuracyChart.setDrawBorders(false)
    binding!!.accuracyChart.setPinchZoom(false)
    binding!!.accuracyChart.setDrawBarShadow(false)
    binding!!.accuracyChart.setDrawGridBackground(false)
    binding!!.accuracyChart.setMaxVisibleValueCount(100)

    // Accuracy is data set 0 and percentile data set 1; AccuracyMarkerView reads
    // highlight.dataSetIndex in that order.
    val set1 = BarDataSet(entries, "Accuracy").also {
      it.D0(ContextCompat.getColor(hostActivity!!, R.color.colorPrimary))
      it.k = false
      it.e = true
      it.y = 40
      it.u = ContextCompat.getColor(hostActivity!!, R.color.barchart_blue_selected)
    }
    val set2 = BarDataSet(entries2, "Percentile").also {
      it.D0(ContextCompat.getColor(hostActivity!!, R.color.barchrt_red))
      it.k = false
      it.e = true
      it.y = 40
      it.u = ContextCompat.getColor(requireActivity(), R.color.barchrt_red_selected)
    }

    val data = BarData(set1, set2).apply {
      // The library's PercentFormatter prints each bar value as a percentage.
      setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
      setValueTypeface(tf)
      n()
    }

    binding!!.accuracyChart.data = data

    binding!!.accuracyChart.legend.apply {
      verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
      horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
      orientation = Legend.LegendOrientation.HORIZONTAL
      k = false
      textColor = ContextCompat.getColor(requireActivity(), R.color.almost_black)
      typeface = tf
      b(10f)
      b = Utils.convertDpToPixel(10f)
      q = 10f
      a(12f)
    }

    binding!!.accuracyChart.xAxis.apply {
      typeface = tf
      granularity = 1f
      s = false
      y = true
      v = false
      u = false
      axisMaximum = binding!!.accuracyChart.barData.m() * max + 0.2f
      position = XAxis.XAxisPosition.BOTTOM
      i(1.8f)
      j = ContextCompat.getColor(requireActivity(), R.color.bar_xaxisline_color)
    }

    binding!!.accuracyChart.axisLeft.apply {
      // Left axis labels use the same percentage format and start at 0.
      valueFormatter = com.github.mikephil.charting.formatter.PercentFormatter()
      t = false
      s = true
      i(2f)
      w = DashPathEffect(floatArrayOf(10f, 11f), 0f)
      z = true
      J = 35f
      axisMinimum = 0f
      textColor = ContextCompat.getColor(attachedContext!!, R.color.almost_black)
    }

    // Only the left axis carries labels; the right axis is disabled.
    binding!!.accuracyChart.axisRight.isEnabled = false
    binding!!.accuracyChart.description.isEnabled = false
    binding!!.accuracyChart.m()
    // Redraws the chart once the data, legend and axes are all set.
    binding!!.accuracyChart.invalidate()
    binding!!.accuracyChart.visibility
  }


  /**
   * Draws each test's percentage as a smoothed, filled line in percentageChart, with a
   * PercentageMarkerView naming the tapped test. The left axis runs from -5 to 110 with a limit
   * line at 110, so values from 0 to 100 sit inside the chart.
   */
  fun setupLineChart(entries: ArrayList<Entry>) {

    // Marker
    val marker = PercentageMarkerView(hostActivity!!, R.layout.item_view_graph_marker)
    marker.setChartView(binding!!.percentageChart)
    binding!!.percentageChart.marker = marker

    // Read from the assets on each call, like the bar chart's font.
    val tf = Typeface.createFromAsset(hostActivity!!.assets, "fonts/lato_regular.ttf")

    binding!!.percentageChart.isDragEnabled = true
    binding!!.percentageChart.setScaleEnabled(true)

    val set1 = LineDataSet(entries, "Percentage").apply {

      D0(ContextCompat.getColor(hostActivity!!, R.color.colorPrimary))
      // Cubic Bezier mode draws a smoothed curve through the points.
      mode = LineDataSet.Mode.CUBIC_BEZIER
      H = 0.2f
      B = true
      J = true
      K0()
      M0()
      E = ContextCompat.getColor(hostActivity!!, R.color.barchrt_red)
      L0(ContextCompat.getColor(hostActivity!!, R.color.barchrt_red))
      E0(ContextCompat.getColor(hostActivity!!, R.color.pure_black))
      F0(10f)

      k = false
      valueTypeface = tf
      y = R.color.barchrt_red
      z = 15

      v = false
      w = false

      // Fill down to the bottom of the left axis
      fillFormatter = IFillFormatter { _, _ ->
        binding!!.percentageChart.axisLeft.axisMinimum
      }

      // Point labels use decimalFormat, so 66.67 shows as "66.7".
      valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
          return decimalFormat.format(value)
        }
      }
    }

    // Legend
    binding!!.percentageChart.legend.apply {
      textColor = ContextCompat.getColor(hostActivity!!, R.color.almost_black)
      formToTextSpace = 10f
      typeface = tf
    }

    // The limit line at 110 sits on the axis maximum set below and marks the top edge.
    binding!!.percentageChart.axisLeft.addLimitLine(com.github.mikephil.charting.components.LimitLine(110f).apply {
      lineWidth = 1.2f
      lineColor = ContextCompat.getColor(hostActivity!!, R.color.grey_new_1)
      labelPosition = com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM
    })

    // X Axis
    binding!!.percentageChart.xAxis.apply {
      s = false
      i(1f)
      // X labels are drawn inside the chart area along the bottom.
      position = XAxis.XAxisPosition.BOTTOM_INSIDE
      u = false
      a(10f)
      typeface = tf
      t = false
      j =ContextCompat.getColor(hostActivity!!, R.color.grey_new_1)
    }

    // Left Axis
    binding!!.percentageChart.axisLeft.apply {
      spaceBottom = -2f

      t = true
      u = true

      // The range -5 to 110 leaves room under 0 and above 100 for points and labels.
      axisMaximum = 110f
      axisMinimum = -5f

      s = true
      setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

      j = ContextCompat.getColor(hostActivity!!, R.color.grey_new_1)
      i(1f)

      typeface = tf
      textColor = ContextCompat.getColor(hostActivity!!, R.color.almost_black)
    }

    // Right Axis
    binding!!.percentageChart.axisRight.apply {
      typeface = tf
      textColor = ContextCompat.getColor(hostActivity!!, R.color.almost_black)
      // The right axis is styled but disabled, so only the left axis shows labels.
      isEnabled = false
    }

    binding!!.percentageChart.setDrawGridBackground(false)
    binding!!.percentageChart.description.isEnabled = false

    // Bind data
    binding!!.percentageChart.data = LineData(set1)

    binding!!.percentageChart.m()
    binding!!.percentageChart.invalidate()
    binding!!.percentageChart.visibility
  }

  // Course filter dialog
  fun showCourseFilterSheet() {
    // courseNames and courses share positions, so the tapped row index addresses both lists.
    val courseNamesAdapter =
      ArrayAdapter(hostActivity!!, R.layout.item_text_checked, courseNames!!)
    val bottomSheetDialog = BottomSheetDialog(attachedContext!!)
    // The later setPeekHeight(1500, true) replaces the 1800 peek height, and maxHeight caps the
    // sheet at 1300 pixels.
    bottomSheetDialog.behavior.peekHeight = 1800
    bottomSheetDialog.behavior.setPeekHeight(1500, true)
    bottomSheetDialog.behavior.maxHeight = 1300

    val sheetBinding: CommonListBinding = CommonListBinding.inflate(layoutInflater)
    bottomSheetDialog.setContentView(sheetBinding.container as LinearLayout)
    val lvCourses = sheetBinding.content as ListView
    lvCourses.adapter = courseNamesAdapter
    // Restores the check mark on the last chosen course.
    lvCourses.setItemChecked(selectedCourseIndex, true)
    lvCourses.onItemClickListener = object : AdapterView.OnItemClickListener {
      override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        j: Long
      ) {
        // Index i reads courses[i]: the names and the courses both start with "All Courses".
        if (i != -1 && i < courses!!.size) {
          // Bolds the tapped row's txV text.
          val tx: TextView = view!!.findViewById(R.id.txV)
          tx.typeface = boldTypeface
          // The joining date line is hidden for any course choice.
          binding!!.llJoiningDate.visibility = View.GONE

          selectedCourseIndex = i
          binding!!.cvFilterByCourseN.isSelected = true
          binding!!.tvFilterByCourse.text = courseNames!!.get(i)

          val selectedCourse = courses!!.get(i)
          // A course with a courseId, for example "55" under a 7-day period, calls
          // loadCourseStats(7, "55") and hides the content and insight cards until the results
          // arrive.
          if (selectedCourse != null && !TextUtils.isEmpty(selectedCourse.courseId)) {
            binding!!.llContent.visibility = View.GONE
            binding!!.cvInsights.visibility = View.GONE
            analysisItems!!.clear()

            selectedCourseId =selectedCourse.courseId!!
            binding!!.cvFilterByCourseN.isSelected = true
            binding!!.tvFilterByCourse.text = courseNames!!.get(selectedCourseIndex)
            loadCourseStats(selectedPeriodDays,selectedCourseId)

          } else {
            // All Courses under All Time fetches the course list when no names are loaded;
            // otherwise it reloads the stats for "0" with period 0.
            if (selectedPeriodDays == 0) {
              analysisItems!!.clear()
              binding!!.cvFilterByCourseN.isSelected = false
              if (courseNames!!.size == 0) {
                fetchCourseList()
              } else {
                selectedCourseId = "0"
              loadCourseStats(selectedPeriodDays,"0")
              }
            } else {
              // All Courses under a period reloads that period for all courses.
              binding!!.llContent.visibility = View.GONE
              binding!!.cvInsights.visibility = View.GONE
              analysisItems!!.clear()
              selectedCourseId = "0"
              loadCourseStats(selectedPeriodDays,"0")
            }
          }
        }

        // Index 0 clears the filter's selected look.
        if(i==0){
          binding!!.cvFilterByCourseN.isSelected = false
        }
        // The time analysis block shows only for All Courses with All Time.
        if (i == 0 && selectedPeriodDays == 0) {
          binding!!.lrTimeanAlysis.visibility = View.VISIBLE
        } else {
          binding!!.lrTimeanAlysis.visibility = View.GONE
        }
        bottomSheetDialog.behavior.state = 5
      }
    }
    // The dialog opens only while the fragment is added and its activity is not finishing, so no
    // window is shown for an activity that is going away.
    if(isAdded && activity!=null && !requireActivity().isFinishing)
      bottomSheetDialog.show()
  }

  /**
   * Chooses between the content and the no-data view. Any test or content row shows the content,
   * whatever hasData says. With no rows, true shows the content and sets the empty message and an
   * attempt-a-test action that opens UnAttemptedTestActivity; false hides both the content and the
   * no-data layout.
   */
  fun updateEmptyState(hasData: Boolean) {

    val hasTestData = testItems!!.size != 0
    val hasContentData = contentItems!!.size != 0

    if (hasTestData || hasContentData) {
      binding!!.nodataView.noDataLayout.visibility = View.GONE
      binding!!.llMainCOntent.visibility = View.VISIBLE
      return
    }

    if (hasData) {
      binding!!.llMainCOntent.visibility = View.VISIBLE
      binding!!.nodataView.noDataLayout.visibility = View.GONE

      // The texts are set only while a context is attached; the action button is shown either way.
      if (attachedContext != null) {
        (binding!!.nodataView.tvMessage as TextView).text = emptyAnalysisMessage
        binding!!.nodataView.tvAction.text = attachedContext!!.getString(R.string.attempt_a_test)
      }

      binding!!.nodataView.tvAction.visibility = View.VISIBLE
      binding!!.nodataView.tvAction.setOnClickListener {
        startActivity(Intent(requireActivity(), UnAttemptedTestActivity::class.java))
      }

    } else {
      binding!!.llMainCOntent.visibility = View.GONE
      binding!!.nodataView.noDataLayout.visibility = View.GONE
    }
  }

  // Marker view for percentage chart showing test name and value
  inner class PercentageMarkerView(activity: FragmentActivity, resId: Int) :
    MarkerView(
      activity,
      resId
    ) {
    /**
     * The title and subtitle come from the layout passed as resId, which must contain tvMainTitle
     * and tvSubTitle.
     */
    val mainTitle: TextView = findViewById(R.id.tvMainTitle)
    val subTitle: TextView = findViewById(R.id.tvSubTitle)

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {
      // Entry x positions start at 1
      val v =
        (e.x - 1.0f).toInt()


      // The entry at x = 3 shows chartTests[2], so chartTests must still hold the tests that were
      // plotted.
      mainTitle.text = chartTests!![v].title

      // Titles over 30 characters break onto two lines.
      mainTitle.text  = wrapString(mainTitle.text.toString())
      // Shows the raw float, for example "Percentage: 66.0".
      subTitle.text = "Percentage: "+ e.y

      super.refreshContent(e, highlight)
    }

    /**
     * Centres the marker over the point and lifts it by its height plus 30 pixels: a 200 by 80
     * marker is offset by (-100, -110).
     */
    override fun getOffset(): MPPointF {
      return MPPointF(-(width / 2).toFloat(), -(height + 30).toFloat())
    }

  }

  /**
   * Marker for the bar chart that finds the test title by matching the bar's value against
   * chartTests, since only the entry's x and y reach this method.
   */
  inner class AccuracyMarkerView(activity: FragmentActivity, resId: Int) :
    MarkerView(
      activity,
      resId
    ) {
    val mainTitle: TextView = findViewById(R.id.tvMainTitle)
    val subTitle: TextView = findViewById(R.id.tvSubTitle)

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {
      // Dataset index 0 is accuracy, 1 is percentile
      var title = ""
      // Data set 0 is looked up by accuracy and any other by percentile; when two tests share a
      // value the first wins, and no match gives an empty title.
      if(highlight.dataSetIndex == 0){
        title = getTitle(e.y,1)
      }else{
        title = getTitle(e.y,2)
      }

      mainTitle.text  = wrapString(title)

      // The subtitle label follows the same data set index.
      if(highlight.dataSetIndex == 1){
        subTitle.text  ="Percentile: "+ e.y.toString()
      }else{
        subTitle.text  ="Accuracy: "+ e.y.toString()
      }

      super.refreshContent(e, highlight)
    }

    /**
     * Same offset as the percentage marker: centred and raised by its height plus 30 pixels.
     */
    override fun getOffset(): MPPointF {
      return MPPointF(
        -(width / 2).toFloat(),
        -(height + 30).toFloat()
      )
    }

  }



  /**
   * Splits a title longer than 30 characters at its middle with a newline and a hyphen: 31
   * characters give 15, then "\n-", then 16, while 30 characters pass unchanged.
   */
  private fun wrapString(testTitle: String) : String{

    val length = testTitle.length

    if (length > 30) {
      val middle = length / 2
      val part1 = testTitle.substring(0, middle)
      val part2 = testTitle.substring(middle, length)
      return (part1 + "\n-" +part2)
    }
    return testTitle
  }

  /**
   * Logs the selected bar's bounds, its pixel position on the left axis and the visible x range;
   * nothing on screen changes. The entry must be a BarEntry.
   */
  override fun onValueSelected(e: Entry?, h: Highlight?) {
    if (e == null)
      return

    // highlightBounds is filled in place by getBarBounds.
    val bounds = highlightBounds

    binding!!.accuracyChart.getBarBounds(e as BarEntry,bounds)
    val position = binding!!.accuracyChart.getPosition(e, YAxis.AxisDependency.LEFT)
    Log.i("bounds", bounds.toString())
    Log.i("position", position.toString())
    Log.i(
      "x-index",
      "low: " + binding!!.accuracyChart.lowestVisibleX + ", high: " + binding!!.accuracyChart.highestVisibleX
    )
    // getPosition hands out a pooled MPPointF, so it goes back to the pool after logging.
    MPPointF.recycleInstance(position)
  }

  /**
   * Nothing happens when a chart selection is cleared.
   */
  override fun onNothingSelected() = Unit


  /**
   * Searches chartTests in order for the first test whose accuracy (graphType 1) or percentile
   * (graphType 2) equals value exactly; any other graphType, or no match, returns an empty string.
   */
  fun getTitle(value : Float,graphType:Int):String{

    for (i in chartTests!!.indices) {
      val test = chartTests!![i]
      if (graphType == 1) {

        if (value == test.accuracy.toFloat()) {
          return test.title
        }

      } else if (graphType == 2) {
        if (value == test.percentile.toFloat()) {
          return test.title
        }
      }
    }

    return ""
  }

  /**
   * Stores the context and the host activity for later code, which reads them with !!; onAttach
   * runs before onCreateView.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.attachedContext = context
    hostActivity = getActivity()
  }

  /**
   * Dispatches by view id through separate checks. Most branches first need a network connection,
   * and without one show the no-internet dialog and return; the time-filter and streak branches
   * also run offline.
   */
  override fun onClick(v: View) {
    if (v.id == R.id.tvDetailAnalysis) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      // Detail analysis opens BaseFragActivity after logging the click.
      analytics!!.logEvent("MyProfile_detailAnalysis_click",null)
      getActivity()!!.startActivity(Intent(getActivity(), BaseFragActivity::class.java))
    }

    if(v.id == R.id.rlLearningLevel) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      // Fetches the level details and shows them in UserLevelDetailBottomSheet on the child
      // fragment manager, only if the fragment is still added when the response arrives.
      analytics!!.logEvent("MyProfile_levels_click",null)
      val builder = CommonParams.Builder().apply {
        add("YOUR_API_KEY", "apiKey")
        add(userCacheManager!!.token, "token")
        add(userCacheManager!!.userId, "UserId")
      }
      val params = CommonParams(builder)

      RestClient.getApiService().getUserLevelDetails(params.map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { response ->
          if (isAdded && response != null) {
            val learningLevelBottomSheet = UserLevelDetailBottomSheet(response)
            learningLevelBottomSheet.show(childFragmentManager, "")
          }
        }
    }

    if(v.id == R.id.tvContinueLearning){
    if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }

      // The empty-test button opens UnAttemptedTestActivity.
      analytics!!.logEvent("MyProfile_emptyTest_attempt",null)
      startActivity(Intent(getActivity(), UnAttemptedTestActivity::class.java))
    }

    if (v.id == R.id.cvShareProfile) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      analytics!!.logEvent("MyProfile_share_profile_button",null)
      // The loading dialog stays up until the link request succeeds.
      LoadingDialog.show(getActivity(), "Sharing your Profile...")
      val builder = CommonParams.Builder().apply {
        add(userCacheManager!!.token, "token")
        add("YOUR_API_KEY", "apiKey")
        // The same user id is sent under both "Id" and "userId", with the category id and name
        // from preferences, default "0".
        add(userCacheManager!!.userId, "Id")
        add(6, "type")
        add(userCacheManager!!.userId, "userId")
        add(prefs!!.getString("catId", "0"), "catId")
        add(prefs!!.getString("catName", "0"), "catName")
        add(22, "linkType")
      }
      val paramsData = CommonParams(builder)

      RestClient.getApiService().createWebUrlResponse(paramsData.map)
        .enqueue(object : ResponseResolver<WebUrlResponse>(
          getActivity(),
          false,
          true,
          "CreateWebUrl",
          paramsData.toString()
        ) {
          override fun onError(error: APIError) {
          }

          // On success with a URL, shares it as plain text through a chooser; an empty URL shows
          // the something-went-wrong toast.
          override fun success(data: WebUrlResponse) {
            val fragment = this@ProfileAnalysisFragment
            if (fragment.isAdded) {
              LoadingDialog.dismiss()
              if (!TextUtils.isEmpty(data.url)) {
                val shareIntent = Intent()
                shareIntent.action = "android.intent.action.SEND"
                shareIntent.putExtra(
                  "android.intent.extra.TEXT",
                  "Check my profile on Lernova! " + data.url
                )
                shareIntent.type = "text/plain"
                // The chooser opens only if some activity can handle the send intent.
                if (shareIntent.resolveActivity(fragment.getActivity()!!.packageManager) != null) {
                  fragment.startActivity(Intent.createChooser(shareIntent, "Share using"))
                }
              } else {
                Toast.makeText(
                  fragment.getActivity(),
                  R.string.something_went_wrong,
                  Toast.LENGTH_LONG
                ).show()
              }
            }
          }
        })
    }
    // Opens the time sheet. Index 0 replays the cached all-time analysis without a request;
    // indices 1, 2 and 3 set 1, 7 or 30 days and request stats for the selected course, or for "0"
    // when it has no courseId.
    if (v.id == R.id.rlAllTimeFilter) {

      // Time filter options
      val pFilterAdapter =
        ArrayAdapter(hostActivity!!, R.layout.item_text_checked, timeFilterOptions!!)
      val bottomSheetDialog2 = BottomSheetDialog(
        attachedContext!!
      )
      bottomSheetDialog2.behavior.peekHeight = 1800
      // 1500 with animation replaces the 1800 peek height.
      bottomSheetDialog2.behavior.setPeekHeight(1500, true)



      val sheetBinding = CommonListBinding.inflate(layoutInflater)
      bottomSheetDialog2.setContentView(sheetBinding.container as LinearLayout)
      (sheetBinding.title as TextView).text = "Filter by Time"
      val lvCourse = sheetBinding.content as ListView
      lvCourse.adapter = pFilterAdapter
      lvCourse.isSelected = true
      // Checks the last chosen time option.
      lvCourse.setItemChecked(selectedTimeFilter, true)

      pFilterAdapter.notifyDataSetChanged()
      lvCourse.onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(
          adapterView: AdapterView<*>?,
          view: View?,
          i: Int,
          j: Long
        ) {
          selectedTimeFilter = i
          selectedTimeView = view
          val tx: TextView = view!!.findViewById(R.id.txV)
          tx.typeface = boldTypeface
          binding!!.rlAllTimeFilter.isSelected = true
          binding!!.acpAlltime.text = timeFilterOptions!![i]

          var courseId = "0"
          var shouldUpdate = false
          // Choosing "7 days" with a selected course whose courseId is "55" sets
          // selectedPeriodDays to 7 and calls loadCourseStats(7, "55").
          when (i) {
            // All Time clears the filter's selected look, resets the period to 0 and replays the
            // cached analysis instead of calling loadCourseStats.
            0 -> {
              binding!!.rlAllTimeFilter.isSelected = false
              emptyAnalysisMessage = userFirstName + ", there's not enough activity to show analysis"
              // tvReportCard ends hidden in every branch; a class category also gets the "Report
              // Card" text.
              if (catName == null) {
                binding!!.tvReportCard.visibility = View.GONE
              } else if (catName!!.contains("Class") || catName!!.contains("class")) {
                binding!!.tvReportCard.visibility = View.GONE
                binding!!.tvReportCard.text = "Report Card"
              } else {
                binding!!.tvReportCard.visibility = View.GONE
              }
              loadCachedAnalysis()
              shouldUpdate = false
              selectedPeriodDays = 0
            }
            1 -> {
              emptyAnalysisMessage = userFirstName + ", there's not enough activity to show analysis"
              if (catName!!.contains("Class") || catName!!.contains("class")) {
                binding!!.tvReportCard.visibility = View.GONE
                binding!!.tvReportCard.setText(R.string.daily_report_card)
              } else {
                binding!!.tvReportCard.visibility = View.GONE
              }
              selectedPeriodDays = 1
              shouldUpdate = true

              // An index outside courses, such as -1, falls back to all courses.
              val courseIndex = selectedCourseIndex
              val selectedCourse = if (courseIndex != -1 && courseIndex < courses!!
                  .size
              ) courses!![selectedCourseIndex] else null
              if (selectedCourse != null && !TextUtils.isEmpty(selectedCourse.courseId)) {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
                courseId =selectedCourse.courseId!!
              } else {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
              }
            }
            2 -> {
              emptyAnalysisMessage = userFirstName + ", there's not enough activity to show analysis"
              if (catName!!.contains("Class") || catName!!.contains("class")) {
                binding!!.tvReportCard.visibility = View.GONE
                binding!!.tvReportCard.setText(R.string.weekly_report_card)
              } else {
                binding!!.tvReportCard.visibility = View.GONE
              }
              selectedPeriodDays = 7
              shouldUpdate = true

              val courseIndex = selectedCourseIndex
              val selectedCourse = if (courseIndex != -1 && courseIndex < courses!!
                  .size
              ) courses!![selectedCourseIndex] else null
              if (selectedCourse != null && !TextUtils.isEmpty(selectedCourse.courseId)) {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
                courseId =selectedCourse.courseId!!
              } else {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
              }
            }
            3 -> {
              emptyAnalysisMessage = userFirstName + ", there's not enough activity to show analysis"
              if (catName!!.contains("Class") || catName!!.contains("class")) {
                binding!!.tvReportCard.visibility = View.GONE
                binding!!.tvReportCard.setText(R.string.thirty_d_report_card)
              } else {
                binding!!.tvReportCard.visibility = View.GONE
              }
              selectedPeriodDays = 30
              shouldUpdate = true

              val courseIndex = selectedCourseIndex
              val selectedCourse = if (courseIndex != -1 && courseIndex < courses!!
                  .size
              ) courses!![selectedCourseIndex] else null
              if (selectedCourse != null && !TextUtils.isEmpty(selectedCourse.courseId)) {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
                courseId =selectedCourse.courseId!!
              } else {
                binding!!.llContent.visibility = View.GONE
                binding!!.cvInsights.visibility = View.GONE
                analysisItems!!.clear()
              }
            }
          }


          // Same rule as the course sheet: the time analysis block shows only for All Courses with
          // All Time.
          if (selectedCourseIndex == 0 && selectedPeriodDays == 0) {
            binding!!.lrTimeanAlysis.visibility = View.VISIBLE
          } else {
            binding!!.lrTimeanAlysis.visibility = View.GONE
          }

          // Only periods 1, 7 and 30 request fresh stats.
          if (shouldUpdate) {
            loadCourseStats(selectedPeriodDays,courseId)
          }
          bottomSheetDialog2.behavior.state = 5
        }
      }
      if(isAdded && activity!=null && !requireActivity().isFinishing)
        bottomSheetDialog2.show()
    }
    // The course filter opens the sheet from loaded names, or first loads the course list, which
    // then opens it.
    if (v.id == R.id.cvFilterByCourseN) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      if (courseNames!!.size > 0) {
        showCourseFilterSheet()
      } else {
        fetchCourseList()
      }
    }

    if(v.id == R.id.cvStreak){
      analytics!!.logEvent("MyProfile_streaks_block_click", null)
      // Plays the depth animation on the streak card and opens the streak details 100 ms later, so
      // the animation is seen starting first.
      val animation: Animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_depth_effect)
      val targetView = binding!!.llStreakProgress.cvStreak as CardView
      targetView.startAnimation(animation)

      Handler().postDelayed({
        startActivity(Intent(getActivity(), StreakDetailActivityNew::class.java))
      }, 100)
    }
    // A tap on the completed-streak block takes the streak card's path.
    if (v.id == R.id.llStreakCompleted
    ){
      (binding!!.llStreakProgress.cvStreak as CardView).performClick()
    }

    // Followers and following both open FollowActivity for this user, with api_type 1 for
    // followers and 2 for following.
    if (v.id == R.id.cvFollowers) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      analytics!!.logEvent("MyProfile_followers_click", null)
      val intent = Intent(getActivity(), FollowActivity::class.java)
      val args = Bundle()
      args.putInt("api_type", 1)
      args.putString("userid", userCacheManager!!.userId.toString())
      intent.putExtras(args)
      startActivity(intent)
    }

    if (v.id == R.id.cvFollowing) {
      if (!CommonUtil.isNetworkAvailable(requireActivity())){
        CommonUtil.showNoInternetDialog(requireActivity())
        return
      }
      analytics!!.logEvent("MyProfile_following_click", null)
      val intent = Intent(getActivity(), FollowActivity::class.java)
      val args = Bundle()
      args.putInt("api_type", 2)
      args.putString("userid", userCacheManager!!.userId.toString())
      intent.putExtras(args)
      startActivity(intent)
    }


  }


  /**
   * Builds the screen on the first call only: while binding exists, later calls just restart the
   * shimmer and reuse the same views. The setup creates the lists before the adapters and the
   * adapters before the response observers, since applyAnalysisResponse and loadCourseStats reach
   * testAdapter and the lists with !!. Every call then refreshes the learning time text, the
   * failed-payment banner and their listeners, and returns the same root.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {

    super.onCreateView(inflater, container, savedInstanceState)
    if (binding == null){
      // Inflated without a parent and bound, then kept in binding for later calls.
      val rootView: View = layoutInflater.inflate(R.layout.fragment_analysis_new, null, false)
      binding = FragmentAnalysisNewBinding.bind(rootView)
      // Activity-scoped, so it outlives this view and keeps its LiveData values across view
      // recreation.
      activityViewModel = ViewModelProvider(requireActivity()).get(
        MyActivityViewModel::class.java)

      scrollView = binding!!.mScroll
      (binding!!.shimmerVIew.title as TextView).text = CommonUtil.getLoadingMessage(attachedContext)
      CommonUtil.startShimmer(binding!!.shimmerVIew.content as ShimmerFrameLayout)
      analytics = FirebaseAnalytics.getInstance(attachedContext!!)
      // joining_date defaults to an empty string.
      if (getArguments() != null) {
        joiningDate = arguments!!.getString("joining_date", "")
      }


      contentItems = ArrayList<UserInfo>()
      // Assigned right after contentItems is created, so both names see every later change.
      statItems = contentItems
      testItems = ArrayList<UserInfo>()
      analysisItems = ArrayList<UserInfo>()
      // These fresh lists replace the fields' initial values before any adapter holds them.
      tests = ArrayList<Test>()
      courseNames = ArrayList<String>()
      courses = ArrayList<Course>()
      prefs = PreferenceManager.getDefaultSharedPreferences(attachedContext!!)
      // Category id and name default to "0" when not stored.
      catId = prefs!!.getString("catId", "0")
      catName = prefs!!.getString("catName", "0")

      userLevelPrefs = attachedContext!!.getSharedPreferences("user_level", Context.MODE_PRIVATE)
      streakPrefs = attachedContext!!.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)

      courseFilterAdapter = CourseFilterAdapter(hostActivity!!, courseNames!!, true)
      courseFilterAdapter!!.selectedPosition = selectedCourseIndex
      boldTypeface = Typeface.createFromAsset(hostActivity!!.assets, "fonts/lato_bold.ttf")
      // Scoped to this fragment, unlike activityViewModel.
      discussViewModel = ViewModelProvider(this).get(
        DiscussTabViewModel::class.java)
      userCacheManager = UserCacheManager(hostActivity!!)


      // The purchase state comes from the cached user data when there is any; otherwise both
      // values keep their defaults.
      if (userCacheManager!!.userData != null) {
        contentPurchased = userCacheManager!!.userData!!.isPurchased
        purchaseStatus = if (contentPurchased) 1 else 0
      }

      userFirstName = userCacheManager!!.userName
      // Keeps the first word of a multi-word name, so "first last" gives "first"; a one-word name
      // stays as it is, and a failure keeps the full name.
      try {
        userFirstName = if (userCacheManager!!.userName
            .split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .size > 1
        ) userCacheManager!!.userName
          .split(" ".toRegex()).dropLastWhile { it.isEmpty() }
          .get(0) else userCacheManager!!.userName
      } catch (ignored: Exception) {
        userFirstName = userCacheManager!!.userName
      }

      // The follower view-all link and the share button show only when content is purchased.
      if (contentPurchased) {
        binding!!.tvViewallFollower.visibility = View.VISIBLE
        binding!!.cvShareProfile.visibility = View.VISIBLE
      } else {
        binding!!.tvViewallFollower.visibility = View.GONE
        binding!!.cvShareProfile.visibility = View.GONE
      }

      // View-all forwards to the followers card's click.
      binding!!.tvViewallFollower.setOnClickListener {
          binding!!.cvFollowers.performClick()
      }


      // The parent must be a ProfileFragment; while its promo is shown, the screen starts on 7-day
      // stats for all courses.
      if (
        (parentFragment as ProfileFragment).isPromoShown
      ) {

        selectedCourseId = "0"
        binding!!.acpAlltime.text = "7 days"
        loadCourseStats(7,selectedCourseId)
      }

      emptyAnalysisMessage = userFirstName + ", there's not enough activity to show analysis"

      binding!!.rvWeakTests.setNestedScrollingEnabled(false)
      // Weak tests scroll horizontally.
      binding!!.rvWeakTests.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
      binding!!.rvTests.setNestedScrollingEnabled(false)
      binding!!.rvContent.setNestedScrollingEnabled(false)
      // testAdapter and contentAdapter hold testItems and contentItems, which the response
      // handlers refill in place.
      testAdapter = AnalysisAdapter(hostActivity!!, testItems!!, false, false)
      statsAdapter = testAdapter
      binding!!.rvTests.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
      binding!!.rvTests.setAdapter(testAdapter)
      contentAdapter = AnalysisAdapter(hostActivity!!, contentItems!!, true, false)
      binding!!.rvContent.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
      binding!!.rvContent.setAdapter(contentAdapter)
      binding!!.cvFollowers.setOnClickListener(this)
      binding!!.cvFollowing.setOnClickListener(this)
      binding!!.tvDetailAnalysis.setOnClickListener(this)
      binding!!.rlLearningLevel.setOnClickListener(this)
      binding!!.acpAlltime.isSelected = false

      // Order matters: onClick maps index 0 to all time and 1, 2 and 3 to 1, 7 and 30 days.
      timeFilterOptions = ArrayList<String>()
      timeFilterOptions!!.add("All Time")
      timeFilterOptions!!.add("Yesterday")
      timeFilterOptions!!.add("7 days")
      timeFilterOptions!!.add("30 days")

      // Animates the charts and logs block views as they scroll into sight
      scrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
        val percent = scrollY.toDouble() / view.getChildAt(0).height * 100.0
        // percent is scrollY over the content height: scrollY 600 over 2000 pixels is 30, which
        // sets scroll25Reached, and 1100 is 55, which sets scroll50Reached.
        if (percent >= 25.0 && percent < 50.0 && !scroll25Reached) {
          scroll25Reached = true
        } else if (percent >= 50.0 && percent < 100.0 && !scroll50Reached) {
          scroll50Reached = true
        } else if (percent == 100.0 && !scroll100Reached) {
          scroll100Reached = true
        }
        // rect receives the scroll view's hit rectangle and is then passed to getLocalVisibleRect,
        // which overwrites it for each block checked below.
        val rect = Rect()
        binding!!.mScroll.getHitRect(rect)
        Log.d("scrollerValue", "onScrollChange: ")
        scrollPosition = scrollY

        // Besides being visible, the scroll must pass the card's pivot plus 700 pixels plus its
        // height; with the default pivot at half of a 400-pixel card that is 200 + 700 + 400 =
        // 1300.
        val pastPercentageChart = view.scrollY > binding!!.cvPercentageChart.pivotY + 700f + binding!!.cvPercentageChart.height
        if (binding!!.cvPercentageChart.getLocalVisibleRect(rect) && !scoreVariationLogged && pastPercentageChart) {
          scoreVariationLogged = true
          binding!!.percentageChart.e(1600, Easing.b)
          analytics!!.logEvent("Analysis_score_variation_view", null)
        }

        // Same test for the accuracy card; loadCourseStats resets graphViewLogged, so a new stats
        // load animates it again.
        val pastAccuracyChart = view.scrollY > binding!!.cvAccuracyChart.pivotY + 700f + binding!!.cvAccuracyChart.height
        if (binding!!.cvAccuracyChart.getLocalVisibleRect(rect) && !graphViewLogged && pastAccuracyChart) {
          graphViewLogged = true
          binding!!.accuracyChart.e(1500, Easing.a)
        }

        // The pie is built once its card is visible and scrollY reaches the pivot plus a quarter
        // of the height: for a 400-pixel card with the default pivot, 200 + 100 = 300.
        val pastPieChart = view.scrollY >= binding!!.cvPieChart.pivotY + binding!!.cvPieChart.height / 4
        if (binding!!.cvPieChart.getLocalVisibleRect(rect) && pastPieChart && !pieChartLogged) {
          pieChartLogged = true
          val correct = correctCount
          // pieChartLogged is set before this check, so with both counts at 0 no later scroll on
          // this view builds the pie.
          if (correct != 0 || incorrectCount != 0) {
            val incorrect = incorrectCount
            val unattempted = unattemptedCount
            Typeface.createFromAsset(hostActivity!!.assets, "fonts/lato_regular.ttf")
            val blackTypeface = Typeface.createFromAsset(hostActivity!!.assets, "fonts/lato_black.ttf")
            val pieChart = binding!!.pieChart
            pieChart.setUsePercentValues(true)
            pieChart.description.isEnabled = false
            pieChart.setExtraOffsets(5f, 10f, 5f, 10f)
            pieChart.dragDecelerationFrictionCoef = 0.95f
            pieChart.setCenterTextTypeface(blackTypeface)
            pieChart.centerText = "Test Questions\nAnalysis"
            pieChart.setCenterTextColor(ContextCompat.getColor(attachedContext!!, R.color.black_white))
            pieChart.setCenterTextSize(12f)
            pieChart.isDrawHoleEnabled = true
            pieChart.setHoleColor(ContextCompat.getColor(attachedContext!!, R.color.white_black))
            pieChart.setTransparentCircleColor(-1)
            pieChart.setTransparentCircleAlpha(116)
            pieChart.holeRadius = 43f
            pieChart.transparentCircleRadius = 47f
            pieChart.setDrawCenterText(true)
            pieChart.rotationAngle = 60f
            pieChart.isRotationEnabled = true
            pieChart.isHighlightPerTapEnabled = true

            pieChart.legend.apply {
              verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
              horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
              orientation = Legend.LegendOrientation.VERTICAL
              textColor = ContextCompat.getColor(attachedContext!!, R.color.almost_black)
              a(14f)
              k = false
              p = 7f
              q = 0f
              b(0f)
            }
            pieChart.setEntryLabelColor(-1)
            pieChart.setUsePercentValues(false)
            pieChart.setEntryLabelTextSize(10f)
            pieChart.isHighlightPerTapEnabled = true

            val pieEntries = ArrayList<PieEntry>()
            // Only non-zero counts become slices: 12 correct, 5 incorrect and 0 unattempted give
            // two slices.
            if (correct != 0) {
              pieEntries.add(PieEntry(correct.toFloat(), "Correct"))
            }
            if (incorrect != 0) {
              pieEntries.add(PieEntry(incorrect.toFloat(), "Incorrect"))
            }
            if (unattempted != 0) {
              pieEntries.add(PieEntry(unattempted.toFloat(), "Not \nAttempted"))
            }
            val pieDataSet = com.github.mikephil.charting.data.PieDataSet(pieEntries, "")
            pieDataSet.E0(ContextCompat.getColor(attachedContext!!, R.color.white_white))
            pieDataSet.F0(13f)
            pieDataSet.K0()
            pieDataSet.valueTypeface = blackTypeface
            // Colours follow slice order, so when Correct is 0 the Incorrect slice takes the first
            // colour; the pastel colours follow the three fixed ones.
            val colors = ArrayList<Int>()
            colors.add(ContextCompat.getColor(hostActivity!!, R.color.colorPrimary))
            colors.add(ContextCompat.getColor(hostActivity!!, R.color.barchrt_red))
            colors.add(ContextCompat.getColor(hostActivity!!, R.color.grey_new666))
            for (color in ColorTemplate.PASTEL_COLORS) {
              colors.add(color)
            }
            pieDataSet.a = colors
            // Slice values print as whole numbers through integerFormat.
            pieDataSet.valueFormatter = object : ValueFormatter() {
              override fun getFormattedValue(value: Float): String {
                return integerFormat.format(value)
              }
            }
            pieChart.data = PieData(pieDataSet)
            pieChart.setDrawEntryLabels(false)
            pieChart.setEntryLabelColor(ContextCompat.getColor(attachedContext!!, R.color.white_white))
            pieChart.setEntryLabelTypeface(blackTypeface)
            pieChart.setEntryLabelTextSize(11f)
            pieChart.invalidate()
            pieChart.e(960, Easing.c)
            analytics!!.logEvent("Analysis_test_ques_analysis_view", null)
          }
        }

        // Each block-view event is sent once per flag.
        if (binding!!.llTests.getLocalVisibleRect(rect) && !testsBlockLogged) {
          testsBlockLogged = true
          analytics!!.logEvent("Analysis_tests_block_view", null)
        }
        if (binding!!.llContent.getLocalVisibleRect(rect) && !contentBlockLogged) {
          contentBlockLogged = true
          analytics!!.logEvent("Analysis_content_block_view", null)
        }
        if ((binding!!.llStreakProgress.cvStreak as CardView).getLocalVisibleRect(rect) && !streakBlockLogged) {
          streakBlockLogged = true
          analytics!!.logEvent("MyProfile_streaks_block_view", null)
        }
        // The first time the learning-analysis block is visible, the learning time is fetched, or
        // replayed from the "GetUserAnalyticsCounts" cache when offline; onResume can clear the
        // flag so it is fetched again.
        if (binding!!.llLearningAnalysis.getLocalVisibleRect(rect) && !analyticsCountsLogged) {
          analyticsCountsLogged = true
          if (CommonUtil.isNetworkAvailable(requireActivity())) {
            val builder = CommonParams.Builder().apply {
              add(userCacheManager!!.token, "token")
              add("YOUR_API_KEY", "apiKey")
            }
            val params = CommonParams(builder)
            RestClient.getApiService().getUserAnalyticCounts(params.map)
              .enqueue(object : ResponseResolver<UserAnalyticCount>(
                requireActivity(),
                false,
                true,
                "GetUserAnalyticsCounts",
                params.toString()
              ) {
                override fun success(response: UserAnalyticCount) {
                  // The response is applied only while the fragment is still added.
                  if (this@ProfileAnalysisFragment.isAdded) {
                    updateLearningTime(response)
                  }
                }

                override fun onError(error: APIError) {
                }
              })
          } else {
            discussViewModel!!.loadFromCache("GetUserAnalyticsCounts")
            // This observer has the activity as owner, so it stays registered after the view is
            // gone.
            discussViewModel!!.userAnalyticsCounts.observe(requireActivity()) { response ->
              if (response != null) {
                updateLearningTime(response)
              }
            }
          }
        }
      })

      (binding!!.customPlaceholder.cvOfflineContent as CardView).setOnClickListener {
        startActivity(Intent(getActivity(), OfflineContentActivity::class.java))
      }
      // Show-all only resets the course filter label and its selected look.
      binding!!.customPlaceholder.tvShowAll.setOnClickListener {
        binding!!.tvFilterByCourse.setText(R.string.all_courses)
        binding!!.tvFilterByCourse.isSelected = false
      }

      // Tapping an enrolled course fetches its subscription details, then opens
      // PaymentBaseActivity for that category with courseId "0"; the response body itself is not
      // read.
      enrolledCoursesAdapter = EnrolledCourseAdapter(requireActivity(), enrolledCourseItems, object : ItemClickListener {
        override fun onItemClick(position: Int, view: View) {
          if (!CommonUtil.isNetworkAvailable(requireActivity())) {
            CommonUtil.showNoInternetDialog(requireActivity())
            return
          }
          // Positions beyond the list are ignored.
          if (enrolledCourseItems.size > position) {
            val selectedCatName = enrolledCourseItems[position].catName
            val selectedCatId = enrolledCourseItems[position].catId
            if (isAdded) {
              LoadingDialog.show(requireActivity(), "Loading")
              val builder = CommonParams.Builder().apply {
                add(userCacheManager!!.token, "token")
                add("YOUR_API_KEY", "apiKey")
                add(selectedCatName, "catname")
                add("", "bundleid")
                add("0", "course")
                add(selectedCatId, "catid")
              }
              val params = CommonParams(builder)
              RestClient.getApiService().getExamSubscriptionDetails(params.map)
                .enqueue(object : ResponseResolver<SubscriptionDetails>(
                  requireActivity(),
                  false,
                  true,
                  "GetSubscriptionDetails",
                  params.toString()
                ) {
                  override fun success(response: SubscriptionDetails) {
                    // The loading dialog is dismissed on both success and error.
                    LoadingDialog.dismiss()
                    if (this@ProfileAnalysisFragment.isAdded) {
                      val bundle = Bundle()
                      bundle.putString("catId", selectedCatId)
                      bundle.putString("catName", selectedCatName)
                      bundle.putString("courseId", "0")
                      val intent = Intent(requireActivity(), PaymentBaseActivity::class.java)
                      intent.putExtras(bundle)
                      this@ProfileAnalysisFragment.startActivity(intent)
                    }
                  }

                  override fun onError(error: APIError) {
                    LoadingDialog.dismiss()
                  }
                })
            }
          }
        }
      })
      binding!!.rvMyExam.setNestedScrollingEnabled(false)
      binding!!.rvMyExam.layoutManager = LinearLayoutManager(requireActivity())
      binding!!.rvMyExam.adapter = enrolledCoursesAdapter
      // New insight lists are created before their adapters, so applyAnalysisResponse fills the
      // instances the adapters hold.
      goodInsights = ArrayList()
      badInsights = ArrayList()
      goodInsightsAdapter = InsightsAdapter(goodInsights)
      badInsightsAdapter = InsightsAdapter(badInsights)
      binding!!.rvGoodInsights.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
      binding!!.rvBadInsights.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
      binding!!.rvGoodInsights.adapter = goodInsightsAdapter
      binding!!.rvBadInsights.adapter = badInsightsAdapter
      enrolledCoursesAdapter!!.source = "MyProfile"
      // The reward views start hidden; the premium and e-money checks below decide their final
      // state.
      binding!!.llReward.rewardLayout.visibility = View.GONE
      binding!!.tvRewards.visibility = View.GONE
      binding!!.noDataAnalysis.tvContinueLearning.setOnClickListener(this)
      binding!!.cvShareProfile.setOnClickListener(this)
      binding!!.rlAllTimeFilter.setOnClickListener(this)
      (binding!!.llStreakProgress.cvStreak as CardView).setOnClickListener(this)
      (binding!!.llStreakCompleted.clStreakCompleted as ConstraintLayout).setOnClickListener(this)
      binding!!.cvFilterByCourseN.setOnClickListener(this)

      // Follower and following counts prefer the server text and fall back to the formatted
      // number.
      val userData = userCacheManager!!.userData
      if (userData != null) {
        binding!!.tvLevel.text = CommonUtil.formatNumber(userData.levelPoints)
        if (!TextUtils.isEmpty(userData.followersText)) {
          binding!!.tvFollowersValue.text = userData.followersText
        } else {
          binding!!.tvFollowersValue.text = CommonUtil.formatNumber(userData.followerCount)
        }
        if (!TextUtils.isEmpty(userData.followingText)) {
          binding!!.tvFollowingValue.text = userData.followingText
        } else {
          binding!!.tvFollowingValue.text = CommonUtil.formatNumber(userData.followingCount)
        }
      }

      // Online, responses come from MyActivityViewModel.analysisResponse for as long as the view
      // lives; offline, the cached analysis is replayed once.
      if (CommonUtil.isNetworkAvailable(requireActivity())) {
        activityViewModel!!.analysisResponse.observe(viewLifecycleOwner) { response ->
          if (isAdded && response != null) {
            applyAnalysisResponse(response)
            setupCourseFilter(response.enrolledCourses)
            loadTestResults(response)
          }
        }
      } else {
        loadCachedAnalysis()
      }
      // Learning time updates from the activity-scoped view model whenever it holds a response.
      activityViewModel!!.userAnalyticCount.observe(viewLifecycleOwner) { response ->
        if (response != null) {
          updateLearningTime(response)
        }
      }

      binding!!.tvJoiningDate.text = "Joined Lernova on " + DateUtils.formatDateWithYear(joiningDate)
      // A category name containing "Class" or "class" gets the daily report card text.
      if (!TextUtils.isEmpty(catName) && (catName!!.contains("Class") || catName!!.contains("class"))) {
        binding!!.tvReportCard.setText(R.string.daily_report_card)
      }

      val currency = prefs!!.getString("total_emoney_currency", "₹")
      val totalEmoney = prefs!!.getString("total_emoney", "")
      // Premium users lose the rewards block here, but the e-money checks below run afterwards and
      // can show it again; onResume runs the premium check last.
      if (userCacheManager!!.isPremiumUser) {
        binding!!.llReward.rewardLayout.visibility = View.GONE
        binding!!.separator1.visibility = View.GONE
        binding!!.tvRewards.visibility = View.GONE
      } else {
        binding!!.llReward.rewardLayout.visibility = View.VISIBLE
        binding!!.tvRewards.visibility = View.VISIBLE
        binding!!.llReward.tvCoupon.text = "LERNOVA200"
        val earnedEmoney = prefs!!.getString("total_emoney", "0")
        // A stored e-money total other than "0" replaces the earn offer with the amount and the
        // own-money title, which the tvEarn click later tests.
        if (!TextUtils.isEmpty(earnedEmoney) && !earnedEmoney.equals("0", true)) {
          val rewardIcon = ContextCompat.getDrawable(attachedContext!!, R.drawable.reward_emoney)
          binding!!.llReward.tvEarn.setCompoundDrawablesWithIntrinsicBounds(rewardIcon, null, null, null)
          binding!!.llReward.tvEarn.text = prefs!!.getString("total_emoney_currency", "₹") + "" + earnedEmoney
          binding!!.llReward.tvRewardTitle.text = attachedContext!!.getString(R.string.your_valmerix_money)
        } else {
          binding!!.llReward.tvEarn.text =
            attachedContext!!.getString(R.string.earn_a) + " " + prefs!!.getString("converted_earn_emoney", "")
        }
      }
      binding!!.llReward.tvEarn.setOnClickListener {
        if (!CommonUtil.isNetworkAvailable(attachedContext)) {
          CommonUtil.showNoInternetDialog(attachedContext)
          return@setOnClickListener
        }
        analytics!!.logEvent("More_Rewards_LearnEarn", null)
        // The title text picks the action: the own-money title opens PaymentBaseActivity, and any
        // other title taps the host's share-app view.
        if (binding!!.llReward.tvRewardTitle.text == attachedContext!!.getString(R.string.your_valmerix_money)) {
          val bundle = Bundle()
          bundle.putString("catId", prefs!!.getString("catId", "0"))
          bundle.putString("catName", prefs!!.getString("catName", "0"))
          bundle.putString("courseId", "0")
          val intent = Intent(attachedContext, PaymentBaseActivity::class.java)
          intent.putExtras(bundle)
          attachedContext!!.startActivity(intent)
        } else {
          (attachedContext as HomeActivity).findViewById<View>(R.id.tvShareApp).performClick()
        }
      }
      // The coupon opens PaymentBaseActivity with the coupon code as inviteCode.
      binding!!.llReward.tvCoupon.setOnClickListener {
        if (!CommonUtil.isNetworkAvailable(attachedContext)) {
          CommonUtil.showNoInternetDialog(attachedContext)
          return@setOnClickListener
        }
        analytics!!.logEvent("More_Rewards_Coupon", null)
        val bundle = Bundle()
        bundle.putString("catId", prefs!!.getString("catId", "0"))
        bundle.putString("catName", prefs!!.getString("catName", "0"))
        bundle.putString("courseId", "0")
        bundle.putString("inviteCode", "LERNOVA200")
        val intent = Intent(attachedContext, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        attachedContext!!.startActivity(intent)
      }
      // Three cases. A non-zero total without a purchase shows the e-money block and hides the
      // rewards. A total other than "0" that either differs from "0.0" or comes with a purchase
      // hides only the e-money block. Anything else, such as "" or "0.0" without a purchase, hides
      // e-money and shows the rewards.
      if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true) &&
        !totalEmoney.equals("0.0", true) && !contentPurchased
      ) {
        // Trailing ".0" is removed for display, so "150.0" shows as "150", while "10.05" stays as
        // it is.
        val emoneyAmount = totalEmoney!!.replace(Regex("\\.0+$"), "")
        analytics!!.logEvent("MyProfile_top_emoney_view", null)
        binding!!.llValmerixMoney.emoneyLayout.visibility = View.VISIBLE
        binding!!.llReward.rewardLayout.visibility = View.GONE
        binding!!.separator1.visibility = View.GONE
        binding!!.tvRewards.visibility = View.GONE
        // The background drawable is set only from API level 23.
        if (Build.VERSION.SDK_INT >= 23) {
          binding!!.llValmerixMoney.emoneyBackground.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.learn_emony_bg)
        }
        binding!!.llValmerixMoney.tvEmoney.text = "$currency$emoneyAmount"
        // Opens the payment screen with apply_emoney set and the shown amount as ad_text.
        binding!!.llValmerixMoney.emoneyLayout.setOnClickListener {
          if (!CommonUtil.isNetworkAvailable(getActivity())) {
            CommonUtil.showNoInternetDialog(getActivity())
            return@setOnClickListener
          }
          analytics!!.logEvent("MyProfile_top_emoney_click", null)
          CommonUtil.setPaymentSource(attachedContext, "Timeline Total EMoney")
          val bundle = Bundle()
          bundle.putString("catId", catId)
          bundle.putString("catName", catName)
          bundle.putString("courseId", "0")
          bundle.putString("source", "User Timeline")
          bundle.putString("ad_text", binding!!.llValmerixMoney.tvEmoney.text.toString())
          bundle.putBoolean("apply_emoney", true)
          val intent = Intent(attachedContext, PaymentBaseActivity::class.java)
          intent.putExtras(bundle)
          attachedContext!!.startActivity(intent)
        }
      } else if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true) &&
        (!totalEmoney.equals("0.0", true) || contentPurchased)
      ) {
        binding!!.llValmerixMoney.emoneyLayout.visibility = View.GONE
      } else {
        binding!!.llValmerixMoney.emoneyLayout.visibility = View.GONE
        binding!!.llReward.rewardLayout.visibility = View.VISIBLE
        binding!!.tvRewards.visibility = View.VISIBLE
      }
    } else {
      (binding!!.shimmerVIew.title as TextView).text = CommonUtil.getLoadingMessage(attachedContext)
      CommonUtil.startShimmer(binding!!.shimmerVIew.content as ShimmerFrameLayout)
    }
    // Reached on every call, including reuse of the view, so the stored learning time shows until
    // a fresh count arrives.
    if (prefs != null) {
      binding!!.tvLearningTime.text = prefs!!.getString("learningTime", "0m")
    }
    // catName is reloaded on each call so that a category change in preferences is picked up.
    catName = prefs!!.getString("catName", "0")
    failedPaymentTitle = prefs!!.getString("failed_bundle_title", "") ?: ""

    // The banner shows only when failed_status is true and a title is stored.
    if (prefs!!.getBoolean("failed_status", false) && !TextUtils.isEmpty(failedPaymentTitle)) {
      Log.d("TAG", "onCreate: -----\$failedFinalAmount----\$failedPaymentTitle")
      val input = failedPaymentTitle
      // Collapses repeated words in the title
      val pattern: Pattern = Pattern.compile("\\b(\\w+)(\\s+\\w+)*\\b(\\s+\\1)(\\s+\\w+)*\\b")
      val matcher: Matcher = pattern.matcher(input)
      val result = StringBuffer()
      // Each match is a run of words in which some word comes back; it is replaced by its words
      // with later repeats dropped, in first-seen order, so "Gold Plan Gold Plan" becomes "Gold
      // Plan" and "Plan A Plan B" becomes "Plan A B".
      while (matcher.find()) {
        val words = matcher.group().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
          .toTypedArray()
        val uniqueWords: MutableSet<String> = LinkedHashSet<String>()
        for (word in words) {
          uniqueWords.add(word)
        }
        val uniqueString = StringBuilder()
        for (word in uniqueWords) {
          uniqueString.append(word).append(" ")
        }
        matcher.appendReplacement(result, uniqueString.toString().trim { it <= ' ' })
      }
      // appendTail copies the text after the last match.
      matcher.appendTail(result)
      failedPaymentTitle = result.toString()

      // Show layouts
      binding!!.purchasedFailed.visibility = View.VISIBLE
      // Titles containing "Package" get a string resource prefix.
      if(failedPaymentTitle.contains("Package")){
        binding!!.purchaseTitle.text = getString(R.string.valmerix_infinity)+" "+failedPaymentTitle
      }else{
        binding!!.purchaseTitle.text = failedPaymentTitle
      }
    } else {
      Log.d("TAG", "onCreate: //////null")
      binding!!.purchasedFailed.visibility = View.GONE
    }
    // Retry asks the host HomeActivity to retry the payment; the host must be a HomeActivity.
    binding!!.retryNow.setOnClickListener {
      if (!CommonUtil.isNetworkAvailable(requireActivity())) {
        CommonUtil.showNoInternetDialog(requireActivity())
        return@setOnClickListener
      }
      analytics!!.logEvent("profile_retry_payment_failure", null)
      (attachedContext as HomeActivity).retryPayment()
    }
    // A tap anywhere on the banner runs the retry handler.
    binding!!.purchasedFailed.setOnClickListener {
      binding!!.retryNow.callOnClick()
    }
    // Explore-all opens JoinNewCourseActivity with flags asking for all courses and category
    // courses.
    binding!!.tvVIewMoreCategories.setOnClickListener {
      analytics!!.logEvent("MyProfileScr_Exam_Explore_all", null)
      val bundle = Bundle()
      bundle.putBoolean("isOpenedFromExplore", true)
      bundle.putBoolean("default_selection", false)
      bundle.putBoolean("show_all_courses", true)
      bundle.putBoolean("show_category_courses", true)
      attachedContext!!.startActivity(Intent(attachedContext, JoinNewCourseActivity::class.java).putExtras(bundle))
    }

    // The same root is returned on every call.
    return binding!!.root
  }

  /**
   * binding is kept here, so the next onCreateView reuses the views built the first time.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }



  /**
   * Unregisters the receiver that onResume registers, keeping the pair balanced.
   */
  override fun onPause() {
    super.onPause()
    LocalBroadcastManager.getInstance(attachedContext!!).unregisterReceiver(purchaseReceiver)
  }
  /**
   * Registers the purchase receiver. It then redraws the streak progress from pref_streak_cache
   * and the streak count from the content provider, may re-arm the analytics counts, and redraws
   * the e-money and reward blocks with the premium check last.
   */
  override fun onResume() {
    super.onResume()
    LocalBroadcastManager.getInstance(attachedContext!!).registerReceiver(purchaseReceiver, IntentFilter("content_purchased"))
    val editor = streakPrefs!!.edit()

    // With no stored streak date, today's date is stored and the progress views keep their current
    // state.
    val prefDate = streakPrefs!!.getString("streak_date", "")
    val currentDate = Date(System.currentTimeMillis())

    if (!TextUtils.isEmpty(prefDate)) {
      var startDate: Date? = null
      try {
        startDate = AppConstants.STREAK_DATE_FORMAT.parse(prefDate)

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startDate!!.time

        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = currentDate.time

        // Streak Progress
        val streakDuration = streakPrefs!!.getLong("streak_duration", 0L)
        val diffInMinutes = streakDuration / 60
        val progress = ((streakDuration / 6).toFloat())
        // A full bar swaps the progress layout for the completed block with the minutes and
        // current streak days; a count of 1 reads "1 Day".
        if (progress >= 100f) {
          (binding!!.llStreakCompleted.tvStreakTime as TextView).text = "$diffInMinutes mins"

          if (streakPrefs!!.getInt("CurrentStreakCount", 1) == 1) {
            (binding!!.llStreakCompleted.tvStreakDays as TextView).text =
              streakPrefs!!.getInt("CurrentStreakCount", 1).toString() + " Day"
          } else {
            (binding!!.llStreakCompleted.tvStreakDays as TextView).text =
              streakPrefs!!.getInt("CurrentStreakCount", 1).toString() + " Days"
          }
          (binding!!.llStreakCompleted.clStreakCompleted as ConstraintLayout).visibility = View.VISIBLE
          (binding!!.llStreakProgress.llTimer as LinearLayout).visibility = View.GONE
          (binding!!.llStreakProgress.pbStreak as ProgressBar).progress = 100
          (binding!!.llStreakProgress.tvTimer as TextView).visibility = View.INVISIBLE

        } else {
          (binding!!.llStreakProgress.pbStreak as ProgressBar).progress = progress.toInt()
          val minutesDiff = (streakDuration / 60).toInt()
          // 0 shows "0 min", 1 shows "1 min", and more shows "N mins" and makes the timer visible.
          if (minutesDiff == 0) {
            (binding!!.llStreakProgress.tvTimer as TextView).text = "0 min"
          } else if (minutesDiff == 1) {
            (binding!!.llStreakProgress.tvTimer as TextView).text = "$minutesDiff min"
          } else {
            (binding!!.llStreakProgress.tvTimer as TextView).visibility = View.VISIBLE
            (binding!!.llStreakProgress.tvTimer as TextView).text = "$minutesDiff mins"
          }
        }

      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      editor.putString("streak_date", AppConstants.STREAK_DATE_FORMAT.format(currentDate))
    }

    // commit writes synchronously, so the stored date is in place before the method goes on.
    editor.commit()

    // The count is read from the streak content provider for today's row, falling back to
    // yesterday's, then to 0 when neither exists.
    try {
      val calendar = Calendar.getInstance()
      calendar.setTimeInMillis(System.currentTimeMillis())
      // Only the hour is set to 0; subtracting 86,400,000 ms, which is 24 hours, then gives a
      // moment on the previous day.
      calendar[Calendar.HOUR_OF_DAY] = 0
      val currentTimestamp = Date(calendar.getTimeInMillis())
      val yesterdayTimestamp = Date(currentTimestamp.time - 86400000L)
      val yesterdayString = AppConstants.DAY_FORMAT.format(yesterdayTimestamp)

      val currentTimeString = AppConstants.DAY_FORMAT.format(currentTimestamp)
      val streakUri = StreakContract.StreakEntry.CONTENT_URI
      // Rows are addressed by appending the DAY_FORMAT date to the content URI.
      val uriCurrent = Uri.withAppendedPath(streakUri, currentTimeString)
      val proj = arrayOf(
        "date",
        "streak_count"
      )
      var streakCount: Int
      var c: Cursor? = getActivity()!!.getContentResolver().query(uriCurrent, proj, null, null, null)
      if (c != null && c.moveToFirst()) {
        // Column 1 is streak_count, following the projection order.
        streakCount = c.getInt(1)
        c.close()
      } else {
        val uriYesterday = Uri.withAppendedPath(streakUri, yesterdayString)
        c =
          getActivity()!!.getContentResolver().query(uriYesterday, proj, null, null, null)
        if (c != null && c.moveToFirst()) {
          streakCount = c.getInt(1)
          c.close()
        } else {
          streakCount = 0
        }
      }
      // A non-zero streak is bold black text with the red flame, and 1 reads "1 day"; zero is
      // normal default-colour text with the gray flame.
      if (streakCount != 0) {
        binding!!.llStreakProgress.tvStreakCount.setTypeface(null, Typeface.BOLD)
        binding!!.llStreakProgress.tvStreakCount.setTextColor(
          ContextCompat.getColor(
            getActivity()!!,
            R.color.pure_black
          )
        )
        if (streakCount == 1) binding!!.llStreakProgress.tvStreakCount.text =
          "$streakCount day"
        else binding!!.llStreakProgress.tvStreakCount.text =
          "$streakCount days"
        binding!!.llStreakProgress.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_flame_red_24dp, 0, 0, 0
        )
      } else {
        binding!!.llStreakProgress.tvStreakCount.setTypeface(null, Typeface.NORMAL)
        binding!!.llStreakProgress.tvStreakCount.setTextColor(
          ContextCompat.getColor(
            getActivity()!!,
            R.color.default_textview
          )
        )
        binding!!.llStreakProgress.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_flame_gray_24dp,
          0,
          0,
          0
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // When the flag is set, analyticsCountsLogged is cleared so the next scroll to the learning
    // block fetches the counts again, and the flag is reset.
    if (prefs!!.getBoolean("is_new_testupadte_analysis", false)) {
      analyticsCountsLogged = false
      prefs!!.edit().putBoolean("is_new_testupadte_analysis",false).apply()
    }

    // tvReportCard ends hidden either way; a class category also gets the "Report Card" text.
    catName = prefs!!.getString("catName", "0")
    if (!TextUtils.isEmpty(catName)) {
      if (catName!!.contains("Class") || catName!!.contains("class")) {
        binding!!.tvReportCard.visibility = View.GONE
        binding!!.tvReportCard.text = "Report Card"
      } else {
        binding!!.tvReportCard.visibility = View.GONE
      }
    }

    val currency = prefs!!.getString("total_emoney_currency", "₹")
    var prefTotalEmoney = prefs!!.getString("total_emoney", "")
    // Same three e-money cases as in onCreateView, rerun on every resume with the current purchase
    // state.
    if (!TextUtils.isEmpty(prefTotalEmoney) && !prefTotalEmoney.equals("0", true) &&
      !prefTotalEmoney.equals("0.0", true) && !contentPurchased
    ) {
      // "150.0" and "150.00" become "150"; "10.50" keeps its text because its zero does not
      // directly follow the point.
      prefTotalEmoney = prefTotalEmoney!!.replace(Regex("\\.0+$"), "")
      analytics!!.logEvent("MyProfile_top_emoney_view", null)
      binding!!.llValmerixMoney.emoneyLayout.visibility = View.VISIBLE
      binding!!.llReward.rewardLayout.visibility = View.GONE
      binding!!.separator1.visibility = View.GONE
      binding!!.tvRewards.visibility = View.GONE
      binding!!.llValmerixMoney.tvEmoney.text = "$currency$prefTotalEmoney"
      binding!!.llValmerixMoney.emoneyLayout.setOnClickListener {
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
          CommonUtil.showNoInternetDialog(getActivity())
          return@setOnClickListener
        }
        analytics!!.logEvent("MyProfile_top_emoney_click", null)
        CommonUtil.setPaymentSource(attachedContext, "Timeline Total EMoney")
        val bundle = Bundle()
        bundle.putString("catId", catId)
        bundle.putString("catName", catName)
        bundle.putString("courseId", "0")
        bundle.putString("source", "User Timeline")
        bundle.putString("ad_text", binding!!.llValmerixMoney.tvEmoney.text.toString())
        bundle.putBoolean("apply_emoney", true)
        val intent = Intent(attachedContext, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        attachedContext!!.startActivity(intent)
      }

    } else if (!TextUtils.isEmpty(prefTotalEmoney) && !prefTotalEmoney.equals("0", true) &&
      (!prefTotalEmoney.equals("0.0", true) || contentPurchased)
    ) {
      binding!!.llValmerixMoney.emoneyLayout.visibility = View.GONE
    } else {
      binding!!.llValmerixMoney.emoneyLayout.visibility = View.GONE
      binding!!.llReward.rewardLayout.visibility = View.VISIBLE
      binding!!.tvRewards.visibility = View.VISIBLE

    }

    // The premium check runs after the e-money block, so premium users end onResume with the
    // reward views hidden. When the e-money block is visible, the reward views keep the state set
    // above; otherwise the reward offer is shown.
    if (userCacheManager!!.isPremiumUser) {
      binding!!.llReward.rewardLayout.visibility = View.GONE
      binding!!.separator1.visibility = View.GONE
      binding!!.tvRewards.visibility = View.GONE
    } else if (binding!!.llValmerixMoney.emoneyLayout.visibility == View.VISIBLE || userCacheManager!!.isPremiumUser) {

    } else {
      binding!!.llReward.rewardLayout.visibility = View.VISIBLE
      binding!!.tvRewards.visibility = View.VISIBLE
      binding!!.llReward.tvCoupon.text = "LERNOVA200"
      // Re-reads the total with "0" as default to choose between the earned amount and the earn
      // offer.
      prefTotalEmoney = prefs!!.getString("total_emoney", "0")
      if (!TextUtils.isEmpty(prefTotalEmoney) && !prefTotalEmoney.equals("0", true)) {
        val rewardIcon =
          ContextCompat.getDrawable(attachedContext!!, R.drawable.reward_emoney)
        binding!!.llReward.tvEarn.setCompoundDrawablesWithIntrinsicBounds(rewardIcon, null, null, null)
        binding!!.llReward.tvEarn.text = prefs!!.getString("total_emoney_currency", "₹")+"" + prefTotalEmoney
        binding!!.llReward.tvRewardTitle.text = attachedContext!!.getString(R.string.your_valmerix_money)
      } else {
        binding!!.llReward.tvEarn.text =
          attachedContext!!.getString(R.string.earn_a) + ' ' + prefs!!.getString("converted_earn_emoney", "")
      }
    }
  }

  /**
   * Requests course stats for a period in days and a course id, with "0" meaning all courses, and
   * refills analysisItems, testItems and contentItems from the response. It returns at once
   * without a token; otherwise it shows the shimmer and hides the content until the response. A
   * non-empty list sets the pie counts and re-arms the accuracy chart animation; an empty one
   * shows the no-data view with its action. Insight cards are not refilled here.
   */
  fun loadCourseStats(period: Int, courseId: String) {

    if (TextUtils.isEmpty(userCacheManager!!.token)) return
    binding!!.nodataView.noDataLayout.visibility = View.GONE

    // Success stops this same shimmer.
    val shimmer = binding!!.shimmerVIew.content as ShimmerFrameLayout
    CommonUtil.startShimmer(shimmer)

    binding!!.llMainCOntent.visibility = View.GONE
    testItems!!.size

    val paramsBuilder = CommonParams.Builder().apply {
      add(userCacheManager!!.token, "token")
      add("YOUR_API_KEY", "apiKey")
      add(courseId, "courseId")
      add(period, "days")
    }

    val params = CommonParams(paramsBuilder)

    userCacheManager!!.token

    RestClient.getApiService().getCourseStats(params.map)
      .enqueue(object : ResponseResolver<CourseStats?>(
        hostActivity!!,
        false,
        true,
        "Course Stats",
        params.toString()
      ) {
        override fun success(response: CourseStats?) {

          // Shimmer and content visibility change only while the fragment is added; the lists
          // below are cleared either way.
          if (this@ProfileAnalysisFragment.isAdded) {
            CommonUtil.stopShimmer(shimmer)
            binding!!.llMainCOntent.visibility = View.VISIBLE
          }

          analysisItems!!.clear()
          testItems!!.clear()
          contentItems!!.clear()

          // statsList is read after !!, so a null body throws here.
          val responseInfo: List<UserInfo> = response!!.statsList
          Log.d("courseStats","responseStats="+Gson().toJson(response))
          if (!responseInfo.isNullOrEmpty()) {

            analysisItems!!.addAll(responseInfo)

            var correctCount = 0
            var incorrectCount = 0

            responseInfo.forEach { item ->

              val category = item.category?.lowercase()

              // Categories are lowercased, and only "test" and "content" get their own lists;
              // analysisItems has already taken every row.
              when (category) {

                "test" -> {
                  val label = item.title ?: ""

                  // As in applyAnalysisResponse, total unattempted questions stays out of the test
                  // rows.
                  if (!label.equals("total unattempted questions", true)) {
                    testItems!!.add(item)
                  }

                  if (label.contains("Unattempted", ignoreCase = true)) {
                    unattemptedCount = item.value.toInt()
                  }

                  if (label.contains("Correct", ignoreCase = true) &&
                    !item.value.isNullOrEmpty()
                  ) {
                    // The pair needs exactly two parts: "8 : 2" gives 8 and 2, while "8" leaves
                    // the counts at 0.
                    val parts = item.value.split(":")
                    if (parts.size == 2) {
                      correctCount = parts[0].trim().toInt()
                      incorrectCount = parts[1].trim().toInt()
                      // This hide is undone below when test rows exist, since that block sets the
                      // final visibility.
                      binding!!.cvFilterByCourseN.visibility = View.GONE
                    }
                  }
                  // The adapter gets the counts as parsed so far for every test row.
                  testAdapter!!.correctCount = correctCount
                  testAdapter!!.incorrectCount = incorrectCount
                }

                "content" -> {
                  if (
                    !item.title.equals("total attempts on my tests", true) &&
                    !item.title.equals("total ratings on my content", true) &&
                    !item.title.equals("total views on my content", true) &&
                    !item.title.equals("docs and videos uploaded", true)
                  ) {
                    contentItems!!.add(item)
                  }
                }
              }
            }
            // Clearing graphViewLogged lets the next scroll past the accuracy card animate it
            // again.
            graphViewLogged = false

            // Unlike applyAnalysisResponse, the fields take the counts even when both are 0.
            this@ProfileAnalysisFragment.correctCount = correctCount
            this@ProfileAnalysisFragment.incorrectCount = incorrectCount

          } else {
            binding!!.nodataView.noDataLayout.visibility = View.VISIBLE
            binding!!.nodataView.tvAction.visibility = View.VISIBLE
          }

          // Both adapters are notified after every response, including an empty one.
          testAdapter!!.notifyDataSetChanged()
          contentAdapter!!.notifyDataSetChanged()

          // Same layout rule as applyAnalysisResponse: with no test rows, llTests moves to index 9
          // with its no-data layout; with rows, the list and the course filter show.
          if (testItems!!.isNullOrEmpty()) {
            binding!!.llTests.visibility = View.VISIBLE
            binding!!.rvTests.visibility = View.GONE
            binding!!.noDataAnalysis.noDataLayout.visibility = View.VISIBLE
            binding!!.llMainCOntent.removeView(binding!!.llTests)
            binding!!.llMainCOntent.addView(binding!!.llTests, 9)
            binding!!.vExam.visibility = View.GONE
            binding!!.cvFilterByCourseN.visibility = View.GONE
          } else {
            binding!!.noDataAnalysis.noDataLayout.visibility = View.GONE
            binding!!.llTests.visibility = View.VISIBLE
            binding!!.rvTests.visibility = View.VISIBLE // hidden by a period without tests
            binding!!.cvFilterByCourseN.visibility = View.VISIBLE
          }
        }



        // On error the content is shown again while the fragment is added; testItems and
        // contentItems keep their earlier rows.
        override fun onError(error: APIError) {
          if (this@ProfileAnalysisFragment.isAdded) {
            binding!!.llMainCOntent.visibility = View.VISIBLE
          }
        }
      })
  }



  /**
   * Spinner selection callbacks do nothing here.
   */
  override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) =Unit
  override fun onNothingSelected(adapterView: AdapterView<*>?)  =Unit

  /**
   * Holds the static chart entry point and the number pattern that parseFloatOrZero checks
   * against.
   */
  companion object {
    /** Draws [list] into [fragment]'s test charts (the observer of a TestChartsLoader calls it). */
    @JvmStatic
    fun drawTestCharts(fragment: ProfileAnalysisFragment, list: ArrayList<Test>?) = fragment.drawTestCharts(list)

    // Accepts the same text as Double.parseDouble
    private const val FLOAT_REGEX =
      "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
  }


  /** The attached context under the name the level sheet's observer reads. */
  val mContext: Context
    get() = attachedContext!!

  // The course-stats resolver's names for this screen's lists, adapter and charts.
  /** The content figures list (contentItems) under the resolver's name. */
  @JvmField
  var statItems: ArrayList<UserInfo>? = null

  /** The test figures adapter (testAdapter) under the resolver's name. */
  @JvmField
  var statsAdapter: AnalysisAdapter? = null

  /** The latest tests of the course stats, newest first. */
  @JvmField
  var recentTests: ArrayList<Test>? = null

  /** 1 once the user has purchased content (contentPurchased), else 0: the stats stay locked at 0. */
  @JvmField
  var purchaseStatus = 0

  /**
   * Alias of setupLineChart under another name.
   */
  fun setLineChartData(entries: ArrayList<Entry>) = setupLineChart(entries)

  /**
   * Alias of setupBarChart with the same argument order: accuracy first, percentile second.
   */
  fun setBarChartData(entries: ArrayList<BarEntry>, entries2: ArrayList<BarEntry>) = setupBarChart(entries, entries2)

  /** Shows the analysis content again once an API call of this screen has failed. */
  fun handleApiError() {
    // Only the content visibility changes; the lists and the shimmer are left as they are.
    if (isAdded) {
      binding!!.llMainCOntent.visibility = View.VISIBLE
    }
  }
}
