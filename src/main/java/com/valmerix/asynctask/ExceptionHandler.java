package com.valmerix.asynctask;

import java.net.SocketException;

/**
 * Coroutine exception handler that swallows every error, socket failures included.
 */
public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement
        implements kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * The key is passed straight to the coroutine context element base class.
     */
    public ExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        if (throwable instanceof SocketException) {
            // nothing to do
        }
    }
}
