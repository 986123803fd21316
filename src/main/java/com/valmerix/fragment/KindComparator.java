/*
 * Orders items by timestamp, oldest first: kind 0 compares Content objects and any other kind
 * compares Test objects. Long.compare avoids subtraction overflow. Timestamps 5 and 9 give a
 * negative result, so 5 sorts before 9.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Test;

import java.util.Comparator;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                Content c1 = (Content) o1;
                Content c2 = (Content) o2;
                return Long.compare(c1.getTimestamp(), c2.getTimestamp());
            default:
                Test t1 = (Test) o1;
                Test t2 = (Test) o2;
                return Long.compare(t1.getTimestamp(), t2.getTimestamp());
        }
    }
}
