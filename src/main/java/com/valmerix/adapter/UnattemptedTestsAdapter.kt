/*
 * Feeds an expandable list with group headers and test rows taken from a map of tests keyed by
 * group name. A group position indexes the sorted groupKeys, and a child position indexes the list
 * stored under that key. The user profile is read once at construction and checked on every row to
 * decide whether the test's category is already bought. Each row gets a click listener holding its
 * test and that flag. The secondary constructor derives the group order and an integer bundle id
 * from a flat test list.
 */
package com.valmerix.adapter

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.valmerix.R
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.UserCacheManager
import com.valmerix.util.UserProfileTypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.DecimalFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Expandable list adapter for unattempted tests grouped by chapter.
 */
class UnattemptedTestsAdapter(
    @JvmField val activity: UnAttemptedTestActivity,
    val groupedTests: HashMap<String, ArrayList<Test>>,
    list: ArrayList<String>,
    @JvmField val sortOrder: Int
) : BaseExpandableListAdapter() {
    @JvmField var difficulty: String? = null
    @JvmField var description: String? = null
    @JvmField var testName: String? = null
    @JvmField var endIndex = 0
    @JvmField var startIndex = 0
    @JvmField var category: String? = null
    @JvmField var subjectName: String? = null
    @JvmField var language: String? = null
    @JvmField var testCount = 0
    @JvmField var chapterName: String? = null
    @JvmField var chapterId: String? = null
    @JvmField var tag: String? = null
    @JvmField var status: String? = null
    @JvmField var groupTitle: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var subjectId: String? = null
    @JvmField var courseId: String? = null
    @JvmField var author: String? = null
    @JvmField var sortMode = 0
    @JvmField var pageIndex = 0

    /**
     * Formats with at most one decimal place and drops a trailing zero, so 4.0 becomes "4" and
     * 2.57 becomes "2.6".
     */
    @JvmField val decimalFormat: DecimalFormat = DecimalFormat("#.#")

    @JvmField val userCache: UserCacheManager
    val mFirebaseAnalytics: FirebaseAnalytics
    @JvmField val prefs: SharedPreferences
    @JvmField val groupKeys: ArrayList<String>
    /**
     * Null when the stored profile is missing, empty or parses to null; rows then count as not
     * purchased.
     */
    val userData: UserProfile?

    init {
        userCache = UserCacheManager(activity)
        LinkedHashMap<Any?, Any?>()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
        // groups follow the order of the given list
        groupKeys = ArrayList<String>(groupedTests.keys)
        // The comparator sees the key list, so keys are ordered by the order-list passed in rather
        // than by hash order.
        Collections.sort(groupKeys, GroupKeyComparator(list))

        // The profile is stored as a JSON string under prefs_user_data, and a missing entry reads
        // as the empty default.
        val sharedPref = activity.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        val builder = GsonBuilder()
        // Lenient parsing lets Gson accept some loosely formed JSON that strict mode would reject.
        builder.setLenient()
        val gson: Gson = builder.create()
        val userDataPref = sharedPref.getString("prefs_user_data", "")
        var profile: UserProfile? = null
        if (!TextUtils.isEmpty(userDataPref)) {
            val userDataWrapper: UserProfile? =
                gson.fromJson<UserProfile?>(userDataPref,
                    UserProfileTypeToken().type
                )
            if (userDataWrapper != null) {
                profile = userDataWrapper
            }
        }
        userData = profile
    }

    /**
     * Looks up the group's key, then that key's list; the list must exist, which holds for any
     * group whose children count is above zero.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val key: String = groupKeys.get(groupPosition)
        val tests: ArrayList<Test>? = groupedTests.get(key)
        return tests!!.get(childPosition)
    }

    /**
     * Ids are unique only within a group, which fits hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        // A recycled row is reused as is; only a null convertView inflates a new one, without
        // attaching it to the parent.
        if (view == null) {
            val inflater = LayoutInflater.from(activity)
            view = inflater.inflate(R.layout.item_view_test_child, parent, false)
        }
        val test = getChild(groupPosition, childPosition) as Test?
        val tvQuizTitle = view.findViewById<TextView>(R.id.tvQuizTitle)
        val tvTotalQuestion = view.findViewById<TextView>(R.id.tvTotalQuestion)
        val tvTotalTime = view.findViewById<TextView>(R.id.tvTotalTime)
        val tvUnlock = view.findViewById<TextView>(R.id.tvUnlock)
        val llUnAttempted = view.findViewById<LinearLayout>(R.id.llUnAttempted)
        tvQuizTitle.setText(test!!.getTitle())
        // Formatting with Locale.UK keeps the digits ASCII on any device, e.g. 20 questions show
        // as "20 Ques".
        tvTotalQuestion.setText(String.format(Locale.UK, "%d Ques", test.getQuestionCount()))
        // Either the no-time-limit flag or a limit of exactly 518400 shows the no-limit label; any
        // other value shows as minutes, e.g. 45 becomes "45 mins".
        if (test.isNoTimeLimit() || test.getTimeLimit() == 518400) {
            tvTotalTime.setText(R.string.no_limit)
        } else {
            tvTotalTime.setText(("" + test.getTimeLimit() + " mins"))
        }

        // a test counts as purchased when its category is one of the user's categories
        val testCategory: String? = test.getCategoryId()
        var isPurchased = false
        val categories = userData?.categories
        // A null or empty category list leaves the test unpurchased. Otherwise each category id is
        // turned into text and compared case-insensitively, stopping at the first match, e.g.
        // categoryId "12" matches a category with id 12.
        if (categories != null && categories.size != 0) {
            for (category in categories) {
                if (!testCategory.isNullOrEmpty() && testCategory.equals(
                        category!!.id.toString() + "", true
                    )
                ) {
                    isPurchased = true
                    break
                }
            }
        }

        // A new listener is set on every bind, so a recycled row never keeps a previous test or
        // purchase flag.
        llUnAttempted.setOnClickListener(
            LockedTestClickListener(
                this,
                test,
                isPurchased
            )
        )

        // A null from isLocked() counts as unlocked, so the unlock badge shows only for a locked
        // test the user has not bought.
        if (true == test.isLocked() && !isPurchased) {
            tvUnlock.setVisibility(View.VISIBLE)
        } else {
            tvUnlock.setVisibility(View.GONE)
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val key: String = groupKeys.get(groupPosition)
        val tests: ArrayList<Test>? = groupedTests.get(key)
        // A key with no list reports zero children, so getChild is never asked for that group.
        return if (tests == null) 0 else tests.size
    }

    override fun getGroup(groupPosition: Int): Any? {
        return groupKeys.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return groupKeys.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(activity)
            view = inflater.inflate(R.layout.item_view_test_group_unattempted, parent, false)
        }
        // Group headers show the key itself as the chapter name.
        val groupName = getGroup(groupPosition) as String?
        val tvChapterName = view.findViewById<TextView>(R.id.tvChapterName)
        tvChapterName.setText(groupName)

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    // The unattempted-tests reply hands over the flat test list and its current bundle id;
    // the groups then follow the order in which their courses first appear among the tests.
    constructor(
        activity: UnAttemptedTestActivity,
        groupedTests: HashMap<String, ArrayList<Test>>,
        tests: ArrayList<Test>,
        currentBundleId: String?
    ) : this(activity, groupedTests, ArrayList(tests.mapNotNull { it.courseName }.distinct()), currentBundleId?.toIntOrNull() ?: 0)
    // The payment sheet's listeners (UnattemptedTestPaymentClickListener,
    // UnAttemptedPaymentClickListener) log their events through the same analytics instance.
    @JvmField val analytics: FirebaseAnalytics = mFirebaseAnalytics

    // The same values under the names the "more plans" listener reads (MorePlansClickListener): the
    // preferences, and the bundle id the payment screen gets (sortOrder, as PaidTestClickListener
    // sends it).
    @JvmField val sharedPreferences: SharedPreferences = prefs
    @JvmField val bundleId: Int = sortOrder
}
