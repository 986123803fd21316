/*
 * Receives the study package list for the learn screen. On success it records the current time
 * under study_package_api_hit in shared preferences. It saves a non-empty list as JSON under the
 * StudyPackages key, then hands a copy of the list to the fragment to show.
 */
package com.valmerix.fragment

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.StudyPackage
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.sqlite.LocalCacheStore
import com.valmerix.util.AppReminderUtil
import com.google.gson.Gson

class LearnStudyPackagesResolver(
    private val fragment: LearnFragmentNew,
    activity: FragmentActivity,
    url: String
) :
    ResponseResolver<ArrayList<StudyPackage>>(activity, "StudyPackages", url) {
    override fun success(packages: ArrayList<StudyPackage>) {
        packages.size
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString(
            "study_package_api_hit",
            AppReminderUtil.currentDateTime()
        ).apply()
        // An empty list is not saved, so it never overwrites what is stored under StudyPackages.
        if (packages.size != 0) Gson().toJson(packages).run {
            // appContext!! throws if the fragment has no application context set.
            LocalCacheStore.save(fragment.appContext!!, "StudyPackages", this)
        }
        // The fragment gets a new list, so changes it makes leave the received list as it was.
        val filteredPackages = ArrayList<StudyPackage>().apply { addAll(packages) }
        fragment.showStudyPackages(filteredPackages)
    }

    override fun onError(error: APIError) {

    }
}
