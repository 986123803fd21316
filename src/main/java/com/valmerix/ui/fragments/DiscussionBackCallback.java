package com.valmerix.ui.fragments;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

/**
 * Back on the discussion screen goes up the navigation graph.
 */
public final class DiscussionBackCallback extends OnBackPressedCallback {
    public final NavController navController;

    public DiscussionBackCallback(NavController navController) {
        super(true);
        this.navController = navController;
    }

    @Override
    public void handleOnBackPressed() {
        navController.navigateUp();
    }
}
