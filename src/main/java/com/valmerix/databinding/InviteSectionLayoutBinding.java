/*
 * Binds the invite section layout: a LinearLayout root holding an invite card, share and
 * invite-code texts, and three step texts. inflate builds the view tree and hands it to bind,
 * which looks up the six children by id in a fixed order. The first one missing stops the search
 * and raises a NullPointerException naming that id's resource, so a returned binding never holds a
 * null child.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class InviteSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView inviteCard;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  private InviteSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView inviteCard, @NonNull TextView shareText, @NonNull TextView inviteCodeText, @NonNull TextView stepOneText, @NonNull TextView stepTwoText, @NonNull TextView stepThreeText) {
    this.rootView = rootView;
    this.inviteCard = inviteCard;
    this.shareText = shareText;
    this.inviteCodeText = inviteCodeText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSectionLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.inviteCard;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view found
      // with this id but of another class fails with ClassCastException at this assignment instead
      // of breaking out.
      CardView inviteCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCard == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.inviteCodeText;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.stepOneText;
      TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.stepTwoText;
      TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.stepThreeText;
      TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      return new InviteSectionLayoutBinding((LinearLayout) rootView, inviteCard, shareText, inviteCodeText, stepOneText, stepTwoText, stepThreeText);
    }
    // getResourceName turns the numeric id into its full package:type/name text, so a missing
    // shareText, for example, is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
