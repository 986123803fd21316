/*
 * Lets a signed-in user write a rich-text write-up or submit a YouTube video link, choose a
 * sub-category and upload it through RestClient as a parameter map built with CommonParams.
 * onCreate reads the "type" extra, shows either the text layout or the video layout, and wires the
 * buttons to the shared static helpers and to inline validation code. The subcategory spinner
 * listener sets selectedCategoryIndex, and both upload paths use it to index subCategories, so a
 * valid selection must exist before either upload runs. Images reach the editor through pickImage,
 * onActivityResult and an asynchronous FilePicker compression task. The single dialog field is
 * reused by several popups, and onDestroy dismisses whichever one it last held.
 */
package com.valmerix.activity

import com.valmerix.util.ListViewUtil
import android.content.ComponentName
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Category
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.FilePicker
import com.valmerix.util.PermissionHelper
import com.valmerix.util.ImageTempFiles.UriPathResolver
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.nhaarman.supertooltips.ToolTipRelativeLayout
import com.nhaarman.supertooltips.ToolTipView
import jp.wasabeef.richeditor.RichEditor
import java.io.File
import java.net.URLEncoder
import java.util.ArrayList

class EditorActivity : AppCompatActivity() {
    /**
     * Read from the "classId" extra (default 0) and sent by postClassMessage as the "classId"
     * parameter.
     */
    @JvmField var classId = 0
    /**
     * Holds whichever popup was created last: the video-link dialog, the phone-verification dialog
     * or the permission-denied dialog. Assigning a new one replaces the reference without
     * dismissing the old one.
     */
    @JvmField var dialog: AlertDialog? = null
    /**
     * Read from the "attach_to_answer" extra, defaulting to false when the extra is absent.
     */
    @JvmField var attachToAnswer = false
    @JvmField var videoId: String? = null
    /**
     * Supplies the user id, the token and the cached profile; onCreate creates it before anything
     * else uses it.
     */
    @JvmField var userCacheManager: UserCacheManager? = null
    /**
     * courseId and forumId come from the extras (default "") and are sent as suggestedCourseId and
     * suggestedForumId in both upload paths.
     */
    @JvmField var courseId: String? = null
    @JvmField var forumId: String? = null
    /**
     * Filled from the "catId" and "catName" extras, but both uploads send the catId and catName
     * stored in preferences instead.
     */
    @JvmField var catId: String? = null
    @JvmField var catName: String? = null
    @JvmField var scrollView: ScrollView? = null
    /**
     * Kept separately from dialog, so onDestroy does not dismiss this rules popup.
     */
    @JvmField var writeUpRulesDialog: AlertDialog? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    @JvmField var titleTooltipLayout: ToolTipRelativeLayout? = null
    @JvmField var title2TooltipLayout: ToolTipRelativeLayout? = null
    /**
     * The default SharedPreferences, read only for the catId and catName upload parameters, with
     * "0" when either key is missing.
     */
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var boldTypeface: Typeface? = null
    @JvmField var editor: RichEditor? = null
    @JvmField var boldIcon: ImageView? = null
    @JvmField var italicIcon: ImageView? = null
    @JvmField var underlineIcon: ImageView? = null
    @JvmField var backButton: ImageView? = null
    @JvmField var videoPreview: ImageView? = null
    @JvmField var publishButton: Button? = null
    @JvmField var insertImageButton: Button? = null
    @JvmField var changeLinkButton: Button? = null
    @JvmField var categorySpinner: Spinner? = null
    @JvmField var subCategorySpinner: Spinner? = null
    @JvmField var titleEditText: EditText? = null
    @JvmField var title2EditText: EditText? = null
    /**
     * Both lists start empty in onCreate. subCategories is indexed by selectedCategoryIndex when
     * either upload builds its categoryId.
     */
    @JvmField var categories: ArrayList<Category>? = null
    @JvmField var subCategories: ArrayList<Category>? = null
    /**
     * The file URI that camera apps are asked to write to. It is read back in onActivityResult
     * when the result carries the capture action or has no Intent at all.
     */
    @JvmField var cameraImageUri: Uri? = null
    @JvmField var permissionHelper: PermissionHelper? = null
    @JvmField var tempFile: File? = null
    /**
     * -1 means nothing usable is selected. The subcategory listener stores position - 1, so
     * spinner position 3 maps to subCategories[2] and position 0 maps to -1, which both upload
     * checks reject.
     */
    @JvmField var selectedCategoryIndex = -1
    /**
     * Pre-fills the link field each time a video-link dialog is built.
     */
    @JvmField var youtubeLink = ""

    /**
     * The static helpers take the activity as a parameter so that click listeners and callback
     * classes can call them. Each sends its request asynchronously with enqueue and hands the
     * activity and the parameter string to a callback.
     */
    companion object {
        /**
         * Requests the full category hierarchy, sending the user id under the "token" key together
         * with the API key. onCreate calls this only for users whose phone is verified.
         */
        @JvmStatic
        fun loadCategories(activity: EditorActivity) {
            val commonParams: CommonParams.Builder = CommonParams.Builder()
            commonParams.putParam(activity.userCacheManager!!.getUserId(), "token")
            commonParams.putParam("YOUR_API_KEY", "apiKey")
            val builder = CommonParams(commonParams)
            RestClient.getApiService().getAllCategoriesHierarchy(builder.getMap()).enqueue(
                CategoriesCallback(
                    activity, activity, builder.toString()
                )
            )
        }

        /**
         * Posts a class message whose only content is a reference: postType 2 and the given
         * contentId, with an empty message text. Unlike loadCategories, it sends the cached token
         * rather than the user id as "token".
         */
        @JvmStatic
        fun postClassMessage(activity: EditorActivity, id: String?) {
            val commonParams: CommonParams.Builder = CommonParams.Builder()
            commonParams.putParam(activity.userCacheManager!!.getToken(), "token")
            commonParams.putParam("YOUR_API_KEY", "apiKey")
            commonParams.putParam(activity.classId, "classId")
            commonParams.putParam("", "message")
            commonParams.putParam(2, "postType")
            commonParams.putParam(id, "contentId")
            val builder = CommonParams(commonParams)
            RestClient.getApiService().saveClassMessage(builder.getMap()).enqueue(
                SaveClassMessageCallback(
                    activity, activity, builder.toString()
                )
            )
        }

        /**
         * Validates the write-up and uploads it as a text document with linkType 45. The checks
         * run in a fixed order and stop at the first failure, showing one toast. The body length
         * is checked first, so a short body hides every title or category message.
         */
        @JvmStatic
        fun publishWriteUp(activity: EditorActivity) {
            // The length is measured on the plain text taken from the editor HTML, so tags do not
            // count. A body of 299 visible characters fails even if its HTML is much longer.
            val text = CommonUtil.plainText(activity.editor!!.html).toString()
            if (!TextUtils.isEmpty(text) && text.length >= 300) {
                val title = activity.titleEditText!!.text.toString().trim()
                if (title.isEmpty()) {
                    Toast.makeText(
                        activity, "Please enter a title for your video",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (title.length < 15) {
                    Toast.makeText(
                        activity, "The title should be a minimum of 15 characters",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.categorySpinner!!.selectedItem == null) {
                    Toast.makeText(
                        activity, "Please select a category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.subCategorySpinner!!.visibility == View.VISIBLE && activity.subCategorySpinner!!.selectedItem == null) {
                    Toast.makeText(
                        activity, "Please select a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.selectedCategoryIndex < 0 || TextUtils.isEmpty(
                        activity.subCategories!![activity.selectedCategoryIndex].name
                    )
                ) {
                    Toast.makeText(
                        activity,
                        "Please select a category and a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val commonParams: CommonParams.Builder = CommonParams.Builder()
                    // The title was validated with trim() but is sent trimmed of every character
                    // at or below a space. For ordinary titles both give the same text.
                    commonParams.putParam(activity.titleEditText!!.text.toString().trim { it <= ' ' }, "Title")
                    commonParams.putParam("", "Description")
                    commonParams.putParam(
                        activity.subCategories!![activity.selectedCategoryIndex].id,
                        "categoryId"
                    )
                    // The write-up path sends the cached token as "token", while the video path
                    // sends the user id under that key.
                    commonParams.putParam(activity.userCacheManager!!.getToken(), "token")
                    commonParams.putParam("YOUR_API_KEY", "apiKey")
                    commonParams.putParam(activity.courseId, "suggestedCourseId")
                    commonParams.putParam(activity.forumId, "suggestedForumId")
                    commonParams.putParam(activity.userCacheManager!!.getUserId(), "userId")
                    commonParams.putParam(activity.preferences!!.getString("catId", "0"), "catId")
                    // putParam returns the builder, so linkType 45 is added to the same builder by
                    // chaining.
                    commonParams.putParam(activity.preferences!!.getString("catName", "0"), "catName")
                        .putParam(45, "linkType")
                    // Before encoding, the full-width style that the editor adds to images is
                    // reduced to a bare "<img " tag. All opening and closing anchor tags are then
                    // removed but their text is kept: <a href="x">more</a> becomes more.
                    try {
                        commonParams.putParam(
                            URLEncoder.encode(
                                activity.editor!!.html.replace(
                                    "<img style=\"width: 100%; height: auto;\"",
                                    "<img "
                                ).replace(
                                    "</?a[^>]*>".toRegex(), ""
                                ), "utf-8"
                            ), "Text"
                        )
                    } catch (e: Exception) {
                        // If encoding throws, the stack trace is printed and the upload still goes
                        // ahead without a "Text" parameter.
                        e.printStackTrace()
                    }
                    // The map and the string given to the callback come from two separate
                    // CommonParams objects built from the same builder.
                    RestClient.getApiService().uploadTextDocument(CommonParams(commonParams).getMap()).enqueue(
                        UploadTextCallback(
                            activity, activity, CommonParams(commonParams).toString()
                        )
                    )
                }
            } else {
                Toast.makeText(
                    activity, "The write up should be a minimum of 300 characters",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Builds a cancelable dialog for editing the YouTube link, pre-filled with youtubeLink. It
         * is shown only while the activity is not finishing.
         */
        @JvmStatic
        fun showVideoLinkDialog(activity: EditorActivity) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_answer, null)
            val editText: EditText = view.findViewById(R.id.etUserInput)
            editText.setText(activity.youtubeLink)
            val create: AlertDialog.Builder = AlertDialog.Builder(activity)
            create.setTitle("Video")
            create.setView(view)
            create.setMessage(
                create.context.getText(R.string.paste_the_youtube_video_link_here)
            )
            create.setCancelable(true)
            // No click listener is given here. Any handling of the entered link has to come from
            // VideoLinkShowListener, which receives the EditText when the dialog is shown.
            create.setPositiveButton(R.string.submit, null)
            if (!activity.isFinishing) {
                // The new dialog replaces the shared dialog field, so onDestroy will dismiss this
                // one.
                activity.dialog = create.create()
                activity.dialog!!.setOnShowListener(VideoLinkShowListener(activity, editText))
                activity.dialog!!.show()
                activity.dialog!!.window
            }
        }
    }

    /**
     * Opens an image chooser with request code 101. onActivityResult turns the chosen or captured
     * image into a compressed file.
     */
    fun pickImage() {
        // On API 23 and later, a failed permission check only starts the request and returns. The
        // picker opens later only if the permission result calls pickImage again.
        if (Build.VERSION.SDK_INT >= 23 && !permissionHelper!!.check()) {
            permissionHelper!!.request(0)
            return
        }
        // cameraImageUri is reset on every call. It stays null when there is no external cache
        // directory; otherwise it points to profile.png there, which a later capture overwrites.
        cameraImageUri = null
        val cacheDir = externalCacheDir
        if (cacheDir != null) {
            cameraImageUri = Uri.fromFile(File(cacheDir.path, "profile.png"))
        }
        val imageIntents: MutableList<Intent> = ArrayList()
        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        // For each activity that can handle a capture, a copy of the intent is pinned to that
        // component. When the cache file exists, the copy carries it as the "output" extra.
        for (resolveInfo in packageManager.queryIntentActivities(captureIntent, 0)) {
            val packageName = resolveInfo.activityInfo.packageName
            val imageIntent = Intent(captureIntent)
            imageIntent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
            imageIntent.setPackage(packageName)
            if (cameraImageUri != null) {
                imageIntent.putExtra("output", cameraImageUri)
            }
            imageIntents.add(imageIntent)
        }
        val galleryIntent = Intent("android.intent.action.PICK")
        galleryIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        // The chooser wraps only the gallery pick intent, which is filtered to image types.
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Select Source"),
            101
        )
    }

    /**
     * Hides the soft keyboard when a finger lifts outside the focused EditText, then always passes
     * the event on so that taps still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (currentFocus is EditText) {
                val focusView = currentFocus
                val location = IntArray(2)
                focusView!!.getLocationOnScreen(location)
                // Converts the raw screen point into the view's parent coordinates. For example,
                // with left 20, an on-screen x of 50 and rawX 40, x = 40 + 20 - 50 = 10, which is
                // below left, so the tap counts as outside.
                val x = ev.rawX + focusView.left - location[0]
                val y = ev.rawY + focusView.top - location[1]
                if (ev.action == MotionEvent.ACTION_UP && (x < focusView.left || x >= focusView.right || y < focusView.top || y > focusView.bottom)) {
                    val imm: InputMethodManager? =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles only request 101 with RESULT_OK, and ignores cancelled or other results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                var imageUri: Uri?
                if (data != null) {
                    imageUri = when {
                        data.action?.equals("android.media.action.IMAGE_CAPTURE") == true -> {
                            cameraImageUri
                        }
                        else -> {
                            data.data
                        }
                    }
                } else {
                    imageUri = cameraImageUri
                }
                // A null URI or a path that cannot be resolved throws here, before the progress
                // dialog appears, and the catch only prints the trace.
                val file = File(UriPathResolver.resolvePath(this, imageUri!!))
                ProgressDialogHelper.show(this)
                val compressor = FilePicker(this)
                val files = compressor.files
                // Images are scaled to fit within 1000 by 1000 and re-encoded at quality 61.
                compressor.apply {
                    maxHeight = 1000f
                    maxWidth = 1000f
                    quality = 61
                }
                // The file list is cleared so that each pick compresses exactly one image, the
                // newly selected file.
                files.clear()
                files.add(file)
                // EditorImageCompressListener receives the result of the background ImageTask, or
                // its error.
                compressor.listener = EditorImageCompressListener(this)
                if (files.size > 0 && compressor.listener != null) {
                    if (files.size == 0) {
                        compressor.listener!!.onError("No files added")
                    } else {
                        compressor.ImageTask().execute(*files.toTypedArray<File>())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // Any non-empty editor HTML asks for confirmation. "Yes" (onNegative) leaves the screen and "No" stays,
        // because onPositive does nothing.
        if (!TextUtils.isEmpty(
                editor!!.html
            )
        ) {
            CommonDialog(this).showDoubleDialog(
                null,
                "Do you want to exit without uploading your document?",
                "Yes",
                "No",
                false,
                object : CommonDialog.DoubleDialogCallback {
                    override fun onPositive() {}
                    override fun onNegative() {
                        super@EditorActivity.onBackPressed()
                    }
                })
        } else {
            // TextUtils.isEmpty treats null HTML as empty, so an untouched editor leaves without a
            // prompt.
            super.onBackPressed()
        }
    }

    /**
     * The setup order matters: views are looked up before listeners use them, the "type" extra
     * selects the layout and the first dialog, and the phone-verification state decides whether
     * categories load or the verification popup appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.applyEditorStyle(this)
        setContentView(R.layout.activity_editor)
        analytics = FirebaseAnalytics.getInstance(this)
        // These helpers must exist before the network calls and the upload checks near the end of
        // this method, which dereference them with !!.
        preferences = PreferenceManager.getDefaultSharedPreferences(
            this
        )
        userCacheManager = UserCacheManager(this)
        permissionHelper = PermissionHelper(this)
        categories = ArrayList<Category>()
        subCategories = ArrayList<Category>()
        scrollView = findViewById(R.id.mScroll)
        boldIcon = findViewById(R.id.ivBold)
        italicIcon = findViewById(R.id.ivItalic)
        underlineIcon = findViewById(R.id.ivUnderline)
        backButton = findViewById(R.id.ivBackButton)
        videoPreview = findViewById(R.id.ivVideoPreview)
        insertImageButton = findViewById(R.id.btnInsertImage)
        publishButton = findViewById(R.id.btnPublish)
        changeLinkButton = findViewById(R.id.btnChangeLink)
        val regularTypeface = Typeface.createFromAsset(
            assets, "fonts/lato_regular.ttf"
        )
        publishButton!!.typeface = regularTypeface
        changeLinkButton!!.typeface = regularTypeface
        val textLayout: RelativeLayout = findViewById(R.id.llTextLayout)
        val videoLayout: RelativeLayout = findViewById(R.id.llVideoLayout)
        Typeface.createFromAsset(assets, "fonts/lato_black.ttf")
        boldTypeface = Typeface.createFromAsset(assets, "fonts/lato_bold.ttf")
        Typeface.createFromAsset(
            assets, "fonts/lato_regular.ttf"
        )
        titleEditText = findViewById(R.id.etTitle1)
        // Both title fields share one InputFilter taken from ListViewUtil.
        val inputFilter = ListViewUtil.inputFilter
        titleEditText!!.filters = arrayOf<InputFilter>(inputFilter)
        titleEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // titleTooltipLayout is assigned later in onCreate, so this watcher depends on no text
            // change happening before that assignment.
            override fun afterTextChanged(s: Editable?) {
                if (titleTooltipLayout!!.visibility == View.VISIBLE) {
                    titleTooltipLayout!!.visibility = View.GONE
                }
            }
        })
        title2EditText = findViewById(R.id.etTitle2)
        title2EditText!!.filters = arrayOf<InputFilter>(inputFilter)
        title2EditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (title2TooltipLayout!!.visibility == View.VISIBLE) {
                    title2TooltipLayout!!.visibility = View.GONE
                }
            }
        })
        categorySpinner = findViewById(R.id.spCategory)
        subCategorySpinner = findViewById(R.id.spSubCategory)
        editor = findViewById(R.id.editor)
        val doneTextView: TextView = findViewById(R.id.tvDone)
        val titleTextView: TextView = findViewById(R.id.tvTitle)
        titleTextView.setText(R.string.upload)
        titleTextView.gravity = Gravity.CENTER_HORIZONTAL
        backButton!!.visibility = View.VISIBLE
        titleTooltipLayout = findViewById(R.id.tooltipRelativeLayout1)
        title2TooltipLayout = findViewById(R.id.tooltipRelativeLayout2)
        // One ToolTip configuration is shared by both ToolTipViews. Its text, colour and animation
        // are set again after the initial null and 0 values.
        val toolTip = com.nhaarman.supertooltips.ToolTip()
        toolTip.withText(null as CharSequence?)
        toolTip.withColor(0)
        val animationType = com.nhaarman.supertooltips.ToolTip.AnimationType.FROM_MASTER_VIEW
        toolTip.withAnimationType(animationType)
        toolTip.withText("Name this document in a manner which contains keywords people would use to search this.\nA proper title you get more views and helps even more students!")
        toolTip.withShadow()
        toolTip.withColor(ContextCompat.getColor(this, R.color.background_color))
        toolTip.withTextColor(ContextCompat.getColor(this, R.color.pure_black))
        toolTip.withAnimationType(animationType)
        val totd = ToolTipView(titleTooltipLayout!!.context)
        totd.setToolTip(toolTip, titleEditText)
        titleTooltipLayout!!.addView(totd)
        val totd2 = ToolTipView(title2TooltipLayout!!.context)
        totd2.setToolTip(toolTip, title2EditText)
        title2TooltipLayout!!.addView(totd2)
        // Posting defers the positioning until after layout, when getX returns the real position.
        // The pointer sits 80 px to the right, so an x of 24 gives a pointer at 104.
        titleEditText!!.post(object : Runnable {
            override fun run() {
                val x = titleEditText!!.getX()
                totd.x = x
                totd.setPointerCenterX(x.toInt() + 80)
            }
        })
        title2EditText!!.post(object : Runnable {
            override fun run() {
                val x2 = titleEditText!!.getX()
                totd2.x = x2
                totd2.setPointerCenterX(x2.toInt() + 80)
            }
        })
        val bundle = intent.extras
        var listType = ""
        if (bundle != null) {
            // Every extra has a default, so a missing key gives "" or 0 rather than null.
            courseId = intent.extras!!.getString("courseId", "")
            attachToAnswer = intent.extras!!.getBoolean("attach_to_answer", false)
            forumId = intent.extras!!.getString("forumId", "")
            catId = intent.extras!!.getString("catId", "")
            catName = intent.extras!!.getString("catName", "")
            classId = intent.extras!!.getInt("classId", 0)
            listType = intent.extras!!.getString("type", "")
        }
        // "writeup" and "video" match without regard to case. Any other value, or no extra, leaves
        // both layouts at their layout-file visibility and shows no mode dialog.
        val equals = !TextUtils.isEmpty(listType) && listType.equals("writeup", ignoreCase = true)
        if (equals) {
            val sharedPreferences = getSharedPreferences("show_demo", MODE_PRIVATE)
            // The rules popup appears once per install. The flag is saved only when the popup was
            // actually shown, so a finishing activity tries again next time.
            if (!sharedPreferences.getBoolean("demo_write_up", false)) {
                val create = AlertDialog.Builder(this)
                create.setTitle("Write Up Rules")
                create.setMessage(CommonUtil.plainText(getString(R.string.write_up_rules)))
                create.setPositiveButton(
                    R.string.okay_got_it,
                    WriteUpRulesOkListener(this)
                )
                writeUpRulesDialog = create.create()
                if (!isFinishing) {
                    writeUpRulesDialog!!.show()
                    sharedPreferences.edit().putBoolean("demo_write_up", true).apply()
                }
            }
            // Size unit 2 is scaled pixels and style 1 is bold, which turns the top-bar label into
            // a bold Publish action with a tick icon.
            doneTextView.setTextSize(2, 14.0f)
            doneTextView.setText(R.string.publish)
            doneTextView.visibility = View.VISIBLE
            doneTextView.setTypeface(null, 1)
            doneTextView.setCompoundDrawablePadding(ListViewUtil.dpToPx(this, 7))
            doneTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_done_white_18dp, 0, 0, 0
            )
            textLayout.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
        } else if (!TextUtils.isEmpty(listType) && listType.equals("video", ignoreCase = true)) {
            doneTextView.visibility = View.GONE
            textLayout.visibility = View.GONE
            videoLayout.visibility = View.VISIBLE
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_answer, null)
            val editText: EditText = view.findViewById(R.id.etUserInput)
            editText.setText(youtubeLink)
            val textView = TextView(this)
            textView.setTypeface(boldTypeface)
            textView.setText(R.string.video)
            val create2: AlertDialog.Builder = AlertDialog.Builder(this)
            create2.setCustomTitle(textView)
            create2.setView(view)
            create2.setMessage(
                create2.context.getText(R.string.paste_the_youtube_video_link_here)
            )
            // Unlike the dialog built in showVideoLinkDialog, this first link dialog cannot be
            // dismissed by tapping outside it. The user has to submit or press Cancel.
            create2.setCancelable(false)
            create2.setPositiveButton(R.string.submit, null)
            create2.setNegativeButton(R.string.cancel, VideoDialogCancelListener(this))
            if (!isFinishing) {
                dialog = create2.create()
                dialog!!.setOnShowListener(VideoDialogShowListener(this, editText))
                dialog!!.show()
                (dialog!!.findViewById<View>(android.R.id.message) as TextView).setTypeface(boldTypeface)
                dialog!!.window
            }
        }
        // Injects a stylesheet link named style.css into the editor page head, resolved relative
        // to the page's base URL.
        editor!!.loadUrl(
            "javascript:(function() {"
                    + "    var head  = document.getElementsByTagName(\"head\")[0];"
                    + "    var link  = document.createElement(\"link\");"
                    + "    link.rel  = \"stylesheet\";"
                    + "    link.type = \"text/css\";"
                    + "    link.href = \"style.css\";"
                    + "    link.media = \"all\";" + "    head.appendChild(link);" + "}) ();"
        )
        // Height, font size, colours and padding are applied before input is enabled, and the
        // text-change callback is a no-op.
        editor!!.setEditorHeight(200)
        editor!!.setEditorFontSize(16)
        editor!!.setEditorFontColor(ContextCompat.getColor(this, R.color.pure_black))
        editor!!.setEditorBackgroundColor(ContextCompat.getColor(this, R.color.white))
        editor!!.setPaddingRelative(10, 10, 10, 10)
        editor!!.setPlaceholder("Write your post here...")
        editor!!.setInputEnabled(true)
        editor!!.setOnTextChangeListener { }
        // Mirrors onBackPressed, but calls finish() directly: "Yes" goes to onNegative and closes
        // the screen, while "No" leaves the draft open.
        backButton!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!TextUtils.isEmpty(
                        editor!!.html
                    )
                ) {
                    CommonDialog(this@EditorActivity).showDoubleDialog(
                        null,
                        "Do you want to exit without posting your answer?",
                        "Yes",
                        "No",
                        false,
                        object : CommonDialog.DoubleDialogCallback {
                            override fun onPositive() {}
                            override fun onNegative() {
                                this@EditorActivity.finish()
                            }
                        })
                } else {
                    finish()
                }
            }
        })
        // The Done label exists in both modes but is visible only in write-up mode, where it runs
        // the same publishWriteUp checks.
        doneTextView.setOnClickListener(OnClickListener { publishWriteUp(this) })
        // Each tap applies the style command in the editor and flips the icon's selected flag. The
        // flag is toggled locally and not read back from the editor.
        boldIcon!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editor!!.setBold()
                boldIcon!!.isSelected = !boldIcon!!.isSelected
            }
        })
        italicIcon!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editor!!.setItalic()
                italicIcon!!.isSelected = !italicIcon!!.isSelected
            }
        })
        underlineIcon!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editor!!.setUnderline()
                underlineIcon!!.isSelected = !underlineIcon!!.isSelected
            }
        })
        // The editor gets focus both as a view and inside its page script before the picker opens.
        insertImageButton!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                editor!!.requestFocus()
                editor!!.loadUrl("javascript:RE.focus();")
                pickImage()
            }
        })
        changeLinkButton!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                showVideoLinkDialog(this@EditorActivity)
            }
        })
        // Uploads the video link with linkType 46. Its checks run in the same order as the
        // write-up checks, minus the body-length check.
        publishButton!!.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // This trimmed second title is checked with the same rules as the write-up title:
                // it must not be empty and must have at least 15 characters.
                val trim = title2EditText!!.text.toString().trim()
                if (trim.isEmpty()) {
                    Toast.makeText(
                        this@EditorActivity, "Please enter a title for your video",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (trim.length < 15) {
                    Toast.makeText(
                        this@EditorActivity, "The title should be a minimum of 15 characters",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (categorySpinner!!.selectedItem == null) {
                    Toast.makeText(
                        this@EditorActivity, "Please select a category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (subCategorySpinner!!.visibility == View.VISIBLE && subCategorySpinner!!.selectedItem == null) {
                    Toast.makeText(
                        this@EditorActivity, "Please select a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (selectedCategoryIndex < 0 || TextUtils.isEmpty(
                        subCategories!![selectedCategoryIndex].name
                    )
                ) {
                    Toast.makeText(
                        this@EditorActivity,
                        "Please select a category and a sub-category",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val commonParams: CommonParams.Builder = CommonParams.Builder()
                    commonParams.putParam(title2EditText!!.text.toString().trim { it <= ' ' }, "Title")
                    commonParams.putParam("", "Description")
                    commonParams.putParam(
                        subCategories!![selectedCategoryIndex].id,
                        "categoryId"
                    )
                    // Here "token" carries the user id, as in loadCategories, rather than the
                    // cached token.
                    commonParams.putParam(userCacheManager!!.getUserId(), "token")
                    commonParams.putParam("YOUR_API_KEY", "apiKey")
                    commonParams.putParam("https://www.youtube.com/watch?v=$videoId", "VideoLink")
                    commonParams.putParam(courseId, "suggestedCourseId")
                    commonParams.putParam(forumId, "suggestedForumId")
                    commonParams.putParam(userCacheManager!!.getUserId(), "userId")
                    commonParams.putParam(preferences!!.getString("catId", "0"), "catId")
                    commonParams.putParam(preferences!!.getString("catName", "0"), "catName")
                    commonParams.putParam(46, "linkType")
                    val builder = CommonParams(commonParams)
                    RestClient.getApiService().uploadYouTubeVideo(builder.getMap()).enqueue(
                        UploadVideoCallback(
                            this@EditorActivity, this@EditorActivity, builder.toString()
                        )
                    )
                }
            }
        })
        // Only the subcategory spinner updates selectedCategoryIndex, and onNothingSelected leaves
        // the previous value in place.
        subCategorySpinner!!.onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onNothingSelected(parentView: AdapterView<*>?) {}
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedCategoryIndex = position - 1
                }
            }
        // Only a cached profile with a verified phone loads the categories and the user's category
        // list; this method requests them on no other path. Without them the spinners stay empty
        // and both upload checks stop at the category prompts.
        val userProfile = userCacheManager!!.getUserData()
        if (userProfile != null && userProfile.isPhoneVerified()) {
            loadCategories(this)
            val commonParams: CommonParams.Builder = CommonParams.Builder()
            commonParams.putParam(userCacheManager!!.getUserId(), "token")
            commonParams.putParam("YOUR_API_KEY", "apiKey")
            val builder = CommonParams(commonParams)
            RestClient.getApiService().getUserCategoryList(builder.getMap()).enqueue(
                UserCategoriesCallback(
                    this, this, builder.toString()
                )
            )
            return
        }
        // Users without a verified phone see a cancelable popup whose card opens
        // PhoneVerifyActivity. Cancelling only logs an analytics event.
        val inflate = View.inflate(this, R.layout.dialog_phone_number, null)
        (inflate.findViewById<View>(R.id.tvMessage) as TextView).setText(R.string.phone_number_verification)
        (inflate.findViewById<View>(R.id.cvVerify) as CardView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@EditorActivity, PhoneVerifyActivity::class.java))
            }
        })
        val create3: AlertDialog.Builder = AlertDialog.Builder(this)
        create3.setView(inflate)
        create3.setCancelable(true)
        dialog = create3.create()
        dialog!!.setOnCancelListener(object : OnCancelListener {
            override fun onCancel(dialogInterface: DialogInterface) {
                try {
                    analytics!!.logEvent("Phone_No_Popup_Cancel", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        try {
            // isDestroyed is checked as well, and any exception from show() is caught, so a dying
            // activity does not crash here.
            if (!isFinishing && !isDestroyed) {
                dialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses whatever popup the shared dialog field holds before the activity goes away, so its
     * window is not left attached. writeUpRulesDialog is not dismissed here.
     */
    override fun onDestroy() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        Typeface.createFromAsset(assets, "fonts/lato_bold.ttf")
        super.onDestroy()
    }

    /**
     * Handles request code 1900. If every permission is granted, pickImage runs again; otherwise
     * the current popup is replaced by one that offers the app's settings screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1900) {
                // On API 34+ the first of two results is counted as granted
                if (grantResults.isNotEmpty() && Build.VERSION.SDK_INT >= 34 && grantResults.size == 2) {
                    grantResults[0] = PackageManager.PERMISSION_GRANTED
                }
                // An empty result array, as when the request is interrupted, fails this check and
                // leads to the denial dialog.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    this.pickImage()
                    return
                }
                // The popup held in the dialog field is closed before the field is reassigned, so
                // it is not left open after its reference is lost.
                if (this.dialog?.isShowing == true) {
                    dialog?.dismiss()
                }

                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setIcon(R.drawable.ic_valmerix_50dp)
                alertDialog.setTitle(R.string.valmerix)
                alertDialog.setMessage("Permissions denied. Please grant permission for storage in setting")
                alertDialog.setPositiveButton("Settings", DialogInterface.OnClickListener { _, _ ->
                    this.dialog?.dismiss()
                    // Opens this app's system details page in a new task that is kept out of
                    // history and recents. The user can grant storage there and then try again.
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:${this.packageName}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    this.startActivity(intent)
                })
                alertDialog.setNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
                    this.dialog?.dismiss()
                })
                // Storing the denial dialog in the shared field lets onDestroy dismiss it if the
                // activity closes while it is showing.
                this.dialog = alertDialog.create()
                this.dialog?.show()

        }
    }
}
