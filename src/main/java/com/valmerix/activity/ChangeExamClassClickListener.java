/*
 * Handles a click on the change exam or class entry of the home screen. Without a network
 * connection it shows the no-internet dialog and does nothing else. Otherwise it logs analytics
 * events, sets the screen's paymentRef and opens ChangeAddRemoveClassActivity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.util.CommonUtil;

public final class ChangeExamClassClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public ChangeExamClassClickListener(HomeActivity_Depriicated homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtil.Companion.isNetworkAvailable(this.activity)) {
            CommonUtil.showNoInternetDialog(this.activity);
        } else {
            HomeActivity_Depriicated homeActivity=this.activity;
            // The first event depends on the category name: "Class 10" gives sb_Change_your_Class,
            // "JEE" gives sb_Change_your_Exam, and an empty or null name gives
            // sb_Change_your_Exam_Class. Only "Class" and "class" are matched, so "CLASS 10" is
            // treated as an exam.
            if (!TextUtils.isEmpty(homeActivity.categoryName)) {
                if(homeActivity.categoryName.contains("Class") || homeActivity.categoryName.contains("class")) {
                    homeActivity.firebaseAnalytics.logEvent("sb_Change_your_Class", null);
                } else {
                    homeActivity.firebaseAnalytics.logEvent("sb_Change_your_Exam", null);
                }
            } else {
                homeActivity.firebaseAnalytics.logEvent("sb_Change_your_Exam_Class", null);
            }
            homeActivity.paymentRef="sb_Change_your_Exam_Class";
            // This event is logged on every online click, after the category event, so an empty
            // name logs it twice.
            homeActivity.firebaseAnalytics.logEvent("sb_Change_your_Exam_Class", null);
            Intent intent = new Intent(homeActivity, ChangeAddRemoveClassActivity.class);
            homeActivity.startActivity(intent);
        }
    }
}
