/*
 * When a dialog is dismissed, this blanks the shared web view with about:blank and pauses the
 * shared YouTube player. It then takes the player out of fullscreen, drops its reference and
 * dismisses the dialog stored in CommonUtil.
 */
package com.valmerix.util

import android.content.DialogInterface
import android.webkit.WebView

class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        CommonUtil.webBinding?.secondView?.let { root->
            (root as WebView?)?.loadUrl("about:blank")
        }
        if (null != CommonUtil.youTubePlayer) {
            (CommonUtil.youTubePlayer as com.google.android.youtube.player.YouTubePlayer).pause()
            (CommonUtil.youTubePlayer!! as com.google.android.youtube.player.YouTubePlayer).setFullscreen(false)
            CommonUtil.youTubePlayer = null
        }
        CommonUtil.dialog?.dismiss()
    }
}
