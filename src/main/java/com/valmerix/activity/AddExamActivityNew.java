package com.valmerix.activity;

/** The extras of the add-exam screen (AddExamActivity). */
public final class AddExamActivityNew {
    /** Text of the screen's confirm button. */
    public static final String ARG_BUTTON_TEXT = "button_text";
    /** Whether the chosen exam replaces the user's main exam. */
    public static final String ARG_IS_UPDATING_MAIN_EXAM = "is_updating_main_exam";
    /** Whether this is the user's first exam. */
    public static final String ARG_IS_INITIAL_EXAM = "is_initial_exam";
    /** Whether the screen adds an exam (rather than only showing one). */
    public static final String ARG_ADD_EXAM = "add_exam";

    private AddExamActivityNew() {
    }
}
