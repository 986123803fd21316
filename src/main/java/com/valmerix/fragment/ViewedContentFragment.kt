/*
 * Bottom sheet listing viewed content. The constructor values go into the fragment arguments
 * bundle and are read back through properties, so they survive recreation. onCreateView builds the
 * view binding by hand from four required child views and sets up a vertical list with
 * ViewedContentAdapter. A tap on the view-more text is handed to ClickHandler.
 * ViewedContentResponseHandler later appends fetched items to contentList, refreshes the adapter
 * and switches the loader and view-more views.
 */
package com.valmerix.fragment


import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ViewedContentAdapter
import com.valmerix.databinding.DocVideoViewMoreBinding
import com.valmerix.datamodels.ViewedContent
import com.valmerix.util.UserCacheManager
import com.valmerix.util.WrapContentLinearLayoutManager
import com.valmerix.viewmodels.MyActivityViewModel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The three parameters are not properties; they only fill the arguments bundle in init.
 */
class ViewedContentFragment(
    sourceType: Int,
    contentList: ArrayList<ViewedContent>?,
    hideViewMore: Boolean
) : HiltHostBottomSheetFragment() {

    // The system makes the sheet anew (rotation, process restore) through a no-argument
    // constructor and gives it back its saved arguments, which hold the sheet's data.
    constructor() : this(0, null, false)

    /**
     * The no-argument path runs this too, storing 0, null and false until the saved arguments take
     * their place.
     */
    init {
        arguments = bundleOf("sourceType" to sourceType, "contentList" to contentList, "hideViewMore" to hideViewMore)
    }

    /**
     * Each getter reads the arguments on every access, and requireArguments throws
     * IllegalStateException if none are set.
     */
    val sourceType: Int get() = requireArguments().getInt("sourceType")
    /**
     * The cast is unchecked, and getSerializable(String) is deprecated on newer platform levels;
     * hence the suppressions.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val contentList: ArrayList<ViewedContent>? get() = requireArguments().getSerializable("contentList") as ArrayList<ViewedContent>?
    val hideViewMore: Boolean get() = requireArguments().getBoolean("hideViewMore")

    lateinit var binding: DocVideoViewMoreBinding
    var userCacheManager: UserCacheManager? = null
    /**
     * viewModels() creates the view model lazily, scoped to this fragment.
     */
    val viewModel: MyActivityViewModel by viewModels()
    var adapter: ViewedContentAdapter? = null
    var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the container adds the view itself.
        val root = inflater.inflate(R.layout.fragment_doc_video_view_more_bottom, container, false)
        // id always holds the last id looked up. If a view is missing, the exception at the end
        // therefore names that view; for example, a missing tvDocVideo leaves id at
        // R.id.tvDocVideo.
        var id = R.id.pbLoader
        val firstView = ViewBindings.findChildViewById(root, id) as ProgressBar?
        if (firstView != null) {
            id = R.id.rvDocVideo
            val secondView = ViewBindings.findChildViewById(root, id) as RecyclerView?
            if (secondView != null) {
                id = R.id.tvDocVideo
                // This text view has to be present, but it is not passed to the binding.
                val textView = ViewBindings.findChildViewById(root, id) as TextView?
                if (textView != null) {
                    id = R.id.tvDocVideoViewMore
                    val thirdView = ViewBindings.findChildViewById(root, id) as TextView?
                    if (thirdView != null) {
                        // The root must be a NestedScrollView or the cast throws. firstView is the
                        // loader, secondView the list and thirdView the view-more text.
                        binding = DocVideoViewMoreBinding(
                            root as NestedScrollView,
                            firstView,
                            secondView,
                            thirdView,
                            3
                        )

                        userCacheManager = UserCacheManager(requireActivity())
                        FirebaseAnalytics.getInstance(requireActivity())
                        androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireActivity())
                        userCacheManager!!.hasUserList()
                        activity
                        // Vertical orientation; the list sits inside the NestedScrollView.
                        binding!!.secondView.layoutManager = WrapContentLinearLayoutManager(RecyclerView.VERTICAL)
                        if (userCacheManager!!.getUserData() != null) {
                            userCacheManager!!.getUserData()!!
                        }
                        adapter = ViewedContentAdapter(requireActivity(), contentList)
                        binding!!.secondView.adapter = adapter
                        // displayCount starts at the size of the given list. contentList!! throws
                        // if the sheet holds no list.
                        adapter!!.displayCount = contentList!!.size
                        // Only the visibility changes; the click listener below is still attached.
                        if (hideViewMore) {
                            binding!!.thirdView.visibility = View.GONE
                        }
                        // The tap is handled by ClickHandler, with this sheet passed in as its
                        // owner.
                        binding!!.thirdView.setOnClickListener(com.valmerix.Course.ClickHandler(this, 4))
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the id into its resource
        // name for the message.
        val s = "Missing required view with ID: " + root.resources.getResourceName(id)
        throw NullPointerException(s)
    }

    // ClickHandler builds its observers as ViewedContentFragment.FunctionObserver.
    companion object {
        /**
         * Wraps a plain function as a LiveData Observer for ClickHandler. Each call returns a new
         * lambda observer with identity equality, unlike the FunctionObserver class.
         */
        fun <T> FunctionObserver(function: (T) -> Unit): androidx.lifecycle.Observer<T> =
            androidx.lifecycle.Observer<T> { function(it) }
    }
}
