/*
 * Click listener whose onClick does nothing; attaching it makes a view clickable while ignoring
 * its taps.
 */
package com.valmerix.fragment;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
