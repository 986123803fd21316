/*
 * Serves as one callback object for unrelated events, casting owner and payload to the types each
 * event expects. For item clicks, mode picks between applying a coupon from a list and opening a
 * recommended test. Confirming the message dialog stores and shows a new profile picture, and a
 * completed task saves the device token. An instance must be built with the owner and payload that
 * match the callback it is registered for, or the casts fail at run time.
 */
package com.valmerix.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.DrawableRes2
import com.valmerix.callback.ItemClickListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.CouponItem
import com.valmerix.datamodels.ProfilePicture
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile
import com.valmerix.fragment.RecommendedDocFragment
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CircleTransform
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.util.CourseNavigator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.squareup.picasso.Picasso
import java.io.Serializable

class MultiCallbackHandler(
    val owner: Any?,
    val payload: Serializable?,
    val mode: Int
) : ItemClickListener, MessageDialog.DialogCallback,
    OnCompleteListener<Any?> {

    override fun onItemClick(position: Int, `object`: View?) {
        when (mode) {
            0 -> {
                val u = owner as CouponListCallback

                // Positions below 0 or past the end of the list are ignored, so an out-of-range
                // click does nothing.
                if (position <= -1) return
                val payloadList = payload as ArrayList<CouponItem>
                if (position >= payloadList.size) return

                val b = u
                val d = b.activity

                d.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                val s = payloadList[position].getCouponCode()
                val i = payloadList[position].getDiscount()
                // The discount is formatted with the activity's decimalFormat before it is applied
                // with the coupon code.
                d.applyCoupon(s, d.decimalFormat.format(i))

                // The coupon dialog is dismissed only while the activity is not finishing, and a
                // null dialog is skipped.
                if (!d.isFinishing) {
                    val w = d.couponDialog
                    w?.dismiss()
                }
            }

            else -> {
                val b: Fragment = owner as RecommendedDocFragment
                // payload is the whole response, and position indexes into its tests list.
                val test = (payload as RecommendationsResponse).getTests()[position] as Test

                val s = test.getTestId()
                CourseNavigator.openTest(b.activity, s, test.getTitle(), test.getCourseId())
            }
        }
    }

    override fun onConfirm() {
        val b = owner as EditProfileActivityKot
        val d = payload as ProfilePicture?

        b.currentUser?.setProfilePic(d?.getUrl())
        // The current user is updated in memory and then saved, so the cached profile holds the
        // new URL even if the image later fails to load.
        b.userCacheManager?.saveUserData(b.currentUser)

        val url = d?.getUrl()
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url?.replace("http:", "https:"))
                .placeholder(DrawableRes2.user_icon_placeholder)
                .transform(CircleTransform(0))
                .into(b.profileImage, null)
        }

        // The "profile_updated" broadcast is local to the app and is sent whether or not an image
        // was loaded.
        val intent = Intent("profile_updated")
        LocalBroadcastManager.getInstance(b).sendBroadcast(intent)
    }

    override fun onComplete(task: Task<Any?>) {
        val usercachemanager = owner as UserCacheManager
        // A failed task or an empty token saves nothing. Otherwise the token is stored with the
        // user id from payload, which may be null.
        if (task.isSuccessful) {
            val deviceToken = task.result as String?
            if (!TextUtils.isEmpty(deviceToken)) {
                val userProfile = payload as UserProfile?
                CommonUtil.saveDeviceToken(usercachemanager.context, deviceToken, userProfile?.getUserId())
            }
        }
    }
}
