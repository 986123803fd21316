/*
 * Handles a tap on a practice test entry in a content list. It clears three stored practiceRevise
 * course preferences and logs an analytics event, then routes by subscription. Subscribers go
 * straight to TestActivity. Others see a bottom sheet with their remaining free attempts while the
 * shared counter is 4 or less; past that, they are sent to the payment screen after a network
 * check. The counter is a one-element array passed in by the caller, so an increment made here
 * reaches whoever holds that array and is also saved as practiceOpenCount.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeTestClickListener3 implements View.OnClickListener {
    public final ContentListAdapter screen;
    public final boolean hasActiveSubscription;
    /**
     * A one-element array so the count can be changed here and seen by the caller; only element 0
     * is used.
     */
    public final int[] attemptCount;
    public final Content content;
    public final int bundleId;
    public final String catName;
    public final String catId;
    public PracticeTestClickListener3(ContentListAdapter contentListAdapter, boolean playStatus,
                                      int[] countPlayIconPressed, Content getiContent,
                                      int bundleId, String catName, String categoryId) {
        screen = contentListAdapter;
        hasActiveSubscription = playStatus;
        attemptCount = countPlayIconPressed;
        content = getiContent;
        this.bundleId = bundleId;
        this.catName = catName;
        catId = categoryId;
    }

    @Override
    public void onClick(View v) {
        // Each removal uses its own editor and apply(), so the three keys are written
        // asynchronously, one after another.
        screen.preferences.edit().remove("practiceReviseCourseId").apply();
        screen.preferences.edit().remove("practiceReviseCourseName").apply();
        screen.preferences.edit().remove("practiceReviseCourseImage").apply();

        screen.analytics.logEvent("Learn_PrctRev_click", null);
        Activity activity=screen.activity;
        if (!hasActiveSubscription) {
            // Without a subscription, five free practice attempts are allowed before the upgrade screen
            if (attemptCount[0] <= 4) {
                // The sheet shows the remaining attempts, starts the test from its OK button, and
                // goes to payment from its top bar.
                HowThisWorksBottomSheetBinding bind = HowThisWorksBottomSheetBinding.inflate(activity.getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView((LinearLayout) bind.rootLayout);
                // Subtraction runs before the string join. For example, a count of 2 gives "3 out
                // of 5 free attempts left", and 4 gives "1 out of 5".
                String message = 5 - attemptCount[0] + " out of 5 free attempts left";

                ((TextView) bind.tvFreeTests).setText(message);
                // The counter goes up only when the user confirms with OK, not when the sheet
                // opens. Pre-increment stores the new value: a count of 4 is saved as 5, so the
                // next tap reaches the payment branch.
                View.OnClickListener listener = (View.OnClickListener) v1 -> {
                    Intent intent = new Intent(screen.activity, TestActivity.class);
                    intent.putExtra("ChapterIdPracticeTest", String.valueOf(content.getContentId()));
                    intent.putExtra("isFromPracticeTest", true);
                    // This is always false in this branch, since the sheet is only shown without a
                    // subscription.
                    intent.putExtra("isActiveSubscriptionOfCourseID", hasActiveSubscription);
                    intent.putExtra("ChapterNamePracticeTest", content.getTitle());
                    screen.preferences.edit().putInt("practiceOpenCount", ++attemptCount[0]).apply();
                    FirebaseAnalytics.getInstance(screen.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                    screen.activity.startActivity(intent);
                    dialog.dismiss();
                };
                bind.tvOk.setOnClickListener(listener);
                FirebaseAnalytics.getInstance(activity).logEvent("PrctRev_atmpt_instr_view", null);
                // This upgrade path sends the content id as courseId with source "Dynamic Test
                // Screen", and no catId.
                View.OnClickListener upgradeClickListener = v12 -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundleId", bundleId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", String.valueOf(content.getContentId()));
                    bundle.putString("source", "Dynamic Test Screen");
                    Intent intent = new Intent(screen.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(screen.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                    intent.putExtras(bundle);
                    screen.activity.startActivity(intent);
                    dialog.dismiss();
                };
                ((ConstraintLayout) bind.topBar).setOnClickListener(upgradeClickListener);
                dialog.show();
            } else {
                // The network is checked only on this payment branch; the free-attempt sheet and
                // the subscriber path open without it.
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity);
                    return;
                }
                // This bundle, unlike the one in the sheet's upgrade path, carries catId and the
                // loader settings but no courseId.
                Bundle bundle = new Bundle();
                bundle.putString("catId", catId);
                bundle.putInt("bundleId", bundleId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("loader", "Attempt Again \nFeature of StudyPoint Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else {
            // Subscribers skip the sheet, and their attempts are neither counted nor saved.
            Intent intent = new Intent(activity, TestActivity.class);
            intent.putExtra("ChapterIdPracticeTest", String.valueOf(content.getContentId()));
            intent.putExtra("isActiveSubscriptionOfCourseID", hasActiveSubscription);
            intent.putExtra("ChapterNamePracticeTest", content.getTitle());
            intent.putExtra("isFromPracticeTest", true);
            activity.startActivity(intent);
        }

    }
}
