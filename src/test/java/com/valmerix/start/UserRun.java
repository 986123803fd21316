package com.valmerix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.startup.AppInitializer;
import androidx.work.WorkManager;

import com.valmerix.WorkManagerInitializer;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.asynctask.DownloadCourseCoroutine;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.SignedInUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * A job as its user runs it: the backend stand-in (seed from -Dbackend.seed), the seed's learner
 * signed in on a device that is online, Splash -> Home, then the views the user taps. Each screen
 * can be printed (its visible texts) and saved as a screenshot under target/run/.
 */
public final class UserRun {
    private static BackendStandIn standIn;

    private UserRun() {
    }

    /** A write to the backend stand-in as a form POST, as the server's own records would hold it; its answer is read whole, and its status returned. */
    public static int post(String method, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("valmerix.api.baseUrl") + method).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        http.getInputStream().readAllBytes();
        return http.getResponseCode();
    }

    /** Starts the backend stand-in once a JVM (RestClient keeps the first URL it is given), reachable. */
    public static synchronized void backend() throws Exception {
        if (standIn == null) {
            standIn = BackendStandIn.start(BackendStandIn.defaultSeed());
        }
        standIn.network(true);
        System.setProperty("valmerix.api.baseUrl", standIn.baseUrl());
    }

    /** The stand-in's store (one JSON element per key), started as backend() starts it: a test gives the server's records its own values. */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, com.google.gson.JsonElement> store() throws Exception {
        backend();
        java.lang.reflect.Field store = BackendStandIn.class.getDeclaredField("store");
        store.setAccessible(true);
        return (java.util.Map<String, com.google.gson.JsonElement>) store.get(standIn);
    }

    /** The requests the stand-in received, oldest first ("method {field=value, ...}"), as the server's access log holds them. */
    @SuppressWarnings("unchecked")
    public static java.util.List<String> received() throws Exception {
        backend();
        java.lang.reflect.Field received = BackendStandIn.class.getDeclaredField("received");
        received.setAccessible(true);
        return (java.util.List<String>) received.get(standIn);
    }

    /** The last request of this method that the backend stand-in received after the first `from`, once it has come. */
    public static String sent(String method, int from) throws Exception {
        waitFor(() -> !asked(method, from).isEmpty());
        return asked(method, from);
    }

    /** The last request of this method that the backend stand-in received after the first `from`, or "" before one. */
    public static String asked(String method, int from) {
        try {
            java.util.List<String> received = received();
            return received.subList(from, received.size()).stream().filter(r -> r.startsWith(method + " ")).reduce((a, b) -> b).orElse("");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A device without network: no connection is active and the backend can't be reached (until backend()). */
    public static synchronized void offline() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        unreachable();
    }

    /** The device still online, but the backend does not answer (until backend()). */
    public static synchronized void unreachable() throws Exception {
        standIn.network(false);
    }

    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED); // a device's working network has passed its connectivity check
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // its SIM's operator (a device's telephony answers a name, Robolectric's null)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperatorName("Jio");
        // WorkManager (Home enqueues its daily reminder), as the app's startup initializer sets it up when a device starts the process
        if (!WorkManager.isInitialized()) AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
    }

    /** Splash -> Home for the seed's signed-in learner. */
    public static HomeActivity home() throws Exception {
        backend();
        SignedInUser.signIn();
        online();
        // the device plays the app's sounds (Robolectric's media player knows no source until told)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return (HomeActivity) next(splash);
    }

    /** The screen that `from` starts next (waits up to 10 s), created, started and resumed. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent nextIntent(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }

    /**
     * A second on the main thread, as a device runs it between a user's looks: what is due runs, and
     * the windows are drawn. Compose measures and lays out what changed (a list's new rows) when its
     * view is drawn, and Robolectric draws no window, so each Compose root left waiting for that is
     * laid out here, as Compose's own test host does.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Home's Learn tab downloads a course on threads of its own: it ends before the test's application does
        for (int i = 0; i < 250 && downloading(); i++) {
            LockSupport.parkNanos(20_000_000L);
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            layOutCompose(window);
        }
    }

    private static void layOutCompose(View view) {
        if (view instanceof ViewRootForTest && view.isAttachedToWindow() && ((ViewRootForTest) view).getHasPendingMeasureOrLayout()) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutCompose(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether a thread still runs the course download's code: a request, or the insert of a course's row. */
    public static boolean downloading() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(DownloadCourseCoroutine.class.getName()));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Taps the view with this id on the activity's screen, as a user does. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity);
        }
        view.performClick();
        idle();
    }

    /** Taps the first shown view whose text is this (or the clickable parent that holds it), once it shows (a user waits up to 10 s for a screen to load). */
    public static void tap(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity + ":\n" + texts(activity.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the first shown view under root (a sheet's, a dialog's or a row's) whose text is this, or the clickable parent that holds it. */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View shown(View root, String text) {
        View view = withText(root, text);
        for (int i = 0; i < 100 && view == null; i++) {
            LockSupport.parkNanos(100_000_000L);
            idle();
            view = withText(root, text);
        }
        return view;
    }

    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the view, one a line. */
    /** Whether the activity's screen reads each of these parts (read once, as a user looks once). */
    public static boolean shows(Activity activity, String... parts) {
        String shown = texts(activity.getWindow().getDecorView());
        return java.util.Arrays.stream(parts).allMatch(shown::contains);
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() == 0 && view.getHeight() == 0 && view.isLaidOut())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints what the screen shows and saves its screenshot as target/run/NAME.png; returns the texts. */
    public static String screen(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        String texts = texts(root);
        System.out.println("SCREEN " + name + " (" + activity.getClass().getSimpleName() + "):\n" + texts);
        File out = new File("target/run/" + name + ".png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return texts;
    }
}
