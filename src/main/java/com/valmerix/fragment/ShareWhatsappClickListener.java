/*
 * Handles the WhatsApp option in a course's share bottom sheet. It logs its own analytics event,
 * closes the sheet and shares through CourseSubFragment.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

public final class ShareWhatsappClickListener implements View.OnClickListener {
	public final CourseSubFragment onlyList;
	public final com.google.android.material.bottomsheet.BottomSheetDialog mBottomSheetDialog;
  
  public ShareWhatsappClickListener(CourseSubFragment onlyList, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
  	this.onlyList = onlyList;
  	this.mBottomSheetDialog = dialog;
  }
    
  public final void onClick(View view) {
  	final CourseSubFragment courseFragment = onlyList;
    courseFragment.analytics.logEvent("Share_popup1_whatsapp", null);
    this.mBottomSheetDialog.dismiss();
    // A null or empty shareUrl falls back to shareCourse; otherwise the stored URL is reused. Both
    // calls pass 1 as the first argument.
    if (TextUtils.isEmpty(courseFragment.shareUrl))
      courseFragment.shareCourse(1, 50, true);
    else
      courseFragment.shareCourseWithUrl(1, courseFragment.shareUrl);
  }
}
