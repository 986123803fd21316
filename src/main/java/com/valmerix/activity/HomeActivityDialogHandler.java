package com.valmerix.activity;

/**
 * A home-screen popup's close handling, as DispatchClickListener reads it: the home screen whose
 * popupDialog is closed and told about it.
 */
public final class HomeActivityDialogHandler {
    public final HomeActivity_Depriicated activity;

    public HomeActivityDialogHandler(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }
}
