package com.valmerix.activity

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.valmerix.R

/**
 * The answer box's attach button: a menu to attach an image, a video link or app content
 * (OptionsMenuItemListener handles the choice).
 */
class OptionsMenuHandler(val activity: QuestionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val menu = PopupMenu(activity, view)
        menu.menuInflater.inflate(R.menu.menu_answer_attach, menu.menu)
        menu.setOnMenuItemClickListener(OptionsMenuItemListener(this))
        menu.show()
    }
}
