/*
 * Binds the forgot-password layout: a country code picker, phone field, button, card, status text
 * and progress bar. inflate passes an unattached root to bind, which looks up the six ids in
 * order. It throws a NullPointerException naming the first one absent, so a layout that only
 * partly matches never yields a binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;
import com.valmerix.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Type from the com.hbb20 country code picker library; the lookup casts to it, so the view under
   * this id must be that class.
   */
  public final CountryCodePicker countryCodePicker;

  public final EditText etPhone;

  public final Button button;

  public final CardView cvGoogleButton;

  public final TextView tvStatus;

  public final ProgressBar progressBar;

  public ActivityForgotPasswordBinding(LinearLayout rootView, CountryCodePicker countryCodePicker, EditText etPhone, Button button, CardView cvGoogleButton, TextView tvStatus, ProgressBar progressBar) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.etPhone = etPhone;
    this.button = button;
    this.cvGoogleButton = cvGoogleButton;
    this.tvStatus = tvStatus;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent, so the root is detached until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_forgot_password, null, false));
  }

  public static ActivityForgotPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Fetched by the generic id button and typed Button, so a view of another class under this
      // id fails with ClassCastException at this assignment.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cvGoogleButton;
      CardView cvGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleButton == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All six views are non-null by this point; the cast of the root to LinearLayout can still
      // throw ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, countryCodePicker, etPhone, button, cvGoogleButton, tvStatus, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
