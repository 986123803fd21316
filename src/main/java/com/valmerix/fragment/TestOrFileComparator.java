/*
 * One comparator for two element types, chosen by kind: 0 orders Test objects by ascending
 * timestamp, and any other value orders File objects by name with case-sensitive String.compareTo.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class TestOrFileComparator implements Comparator {
  public final int kind;

  public TestOrFileComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (this.kind) {
      case 0:
        Test x1 = (Test) o1;
        Test x2 = (Test) o2;
        return Long.compare(x1.getTimestamp(), x2.getTimestamp());
      case 1:
      // 1 and every unlisted kind fall through to name ordering, which casts both arguments to
      // File.
      default:
        File f1 = (File) o1;
        File f2 = (File) o2;
        return f1.getName().compareTo(f2.getName());
    }
  }
}
