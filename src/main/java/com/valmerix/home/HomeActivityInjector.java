package com.valmerix.home;

/**
 * Injection entry point for HomeActivity.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
