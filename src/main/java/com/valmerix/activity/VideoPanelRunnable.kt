package com.valmerix.activity

import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.valmerix.R

/**
 * Opens the video link box of the answer (after the answer panel has been hidden): the pasted
 * YouTube link is added to the answer, and the answer panel opens again.
 */
class VideoPanelRunnable(val listener: OptionsMenuItemListener) : Runnable {
    override fun run() {
        val activity = listener.handler.activity
        if (activity.isFinishing) return
        val input = EditText(activity)
        input.hint = activity.getString(R.string.paste_the_youtube_video_link_here)
        AlertDialog.Builder(activity)
            .setTitle(R.string.video)
            .setView(input)
            .setPositiveButton(R.string.submit) { dialog, _ ->
                val link = input.text.toString().trim()
                if (!TextUtils.isEmpty(link)) {
                    val answer = activity.answerInput
                    answer?.append((if (TextUtils.isEmpty(answer.text)) "" else "\n") + link)
                }
                dialog.dismiss()
                activity.answerPanel?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                activity.answerPanel?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
            .show()
    }
}
