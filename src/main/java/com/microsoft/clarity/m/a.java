/*
 * Both flags are fixed once, at class load, by r.g0 calls on the constant "prod".
 */
package com.microsoft.clarity.m;

import kotlin.text.r;

public abstract class a {
    public static final boolean a = r.g0("prod", "liveIngest", true);
    public static final boolean b = r.g0("prod", "e2eTest", true);
}
