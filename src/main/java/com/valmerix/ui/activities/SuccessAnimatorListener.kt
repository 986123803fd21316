/*
 * Drives the update button's label during the success color animation. The label is blank while
 * the colors change and shows the success text once the animation ends. The cancel and repeat
 * callbacks are empty.
 */
package com.valmerix.ui.activities

import android.animation.Animator
import com.valmerix.R
import com.valmerix.databinding.EditProfileBinding

class SuccessAnimatorListener(private val activity: EditProfileActivityKot) :
    Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        (activity.binding as EditProfileBinding).updateButton.setText(R.string.success_)
    }

    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {
        (activity.binding as EditProfileBinding).updateButton.setText("")
    }
}
