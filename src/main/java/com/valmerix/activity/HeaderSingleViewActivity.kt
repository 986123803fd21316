/*
 * Shows one course's content in a single RecyclerView: documents, videos, a mix of both, or
 * unattempted tests, chosen by the TYPE extra, with a shimmer placeholder until the first response
 * arrives. onCreate reads the intent extras, wires the package card, filter tabs and chapter menu,
 * and then calls one fetch method. Each fetch builds a CommonParams map, runs the RestClient
 * request on the io scheduler and handles the result on the main thread. The chapter fetches
 * append each page to the shared chapters list, build a ContentSectionAdapter on the first usable
 * page and afterwards announce only the appended range, with lastPosition and lastChapterId as
 * paging state. The tests fetch instead groups tests by subject into testKeys and testsByCategory,
 * which feed both UnattemptedChapterAdapter and the popup built by showPopupWindow.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ChapterTitleAdapter
import com.valmerix.adapter.ContentSectionAdapter
import com.valmerix.adapter.UnattemptedChapterAdapter
import com.valmerix.commondialog.CommonDialog
import com.valmerix.databinding.HeaderSingleViewBinding
import com.valmerix.databinding.RecyclerDialogBinding
import com.valmerix.datamodels.Chapter
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UnAttemptedTestModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * Fields carry the paging and insertion state shared by onCreate, the fetch callbacks and the
 * filter tabs; all of them are touched on the main thread, since every subscription observes on
 * AndroidSchedulers.mainThread().
 */
class HeaderSingleViewActivity : BaseActivity() {
    /**
     * Chapter adapter for the DOC, DOCVIDEO and VIDEO modes; while it is null, the next chapter
     * response builds a new adapter instead of notifying an insertion, which is why the Free
     * toggle resets it.
     */
    var adapter: ContentSectionAdapter? = null
    /**
     * Parsed from currentBundleId on each chapter response and passed by value into a newly
     * created ContentSectionAdapter, so later pages update this field but not an existing adapter.
     */
    var bundleId = 0
    /**
     * One-shot flag for the doc fetches: once a final page's first chapter has been added again
     * near the top it turns false, so later pages skip that step; the Free toggle sets it back to
     * true.
     */
    var canInsertSecond = true
    /**
     * Same one-shot role as canInsertSecond, but read only by fetchAllVideos.
     */
    var canInsertSecondVideo = true
    /**
     * Mirrors the server's isLoadMore flag from the latest chapter page; fetchAllVideos reads it
     * to decide whether to chain the next request, and the tests fetch forces it to false.
     */
    var isLoadMore = true
    /**
     * The adapter is built on this same list instance, so pages are appended in place and the Free
     * toggle clears it rather than replacing it.
     */
    lateinit var chapters: ArrayList<Chapter>
    /**
     * Subject names in the order first seen in the tests response, paired with testsByCategory for
     * the tests adapter and the chapter popup.
     */
    val testKeys = ArrayList<String>()
    var courseId = ""
    /**
     * Cleared each time a chapter page reaches onNext.
     */
    var isLoading = false
    /**
     * Index of the last chapter already reported to the adapter; the next page's insert range
     * starts right after it.
     */
    var lastPosition = 0
    /**
     * Stays empty unless both CAT_NAME and CAT_ID extras are present; together with categoryName
     * it decides whether the package card hides while scrolling.
     */
    var categoryId: String = ""
    var categoryName: String = ""
    /**
     * When true, paid contents no longer keep the tabs hidden, and the package card does not hide
     * on scroll.
     */
    var hasActiveSubscription: Boolean = false
    /**
     * Mode string from the TYPE extra; the Free tab flips it between DOC and DOCFREE or between
     * VIDEO and VIDEOFREE, and showEmptyState picks its message from it.
     */
    var type = ""
    /**
     * Created in the field initializer with the activity as context, and reused whenever the tabs
     * reattach the adapter.
     */
    val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    /**
     * Passed to each new ContentSectionAdapter and to showLesson; tvAll sets it to true and
     * tvContinue sets it to false.
     */
    var showAll: Boolean = false
    /**
     * Item that the chapter popup highlights and scrolls to, updated by the popup's item click.
     */
    var scrollPosition = 0
    /**
     * Assigned only on the tests branch of onCreate, so reading it in DOC, VIDEO or DOCVIDEO mode
     * throws UninitializedPropertyAccessException.
     */
    lateinit var testsByCategory: HashMap<String, ArrayList<Test>>
    /**
     * Kept in a field so the popup's item-click callback can dismiss it.
     */
    var popupDialog: AlertDialog? = null
    lateinit var userCacheManager: UserCacheManager
    /**
     * Also assigned only on the tests branch; it holds the whole latest tests response, including
     * tests that have no subject.
     */
    lateinit var tests: ArrayList<Test>

    /**
     * One-shot flag shared by all chapter fetches for inserting the page's first chapter again at
     * index 6.
     */
    var canInsertSixth = true
    var analytics: FirebaseAnalytics? = null
    /**
     * Paging cursor sent as lastchapterid; "0" marks the first page, and only that page swaps the
     * shimmer for the list.
     */
    var lastChapterId = "0"

    lateinit var binding: HeaderSingleViewBinding
    companion object{
        const val INITIAL_POSITION = 0
    }
    /**
     * Requires the courseID and TYPE extras: both are read with !!, so a missing one throws a
     * NullPointerException before any request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        binding = HeaderSingleViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analytics = FirebaseAnalytics.getInstance(this)
        userCacheManager = UserCacheManager(this)
        chapters = ArrayList()

        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.toolbar.titleView.text = intent.getStringExtra("Title")
        binding.subText.text = intent.getStringExtra("Title")
        courseId = intent.getStringExtra("courseID")!!
        if (intent.hasExtra("isActiveSubscriptionOfCourseID")) {
            hasActiveSubscription =
                intent.getBooleanExtra("isActiveSubscriptionOfCourseID", false)
        }

        // The package card is set up only when both category extras are present; its title is the
        // category name plus " package", and Picasso loads its image from CAT_IMAGE.
        if (intent.hasExtra("CAT_NAME") && intent.hasExtra("CAT_ID")) {
            categoryId = intent.getStringExtra("CAT_ID") ?: "0"
            categoryName = intent.getStringExtra("CAT_NAME") ?: ""
            val str = intent.getStringExtra("CAT_NAME") + " package"
            binding.tvAddExamTitle.text = str
            Picasso.get().load(intent.getStringExtra("CAT_IMAGE"))
                .into(binding.ivAddExam, null)
            val genericClickListener = InfoClickListener()
            binding.cvAddExam.setOnClickListener(genericClickListener)
        }

        val scrollListener = HeaderScrollListener(this)
        binding.rvContent.addOnScrollListener(scrollListener)
        // The card auto-hides only for users without a subscription who arrived with both category
        // values; otherwise it never changes visibility on scroll.
        if (!hasActiveSubscription && categoryId.isNotEmpty() && categoryName.isNotEmpty() == true) {
            // A one-element array keeps the previous offset between callbacks so each change can
            // be compared with the last one; for example 120 then 180 hides the card, and 180 then
            // 150 shows it again.
            val lastScrollY = intArrayOf(0)
            binding.scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    // Hide the package card while scrolling down, show it again when scrolling up
                    binding.cvAddExam.visibility =
                        if (scrollY > lastScrollY[0]) View.GONE else View.VISIBLE
                    lastScrollY[0] = scrollY
                })
        }
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.setHasFixedSize(false)
        // Shimmer runs and the list stays hidden until the first response; the fetch callbacks
        // reverse this.
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.rvContent.visibility = View.GONE

        type = intent.getStringExtra("TYPE")!!
        // DOC, DOCVIDEO and VIDEO match ignoring case; any other value loads unattempted tests,
        // and only that branch initializes the two test collections the popup relies on.
        if (type.equals("DOC", ignoreCase = true)) {
            fetchAllDocs(courseId!!)
        } else if (type.equals("DOCVIDEO", ignoreCase = true)) {
            fetchDocVideo(courseId!!)
        } else if (type.equals("VIDEO", ignoreCase = true)) {
            fetchAllVideos(courseId!!)
        } else {
            tests = ArrayList()
            testsByCategory = HashMap()
            tests = ArrayList()
            fetchUnattemptedTests(courseId!!)
        }
        binding.tvChapterMenu.setOnClickListener {
            showPopupWindow(it)
        }
        // Tabs start hidden; a chapter fetch shows them only when it finds a free or
        // subscription-covered content and hasUserList() is false.
        binding.tabs.visibility = View.GONE
        binding.tvAll.isSelected = true
        // Without a user list, the subtitle is hidden and the toolbar keeps the Title extra.
        if (!userCacheManager.hasUserList()) {
            binding.subText.visibility = View.GONE
            binding.toolbar.titleView.text = intent.getStringExtra("Title")
        }

        // Both tab listeners call showLesson and then reassign the same layout manager and
        // adapter, so the list rebinds with the new showAll value; they dereference adapter with
        // !!, so a chapter adapter must already exist.
        binding.tvAll.setOnClickListener {
            binding.tvAll.isSelected = true
            binding.tvContinue.isSelected = false
            binding.tvFree.isSelected = false
            showAll = true
            adapter!!.showLesson(showAll)
            binding.rvContent.layoutManager = layoutManager
            binding.rvContent.setHasFixedSize(false)
            binding.rvContent.adapter = adapter
        }

        binding.tvContinue.setOnClickListener {
            binding.tvContinue.isSelected = true
            binding.tvAll.isSelected = false
            binding.tvFree.isSelected = false
            showAll = false
            adapter!!.showLesson(showAll)
            binding.rvContent.layoutManager = layoutManager
            binding.rvContent.setHasFixedSize(false)
            binding.rvContent.adapter = adapter
        }

        // Tapping the title forwards to the card's click listener.
        binding.tvAddExam.setOnClickListener {
            binding.cvAddExam.performClick()
        }

        binding.totalQues.setText(
            "All your incorrect questions of " + intent.getStringExtra(
                "Title"
            )
        )


        // Toggles between the full and free variants of the current mode. Each branch flips type,
        // resets the cursor, the one-shot flags and the list, drops the adapter so the next
        // response builds a new one, and requests the first page again. tvAll's label shows the
        // active variant, and tvContinue is hidden in the free variants. In DOCVIDEO or test mode
        // no branch matches and nothing happens.
        binding.tvFree.setOnClickListener {
            if (type.equals("DOC", ignoreCase = true)) {
                type = "DOCFREE"
                isLoadMore = true
                lastChapterId = "0"
                binding.tvAll.text = "Free"
                binding.tvContinue.visibility = View.GONE
                canInsertSecond = true
                chapters.clear()
                adapter = null
                canInsertSixth = true
                fetchAllDocs(courseId!!)
            } else if (type.equals("DOCFREE", ignoreCase = true)) {
                type = "DOC"
                isLoadMore = true
                lastChapterId = "0"
                binding.tvAll.text = "All"
                binding.tvContinue.visibility = View.VISIBLE
                canInsertSecond = true
                canInsertSixth = true
                chapters.clear()
                adapter = null
                fetchAllDocs(courseId!!)
            } else if (type.equals("VIDEOFREE", ignoreCase = true)) {
                type = "VIDEO"
                isLoadMore = true
                lastChapterId = "0"
                binding.tvAll.text = "All"
                binding.tvContinue.visibility = View.VISIBLE
                canInsertSecondVideo = true
                canInsertSixth = true
                chapters.clear()
                adapter = null
                fetchAllVideos(courseId!!)
            } else if (type.equals("VIDEO", ignoreCase = true)) {
                type = "VIDEOFREE"
                isLoadMore = true
                lastChapterId = "0"
                binding.tvAll.text = "Free"
                binding.tvContinue.visibility = View.GONE
                canInsertSecondVideo = true
                canInsertSixth = true
                chapters.clear()
                adapter = null
                fetchAllVideos(courseId!!)
            }
        }
    }

    /**
     * Requests one page of document chapters after lastChapterId and merges it into chapters. An
     * upstream failure is logged as an analytics event and replaced by an empty stream, so a
     * failed request ends through onComplete, which shows the empty state only when no chapter was
     * ever loaded.
     */
    fun fetchAllDocs(courseId: String) {
        // Clears any earlier empty view and makes the list visible again before the request.
        showEmptyState(false)
        // Each add call takes the value first and the parameter name second.
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.userId, "token")
        builder.add(courseId, "courseId")
        builder.add(lastChapterId, "lastchapterid")
        val params = CommonParams(builder)
        RestClient.getApiService().getCourseAllDoc(params.map)
            .doOnError { analytics!!.logEvent("Er_alldocs", null) }
            .onErrorResumeNext { Observable.empty<CommonResponse>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // The page is appended before the insert checks run, so those checks see the
                // combined list size.
                override fun onNext(data: CommonResponse) {
                    isLoading = false
                    binding.progressBArr.visibility = View.GONE
                    chapters.addAll(data.chapterList)
                    // On a final page (isLoadMore false) whose first chapter has an unlocked first
                    // content, the page's first chapter is added once more: appended when the list
                    // has one or two items, otherwise placed at index 2. For example, a single
                    // final page of 5 chapters becomes 6 items, with that chapter at index 2.
                    if (chapters!!.size > 0 && canInsertSecond) {
                        if (chapters[0].contents.size > 0) {
                            if (chapters[0].contents[0].isLocked == false) {
                                if (data.chapterList.size > 0) {
                                    if (chapters.size == 1 || chapters.size == 2) {
                                        if (!data.isLoadMore) {
                                            chapters.add(data.chapterList[0])
                                            canInsertSecond = false
                                        } else {
                                            if (!data.isLoadMore) {
                                                chapters.add(2, data.chapterList[0])
                                                canInsertSecond = false
                                            }
                                        }
                                    } else {
                                        if (!data.isLoadMore) {
                                            chapters.add(2, data.chapterList[0])
                                            canInsertSecond = false
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Once the list holds more than 6 items, the page's first chapter is also
                    // inserted at index 6, at most once per list. The same object reference is
                    // added, so both positions hold one Chapter instance; for example, 8 items
                    // become 9, with the inserted one at index 6.
                    if (chapters.size > 6 && canInsertSixth) {
                        if (chapters[0].contents.size > 0) {
                            if (chapters[0].contents[0].isLocked == false) {
                                canInsertSixth = false
                                chapters.add(6, data.chapterList[0])
                            }
                        }
                    }
                    bundleId = data.currentBundleId.toInt()
                    isLoadMore = data.isLoadMore
                    // Only the first page swaps the shimmer for the list.
                    if (lastChapterId.equals("0", ignoreCase = true)) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.rvContent.visibility = View.VISIBLE
                    }
                    // With an adapter already bound, only the new tail is announced: if
                    // lastPosition is 9 and the list now holds 15 items, a range of 5 starting at
                    // index 10 is reported.
                    if (adapter != null) {
                        adapter!!.notifyItemRangeInserted(lastPosition + 1, chapters.size - 1 - lastPosition)
                        lastPosition = chapters.size - 1
                        binding.progressBar.visibility = View.GONE
                    } else {
                        // A new adapter is built only when the first chapter has contents, because
                        // the lock state of its first content is passed in; otherwise the list
                        // stays without an adapter and a later response tries again.
                        if (chapters!!.size > 0) {
                            if (chapters[0].contents != null && chapters[0].contents.size > 0) {
                                adapter =
                                    ContentSectionAdapter(
                                        analytics, true, this@HeaderSingleViewActivity,
                                        chapters, bundleId, categoryId, categoryName,
                                        chapters[0].contents[0].isLocked, showAll
                                    )

                                // Looks for the first content that is free (empty or zero price)
                                // or covered by an active subscription; finding one shows the tabs
                                // unless the user has a user list. For example, prices 99 then 0
                                // without a subscription: the first is skipped, the second stops
                                // the loop and the tabs appear. If every content is paid, the tabs
                                // stay hidden.
                                for (content in chapters[0].contents) {
                                    if (!TextUtils.isEmpty(content.price) && content.price.toDouble() > 0 && !hasActiveSubscription) {
                                        continue
                                    }
                                    if (userCacheManager.hasUserList() == false) {
                                        binding.tabs.setVisibility(View.VISIBLE)
                                    }
                                    break
                                }

                                binding.rvContent.adapter = adapter
                                lastPosition = chapters.size - 1
                            }
                        }
                    }
                }

                // Runs only for failures not already turned into an empty stream upstream; it
                // clears the shimmer and shows the empty state when nothing was loaded.
                override fun onError(e: Throwable) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                }

                // A failed request also ends here, so this is where an empty first result turns
                // into the empty view.
                override fun onComplete() {
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Same page handling as fetchAllDocs, but it calls getCourseAllContent and shares the chapters
     * list, adapter, cursor and one-shot flags; it logs the same error event name.
     */
    fun fetchDocVideo(courseId: String) {
        showEmptyState(false)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.userId, "token")
        builder.add(courseId, "courseId")
        builder.add(lastChapterId, "lastchapterid")
        val params = CommonParams(builder)
        RestClient.getApiService().getCourseAllContent(params.map)
            .doOnError { analytics!!.logEvent("Er_alldocs", null) }
            .onErrorResumeNext { Observable.empty<CommonResponse>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: CommonResponse) {
                    isLoading = false
                    binding.progressBArr.visibility = View.GONE
                    chapters.addAll(data.chapterList)
                    // Uses canInsertSecond, the doc flag, rather than the video flag.
                    if (chapters.size > 0 && canInsertSecond) {
                        if (chapters[0].contents.size > 0) {
                            if (chapters[0].contents[0].isLocked == false) {
                                if (data.chapterList.size > 0) {
                                    if (chapters.size == 1 || chapters.size == 2) {
                                        if (!data.isLoadMore) {
                                            chapters.add(data.chapterList[0])
                                            canInsertSecond = false
                                        } else {
                                            if (!data.isLoadMore) {
                                                chapters.add(2, data.chapterList[0])
                                                canInsertSecond = false
                                            }
                                        }
                                    } else {
                                        if (!data.isLoadMore) {
                                            chapters.add(2, data.chapterList[0])
                                            canInsertSecond = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (chapters.size > 6 && canInsertSixth) {
                        if (chapters[0].contents.size > 0) {
                            if (chapters[0].contents[0].isLocked == false) {
                                canInsertSixth = false
                                chapters.add(6, data.chapterList[0])
                            }
                        }
                    }
                    bundleId = data.currentBundleId.toInt()
                    isLoadMore = data.isLoadMore

                    if (lastChapterId.equals("0", ignoreCase = true)) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.rvContent.visibility = View.VISIBLE
                    }
                    if (adapter != null) {
                        adapter!!.notifyItemRangeInserted(
                            lastPosition + 1,
                            chapters.size - 1 - lastPosition
                        )
                        lastPosition = chapters.size - 1
                        binding.progressBar.visibility = View.GONE
                    } else {
                        if (chapters!!.size > 0) {
                            if (chapters[0].contents != null && chapters[0].contents.size > 0) {
                                adapter =
                                    ContentSectionAdapter(
                                        analytics,
                                        true,
                                        this@HeaderSingleViewActivity,
                                        chapters,
                                        bundleId,
                                        categoryId,
                                        categoryName,
                                        chapters[0].contents[0].isLocked,
                                        showAll
                                    )

                                // The same free-content scan as the doc fetch decides whether the
                                // tabs appear.
                                for (content in chapters[0].contents) {
                                    if (!TextUtils.isEmpty(content.price) && content.price
                                            .toDouble() > 0 && !hasActiveSubscription
                                    ) {
                                        continue
                                    }
                                    if (userCacheManager.hasUserList() == false) {
                                        binding.tabs.visibility = View.VISIBLE
                                    }
                                    break
                                }

                                binding.rvContent.adapter = adapter
                                lastPosition = chapters.size - 1
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                }

                override fun onComplete() {
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }


    /**
     * Requests one page of video chapters. Unlike the doc fetches, it ignores empty pages, builds
     * the adapter with false as its second argument, and after the first page immediately requests
     * the next one when the server reports more.
     */
    fun fetchAllVideos(courseId: String) {
        showEmptyState(false)
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.userId, "token")
        builder.add(courseId, "courseId")
        builder.add(lastChapterId, "lastchapterid")
        val params = CommonParams(builder)
        params.toString()
        RestClient.getApiService().getCourseAllVideos(params.map)
            .doOnError { analytics!!.logEvent("Er_allvid", null) }
            .onErrorResumeNext { Observable.empty<CommonResponse>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: CommonResponse) {
                    isLoading = false
                    // Any exception in the handler, such as reading contents[0] of a first chapter
                    // that has no contents, is printed and swallowed, and whatever was already
                    // appended stays in chapters.
                    try {
                        // An empty page changes nothing here, not even the shimmer; onComplete
                        // handles that case.
                        if (data.chapterList.size > 0) {
                            chapters.addAll(data.chapterList)
                            if (!chapters.isNullOrEmpty() && canInsertSecondVideo && !chapters[0].contents[0].isLocked) {
                                if (data.chapterList.size > 0) {
                                    if (chapters.size == 1 || chapters.size == 2) {
                                        if (!data.isLoadMore) {
                                            chapters.add(data.chapterList[0])
                                            canInsertSecondVideo = false
                                        } else {
                                            if (!data.isLoadMore) {
                                                chapters.add(2, data.chapterList[0])
                                                canInsertSecondVideo = false
                                            }
                                        }
                                    } else {
                                        if (!data.isLoadMore) {
                                            chapters.add(2, data.chapterList[0])
                                            canInsertSecondVideo = false
                                        }
                                    }
                                }
                            }

                            // The same one-time insertion at index 6 as in the doc fetches.
                            if (chapters.size > 6 && canInsertSixth && !chapters[0].contents[0].isLocked) {
                                canInsertSixth = false
                                chapters.add(6, data.chapterList[0])
                            }
                            bundleId = data.currentBundleId.toInt()
                            isLoadMore = data.isLoadMore
                            binding.progressBArr.visibility = View.GONE

                            if (lastChapterId.equals("0", ignoreCase = true)) {
                                binding.shimmerLayout.stopShimmer()
                                binding.shimmerLayout.visibility = View.GONE
                                binding.rvContent.visibility = View.VISIBLE
                            }
                            // Here the adapter is built without the contents-size check used by
                            // the doc fetches, and it is bound before the tab scan.
                            if (adapter == null) {
                                adapter =
                                    ContentSectionAdapter(
                                        analytics, false, this@HeaderSingleViewActivity,
                                        chapters, bundleId, categoryId, categoryName,
                                        chapters[0].contents[0].isLocked, showAll
                                    )
                                binding.rvContent.adapter = adapter

                                for (content in chapters[0].contents) {
                                    if (!TextUtils.isEmpty(content.price) && content.price.toDouble() > 0 && !hasActiveSubscription) {
                                        continue
                                    }
                                    if (userCacheManager.hasUserList() == false) {
                                        binding.tabs.setVisibility(View.VISIBLE)
                                    }
                                    break
                                }
                                lastPosition = chapters.size - 1
                            } else {
                                adapter!!.notifyItemRangeInserted(
                                    lastPosition + 1,
                                    chapters.size - 1 - lastPosition
                                )
                                lastPosition = chapters.size - 1

                                binding.progressBar.visibility = View.GONE
                            }
                            // Chains a follow-up request only while the cursor is "0": the cursor
                            // moves to the last chapter's subCourseId, so when that response
                            // arrives the condition no longer holds. For example, a first page of
                            // 10 chapters with isLoadMore true takes the cursor from chapters[9].
                            if (lastChapterId.equals("0", ignoreCase = true) && isLoadMore) {
                                lastChapterId =
                                    chapters[chapters.size - 1].subCourseId
                                fetchAllVideos(this@HeaderSingleViewActivity.courseId)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Shows the empty state when nothing was loaded but leaves the shimmer as it is.
                override fun onError(e: Throwable) {
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                }

                override fun onComplete() {
                    if (chapters.size == 0) {
                        showEmptyState(true)
                    }
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Loads all unattempted tests for the course in one request without a cursor and shows them
     * grouped by subject through UnattemptedChapterAdapter. Both collections are cleared first, so
     * a retry starts from empty state.
     */
    fun fetchUnattemptedTests(courseId: String) {
        testsByCategory.clear()
        testKeys.clear()
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.userId, "token")
        builder.add(courseId, "courseId")
        val params = CommonParams(builder)
        Objects.toString(params.map)

        // Logs an analytics event with the API name and the user's numeric id before the request.
        val bundle = Bundle()
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId")
        bundle.putString("userid", "" + userCacheManager.userLongId)
        analytics!!.logEvent("UnAttemptedTestFragment", bundle)

        RestClient.getApiService().getUnAttemptedTestWithCourseId(params.map)
            .doOnError { analytics!!.logEvent("Er_atmptTest", null) }
            .onErrorResumeNext { Observable.empty<UnAttemptedTestModel>() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UnAttemptedTestModel> {
                override fun onSubscribe(d: Disposable) {
                }

                // Paging is switched off for this mode by setting isLoadMore to false.
                override fun onNext(data: UnAttemptedTestModel) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    isLoadMore = false
                    val array: java.util.ArrayList<Test> = java.util.ArrayList<Test>()
                    array.addAll(data.items)
                    // hasMore only reveals the practice-incorrect view; no further page is
                    // requested.
                    if (data.hasMore) {
                        binding.practiceIncorrect.visibility = View.VISIBLE
                    }
                    // An empty response hides the list and returns before any adapter is bound.
                    if (array.size != 0) {
                        binding.rvContent.visibility = View.VISIBLE
                        testsByCategory.clear()
                        tests.clear()
                        tests.addAll(array)
                        // Groups tests by subjectName and keeps first-seen order in testKeys; each
                        // repeat rebuilds that subject's list as a copy plus the new test. For
                        // example, Math, Bio, Math gives testKeys [Math, Bio], with two tests
                        // under Math. Tests with an empty subject stay in tests but are not
                        // grouped.
                        for (test in array) {
                            if (!TextUtils.isEmpty(test.subjectName)) {
                                val testList = ArrayList<Test>()
                                if (!testsByCategory.containsKey(test.subjectName)) {
                                    testList.add(test)
                                    testKeys.add(test.subjectName)
                                } else {
                                    testList.addAll(testsByCategory[test.subjectName]!!)
                                    testList.add(test)
                                }
                                testsByCategory.put(test.subjectName, testList)
                            }
                        }
                        // The chapter menu appears only when at least one subject exists.
                        if (testsByCategory.size > 0) {
                            binding.tvChapterMenu.visibility = View.VISIBLE
                        }
                    } else {
                        binding.rvContent.visibility = View.GONE
                        return
                    }
                    // currentBundleId is parsed with toInt, which throws on a non-numeric value.
                    val unattemptedTestAdapter = UnattemptedChapterAdapter(
                        this@HeaderSingleViewActivity,
                        testKeys, testsByCategory, data.currentBundleId.toInt()
                    )
                    binding.rvContent.adapter = unattemptedTestAdapter
                }

                // Offers a retry dialog; its callback dismisses the dialog and repeats the request
                // with the same course id.
                override fun onError(e: Throwable) {
                    CommonDialog(this@HeaderSingleViewActivity)
                        .showDoubleDialog(
                            getString(R.string.error),
                            "Something went wrong!\n Try again.",
                            getString(R.string.okay),
                            getString(R.string.cancel),
                            true,
                            object : CommonDialog.Callback {
                                override fun onClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    fetchUnattemptedTests(courseId)
                                }
                            })
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * With true, it hides the shimmer and list and shows the no-data view with a folder icon and a
     * message chosen by type; with false, it shows the list and hides that view without touching
     * the shimmer.
     */
    fun showEmptyState(showEmpty: Boolean) {
        if (showEmpty) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.rvContent.visibility = View.GONE
            binding.nodataView.gpayOption.visibility = View.VISIBLE
            (binding.nodataView.upiOption as ImageView).setImageResource(R.drawable.ic_folder)
            // Only DOC and VIDEO, ignoring case, get their own text; DOCFREE, VIDEOFREE, DOCVIDEO
            // and the test modes all get the tests message.
            if (type.equals("DOC", ignoreCase = true)) {
                (binding.nodataView.separator as TextView)
                    .text = getString(R.string.no_documents_found)
            } else if (type.equals("VIDEO", ignoreCase = true)) {
                (binding.nodataView.separator as TextView)
                    .text = getString(R.string.no_videos_found)
            } else {
                (binding.nodataView.separator as TextView)
                    .text = getString(R.string.no_test_found)
            }
            binding.nodataView.otherOptionsText.visibility = View.GONE
        } else {
            binding.rvContent.visibility = View.VISIBLE
            binding.nodataView.gpayOption.visibility = View.GONE
        }
    }

    /**
     * Lists the subjects from testsByCategory and testKeys in a bottom-aligned dialog with
     * scrollPosition highlighted; tapping an item stores its position and dismisses the dialog. It
     * reads testsByCategory, which is initialized only in tests mode.
     */
    fun showPopupWindow(anchor: View) {
        val builder = AlertDialog.Builder(this)
        val binding1 = RecyclerDialogBinding.inflateChapters(LayoutInflater.from(this))
        builder.setView(binding1.root)

        val chapterTitleAdapter = ChapterTitleAdapter(
            testsByCategory, testKeys, this,
            scrollPosition, object : com.valmerix.callback.ItemClickListener { override fun onItemClick(position: Int, view: View?) {
                scrollPosition = position
                popupDialog?.dismiss()
            } }
        )
        val manager = LinearLayoutManager(this)
        binding1.recyclerView.layoutManager = manager
        chapterTitleAdapter.setHasStableIds(true)
        binding1.recyclerView.adapter = chapterTitleAdapter
        binding1.recyclerView.setHasFixedSize(true)
        popupDialog = builder.create()
        // Gravity and vertical offset are written into the window's attributes: aligned to the
        // bottom and raised by the anchor's pivot Y plus 140.
        val window = popupDialog!!.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.y =
            (anchor.getPivotY() + 140).toInt()
        val params = binding1.recyclerView.layoutParams
        // The list height depends on the subject count: more than 10 gives 1000 px, fewer than 5
        // wraps the content, and 5 to 10 gives 600 px; for example, 7 subjects give 600.
        if (testsByCategory.size > 10) {
            params.height = 1000
        } else if (testsByCategory.size < 5) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = 600
        }

        binding1.recyclerView.layoutParams = params

        popupDialog!!.setOnDismissListener { }

        chapterTitleAdapter.notifyDataSetChanged()

        popupDialog!!.show()

        // Background and dim are applied after show(): a transparent drawable inset by 70 px on
        // every side, with a 25% dim behind the dialog.
        if (popupDialog!!.window != null) {
            val insetDrawable: Drawable =
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), 70)
            popupDialog!!.window!!
                .setBackgroundDrawable(insetDrawable)
            popupDialog!!.window!!.setDimAmount(0.25f)
        }
        // Scrolls to the saved position only while it still lies inside the current subject count.
        if (scrollPosition < testsByCategory.size) {
            binding1.recyclerView.scrollToPosition(scrollPosition)
        }
    }
}
