/*
 * Lets the user search for content to attach. The search icon's click handler is the single entry
 * point; the keyboard action, the try-again button and pull-to-refresh all reach it through
 * performClick. For a non-empty trimmed query it shows a loading placeholder if the list is still
 * empty. It then builds request parameters with the api key, token and query, and enqueues
 * searchContent with a SearchResponseCallback. The adapter holds the same contents list object, so
 * whatever is added to contents is what the ListView shows.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.adapter.AttachmentListAdapter;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AttachSearchContentActivity extends BaseActivity
{
    public UserCacheManager userCacheManager;
    /**
     * Shared by reference with attachmentAdapter. Its size decides whether a new search shows the
     * loading placeholder.
     */
    public ArrayList<Content> contents;
    public LinearLayout noInternetLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EditText searchEditText;
    public ImageView searchIcon;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public ProgressWheel progressWheel;
    public AttachmentListAdapter attachmentAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.valmerix.R.layout.activity_attach_search);

        userCacheManager = new UserCacheManager(this);
        contents = new ArrayList<>();
        // The adapter's activity and contents are assigned directly rather than through a
        // constructor. Both must be set before the ListView asks the adapter for rows.
        AttachmentListAdapter adapter = new AttachmentListAdapter();
        adapter.activity = this;
        adapter.contents = contents;
        attachmentAdapter = adapter;

        ImageView backButton = findViewById(com.valmerix.R.id.ivBackButton);
        searchIcon = findViewById(com.valmerix.R.id.ivSearch);
        searchEditText = findViewById(com.valmerix.R.id.etSearch);
        noInternetLayout = findViewById(com.valmerix.R.id.llNoInternet);
        ListView listView = findViewById(com.valmerix.R.id.lvCustomList);
        listView.setAdapter(attachmentAdapter);
        placeholderLayout = findViewById(com.valmerix.R.id.rlPlaceholder);
        placeholderText = findViewById(com.valmerix.R.id.tvPlaceholder);
        progressWheel = findViewById(com.valmerix.R.id.progress_wheel);
        swipeRefreshLayout = findViewById(com.valmerix.R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(com.valmerix.R.color.colorPrimary, com.valmerix.R.color.red);
        // Refresh re-runs the search. When the query is empty no request is sent, so the spinner
        // is stopped here; otherwise this listener leaves it spinning.
        swipeRefreshLayout.setOnRefreshListener(() ->
        {
            searchIcon.performClick();
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        TextView tryAgainButton = findViewById(com.valmerix.R.id.tvTryAgain);
        // Retries the same query that is in the box, by going through the icon's handler.
        tryAgainButton.setOnClickListener(v ->
        {
            searchIcon.performClick();
        });

        backButton.setOnClickListener(v ->
        {
            finish();
            // Passing zero for both animations makes the screen close without a transition.
            overridePendingTransition(0, 0);
        });

        searchIcon.setOnClickListener(view ->
        {
            Bundle bundle = new Bundle();
            bundle.putString("Screen_Name", "Attach Document");
            // The event is logged on every tap, even when the query turns out empty.
            FirebaseAnalytics.getInstance(AttachSearchContentActivity.this).logEvent("Search_Icon_Click", bundle);

            String rrr = searchEditText.getText().toString().trim();
            // An empty or whitespace-only query does nothing beyond the analytics log above. For
            // example, "  " trims to "" and no request goes out.
            if (!TextUtils.isEmpty(rrr))
            {
                // The placeholder appears only when nothing is listed yet, so searching again over
                // existing results keeps them visible.
                if (contents.size() == 0)
                {
                    placeholderLayout.setVisibility(View.VISIBLE);
                    placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
                    progressWheel.startSpinning();
                    progressWheel.setVisibility(View.VISIBLE);
                }
                CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
                builder.putParam(userCacheManager.getToken(), "token");
                builder.putParam(rrr, "query");
                CommonParams params = new CommonParams(builder);
                // The callback receives this activity twice, as owner and as context, plus the
                // parameters' string form.
                RestClient.getApiService().searchContent(params.getMap()).enqueue(new SearchResponseCallback(this, this, params.toString()));
            }
        });

        // Replaces any existing filters with the single shared ListViewUtil filter, so every edit
        // passes through it.
        searchEditText.setFilters(new InputFilter[]{ListViewUtil.inputFilter});
        searchEditText.requestFocus();
        // getSystemService can return null, hence the check before asking for the keyboard.
        InputMethodManager systemService = (InputMethodManager) getSystemService("input_method");
        if (systemService != null) {
            systemService.showSoftInput(searchEditText, 1);
        }
        searchEditText.setOnEditorActionListener((view, actionId, event) ->
        {
            // An action id of 3 is handled like a tap on the search icon and consumed by returning
            // true. Other actions fall through to default handling.
            if (actionId == 3) {
                searchIcon.performClick();
                return true;
            }
            return false;
        });
    }
}
