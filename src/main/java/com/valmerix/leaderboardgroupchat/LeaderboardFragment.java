/*
 * Builds a class leaderboard screen from its fragment arguments. When data exists it shows four
 * leaderboard pages in a tabbed pager; otherwise it shows an invite panel or a list of tests
 * common to the class. onCreateView checks and binds the layout, routes clicks to this fragment,
 * and picks a branch from the isNoDataAvailable and isLessThanMinUser flags. Common tests and the
 * class test list are requested over REST with the api key, the cached user token and classId, and
 * their results come back through LiveData on LeaderboardViewModel. Link controls copy, share or
 * open an invite screen, and a test click opens a detail activity.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.CommonTestAdapter;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.FragmentLeaderboardBinding;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.datamodels.LeaderboardEntry2;
import com.valmerix.datamodels.QuizItem2;
import com.valmerix.fragment.FragmentResultObserver;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.CustomViewPager;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own views and as the item listener that opens a test's detail
 * screen.
 */
public class LeaderboardFragment extends Fragment implements View.OnClickListener, com.valmerix.callback.ItemClickListener {

    /**
     * Assigned only after every required view is found, so other methods can use it only after
     * onCreateView returned normally.
     */
    public FragmentLeaderboardBinding binding;
    /**
     * Both stay false when there are no arguments, which sends onCreateView down the
     * leaderboard-data branch.
     */
    public boolean noDataAvailable, lessThanMinUser;
    /**
     * classInviteLink comes from the arguments and may be null; it is shown in tvInviteLink,
     * shared and passed to every leaderboard page.
     */
    public String classInviteLink, className;
    /**
     * Order matters: index i labels the i-th page added to the pager in onCreateView.
     */
    public final String[] tabTitles = new String[] { "Top Scorers", "Top Accuracy", "Most Active", "Least Active" };
    /**
     * Read from the "classDetailBean" argument only on the data branch, where its leaderboard
     * detail is handed to all four pages.
     */
    public ClassDetails classDetails;
    /**
     * The last list delivered by the common-tests observer; the view-all toggle uses its size as
     * the expanded item count.
     */
    public ArrayList<QuizItem2> commonTestList;
    /**
     * Recreated on each non-empty delivery; its itemCount caps how many rows are shown.
     */
    public CommonTestAdapter commonTestAdapter;
    /**
     * Indexed by adapter position in onItemClick.
     */
    public ArrayList<LeaderboardEntry2> tests;

    /**
     * Dismissed when this fragment stops and when the detail activity returns RESULT_OK.
     */
    public Dialog dialog;
    /**
     * While this is 0, loadCommonTests sends no request and registers no observer.
     */
    public int classId = 0;
    public LeaderboardViewModel viewModel;
    public FirebaseAnalytics analytics;

    /**
     * Inflates and checks the layout, wires listeners, then shows either the no-data panels or the
     * four-page pager, and returns the NestedScrollView root.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Created before any branch below, because both branches and later clicks log events
        // through it.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // Inflated without a parent, so the root keeps no parent layout params; the root must be a
        // NestedScrollView or the cast at the binding constructor fails.
        View view = getLayoutInflater().inflate(R.layout.fragment_leaderboard, null, false);
        // Reassigned before each lookup, so after a break it holds the id that was missing; if
        // tabs is absent, id is R.id.tabs and the exception names that resource.
        int id;
        // Every view of the layout must be present; the first missing one is reported after this block
        missingView:
        {
            id = R.id.copyLink;
            TextView copyLink = (TextView) ViewBindings.findChildViewById(view, id);
            if (copyLink == null) {
                break missingView;
            }
            id = R.id.cvFilterTest;
            CardView cvFilterTest = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvFilterTest == null) {
                break missingView;
            }
            id = R.id.invite;
            Button invite = (Button) ViewBindings.findChildViewById(view, id);
            if (invite == null) {
                break missingView;
            }
            id = R.id.invite2;
            Button invite2 = (Button) ViewBindings.findChildViewById(view, id);
            if (invite2 == null) {
                break missingView;
            }
            id = R.id.invite3;
            Button invite3 = (Button) ViewBindings.findChildViewById(view, id);
            if (invite3 == null) {
                break missingView;
            }
            id = R.id.ivUserImage;
            ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivUserImage == null) {
                break missingView;
            }
            id = R.id.label_leaderboard;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.ll_inviteLink;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.ll_leaderboard_data;
            RelativeLayout llLeaderboardData = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (llLeaderboardData == null) {
                break missingView;
            }
            id = R.id.ll_Or;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.llinviteButton;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.llinviteButton2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.llinviteButton3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.mViewPager;
            CustomViewPager mViewPager = (CustomViewPager) ViewBindings.findChildViewById(view, id);
            if (mViewPager == null) {
                break missingView;
            }
            id = R.id.rl_attempt_test;
            RelativeLayout rlAttemptTest = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlAttemptTest == null) {
                break missingView;
            }
            id = R.id.rl_invite_link_data;
            RelativeLayout rlInviteLinkData = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlInviteLinkData == null) {
                break missingView;
            }
            id = R.id.rvCommonTest;
            RecyclerView rvCommonTest = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCommonTest == null) {
                break missingView;
            }
            id = R.id.seperator;
            View seperator = ViewBindings.findChildViewById(view, id);
            if (seperator == null) {
                break missingView;
            }
            id = R.id.seperatorLeaderBoard;
            View seperatorLeaderBoard = ViewBindings.findChildViewById(view, id);
            if (seperatorLeaderBoard == null) {
                break missingView;
            }
            id = R.id.seperatorViewAll;
            View seperatorViewAll = ViewBindings.findChildViewById(view, id);
            if (seperatorViewAll == null) {
                break missingView;
            }
            id = R.id.shareLink;
            TextView shareLink = (TextView) ViewBindings.findChildViewById(view, id);
            if (shareLink == null) {
                break missingView;
            }
            id = R.id.tabs;
            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, id);
            if (tabs == null) {
                break missingView;
            }
            id = R.id.tvAttemptTestMessage;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvInviteLabel;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvInviteLink;
            TextView tvInviteLink = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvInviteLink == null) {
                break missingView;
            }
            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMessage == null) {
                break missingView;
            }
            id = R.id.tvSelectTest;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvViewAll;
            TextView tvViewAll = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvViewAll == null) {
                break missingView;
            }
            id = R.id.tvaddmoreText;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            // Only the views the binding class stores are passed; the others are checked for
            // presence and then dropped.
            binding = new FragmentLeaderboardBinding((NestedScrollView) view, copyLink, cvFilterTest, invite, invite2,
                    invite3, ivUserImage, llLeaderboardData, mViewPager, rlAttemptTest, rlInviteLinkData, rvCommonTest,
                    seperator, seperatorLeaderBoard, seperatorViewAll, shareLink, tabs, tvInviteLink, tvMessage,
                    tvViewAll);
            // Each listed view sends its click to onClick, which branches on the view id.
            cvFilterTest.setOnClickListener(this);
            binding.copyLink.setOnClickListener(this);
            binding.shareLink.setOnClickListener(this);
            binding.invite.setOnClickListener(this);
            binding.invite2.setOnClickListener(this);
            binding.invite3.setOnClickListener(this);
            binding.tvViewAll.setOnClickListener(this);
            binding.tvInviteLink.setOnClickListener(this);
            // Scoped to this fragment. The LiveData observers added later are owned by the
            // activity or by this fragment's view instead.
            viewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);
            // Links the tab strip to the pager before the pager's adapter is set on the data
            // branch.
            binding.tabs.setupWithViewPager(binding.mViewPager);
            // Arguments are optional; without them the flags stay false and classInviteLink stays
            // null.
            if (getArguments() != null) {
                noDataAvailable = getArguments().getBoolean("isNoDataAvailable", false);
                lessThanMinUser = getArguments().getBoolean("isLessThanMinUser", false);
                classInviteLink = getArguments().getString("classInviteLink");
            }
            // No data and too few users shows only the invite panel; no data with enough users
            // tries the common-test list, which can itself fall back to the invite panel.
            if (noDataAvailable) {
                if (lessThanMinUser) {
                    binding.rlInviteLinkData.setVisibility(View.VISIBLE);
                    binding.rlAttemptTest.setVisibility(View.GONE);
                    binding.tvMessage.setText(R.string.add_friends_or_classmates_to_activate_leaderboard);
                }else {
                    // loadCommonTests hides the invite panel and shows the attempt-test panel
                    // before its request completes.
                    loadCommonTests();
                }
                // The leaderboard area is hidden on both no-data paths.
                binding.llLeaderboardData.setVisibility(View.GONE);
            } else {
                // Precondition: on this branch "classDetailBean" must be present, since
                // getClassLeaderBoardDetail is called on it for each page.
                if (getArguments() != null) {
                    classDetails = getArguments().getParcelable("classDetailBean");
                }
                binding.llLeaderboardData.setVisibility(View.VISIBLE);
                binding.rlInviteLinkData.setVisibility(View.GONE);
                // Each of the four pages gets its own Bundle with the same invite link and
                // leaderboard detail and differs only in isTopList and ResultType.
                ViewPager viewPager = binding.mViewPager;
                Fragment fragment1;
                Bundle args = new Bundle();
                // Page one ranks by ResultType "Percentage" from the top of the list.
                args.putBoolean("isTopList", true);
                args.putString("classInviteLink", classInviteLink);
                args.putString("ResultType", "Percentage");
                args.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());
                fragment1 = ClassInnerLeaderboardFragment.newInstance(args);

                Fragment fragment2;
                Bundle args2 = new Bundle();
                args2.putBoolean("isTopList", true);
                // Page two ranks by "Accuracy", also from the top.
                args2.putString("ResultType", "Accuracy");
                args2.putString("classInviteLink", classInviteLink);
                args2.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());
                fragment2 =  ClassInnerLeaderboardFragment.newInstance(args2);

                Fragment fragment3;
                Bundle args3 = new Bundle();
                args3.putBoolean("isTopList", true);
                args3.putString("classInviteLink", classInviteLink);
                // Pages three and four both use "Tests"; only isTopList tells them apart.
                args3.putString("ResultType", "Tests");
                args3.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());
                fragment3 = ClassInnerLeaderboardFragment.newInstance(args3);

                Fragment fragment4;
                Bundle args4 = new Bundle();
                // isTopList false gives the "Least Active" page the opposite end of the same
                // "Tests" ranking that page three shows from the top.
                args4.putBoolean("isTopList", false);
                args4.putString("ResultType", "Tests");
                args4.putString("classInviteLink", classInviteLink);
                args4.putParcelable("classLeaderBoardDetail", classDetails.getClassLeaderBoardDetail());
                fragment4 = ClassInnerLeaderboardFragment.newInstance(args4);

                // Built on the child fragment manager so the pages belong to this fragment rather
                // than to the activity.
                ProfilePagerAdapter adapter = new ProfilePagerAdapter(getChildFragmentManager());
                adapter.addFragment(fragment1, tabTitles[0]);
                adapter.addFragment(fragment2, tabTitles[1]);
                adapter.addFragment(fragment3, tabTitles[2]);
                adapter.addFragment(fragment4, tabTitles[3]);
                viewPager.setAdapter(adapter);
                // false means pages are drawn in their normal order while the transformer animates
                // them.
                viewPager.setPageTransformer(false, new com.valmerix.ui.fragments.DepthPageTransformer());

                // The same event is logged again inside the common-tests observer when a non-empty
                // list arrives, so this branch can log it twice.
                analytics.logEvent("gp_leader_commonTest_view", null);
                loadCommonTests();
            }
            // Runs on every branch, so the invite link text is set even when the leaderboard is
            // shown.
            binding.tvInviteLink.setText(classInviteLink);
            return binding.rootView;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the attempt-test panel, then fetches the class's common tests and fills rvCommonTest
     * from the single result delivered to viewModel.commonTests.
     */
    private void loadCommonTests(){
        binding.rlInviteLinkData.setVisibility(View.GONE);
        binding.rlAttemptTest.setVisibility(View.VISIBLE);
        // Guard: with classId 0 the method stops after the panel switch and the attempt-test panel
        // stays visible.
        if (this.classId != 0) {
            FragmentActivity activity = getActivity();
            // The view model's cache manager is replaced on each call so the token is read with
            // the current activity.
            viewModel.userCacheManager = new UserCacheManager(activity);
            // Request parameters are the api key, the cached user token and classId, in that
            // order.
            CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
            builder.add(viewModel.userCacheManager.getToken(), "token");
            builder.add(this.classId, "classId");
            CommonParams params = new CommonParams(builder);
            // The callback is given the view model and the activity; the result is read back below
            // through viewModel.commonTests, not from this call.
            RestClient.getApiService().getClassCommonTest(params.getMap())
                    .enqueue(new ClassCommonTestCallback(viewModel, activity, params.toString()));
            // Observed with this fragment's view as lifecycle owner, so the callback ends with the
            // view. The observer removes itself after its first delivery, so each call
            // handles exactly one result.
            viewModel.commonTests.observe(getViewLifecycleOwner(), new Observer<ArrayList<QuizItem2>>() {
                @Override
                public void onChanged(ArrayList<QuizItem2> data) {
                    commonTestList = data;
                    // A null or empty list counts as no common tests and switches to the invite
                    // panel with the add-more message.
                    if (data != null && data.size() != 0) {
                        analytics.logEvent("gp_leader_commonTest_view", null);
                        Context context = getActivity();
                        commonTestAdapter = new CommonTestAdapter(context, data);
                        binding.rvCommonTest.setLayoutManager(new LinearLayoutManager(context));
                        binding.rvCommonTest.setAdapter(commonTestAdapter);
                        // Shows at most five rows: with 3 tests itemCount is 3 and view-all is
                        // hidden; with 8 tests itemCount is 5 and view-all is shown.
                        if(data.size() <= 5) {
                            binding.tvViewAll.setVisibility(View.GONE);
                            commonTestAdapter.itemCount = data.size();
                        }else{
                            binding.tvViewAll.setVisibility(View.VISIBLE);
                            commonTestAdapter.itemCount = 5;
                        }
                        // Must follow the itemCount change so the list redraws with the new cap.
                        commonTestAdapter.refreshItems();
                    }else{
                        binding.rlInviteLinkData.setVisibility(View.VISIBLE);
                        binding.rlAttemptTest.setVisibility(View.GONE);
                        binding.tvMessage.setText(R.string.add_more_friends_or_classmates_to_compete_with_them);
                    }
                    viewModel.commonTests.removeObserver(this);
                }
            });
        }
    }

    /**
     * Opens the detail table for the clicked test; tests must hold an entry at this position or
     * the get call throws.
     */
    @Override
    public void onItemClick(int position, View view) {
        analytics.logEvent("gp_leader_filter_by_test_click", null);
        Intent intent = new Intent(getActivity(), TestDetailTableActivity.class);
        // testName, TestGuid and classId are the extras the detail activity receives.
        intent.putExtra("testName", tests.get(position).getTestName());
        intent.putExtra("TestGuid", tests.get(position).getTestGuid());
        intent.putExtra("classId", classId);
        // Skipped when the fragment is detached, since there is then no activity to launch from.
        if (getActivity() != null) {
            // Launched from this fragment with request code 56. onActivityResult below
            // handles the same code, so the two numbers must stay in step.
            startActivityForResult(intent, 56);
        }
    }

    /**
     * Only request code 56 with RESULT_OK closes the dialog; other results leave it as it is.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 56) {
            if (resultCode == Activity.RESULT_OK) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Dismissing here keeps an open dialog from outliving the visible fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Each view id is checked in turn; a click matches at most one branch.
     */
    @Override
    public void onClick(final View v) {
        // Requests the class test list with the same parameters as loadCommonTests, but without
        // the classId guard.
        if (v.getId() == R.id.cvFilterTest) {
            FragmentActivity activity = getActivity();
            viewModel.userCacheManager = new UserCacheManager(activity);
            CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
            builder.add(viewModel.userCacheManager.getToken(), "token");
            builder.add(this.classId, "classId");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiService().getClassTestList(params.getMap())
                    .enqueue(new ClassTestListCallback(viewModel, activity, params.toString()));
            // The observer's owner is the activity rather than this fragment's view, so its
            // lifetime follows the activity, and each click registers a new observer instance.
            viewModel.testList.observe(getActivity(), new FragmentResultObserver(this, 2));
        }
        // Copies the text shown in tvInviteLink, not the field, and confirms with a short toast.
        if (v.getId() == R.id.copyLink) {
            String copiedLink = binding.tvInviteLink.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("message", copiedLink + "");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), "Copied " + copiedLink, Toast.LENGTH_SHORT).show();
        }
        // shareLink, invite2 and tvInviteLink all open the same share chooser.
        if (v.getId() == R.id.shareLink) {
            shareInviteLink();
        }
        if (v.getId() == R.id.invite2) {
            shareInviteLink();
        }
        // Hands the class name and invite link to InviteLinkActivity instead of sharing directly.
        if (v.getId() == R.id.invite3) {
            Intent intent = new Intent(getActivity(), InviteLinkActivity.class);
            intent.putExtra("className", className);
            intent.putExtra("classInviteLink", classInviteLink);
            startActivity(intent);
        }
        if (v.getId() == R.id.tvInviteLink) {
            shareInviteLink();
        }
        // Toggles between the full list and the first five rows based on the label currently
        // shown.
        if (v.getId() == R.id.tvViewAll) {
            // The label is compared with the view_all string, so the state lives in the TextView
            // text: with 8 tests, "view all" expands to 8 rows and switches to "view less", and
            // the next tap goes back to 5.
            if(binding.tvViewAll.getText().toString().equals(getActivity().getString(R.string.view_all))) {
                binding.tvViewAll.setText(R.string.view_less);
                // commonTestList and commonTestAdapter are set only after a non-empty delivery,
                // and the link is visible only then.
                commonTestAdapter.itemCount = commonTestList.size();
            }else{
                binding.tvViewAll.setText(R.string.view_all);
                commonTestAdapter.itemCount = 5;
            }
            commonTestAdapter.refreshItems();
        }
    }

    /**
     * Sends plain text built as join_text, className, group_name_follow_link and classInviteLink,
     * separated by single spaces.
     */
    private void shareInviteLink(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.join_text) + " " + className
                + " " + getString(R.string.group_name_follow_link) + " " + classInviteLink);
        sendIntent.setType("text/plain");
        // Wraps the send intent in a chooser titled invite_friends, so the user picks the target
        // app each time.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.invite_friends)));
    }
}
