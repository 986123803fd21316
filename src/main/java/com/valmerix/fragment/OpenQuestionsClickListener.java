/*
 * Click handler for MyAnswerFragment's empty-state link that opens DiscusQuestionsActivity through
 * the fragment, with the "IsOpenQuestion" extra set to true.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.ui.activities.DiscusQuestionsActivity;

public final class OpenQuestionsClickListener implements View.OnClickListener {
    public final MyAnswerFragment fragment;

    public OpenQuestionsClickListener(MyAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), DiscusQuestionsActivity.class).putExtra("IsOpenQuestion", true));
    }
}
