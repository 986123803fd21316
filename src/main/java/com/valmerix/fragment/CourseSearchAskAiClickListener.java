/*
 * Opens the "ask AI" bottom sheet from the course search screen when its button is tapped. It logs
 * an analytics event and inflates the shared question-options layout. It then chooses one of three
 * subtitle states from the subscription flag and the stored free-attempt count. It hides the other
 * option sections and hands the dialog to AskAiClickListener for the actual question tap.
 */
package com.valmerix.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseSearchAskAiClickListener implements View.OnClickListener {
    public final CourseSearchFragment fragment;

    public CourseSearchAskAiClickListener(CourseSearchFragment courseSearchFragment) {
        this.fragment = courseSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        CourseSearchFragment courseSearchFragment = this.fragment;
        String str = courseSearchFragment.searchQuery;
        courseSearchFragment.analytics.logEvent("SearchScr_Ask_Ai_btn", null);
        final BottomSheetDialog hVar = new BottomSheetDialog(courseSearchFragment.requireActivity());
        hVar.setContentView(LayoutInflater.from(courseSearchFragment.requireActivity()).inflate(R.layout.bottom_dialog_ask_question_option, null));
        final TextView textView = (TextView) hVar.findViewById(R.id.tvSubtitle);
        // A missing preference counts as the full allowance of 15 free attempts.
        int i = courseSearchFragment.prefs.getInt("freeAttemptsForAi", 15);
        // Subscribers see no attempt counter at all, whatever the stored count is.
        if (courseSearchFragment.userCache.isSubscribed()) {
            textView.setVisibility(8);
        } else if (i <= 0) {
            TextView textView2 = (TextView) hVar.findViewById(R.id.tvTitle);
            TextView textView3 = (TextView) hVar.findViewById(R.id.tvAskQues);
            textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0);
            hVar.findViewById(R.id.etUserInput).setVisibility(8);
            hVar.findViewById(R.id.tvAccess).setVisibility(0);
            textView3.setText("Upgrade to Infinity");
            // Context.getColor(int) exists only from API 23, so older devices keep the button's
            // default text color.
            if (Build.VERSION.SDK_INT >= 23) {
                textView3.setTextColor(courseSearchFragment.requireActivity().getColor(R.color.goldeb_text));
            }
            textView.setText("15/15 Free Questions Asked");
        } else {
            textView.setVisibility(0);
            // For example, a stored count of 7 shows "7 Free Questions Available".
            textView.setText(i + " Free Questions Available");
        }
        // The layout serves several options, so every section except the ask-AI one is hidden
        // here.
        hVar.findViewById(R.id.llAskAi).setVisibility(8);
        hVar.findViewById(R.id.rlTestQuestion).setVisibility(8);
        hVar.findViewById(R.id.rlMyActivity).setVisibility(8);
        hVar.findViewById(R.id.clAskAi).setVisibility(0);
        // The dialog and subtitle view are handed over so the question handler can work with the
        // open sheet and its counter text.
        hVar.findViewById(R.id.llAskQues).setOnClickListener(new AskAiClickListener(courseSearchFragment, hVar, textView));
        hVar.findViewById(R.id.ivCross).setVisibility(8);
        hVar.show();
    }
}
