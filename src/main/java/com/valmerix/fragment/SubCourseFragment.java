/*
 * Displays one sub-course: a list of its content items and a list of its nested sub-courses, both
 * parsed from JSON strings in the fragment arguments. Tapping a content item routes it by kind and
 * by whether it is free or the user is subscribed, either to a viewer or test screen or to the
 * payment screen. onCreateView builds the views, reads the arguments, works out isSubscribed from
 * the cached categories, attaches the content adapter and sends two network requests whose
 * resolvers receive this fragment, while onResume rebuilds the sub-course list. State is shared
 * with the host, which must be a SubCourseActivity__ because many paths cast to it, and with
 * counters in the default SharedPreferences.
 */
package com.valmerix.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentListAdapter2;
import com.valmerix.adapter.CourseAdapter2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.ArrowTargetBinding;
import com.valmerix.databinding.AttemptBinding;
import com.valmerix.databinding.DifficultyLevelBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.databinding.NeedHelpDrawerBinding;
import com.valmerix.databinding.TwoTextBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public class SubCourseFragment extends HiltFragment
{
    /**
     * Assembled by hand in onCreateView from views found in the inflated layout; its root is what
     * onCreateView returns, and binding.headerImage and binding.reportText are read later.
     */
    public NeedHelpDrawerBinding binding;
    /**
     * Parsed from the "course_content" argument; the adapter receives this same list, so the pos
     * handed to onItemClick indexes straight into it.
     */
    public ArrayList<ContentItem2> courseContents;
    /**
     * Assigned in onCreateView and read again in onResume, which the fragment lifecycle always
     * runs after the view exists.
     */
    public RecyclerView subCoursesRecyclerView;
    public ContentListAdapter2 contentAdapter;
    public FragmentActivity activity;
    public UserCacheManager userCacheManager;
    /**
     * In Java the "= false" initializer belongs only to isPaidBundle; isEnrolled starts false as a
     * field default and is then overwritten from the "isEnrolled" argument.
     */
    public boolean isEnrolled, isPaidBundle = false;
    public String courseId, baseCourseId, catId, catName, hierarchy;
    /**
     * Compared against the saved "payment_bundle_id" preference in every locked-item branch to
     * choose between openPaidItem on the host and the payment screen.
     */
    public int bundleId = 0;
    public boolean isInfinity;
    public SharedPreferences sharedPreferences;
    /**
     * Allocated only when a user id is cached, right before the question-type count request is
     * sent, so it stays null otherwise.
     */
    public HashMap<Integer, ContentItem2> testCounts;
    /**
     * Searched by content id or quiz id to find the position passed to viewers and test
     * instructions, and serialized whole as "docsVideosList"; when nothing matches, the position
     * sent is -1.
     */
    public final ArrayList<ContentPageList> contentPageLists = new ArrayList<>();
    /**
     * Collects up to three items following each tapped item (kind 3 excluded) and is given to
     * courseDetails as its contents before the host is updated.
     */
    public final ArrayList<ContentItem2> courseContentsSelected = new ArrayList<>();
    public com.google.android.material.bottomsheet.BottomSheetDialog dialogBuilder;
    public DynamicTestBottomSheet dynamicDialog ;
    /**
     * Becomes true in onCreateView when any cached category id equals courseId or baseCourseId; it
     * unlocks priced items of kinds 1, 2 and 4 and all dynamic tests.
     */
    public boolean isSubscribed = false;
    /**
     * Read from the "courseDetailsObject" parcelable argument; while it is null, taps on content
     * items open nothing.
     */
    public CourseDetailsObject courseDetails;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Filled lazily on the first tap with the host's own list reference, so adding and
     * deduplicating here changes the host's list too.
     */
    public ArrayList<String> recentIds;

    /**
     * Redraws every content row when a "content_purchased" local broadcast arrives, so rows can
     * reflect a new purchase without rebuilding the adapter.
     */
    public class ContentPurchasedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The adapter exists only when the course has contents, so a broadcast on an empty
            // course is ignored.
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A single instance per fragment, so the exact object registered in onCreateView can be
     * unregistered in onDestroyView.
     */
    public final ContentPurchasedReceiver contentPurchasedReceiver = new ContentPurchasedReceiver();

    /**
     * Unregisters before super so the receiver cannot call notifyDataSetChanged on a list whose
     * view is being torn down; the activity guard matches the one used when registering.
     */
    @Override
    public final void onDestroyView() {
        if (getActivity() != null) LocalBroadcastManager
            .getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Gson gson = new Gson();
        String defaultValue = gson.toJson(new ArrayList<>());
        // The default is Gson's JSON for an empty list, so a missing "subcourse" key parses to an
        // empty list and takes the hide branch below.
        String subCourses = getArguments().getString("subcourse", defaultValue);
        // Parsed into a raw ArrayList through SubCoursesTypeToken; this is redone on every resume,
        // so the adapter is built from the current isEnrolled, bundleId and isInfinity values.
        ArrayList subCourseItems = gson.fromJson(subCourses, new SubCoursesTypeToken().getType());

        // Null or empty hides the sub-course list and returns before any adapter is set.
        if (subCourseItems == null || subCourseItems.size() == 0) {
            subCoursesRecyclerView.setVisibility(View.GONE);
            return;
        }

        CourseAdapter2 subCourseAdapter = new CourseAdapter2(getActivity(), subCourseItems, isEnrolled, baseCourseId, bundleId, isInfinity );
        subCoursesRecyclerView.setVisibility(View.VISIBLE);
        subCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subCoursesRecyclerView.setAdapter(subCourseAdapter);
        // The cast throws ClassCastException if the host is another activity type; the null check
        // only covers a fragment that is no longer attached.
        if((SubCourseActivity__)getActivity() != null) {
            subCourseAdapter.hierarchy = ((SubCourseActivity__)getActivity()).courseHierarchy;
        }
    }

    // Looks up a view of the inflated layout and fails the way a generated binding does when it is missing
    private static View requireChildView(View root, int id) {
        // findViewById searches the whole inflated tree, so the ids need not be direct children of
        // the root.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root, so layout params from container are not applied here.
        View root = getLayoutInflater().inflate(R.layout.fragment_sub_course, null, false);
        CardView dynamicTest = (CardView) requireChildView(root, R.id.cvDynamicTest);
        CardView testPreparation = (CardView) requireChildView(root, R.id.cvPersonalPractice);
        AttemptBinding faqsText = AttemptBinding.bind(requireChildView(root, R.id.dynamicTest));
        DifficultyLevelBinding privacyPolicyText = DifficultyLevelBinding.bind(requireChildView(root, R.id.easyMediumHard));
        NestedScrollView reportText = (NestedScrollView) requireChildView(root, R.id.mScroll);
        ArrowTargetBinding scheduleCallText = ArrowTargetBinding.bind(requireChildView(root, R.id.practiceRevise));
        RecyclerView courseContentList = (RecyclerView) requireChildView(root, R.id.rvCourseContents);
        // Both lists have nested scrolling off so they move with the surrounding NestedScrollView
        // instead of scrolling on their own.
        courseContentList.setNestedScrollingEnabled(false);
        subCoursesRecyclerView = (RecyclerView) requireChildView(root, R.id.rvSubCourses);
        subCoursesRecyclerView.setNestedScrollingEnabled(false);
        TwoTextBinding supportText = TwoTextBinding.bind(requireChildView(root, R.id.title));

        // Constructor argument order decides which views the binding's fields point to.
        binding = new NeedHelpDrawerBinding(
            (RelativeLayout)root, testPreparation, faqsText, privacyPolicyText, reportText, scheduleCallText
            ,supportText, 1);

        // The superclass's returned view is discarded; the hand-built root is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);
        TextView tvContentTitle = getActivity().findViewById(R.id.tvContentTitle);

        activity = getActivity();
        userCacheManager = new UserCacheManager(activity);
        RelativeLayout mainLayout = (RelativeLayout) binding.getRoot();
        // Default preferences hold the counters shared across screens: "infinityOpenCount",
        // "payment_bundle_id" and "practiceOpenCount".
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

        // The user id comes from the singleton cache and decides below whether the question-type
        // count request is sent.
        UserCacheManager manager = UserCacheManager.Companion.getInstance(getActivity());
        String userId = manager.getUserId();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        dialogBuilder = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());


        // The string arguments default to "", bundleId defaults to 0 and courseDetails stays null
        // when the key is absent; without a bundle every field keeps its initial value.
        if (getArguments() != null) {
            isEnrolled = getArguments().getBoolean("isEnrolled", false);
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            bundleId= getArguments().getInt("bundleId");
            isInfinity= getArguments().getBoolean("isInfinity",false);
            courseDetails = getArguments().getParcelable("courseDetailsObject");
        }

        // Example: cached category ids 12 and 45 with courseId "45" set isSubscribed at the second
        // entry and stop; ids are compared as strings, so "045" would not match 45.
        if (userCacheManager.getUserData() != null) {
            List<CategoryItem> catList = new ArrayList<>();
            if (userCacheManager.hasUserList()) {
                catList = userCacheManager.getUserData().getCategories();
                for (int i = 0; i < catList.size(); i++) {
                    if (String.valueOf(catList.get(i).getId()).equals(courseId) || String.valueOf(catList.get(i).getId()).equals(baseCourseId)) {
                        isSubscribed = true;
                        break;
                    }
                }
            }
        }

        Gson gson = new Gson();
        String defaultValue = gson.toJson(new ArrayList<>());
        // getArguments() is not checked here, so this line needs the arguments bundle to exist; a
        // missing key parses to an empty list.
        String courseContentString = getArguments().getString("course_content", defaultValue);
        courseContents = gson.fromJson(courseContentString, new SubCourseContentsTypeToken().getType());

        // With contents, the list is shown and the adapter built; otherwise both the list and the
        // header image are hidden.
        if (courseContents != null && courseContents.size() != 0) {
            courseContentList.setVisibility(View.VISIBLE);

            // pos is an index into courseContents; each branch below is chosen by the tapped
            // item's kind.
            contentAdapter = new ContentListAdapter2(requireActivity(), new ItemClickListener() {
                @Override
                public void onItemClick(int pos, View view)
                {
                    // When courseDetails is missing, the tap ends here; offline users at least see
                    // the no-internet dialog.
                    if(courseDetails == null)
                    {
                        if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                            CommonUtil.showNoInternetDialog(getActivity());
                        }
                        return;
                    }

                    ContentItem2 cntItem = courseContents.get(pos);
                    // Read once per tap and used by every locked branch to decide whether to call
                    // openPaidItem.
                    int savedBundleId = sharedPreferences.getInt("payment_bundle_id",0);

                    // Chooses how many following items to add. With 10 items: pos 5 adds positions
                    // 6, 7 and 8; pos 7 adds 8 and 9; pos 8 adds 9; pos 9 adds nothing. Kind 3
                    // items are skipped in every case.
                    if(courseContents.size() >= pos+4 && pos <= courseContents.size() - 3)
                    {
                        if(courseContents.get(pos+1).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+1));
                        if(courseContents.get(pos+2).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+2));
                        if(courseContents.get(pos+3).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+3));
                    }
                    else if(courseContents.size() >= pos+3 )
                    {
                        if(courseContents.get(pos+1).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+1));
                        if(courseContents.get(pos+2).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+2));
                    }
                    else if(courseContents.size() >= pos+2)
                    {
                        if(courseContents.get(pos+1).getKind() != 3)
                            courseContentsSelected.add(courseContents.get(pos+1));
                    }

                    // Copies the host's hierarchy, then infinity flag, bundle id and the gathered
                    // contents into courseDetails before handing it back to the host.
                    if(((SubCourseActivity__)getActivity()) != null)
                    {
                        courseDetails.setHierarchy(((SubCourseActivity__)getActivity()).courseHierarchy);
                    }

                    courseDetails.setInfinity(isInfinity);
                    courseDetails.setBundleId(bundleId);
                    courseDetails.setContents(courseContentsSelected);
                    ((SubCourseActivity__)requireActivity()).updateCourseDetails(courseDetails);

                    // The host's list is fetched once and kept; later taps reuse the same
                    // reference.
                    if(recentIds == null)
                        recentIds = ((SubCourseActivity__)requireActivity()).recentIds;

                    if(courseContentsSelected.size() > 0)
                    {
                        List<String> finalRecentIds;
                        // Puts courseId first, then deduplicates while keeping first occurrences.
                        // Example: ["7","3","9"] with courseId "3" becomes ["3","7","3","9"] and
                        // then ["3","7","9"].
                        recentIds.add(0, courseId);
                        LinkedHashSet<String> uniqueRecentIds = new LinkedHashSet<>(recentIds);
                        recentIds.clear();
                        recentIds.addAll(uniqueRecentIds);
                        // Only the saved copy is cut to three; recentIds itself keeps every id.
                        // Example: ["3","7","9","2"] is saved as ["3","7","9"], and both the
                        // stream path (API 24 and up) and the subList path give the same first
                        // three.
                        if (recentIds.size() > 3) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                finalRecentIds = recentIds.stream().limit(3).collect(Collectors.toList());
                            } else {
                                finalRecentIds = recentIds.subList(0, 3);
                            }
                        } else {
                            finalRecentIds = new ArrayList<>(recentIds);
                        }

                        // Saved through the host as a JSON array of strings.
                        String recentItems = new Gson().toJson(finalRecentIds);
                        ((SubCourseActivity__)requireActivity()).saveRecentIds(recentItems);
                    }

                    if (cntItem.getKind() == 1) {
                        // Price must be an integer string, since parseInt throws otherwise; a
                        // price of 0 or less, or a subscription, unlocks the item.
                        if (Integer.parseInt(cntItem.getPrice()) <= 0 || isSubscribed) {
                            {
                                int position = -1;
                                // The loop does not break, so the last matching entry's index
                                // wins; with no match, position stays -1.
                                for (ContentPageList cpl : contentPageLists) {
                                    if (cntItem.getId() == cpl.getId())
                                        position = contentPageLists.indexOf(cpl);
                                }

                                // Marked viewed before any launch, including for p and v items
                                // that may then stop on the no-internet check.
                                cntItem.markViewed();

                                // c and v log the video event, f the flashcard event, and every
                                // other type the document event.
                                if (cntItem.getType().equalsIgnoreCase("c") || cntItem.getType().equalsIgnoreCase("v")) {
                                    firebaseAnalytics.logEvent("Course_Screen_Video_Click", null);
                                } else if (cntItem.getType().equalsIgnoreCase("f")) {
                                    firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null);
                                } else {
                                    firebaseAnalytics.logEvent("Course_Screen_Document_Click", null);
                                }

                                Intent intent;
                                // Flashcards open directly with only the content id and base
                                // course id, and without a network check.
                                if (cntItem.getType().equalsIgnoreCase("f")) {
                                    intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                                    intent.putExtra("content_ID", String.valueOf(cntItem.getId()));
                                    intent.putExtra("courseId", baseCourseId);
                                    requireActivity().startActivity(intent);

                                } else {

                                    // Only p and v need connectivity; other types open offline.
                                    if (cntItem.getType().equalsIgnoreCase("p") || cntItem.getType().equalsIgnoreCase("v")) {
                                        if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                                            CommonUtil.showNoInternetDialog(getActivity());
                                            return;
                                        }
                                    }

                                    // "docsVideosList" is written twice with the same JSON, so the
                                    // bundle holds one entry; conId must parse as a long or this
                                    // throws.
                                    Bundle args = new Bundle();
                                    args.putInt("position", position);
                                    args.putString("docsVideosList", new Gson().toJson(contentPageLists));
                                    args.putLong("conId", Long.parseLong(cntItem.getId()));
                                    args.putString("docsVideosList", new Gson().toJson(contentPageLists));
                                    args.putString("videoUrl", cntItem.getVideoUrl());
                                    args.putString("cntTitle", cntItem.getTitle());
                                    args.putBoolean("isCalledFromCourse", true);
                                    args.putString("contentType", cntItem.getType());
                                    args.putString("hierarchy", hierarchy);
                                    args.putString("click_src", "SubCourse Doc Screen");
                                    args.putString("click_src_name", "Course");
                                    args.putString("catName", catName);
                                    args.putInt("bundleId", bundleId);
                                    // sourceType 2 with sourceId courseId is the same origin pair
                                    // the test-instructions path sends.
                                    args.putInt("sourceType", 2);
                                    args.putString("sourceId", courseId);
                                    args.putString("baseCourseId", baseCourseId);
                                    // t and p open the document viewer; every other type,
                                    // including c and v, opens ContentDisplayActivity.
                                    if (cntItem.getType().equalsIgnoreCase("t") || cntItem.getType().equalsIgnoreCase("p") )
                                        intent = new Intent(getActivity(), DocViewerActivity.class);
                                    else
                                        intent = new Intent(getActivity(), ContentDisplayActivity.class);

                                    intent.putExtras(args);
                                    startActivity(intent);
                                    CommonUtil.Companion.trackContentClick(requireContext(), "SubCourse Doc Screen", cntItem.getType());

                                }
                            }
                        } else {
                            // Locked kind 1 content needs connectivity before either openPaidItem
                            // or the payment screen.
                            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                                CommonUtil.showNoInternetDialog(getActivity());
                                return;
                            }
                            firebaseAnalytics.logEvent("App_unlock_content_click", null);
                            // Trace: the counter starts at 0, so the payment screen opens on taps
                            // with stored counts 0 to 3; after the fourth open it is 4, and the
                            // next locked tap calls openPaidItem when bundleId equals the saved
                            // payment bundle id (both default to 0). Kinds 1 to 4 and
                            // handleDynamicTestClick share this counter.
                            int savedCount = sharedPreferences.getInt("infinityOpenCount", 0);

                            if(savedCount>3 && bundleId==savedBundleId) {
                                ((SubCourseActivity__) requireActivity()).openPaidItem(cntItem.getKind(), cntItem.getType());
                            }
                            else {
                                CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Content");

                                Bundle dataBundle = new Bundle();
                                dataBundle.putString("courseId", baseCourseId);
                                dataBundle.putString("catId", catId);
                                dataBundle.putString("catName", catName);
                                dataBundle.putString("source", "Paid Content");
                                dataBundle.putInt("bundleId", bundleId);
                                dataBundle.putBoolean("isInfinity", isInfinity);
                                // Content items are identified with a "did=" prefix and their id;
                                // tests use "qid=" with their quiz id.
                                dataBundle.putString("id", "did="+cntItem.getId());
                                if (cntItem.getType().equalsIgnoreCase("p") || cntItem.getType().equalsIgnoreCase("t")) {
                                    dataBundle.putString("loader", "Locked Document \nPart of StudyNest Infinity Package");
                                } else if (cntItem.getType().equalsIgnoreCase("f")) {
                                    dataBundle.putString("loader", "Locked Flashcard \nPart of StudyNest Infinity Package");
                                } else {
                                    dataBundle.putString("loader", "Locked Video \nPart of StudyNest Infinity Package");
                                }

                                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                                intent.putExtras(dataBundle);
                                // Started on the activity with request code 200, so the result
                                // goes to the host activity, not this fragment.
                                requireActivity().startActivityForResult(intent, 200);
                                // apply writes asynchronously; the incremented value is still
                                // visible to the next read in this process.
                                sharedPreferences.edit().putInt("infinityOpenCount", savedCount + 1).apply();
                            }
                        }
                    }else if (cntItem.getKind() == 2) {
                        // Free or subscribed tests need connectivity before anything is opened or
                        // logged.
                        if (Integer.parseInt(cntItem.getPrice()) <= 0 || isSubscribed) {

                            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                                CommonUtil.showNoInternetDialog(getActivity());
                                return;
                            }

                            // Only practice items with test code "518400" log the practice event;
                            // all others, including practice items with other codes, log the
                            // one-time event.
                            if (cntItem.isPractice() && cntItem.getTestCode().equals("518400")) {
                                firebaseAnalytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                            } else {
                                firebaseAnalytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                            }

                            int position = -1;
                            // Matches on quiz id, case-insensitively, when the item has one, and
                            // otherwise on content id; the last match wins and no match leaves -1.
                            for (ContentPageList cpl : contentPageLists) {
                                if (!TextUtils.isEmpty(cntItem.getQuizId())) {
                                    if (cntItem.getQuizId().equalsIgnoreCase(cpl.getQuizId()))
                                        position = contentPageLists.indexOf(cpl);
                                } else {
                                    if (cntItem.getId() == cpl.getId())
                                        position = contentPageLists.indexOf(cpl);
                                }
                            }

                            // Sectional and practice tests are opened by the host; all others go
                            // to the instructions screen with an empty quiz guid.
                            if (cntItem.isSectional() || cntItem.isPractice()) {
                                ((SubCourseActivity__) requireActivity()).openQuiz(cntItem);

                            } else {
                                Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                                intent.putExtra("quizId", cntItem.getQuizId());
                                intent.putExtra("quizGuid", "");
                                intent.putExtra("courseId", baseCourseId);
                                intent.putExtra("subCourseId", courseId);
                                intent.putExtra("docsVideosList", new Gson().toJson(contentPageLists));
                                intent.putExtra("position", position);
                                intent.putExtra("sourceType", 2);
                                intent.putExtra("sourceId", courseId);

                                requireActivity().startActivity(intent);
                            }

                            // Runs after either path and records the host activity's class name,
                            // not this fragment's.
                            CommonUtil.Companion.trackScreenView(requireContext(), requireActivity().getClass().getSimpleName());

                        } else {
                            // Locked tests skip the connectivity check that locked kind 1 content
                            // performs.
                            int savedCount = sharedPreferences.getInt("infinityOpenCount", 0);
                            if (savedCount > 3 && bundleId == savedBundleId) {
                                ((SubCourseActivity__) requireActivity()).openPaidItem(cntItem.getKind(), cntItem.getType());
                            }else {
                                CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Test");

                                Bundle dataBundle = new Bundle();
                                dataBundle.putString("courseId", baseCourseId);
                                dataBundle.putString("catId", catId);
                                dataBundle.putString("catName", catName);
                                dataBundle.putString("source", "Paid Test");
                                dataBundle.putString("loader", "Locked Test \nPart of StudyNest Infinity Package");
                                dataBundle.putInt("bundleId", bundleId);
                                dataBundle.putBoolean("isInfinity", isInfinity);
                                dataBundle.putString("id", "qid="+cntItem.getQuizId());
                                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                                intent.putExtras(dataBundle);
                                requireActivity().startActivityForResult(intent, 200);
                                sharedPreferences.edit().putInt("infinityOpenCount", savedCount+ 1).apply();
                            }
                        }
                    } else if (cntItem.getKind() == 3) {
                        // Same flow as handleDynamicTestClick, but unsubscribed users reach the
                        // payment screen here without a connectivity check; return keeps them from
                        // reaching the test launch below.
                        if(!isSubscribed) {
                            int savedCnt = sharedPreferences.getInt("infinityOpenCount", 0);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("Type", cntItem.getType());
                            firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle1);
                            if(savedCnt>3 && bundleId==savedBundleId)
                            {
                                ((SubCourseActivity__)requireActivity()).openPaidItem(cntItem.getKind(), cntItem.getType());
                            }
                            else
                            {
                                CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Test");

                                Bundle dataBundle = new Bundle();
                                dataBundle.putString("courseId", baseCourseId);
                                dataBundle.putString("catId", catId);
                                dataBundle.putString("catName", catName);
                                dataBundle.putString("source", "Paid Test");
                                dataBundle.putString("loader", "Locked Dynamic Test \nPart of StudyNest Infinity Package");
                                dataBundle.putInt("bundleId", bundleId);
                                dataBundle.putBoolean("isInfinity", isInfinity);
                                dataBundle.putString("id", "qid="+cntItem.getQuizId());
                                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                                intent.putExtras(dataBundle);
                                requireActivity().startActivityForResult(intent, 200);
                                sharedPreferences.edit().putInt("infinityOpenCount", savedCnt + 1).apply();
                            }
                            return;
                        }
                        // Case-sensitive mapping: "Easy" gives 1, "Medium" 2, "Hard" 3, and any
                        // other type leaves 0; a null type throws in the string switch.
                        int quesLevel = 0;
                        switch (cntItem.getType()) {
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
                        bundle.putString("Type", cntItem.getType());
                        firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

                        Intent intent = new Intent(requireActivity(), TestActivity.class);
                        intent.putExtra("courseId", baseCourseId);
                        intent.putExtra("subCourseId", courseId);
                        // The count must be an integer string or parseInt throws before the test
                        // starts.
                        intent.putExtra("count", Integer.parseInt(cntItem.getCount()));
                        intent.putExtra("name", hierarchy);
                        intent.putExtra("quesLevel", quesLevel);
                        requireActivity().startActivity(intent);

                    } else if (cntItem.getKind() == 4) {
                        if (Integer.parseInt(cntItem.getPrice()) <= 0 || isSubscribed) {

                        } else {
                            // Locked kind 4 items use the same counter and bundle rule as the
                            // other kinds, with no connectivity check.
                            int savedCount = sharedPreferences.getInt("infinityOpenCount", 0);

                            if(savedCount>3 && bundleId==savedBundleId) {
                                ((SubCourseActivity__) requireActivity()).openPaidItem(cntItem.getKind(), cntItem.getType());
                            }
                            else {
                                CommonUtil.Companion.trackPaidClick(requireActivity(), "Paid Content");

                                Bundle dataBundle = new Bundle();
                                dataBundle.putString("courseId", baseCourseId);
                                dataBundle.putString("catId", catId);
                                dataBundle.putString("catName", catName);
                                dataBundle.putString("source", "Paid Content");
                                dataBundle.putInt("bundleId", bundleId);
                                dataBundle.putBoolean("isInfinity", isInfinity);
                                // Identified with the content id under the "did=" prefix, like
                                // kind 1 content.
                                dataBundle.putString("id", "did="+cntItem.getId());
                                dataBundle.putString("loader", "Locked Live class \nPart of StudyNest Infinity Package");
                                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                                intent.putExtras(dataBundle);
                                requireActivity().startActivityForResult(intent, 200);
                                sharedPreferences.edit().putInt("infinityOpenCount", savedCount + 1).apply();
                            }
                        }
                    }
                }
            }, courseContents, isSubscribed);

            // The header is decided 10 ms after posting, not at once. Example: 12 questions with
            // network shows it, while 9 questions or no network hide it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (contentAdapter.totalQuestions >= 10 && CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        binding.headerImage.setVisibility(View.VISIBLE);
                    }else {
                        binding.headerImage.setVisibility(View.GONE);
                    }
                }
            }, 10);
            // The layout manager and adapter are set only in the non-empty branch, so an empty
            // course never has an adapter.
            courseContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
            courseContentList.setAdapter(contentAdapter);

        } else {
            courseContentList.setVisibility(View.GONE);
            binding.headerImage.setVisibility(View.GONE);
        }

        // Only kind 2 items are collected; if there is at least one, the dynamic test card is
        // hidden and the attempt text becomes clickable.
        ArrayList<ContentItem2> selectedContentItems = new ArrayList<>();
        if (courseContents != null) {
            for (ContentItem2 contentItem : courseContents) {
                if (contentItem.getKind() == 2) {
                    selectedContentItems.add(contentItem);
                }
            }
        }
        if (selectedContentItems.size() != 0) {
            dynamicTest.setVisibility(View.GONE);

            faqsText.attemptText.setOnClickListener(new View.OnClickListener(){
               @Override
                public void onClick(View v) {
                   // The event is logged before the isAdded check, so it is recorded even when the
                   // fragment has already detached.
                   FirebaseAnalytics.getInstance(activity).logEvent("PrctRev_create_infinity_click", null);
                    if(!isAdded())
                        return;
                    // When user data exists but hasUserList is false, the dynamic test count is
                    // fetched and PracticeStatsResolver2 receives this fragment; otherwise the
                    // dialog opens at once.
                    if (userCacheManager != null && userCacheManager.getUserData() != null &&
                        !userCacheManager.hasUserList()) {
                        UserProfile userProfile = userCacheManager.getUserData();
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.putParam(userProfile.getToken(), "token");
                        builder.putParam("YOUR_API_KEY", "apiKey");
                        CommonParams commonParams = new CommonParams(builder);
                        // The request is asynchronous; the resolver gets the fragment, the
                        // activity and the parameters as text.
                        RestClient.getApiService().getUserDynamicTestCount(commonParams.getMap())
                            .enqueue(new PracticeStatsResolver2(SubCourseFragment.this, activity, commonParams.toString()));
                    } else {
                        showDynamicDialog();
                    }
                }
            });
        }

        // Read once, at view creation; the listener receives it in a one-element array and does
        // not see later preference changes through this read.
        int attemptCount = sharedPreferences.getInt("practiceOpenCount", 0);
        ((View) scheduleCallText.thirdView).setOnClickListener(new AttemptClickListener(this, new int[]{attemptCount}));

        // Sent only when a user id is cached; putParam takes the value first and the key name
        // second.
        if (!TextUtils.isEmpty(userId)) {
            testCounts = new HashMap<>();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(userId, "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(courseId, "subCourseId");
            CommonParams params = new CommonParams(builder);
            ((View) privacyPolicyText.hardIcon).setVisibility(View.GONE);
            // All three difficulty icons are hidden before the count request goes out.
            privacyPolicyText.easyIcon.setVisibility(View.GONE);
            privacyPolicyText.mediumIcon.setVisibility(View.GONE);
            // SubCourseTestCountResolver receives this fragment and the parameters as text when
            // the response arrives.
            RestClient.getApiService().getQuestionTypeCount(params.getMap()).enqueue
                (new SubCourseTestCountResolver(SubCourseFragment.this,getActivity(),params.toString()));
        }

        // Registered only while attached; it is paired with the unregister in onDestroyView.
        if (getActivity() != null) LocalBroadcastManager
            .getInstance(getActivity()).registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));

        // hierarchy is non-null only when arguments were present, since its default is ""; this
        // call relies on that.
        if(!hierarchy.isEmpty())
        {
            supportText.secondText.setVisibility(View.VISIBLE);
            supportText.secondText.setText(hierarchy);
        }
        else
        {
            supportText.secondText.setVisibility(View.GONE);
        }

        if (getActivity()!=null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String perMonthCost = sharedPreferences.getString("per_month_cost", "99");
            String priceCurrency = sharedPreferences.getString("total_emoney_currency", "\u20b9");
        }

        // The scroll listener is attached to the scroll view's tree observer and receives this
        // fragment.
        binding.reportText.getViewTreeObserver().addOnScrollChangedListener(new SubCourseScrollListener(this));
        return mainLayout;
    }

    /**
     * Shows the dynamic test bottom sheet using the child fragment manager, so the sheet belongs
     * to this fragment.
     */
    public final void showDynamicDialog() {
        // A new sheet is built on every call, even when the checks below then return without
        // showing it.
        dynamicDialog = new DynamicTestBottomSheet(0L, "", "", "", courseId, false, "");
        // Returns without showing when the fragment is detached or the activity is finishing or
        // destroyed.
        if(!isAdded() || activity.isFinishing() || activity.isDestroyed())
            return;
        // Any exception thrown while showing is printed and swallowed, so a failed show leaves no
        // sheet and no crash.
        try {
            dynamicDialog.show(getChildFragmentManager(), "DynamicDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry for a dynamic test tap on a given fragment, using the fragment's fields in
     * place of the listener's captured state; unsubscribed users go to openPaidItem or payment,
     * subscribed ones to TestActivity.
     */
    public static void handleDynamicTestClick(SubCourseFragment fragment, ContentItem2 item)
    {
        if(!fragment.isSubscribed) {
            int savedCnt = fragment.sharedPreferences.getInt("infinityOpenCount", 0);
            int savedBundleId = fragment.sharedPreferences.getInt("payment_bundle_id",0);
            Bundle bundle1 = new Bundle();
            bundle1.putString("Type", item.getType());
            fragment.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle1);

            // Same rule as the content list: above three opens with a matching bundle id, the
            // host's openPaidItem is called instead of the payment screen.
            if(savedCnt>3 && fragment.bundleId == savedBundleId) {
                ((SubCourseActivity__) fragment.requireActivity()).openPaidItem(item.getKind(), item.getType());
            }else {
                // Unlike the kind 3 branch in the list listener, this path checks connectivity
                // before opening payment, and leaves the counter unchanged when offline.
                if (!CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
                    CommonUtil.showNoInternetDialog(fragment.getActivity());
                    return;
                }

                CommonUtil.Companion.trackPaidClick(fragment.requireActivity(), "Paid Test");

                // The same payment extras and dynamic test loader text as the list listener, with
                // the quiz id under a "qid=" prefix.
                Bundle dataBundle = new Bundle();
                dataBundle.putString("courseId", fragment.baseCourseId);
                dataBundle.putString("catId", fragment.catId);
                dataBundle.putString("catName", fragment.catName);
                dataBundle.putString("source", "Paid Test");
                dataBundle.putString("loader", "Locked Dynamic Test \nPart of StudyNest Infinity Package");
                dataBundle.putInt("bundleId", fragment.bundleId);
                dataBundle.putBoolean("isInfinity", fragment.isInfinity);
                dataBundle.putString("id", "qid="+item.getQuizId());
                Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(dataBundle);
                // Request code 200 again; the result returns to the host activity.
                fragment.requireActivity().startActivityForResult(intent,200);
                // Counted only when the payment screen is actually opened.
                fragment.sharedPreferences.edit().putInt("infinityOpenCount", savedCnt + 1).apply();
            }
            return;
        }

        //UnLocked
        int quesLevel = 0;
        // "Easy", "Medium" and "Hard" map to 1, 2 and 3; other types stay 0.
        switch (item.getType()) {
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
        bundle.putString("Type", item.getType());
        fragment.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle);

        // Subscribed users go straight to TestActivity, with the hierarchy sent as the test name.
        Intent intent = new Intent(fragment.requireActivity(), TestActivity.class);
        intent.putExtra("courseId", fragment.baseCourseId);
        intent.putExtra("subCourseId", fragment.courseId);
        // The count must be an integer string or parseInt throws before the test starts.
        intent.putExtra("count", Integer.parseInt(item.getCount()));
        intent.putExtra("name", fragment.hierarchy);
        intent.putExtra("quesLevel", quesLevel);
        fragment.requireActivity().startActivity(intent);
    }


    /** A practice level's test (easy, medium or hard), opened as a dynamic test item. */
    public static void openPracticeTest(SubCourseFragment fragment, ContentItem2 item)
    {
        // Delegates with no extra logic, so practice level tests follow exactly the dynamic test
        // rules above.
        handleDynamicTestClick(fragment, item);
    }
}
