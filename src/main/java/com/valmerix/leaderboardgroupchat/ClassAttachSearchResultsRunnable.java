/*
 * Fills the doc/video results screen once SearchContentCallback receives a list, running on the
 * main thread through runOnUiThread. It reaches the activity through the callback and reads its
 * searchQuery and classId.
 */
package com.valmerix.leaderboardgroupchat;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.R;
import com.valmerix.adapter.AttachDocumentAdapter;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

    public final class ClassAttachSearchResultsRunnable implements Runnable {
		public final ClassAttachSearchActivity.SearchContentCallback this$1;
		public final ArrayList results;

		public ClassAttachSearchResultsRunnable(ClassAttachSearchActivity.SearchContentCallback callback, ArrayList arraylist) {
			this.this$1 = callback;
			this.results = arraylist;
		}

		@SuppressLint("SetTextI18n")
		public void run() {
			// The activity is reached through the callback's this$0, since this runnable holds no
			// direct reference to it.
			ClassAttachSearchActivity ClassAttachSearchActivity = this.this$1.this$0;
			ClassAttachSearchActivity.binding.mSwipeRefreshLayout.setRefreshing(false);
			((ProgressWheel) ClassAttachSearchActivity.binding.placeholder.progressWheel).stopSpinning();
			((ProgressWheel) ClassAttachSearchActivity.binding.placeholder.progressWheel).setVisibility(View.GONE);
			// For 5 results the header reads Showing 5 docs/videos for: followed by the query in
			// bold; an empty list shows the no_results_found string in the placeholder instead.
			if(!results.isEmpty()) {
				ClassAttachSearchActivity.binding.tvNumber.setText(CommonUtil.Companion.fromHtml("Showing " + results.size() + " docs/videos for: <b>" + ClassAttachSearchActivity.searchQuery + "</b>"));
				ClassAttachSearchActivity.binding.tvNumber.setVisibility(View.VISIBLE);
				AttachDocumentAdapter mAdapter = new AttachDocumentAdapter(ClassAttachSearchActivity, results, ClassAttachSearchActivity.classId);
				ClassAttachSearchActivity.binding.rvSearchResults.setAdapter(mAdapter);
				((RelativeLayout) ClassAttachSearchActivity.binding.placeholder.rootScrollView).setVisibility(View.GONE);
            } else {
				((RelativeLayout) ClassAttachSearchActivity.binding.placeholder.rootScrollView).setVisibility(View.VISIBLE);
				ClassAttachSearchActivity.binding.placeholder.placeholderText.setText(R.string.no_results_found);
            }
        }
    }
