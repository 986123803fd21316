/*
 * Handles long presses in two hosts chosen by mode. In the AI answer screen it opens a copy menu,
 * and in the calculator it copies the shown result to the clipboard. The return value tells the
 * view whether the long press was consumed; false lets normal long-click handling continue.
 */
package com.valmerix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.opencalculator.MainActivity

class CopyLongClickListener (
    val activity: AppCompatActivity,
    val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (mode) {
            0 -> {
                // Mode 0 always consumes the press. CopyMenuClickListener, which receives the
                // activity, handles the chosen menu item.
                val a = activity as AskValmerixAi
                // The menu is anchored to the copy icon, not to the view that was long-pressed.
                val popupMenu = PopupMenu(a, a.binding.ivCopy)
                popupMenu.menuInflater.inflate(R.menu.menu_copy, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(CopyMenuClickListener(a))
                popupMenu.show()
                true
            }
            else -> {
                val c = activity as MainActivity
                val roundTextView = c.binding
                // An empty result display skips everything and returns false, so nothing is
                // copied.
                if (roundTextView.resultDisplay.text.toString() != "") {
                    // Get preferences
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(c)

                    // Get theme preferences
                    val theme = defaultSharedPreferences.getInt("exampledev.opencalculator.THEME", -1)
                    // When a setting is unset, these reads fall back to defaults: theme -1,
                    // day/night unspecified, vibration on. History size "100" and precision "10"
                    // are read as strings.
                    val forceDayNightSetting = defaultSharedPreferences.getInt("exampledev.opencalculator.FORCE_DAY_NIGHT", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
                    val keyVibrationStatus = defaultSharedPreferences.getBoolean("exampledev.opencalculator.KEY_VIBRATION_STATUS", true)

                    // Get editor (scientific mode) preferences
                    val setScientificDisplayByDefaultPreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", false)
                    val setRadiansInsteadOfDegreeByDefaultPreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.RADIANS_INSTEAD_OF_DEGREES_BY_DEFAULT", false)

                    // Get number and clipboard preferences
                    val numberLineHistory = defaultSharedPreferences.getString("exampledev.opencalculator.HISTORY", null)
                    val preventPhoneFromSleepingPreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.PREVENT_PHONE_FROM_SLEEPING", false)
                    val initialHistorySize = defaultSharedPreferences.getString("exampledev.opencalculator.HISTORY_SIZE", "100")
                    val decimalPrecision = defaultSharedPreferences.getString("exampledev.opencalculator.NUMBER_PRECISION", "10")
                    val writeNumberInScientificNotationNeeded = defaultSharedPreferences.getBoolean("exampledev.opencalculator.WRITE_NUMBER_INTO_SCIENTIC_NOTATION", false)
                    // This setting defaults to true, so long-press copying works until the user
                    // turns it off.
                    val setLongClickToCopyValuePreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.LONG_CLICK_TO_COPY_VALUE", true)

                    // Get new buttons preferences
                    val setModuloButtonPreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.ADD_MODULO_BUTTON", true)
                    val setSwapParenthesisButtonPreference = defaultSharedPreferences.getBoolean("exampledev.opencalculator.SPLIT_PARENTHESIS_BUTTON", false)

                    if (setLongClickToCopyValuePreference) {
                        val clipboard: ClipboardManager
                        val clip: ClipData

                        clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip carries the display's text exactly as shown.
                        clip = ClipData.newPlainText(R.string.copied_result.toString(), c.binding.resultDisplay.text)
                        clipboard.setPrimaryClip(clip)

                        // Show a toast if Android version is 12 or lower
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            Toast.makeText(c, R.string.value_copied, Toast.LENGTH_SHORT).show()
                        }

                        // Returns true only after a copy. With the setting off, execution falls
                        // through to false.
                        return true
                    }
                }
                false
            }
        }
    }

}
