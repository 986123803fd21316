/*
 * Lists a user's saved items for a class as document rows in a pull-to-refresh list, with a shared
 * loading, empty and offline placeholder. onCreate reads the class id, and onCreateView binds the
 * swipe layout, placeholder and recycler view, attaches the adapter to savedContents and starts
 * the first load. loadSavedList posts the token and API key. Its success callback keeps only items
 * of type 1, copying each into a Content row, and errors show either the offline layout or the
 * server message. The list and adapter exist only after onCreateView, so no load may run earlier.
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
import com.valmerix.databinding.FragmentClassEnrolledTestBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.SavedItemModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class SavedListFragment extends Fragment {
    /**
     * Read once from the arguments in onCreate and given to the adapter; the saved-list request
     * itself sends no class id.
     */
    public int classId;
    public AttachDocumentAdapter savedAdapter;
    /**
     * Shared with savedAdapter, so the callbacks change this list in place and then notify the
     * adapter instead of assigning a new list.
     */
    public ArrayList<Content> savedContents;
    public FragmentClassEnrolledTestBinding binding;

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
        View view = inflater.inflate(R.layout.fragment_saved_list, null, false);
        // Each required child is looked up by id; the last id tried is reported if one is missing
        int missingId = R.id.mSwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
        if (swipeRefreshLayout != null) {
            missingId = R.id.placeholder;
            View placeholderView = ViewBindings.findChildViewById(view, missingId);
            if (placeholderView != null) {
                NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
                missingId = R.id.rvSavedList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    binding = new FragmentClassEnrolledTestBinding((RelativeLayout) view, swipeRefreshLayout,
                            placeholderBinding, recyclerView, 1);

                    savedContents = new ArrayList<>();
                    savedAdapter = new AttachDocumentAdapter(getActivity(), savedContents, classId);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setAdapter(savedAdapter);

                    binding.swipeRefreshLayout.setOnRefreshListener(this::loadSavedList);
                    // Runs the first load immediately, while savedContents is still empty, so the
                    // loading placeholder appears.
                    loadSavedList();

                    return binding.rootView;
                }
            }
        }
        // Reached only after a failed lookup; for example, missingId is rvSavedList when only the
        // recycler view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadSavedList() {
        // The full loading placeholder shows only when no rows are listed; refreshes over existing
        // rows rely on the swipe spinner.
        if (savedContents.size() == 0) {
            ((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(View.VISIBLE);
            binding.placeholder.placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            ((ProgressWheel) binding.placeholder.progressWheel).show();
            ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.VISIBLE);
            binding.placeholder.noInternetLayout.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        // The session token is sent under the "token" key, taken from the shared cache instance.
        builder.putParam(UserCacheManager.Companion.getInstance(getActivity()).getToken(),"token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getUsersSavedList(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<SavedItemModel>>(getActivity(),
                "GetUsersSavedList", commonParams.toString()) {
            @Override
            public void success(ArrayList<SavedItemModel> savedItemModelArrayList) {
                binding.placeholder.noInternetLayout.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                ((ProgressWheel) binding.placeholder.progressWheel).hide();
                ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);

                // On an empty response the old list is cleared and the "no saved items" text is
                // shown.
                if (savedItemModelArrayList.size() != 0) {
                    // Cleared before any item passes the filter, so a response holding only
                    // non-type-1 items ends with an empty list and the "no saved items" text.
                    savedContents.clear();
                    Content content;
                    for (SavedItemModel obj : savedItemModelArrayList) {
                        // Only type 1 items become rows, each a new Content with the same seven
                        // fields copied over, so two matching items give two rows even if they
                        // share a content id.
                        if(obj.getItemType() == 1) {
                            content = new Content();
                            content.setContentId(obj.getContentId());
                            content.setTitle(obj.getTitle());
                            content.setCourseId(obj.getCourseId());
                            content.setContentUrl(obj.getContentUrl());
                            content.setImageUrl(obj.getImageUrl());
                            content.setDescription(obj.getDescription());
                            content.setContentType(obj.getContentType());
                            savedContents.add(content);
                        }
                    }
                    savedAdapter.notifyDataSetChanged();

                    // For example, three items of type 2 give an empty list, the no-saved-items
                    // text and a visible placeholder, while a single type 1 item hides the
                    // placeholder.
                    if (savedContents.size() == 0) binding.placeholder.placeholderText.setText(R.string.no_saved_items);
                    ((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(savedContents.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // Clearing as well as notifying keeps rows from an earlier load from staying
                    // on screen beside the empty text.
                    savedContents.clear();
                    savedAdapter.notifyDataSetChanged();
                    binding.placeholder.placeholderText.setText(R.string.no_saved_items);
                    ((RelativeLayout) binding.placeholder.rootScrollView).setVisibility(View.VISIBLE);
                }

            }

            // Stops the spinner in both cases. A network error reveals the offline layout, and any
            // other error writes its message into the placeholder text without changing the
            // placeholder's visibility.
            @Override
            public final void onError(APIError error) {
                binding.swipeRefreshLayout.setRefreshing(false);
                if (error.isNetworkError())
                    binding.placeholder.noInternetLayout.setVisibility(View.VISIBLE);
                else {
                    binding.placeholder.placeholderText.setText(error.getMessage());
                    binding.placeholder.noInternetLayout.setVisibility(View.GONE);
                }
                ((ProgressWheel) binding.placeholder.progressWheel).hide();
                ((ProgressWheel) binding.placeholder.progressWheel).setVisibility(View.GONE);
            }
        });
    }
}
