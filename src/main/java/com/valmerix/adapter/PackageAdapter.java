/*
 * Lists study packages as cards in a RecyclerView, each item built from one binding that holds
 * both an Infinity package card and an ordinary package card. Position 0 shows the Infinity card
 * when the user has no subscription; every other position, and position 0 with a subscription,
 * shows the package at that index with margins set by its place in the row. Category id and name
 * come from default shared preferences. The Infinity listeners and the buy button open
 * PaymentBaseActivity, while the image and details buttons delegate to PackageClickListener;
 * showInfinityBanner switches the Infinity card between its compact form and a wide banner.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableRes2;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    public final Activity activity;
    /**
     * May be null, and getItemCount then returns 0.
     */
    public final ArrayList<StudyPackage> items;
    /**
     * Sent as the "source" extra whenever openInfinity starts the payment screen.
     */
    public final String sourceScreen;
    /**
     * Fixed at construction; decides whether position 0 is the Infinity card.
     */
    public final boolean hasSubscription;
    /**
     * Read only while binding the Infinity card, so a new value shows once position 0 is bound
     * again; getEmptyState and setEmptyState expose the same flag.
     */
    public boolean showInfinityBanner;

    public PackageAdapter(String str, Activity activity, ArrayList<StudyPackage> arrayList, final boolean z) {
        this.activity = activity;
        this.items = arrayList;
        this.hasSubscription = z;
        this.sourceScreen = str;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DynamicTestBottomSheetBinding b = DynamicTestBottomSheetBinding.inflate(LayoutInflater.from(activity), parent);
        return new PackageViewHolder(b);
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(PackageViewHolder packageViewHolder, final int i) {
        final DynamicTestBottomSheetBinding binding = packageViewHolder.binding;

        // Read on every bind; a missing key yields the string "0" for both id and name, and that
        // "0" then ends the Infinity titles.
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(activity);
        final String catId = sh.getString("catId", "0");
        String catName = sh.getString("catName", "0");
        // Fetched for every position, though when position 0 shows the Infinity card that package
        // is not displayed.
        final StudyPackage studyPackage = this.items.get(i);
        // Only position 0 without a subscription becomes the Infinity card; the same position with
        // a subscription falls through to the ordinary card for items[0].
        if (i == 0 && !hasSubscription) {
            // root and llPackage are toggled as a pair in both branches, so a recycled holder
            // shows exactly one of the two cards.
            binding.root.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.llPackage).setVisibility(View.GONE);
            final String name = "StudyHub Infinity Package for \n" + catName;
            binding.tvInfinityTitle.setText(name);
            final String name1 = "StudyHub Infinity Package for " + catName;
            binding.tvInfinitySubtitle.setText(name1);
            ((RoundedImageView) binding.ivInfinity).setImageResource(DrawableRes2.ic_infinity_newer);
            if (showInfinityBanner) {
                binding.tvInfinitySubtitle.setVisibility(View.GONE);
                final CardView infinityBanner = (CardView) binding.cvInfinityBanner;
                infinityBanner.setVisibility(View.VISIBLE);
                final String name2 = "StudyHub Infinity Package\nfor " + catName;
                binding.tvInfinityBannerTitle.setText(name2);
                binding.cvInfinity.setVisibility(View.GONE);
                // The banner's parent must be a LinearLayout for this cast to succeed.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infinityBanner.getLayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The banner spans the screen width less the 65sdp dimension; e.g. a 1080px screen
                // with that dimension at 180px gives a 900px banner.
                params.width = (int) (metrics.widthPixels - activity.getResources().getDimension(com.intuit.sdp.R.dimen._65sdp));
                // CardView takes the radius in pixels, not dp.
                infinityBanner.setRadius(8f);
                infinityBanner.setLayoutParams(params);
            } else {
                binding.tvInfinitySubtitle.setVisibility(View.VISIBLE);
                binding.cvInfinityBanner.setVisibility(View.GONE);
                binding.cvInfinity.setVisibility(View.VISIBLE);
            }
            // The listener removes itself on its first layout pass, so the one added on each bind
            // runs once.
            binding.tvInfinityTitle.getViewTreeObserver().addOnGlobalLayoutListener(new InfinityTitleLayoutListener(packageViewHolder, sh));

        } else {
            binding.root.setVisibility(View.GONE);
            ((LinearLayout) binding.llPackage).setVisibility(View.VISIBLE);
            final String name = studyPackage.getTitle();
            binding.tvPackageTitle.setText(name);

            final CardView cv = (CardView) binding.cvPackage;
            // setMargins takes start, top, end and bottom order here as left, top, right, bottom:
            // the first card gets a 20sdp left margin, the last a 20sdp right margin, and inner
            // cards 10sdp on every side.
            if (i == 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cv.getLayoutParams();
                params.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._20sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
                cv.setLayoutParams(params);
            } else if (i == items.size() - 1) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cv.getLayoutParams();
                params.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._20sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
                cv.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cv.getLayoutParams();
                params.setMargins((int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp),
                        (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp));
                cv.setLayoutParams(params);
            }
            // No image load starts for an activity that is finishing or already destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                CommonUtil.Companion.loadImage(activity, (RoundedImageView) binding.ivPackage, studyPackage.getImage(), studyPackage.getImage(), "c", true);
            }

        }
        ((RoundedImageView) binding.ivPackage).setOnClickListener(new PackageImageClickListener(this, packageViewHolder, catId));
        ((RelativeLayout) binding.rlInfinity).setOnClickListener(new InfinityLayoutClickListener(this, catId));
        binding.btnInfinity.setOnClickListener(new InfinityButtonClickListener(this, packageViewHolder, catId));
        binding.btnInfinityDetails.setOnClickListener(new InfinityDetailsClickListener(this, packageViewHolder));
        // Only the position is captured; the package itself is looked up when the button is
        // tapped.
        binding.btnPackage.setOnClickListener(new PackageButtonClickListener(this, catId, i));
        binding.btnPackageDetails.setOnClickListener(new PackageDetailsClickListener(this, packageViewHolder));
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final DynamicTestBottomSheetBinding binding;

        public PackageViewHolder(DynamicTestBottomSheetBinding b) {
            super(b.rootLayout);
            binding = b;
        }
    }

    // The package card's picture, buy and details buttons open the package's purchase screen
    // (PackageClickListener); the Infinity card's area and buttons open the Infinity purchase screen
    // for the user's category.

    /** Opens the Infinity package's purchase screen for the category. */
    private static void openInfinity(PackageAdapter adapter, String catId) {
        // Offline, the dialog is shown and nothing opens; otherwise the click is logged and the
        // payment screen gets isInfinity true and courseId "0".
        if (!com.valmerix.util.CommonUtil.Companion.isNetworkAvailable(adapter.activity)) {
            com.valmerix.util.CommonUtil.showNoInternetDialog(adapter.activity);
            return;
        }
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(adapter.activity).logEvent("Store_Infinity_click", null);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("catId", catId);
        bundle.putBoolean("isInfinity", true);
        bundle.putString("courseId", "0");
        bundle.putString("source", adapter.sourceScreen);
        android.content.Intent intent = new android.content.Intent(adapter.activity, com.valmerix.payment.ui.PaymentBaseActivity.class);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    private static String categoryOf(PackageAdapter adapter) {
        // Reads catId fresh from default preferences each call, returning "0" when unset.
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(adapter.activity).getString("catId", "0");
    }

    /**
     * Builds one PackageClickListener per bind using the catId read at bind, and passes every tap
     * straight to it.
     */
    public static final class PackageImageClickListener implements View.OnClickListener {
        private final PackageClickListener open;

        public PackageImageClickListener(PackageAdapter adapter, PackageViewHolder holder, String catId) {
            this.open = new PackageClickListener(adapter, holder, catId);
        }

        @Override
        public void onClick(View view) {
            open.onClick(view);
        }
    }

    /**
     * Delegates like the image listener, but takes catId from categoryOf when the listener is
     * built.
     */
    public static final class PackageDetailsClickListener implements View.OnClickListener {
        private final PackageClickListener open;

        public PackageDetailsClickListener(PackageAdapter adapter, PackageViewHolder holder) {
            this.open = new PackageClickListener(adapter, holder, categoryOf(adapter));
        }

        @Override
        public void onClick(View view) {
            open.onClick(view);
        }
    }

    /** The package's buy button: the purchase screen of the package at this position. */
    public static final class PackageButtonClickListener implements View.OnClickListener {
        public final PackageAdapter adapter;
        public final String catId;
        public final int position;

        public PackageButtonClickListener(PackageAdapter adapter, String catId, int position) {
            this.adapter = adapter;
            this.catId = catId;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Offline, the dialog is shown and no payment screen opens.
            if (!com.valmerix.util.CommonUtil.Companion.isNetworkAvailable(adapter.activity)) {
                com.valmerix.util.CommonUtil.showNoInternetDialog(adapter.activity);
                return;
            }
            // The list must still hold an item at the bound position when tapped; the package used
            // is whatever sits there then.
            StudyPackage studyPackage = adapter.items.get(position);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("catId", catId);
            // isPackage and bundleId tell PaymentBaseActivity which package to sell; unlike
            // openInfinity, no source extra and no analytics event are sent.
            bundle.putBoolean("isPackage", true);
            bundle.putInt("bundleId", studyPackage.getBundleId());
            bundle.putString("courseId", "0");
            android.content.Intent intent = new android.content.Intent(adapter.activity, com.valmerix.payment.ui.PaymentBaseActivity.class);
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        }
    }

    /**
     * Tap on the Infinity card area, using the catId read at bind.
     */
    public static final class InfinityLayoutClickListener implements View.OnClickListener {
        public final PackageAdapter adapter;
        public final String catId;

        public InfinityLayoutClickListener(PackageAdapter adapter, String catId) {
            this.adapter = adapter;
            this.catId = catId;
        }

        @Override
        public void onClick(View view) {
            openInfinity(adapter, catId);
        }
    }

    /**
     * Keeps only the adapter and catId, so a tap does the same as tapping the Infinity card area.
     */
    public static final class InfinityButtonClickListener implements View.OnClickListener {
        public final PackageAdapter adapter;
        public final String catId;

        public InfinityButtonClickListener(PackageAdapter adapter, PackageViewHolder holder, String catId) {
            this.adapter = adapter;
            this.catId = catId;
        }

        @Override
        public void onClick(View view) {
            openInfinity(adapter, catId);
        }
    }

    /**
     * Takes catId from preferences at tap time rather than at bind.
     */
    public static final class InfinityDetailsClickListener implements View.OnClickListener {
        public final PackageAdapter adapter;

        public InfinityDetailsClickListener(PackageAdapter adapter, PackageViewHolder holder) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            openInfinity(adapter, categoryOf(adapter));
        }
    }

    /** Once the Infinity title is laid out: a title longer than two lines is cut to two. */
    public static final class InfinityTitleLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
        public final PackageViewHolder holder;
        public final SharedPreferences prefs;

        public InfinityTitleLayoutListener(PackageViewHolder holder, SharedPreferences prefs) {
            this.holder = holder;
            this.prefs = prefs;
        }

        @Override
        public void onGlobalLayout() {
            android.widget.TextView title = holder.binding.tvInfinityTitle;
            // Removed first so the check runs only on the first layout after binding, not on every
            // later layout pass of the tree.
            title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The title's own line break already gives at least two lines, so a category name that
            // wraps, giving three lines, is cut to two with an ellipsis at the end.
            if (title.getLineCount() > 2) {
                title.setMaxLines(2);
                title.setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
        }
    }

    /** Set by the store when its list holds one card. */
    public boolean singleItem;

    /** The search screen's name for showInfinityBanner (CourseSearchFragment). */
    public boolean getEmptyState() {
        return showInfinityBanner;
    }

    /**
     * Only stores the flag; position 0 shows the change after its next bind.
     */
    public void setEmptyState(boolean show) {
        showInfinityBanner = show;
    }
}
