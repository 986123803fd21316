package com.valmerix.activity;

/**
 * Hilt entry point of the activity component.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
