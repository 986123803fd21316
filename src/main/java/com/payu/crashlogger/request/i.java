/*
 * Chooses its string form by the mode in a, which only the constructors set: 0 from the
 * no-argument constructor, 1 from the one taking a string.
 */
package com.payu.crashlogger.request;

import androidx.compose.runtime.s0;

public final class i {
    public final int a;
    public String b;

    public i() {
        this.a = 0;
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 1:
                return s0.k(new StringBuilder("<"), this.b, '>');
            default:
                // Mode 0 keeps Object's default string form.
                return super.toString();
        }
    }

    public i(String str) {
        this.a = 1;
        this.b = str;
    }
}
