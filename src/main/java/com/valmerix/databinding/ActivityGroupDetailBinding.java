/*
 * Holds the group detail screen's views: fourteen passed in by the caller and four found by the
 * constructor itself. There is no inflate or bind here, so whoever builds it must find and check
 * the passed views. The four self-found fields take whatever findViewById returns.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ActivityGroupDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView deleteGroup;

  public final TextView exitGroup;

  public final ImageView ivUserImage;

  public final LinearLayout llBlocked;

  public final LinearLayout llInviteLink;

  public final RecyclerView rvBlocked;

  public final RecyclerView rvContacts;

  public final View seperator;

  public final View seperator2;

  public final View seperator3;

  public final ToolbarBinding toolbar;

  public final TextView totalParticipants;

  public final TextView tvBlockedList;

  public final View multipleMembersView;

  public final View onlyMemberView;

  public final RecyclerView rvParticipants;

  public final TextView tvParticipantCount;

  /**
   * Nothing passed in is checked for null, and the toolbar arrives already bound.
   */
  public ActivityGroupDetailBinding(RelativeLayout rootView, TextView deleteGroup, TextView exitGroup, ImageView ivUserImage, LinearLayout llBlocked, LinearLayout llInviteLink, RecyclerView rvBlocked, RecyclerView rvContacts, View seperator, View seperator2, View seperator3, ToolbarBinding toolbar, TextView totalParticipants, TextView tvBlockedList) {
    this.rootView = rootView;
    this.deleteGroup = deleteGroup;
    this.exitGroup = exitGroup;
    this.ivUserImage = ivUserImage;
    this.llBlocked = llBlocked;
    this.llInviteLink = llInviteLink;
    this.rvBlocked = rvBlocked;
    this.rvContacts = rvContacts;
    this.seperator = seperator;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.toolbar = toolbar;
    this.totalParticipants = totalParticipants;
    this.tvBlockedList = tvBlockedList;
    // View.findViewById returns null when no view has the id, and these results are not checked.
    // Each of these four fields may therefore be null, and callers must test them before use.
    this.multipleMembersView = rootView.findViewById(R.id.multipleMembersView);
    // The search covers rootView itself and all its descendants, not only its direct children.
    this.onlyMemberView = rootView.findViewById(R.id.onlyMemberView);
    this.rvParticipants = rootView.findViewById(R.id.rvParticipants);
    this.tvParticipantCount = rootView.findViewById(R.id.tvParticipantCount);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
