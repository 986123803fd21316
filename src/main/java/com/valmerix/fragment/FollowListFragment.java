/*
 * Shows a user's followers or followed accounts in a pull-to-refresh list. onCreateView inflates
 * the layout, creates the people list that it shares with FollowerAdapter, and calls loadPeople;
 * the swipe gesture and the try-again button call loadPeople too. loadPeople picks the followers
 * or following request from the api_type argument. The matching resolver refills the shared list
 * in place, then shows either the rows or a placeholder, or the no-internet layout on a network
 * error. Every view field must be bound before loadPeople runs, because both it and the callbacks
 * use those fields directly.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.FollowerAdapter;
import com.valmerix.datamodels.FollowerUser;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class FollowListFragment extends Fragment {
    public ProgressWheel progressWheel;
    public SwipeRefreshLayout refreshLayout;
    public FollowerAdapter peopleAdapter;
    /**
     * This is the same instance the adapter was given, so callbacks clear and refill it instead of
     * replacing it, and the adapter sees each change.
     */
    public ArrayList<FollowerUser> people;
    public RelativeLayout placeholderLayout;
    public LinearLayout noInternetLayout;
    public TextView placeholderText, retryText;
    public CardView retryCard;

    /**
     * The loading placeholder and spinner appear only when the list is empty, so a refresh over
     * existing rows keeps them on screen and relies on the swipe indicator instead. Arguments must
     * be non-null here.
     */
    public final void loadPeople() {
        if (people.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            CommonUtil.Companion companion = CommonUtil.Companion;
            placeholderText.setText(companion.getLoadingMessage(getActivity()));
            progressWheel.startSpinning();
            progressWheel.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        // A missing userid argument sends an empty string rather than failing.
        builder.add(getArguments().getString("userid",""), "UserId");
        builder.add(UserCacheManager.Companion.getInstance(getActivity()).getUserId(), "token");
        CommonParams params = new CommonParams(builder);

        // 1 requests followers and 2 requests followed accounts; any other value sends no request
        // at all.
        int apiType = getArguments().getInt("api_type");
        if (apiType == 1) {
            RestClient.getApiService().getFollowers(params.getMap())
                    .enqueue(new FollowersResolver(this, getActivity(), params.toString()));
        } else if (apiType == 2) {
            // The following request uses an inline resolver whose empty state shows a different
            // message and no invite card.
            RestClient.getApiService().getFollowing(params.getMap()).enqueue(new ResponseResolver<ArrayList<FollowerUser>>(getActivity(), "GetFollowings", params.toString()) {
                @Override
                public void onError(APIError error) {
                    // Every loading indicator is stopped before an error view is chosen; a
                    // non-network error puts the server message in the placeholder text.
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    if(error.isNetworkError()){
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void success(ArrayList<FollowerUser> followerUsers) {
                    // Returns without touching any view once the fragment has left its activity.
                    if (!isAdded()) return;
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    // followerUsers must be non-null, since ArrayList.addAll throws on null.
                    people.clear();
                    people.addAll(followerUsers);
                    if (people.size() == 0) {
                        // Tells the adapter that the shared list is now empty.
                        peopleAdapter.notifyDataSetChanged();
                        placeholderLayout.setVisibility(View.VISIBLE);
                        placeholderText.setText(R.string.no_people_found);
                    } else {
                        placeholderText.setText("");
                        placeholderLayout.setVisibility(View.GONE);
                        peopleAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_follow, container, false);

        // Created before the adapter is built so that both hold this one instance; a new list is
        // made each time the view is created.
        people = new ArrayList<>();

        progressWheel = rootView.findViewById(R.id.progress_wheel);
        refreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(() -> loadPeople());
        placeholderLayout = rootView.findViewById(R.id.rlPlaceholder);
        placeholderText = rootView.findViewById(R.id.tvPlaceholder);
        retryText = rootView.findViewById(R.id.tvRetry);
        noInternetLayout = rootView.findViewById(R.id.llNoInternet);
        retryCard = rootView.findViewById(R.id.cvRetry);

        CardView inviteCard = rootView.findViewById(R.id.cvInvite);

        RecyclerView rvPeople = rootView.findViewById(R.id.rvPeople);
        rvPeople.setNestedScrollingEnabled(false);

        // Arguments are needed in practice, because the next line reads them without a null check
        // and loadPeople reads them as well.
        int apiType = 0;
        if (getArguments() != null) apiType = getArguments().getInt("api_type");
        boolean fromOthersFollowing = getArguments().getBoolean("isFromOthersFollowing", false);

        peopleAdapter = new FollowerAdapter(getActivity(), people, apiType, fromOthersFollowing);

        rvPeople.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPeople.setAdapter(peopleAdapter);

        inviteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded() && getActivity() != null)
                    CommonUtil.Companion.showInviteDialog(getActivity());
            }
        });

        ((TextView) rootView.findViewById(R.id.tvTryAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPeople();
            }
        });
        // Runs only after every view field is bound, because loadPeople and its callbacks use
        // them.
        loadPeople();
        return rootView;
    }

    /**
     * Static resolver for the followers request that reaches the fragment's views and list only
     * through owner.
     */
    public static final class FollowersResolver extends ResponseResolver<ArrayList<FollowerUser>> {
        public final FollowListFragment owner;

        public FollowersResolver(FollowListFragment fragment, FragmentActivity activity, String log) {
            super(activity, "GetFollowers", log);
            owner = fragment;
        }

        @Override
        public void onError(APIError error) {
            // Hides the invite card that an earlier empty reply may have shown, so it does not sit
            // beside the error view.
            owner.retryCard.setVisibility(View.GONE);
            owner.progressWheel.stopSpinning();
            owner.progressWheel.setVisibility(View.GONE);
            owner.refreshLayout.setRefreshing(false);
            if(error.isNetworkError()){
                owner.noInternetLayout.setVisibility(View.VISIBLE);
            }else {
                owner.placeholderText.setText(error.getMessage());
                owner.noInternetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void success(ArrayList<FollowerUser> followerUsers) {
            // A reply that arrives after the fragment is detached is dropped before any view is
            // touched.
            if (!owner.isAdded()) return;
            owner.progressWheel.stopSpinning();
            owner.progressWheel.setVisibility(View.GONE);
            owner.refreshLayout.setRefreshing(false);
            owner.people.clear();
            owner.people.addAll(followerUsers);
            // An empty reply shows the no-followers text plus an invite card, which the following
            // branch never shows.
            if (owner.people.size() == 0) {
                // As in the following branch, the adapter is told the shared list is now empty.
                owner.peopleAdapter.notifyDataSetChanged();
                owner.placeholderLayout.setVisibility(View.VISIBLE);
                owner.placeholderText.setText(R.string.no_followers_yet);
                owner.retryText.setText(R.string.invite_friend_to_follow);
                owner.retryCard.setVisibility(View.VISIBLE);
                // setOnClickListener replaces the previous listener, so repeated empty replies
                // leave just one invite handler.
                owner.retryCard.setOnClickListener(new InviteClickListener(this));
            } else {
                owner.placeholderText.setText("");
                owner.placeholderLayout.setVisibility(View.GONE);
                owner.peopleAdapter.notifyDataSetChanged();
            }
        }

        public static final class InviteClickListener implements View.OnClickListener {
            public final FollowersResolver resolver;

            public InviteClickListener(FollowersResolver followersResolver) {
                resolver = followersResolver;
            }

            @Override
            public void onClick(View view) {
                // The invite dialog opens only while the fragment is still added and has an
                // activity.
                if (resolver.owner.isAdded() && resolver.owner.getActivity() != null)
                    CommonUtil.Companion.showInviteDialog(resolver.owner.getActivity());
            }
        }
    }
}
