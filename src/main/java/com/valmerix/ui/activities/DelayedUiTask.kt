/*
 * Performs one deferred UI action. Its kind depends on which constructor built the task, and run()
 * picks the action by checking the runtime type of the stored target. ProfileUpdateResolver posts
 * the activity form 500 ms after a successful update.
 */
package com.valmerix.ui.activities

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.databinding.EditProfileBinding

/**
 * For a view: shows the soft keyboard for it.
 * For the edit profile screen: resets the update button after a successful update.
 */
class DelayedUiTask : Runnable {
    /**
     * Declared as KeyEvent.Callback because both a View and an activity implement it.
     */
    private val target: KeyEvent.Callback
    private val flag: Boolean

    /**
     * Field form: the flag is set to false, so run() asks InputMethodManager to show the keyboard
     * for this field.
     */
    constructor(target: EditText) {
        this.target = target
        this.flag = false
    }

    constructor(flag: Boolean, target: EditProfileActivityKot) {
        this.flag = flag
        this.target = target
    }

    override fun run() {
        val target = this.target
        if (target is View) {
            if (flag) {
                val controller = ViewCompat.getWindowInsetsController(target)
                if (controller != null) {
                    controller.show(WindowInsetsCompat.Type.ime())
                    return
                }
            }
            ContextCompat.getSystemService(target.context, InputMethodManager::class.java)!!
                .showSoftInput(target, 1)
        } else if (target is EditProfileActivityKot) {
            // With the flag false the activity form does nothing, which is the case when the
            // update was applied without the animation.
            if (flag) {
                (target.binding as EditProfileBinding).updateButton.apply {
                    setText(R.string.update)
                    setVisibility(View.GONE)
                    setTextColor(ContextCompat.getColor(target, R.color.blue_white))
                }
            }
        }
    }
}
