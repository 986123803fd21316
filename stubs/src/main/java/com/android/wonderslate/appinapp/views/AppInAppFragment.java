// Stand-in for the e-book "app-in-app" SDK's AppInAppFragment (a private SDK: no registry serves it).
// The e-book store is an outside service that is not rebuilt: the screen says so.
package com.android.wonderslate.appinapp.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppInAppFragment extends Fragment {
    public static AppInAppFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("E-books are not available in this build");
        return text;
    }
}
