/*
 * Serves as one click listener for several unrelated screens. actionType picks a branch, and each
 * branch casts target to the type it expects. A mismatched pair throws ClassCastException when
 * clicked. Branches close screens, start purchase or sign-up flows, request subscription details,
 * or update the learn tab's activation state. Each click runs exactly one branch, and unknown
 * codes do nothing.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.AdBannerBinding2
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.signin_signup.ui.NewSignUpActivity
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class MultiActionClickListener3(@JvmField val target: Any, @JvmField val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> (target as AnswerQuestionActivity).finish()

            1 -> (target as ImageViewerActivity).finish()

            // Logs the click, then shows a progress dialog. The dialog stays up until
            // SubscriptionDetailsCallback handles the reply.
            2 -> (target as PracticeReviseActivity).let { activity ->
                activity.firebaseAnalytics!!.logEvent("LearnScr_headerDocVid_ftr_viewPlan_click", null)
                val categoryName = activity.categoryName
                val categoryId = activity.categoryId
                ProgressDialogHelper.showProgressDialog(activity, "Loading")
                val params = CommonParams.Builder()
                // CommonParams.Builder.add takes the value first and the key second. Bundle id and
                // course are sent empty.
                params.add(activity.userCacheManager!!.userToken, "token")
                params.add("YOUR_API_KEY", "apiKey")
                params.add(categoryName, "catname")
                params.add("", "bundleid")
                params.add("", "course")
                params.add(categoryId, "catid")
                val commonParams = CommonParams(params)
                // The encoded params string goes to the callback along with the category, so it
                // can be used when handling the reply.
                RestClient.getApiService().getSubscriptionDetails(commonParams.map)
                    .enqueue(
                        SubscriptionDetailsCallback(
                            activity,
                            categoryId,
                            categoryName,
                            commonParams.toString()
                        )
                    )
            }

            // The dialog's callback runs before the dialog is dismissed, so the callback still
            // sees it open.
            3 -> (target as DoubleButtonDialog).let { dialog ->
                dialog.callback.onAction()
                dialog.dialog.dismiss()
            }

            // Finishes activation on the learn tab. It closes the exit dialog and shows the
            // congrats panel with the user's first name and category.
            4 -> (target as LearnFragment.DialogDismissListener).let { learnFragDismissListener ->
                learnFragDismissListener.fragment.exitDialog.dismiss()
                learnFragDismissListener.fragment.binding.congratsBinding.congratsText.text =
                    "Congrats ${CommonUtil.getFirstName(learnFragDismissListener.fragment.activity)}!"
                learnFragDismissListener.fragment.binding.congratsBinding.congratsSubtitle.text =
                    CommonUtil.getHtmlText(
                        "You’re all set for your ${learnFragDismissListener.fragment.categoryName} preparation<br>Happy learning with ValmeRix!"
                    )
                learnFragDismissListener.fragment.binding.congratsBinding.congratsContainer.visibility =
                    View.VISIBLE
                // Completion is recorded three times: in the fragment flag, in the in-memory
                // activationSteps map, and in prefs under "USER_ACTIVATION_COMPLETE_NEW". Only the
                // prefs entry survives a restart.
                learnFragDismissListener.fragment.isActivationComplete = true
                learnFragDismissListener.fragment.activationSteps["USER_ACTIVATION_COMPLETE_NEW"] =
                    true
                learnFragDismissListener.fragment.prefs.edit {
                    putBoolean(
                        "USER_ACTIVATION_COMPLETE_NEW",
                        true
                    )
                }

            }

            5 -> (target as RecommendedCourseFragment).let { recommendedCourseFragment ->
                CommonUtil.buyCourseEvent(
                    recommendedCourseFragment.activity,
                    "LearnTab Header Course old"
                )
                val bundle = Bundle()
                bundle.putString("catId", recommendedCourseFragment.defaultCategoryId)
                bundle.putString(
                    "catName",
                    recommendedCourseFragment.defaultCategoryName
                )
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Header Course")
                // The ad text is read through a cast of adBanner to AdBannerBinding2, which throws
                // if the banner is bound to another layout.
                bundle.putString(
                    "ad_text_old",
                    (recommendedCourseFragment.binding.adBanner as AdBannerBinding2).tvAdMainText.text.toString()
                )
                val intent =
                    Intent(
                        recommendedCourseFragment.activity,
                        PaymentBaseActivity::class.java
                    )
                intent.putExtras(bundle)
                // The reorder-to-front flag is set only when REORDER_TASKS is granted; otherwise
                // the payment screen opens with default flags.
                if (ContextCompat.checkSelfPermission(
                        recommendedCourseFragment.activity!!,
                        "android.permission.REORDER_TASKS"
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                recommendedCourseFragment.startActivity(intent)
                val bundle2 = Bundle()
                bundle2.putString(
                    "Ad_Text_old",
                    (recommendedCourseFragment.binding.adBanner as AdBannerBinding2).tvAdMainText.text.toString()
                )
                // The analytics event is logged after the payment screen has been started, and it
                // repeats the ad text under a different key.
                recommendedCourseFragment.analytics.logEvent(
                    "LearnScr_headerCourseScr_Infinity_Ad_c_o",
                    bundle2
                )
            }

            6 -> (target as GroupDetailActivity).onBackPressed()


            7 -> (target as FlashCardActivityNew).let { flashCardActivityNew ->
                flashCardActivityNew.getFirebaseAnalytics().logEvent("FlashCard_floating_ad_click", null)
                val bundle = Bundle()
                // Category values missing from prefs are sent as "0", including the name.
                bundle.putString("catId", flashCardActivityNew.prefs!!.getString("catId" , "0"))
                bundle.putString("catName", flashCardActivityNew.prefs!!.getString("catName" , "0"))
                bundle.putString("courseId", "0")
                val intent =
                    Intent(flashCardActivityNew, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                flashCardActivityNew.startActivity(intent)

            }

            // Loads the next page of purchases, but at most once per second. For example, if
            // lastUpdateTime is 5000 ms, a click at 5800 ms (800 ms later) is ignored. A click at
            // 6200 ms (1200 ms later) records 6200 ms, increments pageNumber and fetches.
            8 -> (target as MyPurchasesActivityK).let { myPurchasesActivityK ->
                val now = System.currentTimeMillis()
                if (now - myPurchasesActivityK.lastUpdateTime > 1000){
                    // The time is stored before fetching, so rapid repeat clicks are dropped even
                    // while the fetch is still running.
                    myPurchasesActivityK.lastUpdateTime = now
                    myPurchasesActivityK.pageNumber++
                    myPurchasesActivityK.fetchCoursesForCategory(
                        myPurchasesActivityK.selectedCategoryIndex,
                        myPurchasesActivityK.selectedPurchasesData
                    )
                }
            }

            9 -> (target as NewCompProfileActivity).finish()

            // Any Activity works as the target; it starts the sign-up screen on top of itself.
            10 -> (target as Activity).let { activity2 ->
                activity2.startActivity(Intent(activity2, NewSignUpActivity::class.java))
            }
        }
    }
}
