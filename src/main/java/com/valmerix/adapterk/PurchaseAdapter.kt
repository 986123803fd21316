/*
 * Lists purchased bundles, one row per PurchasesData, with the bundle title, an expiry line and
 * one action button whose look and label depend on the purchase state. ListAdapter diffs each
 * submitted list against the current one using DIFF_CALLBACK, matching rows by bundleId and
 * rebinding those whose data is no longer equal. Each bind sets the click listeners afresh with
 * the current purchase and holder, so a recycled row does not act on the item it showed before.
 */
package com.valmerix.adapterk

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.Course.ClickActionListener2
import com.valmerix.databinding.LockedContentBinding
import com.valmerix.model.PurchasesData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PurchaseAdapter(
    val onCardClicked: (PurchasesData) -> Unit,
    val onExtendOrRenewClicked: (PurchasesData) -> Unit
) : ListAdapter<PurchasesData, PurchaseAdapter.PurchaseViewHolder>(DIFF_CALLBACK) {

    private val inrFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val priceFormat = DecimalFormat("#.##")

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        val purchase = getItem(position)
        holder.binding.apply {

            contentText.text = purchase.bundleTitle
            // The cases are checked in order: expired wins over showRenewButton, and only a
            // purchase that is neither gets the extend button.
            val isExpired = purchase.isExpired

                // Every branch sets primaryText's visibility and the button's background, text
                // colour and label, so a recycled row does not keep the button styling of an
                // earlier purchase.
                if (isExpired) {
                    // An empty or null expiry date hides the line rather than showing "Expired on
                    // " with nothing after it.
                    if (!TextUtils.isEmpty(purchase.expiryDate)) {
                        primaryText.text = String.format("Expired on %s", purchase.expiryDate)
                        primaryText.setTextColor(
                            ContextCompat.getColor(
                                rootView.context,
                                R.color.red
                            )
                        )
                        primaryText.visibility = View.VISIBLE
                    } else {
                        primaryText.visibility = View.GONE
                    }
                    // If Expired Show Renew Button
                    descriptionText.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            R.color.white_blue
                        )
                    )
                    descriptionText.text = rootView.context.getString(R.string.renew_now)
                } else if (purchase.showRenewButton) {
                    // If Bundle Not Expired But Renewal Time Ongoing --> Show Red Expiry Text + Renew Button
                    Log.d("TAG", "bind: .....shouldShowBanner--true.." + purchase.expiryDate + "..")
                    // Unlike the expired case, expiryDate is formatted here without an empty
                    // check, and the line is always made visible.
                    primaryText.text = String.format("Expires on %s", purchase.expiryDate)
                    primaryText.setTextColor(ContextCompat.getColor(rootView.context, R.color.red))
                    primaryText.visibility = View.VISIBLE
                    descriptionText.setBackgroundResource(R.drawable.btn_common_rounded_corner_blue_4)
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            R.color.white_blue
                        )
                    )
                    descriptionText.text = rootView.context.getString(R.string.renew_now)
                } else {
                    // If Bundle Not Expired & Renewal Time Not Started, Show Extend Plan button
                    Log.d("TAG", "bind: ....." + purchase.isExpired + "-------" + purchase.isExpired)
                    // Grey text and the light-grey border set this row apart from the two renew
                    // cases; the button's black colour is taken from the com.payu.payuui
                    // resources, not this app's.
                    primaryText.text = String.format("Expires on %s", purchase.expiryDate)
                    Log.d("TAG", "bind: -----")
                    primaryText.setTextColor(ContextCompat.getColor(rootView.context, R.color.gray))
                    primaryText.visibility = View.VISIBLE
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            com.payu.payuui.R.color.black
                        )
                    )
                    descriptionText.setBackgroundResource(R.drawable.border_light_grey3)
                    descriptionText.text = rootView.context.getString(R.string.extend_plan)
                }

            // The same listener, code 3 and callback are set in all three cases, so only the
            // button's label and look differ between renew and extend.
            descriptionText.setOnClickListener(MultiActionClickListener2(3, purchase, onExtendOrRenewClicked))
            // The action view is given the holder itself and code 5, not the purchase.
            actionView.setOnClickListener(ClickActionListener2(holder, 5))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
      // Inflated with attachToParent false, since RecyclerView adds the row itself;
      // LockedContentBinding.bind then looks up its views in this layout and throws if a required
      // one is missing.
      val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_my_purchase_new,parent,false)
        return PurchaseViewHolder(LockedContentBinding.bind(view))


    }

    override fun onViewRecycled(holder: PurchaseViewHolder) {
        // Stops any animation still running on the row's view so it does not carry over when the
        // view is reused for another purchase.
        holder.itemView.clearAnimation()
    }

    inner class PurchaseViewHolder(val binding: LockedContentBinding) : RecyclerView.ViewHolder(binding.rootView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PurchasesData>() {
            override fun areItemsTheSame(oldItem: PurchasesData, newItem: PurchasesData): Boolean {
                // Rows with the same bundleId count as the same item, so a changed expiry rebinds
                // that row in place instead of removing and re-inserting it.
                return oldItem.bundleId == newItem.bundleId
            }

            override fun areContentsTheSame(oldItem: PurchasesData, newItem: PurchasesData): Boolean {
                // NOTE: if you use equals, your object must properly override Object#equals()
                // Incorrectly returning false here will result in too many animations.
                return oldItem == newItem
            }
        }
    }
}
