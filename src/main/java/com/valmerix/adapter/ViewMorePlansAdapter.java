/*
 * Lists at most three plans, filling each row with its name, price, optional struck-through
 * original price, monthly cost and best-value badge. onCreateViewHolder checks each required child
 * id in turn and throws with the name of the first missing one. onBindViewHolder makes each plan's
 * selected flag agree with selectedPosition and, for best-value plans, writes the formatted
 * monthly cost to default shared preferences. Row taps go to a PlanClickListener built from the
 * adapter, the holder and the plan.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ViewMorePlansBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ViewMorePlansHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class ViewMorePlansAdapter extends RecyclerView.Adapter {

    public final List<ViewMorePlansModel.Plan> plans;
    public final String currencySymbol;
    public final SharedPreferences preferences;
    public final PlanSelectionListener listener;
    /**
     * A value of -1 matches no row, so every plan binds unselected until it changes.
     */
    public int selectedPosition = -1;
    /**
     * Keeps at most one fractional digit: 12.34 becomes "12.3", and 12.0 becomes "12".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");

    public ViewMorePlansAdapter(Activity activity, ArrayList<ViewMorePlansModel.Plan> plans,
            String currencySymbol, ViewMorePlansHandler listener) {
        this.plans = plans;
        this.currencySymbol = currencySymbol;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewI = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_moreplans_popup, viewGroup, false);
        // id always holds the view being checked, so the exception below names the first one
        // missing, and llPlanCost and rlPlan are only checked, not kept.
        int id = R.id.ivCheckPlan;
        ImageView ivCheckPlan = (ImageView) ViewBindings.findChildViewById(viewI, id);
        if (ivCheckPlan != null) {
            id = R.id.ivPlanBestValue;
            ImageView ivPlanBestValue = (ImageView) ViewBindings.findChildViewById(viewI, id);
            if (ivPlanBestValue != null) {
                LinearLayout rootView = (LinearLayout) viewI;
                id = R.id.llPlan;
                LinearLayout llPlanLinearLayout = (LinearLayout) ViewBindings.findChildViewById(viewI, id);
                if (llPlanLinearLayout != null) {
                    id = R.id.llPlanCost;
                    if (ViewBindings.findChildViewById(viewI, id) != null) {
                        id = R.id.rlPlan;
                        if (ViewBindings.findChildViewById(viewI, id) != null) {
                            id = R.id.tvPlanCostPrice;
                            TextView tvPlanCostPriceTextView = (TextView) ViewBindings.findChildViewById(viewI, id);
                            if (tvPlanCostPriceTextView != null) {
                                id = R.id.tvPlanMessage;
                                TextView tvPlanMessage = (TextView) ViewBindings.findChildViewById(viewI, id);
                                if (tvPlanMessage != null) {
                                    id = R.id.tvPlanPerMonth;
                                    TextView tvPlanPerMonth = (TextView) ViewBindings.findChildViewById(viewI, id);
                                    if (tvPlanPerMonth != null) {
                                        id = R.id.tvPlanPrice;
                                        TextView tvPlanPrice = (TextView) ViewBindings.findChildViewById(viewI, id);
                                        if (tvPlanPrice != null) {
                                            id = R.id.tvPlanShortMessage;
                                            TextView tvPlanShortMessage1 = (TextView) ViewBindings.findChildViewById(viewI, id);
                                            if (tvPlanShortMessage1 != null) {
                                                id = R.id.tvPopular;
                                                TextView tvPopular = (TextView) ViewBindings.findChildViewById(viewI, id);
                                                if (tvPopular != null) {
                                                    ViewMorePlansBinding binding = new ViewMorePlansBinding(
                                                            rootView, ivCheckPlan, ivPlanBestValue, llPlanLinearLayout, tvPlanCostPriceTextView,
                                                            tvPlanMessage, tvPlanPerMonth, tvPlanPrice,
                                                            tvPlanShortMessage1,
                                                            tvPopular
                                                    );
                                                    PlanViewHolder planViewHolder = new PlanViewHolder(rootView);
                                                    planViewHolder.binding = binding;
                                                    return planViewHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = viewI.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        ViewMorePlansModel.Plan plan = plans.get(i);
        String planName = plan.getName();
        // The cost price view first gets the plan name, and it is replaced only when the
        // strike-through condition below holds.
        holder.binding.tvPlanShortMessage.setText(planName);
        holder.binding.tvPlanCostPrice.setText(planName);
        ViewMorePlansBinding binding = holder.binding;
        // Only bound rows have their model flag written: true for the selected row and false for
        // the others.
        if (selectedPosition == i) {
            binding.llPlan.setSelected(true);
            plans.get(selectedPosition).isSelected();
            plans.get(selectedPosition).setSelected(true);
        } else {
            binding.llPlan.setSelected(false);
            plans.get(i).setSelected(false);
        }
        if (plan.isBestValue()) {
            // This runs on every bind of a best-value plan, so with several such plans the last
            // one bound wins.
            preferences.edit().putString("per_month_cost", priceFormat.format(plan.getPerMonthCost())).apply();
            binding.ivPlanBestValue.bringToFront();
            binding.ivPlanBestValue.setVisibility(View.VISIBLE);
            // With empty popular text tvPopular is hidden so a recycled row does not keep old text.
            if (!TextUtils.isEmpty(plan.getPopularText())) {
                binding.tvPopular.setVisibility(View.VISIBLE);
                binding.tvPopular.setText(plan.getPopularText());
            } else {
                binding.tvPopular.setVisibility(View.GONE);
            }
        } else {
            binding.ivPlanBestValue.setVisibility(View.GONE);
            binding.tvPopular.setVisibility(View.GONE);
        }
        SpannableString amountText = CommonUtil.Companion.formatPrice(currencySymbol + plan.getPrice());
        binding.tvPlanPrice.setText(amountText);

        // The check uses getCurrentPrice, while the price shown above comes from getPrice, and
        // only a non-zero original price greater than the current price is struck through.
        if (plan.getOriginalPrice() != 0 && plan.getOriginalPrice() > plan.getCurrentPrice()) {
            String originalPrice = currencySymbol + priceFormat.format(plan.getOriginalPrice());
            SpannableString spannableString = new SpannableString(originalPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), 0);
            // Only the first character, the start of the currency symbol, is scaled to 80%.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
            binding.tvPlanCostPrice.setText(spannableString);
        }

        binding.tvPlanMessage.setText(plan.getMessage());

        // Plans lasting exactly one month hide the per-month line.
        if (plan.getDurationInMonths() == 1) {
            binding.tvPlanPerMonth.setVisibility(View.GONE);
        } else {
            binding.tvPlanPerMonth.setVisibility(View.VISIBLE);
        }

        // Math.round gives a whole number, so 8.5 becomes 9 and 8.4 becomes 8, and the result
        // reads like the symbol followed by "9/month".
        String monthlyPrice = Math.round(plan.getPerMonthCost()) + "/month";
        SpannableString monthSpannable = CommonUtil.Companion.formatPrice(currencySymbol + monthlyPrice);
        binding.tvPlanPerMonth.setText(monthSpannable);

        binding.llPlan.setOnClickListener(new PlanClickListener(this, holder, plan));

    }

    @Override
    public final int getItemCount() {
        // Caps the rows at three: 3 plans show 3, and 5 plans also show 3.
        return plans.size() < 4 ? plans.size() : 3;
    }

    /**
     * Has no methods, and the constructor stores a ViewMorePlansHandler in this field, so that
     * type must implement this interface.
     */
    public interface PlanSelectionListener {
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public ViewMorePlansBinding binding;

        public PlanViewHolder(View itemView) {
            super(itemView);
        }
    }
}
