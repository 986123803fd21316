/*
 * Searches content for a query, source URL and category over RestClient, shows the results in a
 * filterable list, and also lists the user's enrolled courses through a view model.
 * filteredContents is the one list instance behind contentAdapter. The docs and video toggles, the
 * category sheet and the sort popup all change it in place and then call notifyDataSetChanged. The
 * binding is created once and reused when the view is rebuilt, so the first search and the
 * content-list wiring run only once. The course list, the category sheet listener and the sort
 * listener are set up again on every onCreateView.
 */
package com.valmerix.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.home.HomeActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CategoryFilterAdapter
import com.valmerix.adapter.CourseAdapter
import com.valmerix.adapter.SubCourseAdapter
import com.valmerix.databinding.MultiLayoutViewBinding
import com.valmerix.databinding.NoInternetBinding
import com.valmerix.databinding.SearchContentBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class SearchContentFragment : Fragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Sent as the catName search parameter; "0" stands for no category, both when nothing is
     * stored in preferences and when the sheet's past-the-end row is picked.
     */
    @JvmField var catName: String? = ""
    @JvmField var courseList: ArrayList<Course>? = null
    @JvmField var contentAdapter: SubCourseAdapter? = null
    @JvmField var courseAdapter: CourseAdapter? = null
    var searchQuery: String? = null
    var sourceUrl: String? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    var categoryFilterList: ArrayList<Category>? = null
    @JvmField var binding: SearchContentBinding? = null
    /**
     * Handed to SubCourseAdapter by reference, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    @JvmField var filteredContents: ArrayList<Content>? = null
    /**
     * Source lists that the filters and the relevance sort copy from back into filteredContents.
     */
    @JvmField var allContents: ArrayList<Content>? = null
    @JvmField var docContents: ArrayList<Content>? = null
    @JvmField var videoContents:ArrayList<Content>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Once a binding exists, the same view is returned again, so this setup and the first
        // search() do not repeat when the fragment's view is recreated.
        if (binding == null) {
            val view = inflater.inflate(R.layout.search_content, null, false)
            binding = SearchContentBinding.bind(view)
            filteredContents = ArrayList()
            allContents = ArrayList()
            docContents = ArrayList()
            videoContents = ArrayList()
            // Shown as the label on downloadText, so with no stored value the label reads "0".
            catName=PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("catName","0")
            // Bundle.getString with a default gives "" when the key is missing. Without arguments,
            // sourceUrl, searchQuery, analytics and categoryFilterList all stay null.
            if (arguments != null) {
                sourceUrl = requireArguments().getString("sourceUrl", "")
                searchQuery = requireArguments().getString("query", "")
                analytics= FirebaseAnalytics.getInstance(
                    requireActivity())
                categoryFilterList =
                    requireArguments().getParcelableArrayList<Category>("categoryFilterList")
            }

            binding!!.downloadText.text=catName

            (binding!!.retryCard as NoInternetBinding).exploreCourseText.setOnClickListener {
                val bundleMain = bundleOf(
                    "default_selection" to "show_all_courses",
                    "is_add_course" to false,
                    "show_category_courses" to true
                )
                startActivity(
                    Intent(activity, JoinNewCourseActivity::class.java)
                        .putExtras(bundleMain).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                )
                activity?.finish()
            }

            // Both toggles report to onCheckedChanged, which tells them apart by view id.
            binding!!.downloadsCard.setOnCheckedChangeListener(this)
            binding!!.placeholderImage.setOnCheckedChangeListener(this)
            binding!!.smallProgressWheel.isNestedScrollingEnabled = false
            binding!!.smallProgressWheel.layoutManager = LinearLayoutManager(activity)
            // smallProgressWheel is the content RecyclerView; nested scrolling is off so it
            // scrolls with the outer scroll view.
            contentAdapter =  SubCourseAdapter(requireActivity(), filteredContents!!)
            binding!!.smallProgressWheel.adapter = contentAdapter
            (binding!!.retryCard as NoInternetBinding).tryAgainText.setOnClickListener {
                // Retry repeats the search with the query from the arguments, not a new one.
                search(searchQuery)
            }

            search(searchQuery)
        }
        // Built again on every onCreateView, so a reused binding gets a fresh course list and
        // adapter.
        courseList = ArrayList()
        binding!!.progressWheel.isNestedScrollingEnabled = false
        binding!!.progressWheel.setHasFixedSize(false)
        binding!!.progressWheel.layoutManager = LinearLayoutManager(activity)
        courseAdapter = CourseAdapter(activity, { course -> onCourseSelected(course) }, courseList)
        binding!!.progressWheel.adapter = courseAdapter

        // The ViewModel is scoped to this fragment. The observer is bound to viewLifecycleOwner,
        // so it is removed when the view is destroyed.
        val viewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
        viewModel.loadCourses("enrolled_courses")
        viewModel.courses.observe(viewLifecycleOwner, DiscussTabObserver(this, viewModel))

        binding!!.downloadText.setOnClickListener {

            val sheetBinding:MultiLayoutViewBinding = MultiLayoutViewBinding.inflateFilterByCategory(layoutInflater)
            val txtSelectedCat = sheetBinding.secondView as TextView
            val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)

            // indexOfFirst gives -1 when no category's name matches the current label, for example
            // while it still shows "0".
            val selected =categoryFilterList!!.indexOfFirst { it.name ==  binding!!.downloadText.text.toString()}

            // Unchecking a checked toggle fires onCheckedChanged. With both toggles then off,
            // filteredContents is reset to allContents before the new category search.
            binding!!.downloadsCard.isChecked=false
            binding!!.placeholderImage.isChecked=false

            dialog.setContentView(sheetBinding.rootView as ConstraintLayout)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // Opens the sheet fully expanded rather than peeking.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBinding.firstView.isNestedScrollingEnabled = false
            sheetBinding.firstView.layoutManager = LinearLayoutManager(activity)
            val adapter = CategoryFilterAdapter(categoryFilterList, selected) { p,name->

                binding!!.downloadText.text = name
                // A position equal to the list size means the row past the last category and
                // clears the filter. With 3 categories, p = 3 sets catName to "0", while p = 1
                // sets it to that row's name.
                if(p !=categoryFilterList!!.size) catName=name else catName="0"
                dialog.dismiss()
                // Runs a new search with the same query and the new catName.
                search(searchQuery)

            }
            // The sheet's header text is handled by CategorySheetClickListener, which is given the
            // dialog.
            txtSelectedCat.setOnClickListener(CategorySheetClickListener(this, dialog))
            sheetBinding.firstView.adapter = adapter
            dialog.show()
        }

        binding!!.sortLayout.setOnClickListener(SortMenuOpener())
        return binding!!.rootScrollView
    }

    private inner class SortMenuOpener : View.OnClickListener {
        override fun onClick(v: View) {

            if (activity != null) {
                // activity is checked just above because a detached fragment has no context for
                // the popup, which is anchored under sortText.
                val popup = PopupMenu(activity!!, binding!!.sortText, Gravity.CENTER_HORIZONTAL, 0, R.style.MyPopupMenu)
                popup.menuInflater.inflate(R.menu.menu_sortby_search_content, popup.menu)
                popup.setOnMenuItemClickListener(SortMenuItemClickListener())
                popup.show()
            }
        }

        private inner class SortMenuItemClickListener : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_most_viewed -> {
                        // Sorts with ContentComparator(0), then reverses, so the list ends up in
                        // the reverse of that comparator's order.
                        analytics!!.logEvent("searchScr_content_sort_viewed",null)
                        if (filteredContents != null && filteredContents!!.size != 0) {
                            Collections.sort(filteredContents!!, ContentComparator(0))
                            Collections.reverse(filteredContents!!)
                        }
                        contentAdapter!!.notifyDataSetChanged()
                        return true
                    }

                    // Relevance rebuilds filteredContents from the stored source lists, undoing
                    // any earlier sort while keeping the current toggle choice.
                    R.id.action_relevance -> {
                        analytics!!.logEvent("searchScr_content_sort_relevance",null)
                        filteredContents!!.clear()
                        val isPlaceHolderChecked=binding!!.placeholderImage.isChecked
                        val  isDownloadsCardChecked=binding!!.downloadsCard.isChecked

                        // Neither toggle on gives all contents; only video on gives videoContents;
                        // only docs on gives docContents. containsAll on the just-cleared list is
                        // false whenever the source list is non-empty.
                        if(!isPlaceHolderChecked && !isDownloadsCardChecked){
                            filteredContents!!.addAll(allContents!!)
                        }
                        else if(isPlaceHolderChecked && !filteredContents!!.containsAll(videoContents!!)&&!isDownloadsCardChecked) {
                            filteredContents!!.addAll(videoContents!!)
                        }
                        else if(isDownloadsCardChecked && !filteredContents!!.containsAll(docContents!!)&&!isPlaceHolderChecked){
                            filteredContents!!.addAll(docContents!!)
                        }
                        else if(isDownloadsCardChecked && isPlaceHolderChecked){
                            if(!filteredContents!!.containsAll(docContents!!))
                                filteredContents!!.addAll(docContents!!)
                            if(filteredContents!!.containsAll(videoContents!!))
                                filteredContents!!.addAll(videoContents!!)
                        }

                        contentAdapter!!.notifyDataSetChanged()

                        return true
                    }

                    else -> return onMenuItemClick(item)
                }
            }
        }
    }

    /**
     * Any non-null course opens HomeActivity and closes the current activity.
     */
    private fun onCourseSelected(course: Course?) {
        if (course != null) {
            sendToHomeActivity()
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    private fun sendToHomeActivity() {
        val intent = Intent(activity, HomeActivity::class.java)
        startActivity(intent)
        activity!!.finish()
    }

    /**
     * Shows the shimmer and a quote while loading, and hides the content list, the retry view and
     * okButton until results arrive.
     */
    fun search(query: String?) {
        (binding!!.animationView as ShimmerFrameLayout).startShimmer()
        binding!!.placeholderText.text = CommonUtil.getQuote(activity)
        binding!!.okButton.visibility = View.GONE
        (binding!!.retryCard as NoInternetBinding).container.visibility = View.GONE
        (binding!!.animationView as ShimmerFrameLayout).visibility = View.VISIBLE
        binding!!.smallProgressWheel.visibility = View.GONE
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        // The user id from UserCacheManager is sent under the "token" key.
        builder.putParam(UserCacheManager.getInstance(activity).userId, "token")
        builder.putParam(query, "query")
        builder.putParam(sourceUrl, "sourceUrl")
        builder.putParam(catName, "catName")
        val params = builder.build()
        // Errors go to PagingTask(this, 0) first and are then swapped for an empty Observable, so
        // ContentListObserver completes instead of failing. The request runs on the io scheduler,
        // and results come back on the main thread.
        RestClient.getApiService().searchContentObservable(params.getMap())
            .doOnError(PagingTask(this, 0))
            .onErrorResumeNext { Observable.empty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentListObserver(this, query))
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ignores callbacks while the fragment is detached, since the styling below needs
        // requireActivity().
        if (!isAdded || activity == null) return
        var isPlaceHolderChecked=false
        var  isDownloadsCardChecked=false
        // Checking docs replaces the list with docContents and unchecks the video toggle. That
        // unchecking re-enters this method: if video was on, its unchecked branch finds
        // videoContents missing and downloadsCard checked, so the list stays docs only.
        if (buttonView.id == R.id.rbDocs) {
            analytics!!.logEvent("SearchScr_docvideo_filter_doc_click",null)
            if(isChecked){
                filteredContents!!.clear()
                if(!filteredContents!!.containsAll(docContents!!)){
                    filteredContents!!.addAll(docContents!!)
                }
                binding!!.placeholderImage.isChecked=false
                (binding!!.downloadsCard as RadioButton).setTypeface(null, Typeface.BOLD)
                (binding!!.downloadsCard as RadioButton).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )

            }else{
                (binding!!.downloadsCard as RadioButton).setTypeface(null, Typeface.NORMAL)
                (binding!!.downloadsCard as RadioButton).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_dark
                    )
                )
                // Doc items are removed only when every one of them is present, so a partial match
                // leaves the list alone.
                if(filteredContents!!.containsAll((docContents!!))) {
                    filteredContents!!.removeAll(docContents!!)
                }
                isPlaceHolderChecked=binding!!.placeholderImage.isChecked
                // With both toggles now off, the full result list is restored.
                if(!isPlaceHolderChecked){
                    filteredContents!!.clear()
                    filteredContents!!.addAll(allContents!!)
                }

            }
        }

        if (buttonView.id == R.id.rbVideo) {
            analytics!!.logEvent("SearchScr_docvideo_filter_video_click",null)
            if(isChecked){
                filteredContents!!.clear()
                if(!filteredContents!!.containsAll(videoContents!!)){
                    filteredContents!!.addAll(videoContents!!)
                }
                // If downloadsCard is checked, doc contents are appended after the videos.
                // Unchecking it just after fires this listener again, and in the docs branch that
                // pass removes docContents, leaving videos only.
                if(binding!!.downloadsCard.isChecked){
                    if(!filteredContents!!.containsAll(docContents!!)){
                        filteredContents!!.addAll(docContents!!)
                    }
                }
                binding!!.downloadsCard.isChecked=false
                (binding!!.placeholderImage as RadioButton).setTypeface(null, Typeface.BOLD)
                (binding!!.placeholderImage as RadioButton).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
            }else{
                (binding!!.placeholderImage as RadioButton).setTypeface(null, Typeface.NORMAL)
                (binding!!.placeholderImage as RadioButton).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.gray_dark
                    )
                )

                if(filteredContents!!.containsAll(videoContents!!)) {
                    filteredContents!!.removeAll(videoContents!!)
                }
                isDownloadsCardChecked=binding!!.downloadsCard.isChecked
                // Like the docs branch: once neither toggle is checked, everything is shown.
                if(!isDownloadsCardChecked){
                    filteredContents!!.clear()
                    filteredContents!!.addAll(allContents!!)
                }
            }

        }
        // One refresh covers every branch, including changes made by nested calls from the
        // setChecked changes above.
        contentAdapter!!.notifyDataSetChanged()
    }
}
