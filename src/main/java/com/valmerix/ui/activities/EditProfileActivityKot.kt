package com.valmerix.ui.activities

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.activity.SplashScreenActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CourseItemBinding
import com.valmerix.databinding.EditProfileBinding
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.datamodels.UserProfile
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.EditProfileReminder
import com.valmerix.util.FilePicker
import com.valmerix.util.FormValidator
import com.valmerix.util.PermissionHelper
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.EditProfileViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import androidx.viewbinding.ViewBindings
import com.obromex.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import retrofit2.Call

@AndroidEntryPoint
class EditProfileActivityKot : BaseActivityForBinding<EditProfileBinding>(), View.OnClickListener {
    companion object {
        const val STORAGE_REQUEST_CODE = 0
    }

    /**
     * Only intents carrying "phone_number" change state. Others are ignored, and the field and the
     * phone input are updated together so they stay in sync.
     */
    private val userDataUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("phone_number")) {
                phoneNumber = intent.getStringExtra("phone_number")
                binding.phone.setText(phoneNumber)
            }
        }
    }
    private val viewModel by viewModels<EditProfileViewModel>()
    private var userCacheManager: UserCacheManager? = null
    private var currentUser: UserProfile? = null
    var handler: Handler? = null
    var delayHandler: Handler? = null
    private var composeInteropView: androidx.compose.ui.viewinterop.a? = null
    protected var credentialClient: androidx.credentials.playservices.b? = null
    protected var credentialRequester: androidx.credentials.playservices.c? = null
    protected var credentialHelper: androidx.credentials.playservices.d? = null
    var tvName: TextView? = null
    var subtitleTextView: TextView? = null
    var defaultPrefs: SharedPreferences? = null
    var appPreferences: SharedPreferences? = null
    var streakPrefs: SharedPreferences? = null
    var cachePreferences: SharedPreferences? = null
    var catId: String? = null
    var catName: String? = null
    var lastClickTime: Long = 0
    var shouldRefresh: Boolean = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    private var phoneNumber: String? = null
    var isInitialized: Boolean = true
    var darkModeChecked: Boolean = false
    var dialog: Dialog? = null
    private var isProcessing: Boolean = false
    override fun inflateViewBinding(): EditProfileBinding {
        // Inflated with no parent and attachToRoot false, so the root carries no parent layout
        // params until setContentView attaches it.
        val inflate = layoutInflater.inflate(R.layout.activity_edit_profile_new, null, false)
        var id = R.id.btnUpdate
        // Every lookup must succeed in the fixed order below. A null at any step throws instead of
        // returning a partly filled binding.
        val button = ViewBindings.findChildViewById(inflate, id) as MaterialButton?
        if (button != null) {
            id = R.id.constraintLayout3
            if ((ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?) != null) {
                id = R.id.cvViewLess
                val cardView = ViewBindings.findChildViewById(inflate, id) as CardView?
                if (cardView != null) {
                    id = R.id.etAboutMe
                    val textInputEditText = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                    if (textInputEditText != null) {
                        id = R.id.etCity
                        val textInputEditText2 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                        if (textInputEditText2 != null) {
                            id = R.id.etDesignation
                            val textInputEditText3 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                            if (textInputEditText3 != null) {
                                id = R.id.etEmail
                                val textInputEditText4 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                                if (textInputEditText4 != null) {
                                    id = R.id.etExam
                                    val textInputEditText5 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                                    if (textInputEditText5 != null) {
                                        id = R.id.etInstitution
                                        val textInputEditText6 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                                        if (textInputEditText6 != null) {
                                            id = R.id.etPhone
                                            val textInputEditText7 = ViewBindings.findChildViewById(inflate, id) as TextInputEditText?
                                            if (textInputEditText7 != null) {
                                                id = R.id.filledTextFieldAbout
                                                val textInputLayout = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?
                                                if (textInputLayout != null) {
                                                    id = R.id.filledTextFieldCity
                                                    val textInputLayout2 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?
                                                    if (textInputLayout2 != null) {
                                                        id = R.id.filledTextFieldDesignation
                                                        val textInputLayout3 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?
                                                        if (textInputLayout3 != null) {
                                                            id = R.id.filledTextFieldEmail
                                                            // The email, exam, profile picture, othersTv,
                                                            // parentProfile, parentUploadImage, scrollview and
                                                            // tvName views are checked for presence but not
                                                            // passed to the binding. Removing one from the
                                                            // layout still fails inflation.
                                                            if ((ViewBindings.findChildViewById(inflate, id) as TextInputLayout?) != null) {
                                                                id = R.id.filledTextFieldExam
                                                                if ((ViewBindings.findChildViewById(inflate, id) as TextInputLayout?) != null) {
                                                                    id = R.id.filledTextFieldInstituion
                                                                    val textInputLayout6 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?
                                                                    if (textInputLayout6 != null) {
                                                                        id = R.id.filledTextFieldPhone
                                                                        val textInputLayout7 = ViewBindings.findChildViewById(inflate, id) as TextInputLayout?
                                                                        if (textInputLayout7 != null) {
                                                                            id = R.id.ivAddImage
                                                                            val imageView = ViewBindings.findChildViewById(inflate, id) as ImageView?
                                                                            if (imageView != null) {
                                                                                id = R.id.ivProfilePic
                                                                                if ((ViewBindings.findChildViewById(inflate, id) as RoundedImageView?) != null) {
                                                                                    id = R.id.llOthers
                                                                                    val constraintLayout2 = ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?
                                                                                    if (constraintLayout2 != null) {
                                                                                        id = R.id.otherOptionNewExtra
                                                                                        // This child is searched as its own subtree. It must
                                                                                        // be a ConstraintLayout, because the cast at the
                                                                                        // CourseItemBinding constructor fails otherwise.
                                                                                        val findChildViewById2 = ViewBindings.findChildViewById(inflate, id)
                                                                                        if (findChildViewById2 != null) {
                                                                                            // Views of the nested other-options layout
                                                                                            var childId = R.id.llChangePassword
                                                                                            val linearLayout = ViewBindings.findChildViewById(findChildViewById2, childId) as LinearLayout?
                                                                                            if (linearLayout != null) {
                                                                                                childId = R.id.tvChangeLanguage
                                                                                                val linearLayout2 = ViewBindings.findChildViewById(findChildViewById2, childId) as LinearLayout?
                                                                                                if (linearLayout2 != null) {
                                                                                                    childId = R.id.tvChangePassword
                                                                                                    if ((ViewBindings.findChildViewById(findChildViewById2, childId) as TextView?) != null) {
                                                                                                        childId = R.id.tvDarkMode
                                                                                                        val linearLayout3 = ViewBindings.findChildViewById(findChildViewById2, childId) as LinearLayout?
                                                                                                        if (linearLayout3 != null) {
                                                                                                            childId = R.id.tvLogout
                                                                                                            val linearLayout4 = ViewBindings.findChildViewById(findChildViewById2, childId) as LinearLayout?
                                                                                                            if (linearLayout4 != null) {
                                                                                                                childId = R.id.tvUpgradeToInfinity
                                                                                                                val linearLayout5 = ViewBindings.findChildViewById(findChildViewById2, childId) as LinearLayout?
                                                                                                                if (linearLayout5 != null) {
                                                                                                                    val otherOptions =
                                                                                                                        CourseItemBinding(
                                                                                                                            findChildViewById2 as ConstraintLayout,
                                                                                                                            linearLayout,
                                                                                                                            linearLayout2,
                                                                                                                            linearLayout3,
                                                                                                                            linearLayout4,
                                                                                                                            linearLayout5,
                                                                                                                            1
                                                                                                                        )
                                                                                                                    id = R.id.othersTv
                                                                                                                    if ((ViewBindings.findChildViewById(inflate, id) as TextView?) != null) {
                                                                                                                        id = R.id.parentProfile
                                                                                                                        if ((ViewBindings.findChildViewById(inflate, id) as RelativeLayout?) != null) {
                                                                                                                            id = R.id.parentUploadImage
                                                                                                                            if ((ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?) != null) {
                                                                                                                                id = R.id.pbLocateMe
                                                                                                                                val circularProgressIndicator = ViewBindings.findChildViewById(inflate, id) as CircularProgressIndicator?
                                                                                                                                if (circularProgressIndicator != null) {
                                                                                                                                    id = R.id.scrollviewNewEditPrifileParentr
                                                                                                                                    if ((ViewBindings.findChildViewById(inflate, id) as ScrollView?) != null) {
                                                                                                                                        id = R.id.therOptionParent
                                                                                                                                        val constraintLayout4 = ViewBindings.findChildViewById(inflate, id) as ConstraintLayout?
                                                                                                                                        if (constraintLayout4 != null) {
                                                                                                                                            id = R.id.toolbar
                                                                                                                                            val findChildViewById3 = ViewBindings.findChildViewById(inflate, id)
                                                                                                                                            if (findChildViewById3 != null) {
                                                                                                                                                // The toolbar is bound through its own binding
                                                                                                                                                // class, so its internal views are checked there
                                                                                                                                                // rather than here.
                                                                                                                                                val bindToolbar =
                                                                                                                                                    ToolbarBinding.bindToolbar(
                                                                                                                                                        findChildViewById3
                                                                                                                                                    )
                                                                                                                                                id = R.id.tvJoinLeave
                                                                                                                                                val textView3 = ViewBindings.findChildViewById(inflate, id) as TextView?
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    id = R.id.tvLocateMe
                                                                                                                                                    val textView4 = ViewBindings.findChildViewById(inflate, id) as TextView?
                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                        id = R.id.tvName
                                                                                                                                                        if ((ViewBindings.findChildViewById(inflate, id) as TextView?) != null) {
                                                                                                                                                            id = R.id.tvViewLess
                                                                                                                                                            val textView6 = ViewBindings.findChildViewById(inflate, id) as TextView?
                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                // The argument order must match the
                                                                                                                                                                // EditProfileBinding constructor exactly. Several
                                                                                                                                                                // arguments share a type, so a swap still compiles
                                                                                                                                                                // but binds the wrong view.
                                                                                                                                                                return EditProfileBinding(
                                                                                                                                                                    inflate as ConstraintLayout,
                                                                                                                                                                    button,
                                                                                                                                                                    cardView,
                                                                                                                                                                    textInputEditText,
                                                                                                                                                                    textInputEditText2,
                                                                                                                                                                    textInputEditText3,
                                                                                                                                                                    textInputEditText4,
                                                                                                                                                                    textInputEditText5,
                                                                                                                                                                    textInputEditText6,
                                                                                                                                                                    textInputEditText7,
                                                                                                                                                                    textInputLayout,
                                                                                                                                                                    textInputLayout2,
                                                                                                                                                                    textInputLayout3,
                                                                                                                                                                    textInputLayout6,
                                                                                                                                                                    textInputLayout7,
                                                                                                                                                                    imageView,
                                                                                                                                                                    constraintLayout2,
                                                                                                                                                                    otherOptions,
                                                                                                                                                                    circularProgressIndicator,
                                                                                                                                                                    constraintLayout4,
                                                                                                                                                                    bindToolbar,
                                                                                                                                                                    textView3,
                                                                                                                                                                    textView4,
                                                                                                                                                                    textView6
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // Reached when any view after the nested
                                                                                                                    // other-options block is missing; id holds the last
                                                                                                                    // ID tried, so the message names the first absent
                                                                                                                    // view in order.
                                                                                                                    throw NullPointerException(
                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                            inflate.getResources().getResourceName(id)
                                                                                                                        )
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when a view inside the nested
                                                                                            // other-options layout is missing. childId is
                                                                                            // resolved against that nested view's resources, not
                                                                                            // the outer layout's.
                                                                                            throw NullPointerException(
                                                                                                "Missing required view with ID: ".concat(
                                                                                                    findChildViewById2.getResources()
                                                                                                        .getResourceName(childId)
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer view up to otherOptionNewExtra is missing. Each check reassigns
        // id before looking the view up, so the message always names the view that failed.
        throw NullPointerException(
            "Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(id)
            )
        )
    }

    /**
     * Accepts "dark_mode_yes", "dark_mode_no" and "dark_mode_system". Any other value only
     * dismisses the dialog.
     */
    private fun applyThemeMode(s: String) {
        // The dialog is dismissed before the early returns, so it closes even when the requested
        // mode is already active.
        if (darkModeDialog != null) {
            darkModeDialog!!.dismiss()
        }

        // Masking uiMode keeps only the night bits. For example, a value with UI_MODE_NIGHT_YES
        // plus a type bit set still compares equal to UI_MODE_NIGHT_YES after the mask.
        val currentMode =
            resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        val currentlyDark = currentMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
        // The early return avoids setting the mode again. Setting the default night mode can
        // recreate activities, so skipping it when nothing changes prevents a needless restart.
        if (currentlyDark && s.equals("dark_mode_yes", ignoreCase = true)) return
        if (!currentlyDark && s.equals("dark_mode_no", ignoreCase = true)) return

        val uiModeManager =
            getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        when (s) {
            "dark_mode_yes" -> {
                // setApplicationNightMode exists only from API 31 (S). Older devices rely on the
                // AppCompatDelegate call alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                }
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            }

            "dark_mode_no" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                }
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }

            "dark_mode_system" -> {
            }
        }
    }

    private var darkModeDialog: androidx.appcompat.app.g? = null
    private var activity: EditProfileActivityKot? = null
    lateinit var truecallerSDK: TcSdk
    private var about: String? = null
    private var city: String? = null
    private var imagePath: String? = null
    private var designation: String? = null
    private var institution: String? = null
    var cameraImageUri: Uri? = null
    var galleryImageUri: Uri? = null
    var cropImageUri: Uri? = null
    private var imagePicker: PermissionHelper? = null
    private var profileImage: RoundedImageView? = null
    var imageFile: File? = null
    var locationHelper: FormValidator? = null
    /**
     * str is the profile name, str2 the contact number and str3 the email. z is handed unchanged
     * to ProfileUpdateResolver.
     */
    private fun updateProfile(
        str: String,
        str2: String,
        str3: String,
        z: Boolean
    ) {
        val builder = CommonParams.Builder()
        builder.add(str, "ProfileName")
        // Trimming with it <= ' ' strips ASCII control characters as well as spaces, the same rule
        // as Java's String.trim.
        builder.add(binding.aboutMe.text.toString().trim { it <= ' ' }, "AboutMe")
        builder.add(binding.institution.text.toString().trim { it <= ' ' }, "Insitution")
        builder.add(binding.designation.text.toString().trim { it <= ' ' }, "Designation")
        builder.add(binding.city.text.toString().trim { it <= ' ' }, "City")
        builder.add(str2, "ContactNumber")
        // When the email is locked, an empty value is sent instead of str3, so the typed email
        // never reaches the request.
        builder.add(if (currentUser?.isEmailLocked() == true) "" else str3, "emailId")
        // The token comes from userCacheManager. If that manager is null, a null value is passed
        // to the builder.
        builder.add(userCacheManager?.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        val enqueue: Call<UserProfile?> =
            RestClient.getApiService().updateUserProfile(commonParams.apiParams)
        enqueue.enqueue(
            ProfileUpdateResolver(this, z, str, commonParams.toString())
        )
    }

    /**
     * To match and cancel the scheduled alarm, this PendingIntent must use the same request code 0
     * and an equal intent, meaning the same component, as the one used when scheduling. Extras are
     * not part of that match.
     */
    private fun cancelReminder() {
        val broadcast = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, EditProfileReminder::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(broadcast)
    }

    /**
     * A null file leaves the list empty, so no compression task starts. The progress dialog shown
     * first is then not dismissed here.
     */
    private fun compressImage(file: File?) {
        ProgressDialogHelper.show(this)
        val filePicker = FilePicker(this).apply {
            // Images are scaled to fit within 1000 by 1000 and re-encoded at quality 70.
            maxWidth = 1000f
            maxHeight = 1000f
            quality = 70
            files.clear()
            file?.let {
                files.add(it)
            }

            listener =
                FileSelectListenerImpl(this@EditProfileActivityKot)

            // The inner files.size == 0 branch can never run, since the outer check already
            // requires at least one file.
            if (files.size > 0 && listener != null) {
                if (files.size == 0) {
                    listener!!.onError("No files added")
                    return@apply
                }
                CompressTask()
                    .execute(*files.toTypedArray<File>())
            }
        }
    }

    private fun logout() {
        try {
            // NEW_TASK together with CLEAR_TASK empties the existing task, so back navigation
            // cannot return to this screen after logout.
            val intent = Intent(this, SplashScreenActivity::class.java).putExtra("logout", true)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // finish() runs before startActivity. Both are still issued, because finish only marks
            // the activity for closing.
            finish()
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
