/*
 * Lists subscription plans as selectable cards, reporting the chosen plan to a listener and saving
 * pricing figures of discounted plans to the default SharedPreferences. Only the first itemCount
 * entries of plans are shown; the count is set through setItemCount, and refresh or setItemCount
 * redraws the list. Selection is decided during binding: the row at selectedPosition, or else the
 * first auto-select plan while nothing has settled the choice, is marked selected and passed to
 * the PlanSelectionListener. The two constructors taking a PlanPickListener wrap it so each newly
 * chosen plan is reported once, posted after the current pass and optionally followed by a second
 * PlanSelectionListener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.ViewMorePlansItemBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.List;

public final class PlansAdapter extends RecyclerView.Adapter {
    public final boolean emoneyEnabled;
    /**
     * Starts at 0, so no rows show until setItemCount is called; it must not exceed plans.size()
     * or binding throws IndexOutOfBoundsException.
     */
    public int itemCount;
    public final PlanSelectionListener listener;
    public final String currencySymbol;
    public final List<ViewMorePlansModel.Plan> plans;
    public final SharedPreferences prefs;
    /**
     * -1 matches no position, so the selectedPosition branch of onBindViewHolder is skipped until
     * a value is set.
     */
    public int selectedPosition = -1;
    /**
     * Only ever set to true in this class; once true, auto-select no longer picks a plan on later
     * binds.
     */
    public boolean selectionMade;
    /**
     * Keeps at most one decimal: 99.5 gives "99.5", 100.0 gives "100" and 33.33 gives "33.3".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");

    public interface PlanSelectionListener {
        void onPlanSelected(ConstraintLayout planLayout, int position, List benefits, boolean showEMI);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public ViewMorePlansItemBinding binding;

        public PlanViewHolder(View view) {
            super(view);
        }
    }

    public PlansAdapter(Context context, List list, String str, PlanSelectionListener listener) {
        this.plans = list;
        this.currencySymbol = str;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.listener = listener;
        this.emoneyEnabled = false;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PlanViewHolder h = (PlanViewHolder) holder;
        final ViewMorePlansModel.Plan plan = this.plans.get(position);
        h.binding.shortMessage.setText(plan.getDisplayName());
        // costPrice first shows the display name and is overwritten below only when the list price
        // is non-zero and above the selling price.
        h.binding.costPrice.setText(plan.getDisplayName());
        PlanSelectionListener planSelectionListener = this.listener;
        if (this.selectedPosition == position) {
            // The plan is cleared and then marked again, and it is reported with the holder's
            // current adapter position rather than the bound position.
            plans.get(selectedPosition).deselect();
            plans.get(selectedPosition).setSelected(true);
            planSelectionListener.onPlanSelected(h.binding.planLayout, h.getBindingAdapterPosition(), plans.get(h.getBindingAdapterPosition()).getBenefits(), false);
        } else if (plan.isAutoSelect()) {
            // Finds the first plan already selected; if its duration differs from this plan's,
            // that choice stands and auto-select is switched off. With no plan selected, or one of
            // the same duration, this plan is chosen.
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).isSelected()) {
                    if (!plans.get(i).getDurationMonths().equals(plan.getDurationMonths())) {
                        selectionMade = true;
                    }
                    break;
                }
            }
            if (!selectionMade) {
                plan.setSelected(true);
                this.selectionMade = true;
                planSelectionListener.onPlanSelected(h.binding.planLayout, h.getBindingAdapterPosition(), plans.get(h.getBindingAdapterPosition()).getBenefits(), false);
            }
        }
        if (plan.isDiscounted()) {
            if(this.emoneyEnabled) {
                prefs.edit().putString("originalPriceBeforeDiscounts", priceFormat.format(plan.getOriginalPrice())).apply();
                prefs.edit().putString("emoneyAmountAvailable", plan.getEmoneyAmount()).apply();
                prefs.edit().putString("totalCoursesAvailable", String.valueOf(plan.getCourseCount())).apply();
            }
            // These keys are shared by all rows, so after a bind pass they hold the figures of the
            // last discounted plan bound; each apply() writes asynchronously.
            prefs.edit().putString("per_month_cost", priceFormat.format(plan.getMonthlyPrice())).apply();
            prefs.edit().putString("originalPriceBeforeDiscounts", String.valueOf(plan.getOriginalPrice())).apply();
            prefs.edit().putString("emoneyAmountAvailable", plan.getEmoneyAmount()).apply();
            prefs.edit().putString("emoneyAmountAvailable", plan.getEmoneyAmount()).apply();
            prefs.edit().putString("priceAfterEmoneyApply", CommonUtil.Companion.formatPrice(currencySymbol+plan.getPriceValue()).toString()).apply();
            prefs.edit().putString("showingprice", currencySymbol + priceFormat.format(plan.getListPrice())).apply();
            // parseDouble throws NumberFormatException on a non-numeric price string.
            double sellingPrice = Double.parseDouble(plan.getPriceValue());
            // The saving is truncated to a whole amount before scaling. Example: list 1000 and
            // price 830 give 170 * 100 = 17000, then 17000 / 1000 = 17 percent, 17 % 5 = 2, and 5
            // - 2 + 17 = 20 is stored as "20%".
            double savings = (double) ((int) (plan.getListPrice() - sellingPrice)) * 100;
            int discountPercentage = (int) (savings / plan.getListPrice());
            // Rounded up to the next multiple of 5
            int divisor = discountPercentage % 5;
            int roundedDiscount = (5 - divisor) + discountPercentage;
            prefs.edit().putString("PERCENTAGE_OFF", roundedDiscount+"%").apply();
            h.binding.bestValueIcon.bringToFront();
            h.binding.bestValueIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(plan.getPopularBadgeText())) {
                h.binding.popularBadge.setVisibility(View.VISIBLE);
                h.binding.popularBadge.setText(plan.getPopularBadgeText());
            } else {
                h.binding.popularBadge.setVisibility(View.GONE);
            }
        } else {
            h.binding.bestValueIcon.setVisibility(View.GONE);
            h.binding.popularBadge.setVisibility(View.GONE);
        }
        h.binding.price.setText(CommonUtil.Companion.formatPrice(currencySymbol + plan.getPriceValue()));
        h.binding.planLayout.setSelected(plan.isSelected());
        if (plan.getListPrice() != 0.0 && plan.getListPrice() > plan.getSellingPrice()) {
            String listPriceText = currencySymbol + priceFormat.format(plan.getListPrice());
            SpannableString spanText = new SpannableString(listPriceText);
            spanText.setSpan(new StrikethroughSpan(), 0, listPriceText.length(), 0);
            // The 0.8 scale shrinks only the first character, which is the currency symbol when
            // that symbol is one character long.
            spanText.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
            h.binding.costPrice.setText(spanText);
        }
        h.binding.planMessage.setText(plan.getPlanMessage());
        // The per-month text is shown for plans not of one month whose monthly price is at least
        // 1.0; its text is still set below when it is hidden.
        if (plan.getDurationMonths() != 1 && !(plan.getMonthlyPrice() < 1.0)) {
            h.binding.perMonth.setVisibility(View.VISIBLE);
        } else {
            h.binding.perMonth.setVisibility(View.GONE);
        }
        String priceText = priceFormat.format(plan.getMonthlyPrice())+"/month";
        h.binding.perMonth.setText(CommonUtil.Companion.formatPrice(currencySymbol + priceText));
        h.binding.planLayout.setOnClickListener(new PlansPlanClickListener(this, h, plan));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewMorePlansItemBinding binding = ViewMorePlansItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        PlanViewHolder holder = new PlanViewHolder(binding.rootView);
        holder.binding = binding;
        return holder;
    }

    /**
     * Changes how many plans show and redraws every row.
     */
    public final void setItemCount(int i) {
        this.itemCount = i;
        notifyDataSetChanged();
    }
    // The purchase screen's plan list takes a listener of the chosen plan itself.
    public interface PlanPickListener {
        void onPlanSelected(ViewMorePlansModel.Plan plan);
    }

    // The rows report their chosen plan while they are bound, and the screen's listener redraws the
    // list: each newly chosen plan is handed on once, after the layout pass.
    public PlansAdapter(Context context, List list, String str, PlanPickListener listener) {
        // Passes null as the follow-up listener, so only the PlanPickListener is told.
        this(context, list, str, listener, null);
    }

    // `then` (the screen's PlanSelectionListener) takes the plan's price, type and name views after
    // the chosen plan was handed on.
    public PlansAdapter(Context context, List list, String str, PlanPickListener listener, PlanSelectionListener then) {
        this(context, list, str, new PlanSelectionListener() {
            Object reported;

            @Override
            public void onPlanSelected(ConstraintLayout planLayout, int position, List benefits, boolean showEMI) {
                // Compares by identity with the last plan reported: rebinding the selected row
                // again and again reports it once, while choosing A, then B, then A again reports
                // three times. reported is updated before the posted work runs.
                Object plan = list.get(position);
                if (plan == reported) return;
                reported = plan;
                // Posting defers both callbacks until after the current bind and layout pass, so a
                // listener that redraws the list does not do so from inside onBindViewHolder.
                planLayout.post(() -> {
                    listener.onPlanSelected((ViewMorePlansModel.Plan) plan);
                    if (then != null) then.onPlanSelected(planLayout, position, benefits, showEMI);
                });
            }
        });
    }

    /** Redraws the plans after their count (itemCount) was set. */
    public void refresh() {
        // Unlike setItemCount, this keeps the current count.
        notifyDataSetChanged();
    }
}
