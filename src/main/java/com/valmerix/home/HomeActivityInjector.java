package com.valmerix.home;

/**
 * Hilt entry point of the activity component.
 */
public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}
