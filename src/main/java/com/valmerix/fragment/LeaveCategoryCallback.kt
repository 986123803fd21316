/*
 * Handles the server reply to a leave-category request made from LearnFragmentNew. A successful
 * response refreshes preferences through CommonUtil and restarts HomeActivity in a fresh task. A
 * failed call or an unsuccessful response shows a retry toast and dismisses the progress dialog.
 */
package com.valmerix.fragment

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.home.HomeActivity
import com.valmerix.util.CommonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveCategoryCallback(private val fragment: LearnFragmentNew) : Callback<ApiResponse> {

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        Log.e("lllll", "" + t.localizedMessage)
        Toast.makeText(fragment.activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT)
            .show()
        ProgressDialogHelper.dismiss()
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (response.isSuccessful) {
            val prefs = fragment.learnViewModel.defaultPreferences
            // appContext must be non-null here or the !! throws inside the callback.
            CommonUtil.updatePreferences(prefs, fragment.appContext?.contentResolver!!)
            val intent = Intent(fragment.requireActivity(), HomeActivity::class.java)
            intent.putExtra("showInfinityPopup",false)
            // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so HomeActivity
            // becomes the only screen.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
        } else {
            Toast.makeText(fragment.activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT)
                .show()
            ProgressDialogHelper.dismiss()
        }
    }
}
