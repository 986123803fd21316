/*
 * Click listener whose onClick body is empty; every click is ignored.
 */
package com.valmerix.fragment;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
