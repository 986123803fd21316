/*
 * Handles clicks in one of two modes chosen by mode. Mode 0 passes a category and its position to
 * a callback. Any other mode submits exit feedback from a PlansPurchaseFragment dialog. It
 * validates the input, stores telephony details in AppConstants, sends the feedback asynchronously
 * and logs an analytics event. It then closes the dialog and finishes the activity without waiting
 * for the reply.
 */
package com.valmerix.adapterk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.AnswerSubscriptionDialogBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.payment.ui.EmptyResponseCallback
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator

/**
 * listener and data are untyped, and the types they must have depend on mode. These types are
 * checked only by the casts in onClick, which throw when they don't match.
 */
class DialogSubmitClickListener(
    private val listener: Any,
    private val position: Int,
    private val mode: Int,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val onItemClicked =
                    listener as (CourseDictionary.UserCategoriesOfInterest, Int) -> Unit
                val category = data as CourseDictionary.UserCategoriesOfInterest
                onItemClicked(category, position)
            }

            else -> {

                val fragment = listener as PlansPurchaseFragment
                val dialogAnswerBinding = data as AnswerSubscriptionDialogBinding
                val validator = FormValidator(fragment.requireActivity())
                // Nothing is sent and the dialog stays open unless validateField accepts
                // etUserInput.
                if (validator.validateField(
                        dialogAnswerBinding.etUserInput,
                        "this field is required!"
                    )
                ) {
                    val titles = AppConstants.optionNames
                    // position indexes AppConstants.optionNames and must be in range. If
                    // optionNames[1] were "Too costly" and the input " no money ", the body would
                    // be "Infinity Back Button\n Too costly no money".
                    val body = "Infinity Back Button\n " + titles[position] + " " + dialogAnswerBinding.etUserInput.text.toString().trim()
                    val tm =
                        fragment.requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val carrierName = tm.networkOperatorName
                    // These shared AppConstants fields are overwritten on every successful submit.
                    AppConstants.simOperatorName = tm.simOperatorName
                    AppConstants.networkCountryIso = tm.networkCountryIso
                    // This local mode is the network-mode string and shadows the Int mode property
                    // for the rest of this block.
                    val mode: String = CommonUtil.getNetworkMode(fragment.requireActivity())
                    val deviceInfo =
                        ("Model: " + Build.MODEL + " Manufacturer: " + Build.MANUFACTURER + " Brand: " + Build.BRAND
                                + " App Version: 5.3.4_rpsc Android Version: " + Build.VERSION.RELEASE + " CarrierName: " + carrierName
                                + " Mode: " + mode)

                    val builder = CommonParams.Builder()
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(fragment.userCacheManager!!.token, "token")
                    builder.add(body, "message")
                    builder.add(7, "rating")
                    builder.add(deviceInfo, "deviceInfo")
                    builder.add(534, "appVersion")
                    val params = CommonParams(builder)
                    val bundle = Bundle()
                    bundle.putString("Option_Name", titles[position])
                    fragment.firebaseAnalytics2!!.logEvent("Sub_Exitpopup_click", bundle)
                    val call = RestClient.getApiService().sendFeedback(params.map)
                    // The call is only queued, so the toast, the dismissal and the finish below
                    // all run before any response arrives.
                    call.enqueue(EmptyResponseCallback(fragment.requireActivity(), "AddFeedback", params.toString()))
                    Toast.makeText(
                        fragment.requireActivity(),
                        R.string.feedback_success_message,
                        Toast.LENGTH_LONG
                    ).show()
                    fragment.dialog!!.dismiss()
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
