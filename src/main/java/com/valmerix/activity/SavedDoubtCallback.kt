package com.valmerix.activity

import com.valmerix.model.SaveDoubtList
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Reply of savedListDoubt for the saved-list screen: keeps the saved doubts for the doubts row and
 * shows their count ("1 Doubt", "3 Doubts").
 */
class SavedDoubtCallback(val activity: MySavedListActivity, str: String?) :
  ResponseResolver<ArrayList<SaveDoubtList>?>(activity, "SavedList_Doubts", str) {

  override fun success(doubts: ArrayList<SaveDoubtList>?) {
    activity.doubtList = doubts ?: ArrayList()
    val count = activity.doubtList!!.size
    activity.binding.tvDoubtCount.setText(if (count <= 1) "$count Doubt" else "$count Doubts")
  }

  override fun onError(error: APIError?) {}
}
