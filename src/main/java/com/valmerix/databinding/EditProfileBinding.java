/*
 * Binds the edit-profile screen: a ConstraintLayout root with text inputs and their
 * TextInputLayouts, option rows, a toolbar, a header and location controls. The constructor
 * receives twenty-four arguments from its caller and then fills the rest itself, either by looking
 * views up under rootView or by aliasing a field it already holds, so several public fields refer
 * to the same view object. Lookups through findViewById leave a field null when the id is absent,
 * while those through requireView throw a NullPointerException naming the id.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.valmerix.R;

public final class EditProfileBinding implements ViewBinding {
  /**
   * Every field is final and set once by the constructor; none is re-read from the view tree
   * later, so a view swapped out after binding is not reflected here.
   */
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

  public final TextInputEditText city;

  public final TextInputEditText designation;

  public final TextInputEditText phone;

  public final ImageView ivAddImage;

  public final ConstraintLayout llOthers;

  public final CourseItemBinding otherOptions;

  public final CircularProgressIndicator pbLocateMe;

  public final ConstraintLayout therOptionParent;

  public final ToolbarBinding toolbar;

  public final TextView tvJoinLeave;

  public final TextView tvLocateMe;

  public final TextView tvViewLess;

  public final TextView updateButton;

  public final HeaderLayoutBinding headerLayout;

  public final EditText etProfile;

  public final ConstraintLayout clickArea;

  public final EditProfileOptionsBinding optionsLayout;

  public final TextInputLayout tilAbout;

  public final TextInputLayout tilPhone;

  public final TextInputLayout tilDesignation;

  public final TextInputLayout tilInstitution;

  public final TextInputLayout tilCity;

  public final View actionView;

  public final IncludedLayoutBinding includedLayout;

  public final TextView tvViewMore;

  public final EditText etLocation;

  public final com.valmerix.customViews.LoaderView loader;

  public final TextView aboutMe;

  public final TextView institution;

  public final CircularProgressIndicator progressLocateMe;
    public final TextView etCategory;
    public final EditText etOrganization;
    public final EditText etPhoneNumber;
    public final TextView tvChangeExam;
    public final TextView tvViewMoreOptions;

  /**
   * No argument is checked for null; each is stored as given, and later steps read rootView
   * through getRoot, so rootView must be assigned before them, as it is on the first line.
   */
  public EditProfileBinding(ConstraintLayout rootView, MaterialButton btnUpdate, CardView cvViewLess, TextInputEditText etAbout, TextInputEditText etCity, TextInputEditText etDesignation, TextInputEditText etEmail, TextInputEditText etExam, TextInputEditText etInstitution, TextInputEditText etPhone, TextInputLayout filledTextFieldAbout, TextInputLayout filledTextFieldCity, TextInputLayout filledTextFieldDesignation, TextInputLayout filledTextFieldInstituion, TextInputLayout filledTextFieldPhone, ImageView ivAddImage, ConstraintLayout llOthers, CourseItemBinding otherOptions, CircularProgressIndicator pbLocateMe, ConstraintLayout therOptionParent, ToolbarBinding toolbar, TextView tvJoinLeave, TextView tvLocateMe, TextView tvViewLess) {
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
    // findViewById searches rootView's tree and returns null when nothing has the id, so
    // updateButton, clickArea, actionView, tvViewMore and etLocation may be null and callers must
    // check before use.
    this.updateButton = rootView.findViewById(R.id.updateButton);
    this.headerLayout = HeaderLayoutBinding.bind(rootView.findViewById(R.id.headerLayout));
    // The name field the learner edits (the screen reads it as tvName and checks it as etProfile).
    this.etProfile = rootView.findViewById(R.id.tvName);
    this.clickArea = rootView.findViewById(R.id.clickArea);
    // EditProfileOptionsBinding.bind looks up its five rows inside this view and throws naming the
    // first absent id, so a layout lacking any of them fails construction of the whole screen
    // binding here.
    this.optionsLayout = EditProfileOptionsBinding.bind(rootView.findViewById(R.id.otherOptionNewExtra));
    // The screen's checks name the text fields' layouts til*, and its form reads the city,
    // designation and phone inputs (and aboutMe, institution, etPhoneNumber) under their short
    // names: the same views as the fields above.
    this.tilAbout = filledTextFieldAbout;
    this.tilPhone = filledTextFieldPhone;
    this.tilDesignation = filledTextFieldDesignation;
    this.tilInstitution = filledTextFieldInstituion;
    this.tilCity = filledTextFieldCity;
    this.city = etCity;
    this.designation = etDesignation;
    this.phone = etPhone;
    this.actionView = rootView.findViewById(R.id.actionView);
    // Only includedLayout is guarded: when the id is absent the field is set to null instead of
    // passing null into IncludedLayoutBinding.bind.
    View includedLayoutView = rootView.findViewById(R.id.includedLayout);
    this.includedLayout = includedLayoutView != null ? IncludedLayoutBinding.bind(includedLayoutView) : null;
    this.tvViewMore = rootView.findViewById(R.id.tvViewMore);
    this.etLocation = rootView.findViewById(R.id.etLocation);
    this.loader = (com.valmerix.customViews.LoaderView) pbLocateMe;
    this.aboutMe = etAbout;
    this.institution = etInstitution;
    this.progressLocateMe = pbLocateMe;
    // requireView calls getRoot, which already returns rootView; these four ids are mandatory, and
    // the first one missing, in the order etCategory, etOrganization, tvChangeExam,
    // tvViewMoreOptions, aborts construction with a NullPointerException naming it.
    this.etCategory = requireView(getRoot(), R.id.etCategory);
    this.etOrganization = requireView(getRoot(), R.id.etOrganization);
    this.etPhoneNumber = etPhone;
    this.tvChangeExam = requireView(getRoot(), R.id.tvChangeExam);
    this.tvViewMoreOptions = requireView(getRoot(), R.id.tvViewMoreOptions);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * Looks up id among rootView's descendants with the view type inferred from the assignment
     * target, returning the view or throwing a NullPointerException whose message carries the id's
     * resource name, the same message the bind methods produce; for example a missing
     * R.id.etOrganization yields a message ending in that id's full resource name.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
