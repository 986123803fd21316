/*
 * Shows a test's solutions question by question. A list can be filtered by result and switched
 * between a collapsed and an expanded view. Tapping an item opens a bottom sheet that renders that
 * one question with its options, the user's answer, the correct answer, marks, time taken and
 * worked solution. In practice mode the solutions come from TestResultActivity.savedPages and are
 * copied straight into filteredSolutions and allSolutions; otherwise a quiz-solutions request is
 * sent and its reply goes to SolutionFetchCallback. The adapters and the sheet all index into
 * filteredSolutions. Opening an item calls bindSolutionItem, which either renders the item at once
 * through bindQuestion or, when its question text is empty, fetches it with
 * fetchSolutionForQuestion and renders it on success. onAttach must run before onCreate, because
 * the colour strings are built from appContext, and bindQuestion needs those strings for its HTML.
 */
package com.valmerix.fragment


import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.valmerix.util.ProgressWheel
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.adapter.QuestionSolutionAdapter
import com.valmerix.adapter.SectionFilterAdapter
import com.valmerix.adapter.SolutionAdapter
import com.valmerix.callback.OnItemClickCallback
import com.valmerix.databinding.FragmentQuizSolutionBinding
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.databinding.NoInternetBinding2
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

class TestResultSolutionsFragment : Fragment(), View.OnClickListener {
    @JvmField var clickedPosition = 0
    /**
     * Guards against stacking sheets, because the item click returns early while this is true.
     * This class only ever sets it to true, after a sheet is shown; if it is never reset, no
     * further sheet can open.
     */
    @JvmField var isSheetShowing = false
    /**
     * The last sheet shown, kept so onDestroy can dismiss it and the dialog does not outlive the
     * fragment.
     */
    private var openSheetDialog: BottomSheetDialog? = null
    var fetchRetryCount = 0
    /**
     * Practice-mode source, read from TestResultActivity.savedPages in onCreate only when
     * arguments exist. It is the same list object, so the in-place sort in onCreateView reorders
     * the activity's list as well.
     */
    var resultSolutions: ArrayList<QuizItem>? = null
    lateinit var solutionAdapter: QuestionSolutionAdapter
    /**
     * Stays empty until onCreate reads the quizId argument; it is sent as the QuizId request
     * parameter and passed to both adapters and to the practice launch.
     */
    @JvmField var quizId = ""
    /**
     * Read from the argument key isPractise. True selects the saved-pages path, hides the review
     * icon, and lets status 99 defer to practiceStatus in bindQuestion's result label.
     */
    @JvmField var isPractice = false
    var courseId: String? = null
    var subCourseId: String? = null
    lateinit var binding: FragmentQuizSolutionBinding
    @JvmField var progressDialog: android.app.Dialog? = null
    /**
     * While true, position 0 opens the sheet like any other question instead of launching the
     * incorrect-question test, and bindSolutionItem hides Previous at index 0 instead of at index
     * 1.
     */
    var isIncorrectOnly: Boolean = false
    /**
     * Distinct non-empty section names in first-seen order, with "All" inserted at index 0
     * whenever any exist; the list is created in onCreateView.
     */
    lateinit var sectionNames: ArrayList<String>
    /**
     * The list both adapters and the sheet read. The adapters are given this exact instance, so
     * the practice path fills it in place with clear and addAll and then notifies, rather than
     * replacing it.
     */
    lateinit var filteredSolutions: ArrayList<QuizItem>
    /**
     * Holds the same sorted contents as filteredSolutions right after the practice path loads, as
     * an unfiltered copy.
     */
    lateinit var allSolutions: ArrayList<QuizItem>
    /**
     * Set in onAttach; onCreate reads it straight away for colour lookups, so nothing may touch it
     * before attach.
     */
    lateinit var appContext: Context
    /**
     * Section filter state; the practice path resets it to index 0 and the name "All".
     */
    var selectedSectionIndex = 0
    var selectedSectionName: String? = null
    /**
     * Six-digit CSS hex strings such as "#rrggbb", built once in onCreate and spliced into the
     * HTML that bindQuestion writes for options and their footers.
     */
    lateinit var greyTextColor: String
    lateinit var greyBackgroundColor: String
    lateinit var bottomSheetColor: String
    /**
     * Passed to the expanded adapter as its visibleCount; the expand handler recomputes it on
     * every toggle.
     */
    @JvmField var collapsedItemCount = 3
    /**
     * Manager for the expanded list only; the collapsed list is given its own.
     */
    lateinit var layoutManager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * Captured at attach. Several calls use it with !!, so they throw if they run before attach.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * Built anew on each expand, over the current filteredSolutions and with the current
     * collapsedItemCount.
     */
    lateinit var expandedAdapter: SolutionAdapter
    lateinit var userCacheManager: UserCacheManager
    var pendingOffset = 0
    var pendingIndex = 0
    var pendingSolutionCount = 0

    /**
     * Stores the context and host activity before onCreate, which depends on appContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
        hostActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Masking with 0xffffff drops the alpha byte, so %06x always yields six hex digits; for
        // example, 0xFF123456 becomes "#123456".
        bottomSheetColor = java.lang.String.format("#%06x", ContextCompat.getColor(appContext, R.color.bottom_sheet_color) and 0xffffff)
        greyTextColor = java.lang.String.format("#%06x", ContextCompat.getColor(appContext, R.color.grey_daker) and 0xffffff)
        greyBackgroundColor = java.lang.String.format("#%06x", ContextCompat.getColor(appContext, R.color.grey_background) and 0xffffff)
        // Without arguments every field keeps its default, which means non-practice mode with an
        // empty quizId.
        arguments?.let {
            quizId = it.getString("quizId", "")
            isPractice = it.getBoolean("isPractise", false)
            resultSolutions = TestResultActivity.savedPages
            courseId = it.getString("courseId", "")
            subCourseId = it.getString("subCourseId", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The views are looked up by hand in a nested chain. id always holds the last id tried, so
        // the exception at the end names the first view that was missing.
        val view = layoutInflater.inflate(R.layout.fragment_quiz_solution, container, false)
        var id = R.id.cvExpand
        val cvExpand = ViewBindings.findChildViewById(view, id) as CardView?
        if (cvExpand != null) {
            id = R.id.elvSolutions
            val elvSolutions = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (elvSolutions != null) {
                id = R.id.elvSolutionsExpanded
                val elvSolutionsExpanded = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (elvSolutionsExpanded != null) {
                    id = R.id.placeholder
                    val placeholder = ViewBindings.findChildViewById<View>(view, id)
                    if (placeholder != null) {
                        // The placeholder include is bound separately; its scroll view, text and
                        // progress wheel serve as both the loading state and the empty state.
                        val b = NoInternetBinding2.bind(placeholder)
                        id = R.id.rbAll2
                        val rbAll2 = ViewBindings.findChildViewById(view, id) as RadioButton?
                        if (rbAll2 != null) {
                            id = R.id.rbCorrect2
                            val rbCorrect = ViewBindings.findChildViewById(view, id) as RadioButton?
                            if (rbCorrect != null) {
                                id = R.id.rbIncorrect2
                                val rbIncorrect2 = ViewBindings.findChildViewById(view, id) as RadioButton?
                                if (rbIncorrect2 != null) {
                                    id = R.id.rbUnattempted2
                                    val rbUnattempted = ViewBindings.findChildViewById(view, id) as RadioButton?
                                    if (rbUnattempted != null) {
                                        id = R.id.rgFilter2
                                        val rgFilter2 = ViewBindings.findChildViewById(view, id) as RadioGroup?
                                        if (rgFilter2 != null) {
                                            id = R.id.tvExpand
                                            val tvExpand = ViewBindings.findChildViewById(view, id) as TextView?
                                            if (tvExpand != null) {
                                                binding = FragmentQuizSolutionBinding(
                                                    view as RelativeLayout,
                                                    cvExpand,
                                                    elvSolutions,
                                                    elvSolutionsExpanded,
                                                    b,
                                                    rbAll2,
                                                    rbCorrect,
                                                    rbIncorrect2,
                                                    rbUnattempted,
                                                    rgFilter2,
                                                    tvExpand,
                                                )
                                                // Each RecyclerView gets its own
                                                // LinearLayoutManager, because a layout manager can
                                                // be attached to only one RecyclerView at a time.
                                                binding.elvSolutions.layoutManager = LinearLayoutManager(activity)
                                                layoutManager = LinearLayoutManager(appContext)
                                                userCacheManager = UserCacheManager.getInstance(hostActivity)
                                                binding.elvSolutionsExpanded.layoutManager = layoutManager
                                                // The scroll listener is added to the expanded list
                                                // only and is handed this fragment.
                                                binding.elvSolutionsExpanded.addOnScrollListener(LoadMoreScrollListener(this))
                                                // Toggles between the collapsed list and the
                                                // expanded list. The current state is read from the
                                                // expanded list's visibility rather than from a
                                                // flag.
                                                binding.cvExpand.setOnClickListener(object : View.OnClickListener {
                                                    override fun onClick(v: View?) {
                                                        // Takes min(size, 3): 2 solutions give 2, 10 give 3,
                                                        // and an empty list gives 0.
                                                        collapsedItemCount = if (filteredSolutions.size < 3) filteredSolutions.size else 3
                                                        if (binding.elvSolutionsExpanded.visibility == View.VISIBLE) {
                                                            FirebaseAnalytics.getInstance(appContext).logEvent("TestResultScr_soln_tab_collapse_click", null)
                                                            binding.tvExpand.text = "Expand All"
                                                            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expand, 0, 0, 0)
                                                            binding.elvSolutions.visibility = View.VISIBLE
                                                            binding.elvSolutionsExpanded.visibility = View.GONE
                                                        } else {
                                                            FirebaseAnalytics.getInstance(appContext).logEvent("TestResultScr_soln_tab_expand_click", null)
                                                            binding.tvExpand.text = "Collapse All"
                                                            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_collapse, 0, 0, 0)
                                                            // A new adapter is made on each expand over the
                                                            // current filteredSolutions, so changes made while
                                                            // collapsed show up in the expanded list.
                                                            expandedAdapter = SolutionAdapter(isPractice, appContext, filteredSolutions, quizId, SolutionDialogClickListener(this@TestResultSolutionsFragment))
                                                            expandedAdapter.visibleCount = collapsedItemCount
                                                            binding.elvSolutionsExpanded.adapter = expandedAdapter
                                                            binding.elvSolutions.visibility = View.GONE
                                                            binding.elvSolutionsExpanded.visibility = View.VISIBLE
                                                        }
                                                    }
                                                })
                                                // A placeholder QuizItem whose question is the
                                                // marker "practice_incorrect_layout" is handed to
                                                // the filter listener together with the fragment.
                                                val quizData = QuizItem()
                                                quizData.setQuestion("practice_incorrect_layout")
                                                binding.rgFilter2.setOnCheckedChangeListener(ResultFilterChangeListener(this, quizData))
                                                // These lists must exist before the adapter below is
                                                // given filteredSolutions.
                                                sectionNames = java.util.ArrayList()
                                                filteredSolutions = java.util.ArrayList()
                                                allSolutions = java.util.ArrayList()
                                                solutionAdapter = QuestionSolutionAdapter(isPractice, appContext, quizId, filteredSolutions, object : PracticeFragmentCallback {
                                                    @SuppressLint("SuspiciousIndentation")
                                                    override fun onItemClick(position: Int, view: View) {
                                                        // In a normal result (neither practice nor
                                                        // incorrect-only), tapping position 0 does not open
                                                        // a sheet. It starts TestActivity with the same quiz
                                                        // and course ids and isIncorrect set to true, then
                                                        // finishes the host activity, so back does not
                                                        // return to this result.
                                                        if (position == 0 && !isPractice && !isIncorrectOnly) {
                                                            FirebaseAnalytics.getInstance(appContext).logEvent("TestResultScr_soln_T_prct_incrt", null)
                                                            val b = Bundle()
                                                            b.putString("quizId", quizId)
                                                            b.putString("courseId", courseId)
                                                            b.putString("subCourseId", subCourseId)
                                                            b.putBoolean("isIncorrect", true)
                                                            startActivity(Intent(activity, TestActivity::class.java).apply {
                                                                putExtras(b)
                                                            })
                                                            if (activity != null) activity?.finish()
                                                        } else {
                                                            // Taps are ignored while a sheet is open, so at most
                                                            // one sheet exists at a time.
                                                            if (isSheetShowing) return
                                                            clickedPosition = position
                                                            val sheetDialog = BottomSheetDialog(appContext)
                                                            val sheetBinding = ItemViewSolutionChildBinding.inflate(LayoutInflater.from(appContext))
                                                            sheetDialog.setContentView(sheetBinding.root)
                                                            sheetDialog.behavior.setPeekHeight(1800, true)
                                                            sheetDialog.behavior.peekHeight = 1800
                                                            // The dismiss listener receives the fragment, since
                                                            // isSheetShowing is only ever set true here.
                                                            sheetDialog.setOnDismissListener(SolutionsSheetDismissListener(this@TestResultSolutionsFragment))
                                                            sheetBinding.separatorView.visibility = View.GONE
                                                            // activity!! requires the fragment to still be
                                                            // attached when an item is tapped.
                                                            sheetBinding.root.background = ContextCompat.getDrawable(activity!!, R.drawable.bottom_sheet_new_background)
                                                            // The Previous and Next listeners receive the
                                                            // fragment and this sheet's binding.
                                                            sheetBinding.previousText.setOnClickListener(PreviousSolutionClickListener(this@TestResultSolutionsFragment, sheetBinding))
                                                            sheetBinding.nextText.setOnClickListener(TestSolutionNextListener(this@TestResultSolutionsFragment, sheetBinding))
                                                            // The item is bound before the sheet is shown, so
                                                            // the sheet opens already showing either the shimmer
                                                            // or the question.
                                                            bindSolutionItem(position, sheetBinding)
                                                            // With a single solution there is nowhere to
                                                            // navigate, so the Previous/Next bar is hidden;
                                                            // bindSolutionItem and bindQuestion apply the same
                                                            // rule.
                                                            if (filteredSolutions.size == 1) sheetBinding.bottomLayout.visibility = View.GONE
                                                            // The sheet is shown and recorded only while the
                                                            // fragment is added; otherwise it is dropped unshown
                                                            // and isSheetShowing stays false.
                                                            if (isAdded) {
                                                                sheetDialog.show()
                                                                isSheetShowing = true
                                                                openSheetDialog = sheetDialog
                                                            }
                                                        }
                                                    }
                                                })
                                                binding.elvSolutions.adapter = solutionAdapter
                                                SectionFilterAdapter(activity, sectionNames, false).selectedPosition = selectedSectionIndex
                                                // There are two sources: a network request for a
                                                // normal result, or the saved pages in practice
                                                // mode.
                                                if (!isPractice) {
                                                    // With no connection nothing is requested and no
                                                    // placeholder is shown, so the list stays empty.
                                                    if (CommonUtil.isNetConnected(hostActivity!!)) {
                                                        // filteredSolutions was created empty just above, so
                                                        // this branch always runs here, showing a quote and
                                                        // a spinning wheel while the request is pending.
                                                        if (filteredSolutions.size == 0) {
                                                            b.rootScrollView.visibility = View.VISIBLE
                                                            b.placeholderText.text = CommonUtil.getQuote(activity)
                                                            (b.progressWheel as ProgressWheel).startSpinning()
                                                            b.progressWheel.visibility = View.VISIBLE
                                                        }
                                                        // The request carries the user id as token, an
                                                        // apiKey and the quiz id. The string form of the
                                                        // params goes to the callback along with the
                                                        // activity.
                                                        val builder2 = CommonParams.Builder()
                                                        builder2.putParam(userCacheManager.getUserId(), "token")
                                                        builder2.putParam("<API_KEY>", "apiKey")
                                                        builder2.putParam(quizId, "QuizId")
                                                        val commonParams2 = CommonParams(builder2)
                                                        RestClient.getApiService().getQuizSolutions(commonParams2.getMap()).enqueue(SolutionFetchCallback(this@TestResultSolutionsFragment, activity, commonParams2.toString()))
                                                    }
                                                } else if (!resultSolutions.isNullOrEmpty()) {
                                                    val list = resultSolutions
                                                    var correct = 0
                                                    var incorrect = 0
                                                    var unattempted = 0
                                                    // Each status code is counted separately: 5 is
                                                    // correct, 55 is incorrect, and 9 or 99999 is
                                                    // unattempted; status 99 counts by its practice
                                                    // status. Any other code falls outside all three
                                                    // counts, so "All" can be smaller than the list size.
                                                    list!!.forEach {
                                                        if (it.getResultStatus() == 5 || (it.getResultStatus() == 99 && it.getPracticeStatus() == 5)) correct++
                                                    }
                                                    list.forEach {
                                                        if (it.getResultStatus() == 55 || (it.getResultStatus() == 99 && it.getPracticeStatus() == 55)) incorrect++
                                                    }
                                                    list.forEach {
                                                        if (it.getResultStatus() == 9 || it.getResultStatus() == 99999) unattempted++
                                                    }
                                                    // Section names are gathered before sorting, so
                                                    // their order follows the list's original order;
                                                    // null and empty names are skipped.
                                                    sectionNames.clear()
                                                    selectedSectionIndex = 0
                                                    selectedSectionName = "All"
                                                    list.forEach {
                                                        if (!it.getSectionName().isNullOrEmpty() && !sectionNames.contains(it.getSectionName())) sectionNames.add(it.getSectionName()!!)
                                                    }
                                                    // The list is sorted after counting and in place, so
                                                    // the shared savedPages list is reordered too.
                                                    Collections.sort(list, NaturalOrderComparator())
                                                    // When no item has a section, the result filter
                                                    // group is shown; otherwise the group is hidden and
                                                    // "All" is put first, so sectionNames.size is either
                                                    // 0 or at least 2.
                                                    if (sectionNames.size == 0) binding.rgFilter2.visibility = View.VISIBLE else {
                                                        binding.rgFilter2.visibility = View.GONE
                                                        sectionNames.add(0, "All")
                                                    }
                                                    // updateFilterCounts can hide rgFilter2 but never
                                                    // shows it. For example, 3 correct, 2 incorrect and
                                                    // 0 unattempted hides Unattempted and keeps Correct
                                                    // and Incorrect.
                                                    updateFilterCounts(correct, incorrect, unattempted)
                                                    // Both lists receive the same sorted contents;
                                                    // filteredSolutions is changed in place because the
                                                    // adapter was given that instance.
                                                    filteredSolutions.clear()
                                                    filteredSolutions.addAll(list)
                                                    allSolutions.clear()
                                                    allSolutions.addAll(list)
                                                    solutionAdapter.notifyDataSetChanged()
                                                    b.placeholderText.text = ""
                                                    b.rootScrollView.visibility = View.GONE
                                                    // Checking rbAll2 notifies
                                                    // ResultFilterChangeListener through the group only
                                                    // when the checked button actually changes.
                                                    binding.rbAll2.isChecked = true
                                                    binding.rgFilter2.performClick()
                                                } else {
                                                    // Practice mode with no saved pages shows the
                                                    // no-solutions message instead of a list.
                                                    b.rootScrollView.visibility = View.VISIBLE
                                                    b.placeholderText.setText(R.string.no_solutions_found)
                                                }
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id is the view that was missing.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Dismisses any dialogs still open so they do not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dialog = progressDialog
        dialog?.dismiss()
        openSheetDialog?.dismiss()
    }

    /**
     * Fetches one question's text, options, marks, average time and solution, copies them into the
     * existing item b, and redraws the sheet through bindQuestion. Offline it returns at once and
     * the sheet keeps its shimmer.
     */
    fun fetchSolutionForQuestion(binding: ItemViewSolutionChildBinding, b: QuizItem) {
        if (!CommonUtil.isNetConnected(hostActivity!!)) return
        // The counter is a field that bindSolutionItem resets before each question's first fetch,
        // so each question gets at most three fetch attempts.
        fetchRetryCount++
        val builder = CommonParams.Builder()
        // The request carries the question id, the user id as token, and an apiKey.
        builder.putParam(b.getQuestionId(), "QuestionId")
        builder.putParam(userCacheManager.getUserId(), "token")
        builder.putParam("<API_KEY>", "apiKey")
        val commonParams = CommonParams(builder)
        // appContext is cast to Activity, so this must run while the fragment is attached to an
        // activity context.
        RestClient.getApiService().getSolutionPerQuestion(commonParams.getMap()).enqueue(object : ResponseResolver<QuizItem>(
            appContext as Activity, "Test_Solutions_PerQuestion", commonParams.toString()
        ) {
            override fun success(b1: QuizItem) {
                // A reply is accepted only when its questionId matches b's, ignoring case; an
                // empty or mismatched id is treated like an error and retried.
                if (!TextUtils.isEmpty(b1.getQuestionId()) && b1.getQuestionId().equals(b.getQuestionId(), ignoreCase = true)) {
                    // The fields are copied into the object held in filteredSolutions, so
                    // reopening this item later finds a non-empty question and skips the fetch.
                    b.setQuestion(b1.getQuestion())
                    b.setOptionA(b1.getOptionA())
                    b.setOptionB(b1.getOptionB())
                    b.setOptionC(b1.getOptionC())
                    b.setOptionD(b1.getOptionD())
                    b.setOptionE(b1.getOptionE())
                    b.setPositiveMarks(b1.getPositiveMarks())
                    b.setNegativeMarks(b1.getNegativeMarks())
                    b.setAverageTime(b1.getAverageTime())
                    b.setSolution(b1.getSolution())
                    bindQuestion(binding, b)
                } else if (fetchRetryCount < 3) fetchSolutionForQuestion(binding, b)
            }
            override fun onError(e: APIError) {
                // Worked trace: the counter is reset to 0, then the first call makes it 1, the
                // second 2 and the third 3; after the third failure 3 < 3 is false, so retrying
                // stops.
                if (fetchRetryCount < 3) fetchSolutionForQuestion(binding, b)
            }
        })
    }

    /**
     * Labels each radio button with its count, with All showing the sum of the three. With no
     * unattempted answers the whole group is hidden unless both correct and incorrect are
     * non-zero. Otherwise Correct or Incorrect is hidden when its count is 0, and the group is
     * hidden when both are 0. For example, (4, 0, 2) hides Incorrect and shows Unattempted.
     */
    fun updateFilterCounts(correct: Int, incorrect: Int, unattempted: Int) {
        binding.rbAll2.text = "All (" + (correct + incorrect + unattempted) + ")"
        binding.rbCorrect2.text = "Correct (" + correct + ")"
        binding.rbIncorrect2.text = "Incorrect (" + incorrect + ")"
        binding.rbUnattempted2.text = "Unattempted (" + unattempted + ")"
        if (unattempted == 0) {
            binding.rbUnattempted2.visibility = View.GONE
            if (correct == 0 && incorrect != 0) binding.rgFilter2.visibility = View.GONE
            else if (correct == 0 && incorrect == 0) binding.rgFilter2.visibility = View.GONE
            else if (correct != 0 && incorrect == 0) binding.rgFilter2.visibility = View.GONE
            else if (correct != 0 && incorrect != 0) {
                binding.rbCorrect2.visibility = View.VISIBLE
                binding.rbIncorrect2.visibility = View.VISIBLE
            }
        } else {
            binding.rbUnattempted2.visibility = View.VISIBLE
            if (correct == 0 && incorrect != 0) binding.rbCorrect2.visibility = View.GONE
            else if (correct == 0 && incorrect == 0) binding.rgFilter2.visibility = View.GONE
            else if (correct != 0 && incorrect == 0) binding.rbIncorrect2.visibility = View.GONE
            else if (correct != 0 && incorrect != 0) {
                binding.rbCorrect2.visibility = View.VISIBLE
                binding.rbIncorrect2.visibility = View.VISIBLE
            }
        }
    }

    // Result status codes: 5 correct, 55 incorrect, 9 / 99999 unattempted, 99 checked in practice mode
    fun bindQuestion(a: ItemViewSolutionChildBinding, b: QuizItem) {
        a.quotesText.text = CommonUtil.getQuote(appContext)
        a.questionNumberText.text = "Q" + b.getQuestionNumber()
        // The difficulty label is set only for a positive level; both branches then format
        // timeTaken the same way.
        if (b.getDifficultyLevel() > 0) {
            val level = CommonUtil.getLevelText(b.getDifficultyLevel())
            a.qLevelText.text = level
            // An empty or "0" timeTaken shows the zero_s string. Any other value must parse as a
            // Long, or toLong throws NumberFormatException.
            if (!b.getTimeTaken().isNullOrEmpty() && !b.getTimeTaken().equals("0", ignoreCase = true)) {
                // timeTaken is in milliseconds. For example, 125000 shows as "2m 5s" and 3725000
                // shows as "1h 2m 5s". A value of exactly 3600000 shows as "1h 0m 0s".
                val duration = b.getTimeTaken().toLong()
                // Under a minute only seconds are shown; for example, 45000 shows as "45s".
                if (duration < 60000) a.timeTakenText.text = String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(duration))
                else if (duration < 3600000) a.timeTakenText.text = String.format("%dm %ds", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
                else if (duration >= 3600000) a.timeTakenText.text = String.format("%dh %dm %ds", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
            } else a.timeTakenText.text = appContext.getString(R.string.zero_s)
        } else if (!b.getTimeTaken().isNullOrEmpty() && !b.getTimeTaken().equals("0", ignoreCase = true)) {
            val duration = b.getTimeTaken().toLong()
            if (duration < 60000) a.timeTakenText.text = String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(duration))
            else if (duration < 3600000) a.timeTakenText.text = String.format("%dm %ds", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
            else if (duration >= 3600000) a.timeTakenText.text = String.format("%dh %dm %ds", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
        } else a.timeTakenText.setText(R.string.zero_s)
        // In practice mode, status 99 defers to practiceStatus. If practiceStatus is neither 5 nor
        // 55, the label shows not attempted.
        if (b.getResultStatus() == 5) {
            a.resultText.setText(R.string.correct)
            a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.correct_green))
        } else if (b.getResultStatus() == 55) {
            a.resultText.setText(R.string.incorrect)
            a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.incorrect_red))
        } else if (isPractice && b.getResultStatus() == 99) {
            if (b.getPracticeStatus() == 5) {
                a.resultText.setText(R.string.correct)
                a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.correct_green))
            } else if (b.getPracticeStatus() == 55) {
                a.resultText.setText(R.string.incorrect)
                a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.incorrect_red))
            } else {
                a.resultText.setText(R.string.not_attempted)
                a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.grey_daker))
            }
        } else {
            a.resultText.setText(R.string.not_attempted)
            a.resultText.setTextColor(ContextCompat.getColor(appContext, R.color.grey_daker))
        }
        // Practice mode hides the review icon, but its drawable is still set below.
        if (isPractice) a.markForReviewIcon.visibility = View.GONE
        // markedForReview counts as marked only when it is the string "1"; any other value shows
        // the plain bookmark.
        if (!b.getMarkedForReview().isNullOrEmpty() && b.getMarkedForReview().equals("1", ignoreCase = true)) a.markForReviewIcon.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_mark_question_15dp))
        else a.markForReviewIcon.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_bookmark))
        // Every option starts with a grey border and grey text, no bold and no footer; the
        // branches below override these per option.
        var optAColor = greyBackgroundColor
        var optBColor = greyBackgroundColor
        var optCColor = greyBackgroundColor
        var optDColor = greyBackgroundColor
        var optEColor = greyBackgroundColor
        var optATextColor = greyTextColor
        var optBTextColor = greyTextColor
        var optCTextColor = greyTextColor
        var optDTextColor = greyTextColor
        var optETextColor = greyTextColor
        var optABold = ""
        var optBBold = ""
        var optCBold = ""
        var optDBold = ""
        var optEBold = ""
        var optAFooter = ""
        var optBFooter = ""
        var optCFooter = ""
        var optDFooter = ""
        var optEFooter = ""
        // Option highlighting applies only to question types 1 and 2; every other type keeps all
        // options grey.
        if (b.getQuestionType() == 1 || b.getQuestionType() == 2) {
            val userAnswer = if (b.getUserAnswer() == null) "" else b.getUserAnswer()
            // Green if either status is 5, red if either is 55, otherwise grey. The check for 5
            // comes first, so a 5 in either status wins over a 55.
            val highlightColor = if (b.getResultStatus() == 5 || b.getPracticeStatus() == 5) "#08BD80" else if (b.getResultStatus() == 55 || b.getPracticeStatus() == 55) "#EB5757" else greyTextColor
            // Only the first letter found, in A to E order and ignoring case, is marked as the
            // user's answer; an answer "BD" marks only B.
            if (userAnswer.contains("A") || userAnswer.contains("a")) {
                optAFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Your Answer</div>"
                optAColor = highlightColor
                optATextColor = highlightColor
                optABold = "font-weight: bold;"
            } else if (userAnswer.contains("B") || userAnswer.contains("b")) {
                optBFooter = "<div style='text-align:right; margin-bottom:-2px; margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px; '>Your Answer</div>"
                optBColor = highlightColor
                optBTextColor = highlightColor
                optBBold = "font-weight: bold;"
            } else if (userAnswer.contains("C") || userAnswer.contains("c")) {
                optCFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Your Answer</div>"
                optCColor = highlightColor
                optCTextColor = highlightColor
                optCBold = "font-weight: bold;"
            } else if (userAnswer.contains("D") || userAnswer.contains("d")) {
                optDFooter = "<div style='text-align:right; margin-bottom:-2px; margin-top: 10px;right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Your Answer</div>"
                optDColor = highlightColor
                optDTextColor = highlightColor
                optDBold = "font-weight: bold;"
            } else if (userAnswer.contains("E") || userAnswer.contains("e")) {
                optEFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Your Answer</div>"
                optEColor = highlightColor
                optETextColor = highlightColor
                optEBold = "font-weight: bold;"
            }
            // For incorrect or unattempted items, every letter in correctAnswer is marked green
            // with a "Correct Answer" footer. For example, user "B" with correct "D" leaves B red
            // with "Your Answer" and makes D green; a correct item gets no such footer.
            if (b.getResultStatus() == 55 || b.getResultStatus() == 9 || b.getResultStatus() == 99999 || b.getPracticeStatus() == 55 || b.getPracticeStatus() == 9) {
                val answer = b.getCorrectAnswer()
                if (answer.contains("A") || answer.contains("a")) {
                    optAFooter = "<div style='text-align:right;margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Correct Answer</div>"
                    optAColor = "#08BD80"
                    optATextColor = "#08BD80"
                    optABold = "font-weight: bold;"
                }
                if (answer.contains("B") || answer.contains("b")) {
                    optBFooter = "<div style='text-align:right; margin-bottom:-2px; margin-top: 10px;right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Correct Answer</div>"
                    optBTextColor = "#08BD80"
                    optBColor = "#08BD80"
                    optBBold = "font-weight: bold;"
                }
                if (answer.contains("C") || answer.contains("c")) {
                    optCFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Correct Answer</div>"
                    optCColor = "#08BD80"
                    optCTextColor = "#08BD80"
                    optCBold = "font-weight: bold;"
                }
                if (answer.contains("D") || answer.contains("d")) {
                    optDFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Correct Answer</div>"
                    optDColor = "#08BD80"
                    optDTextColor = "#08BD80"
                    optDBold = "font-weight: bold;"
                }
                if (answer.contains("E") || answer.contains("e")) {
                    optEFooter = "<div style='text-align:right; margin-bottom:-2px;margin-top: 10px; right: 12px; color: ${greyTextColor}; font-weight: bold; font-size:12px;'>Correct Answer</div>"
                    optETextColor = "#08BD80"
                    optEColor = "#08BD80"
                    optEBold = "font-weight: bold;"
                }
            }
        }
        // The question HTML starts with a style that sets the body text and background to the
        // sheet colours, followed by the question in bold.
        val streamBuilder = StringBuilder()
        streamBuilder.append("<style> body {color: ${greyTextColor}; background-color: ${bottomSheetColor};}</style> <b style='line-height: 1.5;font-size:15px'>${b.getQuestion()}</b><br>")
        // Collects a plain-text copy of the question text and the options; it is handed to the
        // report listener.
        val solutionStream = StringBuffer()
        solutionStream.append(b.getQuestionText())
        solutionStream.append("\n")
        if (!b.getOptionA().isNullOrEmpty()) {
            // The regex removes any tag that opens with "<", optional slashes and "p" (so <p>,
            // </p>, and also <pre>), and newlines are dropped so the option sits inline in its
            // span.
            val optionA = b.getOptionA().replace(Regex("</*p.*?>"), "").replace("\n", "")
            streamBuilder.append("<div style='border: 1px solid $optAColor; border-radius: 6px; padding: 10px; position: relative; margin-bottom: 10px;'><div><span style='color: $optATextColor;$optABold margin-right: 8px;'>a.</span><span style='$optABold color:${greyTextColor}; font-size:14px;'>$optionA</span></div>$optAFooter</div>")
            solutionStream.append("\na. $optionA")
        }
        if (!b.getOptionB().isNullOrEmpty()) {
            val optionB = b.getOptionB().replace(Regex("</*p.*?>"), "").replace("\n", "")
            streamBuilder.append("<div style='border: 1px solid $optBColor; border-radius: 6px; padding: 10px; position: relative; margin-bottom: 10px;'><div><span style='color: $optBTextColor; $optBBold margin-right: 8px;'>b.</span><span style='$optBBold color:${greyTextColor};font-size:14px;'>$optionB</span></div>$optBFooter</div>")
            solutionStream.append("\nb. $optionB")
        }
        if (!b.getOptionC().isNullOrEmpty()) {
            val optionC = b.getOptionC().replace(Regex("</*p.*?>"), "").replace("\n", "")
            streamBuilder.append("<div style='border: 1px solid $optCColor; border-radius: 6px; padding: 10px; position: relative; margin-bottom: 10px;'><div><span style='color: $optCTextColor; $optCBold margin-right: 8px;'>c.</span><span style='$optCBold color:${greyTextColor};font-size:14px;'>$optionC</span></div>$optCFooter</div>")
            solutionStream.append("\nc. $optionC")
        }
        if (!b.getOptionD().isNullOrEmpty()) {
            val optionD = b.getOptionD().replace(Regex("</*p.*?>"), "").replace("\n", "")
            streamBuilder.append("<div style='border: 1px solid $optDColor; border-radius: 6px; padding: 10px; position: relative; margin-bottom: 10px;'><div><span style='color: $optDTextColor; $optDBold margin-right: 8px;'>d.</span><span style='$optDBold color: ${greyTextColor}; font-size:14px;'>$optionD</span></div>$optDFooter</div>")
            solutionStream.append("\nd. $optionD")
        }
        if (!b.getOptionE().isNullOrEmpty()) {
            val optionE = b.getOptionE().replace(Regex("</*p.*?>"), "").replace("\n", "")
            streamBuilder.append("<div style='border: 1px solid $optEColor; border-radius: 6px; padding: 10px; position: relative; margin-bottom: 10px;'><div><span style='color: $optETextColor; ${optEBold}margin-right: 8px;'>e.</span><span style='$optEBold color: ${greyTextColor}; font-size:14px;'>$optionE</span></div>$optEFooter</div>")
            solutionStream.append("\ne. $optionE")
        }
        // Images are given max-width 100% so they fit the web view, on a white background.
        val questionHtml = streamBuilder.toString().replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ").replace("\"", "\"")
        val questionStream = "<link rel='stylesheet' type='text/css' href='solution.css' />$questionHtml"
        a.questionWebView.clearCache(true)
        a.questionWebView.loadDataWithBaseURL("file:///android_asset/", questionStream, "text/html; charset=utf-8", "UTF-8", null)
        a.questionWebView.webViewClient = object : SolutionWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                Thread(androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CreatePublicKeyCredentialCallbackRunnable(3, this, a)).start()
            }
        }
        // When the solution page finishes, the card is shown and the navigation bar follows the
        // single-solution rule.
        a.solutionWebView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    a.containerLayout.visibility = View.VISIBLE
                    a.shimmerLayout.visibility = View.GONE
                    if (filteredSolutions.size == 1) a.bottomLayout.visibility = View.GONE else a.bottomLayout.visibility = View.VISIBLE
                }
            }
        }
        // For type 1 the answer line is hidden, since the options already show it. For other types
        // it is shown and coloured by resultStatus, and for type 2 it is hidden again when the
        // answer is correct.
        if (b.getQuestionType() != 1) {
            a.userAnswerText.visibility = View.VISIBLE
            a.userAnswerText.text = CommonUtil.fromHtml("<b>Your Answer:</b> " + (b.getUserAnswer() ?: ""))
            if (b.getResultStatus() == 5) {
                a.userAnswerText.setTextColor(ContextCompat.getColor(appContext, R.color.correct_green))
                if (b.getQuestionType() == 2) a.userAnswerText.visibility = View.GONE
            } else if (b.getResultStatus() == 55) a.userAnswerText.setTextColor(ContextCompat.getColor(appContext, R.color.incorrect_red))
        } else a.userAnswerText.visibility = View.GONE
        // For type 1 the correct answer text is hidden; for type 2 it is shown uppercased unless
        // the answer is correct; for other types it is shown as given. An empty correctAnswer
        // leaves the view unchanged.
        if (!b.getCorrectAnswer().isNullOrEmpty()) {
            if (b.getQuestionType() == 1) a.correctAnswerText.visibility = View.GONE
            else if (b.getQuestionType() == 2) {
                if (b.getResultStatus() == 5) a.correctAnswerText.visibility = View.GONE
                else {
                    a.correctAnswerText.visibility = View.VISIBLE
                    a.correctAnswerText.text = CommonUtil.fromHtml("<b>Correct Answer:</b> ${b.getCorrectAnswer().uppercase(Locale.getDefault())}")
                }
            } else {
                a.correctAnswerText.visibility = View.VISIBLE
                a.correctAnswerText.text = CommonUtil.fromHtml("<b>Correct Answer:</b> ${b.getCorrectAnswer()}")
            }
        }
        // An empty or "0" averageTime shows "0 s".
        if (!b.getAverageTime().isNullOrEmpty() && !b.getAverageTime().equals("0", ignoreCase = true)) a.averageTimeText.text = CommonUtil.fromHtml("<b>Average Time Taken:</b> " + b.getAverageTime())
        else a.averageTimeText.text = CommonUtil.fromHtml("<b>Average Time Taken:</b> 0 s")
        // Colours for the solution HTML, with the alpha byte masked off before hex formatting.
        val textColor = String.format("#%01x", ContextCompat.getColor(appContext, R.color.black_white) and 0xffffff)
        val bgColor = String.format("#%02x", ContextCompat.getColor(appContext, R.color.bottom_sheet_color) and 0xffffff)
        if (!b.getSolution().isNullOrEmpty()) {
            // Solution images get max-width 100% and a dark background, and the injected style
            // forces every element's text and background colour with !important.
            val solutionHtml = b.getSolution().replace("<img ", "<img style='max-width: 100%; background-color:#121212' ").replace("\"", "\"")
            val html = ("<link rel='stylesheet' type='text/css' href='solution.css' />" +
                "<style> p {\n  line-height: 1.5;\n} *,body {color: $textColor !important; background-color:$bgColor !important;}</style>" +
                solutionHtml).replace("#0;", "#000;")
            a.solutionWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", "")
            a.solutionWebView.visibility = View.VISIBLE
            a.solutionLayout.visibility = View.VISIBLE
        } else {
            a.solutionLayout.visibility = View.GONE
            a.solutionWebView.visibility = View.GONE
        }
        // Correct items show +positiveMarks and incorrect items show -negativeMarks, each hidden
        // when empty. For status 99, practiceStatus 5 counts as correct and any other value as
        // incorrect, and unlike the result label this does not check isPractice. Statuses 9 and
        // 99999 hide both views; any other code leaves them as they were.
        if (b.getResultStatus() == 5) {
            if (!b.getPositiveMarks().isNullOrEmpty()) {
                a.positiveText.visibility = View.VISIBLE
                a.positiveText.text = "+${b.getPositiveMarks()}"
            } else a.positiveText.visibility = View.GONE
            a.negativeText.visibility = View.GONE
        } else if (b.getResultStatus() == 55) {
            if (!b.getNegativeMarks().isNullOrEmpty()) {
                a.negativeText.visibility = View.VISIBLE
                a.negativeText.text = "-${b.getNegativeMarks()}"
            } else a.negativeText.visibility = View.GONE
            a.positiveText.visibility = View.GONE
        } else if (b.getResultStatus() == 99) {
            if (b.getPracticeStatus() == 5) {
                if (!b.getPositiveMarks().isNullOrEmpty()) {
                    a.positiveText.visibility = View.VISIBLE
                    a.positiveText.text = "+${b.getPositiveMarks()}"
                } else a.positiveText.visibility = View.GONE
                a.negativeText.visibility = View.GONE
            } else {
                if (!b.getNegativeMarks().isNullOrEmpty()) {
                    a.negativeText.visibility = View.VISIBLE
                    a.negativeText.text = "-${b.getNegativeMarks()}"
                } else a.negativeText.visibility = View.GONE
                a.positiveText.visibility = View.GONE
            }
        } else if (b.getResultStatus() == 9 || b.getResultStatus() == 99999) {
            a.positiveText.visibility = View.GONE
            a.negativeText.visibility = View.GONE
        }
        // Only the report listener gets the plain-text copy of the question; the discuss listener
        // gets just the fragment and the item.
        val stream = solutionStream
        a.reportText.setOnClickListener(ReportClickListener(this, b, stream, a))
        a.discussText.setOnClickListener(DiscussClickListener(this, b))
        if (!b.getMarkedForReview().isNullOrEmpty() && b.getMarkedForReview().equals("1", ignoreCase = true)) a.markForReviewIcon.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_mark_question_20dp))
        else a.markForReviewIcon.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_bookmark))
        a.markForReviewIcon.setOnClickListener(MarkForReviewClickListener(a, b, this))
        // These steps also run here, not only in the solution page callback, so the card still
        // appears when there is no solution page to load.
        a.containerLayout.visibility = View.VISIBLE
        a.shimmerLayout.visibility = View.GONE
        if (filteredSolutions.size == 1) a.bottomLayout.visibility = View.GONE else a.bottomLayout.visibility = View.VISIBLE
        // The positive and negative mark views each get their own listener, given the binding, the
        // item and the fragment.
        a.positiveText.setOnClickListener(ToggleTextTrueClickListener(a, b, this))
        a.negativeText.setOnClickListener(ToggleTextFalseClickListener(a, b, this))
    }

    /**
     * Resets the sheet to its loading state (shimmer on, card and navigation bar off), sets
     * Previous and Next for this index, then either renders the item or fetches it. index must lie
     * within filteredSolutions.
     */
    fun bindSolutionItem(index: Int, b: ItemViewSolutionChildBinding) {
        b.shimmerLayout.visibility = View.VISIBLE
        b.containerLayout.visibility = View.GONE
        b.spaceLayout.visibility = View.VISIBLE
        b.bottomLayout.visibility = View.GONE
        b.quotesText.text = CommonUtil.getQuote(hostActivity)
        val item = filteredSolutions[index]
        val previous = b.previousText
        // Previous is hidden on the first navigable question: index 1 in a normal result, where
        // tapping position 0 launches a test instead, and index 0 in practice or incorrect-only
        // mode. INVISIBLE keeps the view's layout space.
        if ((index == 1 && !isPractice && !isIncorrectOnly) || (index == 0 && (isPractice || isIncorrectOnly))) previous.visibility = View.INVISIBLE
        else previous.visibility = View.VISIBLE
        val posCount = filteredSolutions.size - 1
        val next = b.nextText
        // Next is hidden on the last index; with 5 items that is index 4.
        if (index == posCount) next.visibility = View.INVISIBLE else next.visibility = View.VISIBLE
        // A non-empty question means the item is complete. An empty one is fetched, with the retry
        // counter reset first so this question gets its own attempts.
        if (!item.getQuestion().isNullOrEmpty()) {
            b.containerLayout.visibility = View.VISIBLE
            b.shimmerLayout.visibility = View.GONE
            bindQuestion(b, item)
        } else {
            fetchRetryCount = 0
            fetchSolutionForQuestion(b, item)
        }
        // The final navigation bar rule, applied after the loading reset above hid the bar.
        if (filteredSolutions.size == 1) b.bottomLayout.visibility = View.GONE else b.bottomLayout.visibility = View.VISIBLE
    }

    /**
     * Required by View.OnClickListener; the clicks in this fragment go to dedicated listeners
     * instead.
     */
    override fun onClick(view: View) {}

    companion object {
        @JvmStatic
        fun showMarkingSchemePopup(fragment: TestResultSolutionsFragment, view: TextView, mark: String, negativeMark: String, isCorrect: Boolean) {
            val inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.marking_scheme_dialog, null, false)
            var id = R.id.tv_correctAnswer
            val textView = ViewBindings.findChildViewById(inflate, id) as TextView?
            if (textView != null) {
                id = R.id.tv_marking_scheme
                if (ViewBindings.findChildViewById(inflate, id) as TextView? != null) {
                    val constraintLayout = inflate as ConstraintLayout
                    val createdPopUpWindow = PopupWindow(constraintLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    createdPopUpWindow.animationStyle = android.R.style.Animation_Dialog
                    createdPopUpWindow.elevation = 10.0f
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.hostActivity!!)
                    // The counts are truncated to whole numbers: "2.5" gives 2 and "0.5" gives 0.
                    val markCount = mark.toDouble().toInt()
                    val negativeMarkCount = negativeMark.toDouble().toInt()
                    if (isCorrect) {
                        val str: String
                        val str2: String
                        // Plural only above one: 2 gives "+2 marks", while 1 or 0 gives "+1 mark"
                        // or "+0 mark".
                        if (markCount > 1) {
                            str = "+$markCount marks"
                            str2 = " for this question as your answer was correct. These marks have been added to your total score."
                        } else {
                            str = "+$markCount mark"
                            str2 = " for this question as your answer was correct. These mark have been added to your total score."
                        }
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append("You got ")
                        val spannableString = SpannableString(str)
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.correct_green)), 0, str.length, 33)
                        spannableStringBuilder.append(spannableString)
                        spannableStringBuilder.append(str2)
                        textView.text = spannableStringBuilder
                    } else {
                        val str3: String
                        val str4: String
                        // The plural choice uses the truncated count, but the text shows the
                        // original negativeMark string, so "1.5" reads "-1.5 mark" because 1 is
                        // not above 1.
                        if (negativeMarkCount > 1) {
                            str3 = "-$negativeMark marks"
                            str4 = " penalty for this question as your answer was wrong. -$negativeMark marks has been subtracted from your total score as part of the negative marking system"
                        } else {
                            str3 = "-$negativeMark mark"
                            str4 = " penalty for this question as your answer was wrong. -$negativeMark mark has been subtracted from your total score as part of the negative marking system"
                        }
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append("You got ")
                        val spannableString = SpannableString(str3)
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.red_clr_ans)), 0, str3.length, 33)
                        spannableStringBuilder.append(spannableString)
                        spannableStringBuilder.append(str4)
                        textView.text = spannableStringBuilder
                    }
                    // measure(0, 0) passes unspecified specs, so the layout reports its natural
                    // size before it is shown, which is used for the vertical offset.
                    constraintLayout.measure(0, 0)
                    val mDlWidth = constraintLayout.measuredWidth
                    val mDlHeight = constraintLayout.measuredHeight
                    val pt = IntArray(2)
                    view.getLocationOnScreen(pt)
                    // Placed from the view's position on screen: moved 850 px to the left and
                    // raised by half the popup's measured height.
                    createdPopUpWindow.showAtLocation(view, 0, pt[0] - 850, pt[1] - (mDlHeight / 2))
                    return
                }
            }
            // Reached when either required view is missing; id names the one that was not found.
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        }
    }

    /**
     * The question web view's client: once its page is loaded, the solution card is shown on the
     * UI thread (CreatePublicKeyCredentialCallbackRunnable kind 3, then SwitchRunnable kind 7).
     */
    open inner class SolutionWebViewClient : WebViewClient() {
        /**
         * Exposes the enclosing fragment to code that holds only the client, as the runnable
         * started in onPageFinished does.
         */
        val outer: TestResultSolutionsFragment get() = this@TestResultSolutionsFragment
    }

    /** The solutions shown, under the name the solution card's runnable reads. */
    val solutionItems: ArrayList<QuizItem> get() = filteredSolutions
    /** The incorrect-answers dialog (kept in progressDialog) under the name its buttons read. */
    val resultDialog: android.app.Dialog
        get() = progressDialog!!

    // The solutions list's scroll position as the load-more listener records it.
    @JvmField
    var firstVisibleItem = 0

    @JvmField
    var visibleItemCount = 0

    @JvmField
    var totalItemCount = 0
}
