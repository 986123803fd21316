/*
 * Handles two DocViewerActivity buttons by action code: 0 opens the course screen, and any other
 * code toggles the document's saved state. The toggle flips isSaved on the view model and updates
 * both bookmark icons and the label immediately. It then sends an add or remove request through
 * RestClient and hands the result to SaveToListResolver or RemoveSavedListResolver. A preference
 * counter limits how many times the saved-to-list popup appears.
 */
package com.valmerix.contentLearn

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.Course.CourseActivity
import com.valmerix.R
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import retrofit2.Call

class DocViewerSaveClickListener(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_view_all_click", null)

                // When sourceType is 2 the activity just finishes; any other value starts
                // CourseActivity on top of it.
                if (activity.sourceType == 2) {
                    activity.finish()
                } else {
                    val args = Bundle()
                    val contentDetails = activity.mContVModel.contentDetails.value
                    // The course id comes from directCourseId rather than contentDetails, and
                    // baseCourseId is passed as an explicit null extra.
                    args.putString("courseId", activity.mContVModel.directCourseId)
                    args.putString("baseCourseId", null)

                    val intent = Intent(activity, CourseActivity::class.java)
                    intent.putExtras(args)
                    activity.startActivity(intent)
                }
            }

            else -> {
                val currentTime = System.currentTimeMillis()

                // Ignore repeated taps within 1.5 seconds
                if (currentTime - activity.startTime > 1500) {
                    // startTime moves only when a tap is accepted. With taps at 0, 1000 and 1600
                    // ms, the 1000 ms tap is dropped and the 1600 ms tap runs, because it is
                    // measured from 0.
                    activity.startTime = currentTime
                    // With no network, nothing changes except startTime, which has already moved.
                    if (!CommonUtil.isNetworkAvailable(activity)) {
                        CommonUtil.showNoInternetDialog(activity)
                    } else {
                        if (!activity.mContVModel.isSaved) {
                            // The UI switches to saved before the request is even sent, and any
                            // later correction is left to the resolver.
                            activity.mContVModel.isSaved = true
                            activity.mContVModel.firebaseAnalytics.logEvent("DocScr_Save_click", null)
                            activity.docBinding?.ivSave!!.setImageResource(R.drawable.ic_bookmark_saved)
                            activity.toolbarBinding?.saveButton!!.setImageResource(R.drawable.ic_bookmark_saved)
                            activity.docBinding?.tvSave!!.setText(R.string.saved_to_my_list)

                            // With an empty or missing title, the state and icons still flip to
                            // saved, but no add request is sent.
                            if (!TextUtils.isEmpty(activity.mContVModel.contentDetails.value?.title)) {
                                val builder = CommonParams.Builder()
                                builder.putParam(activity.mContVModel.userCacheManager?.getUserId(), "token")
                                builder.putParam("YOUR_API_KEY", "apiKey")
                                // The add request uses contentDetails.contentId and the remove
                                // request conId, which the page takes from it when opened without one.
                                builder.putParam(activity.mContVModel.contentDetails.value?.contentId, "ContentId")
                                // Type 1 is sent with both the add and the remove requests.
                                builder.putParam(1, "Type")
                                val requestData = CommonParams(builder)

                                val callGetList: Call<ApiResponse> =
                                    RestClient.getApiService().addToSavedList(requestData.getMap())
                                // SaveToListResolver also receives the tapped view, while the
                                // removal resolver gets only the activity and the request string.
                                callGetList.enqueue(SaveToListResolver(activity, v, requestData.toString()))
                            }

                            // Both branches run the same counter. A stored 0 becomes 1 and shows
                            // the popup, 1 becomes 2 and shows it, and 2 or more is written as 3
                            // with no popup, so the popup appears on the first two saves only.
                            // Only the API 23+ branch is wrapped in try/catch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                try {
                                    activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0)
                                    if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
                                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
                                        PopupUtil.showSaveToListDialog()
                                    } else if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 1) {
                                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
                                        PopupUtil.showSaveToListDialog()
                                    } else {
                                        activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 0) {
                                    activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 1).apply()
                                    PopupUtil.showSaveToListDialog()
                                } else if (activity.mContVModel.defaultPreferences.getInt("SAVED_TO_MY_LIST", 0) == 1) {
                                    activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 2).apply()
                                    PopupUtil.showSaveToListDialog()
                                } else {
                                    activity.mContVModel.defaultPreferences.edit().putInt("SAVED_TO_MY_LIST", 3).apply()
                                }
                            }
                        } else {
                            // Unsaving resets the label and both icons, using different drawables
                            // for the in-page and toolbar buttons. It always sends the removal
                            // request, with no title check.
                            activity.mContVModel.isSaved = false
                            activity.docBinding?.tvSave!!.setText(R.string.save_to_my_list)
                            activity.docBinding?.ivSave!!.setImageResource(R.drawable.ic_save_to_m_list_light_mode)
                            activity.toolbarBinding?.saveButton!!.setImageResource(R.drawable.ic_save_grey)
                            val builder = CommonParams.Builder()
                            builder.putParam(activity.mContVModel.userCacheManager?.getUserId(), "token")
                            builder.putParam("YOUR_API_KEY", "apiKey")
                            builder.putParam(activity.mContVModel.conId, "ContentId")
                            builder.putParam(1, "Type")
                            val requestData = CommonParams(builder)

                            val callRemoveList: Call<ApiResponse> =
                                RestClient.getApiService().removeFromSavedList(requestData.getMap())
                            callRemoveList.enqueue(RemoveSavedListResolver(activity, requestData.toString()))
                        }
                    }
                }
            }
        }
    }
}
