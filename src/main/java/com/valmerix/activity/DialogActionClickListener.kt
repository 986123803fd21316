package com.valmerix.activity

import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.R
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * "Remove" on the learn tab's remove-category sheet: the sheet closes and the category leaves the
 * user's courses (changeAddRemoveCategory); the screen then reloads its courses.
 */
class DialogActionClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: LearnFragmentNew,
    private val catId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        val activity = fragment.activity ?: return
        val builder = CommonParams.Builder()
        builder.add(UserCacheManager(activity).getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add("", "addcatid")
        builder.add(catId, "removecatid")
        builder.add(0, "removeall")
        val params = builder.build()
        RestClient.getApiService().changeAddRemoveCategory(params.map).enqueue(
            object : ResponseResolver<CourseDictionary?>(activity, "ChangeAddRemoveCategory", params.toString()) {
                override fun success(body: CourseDictionary?) {
                    Toast.makeText(activity, "Removed from My Courses", Toast.LENGTH_SHORT).show()
                    if (!activity.isFinishing) activity.recreate()
                }

                override fun onError(error: APIError) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
