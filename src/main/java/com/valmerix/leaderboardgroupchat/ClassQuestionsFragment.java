/*
 * Shows the questions for one class in a pull-to-refresh list, with a placeholder panel that
 * serves as the loading, empty and offline view. onCreate reads the class id from the arguments,
 * and onCreateView binds the three required children and starts the first load. Every swipe calls
 * loadClassQuestions again. That method posts the cached token and API key, and its callback
 * either refills the shared questions list, which the adapter reads directly, or updates the
 * placeholder. The list and adapter are created in onCreateView, so loadClassQuestions must not
 * run before it.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.AnswerAdapter;
import com.valmerix.databinding.DifficultyLevelBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ClassQuestionsFragment extends Fragment {

    /**
     * Stays 0 when there is no arguments bundle, and getInt also yields 0 when the "classId" key
     * is absent; it is handed to the adapter once, at view creation.
     */
    public int classId;
    public AnswerAdapter questionsAdapter;
    /**
     * This is the same instance given to questionsAdapter, so the success callback edits it in
     * place with clear and addAll, then notifies the adapter.
     */
    public ArrayList<ForumPost> questions;
    public UserCacheManager userCacheManager;
    /**
     * Its easyIcon, mediumIcon and hardIcon fields hold the swipe layout, the recycler view and
     * the placeholder binding, as the casts below show.
     */
    public DifficultyLevelBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getInt("classId");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent; the fragment attaches the returned root view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_class_question, null, false);
        // Each required child is looked up by id; the last id tried is reported if one is missing
        int missingId = R.id.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = R.id.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
                missingId = R.id.rvQuestions;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    binding = new DifficultyLevelBinding((RelativeLayout) view, swipeRefreshLayout,
                            placeholderBinding, recyclerView, 0);

                    questions = new ArrayList<>();
                    userCacheManager = new UserCacheManager(getActivity());
                    questionsAdapter = new AnswerAdapter(getActivity(),
                            questions, classId, false);
                    ((RecyclerView) binding.mediumIcon).setLayoutManager(new LinearLayoutManager(getActivity()));
                    ((RecyclerView) binding.mediumIcon).setAdapter(questionsAdapter);

                    ((SwipeRefreshLayout) binding.easyIcon).setOnRefreshListener(this::loadClassQuestions);
                    // The first load runs as soon as the view exists, while the list is still
                    // empty, so the loading placeholder is shown.
                    loadClassQuestions();
                    return (RelativeLayout) binding.rootView;
                }
            }
        }
        // For example, if only rvQuestions is absent, missingId already holds that id and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadClassQuestions() {
        // The full-panel loading state appears only while nothing is listed; a pull-to-refresh
        // over existing rows keeps them visible and relies on the swipe spinner.
        if (questions.size() == 0) {
            ((RelativeLayout) ((NoInternetBinding2) binding.hardIcon).rootScrollView).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.hardIcon).placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).show();
            ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.hardIcon).noInternetLayout.setVisibility(View.GONE);
        }

        // The request carries only the token and API key; classId is not sent.
        CommonParams.Builder builder = new CommonParams.Builder();
        // The session token is sent under the "token" key.
        builder.putParam(userCacheManager.getToken(),"token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getClassQuestionsAsked(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ForumPost>>(getActivity(), "Class_QuestionsAnswered", commonParams.toString()) {
            @Override
            public void success(ArrayList<ForumPost> questionLists) {
                ((NoInternetBinding2) binding.hardIcon).noInternetLayout.setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.easyIcon).setRefreshing(false);
                ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).hide();
                ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).setVisibility(View.GONE);
                // An empty reply swaps the loading text for the no-questions text and keeps the
                // placeholder visible.
                if (questionLists.size() != 0) {
                    // Each post is marked question type 1 and given the signed-in user's image and
                    // name from the cache, so the adapter gets the same author details for every
                    // post.
                    for(ForumPost obj: questionLists) {
                        obj.setQuestionType(1);
                        obj.setUserImage(userCacheManager.getUserData().getUserImage());
                        obj.setUserName(userCacheManager.getUserName());
                    }
                    questions.clear();
                    questions.addAll(questionLists);
                    questionsAdapter.notifyDataSetChanged();

                    ((RelativeLayout) ((NoInternetBinding2) binding.hardIcon).rootScrollView).setVisibility(View.GONE);
                } else {
                    ((NoInternetBinding2) binding.hardIcon).placeholderText.setText(R.string.no_questions_found);
                    ((RelativeLayout) ((NoInternetBinding2) binding.hardIcon).rootScrollView).setVisibility(View.VISIBLE);
                }
            }

            // A network error shows the no-internet layout, and any other error puts the server
            // message in the placeholder text. The placeholder's own visibility is left as it was,
            // so the message shows only if the placeholder was already visible.
            @Override
            public final void onError(APIError error) {
                ((SwipeRefreshLayout) binding.easyIcon).setRefreshing(false);
                if (error.isNetworkError())
                    ((NoInternetBinding2) binding.hardIcon).noInternetLayout.setVisibility(View.VISIBLE);
                else {
                    ((NoInternetBinding2) binding.hardIcon).placeholderText.setText(error.getMessage());
                    ((NoInternetBinding2) binding.hardIcon).noInternetLayout.setVisibility(View.GONE);
                }
                ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).hide();
                ((ProgressWheel) ((NoInternetBinding2) binding.hardIcon).progressWheel).setVisibility(View.GONE);
            }
        });
    }
}
