package com.valmerix.home;

/** Callback that receives a {@link HomeActivity}. */
public interface HomeActivityCallback {
    /**
     * Receives the HomeActivity to act on and returns nothing.
     */
    void apply(HomeActivity activity);
}
