/*
 * Hosts a group discussion screen. It reads group and author details from the launching intent and
 * builds a two-page pager (top doubts and recent discussions) with custom tab labels. It also
 * wires a toolbar with back and more-options buttons. A floating button opens an ask-a-question
 * bottom sheet whose content depends on subscription status and a stored count of free attempts.
 * The more menu either requests a share link from the REST API or shows a rules sheet. Visit
 * counters live in default shared preferences, and screenshot detection is started in onResume and
 * its job cancelled in onStop.
 */
package com.valmerix.activity


import com.valmerix.util.ListViewUtil
import androidx.viewbinding.ViewBindings
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.valmerix.R
import com.valmerix.adapter.ProfilePagerAdapter
import com.valmerix.databinding.BottomSheetGroupRuleBinding
import com.valmerix.databinding.CongratulationsDialogBinding
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.fragment.TopDoubtsFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import com.valmerix.util.DisplayUtil
import com.valmerix.util.LocaleHelper
import com.valmerix.util.ScreenshotDetectionDelegate
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.truecaller.android.sdk.oAuth.TcSdk
import java.text.SimpleDateFormat
import java.util.Locale

class GroupChatActivity : BaseActivity(), View.OnClickListener, ScreenshotDetectionDelegate.ScreenshotListener {

    /**
     * The ask-question sheet, or null until the floating button is first accepted. A new dialog
     * replaces it on every accepted tap, and the result launcher and onActivityResult both dismiss
     * it.
     */
    var askDialog: BottomSheetDialog? = null
    var groupId: String? = null
    var groupName: String? = null
    lateinit var userCacheManager: UserCacheManager
    lateinit var analytics: FirebaseAnalytics
    /**
     * Set once in onCreate from the cached user data, and false when no user data is cached. It
     * decides whether the ask sheet hides the free-question subtitle.
     */
    var isSubscribed: Boolean = false
    var authorName: String = ""
    var authorId: String = ""
    var authorProfile: String = ""
    var demoPreferences: SharedPreferences?= null
    lateinit var preferences: SharedPreferences
    lateinit var binding: com.valmerix.databinding.GroupChatActivityBinding
    var viewCount: Long = 0
    var othersJoined: String = ""
    var sourceUrl: String = ""
    /**
     * Time in milliseconds of the last accepted floating-button tap. Taps within 1000 ms of it are
     * ignored, so two sheets are not built back to back.
     */
    var lastClickTime = 0L
    /**
     * Uses this activity as both context and listener. Detection starts in onResume, and its job
     * is cancelled in onStop.
     */
    val screenshotDetector = ScreenshotDetectionDelegate(this, this)

    /**
     * On RESULT_OK, a "result_key" extra that is true or absent dismisses the ask sheet if it is
     * showing. The result intent is dereferenced with !!, so a successful result must carry one.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            // Defaults to true, so a successful result without the extra still closes the sheet.
            val intValue = data!!.getBooleanExtra("result_key", true)
            if (intValue){
                askDialog?.apply {
                    if (isShowing) dismiss()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.initActivity(this)
        // Inflated without a parent. The root must be a RelativeLayout, because the binding
        // constructor below casts it.
        val rootView = layoutInflater.inflate(R.layout.activity_group_chat, null, false)
        // Bind the required views, remembering the id of the first one that is missing
        var missingId = R.id.fabAdd
        // Each step sets missingId before its lookup, so when any lookup yields null the exception
        // names that view. For example, if the tabs view is absent, missingId is still R.id.tabs
        // when the run block returns null.
        binding = run {
            if (ViewBindings.findChildViewById<View>(rootView, missingId) == null) return@run null
            missingId = R.id.tabs
            val tabs = ViewBindings.findChildViewById(rootView, missingId) as CustomTabLayout? ?: return@run null
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@run null
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = R.id.viewPager
            val pager = ViewBindings.findChildViewById(rootView, missingId) as ViewPager? ?: return@run null
            com.valmerix.databinding.GroupChatActivityBinding(rootView as RelativeLayout, tabs, toolbar, pager)
        } ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        analytics = FirebaseAnalytics.getInstance(this)
        setContentView(binding.rootView)

        // Each value falls back to an empty string when its key is missing. Without any extras the
        // fields keep their initial values, leaving groupId and groupName null.
        val args : Bundle?= intent.extras
        if (args != null)
        {
            groupId = args.getString("chat_group_id", "")
            groupName = args.getString("chat_group_name", "")
            authorName = args.getString("auName", "")
            authorId = args.getString("auId", "")
            authorProfile = args.getString("auProfile", "")
            // DEFAULT_VALUE (0) is returned when the launch intent has no group_bundle_id.
            val bundleId = args.getInt("group_bundle_id", DEFAULT_VALUE)
            othersJoined = args.getString("othersJoined", "")
            sourceUrl = args.getString("sourceUrl", "")
        }

        demoPreferences = getSharedPreferences("show_demo", MODE_PRIVATE)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Adds one to a launch counter on every creation. commit writes it synchronously, unlike
        // the apply used for the view counter further down.
        val count = preferences.getInt("RecentDiscussionActivityCount", 0)
        val edit = preferences.edit()
        edit.putInt("RecentDiscussionActivityCount", count + 1).commit()

        preferences.getString("catName", "0")

        // The toolbar binding: the search button is hidden but still gets the share-and-earn icon,
        // padding and click handler, and the title is aligned to the start.
        val obj = binding.secondView
        obj.moreButton.visibility = View.VISIBLE
        obj.moreButton.setImageResource(R.drawable.ic_more_black)
        obj.backButton.visibility = View.VISIBLE
        obj.searchButton.visibility = View.GONE
        (obj.searchButton as ImageView).setImageResource(R.drawable.ic_share_earn_new)
        obj.searchButton.setPadding(5, 5, 5, 5)
        obj.searchButton.setOnClickListener {
            analytics.logEvent("StudyGrp_ShareEarn_click", null)
            val bottomSheet = ReferEarnBottomSheet()
            bottomSheet.show(this@GroupChatActivity.supportFragmentManager, "ReferEarn")
        }
        obj.titleView.gravity = Gravity.START
        CommonUtil.logScreenView(this, "Study Group: " + groupName)
        // For a groupName of "Physics" the title becomes "Physics " followed by the R.string.group
        // text. A null name is rendered by %s as the text "null".
        binding.secondView.titleView.text = String.format("%s " + getString(R.string.group), groupName)

        val preference = getSharedPreferences("user_level", MODE_PRIVATE)
        val test = preference.getInt("test", 0)
        userCacheManager = UserCacheManager(this)
        // False when no cached user exists; otherwise it takes the cached user's own subscription
        // flag.
        isSubscribed = userCacheManager.getUserData() != null && userCacheManager.getUserData()!!.isSubscribed()

        val tvSearchPrompt: TextView? = findViewById(R.id.tvSearchPrompt)
        // Looked up by id rather than through the binding. The binding check above already
        // required fabAdd in this content view, so the non-null type holds.
        val fabAdd: FloatingActionButton = findViewById(R.id.fabAdd)

        // Total visits to this screen: read, incremented by one and written back asynchronously
        // with apply.
        viewCount = preferences.getLong("group_chat_view_count", 0)
        viewCount++
        preferences.edit().putLong("group_chat_view_count", viewCount).apply()

        // All three buttons share onClick, which dispatches on the clicked view's id.
        fabAdd.setOnClickListener(this)
        binding.secondView.moreButton.setOnClickListener(this)
        binding.secondView.backButton.setOnClickListener(this)

        val viewPager = binding.thirdView
        // Pages and tabs are built only while the pager has no adapter, so this setup runs once
        // per pager instance.
        if (viewPager.adapter == null) {

            // groupId is kept only if it consists entirely of digits and dots. Null, empty or
            // other values are replaced by the stored catId, which defaults to "0". For example,
            // "12.5" is kept, while "abc" becomes the preference value.
            val groups = groupId?.matches(Regex("[0-9.]+")) == true
            if (groupId?.matches(Regex("[0-9.]+")) != true)
                groupId = preferences.getString("catId", "0")

            // Gathers the screen's values under the same keys as the launch extras; they are read
            // back below to fill RecentDiscussionFragment's fields.
            val args = Bundle()
            args.putString("chat_group_id", groupId)
            args.putString("chat_group_name", groupName)
            args.putString("auName", authorName)
            args.putString("auId", authorId)
            args.putString("auProfile", authorProfile)
            args.putString("othersJoined", othersJoined)
            args.putString("sourceUrl", sourceUrl)

            val adapter = ProfilePagerAdapter(supportFragmentManager)
            val catId = groupId!!
            val topDoubtsFragment = TopDoubtsFragment()
            val args1 = Bundle()
            topDoubtsFragment.arguments = args1
            // The fragment gets the category id directly and a callback object whose fields are
            // set to this activity and the adapter. Its arguments bundle stays empty.
            topDoubtsFragment.catId = catId
            topDoubtsFragment.callback = androidx.compose.animation.core.M().apply {
                b_4 = this@GroupChatActivity
                a = adapter
            }
            adapter.addFragment(topDoubtsFragment, "Top Doubts")

            val recentDiscussionFragment = RecentDiscussionFragment()
            val args2 = Bundle()
            // Each field takes the value stored under the key shown. receiverId gets the validated
            // group id, groupName the author name, groupImage the author id, groupDescription the
            // author profile and groupId the othersJoined value. The group name read on the next
            // line is not stored.
            recentDiscussionFragment.receiverId = args.getString("chat_group_id", "")
            args.getString("chat_group_name", "")
            recentDiscussionFragment.groupName = args.getString("auName", "")
            recentDiscussionFragment.groupImage = args.getString("auId", "")
            recentDiscussionFragment.groupDescription = args.getString("auProfile", "")
            recentDiscussionFragment.groupId = args.getString("othersJoined", "")
            recentDiscussionFragment.sourceUrl = args.getString("sourceUrl", "")
            recentDiscussionFragment.arguments = args2
            adapter.addFragment(recentDiscussionFragment, "Recent Discussions")

            viewPager.adapter = adapter
            // A limit of 5 is above the two pages, so both fragments stay alive when switching
            // tabs.
            viewPager.offscreenPageLimit = 5
            // Whenever scrolling settles or a page is selected, the more button is shown again and
            // the share-and-earn handler is reattached to the search button. Dragging and settling
            // states do nothing.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            binding.secondView.moreButton.visibility = View.VISIBLE

                            binding.secondView.searchButton.setOnClickListener {
                                analytics.logEvent("StudyGrp_ShareEarn_click", null)
                                val bottomSheet = ReferEarnBottomSheet()
                                bottomSheet.show(this@GroupChatActivity.supportFragmentManager, "ReferEarn")
                            }
                        }
                        ViewPager.SCROLL_STATE_SETTLING -> {}
                        ViewPager.SCROLL_STATE_DRAGGING -> {}
                    }
                }

                override fun onPageSelected(i: Int) {
                    binding.secondView.moreButton.visibility = View.VISIBLE

                    binding.secondView.searchButton.setOnClickListener {
                        analytics.logEvent("StudyGrp_ShareEarn_click", null)
                        val bottomSheet = ReferEarnBottomSheet()
                        bottomSheet.show(this@GroupChatActivity.supportFragmentManager, "ReferEarn")
                    }
                }
            })

            // Creates one tab per adapter page, titled from getPageTitle. The loop below then
            // swaps each tab's label for an inflated custom text view carrying the same title.
            binding.firstView.setupWithViewPager(viewPager)
            val adapter1 = viewPager.adapter
            if (adapter1 != null) {
                for (i in 0 until binding.firstView.tabCount) {
                    val tab = binding.firstView.getTabAt(i)
                    if (tab != null) {
                        val custom_tab_textview = LayoutInflater.from(this).inflate(R.layout.custom_tab_textview, null) as TextView
                        custom_tab_textview.text = adapter1.getPageTitle(i)
                        tab.setCustomView(custom_tab_textview)

                        // horizontal spacing around each tab
                        val textView = tab.customView
                        if (textView != null) {
                            // The custom view's parent is the tab view. It gets 5 dp of margin on
                            // each side, converted to pixels for the screen, which requires its
                            // layout params to be MarginLayoutParams.
                            val tabParent = textView.parent as View
                            val layoutParams = tabParent.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.leftMargin = ListViewUtil.dpToPx(this, 5)
                            layoutParams.rightMargin = ListViewUtil.dpToPx(this, 5)
                            tabParent.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Clears text left in an existing ask sheet's input field. The !! requires that sheet to
        // contain etUserInput.
        askDialog?.apply { findViewById<EditText>(R.id.etUserInput)!!.setText("") }
        screenshotDetector.onScreenshotCaptured(0, "https://play.google.com/store/apps/details?id=com.valmerix")
        screenshotDetector.startScreenshotDetection()
        super.onResume()
    }

    /**
     * Each id check is a separate if, so the clicked view's id is compared against every handled
     * id in turn.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.ivBackButton) {
            onBackPressed()
        }

        if (v.id == R.id.tvSearchPrompt) {
            throw NullPointerException()
        }

        if (v.id == R.id.trans_overlay) {
            throw NullPointerException()
        }

        if (v.id == R.id.fabAdd) {

            analytics.logEvent("StudyGrp_floatingBtn_click", null)
            // A tap is accepted only when more than 1000 ms have passed since the last accepted
            // one. For example, a tap at 5000 after one at 4500 is ignored, and lastClickTime
            // stays 4500.
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis()

                // A fresh sheet is built for each accepted tap. Every view looked up below with !!
                // must exist in bottom_dialog_ask_question_option.
                askDialog = BottomSheetDialog(this)
                val sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_ask_question_option, null)
                askDialog?.apply{
                    setContentView(sheetView)
                }

                askDialog!!.findViewById<View>(R.id.ivCross)!!.setOnClickListener {
                    askDialog?.dismiss()
                }
                analytics.logEvent("Discuss_studyGrp_askAI_click", null)

                // Shows the clAskAi block and hides llAskAi, the test-question row and the
                // my-activity row.
                askDialog!!.findViewById<View>(R.id.clAskAi)!!.visibility = View.VISIBLE
                askDialog!!.findViewById<View>(R.id.llAskAi)!!.visibility = View.GONE
                val rlTestQuestion : View = askDialog!!.findViewById(R.id.rlTestQuestion)!!
                val rlMyActivity : View = askDialog!!.findViewById(R.id.rlMyActivity)!!
                rlTestQuestion.visibility = View.GONE
                rlMyActivity.visibility = View.GONE
                val tvSubtitle = askDialog!!.findViewById<TextView>(R.id.tvSubtitle)!!
                // Remaining free AI questions, 15 when never stored. Subscribers see no subtitle.
                // Non-subscribers at zero or below get the locked title icon, a hidden input
                // field, the access note and the upgrade label. Everyone else sees the count; for
                // example, 7 gives "7 Free Questions Available".
                val aiDoubtRemainingCount = preferences.getInt("freeAttemptsForAi", 15)
                if (isSubscribed) {
                    tvSubtitle.visibility = View.GONE
                } else if (aiDoubtRemainingCount <= 0) {
                    val tvTitle = askDialog!!.findViewById<TextView>(R.id.tvTitle)!!
                    val tvAskQues = askDialog!!.findViewById<TextView>(R.id.tvAskQues)!!
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0)
                    askDialog!!.findViewById<View>(R.id.etUserInput)!!.visibility = View.GONE
                    askDialog!!.findViewById<View>(R.id.tvAccess)!!.visibility = View.VISIBLE
                    tvAskQues.text = "Upgrade to Infinity"
                    // getColor(int) on Context needs API 23, so older devices keep the default
                    // text color.
                    if (Build.VERSION.SDK_INT >= 23) {
                        tvAskQues.setTextColor(getColor(R.color.goldeb_text))
                    }
                    tvSubtitle.text = "15/15 Free Questions Asked"
                } else {
                    tvSubtitle.visibility = View.VISIBLE
                    tvSubtitle.text = "$aiDoubtRemainingCount Free Questions Available"
                }

                // The ask action's listener receives this activity and the subtitle view.
                askDialog!!.findViewById<View>(R.id.llAskQues)!!.setOnClickListener(GroupChatAskClickListener(this, tvSubtitle))
                if (!askDialog!!.isShowing) {
                    askDialog!!.show()
                }
            }
        }

        if (v.id == R.id.ivMore) {
            // The popup is anchored to the tapped more button. The share and info items are
            // consumed, and any other item returns false.
            val popupMenu = PopupMenu(this, v)
            popupMenu.menuInflater.inflate(R.menu.menu_group_chat, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_share) {
                    shareLinkAPI()
                    return@OnMenuItemClickListener true
                }
                if (item.itemId == R.id.action_info) {
                    // The rules sheet opens fully expanded and closes on back, an outside tap or
                    // OK. It is shown only while the activity is not finishing, and only then is
                    // demo_forum_rules set to true in the show_demo preferences.
                    val dialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
                    val sheetViewbind = BottomSheetGroupRuleBinding.bind(layoutInflater.inflate(R.layout.bottom_sheet_group_rule, null, false))
                    val sheetView = sheetViewbind.root
                    dialog.setContentView(sheetView)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    analytics.logEvent("DiscussScr_info_view", null)

                    sheetViewbind.tvOk.setOnClickListener {
                        dialog.dismiss()
                    }

                    if (!isFinishing) {
                        dialog.show()
                        demoPreferences?.edit()?.putBoolean("demo_forum_rules", true)?.apply()
                    }
                    return@OnMenuItemClickListener true
                }
                false
            })
            popupMenu.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Results for request code 100 are passed to the Truecaller SDK.
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
        }

        if (requestCode == RESULT_OK && resultCode ==RESULT_OK){
            val intValue = data!!.getBooleanExtra("result_key", true)
            if (intValue){
                askDialog!!.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The ?. makes this do nothing when the detector has no job.
        screenshotDetector.detectionJob?.cancel()
    }

    private fun shareLinkAPI() {
        // putParam takes the value first and the key second. type and linkType are sent as the
        // fixed numbers 16 and 24, and catId and catName default to "0".
        val stringBuilder = CommonParams.Builder()
        stringBuilder.putParam("YOUR_API_KEY", "apiKey")
        stringBuilder.putParam(userCacheManager.getToken(), "token")
        stringBuilder.putParam(groupId, "Id")
        stringBuilder.putParam(16, "type")
        stringBuilder.putParam(userCacheManager.getUserId(), "userId")
        stringBuilder.putParam(preferences.getString("catId", "0"), "catId")
        stringBuilder.putParam(preferences.getString("catName", "0"), "catName")
        stringBuilder.putParam(24, "linkType")

        val params = CommonParams(stringBuilder)

        // The request is enqueued asynchronously. ShareLinkCallback gets this activity twice along
        // with the parameters' string form.
        RestClient.getApiService().createWebUrl(params.getMap())
            .enqueue(ShareLinkCallback(this, this, params.toString()))
    }

    companion object {
        private val DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        const val DEFAULT_VALUE: Int = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context through LocaleHelper with the saved language before it is
        // attached. The !! requires a non-null newBase.
        super.attachBaseContext(LocaleHelper.wrapWithSavedLanguage(newBase!!))
    }

}
