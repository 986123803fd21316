/*
 * Input filter that rejects any inserted text containing a space, so a typed or pasted chunk that
 * has one is dropped whole.
 */
package com.valmerix.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpaceInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        if (charSequence != null) {
            StringBuilder sb = new StringBuilder();
            sb.append((Object) charSequence);
            // The whole source sequence is checked, not only the start to end range. An empty
            // string discards the insertion, so pasting "ab c" adds nothing; null keeps the text
            // as entered.
            if (sb.toString().contains(" ")) {
                return "";
            }
            return null;
        }
        return null;
    }
}
