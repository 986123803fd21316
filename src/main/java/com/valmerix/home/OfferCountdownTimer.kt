/*
 * Counts down an offer's remaining time in one-second ticks. Each tick shows hours, minutes and
 * seconds in the reward layout's fourthView and copies the whole seconds left into
 * HomeActivity.infinityTimeLong. On finish the view is hidden and the field is reset to 0.
 */
package com.valmerix.home

import android.widget.TextView
import android.os.CountDownTimer
import android.view.View
import com.valmerix.databinding.AdRewardBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferCountdownTimer(
    millisInFuture: Long,
    private val activity: HomeActivity,
    private val offerTextBinding: AdRewardBinding
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        offerTextBinding.fourthView.visibility = View.GONE
        activity.infinityTimeLong = 0L
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.infinityTimeLong = millisUntilFinished / 1000
        // Minutes and seconds are remainders after whole hours and minutes. For example, 3725000
        // ms gives 1h, 62-60=2m and 3725-3720=5s, shown as "Offer ends in: 01h 02m 05s".
        val timeText = String.format(
            Locale.ENGLISH,
            "Offer ends in: %02dh %02dm %02ds",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        )
        (offerTextBinding.fourthView as TextView).text = timeText
    }
}
