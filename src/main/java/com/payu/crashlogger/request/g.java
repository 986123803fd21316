/*
 * Mutable holder of public fields with no constructor logic; every field is a reference and stays
 * null until a caller assigns it.
 */
package com.payu.crashlogger.request;

import androidx.compose.animation.core.M;

public final class g {
    public b a;
    public String b;
    public d c;
    public String d;
    public String e;
    public String f;
    public M g;
    public androidx.compose.ui.text.input.j h;
    public String i;
    public i j;
    public com.paytm.pgsdk.b k;
    public String l;
    public String m;
}
