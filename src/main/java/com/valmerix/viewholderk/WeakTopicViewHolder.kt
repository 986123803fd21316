package com.valmerix.viewholderk

import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.BottomSheetBinding

/** A weak-topic row (item_view_weak_topic_new2) of adapterk.WeakTopicAdapter, with its binding. */
class WeakTopicViewHolder(val binding: BottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
