package com.valmerix.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.datamodels.ViewMorePlansModel;

/**
 * A plan tapped in PlansAdapter: the row and the plan are marked selected and the adapter redraws
 * with it as its selected position, which hands the plan to the adapter's listener.
 */
public final class PlansPlanClickListener implements View.OnClickListener {
    public final PlansAdapter adapter;
    public final PlansAdapter.PlanViewHolder holder;
    public final ViewMorePlansModel.Plan plan;

    public PlansPlanClickListener(PlansAdapter adapter, PlansAdapter.PlanViewHolder holder, ViewMorePlansModel.Plan plan) {
        this.adapter = adapter;
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        holder.itemView.setSelected(true);
        plan.setSelected(true);
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.selectedPosition = holder.getBindingAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }
}
