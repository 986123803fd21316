package com.valmerix.util

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.valmerix.datamodels.ViewMorePlansModel
import java.util.concurrent.atomic.AtomicReference

/**
 * State of an open "view more plans" popup, handed to ViewMorePlansAdapter as its listener.
 * PlanClickListener logs plan taps with [bundle] (whatever Bundle it holds at tap time) and writes
 * the chosen plan's price into [binding]'s pay button, prefixed with [currency].
 */
class PlanSelectionListener(
    val mActivity: Activity,
    val bundle: AtomicReference<Bundle?>,
    val binding: PopupViews,
    val plans: List<ViewMorePlansModel.Plan>,
    val currency: String
) : ViewMorePlansHandler {

    /** The popup views the selection updates. */
    class PopupViews(val payText: TextView)
}
