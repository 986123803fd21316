package com.valmerix.adapter;

import android.view.View;

/*
 * The share sheet shown after an answer is posted (PriceCountDownTimer): close, or share the answer.
 */

/** Closes the share sheet. */
final class ShareCloseClickListener implements View.OnClickListener {
    private final QuestionAnswerAdapter adapter;

    ShareCloseClickListener(QuestionAnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.bottomSheetDialog != null) {
            adapter.bottomSheetDialog.dismiss();
        }
    }
}

/** Shares the posted answer's link (link type 26, as the answer's share button does) and closes the sheet. */
final class ShareCardClickListener implements View.OnClickListener {
    private final QuestionAnswerAdapter adapter;

    ShareCardClickListener(QuestionAnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        QuestionAnswerAdapter.shareContent(adapter, true, 26);
        if (adapter.bottomSheetDialog != null) {
            adapter.bottomSheetDialog.dismiss();
        }
    }
}
