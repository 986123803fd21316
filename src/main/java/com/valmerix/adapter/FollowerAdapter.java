/*
 * Shows each FollowerUser as a row with a name, a profile image and a tap that opens that user's
 * profile. The follow button's text and colour follow the row's state. The follow and remove
 * buttons get a FollowClickListener or RemoveFollowerClickListener built from this adapter, the
 * user and the holder, so those listeners can reach the adapter's public fields and the bound
 * views. The cached user id is read on each bind to hide the follow button on the viewer's own
 * row.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.FollowerUser;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * A followers (api type 1) or following (api type 2) list (FollowListFragment): each row opens the
 * user's profile and has a follow button (FollowClickListener); the user's own followers list also
 * has a remove button (RemoveFollowerClickListener).
 */
public final class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder> {
    public final Context context;
    public final ArrayList<FollowerUser> followers;
    public final int apiType;
    public final boolean fromOthersFollowing;
    public final UserCacheManager userCache;

    public FollowerAdapter(Context context, ArrayList<FollowerUser> followers, int apiType, boolean fromOthersFollowing) {
        this.context = context;
        this.followers = followers;
        this.apiType = apiType;
        this.fromOthersFollowing = fromOthersFollowing;
        // A single cache instance serves every bind; its user id is read again each time a row
        // binds.
        this.userCache = new UserCacheManager(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads the list without a check,
        // is never reached with null.
        return followers == null ? 0 : followers.size();
    }

    @Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false));
    }

    @Override
    public void onBindViewHolder(FollowerViewHolder holder, int position) {
        FollowerUser user = followers.get(position);
        holder.userName.setText(user.getName());
        CommonUtil.loadProfileImage(context, holder.userImage, user.getImageUrl(), user.getImageUrl(), "u", true);
        // The lambda captures this row's user, and each rebind of a recycled holder replaces it.
        holder.itemView.setOnClickListener(v -> CourseNavigator.openUserProfile(context, user.getUserId()));
        // The cached id is turned into a string and compared with the row's id, ignoring case; for
        // example, a cached 42 matches "42" and hides the button.
        if (String.valueOf(userCache.getUserId()).equalsIgnoreCase(user.getUserId())) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            // Following takes precedence, so a mutual follow shows "following"; otherwise a user
            // who follows the viewer gets "follow back" in red.
            if (user.isFollowing()) {
                holder.followButton.setTextColor(context.getResources().getColor(R.color.almost_black));
                holder.followButton.setText(R.string.following);
            } else {
                holder.followButton.setTextColor(context.getResources().getColor(R.color.red));
                holder.followButton.setText(user.isFollower() ? R.string.follow_back : R.string.follow);
            }
            holder.followButton.setOnClickListener(new FollowClickListener(this, user, holder));
        }
        // Only apiType 1 lists not reached from another user's following show remove; for example,
        // apiType 2 always hides it.
        if (apiType == 1 && !fromOthersFollowing) {
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.removeButton.setOnClickListener(new RemoveFollowerClickListener(this, user, holder));
        } else {
            // Visibility is set in both branches because recycled holders keep the previous row's
            // state.
            holder.removeButton.setVisibility(View.GONE);
        }
    }

    public static final class FollowerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView userImage;
        public final TextView userName;
        public final TextView followButton;
        public final TextView removeButton;

        public FollowerViewHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.ivUserImage);
            userName = view.findViewById(R.id.tvUserName);
            followButton = view.findViewById(R.id.tvFollow);
            removeButton = view.findViewById(R.id.tvRemove);
        }
    }
}
