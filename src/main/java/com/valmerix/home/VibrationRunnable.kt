/*
 * Type 0 gives a 50 ms vibration, but only if the app holds the VIBRATE permission. Any other type
 * asks the home view model to load the profile for activity.userId.
 */
package com.valmerix.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Vibrator

class VibrationRunnable(private val activity: HomeActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                    val v = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    v.vibrate(50)
                }
            }

            else -> {
                activity.homeViewModel.getProfileData(activity.userId)
            }
        }
    }
}
