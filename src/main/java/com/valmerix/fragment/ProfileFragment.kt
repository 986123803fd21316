/*
 * Shows the signed-in user's profile header above a two-tab pager (analysis and activity). It also
 * reacts to profile, purchase and subscription broadcasts, and routes header taps to the edit,
 * payment, purchases or category-change screens. onCreateView binds the views, reads the stored
 * category, registers the receivers and requests activity data when online. onResume then redraws
 * the header from UserCacheManager and builds the pager once. The app bar offset listener decides
 * when the floating discount promo is shown. onCreateView must run first, because the lateinit
 * views, preferences and userCache that every later method dereferences are only assigned there.
 */
package com.valmerix.fragment


import androidx.viewbinding.ViewBindings
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.valmerix.R
import com.valmerix.DrawableRes2
import com.valmerix.activity.LeaveCategoryActivity
import com.valmerix.adapter.ProfilePagerAdapter
import com.valmerix.databinding.FragmentMyProfileBinding
import com.valmerix.databinding.PromoCourseBinding
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CircleTransform
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import com.valmerix.util.ListViewUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.MyActivityViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.util.HashMap

/**
 * Acts as the click listener for the edit-profile, infinity and upgrade text views; onClick tells
 * them apart by view id.
 */
class ProfileFragment : Fragment(), View.OnClickListener {
    lateinit var designationText: TextView
    lateinit var instituteText: TextView
    lateinit var aboutText: TextView
    lateinit var infinityText: TextView
    lateinit var seeMoreText: TextView
    /**
     * Both hold "0" when no category is stored; updateUserInfo skips the category suffix for "0",
     * and catId is only read from preferences in onResume.
     */
    var catName: String? = null
    var catId: String? = null
    /**
     * Assigned in onCreateView and again on each onResume; read by onClick (bundle id) and
     * updateInfinityPromo (discount text).
     */
    lateinit var preferences: SharedPreferences
    /**
     * Cast to HomeActivity inside the app bar listener, so this fragment is only usable inside
     * that activity.
     */
    var fragmentContext: Context? = null
    lateinit var binding: FragmentMyProfileBinding
    var viewModel: MyActivityViewModel? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    lateinit var userNameText: TextView
    /**
     * Passed to the analysis tab as "userId"; stays null without arguments and becomes "" when the
     * "data" key is absent.
     */
    var userId: String? = null
    var viewPager: ViewPager? = null
    @JvmField var isInitialized = true
    lateinit var vibrator: Vibrator
    lateinit var appBarLayout: AppBarLayout
    /**
     * Remembers whether the last offset callback saw the bar collapsed, so the listener can tell a
     * scroll away from collapsed apart from other partial offsets.
     */
    var isAppBarCollapsed = false
    var isPromoShown = false
    lateinit var localBroadcastManager: LocalBroadcastManager
    @JvmField var userCache: UserCacheManager? = null
    val correctAnswerReceiver = CorrectAnswerReceiver()
    /**
     * Registered for "profile_updated" so another screen can make this header redraw from the
     * cache without recreating the fragment.
     */
    val profileUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Update profile UI dynamically
            updateUserInfo()
        }
    }

    /**
     * On "content_purchased" only the label, the name icon and the button text change; colours and
     * background stay as updateUserInfo last set them until it runs again.
     */
    val contentPurchasedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            infinityText.visibility = View.VISIBLE
            // The four arguments are start, top, end and bottom, so the infinity icon sits after
            // the user name.
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_infinity_user_18dp, 0
            )
            // Once the text is no longer the upgrade string, onClick takes its change-exam branch
            // for this button.
            binding.upgradeButton.setText(R.string.infinity)

        }
    }

    /**
     * Reverses the purchase receiver's label and button text; the infinity icon beside the name is
     * left in place.
     */
    val subscriptionExpiredReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            infinityText.visibility = View.GONE
            binding.upgradeButton.setText(R.string.upgrade)
        }
    }

    /**
     * Builds the binding by hand: each required view is looked up by id and the call aborts with a
     * named exception if one is missing. After that it wires state, listeners and receivers, then
     * starts the activity fetch.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated detached; the fragment framework attaches the returned root to the container.
        val viewInflate = layoutInflater.inflate(R.layout.fragment_my_profile, null, false)
        val root = viewInflate as CoordinatorLayout
        // The id being looked up is kept in a variable so the failure path reports exactly the
        // view that was missing.
        var i = R.id.appBarLayout

        // throwMissingViewException returns Nothing, which is what lets it stand after "?: return"
        // in a function that must return a View.
        val button: AppBarLayout = ViewBindings.findChildViewById(viewInflate, i) as AppBarLayout?
            ?: return throwMissingViewException(
                viewInflate,
                i
            )
        i = R.id.floatingPromo
        // floatingPromo is an included layout and is bound through its own PromoCourseBinding.
        val promoBinding = ViewBindings.findChildViewById<View>(viewInflate, i)?.let { PromoCourseBinding.bind(it) }
            ?: return throwMissingViewException(viewInflate, i)

        i = R.id.ivUserImage
        val imageView: RoundedImageView = ViewBindings.findChildViewById(viewInflate, i) as RoundedImageView?
            ?: return throwMissingViewException(
                viewInflate,
                i
            )
        val checkedLayout: LinearLayout = ViewBindings.findChildViewById(viewInflate, R.id.llAbout) as LinearLayout?
            ?: return throwMissingViewException(viewInflate, R.id.llAbout)
        // These two lookups only check presence and their results are discarded, so the layout
        // must still contain both ids even though the binding does not keep them.
        ViewBindings.findChildViewById(viewInflate, R.id.llUserInfo) as LinearLayout?
            ?: return throwMissingViewException(viewInflate, R.id.llUserInfo)
        ViewBindings.findChildViewById(viewInflate, R.id.rlUserInfo) as ConstraintLayout?
            ?: return throwMissingViewException(viewInflate, R.id.rlUserInfo)
        val theTab: CustomTabLayout = ViewBindings.findChildViewById(viewInflate, R.id.tabs) as CustomTabLayout?
            ?: return throwMissingViewException(
                viewInflate,
                R.id.tabs
            )
        // textView is reused for several ids purely as an existence check; the fields are assigned
        // from root further down.
        var position = R.id.tvAbout
        var textView: TextView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvCity
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvDesignation
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvEditProfile
        val editProfileView: TextView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvInfinity
        val infinityView: TextView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvInstitute
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvLabelAbout
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvSeeMore
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvUpgrade
        val upgradeView: TextView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.tvUserName
        textView = ViewBindings.findChildViewById(viewInflate, position) as TextView?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        position = R.id.viewPager
        val pager: ViewPager = ViewBindings.findChildViewById(viewInflate, position) as ViewPager?
            ?: return throwMissingViewException(
                viewInflate,
                position
            )
        // The arguments are positional and must follow FragmentMyProfileBinding's constructor
        // order.
        binding = FragmentMyProfileBinding(
            root,
            button,
            promoBinding,
            imageView,
            checkedLayout,
            theTab,
            editProfileView,
            infinityView,
            upgradeView,
            pager
        )
        // The preferences read on the next line needs an attached activity; if none is attached,
        // the lateinit field is still unset when it is read.
        activity?.let { preferences = PreferenceManager.getDefaultSharedPreferences(it) }
        catName = preferences.getString("catName", "0")
        fragmentContext = context
        // Same view as binding.appBarLayout, kept in a field for the offset listener.
        appBarLayout = binding.root.findViewById(R.id.appBarLayout)
        // Must exist before the offset listener and updateUserInfo run, since both dereference it
        // with !!.
        userCache = UserCacheManager(activity)
        val sharedPreferences1: SharedPreferences = requireActivity().getSharedPreferences(
            "apprater", 0
        )
        sharedPreferences1.getLong("launch_count", 0)
        // Scoped to the activity, so any other fragment that asks the same activity for
        // MyActivityViewModel gets this instance.
        viewModel = ViewModelProvider(requireActivity()).get(MyActivityViewModel::class.java)
        val discussTabViewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        if (activity != null) {
            analytics = FirebaseAnalytics.getInstance(requireActivity())
        }
        arguments?.let { bundle ->
            userId = bundle.getString("data", "")
        }

        userNameText = root.findViewById(R.id.tvUserName)
        // The city view is always hidden; updateUserInfo puts the location on the institute line
        // instead.
        textView = root.findViewById(R.id.tvCity)
        textView.visibility = View.GONE
        designationText = root.findViewById(R.id.tvDesignation)
        instituteText = root.findViewById(R.id.tvInstitute)
        aboutText = root.findViewById(R.id.tvAbout)
        infinityText = root.findViewById(R.id.tvInfinity)
        // Offset is 0 when fully expanded and goes down to -totalScrollRange when collapsed.
        // Nothing here runs for users whose cache has a user list.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                if (!userCache!!.hasUserList()) {
                    // The name is mirrored into HomeActivity's title view only while its
                    // lastLaunchFlag is 2.
                    if ((fragmentContext as HomeActivity).lastLaunchFlag == 2) {
                        // Offset -281 shows the name there, while -280 or anything closer to 0
                        // hides it.
                        if (offset < -280) {
                            (fragmentContext as HomeActivity).catNameTextView.visibility = View.VISIBLE
                            (fragmentContext as HomeActivity).catNameTextView.text = "" + userNameText.text
                        } else {
                            (fragmentContext as HomeActivity).catNameTextView.visibility = View.GONE
                        }
                    }
                    when {
                        // Appbar expanded
                        offset == 0 -> {
                            // Fully expanded always hides the promo card, whatever the previous
                            // state.
                            isAppBarCollapsed = false
                            (binding.floatingPromo as PromoCourseBinding).rootView.visibility =
                                View.GONE
                        }

                        // Appbar fully collapsed
                        Math.abs(offset) >= binding.appBarLayout.totalScrollRange -> {
                            // Example: totalScrollRange 400 and offset -400 gives 400 >= 400, so
                            // the bar counts as collapsed and updateInfinityPromo shows the card
                            // for non-members.
                            isAppBarCollapsed = true
                            updateInfinityPromo(this@ProfileFragment)
                        }

                        // Appbar scrolling up from collapsed to expand state
                        offset < 0 && isAppBarCollapsed -> {
                            // Because `when` takes the first match, a full collapse is caught
                            // above. This branch is a partial offset such as -150 right after a
                            // collapse; it clears the flag and runs the promo check again.
                            isAppBarCollapsed = false

                            updateInfinityPromo(this@ProfileFragment)
                        }

                        // Appbar scrolling down from expanded to collapsed state
                        offset > 0 && !isAppBarCollapsed -> {
                            // A positive offset while the flag is clear sets it and hides the
                            // promo.
                            isAppBarCollapsed = true
                            (binding.floatingPromo as PromoCourseBinding).rootView.visibility =
                                View.GONE
                        }
                    }
                }
            }
        })
        seeMoreText = root.findViewById(R.id.tvSeeMore)
        viewPager = root.findViewById(R.id.viewPager)
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Position 0 is logged as the analysis page and 1 as activity, matching the order
                // in which setupPager adds Analysis and My Activity.
                when (position) {
                    0 -> {
                        analytics!!.logEvent("My_Profile_Analysis_Click", null)
                    }

                    1 -> {
                        analytics!!.logEvent("My_Profile_MyActivity_Click", null)
                    }
                }
            }
        })
        // Obtained on every SDK level because onDestroyView unregisters through it
        // unconditionally, and a lateinit field that was never set would throw there.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity!!)
        // On API 33 and up the receivers go on the activity context as not exported, so only this
        // app's own Context broadcasts reach them. Below that they are in-process
        // LocalBroadcastManager receivers, and senders must broadcast through that manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                requireActivity(),
                profileUpdatedReceiver,
                IntentFilter("profile_updated"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                requireActivity(),
                contentPurchasedReceiver,
                IntentFilter("content_purchased"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                requireActivity(),
                subscriptionExpiredReceiver,
                IntentFilter("subscription_expired"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                requireActivity(),
                correctAnswerReceiver,
                IntentFilter("correct_answer"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            localBroadcastManager = LocalBroadcastManager.getInstance(activity!!)
            localBroadcastManager.registerReceiver(
                profileUpdatedReceiver,
                IntentFilter("profile_updated")
            )
            localBroadcastManager.registerReceiver(
                contentPurchasedReceiver,
                IntentFilter("content_purchased")
            )
            localBroadcastManager.registerReceiver(
                subscriptionExpiredReceiver,
                IntentFilter("subscription_expired")
            )
            localBroadcastManager.registerReceiver(correctAnswerReceiver, IntentFilter("correct_answer"))
        }
        // All three views share onClick, which dispatches on view id.
        binding.editProfileView.setOnClickListener(this)
        binding.infinityView.setOnClickListener(this)
        binding.upgradeButton.setOnClickListener(this)

        // Used only for the short haptic pulse on the edit-profile tap.
        vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Activity data is requested only when a network is available at creation; nothing here
        // retries later.
        if (CommonUtil.isNetworkConnected(requireActivity())) {
            // The request parameters are built from the cached user's ids and flattened into the
            // map that fetchMyActivity takes.
            val builder = CommonParams.Builder()
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(userCache!!.userId, "token")
            builder.putParam(userCache!!.userLongId, "userid")
            val params1 = CommonParams(builder)
            val hashMap: HashMap<String, String> = params1.map
            viewModel!!.fetchMyActivity(
                requireActivity(),
                hashMap
            )
        }

        // The pager and tabs are not set up yet; onResume does that once the view exists.
        return binding.root
    }

    /**
     * getResourceName gives the "package:type/entry" form, such as "com.valmerix:id/tabs", so the
     * exception names the missing view.
     */
    private fun throwMissingViewException(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Always unregisters from LocalBroadcastManager, where removing an unknown receiver does
     * nothing. On API 33 and up it also unregisters from the activity. Context.unregisterReceiver
     * throws IllegalArgumentException for a receiver that isn't registered, so that path relies on
     * onCreateView having registered all four.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Unregister BroadcastReceivers
        localBroadcastManager.unregisterReceiver(profileUpdatedReceiver)
        localBroadcastManager.unregisterReceiver(contentPurchasedReceiver)
        localBroadcastManager.unregisterReceiver(subscriptionExpiredReceiver)
        localBroadcastManager.unregisterReceiver(correctAnswerReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                it.unregisterReceiver(profileUpdatedReceiver)
                it.unregisterReceiver(contentPurchasedReceiver)
                it.unregisterReceiver(subscriptionExpiredReceiver)
                it.unregisterReceiver(correctAnswerReceiver)
            }
        }
    }

    /**
     * Does nothing until onResume has installed the adapter. Casting page 0 to
     * ProfileAnalysisFragment and page 1 to MyActivityFragment relies on setupPager adding them in
     * that order.
     */
    fun scrollCurrentPageToTop() {
        if (viewPager != null) {
            val currentItem: Int = viewPager!!.getCurrentItem()
            val adapter =
                viewPager!!.getAdapter() as ProfilePagerAdapter?
            if (adapter != null) {
                when (currentItem) {
                    // scrollView is read with a safe call, so a page whose scroll view is not set
                    // yet is simply left where it is.
                    0 -> (adapter.getItem(currentItem) as ProfileAnalysisFragment).scrollView?.smoothScrollTo(0, 0)
                    1 -> (adapter.getItem(currentItem) as MyActivityFragment).scrollView?.smoothScrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Runs on every return to the screen: optional one-time tab reset, header redraw, category
     * reload and one-time pager setup.
     */
    override fun onResume() {
        super.onResume()

        // HomeActivity's analysisFlag 0 forces the first tab once; setting it to 1 makes later
        // resumes keep whichever tab the user was on.
        if ((activity as HomeActivity?) != null && (activity as HomeActivity?)!!.analysisFlag == 0) {
            binding.pager.setCurrentItem(0)
            (activity as HomeActivity?)!!.analysisFlag = 1
        }

        // Resuming after the user edited their profile or category refreshes the header and stored
        // category here.
        if (getActivity() != null) {
            updateUserInfo()
            preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            catId = preferences.getString("catId", "0")
            catName = preferences.getString("catName", "0")
        }

        // A null adapter means the pager has not been built for this view yet, so the tab setup
        // runs only on the first resume after onCreateView.
        if (view != null && viewPager!!.adapter == null && isAdded) {
            setupPager(viewPager!!)
            binding.tabs.setupWithViewPager(viewPager)
            val adapter = viewPager!!.adapter
            if (adapter != null) {
                // Each tab's default label is replaced by an inflated custom text view carrying
                // the adapter's page title.
                for (i in 0 until binding.tabs.tabCount) {
                    val tab = binding.tabs.getTabAt(i)
                    if (tab != null) {
                        val inflater = LayoutInflater.from(activity)
                        val customTextView = inflater.inflate(
                            R.layout.custom_tab_textview,
                            null
                        ) as TextView
                        customTextView.text = adapter.getPageTitle(i)
                        tab.setCustomView(customTextView)

                        if (tab.customView != null) {
                            // The custom view's parent is the tab's own view; its horizontal
                            // margins are set to 5 dp each side, converted to pixels by dpToPx.
                            val layout = tab.customView!!.parent as View
                            val layoutParams =
                                layout.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.leftMargin = ListViewUtil.dpToPx(activity, 5)
                            layoutParams.rightMargin = ListViewUtil.dpToPx(activity, 5)
                            layout.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when the fragment is detached or the cache has no user data, and otherwise
     * rewrites every header view from the cached profile. Safe to call repeatedly: from onResume,
     * the receivers and the edit-profile result.
     */
    fun updateUserInfo() {
        if (!isAdded) return
        val userCache =
            userCache!!.userData ?: return
        userNameText.text = userCache.userName

        if (!TextUtils.isEmpty(userCache.userImage)) {
            val userImageUrl = userCache.userImage.replace("http:", "https:")
            val picassoInstance = Picasso.get()
            picassoInstance.load(userImageUrl.replace(" ", "+")).apply {
                fit()
                centerCrop()
                placeholder(DrawableRes2.user_icon_placeholder)
                transform(CircleTransform(0))
                into(binding.userImage, null)
            }
        }
        if (!TextUtils.isEmpty(userCache.designation)) {
            designationText.visibility = View.VISIBLE
            designationText.text = userCache.designation
        } else {
            designationText.visibility = View.GONE
        }

        // The institute line combines both parts: institute "Alpha" and location "Delta" give
        // "Alpha, Delta". With only one of them it shows that one, and with neither it is hidden.
        instituteText.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(userCache.institute)) {
            if (!TextUtils.isEmpty(userCache.location)) {
                instituteText.text = "${userCache.institute}, ${userCache.location}"
            } else {
                instituteText.text = userCache.institute
            }
        } else if (!TextUtils.isEmpty(userCache.location)) {
            instituteText.text = userCache.location
        } else {
            instituteText.visibility = View.GONE
        }

        // Users whose cache has a user list get the member label and gold text, and the button
        // turns into change exam. Everyone else gets the grey category label and the upgrade
        // button.
        if (this.userCache!!.hasUserList()) {
            infinityText.text = getString(R.string.valmerix_infinity_member)
            infinityText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.goldeb_text
                )
            )
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_infinity_user_18dp,
                0
            )
            binding.upgradeButton.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.textColorDarkGrey
                )
            )
            binding.upgradeButton.background =
                ContextCompat.getDrawable(activity!!, R.drawable.selector_grey_blue_round_rect)
            // onClick branches on this text, so the button label here decides whether a tap opens
            // payment or the category change.
            binding.upgradeButton.text = getString(R.string.change_exam)
        } else {
            binding.upgradeButton.visibility = View.VISIBLE
            infinityText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_text2
                )
            )
            // The "0" comparison ignores case. When catName is "0", the label keeps whatever text
            // it already had.
            if (!catName.equals("0", true)) infinityText.text =
                getString(R.string.valmerix) + " " + catName
            binding.upgradeButton.setTextColor(
                ContextCompat.getColor(activity!!, R.color.colorPrimary)
            )
            binding.upgradeButton.background =
                ContextCompat.getDrawable(activity!!, R.drawable.selector_blue_white_rounded_rect)
            binding.upgradeButton.text = getString(R.string.upgrade)
        }

        if (!TextUtils.isEmpty(userCache.about)) {
            binding.aboutLayout.visibility = View.VISIBLE
            aboutText.text = userCache.about
            // A new layout listener and click handler are attached on each call that finds about
            // text.
            aboutText.viewTreeObserver.addOnGlobalLayoutListener(ExpandTextLayoutListener(this))
            seeMoreText.setOnClickListener(ExpandTextClickListener(this))
        } else {
            binding.aboutLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the two tabs. The order of the addFragment calls fixes position 0 as Analysis and 1
     * as My Activity, which the page listener and scrollCurrentPageToTop rely on.
     */
    fun setupPager(pager: ViewPager) {
        val userCache =
            userCache!!.userData
        // Each value falls back to "" when the cache has no user or the field is empty, so the
        // analysis tab never receives null for these keys.
        val about_user: String =
            if (userCache == null || TextUtils.isEmpty(userCache.about)) ""
            else userCache.about!!
        val joiningDate: String =
            if (userCache == null || TextUtils.isEmpty(userCache.joiningDate)) ""
            else userCache.joiningDate
        val userImage: String =
            if (userCache == null || TextUtils.isEmpty(userCache.userImage)) ""
            else userCache.userImage
        val userName: String =
            if (userCache == null || TextUtils.isEmpty(userCache.userName)) ""
            else userCache.userName

        val bundle = Bundle()
        bundle.putString("userId", userId)
        bundle.putString("about", about_user.orEmpty())
        bundle.putString("joining_date", joiningDate)
        // Same https rewrite as the header image, but spaces are passed through unchanged here.
        bundle.putString("user_image", userImage.replace("http:", "https:"))
        bundle.putString("user_name", userName)
        bundle.putBoolean("isFromNewActivity", false)
        val adapter = ProfilePagerAdapter(childFragmentManager)
        val fragment = ProfileAnalysisFragment()
        fragment.arguments = bundle
        adapter.addFragment(fragment, "Analysis")
        // The activity tab gets an empty argument bundle; it needs none of the profile fields.
        val fragment1 = MyActivityFragment()
        fragment1.arguments = Bundle()
        adapter.addFragment(fragment1, "My Activity")
        pager.adapter = adapter
        pager.setPageTransformer(false, ZoomPageTransformer())
        // With two pages and a limit of 1, the unselected page stays created while the other is
        // shown.
        pager.offscreenPageLimit = 1
    }

    /**
     * Every branch first checks connectivity and, when offline, shows the no-internet dialog and
     * stops before any analytics or navigation.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tvEditProfile) {
            if (!CommonUtil.isNetworkConnected(activity)){
                CommonUtil.showNoInternetDialog(activity)
                return
            }
            analytics!!.logEvent("MyProfile_Edit_Profile", null)
            vibrator.vibrate(70)
            val intent2 = Intent(activity, EditProfileActivityKot::class.java)
            // Launched through activityResultLauncher so the header is redrawn when the editor
            // returns, whatever its result code.
            activityResultLauncher.launch(intent2)
        }
        if (view.id == R.id.tvInfinity) {
            if (!CommonUtil.isNetworkConnected(activity)){
                CommonUtil.showNoInternetDialog(activity)
                return
            }

            // The payment source is recorded before the payment screen opens; courseId "0" is
            // passed with the current category.
            CommonUtil.setPaymentSource(activity, "My Profile Infinity Text")
            val bundle2 = Bundle()
            bundle2.putString("catId", catId)
            bundle2.putString("catName", catName)
            bundle2.putString("courseId", "0")
            bundle2.putString("source", "My Profile Screen")
            bundle2.putString("ad_text", getString(R.string.valmerix_infinity_member))
            val intent3 = Intent(activity, PaymentBaseActivity::class.java)
            intent3.putExtras(bundle2)
            startActivity(intent3)
        }
        if (view.id == R.id.tvUpgrade) {
            if (!CommonUtil.isNetworkConnected(activity)){
                CommonUtil.showNoInternetDialog(activity)
                return
            }
            // Compares against the localized upgrade string, so any other label (change exam,
            // infinity) falls to the change-category branch.
            if (
                binding.upgradeButton.text ==
                getString(
                    R.string.upgrade
                )
            ) {
                Log.e("My_PROFILE", "onClick: catId--" + catId + catName)
                // catId is only loaded in onResume, so this path expects the fragment to have
                // resumed at least once.
                val exists = CommonUtil.isCategoryPurchased(userCache!!, catId!!)
                val userCache =
                    userCache!!.userData
                // Reads as (no user list and not a paid user) or category not purchased. A user
                // with a user list whose current category is not purchased still goes to payment;
                // anyone else whose category is purchased goes to My Purchases.
                if (!this.userCache!!.hasUserList() && (userCache == null || !userCache.isPaidUser) || !exists) {
                    if (CommonUtil.isNetworkConnected(activity)) {
                        // The stored id must be numeric; an empty value gives 0, and toInt throws
                        // NumberFormatException on any other text.
                        val primaryId = preferences.getString("bundleId_primary_cat", "0")
                        var bundleId = 0
                        bundleId = if (!TextUtils.isEmpty(primaryId)) primaryId!!.toInt()
                        else 0
                        CommonUtil.setPaymentSource(activity, "My Profile Upgrade Button")
                        val bundle = Bundle()
                        bundle.putString("catId", catId)
                        bundle.putString("catName", catName)
                        bundle.putInt("bundleId", bundleId)
                        bundle.putString("courseId", "0")
                        bundle.putString("source", "My Profile Screen")
                        bundle.putString("ad_text", "Upgrade")
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        // Started with a scene-transition options bundle built from the host
                        // activity.
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle())

                        analytics!!.logEvent("MyProfile_upgrade_btn", null)
                    } else CommonUtil.showNoInternetDialog(activity)
                } else {
                    //go to myPurachasePage
                    startActivity(Intent(activity, MyPurchasesActivityK::class.java))
                }
            } else {
                // Only the analytics event name depends on whether the category name contains
                // "Class" or "class"; both cases open LeaveCategoryActivity.
                if (catName!!.contains("Class") || catName!!.contains("class")) {
                    analytics!!.logEvent("MyProfile_Change_class", null)
                } else {
                    analytics!!.logEvent("MyProfile_Change_exam", null)
                }
                startActivity(Intent(activity, LeaveCategoryActivity::class.java))
            }
        }
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed.
     * registerForActivityResult must be called before the fragment reaches CREATED. The callback
     * ignores the result and just redraws the header.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult? -> updateUserInfo() }
    )

    class CorrectAnswerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    companion object {
        /**
         * Shows the floating promo card only for users whose cache has no user list, and hides it
         * otherwise. The discount is PERCENTAGE_OFF when that preference is non-empty, otherwise
         * converted_coupon_amount. For example, "20%" yields "FLAT 20% off valid till " followed
         * by tomorrow's date.
         */
        @JvmStatic
        fun updateInfinityPromo(fragment: ProfileFragment) {
            if (!fragment.userCache!!.hasUserList()) {
                val promo = fragment.binding.floatingPromo as PromoCourseBinding
                (promo.rootView as CardView).setVisibility(View.VISIBLE)
                val discount =
                    if (fragment.preferences.getString(
                            "PERCENTAGE_OFF",
                            ""
                        )!!
                            .isEmpty()
                    ) fragment.preferences.getString("converted_coupon_amount", "")
                    else fragment.preferences.getString("PERCENTAGE_OFF", "")
                promo.promoText.setText(
                    "FLAT " + discount + " off valid till " + AppReminderUtil.tomorrowDate()
                )
                // The buy-now tap gets the fragment so its listener can reach it. Giving the
                // course body a click listener makes it clickable, so taps there are consumed
                // instead of reaching views beneath the card.
                promo.promoBuyNowText.setOnClickListener(MyProfileBuyNowListener(fragment))
                (promo.courseRootView as RelativeLayout).setOnClickListener(NoOpClickListener())
            } else {
                ((fragment.binding.floatingPromo as PromoCourseBinding).rootView as CardView).setVisibility(
                    View.GONE
                )
            }
        }
    }


    /** Redraws the user's details after a fresh profile was cached (the profile reply's name). */
    fun showUserInfo() = updateUserInfo()
}
