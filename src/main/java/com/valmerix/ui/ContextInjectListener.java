/*
 * Runs one-time injection for an activity when its context becomes available, with an integer code
 * fixed at construction choosing which of two activity bases it handles. Hilt_FlashCardActivityNew
 * registers it with code 0 and Hilt_EditProfileActivityKot with code 1. Each branch checks and
 * sets the activity's injected flag, so later callbacks return at once, then fetches the generated
 * component, which makes the activity build its component manager.
 */
package com.valmerix.ui;

import android.content.Context;

import com.valmerix.ui.activities.EditProfileActivityComponent;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.Hilt_EditProfileActivityKot;
import com.valmerix.ui.base.BaseActivityKot;

public final class ContextInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the branch: 0 handles a flash card activity, and every other value falls to the edit
     * profile branch, so code 1 and code 7 behave alike.
     */
    public final int type;
    public final BaseActivityKot activity;

    public ContextInjectListener(BaseActivityKot baseActivityKot, int i) {
        this.type = i;
        this.activity = baseActivityKot;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 0:
                Hilt_FlashCardActivityNew hilt_FlashCardActivityNew = (Hilt_FlashCardActivityNew) this.activity;
                if (hilt_FlashCardActivityNew.injected) {
                    return;
                }
                hilt_FlashCardActivityNew.injected = true;
                // The component declares no injection methods, so only the casts remain.
                FlashCardActivityComponent flashCardComponent = (FlashCardActivityComponent) hilt_FlashCardActivityNew.generatedComponent();
                FlashCardActivityNew flashCardActivityNew = (FlashCardActivityNew) hilt_FlashCardActivityNew;
                return;
            default:
                Hilt_EditProfileActivityKot hilt_EditProfileActivityKot = (Hilt_EditProfileActivityKot) this.activity;
                if (hilt_EditProfileActivityKot.injected) {
                    return;
                }
                hilt_EditProfileActivityKot.injected = true;
                EditProfileActivityComponent editProfileComponent = (EditProfileActivityComponent) hilt_EditProfileActivityKot.generatedComponent();
                EditProfileActivityKot editProfileActivityKot = (EditProfileActivityKot) hilt_EditProfileActivityKot;
                return;
        }
    }
}
