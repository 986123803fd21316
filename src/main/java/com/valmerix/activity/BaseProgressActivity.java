package com.valmerix.activity;

import android.app.Dialog;

/**
 * Base of screens that show their own full-screen progress dialog (the gifting subscription
 * screen): the dialog is kept here and each screen builds it in showProgressDialog.
 */
public abstract class BaseProgressActivity extends BaseActivity {
    public Dialog progressDialog;

    public abstract void showProgressDialog();
}
