package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.RefreshListener;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * A user's discussion timeline on a profile (NewCompProfileActivity, TimelineFragment): the
 * questions and answers the user posted and the contents, tests and courses they shared. Long texts
 * collapse to 8 lines behind "view more" toggles; share and save go through the other-profile
 * listeners. The list pages through {@link #listener} when it is scrolled near its end.
 */
public class DiscussionTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<? extends TimelineItem> items;
    public final String joiningDate;
    /** The profile's user, compared with the signed-in user to pick the share link type. */
    public final String currentUserId;
    public final String userName;
    public final UserCacheManager userCache;
    public final SharedPreferences prefs;
    public RefreshListener listener;
    public boolean loading;
    /** The item count seen at the last scroll, and how close to the end a new page is asked for. */
    public int scrollState;
    public final int loadThreshold = 5;

    public DiscussionTimelineAdapter(Activity activity, ArrayList<? extends TimelineItem> items, RecyclerView recyclerView,
                                     String joiningDate, String currentUserId, String userName) {
        this.activity = activity;
        this.items = items;
        this.joiningDate = joiningDate;
        this.currentUserId = currentUserId;
        this.userName = userName;
        this.userCache = new UserCacheManager(activity);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (this instanceof OtherProfileTimelineAdapter && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new PaginationScrollListener((OtherProfileTimelineAdapter) this,
                    (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_timeline_no_webview, parent, false);
        return new OtherProfileTimelineAdapter.TimelineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OtherProfileTimelineAdapter.TimelineViewHolder holder = (OtherProfileTimelineAdapter.TimelineViewHolder) viewHolder;
        TimelineItem item = items.get(position);
        // The see-more state is reset on each bind, since a recycled holder keeps the last row's.
        holder.checkDescriptionLines = true;
        holder.isDescriptionExpanded = false;
        holder.checkExtraDescriptionLines = true;
        holder.isExtraDescriptionExpanded = false;
        if (holder.nameAndDate != null) {
            // A row names its own users, as TimelineAdapter does; userName (the signed-in learner's) only when it has none.
            String name = item.getUserNamesText() != null ? item.getUserNamesText() : userName;
            holder.nameAndDate.setText(TextUtils.isEmpty(item.getDate()) ? name : name + " \u2022 " + item.getDate());
        }
        if (!TextUtils.isEmpty(item.getQuestion())) {
            holder.feedCard.setVisibility(View.GONE);
            holder.forumCard.setVisibility(View.VISIBLE);
            holder.questionView.setText(CommonUtil.Companion.fromHtml(item.getQuestion()));
            holder.questionView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.questionView.getViewTreeObserver().addOnGlobalLayoutListener(new OtherProfileDescriptionLayoutListener(holder));
            holder.seeMoreView.setOnClickListener(new OtherProfileDescriptionToggleClickListener(holder));
            if (!TextUtils.isEmpty(item.getAnswer())) {
                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.answerView.setText(CommonUtil.Companion.fromHtml(item.getAnswer()));
                holder.answerView.getViewTreeObserver().addOnGlobalLayoutListener(new ExtraDescriptionLayoutListener(holder));
                holder.seeMore2View.setOnClickListener(new ExtraDescriptionToggleClickListener(holder));
            } else {
                holder.answerLayout.setVisibility(View.GONE);
                holder.seeMore2View.setVisibility(View.GONE);
            }
            holder.forumCard.setOnClickListener(v -> CourseNavigator.openQuestion(activity, item.getQuestionId(), false, "Timeline"));
        } else {
            holder.forumCard.setVisibility(View.GONE);
            holder.feedCard.setVisibility(View.VISIBLE);
            holder.contentTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getName());
            holder.feedCard.setOnClickListener(v -> openItem(item));
        }
        if (this instanceof OtherProfileTimelineAdapter) {
            OtherProfileTimelineAdapter adapter = (OtherProfileTimelineAdapter) this;
            holder.shareLayout.setOnClickListener(new OtherProfileShareClickListener(adapter, item));
            holder.saveLayout.setOnClickListener(new OtherProfileSaveContentClickListener(adapter, item, holder));
        }
    }

    /** Opens a shared course or test, by the item types the share requests use. */
    private void openItem(TimelineItem item) {
        switch (item.getType()) {
            case 7: case 8: case 9: case 11: case 15: case 16: case 17:
                CourseNavigator.openCourse(activity, item.getCourseId());
                break;
            case 10: case 12:
                CourseNavigator.openTest(activity, item.getTestId(), item.getTestTitle(), item.getCourseId());
                break;
            default:
                if (!TextUtils.isEmpty(item.getCourseId())) {
                    CourseNavigator.openCourse(activity, item.getCourseId());
                }
                break;
        }
    }
}
