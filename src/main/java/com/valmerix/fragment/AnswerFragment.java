/*
 * Shows a feed of questions fetched from the server in a RecyclerView, with one placeholder layout
 * that serves as the loading, empty and error view. onCreateView binds the layout, builds the
 * adapter over the questions list, starts loadQuestions and registers a local receiver for
 * "content_purchased", which onDestroyView unregisters. loadQuestions requests the
 * difficult-questions list, retypes untyped items, may insert one banner item, then refills the
 * shared list and sends a second request for recent questions, handled by
 * AnswerRecentQuestionsResolver. The questions list is owned here and shared with the adapter, so
 * it is changed in place and never replaced.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.databinding.FragmentDifficultQuestionBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

public class AnswerFragment extends Fragment {
    /**
     * Set in onCreateView; every later method reaches the placeholder and RecyclerView through it,
     * so none of them may run before that.
     */
    public FragmentDifficultQuestionBinding binding;
    /**
     * The same list instance is handed to FeedAdapter; it is cleared and refilled rather than
     * reassigned, so the adapter keeps seeing the live data.
     */
    public ArrayList<TimelineItem> questions;
    public FeedAdapter feedAdapter;
    /**
     * Reset at the start of each loadQuestions, so at most one banner item is added per load.
     */
    public boolean bannerAdded = false;
    /**
     * Read once in onCreateView; a missing user record counts as not premium, and only non-premium
     * users get a banner.
     */
    public boolean isPremium;
    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;

	// Drops banner and purchase items once content has been bought
	public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
		// Runs on the local "content_purchased" broadcast and removes every item of type 1006 (the
		// banner type loadQuestions inserts) or type 59. Removal goes through the iterator so
		// changing the list during the walk does not throw ConcurrentModificationException.
		@Override public void onReceive(Context context, Intent intent) {
			// Before the first load has filled the list there is nothing to strip.
			if (questions == null || questions.size() == 0) return;
			Iterator<TimelineItem> it = questions.iterator();
			while (it.hasNext()) {
				TimelineItem item = it.next();
				if (item.getItemType() == 1006 || item.getItemType() == 59) {
					it.remove();
				}
			}
			feedAdapter.notifyDataSetChanged();
		}
	};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.fragment_difficult_question, viewGroup, false);
        // Binds the layout by hand; a missing required view ends in the exception below
        int missingId = com.valmerix.R.id.llPlaceHolder;
        // missingId always holds the ID just looked up, so the exception names the first view not
        // found; for example, if tvHeading is absent the message reports tvHeading.
        View placeholderView = ViewBindings.findChildViewById(view, missingId);
        if (placeholderView != null) {
            NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
            missingId = com.valmerix.R.id.rvDifficultQuestions;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerView != null) {
                missingId = com.valmerix.R.id.tvCourseQuestionH;
                // The heading views are only checked for presence; the binding keeps just the
                // RecyclerView, the root and the placeholder.
                if (ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = com.valmerix.R.id.tvHeading;
                    if (ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = com.valmerix.R.id.tvSubheading;
                        if (ViewBindings.findChildViewById(view, missingId) != null) {
                            binding = new FragmentDifficultQuestionBinding(0, recyclerView, (RelativeLayout) view, placeholderBinding);

                            userCacheManager = new UserCacheManager(getActivity());
                            this.isPremium = userCacheManager.getUserData() != null && userCacheManager.getUserData().isPremium();
                            if (getActivity() != null) {
                                this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
                            }


                            ((NoInternetBinding2) binding.placeholder).tryAgainText.setOnClickListener(v -> loadQuestions());

                            ((CardView) ((NoInternetBinding2) binding.placeholder).downloadsCard).setOnClickListener(v -> startActivity(new Intent(getActivity(), OfflineContentActivity.class)));
                            // Created before the adapter, which receives this exact list.
                            questions = new ArrayList<>();
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_Answer_view", null);
                            feedAdapter = new FeedAdapter(getActivity(), questions, (RecyclerView) binding.recyclerView, "difficultUnanswered");

                            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
                            ((RecyclerView) binding.recyclerView).setAdapter(feedAdapter);
                            loadQuestions();
                            if (getActivity() != null) {
                                // Registered with LocalBroadcastManager, so only broadcasts sent
                                // through the same in-app manager reach the receiver;
                                // onDestroyView unregisters it.
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
                            }

                            return (RelativeLayout) binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the ID into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Mirrors the registration in onCreateView, which is likewise skipped when there is no
        // activity.
        if (getActivity() != null) {
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
        }
        super.onDestroyView();
    }

    
    /**
     * Puts the placeholder into its loading state, then asks for difficult questions with the
     * user's token and the apiKey parameter. It is also bound to the placeholder's try-again text,
     * so it can run while items are already shown; the list is replaced only on a non-empty
     * success.
     */
    public final void loadQuestions() {
        bannerAdded = false;
        ((RelativeLayout) ((NoInternetBinding2) binding.placeholder).rootScrollView).setVisibility(View.VISIBLE);
        ((NoInternetBinding2) binding.placeholder).placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).startSpinning();
        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).setVisibility(View.VISIBLE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        userCacheManager.getUserId();

        // The second and third ResponseResolver arguments are a request label and the parameters
        // as text; success and onError below run when the call completes.
        RestClient.getApiService().getDifficultQuestions(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<TimelineItem>>(getActivity(), "Get_Recent_UnAnsweredQuestionsListWith_CatId", params.toString()) {
                    @Override
                    public void success(final ArrayList<TimelineItem> questionsArrayList) {
                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).stopSpinning();
                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).setVisibility(View.GONE);
                        // An empty response leaves the current list untouched and only changes the
                        // placeholder text.
                        if (questionsArrayList.size() != 0) {
                            for(TimelineItem ques : questionsArrayList){
                                // Items of type 0 are retyped by whether they carry text: empty
                                // text gives 18 and any text gives 20, so no type-0 item from this
                                // response reaches the adapter.
                                if(ques.getItemType() == 0 ){
                                    if(TextUtils.isEmpty(ques.getText())) ques.setItemType(18);
                                    else ques.setItemType(20);
                                }
                            }
                            if (!isPremium) {
                                // A banner is added only when a non-empty "banner_data" preference
                                // exists.
                                String banner_data = preferences.getString("banner_data", "");
                                if (!bannerAdded && !TextUtils.isEmpty(banner_data)) {//add banner adapter item
                                    TimelineItem item = new TimelineItem();
                                    item.setItemType(1006);
                                    // With more than five items the banner goes in at index 4,
                                    // becoming the fifth row; for example, 8 questions give 9 rows
                                    // with the banner at index 4. With five or fewer it is
                                    // appended, so 5 questions put it at index 5.
                                    if (questionsArrayList.size() > 5) {
                                        questionsArrayList.add(4, item);
                                    } else {
                                        questionsArrayList.add(item);
                                    }
                                    bannerAdded = true;
                                }
                            }
                            // Refilled in place so the adapter's reference stays valid.
                            questions.clear();
                            questions.addAll(questionsArrayList);
                            String.valueOf(questions.size());
                            feedAdapter.notifyDataSetChanged();
                            ((RelativeLayout) ((NoInternetBinding2) binding.placeholder).rootScrollView).setVisibility(View.GONE);
                        } else {
                            ((NoInternetBinding2) binding.placeholder).placeholderText.setText(R.string.nothing_here_yet);
                        }

                        ((RelativeLayout) ((NoInternetBinding2) binding.placeholder).rootScrollView).setVisibility(View.VISIBLE);
                        ((NoInternetBinding2) binding.placeholder).placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).startSpinning();
                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).setVisibility(View.VISIBLE);

                        // This runs whether or not the difficult list was empty. Nothing in this
                        // method hides the loading placeholder shown just before; the reply goes
                        // to AnswerRecentQuestionsResolver, which receives this fragment.
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.putParam(userCacheManager.getUserId(), "token");
                        builder.putParam("YOUR_API_KEY", "apiKey");
                        CommonParams params = new CommonParams(builder);
                        RestClient.getApiService().getRecentQuestions(params.getMap())
                                .enqueue(new AnswerRecentQuestionsResolver(AnswerFragment.this, getActivity(), params.toString()));

                    }

                    @Override
                    public final void onError(APIError error) {
                        // With nothing on screen the placeholder explains the failure: a network
                        // error shows the no-internet view, and any other error shows its message.
                        // With items already listed, the placeholder is hidden so the old list
                        // stays visible.
                        if (questions == null || questions.size() == 0) {
                            if (error.isNetworkError()) {
                                ((NoInternetBinding2) binding.placeholder).noInternetView.setVisibility(View.VISIBLE);
                            } else {
                                ((NoInternetBinding2) binding.placeholder).placeholderText.setText(error.getMessage());
                                ((NoInternetBinding2) binding.placeholder).noInternetView.setVisibility(View.GONE);
                            }
                        } else ((RelativeLayout) ((NoInternetBinding2) binding.placeholder).rootScrollView).setVisibility(View.GONE);

                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).stopSpinning();
                        ((ProgressWheel) ((NoInternetBinding2) binding.placeholder).progressWheel).setVisibility(View.GONE);
                    }
                });
    }
}
