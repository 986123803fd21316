/*
 * Binds a list of ContentModel entries into cards in a RecyclerView and shows at most three of
 * them. onCreateViewHolder inflates the row layout and resolves each required child view into an
 * ItemContentSearchBinding, which it stores on the ContentViewHolder. onBindViewHolder then fills
 * that binding from the entry at the given position. Entries with an empty type are drawn as a
 * course card with document, test and video counts, and they report clicks to the
 * ItemClickListener. Entries with a type show views, rating, an unlock label and a type-specific
 * image. Whether the unlock label appears depends on the user profile read from UserCacheManager
 * when the adapter is constructed.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ContentModel;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.databinding.ItemContentSearchBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.UserCacheManager;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChapterContentAdapter extends RecyclerView.Adapter {
    public final Activity context;
    public final ItemClickListener clickListener;
    /**
     * Backing list, which may be null: getItemCount then reports 0 and onBindViewHolder does
     * nothing. Only the first three entries are ever bound.
     */
    public final ArrayList<ContentModel> items;
    /**
     * Profile snapshot taken in the constructor. Its categories are compared against each typed
     * entry's category id to decide whether the unlock label is shown.
     */
    public final UserProfile userCourseInfo;

    /**
     * Holds the binding built in onCreateViewHolder. The field is assigned right after the holder
     * is constructed, so it is null only between those two steps.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemContentSearchBinding binding;

        public ContentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it show up at
     * the next bind.
     */
    public ChapterContentAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ItemClickListener itemClickListener) {
        this.context = fragmentActivity;
        this.items = arrayList;
        this.clickListener = itemClickListener;
        // The profile is fetched only once, here, so binding rows never queries the cache. If
        // getUserData returns null, every locked typed entry shows the unlock label.
        this.userCourseInfo = UserCacheManager.Companion.getInstance(fragmentActivity).getUserData();
    }

    @Override
    public final int getItemCount() {
        ArrayList<ContentModel> arrayList = this.items;
        if (arrayList != null) {
            // Caps the row count at three: a list of 10 entries yields 3 rows, and a list of 2
            // yields 2.
            return arrayList.size() > 3 ? 3 : arrayList.size();
        }
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Fills one card from items.get(i). The title is set first. Then the entry's type chooses
     * between two layouts: an empty type shows the stats block, and a non-empty type shows the
     * rating row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, final int i) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) b;
        final ArrayList<ContentModel> arrayList = this.items;
        if (arrayList != null) {
            if (i == arrayList.size() - 1 && arrayList.size() > 1) {
                contentViewHolder.binding.rlVidIcon.setVisibility(8);
            } else {
                contentViewHolder.binding.mCardView.setVisibility(0);
            }
            // Every card first gets a ContentSelectListener. For entries with an empty type, the
            // listener set below replaces it and reports the position and model to clickListener.
            contentViewHolder.binding.mCardView.setOnClickListener(new ContentSelectListener(this, contentViewHolder));
            final ContentModel contentModel = arrayList.get(i);
            // With a subtitle, the title reads as the formatted title, then " | ", then the
            // subtitle. For example, a formatted title "Intro" and subtitle "Part 1" give "Intro |
            // Part 1". Without a subtitle, only the formatted title is shown.
            boolean isEmpty = TextUtils.isEmpty(contentModel.getSubtitle());
            ItemContentSearchBinding itemContentSearchBinding = contentViewHolder.binding;
            if (!isEmpty) {
                TextView titleText = itemContentSearchBinding.tvContentTitle;
                StringBuilder sb = new StringBuilder();
                sb.append(CommonUtil.Companion.formatTitle(contentModel.getTitle()));
                sb.append(" | ");
                sb.append(contentModel.getSubtitle());
                titleText.setText(sb.toString());
            } else {
                TextView titleText = itemContentSearchBinding.tvContentTitle;
                titleText.setText(CommonUtil.Companion.formatTitle(contentModel.getTitle()));
            }
            String contentType = contentModel.getType();
            View videosLayout = itemContentSearchBinding.llVideos;
            View testsLayout = itemContentSearchBinding.llTests;
            View documentsLayout = itemContentSearchBinding.llDocuments;
            // TextUtils.isEmpty treats null as empty, so a null or empty type marks a course-style
            // entry. In that case the stats row is made visible (0 = VISIBLE), the rating row is
            // hidden (8 = GONE) and a fixed drawable is used as the icon.
            if (TextUtils.isEmpty(contentType)) {
                itemContentSearchBinding.llCourseStats.setVisibility(0);
                itemContentSearchBinding.rlRatingCommentLayout.setVisibility(8);
                itemContentSearchBinding.ivIconImage.setImageResource(R.drawable.ic_doc_get_started);
                // Each count block is shown only for a positive count, with the singular label for
                // exactly 1 and the plural label otherwise. For example, a getDocCount() of 3
                // shows "3" with R.string.docs, and 0 hides the block.
                if (contentModel.getDocCount() > 0) {
                    documentsLayout.setVisibility(0);
                    itemContentSearchBinding.tvDocumentCount.setText(String.valueOf(contentModel.getDocCount()));
                    int docLabel;
                    if (contentModel.getDocCount() == 1) {
                        docLabel = R.string.doc;
                    } else {
                        docLabel = R.string.docs;
                    }
                    itemContentSearchBinding.tvLabelDocuments.setText(docLabel);
                } else {
                    documentsLayout.setVisibility(8);
                }
                if (contentModel.getTestCount() > 0) {
                    testsLayout.setVisibility(0);
                    itemContentSearchBinding.tvTestCount.setText(String.valueOf(contentModel.getTestCount()));
                    itemContentSearchBinding.tvLabelTests.setText(contentModel.getTestCount() == 1 ? R.string.test : R.string.tests);
                } else {
                    testsLayout.setVisibility(8);
                }
                if (contentModel.getVideoCount() > 0) {
                    videosLayout.setVisibility(0);
                    itemContentSearchBinding.tvVideoCount.setText(String.valueOf(contentModel.getVideoCount()));
                    itemContentSearchBinding.tvLabelVideos.setText(contentModel.getVideoCount() == 1 ? R.string.video : R.string.videos);
                } else {
                    videosLayout.setVisibility(8);
                }
                // The click reports the position captured at bind time together with this entry's
                // model.
                itemContentSearchBinding.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        clickListener.onItemClick(i, contentModel);
                    }
                });
                // Without videos, the last visible stat block gets the trailing margin
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Both dimensions are WRAP_CONTENT (-2), with a right margin of 10 dp converted to
                // pixels for this activity's screen density.
                layoutParams.setMargins(0, 0, ListViewUtil.dpToPx(this.context, 10), 0);
                // When both documents and tests are visible, documents get the params. The new
                // params replace whatever the block had before. When videos are visible, no params
                // change and the method returns.
                if (videosLayout.getVisibility() == 8) {
                    if (documentsLayout.getVisibility() == 0) {
                        documentsLayout.setLayoutParams(layoutParams);
                        return;
                    } else if (testsLayout.getVisibility() == 0) {
                        testsLayout.setLayoutParams(layoutParams);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // A non-empty type switches to the rating row and hides the stats row.
                itemContentSearchBinding.llCourseStats.setVisibility(8);
                itemContentSearchBinding.rlRatingCommentLayout.setVisibility(0);
                // Views and rating each appear only when positive. The rating is printed with
                // String.valueOf, so 4.5 reads "4.5" and 4.0 reads "4.0".
                if (contentModel.getViewCount() > 0) {
                    itemContentSearchBinding.imageViewContent.setVisibility(0);
                    itemContentSearchBinding.tvContentViews.setVisibility(0);
                    TextView viewsText = itemContentSearchBinding.tvContentViews;
                    StringBuilder viewsBuilder = new StringBuilder();
                    viewsBuilder.append(CommonUtil.Companion.formatCount(contentModel.getViewCount()));
                    viewsBuilder.append(" views");
                    viewsText.setText(viewsBuilder.toString());
                } else {
                    itemContentSearchBinding.imageViewContent.setVisibility(8);
                    itemContentSearchBinding.tvContentViews.setVisibility(8);
                }
                if (contentModel.getRating() > 0.0d) {
                    itemContentSearchBinding.imageViewRate.setVisibility(0);
                    itemContentSearchBinding.tvContentRating.setVisibility(0);
                    itemContentSearchBinding.tvContentRating.setText(String.valueOf(contentModel.getRating()));
                } else {
                    itemContentSearchBinding.imageViewRate.setVisibility(8);
                    itemContentSearchBinding.tvContentRating.setVisibility(8);
                }
                UserProfile userProfile = this.userCourseInfo;
                boolean showUnlock = true;
                // At this point isEnrolled only means the profile has a non-empty category list.
                // The loop below keeps it true only when a category id matches.
                boolean isEnrolled = userProfile != null && userProfile.getCategories() != null && userProfile.getCategories().size() != 0;
                // The unlock label is hidden when one of the user's categories matches the content's category
                if (isEnrolled) {
                    // Stops at the first category whose id, turned into a string, equals the
                    // entry's category id, ignoring case. For example, a category id of "12"
                    // matches an item whose id is 12. Running out of items, or an empty entry
                    // category id, sets isEnrolled to false.
                    Iterator<CategoryItem> it = userProfile.getCategories().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            isEnrolled = false;
                            break;
                        }
                        CategoryItem next = it.next();
                        if (!TextUtils.isEmpty(contentModel.getCategoryId())) {
                            if (contentModel.getCategoryId().equalsIgnoreCase(String.valueOf(next.getId()))) {
                                break;
                            }
                        }
                    }
                }
                // The unlock label is shown only for a locked entry whose category is not among
                // the user's categories. An unlocked entry never shows it.
                if (!contentModel.isLocked() || isEnrolled) {
                    showUnlock = false;
                }
                if (showUnlock) {
                    itemContentSearchBinding.tvUnlock.setVisibility(0);
                } else {
                    itemContentSearchBinding.tvUnlock.setVisibility(8);
                }
                String typeCode = contentModel.getType();
                // typeCode is non-empty in this branch, so the switch never receives null. An
                // unknown code leaves the icon as it was.
                switch (typeCode) {
                    // Video entries show the play overlay and pass both the thumbnail and the
                    // image URL. This is the only case that passes true as the last argument.
                    case "v":
                        itemContentSearchBinding.rlVidIcon.setVisibility(0);
                        ContentModel videoContent = contentModel;
                        CommonUtil.Companion.loadContentImage(this.context, itemContentSearchBinding.ivIconImage, videoContent.getVideoThumbnail(), videoContent.getImageUrl(), typeCode, true);
                        return;
                    // File entries scale the icon with FIT_CENTER and pass the image URL for both
                    // URL arguments.
                    case "f":
                        itemContentSearchBinding.ivIconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ContentModel fileContent = contentModel;
                        CommonUtil.Companion.loadContentImage(this.context, itemContentSearchBinding.ivIconImage, fileContent.getImageUrl(), fileContent.getImageUrl(), typeCode, false);
                        return;
                    // Fixed drawable, with no remote image loaded and no change to the overlay.
                    case "c":
                        itemContentSearchBinding.ivIconImage.setImageResource(R.drawable.icon_vimeo_video);
                        return;
                    // Page and test codes hide the play overlay and load the image URL as the file
                    // case does, but leave the scale type unchanged.
                    case "p":
                    case "t":
                        itemContentSearchBinding.rlVidIcon.setVisibility(8);
                        ContentModel pageContent = contentModel;
                        CommonUtil.Companion.loadContentImage(this.context, itemContentSearchBinding.ivIconImage, pageContent.getImageUrl(), pageContent.getImageUrl(), typeCode, false);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Inflates the row layout without attaching it to the parent, since RecyclerView attaches it
     * later, then resolves each child view by id. viewId is updated before every lookup, so if a
     * view is missing, the thrown exception names that id.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.itemview_vertical_content_search, recyclerView, false);
        int viewId = R.id.imageViewContent;
        ImageView contentImage = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (contentImage != null) {
            viewId = R.id.imageViewRate;
            ImageView rateImage = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (rateImage != null) {
                viewId = R.id.ivIconImage;
                RoundedImageView iconImage = (RoundedImageView) ViewBindings.findChildViewById(inflate, viewId);
                if (iconImage != null) {
                    viewId = R.id.llCourseStats;
                    LinearLayout courseStatsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                    if (courseStatsLayout != null) {
                        viewId = R.id.llDocuments;
                        LinearLayout documentsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                        if (documentsLayout != null) {
                            viewId = R.id.llSubCourses;
                            LinearLayout subCoursesLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                            if (subCoursesLayout != null) {
                                viewId = R.id.llTests;
                                LinearLayout testsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                if (testsLayout != null) {
                                    viewId = R.id.llVideos;
                                    LinearLayout videosLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                    if (videosLayout != null) {
                                        viewId = R.id.mCardView;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (cardView != null) {
                                            // The root of the inflated layout is cast to
                                            // RelativeLayout. It becomes both the binding root and
                                            // the holder's item view.
                                            RelativeLayout rootLayout = (RelativeLayout) inflate;
                                            viewId = R.id.rlRatingCommentLayout;
                                            LinearLayout ratingCommentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                            if (ratingCommentLayout != null) {
                                                viewId = R.id.rlVidIcon;
                                                RelativeLayout vidIconLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, viewId);
                                                if (vidIconLayout != null) {
                                                    viewId = R.id.tvContentRating;
                                                    TextView contentRating = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                    if (contentRating != null) {
                                                        viewId = R.id.tvContentTitle;
                                                        TextView contentTitle = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                        if (contentTitle != null) {
                                                            viewId = R.id.tvContentViews;
                                                            TextView contentViews = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                            if (contentViews != null) {
                                                                viewId = R.id.tvDocumentCount;
                                                                TextView documentCount = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                if (documentCount != null) {
                                                                    viewId = R.id.tvLabelDocuments;
                                                                    TextView labelDocuments = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                    if (labelDocuments != null) {
                                                                        viewId = R.id.tvLabelSubCourses;
                                                                        TextView labelSubCourses = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                        if (labelSubCourses != null) {
                                                                            viewId = R.id.tvLabelTests;
                                                                            TextView labelTests = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                            if (labelTests != null) {
                                                                                viewId = R.id.tvLabelVideos;
                                                                                TextView labelVideos = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                                if (labelVideos != null) {
                                                                                    viewId = R.id.tvSubCourses;
                                                                                    TextView subCourses = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                                    if (subCourses != null) {
                                                                                        viewId = R.id.tvTestCount;
                                                                                        TextView testCount = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                                        if (testCount != null) {
                                                                                            viewId = R.id.tvUnlock;
                                                                                            TextView unlock = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                                            if (unlock != null) {
                                                                                                viewId = R.id.tvVideoCount;
                                                                                                TextView videoCount = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                                                                if (videoCount != null) {
                                                                                                    // Reached only after every lookup has succeeded. The
                                                                                                    // binding is attached to the holder immediately
                                                                                                    // after the holder is created.
                                                                                                    ItemContentSearchBinding itemContentSearchBinding = new ItemContentSearchBinding(rootLayout, contentImage, rateImage, iconImage, courseStatsLayout, documentsLayout, testsLayout, videosLayout, cardView, ratingCommentLayout, vidIconLayout, contentRating, contentTitle, contentViews, documentCount, labelDocuments, labelTests, labelVideos, testCount, unlock, videoCount);
                                                                                                    ContentViewHolder contentViewHolder = new ContentViewHolder(rootLayout);
                                                                                                    contentViewHolder.binding = itemContentSearchBinding;
                                                                                                    return contentViewHolder;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the last id tried into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
