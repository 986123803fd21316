package com.valmerix.home;

import android.view.View;

import com.valmerix.util.PromptType;

/**
 * Click listener without an action of its own; it only reads HomeActivity's
 * static prompt type.
 */
public final class EditTextClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Reading the static field is the only effect; the click changes nothing.
        PromptType promptType = HomeActivity.promptType;
    }
}
