/*
 * Shows a sub-course's content list in a RecyclerView and routes each tap to a viewer, flashcard,
 * test or payment screen, or to the host's upgrade dialog for items that stay locked. onCreateView
 * reads the arguments, works out isPurchased from the cached user's purchased courses, parses the
 * JSON content list and builds the adapter, whose click handler does all the routing. Each tap
 * casts the host activity to SubCourseActivity__, so the fragment must live inside it. A local
 * broadcast receiver, registered in onCreateView and removed in onDestroyView, refreshes the rows
 * after a purchase, and onResume shows or hides the section header. Default shared preferences
 * hold the locked-click counter and the stored payment bundle id, so both outlive a single tap.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.Course.ActionClickListener;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DispatchClickListener;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentListAdapter2;
import com.valmerix.callback.ContentStateListener;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.VideoFragmentBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class VideoFragment extends Fragment implements ContentStateListener {
  public int bundleId;
  /**
   * isPurchased stays false until onCreateView finds courseId or baseCourseId among a logged-in
   * user's purchased courses. It unlocks priced items in the click handler and is also handed to
   * the adapter.
   */
  public boolean isInfinity, isPurchased = false;
  public ArrayList<ContentItem2> courseContents;
  public ContentListAdapter2 contentAdapter;
  /**
   * Serialized as "docsVideosList" for the viewer and test-instruction screens. Clicks send the
   * index of the clicked item's page in this list, or -1 when no page matches.
   */
  public final ArrayList<ContentPageList> contentPages = new ArrayList<>();
  public UserCacheManager userCacheManager;
  public com.valmerix.databinding.FragmentVideoBinding binding;
  public String courseId, baseCourseId, hierarchy, catId, catName;
  public FirebaseAnalytics analytics;
  public SharedPreferences preferences;
  /**
   * Reused on every click: it is rebuilt with the items after the clicked one, then copied into
   * courseDetails as its next contents.
   */
  public final ArrayList<ContentItem2> infinityContents = new ArrayList<>();
  /**
   * Ids of recently opened sub-courses, most recent first. A click on an item that has followers
   * puts courseId first, drops duplicates and saves at most three ids through the host.
   */
  public ArrayList<String> subCourseIds = new ArrayList<>();
  public CourseDetailsObject courseDetails;
  public boolean isScrolled = false;

  @Override
  public void onItemCountChanged(int count) {
    // count is the adapter's item count. Zero swaps the list for the empty-state view with its
    // icon and two messages; any other count restores the list and hides that view.
    if(count==0){
      binding.rvCourseContents.setVisibility(View.GONE);
      binding.nodataView.phonePeOption.setVisibility(View.VISIBLE);
      binding.nodataView.upiOption.setImageResource(R.drawable.ic_oops_icon);
      binding.nodataView.separator.setText(getString(R.string.you_havnt_view_any_video));
      binding.nodataView.otherOptionsText.setText(getString(R.string.continue_learning));
    }else {
      binding.rvCourseContents.setVisibility(View.VISIBLE);
      binding.nodataView.phonePeOption.setVisibility(View.GONE);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = com.valmerix.databinding.FragmentVideoBinding.inflate(getLayoutInflater());
    userCacheManager = new UserCacheManager(getActivity());
    preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
    // Missing keys fall back to empty strings, false or 0, and courseDetails stays null when no
    // parcelable was passed.
    if (getArguments() != null) {
      courseId = getArguments().getString("courseId", "");
      baseCourseId = getArguments().getString("baseCourseId", "");
      catId = getArguments().getString("catId", "");
      catName = getArguments().getString("catName", "");
      hierarchy = getArguments().getString("hierarchy", "");
      isInfinity = getArguments().getBoolean("isInfinity", false);
      bundleId = getArguments().getInt("bundleId");
      courseDetails = getArguments().getParcelable("courseDetailsObject");
    }

    // Ids are compared as strings, so a numeric course id 42 matches courseId "42". The loop stops
    // at the first match, and only a logged-in user with cached data can set the flag.
    if (userCacheManager.getUserData() != null) {
      ArrayList<String> courseIds = new ArrayList<>();
      if (userCacheManager.isLoggedIn()) {
        List<CategoryItem> purchaseItems = userCacheManager.getUserData().getPurchasedCourses();
        for (int i = 0; i < purchaseItems.size(); i++) {
          if (String.valueOf(purchaseItems.get(i).getCourseId()).equals(courseId) || String.valueOf(purchaseItems.get(i).getCourseId()).equals(baseCourseId)) {
            isPurchased = true;
            break;
          }
        }
      }
    }
    getArguments().getInt("bundleId");
    getArguments().getBoolean("isInfinity", false);
    analytics = FirebaseAnalytics.getInstance(getActivity());
    Gson gson = new Gson();
    ArrayList<ContentItem2> defaultList = new ArrayList<>();
    // The default is the JSON form of an empty list, so a missing "course_content" argument parses
    // to an empty list and the list view is hidden.
    String defaultValue = gson.toJson(defaultList);

    String content = getArguments().getString("course_content", defaultValue);
    Type type = new TypeToken<ArrayList<ContentItem2>>() {
    }.getType();
    courseContents = gson.fromJson(content, type);
    // With no content the adapter is never built, so contentAdapter stays null, and later code
    // checks for null before using it.
    if (courseContents == null || courseContents.size() == 0) {
      binding.rvCourseContents.setVisibility(View.GONE);
    } else {
      binding.rvCourseContents.setVisibility(View.VISIBLE);
      contentAdapter = new ContentListAdapter2(requireActivity(), new ItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
          // Click positions refer to the adapter's filtered list, so the field is repointed to
          // that list before indexing. After any click, courseContents and getVideoList return the
          // filtered list.
          courseContents = contentAdapter.filteredItems;
          ContentItem2 contentItem = courseContents.get(position);
          // Payment bundle id stored in preferences. Locked clicks compare it with this fragment's
          // bundleId to decide whether the click limit applies.
          int bundleID = preferences.getInt("payment_bundle_id", 0);

          // Queue up to three items that follow the clicked one
          infinityContents.clear();
          // Example with 10 items: position 5 passes the first test (10 >= 9) and queues 6, 7 and
          // 8. Position 7 fails it (10 < 11) but passes 10 >= 10 and queues 8 and 9. Position 8
          // queues only 9, and position 9 queues nothing.
          if (courseContents.size() >= position + 4 && position <= courseContents.size() - 3) {
            // infinityContents is a field that is cleared above, so each click holds only the
            // items that follow the clicked position.
            infinityContents.add(courseContents.get(position + 1));
            infinityContents.add(courseContents.get(position + 2));
            infinityContents.add(courseContents.get(position + 3));
          } else if (courseContents.size() >= position + 3) {
            infinityContents.add(courseContents.get(position + 1));
            infinityContents.add(courseContents.get(position + 2));
          } else if (courseContents.size() >= position + 2) {
            infinityContents.add(courseContents.get(position + 1));
          }
          // courseDetails gets the host's course name, the infinity flag, the bundle id and a copy
          // of the queued items. The copy means clearing infinityContents on the next click does
          // not change what the host already holds.
          courseDetails.setCourseName(((SubCourseActivity__) getActivity()).courseName);
          courseDetails.setInfinity(isInfinity);
          courseDetails.setBundleId(bundleId);
          courseDetails.setNextContents(new ArrayList<>(infinityContents));
          ((SubCourseActivity__) requireActivity()).setCourseDetails(courseDetails);
          if (subCourseIds == null) {
            subCourseIds = ((SubCourseActivity__) requireActivity()).recentCourseIds;
          }
          // Recent ids are updated only when the clicked item has at least one item after it.
          if (infinityContents.size() > 0) {
            // Move the current sub-course to the front, drop duplicates and keep the three most recent
            subCourseIds.add(0, courseId);
            // LinkedHashSet keeps the first occurrence of each id. For example, ["b","a","c"] with
            // courseId "a" becomes ["a","b","a","c"], then ["a","b","c"]; four unique ids would be
            // cut to the first three.
            LinkedHashSet<String> uniqueIds = new LinkedHashSet<>(subCourseIds);
            subCourseIds.clear();
            subCourseIds.addAll(uniqueIds);
            // Both branches keep the first three ids. The subList branch is a view of subCourseIds
            // rather than a copy, and Gson serializes it the same way.
            List<String> recentIds = subCourseIds.size() > 3
                    ? Build.VERSION.SDK_INT >= 24
                    ? subCourseIds.stream().limit(3L).collect(Collectors.toList())
                    : subCourseIds.subList(0, 3) : new ArrayList<>(subCourseIds);
            Gson gson = new Gson();
            ((SubCourseActivity__) requireActivity()).saveRecentCourseIds(gson.toJson(recentIds));
          }

          // Item type picks the route. Type 1 covers content (documents, flashcards, videos), type
          // 2 quiz tests, type 3 difficulty-based tests and type 4 live classes, going by each
          // branch's loader text.
          if (contentItem.getItemType() == 1) {
            // getPrice must hold an integer string. A non-numeric price throws
            // NumberFormatException out of the click handler.
            if (Integer.parseInt(contentItem.getPrice()) > 0 && !isPurchased) {
              // Offline, only the no-internet dialog shows and the click counter is left
              // unchanged.
              if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                CommonUtil.showNoInternetDialog(getActivity());
              } else {
                analytics.logEvent("App_unlock_content_click", null);
                int count = preferences.getInt("infinityOpenCount", 0);
                // Starting from 0, the first four locked clicks (count 0 to 3) open the payment
                // screen. From count 4 on, the upgrade dialog replaces it, but only while this
                // bundleId equals the stored payment bundle id; otherwise the payment screen keeps
                // opening and the count keeps rising.
                if (count > 3 && bundleId == bundleID) {
                  ((SubCourseActivity__) requireActivity()).showUpgradeDialog(contentItem.getItemType(), contentItem.getContentType());
                } else {
                  CommonUtil.Companion.trackPaymentSource(requireActivity(), "Paid Content");
                  Bundle bundle = new Bundle();
                  bundle.putString("courseId", baseCourseId);
                  bundle.putString("catId", catId);
                  bundle.putString("catName", catName);
                  bundle.putString("source", "Paid Content");
                  bundle.putInt("bundleId", bundleId);
                  bundle.putBoolean("isInfinity", isInfinity);
                  // Content purchases send "did=" with the content id; tests send "qid=" with the
                  // quiz id.
                  bundle.putString("id", "did=" + contentItem.getContentId());

                  // Content types "p" and "t" get the document loader text, "f" the flashcard
                  // text, and every other type the video text.
                  if (contentItem.getContentType().equalsIgnoreCase("p") || contentItem.getContentType().equalsIgnoreCase("t")) {
                    bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                  } else if (contentItem.getContentType().equalsIgnoreCase("f")) {
                    bundle.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
                  } else {
                    bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
                  }
                  Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                  intent.putExtras(bundle);
                  // Started from the activity with request code 200, so the result reaches the
                  // host activity's onActivityResult, not this fragment.
                  requireActivity().startActivityForResult(intent, 200);

                  SharedPreferences.Editor editor = preferences.edit();
                  // The pre-increment stores count + 1, so a stored 2 becomes 3.
                  editor.putInt("infinityOpenCount", ++count);
                  editor.apply();
                }
              }
            } else {
              // con_cnt is reassigned on every match, so the last matching page wins; it stays -1
              // when nothing matches.
              int con_cnt = -1;
              for (ContentPageList contentPage : contentPages) {
                // Compares the two ids by value.
                if (Objects.equals(contentItem.getContentId(), contentPage.getContentId())) {
                  con_cnt = contentPages.indexOf(contentPage);
                }
              }
              // The item is marked viewed before the network check, so it counts as viewed even
              // when the offline dialog stops the launch.
              contentItem.markViewed();

              if (contentItem.getContentType().equalsIgnoreCase("c") || contentItem.getContentType().equalsIgnoreCase("v")) {
                analytics.logEvent("Course_Screen_Video_Click", null);
              } else if (contentItem.getContentType().equalsIgnoreCase("f")) {
                analytics.logEvent("Course_Screen_FlashCard_Click", null);
              } else {
                analytics.logEvent("Course_Screen_Document_Click", null);
              }
              // Flashcards open without a network check and without the page list or position.
              if (contentItem.getContentType().equalsIgnoreCase("f")) {
                Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                intent.putExtra("content_ID", String.valueOf(contentItem.getContentId()));
                intent.putExtra("courseId", baseCourseId);
                intent.putExtra("TITLE", contentItem.getTitle());
                intent.putExtra("DURATION", contentItem.getDuration());

                requireActivity().startActivity(intent);
              } else {
                if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                  CommonUtil.showNoInternetDialog(getActivity());
                } else {
                  Bundle bundle = new Bundle();
                  bundle.putInt("position", con_cnt);
                  bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                  // getContentId must parse as a long, or the click throws NumberFormatException.
                  bundle.putLong("conId", Long.parseLong(contentItem.getContentId()));
                  bundle.putBoolean("isCalledFromCourse", true);
                  bundle.putString("contentType", contentItem.getContentType());
                  bundle.putString("videoUrl", contentItem.getVideoUrl());
                  bundle.putString("cntTitle", contentItem.getTitle());
                  bundle.putString("hierarchy", hierarchy);
                  bundle.putString("click_src", "SubCourse Doc Screen");
                  bundle.putString("click_src_name", "Course");
                  bundle.putString("catName", catName);
                  bundle.putInt("bundleId", bundleId);
                  bundle.putInt("sourceType", 2);
                  bundle.putString("sourceId", courseId);
                  bundle.putString("baseCourseId", baseCourseId);
                  // The video URL doubles as the icon link whenever it is non-empty.
                  if (TextUtils.isEmpty(contentItem.getVideoUrl()))
                    bundle.putString("content_icon_link", contentItem.getIconLink());
                  else
                    bundle.putString("content_icon_link", contentItem.getVideoUrl());
                  // Content types "c" and "v" open ContentDisplayActivity; every other
                  // non-flashcard type opens DocViewerActivity.
                  Intent intent = new Intent(requireActivity(), DocViewerActivity.class);
                  if (contentItem.getContentType().equalsIgnoreCase("c") || contentItem.getContentType().equalsIgnoreCase("v")) {
                    intent = new Intent(requireActivity(), ContentDisplayActivity.class);
                  }
                  intent.putExtras(bundle);
                  requireActivity().startActivity(intent);

                  // Content-open tracking runs only after a launch, not when the offline dialog
                  // was shown.
                  CommonUtil.Companion.trackContentOpen(requireContext(),"SubCourse Doc Screen", contentItem.getContentType());
                }
              }
            }
          } else if (contentItem.getItemType() == 2) {
            // Locked tests follow the same counter and payment flow as content, but without a
            // network check.
            if (Integer.parseInt(contentItem.getPrice()) > 0 && !isPurchased) {
              int count = preferences.getInt("infinityOpenCount", 0);
              if (count > 3 && bundleId == bundleID) {
                ((SubCourseActivity__) requireActivity()).showUpgradeDialog(contentItem.getItemType(), contentItem.getContentType());
              } else {
                CommonUtil.Companion.trackPaymentSource(requireActivity(), "Paid Test");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", baseCourseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Paid Test");
                bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package");
                bundle.putInt("bundleId", bundleId);
                bundle.putBoolean("isInfinity", isInfinity);
                bundle.putString("id", "qid=" + contentItem.getQuizId());
                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                requireActivity().startActivityForResult(intent, 200);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("infinityOpenCount", ++count);
                editor.apply();
              }
            } else {
              // The practice event needs both isPractice and a time limit exactly equal to
              // "518400". Any other test, including practice tests with another limit, logs the
              // one-time event.
              if (contentItem.isPractice() && contentItem.getTimeLimit().equals("518400")) {
                analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
              } else {
                analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
              }
              int con_cnt = -1;
              for (ContentPageList contentPage : contentPages) {
                // Items with a quiz id are matched on quiz id, ignoring case; items without one
                // are matched on content id.
                if (!TextUtils.isEmpty(contentItem.getQuizId())) {
                  if (contentItem.getQuizId().equalsIgnoreCase(contentPage.getQuizId()))
                    con_cnt = contentPages.indexOf(contentPage);
                } else {
                  if (Objects.equals(contentItem.getContentId(), contentPage.getContentId()))
                    con_cnt = contentPages.indexOf(contentPage);
                }
              }
              // Attempted or practice tests go to the host's openTestOptions; a fresh test opens
              // the instructions screen with an empty quiz guid.
              if (contentItem.isAttempted() || contentItem.isPractice()) {
                ((SubCourseActivity__) requireActivity()).openTestOptions(contentItem);
              } else {
                Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                intent.putExtra("quizId", contentItem.getQuizId());
                intent.putExtra("quizGuid", "");
                intent.putExtra("courseId", baseCourseId);
                intent.putExtra("subCourseId", courseId);
                intent.putExtra("docsVideosList", new Gson().toJson(contentPages));
                intent.putExtra("position", con_cnt);
                intent.putExtra("sourceType", 2);
                intent.putExtra("sourceId", courseId);

                requireActivity().startActivity(intent);
              }

              // Test-open tracking runs for both routes and records the host activity's simple
              // class name.
              Context context = requireContext();
              String activityName = requireActivity().getClass().getSimpleName();
              CommonUtil.Companion.trackTestOpen(context, activityName);
            }
          } else if (contentItem.getItemType() == 3) {
            // Dynamic tests are locked by purchase status alone, without a price check. The
            // analytics event is logged before the dialog-or-payment choice.
            if (!isPurchased) {
              int count = preferences.getInt("infinityOpenCount", 0);
              Bundle bundle = new Bundle();
              bundle.putString("Type", contentItem.getContentType());
              analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

              if (count > 3 && bundleId == bundleID) {
                ((SubCourseActivity__) requireActivity()).showUpgradeDialog(contentItem.getItemType(), contentItem.getContentType());
              } else {
                CommonUtil.Companion.trackPaymentSource(requireActivity(), "Paid Test");
                Bundle bundle_ = new Bundle();
                bundle_.putString("courseId", baseCourseId);
                bundle_.putString("catId", catId);
                bundle_.putString("catName", catName);
                bundle_.putString("source", "Paid Test");
                bundle_.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
                bundle_.putInt("bundleId", bundleId);
                bundle_.putBoolean("isInfinity", isInfinity);
                bundle_.putString("id", "qid=" + contentItem.getQuizId());
                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle_);
                requireActivity().startActivityForResult(intent, 200);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("infinityOpenCount", ++count);
                editor.apply();
              }
            } else {
              int quesLevel = 0;
              // The match is case-sensitive: "Easy" maps to 1, "Medium" to 2, "Hard" to 3, and any
              // other value leaves quesLevel at 0.
              switch (contentItem.getContentType()) {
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
              bundle.putString("Type", contentItem.getContentType());
              analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

              Intent intent = new Intent(requireActivity(), TestActivity.class);
              intent.putExtra("courseId", baseCourseId);
              intent.putExtra("subCourseId", courseId);
              // getQuestionCount must hold an integer string, or the launch throws before the
              // intent is started.
              intent.putExtra("count", Integer.parseInt(contentItem.getQuestionCount()));
              intent.putExtra("name", hierarchy);
              intent.putExtra("quesLevel", quesLevel);
              requireActivity().startActivity(intent);
            }
          } else if (contentItem.getItemType() == 4) {
            // Locked live classes use the content purchase flow, with "did=" and the live-class
            // loader text.
            if (Integer.parseInt(contentItem.getPrice()) > 0 && !isPurchased) {
              int count = preferences.getInt("infinityOpenCount", 0);
              if (count > 3 && bundleId == bundleID) {
                ((SubCourseActivity__) requireActivity()).showUpgradeDialog(contentItem.getItemType(), contentItem.getContentType());
              } else {
                CommonUtil.Companion.trackPaymentSource(requireActivity(), "Paid Content");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", baseCourseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Paid Content");
                bundle.putInt("bundleId", bundleId);
                bundle.putBoolean("isInfinity", isInfinity);
                bundle.putString("id", "did=" + contentItem.getContentId());
                bundle.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");
                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                requireActivity().startActivityForResult(intent, 200);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("infinityOpenCount", ++count);
                editor.apply();
              }
            }
          }
        }
      }, courseContents,isPurchased);
      binding.rvCourseContents.setLayoutManager(new LinearLayoutManager(getActivity()));
      binding.rvCourseContents.setAdapter(contentAdapter);
    }

    if (getActivity() != null) {
      // Each view creation registers purchaseReceiver here, and onDestroyView removes it. The two
      // calls must stay paired so the receiver is not left registered after the view is gone.
      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, new IntentFilter("content_purchased"));
    }

    if (getActivity() != null) {
      SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
      pref.getString("per_month_cost", "99");
      pref.getString("total_emoney_currency", "₹");
    }
    // The listener is given the fragment itself, so it can read fragment state such as
    // floatingViewLogged.
    binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(new FloatingButtonScrollListener(this));
    // The empty-state view starts hidden, and onItemCountChanged decides later whether to show it.
    binding.nodataView.phonePeOption.setVisibility(View.GONE);

    if (contentAdapter != null) {
      // The listener is attached only when an adapter exists, so an empty course never receives
      // count callbacks.
      contentAdapter.contentStateListener = this;
    }
    binding.tvViewed.setOnClickListener(new DispatchClickListener(this,9));
    binding.tvNotViewed.setOnClickListener(new ActionClickListener(this,10));
    // Tapping the empty-state prompt runs tvNotViewed's listener as if that tab had been pressed.
    binding.nodataView.otherOptionsText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.tvNotViewed.performClick();
      }
    });

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    if (getActivity() != null) {
      // Matches the registration in onCreateView, before the view is torn down.
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
    }
    super.onDestroyView();
  }

  public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver only redraws rows. The fragment's isPurchased keeps the value computed in
        // onCreateView.
        if (contentAdapter != null) {
          contentAdapter.notifyDataSetChanged();
        }
    }
  };

  @Override
  public void onResume() {
    super.onResume();

    // With no content, the header is hidden and the section-title check is skipped.
    if (courseContents == null || courseContents.isEmpty()) {
      binding.llHeader.setVisibility(View.GONE);
      return;
    }
    String sectionTitle = courseContents.get(0).getSectionTitle();
    boolean flag = true;
    // The header shows only when some title differs from the first one, ignoring case. For
    // example, ["A","a","B"] shows it, while ["A","a"] keeps it hidden.
    for (int i = 1; i < courseContents.size(); i++) {
      if (!courseContents.get(i).getSectionTitle().equalsIgnoreCase(sectionTitle)) {
        flag = false;
        break;
      }
    }
    if(!flag) {
      binding.llHeader.setVisibility(View.VISIBLE);
    }else {
      binding.llHeader.setVisibility(View.GONE);
    }
  }

  // Set once the floating infinity button's view has been logged, so scrolling logs it once.
  public boolean floatingViewLogged;

  // The list, its adapter and the analytics under the names the viewed/not-viewed filter reads.
  public ContentListAdapter2 getVideoAdapter() {
    return contentAdapter;
  }

  /**
   * Returns courseContents, which after any click is the adapter's filtered list rather than the
   * parsed argument list.
   */
  public ArrayList<ContentItem2> getVideoList() {
    return courseContents;
  }

  public FirebaseAnalytics getFirebaseAnalytics() {
    return analytics;
  }
}
