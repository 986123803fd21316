package com.valmerix.activity;

import android.widget.EditText;

/**
 * The YouTube-link dialog of the write-up editor, as its OK button (YouTubeLinkClickListener)
 * reads it: the editor it belongs to and the link field.
 */
public final class EditorLinkDialog {
    public final EditorActivity editorActivity;
    public final EditText linkInput;

    public EditorLinkDialog(EditorActivity editorActivity, EditText linkInput) {
        this.editorActivity = editorActivity;
        this.linkInput = linkInput;
    }
}
