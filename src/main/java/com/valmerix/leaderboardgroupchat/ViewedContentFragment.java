/*
 * Shows a class's recently viewed documents in a pull-to-refresh list, with a placeholder that
 * serves as the loading, empty and offline view. onCreateView binds the swipe layout, placeholder
 * and recycler view into an ArrowTargetBinding, wires the adapter to viewedContents and starts the
 * first load. As the casts show, the binding's firstView, secondView and thirdView hold those
 * three views in that order. loadRecentlyViewed posts the cached token and API key. The reply
 * either replaces the whole list or clears it and shows the empty text, and errors show the
 * offline layout or the server message.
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
import com.valmerix.adapter.AttachDocumentAdapter;
import com.valmerix.databinding.ArrowTargetBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ViewedContentFragment extends Fragment {
    /**
     * Defaults to 0 without arguments; only the adapter receives it, and the request does not send
     * it.
     */
    public int classId;
    public AttachDocumentAdapter viewedAdapter;
    /**
     * Shared with viewedAdapter, which is why the callback clears and refills it in place before
     * notifying.
     */
    public ArrayList<Content> viewedContents;
    public ArrowTargetBinding binding;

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
        // Inflated with no parent; the fragment attaches the returned root view itself.
        View view = inflater.inflate(R.layout.fragment_viewed_content, null, false);
        // Each required child is looked up by id; the last id tried is reported if one is missing
        int missingId = R.id.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = R.id.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
                missingId = R.id.rvRecentlyViewed;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    // The argument order differs from the other bindings in this package: the
                    // number comes first and the root view third.
                    binding = new ArrowTargetBinding(2, swipeRefreshLayout, (RelativeLayout) view,
                            placeholderBinding, recyclerView);

                    viewedContents = new ArrayList<>();
                    viewedAdapter = new AttachDocumentAdapter(getActivity(), viewedContents, classId);
                    ((RecyclerView) binding.thirdView).setLayoutManager(new LinearLayoutManager(getActivity()));
                    ((RecyclerView) binding.thirdView).setAdapter(viewedAdapter);

                    ((SwipeRefreshLayout) binding.firstView).setOnRefreshListener(this::loadRecentlyViewed);
                    // The first load happens during view creation, with an empty list, so the
                    // loading placeholder is shown.
                    loadRecentlyViewed();

                    return (RelativeLayout) binding.rootView;
                }
            }
        }
        // Reached only if a lookup failed; missingId then names the last id tried, such as
        // rvRecentlyViewed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadRecentlyViewed() {
        // The loading panel is raised only while the list is empty, so a refresh over existing
        // rows keeps them visible under the swipe spinner.
        if (viewedContents.size() == 0) {
            ((RelativeLayout) ((NoInternetBinding2) binding.secondView).rootScrollView).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.secondView).placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).show();
            ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.secondView).noInternetLayout.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        // The token comes from the shared UserCacheManager instance, and no class id is sent.
        builder.putParam(UserCacheManager.Companion.getInstance(getActivity()).getToken(),"token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getClassRecentlyViewedContent(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Content>>(getActivity(),
                "Class_Recent_ViewedContent", commonParams.toString()) {
            @Override
            public void success(ArrayList<Content> contentList) {
                ((NoInternetBinding2) binding.secondView).noInternetLayout.setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.firstView).setRefreshing(false);

                ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).hide();
                ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).setVisibility(View.GONE);
                // An empty response clears prior rows and shows the "no documents" text.
                if (contentList.size() != 0) {
                    // A reply of four items replaces whatever was listed with exactly those four,
                    // and the placeholder is hidden.
                    viewedContents.clear();
                    viewedContents.addAll(contentList);
                    viewedAdapter.notifyDataSetChanged();

                    ((RelativeLayout) ((NoInternetBinding2) binding.secondView).rootScrollView).setVisibility(View.GONE);
                } else {
                    // An empty reply still clears and notifies, so earlier rows do not remain
                    // beside the no-documents text.
                    viewedContents.clear();
                    viewedAdapter.notifyDataSetChanged();
                    ((NoInternetBinding2) binding.secondView).placeholderText.setText(R.string.no_documents_found);
                    ((RelativeLayout) ((NoInternetBinding2) binding.secondView).rootScrollView).setVisibility(View.VISIBLE);
                }
            }

            // Both branches stop the swipe spinner and hide the wheel. Only a network error shows
            // the offline layout; other errors set the placeholder text without changing its
            // visibility.
            @Override
            public final void onError(APIError error) {
                ((SwipeRefreshLayout) binding.firstView).setRefreshing(false);
                if (error.isNetworkError())
                    ((NoInternetBinding2) binding.secondView).noInternetLayout.setVisibility(View.VISIBLE);
                else {
                    ((NoInternetBinding2) binding.secondView).placeholderText.setText(error.getMessage());
                    ((NoInternetBinding2) binding.secondView).noInternetLayout.setVisibility(View.GONE);
                }
                ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).hide();
                ((ProgressWheel) ((NoInternetBinding2) binding.secondView).progressWheel).setVisibility(View.GONE);
            }
        });
    }
}
