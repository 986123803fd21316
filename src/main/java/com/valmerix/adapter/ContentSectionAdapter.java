/*
 * Shows a vertical list of chapters, each row holding a title and a nested RecyclerView of that
 * chapter's contents driven by a ContentAdapter, with banner rows of two kinds put in for
 * non-premium users. getItemViewType picks the row kind from the position and the shared
 * bannerShown flag, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills it. Banner text, image and analytics event names come from
 * SharedPreferences keys built from the stored category id and name, and tapping either banner
 * opens PaymentBaseActivity. filterPaid, switched through showLesson or setShowFreeOnly, decides
 * whether each chapter's nested list keeps only free items.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.AlldocvidChapterwiseParentItemBinding;
import com.valmerix.databinding.ShareDialogBinding;
import com.valmerix.databinding.TopicCardBinding;
import com.valmerix.datamodels.Chapter;
import com.valmerix.datamodels.Content;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public final class ContentSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final String sourceName;
    public final String sourceScreen;
    public final FirebaseAnalytics analytics;
    public final List<Chapter> sections;
    public final int sectionType;
    public final boolean isPremium;
    /**
     * Set once a small banner (view type 2) has been chosen in the current pass and cleared
     * whenever position 0 is asked for, so at most one type-2 row is chosen between two queries of
     * position 0.
     */
    public boolean bannerShown = false;
    public final SharedPreferences prefs;
    /**
     * Read at bind time, so a change only shows on rows that are bound again afterwards.
     */
    public boolean filterPaid;
    /**
     * Replaced by a new list on every chapter bind, and the ContentAdapter built in that bind
     * keeps the reference it was given, so earlier rows keep their own lists.
     */
    public ArrayList<Content> filteredContent;

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ShareDialogBinding binding;
        public BannerViewHolder(ShareDialogBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }

    public final class SmallBannerViewHolder extends RecyclerView.ViewHolder {
        public final TopicCardBinding binding;
        public SmallBannerViewHolder(TopicCardBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final AlldocvidChapterwiseParentItemBinding binding;
        public SectionViewHolder(AlldocvidChapterwiseParentItemBinding alldocvidChapterwiseParentItemBinding) {
            super((LinearLayout) alldocvidChapterwiseParentItemBinding.rootView);
            binding = alldocvidChapterwiseParentItemBinding;
        }
    }

    /**
     * sectionType, sourceName, sourceScreen and isPremium are handed unchanged to every nested
     * ContentAdapter, and prefs is read again on each banner bind.
     */
    public ContentSectionAdapter(FirebaseAnalytics firebaseAnalytics, boolean flag, FragmentActivity fragmentActivity, ArrayList<Chapter> list, int i, String sourceName, String sourceScreen, boolean isPremium, boolean filterPaid) {
        this.activity = fragmentActivity; //context
        this.sections = list;
        this.sectionType = i;
        this.sourceName = sourceName;
        this.sourceScreen = sourceScreen;
        this.analytics = firebaseAnalytics;
        this.isPremium = isPremium;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        this.filterPaid = filterPaid;
    }

    @Override
    public final int getItemCount() {
        // Banners are not extra rows: they take over a chapter's position, and that chapter is not
        // bound while the banner shows there.
        return this.sections.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Position 0 starts a fresh pass, so scrolling back to the top lets the small banner be
        // chosen again.
        if (position == 0) {
            bannerShown = false;
        }
        // && binds tighter than ||, so this reads ((at least two chapters and the last position)
        // or position 2) and not premium and no banner yet. With five chapters, position 2 gets
        // type 2 and position 4, the last, then falls through once position 2 was asked first;
        // with two chapters, position 1 gets it as the last row.
        if (((sections.size() >= 2) && (position==sections.size()-1) || (position == 2)) && !isPremium && !bannerShown) {
            bannerShown = true;
            return 2;
        } else if (position == 6  && !isPremium) {
            return 1;
        } else {
            // Type 3 is the chapter row; premium users only ever get this type.
            return 3;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SectionViewHolder) {
            final Chapter section = this.sections.get(position);
            filteredContent = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            ((RecyclerView) sectionViewHolder.binding.rvContent).setLayoutManager(linearLayoutManager);
            // Free-only mode collects the kept items first, so a chapter whose items are all paid
            // can be hidden instead of showing an empty list.
            if (filterPaid) {
                for (int i = 0; i < sections.get(position).getContents().size(); i++) {
                    Content content = sections.get(position).getContents().get(i);
                    // An item is kept when its price is empty, not above zero, or the user is
                    // premium. The price is parsed before isPremium is checked, so a non-empty,
                    // non-numeric price throws NumberFormatException even for premium users.
                    // Example: "" and "0" are kept, "49.0" only when isPremium.
                    if (TextUtils.isEmpty(content.getPrice()) || !(Double.parseDouble(content.getPrice()) > 0) || isPremium) {
                        filteredContent.add(content);
                    }
                }
                // With nothing kept, the title and nested list are set to GONE; the last
                // ContentAdapter argument is true in this branch and false in the unfiltered one.
                if (filteredContent.size() > 0) {
                    ((TextView) sectionViewHolder.binding.tvChapterTitle).setText(this.sections.get(position).getTitle().trim());
                    ((RecyclerView) sectionViewHolder.binding.rvContent).setAdapter(new ContentAdapter(this.analytics, this.activity, filteredContent, this.sections.get(position).getTopicName(), this.sectionType, this.sourceName, this.sourceScreen, this.isPremium, true));
                } else {
                    ((TextView) sectionViewHolder.binding.tvChapterTitle).setVisibility(View.GONE);
                    ((RecyclerView) sectionViewHolder.binding.rvContent).setVisibility(View.GONE);
                }
            } else {
                ((RecyclerView) sectionViewHolder.binding.rvContent).setAdapter(new ContentAdapter(this.analytics, this.activity, this.sections.get(position).getContents(), this.sections.get(position).getTopicName(), this.sectionType, this.sourceName, this.sourceScreen, this.isPremium, false));
                ((TextView) sectionViewHolder.binding.tvChapterTitle).setText(this.sections.get(position).getTitle().trim());
            }
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            ViewGroup.MarginLayoutParams that = (ViewGroup.MarginLayoutParams) ((CardView) bannerViewHolder.binding.hideReferralIcon).getLayoutParams();
            // setMargins takes pixels, so 35 on each side gives a different physical gap on each
            // screen density.
            that.setMargins(35, 35, 35, 35);
            ((CardView) bannerViewHolder.binding.hideReferralIcon).setLayoutParams(that);

            ((TextView) bannerViewHolder.binding.whatsAppShareText).setText("Includes " + prefs.getString(prefs.getString("catId", "") + "includedCoursesSize", "50") + "+ Courses");
            // The texts follow whatever category is stored at bind time; the course count reads
            // the key catId + "includedCoursesSize" (catId "12" gives "12includedCoursesSize") and
            // falls back to "50" when it is absent.
            bannerViewHolder.binding.valmeRixShareText.setText("for " + prefs.getString("catName", ""));


            // An empty stored image URL hides the image view; otherwise spaces in the URL are
            // turned into '+' before Picasso loads it.
            if (!prefs.getString(prefs.getString("catId", "") + "imageUrl", "").equals("")) {
                com.squareup.picasso.Picasso.get().load(prefs.getString(prefs.getString("catId", "") + "imageUrl", "").replace(" ", "+")).into((ImageView) bannerViewHolder.binding.shareHeaderText, null);
            } else {
                ((ImageView) bannerViewHolder.binding.shareHeaderText).setVisibility(View.GONE);
            }
            ((CardView) bannerViewHolder.binding.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Both banners open the same payment screen with bundleId 0 and a fixed invite
                    // code; the click event name embeds catName as it is read at click time.
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtra("bundleId", 0);
                    intent.putExtra("inviteCode", "VALMERIX200");
                    analytics.logEvent("Bnr_gen"+prefs.getString("catName", "")+"_click", null);
                    activity.startActivity(intent);
                }
            });
        } else {
            // Any holder that is neither a chapter row nor a large banner is taken to be the small
            // banner of view type 2.
            SmallBannerViewHolder smallBannerViewHolder = (SmallBannerViewHolder) holder;

            ViewGroup.MarginLayoutParams that = (ViewGroup.MarginLayoutParams) ((CardView) smallBannerViewHolder.binding.cardView).getLayoutParams();
            that.setMargins(35, 35, 35, 35);
            ((CardView) smallBannerViewHolder.binding.cardView).setLayoutParams(that);

            smallBannerViewHolder.binding.tvUnlockCourses.setText("Includes " + prefs.getString(prefs.getString("catId", "") + "includedCoursesSize", "50") + "+ Courses");
            smallBannerViewHolder.binding.tvCatName.setText("for " + prefs.getString("catName", ""));

            // Logged on every bind, so the view event repeats each time the row is bound again as
            // it scrolls back into view.
            analytics.logEvent("Bnr_ofr"+prefs.getString("catName", "")+"_View", null);
            ((CardView) smallBannerViewHolder.binding.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(activity, PaymentBaseActivity.class);
                    intent.putExtra("bundleId", 0);
                    intent.putExtra("inviteCode", "VALMERIX200");
                    analytics.logEvent("Bnr_ofr"+prefs.getString("catName", "")+"_click", null);
                    activity.startActivity(intent);
                }
            });
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 builds the large banner by hand: each required child is looked up in turn,
        // and i holds the id last tried, so the exception names the first one missing.
        if (viewType == 1) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.dynamic_banner_new, viewGroup, false);
            int i = R.id.cvViewResult;
            CardView cardView = (CardView) view;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.ivCatIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.tv1;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tvAttemptAgain;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.tvCatName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tvUnlockCourses;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.tvUnlockDocsVids;
                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                        // cvViewResult, tv1, tvAttemptAgain and tvUnlockDocsVids
                                        // are only checked for presence; the binding keeps the
                                        // root card (passed twice), the image and the two category
                                        // texts.
                                        return new BannerViewHolder(new ShareDialogBinding(cardView, cardView, imageView, textView, textView2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        } else if (viewType == 2) {
            // View type 2 relies on the generated TopicCardBinding.bind for its own child checks.
            View view = LayoutInflater.from(this.activity).inflate(R.layout.dynamic_banner_new_2, viewGroup, false);
            return new SmallBannerViewHolder(TopicCardBinding.bind(view));
        } else {
            // Any other view type, in practice 3, is a chapter row with its nested list and title.
            View view = LayoutInflater.from(this.activity).inflate(R.layout.alldocvid_chapterwise_parent_item, viewGroup, false);
            // The id looked up is rvContnt, and it is stored in the binding's rvContent field.
            int i = R.id.rvContnt;
            LinearLayout linearLayout = (LinearLayout) view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.tvChapterTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new SectionViewHolder(new AlldocvidChapterwiseParentItemBinding(linearLayout, recyclerView, textView, 0));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    // The header screen's All / Continue toggles; with showAll false
    // only the free content is listed, as filterPaid does for the other screens.
    public void showLesson(boolean showAll) {
        // The flag is the inverse of the argument: showing all turns filtering off, and
        // notifyDataSetChanged makes every row bind again under the new setting.
        filterPaid = !showAll;
        notifyDataSetChanged();
    }
    /** The Free filter of the header screen: only free content (or everything for premium users). */
    public final boolean getShowFreeOnly() {
        // Reports the filterPaid flag shared with showLesson and setShowFreeOnly.
        return filterPaid;
    }

    // The Free / All toggles set the filter as showFreeOnly.
    public final void setShowFreeOnly(boolean showFreeOnly) {
        // Unlike showLesson this does not notify the adapter; rows already bound keep their old
        // filtering until the caller refreshes them.
        filterPaid = showFreeOnly;
    }
}
