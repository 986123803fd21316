/*
 * Handles the attempt-again button on a quiz bottom sheet shown by CourseSubFragment. Without a
 * network it only shows the no-internet dialog and leaves the sheet open. Otherwise it dismisses
 * the sheet and branches on the fragment's hasAccess flag. With access, it asks the server whether
 * the quiz allows a single attempt and passes the reply to CheckOneTimeAttemptResolver. Without
 * access, it sends the user to the payment screen.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class AttemptAgainClickListener implements android.view.View.OnClickListener {

    public final CourseSubFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentItem2 quiz;

    public AttemptAgainClickListener(CourseSubFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog, ContentItem2 quiz) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(android.view.View v) {
        CourseSubFragment f = fragment;
        if (!CommonUtil.Companion.isNetworkAvailable(f.getActivity()))
            CommonUtil.showNoInternetDialog(f.getActivity());
        else {
            dialog.dismiss();
            if (f.hasAccess) {
                String qid = quiz.getId();
                String qpid = quiz.getPackageId();
                String cid = f.courseId;
                // The request carries the user token, the API key and the quiz id. The resolver
                // also gets the params text, the package id, the course id (passed twice) and the
                // quiz id so it can act on the reply.
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(f.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                CommonParams params = builder.add(qid, "quizId").build();
                RestClient.getApiService().checkForOneTimeAttempt(params.getMap()).enqueue(new CheckOneTimeAttemptResolver(
                    f, f.getActivity(), params.toString(), qpid, cid, cid, qid));
            } else if (f.getActivity() != null) {
                CommonUtil.Companion.trackEvent(f.getActivity(), "Attempted Tests attempt again");
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("courseId", f.courseId);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("id", "qid=" + quiz.getId());
                bundle.putInt("bundleId", f.bundleId);
                bundle.putBoolean("isInfinity", f.isInfinity);
                bundle.putString("loader", "Attempt Again \nFeature of Examly Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                android.content.Intent intent = new android.content.Intent(f.getActivity(), com.valmerix.payment.ui.PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // The payment screen is opened for a result with request code 200, so its outcome
                // comes back to the fragment. The getActivity() check above skips this branch when
                // the fragment is detached.
                f.startActivityForResult(intent, 200);
            }
        }
    }
}
