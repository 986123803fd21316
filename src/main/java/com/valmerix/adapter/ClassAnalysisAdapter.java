/*
 * Shows one ranked list from a class analysis, picked by a filter string ("Accuracy", "Percentage"
 * or "Tests", matched ignoring case) and the showMost flag. getItemCount takes the row count from
 * the list that matches the filter. onBindViewHolder checks the same fields again, takes the entry
 * at the given position, and fills its picture, name, detail and value into a ClassRankBinding
 * row. All four fields are set by the constructor and read on every count and bind, so changing
 * any of them changes which list both methods use.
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
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.util.CommonUtil;

/**
 * Adapter for the class ranking rows. Each row comes from one of four lists on the analysis: most
 * accurate, most scored, most active or least active.
 */
public final class ClassAnalysisAdapter extends RecyclerView.Adapter {
    /**
     * Only matters for "Tests" when counting. When binding, it gates every list: true selects the
     * three "most" lists and false selects the least-active list.
     */
    public boolean showMost;
    /**
     * Both methods read it, but only onBindViewHolder checks it for null.
     */
    public ClassDetails.AnalysisBean analysis;
    /**
     * Context for image loading. When it is null, rows show no picture instead of loading one.
     */
    public Activity activity;
    /**
     * The filter is compared with equalsIgnoreCase, so "tests" and "TESTS" select the same list.
     */
    public String filterType;

    /**
     * Holds the row's binding so binding a row needs no view lookups. onCreateViewHolder assigns
     * binding after construction, because the constructor only takes the item view.
     */
    public static final class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public ClassRankBinding binding;

        public AnalysisViewHolder(View view) {
            super(view);

        }
    }


    /**
     * A null or unmatched filterType, or an empty matching list, gives zero rows. For "Tests" the
     * most-active list is used only when showMost is set; otherwise the least-active size is used.
     */
    @Override
    public int getItemCount() {
        String str = filterType;
        if (str != null) {
            // Example: with filterType "accuracy" and five most-accurate entries, the count is 5
            // whatever showMost is.
            if (str.equalsIgnoreCase("Accuracy") && analysis.getMostAccurate() != null && analysis.getMostAccurate().size() != 0) {
                return analysis.getMostAccurate().size();
            }
            if (filterType.equalsIgnoreCase("Percentage") && analysis.getMostScored() != null && analysis.getMostScored().size() != 0) {
                return analysis.getMostScored().size();
            }
            // With showMost true but an empty or null most-active list, this check fails and the
            // least-active size below is used instead.
            if (showMost && filterType.equalsIgnoreCase("Tests") && analysis.getMostActive() != null && analysis.getMostActive().size() != 0) {
                return analysis.getMostActive().size();
            }
            if (filterType.equalsIgnoreCase("Tests") && analysis.getLeastActive() != null && analysis.getLeastActive().size() != 0) {
                return analysis.getLeastActive().size();
            }

        }
        return 0;
    }

    /**
     * Uses the position as the id, so an id follows the slot, not the person in it.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }


    @Override
    public AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the row views against the parent's context, so they pick up the parent's theme.
        ClassRankBinding binding = ClassRankBinding.bindListItem(LayoutInflater.from(parent.getContext()), parent);

        // The holder's item view is the binding's buttonLayout. The other views are reached
        // through the binding stored next.
        AnalysisViewHolder analysisViewHolder = new AnalysisViewHolder(binding.buttonLayout);
        analysisViewHolder.binding=binding;
        return analysisViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnalysisViewHolder viewHolder=(AnalysisViewHolder)holder;
        // With no analysis or no filter, nothing is set, and a recycled row keeps whatever it
        // showed before.
        if (analysis != null && filterType != null) {
            // The branches are tried in order, and at most one runs, so each row is filled from
            // exactly one list. The position indexes that list directly.
            if (showMost && filterType.equalsIgnoreCase("Percentage") && analysis.getMostScored() != null && analysis.getMostScored().size() != 0) {
                ClassDetails.AnalysisBean.MostScoredBean item = analysis.getMostScored().get(i);
                // The image is loaded only when an activity is present and the URL is non-empty.
                // Otherwise the picture is cleared.
                if (activity != null && !TextUtils.isEmpty(item.getImage())) {
                    CommonUtil.Companion.loadImage(activity, (ImageView) viewHolder.binding.rootView, item.getImage(), item.getImage(), "u", true);
                } else {
                    ((ImageView) viewHolder.binding.rootView).setImageDrawable(null);
                }
                ((TextView) viewHolder.binding.titleView).setText(item.getName());
                ((TextView) viewHolder.binding.acceptButton).setText(item.getDetail());
                ((TextView) viewHolder.binding.headerView).setText(item.getValue());
            } else if (showMost && filterType.equalsIgnoreCase("Accuracy") && analysis.getMostAccurate() != null && analysis.getMostAccurate().size() != 0) {
                // Same layout as the scored branch: picture, then name, detail and value in the
                // three text views.
                ClassDetails.AnalysisBean.MostAcurateBean mostAcurateBean = analysis.getMostAccurate().get(i);
                if (activity != null && !TextUtils.isEmpty(mostAcurateBean.getImage())) {
                    CommonUtil.Companion.loadImage(activity, (ImageView) viewHolder.binding.rootView, mostAcurateBean.getImage(), mostAcurateBean.getImage(), "u", true);
                } else {
                    ((ImageView) viewHolder.binding.rootView).setImageDrawable(null);
                }
                ((TextView) viewHolder.binding.titleView).setText(mostAcurateBean.getName());
                ((TextView) viewHolder.binding.acceptButton).setText(mostAcurateBean.getDetail());
                ((TextView) viewHolder.binding.headerView).setText(mostAcurateBean.getValue());

            } else if (showMost && filterType.equalsIgnoreCase("Tests") && analysis.getMostActive() != null && analysis.getMostActive().size() != 0) {
                // The most-active value is passed through String.valueOf before being shown. The
                // scored and accurate values are set as they are.
                ClassDetails.AnalysisBean.MostActiveBean mostActiveBean = analysis.getMostActive().get(i);
                if (activity != null && !TextUtils.isEmpty(mostActiveBean.getImage())) {
                    CommonUtil.Companion.loadImage(activity, (ImageView) viewHolder.binding.rootView, mostActiveBean.getImage(), mostActiveBean.getImage(), "u", true);
                } else {
                    ((ImageView) viewHolder.binding.rootView).setImageDrawable(null);
                }
                ((TextView) viewHolder.binding.titleView).setText(mostActiveBean.getName());
                ((TextView) viewHolder.binding.acceptButton).setText(mostActiveBean.getDetail());
                ((TextView) viewHolder.binding.headerView).setText(String.valueOf(mostActiveBean.getValue()));
            } else if (!showMost && filterType.equalsIgnoreCase("Tests") && analysis.getLeastActive() != null && analysis.getLeastActive().size() != 0) {
                // Only reached with showMost false, which matches the least-active count
                // getItemCount returns for "Tests".
                ClassDetails.AnalysisBean.LeastActiveBean leastActiveBean = analysis.getLeastActive().get(i);
                if (activity != null && !TextUtils.isEmpty(leastActiveBean.getImage())) {
                    CommonUtil.Companion.loadImage(activity, (ImageView) viewHolder.binding.rootView, leastActiveBean.getImage(), leastActiveBean.getImage(), "u", true);
                } else {
                    ((ImageView) viewHolder.binding.rootView).setImageDrawable(null);
                }
                ((TextView) viewHolder.binding.titleView).setText(leastActiveBean.getName());
                ((TextView) viewHolder.binding.acceptButton).setText(leastActiveBean.getDetail());
                ((TextView) viewHolder.binding.headerView).setText(String.valueOf(leastActiveBean.getValue()));
            }
        }
    }
    
    // The class leaderboard hands its analysis, the chosen filter and whether the best show first.
    public ClassAnalysisAdapter(Activity activity, ClassDetails.AnalysisBean analysis, String filterType, boolean showMost) {
        // The constructor only stores references, so the caller's analysis object is read at each
        // count and bind.
        this.activity = activity;
        this.analysis = analysis;
        this.filterType = filterType;
        this.showMost = showMost;
    }
}
