/*
 * Orders QuizItem objects by ascending position using Integer.compare, which avoids subtraction
 * overflow; any argument of another type throws ClassCastException.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.QuizItem;

import java.util.Comparator;

public final class ItemPositionComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    QuizItem i1 = (QuizItem) o1;
    QuizItem i2 = (QuizItem) o2;
    return Integer.compare(i1.getPosition(), i2.getPosition());
  }
}
