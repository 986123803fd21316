/*
 * Compares views by getZ, passing the first view's Z and then the second's to j.t.
 */
package com.microsoft.clarity.e;

import android.view.View;

import java.util.Comparator;

public final class o implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.t(((View) o1).getZ(), ((View) o2).getZ());
    }
}
