/*
 * Runnable that a Handler runs after a delay; each run sends one more VERIFY status request
 * through the verifier it was built with.
 */
package com.payu.socketverification.polling;

import com.payu.socketverification.util.SocketLogger;

public final class PollRunnable implements Runnable {
    public final SocketPollingVerifier verifier;
    
    public PollRunnable(SocketPollingVerifier socketPollingVerifier) {
        super();
        verifier = socketPollingVerifier;
    }
    
    @Override
    public final void run() {
        // Starts polling again
        SocketLogger.log("Post Delayed... ");
        verifier.requestStatus("VERIFY");
    }
}
