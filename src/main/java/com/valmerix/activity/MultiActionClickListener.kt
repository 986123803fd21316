/*
 * Handles clicks for two unrelated screens, chosen by action, with four untyped arguments cast to
 * the types that branch expects. Action 0 hides a FAQ search banner, clears its comment text and
 * restores the FAQ list by copying the full data list into the filtered list the adapter shows.
 * Any other action applies an English or Hindi locale, dismisses the bottom sheet, restarts at the
 * splash screen and lowers the stored launch count by one before finishing the profile screen.
 * Passing arguments of the wrong type for the chosen action throws ClassCastException.
 */
package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class MultiActionClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val banner = first as InfinityBannerFaqBinding
                banner.llInfinityBanner.visibility = View.GONE
                banner.etComment.setText("")
                banner.etComment.visibility = View.GONE
                banner.tvStart.visibility = View.GONE
                banner.tvAdMainText.visibility = View.VISIBLE

                val filterD2List: MutableList<Any?> = second as MutableList<Any?>
                val dataList: ArrayList<Any?> = third as ArrayList<Any?>
                // Clearing before addAll makes the filtered list an exact copy of the full list,
                // and the adapter is then notified because the list changed in place.
                filterD2List.clear()
                filterD2List.addAll(dataList)
                val expandableListAdapter = fourth as FaqExpandableAdapter
                expandableListAdapter.notifyDataSetChanged()
            }


            else -> {
                // Values other than "en" or "hi" map to -1, so no locale is set but the dismiss
                // and restart still happen.
                val language: Int = when ((first as Ref.ObjectRef<*>).element) { "en" -> 0; "hi" -> 1; else -> -1 }
                val activity = second as EditProfileActivityKot
                if (language == 0) LocaleHelper.setLocale(
                    activity,
                    "en"
                )
                else if (language == 1) LocaleHelper.setLocale(
                    activity,
                    "hi"
                )
                (third as BottomSheetDialog?)!!.dismiss()
                activity.startActivity(
                    Intent(
                        activity,
                        SplashScreenActivity::class.java
                    )
                )

                val sharedPreference = fourth as SharedPreferences
                // A missing key reads as 0 and is saved as -1, and a stored 5 becomes 4; commit()
                // writes synchronously, so the value is saved before finish() runs.
                val launchCount: Long = sharedPreference.getLong("launch_count", 0) - 1
                sharedPreference.edit().putLong("launch_count", launchCount).commit()
                activity.finish()
            }
        }
    }
}
