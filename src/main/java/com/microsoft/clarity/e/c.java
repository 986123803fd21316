/*
 * Casts both elements to a and passes their d fields to j.t in order.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

public final class c implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.t(((a) o1).d, ((a) o2).d);
    }
}
