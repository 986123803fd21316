/*
 * Handles a tap on a recommended course: it dismisses the fragment's dialog, records the course
 * activation step in memory and in preferences, reorders the activation items, then opens the
 * tapped course.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.StartedBlockData.ActivationItem;
import com.valmerix.util.CourseNavigator;

public final class CourseClickListener implements ItemClickListener {
    public final LearnFragment fragment;

    public final int position;

    public CourseClickListener(LearnFragment learnFragment, int position) {
        this.fragment = learnFragment;
        this.position = position;
    }

    /**
     * i indexes enrolledCourses while position indexes activationItems. For example, items
     * [A,B,C,D] with position 1 become [A,C,D] and then [A,C,B,D]; the list must hold at least two
     * items.
     */
    @Override
    public final void onItemClick(int i, View view) {
        LearnFragment learnFragment = this.fragment;
        learnFragment.recommendDialog.dismiss();
        learnFragment.activationSteps.put("user_activation_course", true);
        learnFragment.prefs.edit().putBoolean("user_activation_course", true).apply();
        ActivationItem activationItem = new ActivationItem();
        ActivationItem moveToEnd = (ActivationItem) learnFragment.activationItems.get(this.position);
        learnFragment.activationItems.remove(this.position);
        // Reinserted just before the last item of the shortened list
        learnFragment.activationItems.add(learnFragment.activationItems.size() - 1, moveToEnd);
        CourseNavigator.openCourse(learnFragment.getActivity(), ((Course) learnFragment.enrolledCourses.get(i)).getId());
    }
}
