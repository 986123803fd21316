package com.valmerix.start;

import com.valmerix.home.HomeActivity;

import org.robolectric.Robolectric;

/** Home's Feed tab as the seed's learner opens it: Splash -> Home, then a tap on the Feed tab (the fourth). */
public final class FeedTab {
    private FeedTab() {
    }

    public static HomeActivity open() throws Exception {
        // Picasso gets its context from its provider, as on a device (Robolectric starts no providers).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        HomeActivity home = UserRun.home();
        home.binding.titleText.tabButton.getTabAt(3).view.performClick();
        UserRun.waitFor(() -> UserRun.withText(home.getWindow().getDecorView(), "Study Groups") != null
                && UserRun.texts(home.getWindow().getDecorView()).contains("Class 10 A"));
        return home;
    }
}
