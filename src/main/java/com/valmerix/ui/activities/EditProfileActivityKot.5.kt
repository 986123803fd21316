package com.valmerix.ui.activities


import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.activity.ClickDispatchListener
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.Course.ConfirmNameListener
import com.valmerix.Course.BottomSheetClickListener3
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.databinding.PlanExpiryBinding
import com.valmerix.databinding.EditProfileBinding
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.CommonUtil
import com.valmerix.util.FormValidator
import com.valmerix.util.ListViewUtil
import com.valmerix.util.PermissionHelper
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

class EditProfileActivityKot : Hilt_EditProfileActivityKot<EditProfileBinding>(), View.OnClickListener {

    var userCacheManager: UserCacheManager? = null
    var currentUser: UserProfile? = null
    var handler: Handler? = null
    var delayHandler: Handler? = null
    var composeInteropView: androidx.compose.ui.viewinterop.a? = null
    var credentialClient: androidx.credentials.playservices.b? = null
    var credentialRequester: androidx.credentials.playservices.c? = null
    var credentialHelper: androidx.credentials.playservices.d? = null
    var tvName: TextView? = null
    var subtitleTextView: TextView? = null
    var defaultPrefs: SharedPreferences? = null
    var appPreferences: SharedPreferences? = null
    var streakPrefs: SharedPreferences? = null
    var cachePreferences: SharedPreferences? = null
    var catId: String? = null
    var catName: String? = null
    var profileUpdated = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    var dialog: Dialog? = null
    var activity: EditProfileActivityKot? = null
    var about: String? = null
    var imagePath: String? = null
    var designation: String? = null
    var imagePicker: PermissionHelper? = null
    var profileImage: RoundedImageView? = null
    var imageFile: File? = null
    var locationHelper: FormValidator? = null

    /**
     * Reloads the cached user and redraws the form whenever another screen announces that the
     * stored profile changed.
     */
    val userDataUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The fresh copy replaces currentUser so later reads, such as the name used in the
            // prompt, see the updated data.
            currentUser = userCacheManager?.getUserData()
            bindUserData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((getBinding() as EditProfileBinding).rootView)
        activity = this
        userCacheManager = UserCacheManager(activity!!)
        currentUser = userCacheManager!!.getUserData()
        CommonUtil.setupScreen(this)
        (getBinding() as EditProfileBinding).headerLayout.headerBackground.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.screen_bg_white
            )
        )

        locationHelper = FormValidator(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // These preference files are opened by name with mode 0, which is private to the app.
        appPreferences = getSharedPreferences("user_level", 0)
        streakPrefs = getSharedPreferences("pref_streak_cache", 0)
        cachePreferences = getSharedPreferences("course_scheduler_cache", 0)
        getSharedPreferences("apprater", 0)

        // Category values fall back to the string "0", not null, so the later string checks do not
        // need a null branch for missing keys.
        catId = defaultPrefs?.getString("catId", "0")
        catName = defaultPrefs?.getString("catName", "0")

        // Stored count starts at -1 when absent and is read before it is bumped: the first opening
        // reads -1 and stores 0, the second reads 0 and stores 1, the third reads 1.
        val editProfileLaunchCount =
            defaultPrefs?.getLong("editProfileLaunchCount", -1L)
        // Written back right away, so an opening counts even if the screen is left without saving.
        val nextLaunchCount = editProfileLaunchCount?.plus(1)
        if (nextLaunchCount != null) {
            defaultPrefs?.edit()?.putLong("editProfileLaunchCount", nextLaunchCount)?.apply()
        }

        handler = Handler(Looper.getMainLooper())
        delayHandler = Handler(Looper.getMainLooper())

        composeInteropView = androidx.compose.ui.viewinterop.a(this, 8)
        credentialClient =
            androidx.credentials.playservices.b(this, 10)
        credentialRequester = androidx.credentials.playservices.c(this, 6)
        credentialHelper = androidx.credentials.playservices.d(this, 8)

        userCacheManager = UserCacheManager(this)
        currentUser = userCacheManager!!.getUserData()
        imagePicker = PermissionHelper(this)
        // Header views come from the included toolbar layout and are looked up directly, not
        // through the binding.
        val ivBack = findViewById<ImageView>(R.id.ivBackButton)
        val ivAddImage = findViewById<ImageView>(R.id.ivAddImage)
        val ivInfo = findViewById<ImageView>(R.id.ivInfo)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.setText(R.string.edit_profile)
        tvTitle.setGravity(Gravity.START)
        profileImage = findViewById(R.id.ivProfilePic)
        val ivDone = findViewById<ImageView>(R.id.ivDone)
        tvName = findViewById(R.id.tvName)
        subtitleTextView = findViewById(R.id.tvChangePassword)
        val tvJoinLeave = findViewById<TextView>(R.id.tvJoinLeave)
        (getBinding() as EditProfileBinding).etAbout.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (getBinding() as EditProfileBinding).etDesignation.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (getBinding() as EditProfileBinding).etInstitution.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (getBinding() as EditProfileBinding).etCity.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (getBinding() as EditProfileBinding).etProfile.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (getBinding() as EditProfileBinding).clickArea.setOnClickListener(this)
        // All clickable views share this activity as their listener, so the click handler must
        // tell them apart by view ID.
        ivInfo.setOnClickListener(this)

        (getBinding() as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setOnClickListener(this)
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener(this)
        ivAddImage.setOnClickListener(this)
        profileImage?.setOnClickListener(this)

        (getBinding() as EditProfileBinding).btnUpdate.setOnClickListener(this)
        ivDone.setOnClickListener(this)
        tvJoinLeave.setOnClickListener(this)
        // The form is filled before the watchers are attached, so loading existing values does not
        // trigger validation messages or button changes.
        bindUserData()
        // A null user is treated like a non-Infinity user, so the upgrade option stays visible.
        if (currentUser != null && currentUser!!.isInfinityUser()) (getBinding() as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setVisibility(
            View.GONE
        ) else (getBinding() as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setVisibility(View.VISIBLE)

        (getBinding() as EditProfileBinding).etProfile.addTextChangedListener(ProfileTextWatcher())

        (getBinding() as EditProfileBinding).etAbout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Bounds for the about text are 10 to 300 characters; an empty field gets its own
                // message before the length checks.
                if (s.isEmpty()) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilAbout.error = "Tell us about yourself"
                } else if (s.length < 10) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilAbout.error = "Enter atleast 10 character"
                } else if (s.length > 300) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilAbout.error =
                        "Maximum 300 characters are allowed"
                } else {
                    // The button is re-enabled and recoloured only when this field is valid; the
                    // error state is also switched off so the layout does not keep the space
                    // reserved for the message.
                    androidx.compose.runtime.g.F((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).btnUpdate.setTextColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                    )
                    (getBinding() as EditProfileBinding).btnUpdate.setBackgroundColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                    )
                    (getBinding() as EditProfileBinding).tilAbout.error = null
                    (getBinding() as EditProfileBinding).tilAbout.isErrorEnabled = false
                }
            }
        })

        // The phone watcher is attached only when phone validation is required; otherwise the
        // phone field never changes the update button.
        if (CommonUtil.isPhoneValidationRequired(this)) (getBinding() as EditProfileBinding).etPhone.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Bounds for the phone number are 2 to 20 characters, counted on the raw text, so
                // spaces and symbols count too.
                if (s.isEmpty()) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilPhone.error = "Enter your Phone Number"
                } else if (s.length < 2) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilPhone.error = "Enter Valid Phone Number"
                } else if (s.length > 20) {
                    androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).tilPhone.error =
                        "Maximum 20 characters are allowed"
                } else {
                    androidx.compose.runtime.g.F((getBinding() as EditProfileBinding).btnUpdate)
                    (getBinding() as EditProfileBinding).btnUpdate.setTextColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                    )
                    (getBinding() as EditProfileBinding).btnUpdate.setBackgroundColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                    )
                    (getBinding() as EditProfileBinding).tilPhone.error = null
                    (getBinding() as EditProfileBinding).tilPhone.isErrorEnabled = false
                }
            }
        })
        (getBinding() as EditProfileBinding).etDesignation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Bounds for the designation are 2 to 50 characters.
                when {
                    s.isEmpty() -> {
                        // Every watcher sets the update button on its own, so the button reflects
                        // only the field that was edited last, not the whole form.
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilDesignation.error =
                            "Enter your designation"
                    }

                    s.length < 2 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilDesignation.error =
                            "Enter atleast 2 character"
                    }

                    s.length > 50 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilDesignation.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        androidx.compose.runtime.g.F((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (getBinding() as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (getBinding() as EditProfileBinding).tilDesignation.error = null
                        (getBinding() as EditProfileBinding).tilDesignation.isErrorEnabled = false
                    }
                }
            }
        })

        (getBinding() as EditProfileBinding).etInstitution.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Bounds for the institution are 3 to 50 characters.
                when {
                    s.isEmpty() -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilInstitution.error =
                            "Enter your Institution/School name"
                    }

                    s.length < 3 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilInstitution.error =
                            "Enter atleast 3 character"
                    }

                    s.length > 50 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilInstitution.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        androidx.compose.runtime.g.F((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (getBinding() as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (getBinding() as EditProfileBinding).tilInstitution.error = null
                        (getBinding() as EditProfileBinding).tilInstitution.isErrorEnabled = false
                    }
                }
            }
        })

        (getBinding() as EditProfileBinding).etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Bounds for the city are 3 to 50 characters.
                when {
                    s.isEmpty() -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilCity.error = "Enter a valid city name"
                    }

                    s.length < 3 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilCity.error =
                            "Enter atleast 3 character"
                    }

                    s.length > 50 -> {
                        androidx.compose.runtime.g.z((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).tilCity.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        androidx.compose.runtime.g.F((getBinding() as EditProfileBinding).btnUpdate)
                        (getBinding() as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (getBinding() as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (getBinding() as EditProfileBinding).tilCity.error = null
                        (getBinding() as EditProfileBinding).tilCity.isErrorEnabled = false
                    }
                }
            }
        })

        (getBinding() as EditProfileBinding).optionsLayout.firstOption.setOnClickListener(this)
        (getBinding() as EditProfileBinding).optionsLayout.secondOption.setOnClickListener(this)
        (getBinding() as EditProfileBinding).optionsLayout.fourthOption.setOnClickListener(this)
        (getBinding() as EditProfileBinding).optionsLayout.thirdOption.setOnClickListener(this)


        // On API 33 and above the receiver is registered with the platform as not exported; below
        // that it goes through LocalBroadcastManager. A sender has to reach whichever of the two
        // is registered on the running API level, since each only hears its own channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                /* context = */ this,
                /* receiver = */ userDataUpdatedReceiver,
                /* filter = */ IntentFilter("user_data_updated"),
                /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(userDataUpdatedReceiver, IntentFilter("user_data_updated"))


        (getBinding() as EditProfileBinding).actionView.setOnClickListener(ClickDispatchListener(this, 14))

        // On the first visit of a school-class user, ask whether the profile name is the student's or the parent's
        val visit = defaultPrefs!!.getInt("editProfileVisit", 1)
        // catName falls back to "0" when unset, which matches none of these prefixes, so users
        // without a stored category never see the name prompt.
        if (visit == 1 && (catName!!.contains("Class") || catName!!.startsWith("LKG") || catName!!.startsWith(
                "UKG"
            ))
        ) {
            // The visit flag is set to 2 before the sheet is shown, so the prompt appears at most
            // once even if the user leaves or the process dies while it is open.
            defaultPrefs!!.edit().putInt("editProfileVisit", 2).apply()
            val bottomSheetDialog = BottomSheetDialog(
                this, R.style.AppBottomSheetDialogTheme3
            )
            val layoutId = R.layout.bsd_change_name_popup
            val layoutInflater = layoutInflater
            val view2 = layoutInflater.inflate(layoutId, null, false)
            // Each required view of the sheet layout is looked up by ID and a missing one fails at
            // once with its resource name, rather than surfacing later as a null dereference
            // inside a click listener.
            val rootLayout = ViewBindings.findChildViewById(view2, R.id.cancelConfirm) as LinearLayout?
            if (rootLayout == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.cancelConfirm)
                )
            )
            val etProfileName = ViewBindings.findChildViewById(view2, R.id.etProfileName) as TextInputEditText?
            if (etProfileName == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.etProfileName)
                )
            )
            val ivIcon = ViewBindings.findChildViewById(view2, R.id.ivIcon) as ImageView?
            if (ivIcon == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.ivIcon)
                )
            )
            val etProfileNameLayout = ViewBindings.findChildViewById(view2, R.id.profileName) as TextInputLayout?
            if (etProfileNameLayout == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(
                        R.id.profileName
                    )
                )
            )
            val studentParent = ViewBindings.findChildViewById(view2, R.id.studentParent) as LinearLayout?
            if (studentParent == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(
                        R.id.studentParent
                    )
                )
            )
            val tv1 = ViewBindings.findChildViewById(view2, R.id.tv1) as TextView?
            if (tv1 == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.tv1)
                )
            )
            val tv3 = ViewBindings.findChildViewById(view2, R.id.tv3) as TextView?
            if (tv3 == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.tv3)
                )
            )
            val tvCancel = ViewBindings.findChildViewById(view2, R.id.tvCancel) as TextView?
            if (tvCancel == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(
                        R.id.tvCancel
                    )
                )
            )
            val tvConfirm = ViewBindings.findChildViewById(view2, R.id.tvConfirm) as TextView?
            if (tvConfirm == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(
                        R.id.tvConfirm
                    )
                )
            )
            val tvParent = ViewBindings.findChildViewById(view2, R.id.tvParent) as TextView?
            if (tvParent == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(
                        R.id.tvParent
                    )
                )
            )
            val tvStudent = ViewBindings.findChildViewById(view2, R.id.tvStudent) as TextView?
            if (tvStudent == null) throw NullPointerException(
                "Missing required view with ID: ".concat(
                    view2.resources.getResourceName(R.id.tvStudent)
                )
            )
            // The binding is built only after every lookup above succeeded, so the listeners that
            // receive it can rely on all of its views being present.
            val layout = PlanExpiryBinding(
                view2 as ConstraintLayout, rootLayout, etProfileName, ivIcon,
                etProfileNameLayout, studentParent, tv1, tv3, tvCancel,
                tvConfirm, tvParent, tvStudent
            )

            // Content is set before views are hidden; the name field and its helper text stay
            // hidden until one of the choices reveals them.
            bottomSheetDialog.setContentView(view2)
            etProfileNameLayout.visibility = View.GONE
            tv3.visibility = View.GONE
            // The sheet cannot be dismissed by tapping outside or pressing back, so it closes only
            // through its own buttons.
            bottomSheetDialog.setCancelable(false)
            // currentUser must be non-null here; a missing cached user throws before the sheet is
            // shown.
            val us = currentUser!!.name
            // The name is trimmed so stray spaces from the stored profile do not show inside the
            // quotes.
            tv1.text =
                "Is '" + us.trim() + "' the name of student or parent?"
            tvStudent.setOnClickListener(MultiActionClickListener(9, this, bottomSheetDialog))
            tvParent.setOnClickListener(
                MultiActionClickListener2(6, layout, this)
            )
            tvConfirm.setOnClickListener(
                ConfirmNameListener(
                    layout,
                    this,
                    bottomSheetDialog,
                    4
                )
            )

            tvCancel.setOnClickListener(
                BottomSheetClickListener3(
                    bottomSheetDialog,
                    3
                )
            )

            bottomSheetDialog.show()
        }

        // The stored count is 1 on the third opening of this screen
        if (editProfileLaunchCount == 1L) {
            onRepeatLaunch()
        }

        // Back always finishes with RESULT_OK; the caller tells from is_Profile_Update whether
        // anything was saved.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                // profileUpdated stays false unless something else in the screen sets it, so a
                // plain back press reports no change.
                intent.putExtra("is_Profile_Update", profileUpdated)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

}
