/*
 * Shows a group's forum message history in a RecyclerView, fetching it page by page from the
 * forum-history endpoint and turning each reply into display rows. bindViewData reads preferences
 * and the premium flag, may build a forum-rules dialog, creates the adapter and then requests page
 * 1. The callback in loadHistory either builds the first page from scratch, adding extra rows and
 * reversing the order, or appends a later page requested through the adapter's load-more hook. The
 * posts list is shared with the adapter, so every change to it is followed by a notify call. Two
 * receivers registered in onCreate and removed in onDestroy reload from page 1 after a deletion
 * and switch the premium flag on.
 */
package com.valmerix.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.GroupChatHistoryAdapter
import com.valmerix.base.BaseViewModel
import com.valmerix.databinding.BaseDataBinding
import com.valmerix.datamodels.ForumHistoryResponse
import com.valmerix.datamodels.ForumPost
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.GroupChatViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

class RecentDiscussionFragment : DiscussCallback(), View.OnClickListener {
    /**
     * Starts from cached user data in bindViewData and is switched on by the purchase broadcast;
     * it is read only while a first page is being built, so a purchase removes no ad rows already
     * in the list.
     */
    private var isPremium = false
    /**
     * Built in bindViewData only when the rules are not yet marked seen in show_demo and the doubt
     * demo flag is on; this class does not show it, only exposes it through popupDialog and
     * dismisses it in onDestroy.
     */
    private var forumRulesDialog: AlertDialog? = null
    private var adapter: GroupChatHistoryAdapter? = null
    /**
     * The same list object is handed to the adapter, so rows change by mutating it in place and
     * then notifying the adapter; assigning a new list after bindViewData would leave the adapter
     * on the old one.
     */
    var posts: ArrayList<ForumPost>? = null
    private var userCacheManager: UserCacheManager? = null
    private val groupChatViewModel: GroupChatViewModel by viewModels()
    private var analytics: FirebaseAnalytics? = null
    /**
     * The group fields and receiverId are passed to the adapter once in bindViewData, so they must
     * be set before the view is bound; assigning them later does not change what the adapter
     * received.
     */
    var groupId: String? = null
    var groupName: String? = null
    var groupImage: String? = null
    var groupDescription: String? = null
    private var demoPreferences: SharedPreferences? = null
    private var defaultPreferences: SharedPreferences? = null
    var sourceUrl: String? = null

    /**
     * Page requested last: load-more increments it, the retry control reloads it, and the deletion
     * receiver resets it to 1.
     */
    private var pageNumber = 1
    /**
     * Both flags are set once their ad row has been placed and are never cleared, so after a
     * reload from page 1 only the type 4 and type 6 rows are added again.
     */
    private var hasAddedFirstAd = false
    private var hasAddedSecondAd = false

    /**
     * Sent as RecieverId in every history request, besides being handed to the adapter at bind
     * time.
     */
    var receiverId: String? = ""

    /**
     * Only flips the flag; rows already built keep their ad entries.
     */
    private val infinityPurchaseReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isPremium = true
        }
    }

    /**
     * Clears the rows and refreshes the adapter before reloading, so the list empties at once
     * rather than staying until page 1 returns.
     */
    private val questionDeletedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            posts?.clear()
            adapter!!.notifyDataSetChanged()
            analytics!!.logEvent("Study_Group_1_Call", null)
            pageNumber = 1
            loadHistory(1)
        }
    }

    private val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)

    override fun getLayoutId(): Int {
        return R.layout.fragment_recent_discussion
    }

    override fun createViewModel(): BaseViewModel {
        return groupChatViewModel
    }

    override fun bindViewData(binding: ViewDataBinding?) {

        demoPreferences = requireActivity().getSharedPreferences("show_demo", Context.MODE_PRIVATE)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        analytics = FirebaseAnalytics.getInstance(requireContext())

        // A missing user record counts as not premium.
        userCacheManager = UserCacheManager(requireContext())
        userCacheManager?.let {
            isPremium = it.getUserData()?.isPremium ?: false
        }

        if (!demoPreferences!!.getBoolean("demo_forum_rules", false) &&
            defaultPreferences!!.getBoolean("demo_have_doubt", false)
        ) {
            val builder = AlertDialog.Builder(
                requireContext()
            )
            builder.setMessage(
                CommonUtil.fromHtml(
                    getString(R.string.forum_rules)
                )
            )
            builder.setPositiveButton(R.string.okay_got_it) { dialog, _ -> dialog.dismiss() }
            forumRulesDialog = builder.create()
        }

        defaultPreferences!!.getString("catName", "0")

        posts = ArrayList()

        binding as BaseDataBinding

        binding.tvSearchPrompt.setOnClickListener(this)
        binding.transOverlay.setOnClickListener(this)
        userCacheManager!!.getUserData()?.apply {
            if (!TextUtils.isEmpty(name)) {
                val splitName =
                    Pattern.compile(" ").split(name).dropLastWhile { it.isEmpty() }
                if (splitName.size > 1) splitName[0] else userCacheManager!!.getUserData()!!.name
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }

        // Replaces the animator set just above with one using 200 ms add and remove animations;
        // the adapter is created here because its constructor takes the RecyclerView itself.
        binding.recyclerView.run {
            this@RecentDiscussionFragment.adapter = GroupChatHistoryAdapter(requireContext(), posts, this,
            receiverId, groupId, groupImage, groupDescription, groupName)
            itemAnimator = DefaultItemAnimator().apply {
                addDuration = 200L
                removeDuration = 200L
            }
            this.adapter = this@RecentDiscussionFragment.adapter
        }

        // pageNumber still holds 1 on first bind, so this starts with the first page.
        loadHistory(pageNumber)
    }

    /**
     * Reports a single page to the base class.
     */
    override fun getPageCount(): Int {
        return 1
    }

    /**
     * Fetches one page and merges it into posts; page 1 empties the list and shows the placeholder
     * with a spinner while waiting, while any other page leaves the current rows visible. The
     * callback picks one of three cases: status "1" shows the server message, a non-empty list is
     * merged, and an empty list shows a message only when no rows exist.
     */
    fun loadHistory(mPageNumber: Int) {
        if (mPageNumber == 1) {
            posts!!.clear()
            (binding as BaseDataBinding).placeholder.rlPlaceholder.visibility = View.VISIBLE
            (binding as BaseDataBinding).placeholder.tvPlaceholder.text =
                CommonUtil.getNoInternetMessage(requireContext())
            ((binding as BaseDataBinding).placeholder.progressWheel as ProgressWheel).spin()
            (binding as BaseDataBinding).placeholder.progressWheel.visibility = View.VISIBLE
            (binding as BaseDataBinding).placeholder.llNoInternet.visibility = View.GONE
            analytics!!.logEvent("Study_Group_1_Call", null)
        }
        val commonParams: CommonParams = CommonParams.Builder()
            .add(userCacheManager!!.token, "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(receiverId, "RecieverId")
            .add(mPageNumber, "pageNumber")
            .add(sourceUrl, "sourceUrl")
            .build()
        RestClient.getApiService().getForumHistory(commonParams.map).enqueue(object :
            ResponseResolver<ForumHistoryResponse?>(requireActivity(), "Forum_History", commonParams.toString()) {
                override fun success(forumHistoryResponse: ForumHistoryResponse?) {
                    ((binding as BaseDataBinding).placeholder.progressWheel as ProgressWheel)
                        .stopSpinning()
                    (binding as BaseDataBinding).placeholder.progressWheel.visibility =
                        View.GONE
                    // A status of "1" is treated as a message-only reply: the placeholder stays up
                    // with the server text and no rows are added.
                    if (!TextUtils.isEmpty(forumHistoryResponse!!.getStatus()) && forumHistoryResponse.getStatus() == "1") {
                        (binding as BaseDataBinding).placeholder.rlPlaceholder.visibility =
                            View.VISIBLE
                        (binding as BaseDataBinding).placeholder.tvPlaceholder.text =
                            forumHistoryResponse.getMessage()
                    } else if (forumHistoryResponse.getPosts() != null && forumHistoryResponse.getPosts().size != 0) {
                        // An empty posts list marks this as the first page, which is built from
                        // scratch; otherwise the page is appended.
                        if (posts!!.size == 0) {
                            // The default for recommended_tests is an empty JSON array, so a
                            // missing key and a stored empty array both skip the tests row.
                            val emptyList = Gson().toJson(ArrayList<Any>())
                            val tests = defaultPreferences!!
                                .getString("recommended_tests", emptyList)
                            // Extra rows (view types 4 to 7) are placed between the messages.
                            if (!TextUtils.isEmpty(tests) &&
                                !tests.equals(emptyList, ignoreCase = true)
                            ) {
                                // With more than five posts the tests row goes in at index 4 and
                                // takes that post's date; with one to five it is appended with the
                                // last post's date. For example, 8 posts become 9 with the new row
                                // at index 4, which stays at index 4 after the reverse (9 - 1 -
                                // 4).
                                val forumPost = ForumPost()
                                forumPost.setId("-1")
                                forumPost.setType(4)
                                if (forumHistoryResponse.getPosts().size > 5) {
                                    forumPost.setDate(forumHistoryResponse.getPosts()[4].getDate())
                                    forumHistoryResponse.getPosts().add(4, forumPost)
                                } else if (forumHistoryResponse.getPosts().size > 0) {
                                    val pos = forumHistoryResponse.getPosts().size
                                    forumPost.setDate(
                                        forumHistoryResponse.getPosts()[pos - 1].getDate()
                                    )
                                    forumHistoryResponse.getPosts().add(forumPost)
                                }
                            }
                            posts!!.addAll(forumHistoryResponse.getPosts())
                            // The reverse runs before the ad rows are placed, so the indexes below
                            // count in display order, not server order.
                            Collections.reverse(posts)

                            // Trace for 8 server posts, tests row present and no premium: 9 rows
                            // after the reverse, the type 5 row goes in at 6 (10 rows), the type 7
                            // row at 4 (11 rows) and the type 6 row at 2 (12 rows). Shorter lists
                            // get each row appended with the last row's date instead.
                            if (!hasAddedFirstAd && !isPremium) {
                                val forumPost1 = ForumPost()
                                forumPost1.setId("-1")
                                forumPost1.setType(5)
                                if (posts!!.size > 7) {
                                    forumPost1.setDate(posts!![6].getDate())
                                    posts!!.add(6, forumPost1)
                                } else if (forumHistoryResponse.getPosts().size > 0) {
                                    val pos = posts!!.size
                                    forumPost1.setDate(posts!![pos - 1].getDate())
                                    posts!!.add(forumPost1)
                                }
                                hasAddedFirstAd = true
                            }

                            if (!hasAddedSecondAd && !isPremium) {
                                val forumPost1 = ForumPost()
                                forumPost1.setId("-1")
                                forumPost1.setType(7)
                                if (posts!!.size > 4) {
                                    forumPost1.setDate(posts!![4].getDate())
                                    posts!!.add(4, forumPost1)
                                } else if (forumHistoryResponse.getPosts().size > 0) {
                                    val pos = posts!!.size
                                    forumPost1.setDate(posts!![pos - 1].getDate())
                                    posts!!.add(forumPost1)
                                }
                                hasAddedSecondAd = true
                            }

                            // The invite row with id -2 is added on every first-page build,
                            // whatever isPremium holds, and logs an invite view; with more than
                            // four rows it takes the date of row 3 but is placed at index 2.
                            val forumPost = ForumPost()
                            forumPost.setId("-2")
                            forumPost.setType(6)
                            analytics!!.logEvent("Study_Group_invite_ad_view", null)
                            if (posts!!.size > 4) {
                                forumPost.setDate(posts!![3].getDate())
                                posts!!.add(2, forumPost)
                            } else if (forumHistoryResponse.getPosts().size > 0) {
                                val pos = posts!!.size
                                forumPost.setDate(posts!![pos - 1].getDate())
                                posts!!.add(forumPost)
                            }

                            adapter!!.notifyDataSetChanged()
                            // Set again on each first-page build; each call advances pageNumber
                            // before requesting that page.
                            adapter!!.onLoadMoreListener = {
                                pageNumber++
                                loadHistory(pageNumber)
                            }
                            val layoutManager = (binding as BaseDataBinding).recyclerView.layoutManager
                            // The last row is at itemCount - 1, and scrolling there shows the
                            // end of the list.
                            layoutManager?.scrollToPosition(adapter!!.itemCount - 1)

                            (binding as BaseDataBinding).placeholder.rlPlaceholder
                                .visibility = View.GONE

                        } else {
                            // A trailing null entry is removed before the new page is appended,
                            // then the whole list is refreshed.
                            if (posts!![posts!!.size - 1] == null) {
                                posts!!.removeAt(posts!!.size - 1)
                                adapter!!.notifyItemRemoved(posts!!.size - 1)
                                adapter!!.notifyItemRangeInserted(
                                    posts!!.size - 1,
                                    posts!!.size
                                )
                            }
                            posts!!.addAll(forumHistoryResponse.getPosts())
                            adapter!!.notifyDataSetChanged()
                        }

                        // Reset after a non-empty page has been merged, in both the first-page and
                        // append paths.
                        adapter!!.isLoading = false
                    } else if (forumHistoryResponse.getPosts() != null &&
                        forumHistoryResponse.getPosts().size == 0
                    ) {
                        // Rows already shown stay when a later page comes back empty, so the
                        // message only fills a blank list.
                        if (posts!!.size == 0) {
                            (binding as BaseDataBinding).placeholder.rlPlaceholder.visibility =
                                View.VISIBLE
                            (binding as BaseDataBinding).placeholder.tvPlaceholder.text =
                                getString(R.string.nothing_here_yet)
                        }
                    }
                }

                override fun onError(apiError: APIError) {
                    // The failure can arrive after the fragment is detached, so views are touched
                    // only while it is added.
                    if (isAdded) {
                        ((binding as BaseDataBinding).placeholder.progressWheel as ProgressWheel)
                            .stopSpinning()
                        (binding as BaseDataBinding).placeholder.progressWheel.visibility =
                            View.GONE
                        (binding as BaseDataBinding).placeholder.rlPlaceholder.visibility =
                            View.VISIBLE
                        // Without a connection the retry control reloads the page in pageNumber,
                        // which is above 1 when the failed request was a load-more.
                        if (apiError.isNoInternet()) {
                            (binding as BaseDataBinding).placeholder.llNoInternet.visibility =
                                View.VISIBLE

                            if ((binding as BaseDataBinding).placeholder.tvTryAgain != null
                            ) {
                                (binding as BaseDataBinding).placeholder.tvTryAgain
                                    .setOnClickListener { loadHistory(pageNumber) }
                            }
                        } else {
                            (binding as BaseDataBinding).placeholder.tvPlaceholder.text =
                                "" + apiError.getMessage()
                            (binding as BaseDataBinding).placeholder.llNoInternet.visibility =
                                View.GONE
                        }
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // No click target is set up for these views.
        when (v!!.id) {
            R.id.tvSearchPrompt -> throw NullPointerException()
            R.id.trans_overlay -> throw NullPointerException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and later register on the context with a not-exported flag, older versions
        // use the local broadcast manager; onDestroy must undo whichever path was taken here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                requireContext(), questionDeletedReceiver, IntentFilter("question_deleted"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                requireContext(), infinityPurchaseReceiver, IntentFilter("content_purchased"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        else {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(questionDeletedReceiver, IntentFilter("question_deleted"))
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(infinityPurchaseReceiver, IntentFilter("content_purchased"))
        }
    }

    override fun onDestroy() {
        // Dismissed before the fragment goes, in case it was shown through popupDialog.
        if (forumRulesDialog != null) forumRulesDialog!!.dismiss()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().unregisterReceiver(questionDeletedReceiver)
            requireContext().unregisterReceiver(infinityPurchaseReceiver)
        } else {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(questionDeletedReceiver)
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(infinityPurchaseReceiver)
        }
        super.onDestroy()
    }

    /** The forum rules dialog, under the name its dialog listener reads. */
    val popupDialog: AlertDialog? get() = forumRulesDialog

    /** The posts shown (read by the refresh listener). */
    fun posts(): ArrayList<ForumPost>? = posts
}
