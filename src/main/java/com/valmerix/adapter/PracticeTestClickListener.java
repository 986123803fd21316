/*
 * Handles a click on a chapter's practice-test entry in ChapterListAdapter and picks one of three
 * outcomes. An unsubscribed user who has already used more than four free attempts is sent to
 * PaymentBaseActivity after a network check. A subscribed user goes straight to TestActivity.
 * Anyone else sees a bottom sheet showing the remaining free attempts: confirming increments the
 * shared attempt counter, saves it under "practiceOpenCount" and opens the test, while tapping the
 * top bar opens the payment screen. The activity, subscription, bundle and chapter data are all
 * read from the adapter at click time.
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
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeTestClickListener implements View.OnClickListener {
    /**
     * Single-element array used as a mutable counter, so an increment to element 0 is seen by
     * every holder of the same array.
     */
    public final int[] openCount;
    public final int position;
    public final ChapterListAdapter adapter;

    public PracticeTestClickListener(ChapterListAdapter chapterListAdapter, int[] openCount, int position) {
        this.adapter = chapterListAdapter;
        this.openCount = openCount;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChapterListAdapter chapterListAdapter = this.adapter;
        boolean isSubscribed = chapterListAdapter.isActiveSubscription;
        Activity activity = chapterListAdapter.activity;
        int[] openCounts = this.openCount;
        // Five free attempts are allowed. Counts 0 to 4 fall through to the later branches, and at
        // 5 or more an unsubscribed user is redirected to payment.
        if (!isSubscribed && openCounts[0] > 4) {
            if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                CommonUtil.showNoInternetDialog(activity);
                return;
            }
            Bundle bundle = new Bundle();
            // bundleId is a string on the adapter and must hold an integer, or Integer.parseInt
            // throws NumberFormatException. The same applies on every path below.
            bundle.putInt("bundleId", Integer.parseInt(chapterListAdapter.bundleId));
            bundle.putString("source", "Attempted Tests");
            bundle.putString("loader", "Attempt Again \nFeature of Learnwise Plus Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (isSubscribed) {
            Intent intent2 = new Intent(activity, TestActivity.class);
            intent2.putExtra("ChapterIdPracticeTest", chapterListAdapter.chapters.get(this.position).getId());
            intent2.putExtra("bundleId", Integer.parseInt(chapterListAdapter.bundleId));
            intent2.putExtra("isActiveSubscriptionOfCourseID", chapterListAdapter.isActiveSubscription);
            intent2.putExtra("ChapterNamePracticeTest", chapterListAdapter.chapters.get(this.position).getName());
            intent2.putExtra("isFromPracticeTest", true);
            activity.startActivity(intent2);
        } else {
            final int chapterPosition = this.position;
            HowThisWorksBottomSheetBinding binding = HowThisWorksBottomSheetBinding.inflate(activity.getLayoutInflater());
            final BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
            bottomSheet.setContentView((LinearLayout) binding.root);
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.topBar;
            // Makes the top bar visible. The text set next shows 5 minus the used count, so 2 used
            // gives "3 out of 5 free attempts left".
            constraintLayout.setVisibility(0);
            ((TextView) binding.tvFreeTests).setText((5 - openCounts[0]) + " out of 5 free attempts left");
            binding.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PracticeTestClickListener practiceTestClickListener = PracticeTestClickListener.this;
                    Intent intent = new Intent(practiceTestClickListener.adapter.activity, TestActivity.class);
                    intent.putExtra("ChapterIdPracticeTest", practiceTestClickListener.adapter.chapters.get(chapterPosition).getId());
                    intent.putExtra("ChapterNamePracticeTest", practiceTestClickListener.adapter.chapters.get(chapterPosition).getName());
                    intent.putExtra("isFromPracticeTest", true);
                    intent.putExtra("bundleId", Integer.parseInt(practiceTestClickListener.adapter.bundleId));
                    intent.putExtra("isActiveSubscriptionOfCourseID", practiceTestClickListener.adapter.isActiveSubscription);
                    ChapterListAdapter chapterListAdapter = practiceTestClickListener.adapter;
                    int[] counts = practiceTestClickListener.openCount;
                    // The counter is incremented in memory before it is written, and
                    // SharedPreferences.apply writes asynchronously. For example, a count of 2
                    // becomes 3, and 3 is stored.
                    chapterListAdapter.preferences.edit().putInt("practiceOpenCount", ++counts[0]).apply();
                    FirebaseAnalytics.getInstance(chapterListAdapter.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                    chapterListAdapter.activity.startActivity(intent);
                    bottomSheet.dismiss();
                }
            });
            FirebaseAnalytics.getInstance(activity).logEvent("PrctRev_atmpt_instr_view", null);
            // Unlike the first payment path, this bundle also carries courseId and uses a
            // different source label.
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Bundle bundle = new Bundle();
                    ChapterListAdapter chapterListAdapter = adapter;
                    bundle.putInt("bundleId", Integer.parseInt(chapterListAdapter.bundleId));
                    bundle.putString("courseId", chapterListAdapter.courseId);
                    bundle.putString("source", "Dynamic Test Screen");
                    Intent intent = new Intent(chapterListAdapter.activity, PaymentBaseActivity.class);
                    FirebaseAnalytics.getInstance(chapterListAdapter.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
                    intent.putExtras(bundle);
                    chapterListAdapter.activity.startActivity(intent);
                    bottomSheet.dismiss();
                }
            });
            bottomSheet.show();
        }
    }
}
