package com.valmerix.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.datamodels.ConversionItem;

/**
 * A tap on a currency row of the payment screen: that row alone becomes selected, the screen takes
 * its currency and price, and the list is redrawn.
 */
public final class CurrencyOptionClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_.PriceAdapter adapter;
    public final PaymentOptionActivity_Depricated_.PriceAdapter.PriceViewHolder holder;

    public CurrencyOptionClickListener(PaymentOptionActivity_Depricated_.PriceAdapter adapter,
            PaymentOptionActivity_Depricated_.PriceAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.prices == null || position >= adapter.prices.size()) {
            return;
        }
        for (ConversionItem price : adapter.prices) {
            price.setSelected(false);
        }
        ConversionItem chosen = adapter.prices.get(position);
        chosen.setSelected(true);
        PaymentOptionActivity_Depricated_ activity = adapter.getActivity();
        activity.selectedCurrency = chosen.getCurrencyCode();
        activity.selectedPrice = chosen;
        adapter.notifyDataSetChanged();
    }
}
