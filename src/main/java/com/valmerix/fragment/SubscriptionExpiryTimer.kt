/*
 * Counts down the subscription's remaining time each second into the ad layout, showing days,
 * hours, minutes and seconds as bold two-digit text. While the timer ticks, the card is shown and
 * the container hidden. On finish, that visibility flips back, a local subscription_expired
 * broadcast is sent, and an event is logged through the fragment's commonEvent. Every view access
 * goes through adLayout!!, so the layout must exist for the timer's whole run.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.util.CommonUtil
import java.util.concurrent.TimeUnit

class SubscriptionExpiryTimer(
    totalMillis: Long,
    private val fragment: LearnFragmentNew,
) : CountDownTimer(totalMillis, 1000) {

    override fun onFinish() {
        // Let listeners know that the subscription has expired
        fragment.appContext?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent("subscription_expired"))
        }

        fragment.commonEvent("LearnScr_Sub_plan_expired", "Sub_plan_expired", null)
        fragment.adLayout!!.container.visibility = View.VISIBLE
        fragment.adLayout!!.cardView.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        // The visibility is reset on every tick, not only once, so the card stays shown until
        // onFinish hides it.
        fragment.adLayout!!.container.visibility = View.GONE
        fragment.adLayout!!.cardView.visibility = View.VISIBLE

        // Values under 10 get a leading 0, so 3 days shows as 03; values of 10 or more print
        // unchanged.
        if (TimeUnit.MILLISECONDS.toDays(millisUntilFinished) < 10)
            fragment.adLayout!!.titleText.text = CommonUtil.fromHtml("<b>0" + TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + "</b>")
        else
            fragment.adLayout!!.titleText.text = CommonUtil.fromHtml("<b>" + TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + "</b>")

        // Hours within the current day are total hours minus whole days in hours; for example, 27
        // hours left gives 27 - 24 = 3, shown as 03.
        if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)) < 10)
            fragment.adLayout!!.footerText.text =
                CommonUtil.fromHtml("<b>0" + (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))) + "</b>")
        else
            fragment.adLayout!!.footerText.text =
                CommonUtil.fromHtml("<b>" + (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))) + "</b>")

        // Minutes within the current hour use the same subtraction; for example, 125 minutes left
        // gives 125 - 120 = 5, shown as 05.
        if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ) < 10
        )
            (fragment.adLayout!!.secondaryCard as TextView).text =
                CommonUtil.fromHtml("<b>" +("0"+(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))+"</b>"))
        else
            (fragment.adLayout!!.secondaryCard as TextView).text =
                CommonUtil.fromHtml("<b>"+(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))+"</b>")

        // Seconds within the current minute; for example, 61 seconds left gives 61 - 60 = 1, shown
        // as 01.
        if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            ) < 10
        )
            (fragment.adLayout!!.extraView as TextView).text =
                CommonUtil.fromHtml("<b>" +("0"+(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))+"</b>"))
        else
            (fragment.adLayout!!.extraView as TextView).text =
                CommonUtil.fromHtml("<b>" +(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))+"</b>")
    }
}
