/*
 * Sets the stored language before anything else runs. At creation it then registers for process
 * lifecycle and network changes, applies the saved dark mode, and sets up crash reporting and the
 * image loader on a background thread. The lifecycle callbacks keep isForeground in step with the
 * process, true after onStart and false after onStop. The companion flags are process-wide statics
 * shared with the rest of the app.
 */
package com.valmerix

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.CommonUtil
import com.valmerix.util.LocaleHelper
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import java.net.URL
import java.util.concurrent.Executors

open class MyApplication : HiltApplicationBase(), DefaultLifecycleObserver {

    companion object {
        @JvmField
        var isForeground = false

        // Whether the NPS rating prompt may still show in this process, and whether it was
        // answered.
        @JvmField
        var showNPSGlobally = true

        @JvmField
        var npsTriggered = false
    }

    /**
     * Reads the language from the default preferences ("en" when unset) and passes up a context
     * wrapped in that locale, so resources resolve in it. MultiDex is installed after the base
     * context is attached.
     */
    final override fun attachBaseContext(base: Context) {
        val language = PreferenceManager.getDefaultSharedPreferences(base)
            .getString("Locale.Helper.Selected.Language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(base, language))
        MultiDex.install(this)
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Runs each time the process comes to the foreground, not only once.
     */
    final override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        try {
            // The preference store is set up only on API 23 and above, and any failure is printed
            // so startup goes on.
            if (Build.VERSION.SDK_INT >= 23) {
                ValmerixSharePref.init(applicationContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        FirebaseAnalytics.getInstance(applicationContext).logEvent("application_134", null)
        AppEventsLogger.activateApp(this, null)
        FirebaseAnalytics.getInstance(applicationContext).logEvent("application_136", null)
        try {
            // Adds this observer from inside its own callback; a lifecycle registry ignores an
            // observer that is already added.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } catch (e: Exception) {
            FirebaseAnalytics.getInstance(applicationContext).logEvent("application_catchexc", null)
            e.printStackTrace()
        }
    }

    final override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }

    final override fun onCreate() {
        super<HiltApplicationBase>.onCreate()
        // This registration is what makes onStart and onStop fire as the process becomes visible
        // or hidden.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        (getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).registerDefaultNetworkCallback(com.valmerix.util.ConnectivityBroadcaster(this))
        val themePref = CommonUtil.getThemeMode(this)
        // Any other value, or none, leaves the default night mode unchanged.
        when {
            themePref.equals("dark_mode_no", ignoreCase = true) -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            themePref.equals("dark_mode_yes", ignoreCase = true) -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        // Crash reporting and the image loader are set up off the main thread
        val initExecutor = Executors.newSingleThreadExecutor()
        initExecutor.submit(Runnable {
            // Stores the current default handler in the reporter before installing the reporter as
            // the new default.
            UncaughtExceptionReporter().apply {
                crashlytics = FirebaseCrashlytics.getInstance()
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(this)
            }

            Picasso.setSingletonInstance(Picasso.Builder(applicationContext).build())
        })
        // shutdown() does not cancel the submitted task; the task runs, and then the thread ends.
        initExecutor.shutdown()
        // The JVM allows this factory to be set only once per process; a second call throws an
        // Error.
        URL.setURLStreamHandlerFactory(AppUrlStreamHandlerFactory())
    }
}
