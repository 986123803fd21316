/*
 * Lets the signed-in user view and edit the cached profile, change the profile picture, choose the
 * app language and day/night mode, and sign out. onCreate opens the preference files, wires each
 * tappable view to onClick and each form field to a length-checking TextWatcher, then calls
 * populateProfile, which reads the UserProfile from UserCacheManager and fills the form;
 * populateProfile needs defaultPrefs to be set first. Pressing update validates the fields and
 * sends them through updateProfile to the REST service, whose reply goes to ProfileUpdateResolver.
 * A new picture passes from pickImageSource through onActivityResult (101), MediaStoreHelper,
 * cropImage, onActivityResult (400) and compressImage, and cameraImageUri, galleryImageUri and
 * cropImageUri carry it between those steps. Sign-out sends a sign-out request, then logout2 wipes
 * preferences, content-provider tables and tokens before the app restarts at the splash screen.
 */
package com.valmerix.ui.activities

import com.valmerix.util.ViewVisibility
import androidx.core.app.ActivityCompat
import android.app.Activity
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
import com.truecaller.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import retrofit2.Call
import android.app.NotificationManager
import android.util.Log
import com.valmerix.constant.AppConstants
import com.valmerix.sqlite.CourseDbContract2.CourseCacheColumns
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.sqlite.DbContracts
import com.valmerix.sqlite.UserDataContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import android.content.ComponentName
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.FileProvider
import com.valmerix.DrawableRes2
import com.valmerix.ViewClickDispatcher
import com.valmerix.Course.ClickHandler2
import com.valmerix.Course.MultiClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.TopicCardBinding
import com.valmerix.util.CircleTransform
import com.valmerix.util.ImageTempFiles
import com.squareup.picasso.Picasso
import javax.inject.Inject
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Patterns
import android.util.TypedValue
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.valmerix.activity.LeaveCategoryActivity
import com.valmerix.activity.RxObserverDispatcher
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.databinding.MultiLayoutDialogBinding
import com.valmerix.payment.ui.PaymentBaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import android.content.IntentFilter
import android.os.Looper
import android.text.InputFilter
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.activity.ClickDispatchListener
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.Course.ConfirmNameListener
import com.valmerix.Course.BottomSheetClickListener3
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.databinding.PlanExpiryBinding
import com.valmerix.util.ListViewUtil
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View.OnClickListener
import android.widget.CompoundButton.OnCheckedChangeListener
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import pub.devrel.easypermissions.EasyPermissions
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Hilt injects this activity through the generated Hilt_EditProfileActivityKot base, which is
 * typed with the view model and binding classes. Implementing View.OnClickListener lets every view
 * registered with setOnClickListener(this) share the single id-based dispatcher in onClick.
 */
@AndroidEntryPoint
class EditProfileActivityKot : Hilt_EditProfileActivityKot<EditProfileViewModel, EditProfileBinding>(), View.OnClickListener {
    /**
     * Companion members are static when called from Java. resolveImageUri wraps
     * MediaStoreHelper.convertUriToMediaUri so that callers get the given Uri back whenever the
     * copy returns null. A null uri argument throws at the !! before anything is opened.
     */
    companion object {
        const val STORAGE_REQUEST_CODE = 0

        /** A picked image's Uri as a MediaStore Uri (QuestionActivity's attach), the given one when it can't be copied. */
        @JvmStatic
        fun resolveImageUri(context: Context, uri: Uri?): Uri = MediaStoreHelper.convertUriToMediaUri(context, uri!!) ?: uri
    }


    /**
     * Receives "user_data_updated" broadcasts while the activity is alive: onCreate registers it
     * and onDestroy unregisters it, each through the mechanism chosen by API level. Only the phone
     * number is taken from the intent; no other profile field is refreshed here.
     */
    private val userDataUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the "phone_number" extra is ignored, so a number picked or
            // broadcast earlier stays in place.
            if (intent.hasExtra("phone_number")) {
                // Storing the number in phoneNumber matters beyond this field, because
                // populateProfile and showConfirmDialog both prefer a non-empty phoneNumber over
                // the cached profile phone.
                phoneNumber = intent.getStringExtra("phone_number")
                binding.phone.setText(phoneNumber)
            }
        }
    }
    /**
     * Created lazily by the viewModels() delegate on first access and scoped to this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Built in onCreate. It supplies the cached UserProfile and the user id that every request
     * here sends as its "token" parameter, and logout2 clears its data.
     */
    var userCacheManager: UserCacheManager? = null
    /**
     * Snapshot of the cached profile, reloaded by populateProfile. When it is null there, an error
     * dialog finishes the activity.
     */
    var currentUser: UserProfile? = null
    /**
     * Both handlers are bound to the main looper in onCreate, so anything posted to them runs on
     * the UI thread.
     */
    var handler: Handler? = null
    var delayHandler: Handler? = null
    var composeInteropView: androidx.compose.ui.viewinterop.a? = null
    var credentialClient: androidx.credentials.playservices.b? = null
    var credentialRequester: Runnable? = null
    var credentialHelper: androidx.credentials.playservices.d? = null
    /**
     * Name field, found by id in onCreate. Its trimmed text is sent as ProfileName, and
     * populateProfile disables it once "pref_has_opened_edit_profile" is true in defaultPrefs.
     */
    var tvName: TextView? = null
    var subtitleTextView: TextView? = null
    /**
     * Default shared preferences, opened in onCreate before populateProfile dereferences them with
     * !!. logout2 removes many of its keys one at a time instead of clearing the whole file.
     */
    var defaultPrefs: SharedPreferences? = null
    /**
     * The "user_level" file, which logout2 clears entirely.
     */
    var appPreferences: SharedPreferences? = null
    /**
     * The "pref_streak_cache" file; logout2 reads "streak_date" from it before clearing it.
     */
    var streakPrefs: SharedPreferences? = null
    /**
     * The "course_scheduler_cache" file, which logout2 clears whole.
     */
    var cachePreferences: SharedPreferences? = null
    /**
     * Read from defaultPrefs in onCreate with "0" as the default and forwarded to
     * PaymentBaseActivity by the upgrade option. catName also decides whether the
     * student-or-parent prompt appears, and it must be non-null there because of its !! uses.
     */
    var catId: String? = null
    var catName: String? = null
    /**
     * Time of the last accepted update tap, in milliseconds; any tap within 1000 ms of it is
     * ignored.
     */
    var lastClickTime: Long = 0
    var shouldRefresh: Boolean = false
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Number obtained from the contact picker or from a "user_data_updated" broadcast. When it is
     * null or empty, the cached profile phone is shown instead.
     */
    private var phoneNumber: String? = null
    /**
     * populateProfile sets this to true for verified users, whose extra options start collapsed,
     * and to false for everyone else.
     */
    var isInitialized: Boolean = true
    /**
     * When true, a number picked through request 8751 reopens the confirm dialog. The flag is
     * cleared at that point, so one pick reopens the dialog only once.
     */
    var darkModeChecked: Boolean = false
    /**
     * The confirm-details dialog. showConfirmDialog dismisses a showing one before replacing it,
     * so two never stack, and onDestroy dismisses it so its window does not outlive the activity.
     */
    var dialog: Dialog? = null
    /**
     * Set to true by any text change in the confirm dialog's email field; nothing here resets it.
     */
    var isProcessing: Boolean = false
    /**
     * Inflates the profile layout without a parent and builds EditProfileBinding from views looked
     * up by id in a fixed order. Each lookup must succeed before the next one runs, and some views
     * are only checked for presence and not kept. The shared id variable always holds the id tried
     * last, so the NullPointerException thrown after the nest names exactly the missing view.
     * Example: if cvViewLess is absent, id already equals R.id.cvViewLess when its check fails,
     * and the message carries that resource name.
     */
    override fun inflateBinding(): EditProfileBinding {
        // With null as the parent and attachToRoot false, inflate returns the layout root itself,
        // which the binding constructor later casts to ConstraintLayout.
        val inflate = layoutInflater.inflate(R.layout.activity_edit_profile_new, null, false)
        var id = R.id.btnUpdate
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
                                                                                        // otherOptionNewExtra is an included layout. Its
                                                                                        // children are searched inside it rather than in the
                                                                                        // whole tree, and childId tracks the last child
                                                                                        // tried.
                                                                                        val findChildViewById2 = ViewBindings.findChildViewById<View>(inflate, id)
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
                                                                                                                    // The nested views become their own
                                                                                                                    // CourseItemBinding rooted at the included layout,
                                                                                                                    // which must therefore be a ConstraintLayout or the
                                                                                                                    // cast throws ClassCastException.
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
                                                                                                                                            val findChildViewById3 = ViewBindings.findChildViewById<View>(inflate, id)
                                                                                                                                            if (findChildViewById3 != null) {
                                                                                                                                                // The toolbar include is bound separately by
                                                                                                                                                // ToolbarBinding.bindToolbar and passed to the outer
                                                                                                                                                // binding as one object.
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
                                                                                                                                                                // Reached only when every lookup above found its
                                                                                                                                                                // view. The root cast requires the layout's top
                                                                                                                                                                // element to be a ConstraintLayout.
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
                                                                                                                    // Reached when a lookup after the included layout
                                                                                                                    // fails; id then holds one of the ids from othersTv
                                                                                                                    // through tvViewLess.
                                                                                                                    throw NullPointerException(
                                                                                                                        "Missing required view with ID: ".plus(
                                                                                                                            inflate.getResources().getResourceName(id)
                                                                                                                        )
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when one of the included layout's children
                                                                                            // is missing. The resource name comes from childId,
                                                                                            // resolved through the included view's resources.
                                                                                            throw NullPointerException(
                                                                                                "Missing required view with ID: ".plus(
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
        // Reached when any lookup before the included layout fails, including the lookup of
        // otherOptionNewExtra itself.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.getResources().getResourceName(id)
            )
        )
    }

    /**
     * Applies a requested day/night mode string, closing the chooser dialog first. The night bit
     * of the current configuration decides whether anything changes: a request that matches the
     * mode already in effect returns early, so no activity is recreated. Example: the screen is
     * dark and s is "dark_mode_yes", so the first guard returns; on the same screen "dark_mode_no"
     * passes both guards and switches to light.
     */
    private fun applyThemeMode(s: String) {
        if (darkModeDialog != null) {
            darkModeDialog!!.dismiss()
        }

        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, which equal
        // UI_MODE_NIGHT_YES only while the dark configuration is active.
        val currentMode =
            resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        val currentlyDark = currentMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
        if (currentlyDark && s.equals("dark_mode_yes", ignoreCase = true)) return
        if (!currentlyDark && s.equals("dark_mode_no", ignoreCase = true)) return

        // Fetched before the when so both explicit branches can use it; on releases older than S
        // it is obtained but never called.
        val uiModeManager =
            getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // Only "dark_mode_yes" and "dark_mode_no" change anything. "dark_mode_system" and any
        // other string leave the mode as it is, apart from the dialog already being closed.
        when (s) {
            "dark_mode_yes" -> {
                // UiModeManager.setApplicationNightMode exists from API 31 (S), hence the guard.
                // It records the choice with the system for this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                }
                // setDefaultNightMode applies to the whole process and makes AppCompat recreate
                // running activities, this one included, so they show the new mode.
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

    /**
     * Shared by the dark-mode chooser and the permission-denied dialog. Whichever was created last
     * is the one that applyThemeMode, onRequestPermissionsResult and onDestroy dismiss.
     */
    var darkModeDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Self-reference set in onCreate; the first UserCacheManager is built from it.
     */
    var activity: EditProfileActivityKot? = null
    lateinit var truecallerSDK: TcSdk
    /**
     * about, city, designation and institution hold the trimmed form text captured on each
     * accepted update tap.
     */
    private var about: String? = null
    private var city: String? = null
    /**
     * Holds the trimmed etPhone text captured on an update tap; updateProfile receives it as the
     * ContactNumber value.
     */
    private var imagePath: String? = null
    private var designation: String? = null
    private var institution: String? = null
    /**
     * A file: Uri for profile.png in the external cache, given to camera apps as EXTRA_OUTPUT. It
     * is used as the picked image when the result carries no data, and it is null when no external
     * cache directory is available.
     */
    var cameraImageUri: Uri? = null
    /**
     * The image chosen under request 101. When cropping cannot start, cropImage falls back to
     * compressing the file behind this Uri.
     */
    var galleryImageUri: Uri? = null
    /**
     * Output location handed to the crop activity; onActivityResult (400) resolves it to the file
     * to compress.
     */
    var cropImageUri: Uri? = null
    /**
     * Built in onCreate. pickImageSource asks it about the picture permission before building any
     * intent.
     */
    private var imagePicker: PermissionHelper? = null
    /**
     * Target view for the profile picture that Picasso loads; tapping it also opens the image
     * picker.
     */
    var profileImage: RoundedImageView? = null
    var imageFile: File? = null
    /**
     * FormValidator built in onCreate. The same instance is mVal, which the update button uses for
     * its final checks.
     */
    var locationHelper: FormValidator? = null
    /**
     * Sends the edited profile to updateUserProfile: str is the name, str2 the contact number,
     * str3 the email value, and z a flag passed through to ProfileUpdateResolver. Each add call
     * takes the value first and the parameter name second. About, institution, designation and
     * city are read again from the binding at call time, so the text present now is what goes out.
     * Success and failure both arrive in ProfileUpdateResolver, which also receives the name and
     * the string form of the parameters.
     */
    fun updateProfile(
        str: String,
        str2: String,
        str3: String,
        z: Boolean
    ) {
        val builder = CommonParams.Builder()
        builder.add(str, "ProfileName")
        // trim { it <= ' ' } removes leading and trailing spaces and control characters, the same
        // rule as Java's String.trim.
        builder.add(binding.aboutMe.text.toString().trim { it <= ' ' }, "AboutMe")
        builder.add(binding.institution.text.toString().trim { it <= ' ' }, "Insitution")
        builder.add(binding.designation.text.toString().trim { it <= ' ' }, "Designation")
        builder.add(binding.city.text.toString().trim { it <= ' ' }, "City")
        builder.add(str2, "ContactNumber")
        // When the cached profile's email is locked, an empty emailId is sent in place of str3.
        // With currentUser null the comparison is false, so str3 is sent.
        builder.add(if (currentUser?.isEmailLocked() == true) "" else str3, "emailId")
        // The user id doubles as the auth token; a null userCacheManager puts null here.
        builder.add(userCacheManager?.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // CommonParams turns the builder into the map sent as the request fields, plus a string
        // form that is used only by the callback.
        val commonParams = CommonParams(builder)
        val enqueue: Call<UserProfile> =
            RestClient.getApiService().updateUserProfile(commonParams.map)
        // enqueue runs the request off the calling thread, so this method returns before any reply
        // arrives.
        enqueue.enqueue(
            ProfileUpdateResolver(this, z, str, commonParams.toString())
        )
    }

    /**
     * Cancels the alarm aimed at EditProfileReminder. AlarmManager.cancel matches PendingIntents
     * by request code and Intent.filterEquals, so this removes only an alarm scheduled with
     * request code 0 and an equally plain Intent to the same class. Extras play no part in the
     * match.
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
     * Starts compressing one picked image. It shows the progress dialog, then hands the file to a
     * FilePicker limited to 1000 × 1000 at quality 70, with ImageCropCallback receiving the result
     * on this activity. The work happens in CompressTask, and this method returns at once.
     */
    fun compressImage(file: File?) {
        ProgressDialogHelper.show(this)
        val filePicker = FilePicker(this).apply {
            maxWidth = 1000f
            maxHeight = 1000f
            quality = 70
            // The file list starts empty and receives at most this one file. A null file leaves
            // the list empty, and then no CompressTask is started.
            files.clear()
            file?.let {
                files.add(it)
            }

            listener =
                ImageCropCallback(this@EditProfileActivityKot)

            if (files.size > 0 && listener != null) {
                if (files.size == 0) {
                    listener!!.onError("No files added")
                    return@apply
                }
                // execute receives the list as a vararg array, so one task handles every file in
                // files.
                CompressTask()
                    .execute(*files.toTypedArray<File>())
            }
        }
    }

    /**
     * Leaves for the splash screen with "logout" set. NEW_TASK together with CLEAR_TASK removes
     * every activity in the task, so back cannot return into the signed-out screens, and
     * NO_HISTORY keeps the splash screen off the back stack once the user leaves it. Any exception
     * is swallowed and the user stays on this screen.
     */
    private fun logout() {
        try {
            val intent = Intent(this, SplashScreenActivity::class.java).putExtra("logout", true)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            finish()
            startActivity(intent)
        } catch (e: Exception) {
        }
    }




    /**
     * Wipes everything the app keeps for the signed-in user, then leaves for the splash screen.
     * The streak date is saved first. Then notifications, the Facebook session, the reminder
     * alarm, caches, preference files and keys, content-provider tables, the messaging token and
     * background work are cleared in turn. An exception in that main block is printed and the
     * method returns, so finish and logout are skipped. Only when the whole block completes do
     * finish and logout run.
     */
    fun logout2() {
        try {
            if (activity != null && !activity!!.isFinishing()) {
            }
            try {
                // Formatting the current time and parsing it back drops whatever
                // CURRENT_DATE_FORMAT does not print. The result is then reformatted with
                // STREAK_DATE_FORMAT as today's streak date.
                val currentDate = Date(System.currentTimeMillis())
                val format = AppConstants.CURRENT_DATE_FORMAT.format(currentDate)
                val parsedDate = AppConstants.CURRENT_DATE_FORMAT.parse(format)
                if (parsedDate != null) {
                    val formattedDate: String = AppConstants.STREAK_DATE_FORMAT.format(parsedDate)
                    Log.e("#streak", "___savingdd$formattedDate")
                    // Read before streakPrefs is cleared below. When "streak_date" is absent,
                    // today's date is the default, so CommonUtil.setStreakDate receives today.
                    val dateStreak = streakPrefs?.getString("streak_date", formattedDate)
                    // With streakPrefs null, dateStreak is null and parse throws. The inner catch
                    // prints the exception and the wipe continues.
                    val streakDate = AppConstants.STREAK_DATE_FORMAT.parse(dateStreak)
                    CommonUtil.setStreakDate(this, streakDate)
                } else {
                    // A null parse result is turned into an exception so the inner catch handles
                    // it like any other date failure.
                    throw IllegalArgumentException("Invalid date")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // cancelAll removes every notification this app has posted.
                notificationManager.cancelAll()

                val currentAccessToken = AccessToken.getCurrentAccessToken()
                // Facebook's LoginManager is asked to log out only when a Facebook access token is
                // present.
                if (currentAccessToken != null) {
                    LoginManager.getInstance().logOut()
                }
                // Removes the EditProfileReminder alarm so it does not fire for the next account.
                cancelReminder()

                // CommonUtil helpers clear caches, session data and notifications;
                // userCacheManager then drops the cached user data.
                CommonUtil.clearAppCaches(this)
                CommonUtil.clearSessionData(this)
                CommonUtil.clearNotifications(this)
                if (userCacheManager != null) {
                    userCacheManager!!.clearUserData()
                }

                // The streak and course-scheduler files are cleared whole; a null reference skips
                // its file.
                if (streakPrefs != null) {
                    val edit1: SharedPreferences.Editor? = streakPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (cachePreferences != null) {
                    val edit1: SharedPreferences.Editor? = cachePreferences!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // defaultPrefs!! makes a null defaultPrefs throw into the outer catch, which ends
                // the wipe here. Past this point defaultPrefs is non-null, so the null checks
                // around each removal below always pass.
                CommonUtil.clearPreferencesData(defaultPrefs!!, contentResolver)

                // Each removal below opens its own editor and applies it at once. apply updates
                // the in-memory preferences immediately and writes to disk in the background, so
                // later reads in this process already miss the key. Keys not listed stay in the
                // default file.
                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SAVED_TO_MY_LIST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_signup_seven_daychallenge")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("referral_applied")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // getSharedPreferences with mode 0 (MODE_PRIVATE) opens each named file, creating
                // it if absent, and clear empties it.
                val apply0 = getSharedPreferences("user_data", 0).edit().clear()
                if (apply0 != null) {
                    apply0.apply()
                }

                val apply1 = getSharedPreferences("phonenumber", 0).edit().clear()
                if (apply1 != null) {
                    apply1.apply()
                }

                val apply2 = getSharedPreferences("profile_alarm", 0).edit().clear()
                if (apply2 != null) {
                    apply2.apply()
                }

                val apply3 = getSharedPreferences("personal_chat_alarm", 0).edit().clear()
                if (apply3 != null) {
                    apply3.apply()
                }

                val apply4 = getSharedPreferences("user_level", 0).edit().clear()
                if (apply4 != null) {
                    apply4.apply()
                }

                val apply5 = getSharedPreferences("weak_topic_test_caching", 0).edit().clear()
                if (apply5 != null) {
                    apply5.apply()
                }

                val apply6 = getSharedPreferences("weak_topic_test_api_hit_date", 0).edit().clear()
                if (apply6 != null) {
                    apply6.apply()
                }

                val apply7 = getSharedPreferences("is_new_testattempted", 0).edit().clear()
                if (apply7 != null) {
                    apply7.apply()
                }

                val apply8 = getSharedPreferences("message_sent_pref", 0).edit().clear()
                if (apply8 != null) {
                    apply8.apply()
                }

                val apply9 = getSharedPreferences("test_attempt_pref", 0).edit().clear()
                if (apply9 != null) {
                    apply9.apply()
                }

                val apply10 = getSharedPreferences("question_view_pref", 0).edit().clear()
                if (apply10 != null) {
                    apply10.apply()
                }

                val apply11 = getSharedPreferences("doc_video_view_pref", 0).edit().clear()
                if (apply11 != null) {
                    apply11.apply()
                }

                // In the "apprater" file only "launch_count" is removed; its other keys remain.
                val apply = getSharedPreferences("apprater", 0)

                if (apply != null) {
                    val edit1: SharedPreferences.Editor? = apply.edit()

                    if (edit1 != null) {
                        val edit2 = edit1.remove("launch_count")

                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // These removals skip the null checks. That makes no difference here, because
                // defaultPrefs is already known to be non-null.
                defaultPrefs!!.edit().remove("timerForFlashSale").apply()
                defaultPrefs!!.edit().remove("timerForLps").apply()
                defaultPrefs!!.edit().remove("video_page_open_count").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentchapterIds")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("showappupdatenoti")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notificationsCount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recent5chapterNames")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("COUPON_DATA")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("LOGIN_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("number_already_verified")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.SESSION_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentpracticedata")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("study_package_api_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentviwedchapter")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("STREAK_TOAST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("OFFLINE_NOTIFIACTION_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GETCATCOURSE_API_TIME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_video_view_date_Time")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_video_viewed")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SAVESHAREDPREF_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("COURSEPERCENTAGE_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_completion_perc")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("IS_SEVEN_DAY_POP_SHOWN")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GetUserAnalyticsCounts")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GetCategoriesCoursesList_Pagination")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                defaultPrefs!!.edit().remove("unlimited_access_count").apply()
                defaultPrefs!!.edit().remove("OPENED_QUESTION_DATA").apply()
                defaultPrefs!!.edit().remove("UNLIMITED_ACCESS_CLEAR").apply()
                defaultPrefs!!.edit().remove("UNLIMITED_ACCESS_DATE").apply()
                defaultPrefs!!.edit().remove("NEW_CATNAME").apply()
                defaultPrefs!!.edit().remove("NEW_BUNDLE_ID").apply()
                defaultPrefs!!.edit().remove("NEW_CATID").apply()
                defaultPrefs!!.edit().remove("priceAfterEmoneyApply").apply()
                defaultPrefs!!.edit().remove("showingprice").apply()
                defaultPrefs!!.edit().remove("SignUpForStreak").apply()
                defaultPrefs!!.edit().remove("freeAttemptsForAi").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMNAME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMDATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMIMAGE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                defaultPrefs!!.edit().remove("SHOW_EXAM_BANNER").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PERCENTAGE_OFF")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PARTNER_COURSE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("revisionlist")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("NOTIF_LAST_UPDATED")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("NOTIF_OPENED_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CATEGORY_COURSE_API_CALL_T")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("video_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("chapter_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("test_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PRACTICE_UNIQUE_LIST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("website_dialog_view_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notifications_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("video_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("test_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("chapter_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SEVEN_DAY_CHALLENGE_LAST_APP_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("rating_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.RATING_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.RATING_DIALOG_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("beta_dialog_ttscount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("update_app_check_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("RECOMMENDED_CONTENT_API_CALL")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // These three keys live in the default file and are separate from the files with
                // the same names cleared above.
                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_new_testattempted")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("weak_topic_test_api_hit_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("weak_topic_test_caching")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("first_time_discuss_open")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("ask_a_doubt")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("valid_coupon_code_discount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("valid_coupon_code")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CHECKDEVICE_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CHECKDEVICE_API_CALL_TIME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("payment_bundle_id")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("payu_date_fetched")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_last_dialog")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_TEST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_content")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_DISCUSS")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notification_iteration_count_coupon")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.OFFER_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("discuss_visit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.DISCUSS_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // RatingUtils.buildRatingKey builds one key per index; the keys for
                        // indices 0 through 4 are removed here.
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(0))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(1))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(2))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(3))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(4))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("asner_this_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("reply_a_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_signup")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_coupon_code")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("banner_list_api_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dialog_rating_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learn_5_star_rating")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learn_page_rating")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("isRate5Count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // Unlike the removals, this writes 0, so later reads see 0 rather than
                        // their own default.
                        val edit2 = edit1.putLong("enrolled_student_count", 0)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("hadSubscription")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dynamic_test_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_time_long")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_tIMER_show")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // new_account is written as false rather than removed, so a read whose
                        // default is true still sees false.
                        val edit2 = edit1.putBoolean("new_account", false)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("failed_status")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recommended_tests")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_back_pressed")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("skip_test_instructions")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // catId and catName are the keys onCreate reads; after they are removed,
                        // the next launch falls back to "0".
                        val edit2 = edit1.remove("catId")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dynamic_test_alert")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("catName")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("initial_course_notification")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("banner_data")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney_currency")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("progress_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_cached_data")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_cached_hitting_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_last_CatId")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("update_device_token_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_read_doc")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_attempt_test")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_watch_video")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_dynamic_test")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_explore_course")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("USER_ACTIVATION_COMPLETE_PROFILE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_course")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("last_active_seesion")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }


                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_from_sign_in")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("primary_cat_name")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // populateProfile reads this flag to disable the name field; removing it
                        // lets the next account edit its name.
                        val edit2 = edit1.remove("pref_has_opened_edit_profile")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("one_tap_cancel_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CURRENCY_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("OPEN_SAVED")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learningTime")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CorrectAnswer")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney_currency")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_currency_converter")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("converted_earn_emoney")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // appPreferences, the "user_level" file opened in onCreate, is cleared whole; a
                // null reference skips it.
                if (appPreferences != null) {
                    val edit1: SharedPreferences.Editor? = appPreferences!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // CommonUtil clears further local data before the tables below are emptied.
                CommonUtil.clearLocalData(this)

                // delete with a null selection and null arguments asks each provider to remove
                // every row of its table.
                contentResolver.delete(
                    DbContracts.FeedTable.contentUri,
                    null,
                    null
                )


                contentResolver.delete(DbContracts.TimelineDocVideo.CONTENT_URI, null, null)
                contentResolver.delete(DbContracts.TimelineQuestion.CONTENT_URI, null, null)
                contentResolver.delete(CourseCacheColumns.contentUri, null, null)
                contentResolver.delete(UserDataContract.contentUri, null, null)
                contentResolver.delete(CourseDbContract.contentUri, null, null)
                contentResolver.delete(CourseDbContract.ContentContract.contentUri, null, null)

                // deleteToken runs asynchronously and invalidates this install's messaging token;
                // a new token is created the next time one is requested.
                FirebaseMessaging.getInstance().deleteToken()

                if (firebaseAnalytics != null) {
                    // Logged just before leaving, because the splash screen is the next screen
                    // shown.
                    firebaseAnalytics!!.logEvent("Splash_Screen_View", null)
                }

                // Cancels the unique work "save_device_data_15min" on the work task thread
                val workManager = androidx.work.WorkManager.getInstance(this)
                workManager.cancelUniqueWork("save_device_data_15min")
            } catch (e: Exception) {
                // Returning here skips finish and logout, so the screen stays open after a partial
                // wipe.
                e.printStackTrace()
                return
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            return
        }

        try {
            // finish runs first, then logout, which starts the splash screen in a cleared task; an
            // exception from either is swallowed.
            finish()
            logout()
        } catch (e2: Exception) {
        }
    }

    /**
     * populateProfile sets its text to change_password or set_password from the cached
     * isSetPassword flag; the safe calls skip a null reference.
     */
    @Inject
    var tvpswss: TextView? = null
    var userPreferences: SharedPreferences? = null
    var textValue: String? = null







    /**
     * Opens a chooser that offers the gallery plus every camera app; the answer comes back as
     * request 101. On API 23 and later it first checks the picture permission through imagePicker.
     * Without the permission, it requests it with code 0 and does nothing else in this call, so
     * the chooser opens only on a later call.
     */
    fun pickImageSource() {
        firebaseAnalytics?.logEvent("MyProfileScr_displayPic_click", null)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // imagePicker is set in onCreate; before that the !! would throw.
            if (!imagePicker?.hasPermission()!!) {
                imagePicker?.requestPermission(0)
                return
            }
        }

        // Reset first so that a stale Uri from an earlier pick is not reused when no external
        // cache directory exists.
        cameraImageUri = null
        externalCacheDir?.let {
            // Every capture writes to the same profile.png, replacing the previous one.
            cameraImageUri = it.path?.let { path -> Uri.fromFile(File(path, "profile.png")) }
        }

        val cameraIntents = ArrayList<Intent>()

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = packageManager
        // queryIntentActivities lists every activity able to take a picture. With none, the
        // chooser offers only the gallery.
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)


        for (res in listCam) {
            val packageName = res.activityInfo.packageName
            val intent = Intent(captureIntent)

            // Giving each camera app an explicit component makes it appear as its own entry in the
            // chooser.
            intent.component = ComponentName(packageName, res.activityInfo.name)
            intent.setPackage(packageName)

            cameraImageUri?.let {
                // EXTRA_OUTPUT tells the camera app to store the full-size picture at
                // cameraImageUri.
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, it
                )
            }


            cameraIntents.add(intent)
        }


        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )


        // The gallery intent goes into the chooser, and the camera intents are attached as extra
        // initial choices.
        val chooserIntent = Intent.createChooser(galleryIntent, "Select Source")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())

        // onActivityResult uses request code 101 to continue with the chosen image.
        startActivityForResult(chooserIntent, 101)
    }

    /**
     * Starts the system crop action on the picture at picturePath, with output going to a new temp
     * file in the public Pictures directory; the result returns as request 400. Any failure,
     * including no app handling the crop action or FileProvider rejecting the path, falls back to
     * compressing the file behind galleryImageUri without cropping.
     */
    fun cropImage(picturePath: String) {
        try {

            // com.android.camera.action.CROP is an implicit action, and whether any app handles it
            // varies by device; the query below checks for one.
            val cropIntent = Intent("com.android.camera.action.CROP")

            // Create file with Uri for photo and pass as extra to crop the image from gallery

            val photoUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                File(picturePath)
            )
            // Lazily create the shared temp-file helper
            if (ImageTempFiles.instance == null) {
                synchronized(ImageTempFiles::class.java) {
                    ImageTempFiles.instance = ImageTempFiles(this)
                }
            }

            // createTempImageFile supplies the file the crop result is written to. A null file
            // makes Uri.fromFile throw, and the fallback below runs.
            cropImageUri = Uri.fromFile(
                ImageTempFiles.instance?.createTempImageFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                )
            )

            // The picture is passed as a FileProvider content Uri, and the flags grant the
            // receiving app read and write access to it.
            cropIntent.setDataAndType(photoUri, "image/*")
            cropIntent.putExtra("crop", "true")
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // With return-data set, the crop app may also return the bitmap in the result, but
            // onActivityResult reads the output file at cropImageUri instead.
            cropIntent.putExtra("return-data", true)
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri)


            val res = packageManager.queryIntentActivities(cropIntent, 0)
            // An empty query result throws on purpose, so the catch takes the uncropped fallback
            // path.
            if (res.size == 0) throw NullPointerException("No apps available for cropping")
            val i = Intent.createChooser(cropIntent, "Crop image using")
            // onActivityResult uses request code 400 to compress the cropped output.
            startActivityForResult(i, 400)
        } catch (anfe: Exception) {
            anfe.printStackTrace()
            try {
                // Fallback: a null galleryImageUri or an unresolvable path throws into the inner
                // catch, which only prints it and leaves the picture unchanged.
                val f = File(
                    ImageTempFiles.UriPathResolver.resolvePath(
                        this@EditProfileActivityKot, galleryImageUri!!
                    )
                )
                compressImage(f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reloads the cached user and fills the form from it. Verified users start with the extra
     * options collapsed and the "view more" label; other users see them expanded with "view less".
     * With no cached user, a non-cancelable dialog finishes the activity when the user taps okay,
     * and nothing else is filled. Fields whose cached value is null keep their current text, and a
     * non-empty phoneNumber takes precedence over the profile phone. It relies on defaultPrefs
     * being set.
     */
    fun populateProfile() {
        currentUser = userCacheManager?.getUserData()

        // A null currentUser fails this test and takes the expanded branch before the null check
        // below stops the method.
        if (currentUser?.isVerified == true) {
            isInitialized = true
            binding.llOthers.visibility = View.GONE
            val viewMore = getString(R.string.view_more_options)
            binding.tvViewMoreOptions.setText(viewMore)
            binding.tvViewMoreOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        } else {
            isInitialized = false
            binding.llOthers.visibility = View.VISIBLE
            val viewLess = getString(R.string.view_less2)
            binding.tvViewMoreOptions.setText(viewLess)
            binding.tvViewMoreOptions.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_up_blue, 0
            )
        }

        // The dialog's action finishes the activity; returning here keeps the code below from
        // reading a missing user.
        if (currentUser == null) {
            MessageDialog(this).showDialog(
                null,
                getString(R.string.something_went_wrong),
                getString(R.string.okay),
                false
            ) { finish() }
            return
        }

        if (!TextUtils.isEmpty(currentUser?.fullName)) {
            tvName?.setText(currentUser?.fullName)
            // Once "pref_has_opened_edit_profile" is true, the name can no longer be edited here.
            // defaultPrefs!! requires onCreate to have opened the file.
            tvName?.setEnabled(!defaultPrefs!!.getBoolean("pref_has_opened_edit_profile", false))
        }
        // catName, with default "0", selects the label: a value containing "Class", such as "Class
        // 10", shows change_class, while "0" or an exam name shows change_exam.
        val category = defaultPrefs?.getString("catName", "0")
        binding.etCategory.text = category
        if (!TextUtils.isEmpty(category) && category != null && category.contains("Class")) {
            binding.tvChangeExam.setText(R.string.change_class)
        } else {
            binding.tvChangeExam.setText(R.string.change_exam)
        }

        // A null cached value leaves its field untouched, while an empty string clears the field.
        if (currentUser?.designation != null) {
            binding.etDesignation.setText(currentUser?.designation)
        }
        if (currentUser?.organization != null) {
            binding.etOrganization.setText(currentUser?.organization)
        }
        if (currentUser?.city != null) {
            binding.etCity.setText(currentUser?.city)
        }
        // A known location hides the locate-me link, which otherwise requests getLocationFromIp.
        if (!TextUtils.isEmpty(currentUser?.location)) {
            binding.etLocation.setText(currentUser?.location)
            binding.tvLocateMe.visibility = View.GONE
        }
        // Builds "code-phone" when a country code exists, otherwise just the phone; a missing
        // phone gives an empty string.
        val phone = if (TextUtils.isEmpty(currentUser?.phoneNumber)) "" else (if (TextUtils.isEmpty(currentUser?.countryCode)) "" else currentUser?.countryCode + '-') + currentUser?.phoneNumber
        // A picked or broadcast number takes precedence and hides therOptionParent; without one,
        // the profile phone is shown and therOptionParent is visible. Example: country code 91 and
        // phone 98765 give "91-98765", and an empty country code gives "98765".
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.etPhoneNumber.setText(phone)
            binding.therOptionParent.visibility = View.VISIBLE
        } else {
            binding.therOptionParent.visibility = View.GONE
            binding.etPhoneNumber.setText(phoneNumber)
        }

        // open keyboard or phone number selection dialog on click
        if (CommonUtil.canEnterPhoneManually(this)) {
            // When manual entry is allowed, the field takes focus on touch and shows a numeric
            // keyboard; otherwise TYPE_NULL keeps the soft keyboard away.
            binding.etPhoneNumber.setFocusableInTouchMode(true)
            binding.etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.etPhoneNumber.inputType = InputType.TYPE_NULL
        }
        // In either mode, every tap also launches the contact number picker (request 8751).
        binding.etPhoneNumber.setOnClickListener { _: View? -> openMobileNumberPicker() }

        if (!TextUtils.isEmpty(currentUser?.profileImageUrl)) {
            // http: is rewritten to https: before loading, and the placeholder shows until Picasso
            // delivers the circle-cropped image.
            Picasso.get().load(currentUser?.profileImageUrl?.replace("http:", "https:"))
                .placeholder(DrawableRes2.user_icon_placeholder).transform(CircleTransform(0)).into(profileImage, null)
        }
        if (!TextUtils.isEmpty(currentUser?.email)) {
            binding.etEmail.setText(currentUser?.email)
            // Tapping a locked email opens the confirm dialog, which shows the address with a
            // tick.
            if (currentUser?.isEmailLocked == true) {
                binding.etEmail.setOnClickListener { openVerifyEmailPopup() }
            }
        }
        if (currentUser?.isEmailLocked == true) {
            // A locked email is made read-only in four ways at once: disabled, not focusable, not
            // clickable, and without a key listener.
            binding.etEmail.isEnabled = false
            binding.etEmail.isFocusable = false
            binding.etEmail.isClickable = false
            binding.etEmail.setKeyListener(null)
        }

        // A "focus" extra set to true puts the cursor and keyboard into the first empty field
        // among designation, organization and city. When all three are filled, nothing is focused.
        if (intent.getExtras() != null) {
            if (intent.getExtras()?.containsKey("focus") == true) {
                if (intent.getExtras()?.getBoolean("focus", false) == true) {
                    if (TextUtils.isEmpty(currentUser?.designation)) {
                        CommonUtil.showKeyboard(this, binding.etDesignation)
                        binding.etDesignation.requestFocus()
                    } else if (TextUtils.isEmpty(currentUser?.organization)) {
                        CommonUtil.showKeyboard(this, binding.etOrganization)
                        binding.etOrganization.requestFocus()
                    } else if (TextUtils.isEmpty(currentUser?.city)) {
                        CommonUtil.showKeyboard(this, binding.etCity)
                        binding.etCity.requestFocus()
                    }
                }
            }
        }
        // A null currentUser has already been handled above, so this label follows the cached
        // isSetPassword flag.
        if (currentUser?.isSetPassword == true) {
            tvpswss?.setText(R.string.change_password)
        } else {
            tvpswss?.setText(R.string.set_password)
        }
    }

    /**
     * Shows a non-cancelable dialog with the user's name, phone and email for confirmation. Any
     * dialog already showing is dismissed and the reference replaced, so only one stays open. The
     * phone appears as text but cannot be typed; tapping it goes to ViewClickDispatcher. A locked
     * email is read-only and shows a green tick; otherwise it is editable, and any change sets
     * isProcessing.
     */
    fun showConfirmDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        dialog = Dialog(this)
        // Because the dialog is not cancelable, back presses and outside taps do nothing, so the
        // close icon or confirm is the only way out.
        dialog!!.setCancelable(false)
        val binding2 =
            TopicCardBinding.inflate(layoutInflater)
        val root =
            binding2.root
        dialog?.setContentView(root)

        // Pre-fill fields with current data
        if (currentUser != null) {
            binding2.tvName.setText(currentUser?.fullName)
        }

        val inputPhone = binding2.tvPhone2
        binding2.tvEmail1.keyListener
        inputPhone.keyListener

        // A picked or broadcast number takes precedence; otherwise the dialog copies the form's
        // phone text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhone.setText(phoneNumber)
        } else {
            inputPhone.setText(binding.etPhoneNumber.getText().toString())
        }
        // A null currentUser fails this test, so the email stays editable.
        if (currentUser?.isEmailLocked == true) {
            val email = binding2.tvEmail1
            email.isEnabled = false
            email.isFocusable = false
            email.isClickable = false
            email.setKeyListener(null)
            email.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_green_tick, 0
            )
        } else {
            val email = binding2.tvEmail1
            email.isEnabled = true
            email.isFocusable = true
            email.isClickable = true
            email.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (currentUser != null) {
            binding2.tvEmail1.setText(currentUser?.email)
        }
        // Removing the key listener makes the phone read-only whatever the branches above did.
        inputPhone.keyListener = null

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (dialog?.window != null) {
            dialog?.window?.apply {
                this.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
            }
        }

        binding2.icCrossIv.setOnClickListener(MultiClickListener(this, 12))
        binding2.cvConfirm.setOnClickListener(SwitchClickListener(9, this, binding2))


        binding2.tvEmail1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isProcessing = true
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // isVerified == false excludes a null user, who gets the change label just as verified
        // users do. Example: an unverified user with no phoneNumber sees the enter_phone_number
        // prompt in grey and the verify label.
        if (currentUser?.isVerified == false) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                inputPhone.setText(phoneNumber)
                inputPhone.setTextColor(resources.getColor(R.color.almost_black))
            } else {
                inputPhone.setTextColor(resources.getColor(R.color.gray_new))
                inputPhone.setText(R.string.enter_phone_number)
            }
            binding2.tvChange.setText(R.string.verify)


        } else {
            binding2.tvChange.setText(R.string.change)
        }

        inputPhone.setOnClickListener(ViewClickDispatcher(binding2, 15))
        binding2.rlChange.setOnClickListener(ClickHandler2(this, 13))

        dialog?.show()
        return
    }

    /**
     * Routes results by request code: 101 continues the image pick, 400 compresses the cropped
     * picture, 8751 takes a contact's number, and 100 hands the result to the Truecaller SDK.
     * Other codes fall through. For the first three, any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                try {
                    galleryImageUri = if (data != null) {
                        // A capture result may carry no data because the picture was written to
                        // EXTRA_OUTPUT, so cameraImageUri is used instead; a gallery pick carries
                        // its Uri in data.
                        if ((data.action != null) && (data.action == MediaStore.ACTION_IMAGE_CAPTURE)) {
                            cameraImageUri
                        } else {
                            data.data
                        }
                    } else {
                        cameraImageUri
                    }

                    if (galleryImageUri != null) {
                        try {
                            // The chosen image is first copied into MediaStore. If the copy is
                            // null, !! throws into the catch, which shows the error toast.
                            val tempUri = MediaStoreHelper.convertUriToMediaUri(
                                this, galleryImageUri!!
                            )

                            // The path of the copy is what gets cropped, so the crop app never
                            // reads the picked Uri itself.
                            cropImage(ImageTempFiles.UriPathResolver.resolvePath(this, tempUri!!))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                this, R.string.something_went_wrong, Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // Having no Uri at all also ends in the toast, for example after a capture
                        // when no external cache directory existed.
                        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
        } else if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                try {

                    // cropImageUri is resolved to a file path. A failure is printed, and the
                    // picture stays unchanged without a toast.
                    val f = File(ImageTempFiles.UriPathResolver.resolvePath(this, cropImageUri!!))
                    compressImage(f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == 8751) {
            if (resultCode == RESULT_OK) {
                // A pick that returns no data changes nothing.
                if (data?.data == null) {
                    return
                }
                // The chosen number is read from the picked contact row and kept in
                // phoneNumber, which then takes priority over the profile phone in populateProfile
                // and showConfirmDialog.
                phoneNumber = readPickedNumber(data.data!!) ?: return
                binding.etPhoneNumber.setText(phoneNumber)
                // darkModeChecked requests that the confirm dialog come back once a number is
                // picked. Clearing it first keeps later picks from reopening the dialog.
                if (darkModeChecked) {
                    darkModeChecked = false
                    showConfirmDialog()
                }
            }
        } else if (requestCode == 100) {
            // onStart assigns truecallerSdk before results are delivered. The result is forwarded,
            // whatever its result code, but only while the OAuth flow is usable.
            if (truecallerSdk.isOAuthFlowUsable) {
                truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data)
            }
        }
    }




    /**
     * Reported under "is_Profile_Update" when the back-arrow icon is tapped; the system back
     * callback reports profileUpdated instead.
     */
    var isProfileUpdated = false


    /**
     * The same FormValidator as locationHelper; onCreate assigns it before any click can reach
     * onClick.
     */
    lateinit var mVal: FormValidator

    /**
     * Handles every view registered with this activity as its listener by comparing view ids; an
     * id without a branch is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvUpgradeToInfinity -> {

                // Without a network connection, the no-internet dialog shows and the payment
                // screen is not opened.
                if (!CommonUtil.isNetworkConnected(this)) {
                    CommonUtil.showNoInternetDialog(this)
                    return
                }
                // The payment screen receives the category read in onCreate, courseId "0" and the
                // membership text.
                val bundle = Bundle().apply {
                    putString("catId", catId)
                    putString("catName", catName)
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
            // Shows a fixed informational dialog whose button only closes it.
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
                // userCacheManager!! throws if onCreate has not built it. The reply goes to
                // PasswordCheckResolver along with the string form of the parameters.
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
                // Inside run, this refers to the new Intent, so setResult receives it, while
                // finish still resolves to the activity.
                Intent().run {
                    putExtra("is_Profile_Update", isProfileUpdated)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }

            // The add-image icon, the profile picture and the change-image text all open the same
            // picker.
            R.id.ivAddImage, R.id.ivProfilePic, R.id.tvChangeImage -> pickImageSource()

            R.id.ivDone, R.id.btnUpdate -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated taps within one second
                if (currentTimeMillis - lastClickTime > 1000) {

                    // Only accepted taps update lastClickTime. Example: for taps at 5000 ms and
                    // 5600 ms, only the first runs, since the second is 600 ms later; a third tap
                    // at 6100 ms is 1100 ms after 5000 and runs.
                    lastClickTime = currentTimeMillis

                    firebaseAnalytics?.logEvent("MyProfile_Edit_update_btn", null)
                    val name = tvName?.text.toString().trim { it <= ' ' }
                    // The etEmail text is sent only when the cached isPasswordSet flag is not
                    // true, a null user included; otherwise an empty string goes to updateProfile
                    // as its third argument.
                    val password = if (currentUser?.isPasswordSet != true) {
                        binding.etEmail.text.toString().trim { it <= ' ' }
                    } else {
                        ""
                    }
                    about = binding.etAbout.text.toString().trim { it <= ' ' }
                    institution = binding.etInstitution.text.toString().trim { it <= ' ' }
                    designation = binding.etDesignation.text.toString().trim { it <= ' ' }
                    city = binding.etCity.text.toString().trim { it <= ' ' }
                    imagePath = binding.etPhone.text.toString().trim { it <= ' ' }

                    // Show only the first field error found
                    when {
                        // An empty phone skips the pattern check, while a non-empty one must match
                        // Patterns.PHONE in full. Example: "abc" sets only the phone error, and
                        // the empty-field checks below are not reached.
                        !TextUtils.isEmpty(imagePath) &&
                            !Pattern.compile(Patterns.PHONE.toString()).matcher(imagePath.toString()).matches() ->
                            binding.tilPhone.error = "Enter your valid mobile number"

                        about.isNullOrEmpty() -> binding.tilAbout.error = "Tell us about yourself"
                        institution.isNullOrEmpty() -> binding.tilInstitution.error = "Enter your Institution/School name"
                        designation.isNullOrEmpty() -> binding.tilDesignation.error = "Enter your designation"
                        city.isNullOrEmpty() -> binding.tilCity.error = "Enter a valid city name"
                    }

                    // Each check runs only when the ones before it passed, and updateProfile is
                    // called with z set to true only when all six pass. The when above only shows
                    // errors; it does not stop this call.
                    if (mVal.validatePhoneField(binding.etPhone) &&
                        mVal.validateTextInputEditText(10, about.toString()) &&
                        mVal.validateTextInputEditText(2, institution.toString()) &&
                        mVal.validateTextInputEditText(3, designation.toString()) &&
                        mVal.validateTextInputEditText(3, city.toString()) &&
                        mVal.validatePasswordEdit(binding.etEmail)
                    ) {
                        Log.d("EditProfileActivityKot", "updateProfile: .......")
                        // The name comes from tvName, the contact number from the trimmed phone
                        // text, and the third value is the one chosen above.
                        updateProfile(name, imagePath.toString(), password, true)
                    }
                }
            }

            R.id.tvJoinLeave -> {
                // Opens LeaveCategoryActivity without extras and without expecting a result.
                startActivity(Intent(this, LeaveCategoryActivity::class.java))
            }

            R.id.tvLocateMe -> {
                // The progress indicator replaces the link while the location is fetched. The
                // request runs on the io scheduler, and RxObserverDispatcher observes its result
                // on the main thread.
                binding.progressLocateMe.show()
                binding.tvLocateMe.visibility = View.GONE
                val commonParams = CommonParams.Builder()
                commonParams.putParam("YOUR_API_KEY", "apiKey")
                commonParams.putParam(userCacheManager?.userId, "token")

                RestClient.getApiService().getLocationFromIp(commonParams.build().map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RxObserverDispatcher(this, 2)
                    )
            }

            R.id.tvChangeLanguage -> {
                // A mutable holder shared by the radio listener and the confirm listener, so a
                // confirm tap sees the latest choice. It stays null until the user changes the
                // selection.
                val newLanguage = Ref.ObjectRef<String>()
                firebaseAnalytics?.logEvent("MyProfile_Edit_change_language", null)
                val dialogView = layoutInflater.inflate(R.layout.dialog_choose_language, null, false)
                // Each view must exist in dialog_choose_language, or a NullPointerException names
                // the missing id.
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
                // The cast requires the root of dialog_choose_language to be a RelativeLayout.
                bottomSheetDialog.setContentView(dialogView as RelativeLayout)

                val pref = getSharedPreferences("apprater", 0)

                // The language stored under "Locale.Helper.Selected.Language" wins, with the
                // device locale's language as the default. Only "hi", in any letter case,
                // preselects Hindi; anything else preselects English.
                val defaultAppLocale: String = Locale.getDefault().language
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
                // Maps the checked button to "hi" or "en"; any other id gives an empty string.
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
                Log.d("EditProfileActivityKot", "onClick: ....." + newLanguage.element)

                cancelChangeLanguage.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                // The confirm button's listener receives the language holder, this activity, the
                // sheet and the "apprater" preferences.
                changeLanguageBtn.setOnClickListener(
                    com.valmerix.activity.MultiActionClickListener(newLanguage, this, bottomSheetDialog, pref, 1)
                )
                // A dialog shown on a finishing or destroyed activity has no valid window, so the
                // sheet is shown only while the activity is alive.
                if (!isFinishing && !isDestroyed) {
                    bottomSheetDialog.show()
                }
            }

            R.id.tvDarkMode -> {

                firebaseAnalytics?.logEvent("MyProfile_Edit_darkmode", null)
                // firebaseAnalytics!! throws if analytics were never initialized; onCreate sets it
                // before clicks can arrive.
                firebaseAnalytics!!.logEvent("sb_Night_Mode", null)
                val dialogBinding = MultiLayoutDialogBinding.inflateDarkMode(layoutInflater)

                // The saved state preselects one radio button; an unknown state leaves all three
                // unchecked.
                when (CommonUtil.getDarkModeState(this)) {
                    "dark_mode_yes" -> dialogBinding.rbDarkModeYes.isChecked = true

                    "dark_mode_no" -> dialogBinding.rbDarkModeNo.isChecked = true

                    "dark_mode_system" -> dialogBinding.rbDarkModeSystem.isChecked = true
                }

                val systemService =
                    getSystemService(UI_MODE_SERVICE) as UiModeManager
                // DarkModeListener receives each checked change, together with the UiModeManager.
                val darkModeListener = DarkModeListener(this, systemService)
                dialogBinding.rgDarkMode.setOnCheckedChangeListener(darkModeListener)

                val builder = AlertDialog.Builder(this)
                builder.setView(dialogBinding.rootView)

                // Stored in darkModeDialog so that applyThemeMode can close it after a choice and
                // onDestroy can dismiss it.
                darkModeDialog = builder.create()

                try {
                    if (!isFinishing && !isDestroyed) {
                        darkModeDialog!!.show()

                        val window = darkModeDialog!!.window
                        if (window != null) {
                            val paddingInDp = 20
                            // 20 dp is converted to pixels using the display density. Example: at
                            // density 3 the padding is 60 px, so on a screen 1080 px wide the
                            // dialog is 1080 − 120 = 960 px wide.
                            val paddingInPx = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                paddingInDp.toFloat(),
                                getResources().displayMetrics
                            ).toInt()

                            val layoutParams = WindowManager.LayoutParams()
                            // Copying the current attributes keeps everything else unchanged while
                            // the width is set; setLayout below then sets the final width.
                            layoutParams.copyFrom(darkModeDialog!!.window!!.attributes)
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                            darkModeDialog!!.window!!.attributes = layoutParams

                            darkModeDialog!!.window!!.setLayout(
                                resources.displayMetrics.widthPixels - paddingInPx * 2,
                                WindowManager.LayoutParams.WRAP_CONTENT
                            )

                            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                            // InsetDrawable receives paddingInDp as the inset on all four sides
                            // around the transparent color.
                            val insetDrawable = InsetDrawable(colorDrawable, paddingInDp)

                            darkModeDialog!!.window!!.setBackgroundDrawable(insetDrawable)
                        }
                        // Logged only when the dialog was actually shown; any exception while
                        // showing or sizing it is swallowed.
                        firebaseAnalytics!!.logEvent("App_dark_mode_view", null)
                    }
                } catch (e: Exception) {
                }
            }

            R.id.tvLogout -> {

                firebaseAnalytics?.logEvent("MyProfile_Edit_logout", null)

                // Asks for confirmation; only the positive answer signs the user out.
                val mDialog = DoubleButtonDialog(this)
                mDialog.showDoubleDialog(
                    null,
                    getString(R.string.msg_logout),
                    getString(R.string.no),
                    getString(R.string.yes),
                    false,
                    object : DoubleButtonDialog.DoubleDialogCallback {
                        // Sends signOut with device details and immediately wipes local data
                        // through logout2, without waiting for the reply, which goes to
                        // SignOutCallback.
                        override fun onPositive() {
                            val telephonyManager =
                                getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                            val carrierName = telephonyManager.networkOperatorName
                            val connectionMode = CommonUtil.getConnectionMode(
                                this@EditProfileActivityKot
                            )
                            val commonParams = CommonParams.Builder()
                            commonParams.putParam(userCacheManager?.userId, "token")
                            commonParams.putParam("YOUR_API_KEY", "apiKey")
                            commonParams.putParam(defaultPrefs?.getString("AndroidAdvertiserId", ""), "androidId")
                            commonParams.putParam(Build.VERSION.RELEASE, "androidVersion")
                            // A fixed app version string is sent rather than one read from the
                            // package.
                            commonParams.putParam("5.3.4_rpsc", "appVersion")
                            commonParams.putParam(carrierName, "carrierName")
                            commonParams.putParam(connectionMode, "connectionMode")
                            commonParams.putParam(Build.BRAND, "brand")
                            commonParams.putParam(Build.MODEL, "model")
                            commonParams.putParam(Build.MANUFACTURER, "manufacturer")
                            val params = commonParams.build()
                            val call = RestClient.getApiService().signOut(params.map)
                            call.enqueue(SignOutCallback(this@EditProfileActivityKot, "SignOut", params.toString()))
                            this@EditProfileActivityKot.logout2()
                        }

                        // Cancel leaves everything unchanged.
                        override fun onNegative() {}
                    })
            }
        }
    }


    @set:JvmName("assignProfileUpdated")
    var profileUpdated = false


    /**
     * Sets up the screen in dependency order: content view, user cache, preference files, launch
     * counter, view lookups and listeners, then bindUserData, which needs defaultPrefs. It
     * finishes with the student-or-parent prompt, the repeat-launch dialog and the back callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before the findViewById calls below, which search the content
        // view.
        setContentView((binding as EditProfileBinding).rootView)
        activity = this
        userCacheManager = UserCacheManager(activity!!)
        currentUser = userCacheManager!!.getUserData()
        CommonUtil.setupScreen(this)
        (binding as EditProfileBinding).headerLayout.headerBackground.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.screen_bg_white
            )
        )

        locationHelper = FormValidator(this)
        mVal = locationHelper!!
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The preference files are opened before bindUserData runs, because populateProfile
        // dereferences defaultPrefs with !!.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        appPreferences = getSharedPreferences("user_level", 0)
        streakPrefs = getSharedPreferences("pref_streak_cache", 0)
        cachePreferences = getSharedPreferences("course_scheduler_cache", 0)
        getSharedPreferences("apprater", 0)

        catId = defaultPrefs?.getString("catId", "0")
        catName = defaultPrefs?.getString("catName", "0")

        // A missing count reads as -1, and each onCreate stores one more: the first creation
        // stores 0, the second stores 1, and the third reads 1. Recreation after a configuration
        // or night-mode change also runs onCreate and counts.
        val editProfileLaunchCount =
            defaultPrefs?.getLong("editProfileLaunchCount", -1L)
        val nextLaunchCount = editProfileLaunchCount?.plus(1)
        if (nextLaunchCount != null) {
            defaultPrefs?.edit()?.putLong("editProfileLaunchCount", nextLaunchCount)?.apply()
        }

        handler = Handler(Looper.getMainLooper())
        delayHandler = Handler(Looper.getMainLooper())

        composeInteropView = androidx.compose.ui.viewinterop.a(this, 8)
        credentialClient =
            androidx.credentials.playservices.b(this, 10)
        credentialRequester = ThumbnailProgressStep(this)
        credentialHelper = androidx.credentials.playservices.d(this, 8)

        userCacheManager = UserCacheManager(this)
        currentUser = userCacheManager!!.getUserData()
        imagePicker = PermissionHelper(this)
        val ivBack = findViewById<ImageView>(R.id.ivBackButton)
        val ivAddImage = findViewById<ImageView>(R.id.ivAddImage)
        val ivInfo = findViewById<ImageView>(R.id.ivInfo)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // The shared header is retitled for this screen, and its title is aligned to the start.
        tvTitle.setText(R.string.edit_profile)
        tvTitle.setGravity(Gravity.START)
        profileImage = findViewById(R.id.ivProfilePic)
        val ivDone = findViewById<ImageView>(R.id.ivDone)
        tvName = findViewById(R.id.tvName)
        subtitleTextView = findViewById(R.id.tvChangePassword)
        val tvJoinLeave = findViewById<TextView>(R.id.tvJoinLeave)
        (binding as EditProfileBinding).etAbout.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (binding as EditProfileBinding).etDesignation.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (binding as EditProfileBinding).etInstitution.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (binding as EditProfileBinding).etCity.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (binding as EditProfileBinding).etProfile.filters = arrayOf<InputFilter>(
            ListViewUtil.lengthFilter
        )
        (binding as EditProfileBinding).clickArea.setOnClickListener(this)
        // Each view given this activity as its listener is handled by id in onClick.
        ivInfo.setOnClickListener(this)

        (binding as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setOnClickListener(this)
        ivBack.visibility = View.VISIBLE
        ivBack.setOnClickListener(this)
        ivAddImage.setOnClickListener(this)
        profileImage?.setOnClickListener(this)

        (binding as EditProfileBinding).btnUpdate.setOnClickListener(this)
        ivDone.setOnClickListener(this)
        tvJoinLeave.setOnClickListener(this)
        // The form is filled only after every view reference and listener above exists.
        bindUserData()
        // Users for whom isInfinityUser is true do not see the upgrade option; with no cached
        // user, the option is shown.
        if (currentUser != null && currentUser!!.isInfinityUser()) (binding as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setVisibility(
            View.GONE
        ) else (binding as EditProfileBinding).optionsLayout.tvUpgradeToInfinity.setVisibility(View.VISIBLE)

        (binding as EditProfileBinding).etProfile.addTextChangedListener(ProfileTextWatcher())

        (binding as EditProfileBinding).etAbout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // About rules: empty, fewer than 10 characters or more than 300 hides the update
            // button and shows an error; 10 to 300 characters shows the button in white on blue
            // and clears the error. Example: 9 characters hide the button, 10 show it.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilAbout.error = "Tell us about yourself"
                } else if (s.length < 10) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilAbout.error = "Enter atleast 10 character"
                } else if (s.length > 300) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilAbout.error =
                        "Maximum 300 characters are allowed"
                } else {
                    ViewVisibility.visible((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).btnUpdate.setTextColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                    )
                    (binding as EditProfileBinding).btnUpdate.setBackgroundColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                    )
                    (binding as EditProfileBinding).tilAbout.error = null
                    (binding as EditProfileBinding).tilAbout.isErrorEnabled = false
                }
            }
        })

        // The phone watcher is attached only when CommonUtil.isPhoneValidationRequired returns
        // true; without it, phone text never affects the button.
        if (CommonUtil.isPhoneValidationRequired(this)) (binding as EditProfileBinding).etPhone.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            // Phone rules: empty, 1 character or more than 20 characters hides the button; 2 to 20
            // characters shows it.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilPhone.error = "Enter your Phone Number"
                } else if (s.length < 2) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilPhone.error = "Enter Valid Phone Number"
                } else if (s.length > 20) {
                    ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).tilPhone.error =
                        "Maximum 20 characters are allowed"
                } else {
                    ViewVisibility.visible((binding as EditProfileBinding).btnUpdate)
                    (binding as EditProfileBinding).btnUpdate.setTextColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                    )
                    (binding as EditProfileBinding).btnUpdate.setBackgroundColor(
                        ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                    )
                    (binding as EditProfileBinding).tilPhone.error = null
                    (binding as EditProfileBinding).tilPhone.isErrorEnabled = false
                }
            }
        })
        (binding as EditProfileBinding).etDesignation.addTextChangedListener(object : TextWatcher {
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

            // Designation rules: empty, 1 character or more than 50 characters hides the button; 2
            // to 50 characters shows it.
            override fun afterTextChanged(s: Editable) {
                when {
                    s.isEmpty() -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilDesignation.error =
                            "Enter your designation"
                    }

                    s.length < 2 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilDesignation.error =
                            "Enter atleast 2 character"
                    }

                    s.length > 50 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilDesignation.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        ViewVisibility.visible((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (binding as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (binding as EditProfileBinding).tilDesignation.error = null
                        (binding as EditProfileBinding).tilDesignation.isErrorEnabled = false
                    }
                }
            }
        })

        (binding as EditProfileBinding).etInstitution.addTextChangedListener(object : TextWatcher {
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

            // Institution rules: empty, fewer than 3 or more than 50 characters hides the button;
            // 3 to 50 characters shows it.
            override fun afterTextChanged(s: Editable) {
                when {
                    s.isEmpty() -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilInstitution.error =
                            "Enter your Institution/School name"
                    }

                    s.length < 3 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilInstitution.error =
                            "Enter atleast 3 character"
                    }

                    s.length > 50 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilInstitution.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        ViewVisibility.visible((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (binding as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (binding as EditProfileBinding).tilInstitution.error = null
                        (binding as EditProfileBinding).tilInstitution.isErrorEnabled = false
                    }
                }
            }
        })

        (binding as EditProfileBinding).etCity.addTextChangedListener(object : TextWatcher {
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

            // City rules: empty, fewer than 3 or more than 50 characters hides the button; 3 to 50
            // characters shows it.
            override fun afterTextChanged(s: Editable) {
                when {
                    s.isEmpty() -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilCity.error = "Enter a valid city name"
                    }

                    s.length < 3 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilCity.error =
                            "Enter atleast 3 character"
                    }

                    s.length > 50 -> {
                        ViewVisibility.gone((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).tilCity.error =
                            "Maximum 50 characters are allowed"
                    }

                    else -> {
                        ViewVisibility.visible((binding as EditProfileBinding).btnUpdate)
                        (binding as EditProfileBinding).btnUpdate.setTextColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.white)
                        )
                        (binding as EditProfileBinding).btnUpdate.setBackgroundColor(
                            ContextCompat.getColor(this@EditProfileActivityKot, R.color.blue_white)
                        )
                        (binding as EditProfileBinding).tilCity.error = null
                        (binding as EditProfileBinding).tilCity.isErrorEnabled = false
                    }
                }
            }
        })

        (binding as EditProfileBinding).optionsLayout.firstOption.setOnClickListener(this)
        (binding as EditProfileBinding).optionsLayout.secondOption.setOnClickListener(this)
        (binding as EditProfileBinding).optionsLayout.fourthOption.setOnClickListener(this)
        (binding as EditProfileBinding).optionsLayout.thirdOption.setOnClickListener(this)


        // On API 33+ this registers a context receiver that other apps cannot reach; older
        // releases use LocalBroadcastManager. Broadcasts sent through one mechanism do not reach
        // receivers registered through the other, so the "user_data_updated" sender must use the
        // one that matches the running release, and onDestroy unregisters the same way.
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


        (binding as EditProfileBinding).actionView.setOnClickListener(ClickDispatchListener(this, 14))

        // On the first visit of a school-class user, ask whether the profile name is the student's or the parent's
        val visit = defaultPrefs!!.getInt("editProfileVisit", 1)
        // catName!! relies on onCreate having read it with a non-null default. Example: "Class 8"
        // or "LKG Nursery" shows the prompt on the first visit, while "0" does not.
        if (visit == 1 && (catName!!.contains("Class") || catName!!.startsWith("LKG") || catName!!.startsWith(
                "UKG"
            ))
        ) {
            // The visit is recorded as 2 before the sheet shows, so the question appears only once
            // even if the sheet is never answered.
            defaultPrefs!!.edit().putInt("editProfileVisit", 2).apply()
            val bottomSheetDialog = BottomSheetDialog(
                this, R.style.AppBottomSheetDialogTheme3
            )
            val layoutId = R.layout.bsd_change_name_popup
            val layoutInflater = layoutInflater
            val view2 = layoutInflater.inflate(layoutId, null, false)
            // Every view in bsd_change_name_popup must exist; a missing one throws a
            // NullPointerException naming its id.
            val rootLayout = ViewBindings.findChildViewById(view2, R.id.cancelConfirm) as LinearLayout?
            if (rootLayout == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.cancelConfirm)
                )
            )
            val etProfileName = ViewBindings.findChildViewById(view2, R.id.etProfileName) as TextInputEditText?
            if (etProfileName == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.etProfileName)
                )
            )
            val ivIcon = ViewBindings.findChildViewById(view2, R.id.ivIcon) as ImageView?
            if (ivIcon == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.ivIcon)
                )
            )
            val etProfileNameLayout = ViewBindings.findChildViewById(view2, R.id.profileName) as TextInputLayout?
            if (etProfileNameLayout == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.profileName
                    )
                )
            )
            val studentParent = ViewBindings.findChildViewById(view2, R.id.studentParent) as LinearLayout?
            if (studentParent == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.studentParent
                    )
                )
            )
            val tv1 = ViewBindings.findChildViewById(view2, R.id.tv1) as TextView?
            if (tv1 == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.tv1)
                )
            )
            val tv3 = ViewBindings.findChildViewById(view2, R.id.tv3) as TextView?
            if (tv3 == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.tv3)
                )
            )
            val tvCancel = ViewBindings.findChildViewById(view2, R.id.tvCancel) as TextView?
            if (tvCancel == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.tvCancel
                    )
                )
            )
            val tvConfirm = ViewBindings.findChildViewById(view2, R.id.tvConfirm) as TextView?
            if (tvConfirm == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.tvConfirm
                    )
                )
            )
            val tvParent = ViewBindings.findChildViewById(view2, R.id.tvParent) as TextView?
            if (tvParent == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.tvParent
                    )
                )
            )
            val tvStudent = ViewBindings.findChildViewById(view2, R.id.tvStudent) as TextView?
            if (tvStudent == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(R.id.tvStudent)
                )
            )
            // PlanExpiryBinding bundles the sheet's views for the tvParent and tvConfirm
            // listeners, and its root cast requires a ConstraintLayout.
            val layout = PlanExpiryBinding(
                view2 as ConstraintLayout, rootLayout, etProfileName, ivIcon,
                etProfileNameLayout, studentParent, tv1, tv3, tvCancel,
                tvConfirm, tvParent, tvStudent
            )

            bottomSheetDialog.setContentView(view2)
            // The name input and tv3 start hidden, so at first the sheet shows only the question
            // and the two answers.
            etProfileNameLayout.visibility = View.GONE
            tv3.visibility = View.GONE
            // Because the sheet is not cancelable, it closes only through its own buttons.
            bottomSheetDialog.setCancelable(false)
            // currentUser!! throws when no cached user exists; the trimmed name is quoted in the
            // question.
            val us = currentUser!!.name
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
            // Later creations read 2 and up, so the dialog shows only once; logout2 does not
            // remove this key.
            onRepeatLaunch()
        }

        // Replaces system back handling for the life of the activity: the result carries
        // profileUpdated and RESULT_OK before the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra("is_Profile_Update", profileUpdated)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }


    /**
     * This is the request code onRequestPermissionsResult handles. Inside the class it takes
     * precedence over the companion's STORAGE_REQUEST_CODE.
     */
    private val STORAGE_REQUEST_CODE = 1900
    private var dbHelper: UserCacheManager? = null
    /**
     * Counts permission requests made while camera and storage were missing; from the second
     * request on, a rationale text is passed.
     */
    private var CAMERA_PERMISSION_DENIED_COUNT = 0
    /**
     * These flags record whether the last permission request came from the camera branch or the
     * storage branch of switchListener.
     */
    private var runtimePermissionIsCalledFromCamera = false
    private var runtimePermissionIsCalledFromStorage = false
    private var photoPickerIgnore = false
    /**
     * Request codes passed with the camera and storage permission requests.
     */
    private val RC_CAMERA = 200
    /**
     * Assigned in onStart and read by onActivityResult (100) and getTruecallerSdk; reading it
     * before onStart throws UninitializedPropertyAccessException.
     */
    lateinit var truecallerSdk: TcSdk
    private val RC_STORAGE = 201
    lateinit var cameraUri: Uri
    private val EMAIL: String? = "email"
    private var profileImageUrl: String? = null

    /**
     * Reacts only to changes the user makes by pressing the switch, so setting isChecked in code
     * requests nothing. Checked asks for camera permission and unchecked asks for image or storage
     * access, with the API level choosing the permission and how it is requested. Below API 23
     * nothing happens.
     */
    private val switchListener: OnCheckedChangeListener =
        OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView!!.isPressed) {
                if (isChecked) {
                    // On API 33+ the camera permission is requested on its own.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        runtimePermissionIsCalledFromCamera = true
                        runtimePermissionIsCalledFromStorage = false
                        getImagesPermission(this, GlobalCP.CAMERA, RC_CAMERA)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        runtimePermissionIsCalledFromCamera = true
                        runtimePermissionIsCalledFromStorage = false
                        val requiredPermission = arrayOf(GlobalCP.STORAGE,  GlobalCP.CAMERA)

                        // On API 23 to 32, if storage and camera are already granted, the request
                        // goes through getImagesPermission; otherwise EasyPermissions asks for
                        // both together.
                        if (EasyPermissions.hasPermissions(this, *requiredPermission)) {
                            getImagesPermission(this, GlobalCP.CAMERA, RC_CAMERA)
                        } else {
                            CAMERA_PERMISSION_DENIED_COUNT = CAMERA_PERMISSION_DENIED_COUNT + 1
                            // Example: the first round with permissions missing passes an empty
                            // rationale, and the second and later rounds pass the camera text.
                            val rationaleMsg: String? =
                                if (CAMERA_PERMISSION_DENIED_COUNT > 1) "The app requires permission to use the camera in order to take picture" else null
                            EasyPermissions.requestPermissions(
                                this,
                                rationaleMsg ?: "",
                                RC_CAMERA,
                                GlobalCP.STORAGE,
                                 GlobalCP.CAMERA
                            )
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        runtimePermissionIsCalledFromCamera = false
                        runtimePermissionIsCalledFromStorage = true
                        // On API 33+ the media-images permission is used; older releases ask for
                        // storage.
                        getImagesPermission(this, GlobalCP.READ_MEDIA_IMAGES, RC_STORAGE)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        runtimePermissionIsCalledFromCamera = false
                        runtimePermissionIsCalledFromStorage = true
                        getImagesPermission(this, GlobalCP.STORAGE, RC_STORAGE)
                    }
                }
            }
        }

    /**
     * Dismisses both dialog references so no window outlives the activity, then unregisters the
     * receiver with the same mechanism onCreate used for this API level.
     */
    override fun onDestroy() {
        super.onDestroy()
        darkModeDialog?.dismiss()
        dialog?.dismiss()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            unregisterReceiver(userDataUpdatedReceiver)
        } else
            LocalBroadcastManager.getInstance(this).unregisterReceiver(userDataUpdatedReceiver)
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can implement it; both the bitmap and the
     * file may be null.
     */
    @FunctionalInterface
    fun interface Callback {
        fun onCompleted(bitmap: Bitmap?, file: File?)
    }

    /**
     * Handles only STORAGE_REQUEST_CODE, which is 1900 here; any other code goes to super alone. A
     * result counts as granted when it is non-empty and every entry is granted, and then the
     * picker opens. Otherwise any showing chooser is closed and a dialog offers the app's
     * settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_REQUEST_CODE) {
            // An empty array, which Android delivers when the request is interrupted, counts as
            // denied.
            var isGranted = grantResults?.isNotEmpty() == true
                    && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // With exactly two results on API 34+, the first one is treated as granted
                if (grantResults?.isNotEmpty() == true && grantResults.size == 2) {
                    // The array is changed in place. Example: [DENIED, GRANTED] becomes [GRANTED,
                    // GRANTED] and counts as granted, while [GRANTED, DENIED] stays denied.
                    grantResults[0] = PackageManager.PERMISSION_GRANTED
                    isGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                }
            }
            if (isGranted) {
                pickImageSource()
            } else {
                if(darkModeDialog?.isShowing == true) {
                    darkModeDialog?.dismiss()
                }
                // Settings opens through SettingsClickListener; Cancel only closes the dialog.
                val builder = AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_valmerix_50dp)
                    .setTitle(R.string.valmerix)
                    .setMessage("Permissions denied. Please grant permission for storage in setting")
                    .setPositiveButton("Settings", SettingsClickListener(this))
                    .setNegativeButton("Cancel") { dialog, which ->
                        dialog.dismiss()

                    }
                // Kept in darkModeDialog so onDestroy dismisses it; it is shown only while the
                // activity is alive.
                darkModeDialog = builder.create()
                if(!isDestroyed && !isFinishing) {
                    darkModeDialog?.show()
                }
            }
        }
    }


    /**
     * Copies the image behind any Uri into a new MediaStore entry and returns the new Uri, so
     * later steps work on a path the app can resolve. Each successful call adds one picture to the
     * device's image collection.
     */
    object MediaStoreHelper {
        fun convertUriToMediaUri(
            context: Context,
            originalUri: Uri
        ): Uri? {
            // A Uri without an authority part returns null without being opened.
            if (originalUri.authority == null) {
                return null
            }
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(originalUri)
                // decodeStream returns null for data it cannot decode; the !! then throws into the
                // catch, and the method returns null.
                val decodedBitmap = BitmapFactory.decodeStream(inputStream)
                return saveBitmapToMediaStore(context, decodedBitmap!!)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap): Uri {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // insertImage stores the bitmap with the title "Title" and returns the new entry's Uri
            // as a string, or null on failure. A null value makes Uri.parse throw, which
            // convertUriToMediaUri catches and turns into null.
            val imagePath = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "Title",
                null
            )
            return Uri.parse(imagePath)
        }
    }


    override fun onStart() {
        super.onStart()
        // The SDK helper is fetched on every start, before onActivityResult can need it.
        truecallerSdk = TruecallerOAuthHelper.getInstance(this)
    }

    /**
     * Checks the name field: an empty name hides the update button and the tick, any other shows them.
     */
    inner class ProfileTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Trimming first means a name made only of spaces counts as empty.
            if (s.trim().isEmpty()) {
                binding.etProfile.error = "Enter your name"
                binding.btnUpdate.visibility = View.GONE
            } else {
                binding.btnUpdate.visibility = View.VISIBLE
            }
            // The done tick mirrors the update button, so both appear and disappear together.
            findViewById<View>(R.id.ivDone).visibility = binding.btnUpdate.visibility
        }
    }

    /**
     * Asks for the permission of a photo source, or, when it is granted already, goes on as if the
     * request had just been granted.
     */
    private fun getImagesPermission(activity: Activity, permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the activity's own result handler runs at
            // once with one granted entry, as if the system had answered.
            onRequestPermissionsResult(requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        } else {
            // The system answers later through onRequestPermissionsResult with the same
            // requestCode.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    // Whether the "view more options" row is collapsed (a tap expands it and clears this).
    var isShowMore: Boolean = true

    /**
     * The lateinit property truecallerSdk already generates a JVM getter named getTruecallerSdk,
     * so this function is renamed to truecallerSdkOf to avoid a clashing signature.
     */
    @JvmName("truecallerSdkOf")
    fun getTruecallerSdk(): TcSdk = truecallerSdk

    // Set once a new profile picture has been uploaded (ImageCropCallback).
    var isUploaded: Boolean = false

    /** Fills the form from the cached user (the first fill and the refresh after an update). */
    fun bindUserData() {
        populateProfile()
    }

    /** Shows the profile just saved to the user cache. */
    fun saveAndRefresh() {
        populateProfile()
    }

    /** Applies the saved day/night choice. */
    fun applyDarkMode() {
        CommonUtil.refreshThemePreference(this)
    }

    /** Applies the day/night choice just picked ("dark_mode_yes" or "dark_mode_no"). */
    fun changeTheme(mode: String) {
        // Any mode other than "dark_mode_yes", including "dark_mode_system", selects
        // MODE_NIGHT_NO.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
            if (mode == "dark_mode_yes") androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
            else androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /** Lets the user pick a phone number; the answer comes back to onActivityResult (8751). */
    fun openMobileNumberPicker() {
        try {
            // Picking from the phone-number table returns the Uri of one phone row, which
            // readPickedNumber then queries.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                8751
            )
        } catch (e: android.content.ActivityNotFoundException) {
            // Without an app to pick contacts, the field is focused for typing instead.
            binding.etPhoneNumber.requestFocus()
        }
    }

    /**
     * Queries only the NUMBER column of the picked row. A null cursor or an empty result gives
     * null, and use closes the cursor in either case. The number comes back as stored in contacts,
     * separators included.
     */
    private fun readPickedNumber(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }

    /** Crops the picture at a resolved path; nothing happens when the path could not be resolved. */
    @JvmName("cropImageAt")
    fun cropImage(picturePath: String?) {
        // After the null check, picturePath is smart-cast to String, so this calls the non-null
        // overload rather than itself.
        if (picturePath != null) cropImage(picturePath)
    }

    /** The step posted 1.5 s after "Resizing Picture" (playservices.b kind 10): "Creating Thumbnail". */
    val delayedTask: Runnable? get() = credentialRequester
    /** A tap on the locked (verified) email: the confirm-details dialog shows it with its tick. */
    fun openVerifyEmailPopup() {
        showConfirmDialog()
    }

    /** The third opening of this screen asks the user to confirm their name, phone and email. */
    fun onRepeatLaunch() {
        showConfirmDialog()
    }
}
