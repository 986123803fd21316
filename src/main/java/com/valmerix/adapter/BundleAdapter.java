/*
 * Lists study bundles as rows of title and picture, reusing the course row layout, and sends a tap
 * to the purchase screen with the bundle's id. The list reference is kept rather than copied, so
 * the rows show whatever that list holds when they are bound.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

import java.util.List;

/**
 * A row of study bundles (a teacher's profile, the created-courses screen): title and picture; a
 * tap opens the bundle's purchase screen.
 */
public final class BundleAdapter extends RecyclerView.Adapter<BundleAdapter.BundleViewHolder> {
    public final Activity activity;
    public final List<? extends BundleItem> bundles;

    public BundleAdapter(Activity activity, List<? extends BundleItem> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return bundles == null ? 0 : bundles.size();
    }

    @Override
    public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BundleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course, parent, false));
    }

    @Override
    public void onBindViewHolder(BundleViewHolder holder, int position) {
        BundleItem bundle = bundles.get(position);
        // The title is preferred; a bundle without one shows its name instead.
        holder.title.setText(bundle.getTitle() != null ? bundle.getTitle() : bundle.getName());
        CommonUtil.Companion.loadImage(activity, holder.image, bundle.getImageUrl(), bundle.getImageUrl(), "c", false);
        holder.itemView.setOnClickListener(v -> {
            // The network is checked when the row is tapped, not when it is bound, so a row bound
            // while offline still works once the connection is back.
            if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                CommonUtil.showNoInternetDialog(activity);
                return;
            }
            Bundle extras = new Bundle();
            extras.putInt("bundleId", bundle.getBundleId());
            // The purchase screen gets course id "0" alongside the bundle id, and "Bundle List" as
            // the source of the purchase.
            extras.putString("courseId", "0");
            extras.putString("source", "Bundle List");
            Intent intent = new Intent(activity, PaymentBaseActivity.class);
            intent.putExtras(extras);
            activity.startActivity(intent);
        });
    }

    /**
     * Looks up the title and image views once per inflated row, so binding only sets their
     * content.
     */
    public static final class BundleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public BundleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            image = view.findViewById(R.id.ivCourseImage);
        }
    }
}
