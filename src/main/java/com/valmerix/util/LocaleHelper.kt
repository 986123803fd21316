/*
 * Applies an app language, given as a language code, to a Context and returns a Context whose
 * resources use it. wrapWithSavedLanguage reads the saved code from default shared preferences,
 * falling back to the current default locale's language, and passes it to updateLocaleContext.
 * updateLocaleContext saves the code, sets the process-wide default locale and updates the
 * configuration. onAttach and setLocale only forward to these two methods.
 */
package com.valmerix.util

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import kotlinx.coroutines.launch
import java.util.Locale

object LocaleHelper {

    private const val LANGUAGE_KEY = "Locale.Helper.Selected.Language"

    /** [wrapWithSavedLanguage] under the name attachBaseContext overrides call it by. */
    @JvmStatic
    fun onAttach(context: Context): Context = wrapWithSavedLanguage(context)

    /** [updateLocaleContext] under the name the application's attachBaseContext calls it by. */
    @JvmStatic
    fun setLocale(context: Context, languageCode: String?): Context = updateLocaleContext(context, languageCode)

    @JvmStatic
    fun wrapWithSavedLanguage(context: Context): Context {
        val systemLanguage = Locale.getDefault().language
        val languageCode = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(LANGUAGE_KEY, systemLanguage)
        return updateLocaleContext(context, languageCode)
    }

    @JvmStatic
    fun updateLocaleContext(context: Context, languageCode: String?): Context {
        if (context is AppCompatActivity) {
            // Only an activity context saves the choice, through its lifecycle scope; other
            // contexts get the locale applied without it being stored.
            context.lifecycleScope.launch {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(LANGUAGE_KEY, languageCode)
                    .apply()
            }
        }

        // The locale is built from the language code alone, so it has no country part.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        // From API 24 the locale list and layout direction go into a new configuration context,
        // and callers must use the returned context. Older versions update the existing resources
        // in place and return the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = context.resources.configuration
            config.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            config.setLayoutDirection(locale)
            return context.createConfigurationContext(config)
        } else {
            val resources = context.resources
            val config = resources.configuration
            config.locale = locale
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
            return context
        }
    }
}
