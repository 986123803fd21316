/*
 * Serves as one LiveData observer for three fragments, with kind choosing what onChanged does.
 * Kind 0 treats the value as an APIError and lets ProfileAnalysisFragment handle it. Kind 1 fills
 * LearnFragment's up-next views with recommended courses. Any other kind stores a leaderboard test
 * list on LeaderboardFragment and shows it in a dialog. The target must be the fragment type its
 * kind expects, or the casts throw ClassCastException. Only the leaderboard kind removes itself
 * from the view model's testsData, so it handles a single delivery.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.RadioOptionAdapter;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.LeaderboardEntry2;
import com.valmerix.leaderboardgroupchat.LeaderboardFragment;
import com.valmerix.retrofit2.APIError;

import java.util.ArrayList;

public final class FragmentResultObserver implements Observer {
	public final int kind;
	public final Fragment target;
	
	public FragmentResultObserver(Fragment f, int k) {
		kind = k;
		target = f;
	}
	public final void onChanged(Object o) {
		switch(kind) {
			case 0:{
				((APIError)o).getMessage();
				((ProfileAnalysisFragment) target).handleApiError();
				break;}
			case 1:
				final CourseDetailsObject courseDetails = (CourseDetailsObject) o;
				// A null value leaves the up-next section as it was.
				if (courseDetails != null) {
					LearnFragment.showRecommendedCourses(
						(LearnFragment)target,
						courseDetails,
						((LearnFragment)target).binding.upNextChapter.upNextRecycler2,
						((LearnFragment)target).binding.upNextChapter.courseName2,
						((LearnFragment)target).binding.upNextChapter.chapterName2,
						((LearnFragment)target).binding.upNextChapter.layout2);
				}
				break;
			default:{
				final ArrayList tests = (ArrayList<LeaderboardEntry2>) o;
				final LeaderboardFragment fragment = (LeaderboardFragment) target;
				// The list is stored on the fragment before the attach check, so the fragment
				// keeps it even when no dialog can be shown.
				fragment.tests = tests;
				if (fragment.getActivity() != null) {
					// A null or empty list only shows a toast, and any dialog opened by an earlier
					// delivery stays open.
					if (fragment.tests == null || fragment.tests.size() == 0) {
						Toast.makeText(fragment.getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
					} else {
						// Closes a dialog left open by an earlier delivery before its reference is
						// overwritten.
						if (fragment.dialog != null) {
							fragment.dialog.dismiss();
						}
						fragment.dialog = new Dialog(fragment.getActivity());
						final View view = fragment.getLayoutInflater().inflate(R.layout.dialog_class_test_list, null, false);
						int missingId = R.id.lvOptions;
						final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
						// Both the list and the header must exist in the inflated layout.
						// missingId is reassigned inside the condition, so the exception names
						// whichever lookup failed.
						if (recyclerView == null || (TextView) ViewBindings.findChildViewById(view, missingId = R.id.tvHeader) == null) {
							throw new NullPointerException("Missing required view with ID: "
									.concat(view.getResources().getResourceName(missingId)));
						}
						// The layout root is used as the dialog content, which requires it to be a
						// LinearLayout.
						final LinearLayout sl = (LinearLayout) view;
						final RadioOptionAdapter adapter = new RadioOptionAdapter();
						adapter.options = tests;
						if (tests != null) {
							tests.size();
						}
						// The fragment receives the adapter's option callbacks when a row is
						// chosen.
						adapter.optionCallback = fragment;
						fragment.getActivity();
						recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(fragment.getActivity()));
						recyclerView.setAdapter((RecyclerView.Adapter)adapter);
						fragment.dialog.setContentView((View)sl);
						// A transparent window background lets the inflated layout's own
						// background show.
						fragment.dialog.getWindow().setBackgroundDrawable(
								new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
						fragment.dialog.setCancelable(true);
						fragment.dialog.show();
					}
				}
				break;
			}
		}
		// Runs after the first switch, so the leaderboard observer detaches even when the activity
		// was gone or the list was empty. Later changes to testsData never reach it.
		switch(kind) {
			case 0:
			case 1:
				return;
			default:
				((LeaderboardFragment)target).viewModel.testsData.removeObserver((Observer)this);
		}
	}
}
