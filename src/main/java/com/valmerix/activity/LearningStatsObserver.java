package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.StreakStats;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The learning stats (getLearningStatsNew) of the level screen: the streak badges and the test
 * and document counts that its "start learning" button hands on to BadgesActivity, read under the
 * names the streak screen reads them from the same reply.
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
        activity.bonus3x = stats.getBadge3xCount();
        activity.bonus5x = stats.getBadge5xCount();
        activity.bonus7x = stats.getBadge7xCount();
        activity.totalTests = TextUtils.isEmpty(stats.getTotalTests()) ? 0 : Integer.parseInt(stats.getTotalTests());
        activity.totalDocs = TextUtils.isEmpty(stats.getTotalDocs()) ? 0 : Integer.parseInt(stats.getTotalDocs());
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
