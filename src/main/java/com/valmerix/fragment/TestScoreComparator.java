/*
 * Orders Test objects by ascending score with Integer.compare; arguments of any other type throw
 * ClassCastException.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.util.Comparator;

public final class TestScoreComparator<T> implements Comparator
{
    @Override
    public final int compare(Object t1, Object t2)
    {
        Test e1 = (Test) t1;
        Test e2 = (Test) t2;
        return Integer.compare(e1.getScore(), e2.getScore());
    }

}
