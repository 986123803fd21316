package com.valmerix.ui.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the binding through inflateBinding(). It is assigned in onCreate, so it can be
 * used only after super.onCreate returns.
 */
abstract class BaseActivityKot<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    abstract fun inflateBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }


    /**
     * This is final so subclasses cannot bypass the inset handling.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Edge-to-edge is enforced from Android 15, so keep content clear of the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val content = findViewById<View>(android.R.id.content).rootView
            // Only the bottom padding follows the system-bar inset, which keeps content above the
            // navigation bar. Returning insets unchanged still passes them on to child views.
            ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(bottom = systemBars.bottom)
                insets
            }
        }
    }
}
