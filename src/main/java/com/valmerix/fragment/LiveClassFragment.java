/*
 * Shows a vertical list of course content items, parsed from a JSON string in the fragment
 * arguments, and re-binds it when a local "content_purchased" broadcast arrives. onCreateView
 * reads the course identifiers and the parcelable course details from the arguments, parses
 * "course_content" into ContentItem2 objects and hands them, with those values, to a
 * CourseContentAdapter. An absent or empty list hides the RecyclerView instead. The inner
 * PurchaseReceiver is registered in onCreateView and unregistered in onDestroyView, and it only
 * asks an existing adapter to re-bind its rows.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.adapter.CourseContentAdapter;
import com.valmerix.databinding.VideoFragmentBinding;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.SubSectionContent;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LiveClassFragment extends Fragment {
    public VideoFragmentBinding binding;
    public UserCacheManager userCacheManager;
    public final PurchaseReceiver purchaseReceiver = new PurchaseReceiver();
    public CourseDetailsObject courseDetails;
    public String courseId, baseCourseId, catName, catId, hierarchy;

    public LiveClassFragment() {
    }

    public CourseContentAdapter adapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = VideoFragmentBinding.inflate(getLayoutInflater());
        
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        binding.rvCourseContents.setNestedScrollingEnabled(false);
        userCacheManager = UserCacheManager.Companion.getInstance(getActivity());
        if(getActivity() != null)
            FirebaseAnalytics.getInstance(getActivity()).logEvent("SubCourseScr_LiveClass", null);

        // Missing string keys fall back to empty strings, and courseDetails stays null when no
        // parcelable is stored under "courseDetailsObject".
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            courseDetails = getArguments().getParcelable("courseDetailsObject");
        }
        // getInt gives 0 when "bundleId" is absent, and "isInfinity" defaults to false.
        int bundleId = getArguments().getInt("bundleId");
        boolean b = getArguments().getBoolean("isInfinity", false);

        Gson gson = new Gson();
        // The default is Gson's JSON for an empty list, so a missing "course_content" key parses
        // to an empty list instead of failing.
        String json = gson.toJson(new ArrayList<>());
        json = getArguments().getString("course_content", json);
        // The TypeToken carries the generic List<ContentItem2> type, so Gson builds ContentItem2
        // objects rather than generic maps; a JSON text of null yields null, which the next check
        // handles.
        ArrayList<ContentItem2> subSectionList = gson.fromJson(json, new TypeToken<List<ContentItem2>>() {
        }.getType());

        // The list is shown only with at least one item; for example "[]" parses to size 0, so the
        // view is set to GONE and no adapter is created.
        if(subSectionList != null && subSectionList.size() != 0) {
            binding.rvCourseContents.setVisibility(View.VISIBLE);
            WebView webView = ((SubCourseActivity__) getActivity()).webView;
            // courseId, baseCourseId, catId, catName and hierarchy are all Strings, so their order
            // here must match the adapter's constructor; swapping two of them still compiles.
            adapter = new CourseContentAdapter(courseDetails,
                    getActivity(),
                    subSectionList,courseId,baseCourseId,
                    catId,catName,hierarchy, bundleId, b);
            ((RecyclerView) binding.rvCourseContents).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ((RecyclerView) binding.rvCourseContents).setAdapter(adapter);
        } else {
            binding.rvCourseContents.setVisibility(View.GONE);
        }

        //Register receiver to refresh the list when content is purchased
        if(getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, new IntentFilter("content_purchased"));

        if(getActivity() != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String moneyCost = preferences.getString("per_month_cost", "99");
            String currency = preferences.getString("total_emoney_currency", "\u20B9");
        }

        binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        });

        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        // This removes the receiver registered in onCreateView, under the same getActivity()
        // guard; without it, the receiver would stay registered after the view is gone.
        if(getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        super.onDestroyView();
    }

    private final class PurchaseReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The adapter stays null when the parsed list was empty, so a broadcast then does
            // nothing; otherwise the rows re-bind from the adapter's current data without
            // reparsing the arguments.
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
}
