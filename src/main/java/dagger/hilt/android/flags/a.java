/*
 * Resolves the a_2 entry point from the context and asks it for a flag collection. The check
 * rejects the collection with a "bound more than once" message when its h exceeds 1. It returns
 * true when the collection is empty, otherwise its first element as a Boolean.
 */
package dagger.hilt.android.flags;

import android.content.Context;

import androidx.work.impl.M;

import com.google.common.collect.F;
import com.payu.custombrowser.util.d;

public final class a {

  public interface a_2 {
    F b();
  }

  /** Returns the bound flag value, or true when no value is bound. */
  public static boolean a(Context context) {
    F flags =
        ((a_2) M.x(context, a_2.class))
            .b();

    d.q(
        flags.h <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      return true;
    }

    // The first element from the iterator is unboxed as the result.
    return (Boolean) ((com.google.common.collect.a) flags.h_4()).next();
  }
}
