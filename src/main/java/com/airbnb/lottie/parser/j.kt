/*
 * Keeps five nullable values in fields a to e, filled by position by whichever of the two
 * constructors runs; nothing here reads or changes them afterwards.
 */
package com.airbnb.lottie.parser

import com.airbnb.lottie.model.animatable.a
import com.airbnb.lottie.model.animatable.b
import java.security.SecureRandom
import javax.net.ssl.X509TrustManager

/** Holds either animatable values or TLS settings, depending on the constructor used. */
class j {
    /**
     * Typed Any?, so a reader must cast each field back to what the chosen constructor stored.
     */
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?

    constructor(a: a?, b: b?, c: b?, d: b?, e: b?) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }

    constructor(a: SecureRandom?, certificates: ArrayList<*>, trustManager: X509TrustManager, cipherSuites: List<*>, e: String?) {
        this.a = a
        b = certificates
        c = trustManager
        d = cipherSuites
        this.e = e
    }
}
