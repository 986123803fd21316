/*
 * Shows conversion items as radio-style rows labelled with short name, full name, symbol and
 * price. On each bind the whole list is scanned and items whose currency type matches the selected
 * currency are flagged. Flagged rows are checked and set in a bold font. Tapping a row passes its
 * position to the click listener.
 */
package com.valmerix.payment.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.CurrencyOptionBinding
import com.valmerix.datamodels.ConversionItem

class CurrencyOptionAdapter(
    private val context: Context,
    private val currencies: ArrayList<ConversionItem>?,
    private val selectedCurrency: String?,
    private val callback: ItemClickListener
): RecyclerView.Adapter<CurrencyOptionAdapter.CurrencyOptionViewHolder>()
{


    class CurrencyOptionViewHolder(val binding: CurrencyOptionBinding): RecyclerView.ViewHolder(binding.root) {

        val itemLayout: LinearLayout = binding.root.findViewById(R.id.llCurrencyOptions)
        val radioButton: RadioButton = binding.root.findViewById(R.id.rbOption)
        val textCurrency: TextView = binding.root.findViewById(R.id.tvFullName)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CurrencyOptionViewHolder {
        val binding = CurrencyOptionBinding.inflate(LayoutInflater.from(context),parent as RecyclerView)
        return CurrencyOptionViewHolder((binding))
    }

    override fun onBindViewHolder(holder: CurrencyOptionViewHolder, position: Int) {
        // Both fonts are loaded from the app assets again on every bind.
        val boldTypeface = Typeface.createFromAsset(context.assets, "fonts/lato_black.ttf")
        val normalTypeface = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")

        //for setting item
        val item = currencies!![position]

        // mark every entry whose currency matches the selected one
        currencies.forEach {
            // Matching ignores case. The flag is only ever set to true here, so it changes the
            // caller's list, and a marked item stays marked.
            if (it.currencyType.equals(selectedCurrency, true)) {
                Log.e("currencyTypeNew1122", "" + selectedCurrency)
                it.isSelected = true
            }
        }

        if (item.isSelected) {
            holder.binding.radioButton.isChecked = true
            holder.binding.fullNameText.typeface = boldTypeface
        } else {
            holder.binding.radioButton.isChecked = false
            holder.binding.fullNameText.typeface = normalTypeface
        }

        // For example, USD, US Dollar, $ and 1.5 give " USD - US Dollar ($1.5)", with a leading
        // space.
        holder.binding.fullNameText.text = " ${item.shortName} - ${item.fullName} (${item.symbol}${item.price})"

        holder.binding.optionsLayout.setOnClickListener {
            // The position is the one captured when the row was bound.
            callback.onItemClick(position, it)
        }
    }

    /**
     * A null list yields zero rows, so the force-unwrap in onBindViewHolder is not reached.
     */
    override fun getItemCount(): Int =  currencies?.size ?: 0
}
