/*
 * Builds payment option rows, reusing a recycled view or inflating a new one. Each label picks its
 * icon by matching its text. A "More" row hides the icon and shows a down arrow, or an up arrow
 * when the list was built expanded. Every other row shows its icon and a forward arrow.
 */
package com.valmerix.payment.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.valmerix.R
class PaymentOptionAdapter(
    private val activity: Activity,
    private val options: ArrayList<String>?,
    private val expanded: Boolean
): BaseAdapter()
{

    override fun getCount(): Int {
        return options?.size ?: 0
    }

    override fun getItem(position: Int): Any {
       return options?.get(position) as Any
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids shift when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, tConvertView: View?, parent: ViewGroup): View {
        var convertView = tConvertView

        if (convertView == null) {
            // With attachToRoot false the parent's layout params apply, but the list adds the view
            // itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_view_payment_option,parent,false)
        }

        val tvOption = convertView?.findViewById<TextView>(R.id.tvOption)
        val ivOption = convertView?.findViewById<ImageView>(R.id.ivOptions)

        // A null list or a position past the end falls back to an empty label, which matches no
        // icon.
        var currentString = try {
            options?.get(position) ?: ""
        } catch (_: Exception) {
            ""
        }

        tvOption?.text = currentString
        // Branches are tried in order. The first compare whole labels ignoring case, and the rest
        // look for case-sensitive substrings. So "Google Pay UPI" gets the Google Pay icon, not
        // the UPI one.
        var iconRes: Int? = when {
            currentString.equals("Debit/Credit Card", true) -> R.drawable.ic_debit_card

            currentString.equals("NetBanking", true) || currentString.equals("Other Payment Methods", true) -> R.drawable.ic_netbanking
            currentString.equals("Paytm", true) -> R.drawable.ic_paytm
            currentString.equals("PhonePe", true) -> R.drawable.ic_phonepe
            currentString.contains("Google Pay", false) -> R.drawable.ic_gpay_new_small
            currentString.contains("UPI", false) -> R.drawable.ic_upi
            currentString.contains("Wallets", false) -> R.drawable.ic_wallet
            currentString.contains("EMI", false) -> R.drawable.ic_emi
            currentString.contains("Pay Later", false) -> R.drawable.ic_pay_later
            else -> null
        }

        // Unlike the matches above, "More" must be equal exactly, case included.
        if (currentString == "More") {
            if(!expanded) {
                ivOption?.visibility = View.GONE
                tvOption?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_grey, 0)
            }
            else {
                ivOption?.visibility = View.GONE
                tvOption?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up_2,0)
            }
        } else {
            ivOption?.visibility = View.VISIBLE
            // A resource id of 0 clears any icon left on a recycled view when no label matched.
            ivOption?.setImageResource(iconRes ?: 0)
            tvOption?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_next_grey2,0)
        }

        return convertView!!
    }


}
