/*
 * Gives typed access to the views of activity_login: email and password fields, the sign-in
 * button, social login cards and sign-up links. bind checks twelve child ids in order and passes
 * them, with the root, to the constructor. A missing id stops the lookups and throws with that
 * id's name. The constructor also sets two fields that bind does not look up: signInButton, the
 * same object as btnLogin, and progressBar, read straight from the root.
 */
package com.valmerix.databinding;

import com.facebook.login.widget.LoginButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout rlPlaceholder;

  /**
   * Typed as the Facebook SDK LoginButton even though bind finds it as a plain View; the
   * constructor does the cast.
   */
  public final LoginButton loginButton;

  public final TextView tvLoginWithOTP;

  public final EditText etEmail;

  public final EditText etPassword;

  public final Button btnLogin;

  public final CardView cvGoogleButton;

  public final CardView cvFacebookButton;

  public final ImageView ivShow;

  public final TextView tvTroubleSignIn;

  public final TextView tvSignUp;

  public final RelativeLayout rlRoot;

  /** The sign-in button under the name the login observers use. */
  public final Button signInButton;

  public final ProgressBar progressBar;

  /**
   * loginButton arrives as a View and is cast here, so if the layout's loginButton element is
   * another class, construction fails with ClassCastException after every id check in bind has
   * passed.
   */
  public ActivityLoginBinding(LinearLayout rootView, RelativeLayout rlPlaceholder, View loginButton, TextView tvLoginWithOTP, EditText etEmail, EditText etPassword, Button btnLogin, CardView cvGoogleButton, CardView cvFacebookButton, ImageView ivShow, TextView tvTroubleSignIn, TextView tvSignUp, RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlPlaceholder = rlPlaceholder;
    this.loginButton = (LoginButton) loginButton;
    this.tvLoginWithOTP = tvLoginWithOTP;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.cvGoogleButton = cvGoogleButton;
    this.cvFacebookButton = cvFacebookButton;
    this.ivShow = ivShow;
    this.tvTroubleSignIn = tvTroubleSignIn;
    this.tvSignUp = tvSignUp;
    this.rlRoot = rlRoot;
    // Same object as btnLogin, so listeners or state set through either field act on one button.
    this.signInButton = btnLogin;
    // Found with findViewById instead of the required-view check, so an absent id throws nothing
    // and leaves this field null.
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds activity_login with no parent, then validates it through bind.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_login, null, false));
  }

  /**
   * On each miss, id still holds the failing id, so the message after the block names the first
   * missing view in lookup order.
   */
  public static ActivityLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // Kept as a plain View here; the constructor casts it to LoginButton.
      View loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvLoginWithOTP;
      TextView tvLoginWithOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithOTP == null) {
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

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cvGoogleButton;
      CardView cvGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleButton == null) {
        break missingId;
      }

      id = R.id.cvFacebookButton;
      CardView cvFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (cvFacebookButton == null) {
        break missingId;
      }

      id = R.id.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tvTroubleSignIn;
      TextView tvTroubleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; progressBar and signInButton are filled by the
      // constructor rather than passed in.
      return new ActivityLoginBinding((LinearLayout) rootView, rlPlaceholder, loginButton, tvLoginWithOTP, etEmail, etPassword, btnLogin, cvGoogleButton, cvFacebookButton, ivShow, tvTroubleSignIn, tvSignUp, rlRoot);
    }
    // Reached only after a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
