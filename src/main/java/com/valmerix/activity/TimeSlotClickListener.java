/*
 * Handles a tap on one reminder time-slot chip in a time picker. The tapped chip is selected if it
 * showed the grey outline, every other chip is set back to grey, and the slot's time is written
 * into the hour and minute counters and the am/pm holder shared with the creator, then the three
 * wheels are moved to match.
 */
package com.valmerix.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.databinding.TimePickerBinding;
import com.valmerix.datamodels.TimeSlot;
import com.valmerix.util.ListViewUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;
    public final TimePickerBinding binding;
    public final String[] amPmHolder;
    public final AtomicInteger hourCounter;
    public final AtomicInteger minuteCounter;

    public TimeSlotClickListener(HomeActivity_Depriicated homeActivity_Depriicated, TimePickerBinding timePickerBinding, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, String[] strArr) {
        this.activity = homeActivity_Depriicated;
        this.binding = timePickerBinding;
        this.hourCounter = atomicInteger;
        this.minuteCounter = atomicInteger2;
        this.amPmHolder = strArr;
    }

    @Override
    public final void onClick(View view) {
        // The tapped chip's position in its parent serves both as the chip index and as the index
        // into ListViewUtil.getTimeSlots(), so the two orders must match.
        int indexOfChild = ((ViewGroup) view.getParent()).indexOfChild(view);
        for (int i = 0; i < this.binding.reminderSlots.quitButton.getChildCount(); i++) {
            HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
            TimePickerBinding timePickerBinding = this.binding;
            // Drawables are compared by ConstantState, since getDrawable gives a new instance each
            // time. A tapped chip that is already selected falls to the else branch and is reset
            // to grey, so a second tap deselects it without clearing the counters.
            if (i == indexOfChild && timePickerBinding.reminderSlots.quitButton.getChildAt(indexOfChild).getBackground().getConstantState() == homeActivity_Depriicated.getDrawable(R.drawable.grey_outline_rounded).getConstantState()) {
                timePickerBinding.reminderSlots.quitButton.getChildAt(indexOfChild).setBackground(ContextCompat.getDrawable(homeActivity_Depriicated, R.drawable.blue_fill_selected_corner));
                TimeSlot timeSlot = ListViewUtil.getTimeSlots().get(indexOfChild);
                String time = timeSlot.getTime();
                try {
                    // With "h:mm a", a slot "7:30 PM" yields "7", "30" and "PM"; parsing uses the
                    // default locale, so a time whose am/pm text differs from that locale's throws
                    // and is caught below.
                    Date parse = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(time);
                    String format = new SimpleDateFormat("h", Locale.getDefault()).format(parse);
                    String format2 = new SimpleDateFormat("mm", Locale.getDefault()).format(parse);
                    String format3 = new SimpleDateFormat("a", Locale.getDefault()).format(parse);
                    this.hourCounter.set(Integer.parseInt(format));
                    this.minuteCounter.set(Integer.parseInt(format2));
                    this.amPmHolder[0] = format3;
                    // Arrays.binarySearch needs each string array in sorted order and returns a
                    // negative index when the value is absent.
                    timePickerBinding.hoursWheel.setCurrentIndex(Arrays.binarySearch(homeActivity_Depriicated.getResources().getStringArray(R.array.hours_array), format));
                    timePickerBinding.minuteWheel.setCurrentIndex(Arrays.binarySearch(homeActivity_Depriicated.getResources().getStringArray(R.array.minute_array), format2));
                    timePickerBinding.ampmWheel.setCurrentIndex(Arrays.binarySearch(homeActivity_Depriicated.getResources().getStringArray(R.array.hours_type), format3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                timePickerBinding.reminderSlots.quitButton.getChildAt(i).setBackground(ContextCompat.getDrawable(homeActivity_Depriicated, R.drawable.grey_outline_rounded));
            }
        }
    }
}
