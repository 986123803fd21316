/*
 * Binds the activity_call_back layout in two stages. bind finds fourteen children by id and passes
 * them to the constructor, and the constructor then finds three more, formContainer, messageInput
 * and phoneInput, through requireView. A missing view among the first fourteen is reported by
 * bind; a missing one among the last three is thrown from the constructor. Both cases raise a
 * NullPointerException with the same message. Every binding, whether made by bind or by calling
 * the constructor directly, needs all seventeen views under its root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.ProgressWheel;

import com.valmerix.R;

public final class ActivityCallBackBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvPurpose;

  public final CardView cvPurpose;

  public final ImageView dropDown;

  public final RelativeLayout rlPlaceholder;

  public final TextView tvPlaceholder;

  public final ProgressWheel progressWheel;

  public final RelativeLayout rlParent;

  public final ImageView ivBackButton;

  public final TextView tvPhoneNumber;

  public final TextView tvChange;

  public final RelativeLayout rlPurpose;

  public final Button btnCallBack;

  public final EditText etMessage;

  public final TextView tvName;
    /**
     * These three are not constructor parameters. The constructor looks them up itself.
     */
    public final LinearLayout formContainer;
    public final EditText messageInput;
    public final EditText phoneInput;

  /**
   * Public, yet it still performs the three extra lookups, so building a binding directly fails if
   * the root lacks those views.
   */
  public ActivityCallBackBinding(LinearLayout rootView, TextView tvPurpose, CardView cvPurpose, ImageView dropDown, RelativeLayout rlPlaceholder, TextView tvPlaceholder, ProgressWheel progressWheel, RelativeLayout rlParent, ImageView ivBackButton, TextView tvPhoneNumber, TextView tvChange, RelativeLayout rlPurpose, Button btnCallBack, EditText etMessage, TextView tvName) {
    // Has to be assigned before the requireView calls below, because getRoot reads this field, and
    // they would otherwise search from null.
    this.rootView = rootView;
    this.tvPurpose = tvPurpose;
    this.cvPurpose = cvPurpose;
    this.dropDown = dropDown;
    this.rlPlaceholder = rlPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
    this.rlParent = rlParent;
    this.ivBackButton = ivBackButton;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvChange = tvChange;
    this.rlPurpose = rlPurpose;
    this.btnCallBack = btnCallBack;
    this.etMessage = etMessage;
    this.tvName = tvName;
    // The type parameter V is inferred from each field's type, so a view of the wrong class fails
    // with ClassCastException at the assignment.
    this.formContainer = requireView(getRoot(), R.id.formContainer);
    this.messageInput = requireView(getRoot(), R.id.messageInput);
    this.phoneInput = requireView(getRoot(), R.id.phoneInput);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCallBackBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_call_back, null, false));
  }

  public static ActivityCallBackBinding bind(View rootView) {
    int id;
    // A lookup that fails breaks out of this block with id still holding the failing id, which the
    // code after the block reports.
    missingId: {
      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.cvPurpose;
      CardView cvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (cvPurpose == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      // Cast to ProgressWheel at this assignment, so the view under this id must be that class.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.rlPurpose;
      RelativeLayout rlPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rlPurpose == null) {
        break missingId;
      }

      id = R.id.btnCallBack;
      Button btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the constructor then runs its own three
      // lookups.
      return new ActivityCallBackBinding((LinearLayout) rootView, tvPurpose, cvPurpose, dropDown, rlPlaceholder, tvPlaceholder, progressWheel, rlParent, ivBackButton, tvPhoneNumber, tvChange, rlPurpose, btnCallBack, etMessage, tvName);
    }
    // The name comes from the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Gives a single lookup the same check and message as bind. V is inferred from the assignment
     * target, so a view of the wrong class surfaces as ClassCastException at the caller.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Same text as bind's error, so a missing view reads alike whichever stage detects it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
