/*
 * Routes a click on the plans purchase screen by the action code fixed at construction. Code 0
 * opens RecommendedDocActivity with the "recommended" extra set to true. Any other code finishes
 * the host activity and then dismisses the fragment's dialog.
 */
package com.valmerix.payment.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.RecommendedDocActivity

class FragmentClickListener(private val fragment: PlansPurchaseFragment,private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action){
            0 ->{
                val intent = Intent(
                    fragment.requireActivity(),
                    RecommendedDocActivity::class.java
                )
                val bundle = Bundle()
                bundle.putBoolean("recommended", true)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            else ->{
                // The activity is finished first. fragment.dialog must be non-null, or the !! on
                // the next line throws.
                fragment.requireActivity().finish()
                fragment.dialog!!.dismiss()
            }
        }
    }
}
