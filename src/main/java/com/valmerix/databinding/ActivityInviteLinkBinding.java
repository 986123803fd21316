/*
 * Binds the invite-link screen: the link text, toolbar, link row and three action views. inflate
 * passes an unattached root to bind, which looks up six ids in order and throws a
 * NullPointerException naming the first missing one. Callers therefore get either every view or no
 * binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityInviteLinkBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvInviteLink;

  public final ToolbarBinding toolbar;

  public final LinearLayout llInviteLink;

  /**
   * copyLink, shareLink and invite are typed as plain View, so any view class under those ids
   * binds.
   */
  public final View copyLink;

  public final View shareLink;

  public final View invite;

  public ActivityInviteLinkBinding(LinearLayout rootView, TextView tvInviteLink, ToolbarBinding toolbar, LinearLayout llInviteLink, View copyLink, View shareLink, View invite) {
    this.rootView = rootView;
    this.tvInviteLink = tvInviteLink;
    this.toolbar = toolbar;
    this.llInviteLink = llInviteLink;
    this.copyLink = copyLink;
    this.shareLink = shareLink;
    this.invite = invite;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInviteLinkBinding inflate(LayoutInflater inflater) {
    // Null parent: the root is returned detached for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_invite_link, null, false));
  }

  public static ActivityInviteLinkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvInviteLink;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's binding is built right after its view is found, ahead of the later lookups,
      // and is discarded if one of them fails.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      // The XML id is ll_inviteLink while the field is llInviteLink.
      id = R.id.ll_inviteLink;
      LinearLayout llInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (llInviteLink == null) {
        break missingId;
      }

      id = R.id.copyLink;
      View copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.shareLink;
      View shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.invite;
      View invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityInviteLinkBinding((LinearLayout) rootView, tvInviteLink, toolbar, llInviteLink, copyLink, shareLink, invite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
