/*
 * Runnable posted on the adapter's handler: action 0 hides the mark toast, and any other value
 * reveals option B's label.
 */
package com.valmerix.testModule.adapters

import android.view.View
import com.valmerix.databinding.ItemQuizBinding

internal class BindItemVisibilityRunnable(
    private val bindItem: ItemQuizBinding,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> bindItem.tvMarkToast.visibility = View.GONE
            else -> bindItem.tvOptionBLabel.visibility = View.VISIBLE
        }
    }
}
