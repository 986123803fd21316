/*
 * Asks the recommended-courses screen to refetch the user's analytics counts when the placeholder
 * is tapped, finding that screen through the tapped view's context.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** The recommended-courses placeholder's action: asks for the user's counts again. */
public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // The view's context may wrap the activity, so base contexts are unwrapped until the
        // activity or a non-wrapper is reached; if no activity is found, the tap does nothing.
        while (context instanceof ContextWrapper && !(context instanceof RecommendedCourseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof RecommendedCourseActivity) {
            ((RecommendedCourseActivity) context).fetchUserAnalyticsCounts();
        }
    }
}
