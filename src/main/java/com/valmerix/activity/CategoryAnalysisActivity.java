/*
 * Inflates the category analysis layout and checks that its app bar child exists before the
 * inflated root, cast to CoordinatorLayout, becomes the content view.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valmerix.R;
import com.google.android.material.appbar.AppBarLayout;

public class CategoryAnalysisActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_category_analysis, null, false);
        int i = R.id.appBarLayout;
        // A missing appBarLayout fails at once with a NullPointerException whose message gives the
        // resource name of the missing id.
        if (((AppBarLayout) ViewBindings.findChildViewById(viewInflate, i)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
        setContentView((CoordinatorLayout) viewInflate);
    }
}
