package com.valmerix.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A LinearLayoutManager without predictive item animations (they crash on lists changed in bulk). */
class NpaLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(orientation: Int) : super(null, orientation, false)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
