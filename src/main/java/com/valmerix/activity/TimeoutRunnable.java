package com.valmerix.activity;

/**
 * A task a screen posts while a request is out; the request's resolver removes it from the
 * handler once the answer is in (QuizResultResolver.timeoutTask).
 */
public abstract class TimeoutRunnable implements Runnable {
}
