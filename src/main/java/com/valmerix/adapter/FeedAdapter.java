/*
 * Binds TimelineItem rows to a RecyclerView, choosing a holder from each item's view type. The
 * three fixed types get their own header or footer holders, while null items and types 59 and
 * above become zero-height empty rows. All other types become feed cards. A feed card shows a
 * question card when the item has question text, and a content card with a title otherwise. Save
 * and share taps on either card go to listeners that read this adapter's public fields. The
 * study-groups header loads the learner's groups from the backend and keeps them in groups for
 * later binds.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickActionListener;
import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.CourseItemModel;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * The discuss feed: questions with their answers and shared contents, courses and tests
 * (TimelineItem rows), with the screens' fixed rows by view type: the study-groups header (1002),
 * the classes header (1007) and the footer (1008). The question and answer texts collapse to 8
 * lines behind "view more" toggles (DescriptionLayoutListener, TitleLayoutListener and their toggle
 * listeners); share and save go through FeedShareClickListener and FeedSaveContentClickListener.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_GROUPS = 1002;
    public static final int TYPE_CLASSES = 1007;
    public static final int TYPE_FOOTER = 1008;
    /**
     * Not a backend type: it is returned for null items and unsupported types, and it falls to the
     * default branch when views are created.
     */
    public static final int TYPE_EMPTY = -1;

    public final Activity activity;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ArrayList<TimelineItem> items;
    /**
     * Sent as the click source when a question or content is opened; the full constructor uses
     * "Discuss Tab".
     */
    public final String source;
    /**
     * Null when the question-list constructor is used. The create-group action is then hidden and
     * no groups are loaded.
     */
    public final CourseListPresenter.CourseClickListener groupListener;
    public final CourseListPresenter.CourseClickListener itemListener;
    public final DiscussTabViewModel viewModel;
    public final UserCacheManager userCache;
    public final SharedPreferences prefs;
    /**
     * Another name for prefs; both hold the same default preferences.
     */
    public final SharedPreferences preferences;
    public final FirebaseAnalytics analytics;
    /** Time of the last save tap, so a second tap within a second is ignored. */
    public long pendingId;
    public final ArrayList<BundleItem> bundleItems = new ArrayList<>();
    /** The learner's class groups under the study-groups header; null until the backend answers. */
    public ArrayList<CourseItemModel> groups;
    public final FeedAdapterState state = new FeedAdapterState(this);

    /** A question list without the discuss screen's fixed rows (recent, unanswered, answered). */
    public FeedAdapter(Activity activity, ArrayList<TimelineItem> items, RecyclerView recyclerView, String source) {
        // Passes null for the fragment manager, both listeners and the view model, so the group
        // rows stay empty.
        this(activity, null, items, recyclerView, null, null, null, source);
    }

    public FeedAdapter(Activity activity, FragmentManager fragmentManager, ArrayList<TimelineItem> items, RecyclerView recyclerView,
                       CourseListPresenter.CourseClickListener groupListener, CourseListPresenter.CourseClickListener itemListener,
                       DiscussTabViewModel viewModel) {
        this(activity, fragmentManager, items, recyclerView, groupListener, itemListener, viewModel, "Discuss Tab");
    }

    private FeedAdapter(Activity activity, FragmentManager fragmentManager, ArrayList<TimelineItem> items, RecyclerView recyclerView,
                        CourseListPresenter.CourseClickListener groupListener, CourseListPresenter.CourseClickListener itemListener,
                        DiscussTabViewModel viewModel, String source) {
        this.activity = activity;
        // The activity also serves as the context.
        this.context = activity;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.groupListener = groupListener;
        this.itemListener = itemListener;
        this.viewModel = viewModel;
        this.source = source;
        // The cache, preferences and analytics instance are built from the activity once per
        // adapter.
        this.userCache = new UserCacheManager(activity);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.preferences = this.prefs;
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    /** Listener of the discuss feed's group rows. */
    public interface GroupActionListener {
        void onGroupClick(CourseItemModel group);

        void onCreateGroupClick();
    }

    /** Listener of the top-doubts tab's group rows. */
    public interface FeedActionListener {
        void onItemClicked(CourseItemModel item);

        void onCreateGroupClick();
    }

    /** What the coupon share reply needs of the feed: its adapter (context and preferences). */
    public static final class FeedAdapterState {
        public final FeedAdapter adapter;

        public FeedAdapterState(FeedAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, so items is non-null here.
        TimelineItem item = items.get(position);
        if (item == null) {
            return TYPE_EMPTY;
        }
        int viewType = item.getViewType();
        if (viewType == TYPE_GROUPS || viewType == TYPE_CLASSES || viewType == TYPE_FOOTER) {
            return viewType;
        }
        // Banner and bundle rows (1006, 59 and the like) have no view of their own here.
        return viewType >= 59 ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_GROUPS:
                // The header, then one row a group (reloadGroups adds them).
                LinearLayout groupsView = new LinearLayout(parent.getContext());
                groupsView.setOrientation(LinearLayout.VERTICAL);
                groupsView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The header goes in at index 0, which showGroups relies on when it clears every
                // row after it.
                groupsView.addView(inflater.inflate(R.layout.item_feed_header, groupsView, false));
                return new ChatGroupsHolder(groupsView);
            case TYPE_CLASSES:
                return new MyClassesHolder(inflater.inflate(R.layout.item_feed_header, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.store_fragment_watermark, parent, false));
            case TYPE_ITEM:
                return new FeedItemHolder(inflater.inflate(R.layout.item_view_timeline_no_webview, parent, false));
            default:
                // A zero-height view keeps unsupported rows in the adapter without taking up
                // space.
                View empty = new View(parent.getContext());
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(empty) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatGroupsHolder) {
            // The first bind with no groups starts a load; once the groups are stored, later binds
            // only redraw from them. Without a listener groups stays null, so each bind just
            // redraws the header.
            if (groups == null) {
                reloadGroups((ChatGroupsHolder) holder);
            } else {
                showGroups((ChatGroupsHolder) holder);
            }
        } else if (holder instanceof MyClassesHolder) {
            ((MyClassesHolder) holder).title.setText(R.string.feed_my_classes);
            ((MyClassesHolder) holder).action.setVisibility(View.GONE);
        } else if (holder instanceof FooterHolder) {
            // The footer only logs an analytics event.
            holder.itemView.setOnClickListener(v -> analytics.logEvent("DiscussScr_Watermark_Footer_click", null));
        } else if (holder instanceof FeedItemHolder) {
            bindItem((FeedItemHolder) holder, items.get(position));
        }
    }

    /** Draws the study-groups header again and asks the backend for the learner's class groups. */
    public void reloadGroups(ChatGroupsHolder holder) {
        // Draws the header at once so it is not blank while the request runs.
        showGroups(holder);
        // With no group listener the groups could not be shown, so no request is made.
        if (groupListener == null) {
            return;
        }
        CommonParams params = new CommonParams.Builder().add(userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey").build();
        RestClient.getApiService().getClassGroupList(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<CourseItemModel>>(activity, "Class_GroupList", params.toString()) {
                    @Override
                    public void success(ArrayList<CourseItemModel> body) {
                        // A null body is stored as an empty list, so later binds take the redraw
                        // path and do not request again.
                        groups = body == null ? new ArrayList<>() : body;
                        // The row is found by the holder's current position, since rows may have
                        // moved while the request ran.
                        notifyItemChanged(holder.getBindingAdapterPosition());
                    }
                });
    }

    /** The header's title and create-group action, then a row a group; a tapped group goes to groupListener. */
    private void showGroups(ChatGroupsHolder holder) {
        holder.title.setText(R.string.feed_study_groups);
        holder.action.setText(R.string.create_new_group);
        holder.action.setVisibility(groupListener == null ? View.GONE : View.VISIBLE);
        holder.action.setOnClickListener(v -> {
            if (groupListener != null) {
                groupListener.onCreateGroupClick();
            }
        });
        // Removes every child after the header at index 0, so a rebind does not add group rows
        // twice. With only the header present it removes nothing.
        holder.rows.removeViews(1, holder.rows.getChildCount() - 1);
        // Groups that are not loaded yet, or a missing listener, leave just the header.
        if (groups == null || groupListener == null) {
            return;
        }
        // One presenter is shared by all group rows of this bind, and each row's tap passes its
        // own group to ClickActionListener.
        CourseListPresenter presenter = new CourseListPresenter(groupListener);
        for (CourseItemModel group : groups) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, holder.rows, false);
            row.setText(group.getGroupName());
            row.setOnClickListener(new ClickActionListener(4, presenter, group));
            holder.rows.addView(row);
        }
    }

    private void bindItem(FeedItemHolder holder, TimelineItem item) {
        // The see-more state is reset on each bind, since a recycled holder keeps the last row's.
        holder.isAnswerVisible = true;
        holder.isQuestionVisible = true;
        holder.isAnswerCollapsed = false;
        holder.isQuestionCollapsed = false;
        // Question text decides which card is shown. Both cards' visibility is set on every bind
        // because rows are recycled.
        if (!TextUtils.isEmpty(item.getQuestion())) {
            holder.feedCard.setVisibility(View.GONE);
            holder.forumCard.setVisibility(View.VISIBLE);
            holder.questionText.setText(CommonUtil.Companion.fromHtml(item.getQuestion()));
            // Lets links inside the question HTML be tapped.
            holder.questionText.setMovementMethod(LinkMovementMethod.getInstance());
            // A new layout listener is added on every bind. It measures the text after layout so
            // the see-more toggle can be set up.
            holder.questionText.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionLayoutListener(holder));
            holder.seeMoreText.setOnClickListener(new DescriptionToggleClickListener(holder));
            if (!TextUtils.isEmpty(item.getAnswer())) {
                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.answerText.setVisibility(View.VISIBLE);
                holder.answerText.setText(CommonUtil.Companion.fromHtml(item.getAnswer()));
                holder.answerText.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(holder));
                holder.seeMore2Text.setOnClickListener(new TitleToggleClickListener(holder));
                holder.answerUserName.setText(CommonUtil.formatUserName(activity, item.getAnswerUserName()));
            } else {
                // Hides both the answer block and its toggle, so a recycled row shows neither.
                holder.answerLayout.setVisibility(View.GONE);
                holder.seeMore2Text.setVisibility(View.GONE);
            }
            // The question text handles its own touches for links, so it gets the same open
            // listener as the card.
            View.OnClickListener openQuestion = v -> CourseNavigator.openQuestion(activity, item.getQuestionId(), false, source);
            holder.forumCard.setOnClickListener(openQuestion);
            holder.questionText.setOnClickListener(openQuestion);
        } else {
            holder.forumCard.setVisibility(View.GONE);
            holder.feedCard.setVisibility(View.VISIBLE);
            // Falls back to the item's name when the title is null or empty.
            holder.contentTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getName());
            holder.feedCard.setOnClickListener(v -> openItem(item));
        }
        // Save and share are wired for both card kinds; the listeners choose what to send by item
        // type.
        holder.saveLayout.setOnClickListener(new FeedSaveContentClickListener(this, item, holder));
        holder.shareLayout.setOnClickListener(new FeedShareClickListener(this, item));
    }

    /** Opens a shared content, course or test, by the item types the share and save requests use. */
    private void openItem(TimelineItem item) {
        // Types not listed, such as 4, 5, 6 and 14, do nothing on tap. For content types the
        // numeric id must parse as a long, or the tap throws NumberFormatException.
        switch (item.getType()) {
            case 1: case 2: case 3: case 13: case 45:
                Bundle bundle = new Bundle();
                bundle.putLong("conId", Long.parseLong(item.getNumericId()));
                bundle.putString("contentType", item.getContentType());
                bundle.putString("click_src", source);
                Intent intent = new Intent(activity, ContentDisplayActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 7: case 8: case 9: case 11: case 15: case 16: case 17: case 46:
                CourseNavigator.openCourse(activity, item.getCourseId());
                break;
            case 10: case 12: case 44: case 55:
                CourseNavigator.openTest(activity, item.getTestId(), item.getTestTitle(), item.getCourseId());
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the card views once per inflated row. The four flags hold the see-more state, which
     * bindItem resets on each bind.
     */
    public static final class FeedItemHolder extends RecyclerView.ViewHolder {
        public final View feedCard;
        public final View forumCard;
        public final TextView contentTitle;
        public final TextView questionText;
        public final TextView seeMoreText;
        public final TextView answerText;
        public final TextView seeMore2Text;
        public final TextView answerUserName;
        public final LinearLayout answerLayout;
        public final LinearLayout saveLayout;
        public final LinearLayout shareLayout;
        /** Set on bind so the question text is measured once (DescriptionLayoutListener). */
        public boolean isAnswerVisible;
        /** Set on bind so the answer text is measured once (TitleLayoutListener). */
        public boolean isQuestionVisible;
        /**
         * Both collapse flags start false on each bind.
         */
        public boolean isAnswerCollapsed;
        public boolean isQuestionCollapsed;

        public FeedItemHolder(View view) {
            super(view);
            feedCard = view.findViewById(R.id.feed_card);
            forumCard = view.findViewById(R.id.forum_card);
            contentTitle = view.findViewById(R.id.tvContentTitle);
            questionText = view.findViewById(R.id.tvQuestion);
            seeMoreText = view.findViewById(R.id.tvSeeMore);
            answerText = view.findViewById(R.id.tvAnswer);
            seeMore2Text = view.findViewById(R.id.tvSeeMore2);
            answerUserName = view.findViewById(R.id.tvAnswerUserName);
            answerLayout = view.findViewById(R.id.llAnswerLayout);
            saveLayout = view.findViewById(R.id.llSave);
            shareLayout = view.findViewById(R.id.llShare);
        }
    }

    /**
     * Shared by both header rows: a title and an action text found in the header layout.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView action;

        public HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvHeaderTitle);
            action = view.findViewById(R.id.tvHeaderAction);
        }
    }

    public static final class ChatGroupsHolder extends HeaderHolder {
        /** The header at index 0, then the group rows. */
        public final LinearLayout rows;

        /**
         * The whole LinearLayout is the item view; the header ids are found inside its first
         * child.
         */
        public ChatGroupsHolder(LinearLayout view) {
            super(view);
            rows = view;
        }
    }

    /**
     * Uses the same header layout; its action is hidden on bind.
     */
    public static final class MyClassesHolder extends HeaderHolder {
        public MyClassesHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps the watermark footer, whose tap only logs an event.
     */
    public static final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
        }
    }
}
