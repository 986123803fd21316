/*
 * Base for the slider screen. It registers an InjectOnContextAvailableListener at construction and
 * fetches the generated component in inject() only the first time, because the injected flag turns
 * later calls into no-ops.
 */
package com.valmerix.signin_signup.ui;

import com.valmerix.activity.BaseActivity;
import com.valmerix.activity.InjectOnContextAvailableListener;

public abstract class SliderInjectActivity extends BaseActivity {
    public boolean injected = false;

    public SliderInjectActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailableListener(
                this, 2));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SliderComponent component = (SliderComponent) generatedComponent();
            SliderActivity activity = (SliderActivity) this;
            component.getClass();
        }
    }
}
