/*
 * Bottom sheet that lists a user's timeline items through a TimelineAdapter. The constructor keeps
 * the passed list as the shown list, which the adapter also receives, and copies it into a second
 * list. Filtering clears the shown list, refills it from the copy, resets the adapter count and
 * redraws. onCreateView must run before any filtering because it creates the adapter, and the
 * accessors and refreshViews let outside code reach and re-filter the same lists.
 */
package com.valmerix.fragment


import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.TimelineAdapter
import com.valmerix.datamodels.TimelineItem
import com.valmerix.databinding.ReminderDeleteBinding
import com.valmerix.util.UserCacheManager
import com.valmerix.util.WrapContentLinearLayoutManager
import com.valmerix.viewmodels.MyActivityViewModel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Shows a user's timeline questions, narrowed to the post type (question, answer, upvoted) of the given
 * search text; the passed list is shared with the adapter, so filtering changes what it renders.
 */
class QuestionBottomSheetFragment(user_id: String, joing_date: String, searchText : String?, list: ArrayList<TimelineItem>) : BaseHiltBottomSheet() {
    var binding: ReminderDeleteBinding? = null
    var userCacheManager: UserCacheManager? = null
    var position = 0
    var adapter: TimelineAdapter? = null
    var userId = ""
    val viewModel: MyActivityViewModel by viewModels()
    var questions= ArrayList<TimelineItem>()
    // Separate copy of every question, so clearing the shown list before filtering keeps the source intact
    val allQuestions = ArrayList<TimelineItem>()
    private val searchText = searchText

    init {
        this.userId = user_id
        this.questions = list
        this.allQuestions.addAll(list)
    }

    private fun filterQuestions() {
        // An empty shown list returns before the adapter is touched, so nothing is redrawn.
        if(questions.count()==0) return
        // searchText must be non-null here. An empty text skips filtering and only resets the
        // count. The text "ans" keeps FeedItems whose postType starts with "Answer" or "answer".
        if (searchText!!.isNotEmpty()){
            questions.clear()
            val filteredList = allQuestions.filter {
                // The chosen filter's post type, as My Activity's filterTimeline tags and matches it.
                // Matching ignores case.
                it is com.valmerix.datamodels.FeedItem && !TextUtils.isEmpty(it.postType) &&
                        it.postType.startsWith(searchText, true)
            }
            questions.addAll(filteredList)
        }

        // The adapter's item count is set by hand and must equal the shown list size before
        // notifying.
        adapter!!.itemCount = questions.size
        adapter!!.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_question_bottom_sheet, container, false)
        // Each required child is looked up in turn, and viewId always holds the last id tried, so
        // the exception below names the first missing view.
        var viewId = R.id.pbLoader
        val pbloader = ViewBindings.findChildViewById(view, viewId) as ProgressBar?
        if (pbloader != null) {
            viewId = R.id.rvQuestion
            val rvQuestion = ViewBindings.findChildViewById(view, viewId) as RecyclerView?
            if (rvQuestion != null) {
                viewId = R.id.tvQuestionViewMore
                val tvQuestionViewMore = ViewBindings.findChildViewById(view, viewId) as TextView?
                if (tvQuestionViewMore != null) {
                    viewId = R.id.tvQuestions
                    val tvQuestions = ViewBindings.findChildViewById(view, viewId) as TextView?
                    if (tvQuestions != null) {
                        // The inflated root must be a NestedScrollView, because the binding takes
                        // it through this cast.
                        binding = ReminderDeleteBinding(0, pbloader, view as NestedScrollView, rvQuestion, tvQuestionViewMore)
                        userCacheManager = UserCacheManager(requireActivity())
                        FirebaseAnalytics.getInstance(requireActivity())
                        PreferenceManager.getDefaultSharedPreferences(requireActivity())
                        userCacheManager!!.hasUserList()
                        (binding!!.recommendedTitle as RecyclerView).layoutManager =
                            WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL)
                        // Falls back to a fixed display name when no cached user data exists.
                        val userName = if (userCacheManager!!.getUserData() == null) "Studyhub User" else userCacheManager!!.getUserData()!!.getName()
                        this.adapter = TimelineAdapter(activity, this.questions, binding!!.recommendedTitle as RecyclerView, this.userId, userName, false)
                        adapter!!.itemCount = this.questions.size
                        (binding!!.recommendedTitle as RecyclerView).adapter =  adapter
                        // Filtering runs only after the adapter exists, since filterQuestions
                        // dereferences it with !!.
                        filterQuestions()

                        binding!!.messageText.setOnClickListener(com.valmerix.Course.ToolbarActionListener(this, 3))
                        return binding!!.container
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    // The lists and adapter as the feed observer (BeginSignIn.c) reaches them.
    fun shownQuestions(): ArrayList<TimelineItem> = questions
    /**
     * These return the live lists, not copies, so callers that change them change what the adapter
     * shows.
     */
    fun everyQuestion(): ArrayList<TimelineItem> = allQuestions
    fun timelineAdapter(): TimelineAdapter? = adapter

    /** The shown list is filtered again from every question and redrawn. */
    fun refreshViews() = filterQuestions()
}
