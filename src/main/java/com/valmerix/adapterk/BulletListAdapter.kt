/*
 * Shows each string of the given list as one row, using one RecyclerInsightBinding per view
 * holder; count and bind both read the live list, so edits to it appear only after the adapter is
 * notified.
 */
package com.valmerix.adapterk

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.RecyclerInsightBinding

class BulletListAdapter(val items: ArrayList<String>) :
    RecyclerView.Adapter<BulletListAdapter.ItemViewHolder>() {

    init {
        Log.d("TAG", "99999:INIT ")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.content.apply {
            // The bullet character and three spaces go before the item, so an item "Tip" reads "•
            // Tip".
            text = "\u2022   ${items[position]}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerInsightBinding.inflate(layoutInflater, parent)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: RecyclerInsightBinding) :
        RecyclerView.ViewHolder(binding.root)
}
