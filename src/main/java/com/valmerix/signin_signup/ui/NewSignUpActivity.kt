/*
 * Runs the sign-up screen, where a user registers with name, email and password or with a Google
 * credential. onCreate applies the stored theme and binds the views. It then builds the Google
 * helper, whose credential callback posts a social login through RxJava, adds text watchers that
 * recolour the sign-up button, and requests server keys before it registers the click listeners.
 * onClick handles taps on the Google card, the login link, the sign-up button and the password
 * eye. The sign-up branch checks the fields again, then either passes the form to
 * JoinNewCourseActivity or posts it through Retrofit. Shared state lives in the default
 * SharedPreferences and in static AppConstants and PopupUtil fields.
 */
package com.valmerix.signin_signup.ui

import android.animation.ObjectAnimator
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.callback.SignupCallback
import com.valmerix.commondialog.MessageDialog
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityNewSignUpBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.signin_signup.utils.GoogleSigninClass
import com.valmerix.signin_signup.utils.SocialLoginCallback
import com.valmerix.util.CommonUtil
import com.valmerix.util.FacebookHelper
import com.valmerix.util.FormValidator
import com.valmerix.util.ListViewUtil
import com.valmerix.util.PopupUtil
import com.valmerix.util.ServerKeysCallback
import com.valmerix.util.UserCacheManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern

/**
 * The activity is its own click listener, and onCreate registers it on exactly four views: the
 * Google card, the login link, the sign-up button and the password eye.
 */
class NewSignUpActivity : com.valmerix.signin_signup.ui.Hilt_NewSignUpActivity(), View.OnClickListener {

    private val gender: String = ""
    lateinit var userCacheManager: UserCacheManager
    @JvmField var googleSignInClient: GoogleSignInClient? = null
    private lateinit var validator: FormValidator
    lateinit var preferences: SharedPreferences
    lateinit var analytics: FirebaseAnalytics
    /**
     * Read from the "clicked_link" preference in onCreate, and appended to the registrationUrl
     * sent by the email sign-up.
     */
    @JvmField var clickedLink: String? = ""
    lateinit var vibrator: Vibrator
    private lateinit var typeface: Typeface
    lateinit var titleView: TextView
    private lateinit var googleButton: CardView
    private lateinit var credentialManager: CredentialManager
    private lateinit var signInHelper: GoogleSigninClass
    /**
     * Tracks which icon and input type the password field currently shows, and is flipped only by
     * taps on ivShow.
     */
    private var passwordVisible = false
    lateinit var binding: ActivityNewSignUpBinding
    @JvmField var extraValue: String = ""
    /**
     * Makes the "first filled" analytics event fire at most once for each activity instance,
     * however often the text watchers run.
     */
    private var firstFieldLogged = false
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Reacts only to request code 810, reading a Google Sign-In result from the returned intent. A
     * null intent or any other request code leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            810 -> {
                val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
                if (result != null) {
                    if (result.isSuccess) {
                        val account = result.signInAccount
                    } else {
                        // Both failure branches dismiss the shared ProgressDialogHelper dialog, so
                        // a spinner started elsewhere does not stay on screen after a failed
                        // result.
                        val statusCode = result.status.statusCode
                        if (statusCode == 12501) {
                            Toast.makeText(
                                this,
                                R.string.google_login_cancelled,
                                Toast.LENGTH_LONG
                            ).show()
                            ProgressDialogHelper.dismiss()

                        }
                        else {
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                            ProgressDialogHelper.dismiss()

                        }

                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        // AppConstants.exitPopupCount is only read here, never changed. While it is 3 or less,
        // Back shows the popup and logs an event named with the count, for example
        // "LoginScr_exit_popup_google_2".
        if (AppConstants.exitPopupCount > 3) {
            super.onBackPressed()
        } else {
            analytics.logEvent("LoginScr_exit_popup_google_" + AppConstants.exitPopupCount, null)
            PopupUtil.Popups.showSignupBackpressDialog(object : SignupCallback {
                override fun onContinue() {
                    // Choosing Continue replays a tap on the Google card, so it runs the same
                    // onClick path as a real tap.
                    binding.cvGoogleButton.callOnClick()
                }

                override fun onExit() {
                    finish()
                }
            })
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.cvGoogleButton -> {
                // Every branch first records which entry path was used under "home_method" in the
                // default preferences, then logs its analytics event.
                preferences.edit().putString("home_method", "google").apply()
                analytics.logEvent("SignupScr_google_button_click", null)
                FacebookHelper.activity = this
                // FacebookHelper.activity is set before the SDK check, so the helper refers to
                // this screen. If the SDK check fails, the Google sign-in is silently not started.
                if (FacebookHelper.sdkChecker.isSdkAvailable()) {
                    signInHelper.startSignIn()
                }
            }

            v.id == R.id.tvLogin -> {
                preferences.edit().putString("home_method", "login").apply()
                analytics.logEvent("SignupScr_already_login_click", null)
                // The login screen replaces this one: finish() removes sign-up from the back
                // stack, so Back from login does not return here.
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }

            v.id == R.id.btnSignUp -> {
                CommonUtil.hideKeyboard(this, v)
                // The name is checked first, and && skips the email check once the name fails.
                // Only after both pass are the password rules applied, and each failing rule
                // returns early.
                if (validator.isValidName(binding.etFirstName) && validator.isValidEmail(binding.etEmail)) {
                    val value = binding.etPassword.text.toString()
                    // trim with it <= ' ' strips spaces and every control character from both
                    // ends, not only whitespace. The raw text is still what gets sent later.
                    val trimmed = value.trim { it <= ' ' }
                    if (validator.isEmpty(binding.etPassword)) {
                        if (validator.context is LoginActivity) {
                            validator.analytics.logEvent("LoginScr_invalid_password_popup", null)
                        }
                        validator.showError(binding.etPassword, validator.context.getString(R.string.error_password_field_empty))
                        return
                    } else if (!TextUtils.isEmpty(trimmed) && trimmed.length < 6) {
                        if (validator.context is LoginActivity) {
                            validator.analytics.logEvent("LoginScr_invalid_password_popup", null)
                        }
                        validator.showError(binding.etPassword, validator.context.getString(R.string.error_password_minimum_6_characters))
                        return
                    } else if (Pattern.compile("\\s").matcher(trimmed).find() && !TextUtils.isEmpty(trimmed)) {
                        validator.showError(binding.etPassword, validator.context.getString(R.string.error_password_not_contain_space))
                        return
                    }

                    // The terms checkbox is checked only after the field rules pass. If it is
                    // unchecked, a modal message asks the user to accept the terms instead.
                    if (binding.cbTerms.isChecked) {
                        if (currentFocus != null) {
                            val inputMethodManager = getSystemService("input_method") as InputMethodManager?
                            inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                        }
                        // In deferred sign-up, no request is made here. The name, email and raw
                        // password travel as extras to JoinNewCourseActivity, and this activity
                        // stays on the back stack.
                        if (ListViewUtil.isDeferredSignUp()) {
                            preferences.edit().putBoolean("is_signup", true).apply()
                            preferences.edit().putBoolean("SignUpForStreak", true).apply()
                            val intent = Intent(this, JoinNewCourseActivity::class.java)
                            intent.putExtra("is_first_time", true)
                            intent.putExtra("first_name", binding.etFirstName.text.toString().trim())
                            intent.putExtra("email_address", binding.etEmail.text.toString().trim())
                            intent.putExtra("password", binding.etPassword.text.toString())
                            intent.putExtra("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", true)
                            startActivity(intent)
                        } else {
                            // The button is disabled before the network call. The password field's
                            // Done action checks isEnabled, so from then on Done no longer
                            // triggers another submit.
                            binding.btnSignUp.isEnabled = false
                            val installReferrer = preferences.getString("install_referrer", "")
                            // Both parts are optional. A referrer "abc" and a link "x" give
                            // "Referrer: abc URL: x", while a link alone gives " URL: x" with a
                            // leading space.
                            var finalUrl = ""
                            if (!TextUtils.isEmpty(installReferrer)) {
                                finalUrl += "Referrer: $installReferrer"
                            }
                            if (!TextUtils.isEmpty(clickedLink)) {
                                finalUrl += " URL: $clickedLink"
                            }
                            val name = binding.etFirstName.text.toString().trim()
                            val email = binding.etEmail.text.toString().trim()
                            val androidAdvertiserId = preferences.getString("AndroidAdvertiserId", "")

                            val builder = CommonParams.Builder()
                            builder.add("YOUR_API_KEY", "apiKey")
                            builder.add(name, "FullName")
                            builder.add(email, "Email")
                            builder.add("", "PhoneNumber")
                            // The password is sent exactly as typed, untrimmed. Validation above
                            // looked only at the trimmed copy.
                            builder.add(binding.etPassword.text.toString(), "Password")
                            builder.add("m", "Gender")
                            builder.add(534, "AppVersion")
                            builder.add(finalUrl, "registrationUrl")
                            builder.add(androidAdvertiserId, "AndroidAdvertiserId")
                            builder.add("" + AppConstants.carrierName, "ER_CarrierName")
                            builder.add("" + AppConstants.countryCode, "ER_CountryCode")
                            val commonParams = CommonParams(builder)

                            val signUpCall = RestClient.getApiService().signUp(commonParams.map)
                            // Retrofit delivers the response to SignUpResponseResolver, which also
                            // receives the request parameters as a string plus the trimmed name
                            // and email.
                            signUpCall.enqueue(SignUpResponseResolver(this, this, commonParams.toString(), name, email))
                        }
                    } else {
                        MessageDialog(this).showDialog(
                            null,
                            "Please accept the Terms and Conditions to proceed further",
                            getString(R.string.okay),
                            false,
                            TermsOkClickListener()
                        )
                    }
                }
            }

            // Toggles between two input types and swaps the eye icon to match, so the icon always
            // reflects passwordVisible.
            v.id == R.id.ivShow -> {
                if (!passwordVisible) {
                    passwordVisible = true
                    binding.ivShow.setImageResource(R.drawable.ic_eye_show)
                    binding.etPassword.inputType = 1
                } else {
                    passwordVisible = false
                    binding.ivShow.setImageResource(R.drawable.ic_eye_hide)
                    binding.etPassword.inputType = 129
                }
                // Changing the input type can reset the field's typeface, so the Lato font is
                // applied again after every toggle.
                binding.etPassword.typeface = typeface
                try {
                    // Setting the input type moves the cursor, so it is put back at the end. The
                    // index is the full text length, trailing spaces included.
                    // Any out-of-range failure is ignored.
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                } catch (ignored: Exception) {
                }
            }
        }
    }
    /**
     * The steps run in a fixed order: window features, then super, then binding and theme, then
     * helpers and listeners, and finally the click listeners once signInHelper exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, which is why it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)
        val inflatedView = layoutInflater.inflate(R.layout.activity_new_sign_up, null, false)
        binding = ActivityNewSignUpBinding.bind(inflatedView)
        val uiModeMgr = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // The same stored preference ("dark_mode_no", "dark_mode_yes", or anything else for
        // following the system) maps to UiModeManager on API 31 and above, and to
        // AppCompatDelegate on older versions.
        when(CommonUtil.getThemeMode(this)) {
            "dark_mode_no" -> {
                (when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        uiModeMgr.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                    }
                    else -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                })
            }
            "dark_mode_yes" -> {
                (when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        uiModeMgr.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                    }
                    else -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                })
            }
            else -> {
                (when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        uiModeMgr.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                    }
                    else -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                })
            }
        }
        setContentView(binding.root)
        com.facebook.internal.CallbackManagerImpl()
        userCacheManager = UserCacheManager(this)
        validator = FormValidator(this)
        vibrator = getSystemService("vibrator") as Vibrator
        analytics = FirebaseAnalytics.getInstance(this)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // An absent preference becomes an empty string, which the sign-up branch treats as no
        // link.
        clickedLink = preferences.getString("clicked_link", "")
        typeface = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
        binding.tvTerms.text = CommonUtil.fromHtml(getString(R.string.terms_and_conditions))
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        titleView = findViewById(R.id.tvGoogleButton)
        val loginButtonTitle = findViewById<TextView>(R.id.tvLogin)
        googleButton = findViewById(R.id.cvGoogleButton)
        credentialManager = CredentialManager.create(this)

        // The helper gets the web client id from resources plus the CredentialManager. Its
        // onCredential callback starts the Google sign-up, and onClick triggers it through
        // startSignIn.
        signInHelper = GoogleSigninClass(getString(R.string.default_web_client_id), credentialManager,this,
            object : SocialLoginCallback {
                override fun onCredential(credential: com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) {
                    // The callback body touches views and the animator, so it is posted to the UI
                    // thread.
                    runOnUiThread {
                        // Access the fields directly
                        val email = credential.id
                        val socialId = credential.idToken
                        val lastName = credential.familyName
                        val firstName = credential.givenName
                        val profileImage = credential.profilePictureUri
                        val profilePictureUrl = profileImage?.toString() ?: ""

                        try {
                            val rootView = binding.root
                            CommonUtil.hideKeyboard(this@NewSignUpActivity, rootView)
                            // The placeholder overlay and a looping fade on the title show that
                            // sign-in is in progress while the request runs.
                            binding.rlPlaceholder.visibility = View.VISIBLE
                            setTitleText(getString(R.string.signin_up))
                            val fadeAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0.0f, 1.0f)
                            fadeAnimator.duration = 500
                            fadeAnimator.repeatCount = -1
                            fadeAnimator.repeatMode = 2
                            fadeAnimator.start()

                            // Unlike the email path, the raw install referrer goes into
                            // registrationUrl with no "Referrer: " prefix and without clickedLink.
                            val installReferrer = preferences.getString("install_referrer", "")

                            val builder = CommonParams.Builder()
                            builder.add("YOUR_API_KEY", "apiKey")
                            builder.add(email, "email")
                            builder.add(firstName, "first_name")
                            builder.add(lastName, "last_name")
                            builder.add("", "birthday_date")
                            builder.add(gender, "sex")
                            builder.add("", "access_token")
                            builder.add(profilePictureUrl, "pic_big")
                            builder.add(socialId, "socialUserID")
                            builder.add("g+", "userType")
                            builder.add(534, "AppVersion")
                            builder.add(installReferrer, "registrationUrl")
                            builder.add(preferences.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId")
                            builder.add("" + AppConstants.carrierName, "ER_CarrierName")
                            builder.add("" + AppConstants.countryCode, "ER_CountryCode")
                            val commonParams = CommonParams(builder)

                            val queryParams = commonParams.map.toString()

                            // The request runs on the io scheduler and its result is observed on
                            // the main thread. SignUpObserver also receives the running fade
                            // animator.
                            RestClient.getApiService().socialLogin(commonParams.map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SignUpObserver(this@NewSignUpActivity, fadeAnimator))
                            return@runOnUiThread
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        )
        // The mask drops the alpha byte of colorPrimary, so "%06x" yields a six-digit #rrggbb
        // value that the HTML font tag accepts.
        loginButtonTitle.text = CommonUtil.fromHtml("Already have an account? <font color='" + String.format("#%06x", 16777215 and ContextCompat.getColor(this, R.color.colorPrimary)) + "'><b><u>Log In</u></b></font>")
        val logoView = findViewById<ImageView>(R.id.ivLogo)
        val currentTheme = CommonUtil.getThemeMode(this)
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The logo gets a white background when dark mode is chosen in the app or the current
        // configuration is night mode.
        if (currentTheme.equals("dark_mode_yes", ignoreCase = true) || mode == Configuration.UI_MODE_NIGHT_YES) {
            logoView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        // The email field takes both shared filters, while the password field takes only the text
        // filter.
        binding.etEmail.filters = arrayOf(ListViewUtil.emailFilter , ListViewUtil.textFilter)
        binding.etPassword.filters = arrayOf(ListViewUtil.textFilter)
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // All three text watchers recompute the button state after every edit, so its
                // colour tracks each field change.
                updateSignUpButton()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSignUpButton()
            }
        })

        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSignUpButton()
                // Once the name ends with a space, the keyboard action switches to Next. Nothing
                // here switches it back.
                if (s != null && s.isNotEmpty() && s[s.length - 1] == ' ') {
                    binding.etFirstName.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
            }
        })

        binding.rgGender.setOnCheckedChangeListener(GenderCheckedListener(this))
        binding.cbTerms.setOnCheckedChangeListener(TermsCheckedListener(this))

        binding.etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done submits only while the button is enabled, and it consumes the action either
                // way. Other IME actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.btnSignUp.isEnabled) {
                        binding.btnSignUp.performClick()
                    }
                    return true
                }
                return false
            }
        })

        // This shadows the preferences field with the same default preferences. When
        // "server_key_1" is empty, the keys are fetched and ServerKeysCallback later calls the
        // setup; otherwise the setup runs at once with true.
        val keysLoadedCallback = GoogleSignInSetup(this)
        Log.e("sssss", "__getServerkeys")
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (TextUtils.isEmpty(preferences.getString("server_key_1", ""))) {
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            val params = CommonParams(builder)
            RestClient.getApiService().getServerKeys(params.map).enqueue(
                ServerKeysCallback(
                    preferences,
                    keysLoadedCallback
                )
            )
        } else {
            keysLoadedCallback.invoke(true)
        }


        // Click listeners are registered last, after signInHelper and validator exist, so no tap
        // can reach onClick before its fields are initialized.
        googleButton.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        loginButtonTitle.setOnClickListener(this)
        binding.ivShow.setOnClickListener(this)
        analytics.logEvent("SignupScr_view", null)
    }

    /**
     * Only recolours the button and logs analytics; it never enables or disables it. A grey button
     * still runs the full validation in onClick.
     */
    fun updateSignUpButton() {
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        // The name is normalized before counting: "  Ann   Lee " becomes "Ann Lee", which has
        // length 7 and two words and is therefore valid.
        val firstName = binding.etFirstName.text.toString().trim()
            .replace("[ ]{2,}".toRegex(), " ")
            .replace("\\.+".toRegex(), ".")
        val isEmailValid = !validator.isEmpty(binding.etEmail) &&
                email.matches(Patterns.EMAIL_ADDRESS.toRegex())
        val isPasswordValid = !validator.isEmpty(binding.etPassword) &&
                password.length >= 6
        // The name must be 3 to 24 characters with at least two whitespace-separated parts, so a
        // single word like "Annabel" keeps the button grey.
        val isFullNameValid = !validator.isEmpty(binding.etFirstName) &&
                firstName.length in 3..24 &&
                firstName.split("\\s+".toRegex()).size >= 2
        val isTermsChecked = binding.cbTerms.isChecked
        if (isFullNameValid && !firstFieldLogged) {
            analytics.logEvent("SignupScr_first_filled", null)
            firstFieldLogged = true
        }

        // The blue or grey event is logged on every keystroke, so each edit adds one analytics
        // event.
        if (isEmailValid && isPasswordValid && isFullNameValid && isTermsChecked) {
            binding.btnSignUp.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
            binding.btnSignUp.setTextColor(resources.getColor(R.color.white_black))
            analytics.logEvent("SignupScr_create_ac_blue", null)
        } else {
            binding.btnSignUp.setBackgroundResource(R.drawable.btn_common_rounded_corner_grey_4)
            analytics.logEvent("SignupScr_create_ac_grey", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground points PopupUtil's shared appContext at this activity.
        // showSignupBackpressDialog itself takes no context argument.
        PopupUtil.appContext = this
    }

    fun setTitleText(message: String) {
        // Called from the Google credential path to replace the title text while the sign-in
        // overlay is shown.
        titleView.text = message
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onStop() {
        // Runs on every stop, not only when finishing, so a set googleSignInClient is signed out
        // whenever the screen leaves view.
        super.onStop()
        if (googleSignInClient != null) {
            googleSignInClient!!.signOut()
        }
    }
}
