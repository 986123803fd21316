/*
 * Hosts a class group screen whose tab pager holds a leaderboard tab and a discussion tab.
 * onCreate binds the activity_leader_board views by hand and shows a one-time intro dialog on
 * first open. It then reads the class id, source url, invite link and group name from the intent
 * and asynchronously requests the class details. LeaderBoardGroupObserver receives them from the
 * view model's classLiveData, stores them in classDetails and builds the tabs, either directly or
 * through setupTabs. The settings click opens GroupDetailActivity with request code 55, and
 * onActivityResult either applies a renamed group or closes this screen.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.HowThisWorksBottomSheetBinding;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;

import retrofit2.Call;

public class LeaderBoardGroupActivity extends AppCompatActivity implements View.OnClickListener {

  public static final int resultCode = 0;
  public int classId;
  public String sourceUrl;

  public HowThisWorksBottomSheetBinding binding;
  /**
   * Null until the observer receives a response with a class detail bean; the settings click and
   * onActivityResult both check it before use.
   */
  public ClassDetails classDetails;
  public ProfilePagerAdapter pagerAdapter;
  public String classInviteLink;
  public String groupName;
  /**
   * Set once a new name comes back from GroupDetailActivity, so that back then returns RESULT_OK
   * to the caller.
   */
  public boolean groupNameUpdated;
  public boolean isFromHome;

  public LeaderBoardGroupViewModel viewModel;

  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results of the GroupDetailActivity launch made in onClick (request code 55) that came
    // back OK are handled here.
    if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
      // An OK result carrying a non-empty ClassGroupName renames the group in place: the stored
      // details, the title text and groupNameUpdated all change.
      if (data != null && !TextUtils.isEmpty(data.getStringExtra("ClassGroupName"))) {
        groupName = data.getStringExtra("ClassGroupName");
        if (classDetails != null) {
          classDetails.getClassDetailBean().setName(groupName);
        }
        binding.tvOk.setText(groupName + " Group");
        groupNameUpdated = true;
      } else {
        // An OK result without a name closes this screen as well, passing RESULT_OK on to whoever
        // launched it.
        setResult(Activity.RESULT_OK);
        finish();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // RESULT_OK is reported only when the screen was opened from home or the name was changed;
    // otherwise the default back handling runs and the result stays at Android's default,
    // RESULT_CANCELED.
    if (isFromHome || groupNameUpdated) {
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ivBackButton) {
      onBackPressed();
    }

    if (view.getId() == R.id.ivSettings) {
      // classDetails is still null while the detail request is pending or after a 400 response, so
      // settings then shows a toast instead of opening GroupDetailActivity.
      if (classDetails != null) {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("classDetailBean", classDetails.getClassDetailBean());
        intent.putExtra("classInviteLink", classInviteLink);
        startActivityForResult(intent, 55);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      } else {
        Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CommonUtil.Companion.applyWindowSettings(this);
    View root = getLayoutInflater().inflate(R.layout.activity_leader_board, null, false);
    // Look up every required view; viewId holds the one reported if a view is missing
    int viewId;
    // Each lookup stores its id in viewId before checking it, so a break leaves binding null and
    // viewId naming the first view that was not found.
    bindViews:
    {
      viewId = R.id.ivBackButton;
      ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivBackButton == null) break bindViews;
      viewId = R.id.ivSettings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivSettings == null) break bindViews;
      viewId = R.id.rlLeftSideIcon;
      if ((RelativeLayout) ViewBindings.findChildViewById(root, viewId) == null) break bindViews;
      viewId = R.id.rlRightSideIcon;
      if ((LinearLayout) ViewBindings.findChildViewById(root, viewId) == null) break bindViews;
      viewId = R.id.tabs;
      CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(root, viewId);
      if (tabs == null) break bindViews;
      viewId = R.id.toolbar;
      if ((LinearLayout) ViewBindings.findChildViewById(root, viewId) == null) break bindViews;
      viewId = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tvTitle == null) break bindViews;
      viewId = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, viewId);
      if (viewPager == null) break bindViews;
      // Reached only when all eight lookups succeed.
      binding = new HowThisWorksBottomSheetBinding((RelativeLayout) root, ivBackButton, ivSettings,
          tabs, tvTitle, viewPager, 0);
    }
    // Fails at once with the resource name of the missing view, for example the name of R.id.tabs
    // if the layout lacks it.
    if (binding == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
    setContentView(root);

    SharedPreferences pref = getSharedPreferences("ValmerixPreferences", 0);
    // The intro dialog is shown only while pref_has_opened_leaderboard is false in
    // ValmerixPreferences, as it is on the first open.
    if (!pref.getBoolean("pref_has_opened_leaderboard", false)) {

      final Dialog dialog = new Dialog(this);
      dialog.setCancelable(false);

      View dialogView = this.getLayoutInflater()
          .inflate(R.layout.dialog_class_leaderboard_first_open_intro, null, false);
      // Look up every required view; introViewId holds the one reported if a view is missing
      int introViewId;
      View tvAccept = null;
      boolean introViewsFound = false;
      // Same pattern as bindViews, checking thirteen views of the intro layout; introViewsFound is
      // set only when all of them exist, and tvAccept is the only view kept.
      findIntroViews:
      {
        introViewId = R.id.image1;
        if ((ImageView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.image2;
        if ((ImageView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.image3;
        if ((ImageView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.image4;
        if ((ImageView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.image5;
        if ((ImageView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.llButtonLayout;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.rl_fifthText;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.rl_firstText;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.rl_fourthText;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.rl_secondText;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.rl_thirdText;
        if ((LinearLayout) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewId = R.id.tvAccept;
        tvAccept = (TextView) ViewBindings.findChildViewById(dialogView, introViewId);
        if (tvAccept == null) break findIntroViews;
        introViewId = R.id.tvContentTitle;
        if ((TextView) ViewBindings.findChildViewById(dialogView, introViewId) == null) break findIntroViews;
        introViewsFound = true;
      }
      if (!introViewsFound) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(dialogView.getResources().getResourceName(introViewId)));
      }
      dialog.setContentView((RelativeLayout) dialogView);

      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // tvAccept is non-null here because a missing view would already have thrown; the listener
      // is handed the dialog, which back presses and outside taps cannot dismiss.
      tvAccept.setOnClickListener(new DialogDismissClickListener(dialog));
      dialog.show();

      // The flag under the key checked above is saved as soon as the dialog is shown, before the
      // user taps accept.
      CommonUtil.Companion.saveBoolean(this,
          "pref_has_opened_leaderboard", true);
    }

    if (getIntent() != null) {
      sourceUrl = getIntent().getStringExtra("sourceUrl");
      // classId falls back to -1 when the extra is missing and is sent as-is in the detail
      // request.
      classId = getIntent().getIntExtra("classId", -1);
      classInviteLink = getIntent().getStringExtra("classInviteLink");
      groupName = getIntent().getStringExtra("ClassGroupName");
      isFromHome = getIntent().getBooleanExtra("is_from_home_to_leaderboard", false);
    }

    viewModel = new ViewModelProvider(this).get(LeaderBoardGroupViewModel.class);
    // The title first shows the intent's group name plus " Group", for example "Physics Group";
    // the observer later replaces it with the server's name, without the suffix.
    binding.tvOk.setText(groupName + " Group");
    binding.ivImage.setVisibility(View.VISIBLE);
    ((ImageView) binding.thisWorkMain).setVisibility(View.VISIBLE);
    ((ImageView) binding.thisWorkMain).setOnClickListener(this);
    binding.ivImage.setOnClickListener(this);

    ((CustomTabLayout) binding.topBar).setupWithViewPager((ViewPager) binding.tvFreeTests);

    // The request map carries the api key, cached token, class id and source url; the call runs
    // asynchronously via ClassDetailCallback, and LeaderBoardGroupObserver reads the result from
    // classLiveData and builds the tabs.
    if (viewModel != null) {
      viewModel.userCacheManager = new UserCacheManager(this);
      CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
      builder.add(viewModel.userCacheManager.getToken(), "token");
      builder.add(classId, "classId");
      builder.add(sourceUrl, "sourceUrl");
      CommonParams params = new CommonParams(builder);
      String.valueOf(classId);
      viewModel.userCacheManager.getToken();
      Call<ClassDetails> classDetail = RestClient.getApiService().getClassDetail(params.getMap());
      String paramsText = params.toString();
      classDetail.enqueue(new ClassDetailCallback(viewModel, this, paramsText));
      viewModel.classLiveData.observe(this,
          new LeaderBoardGroupObserver(this));
    }
  }

  /**
   * Builds the pager used when there are no leaderboard entries to list: discussion tab first,
   * then leaderboard. The leaderboard's arguments always set isNoDataAvailable, and
   * isLessThanMinUser says whether the group is below its minimum size. The observer passes true
   * when userCount < minUsers, and false when the count is met but the users list is null or
   * empty.
   */
  public static void setupTabs(LeaderBoardGroupActivity activity, boolean isLessThanMinUser) {
    Bundle args = new Bundle();
    args.putInt("classId", activity.classId);
    args.putString("ClassGroupName", activity.groupName);
    args.putBoolean("isLessThanMinUser", isLessThanMinUser);
    args.putBoolean("isNoDataAvailable", true);
    args.putString("classInviteLink", activity.classInviteLink);

    // A new adapter replaces any earlier one on the activity, so a second call gives the pager a
    // fresh pair of tabs instead of adding more.
    activity.pagerAdapter = new ProfilePagerAdapter(activity.getSupportFragmentManager());
    Fragment chatFragment = new ClassGroupChatFragment();
    Bundle chatArgs = new Bundle();
    chatArgs.putInt("classId", activity.classId);
    chatArgs.putString("ClassGroupName", activity.groupName);
    chatFragment.setArguments(chatArgs);
    activity.pagerAdapter.addFragment(chatFragment, activity.getString(R.string.discussion));
    LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
    int leaderboardClassId = args.getInt("classId");
    // The class id and name are set both as fields and through the arguments bundle below.
    leaderboardFragment.classId = leaderboardClassId;
    leaderboardFragment.className = args.getString("ClassGroupName");
    String.valueOf(leaderboardClassId);
    leaderboardFragment.setArguments(args);
    activity.pagerAdapter.addFragment(leaderboardFragment,
        activity.getString(R.string.leaderboard_title));
    ((ViewPager) activity.binding.tvFreeTests).setAdapter(activity.pagerAdapter);
    activity.pagerAdapter.notifyDataSetChanged();
  }
}
