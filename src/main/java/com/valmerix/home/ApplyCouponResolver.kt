/*
 * Handles the reply to a user-specific coupon request by building an alert whose content depends
 * on the status code. A 200 or a 400 both mark the referral as applied in preferences. A 200 also
 * adds the success title and icon, stores the returned balance and shows it in the header for
 * users known to be unsubscribed. When the reply has a message, any dialog the activity already
 * holds is dismissed and replaced. The new one is shown only if showDialog is set and the activity
 * is still alive.
 */
package com.valmerix.home

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valmerix.R
import com.valmerix.activity.SimpleDialogClickListener
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ApplyCouponResolver(
    private val activity: HomeActivity, private val showDialog: Boolean, params: String,
) : ResponseResolver<ApiResponse>(activity, "ApplyUserSpecificCouponCode", params) {
    /**
     * Error replies are ignored, so no dialog appears for them.
     */
    override fun onError(error: APIError) {}
    override fun success(response: ApiResponse?) {
        if (response != null) {
            val builder = AlertDialog.Builder(activity)
            // The title stays null for any status but 200, so the dialog then has no title.
            var message: String? = null
            if (response.statusCode == 200) {
                message = activity. getString(R.string.success_)
            }
            builder.setTitle(message)
            if (response.statusCode == 400) {
                activity. homeViewModel.defaultPreferences.edit().putBoolean("referral_applied", true).apply()
            }
            if (response.statusCode == 200) {
                activity. homeViewModel.defaultPreferences.edit().putBoolean("referral_applied", true).apply()

                builder.setIcon(if (response.statusCode == 200) R.drawable.ic_check_green else 0)
                activity. binding!!.subtitleText.ivEmoney.visibility = View.GONE
                // A zero balance skips the whole balance update and leaves the stored value and
                // labels unchanged.
                val emoney: Int = response.totalEmoney
                if (emoney != 0) {
                    var previousBalanceString: String? = activity. homeViewModel.defaultPreferences.getString("total_emoney", "")
                    activity. homeViewModel.defaultPreferences.edit().putString("total_emoney", emoney.toString() + "").apply()
                    // This reads back the value just written, so a balance of 150 gives "150" and
                    // the checks below pass.
                    previousBalanceString = activity. homeViewModel.defaultPreferences.getString("total_emoney", "")
                    val currencySymbol = activity. homeViewModel.defaultPreferences.getString("total_emoney_currency", "₹")
                    if (!TextUtils.isEmpty(previousBalanceString)
                        && !previousBalanceString.equals("0", ignoreCase = true)
                        && !previousBalanceString.equals("0.0", ignoreCase = true)
                    ) {
                        val userSubscriptionModel = activity. homeViewModel.userData
                        // Labels change only when isSubscribed is known and false; a null user or
                        // a null flag leaves them as they were.
                        if (userSubscriptionModel?.isSubscribed != null && !userSubscriptionModel.isSubscribed) {
                            // Strips a trailing ".0" so e.g. "150.0" displays as "150" and "10.05" stays.
                            val totalBalanceCederit = previousBalanceString!!.replace(Regex("\\.0+$"), "")
                            // With no stored currency the symbol defaults to ₹, giving "₹150" for
                            // a balance of 150.
                            activity. binding!!.titleText.tvEmoney.text = String.format("%s%s", currencySymbol, totalBalanceCederit)
                            activity. binding!!.subtitleText.tvEmoneyText.text = String.format("Learnly Money: %s%s", currencySymbol, totalBalanceCederit)
                            activity. binding!!.subtitleText.tvEmoneyText.visibility = View.VISIBLE
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(response.message)) {
                if (activity. alertDialog != null) {
                    activity. alertDialog?.dismiss()
                }
                builder.setMessage(response.message).setCancelable(false)
                    .setPositiveButton(activity. getString(R.string.okay), SimpleDialogClickListener(activity, 1))
                // The new dialog is kept on the activity even when it is not shown, so the next
                // reply can dismiss it.
                activity. alertDialog = builder.create()
                try {
                    if (activity. isFinishing) return
                    if (activity. isDestroyed) return
                    if (showDialog) {
                        activity. alertDialog?.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
