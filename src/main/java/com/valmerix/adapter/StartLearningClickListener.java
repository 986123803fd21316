/*
 * Opens HomeActivity from the owning study adapter's context when clicked. Before starting it, the
 * click stores "isfromstartlearning" as true in that adapter's preferences.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.home.HomeActivity;

public final class StartLearningClickListener implements View.OnClickListener {

    public final StudyParentAdapter owner;

    public StartLearningClickListener(StudyParentAdapter studyParentAdapter) {
        super();
        owner = studyParentAdapter;
    }

    @Override
    public final void onClick(View p0) {
        StudyParentAdapter studyParentAdapter = this.owner;
        Intent intent = new Intent(studyParentAdapter.context, HomeActivity.class);
        intent.addFlags(603979776);
        // Set before startActivity, so the flag is already requested in preferences when the home
        // screen starts.
        studyParentAdapter.prefs.edit().putBoolean("isfromstartlearning", true).apply();
        studyParentAdapter.context.startActivity(intent);
    }
}
