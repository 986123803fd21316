/*
 * Handles a tap on one content row of ContentAdapter. The tap either routes locked content toward
 * purchase or opens the content in a viewer. When the row's lock label is visible and the
 * adapter's isPurchased flag is false, a counter kept in SharedPreferences decides what happens.
 * Normally it launches PaymentBaseActivity, but when the counter is above three and subjectId
 * matches the stored bundle id it shows a bottom-sheet unlock popup whose buttons hand off to four
 * listener classes. The popup path first copies payment details from preferences into adapter
 * fields, which those listeners read later. Unlocked content opens in a document, flash-card or
 * display activity chosen by its content type letter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.databinding.PaymentFailureCommonBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

/**
 * One instance is bound per row. It holds the adapter, the row's holder and its Content, so a
 * click can read both the shared adapter state and the item.
 */
public final class ContentClickListener2 implements View.OnClickListener {
    /**
     * Named fragment, but it holds the ContentAdapter whose public fields serve as shared state
     * for this listener and for the popup button listeners.
     */
    public final ContentAdapter fragment;
    public final Content content;
    public final ContentAdapter.ContentViewHolder viewHolder;

    public ContentClickListener2(ContentAdapter fragment, ContentAdapter.ContentViewHolder viewHolder, Content content) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
        this.content = content;
    }

    /**
     * Reads and writes adapter fields and preferences, so the values it stores stay visible to
     * later clicks on any row of the same adapter.
     */
    @Override
    public final void onClick(View v) {
        SharedPreferences sharedPreferences = fragment.sharedPreferences;
        // count receives the stored payment_bundle_id (default 0). It is compared with subjectId
        // below to decide whether the popup's bundle applies to this content.
        fragment.count = sharedPreferences.getInt("payment_bundle_id", 0);
        fragment.firebaseAnalytics.logEvent("LearnScr_headerDocVid_content_click", null);
        ContentAdapter.ContentViewHolder viewHolder = this.viewHolder;
        Content content = this.content;
        // A visibility of 0 is View.VISIBLE. Both the visible lock and a false isPurchased are
        // needed for the locked path; otherwise the code falls through to open the content.
        if (viewHolder.binding.lockLabel.getVisibility() == 0 &&
                !fragment.isPurchased) {
            String cntType = content.getContentType();
            long contentId = content.getContentId();
            // position is reused as the persisted locked-open counter. For example, with a stored
            // 3 the else branch launches payment and stores 4; the next locked tap sees 4 > 3 and,
            // if the bundle id matches, shows the popup and stores 0.
            fragment.position = sharedPreferences.getInt("infinityOpenCountForAllDocVideo", 0);
            // After more than three locked opens, show the unlock popup instead of the payment screen
            if (fragment.position > 3 && fragment.subjectId == fragment.count) {
                boolean isInfinityPackage = content.isInfinity();
                fragment.firebaseAnalytics.logEvent("App_unlock_SubPop_View", null);
                fragment.position = 0;
                // Resetting the counter here restarts the cycle, so the popup appears again only
                // after four more payment-screen launches.
                sharedPreferences.edit().putInt("infinityOpenCountForAllDocVideo",
                        fragment.position).apply();

                // Each stored value goes into an adapter field whose name does not match its key,
                // e.g. the final amount into statusText and the currency symbol into detailText.
                // The button listeners read these fields, so this mapping must stay in step with
                // them.
                fragment.extraInfo = sharedPreferences.getString("payment_bundle_title_main", "");
                fragment.nameText = sharedPreferences.getString("payment_bundle_title", "");
                fragment.descriptionText = sharedPreferences.getString("payment_bundle_image", "");
                fragment.rank = sharedPreferences.getInt("payment_default_payment_gateway_phonepe", -1);
                fragment.score = sharedPreferences.getInt("payment_default_payment_gateway_gpay", -1);
                fragment.typeLabel = sharedPreferences.getString("payment_courseid", "");
                fragment.contentType = sharedPreferences.getString("payment_catid", "");
                fragment.thumbnailUrl = sharedPreferences.getString("payment_cat_name", "");
                fragment.duration = sharedPreferences.getInt("payment_purchased_type", -1);
                fragment.videoUrl = sharedPreferences.getString("payment_currency_type", "");
                fragment.docUrl = sharedPreferences.getString("payment_bundle_end_date", "");
                fragment.imageUrl = sharedPreferences.getString("payment_actual_amount", "");
                fragment.dateText = sharedPreferences.getString("payment_invite_token", "");
                fragment.statusText = sharedPreferences.getString("payment_final_amount", "");
                fragment.label = sharedPreferences.getString("payment_gift_name", "");
                fragment.subtitle = sharedPreferences.getString("payment_gift_email", "");
                fragment.code = sharedPreferences.getString("payment_gift_phone", "");
                fragment.detailText = sharedPreferences.getString("payment_currency_symbol", "");
                sharedPreferences.getString("support_contact_number", "");

                // The stored gateway JSON is parsed into the object handed to GatewayClickListener
                // for the other-options button.
                SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway = new Gson().fromJson(sharedPreferences.getString("payment_sahred_pref_gateway", ""), SubscriptionPaymentData.DefaultPaymentGateway.class);

                Activity activity = fragment.activity;
                final PaymentUtil paymentUtil = new PaymentUtil(activity);
                final BottomSheetDialog dialog = new BottomSheetDialog(activity);
                final PaymentFailureCommonBinding binding = PaymentFailureCommonBinding.inflate(activity.getLayoutInflater());

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The transparent window background leaves only the inflated layout visible in the
                // sheet.
                dialog.setContentView(binding.rootView);
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                binding.paymentBundleTitle.setText(fragment.nameText);

                binding.paymentPrice.setText(fragment.statusText);
                // The price text is the currency symbol from detailText followed by statusText
                // parsed as a double and formatted with the adapter's decimalFormat, then passed
                // through formatAmount.
                binding.paymentPrice.setText(CommonUtil.Companion.formatAmount(fragment.detailText + fragment.decimalFormat.format(Double.parseDouble(fragment.statusText))));
                String subTitle = String.format(activity.getString(R.string.unlock_this_for) + " %s", fragment.extraInfo);
                binding.subTitle.setText(subTitle);
                binding.title.setText(R.string.locked_test);
                // Types "p" and "t" are labelled as documents, case-insensitively; every other
                // type gets the video title.
                if (cntType.equalsIgnoreCase("p") || cntType.equalsIgnoreCase("t")) {
                    binding.title.setText(R.string.locked_document);
                } else {
                    binding.title.setText(R.string.locked_video);
                }

                // The first two button listeners get the dialog and PaymentUtil so they can
                // dismiss the sheet before paying. The plans listener gets the infinity flag, id
                // and type captured at the start of the click.
                final View.OnClickListener parentFragmentClickListener = new PhonePeClickListener(fragment, dialog, paymentUtil);
                binding.phonePeCard.setOnClickListener(parentFragmentClickListener);

                final View.OnClickListener onClickListener2 = new GpayClickListener(fragment,dialog,paymentUtil);
                binding.gpayCard.setOnClickListener(onClickListener2);

                final View.OnClickListener onClickListener3 = new GatewayClickListener(fragment,dialog,defaultPaymentGateway);
                binding.otherOptionCard.setOnClickListener(onClickListener3);

                final View.OnClickListener onClickListener = new ViewMorePlansClickListener(fragment,isInfinityPackage,contentId,cntType);
                binding.viewMorePlans.setOnClickListener(onClickListener);

                // The sheet is shown only while the activity is not finishing, because showing a
                // window for a dying activity can fail; any failure is logged instead of crashing
                // the list.
                try {
                    if (!fragment.activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                fragment.firebaseAnalytics.logEvent("App_unlock_content_click", null);
                // The payment source is recorded as "AllDocVid" before the payment screen starts.
                CommonUtil.Companion.savePaymentSource(fragment.activity, "AllDocVid");
                // The bundle takes course and category values from the adapter fields category,
                // topicName and sectionName, and formats the id as "did=" plus the content id,
                // e.g. 42 gives "did=42".
                Bundle bundle = new Bundle();
                bundle.putString("courseId", fragment.category);
                bundle.putString("catId", fragment.topicName);
                bundle.putString("catName", fragment.sectionName);
                bundle.putString("source", "Paid Content");
                bundle.putInt("bundleId", fragment.subjectId);
                bundle.putBoolean("isInfinity", content.isInfinity());
                bundle.putString("id", "did=" + content.getContentId());
                if (content.getContentType().equalsIgnoreCase("p") || content.getContentType().equalsIgnoreCase("t"))
                    bundle.putString("loader", "Locked Document \nPart of Acme Infinity Package");
                else
                    bundle.putString("loader", "Locked Video \nPart of Acme Infinity Package");
                Intent intent = new Intent(fragment.activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                fragment.activity.startActivity(intent);
                // The counter only advances after a launch, and it is persisted with apply so the
                // next click, even on another row, sees it.
                fragment.position++;
                sharedPreferences.edit().putInt("infinityOpenCountForAllDocVideo",
                        fragment.position).apply();
            }
            // Returning here keeps locked content from being opened by the code below.
            return;
        }
        // Opening any "v" item broadcasts a local user_activated event and stores a flag in
        // preferences. This runs before the viewer starts.
        if (content.getContentType().equalsIgnoreCase("v")) {
            Intent intent = new Intent("user_activated");
            intent.putExtra("option", "user_activation_watch_video");
            LocalBroadcastManager.getInstance(fragment.activity).sendBroadcast(intent);
            sharedPreferences.edit().putBoolean("user_activation_watch_video", true).apply();
        }
        Intent intent;
        // The target screen is picked by type: "t" or "p" goes to DocViewerActivity, "f" goes to
        // flash cards with the id and type as extras, and anything else goes to
        // ContentDisplayActivity.
        if (content.getContentType().equalsIgnoreCase("t")
                || content.getContentType().equalsIgnoreCase("p")) {
            intent = new Intent(fragment.activity, DocViewerActivity.class);
        }else if (content.getContentType().equalsIgnoreCase("f")){
            intent = new Intent(fragment.activity, FlashCardActivityNew.class);
            intent.putExtra("content_ID", String.valueOf(content.getContentId()));
            intent.putExtra("content_TYPE",content.getType());
        } else {
            intent = new Intent(fragment.activity, ContentDisplayActivity.class);
        }
        intent.setFlags(8192);
        // Some values go directly on the intent and others into this bundle; putExtras at the
        // merge step adds the bundle's values to the intent's existing extras.
        Bundle bundle = new Bundle();
        // The whole contentPageList is serialized to JSON so the viewer receives the list along
        // with this item's adapter position.
        intent.putExtra("docsVideosList", new Gson().toJson(fragment.contentPageList));
        intent.putExtra("videoUrl", content.getVideoUrl());
        intent.putExtra("pageNo", content.getPageNo());
        intent.putExtra("directCourseId", fragment.category);
        intent.putExtra("cntTitle", content.getTitle());
        intent.putExtra("position", viewHolder.getBindingAdapterPosition());
        bundle.putLong("conId", content.getContentId());
        bundle.putString("contentType", content.getContentType());
        // TextUtils.isEmpty is true for null or "", so an item with no icon link sends its video
        // URL under content_icon_link instead.
        if (TextUtils.isEmpty(content.getIconLink())) {
            bundle.putString("content_icon_link", content.getVideoUrl());
        } else {
            bundle.putString("content_icon_link", content.getIconLink());
        }
        intent.putExtras(bundle);
        // Documents and flash cards start plainly. Other types animate ivIconImage, found inside
        // the tapped view, as a shared element named "detail_video".
        if (content.getContentType().equalsIgnoreCase("t")
                || content.getContentType().equalsIgnoreCase("p")) {
            fragment.activity.startActivity(intent);
        } else if (content.getContentType().equalsIgnoreCase("f")) {
            fragment.activity.startActivity(intent);
        }else {
            View imageView = v.findViewById(R.id.ivIconImage);

            // Shared element transition on the content icon
            Pair<View, String> pair2 = new Pair<>(imageView, "detail_video");

            ContextCompat.startActivity(fragment.activity, intent,
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.activity, pair2).toBundle());
        }
    }
}
