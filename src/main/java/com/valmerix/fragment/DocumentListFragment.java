/*
 * Lists a user's documents in a RecyclerView with pull-to-refresh. The fragment arguments carry
 * user_id and choose between uploaded documents (api_type 0) and rated documents (api_type 1).
 * onCreateView and onRefresh reset lastDate to "0" and call loadDocuments, which sends the
 * matching request. Both success callbacks refill the contents list and hand off to
 * updateListState, which stops the progress indicators and shows either the list or a placeholder
 * message.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.ContentListAdapter;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class DocumentListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public ContentListAdapter adapter;
	public TextView placeholderText;
    public RecyclerView recyclerView;
    public ProgressWheel progressWheel;
    public RelativeLayout placeholderLayout;
	public SwipeRefreshLayout swipeRefresh;
    /**
     * Shared with the adapter; responses clear and refill it instead of swapping it, so the
     * adapter's reference stays current.
     */
    public ArrayList<Content> contents;
    /**
     * Sent as the lastUpldDT or lastRatedDT parameter; it is set to "0" before every load and
     * nothing here changes it afterwards.
     */
    public String lastDate;
    
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tab_document, viewGroup, false);
        this.contents = new ArrayList<>();
        this.recyclerView = (RecyclerView) inflate.findViewById(com.valmerix.R.id.lvCustomList);
        FragmentActivity activity = getActivity();
        ContentListAdapter listAdapter = new ContentListAdapter(activity, null, this.contents);
        // Set to "My Rated Content" whichever api_type this fragment shows.
        listAdapter.source = "My Rated Content";
        listAdapter.analytics = FirebaseAnalytics.getInstance(activity);
        this.adapter = listAdapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(this.adapter);
        this.progressWheel = (ProgressWheel) inflate.findViewById(com.valmerix.R.id.progress_wheel);
        this.placeholderLayout = (RelativeLayout) inflate.findViewById(com.valmerix.R.id.rlPlaceholder);
        this.placeholderText = (TextView) inflate.findViewById(com.valmerix.R.id.tvPlaceholder);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(com.valmerix.R.id.mSwipeRefreshLayout);
        this.swipeRefresh.setOnRefreshListener(this);
        this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.red);
        // Without arguments no request is made here.
        if (getArguments() != null) {
            String string = getArguments().getString("user_id", "");
            int i = getArguments().getInt("api_type");
            this.lastDate = "0";
            loadDocuments(i, string);
        }
        return inflate;
    }

    /**
     * Static helper called from both success callbacks after the list has been refilled. An empty
     * result shows the placeholder with a message chosen by the api type: 0 gives the no-uploads
     * text, 1 gives the not-rated text, and any other value leaves the current text, such as the
     * loading text.
     */
    public static void updateListState(DocumentListFragment documentListFragment, int i) {
        documentListFragment.progressWheel.stopSpinning();
        documentListFragment.progressWheel.setVisibility(View.GONE);
        documentListFragment.swipeRefresh.setRefreshing(false);
        if (documentListFragment.contents.size() == 0) {
            documentListFragment.adapter.notifyDataSetChanged();
            documentListFragment.placeholderLayout.setVisibility(View.VISIBLE);
            if (i == 0) {
                documentListFragment.placeholderText.setText(R.string.no_uploaded_documents);
            } else if (i == 1) {
                documentListFragment.placeholderText.setText(R.string.not_rated_documents);
            }
        } else {
            documentListFragment.placeholderLayout.setVisibility(View.GONE);
            // The adapter is notified for both empty and non-empty results.
            documentListFragment.placeholderText.setText("");
            documentListFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRefresh() {
        // Refresh restarts from "0"; without arguments there is nothing to load.
        if (getArguments() == null) {
            this.swipeRefresh.setRefreshing(false);
            return;
        }
        this.lastDate = "0";
        loadDocuments(getArguments().getInt("api_type"), getArguments().getString("user_id"));
    }

    /**
     * The loading placeholder and spinner appear only when the list is empty, so a refresh over
     * existing items keeps the list visible and relies on the swipe indicator. apiType decides
     * both the date parameter's key and the endpoint: 0 asks for uploaded content, 1 for rated
     * content, and any other value sends no request.
     */
    public final void loadDocuments(final int apiType, String userId) {
        if (this.contents.size() == 0) {
            this.placeholderLayout.setVisibility(View.VISIBLE);
            this.placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            this.progressWheel.startSpinning();
            this.progressWheel.setVisibility(View.VISIBLE);
        }
        // In putParam the value comes first and the parameter name second. Below, the builder is
        // wrapped twice, once for the request map and once for the text passed to
        // ResponseResolver.
        CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
        builder.putParam(UserCacheManager.Companion.getInstance(getActivity()).getUserId(), "token");
        builder.putParam(userId, "userId");
        if (apiType == 0) {
            builder.putParam(this.lastDate, "lastUpldDT");
        } else {
            builder.putParam(this.lastDate, "lastRatedDT");
        }
        if (apiType != 0) {
            if (apiType == 1) {
                RestClient.getApiService().getRatedContent(new CommonParams(builder).getMap()).enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(), "RatedDocs", new CommonParams(builder).toString()) {
                    @Override
                    public void success(ArrayList<Content> arrayList) {
                        // A response that arrives after the fragment is detached is dropped
                        // without touching the list or views.
                        if (DocumentListFragment.this.isAdded()) {
                            DocumentListFragment.this.contents.clear();
                            DocumentListFragment.this.contents.addAll(arrayList);
                            DocumentListFragment.updateListState(DocumentListFragment.this, apiType);
                        }
                    }

                    @Override
                    public final void onError(APIError aPIError) {
                        // An error always shows the placeholder with the error message, even when
                        // older items are still in the list.
                        DocumentListFragment.this.swipeRefresh.setRefreshing(false);
                        DocumentListFragment.this.placeholderLayout.setVisibility(View.VISIBLE);
                        DocumentListFragment.this.placeholderText.setText(aPIError.getMessage());
                        DocumentListFragment.this.progressWheel.stopSpinning();
                        DocumentListFragment.this.progressWheel.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            RestClient.getApiService().getUploadedContent(new CommonParams(builder).getMap()).enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(), "UploadedDocs", new CommonParams(builder).toString()) {
                @Override
                public void success(ArrayList<Content> arrayList) {
                    // Handled the same way as the rated-content callback, under the
                    // upload-specific label.
                    if (DocumentListFragment.this.isAdded()) {
                        DocumentListFragment.this.contents.clear();
                        DocumentListFragment.this.contents.addAll(arrayList);
                        DocumentListFragment.updateListState(DocumentListFragment.this, apiType);
                    }
                }

                @Override
                public final void onError(APIError aPIError) {
                    DocumentListFragment.this.swipeRefresh.setRefreshing(false);
                    DocumentListFragment.this.placeholderLayout.setVisibility(View.VISIBLE);
                    DocumentListFragment.this.placeholderText.setText(aPIError.getMessage());
                    DocumentListFragment.this.progressWheel.stopSpinning();
                    DocumentListFragment.this.progressWheel.setVisibility(View.GONE);
                }
            });
        }
    }
}
