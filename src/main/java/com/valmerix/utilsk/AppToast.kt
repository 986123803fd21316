package com.valmerix.utilsk

import android.content.Context
import android.widget.Toast

/**
 * Short messages, and the flash-card entries of the content lists: a flash card ("f") either opens
 * its deck ([open], [openContent]) or, where the list only announces it, shows its title
 * ([show], [showToast] with an id).
 */
object AppToast {
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, message: String?) = showToast(context, message)

    /** Announces the flash card [id] by its [title]. */
    @JvmStatic
    fun showToast(context: Context?, id: String?, title: String?) = showToast(context, if (title.isNullOrEmpty()) id else title)

    @JvmStatic
    fun show(context: Context?, id: String?, title: String?) = showToast(context, id, title)

    @JvmStatic
    fun open(context: Context?, id: String?, title: String?) = FlashCardHelper.openFlashCard(context, id, title)

    @JvmStatic
    fun openContent(context: Context?, id: String?, parentId: String?) = FlashCardHelper.openFlashCard(context, id, parentId)
}
