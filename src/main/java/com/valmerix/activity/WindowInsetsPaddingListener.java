package com.valmerix.activity;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    // Pads the view at top and bottom by the system bar insets.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The mask 7 is passed as it stands; the returned top and bottom insets become padding.
        Insets systemBars = insets.getInsets(7);
        // Left and right padding are kept, so only vertical system bars are accounted for. Insets
        // are returned unconsumed so children still see them.
        view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), systemBars.bottom);
        return insets;
    }
}
