/*
 * Runs after an answer is posted. If the cached user has a verified phone, it clicks the
 * activity's cancel button and shows the posted answer by its id; otherwise it shows the
 * phone-number popup.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserData;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class QuestionAnswerRunnable implements Runnable {
    public final SaveReplyCallback.AnswerPostedCallback outer;

    public QuestionAnswerRunnable(SaveReplyCallback.AnswerPostedCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A null cached user takes the popup branch, the same as a user without a verified phone.
        UserData userData = outer.owner.activity.userCache.getUserData();
        if (userData != null && userData.hasVerifiedPhone()) {
            outer.owner.activity.cancelButton.performClick();
            CommonUtil.Companion.showAnswer(outer.owner.activity, String.valueOf(outer.answer.getId()));
        } else {
            PhoneNumberPopup.show(outer.owner.activity, "");
        }
    }
}
