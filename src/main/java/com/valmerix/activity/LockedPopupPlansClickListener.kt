package com.valmerix.activity

import android.view.View
import com.valmerix.databinding.DialogLockedCourseBottomBinding

/** The plans row of the locked-content sheet opens or folds the list of plans under it. */
class LockedPopupPlansClickListener(
    private val popBinding: DialogLockedCourseBottomBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val plans = popBinding.rvPlans
        plans.visibility = if (plans.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
