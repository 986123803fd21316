package com.valmerix.fragment;

import com.valmerix.callback.OnItemClickCallback;

/**
 * A tap on an item of the solutions list (QuestionSolutionAdapter): the solutions screen reacts to
 * the tapped position.
 */
public interface PracticeFragmentCallback extends OnItemClickCallback {
}
