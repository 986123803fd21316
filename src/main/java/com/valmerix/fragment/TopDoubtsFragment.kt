/*
 * Shows a paged list of top answers for one category inside a scroll view. bindViewModel sets up
 * the RecyclerView with a FeedAdapter over feedItems, starts the first load and installs a scroll
 * listener that asks for the next page at the bottom. loadTopAnswers requests page currentPage on
 * an IO thread, then on the main thread retags items, adds one extra item once, appends the page
 * to feedItems and advances the page. currentPage, hasMorePages and isLoading are the shared state
 * that keep requests one page at a time and in order.
 */
package com.valmerix.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.ViewClickDispatcher
import com.valmerix.adapter.CourseListPresenter
import com.valmerix.adapter.FeedAdapter
import com.valmerix.base.BaseViewModel
import com.valmerix.callback.ResultCallback
import com.valmerix.databinding.TopDoubtBaseBinding
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.CourseItemModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.GroupChatViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.custombrowser.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TopDoubtsFragment : HiltBaseFragment<TopDoubtBaseBinding, GroupChatViewModel>(), FeedAdapter.FeedActionListener,
    CourseListPresenter.GroupActionListener {

    private var preferences: SharedPreferences? = null
    /**
     * Backs callback; onNext dereferences it with !! when page 0 comes back empty, so it must be
     * set before that happens.
     */
    private var emptyListListener: ResultCallback? = null
    /**
     * The same list is given to FeedAdapter, so pages are shown by appending here and notifying
     * the inserted range; an empty list means the placeholder is used.
     */
    private var feedItems: ArrayList<TimelineItem>? = null
    /**
     * Zero-based page sent as pageNumber; it only advances after a page arrives, so a request made
     * after a failure asks for the same page.
     */
    private var currentPage = 0
    /**
     * Starts false, so scrolling loads nothing until a response reports isLoadMore.
     */
    private var hasMorePages: Boolean = false
    /**
     * Set before a scroll-triggered request and cleared once a page has been appended or the
     * request fails, so one page is requested at a time.
     */
    private var isLoading = false
    private var feedAdapter: FeedAdapter? = null
    private var categoryId: String? = null
    private val groupChatViewModel: GroupChatViewModel by viewModels()
    private val handler = android.os.Handler(Looper.getMainLooper())
    private var userCacheManager: UserCacheManager? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Keeps the view type 1001 item to a single insertion across all pages.
     */
    private var hasInsertedBanner = false
    private var analytics: FirebaseAnalytics? = null
    val fragmentTag: String = "VdQcDoEBHTE"

    override fun getLayoutId(): Int {
        return com.valmerix.R.layout.fragment_top_doubt
    }

    override fun createViewModel(): GroupChatViewModel {
        return groupChatViewModel
    }
    override fun getBindingVariable() = 1

    override fun bindViewModel(binding: TopDoubtBaseBinding) {
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        userCacheManager = UserCacheManager(requireContext())
        analytics = FirebaseAnalytics.getInstance(requireContext())
        feedItems = ArrayList()
        val mainHandler = android.os.Handler(Looper.getMainLooper())
        analytics!!.logEvent("StudyGrp_topDoubtsTab_view", null)
        layoutManager = LinearLayoutManager(requireContext())
        // The outer scroll view scrolls the list, and its scroll listener below is what drives
        // paging.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        val groupViewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        feedAdapter = FeedAdapter(
            requireActivity(),
            childFragmentManager,
            feedItems,
            binding.recyclerView,
            this,
            this,
            groupViewModel
        )
        binding.recyclerView.adapter = feedAdapter

        loadTopAnswers()

        // A missing count reads as 0; the card is hidden only above 5, so a count of 5 shows it
        // and 6 hides it.
        val viewCount = preferences!!.getLong("group_chat_view_count", 0)
        if (viewCount > 5) {
            binding.cardView.visibility = View.GONE
        } else {
            binding.cardView.visibility = View.VISIBLE
        }

        binding.cardView.setOnClickListener(ViewClickDispatcher(this, 10))

        // Loads the next page once the list is scrolled to its end
        binding.scrollView.setOnScrollChangeListener { v, _, _, _, _ ->
            if (!isLoading && hasMorePages && !v.canScrollVertically(1)) {
                // canScrollVertically(1) being false means the bottom is reached; setting
                // isLoading first stops further scroll events from starting a second request.
                isLoading = true
                binding.progressBar.visibility = View.VISIBLE
                loadTopAnswers()
            }
        }
    }

    fun loadTopAnswers() {
        // The full placeholder is used only while nothing is shown; later pages rely on the small
        // progress bar.
        if (feedItems == null || feedItems!!.size == 0) {
            (binding.placeholder.rootLayout as RelativeLayout).visibility = View.VISIBLE
            binding.placeholder.messageText.setText(com.valmerix.R.string.loading)
            (binding.placeholder.progressWheel as ProgressWheel).spin()
            (binding.placeholder.progressWheel as ProgressWheel).visibility = View.VISIBLE
        }
        val params = CommonParams.Builder()
        params.add(userCacheManager!!.token, "token")
        params.add("YOUR_API_KEY", "apiKey")
        params.addNumber(currentPage, "pageNumber")
        // categoryId is sent as is, including null when catId was never set.
        params.add(categoryId, "catId")
        val call = RestClient.getApiService().getTopAnswersWithPaginationCatId(params.build().toMap())
        // Network work runs on the IO scheduler and callbacks on the main thread, so they can
        // touch views directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CommonResponse> {
            override fun onComplete() {
                binding.progressBar.visibility = View.GONE
            }

            // Clearing isLoading lets the next scroll to the bottom request the same page again.
            override fun onError(e: Throwable) {
                e.message
                isLoading = false
                binding.progressBar.visibility = View.GONE
                (binding.placeholder.progressWheel as ProgressWheel).stopSpinning()
                (binding.placeholder.progressWheel as ProgressWheel).visibility = View.GONE
                // With no items, offline shows a no-internet message and hides retry, while online
                // leaves the message as it was and shows retry; with items already shown the
                // placeholder is simply hidden.
                if (feedItems == null || feedItems!!.size == 0) {
                    if (!CommonUtil.isNetworkAvailable(requireContext())) {
                        binding.placeholder.messageText.setText(getString(R.string.cb_no_internet_error))
                        binding.placeholder.retryView.visibility = View.GONE
                    } else {
                        binding.placeholder.retryView.visibility = View.VISIBLE
                    }
                } else {
                    (binding.placeholder.rootLayout as RelativeLayout).visibility = View.GONE
                }
            }

            override fun onNext(response: CommonResponse) {
                binding.progressBar.visibility = View.GONE
                // Only an empty first page notifies the listener; an empty later page just appends
                // nothing.
                if (currentPage == 0 && response.list.isEmpty()) {
                    emptyListListener!!.onComplete()
                }
                val newFeeds = ArrayList<TimelineItem>()
                hasMorePages = response.isLoadMore
                val items = response.list
                for (item in items) {
                    // Items with view type 0 are retagged by content, 18 when it is empty and 20
                    // otherwise; other types stay as they are.
                    if (item.getViewType() == 0) {
                        if (TextUtils.isEmpty(item.getContent())) {
                            item.setViewType(18)
                        } else {
                            item.setViewType(20)
                        }
                    }
                }
                if (!hasInsertedBanner) {
                    val dummyItem = TimelineItem()
                    dummyItem.setViewType(1001)
                    // On the first page the extra item goes to index 5 when there are more than 5
                    // items, making it sixth of 9 when 8 arrive, and otherwise goes last, at index
                    // 3 when 3 arrive.
                    if (items.size > 5) {
                        items.add(5, dummyItem)
                    } else {
                        items.add(dummyItem)
                    }
                    hasInsertedBanner = true
                }
                // The start is taken before addAll so the notified range matches: 10 shown plus 6
                // new, extra item included, notifies positions 10 to 15.
                val startPosition = feedItems!!.size
                feedItems!!.addAll(items)
                feedAdapter!!.notifyItemRangeInserted(startPosition, items.size)
                (binding.placeholder.rootLayout as RelativeLayout).visibility = View.GONE
                (binding.placeholder.progressWheel as ProgressWheel).stopSpinning()
                (binding.placeholder.progressWheel as ProgressWheel).visibility = View.GONE
                // Advanced only here, after the page is appended, so the next request asks for the
                // following page.
                currentPage++
                isLoading = false
            }

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun onCreateGroupClick() {
    }




    override fun onItemClicked(item: CourseItemModel?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** The group's category, set by the group chat screen before the tab loads. */
    var catId: String?
        get() = categoryId
        set(value) {
            categoryId = value
        }

    /** Told when the first page comes back empty (the group chat screen hands it in). */
    var callback: ResultCallback?
        get() = emptyListListener
        set(value) {
            emptyListListener = value
        }
}
