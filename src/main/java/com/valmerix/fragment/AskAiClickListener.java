/*
 * Handles the submit tap in the ask-AI bottom sheet. A subscriber, or a user whose stored free
 * count is above zero, has the typed question trimmed of trailing question marks. If the trimmed
 * text is still at least 15 characters, it is sent to the AskValmerixAi screen; shorter text gets
 * a toast. A non-subscriber with no free questions left goes to the payment screen instead. The
 * free count lives in the fragment's preferences under "freeAttemptsForAi" with a default of 15,
 * and it is read again after each step so the sheet's labels follow it.
 */
package com.valmerix.fragment;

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
    public final BottomSheetDialog bottomSheet;
    public final CourseSearchFragment chatFragment;
    public final TextView freeQuestionsText;


    public AskAiClickListener(CourseSearchFragment fragment, BottomSheetDialog bottomSheet, TextView freeQuestionsText) {
        this.chatFragment = fragment;
        this.bottomSheet = bottomSheet;
        this.freeQuestionsText = freeQuestionsText;
    }
    @Override
    public final void onClick(View view) {
        EditText editText =  bottomSheet.findViewById(R.id.etUserInput);
        CourseSearchFragment chatFragment = this.chatFragment;
        if(chatFragment.userCache.isSubscribed() || chatFragment.prefs.getInt("freeAttemptsForAi",15)>0 ) {
            String question= editText.getText().toString();

            // Strip trailing question marks
            int lastIndex = question.length() - 1;
            // Scans from the end for the first character that is not '?'. Example: "What is
            // GDP???" (14 chars) keeps index 10 and becomes "What is GDP" (11 chars), which then
            // fails the 15-character check. Empty input leaves lastIndex at -1 and yields an empty
            // string. Input made only of '?' keeps its first character.
            for (int i = question.length() - 1; i >= 0; i--) {
                if (question.charAt(i) != '?') {
                    lastIndex = i;
                    break;
                } else if (i == 0) {
                    lastIndex = i;
                }
            }
            question = question.substring(0, lastIndex + 1);
            if (question.length()>=15) {
                Intent i = new Intent(chatFragment.requireActivity(), AskValmerixAi.class);
                i.putExtra("chat_group_id", "48");
                i.putExtra("chat_name", "UPSC");
                i.putExtra("question", question);
                chatFragment.requireActivity().startActivity(i);
                bottomSheet.dismiss();
                // Read after the new screen is launched. Only an unsubscribed user with a positive
                // count is charged one question, so a subscriber's stored count is left unchanged.
                int freeSolutions = chatFragment.prefs.getInt("freeAttemptsForAi", 15);
                if(!chatFragment.userCache.isSubscribed() && freeSolutions>0)
                    chatFragment.prefs.edit().putInt("freeAttemptsForAi",freeSolutions-1 ).apply();
                if(freeSolutions>1)
                    freeQuestionsText.setText((freeSolutions-1) + " Free Questions Available");
                // Re-reads the stored count. When an unsubscribed user has just spent the last
                // free question (stored 1 becomes 0), the label above is not updated. Instead this
                // branch hides the input, shows a lock icon and upgrade text, and sets the counter
                // label to all 15 used.
                if(chatFragment.prefs.getInt("freeAttemptsForAi",15)==0 && !chatFragment.userCache.isSubscribed()) {
                    TextView tvTitle=bottomSheet.findViewById(R.id.tvTitle);
                    TextView tvAskQues=bottomSheet.findViewById(R.id.tvAskQues);
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2,0,R.drawable.ic_lock_3,0);
                    bottomSheet.findViewById(R.id.etUserInput).setVisibility(View.GONE);
                    bottomSheet.findViewById(R.id.tvAccess).setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvAskQues.setTextColor(chatFragment.requireActivity().getColor(R.color.goldeb_text));
                    }
                    tvAskQues.setText("Upgrade to Infinity");
                    freeQuestionsText.setText("15/15 Free Questions Asked");

                }
            } else
                Toast.makeText(chatFragment.requireActivity(),chatFragment.getString( R.string.please_explain_your_question), Toast.LENGTH_SHORT).show();


        } else{
            Bundle bundle = new Bundle();
            bundle.putInt("bundleId",0);
            Intent i=new Intent(chatFragment.requireActivity(), PaymentBaseActivity.class);
            i.putExtras(bundle);
            chatFragment.requireActivity().startActivity(i);
            bottomSheet.dismiss();
        }
    }
}
