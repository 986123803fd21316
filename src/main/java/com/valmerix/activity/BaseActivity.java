/*
 * Every screen built on this class gets its context wrapped with the saved app language before it
 * is attached. On API 35 and above, content is laid out behind the system bars, and after creation
 * the root view is padded by the bar insets through WindowInsetsPaddingListener. When the screen
 * is destroyed, it calls the static ProgressDialogHelper.dismiss.
 */
package com.valmerix.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.util.LocaleHelper;


public class BaseActivity extends ActivityBase {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithSavedLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate has called setContentView, so the
        // content view exists here and its root can take the listener that restores the space the
        // bars cover.
        if (Build.VERSION.SDK_INT >= 35) {
            View rootView = findViewById(android.R.id.content).getRootView();
            WindowInsetsPaddingListener listener = new WindowInsetsPaddingListener();
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
