package com.valmerix.fragment;

/**
 * The source of a click in the solutions screen's incorrect-answers dialog: it names the screen
 * that shows the dialog.
 */
public interface ResultDialogHandler {
    TestResultSolutionsFragment getFragment();
}
