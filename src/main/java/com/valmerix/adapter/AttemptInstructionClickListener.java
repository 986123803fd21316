/*
 * Decides what tapping "attempt" on a practice-test chapter row does, using the subscription flag
 * and a shared free-attempt counter fixed at construction. The chapter is found by looking up the
 * name at chapterPosition in the adapter's chapterNames, then taking the first entry of that
 * chapter's list in contentsByChapter. The chapter id, bundle id and course id come from that
 * entry. The counter is only raised when a free user confirms in the bottom sheet, and the new
 * value is written to the adapter's prefs at the same moment. Three Firebase events track whether
 * the sheet was viewed, confirmed or used to upgrade.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the "attempt" button click on a practice-test chapter row.
 *
 * Behaviour:
 *  - With an active subscription ({@code isActiveSubscription} true): start TestActivity immediately.
 *  - Without one, while at most 4 attempts are used: show a bottom sheet with the
 *    number of free attempts left, a button to start the test and an upgrade bar.
 *  - Without one, after that: open the payment screen.
 */
public final class AttemptInstructionClickListener implements View.OnClickListener {
    public final ChapterListAdapter adapter;
    public final boolean isActiveSubscription;
    /**
     * Only element 0 is read or written. Holding the count in an array lets the anonymous listener
     * below increment it in place, so any later click on a listener sharing this array sees the
     * new value.
     */
    public final int[] attemptCounts;
    public final int chapterPosition;

    public AttemptInstructionClickListener(ChapterListAdapter adapter, boolean isActiveSubscription,
                                           int[] attemptCounts, int chapterPosition) {
        this.adapter = adapter;
        this.isActiveSubscription = isActiveSubscription;
        this.attemptCounts = attemptCounts;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public void onClick(View view) {
        // Local finals are captured by the anonymous listeners below; each lookup through them
        // happens when the click fires, not when the sheet is built.
        final int pos = chapterPosition;
        final ChapterListAdapter adp = adapter;
        // For subscribed users start the test activity directly
        if (isActiveSubscription) {
            // Every extra that needs the chapter id or bundle id takes it from the first item of
            // the chapter's content list. An empty list for this chapter name therefore fails
            // here.
            Intent dynamicTestActivity = new Intent(adp.activity, TestActivity.class);
            dynamicTestActivity.putExtra(
                    "ChapterIdPracticeTest",
                    adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getChapterId()
            );
            dynamicTestActivity.putExtra(
                    "bundleId",
                    adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getBundleId()
            );
            dynamicTestActivity.putExtra(
                    "isActiveSubscriptionOfCourseID",
                    isActiveSubscription
            );
            dynamicTestActivity.putExtra(
                    "ChapterNamePracticeTest",
                    adp.chapterNames.get(pos)
            );
            dynamicTestActivity.putExtra("isFromPracticeTest", true);
            adp.activity.startActivity(dynamicTestActivity);
            return;
        }
        // Free user — show the attempt-count bottom sheet if quota remains
        if (attemptCounts[0] <= 4) {
            final HowThisWorksBottomSheetBinding bottomSheetBinding =
                    HowThisWorksBottomSheetBinding.inflate(adp.activity.getLayoutInflater());
            final BottomSheetDialog bottomSheetDialog =
                    new BottomSheetDialog(adp.activity);

            bottomSheetDialog.setContentView(bottomSheetBinding.rootLayout);
            bottomSheetBinding.topBar.setVisibility(View.VISIBLE);
            // The subtraction runs before the string concatenation, so a count of 2 gives "3 out
            // of 5 free attempts left" and 4 gives "1 out of 5".
            String leftAttemptText = 5 - attemptCounts[0] + " out of 5 free attempts left";
            ((android.widget.TextView) bottomSheetBinding.tvFreeTests).setText(leftAttemptText);

            android.view.View.OnClickListener launchTestClickListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent dynamicTestActivity =
                            new Intent(adp.activity, TestActivity.class);
                    dynamicTestActivity.putExtra(
                            "ChapterIdPracticeTest",
                            adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getChapterId()
                    );
                    dynamicTestActivity.putExtra(
                            "ChapterNamePracticeTest",
                            adp.chapterNames.get(pos)
                    );
                    dynamicTestActivity.putExtra("isFromPracticeTest", true);
                    dynamicTestActivity.putExtra(
                            "bundleId",
                            adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getBundleId()
                    );
                    dynamicTestActivity.putExtra(
                            "isActiveSubscriptionOfCourseID",
                            isActiveSubscription
                    );

                    // The pre-increment updates the shared array and stores the new value under
                    // "practiceOpenCount" in one step. apply() writes asynchronously, and the
                    // in-memory array is what the next click reads. Closing the sheet without
                    // pressing OK uses no attempt.
                    adp.prefs.edit().putInt("practiceOpenCount", ++attemptCounts[0]).apply();
                    FirebaseAnalytics.getInstance(adp.activity).logEvent(
                            "PrctRev_atmpt_instr_okay",
                            null
                    );
                    adp.activity.startActivity(dynamicTestActivity);
                    bottomSheetDialog.dismiss();
                }
            };

            bottomSheetBinding.tvOk.setOnClickListener(launchTestClickListener);
            // Logged each time the sheet is built, before it is shown, independent of which button
            // is later pressed.
            FirebaseAnalytics.getInstance(adp.activity).logEvent(
                    "PrctRev_atmpt_instr_view",
                    null
            );
            // The upgrade bar sends courseId along with bundleId and does not touch the attempt
            // count.
            bottomSheetBinding.topBar.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(
                            "bundleId",
                            adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getBundleId()
                    );
                    bundle.putString(
                            "courseId",
                            adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getCourseId()
                    );
                    bundle.putString("source", "Dynamic Test Screen");

                    Intent intent = new Intent(adp.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(adp.activity).logEvent(
                            "PrctRev_atmpt_instr_upgrd",
                            null
                    );
                    intent.putExtras(bundle);
                    adp.activity.startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
            return;
        }

        // Free user, out of free attempts
        if (!CommonUtil.Companion.isNetworkAvailable(adp.activity)) {
            CommonUtil.showNoInternetDialog(adp.activity);
            return;
        }

        // This payment bundle differs from the upgrade-bar one: it has no courseId, uses the
        // source "Attempted Tests", and adds loader text plus a flag for the loader icon.
        Bundle bundle = new Bundle();
        bundle.putInt(
                "bundleId",
                adp.contentsByChapter.get(adp.chapterNames.get(pos)).get(0).getBundleId()
        );
        bundle.putString("source", "Attempted Tests");
        bundle.putString("loader", "Attempt Again \nFeature of Learnly Infinity Package");
        bundle.putBoolean("loader_icon_Invisible", true);
        Intent intent = new Intent(adp.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        adp.activity.startActivity(intent);
    }
}
