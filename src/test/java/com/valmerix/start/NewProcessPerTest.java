package com.valmerix.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.net.URL;

/**
 * Robolectric starts MyApplication afresh for every test, but in one JVM, where a device would start
 * a new process. Before each test's application is made, this clears what a process holds once:
 * the URL handler factory (URL.setURLStreamHandlerFactory in MyApplication.onCreate may be called
 * only once a JVM), the UserCacheManager kept from the last test's application, and AppCompat's
 * night mode with the last tests' screens it would apply a new mode to. As the platform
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
            Class<?> appCompat = Class.forName("androidx.appcompat.app.AppCompatDelegate");
            Field nightMode = appCompat.getDeclaredField("sDefaultNightMode");
            nightMode.setAccessible(true);
            nightMode.setInt(null, -100); // MODE_NIGHT_UNSPECIFIED, as a new process starts
            Field screens = appCompat.getDeclaredField("sActivityDelegates");
            screens.setAccessible(true);
            ((java.util.Collection<?>) screens.get(null)).clear();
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
