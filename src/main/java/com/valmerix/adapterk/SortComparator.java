/*
 * Compares two elements in one of four fixed orders, chosen by the kind given at construction.
 * compare switches on that kind and casts both arguments to the type its order expects, so
 * elements of any other type throw ClassCastException.
 */
package com.valmerix.adapterk;

import kotlin.Pair;

import com.valmerix.datamodels.RankedItem;
import com.valmerix.datamodels.Test;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sort order picked once at construction by kind: 0 for strings, 1 for RankedItem rank, 2 for Test
 * date/time, anything else for the Float in a Pair's second value.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (kind) {
            default: {
                // The arguments are swapped, so larger second values sort first.
                return ComparisonsKt.compareValues((Float) ((Pair) object2).getSecond(), (Float) ((Pair) object).getSecond());
            }
            case 0: {
                String first = (String) object;
                String second = (String) object2;
                if (first != null) {
                    return first.compareTo(String.valueOf(second));
                }
                // A null first string counts as equal to anything, and a null second string is
                // compared as the text "null".
                return 0;
            }
            case 1: {
                RankedItem first = (RankedItem) object;
                RankedItem second = (RankedItem) object2;
                return Integer.compare(first.getRank(), second.getRank());
            }
            // Kind 2 falls out of the switch into the date comparison below.
            case 2:
        }
        Test first = (Test) object;
        Test second = (Test) object2;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long l = 0L;
        long l2 = 0L;
        try {
            Date firstDate = dateFormat.parse(first.date);
            Date secondDate = dateFormat.parse(second.date);
            // Both times are stored only after both parses succeed, so if either string fails,
            // both stay 0 and the pair compares equal.
            l = firstDate.getTime();
            l2 = secondDate.getTime();
        }
        catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        // The reversed arguments put the later time first.
        return Long.compare(l2, l);
    }
}
