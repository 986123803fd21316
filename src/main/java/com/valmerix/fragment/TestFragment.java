/*
 * Shows one sub-course's learning items in a list and sends each tap to the right screen: a
 * document, video or flashcard viewer, a test or its instructions, a dynamic test, or the payment
 * screen. onCreateView must run first, because it builds the binding and reads prefs, analytics,
 * the arguments and the item list that onResume and every click handler use. Access is decided
 * once, by matching the user's purchased course ids against subCourseId or courseId. Every
 * locked-item path reads and bumps the shared "infinityOpenCount" preference, and once that count
 * passes 3 for the stored payment bundle a limit dialog is shown instead of the payment screen. A
 * local broadcast receiver is registered in onCreateView and unregistered in onDestroyView.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiClickListener;
import com.valmerix.Course.ToolbarActionListener;
import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentListAdapter2;
import com.valmerix.callback.ContentStateListener;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.ArrowTargetBinding;
import com.valmerix.databinding.AttemptBinding;
import com.valmerix.databinding.DifficultyLevelBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.ExploreCourseBinding;
import com.valmerix.databinding.FragmentTestBinding;
import com.valmerix.databinding.TwoTextBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.TestCountResponse;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;

/**
 * Implements ContentStateListener so the list adapter can switch this screen between the list and
 * its empty-state view through updateEmptyState.
 */
public class TestFragment extends Fragment implements ContentStateListener
{
	/**
	 * subCourseId is read from the "courseId" argument and courseId from "baseCourseId", so the
	 * two names are swapped relative to their argument keys.
	 */
	public String subCourseId, courseId, catId, catName, hierarchy;
	/**
	 * Compared with the "payment_bundle_id" preference; the limit dialog is shown only when they
	 * are equal.
	 */
	public int bundleId = 0;
	/**
	 * hasInfinityAccess becomes true only in onCreateView, when a purchased course id equals
	 * subCourseId or courseId; isInfinity is only read from the arguments and passed on to the
	 * payment screen and courseDetails.
	 */
	public boolean isInfinity, hasInfinityAccess = false;
	/**
	 * Starts as the list parsed from the "course_content" argument, and on each tap is replaced by
	 * the adapter's filtered list, so click positions index what is on screen.
	 */
	public ArrayList<ContentItem2> contents;
	public HashMap<Integer, ContentItem2> contentById;
	public FragmentTestBinding binding;
	public ContentListAdapter2 adapter;
	public UserCacheManager userCache;
	/**
	 * Tapped items' followers are appended on every click and nothing here removes them, so the
	 * list grows across taps and may hold the same item more than once.
	 */
	public final ArrayList<ContentItem2> prefetchList = new ArrayList<>();
	/**
	 * Starts as an empty list; it is replaced by the activity's list only if it has become null.
	 */
	public ArrayList<String> recentSubCourseIds = new ArrayList<>();
	/**
	 * Searched for the tapped item's position and sent as JSON to the viewers and test
	 * instructions; when nothing matches, the position sent is -1.
	 */
	public final ArrayList<ContentPageList> contentPageList = new ArrayList<>();
	public FirebaseAnalytics analytics;
	public FragmentActivity activity;
	/**
	 * Holds one quiz id per item, in list order, filled only when the list is not empty.
	 */
	public ArrayList contentIds;
	public CourseDetailsObject courseDetails;
	public SharedPreferences prefs;

	/**
	 * Redraws every row when a "content_purchased" local broadcast arrives, so rows can reflect a
	 * new purchase; it does nothing when the adapter was never built.
	 */
	public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	public boolean receiverRegistered = false;

	// Opens a dynamic test, or the payment screen when the course is not unlocked
	public static void onDynamicTestClick(TestFragment fragment, ContentItem2 item)
	{
		// Unlike the item types 1, 2 and 4, this path never checks the item's paid flag; only the
		// user's access matters.
		if (!fragment.hasInfinityAccess)
		{
			int paymentBundleId = fragment.prefs.getInt("payment_bundle_id", 0);
			int infinityOpenCount = fragment.prefs.getInt("infinityOpenCount", 0);

			Bundle bundle = new Bundle();
			bundle.putString("Type", item.getContentType());
			fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
			// Both must hold: the count must be above 3 (so 4 or more) and the current bundle must
			// be the one stored as the payment bundle; otherwise the payment path runs.
			if (infinityOpenCount > 3 && fragment.bundleId == paymentBundleId) {
				((SubCourseActivity__) fragment.requireActivity()).showInfinityLimitDialog(item.getItemType(), item.getContentType());
			} else {
				// The network check comes after the limit check, so an offline user over the limit
				// still sees the limit dialog.
				if (!CommonUtil.Companion.isNetworkAvailable(fragment.activity)) {
					CommonUtil.showNoInternetDialog(fragment.activity);
					return;
				}
				CommonUtil.Companion.logPaymentSource(fragment.requireActivity(), "Paid Test");
				Bundle bundle1 = new Bundle();
				bundle1.putString("courseId", fragment.courseId);
				bundle1.putString("catId", fragment.catId);
				bundle1.putString("catName", fragment.catName);
				bundle1.putString("source", "Paid Test");
				bundle1.putString("loader", "Locked Dynamic Test \nPart of StudyHub Infinity Package");
				bundle1.putInt("bundleId", fragment.bundleId);
				bundle1.putBoolean("isInfinity", fragment.isInfinity);
				bundle1.putString("id", "qid=" + item.getQuizId());
				Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
				intent.putExtras(bundle1);
				// Started for a result from the activity with request code 200, so the result is
				// delivered to the activity, not to this fragment.
				fragment.requireActivity().startActivityForResult(intent, 200);
				// Bumped only after payment is actually started; the offline return above leaves
				// it unchanged.
				fragment.prefs.edit().putInt("infinityOpenCount", infinityOpenCount + 1).apply();
			}
		} else
		{
			// Maps "Easy", "Medium" and "Hard" to 1, 2 and 3; any other content type leaves level
			// 0.
			int quesLevel = 0;
			switch (item.getContentType())
			{
				case "Easy":
					quesLevel = 1;
					break;
				case "Medium":
					quesLevel = 2;
					break;
				case "Hard":
					quesLevel = 3;
					break;
			}
			Bundle bundle = new Bundle();
			bundle.putString("Type", item.getContentType());
			fragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
			Intent intent = new Intent(fragment.requireActivity(), TestActivity.class);
			intent.putExtra("courseId", fragment.courseId);
			intent.putExtra("subCourseId", fragment.subCourseId);
			// Integer.parseInt throws NumberFormatException if the question count text is not a
			// whole number.
			intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
			intent.putExtra("name", fragment.hierarchy);
			intent.putExtra("quesLevel", quesLevel);
			fragment.requireActivity().startActivity(intent);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Before onCreateView, or when the argument gave no items, the header stays hidden.
		if (contents == null || contents.isEmpty()) {
			binding.llHeader.setVisibility(View.GONE);
			return;
		}
		// The attempted / not attempted header is only shown when both kinds are present
		boolean allFree = contents.get(0).isAttempted();
		for (int i = 1; i < contents.size(); i++) {
			if (contents.get(i).isAttempted() != allFree) {
				binding.llHeader.setVisibility(View.VISIBLE);
				return;
			}
		}
		binding.llHeader.setVisibility(View.GONE);
	}

	public DynamicTestBottomSheet dynamicDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with no parent, so layout params from the container are not applied to the
		// root.
		View root = getLayoutInflater().inflate(R.layout.fragment_test, null, false);
		// i always holds the id being looked up, so when any lookup fails the method drops out of
		// the nesting and the code at the end throws with that id's resource name.
		int i = R.id.cvDynamicTest;
		View rootview;
		// cvDynamicTest must exist but is not kept; the binding is built without it.
		if((CardView) ViewBindings.findChildViewById(rootview = root, i) != null)
		{
			i = R.id.cvPersonalPractice;
			CardView cvPersonalPractice;
			if((cvPersonalPractice = (CardView) ViewBindings.findChildViewById(rootview, i)) != null)
			{
				i = R.id.dynamicTest;
				View dynamicTest;
				if((dynamicTest = ViewBindings.findChildViewById(rootview, i)) != null)
				{
					final AttemptBinding dt = AttemptBinding.bind(dynamicTest);
					i = R.id.easyMediumHard;
					View easyMediumHard;
					if((easyMediumHard = ViewBindings.findChildViewById(rootview, i)) != null)
					{
						final DifficultyLevelBinding eh = DifficultyLevelBinding.bind(easyMediumHard);
						i = R.id.llHeader;
						LinearLayout llHeader;
						if((llHeader = (LinearLayout) ViewBindings.findChildViewById(rootview, i)) != null)
						{
							i = R.id.mScroll;
							NestedScrollView mScroll;
							if((mScroll = (NestedScrollView) ViewBindings.findChildViewById(rootview, i)) != null)
							{
								i = R.id.nodataView;
								View nodataView;
								if((nodataView = ViewBindings.findChildViewById(rootview, i)) != null)
								{
									final ExploreCourseBinding nodata = ExploreCourseBinding.bind(nodataView);
									i = R.id.practiceRevise;
									View practiceRevise;
									if((practiceRevise = ViewBindings.findChildViewById(rootview, i)) != null)
									{
										final ArrowTargetBinding pr = ArrowTargetBinding.bind(practiceRevise);
										i = R.id.rvCourseContents;
										RecyclerView rvCourseContents;
										if((rvCourseContents = (RecyclerView) ViewBindings.findChildViewById(rootview, i)) != null)
										{
											i = R.id.title;
											View title;
											if((title = ViewBindings.findChildViewById(rootview, i)) != null)
											{
												TwoTextBinding tw = TwoTextBinding.bind(title);
												i = R.id.tvAttempted;
												TextView tvAttempted;
												if((tvAttempted = (TextView) ViewBindings.findChildViewById(rootview, i)) != null)
												{
													i = R.id.tvNotAttempted;
													TextView tvNotAttempted;
													if((tvNotAttempted = (TextView) ViewBindings.findChildViewById(rootview, i)) != null)
													{
														// The root must be a RelativeLayout, because the
														// binding's root type is RelativeLayout.
														RelativeLayout rl = (RelativeLayout) rootview;
														binding = new FragmentTestBinding(rl, cvPersonalPractice, dt, eh, llHeader, mScroll, nodata, pr, rvCourseContents, tw, tvAttempted, tvNotAttempted);
														activity = getActivity();
														RelativeLayout root1 = binding.rootView;
														// Turns off the list's own nested scrolling so it
														// moves with the outer NestedScrollView, whose
														// scroll changes are watched below.
														binding.rvCourseContents.setNestedScrollingEnabled(false);
														userCache = new UserCacheManager(activity);
														prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
														// The token decides, near the end, whether the
														// per-difficulty question counts are requested.
														String userId = UserCacheManager.Companion.getInstance(getActivity()).getToken();
														new BottomSheetDialog(activity);
														userCache.isSubscribed();
														DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());
														analytics = FirebaseAnalytics.getInstance(activity);
														// Fields keep their defaults when there are no
														// arguments: null strings, bundle 0 and isInfinity
														// false.
														if (getArguments() != null)
														{
															subCourseId = getArguments().getString("courseId", "");
															courseId = getArguments().getString("baseCourseId", "");
															catId = getArguments().getString("catId", "");
															catName = getArguments().getString("catName", "");
															hierarchy = getArguments().getString("hierarchy", "");
															bundleId = getArguments().getInt("bundleId");
															isInfinity = getArguments().getBoolean("isInfinity", false);
															courseDetails = getArguments().getParcelable("courseDetailsObject");
														}
														// Access is checked only for a logged-in, subscribed
														// user; the loop stops at the first purchased course
														// whose id, as text, equals subCourseId or courseId.
														// Example: a purchase with id 42 matches subCourseId
														// "42".
														if (userCache.getUserData() != null)
														{
															ArrayList<String> mysubCourseIds = new ArrayList<>();
															if (userCache.isSubscribed())
															{
																List<CategoryItem> mySubCourses = userCache.getUserData().getPurchasedCourses();

																for (i = 0; i < mySubCourses.size(); i++)
																{
																	if (String.valueOf(mySubCourses.get(i).getId()).equals(subCourseId) || String.valueOf(mySubCourses.get(i).getId()).equals(courseId))
																	{
																		hasInfinityAccess = true;
																		break;
																	}
																}
															}
														}
														// The default is an empty JSON array, so a missing
														// "course_content" argument gives an empty list
														// rather than null.
														Gson gson = new Gson();
														String json = gson.toJson(new ArrayList<ContentItem2>());
														contents = gson.fromJson(getArguments().getString("course_content", json), new TestFragmentContentsTypeToken().getType());
														// The adapter, the practice-card check and
														// contentIds are set up only for a non-empty list;
														// an empty one hides the list and the practice card.
														if (contents != null && contents.size() != 0)
														{
															binding.rvCourseContents.setVisibility(View.VISIBLE);
															adapter = new ContentListAdapter2(requireActivity(), new ItemClickListener()
															{
																@Override
																public void onItemClick(int position, View v) {
																	// Refreshes contents from the adapter before
																	// indexing, so the position matches the filtered
																	// rows.
																	contents = adapter.filteredItems;
																	ContentItem2 item = contents.get(position);
																	// Defaults to 0 when the preference is unset, which
																	// then matches a bundleId of 0.
																	int paymentBundleId = prefs.getInt("payment_bundle_id", 0);
																	// Queue the next few items for prefetching
																	if (contents.size() >= position + 4 && position <= contents.size() - 3)
																	{
																		if (contents.get(position + 1).isRetakeAllowed() != true)
																			prefetchList.add(contents.get(position + 1));
																		if (contents.get(position + 2).isRetakeAllowed() != true)
																			prefetchList.add(contents.get(position + 2));
																		if (contents.get(position + 3).isRetakeAllowed() != true)
																			prefetchList.add(contents.get(position + 3));
																	} else if (contents.size() >= position + 3)
																	{
																		if (contents.get(position + 1).getItemType() != 3)
																			prefetchList.add(contents.get(position + 1));
																		if (contents.get(position + 2).getItemType() != 3)
																			prefetchList.add(contents.get(position + 2));
																	} else if (contents.size() >= position + 2)
																	{
																		if (contents.get(position + 1).getItemType() != 3)
																			prefetchList.add(contents.get(position + 1));
																	}

																	// courseDetails is filled with the activity's
																	// sub-course and this screen's flags and prefetch
																	// list, and handed to the activity before any screen
																	// is opened.
																	courseDetails.setSubCourse(((SubCourseActivity__) getActivity()).subCourse);
																	courseDetails.setInfinity(isInfinity);
																	courseDetails.setBundleId(bundleId);
																	courseDetails.setPrefetchList(prefetchList);
																	((SubCourseActivity__) requireActivity()).setCourseDetails(courseDetails);

																	if (recentSubCourseIds == null)
																		recentSubCourseIds = ((SubCourseActivity__) requireActivity()).recentCourseIds;

																	// Moves this sub-course to the front, removes later
																	// duplicates and saves the first three as JSON.
																	// Example: ["7","3","5","9"] with "5" becomes
																	// ["5","7","3","5","9"], then ["5","7","3","9"], and
																	// ["5","7","3"] is saved, while the in-memory list
																	// keeps all four.
																	if (prefetchList.size() > 0)
																	{
																		recentSubCourseIds.add(0, subCourseId);
																		LinkedHashSet<String> set = new LinkedHashSet<>(recentSubCourseIds);
																		recentSubCourseIds.clear();
																		recentSubCourseIds.addAll(set);
																		// Both branches keep the first three ids; the stream
																		// form is only used from API level N, where streams
																		// exist.
																		List<String> listWithoutDuplicates = recentSubCourseIds.size() > 3 ?
																				Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
																						recentSubCourseIds.stream().limit(3L).collect(Collectors.toList()) :
																						recentSubCourseIds.subList(0, 3) : new ArrayList<>(recentSubCourseIds);
																		String recentCourses = new Gson().toJson(listWithoutDuplicates);
																		((SubCourseActivity__) requireActivity()).saveRecentCourses(recentCourses);
																	}
																	// Dispatches on item type: 1 is a document, video or
																	// flashcard, 2 a test, 3 a dynamic test and 4 a live
																	// class, as the loader texts show. Any other type
																	// only gets the bookkeeping above.
																	int infinityOpenCount;
																	if (item.getItemType() == 1)
																	{
																		// An item counts as paid when its paid text parses
																		// to more than 0; a non-numeric value throws here.
																		if (Integer.parseInt(item.getIsPaid()) > 0 && !hasInfinityAccess)
																		{
																			analytics.logEvent("App_unlock_content_click", null);
																			infinityOpenCount = prefs.getInt("infinityOpenCount", 0);
																			if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
																				((SubCourseActivity__) requireActivity()).showInfinityLimitDialog(item.getItemType(), item.getContentType());
																			} else {
																				// Here the limit is checked before the network, so
																				// the limit dialog can appear offline.
																				if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
																					CommonUtil.showNoInternetDialog(getActivity());
																					return;
																				}
																				CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Content");
																				Bundle bundle = new Bundle();
																				bundle.putString("courseId", courseId);
																				bundle.putString("catId", catId);
																				bundle.putString("catName", catName);
																				bundle.putString("source", "Paid Content");
																				bundle.putInt("bundleId", bundleId);
																				bundle.putBoolean("isInfinity", isInfinity);
																				bundle.putString("id", "did=" + item.getConId());
																				// The loader text follows the content type: "p" or
																				// "t" for documents, "f" for flashcards, anything
																				// else for video.
																				if (item.getContentType().equalsIgnoreCase("p") || item.getContentType().equalsIgnoreCase("t"))
																					bundle.putString("loader", "Locked Document \nPart of StudyHub Infinity Package");
																				else if (item.getContentType().equalsIgnoreCase("f"))
																					bundle.putString("loader", "Locked Flashcard \nPart of StudyHub Infinity Package");
																				else
																					bundle.putString("loader", "Locked Video \nPart of StudyHub Infinity Package");

																				Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
																				intent.putExtras(bundle);
																				// Unlike the other payment launches, this one starts
																				// from the fragment without a request code, so no
																				// result comes back.
																				startActivity(intent);
																				prefs.edit().putInt("infinityOpenCount", infinityOpenCount + 1).apply();
																			}
																		} else
																		{
																			// Keeps the last entry whose content id matches;
																			// stays -1 when none does.
																			int pos = -1;
																			for (ContentPageList contentItem : contentPageList)
																			{
																				if (item.getConId() == contentItem.getConId())
																					pos = contentPageList.indexOf(contentItem);
																			}

																			// Marks the item as viewed before it opens,
																			// including when the no-internet dialog stops the
																			// open below.
																			item.markViewed();
																			if (item.getContentType().equalsIgnoreCase("c") || item.getContentType().equalsIgnoreCase("v"))
																				analytics.logEvent("Course_Screen_Video_Click", null);
																			else if (item.getContentType().equalsIgnoreCase("f"))
																				analytics.logEvent("Course_Screen_FlashCard_Click", null);
																			else
																				analytics.logEvent("Course_Screen_Document_Click", null);


																			// Flashcards open without a network check; every
																			// other content type needs a connection.
																			if (item.getContentType().equalsIgnoreCase("f"))
																			{
																				Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
																				intent.putExtra("content_ID", String.valueOf(item.getConId()));
																				intent.putExtra("courseId", courseId);
																				intent.putExtra("TITLE", item.getTitle());
																				intent.putExtra("DURATION", item.getDuration());
																				requireActivity().startActivity(intent);
																			} else
																			{
																				if (!CommonUtil.Companion.isNetworkAvailable(getActivity()))
																				{
																					CommonUtil.showNoInternetDialog(getActivity());
																					return;
																				}
																				Bundle bundle = new Bundle();
																				bundle.putInt("position", pos);
																				bundle.putString("docsVideosList", new Gson().toJson(contentPageList));
																				bundle.putLong("conId", item.getConId());
																				bundle.putBoolean("isCalledFromCourse", true);
																				bundle.putString("contentType", item.getContentType());
																				bundle.putString("hierarchy", hierarchy);
																				bundle.putString("click_src", "SubCourse Doc Screen");
																				bundle.putString("click_src_name", "Course");
																				bundle.putString("catName", catName);
																				bundle.putInt("bundleId", bundleId);
																				bundle.putInt("sourceType", 2);
																				bundle.putString("sourceId", subCourseId);
																				bundle.putString("baseCourseId", courseId);
																				Intent intent = new Intent(requireActivity(), DocViewerActivity.class);
																				// Types "v" and "c" go to ContentDisplayActivity;
																				// all others keep DocViewerActivity, with the same
																				// extras.
																				if (item.getContentType().equalsIgnoreCase("v") || item.getContentType().equalsIgnoreCase("c"))
																					intent = new Intent(requireActivity(), ContentDisplayActivity.class);
																				intent.putExtras(bundle);
																				requireActivity().startActivity(intent);
																				CommonUtil.Companion.logContentOpen(requireContext(), "SubCourse Doc Screen", item.getContentType());
																			}
																		}
																	} else if (item.getItemType() == 2)
																	{
																		// For tests the network is checked first, so offline
																		// users see the no-internet dialog even when past
																		// the limit.
																		if (Integer.parseInt(item.getIsPaid()) > 0 && !hasInfinityAccess)
																		{
																			if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
																				CommonUtil.showNoInternetDialog(getActivity());
																				return;
																			}
																			infinityOpenCount = prefs.getInt("infinityOpenCount", 0);
																			if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
																				((SubCourseActivity__) requireActivity()).showInfinityLimitDialog(item.getItemType(), item.getContentType());
																			} else {
																				CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Test");
																				Bundle bundle = new Bundle();
																				bundle.putString("courseId", courseId);
																				bundle.putString("catId", catId);
																				bundle.putString("catName", catName);
																				bundle.putString("source", "Paid Test");
																				bundle.putString("loader", "Locked Test \nPart of StudyHub Infinity Package");
																				bundle.putInt("bundleId", bundleId);
																				bundle.putBoolean("isInfinity", isInfinity);
																				bundle.putString("id", "qid=" + item.getQuizId());
																				Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
																				intent.putExtras(bundle);
																				requireActivity().startActivityForResult(intent, 200);
																				prefs.edit().putInt("infinityOpenCount", infinityOpenCount + 1).apply();
																			}
																		} else
																		{
																			// Counts as a practice test only when retakes are
																			// allowed and the validity text equals "518400"; the
																			// string is compared as text.
																			if (item.isRetakeAllowed() && item.getValidity().equals("518400"))
																				analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
																			else
																				analytics.logEvent("Course_Screen_OneTime_Test_Click", null);

																			int pos = -1;
																			// Matches by quiz id when the item has one,
																			// otherwise by content id; the last match wins and
																			// -1 means none.
																			for (ContentPageList contentItem : contentPageList)
																			{
																				if (!TextUtils.isEmpty(item.getQuizId()))
																				{
																					if (item.getQuizId().equalsIgnoreCase(contentItem.getQuizId()))
																						pos = contentPageList.indexOf(contentItem);
																				} else
																				{
																					if (item.getConId() == contentItem.getConId())
																						pos = contentPageList.indexOf(contentItem);
																				}
																			}
																			// Attempted or retakeable tests go straight to the
																			// activity's openTest; a first attempt goes through
																			// the instructions screen and needs a connection.
																			if (item.isAttempted() || item.isRetakeAllowed())
																				((SubCourseActivity__) requireActivity()).openTest(item);
																			else
																			{
																				if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
																					CommonUtil.showNoInternetDialog(getActivity());
																					return;
																				}
																				Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
																				intent.putExtra("quizId", item.getQuizId());
																				intent.putExtra("quizGuid", "");
																				intent.putExtra("courseId", courseId);
																				intent.putExtra("subCourseId", subCourseId);
																				intent.putExtra("docsVideosList", new Gson().toJson(contentPageList));
																				intent.putExtra("position", pos);
																				intent.putExtra("sourceType", 2);
																				intent.putExtra("sourceId", subCourseId);
																				requireActivity().startActivity(intent);
																			}
																			// Logged after either path, but skipped when the
																			// offline return above fires.
																			CommonUtil.Companion.logTestOpen(requireContext(), requireActivity().getClass().getSimpleName());
																		}
																	} else if (item.getItemType() == 3)
																	{
																		// Mirrors onDynamicTestClick: access alone decides,
																		// and the click is logged before the limit check.
																		if (!hasInfinityAccess)
																		{
																			infinityOpenCount = prefs.getInt("infinityOpenCount", 0);

																			Bundle bundle = new Bundle();
																			bundle.putString("Type", item.getContentType());
																			analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
																			if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
																				((SubCourseActivity__) requireActivity()).showInfinityLimitDialog(item.getItemType(), item.getContentType());
																			} else {
																				if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
																					CommonUtil.showNoInternetDialog(getActivity());
																					return;
																				}
																				CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Test");
																				Bundle bundle1 = new Bundle();
																				bundle1.putString("courseId", courseId);
																				bundle1.putString("catId", catId);
																				bundle1.putString("catName", catName);
																				bundle1.putString("source", "Paid Test");
																				bundle1.putString("loader", "Locked Dynamic Test \nPart of StudyHub Infinity Package");
																				bundle1.putInt("bundleId", bundleId);
																				bundle1.putBoolean("isInfinity", isInfinity);
																				bundle1.putString("id", "qid=" + item.getQuizId());
																				Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
																				intent.putExtras(bundle1);
																				requireActivity().startActivityForResult(intent, 200);
																				prefs.edit().putInt("infinityOpenCount", infinityOpenCount + 1).apply();
																			}
																		} else
																		{
																			int quesLevel = 0;
																			switch (item.getContentType())
																			{
																				case "Easy":
																					quesLevel = 1;
																					break;
																				case "Medium":
																					quesLevel = 2;
																					break;
																				case "Hard":
																					quesLevel = 3;
																					break;
																			}
																			Bundle bundle = new Bundle();
																			bundle.putString("Type", item.getContentType());
																			analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);
																			Intent intent = new Intent(requireActivity(), TestActivity.class);
																			intent.putExtra("courseId", courseId);
																			intent.putExtra("subCourseId", subCourseId);
																			intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
																			intent.putExtra("name", hierarchy);
																			intent.putExtra("quesLevel", quesLevel);
																			requireActivity().startActivity(intent);
																		}
																	} else if (item.getItemType() == 4) {
																		// Only a paid live class without access is handled;
																		// otherwise tapping it only does the prefetch and
																		// recent-course bookkeeping.
																		if (Integer.parseInt(item.getIsPaid()) > 0 && !hasInfinityAccess)
																		{
																			infinityOpenCount = prefs.getInt("infinityOpenCount", 0);
																			if (infinityOpenCount > 3 && bundleId == paymentBundleId) {
																				((SubCourseActivity__) requireActivity()).showInfinityLimitDialog(item.getItemType(), item.getContentType());
																			} else if (CommonUtil.Companion.isNetworkAvailable(getActivity())) {
																				CommonUtil.Companion.logPaymentSource(requireActivity(), "Paid Content");
																				Bundle bundle = new Bundle();
																				bundle.putString("courseId", courseId);
																				bundle.putString("catId", catId);
																				bundle.putString("catName", catName);
																				bundle.putString("source", "Paid Content");
																				bundle.putInt("bundleId", bundleId);
																				bundle.putBoolean("isInfinity", isInfinity);
																				bundle.putString("id", "did=" + item.getConId());
																				bundle.putString("loader", "Locked Live class \nPart of StudyHub Infinity Package");
																				Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
																				intent.putExtras(bundle);
																				requireActivity().startActivityForResult(intent, 200);
																				prefs.edit().putInt("infinityOpenCount", infinityOpenCount + 1).apply();
																			} else {
																				CommonUtil.showNoInternetDialog(getActivity());
																			}
																		}
																	}
																}
															}, contents, hasInfinityAccess);
															// Runs 10 ms later on this thread's looper; the
															// practice card shows only when the adapter counts
															// at least 10 questions and a network is available.
															// Example: 9 questions hides it.
															new Handler().postDelayed(new Runnable() {
																@Override
																public void run() {
																	if (adapter.totalQuestions < 10 || !CommonUtil.Companion.isNetworkAvailable(getActivity()))
																		binding.cvPersonalPractice.setVisibility(View.GONE);
																	else
																		binding.cvPersonalPractice.setVisibility(View.VISIBLE);
																}
															}, 10);
															binding.rvCourseContents.setLayoutManager(new LinearLayoutManager(getActivity()));
															contentIds = new ArrayList();
															// One entry per item, so contentIds lines up with
															// contents as parsed, not with the filtered list.
															for (ContentItem2 ci : contents) {
																contentIds.add(ci.getQuizId());
															}
															binding.rvCourseContents.setAdapter(adapter);
														} else
														{
															// Empty list: nothing to click, and the practice
															// card is hidden too.
															binding.rvCourseContents.setVisibility(View.GONE);
															binding.cvPersonalPractice.setVisibility(View.GONE);
														}

														((TextView) binding.dynamicTest.tvAttempt).setOnClickListener(new View.OnClickListener()
														{
															@Override
															public void onClick(View view) {
																// Only acts while the fragment is attached. A
																// logged-in user without a subscription first has
																// their dynamic test count fetched, and
																// PracticeStatsResolver gets this fragment;
																// subscribed users, or when there is no user data,
																// get the dialog right away.
																if (isAdded()) {
																	FirebaseAnalytics.getInstance(activity).logEvent("SubCourseScr_testsTab_dynamic_test_click", null);
																	if (userCache.getUserData() != null && !userCache.isSubscribed()) {
																		CommonParams.Builder builder = new CommonParams.Builder();
																		builder.putParam(userCache.getUserData().getToken(), "token");
																		builder.putParam("YOUR_API_KEY", "apiKey");

																		CommonParams commonParams = new CommonParams(builder);
																		RestClient.getApiService().getUserDynamicTestCount(commonParams.getMap())
																				.enqueue(new PracticeStatsResolver(TestFragment.this, activity, commonParams.toString()));
																	} else {
																		showDynamicTestDialog();
																	}
																}
															}
														});
														// Registered with the local broadcast manager under
														// "content_purchased"; onDestroyView removes it, so
														// each created view adds exactly one registration.
														if (getActivity() != null)
														{
															LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
														}
														if (getActivity() != null) {
															SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
															sharedPref.getString("per_month_cost", "99");
															sharedPref.getString("total_emoney_currency", "\u20b9");
														}

														// The listener is given this fragment and is
														// notified of every scroll change of the outer
														// scroll view.
														binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(new TestScrollListener(this));
														binding.nodataView.phonePeOption.setVisibility(View.GONE);
														// The adapter exists only when contents was not empty,
														// so the listener is attached only in that case.
														if (adapter != null)
															adapter.contentStateListener = this;
														// Both header tabs get listeners built with this
														// fragment and a code, 4 for attempted and 6 for not
														// attempted.
														binding.tvAttempted.setOnClickListener(new ToolbarActionListener(this, 4));
														binding.tvNotAttempted.setOnClickListener(new MultiClickListener(this, 6));
														// The empty view's text acts as a shortcut that
														// fires the not-attempted tab's click.
														binding.nodataView.otherOptionsText.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View view) {
																binding.tvNotAttempted.performClick();
															}
														});
														// The stored practice open count is passed as a
														// one-element array, so the listener can update it
														// in place through the shared reference.
														final int[] practiceCount = {prefs.getInt("practiceOpenCount", 0)};
														binding.practiceRevise.tvPractice.setOnClickListener(new TestAttemptClickListener(this, practiceCount));
														contentById = new HashMap<>();
														// Only with a non-empty token: the three difficulty
														// icons are hidden before the request, and
														// TestLevelCountCallback receives this fragment to
														// handle the counts.
														if (!TextUtils.isEmpty(userId)) {
															CommonParams.Builder builder = new CommonParams.Builder();
															builder.putParam(userId, "token");
															builder.putParam("YOUR_API_KEY", "apiKey");
															builder.putParam(subCourseId, "subCourseId");
															CommonParams commonParams = new CommonParams(builder);

															((ImageView) binding.easyMediumHard.ivMedium).setVisibility(View.GONE);
															((ImageView) binding.easyMediumHard.ivEasy).setVisibility(View.GONE);
															((ImageView) binding.easyMediumHard.ivHard).setVisibility(View.GONE);
															Call<TestCountResponse> call = RestClient.getApiService().getQuestionTypeCount(commonParams.getMap());
															call.enqueue(new TestLevelCountCallback(this, getActivity(), commonParams.toString()));
														}
														binding.title.tvTitle.setText(hierarchy);
														return root1;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// i still holds the id whose lookup failed, so the message names the first missing view.
		String name = rootview.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	/**
	 * Unregisters the receiver registered in onCreateView before the view goes, so a destroyed
	 * view's adapter is no longer notified.
	 */
	@Override
	public void onDestroyView() {
		if (getActivity() != null)
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
		super.onDestroyView();
	}

	/**
	 * A value of 0 hides the list and shows the empty view with the "not attempted" text and a
	 * continue-learning action; any other value shows the list and hides the empty view.
	 */
	@Override
	public void updateEmptyState(int create) {
		if (create == 0) {
			binding.rvCourseContents.setVisibility(View.GONE);
			binding.nodataView.phonePeOption.setVisibility(View.VISIBLE);
			((ImageView) binding.nodataView.upiOption).setImageResource(R.drawable.ic_oops_icon);
			((TextView) binding.nodataView.separator).setText(getString(R.string.you_havnt_attempted_tests));
			binding.nodataView.otherOptionsText.setText(getString(R.string.continue_learning));
		} else {
			binding.rvCourseContents.setVisibility(View.VISIBLE);
			binding.nodataView.phonePeOption.setVisibility(View.GONE);
		}
	}

	/**
	 * A new sheet replaces dynamicDialog on every call, but it is shown only while the fragment is
	 * attached and the activity is neither finishing nor destroyed, which avoids showing on a dead
	 * host.
	 */
	public void showDynamicTestDialog() {
		dynamicDialog = new DynamicTestBottomSheet(0L,"","","",subCourseId,false,"");
		if(!activity.isFinishing() && isAdded() && !activity.isDestroyed())
			dynamicDialog.show(getChildFragmentManager(),"DynamicDialog");
	}
}
