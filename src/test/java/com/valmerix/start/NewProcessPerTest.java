package com.valmerix.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.lang.reflect.Field;
import java.net.URL;

/**
 * Robolectric starts MyApplication afresh for every test, but in one JVM, where
 * URL.setURLStreamHandlerFactory (MyApplication.onCreate) may be called only once. A device starts
 * a new process instead; this listener gives each test that start by clearing the factory first.
 */
public class NewProcessPerTest extends RunListener {
    @Override
    public void testStarted(Description description) throws Exception {
        Field factory = URL.class.getDeclaredField("factory");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
