/*
 * Collects a gift recipient's name, email and phone number, and flags each field inline as it is
 * edited. On start it fetches the SubscriptionViewModel shared across the activity, logs a view
 * event and sends proceed-button clicks to ViewClickDispatcher with id 17. Text watchers are
 * attached only on the first start after a binding is created, because onBindingCreated resets the
 * guard flag. mViewModel hands out the same view model, so it can be read only once onStart has
 * run.
 */
package com.valmerix.ui.gifting.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.valmerix.ViewClickDispatcher
import com.valmerix.databinding.LayoutGiftEnterUserDetailBinding
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.util.FormValidator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddUserGiftingDetailsFragments :
    HiltBindingFragment<LayoutGiftEnterUserDetailBinding>(LayoutGiftEnterUserDetailBinding::inflate) {

    lateinit var validateEditText: FormValidator
    lateinit var subscriptionViewModel: SubscriptionViewModel
    /**
     * Set on the first onStart and cleared for each new binding, so a stop and start on the same
     * views does not stack duplicate watchers on the fields.
     */
    private var watchersAdded = false
	 
	override fun onBindingCreated(binding: LayoutGiftEnterUserDetailBinding) {
		validateEditText = FormValidator(requireActivity())
		watchersAdded = false
	}

	override fun onResume() {
		super.onResume()
	}

	override fun onStart() {
		super.onStart()

		// Scoped to the activity rather than this fragment, so other fragments of the same
		// activity get this same instance.
		subscriptionViewModel = ViewModelProvider(requireActivity()).get(SubscriptionViewModel::class.java)
		FirebaseAnalytics.getInstance(requireContext()).logEvent("Popup_gift_user_details_view", null)
		
		binding!!.tvProceedToPayment.setOnClickListener(
			ViewClickDispatcher(
				this,
				17
			)
		)

		if (watchersAdded) return
		watchersAdded = true

		binding!!.etNameGift.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				// The error is set only for an empty name; once text is present, both the message
				// and the error display are cleared.
				if (s.length == 0) {
					binding!!.filledTextFieldGiftName.apply {
						error = "Please enter name"
					}
				} else {
					binding!!.filledTextFieldGiftName.apply {
						error = null
						isErrorEnabled = false
					}
				}
			}

		})


		binding!!.etEmailGift.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				// The empty check runs first, so a blank field reads "Please enter email" while
				// text such as "abc" that fails isValidEmail reads "Enter your valid email".
				if (s.length == 0) {
					binding!!.filledTextFieldEmail.apply {
						error = "Please enter email"
					}
				} else if (!validateEditText.isValidEmail(s.toString())) {
					binding!!.filledTextFieldEmail.apply {
						error = "Enter your valid email"
					}
				} else {
					binding!!.filledTextFieldEmail.apply {
						error = null
						isErrorEnabled = false
					}
				}
			}
		})

		binding!!.etPhoneGift.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				// The phone field is checked only for being empty; no format rule is applied to
				// its contents.
				if (s.length == 0) {
					binding!!.filledTextFieldPhone.apply {
						error = "Please enter contact number"
					}
				} else {
					binding!!.filledTextFieldPhone.apply {
						error = null
						isErrorEnabled = false
					}
				}
			}
		})
	}

	override fun onStop() {
		super.onStop()
	}
	

	// The shared view model under the name the gift-details click handler uses.
	val mViewModel: SubscriptionViewModel
		get() = subscriptionViewModel
}
