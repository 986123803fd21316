package com.valmerix.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.StudyParentAdapter;
import com.valmerix.datamodels.StreakDate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeSet;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The streak days of the study history's date range: each active day (sent as yyyy-MM-dd) gets the
 * length of the run of consecutive active days that ends on it, stored under the history items'
 * dd-MM-yy date, and the history list is shown (or refreshed) with those streak counts.
 */
public final class StreakDataSubscriber implements Observer<Object> {
    public final StudyActivity activity;

    public StreakDataSubscriber(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object response) {
        TreeSet<Date> days = new TreeSet<>();
        if (response instanceof ArrayList) {
            for (Object item : (ArrayList<?>) response) {
                if (!(item instanceof StreakDate) || ((StreakDate) item).getDate() == null) continue;
                try {
                    days.add(activity.apiDateFormat.parse(((StreakDate) item).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        Calendar previous = null;
        int run = 0;
        for (Date day : days) {
            Calendar current = Calendar.getInstance();
            current.setTime(day);
            if (previous != null) {
                previous.add(Calendar.DAY_OF_YEAR, 1);
                boolean nextDay = previous.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                        && previous.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR);
                run = nextDay ? run + 1 : 1;
            } else {
                run = 1;
            }
            activity.dateIndexMap.put(activity.displayDateFormat.format(day), run);
            previous = current;
        }
        showHistory();
    }

    @Override
    public void onError(Throwable e) {
        // Without streak data the history is still shown, with no streak counts.
        showHistory();
    }

    @Override
    public void onComplete() {
    }

    private void showHistory() {
        RecyclerView list = activity.binding.thirdSection;
        if (activity.adapter == null) {
            activity.adapter = new StudyParentAdapter(activity, activity.historyItems, activity.dateIndexMap,
                    activity.analytics, !activity.hasMorePages);
            list.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
