/*
 * Shows a bottom sheet where the user enters name, email, phone and a message and sends them as a
 * support request. Every text change re-runs updateSubmitState, which only restyles the submit
 * button. The actual checks run again when the button is clicked, and a failed check stops the
 * send. A valid submit dismisses the sheet, notifies the host activity through
 * BottomSheetListener, and queues the request through RestClient. The host must implement that
 * listener, or attach fails.
 */
package com.valmerix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valmerix.R
import com.valmerix.databinding.PhoneInputBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import java.util.regex.Pattern

class PhoneVerificationFragment : BaseHiltBottomSheetFragment() {

    private var listener: BottomSheetListener? = null
    lateinit var binding: PhoneInputBinding
    private var telephonyManager: TelephonyManager? = null
    private var countryIso: String? = "IN"
    private lateinit var validator: FormValidator
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Checks all four fields and paints the button blue or grey. It never disables the button, so
     * clicks still reach the click handler either way.
     */
    private fun updateSubmitState() {
        val email = binding.etEmail.text.toString().trim()
        val firstName = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val feedback = binding.etUserInput.text.toString().trim()
        val isValidEmail =
            !validator.isBlank(binding.etEmail) && Pattern.compile(Patterns.EMAIL_ADDRESS.toString())
                .matcher(email).matches()
        // For example, "Al" is only 2 characters and fails this check, while "Ali" passes.
        val isValidFirstName: Boolean =
            !validator.isBlank(binding.etName) && firstName.length >= 3
        // The phone check relies on the country picker, which judges the number in etPhone against
        // the selected country once it is registered below.
        val isValidPhone =
            !validator.isBlank(binding.etPhone) && binding.countryCodePicker.isValidFullNumber
        val isValidFeedback = !validator.isBlank(binding.etUserInput) && feedback.length >= 1

        if (isValidEmail && isValidFirstName && isValidPhone && isValidFeedback) {
            binding.tvFeedbackSubmit.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
            val color = resources.getColor(R.color.white_black)
            binding.tvFeedbackSubmit.setTextColor(color)
        } else {
            binding.tvFeedbackSubmit.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
            // This runs on every call that finds a field invalid, so each keystroke on an
            // incomplete form logs one event.
            analytics.logEvent("SignupScr_create_ac_grey", null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomSheetListener) {
            listener = context
        } else {
            // Failing here at attach time means the listener is never null while a send can
            // happen.
            throw RuntimeException("$context must implement BottomSheetListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is the normal dialog style; only the theme is customised.
        setStyle(0, R.style.AppBottomSheetDialogTheme3)
        telephonyManager =
            requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // validator and analytics are created here, before onCreateView attaches the watchers that
        // call updateSubmitState and read both.
        validator = FormValidator(requireActivity())
        analytics = FirebaseAnalytics.getInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_contact_support_bottom_sheet, container, false)
        // The view is inflated from a layout resource and then bound with PhoneInputBinding, so
        // that layout must contain the views this binding expects.
        binding = PhoneInputBinding.bind(view)

        binding.countryCodePicker.setPhoneNumberValidityChangeListener {
            updatePhoneValidationState()
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        binding.etUserInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })

        // Checks run in order (network, name, email, phone, message), and the first failure shows
        // its error and stops the send.
        binding.tvFeedbackSubmit.setOnClickListener {
            if (!CommonUtil.isInternetAvailable(requireContext())) {
                CommonUtil.showNoInternetDialog(requireActivity())
                return@setOnClickListener
            }

            if (!validator.validateFirstName(binding.etName)) return@setOnClickListener
            if (!validator.validateEmail(binding.etEmail)) return@setOnClickListener
            if (!validator.validatePhone(binding.etPhone)) return@setOnClickListener
            val feedbackView = binding.etUserInput
            if (TextUtils.isEmpty(feedbackView.text.toString().trim())) {
                validator.showError(feedbackView, "Please add description")
                return@setOnClickListener
            }
            analytics.logEvent("LoginScr_contact_support_submit", null)

            // The sheet is dismissed before the request is built, but the field values are still
            // read from binding below.
            dismiss()

            // Each putParam call passes the field value first and the parameter name second.
            val commonParams = CommonParams.Builder()
            commonParams.putParam("YOUR_API_KEY", "apiKey")
            commonParams.putParam(binding.etName.text.toString(), "name")
            commonParams.putParam(binding.etEmail.text.toString(), "emailId")
            commonParams.putParam(binding.countryCodePicker.selectedCountryCode, "countrycode")
            commonParams.putParam(binding.etPhone.text.toString(), "contactnumber")
            commonParams.putParam(binding.etUserInput.text.toString(), "message")
            val paramsContact = CommonParams(commonParams)
            // The host is told before the request is queued, not after it succeeds.
            listener?.onSupportRequestSent()
            // The response goes to ApiResponseCallback, which is built with the activity and with
            // the request parameters as a string.
            RestClient.getApiService().contactSupport(paramsContact.map).enqueue(
                ApiResponseCallback(
                    requireActivity(),
                    isSinglePost = false,
                    isArray = false,
                    "contactsupport_saveuserdata",
                    paramsContact.toString()
                )
            )
        }
        binding.countryCodePicker.setOnCountryChangeListener(CountryCodePicker.OnCountryChangeListener {
            Log.i("TAG", "updated " + binding.countryCodePicker.selectedCountryCodeAsInt)
        })
        // Registering etPhone lets the picker read the typed number, which isValidFullNumber
        // depends on.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone)
        // The default country is taken from the network's country ISO code and overrides the
        // starting value of countryIso.
        telephonyManager?.let {
            countryIso = it.networkCountryIso
            binding.countryCodePicker.setCountryForNameCode(countryIso)
        }
        return binding.root
    }

    private fun updatePhoneValidationState() {
        val phoneValidationState = binding.countryCodePicker.selectedCountryCode
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener on detach stops the fragment from keeping a reference to the
        // activity after it leaves.
        listener = null
    }

    interface BottomSheetListener {
        fun onSupportRequestSent()
    }


}
