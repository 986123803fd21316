/*
 * Lists the questions the user recently answered. Each load shows the placeholder with a network
 * message and a spinner, asks the API for recent answers using the cached user token, and on
 * success replaces the shared list and hides the placeholder. Pull-to-refresh and the try-again
 * button rerun the same load; an error shows a network or server message only while the list is
 * still empty.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ViewAnswersActivity extends AppCompatActivity {
    public FeedAdapter feedAdapter;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public ProgressWheel progressWheel;
    /**
     * This same list instance is handed to the adapter, so it is only ever cleared and refilled,
     * never replaced.
     */
    public ArrayList<TimelineItem> answeredQuestions;
    public SwipeRefreshLayout swipeRefreshLayout;
    public UserCacheManager userCacheManager;
    public LinearLayout noInternetLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.applyWindowStyle(this);
        setContentView(R.layout.activity_view_answers);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.recent_answers);
        ImageView ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(view -> onBackPressed());
        userCacheManager = new UserCacheManager(this);

        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        progressWheel = findViewById(R.id.progress_wheel);
        noInternetLayout = findViewById(R.id.llNoInternet);
        ((TextView) findViewById(R.id.tvTryAgain)).setOnClickListener(view -> loadRecentAnswers());
        swipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        // Pull-to-refresh and the try-again button both call loadRecentAnswers, so a retry is
        // exactly the first load's request.
        swipeRefreshLayout.setOnRefreshListener(this::loadRecentAnswers);

        RecyclerView recentAnswersRv = findViewById(R.id.rvRecentAnswers);
        answeredQuestions = new ArrayList<>();
        feedAdapter = new FeedAdapter(this, answeredQuestions, recentAnswersRv, "recentAnswered");
        recentAnswersRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recentAnswersRv.setAdapter(feedAdapter);
        loadRecentAnswers();

    }

    /**
     * The placeholder and spinner are shown on every call, even when items are already listed; the
     * reply's handlers hide them again.
     */
    public final void loadRecentAnswers() {
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getNetworkMessage(this));
        progressWheel.startSpinning();
        progressWheel.setVisibility(View.VISIBLE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getUserData(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getRecentAnsweredQuestions(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<TimelineItem>>(this, "Get_Recent_UnAnsweredQuestionsListWith_CatId", commonParams.toString()) {
            @Override
            public void success(final ArrayList<TimelineItem> recentResponses) {
                // The refresh indicator and spinner stop before the reply is examined, so they
                // stop for empty replies too.
                swipeRefreshLayout.setRefreshing(false);
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);

                // An empty reply keeps the old items and leaves the placeholder up with the
                // nothing-here text.
                if (recentResponses.size() != 0) {
                    for (TimelineItem item : recentResponses) {
                        // Only items of view type 0 are retyped: 18 when their content is null or
                        // empty, 20 otherwise; e.g. content "" gives 18.
                        if (item.getViewType() == 0) {
                            if (TextUtils.isEmpty(item.getContent())) {
                                item.setViewType(18);
                            } else {
                                item.setViewType(20);
                            }
                        }
                    }
                    answeredQuestions.clear();
                    answeredQuestions.addAll(recentResponses);
                    feedAdapter.notifyDataSetChanged();
                    placeholderLayout.setVisibility(View.GONE);
                } else {
                    placeholderText.setText(R.string.nothing_here_yet);
                }
            }

            @Override
            public final void onError(APIError error) {
                // With nothing listed, a network error shows the no-internet layout and any other
                // error shows its message in the placeholder; with items already listed, the
                // placeholder is hidden so they stay visible.
                if (answeredQuestions == null || answeredQuestions.size() == 0) {

                    if (error.isNetworkError()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);

                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }


        });
    }
}
