package com.valmerix.util

import com.valmerix.adapter.ViewMorePlansAdapter

/**
 * The host of the "view more plans" popup as ViewMorePlansAdapter sees it: the adapter keeps it as
 * its plan selection listener, and PlanClickListener reads the popup state from it.
 */
interface ViewMorePlansHandler : ViewMorePlansAdapter.PlanSelectionListener
