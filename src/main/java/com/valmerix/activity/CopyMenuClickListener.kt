/*
 * When the menu's Copy item is picked, the AI answer as currently shown on screen is copied to the
 * clipboard and a toast confirms it.
 */
package com.valmerix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu

/** The "Copy" item of the AI answer's menu: the answer text goes to the clipboard. */
class CopyMenuClickListener(private val activity: AskValmerixAi) : PopupMenu.OnMenuItemClickListener, android.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Serves both the androidx and the platform popup menu, and returns true so the click counts
     * as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.getBinding().tvAnswerText.text.toString()))
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        return true
    }
}
