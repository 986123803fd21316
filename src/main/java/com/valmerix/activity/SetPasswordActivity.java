package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.util.UserCacheManager;

/**
 * Lets a user who signed up without a password set one (opened from the edit profile screen when
 * the account has no password). PasswordButtonListener checks the two fields and sends addPassword.
 */
public class SetPasswordActivity extends BaseActivity {
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public UserCacheManager userCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_password);
        userCache = new UserCacheManager(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.set_password);
        findViewById(R.id.etOldPassword).setVisibility(View.GONE);
        newPasswordInput = findViewById(R.id.etNewPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        findViewById(R.id.btnSubmit).setOnClickListener(new PasswordButtonListener(this));
    }
}
