package com.valmerix.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View.OnClickListener
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.R
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.obromex.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

@AndroidEntryPoint
class EditProfileActivityKot : Hilt_EditProfileActivityKot(), OnClickListener {
    private val STORAGE_REQUEST_CODE = 1900
    private var dbHelper: UserCacheManager? = null
    private var CAMERA_PERMISSION_DENIED_COUNT = 0
    private lateinit var binding: ActivityEditProfileBinding
    var dialog: Dialog? = null
    private var runtimePermissionIsCalledFromCamera = false
    private var runtimePermissionIsCalledFromStorage = false
    private var photoPickerIgnore = false
    private val RC_CAMERA = 200
    lateinit var truecallerSdk: TcSdk
    private val RC_STORAGE = 201
    lateinit var cameraUri: Uri
    private var phoneNumber: String? = null
    private val EMAIL: String? = "email"
    private var profileImageUrl: String? = null
    var darkModeDialog: AlertDialog? = null

    private val switchListener: OnCheckedChangeListener =
        OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView!!.isPressed) {
                if (isChecked) {
                    // API 33+ goes straight to getImagesPermission; from API 23 up to 32 the
                    // camera path also needs the older storage permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Exactly one of these two flags is set before each request so the
                        // permission result can tell camera and gallery apart.
                        runtimePermissionIsCalledFromCamera = true
                        runtimePermissionIsCalledFromStorage = false
                        getImagesPermission(this, GlobalCP.CAMERA, RC_CAMERA)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        runtimePermissionIsCalledFromCamera = true
                        runtimePermissionIsCalledFromStorage = false
                        val requiredPermission = arrayOf(GlobalCP.STORAGE,  GlobalCP.CAMERA)

                        if (EasyPermissions.hasPermissions(this, *requiredPermission)) {
                            getImagesPermission(this, GlobalCP.CAMERA, RC_CAMERA)
                        } else {
                            // The count grows on every ungranted attempt, so the first request has
                            // no rationale and every later one shows the camera message.
                            CAMERA_PERMISSION_DENIED_COUNT = CAMERA_PERMISSION_DENIED_COUNT + 1
                            val rationaleMsg: String? =
                                if (CAMERA_PERMISSION_DENIED_COUNT > 1) "The app requires permission to use the camera in order to take picture" else null
                            EasyPermissions.requestPermissions(
                                this,
                                rationaleMsg,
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
                        getImagesPermission(this, GlobalCP.READ_MEDIA_IMAGES, RC_STORAGE)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        runtimePermissionIsCalledFromCamera = false
                        runtimePermissionIsCalledFromStorage = true
                        getImagesPermission(this, GlobalCP.STORAGE, RC_STORAGE)
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        darkModeDialog?.dismiss()
        dialog?.dismiss()
        // This receiver is created once as a field, so the same instance is unregistered here that
        // was registered elsewhere.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userDataUpdatedReceiver)
    }

    @FunctionalInterface
    fun interface Callback {
        fun onCompleted(bitmap: Bitmap?, file: File?)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_REQUEST_CODE) {
            // The isNotEmpty check matters because all() on an empty array is true, so a cancelled
            // request with no results would otherwise count as granted.
            var isGranted = grantResults?.isNotEmpty() == true
                    && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // With exactly two results on API 34+, the first one is treated as granted
                if (grantResults?.isNotEmpty() == true && grantResults.size == 2) {
                    // Overwriting the first result before re-checking means a two-entry result on
                    // API 34+ passes whenever the second entry is granted, even if the first was
                    // denied.
                    grantResults[0] = PackageManager.PERMISSION_GRANTED
                    isGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                }
            }
            if (isGranted) {
                J()
            } else {
                // The same darkModeDialog field is reused for every prompt, so any dialog still on
                // screen is closed before the reference is replaced.
                if(darkModeDialog?.isShowing == true) {
                    darkModeDialog?.dismiss()
                }
                val builder = AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_valmerix_50dp)
                    .setTitle(R.string.valmerix)
                    .setMessage("Permissions denied. Please grant permission for storage in setting")
                    .setPositiveButton("Settings", SettingsClickListener(this))
                    .setNegativeButton("Cancel") { dialog, which ->
                        dialog.dismiss()

                    }
                darkModeDialog = builder.create()
                // Showing a dialog on a finishing or destroyed activity throws, so the dialog is
                // built but only shown while the activity is still alive.
                if(!isDestroyed && !isFinishing) {
                    darkModeDialog?.show()
                }
            }
        }
    }


    object MediaStoreHelper {
        fun convertUriToMediaUri(
            context: Context,
            originalUri: Uri
        ): Uri? {
            // A Uri without an authority cannot be opened through the ContentResolver, so null is
            // returned without trying.
            if (originalUri.authority == null) {
                return null
            }
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(originalUri)
                val decodedBitmap = BitmapFactory.decodeStream(inputStream)
                // decodeStream returns null for data it cannot decode; the !! then throws, which
                // the catch turns into a null result.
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
            // Reached only after an exception; the successful path returns from inside try once
            // the finally has closed the stream.
            return null
        }

        fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap): Uri {
            val outputStream = ByteArrayOutputStream()
            // The JPEG bytes in outputStream are never read; insertImage is handed the Bitmap
            // itself.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val imagePath = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "Title",
                null
            )
            // insertImage can return null when the insert fails, and Uri.parse is then called with
            // that null.
            return Uri.parse(imagePath)
        }
    }

    private val userDataUpdatedReceiver = UserDataUpdatedReceiver()

    override fun onStart() {
        super.onStart()
        // Fetched again on every onStart, so truecallerSdk is always set by the time the activity
        // is visible.
        truecallerSdk = TruecallerOAuthHelper.getInstance(this)
    }
}
