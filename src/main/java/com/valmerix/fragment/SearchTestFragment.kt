/*
 * Runs a test search for the query and category passed in and lists the matches. When nothing
 * comes back, it shows a placeholder and the user's enrolled courses instead. Setup in
 * onCreateView runs once per fragment instance: it reads the arguments and the saved category,
 * wires both adapters, starts the enrolled-courses fetch and issues the first search. searchTests
 * is the only path to the server. It resets the views to a loading state and then refills
 * filteredTests, the list given to the test adapter. The category sheet and the sort menu act by
 * changing catName or reordering filteredTests, then refreshing the adapter.
 */
package com.valmerix.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CategoryFilterAdapter
import com.valmerix.adapter.CourseAdapter
import com.valmerix.adapter.UnAttemptedTestAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CategoryFilterSheetBinding
import com.valmerix.databinding.SearchTestBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CourseNavigator
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

class SearchTestFragment : Fragment() {
    lateinit var binding: SearchTestBinding
    var allTests: ArrayList<Test>? = null
    var filteredTests = ArrayList<Test>()
    var testAdapter: UnAttemptedTestAdapter? = null

    var query: String? = null
    var categoryFilters: ArrayList<Category>? = null
    /**
     * An empty value means no category. A non-empty one narrows the search and, if that search
     * finds nothing, triggers one retry across all categories.
     */
    var catName = ""
    var sourceUrl: String? = null

    lateinit var prefs: SharedPreferences

    @JvmField
    var enrolledCoursesAdapter: CourseAdapter? = null
    @JvmField var enrolledCourses: ArrayList<Course>? = null
    lateinit var analytics: FirebaseAnalytics

    /**
     * Sends one search with the current catName and sourceUrl and applies the result on the main
     * thread. Every call starts its own independent subscription.
     */
    fun searchTests(searchText: String?) {
        // Loading state: only the shimmer stays visible until onNext or onError decides which view
        // to show.
        binding.rvSearchTestLoading.visibility = View.VISIBLE
        binding.rvSearchTestLoading.startShimmer()
        binding.rvSearchTest.visibility = View.GONE
        binding.placeholder.container.visibility = View.GONE
        binding.llEnrolledCourses.visibility = View.GONE

        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(searchText, "searchText")
        builder.add(UserCacheManager.get(activity).userId, "token")
        builder.add(sourceUrl, "sourceUrl")
        builder.add(catName, "catName")
        val params = CommonParams(builder)
        RestClient.getApiService().searchTest(params.map)
            .doOnError {
                // This is logged before observeOn in the chain, so it runs ahead of the
                // subscriber's onError and independently of it.
                analytics.logEvent("Srch_Test", null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<Test>> {
                // The Disposable is not kept, so the request runs until it completes or fails.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(list: ArrayList<Test>) {
                    // The response can arrive after the fragment is detached. Returning here keeps
                    // the code away from the binding and requireActivity() once there is no host.
                    if (!isAdded)
                        return
                    allTests!!.addAll(list)
                    // filteredTests is emptied so that it holds only this response, while allTests
                    // is only appended to.
                    filteredTests.clear()
                    binding.rvSearchTestLoading.stopShimmer()
                    binding.rvSearchTestLoading.visibility = View.GONE
                    if (list.size == 0) {
                        // Example: catName "Physics" with no matches shows the toast, clears
                        // catName and calls searchTests again. That second call has an empty
                        // catName, so if it is also empty the placeholder is shown instead of
                        // another retry.
                        if (catName.isNotEmpty()) {
                            // Nothing in the chosen category: search again across all categories
                            Toast.makeText(requireActivity(), "No Test found for $catName\nShowing all results ", Toast.LENGTH_SHORT).show()
                            catName = ""
                            searchTests(searchText)
                        } else {
                            // With no category left to drop, the no-result placeholder and the
                            // enrolled courses list replace the test list.
                            binding.placeholder.container.visibility = View.VISIBLE
                            binding.placeholder.loadingLayout.visibility = View.GONE
                            binding.placeholder.noResultLayout.visibility = View.VISIBLE
                            binding.placeholder.placeholderText.text = String.format(
                                getString(R.string.no_results_found_for) + " '%s'\n " + getString(R.string.you_can_try_again), searchText
                            )
                            binding.llEnrolledCourses.visibility = View.VISIBLE
                        }
                    } else {
                        binding.rvSearchTest.visibility = View.VISIBLE
                        binding.llEnrolledCourses.visibility = View.GONE
                        binding.placeholder.container.visibility = View.GONE
                        filteredTests.addAll(list)
                    }
                    // This runs for both branches, so an empty response also removes the rows that
                    // were shown before.
                    testAdapter!!.notifyDataSetChanged()
                }

                // A failure shows the exception message in the no-result layout and reveals the
                // enrolled courses, the same fallback as an empty result. It also hides the
                // no-internet layout and the spinner.
                override fun onError(e: Throwable) {
                    binding.rvSearchTestLoading.stopShimmer()
                    binding.rvSearchTestLoading.visibility = View.GONE
                    binding.placeholder.container.visibility = View.VISIBLE
                    binding.placeholder.loadingLayout.visibility = View.GONE
                    binding.placeholder.noResultLayout.visibility = View.VISIBLE
                    binding.llEnrolledCourses.visibility = View.VISIBLE
                    binding.placeholder.placeholderText.text = e.message
                    binding.placeholder.noInternetLayout.visibility = View.GONE
                    binding.placeholder.progressWheel.stopSpinning()
                    binding.placeholder.progressWheel.visibility = View.GONE
                }

                // Only the shimmer is stopped here; the list or placeholder stays as onNext left
                // it.
                override fun onComplete() {
                    binding.rvSearchTestLoading.stopShimmer()
                    binding.rvSearchTestLoading.visibility = View.GONE
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view, so when the fragment's view is created again this whole
        // block is skipped and the existing views, adapters and results are returned as they were.
        // Only the sort listener below is set again.
        if (!::binding.isInitialized) {
            filteredTests = ArrayList()
            allTests = ArrayList()
            if (arguments != null) {
                query = arguments!!.getString("query")
                sourceUrl = arguments!!.getString("sourceUrl")
                categoryFilters = arguments!!.getParcelableArrayList("categoryFilterList")
            }
            prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            analytics = FirebaseAnalytics.getInstance(activity!!)
            // The saved category falls back to "0", which is non-empty and is therefore sent as
            // catName on the first search.
            catName = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("catName", "0")!!

            binding = SearchTestBinding.inflate(inflater)

            binding.rvSearchTest.isNestedScrollingEnabled = false
            // Tapping a test starts it. The row is read from filteredTests by position, so it
            // matches the order currently shown, including after a sort.
            testAdapter = UnAttemptedTestAdapter(
                requireActivity(),
                filteredTests
            ) { position: Int, _: View? ->
                if (isAdded) {
                    val clickedTest = filteredTests[position]
                    val quizId = clickedTest.quizId
                    val courseId = clickedTest.courseId
                    ProgressDialogHelper.show(activity)
                    // userId stays empty if the fragment has lost its activity, and the request is
                    // still sent with that empty token.
                    var userId = ""
                    if (activity != null) {
                        userId = UserCacheManager.get(activity).userId
                    }
                    val builder = CommonParams.Builder()
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(userId, "token")
                    builder.add(quizId, "quizId")
                    builder.add("", "quizguid")
                    // A null or empty course id is sent as "-1".
                    builder.add(if (!TextUtils.isEmpty(courseId)) courseId else "-1", "CourseID")
                    builder.add(sourceUrl, "sourceUrl")
                    val params = CommonParams(builder)
                    // The call is queued asynchronously, and StartQuizCallback receives the
                    // request params as text together with the quiz and course ids.
                    RestClient.getApiService().startQuiz(params.map)
                        .enqueue(
                            StartQuizCallback(
                                this@SearchTestFragment, activity,
                                params.toString(), quizId, courseId
                            )
                        )
                }
            }
            binding.rvSearchTest.layoutManager = LinearLayoutManager(activity)
            binding.rvSearchTest.adapter = testAdapter
            binding.tvCategoryFilter.text = catName
            // Leaves this screen for the course catalogue. The new activity starts with the
            // all-courses and category-courses extras and the new-task flag, and the host activity
            // is finished.
            binding.placeholder.exploreCourseText.setOnClickListener {
                val extras = Bundle().apply {
                    putBoolean("default_selection", false)
                    putBoolean("show_all_courses", true)
                }
                extras.putBoolean("show_category_courses", true)
                startActivity(
                    Intent(activity, JoinNewCourseActivity::class.java)
                        .putExtras(extras)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                activity?.finish()
            }
            // Retries with the original query and whatever catName is current at that moment.
            binding.placeholder.tryAgainText.setOnClickListener { searchTests(query) }

            enrolledCourses = ArrayList()
            binding.rvEnrolledCourses.isNestedScrollingEnabled = false
            binding.rvEnrolledCourses.layoutManager = LinearLayoutManager(activity)
            // A course tap looks up enrolledCourses by position and opens that course by its id.
            enrolledCoursesAdapter = CourseAdapter(activity, { position, _ ->
                val clickedCourse = enrolledCourses!![position]
                CourseNavigator.openCourse(activity, clickedCourse.courseId)
            }, enrolledCourses)
            binding.rvEnrolledCourses.adapter = enrolledCoursesAdapter
            // The view model is scoped to this fragment. Its enrolled course list is fetched here
            // and observed with viewLifecycleOwner, so updates stop reaching ListChangeObserver
            // when this view is destroyed.
            val viewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
            viewModel.fetchCourses("enrolled_courses")
            viewModel.coursesLiveData.observe(viewLifecycleOwner, ListChangeObserver(this))
            // The first search runs only after both adapters exist, because onNext and onError use
            // the test adapter and the enrolled courses views.
            searchTests(query)

            binding.tvCategoryFilter.setOnClickListener {
                // catPosition stays -1 when no category title equals the label, for example while
                // the stored fallback or the "All" row name is shown.
                var catPosition = -1
                for (i in categoryFilters!!.indices) {
                    if (categoryFilters!![i].title == binding.tvCategoryFilter.text.toString()) {
                        catPosition = i
                        break
                    }
                }
                val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                val categoryBinding = CategoryFilterSheetBinding.inflate(layoutInflater)
                bottomSheetDialog.setContentView(categoryBinding.root)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.behavior.state = 3
                // Row taps go to onCategoryPicked along with the sheet, so the sheet can be
                // dismissed there.
                val categoryFilterAdapter = CategoryFilterAdapter(
                    categoryFilters,
                    catPosition,
                    { position, name -> onCategoryPicked(position, name, bottomSheetDialog) }
                )
                val exploreCourseClickListener = ExploreCoursesClickListener(
                    this@SearchTestFragment, bottomSheetDialog
                )

                categoryBinding.tvExploreCourses.setOnClickListener(exploreCourseClickListener)
                categoryBinding.rvCategoryFilter.isNestedScrollingEnabled = false
                categoryBinding.rvCategoryFilter.layoutManager = LinearLayoutManager(activity)
                categoryBinding.rvCategoryFilter.adapter = categoryFilterAdapter
                bottomSheetDialog.show()
            }
        }
        // This is set outside the one-time block, so each new view attaches a fresh listener to
        // the same binding.
        binding.rvSort.setOnClickListener {
            if (activity != null) {
                val popupMenu = PopupMenu(requireActivity(), binding.tvSort)
                popupMenu.menuInflater.inflate(
                    R.menu.menu_sortby_search_test,
                    popupMenu.menu
                )
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_no_of_question -> {
                            analytics.logEvent("searchScr_content_sort_questions", null)
                            // Only filteredTests is reordered, so the rows on screen change order
                            // while allTests keeps the order of the responses.
                            if (filteredTests.size != 0) {
                                Collections.sort(filteredTests, Question(0))
                                // Reversing after the sort leaves the list in the opposite order
                                // to the one the comparator defines.
                                filteredTests.reverse()
                            }
                            testAdapter!!.notifyDataSetChanged()
                            return@setOnMenuItemClickListener true
                        }

                        R.id.action_most_attempted -> {
                            analytics.logEvent("searchScr_test_sort_atmpt", null)
                            if (filteredTests.size != 0) {
                                // Same pattern with the Attempt comparator: sort, then reverse. An
                                // empty list is only refreshed.
                                Collections.sort(
                                    filteredTests,
                                    Attempt(1)
                                )
                                filteredTests.reverse()
                            }
                            testAdapter!!.notifyDataSetChanged()
                            return@setOnMenuItemClickListener true
                        }
                    }
                    // Any other menu item is reported as not handled.
                    false
                }
                popupMenu.show()
            }
        }
        return binding.root
    }

    /**
     * Only delegates to the superclass; nothing is reloaded when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * A row of the category sheet was tapped: the label shows it, the search runs again within
     * that category (the last row, "All", clears it) and the sheet closes.
     */
    fun onCategoryPicked(position: Int, name: String, dialog: BottomSheetDialog) {
        binding.tvCategoryFilter.text = name
        // Example: with 5 categories, position 5 sends an empty catName, while positions 0 to 4
        // send the tapped name. If the category list is null, only position 0 clears it.
        catName = if (position != (categoryFilters?.size ?: 0)) name else ""
        dialog.dismiss()
        // The search uses the original query, not the label text.
        searchTests(query)
    }
}
