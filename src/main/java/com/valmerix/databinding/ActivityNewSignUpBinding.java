/*
 * Gives typed access to the sign-up screen's views: first name, email and password fields, a terms
 * checkbox and text, a Google button, the ivShow image, a placeholder overlay, and a rgGender
 * checkbox. Instances come from bind on an already built root, which checks ten ids in order and
 * throws with the first missing id's name. No inflate method is shown here, so the caller passes a
 * root it has already built. The constructor also sets contentView and signUpButton as second
 * names for rlPlaceholder and btnSignUp.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityNewSignUpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cvGoogleButton;

  public final EditText etFirstName;

  public final EditText etEmail;

  public final EditText etPassword;

  public final CheckBox cbTerms;

  public final Button btnSignUp;

  public final ImageView ivShow;

  public final TextView tvTerms;

  public final RelativeLayout rlPlaceholder;

  /**
   * Looked up and typed as a CheckBox, so the layout element with this id must be a CheckBox or a
   * subclass.
   */
  public final CheckBox rgGender;

  /** The loading overlay (rlPlaceholder) and the sign-up button under the names the observers use. */
  public final RelativeLayout contentView;

  public final Button signUpButton;

  /**
   * Stores each view as given; the alias fields are filled from the same parameters, so they can
   * never differ from their originals.
   */
  public ActivityNewSignUpBinding(LinearLayout rootView, CardView cvGoogleButton, EditText etFirstName, EditText etEmail, EditText etPassword, CheckBox cbTerms, Button btnSignUp, ImageView ivShow, TextView tvTerms, RelativeLayout rlPlaceholder, CheckBox rgGender) {
    this.rootView = rootView;
    this.cvGoogleButton = cvGoogleButton;
    this.etFirstName = etFirstName;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.cbTerms = cbTerms;
    this.btnSignUp = btnSignUp;
    this.ivShow = ivShow;
    this.tvTerms = tvTerms;
    this.rlPlaceholder = rlPlaceholder;
    this.rgGender = rgGender;
    // Same object as rlPlaceholder, so showing or hiding contentView changes that one overlay
    // view.
    this.contentView = rlPlaceholder;
    // Same object as btnSignUp.
    this.signUpButton = btnSignUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, so a miss leaves it naming the failing view. For example, in a
   * layout without tvTerms the first seven checks pass, the eighth breaks with id equal to
   * R.id.tvTerms, and the exception message names tvTerms.
   */
  public static ActivityNewSignUpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cvGoogleButton;
      CardView cvGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleButton == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.rgGender;
      CheckBox rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all ten lookups succeed.
      return new ActivityNewSignUpBinding((LinearLayout) rootView, cvGoogleButton, etFirstName, etEmail, etPassword, cbTerms, btnSignUp, ivShow, tvTerms, rlPlaceholder, rgGender);
    }
    // The resource name comes from the root's own Resources, so the message uses the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
