package com.valmerix.activity;

import androidx.activity.result.ActivityResult;

public final class ActivityResultHandler implements androidx.activity.result.a {
    @Override
    public final void a(final Object o) {
        // Reads the result code but takes no action on it.
        final int resultCode = ((ActivityResult) o).a;
    }
}
