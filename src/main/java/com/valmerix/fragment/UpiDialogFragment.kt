/*
 * Shows a bottom sheet where the user types a UPI id and validates the text on every change. Once
 * the id passes, it is stored as the VPA on paymentParams and postData is built from those params.
 * Validity is kept in the public isValid field and shown by the field's error and by tinting the
 * verify button blue or grey. When showSendRequest is true, the send-request row appears and the
 * button reads "Send UPI Request". Button clicks go to ViewClickDispatcher, and getBinding exposes
 * the form to other classes.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.ViewClickDispatcher
import com.valmerix.activity.SwitchClickListener
import com.valmerix.callback.PaymentCallback
import com.valmerix.databinding.FormBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.india.PostParams.PaymentPostParams
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import java.util.regex.Pattern

/**
 * paymentParams may be null, in which case the safe call skips setVpa.
 */
class UpiDialogFragment(
    private val showSendRequest: Boolean,
    private val paymentParams: PaymentParams?,
    val callback: PaymentCallback
) : BottomSheetDialogFragment() {

    /**
     * This stays null until a valid id builds it. Later invalid text does not clear it, so it can
     * still hold the data of the last valid id.
     */
    var postData: PostData?=null
    /**
     * Renaming the property getter to formBinding leaves the JVM name getBinding free for the
     * explicit function at the end of the class.
     */
    @get:JvmName("formBinding") lateinit var binding: FormBinding
    /**
     * This is written only when the text is longer than ten characters, so shorter input leaves
     * its previous value.
     */
    var isValid: Boolean=false
    private lateinit var clsblue: ColorStateList
    private lateinit var clsgrey: ColorStateList
    val emptyUpiError="Please fill Upi id"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.upi_dialog, null, false)
        binding = FormBinding.bind(view)
        clsblue = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_white))
        clsgrey = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey))
        if (showSendRequest) {
            binding.lrSendUpiRequest.visibility = View.VISIBLE
            binding.tvVerify.text="Send UPI Request"
        }

        binding.etUpi.onFocusChangeListener = ScrollOnFocusListener(this)

        binding.tvLearnUpi.setOnClickListener(SwitchClickListener(this,9))

        binding.etUpi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                Log.e("sasss","beforeTextChanged"+i2)
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                Log.e("sasss","oneTextChanged"+i3)
            }

            override fun afterTextChanged(editable: Editable?) {
                editable.toString()
                Log.e("sasss","afterTextChanged"+editable?.length)
                // Validation starts only past ten characters. Until then the error and button
                // colours stay as they were, so a ten-character id never turns the button blue.
                if (editable?.length!! > 10) {
                    var isUpiValid = true
                    // Text over ten characters that trims to nothing, such as eleven spaces, gets
                    // the empty-id error.
                    if (binding.etUpi.text != null && binding.etUpi.text.toString()
                            .trim { it <= ' ' }.isEmpty()) {
                        binding.etUpi.let {
                            isUpiValid = false
                            binding.filledTextFieldDesignation.error =
                                " $emptyUpiError"
                            binding.filledTextFieldDesignation.isErrorEnabled = true
                        }
                    } else {
                        // This local variable shadows the isValid field; the field itself is set
                        // only below, after this block.
                        var isValid = true
                        if (binding.etUpi.text.toString().trim { it <= ' ' }.length > 50) {
                            binding.filledTextFieldDesignation.error ="Please fill a valid Upi id"
                            binding.filledTextFieldDesignation.isErrorEnabled = true
                            isValid = false
                        } else {
                            // The id must contain an @ and must not begin with one; the leading-@
                            // check uses the untrimmed text.
                            if (binding.etUpi.text.toString().trim { it <= ' ' }.contains("@")
                                && !binding.etUpi.text.toString().startsWith("@")
                            ) {
                                val common = binding.etUpi.text.toString().trim { it <= ' ' }
                                // Only letters, digits, dot, @, underscore and hyphen are allowed,
                                // 2 to 50 characters. For example, user.one@upi matches, while
                                // user one@upi fails on the space.
                                val pattern = Pattern.compile("^[a-zA-Z0-9.@_-]{2,50}\$")
                                val matcher = pattern.matcher(common)
                                if (matcher.matches()) {
                                    paymentParams?.setVpa(common)
                                    Log.e("pay_", "verify" + paymentParams + "--" + postData)
                                    // If building the post data throws, the error is cleared and
                                    // the id still counts as valid, with postData left unchanged.
                                    try {
                                        postData = PaymentPostParams(
                                            paymentParams,
                                            "upi"
                                        ).getPaymentPostParams()
                                    } catch (exception: Exception) {
                                        exception.printStackTrace()
                                        binding.filledTextFieldDesignation?.error = null
                                        binding.filledTextFieldDesignation?.isErrorEnabled = false
                                    }
                                } else {
                                    binding?.filledTextFieldDesignation?.error = "Please fill a valid Upi id"
                                    binding?.filledTextFieldDesignation?.isErrorEnabled = true
                                    isValid = false
                                }
                            } else {
                                binding?.filledTextFieldDesignation?.error = "Please fill a valid Upi id"
                                binding?.filledTextFieldDesignation?.isErrorEnabled = true
                                isValid = false
                            }
                        }
                        isUpiValid = isValid
                    }
                    // Outside the block, isValid refers to the fragment field, so the result
                    // becomes readable by other code.
                    isValid = isUpiValid
                    Log.e("sasss","isvalid "+isValid)
                    // Valid input clears the error and tints the button blue. Any failure greys
                    // the button and keeps the error set above.
                    if (isValid) {
                        binding?.filledTextFieldDesignation?.error = ""
                        binding?.filledTextFieldDesignation?.isErrorEnabled = false
                        binding?.tvVerify?.backgroundTintList=clsblue
                        binding?.tvVerify?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_black))
                    }else{
                        binding?.tvVerify?.backgroundTintList=clsgrey
                        binding?.tvVerify?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                }
            }
        })

        binding.tvVerify.setOnClickListener(ViewClickDispatcher(this, 11))
        return binding.root
    }

    // ---- Accessor other classes call ----

    /** The form binding under the getter name the Java-style callers use. */
    fun getBinding(): FormBinding = binding
}
