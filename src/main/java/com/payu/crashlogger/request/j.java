/*
 * Mutable holder whose a, d and e start as empty strings, while b and c start null.
 */
package com.payu.crashlogger.request;

import androidx.compose.animation.core.P;

public final class j {
    public P b;
    public Long c;
    public String a = "";
    public String d = "";
    public String e = "";
}
