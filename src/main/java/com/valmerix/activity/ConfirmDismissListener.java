/*
 * Opens a fixed course from the create-course screen and then closes that screen's dialog, reached
 * through the create-course resolver's listener and its activity.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CourseNavigator;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final CreateCourseResolver resolver;

    public ConfirmDismissListener(CreateCourseResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onClick(View view) {
        CreateCourseResolver resolver = this.resolver;
        CourseNavigator.openCourse(resolver.listener.activity, "12945");
        resolver.listener.activity.dialog.dismiss();
    }
}
