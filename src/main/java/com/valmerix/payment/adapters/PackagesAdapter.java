/*
 * Lists study packages as cards. onCreateViewHolder inflates the item layout and wraps its child
 * views in a FeedbackBinding held by a PackageViewHolder. onBindViewHolder fills in the title, the
 * included-course count, the current price and a struck-through old price, sets margins by
 * position, loads the image and attaches a PackageClickListener. That listener reads context and
 * packages back from this adapter, so both fields are shared with it.
 */
package com.valmerix.payment.adapters;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.FeedbackBinding;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class PackagesAdapter extends RecyclerView.Adapter {
    /**
     * Used for preferences, resources, lifecycle checks and, through the click listener, to start
     * the payment screen.
     */
    public final Activity context;
    /**
     * May be null, in which case getItemCount reports 0 items. PackageClickListener indexes into
     * it by adapter position.
     */
    public final ArrayList<StudyPackage> packages;

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final FeedbackBinding binding;

        public PackageViewHolder(FeedbackBinding feedbackBinding) {
            super((ConstraintLayout) feedbackBinding.rootView);
            this.binding = feedbackBinding;
        }
    }

    /**
     * The list is stored as given, not copied, so later changes to it appear once the adapter is
     * notified.
     */
    public PackagesAdapter(FragmentActivity context, ArrayList arrayList) {
        this.context = context;
        this.packages = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList<StudyPackage> arrayList = this.packages;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        PackageViewHolder packageViewHolder = (PackageViewHolder) b;
        Activity activity = this.context;
        // The category id is read from default shared preferences on every bind, defaulting to
        // "0", and passed to the click listener.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String cat_id = preferences.getString("catId", "0");
        preferences.getString("catName", "0");
        StudyPackage studyPackage = this.packages.get(i);
        FeedbackBinding feedbackBinding = packageViewHolder.binding;
        feedbackBinding.titleText.setText(studyPackage.getTitle());
        final TextView textView = (TextView) feedbackBinding.secondaryView;
        // e.g. courseCount 3 shows "Includes this course+ 3 more".
        textView.setText("Includes this course+ " + studyPackage.courseCount + " more");
        final TextView textView2 = (TextView) feedbackBinding.inputView;
        // e.g. yearlyprice 499 shows "Rs. 499".
        StringBuilder sb = new StringBuilder("Rs. ");
        sb.append(studyPackage.yearlyprice);
        textView2.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder("Rs. ");
        sb2.append(studyPackage.yearlyShowingprice);
        // The strike covers the whole text, and only the first character, the "R" of "Rs.", is
        // drawn at 80% size; for "Rs. 999" the strike spans 0 to 7 and the size span spans 0 to 1.
        SpannableString spannableString = new SpannableString(sb2.toString());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
        final TextView textView3 = (TextView) feedbackBinding.ratingView;
        textView3.setText(spannableString);
        final CardView cardView = (CardView) feedbackBinding.commentContainer;
        // setMargins takes left, top, right and bottom. The first card gets a 20sdp left margin,
        // the last a 20sdp right margin, and the others 10sdp on every side. Each branch rewrites
        // all four margins, so a recycled card never keeps an edge margin from an earlier
        // position. With a single item, i == 0 wins and its right margin stays 10sdp.
        if (i == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._20sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
            cardView.setLayoutParams(layoutParams);
        } else if (i == this.packages.size() - 1) {
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams2.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._20sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
            cardView.setLayoutParams(layoutParams2);
        } else {
            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams3.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
            cardView.setLayoutParams(layoutParams3);
        }
        // Image loading is skipped once the activity is finishing or destroyed. The same URL is
        // passed for both URL arguments.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            CommonUtil.Companion.getClass();
            CommonUtil.Companion.loadImage(activity, (RoundedImageView) feedbackBinding.contentView, studyPackage.getImageUrl(), studyPackage.getImageUrl(), "c", true);
        }
        // Each bind makes a new listener that captures this holder and the category id read above.
        cardView.setOnClickListener(new PackageClickListener(this, packageViewHolder, cat_id));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_view_packages, parent, false);
        // idRes is updated before each lookup, so if a child is missing the exception names the
        // first ID that was not found.
        int idRes = R.id.cvPartnerPackage;
        final CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, idRes);
        if (cardView != null) {
            idRes = R.id.ivImage;
            final RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, idRes);
            if (roundedImageView != null) {
                idRes = R.id.tvTitle;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, idRes);
                if (titleView != null) {
                    idRes = R.id.tvincludedCourses;
                    final TextView secondaryView = (TextView) ViewBindings.findChildViewById(itemView, idRes);
                    if (secondaryView != null) {
                        idRes = R.id.tvprice;
                        final TextView ratingView = (TextView) ViewBindings.findChildViewById(itemView, idRes);
                        if (ratingView != null) {
                            idRes = R.id.tvpriceOld;
                            final TextView oldPriceView = (TextView) ViewBindings.findChildViewById(itemView, idRes);
                            if (oldPriceView != null) {
                                // Reached only when all six children were found; the root and the
                                // children are wrapped together in a FeedbackBinding.
                                return new PackageViewHolder(new FeedbackBinding((ConstraintLayout) itemView, cardView, roundedImageView, titleView, secondaryView, ratingView, oldPriceView));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; e.g. a missing tvTitle gives "Missing required
        // view with ID: " followed by that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(idRes)));
    }
}
