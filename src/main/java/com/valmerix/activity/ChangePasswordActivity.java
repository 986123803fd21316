package com.valmerix.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.R;

/**
 * Changes the password of an account that has one (opened from the edit profile screen).
 * PasswordChangeClickListener checks the three fields and sends changePassword.
 */
public class ChangePasswordActivity extends BaseActivity {
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_password);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.change_password);
        oldPasswordInput = findViewById(R.id.etOldPassword);
        newPasswordInput = findViewById(R.id.etNewPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        findViewById(R.id.btnSubmit).setOnClickListener(new PasswordChangeClickListener(this));
    }
}
