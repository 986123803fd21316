/*
 * Binds a list of Content items as cards, choosing a label, preview image and body text from each
 * item's content type, and locking or hiding cards by access and price. The constructor also
 * derives contentPageList, one ContentPageList per item except type "3", carrying a preview URL
 * that prefers the thumbnail. onBindViewHolder hides the secondary card first and then sets views
 * per type, so a recycled holder does not keep the previous row's card. Card clicks go to
 * ContentClickListener2 with the adapter, holder and item, and isPurchased and hideLocked are read
 * on every bind, so the price rules follow their current values.
 */
package com.valmerix.adapter;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ContentItemBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final FirebaseAnalytics firebaseAnalytics;
    public final Activity activity;
    public final List<Content> contents;
    public final String category;
    public final String topicName;
    public final boolean hideLocked;
    public boolean isPurchased = false;
    /**
     * Formats with at most one decimal digit and no trailing zero, so 3.0 gives "3" and 2.56 gives
     * "2.6".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public final int subjectId;
    public final String sectionName;
    public String nameText;
    public String statusText;
    public int rank;
    public String detailText;
    public String label;
    public int count;
    public final UserCacheManager userCacheManager;
    public String subtitle;
    public String descriptionText;
    public int duration;
    public int score;
    public String typeLabel;
    public String contentType;
    public String thumbnailUrl;
    public String videoUrl;
    public String docUrl;
    public String dateText;
    public String imageUrl;
    public String code;
    public int position;

    public String extraInfo;
    public final SharedPreferences sharedPreferences;
    public final ArrayList<ContentPageList> contentPageList;

    /**
     * This inner holder's item view is the card root of its ContentItemBinding.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ContentItemBinding binding;

        public ContentViewHolder(ContentItemBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * contents is kept as given and read by position in getItemCount and onBindViewHolder, and its
     * entries are cast to Content in the loop below.
     */
    public ContentAdapter(FirebaseAnalytics firebaseAnalytics, Activity activity, List contents, String category, int subjectId, String topicName, String sectionName, boolean isPurchased, boolean hideLocked) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.contents = contents;
        this.activity = activity;
        this.category = category;
        this.userCacheManager = new UserCacheManager(activity);
        this.isPurchased = isPurchased;
        this.subjectId = subjectId;
        this.topicName = topicName;
        this.sectionName = sectionName;
        new LinkedHashMap();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.sharedPreferences = sharedPreferences;
        com.facebook.appevents.AppEventsLogger.newLogger(activity);
        // Built once here from the constructor's contents, so entries added to that list later
        // never reach contentPageList.
        this.contentPageList = new ArrayList<>();
        for (Content content : (List<Content>) contents) {
            // the thumbnail wins over the plain image when present
            String previewUrl = content.getImageUrl();
            if (!TextUtils.isEmpty(content.getThumbnailUrl())) {
                previewUrl = content.getThumbnailUrl();
            }
            // Type "2" items put their question info in the description slot and their description
            // in the next one, with "q" as the kind, while type "3" items are skipped. For types
            // "1", "3", "2" the adapter has three rows but contentPageList has two entries, so its
            // indexes don't line up with positions.
            if ("2".equals(content.getType())) {
                this.contentPageList.add(new ContentPageList(content.getId(), content.getType(), String.valueOf(content.getId()), content.getTitle(), content.getQuestionInfo(), content.getDescription(), category, "q", previewUrl));
            } else if (!"3".equals(content.getType())) {
                this.contentPageList.add(new ContentPageList(content.getId(), content.getType(), String.valueOf(content.getId()), content.getTitle(), content.getDescription(), "", category, content.getContentType(), previewUrl));
            }
        }
        this.hideLocked = hideLocked;
    }

    @Override
    public final int getItemCount() {
        // Counts every item, including type "3" ones left out of contentPageList.
        return this.contents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        final Content content = this.contents.get(position);
        Context context = this.activity;
        String themeMode = CommonUtil.Companion.getThemeMode(context);
        // 16 is Configuration.UI_MODE_NIGHT_NO
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        ContentItemBinding contentItemBinding = contentViewHolder.binding;
        // nightMode holds the uiMode night bits (mask 48). The card stays enabled without an
        // overlay when the item is accessible, or when themeMode isn't "dark_mode_no" and the
        // system is not in day mode. For example, an inaccessible item with themeMode
        // "dark_mode_no" gets the white gradient and a disabled card, while the same item under
        // another theme with night bits 32 stays enabled.
        if (content.isAccessible() || (!themeMode.equalsIgnoreCase("dark_mode_no") && nightMode != 16)) {
            ((CardView) contentItemBinding.cardView).setForeground(null);
            ((CardView) contentItemBinding.cardView).setEnabled(true);
        } else {
            ((CardView) contentItemBinding.cardView).setEnabled(false);
            ((CardView) contentItemBinding.cardView).setForeground(ContextCompat.getDrawable(context, R.drawable.ic_white_gradient));
        }
        contentItemBinding.titleText.setText(content.getTitle());
        // The listener gets the adapter, the holder and the bound item, so a click acts on this
        // row's Content.
        contentItemBinding.cardView.setOnClickListener(new ContentClickListener2(this, contentViewHolder, content));
        RelativeLayout relativeLayout = (RelativeLayout) contentItemBinding.secondaryCard;
        // Hidden first (8 is GONE) and shown again only by the "c" and "v" cases, because recycled
        // holders keep the visibility of the row they showed before.
        relativeLayout.setVisibility(8);
        String type = content.getContentType();
        // Switching on a String throws NullPointerException when the content type is null.
        switch (type) {
            case "c":
                relativeLayout.setVisibility(0);
                RoundedImageView roundedImageView = (RoundedImageView) contentItemBinding.container;
                // Type "c" gets a plain color as its image and the video label, with no network
                // load.
                roundedImageView.setImageResource(R.color.colorPrimaryLight);
                contentItemBinding.subtitleText.setText(R.string.video);
                if (TextUtils.isEmpty(content.getDescription())) {
                    contentItemBinding.bodyText.setVisibility(8);
                    break;
                } else {
                    contentItemBinding.bodyText.setVisibility(0);
                    contentItemBinding.bodyText.setText(content.getDescription());
                    break;
                }
            case "f":
            case "p":
            case "t":
                // Document-like types load their image when there is one and fall back to a local
                // drawable.
                if (!TextUtils.isEmpty(content.getImageUrl())) {
                    Activity activity = this.activity;
                    CommonUtil.Companion.loadImage(activity, (RoundedImageView) contentItemBinding.container, content.getImageUrl(), content.getImageUrl(), "p", true);
                } else {
                    ((RoundedImageView) contentItemBinding.container).setImageResource(R.drawable.ic_doc_get_started);
                }
                contentItemBinding.subtitleText.setText(R.string.doc);
                if (TextUtils.isEmpty(content.getDescription())) {
                    contentItemBinding.bodyText.setVisibility(8);
                    break;
                } else {
                    contentItemBinding.bodyText.setVisibility(0);
                    contentItemBinding.bodyText.setText(content.getDescription());
                    break;
                }
            case "v":
                // The loader gets both the thumbnail and the image URL and runs even when both are
                // empty. The two branches below then differ only in whether the secondary card is
                // shown.
                CommonUtil.Companion.loadImage(this.activity, (RoundedImageView) contentItemBinding.container, content.getThumbnailUrl(), content.getImageUrl(), "v", true);
                if (!TextUtils.isEmpty(content.getThumbnailUrl()) || !TextUtils.isEmpty(content.getImageUrl())) {
                    relativeLayout.setVisibility(0);
                    contentItemBinding.subtitleText.setText(R.string.video);
                    if (TextUtils.isEmpty(content.getDescription())) {
                        contentItemBinding.bodyText.setVisibility(8);
                        break;
                    } else {
                        contentItemBinding.bodyText.setVisibility(0);
                        contentItemBinding.bodyText.setText(content.getDescription());
                        break;
                    }
                } else {
                    relativeLayout.setVisibility(8);
                    contentItemBinding.subtitleText.setText(R.string.video);
                    if (TextUtils.isEmpty(content.getDescription())) {
                        contentItemBinding.bodyText.setVisibility(8);
                        break;
                    } else {
                        contentItemBinding.bodyText.setVisibility(0);
                        contentItemBinding.bodyText.setText(content.getDescription());
                        break;
                    }
                }
            // Other types leave image, subtitle and body as the recycled holder last set them.
            default:
                break;
        }
        // priced content that is not purchased shows the extra view, and may be hidden entirely
        if (!TextUtils.isEmpty(content.getPrice()) && Double.parseDouble(content.getPrice()) > 0.0d && !this.isPurchased) {
            contentItemBinding.extraView.setVisibility(0);
        } else {
            contentItemBinding.extraView.setVisibility(8);
        }
        // The card is hidden only when the price is above zero, the item isn't purchased and
        // hideLocked is set. For example, "49", unpurchased, with hideLocked true gives GONE, but
        // the row still counts in getItemCount.
        if (TextUtils.isEmpty(content.getPrice()) || Double.parseDouble(content.getPrice()) <= 0.0d || this.isPurchased || !this.hideLocked) {
            contentItemBinding.cardView.setVisibility(0);
        } else {
            contentItemBinding.cardView.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater rather than the parent's context.
        ContentItemBinding contentItemBinding = ContentItemBinding.inflateContentItem(LayoutInflater.from(this.activity), parent);
        return new ContentViewHolder(contentItemBinding);
    }
}
