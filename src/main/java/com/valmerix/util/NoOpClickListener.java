/*
 * Dialog click listener that ignores every click and its button index, so a press runs no action
 * here.
 */
package com.valmerix.util;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
