package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.StreakStats;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The learning stats (getLearningStatsNew) of the level screen: the streak bonuses and the test
 * and document counts that its "start learning" button hands on to BadgesActivity.
 */
public final class LearningStatsObserver implements Observer<StreakStats> {
    public final LevelActivity activity;
    public final int mode;

    public LearningStatsObserver(LevelActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull StreakStats stats) {
        activity.bonus3x = stats.bonus3x;
        activity.bonus5x = stats.bonus5x;
        activity.bonus7x = stats.bonus7x;
        activity.totalTests = TextUtils.isEmpty(stats.testCount) ? 0 : Integer.parseInt(stats.testCount);
        activity.totalDocs = TextUtils.isEmpty(stats.docCount) ? 0 : Integer.parseInt(stats.docCount);
        if (!TextUtils.isEmpty(stats.extraBonus)) {
            try {
                activity.extraBonus = (int) Double.parseDouble(stats.extraBonus);
            } catch (NumberFormatException e) {
                activity.extraBonus = 0;
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
