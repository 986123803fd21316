package com.valmerix.signin_signup.ui

import android.text.TextUtils
import com.valmerix.R
import com.hbb20.CountryCodePicker

/**
 * The continue button of the forgot-password screen turns blue while the phone number is valid,
 * or whenever an email was handed in; otherwise it is grey.
 */
class PhoneValidityListener(private val activity: ForgotPasswordActivity) :
    CountryCodePicker.PhoneNumberValidityChangeListener {

    override fun onValidityChanged(isValidNumber: Boolean) {
        if (isValidNumber || !TextUtils.isEmpty(activity.email)) {
            activity.binding.button.setBackgroundResource(R.drawable.button_rounded_corner_blue_5dp)
        } else {
            activity.binding.button.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
        }
    }
}
