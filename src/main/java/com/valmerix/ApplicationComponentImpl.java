/*
 * Implements the activity-retained component. It holds the singleton AppComponent, creates
 * ActivityComponentImpl instances built from that component and from itself, and exposes one
 * retained lifecycle object per instance.
 */
package com.valmerix;

public final class ApplicationComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Same object as this; the anonymous builder below passes it as the retained parent.
     */
    public final ApplicationComponentImpl selfComponent;
    public final AppComponent singletonComponent;
    public final javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public ApplicationComponentImpl(AppComponent singletonComponentImpl) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponentImpl;
        // DoubleCheck memoizes the provider. Every getActivityRetainedLifecycle call on this
        // instance returns the same RetainedLifecycleImpl, which is created on first use.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider1<dagger.hilt.android.ActivityRetainedLifecycle>());
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // The activity component receives the singleton component and this component.
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponentImpl(singletonComponent, selfComponent);
            }
        };
    }

    /**
     * Creates a new RetainedLifecycleImpl on every get. The single-instance guarantee comes only
     * from the DoubleCheck wrapper in the constructor.
     */
    public static final class SwitchingProvider1<T> implements javax.inject.Provider<T> {
        @Override
        public final T get(){
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
