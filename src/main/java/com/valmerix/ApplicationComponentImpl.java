package com.valmerix;

/**
 * Retained component that outlives a single activity instance; it holds one lifecycle object per
 * instance.
 */
public final class ApplicationComponentImpl extends ActivityRetainedComponentBase {
    public final ApplicationComponentImpl selfComponent;
    public final AppComponent singletonComponent;
    public final javax.inject.a<dagger.hilt.android.a> lifecycleProvider;

    public ApplicationComponentImpl(AppComponent singletonComponentImpl) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponentImpl;
        // Wrapping the provider caches its result, so a() returns the same lifecycle object on
        // every call.
        this.lifecycleProvider = dagger.internal.a.a(new SwitchingProvider1<>());
    }

    @Override
    public final dagger.hilt.android.a a() {
        return lifecycleProvider.get();
    }

    @Override
    public final AssetPackTaskListener b() {
        // The listener receives the singleton component as its receiver and this component as its
        // argument.
        return new AssetPackTaskListener(this.singletonComponent, this.selfComponent);
    }

    public static final class SwitchingProvider1<T> implements javax.inject.a<T> {
        @Override
        public final T get(){
            // Creates a new lifecycle object on each call; caching comes from the wrapper set up
            // in the constructor.
            return (T) new dagger.hilt.android.internal.lifecycle.d();
        }
    }
}
