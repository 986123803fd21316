/*
 * Lists the coupons offered for a purchase, each row showing its code and what it takes off. A tap
 * passes the row's current position and view to the optional ItemClickListener, and the screen
 * applies that coupon. The list is read on every bind.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CouponItem;

import java.util.List;

/**
 * The coupons offered on the payment screens: code and what it takes off; a tap hands the
 * position to the screen, which applies that coupon.
 */
public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    public final Activity activity;
    public final List<CouponItem> coupons;
    public final ItemClickListener listener;

    public CouponAdapter(Activity activity, List<CouponItem> coupons, ItemClickListener listener) {
        this.activity = activity;
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, not the stored activity.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CouponItem coupon = coupons.get(position);
        // Shows couponCode when it has text, and otherwise falls back to the code field.
        holder.code.setText(!TextUtils.isEmpty(coupon.getCouponCode()) ? coupon.getCouponCode() : coupon.code);
        // A flat amount takes precedence over a percentage. An amount of 50.0 reads "50 off", 12.5
        // reads "12.5 off" and a discount of 10 reads "10% off".
        if (coupon.offAmount > 0) {
            holder.off.setText(new java.text.DecimalFormat("#.##").format(coupon.offAmount) + " off");
        } else if (coupon.getDiscount() > 0) {
            holder.off.setText(coupon.getDiscount() + "% off");
        } else {
            // When both values are zero the text is cleared, so a recycled row keeps no earlier
            // coupon's discount.
            holder.off.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition(), v);
            }
        });
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView code;
        public final TextView off;

        public CouponViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.tvCouponCode);
            off = view.findViewById(R.id.tvCouponOff);
        }
    }
}
