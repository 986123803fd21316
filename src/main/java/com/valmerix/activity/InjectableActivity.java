/*
 * Registers an ActivityContextListener when constructed and injects dependencies at most once,
 * using the injected flag; inject casts this to CourseActivity_Depricated, so other subclasses
 * fail the cast.
 */
package com.valmerix.activity;

public abstract class InjectableActivity extends BaseActivity {
    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CourseActivityInjector) generatedComponent()).injectCourseActivity((CourseActivity_Depricated) this);
        }
    }

}
