/*
 * Sends the user from the quiz score screen's scholarship banner to the payment screen. The extras
 * carry the fragment's category, a fixed course id, a source label and an invite code. The bottom
 * sheet is then closed.
 */
package com.valmerix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ScholarshipBannerClickListener implements View.OnClickListener {
    public final Context activity;
    public final BottomSheetDialog dialog;
    public final QuizScoreFragment fragment;

    public ScholarshipBannerClickListener(QuizScoreFragment quizScoreFragment, FragmentActivity fragmentActivity, BottomSheetDialog hVar) {
        this.fragment = quizScoreFragment;
        this.activity = fragmentActivity;
        this.dialog = hVar;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        QuizScoreFragment quizScoreFragment = this.fragment;
        bundle.putString("catId", quizScoreFragment.catId);
        bundle.putString("catName", quizScoreFragment.catName);
        // The course id is always "0", and the invite code is a fixed literal rather than coming
        // from user input.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Scholarship Banner");
        bundle.putString("inviteCode", "SCLH248");
        Log.d("coupon_applied", "onClick: $coupon");
        Intent intent = new Intent(this.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // Launched through the fragment, so the payment screen starts from the fragment's context.
        // The sheet is dismissed only after the launch call.
        quizScoreFragment.startActivity(intent);
        this.dialog.dismiss();
    }
}
