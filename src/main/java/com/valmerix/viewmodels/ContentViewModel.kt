/*
 * Holds the state of a content-viewing screen and runs the loads, saves and reports for one
 * content item. Network loads run in viewModelScope through mainRepository and publish their
 * results to LiveData that the screen observes. Failures go to Firebase Analytics through
 * logEvents and to a feedback endpoint through sendError. Offline copies, recently viewed lists
 * and course lists are written through a ContentResolver to CourseDbContract URIs keyed by
 * contentUniqeId, so conId or guid must be set before that key is first read. A block of JVM-named
 * accessors at the end exposes the mutable screen state to Java callers.
 */
package com.valmerix.viewmodels

import com.valmerix.retrofit2.ErrorUtils
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabaseLockedException
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.contentLearn.model.VideoParts
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseSubject
import com.valmerix.datamodels.ContentItem2
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.ContentPageDbHelper
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.util.ConnectivityLiveData
import com.valmerix.util.UserCacheManager
import com.facebook.appevents.AppEventsLogger
import com.google.android.youtube.player.YouTubePlayer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale

@Keep
class ContentViewModel(internal val mainRepository: MainRepository) : ViewModel() {

  /**
   * Lateinit: it must be assigned, for example through setConnected, before it is read, or Kotlin
   * throws UninitializedPropertyAccessException.
   */
  @set:JvmName("assignConnected")
  lateinit var isConnected: ConnectivityLiveData

  /**
   * sendError dereferences this with !!, so it must be set before any load fails.
   */
  @get:JvmName("userCacheManagerValue")
  var userCacheManager: UserCacheManager? = null
  @get:JvmName("defaultPreferencesValue")
  lateinit var defaultPreferences: SharedPreferences
  var isShownDialog = false
  /**
   * Kept as text. For content that is neither video nor "c", saveRecentView parses it as the total
   * page count, and falls back to reading it as an "m:ss" duration when it is not a number.
   */
  var numberOfPages = "0"
  @set:JvmName("assignQFlag")
  var qFlag = 0
  var isSaved = false
  var isShowMoreTimelin = true
  lateinit var mYtPlayer: YouTubePlayer
  var isPlayingTts = false
  var isContentLimitReached = false
  /**
   * Shared by getContentDetail and getContentDetailDoc, and raised at the start of every call,
   * retries included. A failing first call brings it to 1 and retries because 1 < 2. The retry
   * brings it to 2, so a second failure publishes instead of retrying.
   */
  var retryApiContet = 0
  @get:JvmName("contentDetailsLiveData")
  val contentDetails = MutableLiveData<ContentDetails?>()
  val contentExtraDetails = MutableLiveData<ContentExtraDetails?>()
  lateinit var gson: Gson


  var mRecentlyViewContentCourseWises = ArrayList<CourseSubject?>()
  /**
   * Held by saveContentForOffline, so two offline saves cannot interleave their count, delete and
   * insert steps.
   */
  val lock = Any()
  var subCouName = ""
  @get:JvmName("upNextListValue")
  var upNextList = ArrayList<ContentPageList>()
  @get:JvmName("upNextListResponseLiveData")
  val upNextListResponse = MutableLiveData<ArrayList<ContentPageList>?>()
  lateinit var audioManager: AudioManager

  @get:JvmName("conIdValue")
  var conId = 0L
  @get:JvmName("directCourseIdValue")
  var directCourseId: String? = null
  var currentBundleId = 0
  lateinit var youTubePlayerFragment: com.google.android.youtube.player.YouTubePlayerFragment
  @get:JvmName("firebaseAnalyticsValue")
  lateinit var firebaseAnalytics: FirebaseAnalytics
  var isDismissedSent = false
  var videoTimeNetOff = 0
  var videoTimeNetOn = 0
  @JvmField
  var recentlyViewedList: ArrayList<Content> = ArrayList()
  var seekTime = -1

  /**
   * saveRecentView reads its value for video and "c" content as the current position and measures
   * it against a total in seconds from getTimeFromDuratio.
   */
  var playerCurrentTime: MutableStateFlow<Long>? = MutableStateFlow(0L)
  @get:JvmName("contentTypeValue")
  var contentType: String? = null

  val docLoadmsgList = listOf(
      "Your document is on its way",
      "Fetching your document from the ValmeRix library",
      "It's taking a bit longer. Please wait a few more seconds",
      "This is taking a while, please wait a few more seconds"
  )

  var isContentLocked = false
  @get:JvmName("docVideoViewCountValue")
  @set:JvmName("assignDocVideoViewCount")
  var docVideoViewCount = 0
  @set:JvmName("assignFullScreen")
  var isFullScreen = false
  var saveDataonResume = false
  var ytChanelName: String? = null
  var highlightColorString: String = ""
  lateinit var playbackAttributes: AudioAttributes
  var isBackPressedFromWvYoutube: Boolean = false
  var isShortVideo:Int = 0

  var isActiveSubscriptionOfCourseID = MutableLiveData<Boolean?>()
  var baseCourseID: String? = null

  var youtubeURL = "iaKySstDrx0"
  lateinit var appEventsLogger: AppEventsLogger
  @get:JvmName("contentRatingValue")
  @set:JvmName("assignContentRating")
  var contentRating = 0
  var isInfinity = false
  /**
   * Set to true on every exception caught by the two detail loaders, including ones that are not
   * network timeouts.
   */
  var isTimeoutIssue = MutableLiveData<Boolean>()
  /**
   * For documents this holds the current page. For video and "c" content, saveRecentView
   * overwrites it with the player position before it works out progress.
   */
  var finalCurrentPage = 1
  var optionsView = false

  var isUndoHighlight = false
  var deepLinkCal: String? = null
  var videopartsTopicsLists = ArrayList<VideoParts>()
  var tts: TextToSpeech? = null
  @set:JvmName("assignPlayerStatus")
  var playerStatus: Int = 0

  var unLockAdShown = false
  var forceOpen = false
  var scrollPosition = 0
  var startReadingTime = 0L
  @get:JvmName("guidValue")
  var guid: String = ""
  @get:JvmName("contentTitleValue")
  var contentTitle: String = ""
  var ttsText: String = ""

  // The content id, or the guid when no id is set; fixed on first access
  val contentUniqeId: String by lazy {
    // Long 0 prints as "0", so a zero id falls back to guid. With conId 512 the key is "512"; with
    // conId 0 it is whatever guid holds on first read.
    val id = conId.toString()
    if (id != "0") id else guid
  }

  /**
   * Appends to upNextList without clearing it, so each call adds its items after the existing
   * ones. A null list adds nothing.
   */
  fun feedUpNextFromLocal(upNextList1: List<ContentItem2>?) {
    if (upNextList1 != null) {
      for (content in upNextList1) {
        var cType = content.getContentType()
        // Any item whose type flag is not 1 is stored with type "q", whatever its own content type
        // says.
        if (content.getTypeFlag() != 1) {
          cType = "q"

        }

        // Every entry takes this view model's directCourseId, not a course id from the item.
        upNextList.add(
            ContentPageList(
                content.getConId(),
                content.getTypeFlag(),
                content.getTitle(),
                content.getImageUrl(),
                content.getDuration(),
                content.getViewCount(),
                directCourseId,
                cType,
                content.getSubCourseId(),
                content.getSubCourseName()
            )
        )
      }
    }
  }

  /**
   * Returns as soon as the coroutine is launched, and the result arrives later through
   * contentDetails. viewModelScope runs on the main dispatcher, so setting value directly is
   * allowed here.
   */
  suspend fun getContentDetail(map: HashMap<String, String>) {
    retryApiContet++

    viewModelScope.launch {
      try {
        val response = mainRepository.getContentPage(map)

        when {
          // Only a 200 with a body counts as success. A non-200 response with no error body
          // matches neither branch and leaves contentDetails unchanged.
          response.code() == 200 && response.body() != null -> {
            contentDetails.value = response.body()
          }

          response.errorBody() != null -> {
            // Replaces the default message in api_error, so it keeps the last parsed server error.
            api_error = ErrorUtils.parseError(response).message
            logEvents(api_error, "getContentDetail")
            sendError(api_error, "Content_v1_Details", map.toString())

            // The retry is a fresh call that launches its own coroutine. Once retries run out,
            // response.body() is published, and for an error response that is null, which
            // observers see as failure.
            if (retryApiContet < 2) getContentDetail(map)
            else contentDetails.value= response.body()

          }
        }
      } catch (e: SocketTimeoutException) {
        // The retry or the null result is set off before the error is reported, so observers may
        // react before logging finishes.
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetail(map)else contentDetails.value= null

        sendError(e.message!!, "Content_v1_Details", map.toString())
        logEvents(e.message, "getContentDetail")
      } catch (e: SocketException) {
        e.printStackTrace()
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetail(map)else contentDetails.value= null

        sendError(e.message!!, "Content_v1_Details", map.toString())
        logEvents(e.message, "getContentDetail")
      } catch (e: Exception) {
        // Catches everything else, including failures while parsing the body, and handles it the
        // same way as a socket error.
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetail(map)else contentDetails.value= null

        logEvents(e.message, "getContentDetail")
        sendError(e.message ?: "Unknown error", "Content_v1_Details", map.toString())
        e.printStackTrace()
      }
    }
  }

  /**
   * This method shares retryApiContet with getContentDetail. Its retries call getContentDetailDoc
   * again with the same map.
   */
  suspend fun getContentDetailDoc(map: HashMap<String, String>) {
    retryApiContet++
    viewModelScope.launch {
      try {
        val response = mainRepository.getContentDetailDoc(map)

        when {
          response.code() == 200 && response.body() != null -> {
            contentDetails.value = response.body()
          }

          response.errorBody() != null -> {
            api_error = ErrorUtils.parseError(response).message
            // Uses the same event and API names as getContentDetail, so reports from the two
            // loaders cannot be told apart in analytics.
            logEvents(api_error, "getContentDetail")
            sendError(api_error, "Content_v1_Details", map.toString())
            if (retryApiContet < 2) getContentDetailDoc(map)
            else contentDetails.value= response.body()

          }
        }
      } catch (e: SocketTimeoutException) {
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetailDoc(map) else contentDetails.value= null
        sendError(e.message!!, "Content_v1_Details", map.toString())
        logEvents(e.message, "getContentDetail")
      } catch (e: SocketException) {
        e.printStackTrace()
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetailDoc(map) else contentDetails.value= null
        sendError(e.message!!, "Content_v1_Details", map.toString())
        logEvents(e.message, "getContentDetail")
      } catch (e: Exception) {
        isTimeoutIssue.value = true
        if (retryApiContet < 2) getContentDetailDoc(map) else contentDetails.value= null
        logEvents(e.message ?: "Unknown error", "getContentDetail")
        sendError(e.message ?: "Unknown error", "Content_v1_Details", map.toString())
        e.printStackTrace()
      }
    }
  }

  /**
   * Makes one attempt with no retry and no check of the status code. Whatever body comes back,
   * null for an error response, is published to contentExtraDetails.
   */
  suspend fun getContentOtherDetail(map: HashMap<String, String>) {
    viewModelScope.launch {
      try {
        val response = mainRepository.getContentExtraDetail(map)
        val statusCode = response.code()
        statusCode?.let {
          response.message()
        }
        contentExtraDetails.value = response.body()

      } catch (e: SocketException) {
        // On an exception nothing is published, so contentExtraDetails keeps its previous value.
        logEvents(e.message, "getContentOtherDetail")
        e.printStackTrace()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Turns "m:ss" text into seconds: "12:30" gives 750, and "5:07 min" gives 307 because the
   * seconds part is cut at the first space. Text with no colon is read as minutes only, so "45"
   * gives 2700. Only the first two parts are read, so "1:02:03" gives 62. Null gives 0, and a part
   * that is not a number throws NumberFormatException.
   */
  fun getTimeFromDuratio(duration: String?): Int {
    var totalSec = 0
    duration?.run{
      val splDur: List<String?> = this.split(":")
      splDur.filterNotNull().let {dur->
        val min = dur[0]?.toInt()
        val sec = if (1 < dur.size) dur[1]?.split(" ")?.get(0)?.toInt() else 0
        totalSec = min?.times(60)?.plus(sec ?: 0) ?: 0
      }
    }
    return totalSec
  }

  /**
   * Launches fetchUpNext in viewModelScope with this view model, the request map and the activity,
   * then returns at once.
   */
  suspend fun getUpNextResponse(activity: Activity, map: HashMap<String, String>) {
    viewModelScope.launch {
      fetchUpNext(this@ContentViewModel, map, activity)
    }
  }

  /**
   * Writes one named list as an upsert. It checks for a row under the content URI with the list
   * name appended, then inserts if none exists and updates otherwise. Any exception is printed and
   * swallowed.
   */
  suspend fun insertIntoDB(listName: String, listData: String, contentResolver: ContentResolver) {
    try {
      val values = ContentValues().apply {
        put("list_name", listName)
        put("list_data", listData)
      }

      // Only the row's existence matters, so a single column is requested.
      val projection = arrayOf("list_name")
      val uri = CourseDbContract.ContentContract.CONTENT_URI
      val selectionUri =
          Uri.withAppendedPath(uri, listName)
      val cursor = contentResolver.query(
          selectionUri,
          projection,
          null,
          null,
          null
      )
      // The cursor is closed on both paths.
      if (cursor == null || cursor.count == 0) {
        cursor?.close()
        contentResolver.insert(uri, values)
      } else {
        cursor.close()
        contentResolver.update(
            selectionUri,
            values,
            null,
            null
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Returns true on SDK 30 and above, otherwise whether both the storage
   * read and write permissions are granted.
   */
  fun isFilesMediaPermissionGranted(context: Context): Boolean {
    // from Android R on no storage permissions are needed
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) true else (
        ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        )
  }

  /**
   * Hands off on the IO dispatcher to the loadRecentlyViewed overload that takes the list name
   * first and this view model last.
   */
  fun loadRecentlyViewed(contentResolver: ContentResolver, listName: String) {
        viewModelScope.launch(Dispatchers.IO) {
          loadRecentlyViewed(listName, contentResolver ,this@ContentViewModel)
        }
  }
  /**
   * Reads the offline row for contentUniqeId and posts it to savedContent. postValue is used
   * because this runs on the IO dispatcher.
   */
  fun loadSavedContent(contentResolver: ContentResolver) {
      viewModelScope.launch(Dispatchers.IO) {
        try {
          val uri: Uri =
              Uri.withAppendedPath(CourseDbContract.ContentPageOffline.CONTENT_URI, contentUniqeId)
          val projection = arrayOf(
              "_id",
              "content_id",
              "content_page_data",
              "content_scroll_position",
              "doc_selected_web_text",
              "doc_deselected_web_text"
          )
          val cursor =
              contentResolver.query(uri, projection, null, null, null)

          // A missing cursor or an empty result posts null, which means there is no saved copy.
          if (cursor == null || cursor.count == 0) {
            cursor?.close()
            savedContent.postValue(null)
            return@launch
          }

          if (cursor.moveToFirst()) {
            val data =
                cursor.getString(cursor.getColumnIndex("content_page_data"))
            val cd: ContentDetails = Gson().fromJson(
                data,
                object : TypeToken<ContentDetails?>() {}.type
            )
            // Indexes 3, 4 and 5 follow the order of the projection above: scroll position, then
            // selected text, then deselected text. Reordering the projection changes what is read
            // here.
            cd.scrollPosition = cursor.getInt(3)
            cd.docSelectedWebText = cursor.getString(4)
            cd.docDeselectedWebText = cursor.getString(5)

            savedContent.postValue(cd)

            cursor.close()
          } else {
            savedContent.postValue(null)
          }
        } catch (e: Exception) {
          // Any failure, such as malformed JSON or a missing column, posts null as if nothing were
          // saved.
          savedContent.postValue(null)
          e.printStackTrace()
        }
      }
  }

  /**
   * Set only by loadSavedContent; null means no usable offline copy was found.
   */
  var savedContent = MutableLiveData<ContentDetails?>()
  /**
   * Starts as the generic message and is replaced by each parsed server error in the detail
   * loaders.
   */
  var api_error: String = "Something went wrong. Please try again!"

  /**
   * Logs a "content_error" event. A null error is stored as the text "null", because toString is
   * called on the nullable value. firebaseAnalytics must already be initialised.
   */
  fun logEvents(error: String?, apiname: String) {
    val bundle = Bundle()
    bundle.putString("apiname", apiname)
    bundle.putString("error_msg", error.toString() + "")
    firebaseAnalytics.logEvent("content_error", bundle)
  }

  /**
   * Suspends for one second before taking the lock. A null content returns without writing
   * anything.
   */
  suspend fun saveContentForOffline(contentData: ContentDetails?, isUpdate: Boolean, databaseHelper: ContentPageDbHelper, contentResolver: ContentResolver) {
    delay(1000L)
    synchronized(lock) {
      if (contentData == null) {
        return
      }
      try {
        // Stamps the content with a US-style, 12-hour save time before it is serialised, so the
        // stored JSON carries it.
        val calendar = System.currentTimeMillis()
        val date = Date(calendar)
        val formatter = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        val dateString = formatter.format(date)
        contentData.savedDate = dateString
        val json = Gson().toJson(contentData)

        val cvalues = ContentValues()
        cvalues.put("content_id", contentUniqeId)
        cvalues.put("content_page_data", json)

        // An update goes through the row's id URI. Zero rows updated does not fall back to insert;
        // only an exception does.
        if (isUpdate) {
          try {
            val uri = Uri.withAppendedPath(
                CourseDbContract.ContentPageOffline.CONTENT_URI,
                contentUniqeId
            )
            val rowsUpdated =
                contentResolver.update(
                    uri,
                    cvalues,
                    "content_id",
                    arrayOf(contentUniqeId)
                )
            if (rowsUpdated != 0) {
              Log.v("ContentPageActivity.TAG", "Updated $rowsUpdated rows")
            }
          } catch (e: Exception) {
            e.printStackTrace()
            contentResolver.insert(CourseDbContract.ContentPageOffline.CONTENT_URI, cvalues)
          }
          return
        }
        // Reads the highest and lowest row ids to decide whether the table has room.
        val db2 = databaseHelper.readableDatabase
        val query1 = db2.rawQuery("SELECT MAX(_id) AS _id FROM offline_content", null)
        val query2 = db2.rawQuery("SELECT MIN(_id) AS _id FROM offline_content", null)
        query1.moveToFirst()
        val maxId = query1.getInt(0)
        query1.close()
        query2.moveToFirst()
        val minId = query2.getInt(0)
        query2.close()
        // The limit is on the spread of ids, not on the row count. Ids 3 and 42 give 39 and a
        // plain insert; ids 3 and 43 give 40, so a row is evicted first.
        if (maxId - minId < 40) {
          val uri1 = contentResolver.insert(CourseDbContract.ContentPageOffline.CONTENT_URI, cvalues)
          if (uri1 != null) {
            Log.v("docviewer", "Inserted successfully: $uri1")
          }
          return
        }
        val projection = arrayOf(
            "content_id"
        )
        // The query has no ordering, so the evicted row is whichever one the provider returns
        // first.
        val cursor = contentResolver.query(
            CourseDbContract.ContentPageOffline.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        // If that query returns nothing, the delete targets the id "0".
        var idToDelete: String? = "0"
        if (cursor != null && cursor.count != 0) {
          cursor.moveToFirst()
          idToDelete = cursor.getString(0)
          cursor.close()
        }

        val uri = Uri.withAppendedPath(
            CourseDbContract.ContentPageOffline.CONTENT_URI,
            idToDelete
        )
        val rowsDeleted = contentResolver.delete(uri, null, null)
        if (rowsDeleted != 0) {
          Log.v("docviewer", "Deleted $rowsDeleted rows")
        }

        val uri2 = contentResolver.insert(CourseDbContract.ContentPageOffline.CONTENT_URI, cvalues)
        if (uri2 != null) {
          Log.v(
              "docviewer",
              "Inserted successfully $uri2"
          )
        }
      } catch (e: SQLiteDatabaseLockedException) {
        e.printStackTrace()
      }
    }
  }


  /**
   * Puts the current content at the front of the course-wise recent list, removes duplicates and
   * stores the whole list under "recently_viewed_course_wise".
   */
  suspend fun saveContentForRecentViewedListCourseScreen(contentResolver: ContentResolver) {
    synchronized(mRecentlyViewContentCourseWises) {
      var name = contentDetails.value?.getTitle()
      if (TextUtils.isEmpty(name)) {
        name = contentDetails.value?.getAlternateTitle()
      }
      // Throws if contentDetails, its content id or the number format is missing or invalid, so
      // details must be loaded before this is called.
      val contentId = contentDetails.value?.getContentId()!!.toLong()
      mRecentlyViewContentCourseWises.add(
          0,
          CourseSubject(
              contentDetails.value?.getImageUrl(),
              name,
              contentDetails.value?.getSubjectName(),
              baseCourseID ?: "0",
              contentId
          )
      )
      // LinkedHashSet keeps the first copy of each equal element in order, so the newly added
      // entry stays in front and older equal entries are dropped.
      val hs = LinkedHashSet(mRecentlyViewContentCourseWises)
      mRecentlyViewContentCourseWises.clear()
      mRecentlyViewContentCourseWises.addAll(hs)
    }

    // A copy is serialised outside the synchronized block.
    val ls: MutableList<CourseSubject?> = ArrayList(
        mRecentlyViewContentCourseWises
    )

    val courseWiseJsonString =
        Gson().toJson(ls)
    insertIntoDB(
        "recently_viewed_course_wise",
        courseWiseJsonString,
        contentResolver
    )
  }

  /**
   * Upserts the offline row for contentUniqeId with the scroll position, the highlighted text and
   * the full details JSON.
   */
  suspend fun saveContentToDatabase(
      contentResolver: ContentResolver,
      scrollPosition: Int,
      selectedText: String?,
      deselectWebText: String?
  ) {
    synchronized(Any()) {
      val values = ContentValues()
      values.put("content_id", contentUniqeId)
      values.put(
          "content_scroll_position",
          scrollPosition
      )
      values.put(
          "doc_selected_web_text",
          selectedText
      )
      values.put(
          "doc_deselected_web_text",
          deselectWebText
      )
      // If serialisation fails, a "v_error" event is logged and the row is written without
      // content_page_data.
      try {
        val dataString = Gson().toJson(contentDetails.value)
        values.put("content_page_data", dataString)
      } catch (ex: Exception) {
        val bundle = Bundle()
        bundle.putString("msg", "_" + ex.message)
        firebaseAnalytics.logEvent("v_error", bundle)
      }
      val uri = Uri.withAppendedPath(
          CourseDbContract.ContentPageOffline.CONTENT_URI,
          contentUniqeId
      )
      // An insert happens whenever the count of updated rows is anything other than exactly one.
      val rowsUpdated = contentResolver.update(uri, values, null, null)
      if (rowsUpdated != 1) {
        contentResolver.insert(CourseDbContract.ContentPageOffline.CONTENT_URI, values)
      }
    }
  }

  /**
   * Rebuilds the "recently_viewed" list from the first four entries of recentlyViewedList. It
   * removes the current content and puts it back in front unless at least 90% of it has been
   * consumed, so the list holds at most five entries.
   */
  fun saveRecentView(contentResolver: ContentResolver) {
    viewModelScope.launch(Dispatchers.IO) {
      val recentList: MutableList<Content> = ArrayList()
      // initialises the lazily computed content id
      contentUniqeId
      val list = recentlyViewedList
      if (list != null) {
        if (list.size != 0) {
          if (list.size > 4) {
            recentList.addAll(list.take(4))
          } else {
            recentList.addAll(list)
          }
        }
        // "v" and "c" are measured by duration and player position; every other type is measured
        // in pages.
        val isVideo = contentType.equals("v", false)
        var duration: String? = null
        var durationText: String? = "0:0"
        var progress = 0.0f
        val total: Float
        if (!isVideo && !contentType.equals("c", false)) {
          total = try {
            numberOfPages.toFloat()
          } catch (e: NumberFormatException) {
            getTimeFromDuratio(
                if (!TextUtils.isEmpty(numberOfPages)) numberOfPages else durationText
            ).toFloat()
          }
        } else {
          if (!TextUtils.isEmpty(contentDetails.value?.getDuration())) {
            durationText = contentDetails.value?.getDuration()
          }
          total = getTimeFromDuratio(durationText).toFloat()
          finalCurrentPage = playerCurrentTime?.value?.toInt() ?: 0
        }
        // A 20-page document read to page 5 gives 25%. A 10:00 video stopped at 540 seconds gives
        // 90% and is left out of the list. A total of exactly 1 keeps 100%, so single-page content
        // is treated as complete. A total of 0 gives 0%.
        var percentage = 100.0f
        if (total > 0.0f) {
          progress = finalCurrentPage / total * 100.0f
        }
        if (total != 1.0f) {
          percentage = progress
        }
        val newList = ArrayList<Content>()
        // The current item is removed by id even when it is not added back, so finished content
        // drops out of the list.
        newList.addAll(recentList.filter {
          it.getConId().toString() != contentDetails.value?.getContentId()
        })
        if (percentage < 90.0f) {
          var title = contentDetails.value?.getTitle()
          if (TextUtils.isEmpty(title)) {
            title = contentDetails.value?.getAlternateTitle()
          }
          val imageUrl = contentDetails.value?.getImageUrl()
          val type = contentType
          val id = conId
          val description = contentDetails.value?.getDescription()
          val empty = TextUtils.isEmpty(contentDetails.value?.getDuration())
          if (!empty) {
            duration = contentDetails.value?.getDuration()
          } else {
            duration = ""
          }
          val name = if (!TextUtils.isEmpty(title)) title else ""
          val content = Content(imageUrl, type, id, description, duration, name)
          content.setGuid(guid)
          // The percentage is cut to a whole number, so 89.9 is stored as 89.
          content.completionPercentage = percentage.toInt()
          newList.add(0, content)
        }
        val json = Gson().toJson(newList)
        insertIntoDB("recently_viewed", json, contentResolver)
      }
    }
  }


  /**
   * Sends a failure report through RestClient.enqueue with a multi-line message made of the user's
   * name and id, the stored advertiser id, the error, the API name and the request parameters. It
   * needs userCacheManager set and defaultPreferences initialised. The call is asynchronous, and
   * its result goes to SendErrorCallback.
   */
  fun sendError(apiError: String, apiname: String, apiParams: String) {

    val err = "\n--Name: ${userCacheManager!!.getUserName()}" +
        " \n--UserId: ${userCacheManager!!.getUserId()}" +
        " \n--ANDROID_ADVERTISER_ID: ${defaultPreferences.getString("AndroidAdvertiserId", "")}" +
        " \n--Error: $apiError" +
        " \n--ApiName: $apiname" +
        " \n--ApiParams: $apiParams"

    val feedback = com.valmerix.retrofit2.CommonParams.Builder()
        .putParam("YOUR_API_KEY", "apiKey")
        .putParam(userCacheManager?.getToken(), "token")
        .putParam(err, "message")
        .putParam("6", "rating")
        .putParam("deviceInfo", "deviceInfo")
        .build()

    RestClient.getApiService().sendFeedback(feedback.map).enqueue(SendErrorCallback())
  }


  /**
   * Method to update read statuses
   */
  fun updateReadStatusInCourse(contentResolver: ContentResolver) {
    // initialises the lazily computed content id
    contentUniqeId
    // Does nothing when no course id is set.
    val cid = directCourseId ?: return

    // Runs in a new CoroutineScope rather than viewModelScope, so it is not cancelled when the
    // view model is cleared.
    CoroutineScope(Dispatchers.IO).launch {
      updateReadStatusInCourseDetails(cid,contentResolver)
    }
  }

  // Java-style accessors that ContentDisplayActivity calls on the properties above. Where a
  // property's own getter or setter already has another JVM name, the accessor keeps the Java
  // name; the others take a JVM name of their own.
  var contentLocked: Boolean
    @JvmName("contentLockedValue") get() = isContentLocked
    @JvmName("contentLockedUpdate") set(value) { isContentLocked = value }

  @JvmName("contentDetailsData") fun getContentDetails() = contentDetails
  fun getUserCacheManager() = userCacheManager
  fun getContentRating() = contentRating
  @JvmName("contentRatingUpdate") fun setContentRating(rating: Int) { contentRating = rating }
  /**
   * A null contentType is returned as an empty string.
   */
  @JvmName("contentTypeText") fun getContentType(): String = contentType ?: ""
  fun getDefaultPreferences() = defaultPreferences
  fun getFirebaseAnalytics() = firebaseAnalytics
  fun getDocVideoViewCount() = docVideoViewCount
  @JvmName("docVideoViewCountUpdate") fun setDocVideoViewCount(count: Int) { docVideoViewCount = count }
  @JvmName("qFlagUpdate") fun setQFlag(flag: Int) { qFlag = flag }
  fun getConId() = conId
  fun getGuid() = guid
  fun getContentTitle() = contentTitle
  /**
   * A null directCourseId comes back as the text "null", because toString is called on a nullable
   * value.
   */
  @JvmName("directCourseIdText") fun getDirectCourseId(): String = directCourseId.toString()
  fun getUpNextList() = upNextList
  @JvmName("upNextListResponseData") fun getUpNextListResponse() = upNextListResponse
  @JvmName("fullScreenUpdate") fun setFullScreen(fullScreen: Boolean) { isFullScreen = fullScreen }
  @JvmName("fullScreenValue") fun isFullScreen() = isFullScreen
  @JvmName("playerStatusUpdate") fun setPlayerStatus(status: Int) { playerStatus = status }
  @JvmName("connectedUpdate") fun setConnected(connected: ConnectivityLiveData) { isConnected = connected }
  @JvmName("connectedData") fun isConnected() = isConnected
  @JvmName("activeSubscriptionData") fun isActiveSubscriptionOfCourseID() = isActiveSubscriptionOfCourseID
}
