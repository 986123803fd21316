/*
 * Gives typed access to the views of activity_new_profile: profile image and name, follow and
 * secondary buttons, level and count areas, an about section, and a tab row above a pager. bind
 * looks up twenty-two ids in order and hands them to the constructor. The constructor narrows
 * three plain Views to TextView. The first missing id ends the lookups and throws with its name.
 * The view with id placeholder is wrapped in a NoInternetBinding2 before the other lookups
 * continue.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Several fields stay plain View because bind finds them as View; only bioText, learningTimeText
 * and viewsCountText are narrowed, in the constructor.
 */
public final class ActivityNewProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Binding over the included view with id placeholder, created in bind right after that view is
   * found.
   */
  public final NoInternetBinding2 placeholder;

  public final ViewPager viewPager;

  public final View followButton;

  public final View infinityText;

  public final View levelLayout;

  public final View aboutContainer;

  public final View aboutToggle;

  /**
   * Declared TextView although bind finds it as a View; the constructor's cast requires the layout
   * element to be a TextView or a subclass.
   */
  public final TextView bioText;

  public final View countsLayout;

  public final View countsProgressBar;

  public final View infinityBadge;

  public final ImageView ivProfileImage;

  public final TextView learningTimeText;

  /**
   * Holds the same NoInternetBinding2 instance as placeholder, so changes made through either
   * field reach the same included views.
   */
  public final NoInternetBinding2 placeholderLayout;

  public final View readMore;

  public final View secondaryButton;

  public final TabLayout tabLayout;

  public final TextView tvAbout;

  public final TextView tvFollow;

  public final TextView tvProfileDetails;

  public final TextView tvUserName;

  public final TextView viewsCountText;

  /**
   * Most parameters arrive as plain Views; the three text fields are cast here, and a mismatch
   * throws ClassCastException during construction, after every id check in bind has passed.
   */
  public ActivityNewProfileBinding(LinearLayout rootView, NoInternetBinding2 placeholder, ViewPager viewPager, View followButton, View infinityText, View levelLayout, View aboutContainer, View aboutToggle, View bioText, View countsLayout, View countsProgressBar, View infinityBadge, ImageView ivProfileImage, View learningTimeText, View placeholderLayout, View readMore, View secondaryButton, TabLayout tabLayout, TextView tvAbout, TextView tvFollow, TextView tvProfileDetails, TextView tvUserName, View viewsCountText) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
    this.followButton = followButton;
    this.infinityText = infinityText;
    this.levelLayout = levelLayout;
    this.aboutContainer = aboutContainer;
    this.aboutToggle = aboutToggle;
    // Cast from View to TextView; fails if the bioText element is some other widget.
    this.bioText = (TextView) bioText;
    this.countsLayout = countsLayout;
    this.countsProgressBar = countsProgressBar;
    this.infinityBadge = infinityBadge;
    this.ivProfileImage = ivProfileImage;
    this.learningTimeText = (TextView) learningTimeText;
    this.placeholderLayout = placeholder;
    this.readMore = readMore;
    this.secondaryButton = secondaryButton;
    this.tabLayout = tabLayout;
    this.tvAbout = tvAbout;
    this.tvFollow = tvFollow;
    this.tvProfileDetails = tvProfileDetails;
    this.tvUserName = tvUserName;
    // The last of the three TextView casts; the order of the casts does not matter, because each
    // stands alone.
    this.viewsCountText = (TextView) viewsCountText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds activity_new_profile with no parent, then checks it through bind.
   */
  public static ActivityNewProfileBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_new_profile, null, false));
  }

  /**
   * Lookups run in a fixed order, and id is updated before each one. If followButton and
   * tvUserName were both absent, the block breaks at followButton, the earlier lookup, so only
   * that name appears in the message. Once followButton is restored, the next run reports
   * tvUserName.
   */
  public static ActivityNewProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Built as soon as the included view is found; if a later id is missing, the thrown
      // exception discards this binding along with everything else.
      NoInternetBinding2 placeholder = NoInternetBinding2.bind(placeholderView);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.followButton;
      View followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.infinityText;
      View infinityText = ViewBindings.findChildViewById(rootView, id);
      if (infinityText == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      View levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.aboutContainer;
      View aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.aboutToggle;
      View aboutToggle = ViewBindings.findChildViewById(rootView, id);
      if (aboutToggle == null) {
        break missingId;
      }

      id = R.id.bioText;
      View bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.countsLayout;
      View countsLayout = ViewBindings.findChildViewById(rootView, id);
      if (countsLayout == null) {
        break missingId;
      }

      id = R.id.countsProgressBar;
      View countsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countsProgressBar == null) {
        break missingId;
      }

      id = R.id.infinityBadge;
      View infinityBadge = ViewBindings.findChildViewById(rootView, id);
      if (infinityBadge == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.learningTimeText;
      View learningTimeText = ViewBindings.findChildViewById(rootView, id);
      if (learningTimeText == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.readMore;
      View readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      View secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Material TabLayout; the cast at this assignment requires the element to be that class.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvProfileDetails;
      TextView tvProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetails == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewsCountText;
      View viewsCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewsCountText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, and this return is the only way out of the
      // block other than a break.
      return new ActivityNewProfileBinding((LinearLayout) rootView, placeholder, viewPager, followButton, infinityText, levelLayout, aboutContainer, aboutToggle, bioText, countsLayout, countsProgressBar, infinityBadge, ivProfileImage, learningTimeText, placeholderLayout, readMore, secondaryButton, tabLayout, tvAbout, tvFollow, tvProfileDetails, tvUserName, viewsCountText);
    }
    // Turns the id left in place by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
