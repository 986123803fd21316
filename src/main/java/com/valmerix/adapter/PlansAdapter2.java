/*
 * Shows subscription plans with a price, a struck-through original price, a best-value badge and a
 * per-month cost, and tracks one selected plan. getItemCount shows at most three plans until
 * expanded is set. On each bind, selectedPosition decides whether that row's layout and plan model
 * are marked selected, and the row's layout gets a PlanSelectListener for taps. Binding a
 * best-value plan also writes its monthly cost to default shared preferences.
 */
package com.valmerix.adapter;

import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.LearnScreenCallbacks;
import com.valmerix.databinding.ViewMorePlansItemBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.List;

public final class PlansAdapter2 extends RecyclerView.Adapter {
    /**
     * While false, only the first three plans are shown.
     */
    public boolean expanded = false;
    public final String currency;
    public final PlanListener listener;
    public final List<ViewMorePlansModel.Plan> plans;
    public final SharedPreferences preferences;
    /**
     * At most one decimal place, e.g. 12.34 formats as "12.3" and 249.0 as "249".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");
    /**
     * -1 means no plan is selected.
     */
    public int selectedPosition = -1;

    public interface PlanListener {
    }

    public PlansAdapter2(FragmentActivity activity, List list, String currency, LearnScreenCallbacks customPlanDialog) {
        this.plans = list;
        this.currency = currency;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.listener = customPlanDialog;
    }

    @Override
    public final int getItemCount() {
        if (this.expanded) {
            return this.plans.size();
        }
        // Collapsed counts: 2 plans show 2, 3 show 3, 5 show 3.
        return this.plans.size() < 4 ? this.plans.size() : 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        ViewMorePlansModel.Plan plan = this.plans.get(position);
        ViewMorePlansItemBinding binding = viewHolder.binding;
        binding.shortMessage.setText(plan.getShortMessage());
        binding.costPrice.setText(plan.getShortMessage());
        // Each bound row sets its plan model's selected flag from selectedPosition, clearing it on
        // every row that is not the selected one.
        if (this.selectedPosition == position) {
            binding.planLayout.setSelected(true);
            this.plans.get(this.selectedPosition).getPlanId();
            this.plans.get(this.selectedPosition).setSelected(true);
        } else {
            binding.planLayout.setSelected(false);
            this.plans.get(position).setSelected(false);
        }
        if (plan.isBestValue()) {
            SharedPreferences sharedPreferences = this.preferences;
            // Every bound best-value plan overwrites per_month_cost with its formatted monthly
            // cost; apply() writes it in the background.
            sharedPreferences.edit().putString("per_month_cost", this.priceFormat.format(plan.getPerMonthCost())).apply();
            binding.bestValueIcon.bringToFront();
            binding.bestValueIcon.setVisibility(0);
            // An empty badge text hides the badge.
            if (!TextUtils.isEmpty(plan.getBadgeText())) {
                binding.popularBadge.setVisibility(0);
                binding.popularBadge.setText(plan.getBadgeText());
            } else {
                binding.popularBadge.setVisibility(8);
            }
        } else {
            binding.bestValueIcon.setVisibility(8);
            binding.popularBadge.setVisibility(8);
        }
        binding.price.setText(CommonUtil.Companion.getPriceSpannable(this.currency + plan.getPrice()));
        // A strike price appears only when the cost price is non-zero and above the amount, e.g.
        // cost 999 against amount 499 shows the currency and "999" struck through, its first
        // character at 80% size; otherwise costPrice keeps the text set above.
        if (plan.getCostPrice().doubleValue() != 0.0d && plan.getCostPrice() > plan.getAmount()) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.currency);
            sb.append(this.priceFormat.format(plan.getCostPrice()));
            String sb2 = sb.toString();
            SpannableString spannableString = new SpannableString(sb2);
            spannableString.setSpan(new StrikethroughSpan(), 0, sb2.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
            binding.costPrice.setText(spannableString);
        }
        binding.planMessage.setText(plan.getMessage());
        // One-month plans hide the per-month line; its text is still set below.
        if (plan.getMonths() == 1) {
            binding.perMonth.setVisibility(8);
        } else {
            binding.perMonth.setVisibility(0);
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(this.currency);
        // Math.round gives a whole number, e.g. 83.4 becomes "83", shown after the currency and
        // before "/month".
        sb3.append(Math.round(plan.getPerMonthCost().doubleValue()));
        sb3.append("/month");
        binding.perMonth.setText(CommonUtil.Companion.getPriceSpannable(sb3.toString()));
        binding.planLayout.setOnClickListener(new PlanSelectListener(this, viewHolder, plan));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewMorePlansItemBinding inflate = ViewMorePlansItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        PlanViewHolder viewHolder = new PlanViewHolder(inflate.rootView);
        // The binding is stored on the holder right after construction; onBindViewHolder reads it
        // from there.
        viewHolder.binding = inflate;
        return viewHolder;
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public ViewMorePlansItemBinding binding;

        public PlanViewHolder(View view) {
            super(view);
        }
    }
}
