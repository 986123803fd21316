/*
 * Runs a countdown that ticks about once a second and shows it on one of two screens, chosen by
 * type. For type 0 it writes an "Offer ends in" label on the home screen's offer timer and hides
 * that label when time runs out. For any other type it updates the test screen's timer views and,
 * at zero, submits the test with the time taken. Each callback casts the stored activity to the
 * screen its type expects, so the type and the activity given to the constructor must match.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.databinding.DialogOnetimeCountBinding;
import com.valmerix.databinding.HomeContentBinding;
import com.valmerix.databinding.OfferTimerBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ActivityCountDownTimer extends CountDownTimer {
    // 0: offer countdown on the home screen; otherwise the test countdown.
    public final int type;

    /**
     * This is cast to HomeActivity_Depriicated when type is 0 and to TestActivity otherwise, so a
     * mismatched pair fails with ClassCastException on the first tick.
     */
    public final AppCompatActivity activity;

    /**
     * j is the total countdown length in milliseconds. The 1000 ms interval makes onTick run about
     * once a second with the milliseconds still left.
     */
    public ActivityCountDownTimer(AppCompatActivity activity, long j, int type) {
        super(j, 1000L);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        switch (this.type) {
            // Visibility 8 is View.GONE, so the offer label disappears and the stored remaining
            // time is reset to zero.
            case 0:
                ((TextView) ((OfferTimerBinding) ((HomeContentBinding) ((HomeActivity_Depriicated) this.activity).binding.content).offerTimer).tvOfferTime).setVisibility(8);
                ((HomeActivity_Depriicated) this.activity).infinityTimeMillis = 0L;
                return;
            default:
                TestActivity testActivity = (TestActivity) this.activity;
                testActivity.timerText.setText(testActivity.getString(R.string.time_up));
                testActivity.currentTime = System.currentTimeMillis();
                // The time taken runs from startTime to the moment the timer finished, in
                // milliseconds, and is submitted with the page the user is on.
                long j = testActivity.currentTime - testActivity.startTime;
                int currentItem = testActivity.viewPager.getCurrentItem();
                testActivity.submitTest(testActivity.getString(R.string.loading), currentItem, j);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                // This stores whole seconds left, not milliseconds: 90,500 ms left gives 90.
                long j2 = j / 1000;
                ((HomeActivity_Depriicated) this.activity).infinityTimeMillis = j2;
                // Hours are the whole hours in j. Minutes and seconds come from
                // TimeParts.remainder, which is given j, the next larger unit and the total
                // minutes or seconds in j.
                String format = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(j),
                        TimeParts.remainder(TimeUnit.MILLISECONDS, j, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(j)),
                        Long.valueOf(TimeParts.remainder(TimeUnit.MILLISECONDS, j,
                                TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(j))));
                ((TextView) ((OfferTimerBinding) ((HomeContentBinding) ((HomeActivity_Depriicated) this.activity).binding.content).offerTimer).tvOfferTime).setText(format);
                return;
            default:
                TestActivity testActivity = (TestActivity) this.activity;
                testActivity.remainingMillis = j;
                // This is the number of whole hours left. For example, 3,725,000 ms gives 3725 s,
                // 62 min and 1 h, so the HH:MM:SS form is used. 125,000 ms gives 0 hours, so only
                // MM:SS is shown.
                long j3 = (j / 1000) / 60 / 60;
                if (j3 > 0) {
                    testActivity.timeString =
                            String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(j),
                                    TimeParts.remainder(TimeUnit.MILLISECONDS, j, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(j)),
                                    Long.valueOf(TimeParts.remainder(TimeUnit.MILLISECONDS, j, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(j))));
                } else {
                    testActivity.timeString =
                            String.format(Locale.ENGLISH, "%02d:%02d",
                                    TimeParts.remainder(TimeUnit.MILLISECONDS, j, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(j)),
                                    Long.valueOf(TimeParts.remainder(TimeUnit.MILLISECONDS, j, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(j))));
                }
                testActivity.timerText.setText(testActivity.timeString);
                // This holds the remaining time in whole seconds, taken from the same tick value.
                testActivity.elapsedSeconds = testActivity.remainingMillis / 1000;
                testActivity.activityBinding.tvTimer.setText(testActivity.timeString);
                DialogOnetimeCountBinding dialogOnetimeCountBinding = testActivity.oneTimeCountBinding;

                // The dialog binding may be null. When it is present, its timer row is made
                // visible (0 is View.VISIBLE) and shows the same text as the main timer.
                if (dialogOnetimeCountBinding != null) {
                    dialogOnetimeCountBinding.layoutTimer.setVisibility(0);
                    testActivity.oneTimeCountBinding.tvTimer.setVisibility(0);
                    testActivity.oneTimeCountBinding.tvTimerLabel.setVisibility(0);
                    testActivity.oneTimeCountBinding.tvTimer.setText(testActivity.timeString);
                }
        }
    }
}
