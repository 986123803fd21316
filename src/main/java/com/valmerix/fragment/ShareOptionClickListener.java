/*
 * Handles the plain share option in a course's share bottom sheet. It logs an analytics event,
 * closes the sheet and then shares through CourseSubFragment.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

public final class ShareOptionClickListener implements View.OnClickListener {
	public final CourseSubFragment onlyList;
	public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;
  
  public ShareOptionClickListener(CourseSubFragment onlyList, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
  	this.onlyList = onlyList;
  	this.mBottomSheetDialog = dialog;
  }
    
  public final void onClick(View view) {
  	final CourseSubFragment courseFragment = onlyList;
    courseFragment.analytics.logEvent("Share_popup1_share", null);
    this.mBottomSheetDialog.dismiss();
    // A null or empty shareUrl falls back to shareCourse; otherwise the stored URL is reused. Both
    // calls pass 0 as the first argument.
    if (TextUtils.isEmpty(courseFragment.shareUrl))
      courseFragment.shareCourse(0, 49, true);
    else
      courseFragment.shareCourseWithUrl(0, courseFragment.shareUrl);
  }
}
