/*
 * Shows up to three plans from the given list as selectable cards. onCreateViewHolder finds each
 * required child view, builds an UnlockplanitemBinding, and wraps it in a PlanViewHolder.
 * onBindViewHolder fills that binding from one plan: its name, amount, optional struck-out higher
 * price, message, and a rounded per-month price. A card is marked selected only when its position
 * equals selectedPosition, and the same flag is written back into the plan object. Each card's
 * click is handed to BackClickListener together with the holder, the plan, this adapter and the
 * position.
 */
package com.valmerix.adapter


import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.UnlockplanitemBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.util.CommonUtil
import java.text.DecimalFormat

class PlanAdapter(
    context: Activity, _plans: ArrayList<ViewMorePlansModel.Plan>,
    val currencySymbol: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object that was passed in, not a copy, so changes to that list appear on
     * the next bind.
     */
    val plans: List<ViewMorePlansModel.Plan> = _plans
    /**
     * Keeps at most one decimal and drops a trailing zero, e.g. 12.0 gives "12" and 12.5 gives
     * "12.5".
     */
    val priceFormat = DecimalFormat("#.#")
    /**
     * Adapter positions start at 0, so -1 matches no row and every card binds unselected until
     * this is set.
     */
    var selectedPosition = -1

    init {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    // At most three plans are shown
    override fun getItemCount(): Int {
        // Lists of 0 to 3 plans pass through unchanged, while 4 or more give 3 (e.g. 5 plans give
        // 3 rows), so plans[pos2] never reads index 3 or higher.
        return if (plans.size < 4) plans.size else 3
    }

    override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, pos2: Int) {
        val viewHolder: PlanViewHolder = holder2 as PlanViewHolder
        val plan = plans[pos2]
        val binding: UnlockplanitemBinding = viewHolder.binding
        // tvPlanCostPrice first gets the plan name as its default text; the showing-price check
        // below replaces it only when that check passes.
        binding.tvPlanShortMessage.setText(plan.getPlanName())
        val plan_name: String? = plan.getPlanName()
        binding.tvPlanCostPrice.setText(plan_name)
        // The selected flag is stored both on the card view and in the plan, so the model agrees
        // with what the selected position shows.
        if (selectedPosition == pos2) {
            binding.planLayout.setSelected(true)
            plans[selectedPosition].isSelected()
            plans[selectedPosition].setSelected(true)
        } else {
            binding.planLayout.setSelected(false)
            plans[pos2].setSelected(false)
        }
        // The amount is printed with its own toString, unformatted, and prefixed with the currency
        // symbol before CommonUtil styles it.
        val price: String? = plan.getAmount().toString()
        val newPrice: String = String.format("%s%s", currencySymbol, price)
        binding.tvPlanPrice.setText(CommonUtil.getPriceSpannable(newPrice))
        // Example: with symbol "₹", showing price 999.0 and price 499.0, the cost text becomes
        // "₹999", struck through. A showing price of 0.0, or one not above the price, keeps the
        // plan name.
        if (plan.getShowingprice() != 0.0) {
            if (plan.getShowingprice().toDouble() > plan.getPrice().toDouble()) {
                val finalPrice = "$currencySymbol" + priceFormat.format(plan.getShowingprice().toDouble())
                val span = SpannableString(finalPrice)
                span.setSpan(StrikethroughSpan(), 0, finalPrice.length, 0)
                // Only the first character is shrunk to 80%, which is the whole symbol only when
                // currencySymbol is one character long.
                span.setSpan(RelativeSizeSpan(.8f), 0, 1, 0)
                binding.tvPlanCostPrice.text = span
            }
        }
        binding.tvPlanMessage.setText(plan.getMessage())
        // A null months value or any value other than 1 keeps the per-month line visible. Its text
        // is set either way.
        if (plan.getMonths() != null && plan.getMonths() == 1) {
            binding.tvPlanPerMonth.visibility = View.GONE
        } else {
            binding.tvPlanPerMonth.visibility = View.VISIBLE
        }
        // Math.round returns a whole number, e.g. 83.4 gives "₹83/month".
        binding.tvPlanPerMonth.setText(
            CommonUtil.getPriceSpannable(
                String.format(
                    "%s%s",
                    currencySymbol,
                    Math.round(plan.getPerMonthAmount().toDouble())
                        .toString() + "/month"
                )
            )
        )


        binding.planLayout.setOnClickListener(
            BackClickListener(
                viewHolder,
                plan,
                this,
                pos2
            )
        )
    }

    /**
     * The views are looked up one by one, and missingId is moved forward before each lookup. When
     * a lookup returns null, the chain stops and missingId still names the view that failed. The
     * root must be a ConstraintLayout, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.unlockplanitem, parent, false)
        val layout = view as ConstraintLayout
        // Each lookup records its id so a missing view can be reported by name
        var missingId = R.id.ivCheckPlan
        val ivCheckPlan = ViewBindings.findChildViewById(view, missingId) as ImageView?
        if (ivCheckPlan != null) {
            missingId = R.id.llPlanCost
            // llPlanCost only has to be present; it is not passed into the binding.
            if ((ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?) != null) {
                missingId = R.id.tvPlanCostPrice
                val tvPlanCostPrice = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (tvPlanCostPrice != null) {
                    missingId = R.id.tvPlanMessage
                    val tvPlanMessage = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (tvPlanMessage != null) {
                        missingId = R.id.tvPlanPerMonth
                        val tvPlanPerMonth = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (tvPlanPerMonth != null) {
                            missingId = R.id.tvPlanPrice
                            val tvPlanPrice = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (tvPlanPrice != null) {
                                missingId = R.id.tvPlanShortMessage
                                val tvPlanShortMessage = ViewBindings.findChildViewById(view, missingId) as TextView?
                                if (tvPlanShortMessage != null) {
                                    val binding = UnlockplanitemBinding(
                                        layout, layout, ivCheckPlan,
                                        tvPlanCostPrice, tvPlanMessage, tvPlanPerMonth, tvPlanPrice, tvPlanShortMessage
                                    )
                                    return PlanViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the id for the exception
        // message.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps the binding so onBindViewHolder can reach views without searching for them; the class
     * is inner, so each holder is tied to an adapter instance.
     */
    inner class PlanViewHolder(binding2: UnlockplanitemBinding) :
        RecyclerView.ViewHolder(binding2.root) {
        val binding: UnlockplanitemBinding = binding2

    }
}
