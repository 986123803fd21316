/*
 * Opens the theme choice dialog from the home screen and applies the user's pick. The click
 * records paymentRef and an analytics event, checks the radio button that matches the saved mode,
 * then builds and shows an AlertDialog. Choosing a button saves the mode, applies it and dismisses
 * the dialog through the activity's alertDialog field.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.valmerix.R;
import com.valmerix.databinding.MultiLayoutDialogBinding;
import com.valmerix.util.CommonUtil;

public final class NightModeClickListener implements View.OnClickListener {
    public final HomeActivity_Depriicated activity;

    public NightModeClickListener(HomeActivity_Depriicated homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        final HomeActivity_Depriicated hAct=this.activity;
        hAct.paymentRef="sb_Night_Mode";
        hAct.firebaseAnalytics.logEvent("sb_Night_Mode", null);
        MultiLayoutDialogBinding binding = MultiLayoutDialogBinding.inflateDarkMode(hAct.getLayoutInflater());
        String themeMode = CommonUtil.Companion.getThemeMode(hAct);
        // The saved mode checks a button before the change listener is attached, so this
        // pre-selection neither saves nor logs anything. An unrecognised value leaves all three
        // buttons unchecked.
        switch (themeMode) {
            case "dark_mode_system":
                ((RadioButton) binding.firstView).setChecked(true);
                break;
            case "dark_mode_no":
                ((RadioButton) binding.secondView).setChecked(true);
                break;
            case "dark_mode_yes":
                ((RadioButton) binding.thirdView).setChecked(true);
                break;
        }
        // Fetched once per click and captured by the listener for the follow-system case.
        final UiModeManager uiModeManager = (UiModeManager) hAct.getSystemService(Context.UI_MODE_SERVICE);
        ((RadioGroup) binding.fourthView).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Yes and No each save their mode and pass it to the activity's applyThemeMode.
                // Follow system saves its mode and, on API 31 and above, sets the app night mode
                // in UiModeManager to 0 (MODE_NIGHT_AUTO). It then sets AppCompat's default to -1
                // (MODE_NIGHT_FOLLOW_SYSTEM) without calling applyThemeMode.
                if (i == R.id.rbYes) {
                    hAct.firebaseAnalytics.logEvent("App_dark_mode_on", null);
                    CommonUtil.Companion.saveThemeMode(hAct, "dark_mode_yes");
                    hAct.applyThemeMode("dark_mode_yes");
                }
                if (i == R.id.rbNo) {
                    hAct.firebaseAnalytics.logEvent("App_dark_mode_off", null);
                    CommonUtil.Companion.saveThemeMode(hAct, "dark_mode_no");
                    hAct.applyThemeMode("dark_mode_no");
                }
                if (i == R.id.rbFollowSystem) {
                    hAct.firebaseAnalytics.logEvent("App_dark_mode_system", null);
                    CommonUtil.Companion.saveThemeMode(hAct, "dark_mode_system");
                    if (Build.VERSION.SDK_INT >= 31) {
                        uiModeManager.setApplicationNightMode(0);
                    }
                    AppCompatDelegate.setDefaultNightMode(-1);
                }
                // The field is read when a button changes, not when the listener is made. By then
                // it holds the dialog created below, so every choice closes the dialog it came
                // from.
                hAct.alertDialog.dismiss();
            }
        });
        // Every click builds a new dialog and overwrites alertDialog with it.
        hAct.alertDialog = new AlertDialog.Builder(hAct).setView((RadioGroup) binding.rootView).create();
        try {
            // The dialog is shown only while the activity is alive, and App_dark_mode_view is
            // logged only when it is shown. Any exception from showing or styling it is swallowed.
            if(!hAct.isFinishing() && !hAct.isDestroyed()){
                hAct.alertDialog.show();
                if (hAct.alertDialog.getWindow() != null) {
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    // The transparent background is inset by 20 pixels on every side.
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    hAct.alertDialog.getWindow().setBackgroundDrawable(inset);
                }
                hAct.firebaseAnalytics.logEvent("App_dark_mode_view", null);
            }
        } catch (Exception unused) {
        }
    }
}
