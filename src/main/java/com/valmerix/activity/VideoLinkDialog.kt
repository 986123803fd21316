package com.valmerix.activity

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * The editor's YouTube link dialog, once shown: its submit button reads the pasted link
 * (VideoLinkSubmitListener) and closes the dialog only when the link is usable.
 */
open class VideoLinkDialog(
    @JvmField val activity: EditorActivity,
    @JvmField val linkInput: EditText
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(VideoLinkSubmitListener(this, dialog))
    }
}

/** The link dialog opened from the editor's change-link button (it can be cancelled). */
class VideoLinkShowListener(activity: EditorActivity, linkInput: EditText) : VideoLinkDialog(activity, linkInput)

/** The first link dialog of a video post (closed only by its buttons). */
class VideoDialogShowListener(activity: EditorActivity, linkInput: EditText) : VideoLinkDialog(activity, linkInput)

/** The cancel button of the first link dialog of a video post. */
class VideoDialogCancelListener(val activity: EditorActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
