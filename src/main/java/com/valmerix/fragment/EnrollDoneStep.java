package com.valmerix.fragment;

import android.content.Intent;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.home.HomeActivity;

/**
 * The step after the chosen courses are joined: closes the progress dialog and opens the home
 * screen on its first tab, closing the join screen.
 */
public final class EnrollDoneStep implements Runnable {
    public final EnrollMultipleCoursesResolver resolver;

    public EnrollDoneStep(EnrollMultipleCoursesResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        ExploreCourseFragment fragment = resolver.fragment;
        ProgressDialogHelper.dismiss();
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        intent.putExtra("tab_index", 0);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
