/*
 * Holds a RelativeLayout root with an EditText and two TextViews. It has no bind or inflate
 * factory, so instances come only from the public constructor, using views the caller has already
 * found.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class DialogEditClassGroupNameBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText etClassGroupName;

  public final TextView btnCreate;

  public final TextView tvDecline;

  /**
   * The EditText comes first and the root second, unlike the root-first order of the other
   * bindings here. No argument is checked for null.
   */
  public DialogEditClassGroupNameBinding(EditText etClassGroupName, RelativeLayout rootView, TextView btnCreate, TextView tvDecline) {
    this.etClassGroupName = etClassGroupName;
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.tvDecline = tvDecline;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
