/*
 * Shows one of three ranked student lists from a ClassTestDetails: top scorers by marks, most
 * accurate students, or low performers, picked by testType and isTopScorers. getItemCount and
 * onBindViewHolder test the same three cases in the same order, so the count comes from the very
 * list whose entries are bound by position. Each row fills one ClassRankBinding: a photo in
 * rootView, the name in titleView, marks in acceptButton, and a percentage or accuracy in
 * headerView. The fields are public and read on every call, so count and binding agree only while
 * they keep the values the list was laid out with.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.util.CommonUtil;

public final class ClassTestScorerAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ClassTestDetails classTestDetails;
    public boolean isTopScorers;
    public String testType;

    /**
     * The binding starts null and is set by onCreateViewHolder right after construction, before
     * any bind can use it.
     */
    public static final class ScorerViewHolder extends RecyclerView.ViewHolder {
        public ClassRankBinding binding;

        public ScorerViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public final int getItemCount() {
        String testType = this.testType;
        // True only for the top-scorers Marks case. For example, isTopScorers true, testType
        // "Marks" and five top scorers give a count of 5, while isTopScorers false with "Accuracy"
        // falls through every case to 0.
        boolean equals = isTopScorers && testType.equals("Marks");
        ClassTestDetails classTestDetails = this.classTestDetails;
        // The count is taken from the same list that bind reads for the test type and the
        // top-scorers flag. A null
        // testType or null classTestDetails throws here, even though bind checks for null.
        return (!equals || classTestDetails.getTopScorers() == null || classTestDetails.getTopScorers().size() == 0) ? (!isTopScorers || !testType.equals("Accuracy") || classTestDetails.getMostAccurate() == null || classTestDetails.getMostAccurate().size() == 0) ? (isTopScorers || !testType.equals("Marks") || classTestDetails.getLowPerformingStudents() == null || classTestDetails.getLowPerformingStudents().size() == 0) ? 0 : classTestDetails.getLowPerformingStudents().size() : classTestDetails.getMostAccurate().size() : classTestDetails.getTopScorers().size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, so it names a slot in the list rather than a particular
        // student.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScorerViewHolder scorerViewHolder = (ScorerViewHolder) viewHolder;
        ClassTestDetails classTestDetails = this.classTestDetails;
        // With no details the holder is left untouched and keeps what it showed for an earlier
        // row.
        if (classTestDetails != null) {
            Activity activity = this.activity;
            String testType = this.testType;
            boolean isTopScorers = this.isTopScorers;
            // This first case matches the first test in getItemCount, and the list is non-empty
            // here, so position indexes an entry that was counted.
            if (isTopScorers && testType.equals("Marks") && classTestDetails.getTopScorers() != null && classTestDetails.getTopScorers().size() != 0) {
                ClassTestDetails.TopScorerBean topScorerBean = (ClassTestDetails.TopScorerBean) classTestDetails.getTopScorers().get(position);
                // The photo loads only when an activity and a non-empty image URL exist; otherwise
                // the recycled ImageView keeps its previous picture. The same URL goes in as both
                // URL arguments.
                if (activity != null && !TextUtils.isEmpty(topScorerBean.getImage())) {
                    CommonUtil.Companion.loadImage(this.activity, (ImageView) scorerViewHolder.binding.rootView, topScorerBean.getImage(), topScorerBean.getImage(), "u", true);
                }
                ((TextView) scorerViewHolder.binding.titleView).setText(topScorerBean.getName());
                ((TextView) scorerViewHolder.binding.acceptButton).setText(String.valueOf(topScorerBean.getMarks()));
                ((TextView) scorerViewHolder.binding.headerView).setText(String.valueOf(topScorerBean.getPercentage()));
                return;
            }
            // The accuracy case fills the same views as above, but headerView shows the accuracy
            // figure instead of the percentage.
            if (isTopScorers && testType.equals("Accuracy") && classTestDetails.getMostAccurate() != null && classTestDetails.getMostAccurate().size() != 0) {
                ClassTestDetails.MostAcurateBean mostAcurateBean = (ClassTestDetails.MostAcurateBean) classTestDetails.getMostAccurate().get(position);
                if (activity != null && !TextUtils.isEmpty(mostAcurateBean.getImage())) {
                    CommonUtil.Companion.loadImage(this.activity, (ImageView) scorerViewHolder.binding.rootView, mostAcurateBean.getImage(), mostAcurateBean.getImage(), "u", true);
                }
                ((TextView) scorerViewHolder.binding.titleView).setText(mostAcurateBean.getName());
                ((TextView) scorerViewHolder.binding.acceptButton).setText(String.valueOf(mostAcurateBean.getMarks()));
                ((TextView) scorerViewHolder.binding.headerView).setText(String.valueOf(mostAcurateBean.getAccuracy()));
                return;
            }
            // Low performers show only for isTopScorers false with "Marks". Every other
            // combination, such as isTopScorers false with "Accuracy", binds nothing, and
            // getItemCount returns 0 for it.
            if (isTopScorers || !testType.equals("Marks") || classTestDetails.getLowPerformingStudents() == null || classTestDetails.getLowPerformingStudents().size() == 0) {
                return;
            }
            ClassTestDetails.LowPerformingStudentsBean lowPerformingStudentsBean = (ClassTestDetails.LowPerformingStudentsBean) classTestDetails.getLowPerformingStudents().get(position);
            if (activity != null && !TextUtils.isEmpty(lowPerformingStudentsBean.getImage())) {
                CommonUtil.Companion.loadImage(this.activity, (ImageView) scorerViewHolder.binding.rootView, lowPerformingStudentsBean.getImage(), lowPerformingStudentsBean.getImage(), "u", true);
            }
            ((TextView) scorerViewHolder.binding.titleView).setText(lowPerformingStudentsBean.getName());
            ((TextView) scorerViewHolder.binding.acceptButton).setText(String.valueOf(lowPerformingStudentsBean.getMarks()));
            ((TextView) scorerViewHolder.binding.headerView).setText(String.valueOf(lowPerformingStudentsBean.getPercentage()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassRankBinding classRankBinding = ClassRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The holder's item view is the binding's buttonLayout, and the binding is stored at once
        // so bind never meets a null binding.
        ScorerViewHolder scorerViewHolder = new ScorerViewHolder(classRankBinding.buttonLayout);
        scorerViewHolder.binding = classRankBinding;
        return scorerViewHolder;
    }
    // The result list hands its test, result type and whether the top scorers show.
    public ClassTestScorerAdapter(Activity activity, ClassTestDetails classTestDetails, String testType, boolean isTopScorers) {
        this.activity = activity;
        this.classTestDetails = classTestDetails;
        this.testType = testType;
        this.isTopScorers = isTopScorers;
    }
}
