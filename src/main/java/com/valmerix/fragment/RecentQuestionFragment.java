/*
 * Shows recent questions in a RecyclerView, with a placeholder panel for the loading and offline
 * states. onCreateView binds the views by hand, reads premium status from the user cache, wires
 * the retry and downloads actions and starts the first load. loadRecentQuestions shows the spinner
 * and queues a request whose response goes to a resolver holding this fragment. A local
 * content-purchased broadcast prunes some items from the shared list; its receiver is registered
 * once the view exists and removed in onDestroyView.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.databinding.DialogInputBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

public class RecentQuestionFragment extends Fragment {
    /**
     * This is set only in onCreateView. loadRecentQuestions reads its placeholder, so calling that
     * method earlier throws a NullPointerException.
     */
    public DialogInputBinding binding;
    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;
    public FeedAdapter adapter;
    /**
     * The same list object is handed to the adapter, so removals made here appear after
     * notifyDataSetChanged without a new adapter.
     */
    public ArrayList<TimelineItem> questions;
    public boolean loaded = false;
    public boolean isPremium;

    // Removes items of types 1006 and 59 once content has been purchased
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is null until onCreateView runs, and an empty list needs no refresh.
            if (questions != null && questions.size() != 0) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove inside a for-each loop would raise.
                for (Iterator<TimelineItem> iterator = questions.iterator(); iterator.hasNext(); ) {
                    TimelineItem timelineItem = iterator.next();
                    if (timelineItem.getType() == 1006 || timelineItem.getType() == 59) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_recent_question, container, false);
        int id = R.id.llPlaceHolder;
        // Each required child is looked up in turn, and id is updated before each lookup. If a
        // view is missing, the exception at the end names that view.
        View placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView != null) {
            NoInternetBinding2 noInternetBinding = NoInternetBinding2.bind(placeholderView);
            id = R.id.rvRecentQuestions;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvCourseQuestionH;
                // These three text views are only checked for presence; they are not kept.
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvHeading;
                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tvSubheading;
                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                            RelativeLayout layout = (RelativeLayout) view;
                            this.binding = new DialogInputBinding(layout, noInternetBinding, recyclerView, 1);
                            this.userCacheManager = new UserCacheManager(this.getActivity());
                            boolean premium;
                            // No cached user data counts as not premium.
                            if (this.userCacheManager.getUserData() != null && this.userCacheManager.getUserData().isPremium()) {
                                premium = true;
                            } else {
                                premium = false;
                            }

                            this.isPremium = premium;
                            if (this.getActivity() != null) {
                                // This stays null when the fragment has no activity.
                                this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
                            }

                            ((NoInternetBinding2) this.binding.placeholder).tryAgainText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry reruns the load, which shows the spinner again and
                                    // sends a new request.
                                    loadRecentQuestions();
                                }
                            });
                            ((CardView) ((NoInternetBinding2) this.binding.placeholder).downloadsCard).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), OfflineContentActivity.class));
                                }
                            });
                            // The list must exist before the adapter that wraps it.
                            this.questions = new ArrayList<>();
                            this.adapter = new FeedAdapter(this.getActivity(), this.questions, (RecyclerView) this.binding.recyclerView, "recentUnanswered");
                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
                            ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
                            // The load is queued on every view creation, so coming back to this
                            // fragment fetches the questions again.
                            this.loadRecentQuestions();
                            FirebaseAnalytics.getInstance(this.requireContext()).logEvent("Discuss_hdrQues_Recent_view", (Bundle) null);
                            if (this.getActivity() != null) {
                                // Both this registration and the removal in onDestroyView happen
                                // only when an activity is present.
                                LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.contentPurchasedReceiver, new IntentFilter("content_purchased"));
                            }

                            return (RelativeLayout) this.binding.root;
                        }
                    }
                }
            }
        }

        // This is reached when any required view is missing. getResourceName turns the last id
        // tried into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        if (this.getActivity() != null) {
            LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.contentPurchasedReceiver);
        }

        super.onDestroyView();
    }

    public final void loadRecentQuestions() {
        // The placeholder panel shows the loading text and spinner before the request goes out.
        NoInternetBinding2 noInternetBinding = ((NoInternetBinding2) binding.placeholder);
        ((RelativeLayout) noInternetBinding.rootScrollView).setVisibility(View.VISIBLE);
        noInternetBinding.placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
        ((ProgressWheel) noInternetBinding.progressWheel).startSpinning();
        ((ProgressWheel) noInternetBinding.progressWheel).setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        // putParam takes the value first and the name second.
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        final CommonParams commonParams = new CommonParams(builder);
        // The response goes to a resolver that holds this fragment, its activity and the
        // parameters as text.
        RestClient.getApiService().getRecentAnsweredQuestions(commonParams.getMap()).
                enqueue(new RecentQuestionsResolver(RecentQuestionFragment.this,
                        getActivity(),
                        commonParams.toString()));
    }
}
