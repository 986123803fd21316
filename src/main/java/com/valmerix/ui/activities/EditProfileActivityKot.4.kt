package com.valmerix.ui.activities

import android.app.Dialog
import android.app.UiModeManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.LeaveCategoryActivity
import com.valmerix.activity.MultiActionClickListener
import com.valmerix.activity.RxObserverDispatcher
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.MultiLayoutDialogBinding
import com.valmerix.datamodels.UserProfile
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class EditProfileActivityKot : Hilt_EditProfileActivityKot(), View.OnClickListener {

    var userCacheManager: UserCacheManager? = null
    var currentUser: UserProfile? = null
    var tvName: TextView? = null
    var defaultPrefs: SharedPreferences? = null
    lateinit var appPreferences: SharedPreferences

    var catId: String? = null
    var catName: String? = null
    var lastClickTime = 0L
    var isProfileUpdated = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    var dialog: Dialog? = null

    var about: String? = ""
    var city: String? = ""
    var imagePath: String? = null
    var designation: String? = ""
    var institution: String? = ""
    var profileImage: RoundedImageView? = null
    var imageFile: File? = null

    lateinit var mVal: FormValidator
    var darkModeDialog: AlertDialog? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvUpgradeToInfinity -> {

                // Without a connection the purchase screen is not opened.
                if (!CommonUtil.isNetworkConnected(this)) {
                    androidx.compose.foundation.gestures.H.H(this)
                    return
                }
                val bundle = Bundle().apply {
                    putString("catId", catId)
                    putString("catName", catName)
                    // A courseId of "0" is passed together with the category, so the purchase is
                    // not tied to a single course.
                    putString("courseId", "0")
                    putString("ad_text", getString(R.string.valmerix_infinity_member))
                }

                Intent(
                    this, PaymentBaseActivity::class.java
                ).apply {
                    putExtras(bundle)
                    startActivity(this)
                }
            }
            R.id.ivInfo -> {
                val mDialog = MessageDialog(this)
                mDialog.showDialog(
                    "Important",
                    "Your message goes here",
                    getString(R.string.okay),
                    false
                ) { }
            }

            R.id.llChangePassword -> {
                firebaseAnalytics?.logEvent("MyProfile_Edit_change_password", null)
                val commonParams = CommonParams.Builder()
                // The user id is sent as the token, and the check only runs when userCacheManager
                // is not null, otherwise this line throws.
                commonParams.putParam(userCacheManager!!.userId, "token")
                commonParams.putParam("YOUR_API_KEY", "apiKey")
                val params = commonParams.build()

                RestClient.getApiService()
                    .isPasswordSet(params.map)
                    .enqueue(
                        PasswordCheckResolver(
                            this, params.toString()
                        )
                    )
            }

            R.id.ivBackButton -> {
                Intent().run {
                    // The result always reports RESULT_OK and carries whether the profile changed,
                    // so the caller can decide whether to refresh.
                    putExtra("is_Profile_Update", isProfileUpdated)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }

            R.id.ivAddImage, R.id.ivProfilePic, R.id.tvChangeImage -> openImagePicker()

            R.id.ivDone, R.id.btnUpdate -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated taps within one second
                if (currentTimeMillis - lastClickTime > 1000) {

                    // The timestamp is updated before validation, so a tap that fails validation
                    // still blocks another submit for the next second.
                    lastClickTime = currentTimeMillis

                    firebaseAnalytics?.logEvent("MyProfile_Edit_update_btn", null)
                    // Trimming with it <= ' ' drops all ASCII control characters and spaces at
                    // both ends, matching Java's String.trim rather than Kotlin's whitespace-aware
                    // trim.
                    val name = tvName?.text.toString().trim { it <= ' ' }
                    // The password field is read only when the profile reports no password set; if
                    // isPasswordSet is null it counts as not set, and otherwise an empty string is
                    // sent.
                    val password = if (currentUser?.isPasswordSet != true) {
                        binding.etEmail.text.toString().trim { it <= ' ' }
                    } else {
                        ""
                    }
                    about = binding.etAbout.text.toString().trim { it <= ' ' }
                    institution = binding.etInstitution.text.toString().trim { it <= ' ' }
                    designation = binding.etDesignation.text.toString().trim { it <= ' ' }
                    city = binding.etCity.text.toString().trim { it <= ' ' }
                    // The phone number is stored in imagePath, and that same value is what
                    // updateProfile receives as its second argument.
                    imagePath = binding.etPhone.text.toString().trim { it <= ' ' }

                    // Show only the first field error found
                    when {
                        // An empty phone is allowed here; only a non-empty value that fails the
                        // platform phone pattern is flagged.
                        !TextUtils.isEmpty(imagePath) &&
                            !Pattern.compile(Patterns.PHONE.toString()).matcher(imagePath.toString()).matches() ->
                            binding.tilPhone.error = "Enter your valid mobile number"

                        about.isNullOrEmpty() -> binding.tilAbout.error = "Tell us about yourself"
                        institution.isNullOrEmpty() -> binding.tilInstitution.error = "Enter your Institution/School name"
                        designation.isNullOrEmpty() -> binding.tilDesignation.error = "Enter your designation"
                        city.isNullOrEmpty() -> binding.tilCity.error = "Enter a valid city name"
                    }

                    // These checks run even when the when block above set an error, and && stops
                    // at the first failing check, so later validators are not called once one
                    // fails.
                    if (mVal.validatePhoneField(binding.etPhone) &&
                        mVal.validateTextInputEditText(10, about.toString()) &&
                        mVal.validateTextInputEditText(2, institution.toString()) &&
                        mVal.validateTextInputEditText(3, designation.toString()) &&
                        mVal.validateTextInputEditText(3, city.toString()) &&
                        mVal.validatePasswordEdit(binding.etEmail)
                    ) {
                        Log.d("EditProfileActivityKot", "updateProfile: .......")
                        updateProfile(name, imagePath.toString(), password, true)
                    }
                }
            }

            R.id.tvJoinLeave -> {
                startActivity(Intent(this, LeaveCategoryActivity::class.java))
            }

            R.id.tvLocateMe -> {
                // The locate button is hidden while the request runs; RxObserverDispatcher with
                // mode 2 is expected to restore it once the result arrives.
                binding.progressLocateMe.show()
                binding.tvLocateMe.visibility = View.GONE
                val commonParams = CommonParams.Builder()
                commonParams.putParam("YOUR_API_KEY", "apiKey")
                commonParams.putParam(userCacheManager?.userId, "token")

                RestClient.getRxApiService().getLocationFromIp(commonParams.build().map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RxObserverDispatcher(this, 2)
                    )
            }

            R.id.tvChangeLanguage -> {
                // A Ref.ObjectRef is used so the radio listener and MultiActionClickListener share
                // one mutable holder; it stays null until the user changes the selection.
                val newLanguage = Ref.ObjectRef<String>()
                firebaseAnalytics?.logEvent("MyProfile_Edit_change_language", null)
                val dialogView = layoutInflater.inflate(R.layout.dialog_choose_language, null, false)
                val cancelChangeLanguage = dialogView.findViewById<TextView>(R.id.cancelChLBtn)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cancelChLBtn))
                val changeLanguageBtn = dialogView.findViewById<TextView>(R.id.changeLanguageBtn)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.changeLanguageBtn))
                val rbEnglish = dialogView.findViewById<MaterialRadioButton>(R.id.rbEnglish)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.rbEnglish))
                val rbHindi = dialogView.findViewById<MaterialRadioButton>(R.id.rbHindi)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.rbHindi))
                val rgLanguage = dialogView.findViewById<RadioGroup>(R.id.rgLanguage)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.rgLanguage))
                dialogView.findViewById<TextView>(R.id.tvDialogTitle)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tvDialogTitle))

                val bottomSheetDialog =
                    BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3)
                // The cast requires the root of dialog_choose_language to be a RelativeLayout,
                // otherwise a ClassCastException is thrown.
                bottomSheetDialog.setContentView(dialogView as RelativeLayout)

                val pref = getSharedPreferences("apprater", 0)

                val defaultAppLocale: String = Locale.getDefault().language
                // If no language was ever chosen, the device locale is used, so any value other
                // than "hi" preselects English.
                val languageToLoad =
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(
                            "Locale.Helper.Selected.Language",
                            defaultAppLocale
                        )
                if (languageToLoad.equals("hi", ignoreCase = true)) {
                    rbHindi.isChecked = true
                } else {
                    rbEnglish.isChecked = true
                }
                rgLanguage.setOnCheckedChangeListener { _, id ->
                    newLanguage.element =
                        when (id) {
                            R.id.rbHindi -> {
                                "hi"
                            }

                            R.id.rbEnglish -> {
                                "en"
                            }

                            else -> {
                                ""
                            }
                        }
                }
                // This log runs before any selection change, so it always prints null here.
                Log.d("EditProfileActivityKot", "onClick: ....." + newLanguage.element)

                cancelChangeLanguage.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                changeLanguageBtn.setOnClickListener(
                    MultiActionClickListener(newLanguage, this, bottomSheetDialog, pref, 1)
                )
                // Showing a dialog on a finishing or destroyed activity throws a window error, so
                // the sheet is only shown while the activity is alive.
                if (!isFinishing && !isDestroyed) {
                    bottomSheetDialog.show()
                }
            }

            R.id.tvDarkMode -> {

                firebaseAnalytics?.logEvent("MyProfile_Edit_darkmode", null)
                // Unlike the safe call above, this line throws if firebaseAnalytics is null.
                firebaseAnalytics!!.logEvent("sb_Night_Mode", null)
                val dialogBinding = MultiLayoutDialogBinding.inflate(layoutInflater)

                // An unrecognised state leaves every radio button unchecked.
                when (CommonUtil.getDarkModeState(this)) {
                    "dark_mode_yes" -> dialogBinding.rbDarkModeYes.isChecked = true

                    "dark_mode_no" -> dialogBinding.rbDarkModeNo.isChecked = true

                    "dark_mode_system" -> dialogBinding.rbDarkModeSystem.isChecked = true
                }

                val systemService =
                    getSystemService(UI_MODE_SERVICE) as UiModeManager
                val darkModeListener = DarkModeListener(this, systemService)
                dialogBinding.rgDarkMode.setOnCheckedChangeListener(darkModeListener)

                val builder = AlertDialog.Builder(this)
                builder.setView(dialogBinding.rootView)

                darkModeDialog = builder.create()

                try {
                    // The window attributes are changed after show(), because the dialog window is
                    // only fully set up once it is shown.
                    if (!isFinishing && !isDestroyed) {
                        darkModeDialog!!.show()

                        val window = darkModeDialog!!.window
                        if (window != null) {
                            val paddingInDp = 20
                            val paddingInPx = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                paddingInDp.toFloat(),
                                getResources().displayMetrics
                            ).toInt()

                            val layoutParams = WindowManager.LayoutParams()
                            layoutParams.copyFrom(darkModeDialog!!.window!!.attributes)
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                            darkModeDialog!!.window!!.attributes = layoutParams

                            // With 20 dp padding on a 1080 px wide screen at density 3,
                            // paddingInPx is 60, so the dialog is 1080 - 120 = 960 px wide.
                            darkModeDialog!!.window!!.setLayout(
                                resources.displayMetrics.widthPixels - paddingInPx * 2,
                                WindowManager.LayoutParams.WRAP_CONTENT
                            )

                            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                            // This inset is given in raw pixels, 20 px, not the converted dp value
                            // used for the width.
                            val insetDrawable = InsetDrawable(colorDrawable, paddingInDp)

                            // A transparent inset background lets the layout's own rounded or
                            // shaped background show through with a margin.
                            darkModeDialog!!.window!!.setBackgroundDrawable(insetDrawable)
                        }
                        // This event is logged only after the dialog has been shown.
                        firebaseAnalytics!!.logEvent("App_dark_mode_view", null)
                    }
                } catch (e: Exception) {
                }
            }

            R.id.tvLogout -> {

                firebaseAnalytics?.logEvent("MyProfile_Edit_logout", null)

                val mDialog = DoubleButtonDialog(this)
                mDialog.showDoubleDialog(
                    null,
                    getString(R.string.msg_logout),
                    getString(R.string.no),
                    getString(R.string.yes),
                    false,
                    object : DoubleButtonDialog.DoubleDialogCallback {
                        override fun onPositive() {
                            val telephonyManager =
                                getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                            // networkOperatorName is empty when there is no SIM or no registered
                            // network, and that empty value is sent as is.
                            val carrierName = telephonyManager.networkOperatorName
                            val connectionMode = CommonUtil.getConnectionMode(
                                this@EditProfileActivityKot
                            )
                            val commonParams = CommonParams.Builder()
                            commonParams.putParam(userCacheManager?.userId, "token")
                            commonParams.putParam("YOUR_API_KEY", "apiKey")
                            commonParams.putParam(defaultPrefs?.getString("AndroidAdvertiserId", ""), "androidId")
                            commonParams.putParam(Build.VERSION.RELEASE, "androidVersion")
                            commonParams.putParam("5.3.4_rpsc", "appVersion")
                            commonParams.putParam(carrierName, "carrierName")
                            commonParams.putParam(connectionMode, "connectionMode")
                            commonParams.putParam(Build.BRAND, "brand")
                            commonParams.putParam(Build.MODEL, "model")
                            commonParams.putParam(Build.MANUFACTURER, "manufacturer")
                            val params = commonParams.build()
                            val call = RestClient.getApiService().signOut(params.map)
                            call.enqueue(SignOutCallback(this@EditProfileActivityKot, "SignOut", params.toString()))
                            // Local logout runs right after the sign-out call is queued, without
                            // waiting for the server to respond.
                            this@EditProfileActivityKot.logout2()
                        }

                        override fun onNegative() {}
                    })
            }
        }
    }
}
