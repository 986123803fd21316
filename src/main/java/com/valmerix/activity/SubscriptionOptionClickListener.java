/*
 * Reacts to a tap in a list of exit reasons on the subscription payment screen by matching the
 * text of exitOptions at the tapped position against four known reasons. One reason sends exit
 * feedback at once, and one opens a non-cancelable dialog asking for more detail. Another opens a
 * searchable FAQ dialog built from the activity's FAQ response, and the last logs the choice and
 * clicks the proceed button. Both dialogs are stored in activity fields so later code can reach
 * them, and each is shown only while the activity is neither finishing nor destroyed.
 */
package com.valmerix.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;


import com.valmerix.Course.ClickActionListener2;
import com.valmerix.adapter.FaqExpandableAdapter;
import com.valmerix.databinding.AnswerSubscriptionDialogBinding;
import com.valmerix.databinding.InfinityBannerFaqBinding;
import com.valmerix.util.DialogShowListener;
import com.valmerix.util.NonScrollExpandableListView;

import java.util.ArrayList;

public final class SubscriptionOptionClickListener implements AdapterView.OnItemClickListener
{
    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionOptionClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated) {
        super();
        this.activity = subscriptionPaymentActivity_Depricated;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // Positions outside 0 to exitOptions.length-1 are ignored, so a negative or stale index
        // never reads past the array.
        if (n <= -1) return;
        SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
        if (n >= subscriptionPaymentActivity_Depricated.exitOptions.length) return;
        // Matching uses String equality on the exact text, so any other text falls to default and
        // does nothing, while a null entry would throw NullPointerException.
        switch (subscriptionPaymentActivity_Depricated.exitOptions[n]) {
            default: {
                break;
            }
            case "I am not able to afford this": {
                // The feedback text adds a trailing period to the matched option.
                subscriptionPaymentActivity_Depricated.sendExitFeedback("I am not able to afford this.", true);
                break;
            }
            case "I will buy later": {
                // Closing any open buy-later dialog first leaves only one on screen before the
                // field is replaced.
                if (subscriptionPaymentActivity_Depricated.buyLaterDialog != null && subscriptionPaymentActivity_Depricated.buyLaterDialog.isShowing()) {
                    subscriptionPaymentActivity_Depricated.buyLaterDialog.dismiss();
                }
                AnswerSubscriptionDialogBinding answerSubscriptionDialogBinding = AnswerSubscriptionDialogBinding.inflate(subscriptionPaymentActivity_Depricated.getLayoutInflater());
                ((LinearLayout)answerSubscriptionDialogBinding.titleLayout).setVisibility(View.VISIBLE);
                // exitOptionTitles is read with the same index, so it must be at least as long as
                // exitOptions.
                answerSubscriptionDialogBinding.titleText.setText(subscriptionPaymentActivity_Depricated.exitOptionTitles[n]);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(subscriptionPaymentActivity_Depricated);
                // Because the dialog is not cancelable, the user leaves it only through the skip
                // or submit texts wired below.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView((LinearLayout)answerSubscriptionDialogBinding.rootView);
                subscriptionPaymentActivity_Depricated.buyLaterDialog = dialogBuilder.create();
                PaymentOptionClickListener paymentOptionClickListener = new PaymentOptionClickListener(subscriptionPaymentActivity_Depricated);
                answerSubscriptionDialogBinding.skipText.setOnClickListener(paymentOptionClickListener);
                // The position is passed on so the submit handler knows which option the answer
                // belongs to.
                FeedbackSubmitListener2 feedbackSubmitListener2 = new FeedbackSubmitListener2(subscriptionPaymentActivity_Depricated, answerSubscriptionDialogBinding, n);
                answerSubscriptionDialogBinding.submitText.setOnClickListener(feedbackSubmitListener2);
                subscriptionPaymentActivity_Depricated.buyLaterDialog.setOnShowListener(new DialogShowListener());
                try {
                    // break leaves the switch, and so the method, without showing the dialog when
                    // the activity is going away.
                    if (subscriptionPaymentActivity_Depricated.isFinishing()) break;
                    if (subscriptionPaymentActivity_Depricated.isDestroyed()) break;
                    // A color of 0 is fully transparent, so only the inflated layout's own
                    // background shows.
                    subscriptionPaymentActivity_Depricated.buyLaterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    subscriptionPaymentActivity_Depricated.buyLaterDialog.show();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case "I have a question": {
                InfinityBannerFaqBinding infinityBannerFaqBinding = InfinityBannerFaqBinding.inflate(subscriptionPaymentActivity_Depricated.getLayoutInflater());
                // Without a loaded FAQ response no dialog is built, and the binding inflated above
                // is dropped.
                if (subscriptionPaymentActivity_Depricated.faqResponse == null) {
                    return;
                }
                // These are two separate copies. The adapter shows faqList, which the search
                // watcher and clear action edit, while allFaqs keeps the full set to rebuild from.
                ArrayList faqList = new ArrayList<>(subscriptionPaymentActivity_Depricated.faqResponse.getBundleFaqs());
                ArrayList allFaqs = new ArrayList<>(subscriptionPaymentActivity_Depricated.faqResponse.getBundleFaqs());
                FaqExpandableAdapter faqExpandableAdapter = new FaqExpandableAdapter(faqList, true, subscriptionPaymentActivity_Depricated);
                ((NonScrollExpandableListView)infinityBannerFaqBinding.faqListView).setAdapter(faqExpandableAdapter);
                // The group count is set to the initial number of FAQs before the first refresh.
                faqExpandableAdapter.fixedGroupCount = faqList.size();
                faqExpandableAdapter.notifyDataSetChanged();
                // With no FAQs the view-all row is hidden, since 8 is View.GONE.
                if (faqList.size() == 0) {
                    infinityBannerFaqBinding.viewAllLayout.setVisibility(8);
                }
                SearchTextWatcher searchTextWatcher = new SearchTextWatcher(faqExpandableAdapter, infinityBannerFaqBinding, faqList, allFaqs);
                infinityBannerFaqBinding.searchEditText.addTextChangedListener(searchTextWatcher);
                MultiActionClickListener multiActionClickListener = new MultiActionClickListener(infinityBannerFaqBinding, faqList, allFaqs, faqExpandableAdapter, 0);
                infinityBannerFaqBinding.clearSearchView.setOnClickListener(multiActionClickListener);
                MultiActionClickListener2 multiActionClickListener2 = new MultiActionClickListener2(0, subscriptionPaymentActivity_Depricated, infinityBannerFaqBinding);
                infinityBannerFaqBinding.askQuestionView.setOnClickListener(multiActionClickListener2);
                ClickActionListener2 clickActionListener2 = new ClickActionListener2(infinityBannerFaqBinding, 3);
                infinityBannerFaqBinding.viewAllLayout.setOnClickListener(clickActionListener2);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(subscriptionPaymentActivity_Depricated);
                dialogBuilder.setView(infinityBannerFaqBinding.scrollView);
                // Unlike the buy-later dialog this one can be cancelled, and cancelling it runs
                // PaymentCancelListener.
                dialogBuilder.setCancelable(true);
                subscriptionPaymentActivity_Depricated.faqDialog = dialogBuilder.create();
                PaymentCancelListener paymentCancelListener = new PaymentCancelListener(subscriptionPaymentActivity_Depricated);
                subscriptionPaymentActivity_Depricated.faqDialog.setOnCancelListener(paymentCancelListener);
                try {
                    if (subscriptionPaymentActivity_Depricated.isFinishing()) break;
                    if (subscriptionPaymentActivity_Depricated.isDestroyed()) break;
                    subscriptionPaymentActivity_Depricated.faqDialog.show();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case "Show me the payment options": {
                Bundle bundle = new Bundle();
                bundle.putString("Option_Name", subscriptionPaymentActivity_Depricated.exitOptions[n]);
                // The chosen text is logged under Option_Name before the proceed button is clicked
                // in code, so the payment flow starts as it would from a real tap.
                subscriptionPaymentActivity_Depricated.firebaseAnalytics.logEvent("Sub_Exitpopup_click", bundle);
                subscriptionPaymentActivity_Depricated.binding.proceedButton.performClick();
            }
        }
    }


}
