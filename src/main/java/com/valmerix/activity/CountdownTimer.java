/*
 * Drives two countdown displays from one CountDownTimer subclass that ticks once per second. The
 * int given to the constructor picks the display and decides how the untyped target is cast. With
 * 0, the target is a TestActivity: the timer stores the remaining time and clock text on it and
 * shows that text in its header timer. With any other value, the target is an ExamDateBinding
 * whose four countdown text views receive days, hours, minutes and seconds.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.valmerix.databinding.ExamDateBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CountdownTimer extends CountDownTimer
{
    public final int type;
    public final Object target;

    /**
     * The int selects the onTick branch, and the long is the total countdown length in
     * milliseconds, with ticks fixed at 1000 ms.
     */
    public CountdownTimer(Object object, int n, long l) {
        super(l, 1000L);
        this.type = n;
        this.target = object;
    }

    private final void releaseTimer() {
    }

    private final void resetTimer() {
    }

    @Override
    public final void onFinish() {
        // Nothing happens when either countdown ends.
    }

    @Override
    public final void onTick(long l) {
        switch (this.type) {
            default: {
                // Each unit is taken modulo the next larger one, so 90,061,000 ms left gives 1
                // day, 1 hour, 1 minute and 1 second.
                long days = l / 86400000L;
                long hours = l / 3600000L % 24L;
                long minutes = l / 60000L % 60L;
                long seconds = l / 1000L % 60L;
                ExamDateBinding examDateBinding = (ExamDateBinding)this.target;
                examDateBinding.countdownLayout.ivLogo.setText(String.valueOf(days));
                examDateBinding.countdownLayout.llInfinityBanner.setText(String.valueOf(hours));
                examDateBinding.countdownLayout.tvAdMainText.setText(String.valueOf(minutes));
                ((TextView)examDateBinding.countdownLayout.tvStart).setText(String.valueOf(seconds));
                return;
            }
            // Case 0 leaves the switch and runs the test-timer code below.
            case 0: 
        }
        TestActivity testActivity = (TestActivity)this.target;
        testActivity.remainingTimeMillis = l;
        // At least one whole hour left selects HH:MM:SS, so 3,725,000 ms gives hours 1, minutes
        // 62-60=2 and seconds 3725-3720=5, shown as 01:02:05.
        if (testActivity.remainingTimeMillis / 1000L / 60L / 60L > 0L) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long hours = timeUnit.toHours(l);
            long minutes = timeUnit.toMinutes(l);
            long seconds = timeUnit.toSeconds(l);
            testActivity.remainingTimeText = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes - TimeUnit.HOURS.toMinutes(timeUnit.toHours(l)), seconds - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(l)));
        } else {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long minutes = timeUnit.toMinutes(l);
            long seconds = timeUnit.toSeconds(l);
            testActivity.remainingTimeText = String.format(Locale.ENGLISH, "%02d:%02d", minutes - TimeUnit.HOURS.toMinutes(timeUnit.toHours(l)), seconds - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(l)));
        }
        ((TextView)testActivity.binding.headerLayout.tvTimer).setText(String.valueOf(testActivity.remainingTimeText));
    }
}
