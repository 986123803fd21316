/*
 * Handles the ask button of a group chat's AI question dialog, spending one of a locally counted
 * stock of free questions for users who are not subscribed. The count lives in the activity's
 * preferences under freeAttemptsForAi with a default of 15, and when it has run out a tap opens
 * the payment screen instead. Otherwise the typed text, stripped of trailing question marks and at
 * least 15 characters long, is sent to AskValmerixAi through the activity's result launcher, the
 * count drops, statusView is updated, and the dialog switches to a locked state once the last free
 * question is used.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.payment.ui.PaymentBaseActivity;

public final class GroupChatAskClickListener implements View.OnClickListener {
    public final GroupChatActivity chatActivity;
    public final TextView statusView;

    public GroupChatAskClickListener(GroupChatActivity acch, TextView status2) {
        this.chatActivity = acch;
        this.statusView = status2;
    }

    public void onClick(View v) {
        GroupChatActivity acch = this.chatActivity;
        // The input field is looked up in the ask dialog, not in the activity's layout.
        EditText userInput = (EditText) acch.getAskDialog().findViewById(R.id.etUserInput);

        acch.analytics.logEvent("AskAI_popup_ask_click", null);
        // Subscribed users never reach the payment branch, whatever the stored count says.
        if (!acch.isSubscribed() && acch.getPreferences().getInt("freeAttemptsForAi", 15) <= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundleId", 0);
            Intent intent = new Intent(acch, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            acch.startActivity(intent);
            acch.getAskDialog().dismiss();
        } else {
            String questionWithNoQuotationMark = userInput.getText().toString();
            // trailing question marks are cut off; a text made only of them keeps its first one
            int nonQuotedPosition = questionWithNoQuotationMark.length() - 1;
            // Trace: "abc??" stops at index 2 and keeps "abc"; "???" reaches i == 0 and keeps "?";
            // an empty text never enters the loop, leaving -1, so the substring is empty.
            for (int i = questionWithNoQuotationMark.length() - 1; i >= 0; i--) {
                if (questionWithNoQuotationMark.charAt(i) != '?') {
                    nonQuotedPosition = i;
                    break;
                }
                if (i == 0) {
                    nonQuotedPosition = i;
                }
            }
            String questionWithNoQuotationMark2 = questionWithNoQuotationMark.substring(0, nonQuotedPosition + 1);
            // The limit counts characters after stripping, so "What is a cell??" (16 characters)
            // becomes 14 and is rejected.
            if (questionWithNoQuotationMark2.length() < 15) {
                Toast.makeText(acch, acch.getString(R.string.please_explain_your_question), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent2 = new Intent(acch, AskValmerixAi.class);
            intent2.putExtra("chat_group_id", acch.getGroupId());
            intent2.putExtra("chat_name", acch.getGroupName());
            intent2.putExtra("question", questionWithNoQuotationMark2);

            acch.getResultLauncher().launch(intent2);
            // The count is read after launching, so the status and lock checks below use the value
            // from before this question.
            int freeAttempts = acch.getPreferences().getInt("freeAttemptsForAi", 15);
            if (!acch.isSubscribed() && freeAttempts > 0) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the read further down already sees the lowered value.
                acch.getPreferences().edit().putInt("freeAttemptsForAi", freeAttempts - 1).apply();
            }
            // Example: freeAttempts 3 stores 2 and shows "2 Free Questions Available"; at 1 the
            // text is left here and, for an unsubscribed user, the lock branch below rewrites it.
            // This line also runs for subscribed users.
            if (freeAttempts > 1) {
                this.statusView.setText((freeAttempts - 1) + " Free Questions Available");
            }

            // Reached only when this question used the last free one, since a stored zero sends
            // unsubscribed users to the payment branch above.
            if (acch.getPreferences().getInt("freeAttemptsForAi", 15) == 0 && !acch.isSubscribed()) {
                TextView tvTitle = (TextView) acch.getAskDialog().findViewById(R.id.tvTitle);
                TextView tvAskQues = (TextView) acch.getAskDialog().findViewById(R.id.tvAskQues);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0);
                acch.getAskDialog().findViewById(R.id.etUserInput).setVisibility(View.GONE);
                acch.getAskDialog().findViewById(R.id.tvAccess).setVisibility(View.VISIBLE);
                // Context.getColor(int) exists only from API 23, so older devices keep the default
                // text colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvAskQues.setTextColor(acch.getColor(R.color.goldeb_text));
                }
                tvAskQues.setText("Upgrade to Infinity");
                this.statusView.setText("15/15 Free Questions Asked");
            }
        }
    }
}
