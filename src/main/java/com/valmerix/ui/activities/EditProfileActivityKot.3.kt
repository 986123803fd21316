package com.valmerix.ui.activities

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.valmerix.R
import com.valmerix.DrawableRes2
import com.valmerix.ViewClickDispatcher
import com.valmerix.Course.ClickHandler2
import com.valmerix.Course.MultiClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.commondialog.MessageDialog
import com.valmerix.databinding.TopicCardBinding
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.CircleTransform
import com.valmerix.util.CommonUtil
import com.valmerix.util.ImageTempFiles
import com.valmerix.util.PermissionHelper
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject

class EditProfileActivityKot : Hilt_EditProfileActivityKot(), View.OnClickListener {
    var currentUser: UserProfile? = null
    var credentialRequester: androidx.credentials.playservices.c? = null
    @Inject
    lateinit var userCacheManager: UserCacheManager
    var tvName: TextView? = null
    var tvpswss: TextView? = null
    var defaultPrefs: SharedPreferences? = null
    var userPreferences: SharedPreferences? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var phoneNumber: String? = ""
    var darkModeChecked = false
    var dialog: Dialog? = null
    var isProcessing = false
    var textValue: String? = null


    var cameraImageUri: Uri? = null
    var galleryImageUri: Uri? = null
    var cropImageUri: Uri? = null

    var imagePicker: PermissionHelper? = null

    var profileImage: RoundedImageView? = null

    var isInitialized = false


    /**
     * On API 23 and above, a missing permission triggers a request and stops here; the user has to
     * tap again after granting, as nothing resumes this call.
     */
    fun pickImageSource() {
        firebaseAnalytics?.logEvent("MyProfileScr_displayPic_click", null)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!imagePicker?.hasPermission()!!) {
                imagePicker?.requestPermission(0)
                return
            }
        }

        // Reset before each pick so a stale URI from an earlier attempt is never read back; it
        // stays null when externalCacheDir is unavailable, and capture intents then carry no
        // EXTRA_OUTPUT.
        cameraImageUri = null
        externalCacheDir?.let {
            cameraImageUri = it.path?.let { path -> Uri.fromFile(File(path, "profile.png")) }
        }

        val cameraIntents = ArrayList<Intent>()

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = packageManager
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)


        // One explicit intent per camera activity, each given the same output file, so whichever
        // camera is used writes to cameraImageUri.
        for (res in listCam) {
            val packageName = res.activityInfo.packageName
            val intent = Intent(captureIntent)

            intent.component = ComponentName(packageName, res.activityInfo.name)
            intent.setPackage(packageName)

            cameraImageUri?.let {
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


        // Only the gallery intent goes into the chooser; the cameraIntents list is built but not
        // attached, so camera apps appear only if they answer ACTION_PICK.
        val chooserIntent = Intent.createChooser(galleryIntent, "Select Source")

        startActivityForResult(chooserIntent, 101)
    }

    /**
     * Hands the picked image to an external crop activity and expects its result under request
     * 400; if no crop app exists or any step throws, the original gallery image is compressed
     * uncropped.
     */
    fun cropImage(picturePath: String) {
        try {

            val cropIntent = Intent("com.android.camera.action.CROP")

            // Create file with Uri for photo and pass as extra to crop the image from gallery

            val photoUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                File(picturePath)
            )
            // Lazily create the shared temp-file helper
            if (ImageTempFiles.instance == null) {
                // The null check is outside the lock, so two threads passing it together may each
                // create an instance; the last assignment wins.
                synchronized(ImageTempFiles::class.java) {
                    ImageTempFiles.instance = ImageTempFiles(this)
                }
            }

            // A fresh temp file in the public Pictures directory receives the cropped output; its
            // path is read back in onActivityResult for request 400.
            cropImageUri = Uri.fromFile(
                ImageTempFiles.instance?.createTempImageFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                )
            )

            cropIntent.setDataAndType(photoUri, "image/*")
            cropIntent.putExtra("crop", "true")
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cropIntent.putExtra("return-data", true)
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri)


            val res = packageManager.queryIntentActivities(cropIntent, 0)
            // Throwing here on purpose sends control to the catch block, which falls back to
            // compressing the uncropped image.
            if (res.size == 0) throw NullPointerException("No apps available for cropping")
            val i = Intent.createChooser(cropIntent, "Crop image using")
            startActivityForResult(i, 400)
        } catch (anfe: Exception) {
            anfe.printStackTrace()
            try {
                // Fallback uses galleryImageUri, not the picturePath argument; when that field is
                // null the !! throws and the inner catch just logs it.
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
     * Fills the form from the cached user. The verified/unverified branch runs before the null
     * check, so with no cached user the extra options are shown, then an error dialog closes the
     * activity.
     */
    fun populateProfile() {
        currentUser = userCacheManager.getUserData()

        if (currentUser?.isVerified == true) {
            isInitialized = true
            binding().llOthers.visibility = View.GONE
            val viewMore = getString(R.string.view_more_options)
            binding().tvViewMoreOptions.setText(viewMore)
            binding().tvViewMoreOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        } else {
            isInitialized = false
            binding().llOthers.visibility = View.VISIBLE
            val viewLess = getString(R.string.view_less2)
            binding().tvViewMoreOptions.setText(viewLess)
            binding().tvViewMoreOptions.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_up_blue, 0
            )
        }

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
            // The name field stays editable only until the "pref_has_opened_edit_profile" flag is
            // set; defaultPrefs must be assigned before this runs or the !! throws.
            tvName?.setEnabled(!defaultPrefs!!.getBoolean("pref_has_opened_edit_profile", false))
        }
        val category = defaultPrefs?.getString("catName", "0")
        binding().etCategory.text = category
        // Categories whose name contains "Class" get the "change class" label; every other value,
        // including the "0" default, gets "change exam".
        if (!TextUtils.isEmpty(category) && category != null && category.contains("Class")) {
            binding().tvChangeExam.setText(R.string.change_class)
        } else {
            binding().tvChangeExam.setText(R.string.change_exam)
        }

        if (currentUser?.designation != null) {
            binding().etDesignation.setText(currentUser?.designation)
        }
        if (currentUser?.organization != null) {
            binding().etOrganization.setText(currentUser?.organization)
        }
        if (currentUser?.city != null) {
            binding().etCity.setText(currentUser?.city)
        }
        if (!TextUtils.isEmpty(currentUser?.location)) {
            binding().etLocation.setText(currentUser?.location)
            binding().tvLocateMe.visibility = View.GONE
        }
        // Builds "code-phone" when a country code exists, otherwise just the phone; a null phone
        // is appended as the text "null".
        val phone = (if (TextUtils.isEmpty(currentUser?.countryCode)) "" else currentUser?.countryCode + '-') + currentUser?.phone
        // A number already picked in this session overrides the stored one and hides the
        // other-options section.
        if (TextUtils.isEmpty(phoneNumber)) {
            binding().etPhoneNumber.setText(phone)
            binding().therOptionParent.visibility = View.VISIBLE
        } else {
            binding().therOptionParent.visibility = View.GONE
            binding().etPhoneNumber.setText(phoneNumber)
        }

        // open keyboard or phone number selection dialog on click
        if (CommonUtil.canEnterPhoneManually(this)) {
            binding().etPhoneNumber.setFocusableInTouchMode(true)
            binding().etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding().etPhoneNumber.inputType = InputType.TYPE_NULL
        }
        binding().etPhoneNumber.setOnClickListener { _: View? -> openMobileNumberPicker() }

        if (!TextUtils.isEmpty(currentUser?.profileImageUrl)) {
            // The URL is forced to https before loading; the placeholder shows while it loads.
            Picasso.get().load(currentUser?.profileImageUrl?.replace("http:", "https:"))
                .h(DrawableRes2.user_icon_placeholder).transform(CircleTransform(0)).into(profileImage, null)
        }
        if (!TextUtils.isEmpty(currentUser?.email)) {
            binding().etEmail.setText(currentUser?.email)
            if (currentUser?.isEmailLocked == true) {
                binding().etEmail.setOnClickListener { openVerifyEmailPopup() }
            }
        }
        if (currentUser?.isEmailLocked == true) {
            binding().etEmail.isEnabled = false
            binding().etEmail.isFocusable = false
            binding().etEmail.isClickable = false
            binding().etEmail.setKeyListener(null)
        }

        // With the "focus" extra set to true, the keyboard opens on the first empty field, checked
        // in the order designation, organization, city.
        if (intent.getExtras() != null) {
            if (intent.getExtras()?.containsKey("focus") == true) {
                if (intent.getExtras()?.getBoolean("focus", false) == true) {
                    if (TextUtils.isEmpty(currentUser?.designation)) {
                        CommonUtil.showKeyboard(this, binding().etDesignation)
                        binding().etDesignation.requestFocus()
                    } else if (TextUtils.isEmpty(currentUser?.organization)) {
                        CommonUtil.showKeyboard(this, binding().etOrganization)
                        binding().etOrganization.requestFocus()
                    } else if (TextUtils.isEmpty(currentUser?.city)) {
                        CommonUtil.showKeyboard(this, binding().etCity)
                        binding().etCity.requestFocus()
                    }
                }
            }
        }
        if (currentUser?.isSetPassword == true) {
            tvpswss?.setText(R.string.change_password)
        } else {
            tvpswss?.setText(R.string.set_password)
        }
    }

    /**
     * Any dialog already showing is dismissed before a new one replaces the field, so only one
     * confirm dialog is ever referenced.
     */
    fun showConfirmDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        dialog = Dialog(this)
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

        if (!TextUtils.isEmpty(phoneNumber)) {
            inputPhone.setText(phoneNumber)
        } else {
            inputPhone.setText(binding().etPhoneNumber.getText().toString())
        }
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
        // Clearing the key listener makes the phone field read-only; it is changed only through
        // the click dispatcher set further down.
        inputPhone.keyListener = null

        if (dialog?.window != null) {
            dialog?.window?.apply {
                androidx.compose.runtime.external.kotlinx.collections.immutable.internal.c.c(0, this)
            }
        }

        binding2.icCrossIv.setOnClickListener(MultiClickListener(this, 12))
        binding2.cvConfirm.setOnClickListener(SwitchClickListener(9, this, binding2))


        binding2.tvEmail1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the email marks isProcessing true; nothing in this dialog resets it.
                isProcessing = true
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // For unverified users the phone shows either the picked number in dark text or a gray
        // prompt, and the action reads "verify" instead of "change".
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
     * Dispatches on request code: 101 is the source chooser started by pickImageSource, 400 is the
     * crop chooser started by cropImage, 8751 carries a picked phone number in data.data, and 100
     * is handed to truecallerSdk only when its OAuth flow is usable.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                try {
                    // A camera capture can return null data or an intent whose action is
                    // ACTION_IMAGE_CAPTURE; in both cases the photo is at cameraImageUri, set
                    // before the chooser opened, so that value is used instead of data.data.
                    galleryImageUri = if (data != null) {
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
                            val tempUri = MediaStoreHelper.convertUriToMediaUri(
                                this, galleryImageUri!!
                            )

                            // The media URI is resolved to a file path because cropImage builds
                            // its FileProvider URI from a File; a null tempUri throws here and is
                            // reported by the toast below.
                            cropImage(ImageTempFiles.UriPathResolver.resolvePath(this, tempUri!!))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                this, R.string.something_went_wrong, Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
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

                    // Reads the file the crop app was asked to write through EXTRA_OUTPUT;
                    // cropImageUri is only set inside cropImage, so a result arriving without that
                    // call throws and is swallowed.
                    val f = File(ImageTempFiles.UriPathResolver.resolvePath(this, cropImageUri!!))
                    compressImage(f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == 8751) {
            if (resultCode == RESULT_OK) {
                if (data?.data == null) {
                    return
                }
                // The chosen number arrives as the data URI's string form and is kept in
                // phoneNumber, which then takes priority over the profile phone in populateProfile
                // and showConfirmDialog.
                phoneNumber = data.data.toString()
                binding().etPhoneNumber.setText(phoneNumber)
                // darkModeChecked marks that the picker was opened from the confirm dialog, so the
                // dialog is reopened once with the new number and the flag is cleared to avoid
                // reopening it on later picks.
                if (darkModeChecked) {
                    darkModeChecked = false
                    showConfirmDialog()
                }
            }
        } else if (requestCode == 100) {
            if (truecallerSdk.isOAuthFlowUsable) {
                truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data)
            }
        }
    }

}
