package com.valmerix.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Robolectric starts MyApplication afresh for every test, but in one JVM, where a device would start
 * a new process. Before each test's application is made, this clears what a process holds once:
 * the URL handler factory (URL.setURLStreamHandlerFactory in MyApplication.onCreate may be called
 * only once a JVM), the UserCacheManager kept from the last test's application, and AppCompat's
 * night mode with the last tests' screens it would apply a new mode to, and Compose's main-thread
 * dispatcher and global snapshot manager: the dispatcher posts a message (and a frame callback) only
 * while none it posted waits, so one dropped with the main looper's queue at a test's end leaves it
 * posting none again and no later screen recomposing; it is emptied, and the snapshot manager, whose
 * loop ran on it, is made to start again. As the platform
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
            // Compose's dispatcher with nothing to run or scheduled; its snapshot manager not started
            Class<?> ui = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher");
            kotlin.Lazy<?> main = (kotlin.Lazy<?>) field(ui, "Main$delegate").get(null);
            if (main.isInitialized()) {
                Object dispatcher = ((CoroutineContext) main.getValue()).get(ContinuationInterceptor.Key);
                ((Collection<?>) field(ui, "toRunTrampolined").get(dispatcher)).clear();
                ((Collection<?>) field(ui, "toRunOnFrame").get(dispatcher)).clear();
                field(ui, "scheduledTrampolineDispatch").setBoolean(dispatcher, false);
                field(ui, "scheduledFrameDispatch").setBoolean(dispatcher, false);
            }
            Class<?> snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager");
            ((AtomicBoolean) field(snapshots, "started").get(null)).set(false);
            ((AtomicBoolean) field(snapshots, "sent").get(null)).set(false);
            Field writeObservers = field(Class.forName("androidx.compose.runtime.snapshots.SnapshotKt"), "globalWriteObservers");
            List<Object> kept = new ArrayList<>((List<?>) writeObservers.get(null));
            kept.removeIf(observer -> observer.getClass().getName().startsWith(snapshots.getName()));
            writeObservers.set(null, kept);
            Snapshot.Companion.registerGlobalWriteObserver(state -> Unit.INSTANCE).dispose(); // the global snapshot takes them anew
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printCrash(Thread thread, Throwable crash) {
        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
        crash.printStackTrace();
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        field(owner, name).set(null, null);
    }

    private static Field field(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
