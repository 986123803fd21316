/*
 * Handles the saved-list content response for MySavedListActivity. On success it shows up to four
 * items as a preview and toggles View all. It then splits the shown items into documents and
 * videos and writes their counts. On error it hides the loading view and shows a toast. Counts and
 * the doc and video lists come from contentList, so they cover only the preview.
 */
package com.valmerix.activity

import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.datamodels.TimelineItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SavedListContentResolver(val activity: MySavedListActivity, str: String?) :
  ResponseResolver<ArrayList<TimelineItem>?>(activity, "SavedList_ContentOnly", str) {

  override fun success(timelineItems: ArrayList<TimelineItem>?) {
    // contentList is cleared on every success, while secondaryList is only appended to here.
    activity.contentList!!.clear()
    activity.binding.loadingView.setVisibility(View.GONE)
    if (timelineItems != null && timelineItems.size > 0) {
      timelineItems.size
      activity.binding.rvSavedContent.setVisibility(View.VISIBLE)
      // only the first four items are shown in the list
      val previewItems: List<TimelineItem> =
        if (timelineItems.size > 4) timelineItems.subList(0, 4) else timelineItems
      // secondaryList receives every item and contentList only the preview. addAll copies the
      // elements, so contentList does not depend on the subList view.
      activity.secondaryList!!.addAll(timelineItems)
      activity.contentList!!.addAll(previewItems)
      activity.binding.rvSavedContent.setAdapter(activity.adapter)
      // "View all" is shown when the response holds more items than the preview.
      if (timelineItems.size > 4) {
        activity.binding.tvViewAll.setVisibility(View.VISIBLE)
      } else {
        activity.binding.tvViewAll.setVisibility(View.GONE)
      }
      activity.adapter!!.notifyDataSetChanged()
    } else {
      activity.binding.rvSavedContent.setVisibility(View.GONE)
    }
    // docList and videoList are replaced on each success and then refilled below from contentList.
    activity.docList = ArrayList()
    activity.videoList = ArrayList()
    if (activity.contentList!!.size > 0) {
      activity.binding.countsLayout.setVisibility(View.VISIBLE)
      // The "Doc" count covers types "t", "p" and "f", matching docList.
      val docCount: Int? = activity.contentList!!
        .groupingBy { it!!.getContentType().equals("t") || it.getContentType().equals("p") || it.getContentType().equals("f") }
        .eachCount()[true]
      // eachCount()[true] is null when no item matches, and the text below treats null as zero.
      // Example: preview types t, v, v, f give docCount 2 and videoCount 2.
      val videoCount: Int? = activity.contentList!!
        .groupingBy { it!!.getContentType().equals("v") }
        .eachCount()[true]
      activity.docList = activity.contentList!!.filterTo(ArrayList()) {
        it!!.getContentType().equals("t") || it.getContentType().equals("p") || it.getContentType().equals("f")
      }
      activity.videoList = activity.contentList!!.filterTo(ArrayList()) {
        it!!.getContentType().equals("v")
      }
      // A count of one uses the singular: 1 gives 1 Doc, 3 gives 3 Docs, and null gives 0 Docs.
      if (docCount != null && docCount <= 1) {
        activity.binding.tvDocCount.setText(docCount.toString() + " Doc")
      } else {
        val docCountText: String = if (docCount == null) "0" else docCount.toString()
        activity.binding.tvDocCount.setText("$docCountText Docs")
      }
      if (videoCount != null && videoCount <= 1) {
        activity.binding.tvVideoCount.setText(videoCount.toString() + " Video")
      } else {
        val videoCountText: String = if (videoCount == null) "0" else videoCount.toString()
        activity.binding.tvVideoCount.setText("$videoCountText Videos")
      }
      activity.binding.countsLayout.setVisibility(View.VISIBLE)
      activity.binding.headerLayout.setVisibility(View.VISIBLE)
      activity.binding.tvAllTab.setVisibility(View.VISIBLE)
      activity.binding.tvDocsTab.setVisibility(View.VISIBLE)
      activity.binding.tvVideosTab.setVisibility(View.VISIBLE)
    } else {
      // With no items, the counts are written in singular form and the counts row is hidden, while
      // the header and tab views keep their earlier visibility.
      activity.binding.tvDocCount.setText("0 Doc")
      activity.binding.tvVideoCount.setText("0 Video")
      activity.binding.countsLayout.setVisibility(View.GONE)
      activity.docList!!.clear()
      activity.videoList!!.clear()
    }
  }

  /**
   * On an API error the loading view is hidden and the user is told.
   */
  override fun onError(error: APIError?) {
    activity.binding.loadingView.setVisibility(View.GONE)
    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
  }
}
