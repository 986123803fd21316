/*
 * A flashcard deck screen that reads a content id and course ids from its launching intent and
 * first shows a title slide and a loader slide. It then swaps in the cards that FlashCardViewModel
 * returns, either from the network or from a saved copy, through onContentLoaded. A ViewPager2
 * page callback drives the progress bar through currentIndex and switches the bottom bar buttons
 * near the end of the deck. After a successful load, and again on every stop, the deck is written
 * to the front of the "recently_viewed" list in LocalCacheStore with its completion percentage.
 * onStop also folds the visit's time into a streak total in shared preferences and broadcasts it,
 * and other listener classes reach this screen's state through the public accessors at the end.
 */
package com.valmerix.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.callback.FlashCardPageListener
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.datamodels.Content
import com.valmerix.fragment.DualObserver
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ErrorUtils
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.RotatingPageTransformer
import com.valmerix.util.UserCacheManager
import com.valmerix.utilsk.NetworkMonitor
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.FlashCardViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet

/**
 * Implements FlashCardPageListener so the adapter can ask the pager to move on. The binding type
 * and view model type are passed to the generated Hilt base class.
 */
@AndroidEntryPoint
class FlashCardActivityNew :
  Hilt_FlashCardActivityNew<FlashCardViewModel, FlashCardBinding>(), FlashCardPageListener {
  /**
   * Built in onCreate over the placeholder slides, then given the real card list in
   * onContentLoaded.
   */
  private var flashCardAdapter: FlashCardAdapter? = null
  var contentId: String? = null
  private var contentType: String = ""
  var preferences: SharedPreferences? = null
  /**
   * Wherever a course id is needed (adapter, unlock checks), baseCourseId wins over this one when
   * it is not null.
   */
  private var courseId: String? = null
  private var baseCourseId: String? = null
  /**
   * True when the default preferences hold a key equal to contentId. It chooses between reading
   * the saved copy and requesting the content.
   */
  private var isContentCached: Boolean = false
  /**
   * Filled only when the intent carries both TITLE and DURATION; otherwise it stays null and null
   * is handed to the adapter.
   */
  private var flashCardSlides: ArrayList<FlashCardSlidesRecord>? = null
  lateinit var userCacheManager: UserCacheManager
  lateinit var firebaseAnalytics: FirebaseAnalytics
  lateinit var menuPopup: PopupWindow
  private var flashCardStyle: String = ""
  val pageTag: String = ""
  val flashCardViewModel: FlashCardViewModel by viewModels()
  var contentDetails: ContentDetails? = null
  var discussTabViewModel:DiscussTabViewModel?=null
  /**
   * Newest first: entries are inserted at index 0 and deduplicated by contentId before each save.
   */
  private val recentlyViewed = ArrayList<Content>()
  val tag = FlashCardActivityNew::class.java.name
  override fun inflateBinding(): FlashCardBinding = FlashCardBinding.inflate(layoutInflater)

  companion object {
    const val DEFAULT_INDEX: Int = 0

    /** Shows the content just loaded (or read back from the offline copy). */
    fun updateUi(activity: FlashCardActivityNew, details: ContentDetails) {
      activity.onContentLoaded(details)
    }
    fun saveRecentlyViewed(
      fcan: FlashCardActivityNew, a1: ContentDetails
    ) {
      // The list is fetched and its observer removed at once, so recentlyViewed is not filled from
      // the cache here; onCreate has read the saved entries into it.
      fcan.discussTabViewModel!!.fetchList("recently_viewed")
      fcan.discussTabViewModel!!.recentlyViewedData.observe(fcan) { }
      fcan.discussTabViewModel!!.recentlyViewedData.removeObservers(fcan)
      val c1 = Content(
        a1.title,
        a1.type,
        if (!TextUtils.isEmpty(a1.conId
              .toString()
          )
        ) a1.conId!!
        .toLong() else 0,
        a1.link,
        if (TextUtils.isEmpty(a1.imageUrl)) "" else a1.imageUrl,
        if (TextUtils.isEmpty(a1.subtitle)) "" else a1.subtitle
      )

      val c = fcan.flashCardViewModel.flashCards
      var size = c?.size?:0
      // The percentage is the current page index over the card count, so page 3 of a 10-card deck
      // gives 30. A one-card deck is forced to 100 because its only index, 0, would give 0.
      var perComplete = if(size>0) (fcan.binding.vPagerFlashCard.currentItem.toFloat()/size.toFloat())*100f else 0f
      if (size == 1) {
        perComplete = 100f
      }

      c1.completionPercentage = perComplete.toInt()
      // Decks at 90 percent or more are left off the list. With 10 cards, standing on the last
      // card (index 9) gives 90, so it is not added.
      if (perComplete < 90f) {
        fcan.recentlyViewed.add(0, c1)
      }
      // distinctBy keeps the first occurrence, so the entry just added at index 0 replaces older
      // copies of the same content.
      val distinctData = fcan.recentlyViewed.distinctBy {
        it.contentId
      }
      fcan.insertIntoDb(
        "recently_viewed",
        Gson().toJson(distinctData)
      )
    }
  }
  /**
   * Runs on lifecycleScope, so the request is cancelled if the activity is destroyed; the result
   * arrives through contentDetailsResponse.
   */
  private fun fetchContentDetails() = lifecycleScope.launch {

    flashCardViewModel.fetchContentDetails(contentId, this@FlashCardActivityNew)

  }

  fun insertIntoDb(listName: String, json: String) {
    // A fresh scope rather than lifecycleScope, so a write started from onStop is not cancelled
    // when the activity is destroyed.
    CoroutineScope(Dispatchers.IO).launch {
      LocalCacheStore.insertList(this@FlashCardActivityNew, listName, json)

    }
  }
  /**
   * Set again by the retry, view-plan and unlock buttons; cleared when page 0 is selected during
   * the first openings counted by FLASH_ANIM.
   */
  private var showPageAnim=true
  /**
   * The adapter calls this to advance the pager one page past the given position.
   */
  override fun onPageChanged(position: Int) {
    Log.d("clicked crad", position.toString())
    binding.vPagerFlashCard.setCurrentItem(position + 1)
  }

  /**
   * Set once in onCreate; unlike screenStartTime it is not reset when the screen is restarted.
   */
  private var startTime: Long = 0

  override fun onDestroy() {
    super.onDestroy()
    Log.d(tag, "onDestroy: .............")
    // The callback object refers to this activity, so it is detached from the pager here.
    binding.vPagerFlashCard.unregisterOnPageChangeCallback(pageChangeListener)

  }
  override fun onRestart() {
    super.onRestart()
    Log.d(tag, "onRestart: ")
  }
  override fun onStart() {
    super.onStart()
    screenStartTime = System.currentTimeMillis()
  }
  private fun onContentLoaded(a1: ContentDetails) {
    // An empty card list triggers the extra-details request; its observer in onCreate then opens
    // the payment screen and finishes.
    if (a1.flashCards.isEmpty()) {
      lifecycleScope.launch {
        flashCardViewModel.fetchContentExtraDetails(a1.conId, courseId)
      }
    }

    // The view model keeps the real cards so onPageSelected and the percentage in
    // saveRecentlyViewed measure against the deck size, not the placeholder slides.
    flashCardViewModel.flashCards = a1.flashCards
    contentDetails = a1
    if (ProgressDialogHelper.isShowing()) {
      ProgressDialogHelper.dismiss()
    }
    // The adapter is normally already built in onCreate, so the else branch is the usual path.
    if (flashCardAdapter == null) {
      flashCardAdapter = FlashCardAdapter(
        this,
        if (baseCourseId != null) baseCourseId!! else courseId!!,
        a1.flashCards,
        this
      )
      flashCardAdapter!!.headCss = a1.headCss
      binding.vPagerFlashCard.adapter = flashCardAdapter
    } else {
      // A null or empty headCss leaves the previous value in place.
      if (a1.headCss != null && a1.headCss.isNotEmpty()) {
        flashCardAdapter!!.headCss = a1.headCss
      }
      flashCardAdapter!!.flashCards = flashCardViewModel.flashCards!!
      // The list replaces the placeholder slides built in onCreate, so its size may change.
      flashCardAdapter!!.notifyDataSetChanged()
    }

    flashCardStyle = a1.flashCardStyle!!
    // Any night mode other than "yes", including undefined, is treated as light mode.
    flashCardAdapter!!.isDarkModeEnable = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_NO -> false
      Configuration.UI_MODE_NIGHT_YES -> true
      else -> false
    }
    // Raised from the 3 set in onCreate once real cards exist.
    if (a1.flashCards.isNotEmpty()) binding.vPagerFlashCard.offscreenPageLimit = 5
    // IS_SHOW_HAND_ANIM counts loads up to 2: the first load moves 0 to 1, the next moves 1 to 2,
    // and later loads leave it at 2.
    if (preferences != null && preferences?.getInt("IS_SHOW_HAND_ANIM", 0) == 0) {
      preferences?.edit()?.putInt("IS_SHOW_HAND_ANIM", 1)?.apply()
    } else {
      Log.d(tag, "onCreate: ---" + preferences?.getInt("IS_SHOW_HAND_ANIM", 0))
      val count = preferences?.getInt("IS_SHOW_HAND_ANIM", 0)
      if ((count?:0) < 2) {
        preferences?.edit()?.putInt("IS_SHOW_HAND_ANIM", (count?:0) + 1)?.apply()
      }
    }
    // Replaces the adapter's position listener with one that only logs.
    flashCardAdapter?.positionListener = object : FlashCardAdapter.PositionListener {
      override fun onPageChanged(position: Int) {
        Log.d(tag, "optionSelected: ....$position")
      }
    }
    // The maximum is the last card index, so with 10 cards the bar is full (9) on the last card.
    binding.linearPgBar.max = a1.flashCards.size - 1
    if (!TextUtils.isEmpty(courseId) && courseId == "") {
      a1.conId!!.toLong()
      //insert content id in courseId wise
      val distinctData = LinkedHashSet<Content>(null) as? List<Content>

      insertIntoDb(
        "recently_viewed_course_wise",
        Gson().toJson(distinctData)
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    preferences = PreferenceManager.getDefaultSharedPreferences(this)
    // FLASH_ANIM counts how often this screen has been created; onPageSelected reads it to limit
    // the first-page animation to the early openings.
    preferences!!.edit().putInt("FLASH_ANIM", preferences!!.getInt("FLASH_ANIM", 0) + 1).apply()
    CommonUtil.maintainStreak(this)
    userCacheManager = UserCacheManager(this)

    contentId = intent?.extras?.getString("content_ID")
    contentType = intent?.extras?.getString("content_TYPE") ?: ""
    // When the extra is absent this gives "0"; when the key is present but mapped to null it gives
    // "".
    courseId = intent?.extras?.getString("courseId", "0") ?: ""
    baseCourseId = intent?.extras?.getString("baseCourseId", null)
    binding.crossImageView.setOnClickListener {
      finish()
    }

    // The bar follows currentIndex, which onPageSelected posts.
    flashCardViewModel.currentIndex.observe(this) {
      binding.linearPgBar.progress = it
    }

    // Created directly with the application rather than through ViewModelProvider, so it is not
    // kept across configuration changes and the later null checks find it already set.
    discussTabViewModel = DiscussTabViewModel(application)
    // The recently viewed list saved so far is read back (at most four entries, as DualObserver
    // keeps them), so the saves below put this deck in front of it instead of replacing it.
    LocalCacheStore.read(this, "recently_viewed")?.let { DualObserver(this, 1).onChanged(Gson().fromJson(it, Array<Content>::class.java).toCollection(ArrayList())) }
    // onCreate runs on without waiting for this delay, so isContentCached, assigned further down,
    // is already set when the observer below reads it.
    lifecycleScope.launch {

      delay(500)
      // The content id must be present in the intent; a missing content_ID throws here.
      val contentId = contentId!!
      if (discussTabViewModel == null) {
        discussTabViewModel = ViewModelProvider(this@FlashCardActivityNew)[DiscussTabViewModel::class.java]
      }
      discussTabViewModel!!.fetchList("flashcard_last_access")
      discussTabViewModel!!.lastAccessData.observe(this@FlashCardActivityNew) {
        // A cached deck is read back from the saved copy (or asked for when the copy lacks it);
        // otherwise the content page is asked for.
        lifecycleScope.launch { if (isContentCached) CheckSavedInDb(it?.let { saved -> JsonParser.parseString(saved).asJsonObject }, contentId) else RequestContentDetails() }
      }
    }
    // When isInfinity is true, the payment screen opens with the saved category and base course id
    // and this screen finishes. The rest of onCreate still runs, because finish() does not return
    // early.
    if (intent.hasExtra("isInfinity")) {
      if (intent.getBooleanExtra("isInfinity", false)) {
        val args = Bundle()
        args.putString("catId", preferences!!.getString("catId", "0"))
        args.putString("catName", preferences!!.getString("catName", "0"))
        args.putString("courseId", intent.getStringExtra("baseCourseId"))
        val intent=Intent(this@FlashCardActivityNew,PaymentBaseActivity::class
          .java)
        intent.putExtras(args)
        startActivity(intent)
        finish()
      }
    }

  binding.vPagerFlashCard.registerOnPageChangeCallback(pageChangeListener)
    binding.vPagerFlashCard.offscreenPageLimit = 3
    binding.vPagerFlashCard.setPageTransformer(RotatingPageTransformer())

    isContentCached = preferences!!.contains(contentId)
    startTime = System.currentTimeMillis()

    // The title slide shows the title and the first word of DURATION; for example, "12 min" gives
    // "12 Flashcards". The second slide is the loader placeholder.
    if (intent.hasExtra("TITLE") && intent.hasExtra("DURATION")) {
      val title = intent.getStringExtra("TITLE")
      val duration = intent.getStringExtra("DURATION")

      flashCardSlides = ArrayList()
      val slideHeader = "<div class=\"flashheaderslide\"><div class=\"flashheaderslideheading\" " +
          "style='font-weight: 800 !important;font-size: 24px !important;text-align: center !important;'>" +
          title + "</div><div class=\"\" style='font-weight: 700 !important;font-size: 16px !important;text-align: center !important;margin-top:6px;'>" + duration!!.split(" ").toTypedArray()[0] + " Flashcards" + "</div></div>"

      flashCardSlides!!.add(FlashCardSlidesRecord(slideHeader))

      showLoader =false
      flashCardSlides!!.add(FlashCardSlidesRecord("Loader"))
    }

    // The first adapter holds only the placeholder slides, or null when no title extras were
    // given.
    flashCardAdapter = FlashCardAdapter(
      this, (baseCourseId ?: courseId)!!,
      flashCardSlides,
        this
    )
    binding.vPagerFlashCard.adapter = flashCardAdapter
    firebaseAnalytics
      .logEvent("FlashCard_firstScr_view", null)
    // A 200 response hides the placeholder animation, shows the cards, caches the deck and records
    // it as recently viewed. Any other code only hides the placeholder.
    flashCardViewModel.contentDetailsResponse.observe(this) {
      if (it != null) {
        if (it.code() == 200) {

          binding.rlPlaceholder.placeholderLayout.visibility = View.GONE
          binding.rlPlaceholder.iv.cancelAnimation()
          binding.rlPlaceholder.iv.visibility = View.GONE

          binding.parentMainData.visibility = View.VISIBLE
          val a1 = it.body()
          if (a1 != null) {
            onContentLoaded(a1)
          }

          val contentDetails1 = it.body()!!
          // The saved copy is a JSON object keyed by the content id whose value is the whole
          // ContentDetails; the cached-read path in the delayed block parses this same shape.
          val flashCardFromAPI = JsonObject()
          if (discussTabViewModel == null) {
            val provider = ViewModelProvider(/* owner = */ this@FlashCardActivityNew)
            // Attempt to get cached instance, or create new
            discussTabViewModel = provider.get(
              DiscussTabViewModel::class.java
            )
          }
          discussTabViewModel!!.fetchList("flashcard_last_access")
          discussTabViewModel!!.lastAccessData.observe(this@FlashCardActivityNew) {

          }
          val contentId = contentId
          flashCardFromAPI.add(
            contentId,
            Gson().toJsonTree(contentDetails1, ContentDetails::class.java).asJsonObject
          )
          // cache same flash card to get for later use
          LocalCacheStore.insertList(
            this@FlashCardActivityNew, "flashcard_last_access",
            Gson().toJson(flashCardFromAPI)
          )
          // removeObservers(owner) drops every observer this activity placed on lastAccessData,
          // including the saved-copy lookup registered in the delayed block, so that lookup stops
          // reacting after the first successful response.
          discussTabViewModel!!.lastAccessData.removeObservers(this)
          saveRecentlyViewed(this, it.body()!!)

        } else {
          binding.rlPlaceholder.placeholderLayout.visibility = View.GONE
          binding.rlPlaceholder.iv.cancelAnimation()
          binding.rlPlaceholder.iv.visibility = View.GONE

          binding.parentMainData.visibility = View.VISIBLE

        }
      }

      // Runs only for a successful response.
      if (it != null && it.code() == 200) {
        // Runs after the branches above, so the read status is updated after the cards are shown
        // and cached.
        flashCardViewModel.updateReadStatusInCourse(
              contentId,
            contentResolver,
          courseId
        )
      }
    }



    // Failures are sent to the error log under "Content_SaveTimeSpent"; for a 500, the raw error
    // body text is added as a JSON string.
    flashCardViewModel.saveTimeSpentResponse.observe(this) {
      if (it != null) {
        if (it.code() == 200) {
          if (it.body() != null) {
            val moduleResponse = it.body()
            Log.e(tag, "onCreate: ------$moduleResponse")
          }
        } else {
          var errorString = ""
          if (it.code() == 500) {
            errorString = Gson().toJson(it.errorBody()!!.string())
          }
          val errorModel: APIError = ErrorUtils.parseError(it)
          CommonUtil.callAPIErrorLogApi(
            this, errorModel,  errorString, "Content_SaveTimeSpent",
            pageTag
          )
        }

      }
    }

  // Returns to the first card and lets the first-page animation run again.
  binding.ivRetry.setOnClickListener {
      showPageAnim = true
      binding.vPagerFlashCard.setCurrentItem(0, true)
    }
    // This goes through the dispatcher, so the back callback registered at the end of onCreate
    // shows the rating dialog and finishes the screen.
    binding.viewAgainTv.setOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }

    // VIP users only hide the button. Users whose course is unlocked go back to card 0. Everyone
    // else is sent to the payment screen with the course id, and this screen finishes.
    binding.unlockFlashCardTv.setOnClickListener {
      if (userCacheManager.isVip) {
        // already subscribed
        binding.unlockFlashCardTv.visibility = View.GONE
      } else {

        val s1 = if (baseCourseId != null) baseCourseId!! else courseId
        if (CommonUtil.isCourseUnlocked(userCacheManager, s1)) {
            binding.vPagerFlashCard.setCurrentItem(0, true)
            showPageAnim = true
        } else {
          CommonUtil.setPurchaseSource(
            this@FlashCardActivityNew,
            "Locked Flash Card"
          )
          val args = Bundle()
          args.putString("courseId", s1)
          args.putString(
            "loader",
            "Locked Document \nPart of Scholaro Infinity Package"
          )
          val intent=Intent(this@FlashCardActivityNew,PaymentBaseActivity::class
            .java)
          intent.putExtras(args)
          startActivity(intent)
          finish()
        }
      }
    }
    binding.tvViewPlan.setOnClickListener {
      showPageAnim = true
      binding.vPagerFlashCard.setCurrentItem(0, true)
    }
    // Every emission opens the payment screen with the bundle id and infinity flag and a null
    // course id, then finishes this screen.
    flashCardViewModel.contentExtraDetails.observe(
      this) {
          Log.e("chcc","contentExtraDetails__"+it.isInfinity+"__null")
          CommonUtil.setPurchaseSource(this, "Paid Content")
          val args = Bundle()
          args.putString("courseId", null)
          args.putString(
            "loader",
            "Locked Document \nPart of Scholaro Infinity Packag"
          )
          args.putInt(
            "bundleId",
            it.bundleId
          )
          args.putBoolean(
            "isInfinity",
            it.isInfinity
          )
          val intent=Intent(this@FlashCardActivityNew,PaymentBaseActivity::class
            .java)
          intent.putExtras(args)
          startActivity(intent)
          finish()
    }

    // Replaces the default back behaviour: the rating dialog is shown and the screen finishes.
    onBackPressedDispatcher.addCallback {
    RatingUtils.showRatingDialog(this@FlashCardActivityNew, 5)
      val now = System.currentTimeMillis()
      val duration = (now - startTime) / 1000
      finish()
    }

  }

  /**
   * A property initializer, so the callback exists before onCreate registers it, even though it is
   * declared lower down.
   */
  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      Log.d(tag, "onPageScrolled: -----")
    }

    override fun onPageSelected(position: Int) {
      // Before the real cards are loaded, page selections on the placeholder slides change nothing
      // here.
      val c = flashCardViewModel.flashCards ?: return
      Log.d(tag, "onPageSelected: ===$position....${c.size}.")
      // The progress bar follows every page, the last one included.
      if (position < c.size) {
        flashCardViewModel.currentIndex.postValue(position)
      }
      // On the last card the unlock banner is hidden and "view again" is shown only when the
      // course is unlocked.
      if (position == c.size - 1) {
        flashCardViewModel.isLastPage = true
        binding.rvUnlockBanner.visibility = View.GONE
        val s1 = if (baseCourseId != null) baseCourseId!! else courseId
        if (CommonUtil.isCourseUnlocked(userCacheManager, s1)) {
          binding.viewAgainTv.visibility = View.VISIBLE
        } else binding.unlockFlashCardTv.visibility = View.GONE
      } else if (position == c.size - 2) {

        binding.viewAgainTv.visibility = View.GONE
        binding.unlockFlashCardTv.visibility = View.GONE
      } else {
        // Earlier cards show the retry button on every page except the first.
        binding.ivRetry.visibility =
            if (position == 0) View.GONE else View.VISIBLE
        binding.viewAgainTv.visibility = View.GONE
        binding.unlockFlashCardTv.visibility = View.GONE
        flashCardViewModel.isLastPage = false
        binding.laFlashCard.visibility = View.GONE
        // For the first few openings, selecting page 0 with showPageAnim set clears the flag at
        // once and again after one second.
        if (preferences!!.getInt("FLASH_ANIM", 0) <= 2 && position == 0 && showPageAnim) {
          Handler(
            Looper.getMainLooper()
          ).postDelayed({ showPageAnim = false }, 1000)
          showPageAnim = false
        }
      }

      binding.vPagerFlashCard.setCurrentItem(position,true)
    }
  }

  private var showLoader =true
  /**
   * Repeats the save done in saveRecentlyViewed with the page reached now. For example, leaving on
   * page 4 of 8 records 50 percent, and the dedupe keeps this newest entry.
   */
  override fun onStop() {
    super.onStop()
    Log.d(tag, "onStop: ..................")
    val a1=contentDetails
   if(a1!=null)
   {
     val c1 = Content(
       a1.title,
       a1.type,
       if (!TextUtils.isEmpty(a1.conId
           .toString()
       )
       ) a1.conId!!.toLong() else 0,
       a1.link,
       if (TextUtils.isEmpty(a1.imageUrl)) "" else a1.imageUrl,
       if (TextUtils.isEmpty(a1.subtitle)) "" else a1.subtitle
     )

     val c = flashCardViewModel.flashCards
     var size = c?.size?:0
     var perComplete = if(size>0) (binding.vPagerFlashCard.currentItem.toFloat()/size.toFloat())*100f else 0f
     if (size == 1) {
       perComplete = 100f
     }

     c1.completionPercentage = perComplete.toInt()
     if (perComplete < 90f) {
       recentlyViewed.add(0, c1)
     }
     val distinctData = recentlyViewed.distinctBy {
       it.contentId
     }
     Log.d("savedd","yes")
     insertIntoDb(
       "recently_viewed",
       Gson().toJson(distinctData)
     )
   }
        val temp2 = Date(System.currentTimeMillis())
       // Streak values live in their own preferences file, separate from the default preferences
       // used elsewhere here.
       val prefs = getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
        // screenStartTime is reset in onStart, so spentTime measures one visit.
        val spentTime = System.currentTimeMillis() - screenStartTime
        val today = AppConstants.DATE_FORMATTER.format(temp2) ?: AppConstants.DATE_FORMATTER.format(temp2)
          // The first argument is the visit length in milliseconds, timeSpent is that length in
          // seconds, and prevTimeSpent is the stored streak duration before this update.
          networkStateCallback(
              spentTime,
              this@FlashCardActivityNew,
              prefs,
              today,
              temp2,
              spentTime/1000,
             prefs.getLong("streak_duration", 0)
          )
  }


  private var screenStartTime = System.currentTimeMillis()

  /**
   * The method writes streak_duration twice: once at once from the filter rules, and again inside
   * the coroutine from a second rule that decides the final stored value.
   */
  private fun networkStateCallback(
    l1: Long,
    fcan: FlashCardActivityNew,
    prefs: SharedPreferences,
    format: String,
    temp2: Date,
    timeSpent: Long,
    prevTimeSpent: Long
  ) {
    val connectivityManager = fcan.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val coroutineScope = fcan.lifecycleScope


    // Check the current connectivity state
    val hasInternet = connectivityManager.allNetworks.any { network ->
      val capabilities = connectivityManager.getNetworkCapabilities(network)
      capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
    NetworkMonitor.isConnected.postValue(hasInternet)
    // The streak update runs once per call with the connectivity state read above.
    hasInternet.let {

      // True for the first update of a day, including when no date has been stored yet.
      val isResumed =
        if (prefs.getString("prev_streak_date", "")!! == format) {
          false
        } else {
          true
        }
      val editor = prefs.edit()
      // The time in seconds since the previous update, or 0 when there was none.
      val timeDiff =
        if (prefs.contains("prev_streak_time")) (temp2.time - prefs.getLong(
          "prev_streak_time",
          0
        )) / 1000 else 0L

      // For example, a 30 s visit 100 s after the last update is filtered out, and so is any visit
      // more than 180 s after it. A 200 s visit 100 s after the last update is kept, and so is a
      // 30 s visit exactly 180 s after it, since no clause matches.
      val isFilteredOut =
        (timeSpent < 60 && timeDiff < 60) || (timeSpent < 60 && timeDiff in 60..179) || (timeDiff < 60 && timeSpent in 60..179) || timeDiff > 180
      // Time is only added while online; offline visits keep the stored total unchanged unless
      // they are filtered out, which sets it to 0.
      val streakDuration = if (isFilteredOut) 0L else prefs.getLong(
        "streak_duration",
        0
      ) + (if (it) timeSpent else 0L)
      editor.putLong("streak_duration", streakDuration)
      editor.putBoolean("isPrevDayResumed", isResumed)
      editor.putLong("prev_streak_time", temp2.time)
      editor.putString("prev_streak_date", format)
      editor.apply()
      val timePrevStreak = l1

      Log.d("timeee", "time")
      coroutineScope.launch {
        // Broadcast the updated streak duration
        val intent =
          Intent(AppConstants.ACTION_UPDATE_STREAK_DURATION)
            .putExtra("courseId", courseId)
            .putExtra("time_spent", timeSpent)
            .putExtra("startTime", screenStartTime)
            .putExtra("time_diff", timeDiff)
            .putExtra("streak_duration", streakDuration)
            .putExtra("content_id", "${contentId}|${timeSpent.toInt()}")
            .putExtra("duration", "${timeSpent.toInt()} sec")
        sendBroadcast(intent)
        val streakDurationToSend: Long
        val finalStreakDuration: Long
        // For example, a 90000 ms visit sends 90. A 20000 ms visit with a stored 30 on a day
        // already counted sends 0, since 20 plus 30 is under 60. Otherwise the stored value is
        // sent.
        if (l1 / 1000 >= 60) {
          streakDurationToSend = l1 / 1000
        } else if ((timePrevStreak / 1000 + prevTimeSpent) < 60 && !isResumed) {
          streakDurationToSend = 0
        } else {
          streakDurationToSend = prevTimeSpent
        }
        // For example, with a 100 s visit, a stored 100 and timeDiff 50, the sum of 200 reaches
        // 180, so the final value is the 100 chosen above.
        if (timeDiff > 180) {
          finalStreakDuration = timeSpent
        } else if ((timeSpent + prevTimeSpent) >= 180) {
          finalStreakDuration = streakDurationToSend
        } else {
          finalStreakDuration = timeSpent
        }
        // Overwrites the value written before the broadcast, using the same editor.
        editor.putLong("streak_duration", finalStreakDuration).apply()
      }
    }


  }

  // The offline-copy and request pieces (CheckSavedInDb, ParseSavedContent, RequestContentDetails,
  // FetchExtraDetails) reach the screen's state through these.
  val isNoInternet: Boolean get() = !CommonUtil.isNetworkAvailable(this)
  val conId: String? get() = contentId
  val guidWithType: String? get() = contentDetails?.getGuidWithType()

  // The feedback sheet rates the deck's file and names the slide the learner is on (1-based).
  val guid: String? get() = contentDetails?.fileGuid ?: contentDetails?.guid
  val slideNumber: Int get() = (flashCardViewModel.currentIndex.value ?: 0) + 1

  fun sessionManager(): UserCacheManager = userCacheManager

  fun flashCardViewModel(): FlashCardViewModel = flashCardViewModel

  /**
   * The result arrives through the contentDetailsResponse observer set in onCreate.
   */
  fun loadContentDetails() {
    fetchContentDetails()
  }

  /**
   * Renamed on the JVM because the contentDetails property already generates a setter with the
   * same name.
   */
  @JvmName("contentDetailsUpdate")
  fun setContentDetails(details: ContentDetails) {
    contentDetails = details
  }

  // The options menu and its listeners (ClickHandler, ActionClickListener2, MultiClickListener)
  // reach the screen's state under these names.
  var isSaved: Boolean = false
  var titleOverride: String? = null
  val courseTitle: String? get() = intent.getStringExtra("TITLE")
  val prefs: SharedPreferences? get() = preferences

  /** The options menu popup. */
  var popup: PopupWindow
    get() = menuPopup
    set(value) {
      menuPopup = value
    }
  val optionsDialog: PopupWindow get() = menuPopup

  fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics

  /**
   * Renamed on the JVM because the firebaseAnalytics property already generates a getter with this
   * name.
   */
  @JvmName("firebaseAnalyticsOf")
  fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

  @JvmName("bindingOf")
  fun getBinding(): FlashCardBinding = binding
  /** Puts the bottom bar back in its first-card state after "view again" returns to card 0. */
  fun setBottomNav() {
    // Marks the deck as not on its last page and hides the retry, view-again and unlock buttons.
    flashCardViewModel.isLastPage = false
    binding.ivRetry.visibility = View.GONE
    binding.viewAgainTv.visibility = View.GONE
    binding.unlockFlashCardTv.visibility = View.GONE
  }

  // The save-to-revise option (ClickActionListener2) reads these names.
  @get:JvmName("analyticsValue")
  val analytics: FirebaseAnalytics get() = firebaseAnalytics
  val progressPopup: PopupWindow get() = menuPopup

  /** Restart (ToolbarActionListener): the deck is drawn again from its first card. */
  fun initViewpager() {
    setBottomNav()
    // Hides the bottom bar buttons, then rebinds every page of the current card list.
    flashCardAdapter?.notifyDataSetChanged()
  }

  /** The recently viewed list (recentlyViewed, the same list) under the name its observer fills. */
  @JvmField
  val displayedItems: ArrayList<Content> = recentlyViewed
}
