package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnUpdate;

  public final CardView cvViewLess;

  public final TextInputEditText etAbout;

  public final TextInputEditText etCity;

  public final TextInputEditText etDesignation;

  public final TextInputEditText etEmail;

  public final TextInputEditText etExam;

  public final TextInputEditText etInstitution;

  public final TextInputEditText etPhone;

  public final TextInputLayout filledTextFieldAbout;

  public final TextInputLayout filledTextFieldCity;

  public final TextInputLayout filledTextFieldDesignation;

  public final TextInputLayout filledTextFieldInstituion;

  public final TextInputLayout filledTextFieldPhone;

  public final ImageView ivAddImage;

  public final ConstraintLayout llOthers;

  public final View otherOptions;

  public final CircularProgressIndicator pbLocateMe;

  public final ConstraintLayout therOptionParent;

  public final ToolbarBinding toolbar;

  public final TextView tvJoinLeave;

  public final TextView tvLocateMe;

  public final TextView tvViewLess;

  public EditProfileBinding(ConstraintLayout rootView, MaterialButton btnUpdate, CardView cvViewLess, TextInputEditText etAbout, TextInputEditText etCity, TextInputEditText etDesignation, TextInputEditText etEmail, TextInputEditText etExam, TextInputEditText etInstitution, TextInputEditText etPhone, TextInputLayout filledTextFieldAbout, TextInputLayout filledTextFieldCity, TextInputLayout filledTextFieldDesignation, TextInputLayout filledTextFieldInstituion, TextInputLayout filledTextFieldPhone, ImageView ivAddImage, ConstraintLayout llOthers, View otherOptions, CircularProgressIndicator pbLocateMe, ConstraintLayout therOptionParent, ToolbarBinding toolbar, TextView tvJoinLeave, TextView tvLocateMe, TextView tvViewLess) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvViewLess = cvViewLess;
    this.etAbout = etAbout;
    this.etCity = etCity;
    this.etDesignation = etDesignation;
    this.etEmail = etEmail;
    this.etExam = etExam;
    this.etInstitution = etInstitution;
    this.etPhone = etPhone;
    this.filledTextFieldAbout = filledTextFieldAbout;
    this.filledTextFieldCity = filledTextFieldCity;
    this.filledTextFieldDesignation = filledTextFieldDesignation;
    this.filledTextFieldInstituion = filledTextFieldInstituion;
    this.filledTextFieldPhone = filledTextFieldPhone;
    this.ivAddImage = ivAddImage;
    this.llOthers = llOthers;
    this.otherOptions = otherOptions;
    this.pbLocateMe = pbLocateMe;
    this.therOptionParent = therOptionParent;
    this.toolbar = toolbar;
    this.tvJoinLeave = tvJoinLeave;
    this.tvLocateMe = tvLocateMe;
    this.tvViewLess = tvViewLess;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
