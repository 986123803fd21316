/*
 * Data binding built on FragmentDiscussTabBinding. The public constructor maps every view listed
 * in sViewsWithIds into a 44-slot array. The private constructor hands those slots to the
 * superclass in the order it expects, binding the included layouts at slots 2 and 3 through their
 * own bind methods, then tags the root with this binding and schedules a rebind. mDirtyFlags, read
 * and written under synchronized(this), records pending work for hasPendingBindings.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.base.BaseViewModel;
import com.valmerix.viewmodels.MyActivityViewModel;

public final class PracticeQuestionsBinding extends FragmentDiscussTabBinding  {

    /**
     * Maps each view id to its slot in the bindings array, from 2 to 43. Slots 0 and 1 are not
     * listed here and are read below as a NestedScrollView and a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adBannerPerMonth, 2);
        sViewsWithIds.put(R.id.llWeakTopics, 3);
        sViewsWithIds.put(R.id.tvPracticeRevise, 4);
        sViewsWithIds.put(R.id.rvPracticeRevise, 5);
        sViewsWithIds.put(R.id.barrierPractice, 6);
        sViewsWithIds.put(R.id.tvAttemptedTest, 7);
        sViewsWithIds.put(R.id.tvNoAttemptTest, 8);
        sViewsWithIds.put(R.id.tvTakeFirstTest, 9);
        sViewsWithIds.put(R.id.rvAttemptTest, 10);
        sViewsWithIds.put(R.id.tvViewMoreOthers, 11);
        sViewsWithIds.put(R.id.barrierAttemptedTest, 12);
        sViewsWithIds.put(R.id.tvQuestions, 13);
        sViewsWithIds.put(R.id.tvNoQuestions, 14);
        sViewsWithIds.put(R.id.tvAskFirstQuestion, 15);
        sViewsWithIds.put(R.id.llHeader, 16);
        sViewsWithIds.put(R.id.tvAsked, 17);
        sViewsWithIds.put(R.id.tvAnswered, 18);
        sViewsWithIds.put(R.id.tvUpVoted, 19);
        sViewsWithIds.put(R.id.rvQuestion, 20);
        sViewsWithIds.put(R.id.tvQuestionViewMore, 21);
        sViewsWithIds.put(R.id.barrierQuestion, 22);
        sViewsWithIds.put(R.id.vQuestionSeparator, 23);
        sViewsWithIds.put(R.id.vWeekTopicSeparator, 24);
        sViewsWithIds.put(R.id.tvDocVideo, 25);
        sViewsWithIds.put(R.id.llDocVideoHeader, 26);
        sViewsWithIds.put(R.id.tvViewed, 27);
        sViewsWithIds.put(R.id.tvRated, 28);
        sViewsWithIds.put(R.id.tvNoDocVideo, 29);
        sViewsWithIds.put(R.id.tvExploreCat, 30);
        sViewsWithIds.put(R.id.rvDocVideo, 31);
        sViewsWithIds.put(R.id.tvDocVideoViewMore, 32);
        sViewsWithIds.put(R.id.tvViewStudyActivity, 33);
        sViewsWithIds.put(R.id.barrierDocVideo, 34);
        sViewsWithIds.put(R.id.vDocVidSeparator, 35);
        sViewsWithIds.put(R.id.tvOtherOption, 36);
        sViewsWithIds.put(R.id.rlPracticeRevise, 37);
        sViewsWithIds.put(R.id.tvPractice, 38);
        sViewsWithIds.put(R.id.freeTag, 39);
        sViewsWithIds.put(R.id.tvDetailedAnalysis, 40);
        sViewsWithIds.put(R.id.tvMarkedForReview, 41);
        sViewsWithIds.put(R.id.tvUnAttemptedTest, 42);
        sViewsWithIds.put(R.id.tvUnlockReattempt, 43);
    }

    /**
     * The initializer sets all 64 bits. The constructor replaces this with 0x2 before its first
     * rebind request, and hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot indices are positional: each must match the superclass parameter it feeds, so a
     * reordering on either side swaps views without error or fails a cast. The included layouts at
     * slots 2 and 3 become null bindings when their views are absent.
     */
    private PracticeQuestionsBinding(@NonNull View root, @Nullable Object[] bindings) {
        super(root,
                (com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding) (bindings[2] != null ? com.valmerix.databinding.DynamicTestInfinityBottomSheetBinding.bind((View) bindings[2]) : null),
                (ImageView) bindings[39],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[16],
                (com.valmerix.databinding.AttemptAgainDialogBinding) (bindings[3] != null ? com.valmerix.databinding.AttemptAgainDialogBinding.bind((View) bindings[3]) : null),
                (NestedScrollView) bindings[0],
                (RelativeLayout) bindings[37],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[31],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[40],
                (TextView) bindings[25],
                (TextView) bindings[32],
                (TextView) bindings[30],
                (TextView) bindings[41],
                (TextView) bindings[8],
                (TextView) bindings[29],
                (TextView) bindings[14],
                (TextView) bindings[4],
                (TextView) bindings[21],
                (TextView) bindings[28],
                (TextView) bindings[9],
                (TextView) bindings[42],
                (TextView) bindings[43],
                (TextView) bindings[19],
                (TextView) bindings[11],
                (TextView) bindings[33],
                (TextView) bindings[27],
                (View) bindings[35],
                (View) bindings[23],
                (View) bindings[24]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.nestedScrollView.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the data binding library
        // return this instance for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The flag is written under the same lock that hasPendingBindings and invalidateAll use,
        // so a reader on another thread sees either the old value or 0x2.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static Object[] mapChildViews(@NonNull View root) {
        Object[] views = new Object[44];
        // mapBindings walks the view tree and returns the requested 44 slots filled from
        // sViewsWithIds; a slot whose view is absent stays null.
        System.arraycopy(mapBindings(null, root, 44, null, sViewsWithIds), 0, views, 0, 44);
        return views;
    }

    public PracticeQuestionsBinding(@NonNull View root) {
        this(root, mapChildViews(root));
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable BaseViewModel variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The view model is only type-checked; nothing in this layout is bound to it
            MyActivityViewModel viewModel = (MyActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets every flag under the lock and requests a rebind, so hasPendingBindings() returns true
     * until the bindings are executed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the constructor's value too, so invalidating returns the flags to their state
            // right after construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever any bit of mDirtyFlags is set, as right after construction or
        // invalidateAll.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

}
