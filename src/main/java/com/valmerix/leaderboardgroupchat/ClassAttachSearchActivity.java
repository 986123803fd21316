/*
 * Runs a keyword search for one class and lists the hits vertically. onCreate reads the query,
 * class id and search type from the intent extras and calls loadSearchResults, which each swipe to
 * refresh calls again. loadSearchResults shows the loading placeholder, builds one parameter map
 * and sends it to the endpoint chosen by the type. Each answer path stops the spinner and swipe
 * indicator, then either fills the list with an adapter and a count header or puts a message in
 * the placeholder.
 */
package com.valmerix.leaderboardgroupchat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.adapter.AnswerAdapter;
import com.valmerix.databinding.ActivityClassAttachSearchBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Activity to display search results for class attachments.
 * Handles searching based on different content types (e.g., documents, videos, questions).
 * Displays the results in a RecyclerView and manages UI states like loading, error, and no results.
 */
public class ClassAttachSearchActivity extends AppCompatActivity {
	public String searchQuery;
	public int classId;
	/**
	 * Selects the endpoint: 1 calls searchContent, 2 searchTest, 3 getSimilarQuestions; any other
	 * value, including the default 0, sends no request and leaves the loading placeholder shown.
	 */
	public int searchType;
	public ActivityClassAttachSearchBinding binding;
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Loads search results from the server based on the current search query and type.
	 */
	@SuppressLint("SetTextI18n")
	public final void loadSearchResults() {
		((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(View.VISIBLE);
		// Puts the placeholder back into its loading state before every request, so a refresh
		// after an error or an empty result replaces the old message and hides the no-internet
		// layout.
		binding.placeholder.placeholderText.setText(CommonUtil.Companion.getLoadingText(this));
		binding.placeholder.progressWheel.spin();
		binding.placeholder.progressWheel.setVisibility(View.VISIBLE);
		binding.placeholder.noInternetLayout.setVisibility(View.GONE);

		// putParam takes the value first and the key second; the query goes out under three keys
		// so one map serves all three endpoints.
		CommonParams.Builder builder = new CommonParams.Builder();
		builder.putParam("YOUR_API_KEY", "apiKey");
		builder.putParam(UserCacheManager.Companion.getInstance(this).getToken(), "token");
		builder.putParam(searchQuery, "query");
		builder.putParam(searchQuery, "searchText");
		builder.putParam(searchQuery, "SearchString");
		builder.putParam("", "CurrentPostId");
		CommonParams commonParams = new CommonParams(builder);
		if(searchType == 1) {
			// The static callback gets this activity both as its owner and as the context for
			// ResponseResolver.
			RestClient.getApiService().searchContent(commonParams.getMap()).enqueue(new SearchContentCallback(this, this, commonParams.toString()));
		} else if(searchType == 2) {
			// The request runs on the io scheduler and each observer method below runs on the main
			// thread, so they can change views directly.
			RestClient.getApiService().searchTest(commonParams.getMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchObserver() {
				@Override
				public void onComplete() {
					binding.mSwipeRefreshLayout.setRefreshing(false);
					binding.placeholder.progressWheel.stopSpinning();
					binding.placeholder.progressWheel.setVisibility(View.GONE);
				}

				@Override
				public void onError(@NonNull Throwable e) {
					binding.mSwipeRefreshLayout.setRefreshing(false);
					binding.placeholder.placeholderText.setText(e.getMessage());
					binding.placeholder.noInternetLayout.setVisibility(View.GONE);
					binding.placeholder.progressWheel.stopSpinning();
					binding.placeholder.progressWheel.setVisibility(View.GONE);
				}

				@Override
				public void onNext(@NonNull Object response) {
					// The raw Observer delivers an Object, so any answer that is not an ArrayList
					// fails this cast with ClassCastException.
					ArrayList data = (ArrayList) response;
					binding.placeholder.noInternetLayout.setVisibility(View.GONE);
					// new Handler() binds to the main looper here, so the list reaches
					// SearchResultsUpdater 2000 ms later on the main thread, while onComplete
					// stops the spinner on its own.
					new Handler().postDelayed(new SearchResultsUpdater(this, data), 2000);
				}

				@Override
				public void onSubscribe(@NonNull Disposable d) {

				}
			});
		} else if(searchType == 3) {
			RestClient.getApiService().getSimilarQuestions(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ForumPost>>(this, "SimilarQuestions", commonParams.toString()) {
				@Override
				public void success(ArrayList<ForumPost> data) {
					binding.placeholder.noInternetLayout.setVisibility(View.GONE);
					binding.mSwipeRefreshLayout.setRefreshing(false);
					binding.placeholder.progressWheel.stopSpinning();
					binding.placeholder.progressWheel.setVisibility(View.GONE);
					// Each post is marked item type 1 before reaching AnswerAdapter; for 4 posts
					// and query loop the header reads Showing 4 questions for: loop, with loop in
					// bold.
					if (!data.isEmpty()) {
						for(ForumPost questionData : data) {
							questionData.setItemType(1);
						}
						binding.tvNumber.setText(CommonUtil.Companion.fromHtml("Showing " + data.size() + " questions for: <b>" + searchQuery + "</b>"));
						binding.tvNumber.setVisibility(View.VISIBLE);
						((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(View.GONE);
						AnswerAdapter mAdapter = new AnswerAdapter(ClassAttachSearchActivity.this, data, classId, true);
						binding.rvSearchResults.setAdapter(mAdapter);
                    } else {
						((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(View.VISIBLE);
						// setAdapter is not called on this path, so the list keeps any adapter set
						// by an earlier search.
						binding.placeholder.placeholderText.setText("No results found for this '" + searchQuery + "'. You can try again with a different keyword.");
                    }
				}

				// API errors stop the spinner and swipe indicator and show the error message.
				@Override
				public void onError(APIError error) {
					//Api Error
					binding.mSwipeRefreshLayout.setRefreshing(false);
					binding.placeholder.placeholderText.setText(error.getMessage());
					binding.placeholder.progressWheel.stopSpinning();
					binding.placeholder.progressWheel.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Initializes the activity, sets up UI components, and starts the search.
	 *
	 * @param savedInstanceState Bundle containing the activity's previously saved state.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityClassAttachSearchBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Without extras, searchQuery stays null and classId and searchType stay 0; with extras,
		// absent keys fall back to an empty query and 0.
		if(getIntent().getExtras() != null){
			searchQuery = getIntent().getExtras().getString("query", "");
			classId = getIntent().getExtras().getInt("classId", 0);
			searchType = getIntent().getExtras().getInt("type", 0);
		}
		binding.toolbar.backButton.setVisibility(View.VISIBLE);
		binding.toolbar.titleView.setText(searchQuery);
		binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		binding.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadSearchResults();
			}
		});
		binding.toolbar.backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadSearchResults();
	}

	/** Observer of the test search; SearchResultsUpdater reads the screen through it. */
	public abstract class SearchObserver implements Observer {
		/**
		 * Holds the activity that created each anonymous observer in loadSearchResults.
		 */
		public final ClassAttachSearchActivity activity = ClassAttachSearchActivity.this;
	}

	/**
	 * Answer of the doc/video search: ClassAttachSearchResultsRunnable fills the list; an error
	 * stops the spinner and shows its message.
	 */
	public static final class SearchContentCallback extends ResponseResolver<ArrayList<Content>> {
		/**
		 * Kept as a field because the class is static; ClassAttachSearchResultsRunnable reaches
		 * the activity through it.
		 */
		public final ClassAttachSearchActivity this$0;

		public SearchContentCallback(ClassAttachSearchActivity activity, ClassAttachSearchActivity context, String params) {
			super(context, "SearchContent", params);
			this.this$0 = activity;
		}

		@Override
		public void success(ArrayList<Content> data) {
			// runOnUiThread runs the runnable at once when already on the main thread and queues
			// it otherwise.
			this$0.runOnUiThread(new ClassAttachSearchResultsRunnable(this, data));
		}

		@Override
		public void onError(APIError error) {
			this$0.binding.mSwipeRefreshLayout.setRefreshing(false);
			this$0.binding.placeholder.placeholderText.setText(error.getMessage());
			this$0.binding.placeholder.progressWheel.stopSpinning();
			this$0.binding.placeholder.progressWheel.setVisibility(View.GONE);
		}
	}
}
