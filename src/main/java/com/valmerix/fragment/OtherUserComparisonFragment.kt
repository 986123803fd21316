/*
 * Shows the signed-in user's activity counts side by side with another user's, along with the
 * tests and interest categories they share, and the other user's follower and following totals.
 * onCreateView binds the views, reads the other user's id, name and follow counts from the
 * arguments, wires the listeners, and then sends three separate requests: counts, common tests and
 * common categories. Each callback fills or hides only its own card. The shared isLoading flag
 * makes the first counts request cover the screen with a placeholder and spinner, and any callback
 * clears it. In each count row the larger number is coloured green and bold and a toggle icon
 * points at it, except for rank, where a lower nonzero rank wins.
 */
package com.valmerix.fragment

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmerix.R
import com.valmerix.activity.FollowActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.adapter.TestListAdapter
import com.valmerix.databinding.FragmentComparisonBinding
import com.valmerix.datamodels.ComparisonCounts
import com.valmerix.datamodels.TestItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ListViewUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DecimalFormat

/**
 * Implements View.OnClickListener only for the followers and following cards; every other click
 * handler is a lambda or an anonymous object set up in onCreateView.
 */
class OtherUserComparisonFragment : Fragment(), View.OnClickListener {

    /**
     * Holds the non-blank category names shown in categoriesListView. The item click handler looks
     * names up by position in this same list, so it must always match what the adapter was given.
     */
    var categoryList = ArrayList<String>()
    var categoriesCard:CardView ?= null
    var testAttemptedLayout:LinearLayout ?= null
    var documentsReadLayout:LinearLayout ?= null
    var documentsRatedLayout:LinearLayout ?= null
    var averageRankLayout:LinearLayout ?= null
    var averageAccuracyLayout:LinearLayout ?= null
    var averagePercentileLayout:LinearLayout ?= null
    var averagePercentageLayout:LinearLayout ?= null
    var correctAnswersLayout:LinearLayout ?= null
    var levelLayout:LinearLayout ?= null
    var totalUpvotesLayout:LinearLayout ?= null
    var totalAnswersLayout:LinearLayout ?= null
    var noInternetLayout:LinearLayout ?= null
    var userTestAttemptedText: TextView ?= null
    var userDocumentsReadText: TextView ?= null
    var userDocumentsRatedText: TextView ?= null
    var userAverageRankText: TextView ?= null
    var userAverageAccuracyText: TextView ?= null
    var userAveragePercentageText: TextView?= null
    var userAveragePercentileText: TextView?= null
    var userCorrectAnswersText: TextView?= null
    var otherUserTestAttemptedText: TextView ?= null
    var otherUserDocumentsReadText: TextView ?= null
    var otherUserDocumentsRatedText: TextView ?= null
    var otherUserAverageRankText: TextView ?= null
    var otherUserAveragePercentageText: TextView?= null
    var otherUserAveragePercentileText: TextView?= null
    var otherUserAverageAccuracyText: TextView?= null
    var otherUserCorrectAnswersText: TextView?= null
    var userLevelText: TextView ?= null
    var otherUserLevelText: TextView ?= null
    var userTotalUpvotesText: TextView ?= null
    var otherUserTotalUpvotesText: TextView ?= null
    var userTotalAnswersText: TextView ?= null
    var otherUserTotalAnswersText: TextView ?= null
    var viewAllText: TextView ?= null
    var adMainText: TextView ?= null
    var adSubText: TextView ?= null
    var placeholderText: TextView ?= null
    /**
     * Full display name from the "other_user_name" argument. Only its first space-separated word
     * is ever shown, for example "Ana" for "Ana Maria".
     */
    var otherUserName:String ?= null
    /**
     * Set to true once, just before the first three requests. While it is true, loadCommonCounts
     * shows the full-screen placeholder and spinner. Every success and error callback sets it back
     * to false, so refreshes and retries never show that placeholder again.
     */
    var isLoading = false
    var testsListView: ListView? = null
    var categoriesListView: ListView? = null
    /**
     * The adapter holds this exact list object, so the tests callback clears and refills it in
     * place instead of assigning a new list.
     */
    var testList = ArrayList<TestItem>()
    var testAdapter: TestListAdapter?= null
    var progressWheel: ProgressWheel?= null
    var swipeRefresh:SwipeRefreshLayout?= null
    lateinit var analytics: FirebaseAnalytics
    var scrollView:NestedScrollView?= null
    var infinityBannerCard:CardView?= null
    /**
     * The compared user's id, read from the "user_id" argument. It is sent as UserId in the counts
     * request and passed on to FollowActivity.
     */
    var userId: String? = null
    var logoImage: ImageView ?= null
    lateinit var binding: FragmentComparisonBinding
    lateinit var placeholderLayout: RelativeLayout
    lateinit var countCard: CardView
    lateinit var testsCard: CardView
    lateinit var userCacheManager: UserCacheManager

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The same root is used for findViewById lookups and for the binding, so both sets of
        // references point at one view tree.
        val root = layoutInflater.inflate(R.layout.fragment_comparison, null, false)
        binding = FragmentComparisonBinding.bind(root)
        testList = ArrayList()
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        userCacheManager = UserCacheManager(requireActivity())
        userId = requireArguments().getString("user_id", "")
        categoryList = ArrayList()
        logoImage = root.findViewById(R.id.ivLogo)
        placeholderText = root.findViewById(R.id.tvPlaceholder)
        val userName1:TextView = root.findViewById(R.id.tvUserName1)
        val userName2:TextView = root.findViewById(R.id.tvUserName2)
        val otherUserName1:TextView = root.findViewById(R.id.tvOtherUserName1)
        val otherUserName2:TextView = root.findViewById(R.id.tvOtherUserName2)
        viewAllText = root.findViewById(R.id.tvViewAll1)
        infinityBannerCard = root.findViewById(R.id.cvInfinityBanner)
        adMainText = root.findViewById(R.id.tvAdMainText)
        adSubText = root.findViewById(R.id.tvAdSubText)
        userTestAttemptedText = root.findViewById(R.id.tvUserTestAttempted)
        otherUserTestAttemptedText = root.findViewById(R.id.tvOtherUserTestAttempted)
        testAttemptedLayout = root.findViewById(R.id.llTestAttempted)
        userDocumentsReadText = root.findViewById(R.id.tvUserDocumentsRead)
        otherUserDocumentsReadText = root.findViewById(R.id.tvOtherUserDocumentsRead)
        documentsReadLayout = root.findViewById(R.id.llDocumentsRead)
        userDocumentsRatedText = root.findViewById(R.id.tvUserDocumentsRated)
        otherUserDocumentsRatedText = root.findViewById(R.id.tvOtherUserDocumentsRated)
        documentsRatedLayout = root.findViewById(R.id.llDocumentsRated)
        userAverageRankText = root.findViewById(R.id.tvUserAverageRank)
        otherUserAverageRankText = root.findViewById(R.id.tvOtherUserAverageRank)
        averageRankLayout = root.findViewById(R.id.llAverageRank)
        userAveragePercentageText = root.findViewById(R.id.tvUserAveragePercentage)
        otherUserAveragePercentageText = root.findViewById(R.id.tvOtherUserAveragePercentage)
        averagePercentageLayout = root.findViewById(R.id.llAveragePercentage)
        userAveragePercentileText = root.findViewById(R.id.tvUserAveragePercentile)
        otherUserAveragePercentileText = root.findViewById(R.id.tvOtherUserAveragePercentile)
        averagePercentileLayout = root.findViewById(R.id.llAveragePercentile)
        userAverageAccuracyText = root.findViewById(R.id.tvUserAverageAccuracy)
        otherUserAverageAccuracyText = root.findViewById(R.id.tvOtherUserAverageAccuracy)
        averageAccuracyLayout = root.findViewById(R.id.llAverageAccuracy)
        userCorrectAnswersText = root.findViewById(R.id.tvUserCorrectAnswers)
        otherUserCorrectAnswersText = root.findViewById(R.id.tvOtherUserCorrectAnswers)
        correctAnswersLayout = root.findViewById(R.id.llCorrectAnswers)
        levelLayout = root.findViewById(R.id.llLevel)
        userLevelText = root.findViewById(R.id.tvUserLevel)
        otherUserLevelText = root.findViewById(R.id.tvOtherUserLevel)
        totalUpvotesLayout = root.findViewById(R.id.llTotalUpvotes)
        userTotalUpvotesText = root.findViewById(R.id.tvUserTotalUpvotes)
        otherUserTotalUpvotesText = root.findViewById(R.id.tvOtherUserTotalUpvotes)
        totalAnswersLayout = root.findViewById(R.id.llTotalAnswers)
        userTotalAnswersText = root.findViewById(R.id.tvUserTotalAnswers)
        otherUserTotalAnswersText = root.findViewById(R.id.tvOtherUserTotalAnswers)

        val name = CommonUtil.getUserName(requireActivity())
        userName1.text = name
        userName2.text = name

        // Bundle.getInt returns 0 when a key is absent, so missing follower or following counts
        // show as "0".
        otherUserName = requireArguments().getString("other_user_name")
        val userFollowers = requireArguments().getInt("followers")
        val userFollowing = requireArguments().getInt("following")

        //Followers
        binding.cvFollowers.setOnClickListener(this)

        //Following
        binding.cvFollowing.setOnClickListener(this)

        binding.tvFollowersValue.text = userFollowers.toString()
        binding.tvFollowingValue.text = userFollowing.toString()

        // Takes the first word of the name. "Ana Maria" becomes "Ana", and a name with no spaces
        // is shown whole.
        if(arguments != null && !otherUserName.isNullOrEmpty()){
            otherUserName1.text = otherUserName?.split(" ")?.get(0)
            otherUserName2.text = otherUserName?.split(" ")?.get(0)
        }

        testsListView = root.findViewById(R.id.lvTests)
        // Nested scrolling is turned off because the list sits inside the NestedScrollView. Its
        // height is recomputed through ListViewUtil after every change to its data or visible
        // count.
        testsListView!!.isNestedScrollingEnabled = false
        // The adapter starts with the still-empty testList and a visible count of 0. Because it
        // keeps the testList reference, later in-place updates from loadCommonTests reach it
        // without a new adapter.
        testAdapter = TestListAdapter().apply {
            decimalFormat = DecimalFormat("#.##")
            context = requireActivity()
            tests = testList
            visibleCount = testList.size
        }
        testsListView?.adapter = testAdapter

        categoriesListView = root.findViewById(R.id.lvCategories)
        // Opens a search for the tapped category name. Empty names are ignored, though
        // categoryList never contains them because the categories callback filters blanks out.
        categoriesListView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val mActivity = requireActivity()
            val query = categoryList[position]
            if (!query.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putString("query", query)
                }
                val intent = Intent(mActivity, SearchResultActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
                // When the host is already a SearchResultActivity, it is finished after the new
                // one starts, so the new search replaces the current one instead of stacking on
                // top of it.
                if (mActivity is SearchResultActivity) {
                    mActivity.finish()
                }
            }
        }



        categoriesCard = root.findViewById(R.id.cvCategories)
        countCard = root.findViewById(R.id.cvCount)
        testsCard = root.findViewById(R.id.cvTests)
        placeholderLayout = root.findViewById(R.id.rlPlaceholder)
        progressWheel = root.findViewById(R.id.progress_wheel)
        swipeRefresh = root.findViewById(R.id.mSwipeRefreshLayout)
        noInternetLayout = root.findViewById(R.id.llNoInternet)
        scrollView = root.findViewById(R.id.mScroll)
        // A pull-to-refresh reloads all three sections. isLoading is already false by then, so the
        // full-screen placeholder stays hidden. Only the counts callbacks stop the refresh
        // spinner.
        swipeRefresh!!.setOnRefreshListener {
            loadCommonCategories()
            loadCommonTests()
            loadCommonCounts()
        }

        // On every scroll, checks whether the tests and categories cards are on screen and logs
        // one analytics event for each, at most once per fragment instance.
        scrollView?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (!isAdded) return@setOnScrollChangeListener
            // getHitRect fills the rect, then each getLocalVisibleRect call overwrites it and
            // returns true when any part of that card is visible.
            val scrollBounds = Rect()
            scrollView?.getHitRect(scrollBounds)
            if(testsCard.getLocalVisibleRect(scrollBounds) && !hasLoggedTestsView){
                hasLoggedTestsView = true
                analytics.logEvent("OtherProfile_CompareTab_Tests_view", null)
            }
            if(categoriesCard!!.getLocalVisibleRect(scrollBounds) && !hasLoggedCategoriesView){
                hasLoggedCategoriesView = true
                analytics.logEvent("OtherProfile_Common_Category_view", null)
            }
        }
        // Must be set before loadCommonCounts runs. Counts is called first here, and the callbacks
        // are asynchronous, so none of them can clear the flag before that check.
        isLoading = true
        loadCommonCounts()
        loadCommonTests()
        loadCommonCategories()

        // Switches the tests list between showing every test and showing three. The current label
        // text decides which way to switch.
        viewAllText?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The label reads "view all" while the list is collapsed, so tapping it expands
                // the list to testList.size and changes the label to "view less".
                if(viewAllText?.text.toString() == getString(R.string.view_all)){
                    viewAllText?.setText(R.string.view_less)
                    testAdapter?.apply {
                        visibleCount = testList.size
                        notifyDataSetChanged()
                        ListViewUtil.setListViewHeight(testsListView)
                    }
                }else{
                    viewAllText?.setText(R.string.view_all)
                    testAdapter?.apply {
                        // Collapsing always drops to 3 rows, even though the first load shows 5.
                        // For example, with 8 tests the list shows 5, then 8 after one tap, then 3
                        // after the next.
                        visibleCount = 3
                        notifyDataSetChanged()
                        ListViewUtil.setListViewHeight(testsListView)
                    }
                }
            }
        })

        // The retry button reloads all three sections. isLoading is false by now, so
        // loadCommonCounts does not show the spinner again, and the placeholder stays as the error
        // left it until the next counts success hides it.
        root.findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            loadCommonCategories()
            loadCommonTests()
            loadCommonCounts()
        }
        return root
    }

    /**
     * Requests the interest categories the two users share, then either fills the categories card
     * or hides it.
     */
    fun loadCommonCategories(){
        val builder = CommonParams.Builder()
        // Reads "user_id" from the arguments again instead of using the userId field. Both come
        // from the same argument with the same "" default.
        builder.add(requireArguments().getString("user_id", ""), "UserId")
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        val myCallback = object : ResponseResolver<ArrayList<String>>(requireActivity(), "Comparison_Common_CategoriesOfInterest", params.toString()) {
            override fun success(categories: ArrayList<String>) {
                isLoading = false
                if (!isAdded) {
                    return
                }
                // An empty response hides the card. If the response only has blank names, the card
                // is still shown, but with an empty list.
                if (categories.size == 0) {
                    categoriesCard?.visibility = View.GONE
                }else {
                    // Clears the list before refilling it, so a refresh does not add duplicates to
                    // the entries from the previous load.
                    categoryList.clear()
                    for (category in categories){
                        if (!TextUtils.isEmpty(category)) categoryList.add(category)
                    }
                    // A new ArrayAdapter is built on each success, backed by categoryList, which
                    // the click handler also reads.
                    val arrayAdapter = ArrayAdapter(requireActivity(), R.layout.item_simple_list, categoryList)
                    categoriesListView!!.isNestedScrollingEnabled = false
                    categoriesListView!!.adapter = arrayAdapter
                    ListViewUtil.setListViewHeight(categoriesListView)
                    categoriesCard?.visibility = View.VISIBLE
                }
            }

            // Any failure simply hides the card. Only the counts request shows errors to the user.
            override fun onError(apiError: APIError?) {
                isLoading = false
                categoriesCard?.visibility = View.GONE
            }
        }

        RestClient.getApiService().getCommonCategoriesOfInterest(params.getMap()).enqueue(myCallback)
    }

    /**
     * Requests the counts for both users and fills one comparison row per metric. Its callbacks
     * also control the full-screen placeholder, the progress wheel and the swipe-refresh spinner.
     */
    fun loadCommonCounts(){
        // The placeholder and spinner are shown only on the first load, while isLoading is still
        // true.
        if(isLoading){
            binding.mSwipeRefreshLayout.visibility = View.GONE
            placeholderLayout.visibility = View.VISIBLE
            placeholderText?.text = CommonUtil.getLoadingText(requireActivity())
            progressWheel!!.spin()
            progressWheel!!.visibility = View.VISIBLE
        }
        val builder = CommonParams.Builder()
        builder.add(userId, "UserId")
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        val myCallback = object : ResponseResolver<ComparisonCounts>(requireActivity(), "Comparison_UsersCountComparison", params.toString()) {
            // The loading UI is torn down before the isAdded check, so the spinner and refresh
            // state are reset even when the fragment is no longer attached.
            override fun success(userData: ComparisonCounts?) {
                isLoading = false
                binding.mSwipeRefreshLayout.visibility = View.VISIBLE
                swipeRefresh!!.isRefreshing = false
                progressWheel!!.stopSpinning()
                progressWheel?.visibility = View.GONE
                placeholderLayout.visibility = View.GONE
                if (!isAdded) {
                    return
                }
                // Without both users' count objects there is nothing to compare, so the whole
                // counts card is hidden.
                if (userData == null || userData.getUserCounts() == null || userData.getOtherUserCounts() == null) {
                    countCard.visibility = View.GONE
                    return
                }
                countCard.visibility = View.VISIBLE

                val userCounts = userData.getUserCounts()!!
                val otherUserCounts = userData.getOtherUserCounts()!!

                // Every metric row follows the same rule: the row is hidden when either side's
                // value is null or empty. Otherwise both values are shown and compared. Because of
                // this check, the let block and toString() below only ever receive non-null text.
                if(userCounts.getTestAttempted().isNullOrEmpty() || otherUserCounts.getTestAttempted().isNullOrEmpty()){
                    testAttemptedLayout?.visibility = View.GONE
                }else{
                    testAttemptedLayout?.visibility = View.VISIBLE
                    // The banner is hidden for subscribed users. It is shown otherwise, but only
                    // inside this row's branch, so its visibility is left unchanged when the
                    // tests-attempted row is hidden.
                    val isAdsFlag = userCacheManager.getUserData()?.isSubscribed() == true
                    var otherUserFirstName = ""
                    // If otherUserName is null, the `!!` throws and the exception is caught here,
                    // so the first name stays "" and the banner text is built with an empty name.
                    try {
                        otherUserFirstName = otherUserName!!.split(" ")[0]
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    if (!isAdsFlag) {
                        logoImage?.setImageResource(R.drawable.ic_compete_with_friend)
                        infinityBannerCard?.visibility = View.VISIBLE
                        adMainText?.visibility = View.GONE
                        // Every occurrence of the literal text "Name" in the string resource is
                        // replaced with the other user's first name.
                        adSubText?.text = getString(R.string.complete_with_friends)
                            .replace("Name", otherUserFirstName)
                        adSubText?.visibility = View.VISIBLE
                        binding.infinity.tvFriendName.text = "with $otherUserFirstName"
                        // The click handler receives this fragment. The enclosing object is the
                        // ResponseResolver, so the fragment has to be named explicitly.
                        infinityBannerCard?.setOnClickListener(CompleteWithFriendsClickListener(this@OtherUserComparisonFragment))
                    } else {
                        infinityBannerCard?.visibility = View.GONE
                    }
                    userTestAttemptedText?.text = userCounts.getTestAttempted()
                    otherUserTestAttemptedText?.text = otherUserCounts.getTestAttempted()
                    userCounts.getTestAttempted()?.let { highlightHigherValue(it, userTestAttemptedText!!, otherUserCounts.getTestAttempted().toString(), otherUserTestAttemptedText!!, binding.ivTestAttempted) }
                }

                // Level uses the same numeric comparison as the other rows, so a higher level
                // wins.
                if(userCounts.getLevel().isNullOrEmpty() || otherUserCounts.getLevel().isNullOrEmpty()){
                    levelLayout?.visibility = View.GONE
                }else{
                    levelLayout?.visibility = View.VISIBLE
                    userLevelText?.text = userCounts.getLevel()
                    otherUserLevelText?.text = otherUserCounts.getLevel()
                    userCounts.getLevel()?.let { highlightHigherValue(it, userLevelText!!, otherUserCounts.getLevel().toString(), otherUserLevelText!!, binding.ivUserLevel) }
                }

                if(userCounts.getDocumentsRead().isNullOrEmpty() || otherUserCounts.getDocumentsRead().isNullOrEmpty()){
                    documentsReadLayout?.visibility = View.GONE
                }else{
                    documentsReadLayout?.visibility = View.VISIBLE
                    userDocumentsReadText?.text = userCounts.getDocumentsRead()
                    otherUserDocumentsReadText?.text = otherUserCounts.getDocumentsRead()
                    userCounts.getDocumentsRead()?.let { highlightHigherValue(it, userDocumentsReadText!!, otherUserCounts.getDocumentsRead().toString(), otherUserDocumentsReadText!!, binding.ivDocumentsRead) }
                }

                if(userCounts.getDocumentsRated().isNullOrEmpty() || otherUserCounts.getDocumentsRated().isNullOrEmpty()){
                    documentsRatedLayout?.visibility = View.GONE
                }else{
                    documentsRatedLayout?.visibility = View.VISIBLE
                    userDocumentsRatedText?.text = userCounts.getDocumentsRated()
                    otherUserDocumentsRatedText?.text = otherUserCounts.getDocumentsRated()
                    userCounts.getDocumentsRated()?.let { highlightHigherValue(it, userDocumentsRatedText!!, otherUserCounts.getDocumentsRated().toString(), otherUserDocumentsRatedText!!, binding.ivDocumentsRated) }
                }

                if(userCounts.getAverageRank().isNullOrEmpty() || otherUserCounts.getAverageRank().isNullOrEmpty()){
                    averageRankLayout?.visibility = View.GONE
                }else{
                    averageRankLayout?.visibility = View.VISIBLE
                    userAverageRankText?.text = userCounts.getAverageRank()
                    otherUserAverageRankText?.text = otherUserCounts.getAverageRank()
                    val  myRank  = userCounts.getAverageRank()
                    val  otherRank  = otherUserCounts.getAverageRank()
                    // Rank uses its own comparison instead of highlightHigherValue because a
                    // smaller rank is better. For example, a rank of 12 against 5 highlights the
                    // other user and points the toggle right. Both values must parse as numbers.
                    binding.ivAverageRank.visibility = View.VISIBLE

                    // A lower rank is better, but a rank of "0" means no rank at all
                    if(myRank!!.toDouble() > otherRank!!.toDouble()) {
                        // The user's rank is numerically larger, but the other user's rank is
                        // exactly "0", meaning they have no rank, so the user wins after all. Only
                        // the exact text "0" counts here; "0.0" would be treated as a real rank.
                        if (otherRank == "0") {
                            otherUserAverageRankText?.setTypeface(null, Typeface.NORMAL)
                            userAverageRankText?.setTypeface(null, Typeface.BOLD)
                            otherUserAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                            userAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                            binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_left)
                        } else {
                            userAverageRankText?.setTypeface(null, Typeface.NORMAL)
                            otherUserAverageRankText?.setTypeface(null, Typeface.BOLD)
                            otherUserAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                            userAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                            binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_right)
                        }
                    } else if(myRank.toDouble() < otherRank.toDouble()) {
                        // Mirror of the case above. The user's "0" means the user has no rank, so
                        // the other user wins even though their number is larger.
                        if (myRank == "0") {
                            userAverageRankText?.setTypeface(null, Typeface.NORMAL)
                            otherUserAverageRankText?.setTypeface(null, Typeface.BOLD)
                            otherUserAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                            userAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                            binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_right)
                        } else {
                            otherUserAverageRankText?.setTypeface(null, Typeface.NORMAL)
                            userAverageRankText?.setTypeface(null, Typeface.BOLD)
                            otherUserAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                            userAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                            binding.ivAverageRank.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_left)
                        }
                    }else if(myRank.toDouble() == otherRank.toDouble()) {
                        userAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                        otherUserAverageRankText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
                        userAverageRankText?.setTypeface(null, Typeface.NORMAL)
                        otherUserAverageRankText?.setTypeface(null, Typeface.NORMAL)
                        binding.ivAverageRank.visibility = View.INVISIBLE
                    }
                }

                // Percentage, percentile, accuracy, correct answers, upvotes and answers all use
                // highlightHigherValue, so a higher value wins in each of them.
                if(userCounts.getAveragePercentage().isNullOrEmpty() || otherUserCounts.getAveragePercentage().isNullOrEmpty()){
                    averagePercentageLayout?.visibility = View.GONE
                }else{
                    averagePercentageLayout?.visibility = View.VISIBLE
                    userAveragePercentageText?.text = userCounts.getAveragePercentage()
                    otherUserAveragePercentageText?.text = otherUserCounts.getAveragePercentage()
                    userCounts.getAveragePercentage()?.let { highlightHigherValue(it, userAveragePercentageText!!, otherUserCounts.getAveragePercentage().toString(), otherUserAveragePercentageText!!, binding.ivAveragePercentage) }
                }

                if(userCounts.getAveragePercentile().isNullOrEmpty() || otherUserCounts.getAveragePercentile().isNullOrEmpty()){
                    averagePercentileLayout?.visibility = View.GONE
                }else{
                    averagePercentileLayout?.visibility = View.VISIBLE
                    userAveragePercentileText?.text = userCounts.getAveragePercentile()
                    otherUserAveragePercentileText?.text = otherUserCounts.getAveragePercentile()
                    userCounts.getAveragePercentile()?.let { highlightHigherValue(it, userAveragePercentileText!!, otherUserCounts.getAveragePercentile().toString(), otherUserAveragePercentileText!!, binding.ivAveragePercentile) }
                }

                if(userCounts.getAverageAccuracy().isNullOrEmpty() || otherUserCounts.getAverageAccuracy().isNullOrEmpty()){
                    averageAccuracyLayout?.visibility = View.GONE
                }else{
                    averageAccuracyLayout?.visibility = View.VISIBLE
                    userAverageAccuracyText?.text = userCounts.getAverageAccuracy()
                    otherUserAverageAccuracyText?.text = otherUserCounts.getAverageAccuracy()
                    userCounts.getAverageAccuracy()?.let { highlightHigherValue(it, userAverageAccuracyText!!, otherUserCounts.getAverageAccuracy().toString(), otherUserAverageAccuracyText!!, binding.ivAverageAccuracy) }
                }

                if(userCounts.getCorrectAnswers().isNullOrEmpty() || otherUserCounts.getCorrectAnswers().isNullOrEmpty()){
                    correctAnswersLayout?.visibility = View.GONE
                }else{
                    correctAnswersLayout?.visibility = View.VISIBLE
                    userCorrectAnswersText?.text = userCounts.getCorrectAnswers()
                    otherUserCorrectAnswersText?.text = otherUserCounts.getCorrectAnswers()
                    userCounts.getCorrectAnswers()?.let { highlightHigherValue(it, userCorrectAnswersText!!, otherUserCounts.getCorrectAnswers().toString(), otherUserCorrectAnswersText!!, binding.ivCorrectAnswers) }
                }

                if(userCounts.getTotalUpvotes().isNullOrEmpty() || otherUserCounts.getTotalUpvotes().isNullOrEmpty()){
                    totalUpvotesLayout?.visibility = View.GONE
                }else{
                    totalUpvotesLayout?.visibility = View.VISIBLE
                    userTotalUpvotesText?.text = userCounts.getTotalUpvotes()
                    otherUserTotalUpvotesText?.text = otherUserCounts.getTotalUpvotes()
                    userCounts.getTotalUpvotes()?.let { highlightHigherValue(it, userTotalUpvotesText!!, otherUserCounts.getTotalUpvotes().toString(), otherUserTotalUpvotesText!!, binding.ivTotalUpvotes) }
                }

                if(userCounts.getTotalAnswers().isNullOrEmpty() || otherUserCounts.getTotalAnswers().isNullOrEmpty()){
                    totalAnswersLayout?.visibility = View.GONE
                }else{
                    totalAnswersLayout?.visibility = View.VISIBLE
                    userTotalAnswersText?.text = userCounts.getTotalAnswers()
                    otherUserTotalAnswersText?.text = otherUserCounts.getTotalAnswers()
                    userCounts.getTotalAnswers()?.let { highlightHigherValue(it, userTotalAnswersText!!, otherUserCounts.getTotalAnswers().toString(), otherUserTotalAnswersText!!, binding.ivTotalAnswers) }
                }
            }

            // The placeholder stays visible on failure. A network error shows the no-internet
            // layout with its retry button; any other error hides that layout and puts the API
            // message into the placeholder text instead.
            override fun onError(apiError: APIError) {
                isLoading = false
                binding.mSwipeRefreshLayout.visibility = View.VISIBLE
                swipeRefresh!!.isRefreshing = false
                placeholderLayout.visibility = View.VISIBLE
                // The placeholder text is set as a side effect inside the else branch, before that
                // branch produces View.GONE.
                noInternetLayout?.visibility = if (apiError.isNetworkError()) View.VISIBLE else {
                    placeholderText?.text = apiError.getMessage()
                    View.GONE
                }
                progressWheel?.stopSpinning()
                progressWheel?.visibility = View.GONE
            }
        }

        // All three requests run at the same time, and their callbacks can arrive in any order.
        // Each callback touches only its own card plus the isLoading flag.
        RestClient.getApiService().getCommonCounts(params.getMap()).enqueue(myCallback)
    }

    /**
     * Requests the tests both users have in common and shows up to five of them, with a "view all"
     * link when there are more.
     */
    fun loadCommonTests(){
        val builder = CommonParams.Builder()
        builder.add(requireArguments().getString("user_id", ""), "UserId")
        builder.add(userCacheManager.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        val myCallback = object : ResponseResolver<ArrayList<TestItem>>(requireActivity(), "Comparison_GetMyCommonTestWithUser", params.toString()) {
            override fun success(userData: ArrayList<TestItem>) {
                isLoading = false
                // An empty result hides the whole tests card.
                if (userData.size == 0) {
                    testsCard.visibility = View.GONE
                } else {
                    testsCard.visibility = View.VISIBLE
                    // The list is capped at 5 rows. For example, 8 tests give 5 visible rows and a
                    // "view all" link, while 4 tests give 4 rows and no link. The label is reset
                    // to "view all" on every load so it matches the collapsed state.
                    var listSize = 5
                    if (userData.size > 5) {
                        viewAllText?.visibility = View.VISIBLE
                        viewAllText?.setText(R.string.view_all)
                    }else{
                        listSize = userData.size
                        viewAllText?.visibility = View.GONE
                    }
                    // The list is refilled in place because the adapter holds this same list
                    // object.
                    testList.clear()
                    testList.addAll(userData)

                    testAdapter?.apply {
                        visibleCount = listSize
                        notifyDataSetChanged()
                        ListViewUtil.setListViewHeight(testsListView)
                    }
                }
            }

            // A failed request just hides the tests card.
            override fun onError(apiError: APIError?) {
                isLoading = false
                testsCard.visibility = View.GONE
            }
        }

        RestClient.getApiService().getCommonTests(params.getMap()).enqueue(myCallback)
    }

    /**
     * These flags make each visibility event log only once. They reset only when a new fragment
     * instance is created.
     */
    var hasLoggedCategoriesView = false
    var hasLoggedTestsView = false

    /**
     * Both cards open FollowActivity for the compared user. They differ only in api_type, which is
     * 1 for followers and 2 for following, and in the logged event name.
     */
    override fun onClick(view: View?) {
        if(view?.id == R.id.cvFollowers){
            analytics.logEvent("OtherProfile_followers_btn_click", null)
            val intent = Intent(requireActivity(), FollowActivity::class.java)
            val mBundle = Bundle()
            mBundle.putInt("api_type", 1)
            mBundle.putBoolean("isFromOthersFollowing", true)
            // toString() turns a null userId into the text "null". In practice userId is set from
            // the argument with a "" default.
            mBundle.putString("userid", userId.toString())
            intent.putExtras(mBundle)
            startActivity(intent)
        }

        if(view?.id == R.id.cvFollowing){
            analytics.logEvent("OtherProfile_following_btn_click", null)
            val intent = Intent(requireActivity(), FollowActivity::class.java)
            val mBundle = Bundle()
            mBundle.putInt("api_type", 2)
            mBundle.putBoolean("isFromOthersFollowing", true)
            mBundle.putString("userid", userId.toString())
            intent.putExtras(mBundle)
            startActivity(intent)
        }
    }

    fun highlightHigherValue(mine: String, mineTextView: TextView, other: String, otherTextView: TextView, toggleView: ImageView){
        // The toggle is made visible first so that a row which was tied earlier shows its icon
        // again after a refresh. Only the tie branch below hides it.
        toggleView.visibility = View.VISIBLE

        if(mine.toDouble() > other.toDouble()){
            mineTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
            mineTextView.setTypeface(null, Typeface.BOLD)
            otherTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            otherTextView.setTypeface(null, Typeface.NORMAL)
            toggleView.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_left)
        } else if(mine.toDouble() < other.toDouble()){
            otherTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
            otherTextView.setTypeface(null, Typeface.BOLD)
            mineTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            mineTextView.setTypeface(null, Typeface.NORMAL)
            toggleView.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_toggle_right)
        }else if(mine.toDouble() == other.toDouble()){
            mineTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            mineTextView.setTypeface(null, Typeface.NORMAL)
            otherTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.almost_black))
            otherTextView.setTypeface(null, Typeface.NORMAL)
            toggleView.visibility = View.INVISIBLE
        }
    }
}
