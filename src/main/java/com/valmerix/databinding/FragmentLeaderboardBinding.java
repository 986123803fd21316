/*
 * Groups the leaderboard screen's views into one object whose fields are set once by the public
 * constructor. The constructor is the only way to build it, so callers locate each view themselves
 * and pass it in; each argument is stored as given and none is checked for null. getRoot returns
 * the NestedScrollView at the top, which is all ViewBinding requires.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.CustomViewPager;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot and typed NestedScrollView, so callers get scroll methods
   * without a cast.
   */
  public final NestedScrollView rootView;

  public final TextView copyLink;

  public final CardView cvFilterTest;

  public final Button invite;

  public final Button invite2;

  public final Button invite3;

  public final ImageView ivUserImage;

  public final RelativeLayout llLeaderboardData;

  public final CustomViewPager mViewPager;

  public final RelativeLayout rlAttemptTest;

  public final RelativeLayout rlInviteLinkData;

  public final RecyclerView rvCommonTest;

  /**
   * The three separator fields are plain Views and are set only from the constructor arguments.
   */
  public final View seperator;

  public final View seperatorLeaderBoard;

  public final View seperatorViewAll;

  public final TextView shareLink;

  public final CustomTabLayout tabs;

  public final TextView tvInviteLink;

  public final TextView tvMessage;

  public final TextView tvViewAll;

  /**
   * Assigns the arguments to fields of the same names; a null passed here stays null in the public
   * final field for the object's lifetime.
   */
  public FragmentLeaderboardBinding(NestedScrollView rootView, TextView copyLink, CardView cvFilterTest, Button invite, Button invite2, Button invite3, ImageView ivUserImage, RelativeLayout llLeaderboardData, CustomViewPager mViewPager, RelativeLayout rlAttemptTest, RelativeLayout rlInviteLinkData, RecyclerView rvCommonTest, View seperator, View seperatorLeaderBoard, View seperatorViewAll, TextView shareLink, CustomTabLayout tabs, TextView tvInviteLink, TextView tvMessage, TextView tvViewAll) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.cvFilterTest = cvFilterTest;
    this.invite = invite;
    this.invite2 = invite2;
    this.invite3 = invite3;
    this.ivUserImage = ivUserImage;
    this.llLeaderboardData = llLeaderboardData;
    this.mViewPager = mViewPager;
    this.rlAttemptTest = rlAttemptTest;
    this.rlInviteLinkData = rlInviteLinkData;
    this.rvCommonTest = rvCommonTest;
    this.seperator = seperator;
    this.seperatorLeaderBoard = seperatorLeaderBoard;
    this.seperatorViewAll = seperatorViewAll;
    this.shareLink = shareLink;
    this.tabs = tabs;
    this.tvInviteLink = tvInviteLink;
    this.tvMessage = tvMessage;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Covariant override of the ViewBinding method, giving callers the NestedScrollView type
   * directly.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
