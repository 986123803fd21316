/*
 * Casts both elements to V and hands their a fields to j.t, the second element's first.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

public final class Y implements Comparator {
    // Orders by descending value
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.t(((V) o2).a, ((V) o1).a);
    }
}
