/*
 * Shows up to four recent items in a card list, drawing each as one of three cards chosen by the
 * item's type: a chapter card with its completion, a practice card (course practice or
 * incorrect-question practice), or a recently viewed content card with an icon and type label.
 * onCreateViewHolder looks up every child view once and puts a click listener on the whole item.
 * onBindViewHolder switches the three card layouts on and off and wires the nested click
 * listeners. Practice state is read from default SharedPreferences under keys built from the
 * course id, and taps log Firebase Analytics events and start activities.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.AdapterCallback;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class ContentListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final AdapterCallback callback;
    public final ArrayList<Content> contents;
    public final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Default shared preferences of the activity; onBindViewHolder reads the per-course practice
     * values from them.
     */
    public final SharedPreferences preferences;

    /**
     * Holds the child views of all three card layouts; the fields are filled by onCreateViewHolder
     * right after construction, not by this constructor, so they are null until then.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNameText;
        public TextView contentTypeText;
        public ProgressBar contentProgress;
        public ProgressBar chapterProgress;
        public TextView continueText;
        public RelativeLayout chapterLayout;
        public ConstraintLayout practiceLayout;
        public TextView pageCountText;
        public TextView percentCompleteText;
        public TextView practiceChapterText;
        public RelativeLayout recentlyViewedLayout;
        public TextView scoreText;
        public TextView titleText;
        public TextView totalQuestionsText;
        public TextView viewChapterText;
        public ImageView iconImage;
        public RelativeLayout videoIconLayout;

        public ContentViewHolder(View view) {
            super(view);
        }
    }

    public ContentListAdapter(FragmentActivity activity, AdapterCallback cVar, ArrayList arrayList) {
        this.contents = arrayList;
        this.callback = cVar;
        this.activity = activity;
        // The same FirebaseAnalytics instance is stored in both mFirebaseAnalytics and analytics,
        // so either field logs to it.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.analytics = mFirebaseAnalytics;
    }

    @Override
    public final int getItemCount() {
        ArrayList<Content> arrayList = this.contents;
        // A null list counts as empty instead of failing.
        if (arrayList == null) {
            return 0;
        }
        // Caps the list at four rows: 3 items give 3, 4 give 4, and 5 or more give 4.
        return arrayList.size() >= 5 ? 4 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        // i stays -1 unless the type matches one of the single-letter codes in the switch below;
        // -1 skips every icon branch.
        int i = -1;
        // Guards against a stale or out-of-range position; when it fails, the holder is left
        // unchanged.
        if (position != -1 && position < this.contents.size()) {
            Content content = this.contents.get(position);
            int completionPercentage = content.completionPercentage;
            // Type names are compared ignoring case, so "chapter" and "CHAPTER" both pick the
            // chapter card. Visibility 0 is View.VISIBLE and 8 is View.GONE; each branch shows its
            // own layout and hides the others because holders are reused across types.
            if (content.getType() != null && content.getType().equalsIgnoreCase("Chapter")) {
                viewHolder.chapterLayout.setVisibility(0);
                viewHolder.recentlyViewedLayout.setVisibility(8);
                viewHolder.practiceLayout.setVisibility(8);
                viewHolder.chapterNameText.setText(content.getChapterName());
                viewHolder.percentCompleteText.setText(content.completionPercentage + "% Completed");
                viewHolder.scoreText.setVisibility(8);
                viewHolder.chapterProgress.setProgress(content.completionPercentage);
                // The whole chapter card forwards its tap to this text
                // (ChapterLayoutClickListener), so both taps share one handler.
                viewHolder.viewChapterText.setOnClickListener(new ViewChapterClickListener(this, content));
                viewHolder.chapterLayout.setOnClickListener(new ChapterLayoutClickListener(viewHolder));
                return;
            }
            // Every non-chapter row hides the chapter layout before choosing between practice and
            // recently viewed.
            viewHolder.chapterLayout.setVisibility(8);
            if (content.getType() != null && content.getType().equalsIgnoreCase("PRACTICE")) {
                viewHolder.practiceLayout.setBackgroundResource(R.drawable.card_ciew_round_corner_4dp);
                viewHolder.practiceLayout.setVisibility(0);
                viewHolder.recentlyViewedLayout.setVisibility(8);
                // All per-course preference keys start with the course id as text, e.g. course 42
                // reads "42currentBundleId" and "42 page_position", the latter with a space after
                // the id.
                String valueOf = String.valueOf(content.getCourseId());
                String l = content.getChapterName();
                boolean z = this.preferences.getBoolean((valueOf + "isActiveSubscriptionOfCourseId"), false);
                int i2 = this.preferences.getInt(valueOf + "currentBundleId", 0);
                String string = this.preferences.getString(valueOf + "currentCatId", "");
                String string2 = this.preferences.getString(valueOf + "currentCatName", "");
                int i3 = this.preferences.getInt(valueOf + " page_position", 0);
                viewHolder.practiceChapterText.setText(l);
                int[] iArr = {this.preferences.getInt("practiceOpenCount", 0)};
                TextView textView = viewHolder.totalQuestionsText;
                // Picks the wording from the practiced count: 0 gives "Practice again", 1 gives "1
                // question practiced", 7 gives "7 questions practiced".
                if (i3 == 0) {
                    textView.setText("Practice again");
                } else if (i3 == 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(i3);
                    sb.append(" question practiced");
                    textView.setText(sb.toString());
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(i3);
                    sb2.append(" questions practiced");
                    textView.setText(sb2.toString());
                }
                // Preference values read at bind time are captured in the listener, so a later
                // change to them takes effect only after the row is rebound.
                viewHolder.continueText.setOnClickListener(new PracticeContinueClickListener(this, z, iArr, content, i2, string2, string));
                return;
            }
            // The incorrect-practice card reuses the practice layout with another background and
            // fixed texts, and reads no preferences.
            if (content.getType() != null && content.getType().equalsIgnoreCase("INCORRECT_PRACTICE")) {
                viewHolder.practiceLayout.setVisibility(0);
                viewHolder.recentlyViewedLayout.setVisibility(8);
                viewHolder.practiceLayout.setBackgroundResource(R.drawable.practice_incorrect_bg);
                viewHolder.practiceChapterText.setText("Practice incorrect questions");
                viewHolder.totalQuestionsText.setText("All your incorrect questions");
                TextView textView2 = viewHolder.continueText;
                textView2.setText("Practice");
                textView2.setOnClickListener(new IncorrectPracticeClickListener(this));
                return;
            }
            // Recently viewed card: hide the practice layout and show the content layout.
            viewHolder.practiceLayout.setVisibility(8);
            RelativeLayout relativeLayout = viewHolder.recentlyViewedLayout;
            relativeLayout.setVisibility(0);
            viewHolder.titleText.setText(content.getTitle());
            viewHolder.contentProgress.setProgress(content.completionPercentage);
            // Every row but the last gets a right margin of 10sdp to space the cards; with four
            // rows, positions 0 to 2 get it.
            if (position < getItemCount() - 1) {
                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, 0, (int) this.activity.getResources().getDimension(com.intuit.sdp.R.dimen._10sdp), 0);
                relativeLayout.setLayoutParams(layoutParams);
            }
            RelativeLayout relativeLayout2 = viewHolder.videoIconLayout;
            // The video overlay starts hidden; only the thumbnail branch for "v" shows it again.
            relativeLayout2.setVisibility(8);
            // A null type is treated as an empty string, which matches no type code.
            String s = content.getType() == null ? "" : content.getType();
            // Switches on the hash and confirms with equals. A one-character string hashes to its
            // character code, so "c" is 99, "f" 102, "p" 112, "t" 116 and "v" 118; these map to i
            // = 0 through 4.
            switch (s.hashCode()) {
                case 99:
                    if (s.equals("c")) {
                        i = 0;
                        break;
                    }
                    break;
                case 102:
                    if (s.equals("f")) {
                        i = 1;
                        break;
                    }
                    break;
                case 112:
                    if (s.equals("p")) {
                        i = 2;
                        break;
                    }
                    break;
                case 116:
                    if (s.equals("t")) {
                        i = 3;
                        break;
                    }
                    break;
                case 118:
                    if (s.equals("v")) {
                        i = 4;
                        break;
                    }
                    break;
            }
            TextView textView3 = viewHolder.contentTypeText;
            ImageView iconImage = viewHolder.iconImage;
            TextView pageCountText = viewHolder.pageCountText;
            // i = 0 ("c") skips all inner branches to the end of the method: Vimeo icon and
            // "Video" label.
            if (i != 0) {
                if (i == 1) {
                    // Flash cards add " cards" to the count, e.g. "20" shows "20 cards"; an empty
                    // count hides the count text.
                    iconImage.setImageResource(R.drawable.ic_flashcard_icon);
                    textView3.setText(R.string.flash_Card);
                    if (TextUtils.isEmpty(content.getCountText())) {
                        pageCountText.setVisibility(8);
                        return;
                    }
                    pageCountText.setVisibility(0);
                    pageCountText.setText(content.getCountText() + " cards");
                    return;
                }
                // Any other i, including -1 for an unknown or null type, returns here without
                // setting the icon or labels.
                if (i != 2 && i != 3) {
                    if (i != 4) {
                        return;
                    }
                    // With no thumbnail URL the static video icon is shown; otherwise the overlay
                    // is made visible and the thumbnail is loaded into the icon view with type
                    // "v".
                    if (TextUtils.isEmpty(content.getThumbnailUrl()) && TextUtils.isEmpty(content.getThumbnailUrl())) {
                        iconImage.setImageResource(R.drawable.ic_video_icon);
                    } else {
                        relativeLayout2.setVisibility(0);
                        CommonUtil.Companion.loadContentThumbnail(this.activity, iconImage, content.getThumbnailUrl(), content.getThumbnailUrl(), "v", true);
                    }
                    textView3.setText("Video");
                    if (TextUtils.isEmpty(content.getCountText())) {
                        pageCountText.setVisibility(8);
                        return;
                    } else {
                        pageCountText.setVisibility(0);
                        // The video count is shown as given, with no suffix.
                        pageCountText.setText(content.getCountText());
                        return;
                    }
                }
                // Codes "p" and "t" share the document card: a thumbnail when a URL is present,
                // else the document icon, and the count followed by " Pages", e.g. "12 Pages".
                if (TextUtils.isEmpty(content.getThumbnailUrl())) {
                    iconImage.setImageResource(R.drawable.ic_doc_icon);
                } else {
                    // Passes the item's own type, so the loader receives "p" or "t".
                    CommonUtil.Companion.loadContentThumbnail(this.activity, iconImage, content.getThumbnailUrl(), content.getThumbnailUrl(), content.getType(), true);
                }
                textView3.setText("Doc");
                if (TextUtils.isEmpty(content.getCountText())) {
                    pageCountText.setVisibility(8);
                    return;
                }
                pageCountText.setVisibility(0);
                pageCountText.setText(content.getCountText() + " Pages");
                return;
            }
            iconImage.setImageResource(R.drawable.icon_vimeo_video);
            textView3.setText("Video");
            if (TextUtils.isEmpty(content.getCountText())) {
                pageCountText.setVisibility(8);
            } else {
                pageCountText.setVisibility(0);
                pageCountText.setText(content.getCountText());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToParent is false because RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_horizontal_content_new, parent, false);
        ContentViewHolder contentViewHolder = new ContentViewHolder(inflate);
        // Child views are looked up once here; the layout must contain every id, since a missing
        // one leaves its field null and binding then fails with NullPointerException.
        contentViewHolder.videoIconLayout = (RelativeLayout) inflate.findViewById(R.id.rlVidIcon);
        contentViewHolder.titleText = (TextView) inflate.findViewById(R.id.tvContentTitle);
        contentViewHolder.iconImage = (ImageView) inflate.findViewById(R.id.ivIconImage);
        contentViewHolder.recentlyViewedLayout = (RelativeLayout) inflate.findViewById(R.id.cvRecentlyViewd);
        contentViewHolder.contentProgress = (ProgressBar) inflate.findViewById(R.id.pbContentProgress);
        contentViewHolder.contentTypeText = (TextView) inflate.findViewById(R.id.tvContentType);
        contentViewHolder.pageCountText = (TextView) inflate.findViewById(R.id.tvPageCount);
        contentViewHolder.practiceLayout = (ConstraintLayout) inflate.findViewById(R.id.practicebg);
        contentViewHolder.practiceChapterText = (TextView) inflate.findViewById(R.id.tvPracticeChapter);
        contentViewHolder.totalQuestionsText = (TextView) inflate.findViewById(R.id.totalQues);
        contentViewHolder.continueText = (TextView) inflate.findViewById(R.id.tvContinue);
        contentViewHolder.chapterLayout = (RelativeLayout) inflate.findViewById(R.id.rlChapter);
        contentViewHolder.chapterNameText = (TextView) inflate.findViewById(R.id.tvChapterName);
        contentViewHolder.percentCompleteText = (TextView) inflate.findViewById(R.id.tvPercentComplete);
        contentViewHolder.scoreText = (TextView) inflate.findViewById(R.id.tvScore);
        contentViewHolder.viewChapterText = (TextView) inflate.findViewById(R.id.tvViewChapter);
        contentViewHolder.chapterProgress = (ProgressBar) inflate.findViewById(R.id.pbChapterProgress);
        // One listener per holder on the whole item view; it reads the holder's position at click
        // time, so it stays correct after the holder is rebound to another item.
        inflate.setOnClickListener(new ContentItemClickListener(this, contentViewHolder));
        return contentViewHolder;
    }

    // A recently viewed content opens in its viewer; a chapter card opens its course; a practice
    // card continues practice on its course; the incorrect-practice card fetches the incorrect
    // questions (IncorrectQuestionsClickListener).

    public static final class ContentItemClickListener implements View.OnClickListener {
        /**
         * The adapter whose list and activity are read at click time.
         */
        public final ContentListAdapter adapter;
        public final ContentViewHolder holder;

        public ContentItemClickListener(ContentListAdapter adapter, ContentViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the item is
            // being removed or updated; that and any index past the list are ignored.
            int position = holder.getBindingAdapterPosition();
            if (position < 0 || position >= adapter.contents.size()) {
                return;
            }
            Content content = adapter.contents.get(position);
            // Uses getContentType(), not the getType() that onBindViewHolder switches on.
            String type = content.getContentType();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putLong("conId", content.getContentId());
            bundle.putString("contentType", type);
            bundle.putString("click_src", "Recently Viewed");
            // Types "p" and "t", in any case, open DocViewerActivity; anything else, including
            // null, opens ContentDisplayActivity.
            Class<?> viewer = "p".equalsIgnoreCase(type) || "t".equalsIgnoreCase(type)
                    ? com.valmerix.contentLearn.DocViewerActivity.class
                    : com.valmerix.activity.ContentDisplayActivity.class;
            android.content.Intent intent = new android.content.Intent(adapter.activity, viewer);
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
            // Logs the open with the same source string put in the bundle.
            com.valmerix.util.CommonUtil.Companion.logContentOpened(adapter.activity, "Recently Viewed", type);
        }
    }

    public static final class ViewChapterClickListener implements View.OnClickListener {
        public final ContentListAdapter adapter;
        public final Content content;

        public ViewChapterClickListener(ContentListAdapter adapter, Content content) {
            this.adapter = adapter;
            this.content = content;
        }

        @Override
        public void onClick(View view) {
            // Logs the event with no parameters, then opens the course by its id.
            adapter.mFirebaseAnalytics.logEvent("Recent_chapter_view_click", null);
            com.valmerix.util.CourseNavigator.openCourse(adapter.activity, content.getCourseId());
        }
    }

    public static final class ChapterLayoutClickListener implements View.OnClickListener {
        public final ContentViewHolder holder;

        public ChapterLayoutClickListener(ContentViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // performClick runs the view-chapter text's listener, so tapping the whole chapter
            // card logs and navigates exactly as the text does.
            holder.viewChapterText.performClick();
        }
    }

    /** Continues practice on the card's course (the course's chapter list to practise from). */
    public static final class PracticeContinueClickListener implements View.OnClickListener {
        public final ContentListAdapter adapter;
        public final boolean isActiveSubscription;
        public final int[] attemptCounts;
        public final Content content;
        public final int bundleId;
        public final String catName;
        public final String catId;

        public PracticeContinueClickListener(ContentListAdapter adapter, boolean isActiveSubscription, int[] attemptCounts,
                                             Content content, int bundleId, String catName, String catId) {
            this.adapter = adapter;
            this.isActiveSubscription = isActiveSubscription;
            this.attemptCounts = attemptCounts;
            this.content = content;
            this.bundleId = bundleId;
            this.catName = catName;
            this.catId = catId;
        }

        @Override
        public void onClick(View view) {
            adapter.mFirebaseAnalytics.logEvent("Recent_practice_continue_click", null);
            android.content.Intent intent = new android.content.Intent(adapter.activity, com.valmerix.activity.PracticeReviseActivity.class);
            // The course id is sent as a String extra and the chapter name as courseName.
            intent.putExtra("courseId", String.valueOf(content.getCourseId()));
            intent.putExtra("courseName", content.getChapterName());
            adapter.activity.startActivity(intent);
        }
    }

    public static final class IncorrectPracticeClickListener implements View.OnClickListener {
        /**
         * Built once in the constructor and reused on every click.
         */
        private final IncorrectQuestionsClickListener fetch;

        public IncorrectPracticeClickListener(ContentListAdapter adapter) {
            this.fetch = new IncorrectQuestionsClickListener(adapter);
        }

        @Override
        public void onClick(View view) {
            // Hands the whole tap to the incorrect-questions listener.
            fetch.onClick(view);
        }
    }

    // The analytics under the name the practice listeners read it by.
    public FirebaseAnalytics analytics;

    /** The screen the list was opened from, e.g. "My Rated Content" (DocumentListFragment). */
    public String source;
}
