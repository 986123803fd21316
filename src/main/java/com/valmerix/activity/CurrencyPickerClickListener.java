/*
 * On click, opens a bottom sheet listing the activity's price list, logging an analytics event for
 * the click and another when the sheet is actually shown.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.databinding.RecyclerDialogBinding;
import com.valmerix.datamodels.ConversionResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class CurrencyPickerClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public CurrencyPickerClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firebaseAnalytics.logEvent("Sub_intnational_curr_click", null);

        ArrayList<com.valmerix.datamodels.ConversionItem> modelArrayList = activity.priceList;
        RecyclerDialogBinding binding1 = RecyclerDialogBinding.inflatePaymentOptions(activity.getLayoutInflater());
        // The new sheet is stored on the activity, replacing any earlier reference held there.
        activity.bottomSheet = new BottomSheetDialog(activity);
        activity.bottomSheet.setContentView(binding1.rootView);
        activity.bottomSheet.setCancelable(true);
        activity.bottomSheet.setCanceledOnTouchOutside(true);
        try {
            // Showing a dialog for a finishing or destroyed activity is skipped, but the adapter
            // is still attached below either way.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.firebaseAnalytics.logEvent("Sub_curr_popup_view", null);
                activity.bottomSheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PriceAdapter is an inner class of the activity, so it is created through the activity
        // instance and is given the same priceList read at the start of the click.
        PaymentOptionActivity_Depricated_.PriceAdapter mPriceAdapter = activity.new PriceAdapter(modelArrayList);
        binding1.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding1.recyclerView.setAdapter(mPriceAdapter);
    }
}
