/*
 * Shows one chapter or sub-course of a course. It reads ids and a tab hint from the launching
 * intent, loads the details through CourseViewModeln, and builds pager tabs from that hint. Clicks
 * on contents, tests and practice cards open viewers or test screens; for non-subscribers they
 * open a payment screen or an in-place payment sheet. State is shared through the view model and
 * through default-preference counters such as "infinityOpenCount". Payment callbacks fill in
 * transactionId and orderId, which razorPayCompletePayment and getTransactionDetails then report
 * to the server. onCreate must finish its set-up before any click arrives.
 */
package com.valmerix.Course

import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.util.RatingUtils
import com.valmerix.util.DateUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.ContentClickListener
import com.valmerix.Course.callbacks.SubCourseCallback
import com.valmerix.Course.fragments.AllContentFragment
import com.valmerix.Course.fragments.ContentListFragment
import com.valmerix.Course.fragments.LearnFragment
import com.valmerix.Course.fragments.PracticeFragment
import com.valmerix.Course.ui.SubCourseToolbar
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.adapter.ImproveScoreAdapter
import com.valmerix.asynctask.GoogleLoginTask
import com.valmerix.callback.PaymentCallback
import com.valmerix.commondialog.PaymentBottomSheet
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.CustomProgressDialog
import com.valmerix.databinding.BottomSheetCustomTestLimitBinding
import com.valmerix.databinding.BottomSheetPracticeAttemptsBinding
import com.valmerix.databinding.BottomSheetTestOptionsBinding
import com.valmerix.databinding.DialogMarkcompleteBinding
import com.valmerix.databinding.LayoutImproveScoreBinding
import com.valmerix.databinding.LayoutPracticeBeforeTestBinding
import com.valmerix.databinding.SubcourseNewBinding
import com.valmerix.datamodels.ActiveSubscription
import com.valmerix.datamodels.PracticeStats2
import com.valmerix.datamodels.RazorpayOrderData
import com.valmerix.datamodels.SubCourseContent
import com.valmerix.fragment.DynamicTestDialogFragment
import com.valmerix.home.HomeActivity
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sdkSingletonClasses.TruecallerSdkProvider
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.CourseDbContract2
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PaymentUtil

import com.valmerix.util.UserCacheManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.razorpay.Razorpay
import com.truecaller.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Objects
import java.util.Random
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Hilt injects mainRepository during super.onCreate, so nothing may read it before that call. As
 * the SubCourseCallback, this activity is also set as both callback and clickCallback of the view
 * model, so clicks on fragment cards come back here as onItemClick or onContentClick.
 */
@AndroidEntryPoint
class SubCourseActivity : Hilt_SubCourseActivity(), SubCourseCallback {
    /**
     * Set to this activity in onCreate, as mActivity is. Because it is lateinit, any access before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes. The
     * viewModel getter below reads through it and throws if it is read before onCreate.
     */
    lateinit var viewModelSubCoures: CourseViewModeln
    val viewModel: CourseViewModeln get() = viewModelSubCoures
    val activity: Activity get() = mActivity
    var easyQuestionCount = 0
    var mediumQuestionCount = 0
    var hardQuestionCount = 0
    /**
     * Assigned only by the onRazorpayInit payment callback, which passes in the Razorpay instance
     * the payment sheet created.
     */
    lateinit var razorpay: Razorpay

    /**
     * Used only to build the SubscriptionViewModel in onCreate.
     */
    @Inject
    lateinit var mainRepository: MainRepository
    lateinit var binding: SubcourseNewBinding
    /**
     * Holds the id of the last content or quiz opened from onContentClick. onStart reloads the
     * course details while it is non-zero. Each new courseDetails value resets it to 0, so a
     * content visit triggers one reload on return.
     */
    var lastContentId: Long = 0
    /**
     * Ids of chapters already counted as fully complete. onCreate loads them from the
     * "uniqueCompleteChapters" JSON preference, or uses an empty set when that is missing. The
     * completionPercent observer dereferences it with !!, which works because observers fire only
     * after onCreate has run.
     */
    var completedChapterIds: HashSet<String>? = null
    var pendingCount = 0
    var bundleCount = 0
    var itemCount = 0
    /**
     * Set by the onRazorpayInit, onRazorpayReady and onOrderCreated callbacks.
     * razorPayCompletePayment is called with it through !!, so it must be set before a success or
     * error callback that reaches that call.
     */
    var orderId: String? = null
    /**
     * Registered at the end of onCreate. It launches nested SubCourseActivity screens, and a
     * RESULT_OK from them reloads this screen's course details.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>
    var localBroadcastManager: LocalBroadcastManager? = null
    var itemName: String? = null
    /**
     * Read from the "payment_bundle_id" preference when the payment sheet opens.
     * onTransactionFailed saves it with the failed transaction.
     */
    var paymentBundleId = 0
    lateinit var mActivity: Activity
    var sourceUrl: String? = null
    /**
     * Holds the improve-score sheet created by showImproveScoreSheet. bottomSheetShown is set to
     * true each time that sheet is shown.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var bottomSheetShown = false
    /**
     * Filled from several payment callbacks and from onActivityResult extras. It is passed to the
     * completion and transaction-detail requests and to the failed-transaction record.
     */
    var transactionId: String? = null
    var subscriptionViewModel: SubscriptionViewModel? = null
    var payUtilUseCases: PayUtilUseCases? = null
    var userCacheManager: UserCacheManager? = null
    /**
     * Comes from the "bundleId" extra, defaulting to 0. When it equals the saved
     * "payment_bundle_id", repeated locked clicks switch from the payment screen to the in-place
     * payment sheet. It also counts in the subscription match in onCreate.
     */
    var bundleId = 0
    /**
     * Request code used for UPI intents started by the payment sheet. onActivityResult accepts it
     * as either the request code or the result code.
     */
    val paymentRequestCode = 777
    /**
     * Each of these two bundles is a single instance held for the activity's lifetime. Keys that
     * logPurchase puts into them are still present when onTransactionFailed logs with the same
     * bundles.
     */
    val eventBundle = Bundle()
    val facebookBundle = Bundle()
    /**
     * Gets the three items after each opened content in onContentClick. onStart passes it into the
     * cached course details before reloading.
     */
    val upNextList = ArrayList<SubCourseContent>()
    /**
     * Mirrors the DiscussTabViewModel list: every emission clears it and refills it, and a null
     * emission leaves it empty.
     */
    val pendingTitles = ArrayList<String>()
    /**
     * Lets the rating sheet in onBackPressed appear at most once per activity instance. The first
     * qualifying back press shows the sheet, and the next one leaves the screen.
     */
    var isBottomSheetEnabled = true
    /**
     * Set to the id of the sub-course card the user opened. onStart reloads the details while it
     * is non-empty, and each new courseDetails value clears it. Example: open a child sub-course,
     * come back, onStart reloads once, and the arriving details reset the field to "".
     */
    var sourceIdText: String = ""

    /**
     * Refreshes the page when a "content_purchased" broadcast arrives. onCreate registers it with
     * the context on API 33 and above, and with LocalBroadcastManager below that; onDestroy undoes
     * the matching registration.
     */
    val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshPageContent()
        }
    }

    init {
        com.payu.payuui.Widget.MonthYearPickerDialog()
    }

    /**
     * Reports a Razorpay payment outcome to the server. onPaymentSuccess calls it with the real
     * payment id, and onPaymentError calls it with an empty one. RazorPayCompleteResolver handles
     * the response, receiving the request parameters as text.
     */
    fun razorPayCompletePayment(paymentId: String, orderId: String) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager?.getUserData()?.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(paymentId, "paymentId")
        builder.add(orderId, "orderId")
        builder.add("", "signature")
        builder.add(transactionId, "transactionId")
        val params = CommonParams(builder)
        RestClient.getApiService().razorPayCompletePaymentApi(params.map)
            .enqueue(RazorPayCompleteResolver(this, params.toString()))
    }

    /**
     * Lists the given tests in a bottom sheet. The adapter gets a copy of the list, while the
     * click listener gets the list as passed. The dialog is stored in bottomSheetDialog and the
     * shown flag is set before show().
     */
    fun showImproveScoreSheet(list: List<SubCourseContent>) {
        Gson().toJson(list)
        viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_Improve_view", null)
        bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
        val sheetBinding = LayoutImproveScoreBinding.inflate(LayoutInflater.from(mActivity))
        bottomSheetDialog!!.setContentView(sheetBinding.root)
        val adapter = ImproveScoreAdapter(
            mContext,
            ArrayList(list),
            SubListClickListener(list, this)
        )
        sheetBinding.tvCanecl.setOnClickListener(MultiClickListener(this, 1))
        // With nested scrolling off, the RecyclerView does not pass nested scroll events up to the
        // bottom sheet's behaviour.
        sheetBinding.rvTests.isNestedScrollingEnabled = false
        sheetBinding.rvTests.layoutManager = LinearLayoutManager(mContext)
        sheetBinding.rvTests.adapter = adapter
        bottomSheetShown = true
        bottomSheetDialog!!.show()
    }

    /**
     * Asks the server for the state of a transaction after the app finished a payment. A progress
     * dialog is shown first, and TransactionDetailsResolver receives the id and the activity to
     * act on the reply. Callers are the UPI branch and the RESULT_OK path of request 101 in
     * onActivityResult.
     */
    fun getTransactionDetails(txnId: String?) {
        CustomProgressDialog.showDialog(this)
        val builder = CommonParams.Builder()
        builder.add(userCacheManager?.getUserData()?.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(txnId, "transactionId")
        builder.add("true", "ispaymentdoneatapp")
        val params = CommonParams(builder)
        params.map.toString()
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.map)
            .enqueue(TransactionDetailsResolver(this, txnId, mActivity, params.toString()))
    }

    /**
     * Routes card actions by their item string; position is read only by "subcourseCard", and flag
     * is not read by any branch. Any string not listed simply returns.
     */
    override fun onItemClick(position: Int, flag: Int, item: String) {
        when (item) {
            "Create_Test" -> {
                viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_custom_prac_click", null)
                checkDynamicTestCount()
            }

            "Attempt_Easy" -> {
                attemptDynamicTest(1)
            }

            "Attempt_Medium" -> {
                attemptDynamicTest(2)
            }

            "Attempt_Hard" -> {
                attemptDynamicTest(3)
            }

            "Retry" -> {
                refreshPageContent()
            }

            "Practice_Attempt" -> {
                // Non-subscribers get a limited number of free practice attempts. Subscribers, and
                // also a null subscription value, take the else branch and go straight to
                // TestActivity.
                if (viewModelSubCoures.isActiveSubscription.value == false) {
                    val iPractice = intArrayOf(
                        viewModelSubCoures.defaultPreferences.getInt(
                            "practiceOpenCount", 0
                        )
                    )
                    // A count of 5 or more sends the user to the payment screen, provided the
                    // network is up. This branch does not change the count itself.
                    if (iPractice[0] > 4) {
                        if (!CommonUtil.isNetworkAvailable(mActivity)) {
                            CommonUtil.showNoInternetDialog(mActivity)
                            return
                        }
                        val bundle = Bundle()
                        bundle.putString("catId", viewModelSubCoures.catId)
                        bundle.putString("catName", viewModelSubCoures.catName)
                        bundle.putInt("bundleId", bundleId)
                        bundle.putString("source", "Attempted Tests")
                        bundle.putString("loader", "Attempt Again \nFeature of Learnify Infinity Package")
                        bundle.putBoolean("loader_icon_Invisible", true)
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        return
                    }
                    // Builds a local sheet that hides the bottomSheetDialog field inside this
                    // branch. Start goes to CouponApplyListener with the counter array, and the
                    // unlock row goes to ContentClickListener.
                    val sheetBinding = BottomSheetPracticeAttemptsBinding.inflate(layoutInflater)
                    val bottomSheetDialog = BottomSheetDialog(mActivity)
                    bottomSheetDialog.setContentView(sheetBinding.root)
                    sheetBinding.clUnlock.visibility = View.VISIBLE
                    // Example: with practiceOpenCount 2 the text reads "3 out of 5 free attempts
                    // left".
                    sheetBinding.tvAttemptsLeft.text = "${5 - iPractice[0]} out of 5 free attempts left"
                    sheetBinding.btnStart.setOnClickListener(
                        CouponApplyListener(this, iPractice, bottomSheetDialog, 0)
                    )
                    viewModelSubCoures.firebaseAnalytics.logEvent("PrctRev_atmpt_instr_view", null)
                    sheetBinding.clUnlock.setOnClickListener(
                        ContentClickListener(3, this, bottomSheetDialog)
                    )
                    bottomSheetDialog.show()
                } else {
                    val intent = Intent(mActivity, TestActivity::class.java)
                    intent.putExtra(
                        "ParentCouresId",
                        viewModelSubCoures.parentCourseId
                    )
                    intent.putExtra("ChapterIdPracticeTest", viewModelSubCoures.courseId)
                    intent.putExtra("bundleId", bundleId)
                    intent.putExtra("isActiveSubscriptionOfCourseID", viewModelSubCoures.isActiveSubscription.value)
                    intent.putExtra("ChapterNamePracticeTest", viewModelSubCoures.chapterTitle)
                    intent.putExtra("isFromPracticeTest", true)
                    startActivity(intent)
                }
            }

            "subcourseCard" -> {
                // The click time is stored before the network check, so it is recorded even when
                // there is no connection.
                AppConstants.subCourseClickTime = System.currentTimeMillis()
                if (!CommonUtil.isNetworkAvailable(mActivity)) {
                    CommonUtil.showNoInternetDialog(mActivity)
                    return
                }
                val bundle = Bundle()
                // Throws if the details or their subCourseList are null. When that list is
                // non-empty, position indexes it; otherwise position indexes chapterList, so
                // position must be valid for whichever list is used.
                val subCourseCount = viewModelSubCoures.courseDetails.value?.subCourseList?.size!!
                val subcourseData =
                    if (subCourseCount > 0) viewModelSubCoures.courseDetails.value?.subCourseList
                        ?.get(position)!! else viewModelSubCoures.courseDetails.value?.chapterList
                        ?.get(position)!!
                sourceIdText = subcourseData.courseId
                // A card with no sub-courses, videos, tests or documents opens nothing.
                if (subcourseData.subCourseCount == 0 && subcourseData.videoCount == 0 && subcourseData.testCount == 0 && subcourseData.docCount == 0) return
                if (subcourseData.subCourseCount > 0) bundle.putBoolean("isSubTopic", true)
                // Builds the "dct_" tab hint that the child screen's onCreate turns into tabs.
                // Example: testCount 5, docCount 2, videoCount 0 gives "at", then "atl", with
                // testsC 5 and learnC 2. The child then shows All, "Learn (2)" and "Practice (5)"
                // tabs.
                var dct: String
                if (subcourseData.testCount > 0) {
                    bundle.putInt("testsC", subcourseData.testCount)
                    dct = "at"
                } else {
                    dct = "a"
                }
                if (subcourseData.docCount > 0 || subcourseData.videoCount > 0) {
                    dct = "${dct}l"
                    bundle.putInt("learnC", subcourseData.docCount + subcourseData.videoCount)
                }
                bundle.putString("courseId", subcourseData.courseId)
                bundle.putString("baseCourseId", viewModelSubCoures.courseId)
                bundle.putString("ParentCouresId", viewModelSubCoures.parentCourseId)
                bundle.putBoolean(
                    "isEnrolled",
                    viewModelSubCoures.courseDetails.value?.course?.isEnrolled ?: false
                )
                // itemPosition is 1-based.
                bundle.putInt("itemPosition", position + 1)
                bundle.putBoolean(
                    "isSubcourseScreen",
                    subcourseData.subCourseCount > 0
                )
                bundle.putInt("bundleId", bundleId)
                bundle.putBoolean("isInfinity", viewModelSubCoures.isInfinity.value ?: false)
                bundle.putString("TITLE", subcourseData.title)
                // The scheduler goes across as JSON, and the child's onCreate parses it back with
                // Gson.
                if (viewModelSubCoures.courseScheduler.value != null)
                    bundle.putString(
                        "courseScheduler", Gson().toJson(
                            viewModelSubCoures.courseScheduler.value!!
                        )
                    )
                bundle.putString("dct_", dct)
                val intent = Intent(mActivity, SubCourseActivity::class.java)
                intent.putExtras(bundle)
                // Uses the result launcher so that a RESULT_OK from the child reloads this
                // screen's details.
                startActivityLauncher.launch(intent)
                // Runs after the launch on a Default-dispatcher scope, off the main thread.
                CoroutineScope(Dispatchers.Default).launch { SubCourseClickCoroutine(position, this@SubCourseActivity)() }
            }

            "markComplete" -> {
                // Removing the completion observer here keeps ImproveScoreObserver from reacting
                // to this mark or unmark. Only onResume adds the observer back.
                viewModelSubCoures.completionEvent.removeObservers(this)
                // Throws if isMarkedCompleted was never set; the courseDetails observer is what
                // sets it. Unmarking flips the flag first, then writes the change on an IO
                // coroutine in viewModelScope, which lasts as long as the view model.
                if (viewModelSubCoures.isMarkedCompleted.value!!) {
                    viewModelSubCoures.isMarkedCompleted.value = false
                    val modeln = viewModelSubCoures
                    modeln.viewModelScope.launch(
                        Dispatchers.IO,
                    ) { BaseCourseMarkCompleteCoroutine(modeln, contentResolver, false).run() }
                    viewModelSubCoures.firebaseAnalytics
                        .logEvent("SubCourse_unMarkComplete", null)
                } else {
                    val dialogBinding = DialogMarkcompleteBinding.inflate(layoutInflater)
                    val dialog =
                        BottomSheetDialog(
                            this@SubCourseActivity,
                            R.style.AppBottomSheetDialogTheme3
                        )
                    dialog.setContentView(dialogBinding.root)
                    dialogBinding.tvMarkDone.setOnClickListener(
                        SwitchClickListener(
                            1, this,
                            dialog
                        )
                    )
                    dialogBinding.tvCancel.setOnClickListener(DialogDismissClickListener(dialog, 0))
                    // With no tests (null or 0) the dialog drops tvMarkDone and turns
                    // tvAttemptTest into the "Mark as done" action. Otherwise tvAttemptTest goes
                    // to ClickDispatcher.
                    if ((viewModelSubCoures.testCount.value ?: 0) == 0) {
                        dialogBinding.tvMarkDone.visibility = View.GONE
                        dialogBinding.tvAttemptTest.text = "Mark as done"
                        dialogBinding.tvDesc.text =
                            "Completed this topic? You can mark it as done,if you are confident about this topic."
                        dialogBinding.tvAttemptTest.setOnClickListener(MarkAsDoneClickListener(dialogBinding, 1))

                    } else {
                        dialogBinding.tvAttemptTest.setOnClickListener(ClickDispatcher(dialog, this))
                    }
                    dialog.show()
                    viewModelSubCoures.firebaseAnalytics.logEvent("SubCourse_MarkComplete", null)
                }
            }

            "Attempt_Incorrect" -> {
                // Opens TestActivity in marked-questions mode for this course, with no
                // subscription check.
                viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_practice_inc_click", null)
                val intent = Intent(this, TestActivity::class.java)
                intent.putExtra("ParentCouresId", viewModelSubCoures.parentCourseId)
                intent.putExtra("courseId", viewModelSubCoures.courseId)
                intent.putExtra("isForMarkedQuestions", true)
                startActivity(intent)
            }

            else -> return
        }
    }

    /**
     * Fetches how many custom tests the user has made and stores that count in
     * AppConstants.dynamicTestCount, treating a null reply as 0. A non-subscriber at 5 or more
     * gets the limit sheet; anyone else gets the test dialog. Errors only close the progress
     * dialog.
     */
    fun checkDynamicTestCount() {
        CustomProgressDialog.showDialog(this)
        val builder = CommonParams.Builder()
        builder.add(userCacheManager?.getUserData()?.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val params = CommonParams(builder)
        RestClient.getApiService().getUserDynamicTestCount(params.map)
            .enqueue(object :
                ResponseResolver<PracticeStats2>(
                    mActivity,
                    false,
                    false,
                    "quizResultPracticeStats",
                    params.toString()
                ) {
                override fun success(responseData: PracticeStats2?) {
                    // A null reply or null count counts as 0, which always takes the dialog
                    // branch.
                    val count = responseData?.count ?: 0
                    AppConstants.dynamicTestCount = count
                    // A null subscription value is not false, so it does not hit the limit.
                    if (count > 4 && viewModelSubCoures.isActiveSubscription.value == false) {
                        CustomProgressDialog.dismissDialog()
                        if (!this@SubCourseActivity.isFinishing) {
                            val bottomSheetDialog = BottomSheetDialog(mActivity)
                            val sheetBinding = BottomSheetCustomTestLimitBinding.inflate(
                                this@SubCourseActivity.layoutInflater
                            )
                            sheetBinding.btnAction.setOnClickListener(
                                ActionClickListener2(this@SubCourseActivity, 0)
                            )
                            bottomSheetDialog.setContentView(sheetBinding.root)
                            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                                viewModelSubCoures.firebaseAnalytics.logEvent("PrctRev_create_infinity_view", null)
                                bottomSheetDialog.show()
                            }
                        }
                    } else {
                        if (!this@SubCourseActivity.isFinishing) {
                            CustomProgressDialog.dismissDialog()
                            showDynamicTestDialog()
                        }
                    }
                }

                // Failure dismisses the progress dialog.
                override fun onError(error: APIError) {
                    CustomProgressDialog.dismissDialog()
                }
            })

    }

    /**
     * The index is 1 for Easy, 2 for Medium and 3 for Hard, taken from the card actions. On the
     * first use questionTypes is empty and SubCourseQuestionsCountResolver fetches the counts with
     * the index. Later calls read the cached list.
     */
    fun attemptDynamicTest(index: Int) {
        if (viewModelSubCoures.questionTypes.size == 0) {
            val builder = CommonParams.Builder()
            builder.add(userCacheManager?.getUserData()?.token, "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(viewModelSubCoures.courseId, "subCourseId")
            val params = CommonParams(builder)
            params.map.toString()
            RestClient.getApiService().getQuestionTypeCount(params.map)
                .enqueue(SubCourseQuestionsCountResolver(this, index, mActivity, params.toString()))
        } else {
            // Indexes the cached list directly, so it must hold at least index + 1 entries, which
            // is 4 for Hard.
            openDynamicTest(viewModelSubCoures.questionTypes[index])
        }
    }

    /**
     * A non-subscriber is sent to payment; a subscriber, or a null subscription value, opens
     * TestActivity at the level named by contentType.
     */
    fun openDynamicTest(data: SubCourseContent?) {
        var level = 1
        if (viewModelSubCoures.isActiveSubscription.value == false) {
            val iPayment = viewModelSubCoures.defaultPreferences.getInt(
                "payment_bundle_id", 0
            )
            val iInfinity = viewModelSubCoures.defaultPreferences.getInt(
                "infinityOpenCount", 0
            )
            val bundle = Bundle()
            bundle.putString("Type", data?.contentType)
            viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
            // Example with bundleId equal to "payment_bundle_id": counts 0 to 3 each open
            // PaymentBaseActivity and raise the count. At count 4 the in-place sheet appears
            // instead, and showPaymentSheet resets the count to 0. With a different bundleId the
            // sheet never appears. This branch dereferences data with !!.
            if (iInfinity > 3 && bundleId == iPayment) {
                showPaymentSheet(
                    data!!.type,
                    data.contentType
                )
                return
            }
            if (!CommonUtil.isNetworkAvailable(mActivity)) {
                CommonUtil.showNoInternetDialog(mActivity)
                return
            }
            CommonUtil.setPaymentSource(mActivity, "Paid Test")
            val bundle1 = Bundle()
            bundle1.putString("courseId", viewModelSubCoures.getDirectParentCourseId())
            bundle1.putString("catId", viewModelSubCoures.catId)
            bundle1.putString("catName", viewModelSubCoures.catName)
            bundle1.putString("source", "Paid Test")
            bundle1.putString(
                "loader",
                "Locked Dynamic Test \nPart of Learnify Infinity Package"
            )
            bundle1.putInt("bundleId", bundleId)
            bundle1.putBoolean(
                "isInfinity",
                viewModelSubCoures.isInfinity.value!!
            )
            bundle1.putString("id", "qid=${data?.quizId}")
            val intent = Intent(mActivity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle1)
            startActivity(intent)
            viewModelSubCoures.defaultPreferences.edit().putInt("infinityOpenCount", iInfinity + 1)
                .apply()
        } else {
            // Easy maps to 1, Medium to 2 and Hard to 3; any other or null type gives 0.
            level = when (data?.contentType) {
                "Easy" -> 1
                "Medium" -> 2
                "Hard" -> 3
                else -> 0
            }
            val bundle = Bundle()
            bundle.putString("Type", data?.contentType)
            viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
            val intent = Intent(mActivity, TestActivity::class.java)
            intent.putExtra("courseId", viewModelSubCoures.getDirectParentCourseId())
            intent.putExtra("subCourseId", viewModelSubCoures.courseId)
            // Goes through the Serializable putExtra overload, so a null data or null ques passes
            // null. A non-numeric ques throws NumberFormatException.
            val count: Serializable? = data?.ques?.toInt()
            intent.putExtra("count", count) // number of questions
            intent.putExtra("name", viewModelSubCoures.chapterTitle)
            intent.putExtra("ParentCouresId", viewModelSubCoures.parentCourseId)
            intent.putExtra("quesLevel", level) // question level
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because it performs the Hilt injection. The order below
        // also matters: the view model and its preferences are ready before the extras are copied
        // into them and before any observer is registered.
        super.onCreate(savedInstanceState)
        CommonUtil.initActivity(this@SubCourseActivity)
        binding = SubcourseNewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        mActivity = this@SubCourseActivity
        mContext = this@SubCourseActivity
        viewModelSubCoures = ViewModelProvider(this).get(
            CourseViewModeln::class.java
        )
        // The courses opened before ("courseId_list"), which an opened content puts this chapter in front of.
        ViewModelProvider(this)[DiscussTabViewModel::class.java].apply {
            listLiveData.observe(this@SubCourseActivity) { ids -> pendingTitles.clear(); ids?.let { pendingTitles.addAll(it) } }
            loadList("courseId_list")
        }

        // Sets both preference handles before the intent extras are read and before any click
        // handler can use them.
        viewModelSubCoures.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this@SubCourseActivity)
        viewModelSubCoures.courseSchedulerPreferences = getSharedPreferences(
            "course_scheduler_cache",
            Context.MODE_PRIVATE
        )
        intent.extras?.let { intentData ->
            sourceUrl = intentData.getString("sourceUrl", "")
            // A missing id extra becomes the text "0", not null.
            viewModelSubCoures.courseId = intentData.getString("courseId", "0")
            viewModelSubCoures.baseCourseId = intentData.getString("baseCourseId", "0")
            viewModelSubCoures.parentCourseId = intentData.getString("ParentCouresId", "0")
            bundleId = intentData.getInt("bundleId", 0)
            viewModelSubCoures.imageUrl = intentData.getString("IMAGE")
        }
        intent.extras?.let { intentData ->
            intent.getBooleanExtra("isSubcourseScreen", false)
            viewModelSubCoures.chapterName = intentData.getString("TITLE") ?: ""
            viewModelSubCoures.titleLiveData.value = intentData.getString("TITLE") ?: ""
            sourceUrl = intentData.getString("sourceUrl", "")
            viewModelSubCoures.isInfinity.value = intentData.getBoolean("isInfinity")
            // The value is posted, so the dct observer registered below receives it on a later
            // main-thread pass. A missing "dct_" key defaults to "a", which gives the single-list
            // layout.
            viewModelSubCoures.dct.postValue(intentData.getString("dct_", "a") ?: "")
            viewModelSubCoures.learnCount = intentData.getInt("learnC", 0)
            val testC = intentData.getInt("testsC", 0)
            // testCount and learnCountData are set only for non-zero counts; a zero leaves them
            // null.
            if (testC != 0) {
                viewModelSubCoures.testCount.value = intentData.getInt("testsC", 0)
            }
            if (viewModelSubCoures.learnCount != 0) {
                viewModelSubCoures.learnCountData.value = viewModelSubCoures.learnCount
            }
            viewModelSubCoures.chapterTitle = viewModelSubCoures.chapterName ?: ""

            // A missing scheduler becomes "", which Gson turns into null. A parse error is
            // swallowed and leaves the scheduler value unchanged.
            val jsonString = intentData.getString("courseScheduler") ?: ""
            val cedClassType = SubCourseActivityOnCreateTypeClosure1x1().type

            try {
                viewModelSubCoures.courseScheduler.value = Gson().fromJson(jsonString, cedClassType)
            } catch (e: Exception) {

            }

        }
        System.currentTimeMillis()
        val adapter = CoursePagerAdapter(supportFragmentManager, lifecycle)
        // Builds the tabs from the hint's length. "a" gives one untitled list with no separator,
        // and two letters give just "All". "atl" gives All plus Learn and Practice, titled with
        // their counts when those are known. For "atl" the Practice count is non-null, because the
        // parent passed a positive testsC.
        viewModelSubCoures.dct.observe(this) {
            if (it.length == 1) {
                adapter.addFragment(
                    ContentListFragment(),
                    ""
                )
                binding.tabSeparator.visibility = View.GONE
            } else {
                if (it.length == 2) {
                    adapter.addFragment(
                        AllContentFragment(),
                        "All"
                    )
                }
                if (it.length > 2) {
                    adapter.addFragment(
                        AllContentFragment(),
                        "All"
                    )

                    if (it.contains('l')) {
                        if (viewModelSubCoures.learnCount == 0) {
                            adapter.addFragment(
                                LearnFragment(),
                                "Learn"
                            )
                        } else {
                            adapter.addFragment(
                                LearnFragment(),
                                "Learn (${viewModelSubCoures.learnCount})"
                            )
                        }
                    }
                    if (it.contains('t')) {
                        val testCount = viewModelSubCoures.testCount.value
                        if (testCount == null || testCount != 0) {
                            adapter.addFragment(
                                PracticeFragment(),
                                "Practice (" + viewModelSubCoures.testCount.value.toString() + ")"
                            )
                        } else {
                            adapter.addFragment(
                                PracticeFragment(),
                                "Practice"
                            )
                        }
                    }
                }
            }

            // The pager setup runs inside the observer, so the pages exist only after the first
            // dct value arrives.
            binding.viewPager.setPageTransformer(androidx.viewpager2.widget.CompositePageTransformer())
            binding.viewPager.adapter = adapter
            // A limit of 2 keeps up to two pages on each side of the current one alive, so with at
            // most three tabs every fragment stays created.
            binding.viewPager.offscreenPageLimit = 2
            // ViewPager2 keeps its pages in an internal RecyclerView as child 0. Turning
            // over-scroll off there removes the edge glow.
            val rv = binding.viewPager.getChildAt(0) as RecyclerView
            rv.overScrollMode = View.OVER_SCROLL_NEVER

            TabLayoutMediator(
                binding.tabs,
                binding.viewPager,
                LearnScreenCallbacks(adapter)
            ).attach()

            // These observers update the tab counts and the improve-score flow. They are attached
            // only once tabs exist, which is why onResume re-adds the completion observer only
            // when dct has a value.
            viewModelSubCoures.chapterList.observe(this, LearnTabCountObserver(this, adapter))
            viewModelSubCoures.testList.observe(this, PracticeTabCountObserver(this, adapter))
            viewModelSubCoures.completionEvent.observe(this, ImproveScoreObserver(this))

            // The tab strip is shown only for a three-letter hint; for shorter ones it keeps its
            // layout visibility.
            if (it.length > 2) {
                binding.tabs.visibility = View.VISIBLE
                binding.tabs.addOnTabSelectedListener(NoOpTabSelectedListener())
                binding.tabs.tabMode = TabLayout.MODE_FIXED
            }
        }
        // collectLatest cancels the collector's work for a value as soon as a newer value arrives.
        CoroutineScope(Dispatchers.Default).launch {
            viewModelSubCoures.refreshFlow.collectLatest(RefreshFlowCollector(this@SubCourseActivity))
        }

        // Each details response drives the screen. It resets the reload markers, copies the title,
        // counts and content list into the view model, and splits the chapter contents. It then
        // starts background loads and a page refresh. A null response or null course only
        // refreshes.
        viewModelSubCoures.courseDetails.observe(this) { subcourseResponse ->
            Objects.toString(subcourseResponse)
            Objects.toString(subcourseResponse?.course)
            subcourseResponse?.let { response ->
                response.course?.let { courseData ->
                    lastContentId = 0
                    sourceIdText = ""
                    viewModelSubCoures.chapterName = courseData.title ?: ""
                    viewModelSubCoures.titleLiveData.value = courseData.title ?: ""
                    (courseData.percentage.takeIf { it > 0f })?.let { viewModelSubCoures.completionPercent.value = it }
                    viewModelSubCoures.viewedDocVid = courseData.viewedDOCVid
                    viewModelSubCoures.attemptedTests = courseData.attemptedTests
                    viewModelSubCoures.attemptedScore.value = courseData.attemptedScore
                    viewModelSubCoures.contentList.value = response.contentList ?: listOf()
                    viewModelSubCoures.splitChapterContents()
                    viewModelSubCoures.catId = viewModelSubCoures.courseDetails.value?.course?.catId
                    viewModelSubCoures.catName = viewModelSubCoures.courseDetails.value?.course?.catName
                    viewModelSubCoures.isMarkedCompleted.value = courseData.isMarkedCompleted
                    // Fills in the direct parent id only when the response left it empty.
                    if (TextUtils.isEmpty(courseData.courseIdDirectParent))
                        courseData.courseIdDirectParent = viewModelSubCoures.getDirectParentCourseId()
                    // SubCourseLoadCoroutine runs here on Default, and refreshPageContent starts
                    // it again on IO.
                    CoroutineScope(Dispatchers.Default).launch { SubCourseLoadCoroutine(this@SubCourseActivity)() }
                    CoroutineScope(Dispatchers.Default).launch { calculateContentAttemptedCoroutine() }
                    refreshPageContent()
                } ?: run { refreshPageContent() }
            } ?: run { refreshPageContent() }
        }
        // Throws on a null percent. When the whole-number part differs from the cached percentage,
        // the new value is written on IO. Example: 42.7 against a saved 42.0 gives 42 both times,
        // so nothing is written; 43.1 against 42.0 is written.
        viewModelSubCoures.completionPercent.observe(this) { percent ->
            viewModelSubCoures.firebaseAnalytics.logEvent(
                "percentOb $percent  ${viewModelSubCoures.courseDetails.value?.course?.percentage}",
                null
            )
            percent!!.roundToInt()
            viewModelSubCoures.courseDetails.value?.course
            val currentPercent = percent.toInt()
            val savedPercent = viewModelSubCoures.courseDetails.value?.course?.percentage ?: 0f
            if (currentPercent != savedPercent.toInt()) {
                val modeln = viewModelSubCoures
                modeln.viewModelScope.launch(
                    Dispatchers.IO,
                ) { baseCoursePercentage(modeln, contentResolver, percent) }
            }
            // Only an exact 100 counts. A course id not yet in the set is added once, and the
            // chapter-complete notification is scheduled to fire at once.
            if (percent == 100f) {
                val completedSet = completedChapterIds!!
                if (!completedSet.any { it == viewModelSubCoures.courseId }) {
                    val type = SubCourseActivityOnCreateTypeClosure5x1().type
                    // Re-reads the saved set before adding, so ids saved by other screens are
                    // kept. The in-memory set is replaced by what was stored.
                    val savedJson = viewModelSubCoures.defaultPreferences
                        .getString("uniqueCompleteChapters", null)
                    if (savedJson != null) {
                        completedChapterIds = Gson().fromJson(savedJson, type)
                    }
                    completedChapterIds!!.add(viewModelSubCoures.courseId)
                    val json = Gson().toJson(completedChapterIds)
                    viewModelSubCoures.defaultPreferences.edit()
                        .putString("uniqueCompleteChapters", json).apply()
                    val text = "${viewModelSubCoures.chapterName} done and dusted, tap to study the next one!"
                    // Each completion gets a random request code from 1 to 10000, which lets
                    // separate chapter notifications keep separate PendingIntents.
                    val requestCode = Random().nextInt(10000) + 1
                    val bundle = Bundle()
                    val homeIntent = Intent(this, HomeActivity::class.java)
                    homeIntent.putExtras(bundle)
                    val notificationIntent = Intent(this, MyNotificationPublisher::class.java)
                    notificationIntent.putExtra("intent", homeIntent)
                    notificationIntent.putExtra("title", "Kudos on completing a full chapter!\ud83d\udc4f")
                    notificationIntent.putExtra("text", text)
                    notificationIntent.putExtra("notification_id", 487)
                    notificationIntent.putExtra("offlineNotificationTypeID", "10098")
                    notificationIntent.putExtra("offlineNotificationName", "Notif_1Chapter_Complete")
                    val pendingIntent = PendingIntent.getBroadcast(
                        this,
                        requestCode,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis() + 0
                    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // On API 31 and above, exact alarms need the canScheduleExactAlarms
                    // permission. Without it, the indexed assignment calls AlarmManager.set, an
                    // inexact alarm. cancel runs first, so a pending alarm with the same
                    // PendingIntent is replaced.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.cancel(pendingIntent)
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                        } else {
                            alarmManager.cancel(pendingIntent)
                            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
                        }
                    } else {
                        alarmManager.cancel(pendingIntent)
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                    }
                }
            }
        }
        // Throws on null, and only ever hides the buy card; the offset listener below is what
        // shows it.
        viewModelSubCoures.isActiveSubscription.observe(this) { data ->
            if (data!!) {
                binding.cvBuyNow.visibility = View.GONE
            }
        }
        // Assigned after the observers are registered. That is enough because LiveData delivers to
        // them only once the activity is started, and the click handlers run later still.
        viewModelSubCoures.firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        viewModelSubCoures.firebaseAnalytics.logEvent("SubCourse_Screen_View", null)

        viewModelSubCoures.logger = com.facebook.appevents.AppEventsLogger.newLogger(this@SubCourseActivity)
        viewModelSubCoures.callback = this
        viewModelSubCoures.clickCallback = this // the practice cards' actions (Create_Test, Attempt_Incorrect) reach onItemClick
        viewModelSubCoures.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this@SubCourseActivity)
        userCacheManager = UserCacheManager(this@SubCourseActivity)
        viewModelSubCoures.userData = userCacheManager?.getUserData()
        // The details are asked for once the signed-in user is known (the request carries its token).
        viewModelSubCoures.loadCourseDetails(this@SubCourseActivity)

        // A subscription matches when its course id equals this course, the parent course or the
        // direct parent course, ignoring case, or when its bundle id text contains this screen's
        // bundleId text. An exception on one entry is printed, and the loop moves on to the next.
        var hasSubscription = false
        if (userCacheManager!!.getUserData() != null && userCacheManager!!.hasActiveSubscription()) {
            val bundleData: List<ActiveSubscription> =
                userCacheManager!!.getUserData()!!.activeSubscriptions
            val size = bundleData.size
            for (i in 0 until size) {
                try {
                    if (bundleData[i].courseId.toString()
                            .equals(viewModelSubCoures.courseId, true)
                        || bundleData[i].courseId.toString()
                            .equals(viewModelSubCoures.parentCourseId, true)
                        || (bundleData[i].bundleId != null && bundleData[i].bundleId
                            .toString().contains(bundleId.toString()))
                        || bundleData[i].courseId.toString()
                            .equals(viewModelSubCoures.getDirectParentCourseId(), true)
                    ) {
                        hasSubscription = true
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Set synchronously, so click handlers see a non-null value from here on.
        viewModelSubCoures.isActiveSubscription.value = hasSubscription

        // Show the buy-now card once the app bar is scrolled far enough for non-subscribers
        binding.homeAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < -200 && binding.cvBuyNow.visibility == View.GONE && viewModelSubCoures.isActiveSubscription.value == false) binding.cvBuyNow.visibility =
                View.VISIBLE
        })

        // Opens the purchase flow through ActionClickListener with action 1.
        binding.cvBuyNow.setOnClickListener(ActionClickListener(this, 1))

        binding.composeViewTool.setContent {
            SubCourseToolbar(viewModelSubCoures)
        }
        // Selects a tab in response to the view model; a null position throws.
        viewModelSubCoures.selectedTab.observe(this) { position ->
            binding.tabs.selectTab(binding.tabs.getTabAt(position!!), true)
        }

        // Built directly rather than through a ViewModelProvider, so each onCreate creates a new
        // one. It feeds payUtilUseCases, which showPaymentSheet and the fallback branch of
        // onActivityResult both use.
        subscriptionViewModel = SubscriptionViewModel(
            mainRepository
        )
        payUtilUseCases = PayUtilUseCases(mActivity, subscriptionViewModel, this)
        localBroadcastManager = LocalBroadcastManager.getInstance(this@SubCourseActivity)
        // On API 33 and above the receiver is registered with the context as not exported, so the
        // broadcast must reach it through the context. Below that only LocalBroadcastManager
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                this, purchaseReceiver,
                IntentFilter("content_purchased"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            localBroadcastManager?.registerReceiver(purchaseReceiver, IntentFilter("content_purchased"))
        }

        // A missing preference makes Gson return null, and the elvis operator turns that into an
        // empty set.
        completedChapterIds = Gson().fromJson(
            viewModelSubCoures.defaultPreferences.getString("uniqueCompleteChapters", null),
            SubCourseActivityObserverForNotificationTypeClosure().type
        ) ?: HashSet<String>()

        // Reports a chapter visit at most once every 24 hours per course id (86,400,000 ms). The
        // timestamp is written before the save runs, so the next report waits a day whatever the
        // outcome.
        val lastHitTime =
            viewModelSubCoures.defaultPreferences.getLong(
                "SubCourseVisitApiHit${viewModelSubCoures.courseId}", 0
            )
        if (lastHitTime == 0L || System.currentTimeMillis() - lastHitTime >= 24 * 60 * 60 * 1000) {
            viewModelSubCoures.defaultPreferences.edit()
                .putLong("SubCourseVisitApiHit${viewModelSubCoures.courseId}", System.currentTimeMillis()).apply()
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(viewModelSubCoures.userData?.token, "token")
            builder.add(viewModelSubCoures.courseId, "chapterId")
            builder.add(viewModelSubCoures.parentCourseId, "courseId")
            val params = CommonParams(builder)
            val modeln = viewModelSubCoures
            SubcourseVisitSaver(modeln, params.map).save()
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so it has
        // to stay in onCreate.
        startActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModelSubCoures.loadCourseDetails(mContext)
                }
            }
    }

    /**
     * Starts the page load on an IO scope. The purchase receiver, the "Retry" action and the
     * courseDetails observer all call this.
     */
    fun refreshPageContent() {
        CoroutineScope(Dispatchers.IO).launch { SubCourseLoadCoroutine(this@SubCourseActivity)() }
    }

    /**
     * Reads catId and catName from default preferences, with "0" as the fallback, not from the
     * view model. Both values are handed to QuizAttemptClickListener. Subscribers see the locked
     * action without its lock icon.
     */
    fun showTestOptionsSheet(item: SubCourseContent) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val catId = pref.getString("catId", "0")
        val catName = pref.getString("catName", "0")
        val dialog = BottomSheetDialog(
            this, R.style.AppBottomSheetDialogTheme3
        )
        val binding = BottomSheetTestOptionsBinding.inflate(LayoutInflater.from(mActivity))
        dialog.setContentView(binding.root)
        val isInfinityUser = viewModelSubCoures.isActiveSubscription.value == true
        // Clearing all four compound drawables removes the icon; true is needed here, so null
        // counts as not subscribed.
        if (isInfinityUser) {
            binding.tvLockedAction.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.tvLockedAction.setOnClickListener(QuizAttemptClickListener(dialog, this, item, catId, catName))
        binding.tvAction.setOnClickListener(ConfirmNameListener(dialog, this, item, 1))
        // Shows the sheet only while the activity is alive, and swallows any exception from show.
        try {
            if (!mActivity.isFinishing && !mActivity.isDestroyed) dialog.show()
        } catch (ignored: Exception) {

        }
    }

    /**
     * Tab type 2 reads learnList, type 3 practiceList, and any other value the full contentList.
     * The chosen list must be non-null and hold position. After the item is opened, the up-next
     * list, the saved course list and the follow-up reminders are updated.
     */
    override fun onContentClick(position: Int, type: Int) {
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            CommonUtil.showNoInternetDialog(mActivity)
            return
        }
        val contentList: List<SubCourseContent>? = when (type) {
            2 -> viewModelSubCoures.learnList.value
            3 -> viewModelSubCoures.practiceList.value
            else -> viewModelSubCoures.contentList.value
        }
        val child = contentList!![position]

        val prefPayment = viewModelSubCoures.defaultPreferences.getInt(
            "payment_bundle_id", 0
        )
        // The content's own type picks the branch: 1 is a document, video or flashcard, 2 a test,
        // 3 a dynamic test, and 4 is only handled when it is locked.
        when (child.type) {
            1 -> {
                // A priced item for a non-subscriber uses the same counter rule as
                // openDynamicTest. Counts 0 to 3 open PaymentBaseActivity and raise the count;
                // count 4 with a matching bundle opens the in-place sheet.
                if (child.price.toInt() > 0 && viewModelSubCoures.isActiveSubscription.value == false) {
                    viewModelSubCoures.firebaseAnalytics.logEvent("App_unlock_content_click", null)
                    val iInfinity = viewModelSubCoures.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (iInfinity > 3 && bundleId == prefPayment) {
                        showPaymentSheet(child.type, child.contentType)
                    } else {
                        CommonUtil.setPaymentSource(mActivity, "Paid Content")
                        val bundle1 = Bundle()
                        bundle1.putString("courseId", viewModelSubCoures.courseId)
                        bundle1.putString("source", "Paid Content")
                        bundle1.putInt("bundleId", bundleId)
                        bundle1.putBoolean(
                            "isInfinity",
                            viewModelSubCoures.isInfinity.value ?: true
                        )
                        bundle1.putString("id", "did=${child.conId}")
                        if (child.contentType.equals("p", true) || child.contentType
                                .equals("t", true)
                        ) {
                            bundle1.putString(
                                "loader",
                                "Locked Document \nPart of Learnify Infinity Package"
                            )
                        } else if (child.contentType.equals("f", true)) {
                            bundle1.putString(
                                "loader",
                                "Locked Flashcard \nPart of Learnify Infinity Package"
                            )
                        } else {
                            bundle1.putString(
                                "loader",
                                "Locked Video \nPart of Learnify Infinity Package"
                            )
                        }
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle1)
                        startActivity(intent)
                        viewModelSubCoures.defaultPreferences.edit()
                            .putInt("infinityOpenCount", iInfinity + 1).apply()
                    }
                } else {
                    viewModelSubCoures.isContentOpened.value = true
                    if (child.contentType.equals("c", true) || child.contentType.equals("v", true)) {
                        viewModelSubCoures.firebaseAnalytics.logEvent("Course_Screen_Video_Click", null)
                    } else if (child.contentType.equals("f", true)) {
                        viewModelSubCoures.firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null)
                    } else {
                        viewModelSubCoures.firebaseAnalytics.logEvent("Course_Screen_Document_Click", null)
                    }
                    // Content type "f" opens the flashcard screen; "p" and "t" open the document
                    // viewer; any other type opens ContentDisplayActivity with its videoUrl.
                    if (child.contentType.equals("f", true)) {
                        val intent = Intent(mActivity, FlashCardActivityNew::class.java)
                        intent.putExtra("content_ID", child.conId.toString())
                        intent.putExtra("courseId", viewModelSubCoures.courseId)
                        intent.putExtra("baseCourseId", viewModelSubCoures.parentCourseId)
                        intent.putExtra("TITLE", child.title)
                        intent.putExtra("DURATION", child.pageNo)
                        startActivity(intent)
                    } else {
                        lastContentId = child.conId.toLong()
                        val bundle = Bundle()
                        bundle.putLong("conId", child.conId.toLong())
                        bundle.putString("pageNo", child.pageNo)
                        bundle.putBoolean("isCalledFromCourse", true)
                        bundle.putString("contentType", child.contentType)
                        bundle.putString("click_src", "SubCourse Doc Screen")
                        bundle.putString("click_src_name", "Course")
                        bundle.putString("cntTitle", child.title)
                        bundle.putString("catName", viewModelSubCoures.catName)
                        bundle.putInt("bundleId", bundleId)
                        bundle.putInt("sourceType", 2)
                        bundle.putString("ChapterName", viewModelSubCoures.titleLiveData.value)
                        bundle.putString("sourceId", viewModelSubCoures.courseId)
                        bundle.putString("baseCourseId", viewModelSubCoures.parentCourseId)
                        // Throws if testList has not been loaded yet.
                        bundle.putInt("testSize", viewModelSubCoures.testList.value!!.size)
                        bundle.putString("directCourseId", viewModelSubCoures.courseId)
                        bundle.putString("catIdViewing", viewModelSubCoures.catId)
                        // Up to three following items are passed on as the "up next" list
                        val upToIndex = position + 4
                        // Examples. From a 10-item list at position 2, upToIndex is 6, giving
                        // items 3 to 5. From a shorter tab list, the full contentList is sliced at
                        // the same indexes when it is long enough. When the full list has at most
                        // 3 items, the clicked item is found by conId, and up to three items after
                        // it are taken, or the whole list if it is not found. Otherwise the first
                        // four items are taken.
                        val upNext: ArrayList<SubCourseContent> = if (upToIndex <= contentList.size) {
                            ArrayList(contentList.subList(position + 1, upToIndex))
                        } else if (upToIndex <= viewModelSubCoures.contentList.value.size) {
                            ArrayList(viewModelSubCoures.contentList.value.subList(position + 1, upToIndex))
                        } else if (viewModelSubCoures.contentList.value.size <= 3) {
                            val allContent = viewModelSubCoures.contentList.value
                            val index = allContent.indexOfFirst { it.conId == contentList[position].conId }
                            var end = allContent.size
                            if (allContent.size - index > 4) {
                                end = index + 4
                            }
                            if (index != -1) {
                                ArrayList(allContent.subList(index + 1, end))
                            } else {
                                ArrayList(allContent.subList(0, allContent.size - 1))
                                ArrayList(allContent)
                            }
                        } else {
                            ArrayList(viewModelSubCoures.contentList.value.subList(0, 4))
                        }
                        bundle.putSerializable("upnextList", upNext)
                        val intent: Intent
                        if (!child.contentType.equals("t", true) && !child.contentType.equals("p", true)) {
                            bundle.putString("videoUrl", child.videoUrl)
                            intent = Intent(mActivity, ContentDisplayActivity::class.java)
                        } else {
                            intent = Intent(mActivity, DocViewerActivity::class.java)
                        }
                        intent.putExtras(bundle)
                        startActivity(intent)
                        CommonUtil.setContentSource(mActivity, "SubCourse Doc Screen", child.contentType)
                    }
                }
            }

            2 -> {
                if (child.price.toInt() > 0 && viewModelSubCoures.isActiveSubscription.value == false) {
                    val iInfinity = viewModelSubCoures.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (iInfinity > 3 && bundleId == prefPayment) {
                        showPaymentSheet(child.type, child.contentType)
                    } else {
                        CommonUtil.setPaymentSource(mActivity, "Paid Test")
                        val bundle = Bundle()
                        bundle.putString("courseId", viewModelSubCoures.courseId)
                        bundle.putString("source", "Paid Test")
                        bundle.putString("loader", "Locked Test \nPart of Learnify Infinity Package")
                        bundle.putInt("bundleId", bundleId)
                        bundle.putBoolean("isInfinity", viewModelSubCoures.isInfinity.value!!)
                        bundle.putString("id", "qid=${child.quizId}")
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        // Request code 200 matches neither specific branch in onActivityResult, so
                        // its result goes to payUtilUseCases.onActivityResult.
                        startActivityForResult(intent, 200)
                        viewModelSubCoures.defaultPreferences.edit()
                            .putInt("infinityOpenCount", iInfinity + 1).apply()
                    }
                } else {
                    // The practice check only changes which analytics event is logged.
                    if (child.isPracticeTest && child.validity == "518400") {
                        viewModelSubCoures.firebaseAnalytics.logEvent("Course_Screen_Prctice_Test_Click", null)
                    } else {
                        viewModelSubCoures.firebaseAnalytics.logEvent("Course_Screen_OneTime_Test_Click", null)
                    }
                    viewModelSubCoures.isTestStarted.value = false
                    viewModelSubCoures.isDynamicTestStarted.value = false
                    // The && binds tighter than the ||. The instructions screen opens for an
                    // unattempted non-practice test, for any test with a last attempt id, or for a
                    // test with ques "0". Example: an attempted practice test with no last attempt
                    // and ques "10" gets the options sheet.
                    if (!child.isAttempted && !child.isPracticeTest || !TextUtils.isEmpty(child.lastAttemptId) || child.ques == "0") {
                        val intent = Intent(mActivity, TestInstructionsActivity::class.java)
                        intent.putExtra("quizId", child.quizId)
                        intent.putExtra("quizGuid", "")
                        intent.putExtra("courseId", viewModelSubCoures.courseId)
                        intent.putExtra("subCourseId", viewModelSubCoures.courseId)
                        intent.putExtra("sourceType", 2)
                        intent.putExtra("isActiveSubscription", viewModelSubCoures.isActiveSubscription.value)
                        intent.putExtra("sourceId", viewModelSubCoures.courseId)
                        // A per-course click count of 0 with an unattempted test first shows the
                        // practice-before-test sheet. The count is set to 1 only when the options
                        // sheet is shown.
                        if (!child.isAttempted && viewModelSubCoures.defaultPreferences
                                .getInt("${viewModelSubCoures.courseId}TestClickCount", 0) == 0
                        ) {
                            val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
                            val sheetBinding = LayoutPracticeBeforeTestBinding.inflate(LayoutInflater.from(mActivity))
                            dialog.setContentView(sheetBinding.root)
                            sheetBinding.tvExit.setOnClickListener(BottomSheetClickListener(this, intent, dialog, 0))
                            sheetBinding.tvContinue.setOnClickListener(MultiActionClickListener(1, this, dialog))
                            dialog.show()
                        } else {
                            startActivity(intent)
                        }
                    } else {
                        showTestOptionsSheet(child)
                        viewModelSubCoures.defaultPreferences.edit()
                            .putInt("${viewModelSubCoures.courseId}TestClickCount", 1).apply()
                    }
                    CommonUtil.setTestSource(mActivity, "CourseActivity")
                }
                // Set whether the test opened or was gated, so onStart reloads the details on
                // return in both cases.
                lastContentId = child.quizId.toLong()
            }

            3 -> {
                if (viewModelSubCoures.isActiveSubscription.value == false) {
                    val iInfinity = viewModelSubCoures.defaultPreferences.getInt("infinityOpenCount", 0)
                    val bundle = Bundle()
                    bundle.putString("Type", child.contentType)
                    viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                    if (iInfinity > 3 && bundleId == prefPayment) {
                        showPaymentSheet(child.type, child.contentType)
                    } else {
                        CommonUtil.setPaymentSource(mActivity, "Paid Test")
                        val bundle1 = Bundle()
                        bundle1.putString("courseId", viewModelSubCoures.courseId)
                        bundle1.putString("catId", viewModelSubCoures.catId)
                        bundle1.putString("catName", viewModelSubCoures.catName)
                        bundle1.putString("source", "Paid Test")
                        bundle1.putString("loader", "Locked Dynamic Test \nPart of Learnify Infinity Package")
                        bundle1.putInt("bundleId", bundleId)
                        bundle1.putBoolean("isInfinity", viewModelSubCoures.isInfinity.value!!)
                        bundle1.putString("id", "qid=${child.quizId}")
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle1)
                        startActivityForResult(intent, 200)
                        viewModelSubCoures.defaultPreferences.edit()
                            .putInt("infinityOpenCount", iInfinity + 1).apply()
                    }
                } else {
                    // Subscribers open the dynamic test directly at the level of its contentType.
                    // ques must be numeric, or toInt throws.
                    val level = when (child.contentType) {
                        "Easy" -> 1
                        "Medium" -> 2
                        "Hard" -> 3
                        else -> 0
                    }
                    val bundle = Bundle()
                    bundle.putString("Type", child.contentType)
                    viewModelSubCoures.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                    val intent = Intent(mActivity, TestActivity::class.java)
                    intent.putExtra("courseId", viewModelSubCoures.courseId)
                    intent.putExtra("subCourseId", viewModelSubCoures.courseId)
                    intent.putExtra("count", child.ques.toInt())
                    intent.putExtra("name", "CourseActiviy")
                    intent.putExtra("quesLevel", level)
                    intent.putExtra("ParentCouresId", viewModelSubCoures.parentCourseId)
                    startActivity(intent)
                }
                lastContentId = child.quizId.toLong()
            }

            4 -> {
                if (child.price.toInt() > 0 && viewModelSubCoures.isActiveSubscription.value == false) {
                    val iInfinity = viewModelSubCoures.defaultPreferences.getInt("infinityOpenCount", 0)
                    if (iInfinity > 3 && bundleId == prefPayment) {
                        showPaymentSheet(child.type, child.contentType)
                    } else {
                        CommonUtil.setPaymentSource(mActivity, "Paid Content")
                        val bundle = Bundle()
                        bundle.putString("courseId", viewModelSubCoures.courseId)
                        bundle.putString("source", "Paid Content")
                        bundle.putInt("bundleId", bundleId)
                        bundle.putBoolean("isInfinity", viewModelSubCoures.isInfinity.value!!)
                        bundle.putString("id", "did=${child.conId}")
                        bundle.putString("loader", "Locked Live class \nPart of Learnify Infinity Package")
                        val intent = Intent(mActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 200)
                        viewModelSubCoures.defaultPreferences.edit()
                            .putInt("infinityOpenCount", iInfinity + 1).apply()
                    }
                }
            }
        }
        // When at least three items follow the opened one, those three are appended. Example: with
        // 10 items at position 6, items 7, 8 and 9 are added.
        if (contentList.size >= position + 4 && position <= contentList.size - 3) {
            upNextList.add(contentList[position + 1])
            upNextList.add(contentList[position + 2])
            upNextList.add(contentList[position + 3])
        }
        // Saves the course id list on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch { saveCourseIdListCoroutine() }
        // When there is a next item, two reminders for it are scheduled, after 6 hours (21,600,000
        // ms) and after 24 hours. Their fixed ids, 271 and 272, make a later click replace the
        // earlier reminders.
        if (contentList.size > 0 && position <= contentList.size - 2) {
            val nextContent = contentList[position + 1]
            scheduleNotification(this, 21600000, nextContent, 271)
            scheduleNotification(this, 86400000, nextContent, 272)
        }
    }

    /**
     * Builds a broadcast to MyNotificationPublisher that carries the screen to open for the item,
     * then sets an alarm delay ms from now. An alarm landing in the night window moves to 8:00.
     * The notification id doubles as the PendingIntent request code, so scheduling the same id
     * again replaces the pending alarm.
     */
    fun scheduleNotification(mContext: Context, delay: Int, item: SubCourseContent, notificationId: Int) {
        val intent = Intent(mContext, MyNotificationPublisher::class.java)
        // Type 1 carries ContentDisplayActivity for "v" and "c" content and DocViewerActivity
        // otherwise. Types 2 and 3 carry the instructions screen and TestActivity. Any other type
        // carries only the text and the id.
        if (item.type == 1) {
            val intent1 = Intent(mContext, DocViewerActivity::class.java)
            val player = if (item.contentType
                    .equals("v", ignoreCase = true) || item.contentType
                    .equals("c", ignoreCase = true)
            ) Intent(
                mContext,
                ContentDisplayActivity::class.java
            ) else intent1
            intent.putExtra("conId", item.conId)

            intent.putExtra("contentType", item.contentType)
            intent.putExtra("intent", player)
            intent.putExtra("title", "Continue studying ${viewModelSubCoures.chapterTitle}")
            intent.putExtra("icon", R.drawable.document_noti)
            intent.putExtra("offlineNotificationTypeID", "3556")
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content")
        } else if (item.type == 2) {
            val intent1 = Intent(mContext, TestInstructionsActivity::class.java)
            intent.putExtra("quizId", item.quizId)
            intent.putExtra("courseId", viewModelSubCoures.parentCourseId)
            intent.putExtra("intent", intent1)
            intent.putExtra("title", "Test what you learnt in ${viewModelSubCoures.chapterTitle}")
            intent.putExtra("icon", R.drawable.test_noti)
            intent.putExtra("offlineNotificationTypeID", "3964")
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test")
        } else if (item.type == 3) {
            val intent1 = Intent(mContext, TestActivity::class.java)
            intent.putExtra("quizId", item.quizId)
            intent.putExtra("courseId", viewModelSubCoures.parentCourseId)
            intent.putExtra("intent", intent1)
            intent.putExtra("title", "Test what you learnt in ${viewModelSubCoures.chapterTitle}")
            intent.putExtra("icon", R.drawable.test_noti)
            intent.putExtra("offlineNotificationTypeID", "3964")
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test")
        }
        intent.putExtra("text", item.title)
        intent.putExtra("notification_id", notificationId)
        // FLAG_IMMUTABLE exists from API 23, so earlier versions pass only FLAG_UPDATE_CURRENT.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                mContext,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                mContext,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val alarmManager = mContext
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = (System.currentTimeMillis() + delay)
        // The "HH" pattern is a 24-hour clock, so the quiet-time check sees the hour of the full
        // day.
        val time_ = SimpleDateFormat("HH:mm:ss").format(calendar.time)
        try {
            // Outside allowed hours the notification moves to 8:00 the next day
            if (DateUtils.isInNightWindow(time_)) {
                // Examples: a firing time of 23:30 has hour 23, so it moves to 08:00 the next day;
                // 02:15 has hour 2, so it moves to 08:00 the same day.
                val firingCal = calendar.clone() as Calendar
                firingCal.time
                // The moved alarm fires at the next 8:00 after the original firing time, keeping
                // its seconds and milliseconds.
                if (firingCal[Calendar.HOUR_OF_DAY] >= 8) firingCal.add(Calendar.DAY_OF_YEAR, 1)
                firingCal[Calendar.HOUR_OF_DAY] = 8
                firingCal[Calendar.MINUTE] = 0
                firingCal.time
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first drops any alarm already set with an equal PendingIntent
                        // before the new time is set.
                        alarmManager.cancel(pendingIntent)
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            firingCal.timeInMillis, pendingIntent
                        )
                    } else {
                        alarmManager.cancel(pendingIntent)
                        alarmManager[AlarmManager.RTC_WAKEUP, firingCal.timeInMillis] =
                            pendingIntent
                    }
                } else {
                    alarmManager.cancel(pendingIntent)
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        firingCal.timeInMillis, pendingIntent
                    )
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent)
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis, pendingIntent
                        )
                    } else {
                        alarmManager.cancel(pendingIntent)
                        alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] =
                            pendingIntent
                    }
                } else {
                    alarmManager.cancel(pendingIntent)
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis, pendingIntent
                    )
                }
            }
        } catch (e: ParseException) {
            // A ParseException from the window check skips scheduling, so no alarm is set for this
            // item.
            e.printStackTrace()
        }
    }


    /**
     * The order value comes from the second content item: its quizId when its conId is 0,
     * otherwise its conId. With fewer than two items it is 0.
     */
    fun showDynamicTestDialog() {
        val chapterName = viewModelSubCoures.chapterName
        val contents = viewModelSubCoures.contentList.value
        val testOrder = if (contents.size > 1 &&
            viewModelSubCoures.contentList.value[1].conId == 0
        ) {
            viewModelSubCoures.contentList.value[1].quizId.toLong()
        } else if (viewModelSubCoures.contentList.value.size > 1) {
            viewModelSubCoures.contentList.value[1].conId.toLong()
        } else {
            0L
        }

        val dialogFragment = DynamicTestDialogFragment(
            testOrder, chapterName, viewModelSubCoures.courseId, "", viewModelSubCoures.parentCourseId,
            viewModelSubCoures.isActiveSubscription.value ?: false,
            viewModelSubCoures.titleLiveData.value
        )
        // The dialog is shown only while the activity is alive; an exception from show is printed.
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            try {
                dialogFragment.show(supportFragmentManager, "DynamicDialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the in-place payment sheet. The listener collects the Razorpay instance, transaction
     * id and order id as the sheet reports them, and settles the payment on success or error. UPI
     * intents come back through onActivityResult.
     */
    fun showPaymentSheet(flag: Int, type: String?) {
        paymentBundleId = viewModelSubCoures.defaultPreferences.getInt("payment_bundle_id", 0)
        // Passed as "isIndianIP"; the default is true when nothing has been stored.
        val isIp = viewModelSubCoures.defaultPreferences.getBoolean("failed_payment_ip", true)
        // Resetting the counter here means the next four locked clicks go back to
        // PaymentBaseActivity before the sheet can appear again.
        viewModelSubCoures.defaultPreferences.edit().putInt("infinityOpenCount", 0).apply()
        val listener = object : PaymentCallback {

            // Closes the progress dialog if one is showing. A non-empty transactionId is settled
            // with an empty payment id. Exceptions inside are swallowed.
            override fun onPaymentError(code: Int, response: String) {
                razorpay

                binding.paymentWebview.visibility = View.GONE
                try {
                    if (!this@SubCourseActivity.isFinishing && !this@SubCourseActivity.isDestroyed && CustomProgressDialog.isDialogShowing()) CustomProgressDialog.dismissDialog()
                    // Needs orderId from an earlier order callback, or the !! throws, and the
                    // catch swallows that.
                    if (!TextUtils.isEmpty(transactionId)) razorPayCompletePayment(
                        "",
                        orderId!!
                    )
                    code.toString()
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // Settles the payment with the Razorpay id; orderId must already be set, or !! throws.
            override fun onPaymentSuccess(razorpayPaymentId: String) {
                binding.paymentWebview.visibility = View.GONE
                if (!this@SubCourseActivity.isFinishing && !this@SubCourseActivity.isDestroyed && CustomProgressDialog.isDialogShowing()) CustomProgressDialog.dismissDialog()
                razorPayCompletePayment(razorpayPaymentId, orderId!!)
            }


            // The first callback after order creation; it stores the instance and both ids for the
            // success and error paths.
            override fun onRazorpayInit(
                razorpay__: Razorpay, amount: String, raZorPayKey: String,
                email: String, phone: String, transactionId: String,
                orderId: String, orderData: RazorpayOrderData?
            ) {
                this@SubCourseActivity.razorpay = razorpay__
                this@SubCourseActivity.transactionId = transactionId
                this@SubCourseActivity.orderId = orderId
            }

            override fun onRazorpayReady(
                razorpay__: Razorpay, phone: String, email: String,
                transaction: String, orderId: String
            ) {
                this@SubCourseActivity.razorpay = this@SubCourseActivity.razorpay
                transactionId = transaction
                this@SubCourseActivity.orderId = orderId
            }

            override fun onTransactionIdUpdate(txn___: String) {
                transactionId = txn___
            }

            override fun onOrderCreated(transaction: String, orderId: String, flag: Boolean) {
                transactionId = transaction
                this@SubCourseActivity.orderId = orderId
            }

            // Starts the UPI app for request code 777 after storing the transaction id; a null
            // intent throws inside the try and is printed.
            override fun onUpiIntent(txn___Id: String, intent: Intent?) {
                try {
                    transactionId = txn___Id

                    this@SubCourseActivity.startActivityForResult(
                        intent!!,
                        paymentRequestCode
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Both the use cases and the webview are shared with the sheet, which reports back through
        // the listener.
        val bottomSheet = PaymentBottomSheet(
            flag, type, payUtilUseCases!!,
            this@SubCourseActivity, binding.paymentWebview, listener
        )
        val bundle = Bundle()
        bundle.putBoolean("isIndianIP", isIp)
        bottomSheet.arguments = bundle
        if (!this@SubCourseActivity.isFinishing && !this@SubCourseActivity.isDestroyed) {
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
    }


    /**
     * Three groups of request codes are handled: 777, the payment result, in either code; 100 and
     * 101; and everything else, which goes to payUtilUseCases. A second switch then handles the
     * sign-in codes 100, 810 and 3338.
     */
    @SuppressLint("ApplySharedPref")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.getString("txnId_Edu")
        // A non-empty "txnId_Edu" takes precedence. "txnId" is used only when transactionId is
        // still empty. Example: onUpiIntent stored "X" and "txnId_Edu" is empty, so "X" is kept.
        if (requestCode == paymentRequestCode || resultCode == paymentRequestCode) {
            if (data != null && data.extras != null) {
                if (data.extras!!.getString("txnId_Edu", "") != null
                    && data.extras!!.getString("txnId_Edu", "")!!.isNotEmpty()
                ) {
                    transactionId = data.extras!!.getString("txnId_Edu", "")
                }
                // Fills the id from the "txnId" extra only when it is still empty.
                if (TextUtils.isEmpty(transactionId))
                    transactionId = data.extras!!.getString("txnId", "")

                getTransactionDetails(transactionId)
            }
        } else if (requestCode == 100 || requestCode == 101) {
            // Request 100 has no payment handling here; its result goes to the Truecaller SDK in
            // the second switch.
            if (requestCode == 101) {

                if (data?.extras != null && data.extras!!.getString("txnId_Edu", "") != null
                    && data.extras!!.getString("txnId_Edu", "")!!.isNotEmpty()
                ) {
                    transactionId = data.extras!!.getString("txnId_Edu", "")
                }
                when (resultCode) {
                    RESULT_OK -> {
                        // Below API 30 the lookup is delayed by 5000 ms with a progress dialog
                        // showing; Handler() uses the main looper this callback runs on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            getTransactionDetails(transactionId)
                        } else {
                            CustomProgressDialog.showDialog(mActivity)
                            Handler().postDelayed({ getTransactionDetails(transactionId) }, 5000)
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        onTransactionFailed("Transaction Cancelled")
                    }

                    // A custom result code of 3 counts as a failure, like a cancel, but with a
                    // different message.
                    3 -> {
                        onTransactionFailed("Transaction Failed")
                    }
                }
            }
        } else {
            // Covers request 200 and any other code not handled above.
            payUtilUseCases?.onActivityResult(requestCode, resultCode, data)
        }

        // This switch runs after the payment switch, so request 100 reaches the Truecaller SDK
        // even though the earlier switch also matched it.
        when (requestCode) {
            100 -> TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
            // The legacy Google sign-in result; the !! makes a null data intent throw. A cancel
            // and other failures show different toasts and close the progress dialog.
            810 -> {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
                if (result != null) {
                    if (!result.isSuccess) {
                        // google login not successful
                        if (result.status.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                            Toast.makeText(
                                this,
                                R.string.google_login_cancelled,
                                Toast.LENGTH_LONG
                            ).show()
                            CustomProgressDialog.dismissDialog()
                        } else {
                            Toast.makeText(
                                this,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                            CustomProgressDialog.dismissDialog()
                        }
                    } else {
                        val acct = result.signInAccount
                        if (acct != null) {
                            val profilePicUrl =
                                if (acct.photoUrl != null) acct.photoUrl.toString() else ""
                            CommonUtil.loginWithGoogle(
                                this, acct.email,
                                acct.givenName, acct.familyName, acct.id,
                                profilePicUrl, false
                            )
                        } else {
                            Toast.makeText(
                                this,
                                getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // One Tap credentials: an id token goes to GoogleLoginTask, and a saved password signs
            // in with the username. Each cancel raises "one_tap_cancel_count" by one.
            3338 -> {
                try {
                    val signInClient: SignInClient = Identity.getSignInClient(this)
                    val signInCredential = signInClient.getSignInCredentialFromIntent(data)
                    val idToken: String? = signInCredential.googleIdToken
                    val username: String = signInCredential.id
                    val password: String? = signInCredential.password
                    // Without an id token or a password, nothing further happens.
                    if (idToken != null) {
                        val mTask = GoogleLoginTask(this, idToken)
                        mTask.execute()
                    } else if (password != null) {
                        CommonUtil.loginWithPassword(this, username, password)
                    }
                } catch (e: ApiException) {
                    when (e.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> Toast.makeText(
                            this,
                            R.string.something_went_wrong, Toast.LENGTH_SHORT
                        ).show()

                        CommonStatusCodes.CANCELED -> {
                            CommonUtil.onOneTapCancelled(this)
                            viewModelSubCoures.defaultPreferences.edit().putInt(
                                "one_tap_cancel_count",
                                (viewModelSubCoures.defaultPreferences.getInt("one_tap_cancel_count", 0) + 1)
                            ).apply()
                        }

                        else -> Toast.makeText(
                            this,
                            R.string.something_went_wrong, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Asks an unverified user for a phone number: through Truecaller OAuth when that flow is
     * usable, otherwise through PhoneVerifyActivity. It then marks the failure, saves the bundle
     * and transaction, and logs the message s as the event name to both analytics loggers.
     */
    fun onTransactionFailed(s: String) {
        val userData = userCacheManager!!.getUserData()
        // Skipped when the user is verified or "number_already_verified" is set; a missing user
        // counts as unverified.
        if ((userData == null || !userData.isPhoneVerified) &&
            !viewModelSubCoures.defaultPreferences.getBoolean("number_already_verified", false)
        ) {
            val n = TruecallerSdkProvider.getInstance(mActivity)
            if (n.isOAuthFlowUsable) {
                viewModelSubCoures.firebaseAnalytics.logEvent("Phone_truecaller_view", null)
                n.getAuthorizationCode(this)
            } else {
                val intent = Intent(mActivity, PhoneVerifyActivity::class.java)
                intent.putExtra("isSuccess", false)
                intent.putExtra(
                    "header",
                    "Please share your contact details so that we can get back to you"
                )
                intent.putExtra("BundleTitle", itemName ?: "")
                intent.putExtra("BundleIcon", "")
                startActivity(intent)
            }
        }

        // The failure flag is written every time, whatever the verification outcome.
        viewModelSubCoures.defaultPreferences.edit()
            .putBoolean("failed_status", true).apply()

        // Saves paymentBundleId, set by showPaymentSheet, with the item name, then saves the
        // failure text with the transaction id.
        val util = PaymentUtil(
            mActivity
        )
        util.saveBundleInfo(paymentBundleId, itemName)
        util.saveFailedTransaction(s, transactionId)

        viewModelSubCoures.logger.logEvent(s, facebookBundle)

        viewModelSubCoures.firebaseAnalytics.logEvent(s, eventBundle)
    }

    /**
     * Logs a purchase worth 0.0 in INR to both loggers. It adds the transaction id, item name and
     * null category to the shared bundles, which keep those keys for later logs.
     */
    fun logPurchase() {
        val purchasePrice = 0.0

        if (!TextUtils.isEmpty(null)) eventBundle.putDouble("value", purchasePrice)
        if (!TextUtils.isEmpty(null)) eventBundle.putString("currency", null)
        eventBundle.putString("transaction_id", transactionId)
        if (!TextUtils.isEmpty(null)) eventBundle.putString("coupon", null)
        eventBundle.putString("item_name", itemName)
        facebookBundle.putString("fb_content", itemName)
        eventBundle.putString("CatName", null)
        facebookBundle.putString("CatName", null)
        // BigDecimal.valueOf(0.0) is the amount sent with the INR currency.
        viewModelSubCoures.logger.logPurchase(
            BigDecimal.valueOf(purchasePrice),
            Currency.getInstance("INR"),
            facebookBundle
        )

        viewModelSubCoures.firebaseAnalytics.logEvent("purchase", eventBundle)
    }


    /**
     * Saves the chapter as recently viewed when it is partly done and not marked complete. It then
     * either shows the rating sheet, which consumes this back press, or lets the activity close.
     */
    override fun onBackPressed() {
        // The isMarkedCompleted !! is reached only for a non-null, non-zero percent; there it
        // throws if the flag was never set.
        if (viewModelSubCoures.completionPercent.value != null &&
            viewModelSubCoures.completionPercent.value != 0f &&
            !viewModelSubCoures.isMarkedCompleted.value!!
        ) {
            CoroutineScope(Dispatchers.IO).launch(block = SubCourseActivitySavedRecentlyViewedChapterClosure(this))
        }
        val rateShownData = RatingUtils.loadRatingInfo(
            this@SubCourseActivity,
            4
        )
        val arrayList = viewModelSubCoures.defaultPreferences.getStringSet(
            "chapter_morefeedback_list", HashSet()
        )!!
        // When the stored rating key differs from today's key for type 4, the stored info is
        // dropped and reloaded. The count check then starts fresh.
        if (rateShownData.date != RatingUtils.buildRatingKey(4)) {
            PreferenceManager.getDefaultSharedPreferences(this@SubCourseActivity)
                .edit().remove("chapter_rating_info").apply()
        }
        val rateShownData2 = RatingUtils.loadRatingInfo(
            this@SubCourseActivity,
            4
        )
        // Example: at 62.9% with the sheet still enabled, the direct parent not in the feedback
        // list and a count of 3 or less, the sheet shows "62%", because toInt truncates.
        if ((viewModelSubCoures.completionPercent.value ?: 0f) >= 50f && this.isBottomSheetEnabled &&
            !arrayList.contains(viewModelSubCoures.getDirectParentCourseId())
            && rateShownData2.count <= 3
        ) {

            RatingUtils.chapterId = viewModelSubCoures.courseId
            RatingUtils.chapterName = viewModelSubCoures.chapterName

            RatingUtils.showFeedbackDialog(
                this@SubCourseActivity,
                4,
                UserCacheManager.getInstance(mActivity).getUserId(), viewModelSubCoures.getDirectParentCourseId(), 0L,
                "You’ve completed ${viewModelSubCoures.completionPercent.value!!.toInt()}% of this chapter!"
            )
            // Makes the next back press skip the sheet and close the screen.
            isBottomSheetEnabled = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Undoes the receiver registration from onCreate. The LocalBroadcastManager call runs on all
     * versions, while the context unregister runs only on API 33 and above, where the context
     * registration was made.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModelSubCoures.completionPercent.removeObservers(this)
        localBroadcastManager?.unregisterReceiver(purchaseReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            unregisterReceiver(purchaseReceiver)
        }
    }

    override fun onPause() {
        super.onPause()
        // A paused activity is still started, so without this removal the observer would react
        // while another screen covers this one.
        viewModelSubCoures.completionEvent.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // The completion observer that onPause removed is added again, once the tabs (whose
        // set-up in onCreate adds the first one) are set up.
        if (viewModelSubCoures.dct.value != null && !viewModelSubCoures.completionEvent.hasObservers())
            // A newly added LiveData observer receives the current value at once, so the last
            // completion event reaches ImproveScoreObserver again on resume.
            viewModelSubCoures.completionEvent.observe(this, ImproveScoreObserver(this))
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Coming back from a content or test pushes the current infinity, subscription, bundle and
     * up-next state into the cached details. The details are then reloaded on a Default-dispatcher
     * coroutine.
     */
    override fun onStart() {
        super.onStart()
        if (lastContentId != 0L) {
            CoroutineScope(Dispatchers.Default).launch {
                val value = viewModelSubCoures.courseDetails.value
                value?.setInfinity(viewModelSubCoures.isInfinity.value ?: true)
                value?.setSubscribed(viewModelSubCoures.isActiveSubscription.value ?: false)
                value?.setBundleId(bundleId)
                value?.setUpNextList(upNextList)
                viewModelSubCoures.loadCourseDetails(this@SubCourseActivity)
            }
        }
        // Coming back from a sub-course reloads as well. If lastContentId was also set, two loads
        // start.
        if (!TextUtils.isEmpty(sourceIdText)) viewModelSubCoures.loadCourseDetails(this@SubCourseActivity)
        // The content URI is built once from the course id and is kept for the rest of the
        // activity's life.
        if (viewModelSubCoures.contentUri == null) viewModelSubCoures.contentUri =
            Uri.withAppendedPath(
                CourseDbContract2.CourseCacheColumns.CONTENT_URI, viewModelSubCoures.courseId
            )
    }

    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        return super.getOnBackInvokedDispatcher()
    }

    // Tests reached from the difficulty and improve-score sheets.

    /** Opens the instructions screen of [test], a test of this chapter; nothing for null. */
    fun openTest(test: com.valmerix.datamodels.ContentItem2?) {
        // A null guid is sent as "", and the subscription flag is passed as it currently stands,
        // possibly null.
        if (test == null) return
        val intent = Intent(mActivity, TestInstructionsActivity::class.java)
        intent.putExtra("quizId", test.quizId)
        intent.putExtra("quizGuid", test.quizGuid ?: "")
        intent.putExtra("courseId", viewModelSubCoures.courseId)
        intent.putExtra("subCourseId", viewModelSubCoures.courseId)
        intent.putExtra("sourceType", 2)
        intent.putExtra("isActiveSubscription", viewModelSubCoures.isActiveSubscription.value)
        intent.putExtra("sourceId", viewModelSubCoures.courseId)
        startActivity(intent)
    }

    /** Offers the attempt-again and result options for an attempted test of the improve sheet. */
    fun showPracticeDialog(content: com.valmerix.datamodels.ContentItem2) {
        // Copies the test into a SubCourseContent marked as attempted, with questionCount going
        // into ques and quizGuid into guid. The options sheet then acts on that copy.
        val item = SubCourseContent()
        item.quizId = content.quizId
        item.title = content.title
        item.contentType = content.contentType
        item.ques = content.questionCount
        item.isAttempted = true
        item.guid = content.quizGuid
        showTestOptionsSheet(item)
    }
}
