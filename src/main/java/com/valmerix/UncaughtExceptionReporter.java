/*
 * Installed as an uncaught-exception handler, it sends each throwable's message to Crashlytics.
 * For exceptions that are not network failures, it also records the exception and chains to the
 * previously installed handler.
 */
package com.valmerix;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Must be set before this handler is used, because the non-network branch calls it and a null
     * value would throw inside the handler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Must be set before any exception arrives, because both branches call it.
     */
    public FirebaseCrashlytics crashlytics;

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Network failures are only logged; everything else is reported and passed on.
        if(th instanceof SocketException || th instanceof SocketTimeoutException
            || th instanceof SSLHandshakeException || th instanceof UnknownHostException){
            th.getLocalizedMessage();
            // A ConnectException is a SocketException and takes this branch. The message is
            // prefixed with edu_err_, and a null message is logged as the text null.
            this.crashlytics.log("edu_err_" +  th.getLocalizedMessage());
        } else {
            // Here the prefix is a bare underscore, and the exception is recorded before the
            // default handler is called.
            this.crashlytics.log("_" + th.getLocalizedMessage());
            this.crashlytics.recordException(th);
            this.defaultHandler.uncaughtException(thread, th);
        }
    }
}
