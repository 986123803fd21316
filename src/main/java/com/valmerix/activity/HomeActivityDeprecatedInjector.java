package com.valmerix.activity;

/**
 * Hilt entry point of the activity component.
 */
public interface HomeActivityDeprecatedInjector {
    void inject(HomeActivity_Depriicated homeActivity_Depriicated);
}
