/*
 * Builds the create-course form screen and wires its controls. onCreate inflates the layout and
 * checks that every required view exists, throwing on the first one missing. It then binds the
 * toolbar, shows a back button that finishes the screen, and stores the form fields in public
 * fields. SubmitClickListener later reads those fields and the validator when the submit button is
 * pressed. The dialog field is only dismissed here when the screen is destroyed.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.databinding.ActivityCreateCourseBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.FormValidator;

public class CreateCourseActivity extends BaseActivity {
    public ActivityCreateCourseBinding binding;
    public RadioGroup rgDesignation;
    public EditText etName;
    public EditText etPhone;
    public EditText etEmail;
    public EditText etMessage;
    public EditText etTitle, etQualification;
    public FormValidator validator;
    /**
     * Stays null until something outside this class assigns it, so onDestroy checks it first.
     */
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before the layout is inflated.
        CommonUtil.Companion.setupActivity(this);

        // Inflates with no parent and false, so the root is not attached yet; setContentView
        // attaches it later.
        View root = getLayoutInflater().inflate(R.layout.activity_create_course, null, false);
        // Every required view must be present; the first missing one is reported below
        int missingId = R.id.btnSubmit;
        if (ViewBindings.findChildViewById(root, missingId) != null) {
            missingId = R.id.etEmail;
            if (ViewBindings.findChildViewById(root, missingId) != null) {
                missingId = R.id.etMessage;
                if (ViewBindings.findChildViewById(root, missingId) != null) {
                    missingId = R.id.etName;
                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                        missingId = R.id.etPhone;
                        if (ViewBindings.findChildViewById(root, missingId) != null) {
                            missingId = R.id.etQualification;
                            if (ViewBindings.findChildViewById(root, missingId) != null) {
                                missingId = R.id.etTitle;
                                if (ViewBindings.findChildViewById(root, missingId) != null) {
                                    missingId = R.id.rbStudent;
                                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                                        missingId = R.id.rbTeacher;
                                        if (ViewBindings.findChildViewById(root, missingId) != null) {
                                            missingId = R.id.rgDesignation;
                                            if (ViewBindings.findChildViewById(root, missingId) != null) {
                                                missingId = R.id.toolbar;
                                                // Unlike the earlier checks, the toolbar view is
                                                // kept because it is bound into ToolbarBinding.
                                                View toolbarLayout = ViewBindings.findChildViewById(root, missingId);
                                                if (toolbarLayout != null) {
                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
                                                    // Assumes the layout root is a LinearLayout; any
                                                    // other root type fails with a ClassCastException
                                                    // here.
                                                    LinearLayout layout = (LinearLayout) root;
                                                    binding = new ActivityCreateCourseBinding(layout, toolbarBinding);
                                                    // Must come before the findViewById calls below,
                                                    // since those search the activity's content, which
                                                    // is empty until this line runs.
                                                    setContentView(layout);

                                                    View toolbarView = findViewById(R.id.toolbar);
                                                    toolbarView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

                                                    ImageView ivBackButton = findViewById(R.id.ivBackButton);
                                                    ivBackButton.setVisibility(View.VISIBLE);
                                                    // Back simply finishes the activity, with no check
                                                    // for unsaved input.
                                                    ivBackButton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            finish();
                                                        }
                                                    });

                                                    validator = new FormValidator(this);

                                                    // These public fields are read later by
                                                    // SubmitClickListener, so they must be assigned
                                                    // before the submit button can be clicked.
                                                    rgDesignation = findViewById(R.id.rgDesignation);
                                                    etName = findViewById(R.id.etName);
                                                    etEmail = findViewById(R.id.etEmail);
                                                    etMessage = findViewById(R.id.etMessage);
                                                    etPhone = findViewById(R.id.etPhone);
                                                    etTitle = findViewById(R.id.etTitle);
                                                    etQualification = findViewById(R.id.etQualification);

                                                    binding.toolbar.titleView.setText(R.string.create_a_course);

                                                    Button btnSubmit = findViewById(R.id.btnSubmit);
                                                    // The listener keeps this activity and reads its
                                                    // fields and validator on each click.
                                                    btnSubmit.setOnClickListener(new SubmitClickListener(this));
                                                    // Returning here skips the missing-view exception
                                                    // below, which is only reached when a check failed.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Dismisses a dialog that may still be showing before the activity is torn down, so its
        // window does not outlive the activity.
        if(dialog!=null)
            dialog.dismiss();
        super.onDestroy();
    }
}
