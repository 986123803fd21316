/*
 * Runs Hilt injection for an activity once its context becomes available, picking the type to cast
 * the target to from an integer tag. Tag 0 means PaymentBaseActivity2, 1 means
 * Hilt_DocViewerActivity, and any other value means Hilt_NewCompProfileActivity, whose injected
 * flag stops a second pass.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.contentLearn.Hilt_DocViewerActivity;
import com.valmerix.ui.activities.CongratulationActivityComponent;
import com.valmerix.ui.activities.Hilt_NewCompProfileActivity;
import com.valmerix.ui.activities.NewCompProfileActivity;

public final class ContextAwareInjector implements OnContextAvailableListener {
    public final int injectorType;
    public final AppCompatActivity target;

    /**
     * The tag must match the target's real class, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public ContextAwareInjector(AppCompatActivity appCompatActivity, int i) {
        this.injectorType = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.injectorType) {
            case 0:
                ((PaymentBaseActivity2) this.target).inject();
                return;
            case 1:
                ((Hilt_DocViewerActivity) this.target).inject();
                return;
            default:
                Hilt_NewCompProfileActivity hilt_NewCompProfileActivity = (Hilt_NewCompProfileActivity) this.target;
                if (!hilt_NewCompProfileActivity.injected) {
                    // The flag is set before the component is fetched, so a repeated callback
                    // returns at once.
                    hilt_NewCompProfileActivity.injected = true;
                    CongratulationActivityComponent hiltEntryPoint = (CongratulationActivityComponent) hilt_NewCompProfileActivity.generatedComponent();
                    NewCompProfileActivity newCompProfileActivity = (NewCompProfileActivity) hilt_NewCompProfileActivity;
                    hiltEntryPoint.getClass();
                    return;
                }
                return;
        }
    }
}
