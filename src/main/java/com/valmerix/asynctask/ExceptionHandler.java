package com.valmerix.asynctask;

import java.net.SocketException;

/**
 * Coroutine exception handler that swallows every error, socket failures included.
 */
public final class ExceptionHandler extends kotlin.coroutines.a implements kotlinx.coroutines.E {
    /**
     * The key is passed straight to the coroutine context element base class.
     */
    public ExceptionHandler(kotlin.coroutines.g.c key) {
        super(key);
    }

    @Override
    public final void a1(Throwable throwable, kotlin.coroutines.g context) {
        if (throwable instanceof SocketException) {
            // nothing to do
        }
    }
}
