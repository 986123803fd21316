package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.callback.OnItemClickCallback;

/**
 * A tap on an item of the solutions list (QuestionSolutionAdapter): the solutions screen reacts to
 * the tapped position.
 */
public interface PracticeFragmentCallback extends OnItemClickCallback, ItemClickListener {
    // Both parents declare the tap; the solutions screen must implement it.
    @Override
    void onItemClick(int position, View view);
}
