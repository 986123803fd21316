/*
 * On a click, tags the host with a source string, logs analytics, inflates the learn-and-earn
 * layout, fills its texts from the host's appPrefs and puts it in a fully expanded
 * BottomSheetDialog. Three click listeners on the sheet's views each receive the host and the
 * dialog. The sheet is shown, and its view event logged, only while the host is neither finishing
 * nor destroyed.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.Course.ActionClickListener4;
import com.valmerix.R;
import com.valmerix.databinding.LayoutLearnAndEarnBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener for the home navigation drawer's share-and-earn entry. Shows
 * the learn-and-earn bottom sheet filled with the user's invite code and earn
 * amount, and logs the related analytics events.
 */
public final class ShareEarnClickListener implements View.OnClickListener {

    /**
     * Supplies everything onClick reads or writes: appPrefs, firebaseAnalytics, the layout
     * inflater, paymentRef and the activity used to build the dialog.
     */
    public final HomeActivity_Depriicated activity;

    /** @param activity the home activity hosting the share-and-earn bottom sheet */
    public ShareEarnClickListener(HomeActivity_Depriicated activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity_Depriicated host = activity;
        // Stored on the host before any view work; it matches the event name logged on the next
        // line.
        host.paymentRef = "sb_ShareApp_and_Earn";
        host.firebaseAnalytics.logEvent("sb_ShareApp_and_Earn", (Bundle) null);
        // Inflated with no parent and not attached; the dialog's setContentView below is what
        // places the root view.
        LayoutLearnAndEarnBinding layoutLearnAndEarnBinding = LayoutLearnAndEarnBinding.bindReferral(host.getLayoutInflater().inflate(R.layout.layout_learn_and_earn, (ViewGroup) null, false));
        host.firebaseAnalytics.logEvent("Popup_LearnEarn_view", null);
        ((TextView) layoutLearnAndEarnBinding.userImage).setText(R.string.learn_earn);
        View view2 = (TextView) layoutLearnAndEarnBinding.notificationLayout;
        view2.setVisibility(View.VISIBLE);
        // When no coupon code is stored, the title keeps the text the layout defines.
        String string = host.appPrefs.getString("user_coupon_code", "");
        if (!TextUtils.isEmpty(string)) {
            layoutLearnAndEarnBinding.titleView.setText(host.appPrefs.getString("user_coupon_code", ""));
        }
        // All four step texts depend on the earn amount, and if it is empty they keep the layout's
        // text; with an amount of 50 the first one reads "...earn 50 for every friend".
        String string2 = host.appPrefs.getString("converted_earn_emoney", "");
        if (!TextUtils.isEmpty(string2)) {
            Spanned fromHtml = CommonUtil.Companion.fromHtml("Share Learnly app with your invite code and earn " + string2 + " for every friend");
            ((TextView) layoutLearnAndEarnBinding.notificationButton).setText(fromHtml);
            Spanned fromHtml2 = CommonUtil.Companion.fromHtml("<b>Invite your friends<br></b> to study<br> on Learnly App");
            ((TextView) layoutLearnAndEarnBinding.rotateButton).setText(fromHtml2);
            Spanned fromHtml3 = CommonUtil.Companion.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code");
            ((TextView) layoutLearnAndEarnBinding.searchButton).setText(fromHtml3);
            Spanned fromHtml4 = CommonUtil.Companion.fromHtml("You both get<br><b>" + string2 + " as Learnly<br>Money</b>");
            ((TextView) layoutLearnAndEarnBinding.shareButton).setText(fromHtml4);
        }
        BottomSheetDialog hVar = new BottomSheetDialog(host.activity);
        hVar.setContentView(layoutLearnAndEarnBinding.rootView);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead of
        // its peek height.
        hVar.getBehavior().setState(3);
        ActionClickListener4 navClickListener = new ActionClickListener4(3, host, hVar);
        ((LinearLayout) layoutLearnAndEarnBinding.navButton).setOnClickListener(navClickListener);
        com.android.wonderslate.appinapp.views.ViewClickListener userLayoutClickListener = new com.android.wonderslate.appinapp.views.ViewClickListener(3, host, hVar);
        layoutLearnAndEarnBinding.userLayout.setOnClickListener(userLayoutClickListener);
        view2.setOnClickListener(new com.android.wonderslate.appinapp.views.ContentClickListener(4, host, hVar));
        try {
            // Showing a dialog for an activity that is finishing or destroyed fails, so the show
            // and its analytics event are skipped then; any other exception from show is caught
            // and printed so the click does not crash.
            if (!host.isFinishing() && !host.isDestroyed()) {
                hVar.show();
                host.firebaseAnalytics.logEvent("Share_popup1_view", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
