/*
 * Runs the sign-in screen: email and password login, Google credential sign-in, and entry points
 * to OTP login, sign-up, password help and support. Both login paths build a CommonParams map of
 * account, app, device and referral fields, then send it through RestClient on an IO thread. The
 * response is handed to LoginResultObserver or LoginGoogleObserver on the main thread. Fields
 * carry state between callbacks: prefs supplies the referral values, canSubmit stops a second
 * email submit, and analytics logs each screen action. onCreate must run first because it creates
 * binding, prefs, analytics and the Google helper, which the click, back and result handlers
 * dereference with !!.
 */
package com.valmerix.signin_signup.ui

import com.valmerix.util.NoSpaceInputFilter
import com.valmerix.util.ListViewUtil
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.credentials.CredentialManager
import androidx.preference.PreferenceManager

import com.valmerix.R
import com.valmerix.callback.ExitPopupCallback
import com.valmerix.commondialog.CommonDialog
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoaderDialog
import com.valmerix.databinding.ActivityLoginBinding
import com.valmerix.datamodels.UserDetails
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.signin_signup.utils.GoogleSigninClass
import com.valmerix.signin_signup.utils.SocialLoginCallback
import com.valmerix.ui.fragments.PhoneVerificationFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ExitPopupManager
import com.valmerix.util.InputValidator
import com.valmerix.util.NetworkUtil
import com.valmerix.util.UserCacheManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.api.client.json.gson.GsonFactory
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Objects

/**
 * Implements View.OnClickListener so that one onClick serves every tappable view wired in
 * onCreate. Implements PhoneVerificationFragment.BottomSheetListener so that sheet can report back
 * through onSupportRequestSent.
 */
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener, PhoneVerificationFragment.BottomSheetListener {

    lateinit var credentialManager: CredentialManager
    /**
     * Created in onCreate with the web client id and the credential manager; its onCredential
     * callback is where a Google account becomes a socialLogin request.
     */
    var googleSignInHelper: GoogleSigninClass? = null
    lateinit var formValidator: InputValidator

    @JvmField var prefs: SharedPreferences? = null
    @JvmField var userCacheManager: UserCacheManager? = null
    @JvmField var userDetails: com.valmerix.datamodels.UserProfile? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    /**
     * Bound to tvGoogleButton by findViewById rather than through binding; setStatusText writes
     * here, and the Google path pulses its alpha while the request runs.
     */
    @JvmField var statusText: TextView? = null
    @JvmField var vibrator: Vibrator? = null
    /**
     * Latches after the first valid email, so LoginScr_email_filled is logged at most once per
     * activity instance however often the field is edited afterwards.
     */
    var emailLogged = false
    /**
     * Mirrors the eye toggle; false is the masked state that the ivShow branch switches away from.
     */
    var passwordVisible = false
    /**
     * Registered on the Facebook login button in onCreate; the button reports its result through
     * it.
     */
    var callbackManager: CallbackManagerImpl? = null
    @JvmField var clickedLink: String? = null

    var messsage: String? = ""
    /**
     * Always empty; sent as the "sex" field of the social login request.
     */
    val gender: String = ""
    /**
     * Gate for email login: it is cleared just before signIn is sent, so further taps or Done
     * presses send nothing while it stays false.
     */
    @JvmField var canSubmit: Boolean = true
    /** The user's first name, handed to course selection after login. */
    @JvmField var message: String? = null
    /** The link the app was opened with (prefs "clicked_link"), followed once login is done. */
    @JvmField var deepLink: String? = null

    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so the no-title and fullscreen
        // flags come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        userCacheManager = UserCacheManager(this)
        analytics = FirebaseAnalytics.getInstance(this)
        // Default shared preferences are read for clicked_link, install_referrer,
        // AndroidAdvertiserId and accounts_created, and written for home_method.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Both fields read the same key with "" as the default, so a missing key gives an empty
        // string, not null; only clickedLink feeds the email login's registrationUrl.
        deepLink = prefs!!.getString("clicked_link", "")
        clickedLink = prefs!!.getString("clicked_link", "")
        formValidator = InputValidator(this)

        // Optional email passed in by the launching intent; when present it pre-fills the form
        // further down.
        val getEmail = intent.getStringExtra("email")
        statusText = findViewById(R.id.tvGoogleButton)
        callbackManager = CallbackManagerImpl()
        credentialManager = CredentialManager.create(this)
        googleSignInHelper = GoogleSigninClass(getString(R.string.default_web_client_id),
            credentialManager,
            this,
            object : SocialLoginCallback {
                // runOnUiThread runs the body at once if already on the UI thread and posts it
                // otherwise; the body touches views and starts an animator, so it needs that
                // thread.
                override fun onCredential(credential: com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) {
                    runOnUiThread {
                        // Falls back to "" when the credential has no picture, so pic_big is never
                        // null.
                        var userPhoto =
                            credential.profilePictureUri?.toString() ?: ""
                        val id = credential.id
                        val email = credential.givenName
                        val firstName = credential.familyName
                        val lastName = credential.idToken
                        try {
                            binding!!.rlPlaceholder.visibility = View.VISIBLE
                            setStatusText(getString(R.string.signin_in))
                            // The status label fades from 0 to 1 over 500 ms and back, repeating
                            // without end until something cancels the animator; this same instance
                            // is passed to LoginGoogleObserver with the activity.
                            val valueAnimator = ObjectAnimator.ofFloat(
                                statusText, View.ALPHA, 0f, 1f
                            ).apply {
                                duration = 500
                                repeatCount = ValueAnimator.INFINITE
                                repeatMode = ValueAnimator.REVERSE
                            }
                            valueAnimator.start()
                            val inReferrer = prefs!!.getString("install_referrer", "")
                            // putParam takes the value first and the field name second. The values
                            // come from the credential fields as assigned above, blanks for
                            // birthday and access token, the stored install referrer unformatted,
                            // the advertiser id, and the carrier and country from AppConstants.
                            val params = CommonParams.Builder()
                            params.putParam("YOUR_API_KEY", "apiKey")
                            params.putParam(id, "email")
                            params.putParam(email, "first_name")
                            params.putParam(firstName, "last_name")
                            params.putParam("", "birthday_date")
                            params.putParam(gender, "sex")
                            params.putParam("", "access_token")
                            params.putParam(userPhoto, "pic_big")
                            params.putParam(lastName, "socialUserID")
                            params.putParam("g+", "userType")
                            params.putParam(534, "AppVersion")
                            params.putParam(inReferrer, "registrationUrl")
                            params.putParam(prefs!!.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId")
                            // Concatenating with "" turns a null carrier or country into the text
                            // "null" instead of dropping the field.
                            params.putParam("" + AppConstants.carrierName, "ER_CarrierName")
                            params.putParam("" + AppConstants.countryCode, "ER_CountryCode")

                            val p = CommonParams(params)
                            // The request runs on the IO scheduler and is observed on the main
                            // thread, so the observer can touch views. Any exception while
                            // building or subscribing is only printed, and the placeholder stays
                            // visible.
                            RestClient.getApiService().socialLogin(p.map)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    LoginGoogleObserver(
                                        this@LoginActivity, valueAnimator
                                    )
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })

        val logo = findViewById<ImageView>(R.id.ivLogo)

        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)

        // WEB_ONLY forces the browser flow. "rerequest" makes Facebook ask again for permissions
        // the user declined earlier, here public_profile and email.
        binding!!.loginButton.loginBehavior = LoginBehavior.WEB_ONLY
        binding!!.loginButton.authType = "rerequest"
        binding!!.loginButton.permissions = listOf("public_profile", "email")

        binding!!.loginButton.registerCallback(this.callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })
        // The OTP entry is shown or hidden from CommonUtil.isOtpLoginDisabled each time the screen
        // is created.
        if (CommonUtil.isOtpLoginDisabled(this)) {
            binding!!.tvLoginWithOTP.visibility = View.GONE
        } else {
            binding!!.tvLoginWithOTP.visibility = View.VISIBLE
        }

        val darkThemeOption =
            CommonUtil.getDarkModeOption(this@LoginActivity)
        val uiMode = resources.configuration.uiMode
        darkThemeOption.equals("dark_mode_yes", ignoreCase = true)

        // Input filters apply in array order, so the email text must pass ListViewUtil.emailFilter
        // and then NoSpaceInputFilter; the password only blocks spaces.
        binding!!.etEmail.filters = arrayOf<InputFilter>(ListViewUtil.emailFilter, NoSpaceInputFilter())
        binding!!.etPassword.filters = arrayOf<InputFilter>(NoSpaceInputFilter())
        // With a pre-filled email, focus and the keyboard go straight to the password field.
        if (!TextUtils.isEmpty(getEmail)) {
            binding!!.etEmail.setText(getEmail)
            binding!!.etPassword.requestFocus()
            CommonUtil.showKeyboard(this, binding!!.etPassword)
        }

        binding!!.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val email = s.toString().trim { it <= ' ' }
                if (!InputValidator.isFieldEmpty(binding!!.etEmail) && email.matches(
                        Patterns.EMAIL_ADDRESS.toString().toRegex()
                    ) && !emailLogged
                ) {
                    analytics!!.logEvent("LoginScr_email_filled", null)
                    emailLogged = true
                }
            }
        })
        binding!!.etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the keyboard replays the login button's click, so the same validation
                // and canSubmit gate apply. Returning true consumes the action, and other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding!!.btnLogin.performClick()
                    return true
                }
                return false
            }
        })


        // Every view routes to onClick below, which tells them apart by id.
        binding!!.cvGoogleButton.setOnClickListener(this)
        binding!!.cvFacebookButton.setOnClickListener(this)
        binding!!.ivShow.setOnClickListener(this)
        binding!!.tvLoginWithOTP.setOnClickListener(this)
        binding!!.tvTroubleSignIn.setOnClickListener(this)
        binding!!.btnLogin.setOnClickListener(this)
        binding!!.tvSignUp.setOnClickListener(this)

        analytics!!.logEvent("LoginScr_view", null)
        binding!!.rlRoot.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Keyboard height is taken as the part of the root lying below the visible
                    // frame. Example: root 2000 px tall with a visible bottom of 1400 gives 600
                    // px, which is above 2000 × 0.15 = 300, so the root slides up 400 px. A
                    // visible bottom of 1900 gives 100 px, and the root slides back to 0. The
                    // check runs on every layout pass.
                    val r = Rect()
                    binding!!.rlRoot.getWindowVisibleDisplayFrame(r)
                    val screenHeight: Int = binding!!.rlRoot.height
                    val keypadHeight = screenHeight - r.bottom
                    if (keypadHeight > screenHeight * 0.15) {
                        binding!!.rlRoot.animate().translationY(
                            (-400f))
                            .setInterpolator(AccelerateInterpolator())
                            .start()

                    } else {
                        binding!!.rlRoot.animate().translationY(0f)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                    }
                }
            })

    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Once AppConstants.exitPopupCount is 4 or more the screen closes outright. At 3 or less, the
     * count becomes part of the event name, for example LoginScr_exit_popup_google_2, and the
     * popup is shown. This method never changes the count. Continue fires the Google button's
     * click, and Exit finishes.
     */
    override fun onBackPressed() {
        if (AppConstants.exitPopupCount > 3) {
            finish()
        } else {
            analytics!!.logEvent("LoginScr_exit_popup_google_" + AppConstants.exitPopupCount, null)
            ExitPopupManager.showExitPopup(object : ExitPopupCallback {
                override fun onContinue() {
                    binding!!.cvGoogleButton.callOnClick()
                }

                override fun onExit() {
                    finish()
                }


            })
        }
    }

    /**
     * The thank-you sheet appears 800 ms after the phone-verification sheet reports a sent
     * request, on the calling thread's looper; requireNonNull throws if that thread has no looper.
     * The Ok listener receives the dialog.
     */
    override fun onSupportRequestSent() {
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
        val bottomSheetView = LayoutInflater.from(this).inflate(
            R.layout.thankyourequestbottomsheet, null
        )
        dialog.setContentView(bottomSheetView)
        bottomSheetView.findViewById<View>(R.id.tvThankYouOk)
            .setOnClickListener(ThankYouOkClickListener(dialog))
        Handler(Objects.requireNonNull(Looper.myLooper())!!).postDelayed(
            { dialog.show() },
            800
        )
    }

    /**
     * Hides the keyboard and vibrates for 50 ms only when VIBRATE is granted. Then for 200 ms the
     * button's text fades from white to the fixed colour while its background fades from that
     * colour to white. Navigation is posted separately at 500 ms, after the animation ends, apart
     * from LoginAnimationListener. Handler() binds to the calling thread's looper, so this must
     * run on a looper thread such as main.
     */
    fun playLoginSuccess() {
        CommonUtil.hideSoftKeyboard(this)
        val vibratePermission = checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
        if (vibratePermission == PackageManager.PERMISSION_GRANTED) {
            vibrator!!.vibrate(50)
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofObject(
                binding!!.btnLogin,
                "textColor",
                ArgbEvaluator(),
                Color.WHITE,
                -0xfde2c6
            ).setDuration(200),
            ObjectAnimator.ofObject(
                binding!!.btnLogin,
                "backgroundColor",
                ArgbEvaluator(),
                -0xfde2c6,
                Color.WHITE
            ).setDuration(200)
        )
        animatorSet.addListener(LoginAnimationListener(this))
        animatorSet.start()
        Handler().postDelayed(
            LoginNavigateTask(this), 500
        )
    }


    fun setStatusText(status: String) {
        statusText!!.text = status
    }

    /**
     * "Try email" only dismisses, leaving the user on the form; "Try phone" opens
     * NewSignUpActivity and then dismisses. The sheet is shown and logged only while the activity
     * is neither finishing nor destroyed, since showing a dialog on a dead window throws; other
     * exceptions from show are printed.
     */
    fun showLoginErrorDialog() {
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)

        val v = LayoutInflater.from(this).inflate(
            R.layout.dialog_login_error,null
        )
        val tvTryEmail = v.findViewById<TextView>(R.id.tvTryEmail)
        val tvTryPhone = v.findViewById<TextView>(R.id.tvTryPhone)
        dialog.setContentView(v)

        tvTryEmail.setOnClickListener {
            dialog.dismiss()
        }

        tvTryPhone.setOnClickListener {
            startActivity(Intent(this,NewSignUpActivity::class.java))
            dialog.dismiss()
        }

        try {
            if (!isFinishing && !isDestroyed) {
                analytics!!.logEvent("LoginScr_loginFail_popup_view", null)
                dialog.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Ids are checked with separate ifs rather than else-if; a view has one id, so at most one
     * branch runs per click.
     */
    override fun onClick(v: View) {

        // home_method is saved and the click logged even when there is no network, in which case
        // the tap does nothing visible. NetworkUtil.context is set before isNetworkAvailable is
        // asked.
        if (v.id == R.id.cvGoogleButton) {
            prefs!!.edit().putString("home_method", "google").apply()
            analytics!!.logEvent("LoginScr_google_button_click", null)
            NetworkUtil.context = this
            if (NetworkUtil.isNetworkAvailable()) {
                googleSignInHelper!!.startSignIn()
            }

        }
        // This card does not use loginButton; it opens ForgotPasswordActivity with isFacebookLogin
        // set to true.
        if (v.id == R.id.cvFacebookButton) {
            prefs!!.edit().putString("home_method", "facebook").apply()
            analytics!!.logEvent("LoginScr_facebook_button_click", null)
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra("isFacebookLogin", true)
            startActivity(intent)
        }

        if (v.id == R.id.tvLoginWithOTP) {
            analytics!!.logEvent("LoginScr_login_otp_click", null)
            startActivity(Intent(this, LoginOtpActivity::class.java))
        }

        // Each option in the trouble sheet gets a listener holding both the activity and the
        // dialog.
        if (v.id == R.id.tvTroubleSignIn) {
            val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
            val bottomSheetView = LayoutInflater.from(this).inflate(
                R.layout.trouble_signin_bottomsheet,null
            )
            dialog.setContentView(bottomSheetView)

            bottomSheetView.findViewById<View>(R.id.tvForgotPassword).setOnClickListener(
                ForgotPasswordClickListener(this, dialog)
            )

            bottomSheetView.findViewById<View>(R.id.tvContactSupport).setOnClickListener(
                ContactSupportClickListener(this, dialog)
            )
            dialog.show()
        }

        if (v.id == R.id.btnLogin) {
            CommonUtil.hideKeyboard(this, v)
            analytics!!.logEvent("LoginScr_login_click", null)
            // && short-circuits left to right: a bad email stops before the password check.
            // Because canSubmit comes last, field errors still show while a request is pending.
            if (formValidator.validateEmail(binding!!.etEmail) && formValidator!!.validateNotEmpty(
                    binding!!.etPassword, getString(R.string.error_password_field_empty)
                ) && canSubmit
            ) {
                canSubmit = false
                binding!!.btnLogin.setText(R.string.signin_in)
                // Values are trimmed here even though the filters already block spaces.
                val email = binding!!.etEmail.text.toString().trim()
                val password = binding!!.etPassword.text.toString().trim()
                val inReferrer = prefs!!.getString("install_referrer", "")
                // Example: referrer "r1" and link "k1" give "Referrer: r1 URL: k1". A link alone
                // gives " URL: k1" with a leading space, and neither gives "".
                val currentLink = StringBuilder()
                if (!TextUtils.isEmpty(inReferrer)) {
                    currentLink.append("Referrer: ").append(inReferrer)
                }
                if (!TextUtils.isEmpty(clickedLink)) {
                    currentLink.append(" URL: ").append(clickedLink)
                }
                val params = CommonParams.Builder()
                params.putParam("YOUR_API_KEY", "apiKey")
                params.putParam(email, "userName")
                params.putParam(password, "Password")
                params.putParam(534, "AppVersion")
                params.putParam(currentLink.toString(), "registrationUrl")
                params.putParam("" + AppConstants.carrierName, "ER_CarrierName")
                params.putParam("" + AppConstants.countryCode, "ER_CountryCode")
                val p = CommonParams(params)
                // Same IO and main-thread scheduling as the Google path; LoginResultObserver
                // receives the activity.
                RestClient.getApiService().signIn(p.map)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoginResultObserver(this))
            }
        }

        if (v.id == R.id.tvSignUp) {
            analytics!!.logEvent("LoginScr_createAcc_click", null)
            // accounts_created of 0 or 1 opens NewSignUpActivity and closes this screen; 2 or more
            // shows the account-limit dialog instead.
            val createdAccounts = prefs!!.getInt("accounts_created", 0)
            if (createdAccounts < 2) {
                startActivity(Intent(this, NewSignUpActivity::class.java))
                finish()
            } else {
                CommonDialog(this).showDialog(
                    "Device Blocked to Create New Account",
                    getString(R.string.account_limit_message),
                    getString(R.string.okay),
                    false,
                    AccountLimitDialogListener()
                )
            }
        }
        // Password input types switch the field to a monospace font, so the asset font is
        // reapplied after each toggle and the cursor is moved to the end. A failing setSelection
        // is ignored.
        if (v.id == R.id.ivShow) {
            val myCustomFont = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
            if (!passwordVisible) {
                passwordVisible = true
                binding!!.ivShow.setImageResource(R.drawable.ic_eye_show)
                // TYPE_CLASS_TEXT alone shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD
                // masks them again.
                binding!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                passwordVisible = false
                binding!!.ivShow.setImageResource(R.drawable.ic_eye_hide)
                binding!!.etPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            binding!!.etPassword.typeface = myCustomFont
            try {
                binding!!.etPassword.setSelection(binding!!.etPassword.text.length)
            } catch (_: Exception) {
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Registers this activity on ExitPopupManager each time it returns to the foreground,
        // before any back press can call showExitPopup.
        ExitPopupManager.currentActivity = this
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data gives a null result, and then nothing happens. On failure, status 12501 shows
        // the cancelled message and any other code shows the generic error; both dismiss
        // LoaderDialog.
        if (requestCode == 810) {
            val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            if (result != null) {
                if (result.isSuccess) {
                    val acct = result.signInAccount
                } else {
                    if (result.status.statusCode == 12501) {
                        Toast.makeText(
                            this, getString(R.string.google_login_cancelled), Toast.LENGTH_SHORT
                        ).show()
                        LoaderDialog.dismissLoader()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                        LoaderDialog.dismissLoader()
                    }
                }
            }
        } else if (requestCode == 501) {
            // The toast appears only on RESULT_OK, but playLoginSuccess runs for any result code
            // of request 501.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Credentials saved", Toast.LENGTH_SHORT).show()
            }
            playLoginSuccess()
        }
    }

    companion object {

        const val DEFAULT_STATE = 0

        // Loads the JSON factory and the HTTP transport classes eagerly
        init {
            GsonFactory.getDefaultInstance()
            com.google.api.client.http.javanet.NetHttpTransport()
        }
    }


    // The login-failure sheet's listener (CourseActionClickListener) logs here.
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics ?: FirebaseAnalytics.getInstance(this).also { analytics = it }
}
