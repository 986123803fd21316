/*
 * Shows the questions a class has answered as a pull-to-refresh list. onCreate takes classId from
 * the fragment arguments. onCreateView creates one list that the adapter and loadAnswers share,
 * then starts the first load; each later swipe calls loadAnswers again. loadAnswers sends the
 * cached token with the request and, on success, replaces the shared list's contents in place and
 * notifies the adapter. An overlay under titleText holds the progress wheel, the no-internet
 * layout and a message; it covers the list while there are no rows and is hidden once rows arrive.
 */
package com.valmerix.leaderboardgroupchat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.AnswerAdapter;
import com.valmerix.databinding.ClassAnswersBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ClassAnswersFragment extends Fragment {
    public ClassAnswersBinding binding;
    public int classId;
    public AnswerAdapter adapter;
    public ArrayList<ForumPost> answers;
    public UserCacheManager userCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classId keeps its default of 0, and that value is passed to the
        // adapter.
        if (getArguments() != null) {
            classId = this.getArguments().getInt("classId");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClassAnswersBinding.inflate(getLayoutInflater());
        answers = new ArrayList<>();

        userCache = new UserCacheManager(getActivity());
        // The adapter is handed the same list object that loadAnswers clears and refills, so
        // answers must not be reassigned after this point or the adapter would keep showing the
        // old list.
        adapter = new AnswerAdapter(getActivity(), answers, classId, false);

        binding.subtitleText.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.subtitleText.setAdapter(adapter);
        // A swipe on the refresh layout bound as imageView re-runs the same load; both callbacks
        // call setRefreshing(false) to end its spinner.
        binding.imageView.setOnRefreshListener(this::loadAnswers);
        loadAnswers();
        return binding.getRoot();
    }

    public final void loadAnswers() {
        // The full loading overlay appears only when there are no rows yet, so a refresh over an
        // existing list shows just the swipe spinner.
        if (answers.size() == 0) {
            binding.titleText.rootScrollView.setVisibility(View.VISIBLE);
            binding.titleText.placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            binding.titleText.progressWheel.startSpinning();
            binding.titleText.progressWheel.setVisibility(View.VISIBLE);
            binding.titleText.noInternetLayout.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getClassQuestionsAnswered(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<ForumPost>>(getActivity(), "Class_QuestionsAnswered", commonParams.toString()) {
                    @Override
                    public void onError(APIError error) {
                        binding.imageView.setRefreshing(false);
                        // A network failure reveals the no-internet layout; any other error writes
                        // its message into the placeholder text, which is visible only if the
                        // overlay was already showing because the list was empty.
                        if (error.isNetworkError()) {
                            binding.titleText.noInternetLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.titleText.placeholderText.setText(error.getMessage());
                            binding.titleText.noInternetLayout.setVisibility(View.GONE);
                        }
                        binding.titleText.progressWheel.stopSpinning();
                        binding.titleText.progressWheel.setVisibility(View.GONE);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void success(ArrayList<ForumPost> forumPostsList) {
                        binding.titleText.noInternetLayout.setVisibility(View.GONE);
                        binding.imageView.setRefreshing(false);
                        binding.titleText.progressWheel.stopSpinning();
                        binding.titleText.progressWheel.setVisibility(View.GONE);

                        // An empty reply leaves any rows already in the list untouched and shows
                        // the no-questions message in the overlay.
                        if (forumPostsList.size() != 0) {
                            for (ForumPost post : forumPostsList) {
                                // Every post is marked with type 3 and stamped with the cached
                                // user's id and name before the adapter sees it.
                                post.setType(3);
                                post.setUserId(userCache.getUserData().getUserId());
                                post.setUserName(userCache.getUserName());
                            }

                            // Clearing before adding makes each successful load replace the rows
                            // rather than append, so repeated refreshes do not duplicate answers.
                            answers.clear();
                            answers.addAll(forumPostsList);
                            adapter.notifyDataSetChanged();
                            binding.titleText.rootScrollView.setVisibility(View.GONE);
                        } else {
                            binding.titleText.placeholderText.setText(R.string.no_questions_found);
                            binding.titleText.rootScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
