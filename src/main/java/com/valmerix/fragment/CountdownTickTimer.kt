/*
 * Counts down once per second and writes the remaining time as days, hours, minutes and seconds
 * into four views of the locked-content binding.
 */
package com.valmerix.fragment

import android.os.CountDownTimer
import android.widget.TextView
import com.valmerix.databinding.LockedContentBinding

class CountdownTickTimer(private val binding: LockedContentBinding, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second, because each
        // smaller unit is the remainder after the larger one.
        binding.primaryText.text = ((millisUntilFinished / (1000*60*60*24)).toString())
        binding.contentText.text = ((millisUntilFinished / (1000 * 60 * 60) % 24).toString())
        binding.descriptionText.text = ((millisUntilFinished / (1000 * 60) % 60).toString())
        (binding.actionView as TextView).text = ((millisUntilFinished / 1000 % 60).toString())
    }
}
