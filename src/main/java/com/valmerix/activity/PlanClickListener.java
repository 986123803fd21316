/*
 * Handles a tap on the footer of JoinNewCourseActivity, with the action chosen by the outer
 * activity's footerType. A value of 1 logs an event and adds the exam using the activity's
 * category fields. A value of 2 logs an event, shows a loading dialog and requests subscription
 * details for the category; SubscriptionDetailsCallback handles the reply together with planCatId.
 * Any other footerType does nothing.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class PlanClickListener implements View.OnClickListener {

    public final JoinNewCourseActivity.FooterObserver host;

    public PlanClickListener(JoinNewCourseActivity.FooterObserver host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        JoinNewCourseActivity cxt = host.outer;
        if (host.outer.footerType == 1) {
            cxt.firebaseAnalytics.logEvent("ExploreScr_ftr_addExam_click", null);
            cxt.addExam(cxt.catId, cxt.catSubId, cxt.catName, cxt.catSubName);
        } else if (host.outer.footerType == 2) {
            cxt.firebaseAnalytics.logEvent("ExploreScr_ftr_viewPlan_click", null);
            String catName = cxt.catName;
            String catID = cxt.planCatId;
            ProgressDialogHelper.showProgress(cxt, "Loading");
            CommonParams.Builder builder = new CommonParams.Builder();
            // CommonParams.Builder.add takes the value first and the key second.
            builder.add(cxt.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.add(catName, "catname");
            builder.add("", "bundleid");
            builder.add("", "course");
            final CommonParams commonParams = builder.add(cxt.catId, "catid").build();
            // The request runs asynchronously. The string form of the same parameters is passed to
            // the callback as its message argument.
            RestClient.getApiService().getSubscriptionDetails(commonParams.getMap())
                    .enqueue(new SubscriptionDetailsCallback(cxt, cxt, commonParams.toString(), catID));
        }
    }
}
