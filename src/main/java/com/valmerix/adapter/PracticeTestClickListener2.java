/*
 * Handles a tap on a chapter's practice button. Without an active subscription, free attempts are
 * counted in the shared preference "practiceOpenCount". While the count is 4 or less, a bottom
 * sheet shows the remaining attempts; its okay button opens TestActivity for the chapter and
 * raises the stored count, and its top bar opens PaymentBaseActivity. At 5 or more, the tap opens
 * PaymentBaseActivity, or a no-internet dialog when offline. With a subscription, TestActivity
 * opens at once. Chapter, test and bundle data come from the adapter's public fields.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.activity.TestActivity;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PracticeTestClickListener2 implements View.OnClickListener
{
    /**
     * The row index captured at bind time; it picks the chapter name from adapter.chapters and,
     * through that name, the chapter's tests from adapter.chapterTests.
     */
    public final int position;
    /**
     * A one-element array read from preferences at bind time. The okay handler increments it in
     * place, so later taps through this listener see the new count without a rebind.
     */
    public final int[] attemptCount;
    public final UnattemptedChapterAdapter adapter;

    public PracticeTestClickListener2(UnattemptedChapterAdapter adapter, int[] attemptCount, int position)
    {
        this.adapter = adapter;
        this.attemptCount = attemptCount;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(!adapter.activeSubscription)
        {
            // Counts 0 to 4 still have free attempts. For example, a count of 2 shows "3 out of 5
            // free attempts left".
            if(attemptCount[0] <= 4){
                HowThisWorksBottomSheetBinding binding = HowThisWorksBottomSheetBinding.inflate(adapter.activity.getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity);
                dialog.setContentView((LinearLayout) binding.rootLayout);

                String left = (5-attemptCount[0]) +" out of 5 free attempts left";
                ((TextView) binding.tvFreeTests).setText(left);

                View.OnClickListener okayListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(adapter.activity, TestActivity.class);
                        // The chapter's test list must be present and non-empty, because the
                        // chapter and course ids are taken from its first test.
                        intent.putExtra("ChapterIdPracticeTest",adapter.chapterTests.get(adapter.chapters.get(position)).get(0).getChapterId());
                        intent.putExtra("ChapterNamePracticeTest", adapter.chapters.get(position));
                        intent.putExtra("isFromPracticeTest",true);
                        intent.putExtra("bundleId", adapter.bundleId);
                        intent.putExtra("directCourseId",adapter.chapterTests.get(adapter.chapters.get(position)).get(0).getCourseId());
                        intent.putExtra("isActiveSubscriptionOfCourseID",adapter.activeSubscription);
                        // Prefix ++ saves the new value (2 becomes 3), and it is stored before the
                        // test activity starts.
                        adapter.prefs.edit().putInt("practiceOpenCount", ++attemptCount[0]).apply();
                        FirebaseAnalytics.getInstance(adapter.activity).logEvent("PrctRev_atmpt_instr_okay", null);
                        adapter.activity.startActivity(intent);
                        // The sheet is dismissed after the launch, so it is gone when the user
                        // comes back.
                        dialog.dismiss();
                    }
                };
                binding.tvOk.setOnClickListener(okayListener);
                FirebaseAnalytics.getInstance(adapter.activity).logEvent("PrctRev_atmpt_instr_view",null);

                View.OnClickListener topBarClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundleId", adapter.bundleId);
                        bundle.putString("courseId", adapter.courseId);
                        bundle.putString("source", "Dynamic Test Screen");
                        Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
                        FirebaseAnalytics.getInstance(adapter.activity).logEvent("PrctRev_atmpt_instr_upgrd",null);
                        intent.putExtras(bundle);
                        adapter.activity.startActivity(intent);
                        dialog.dismiss();
                    }
                };
                binding.topBar.setOnClickListener(topBarClickListener);

                dialog.show();

            }else{
                // Once 5 or more attempts are used, the upgrade screen opens only when online;
                // offline taps show the no-internet dialog and nothing else.
                if(!CommonUtil.isNetworkAvailable(adapter.activity)){
                    CommonUtil.showNoInternetDialog(adapter.activity);
                }else {


                        Bundle bundle = new Bundle();
                        bundle.putInt("bundleId", adapter.bundleId);
                        bundle.putString("source", "Attempted Tests");
                        bundle.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
                        bundle.putBoolean("loader_icon_Invisible", true);
                        Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        adapter.activity.startActivity(intent);

                }
            }
        }else {

            // Subscribers skip the sheet, and the attempt count is neither checked nor updated in
            // this branch.
            Intent intent = new Intent(adapter.activity, TestActivity.class);
            intent.putExtra("ChapterIdPracticeTest",adapter.chapterTests.get(adapter.chapters.get(position)).get(0).getChapterId());
            intent.putExtra("bundleId", adapter.bundleId);
            intent.putExtra("isActiveSubscriptionOfCourseID",adapter.activeSubscription);
            intent.putExtra("ChapterNamePracticeTest", adapter.chapters.get(position));
            intent.putExtra("isFromPracticeTest",true);
            intent.putExtra("directCourseId",adapter.chapterTests.get(adapter.chapters.get(position)).get(0).getCourseId());
            adapter.activity.startActivity(intent);
        }
    }
}
