/*
 * Handles the response for another user's basic profile counts by writing learning time into the
 * streak bottom sheet's label and its shared preferences. A null learning time changes nothing,
 * and onError is empty, so a failed call also changes nothing.
 */
package com.valmerix.fragment

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.OtherProfileBasicCounts
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class OtherProfileCountsCallback(private val profileFragment: StreakDetailsBottomSheet,
                                        activity: FragmentActivity?,
                                        userId: String?
) : ResponseResolver<OtherProfileBasicCounts>(
    activity, false,
    "GetOtherProfileBasicCounts",userId) {

    /**
     * learningTime is a string; non-numeric text is ignored and the label keeps its text.
     */
    override fun success(othersProfileData: OtherProfileBasicCounts) {
        if(othersProfileData.learningTime!=null) {
            // Integer division turns the value into whole minutes, so "125" gives 2; the early
            // return skips every update below.
            val learnTime = (othersProfileData.learningTime.toLongOrNull() ?: return) / 60

            if (othersProfileData.learningTime.equals("0",true))
                profileFragment.binding.learningTimeText.text = "0m"
            else {
                // The preference stores the minutes computed above, for example "2m" when the
                // response holds "125".
                profileFragment.preferences.edit().putString("learningTime", "${learnTime}m")
                    .apply()
                profileFragment.binding.learningTimeText.text = String.format("%sm",othersProfileData.learningTime)
            }
        }
    }

    override fun onError(error: APIError) {

    }
}
