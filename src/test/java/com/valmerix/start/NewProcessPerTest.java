package com.valmerix.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.net.URL;

/**
 * Robolectric starts MyApplication afresh for every test, but in one JVM, where a device would start
 * a new process. Before each test's application is made, this clears what a process holds once:
 * the URL handler factory (URL.setURLStreamHandlerFactory in MyApplication.onCreate may be called
 * only once a JVM) and the UserCacheManager kept from the last test's application. As the platform
 * does in each process, it puts a crash handler first, under the ones the app adds (Crashlytics'
 * ends the JVM when it finds none below it); here it prints the crash as the JVM would.
 * Found through META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            clear(URL.class, "factory");
            clear(Class.forName("com.valmerix.util.UserCacheManager"), "instance");
            Thread.setDefaultUncaughtExceptionHandler(NewProcessPerTest::printCrash);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printCrash(Thread thread, Throwable crash) {
        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
        crash.printStackTrace();
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
