package com.valmerix.activity;

import android.app.Dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of screens that show their own full-screen progress dialog (the gifting subscription
 * screen): the dialog is kept here and each screen builds it in showProgressDialog.
 */
public abstract class BaseProgressActivity extends BaseActivity {
    public Dialog progressDialog;

    public abstract void showProgressDialog();

    /** Hilt's factory, so the screen's view models (SubscriptionViewModel) get their repository. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
