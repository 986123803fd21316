/*
 * Compares windows by the Z of each decor view's root view, passing the first window's value to
 * j.t first.
 */
package com.microsoft.clarity.e;

import android.view.Window;

import java.util.Comparator;

public final class n implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.t(((Window) o1).getDecorView().getRootView().getZ(), ((Window) o2).getDecorView().getRootView().getZ());
    }
}
