/*
 * Handles the send tap in the ask-AI bottom sheet: it gates free users on a stored count of free
 * attempts, trims the typed question and opens AskValmerixAi with it. The count lives in the
 * adapter's preferences under "freeAttemptsForAi" and defaults to 15 when unset. It is decremented
 * only for non-subscribers, after a question has been sent. When it reaches zero the sheet
 * switches to a locked state.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.activity.AskValmerixAi;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AskAiClickListener implements View.OnClickListener {
    public final QuestionAnswerAdapter.AskAiSheetListener sheetListener;
    public final BottomSheetDialog dialog;
    public final TextView tvFreeQuestions;

    public AskAiClickListener(QuestionAnswerAdapter.AskAiSheetListener sheetListener, BottomSheetDialog dialog, TextView tvFreeQuestions) {
        this.sheetListener = sheetListener;
        this.dialog = dialog;
        this.tvFreeQuestions = tvFreeQuestions;
    }

    @Override
    public final void onClick(View view) {
        EditText etUserInput = (EditText) this.dialog.findViewById(R.id.etUserInput);
        // A non-subscriber with no attempts left is sent to the payment screen and nothing is
        // asked. Subscribers skip this check whatever the count.
        if (!this.sheetListener.adapter.userCache.isSubscribed() && this.sheetListener.adapter.prefs.getInt("freeAttemptsForAi", 15) <= 0) {
            final Bundle bundle = new Bundle();
            bundle.putInt("bundleId", 0);
            final Intent intent = new Intent(this.sheetListener.adapter.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            this.sheetListener.adapter.activity.startActivity(intent);
            this.dialog.dismiss();
            return;
        }
        final String input = etUserInput.getText().toString();
        // Drop trailing question marks; an input made only of them keeps the first one
        int lastIndex = input.length() - 1;
        // Example: "Why??" stops at index 2 and gives "Why". An empty input never enters the loop,
        // leaves lastIndex at -1 and yields an empty string.
        for (int index = input.length() - 1; index >= 0; index--) {
            if (input.charAt(index) != '?') {
                lastIndex = index;
                break;
            }
            if (index == 0) {
                lastIndex = index;
            }
        }
        final String question = input.substring(0, lastIndex + 1);
        // The length check runs after stripping, so trailing question marks don't count. "What is
        // GDP???" becomes 11 characters and is rejected.
        if (question.length() < 15) {
            final Context context = this.sheetListener.adapter.activity;
            Toast.makeText(context, context.getString(R.string.please_explain_your_question), Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent askIntent = new Intent(this.sheetListener.adapter.activity, AskValmerixAi.class);
        askIntent.putExtra("chat_group_id", "48");
        askIntent.putExtra("chat_name", "UPSC");
        askIntent.putExtra("question", question);
        this.sheetListener.adapter.activity.startActivity(askIntent);
        this.dialog.dismiss();
        // The count is read after the screen is started, so the decrement below starts from the
        // value held before this question.
        int attemptsLeft = this.sheetListener.adapter.prefs.getInt("freeAttemptsForAi", 15);
        if (!this.sheetListener.adapter.userCache.isSubscribed() && attemptsLeft > 0) {
            this.sheetListener.adapter.prefs.edit().putInt("freeAttemptsForAi", attemptsLeft - 1).apply();
        }
        // The label also updates for subscribers. With 5 stored it shows "4 Free Questions
        // Available". With 1 left this step is skipped, and the locked-state block below sets the
        // text instead.
        if (attemptsLeft > 1) {
            this.tvFreeQuestions.setText(attemptsLeft - 1 + " Free Questions Available");
        }
        // Re-reading the preference sees the decrement just applied, because apply() updates the
        // in-memory values at once. A non-subscriber who had 1 attempt is therefore locked out
        // right here.
        if (this.sheetListener.adapter.prefs.getInt("freeAttemptsForAi", 15) == 0 && !this.sheetListener.adapter.userCache.isSubscribed()) {
            final TextView txtPro = (TextView) this.dialog.findViewById(R.id.tvTitle);
            final TextView txtAsk = (TextView) this.dialog.findViewById(R.id.tvAskQues);
            txtPro.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0);
            // 8 and 0 are View.GONE and View.VISIBLE: the input is hidden and the access message
            // is shown.
            this.dialog.findViewById(R.id.etUserInput).setVisibility(8);
            this.dialog.findViewById(R.id.tvAccess).setVisibility(0);
            // Context.getColor(int) exists from API 23 onward; older devices keep the current text
            // color.
            if (Build.VERSION.SDK_INT >= 23) {
                txtAsk.setTextColor(this.sheetListener.adapter.activity.getColor(R.color.goldeb_text));
            }
            txtAsk.setText("Upgrade to Infinity");
            this.tvFreeQuestions.setText("15/15 Free Questions Asked");
        }
    }
}
