/*
 * Checks under Robolectric that LocaleHelper.onAttach takes the language saved in default shared
 * preferences and applies it both to the returned context's configuration and to the JVM default
 * locale.
 */
package com.valmerix.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language a learner picked is applied to every screen's context as it attaches. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    /**
     * Captured when the test instance is built, before onAttach changes the default.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        // onAttach changes the process-wide default, so later tests would otherwise inherit "hi".
        Locale.setDefault(before);
    }

    @Test
    public void attachAppliesTheSavedLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before onAttach reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("Locale.Helper.Selected.Language", "hi").commit();

        Context wrapped = LocaleHelper.onAttach(app);

        assertEquals("hi", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("hi", Locale.getDefault().getLanguage());
    }
}
