/*
 * Passes the two strings' lengths to j.t; a null element throws NullPointerException.
 */
package com.microsoft.clarity.e;

import java.util.Comparator;

public final class d implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return androidx.appcompat.widget.j.t(((String) o1).length(), ((String) o2).length());
    }
}
